/*
 * Resolves the fragment_fasting_custom_flexible tree into a holder with a LinearLayout root,
 * eleven view references and the nested binding of the quit-tip include. Its fields match the
 * fixed variant except that the period views and eatingSubTimeTv are absent and eatingStartTimeTv
 * is added. Inflation always ends in bind, which checks each id in turn and either returns a fully
 * populated instance or throws naming the first missing view.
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
import com.briviza.lightweight.views.CustomBodyStateView;
import com.briviza.lightweight.views.CustomEatingProgressView;
import com.briviza.lightweight.views.CustomWeightDrinkView;

public final class FragmentFastingCustomFlexibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBodyStateView bodyStateLayout;

  @NonNull
  public final ImageView dayHeaderIv;

  @NonNull
  public final TextView dayModeTv;

  @NonNull
  public final TextView eatingLastTv;

  @NonNull
  public final CustomEatingProgressView eatingProgressView;

  /**
   * Only in this flexible variant. Its lookup comes between eating_progress_view and
   * eating_time_tv, so it is reported before eating_time_tv when both are missing.
   */
  @NonNull
  public final TextView eatingStartTimeTv;

  @NonNull
  public final TextView eatingTimeTv;

  @NonNull
  public final TextView planTitleTv;

  /**
   * Binding of the included layout rather than a View; its children are read through it.
   */
  @NonNull
  public final IncludeQuitTipLayoutBinding quitTipLayout;

  @NonNull
  public final TextView stopPeriodTv;

  @NonNull
  public final TextView stopPlanTv;

  @NonNull
  public final CustomWeightDrinkView weightDrinkView;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private FragmentFastingCustomFlexibleBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBodyStateView bodyStateLayout, @NonNull ImageView dayHeaderIv,
      @NonNull TextView dayModeTv, @NonNull TextView eatingLastTv,
      @NonNull CustomEatingProgressView eatingProgressView, @NonNull TextView eatingStartTimeTv,
      @NonNull TextView eatingTimeTv, @NonNull TextView planTitleTv,
      @NonNull IncludeQuitTipLayoutBinding quitTipLayout, @NonNull TextView stopPeriodTv,
      @NonNull TextView stopPlanTv, @NonNull CustomWeightDrinkView weightDrinkView) {
    this.rootView = rootView;
    this.bodyStateLayout = bodyStateLayout;
    this.dayHeaderIv = dayHeaderIv;
    this.dayModeTv = dayModeTv;
    this.eatingLastTv = eatingLastTv;
    this.eatingProgressView = eatingProgressView;
    this.eatingStartTimeTv = eatingStartTimeTv;
    this.eatingTimeTv = eatingTimeTv;
    this.planTitleTv = planTitleTv;
    this.quitTipLayout = quitTipLayout;
    this.stopPeriodTv = stopPeriodTv;
    this.stopPlanTv = stopPlanTv;
    this.weightDrinkView = weightDrinkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastingCustomFlexibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastingCustomFlexibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The attach step below adds the root
    // explicitly and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_fasting_custom_flexible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastingCustomFlexibleBinding bind(@NonNull View rootView) {
    int id;
    // Any failed check below breaks out of this block to the error path, with id left at the
    // resource that was not found.
    missingId: {
      id = R.id.body_state_layout;
      CustomBodyStateView bodyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyStateLayout == null) {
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

      id = R.id.eating_start_time_tv;
      TextView eatingStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eatingStartTimeTv == null) {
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
      // Fetched as a plain View and converted by IncludeQuitTipLayoutBinding.bind before
      // stop_period_tv is looked up, so the nested binding is ready when the constructor runs.
      View quitTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (quitTipLayout == null) {
        break missingId;
      }
      IncludeQuitTipLayoutBinding binding_quitTipLayout = IncludeQuitTipLayoutBinding.bind(quitTipLayout);

      id = R.id.stop_period_tv;
      TextView stopPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (stopPeriodTv == null) {
        break missingId;
      }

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

      // Reached only if no lookup broke out. The cast assumes the root view is a LinearLayout and
      // would throw ClassCastException otherwise.
      return new FragmentFastingCustomFlexibleBinding((LinearLayout) rootView, bodyStateLayout,
          dayHeaderIv, dayModeTv, eatingLastTv, eatingProgressView, eatingStartTimeTv, eatingTimeTv,
          planTitleTv, binding_quitTipLayout, stopPeriodTv, stopPlanTv, weightDrinkView);
    }
    // For instance, a layout without weight_drink_view leaves id at R.id.weight_drink_view, and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
