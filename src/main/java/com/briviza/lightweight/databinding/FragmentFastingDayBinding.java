/*
 * Gives typed access to the view tree of the layout fragment_fasting_day. It holds fifteen child
 * views, among them an extra ImageView under day_loop_iv, and a nested binding for the quit tip
 * include. Callers inflate through either inflate overload or pass an existing root to bind, and
 * all paths end in bind. bind looks up each required child by ID and fails on the first one that
 * is absent. It builds the holder only when all of them are present and the root is a
 * LinearLayout.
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
 * Instances are immutable: the private constructor assigns each final field once, and nothing
 * reassigns them.
 */
public final class FragmentFastingDayBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; declared as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBodyStateView bodyStateLayout;

  @NonNull
  public final ImageView dayHeaderIv;

  @NonNull
  public final ImageView dayLoopIv;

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
  public final LinearLayout periodBeginLayout;

  @NonNull
  public final TextView periodBeginTv;

  @NonNull
  public final TextView periodEndTv;

  @NonNull
  public final TextView planTitleTv;

  /**
   * Holds the included quit tip layout's own binding, created in bind from the view with ID
   * quit_tip_layout, rather than that view itself.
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
   * Only bind calls this, after confirming that each view it passes in was found.
   */
  private FragmentFastingDayBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBodyStateView bodyStateLayout, @NonNull ImageView dayHeaderIv,
      @NonNull ImageView dayLoopIv, @NonNull TextView dayModeTv, @NonNull TextView eatingLastTv,
      @NonNull CustomEatingProgressView eatingProgressView, @NonNull TextView eatingSubTimeTv,
      @NonNull TextView eatingTimeTv, @NonNull LinearLayout periodBeginLayout,
      @NonNull TextView periodBeginTv, @NonNull TextView periodEndTv,
      @NonNull TextView planTitleTv, @NonNull IncludeQuitTipLayoutBinding quitTipLayout,
      @NonNull TextView stopPeriodTv, @NonNull TextView stopPlanTv,
      @NonNull CustomWeightDrinkView weightDrinkView) {
    this.rootView = rootView;
    this.bodyStateLayout = bodyStateLayout;
    this.dayHeaderIv = dayHeaderIv;
    this.dayLoopIv = dayLoopIv;
    this.dayModeTv = dayModeTv;
    this.eatingLastTv = eatingLastTv;
    this.eatingProgressView = eatingProgressView;
    this.eatingSubTimeTv = eatingSubTimeTv;
    this.eatingTimeTv = eatingTimeTv;
    this.periodBeginLayout = periodBeginLayout;
    this.periodBeginTv = periodBeginTv;
    this.periodEndTv = periodEndTv;
    this.planTitleTv = planTitleTv;
    this.quitTipLayout = quitTipLayout;
    this.stopPeriodTv = stopPeriodTv;
    this.stopPlanTv = stopPlanTv;
    this.weightDrinkView = weightDrinkView;
  }

  /**
   * Returns the root as a LinearLayout, a narrower type than the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and attachToParent false, so the root
   * starts detached and without parent-supplied layout parameters.
   */
  @NonNull
  public static FragmentFastingDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastingDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked. The parent, when given, only shapes
    // the root's layout parameters, and inflate returns the layout root itself for bind to search.
    View root = inflater.inflate(R.layout.fragment_fasting_day, parent, false);
    if (attachToParent) {
      // Attachment is applied manually after inflation, so bind always works on the same root
      // whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastingDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block instead of throwing at once. The single
    // error path after the block reads id, which at that point holds the last ID tried, i.e. the
    // first missing one in this order. For example, with day_loop_iv and stop_plan_tv both absent,
    // the error names day_loop_iv.
    missingId: {
      // Each ID is stored in id before the lookup, so the failure path can report it without
      // tracking which check failed.
      id = R.id.body_state_layout;
      // A null result means no view with this ID is found under rootView; the check that follows
      // tests for it.
      CustomBodyStateView bodyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyStateLayout == null) {
        break missingId;
      }

      id = R.id.day_header_iv;
      ImageView dayHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (dayHeaderIv == null) {
        break missingId;
      }

      id = R.id.day_loop_iv;
      ImageView dayLoopIv = ViewBindings.findChildViewById(rootView, id);
      if (dayLoopIv == null) {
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

      id = R.id.plan_title_tv;
      TextView planTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (planTitleTv == null) {
        break missingId;
      }

      id = R.id.quit_tip_layout;
      // Typed as View because only its presence is tested here; the typed access to the include's
      // contents comes from the nested bind call below.
      View quitTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (quitTipLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so the lookups for
      // stop_period_tv onward happen only after it has been created.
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

      // The cast to LinearLayout throws ClassCastException for any other root type, after all
      // lookups have already succeeded.
      return new FragmentFastingDayBinding((LinearLayout) rootView, bodyStateLayout, dayHeaderIv,
          dayLoopIv, dayModeTv, eatingLastTv, eatingProgressView, eatingSubTimeTv, eatingTimeTv,
          periodBeginLayout, periodBeginTv, periodEndTv, planTitleTv, binding_quitTipLayout,
          stopPeriodTv, stopPlanTv, weightDrinkView);
    }
    // Only reachable by a break; the numeric ID is turned into its full resource name so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
