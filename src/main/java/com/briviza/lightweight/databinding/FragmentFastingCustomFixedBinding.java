/*
 * Gives typed access to the fragment_fasting_custom_fixed tree: a LinearLayout root, fifteen child
 * views including three custom views from the views package, and a nested binding for the quit-tip
 * include. The inflate overloads only create the tree; bind does the work, finding each child by
 * id in a fixed sequence and stopping at the first one that is absent. Either every field is
 * filled or no object exists, so code holding an instance can use any field without null checks.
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

/**
 * Immutable after construction: every field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class FragmentFastingCustomFixedBinding implements ViewBinding {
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

  @NonNull
  public final TextView eatingSubTimeTv;

  @NonNull
  public final TextView eatingTimeTv;

  /**
   * periodBeginLayout, periodBeginTv, periodEndTv, periodTotalLabelTv and eatingSubTimeTv exist
   * only in this fixed variant; the flexible binding has eatingStartTimeTv instead.
   */
  @NonNull
  public final LinearLayout periodBeginLayout;

  @NonNull
  public final TextView periodBeginTv;

  @NonNull
  public final TextView periodEndTv;

  @NonNull
  public final TextView periodTotalLabelTv;

  @NonNull
  public final TextView planTitleTv;

  /**
   * Not a View but the binding of the included quit_tip_layout; reach its own children through
   * this object.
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
   * Private so instances come only from bind, which makes sure every argument is non-null before
   * calling it.
   */
  private FragmentFastingCustomFixedBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBodyStateView bodyStateLayout, @NonNull ImageView dayHeaderIv,
      @NonNull TextView dayModeTv, @NonNull TextView eatingLastTv,
      @NonNull CustomEatingProgressView eatingProgressView, @NonNull TextView eatingSubTimeTv,
      @NonNull TextView eatingTimeTv, @NonNull LinearLayout periodBeginLayout,
      @NonNull TextView periodBeginTv, @NonNull TextView periodEndTv,
      @NonNull TextView periodTotalLabelTv, @NonNull TextView planTitleTv,
      @NonNull IncludeQuitTipLayoutBinding quitTipLayout, @NonNull TextView stopPeriodTv,
      @NonNull TextView stopPlanTv, @NonNull CustomWeightDrinkView weightDrinkView) {
    this.rootView = rootView;
    this.bodyStateLayout = bodyStateLayout;
    this.dayHeaderIv = dayHeaderIv;
    this.dayModeTv = dayModeTv;
    this.eatingLastTv = eatingLastTv;
    this.eatingProgressView = eatingProgressView;
    this.eatingSubTimeTv = eatingSubTimeTv;
    this.eatingTimeTv = eatingTimeTv;
    this.periodBeginLayout = periodBeginLayout;
    this.periodBeginTv = periodBeginTv;
    this.periodEndTv = periodEndTv;
    this.periodTotalLabelTv = periodTotalLabelTv;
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
  public static FragmentFastingCustomFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastingCustomFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it. The manual addView that follows needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_fasting_custom_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastingCustomFixedBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view. For example, if both
      // day_mode_tv and stop_plan_tv are missing, only day_mode_tv is reported.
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

      id = R.id.period_begin_layout;
      LinearLayout periodBeginLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodBeginLayout == null) {
        break missingId;
      }

      id = R.id.period_begin_tv;
      TextView periodBeginTv = ViewBindings.findChildViewById(rootView, id);
      if (periodBeginTv == null) {
        break missingId;
      }

      id = R.id.period_end_tv;
      TextView periodEndTv = ViewBindings.findChildViewById(rootView, id);
      if (periodEndTv == null) {
        break missingId;
      }

      id = R.id.period_total_label_tv;
      TextView periodTotalLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (periodTotalLabelTv == null) {
        break missingId;
      }

      id = R.id.plan_title_tv;
      TextView planTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (planTitleTv == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View because only its id is checked here. It is
      // then wrapped by IncludeQuitTipLayoutBinding.bind before the remaining lookups continue.
      id = R.id.quit_tip_layout;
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

      // Reached only when all lookups succeeded. The cast requires the layout root to be a
      // LinearLayout, and the nested binding is passed in place of the include's raw view.
      return new FragmentFastingCustomFixedBinding((LinearLayout) rootView, bodyStateLayout,
          dayHeaderIv, dayModeTv, eatingLastTv, eatingProgressView, eatingSubTimeTv, eatingTimeTv,
          periodBeginLayout, periodBeginTv, periodEndTv, periodTotalLabelTv, planTitleTv,
          binding_quitTipLayout, stopPeriodTv, stopPlanTv, weightDrinkView);
    }
    // getResourceName gives the package-qualified name of the failing id. For id =
    // R.id.plan_title_tv this is a name ending in id/plan_title_tv, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, in keeping with the non-null
    // contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
