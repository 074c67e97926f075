/*
 * Gives typed access to the view tree of the layout fragment_fasting_week: twelve child views,
 * including a ChartTimeView and an ImageView under chart_edit_iv, plus a nested binding for the
 * quit tip include. Both inflate overloads funnel into bind, which can also be called directly on
 * an inflated root. bind finds every required child by ID and throws a NullPointerException naming
 * the first missing one. If all are present, it wraps them with the LinearLayout root in a holder
 * whose references are final.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;
import com.briviza.lightweight.views.ChartTimeView;
import com.briviza.lightweight.views.CustomBodyStateView;
import com.briviza.lightweight.views.CustomEatingProgressView;
import com.briviza.lightweight.views.CustomWeightDrinkView;

/**
 * All references are final and assigned once by the private constructor.
 */
public final class FragmentFastingWeekBinding implements ViewBinding {
  /**
   * Returned by getRoot; stored as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBodyStateView bodyStateLayout;

  @NonNull
  public final ImageView chartEditIv;

  @NonNull
  public final ChartTimeView chartView;

  @NonNull
  public final ImageView dayHeaderIv;

  @NonNull
  public final TextView dayModeTv;

  @NonNull
  public final TextView eatingLastTv;

  @NonNull
  public final CustomEatingProgressView eatingProgressView;

  @NonNull
  public final TextView eatingSubTimeTv;

  @NonNull
  public final TextView eatingTimeTv;

  @NonNull
  public final TextView planTitleTv;

  /**
   * The binding for the included quit tip layout, not a view; bind creates it from the child with
   * ID quit_tip_layout.
   */
  @NonNull
  public final IncludeQuitTipLayoutBinding quitTipLayout;

  @NonNull
  public final TextView stopPlanTv;

  @NonNull
  public final CustomWeightDrinkView weightDrinkView;

  /**
   * Private, so the only instances are those bind builds from views it has already checked for
   * null.
   */
  private FragmentFastingWeekBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBodyStateView bodyStateLayout, @NonNull ImageView chartEditIv,
      @NonNull ChartTimeView chartView, @NonNull ImageView dayHeaderIv,
      @NonNull TextView dayModeTv, @NonNull TextView eatingLastTv,
      @NonNull CustomEatingProgressView eatingProgressView, @NonNull TextView eatingSubTimeTv,
      @NonNull TextView eatingTimeTv, @NonNull TextView planTitleTv,
      @NonNull IncludeQuitTipLayoutBinding quitTipLayout, @NonNull TextView stopPlanTv,
      @NonNull CustomWeightDrinkView weightDrinkView) {
    this.rootView = rootView;
    this.bodyStateLayout = bodyStateLayout;
    this.chartEditIv = chartEditIv;
    this.chartView = chartView;
    this.dayHeaderIv = dayHeaderIv;
    this.dayModeTv = dayModeTv;
    this.eatingLastTv = eatingLastTv;
    this.eatingProgressView = eatingProgressView;
    this.eatingSubTimeTv = eatingSubTimeTv;
    this.eatingTimeTv = eatingTimeTv;
    this.planTitleTv = planTitleTv;
    this.quitTipLayout = quitTipLayout;
    this.stopPlanTv = stopPlanTv;
    this.weightDrinkView = weightDrinkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, leaving the root detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentFastingWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastingWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply matching layout parameters
    // while inflate still returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_fasting_week, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, already carrying the parent-derived layout
      // parameters.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastingWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the single error path below, where id still holds the ID that
    // was not found. Checks run in the order written, so with chart_view and eating_time_tv both
    // missing, only chart_view is reported.
    missingId: {
      // id is set before each lookup so a break reports the right view.
      id = R.id.body_state_layout;
      CustomBodyStateView bodyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyStateLayout == null) {
        break missingId;
      }

      id = R.id.chart_edit_iv;
      ImageView chartEditIv = ViewBindings.findChildViewById(rootView, id);
      if (chartEditIv == null) {
        break missingId;
      }

      id = R.id.chart_view;
      ChartTimeView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.day_header_iv;
      ImageView dayHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (dayHeaderIv == null) {
        break missingId;
      }

      id = R.id.day_mode_tv;
      TextView dayModeTv = ViewBindings.findChildViewById(rootView, id);
      if (dayModeTv == null) {
        break missingId;
      }

      id = R.id.eating_last_tv;
      TextView eatingLastTv = ViewBindings.findChildViewById(rootView, id);
      if (eatingLastTv == null) {
        break missingId;
      }

      id = R.id.eating_progress_view;
      CustomEatingProgressView eatingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (eatingProgressView == null) {
        break missingId;
      }

      id = R.id.eating_sub_time_tv;
      TextView eatingSubTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eatingSubTimeTv == null) {
        break missingId;
      }

      id = R.id.eating_time_tv;
      TextView eatingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eatingTimeTv == null) {
        break missingId;
      }

      id = R.id.plan_title_tv;
      TextView planTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (planTitleTv == null) {
        break missingId;
      }

      id = R.id.quit_tip_layout;
      // Only the include's root is checked here; its children are resolved by
      // IncludeQuitTipLayoutBinding.bind on the following step.
      View quitTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (quitTipLayout == null) {
        break missingId;
      }
      IncludeQuitTipLayoutBinding binding_quitTipLayout = IncludeQuitTipLayoutBinding.bind(quitTipLayout);

      id = R.id.stop_plan_tv;
      TextView stopPlanTv = ViewBindings.findChildViewById(rootView, id);
      if (stopPlanTv == null) {
        break missingId;
      }

      id = R.id.weight_drink_view;
      CustomWeightDrinkView weightDrinkView = ViewBindings.findChildViewById(rootView, id);
      if (weightDrinkView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all lookups
      // passed.
      return new FragmentFastingWeekBinding((LinearLayout) rootView, bodyStateLayout, chartEditIv,
          chartView, dayHeaderIv, dayModeTv, eatingLastTv, eatingProgressView, eatingSubTimeTv,
          eatingTimeTv, planTitleTv, binding_quitTipLayout, stopPlanTv, weightDrinkView);
    }
    // getResourceName converts the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
