/*
 * Binds the activity_plan_custom_regular layout: the inflate overloads create the tree, and bind
 * resolves fifteen required descendants of a LinearLayout root before calling the private
 * constructor. It holds the same views as the flexible plan binding, except that
 * eating_sub_time_tv replaces eating_start_time_tv and three period views are added:
 * period_begin_layout, period_begin_tv and period_end_tv. A missing id stops bind with a
 * NullPointerException naming the first absent view, so every public field is non-null once bind
 * returns. The quit_tip_layout child is exposed as a nested IncludeQuitTipLayoutBinding.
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
 * Construction is private, so bind is the only way to obtain an instance, and its fields never
 * change after the constructor runs.
 */
public final class ActivityPlanCustomRegularBinding implements ViewBinding {
  /**
   * Private, and handed out by getRoot typed as LinearLayout.
   */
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
   * Typed as LinearLayout, so the view found under period_begin_layout must be one, or its lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout periodBeginLayout;

  @NonNull
  public final TextView periodBeginTv;

  @NonNull
  public final TextView periodEndTv;

  @NonNull
  public final TextView planTitleTv;

  /**
   * Holds the nested binding, whose own bind ran on the included view inside this class's bind.
   */
  @NonNull
  public final IncludeQuitTipLayoutBinding quitTipLayout;

  @NonNull
  public final TextView stopPeriodTv;

  @NonNull
  public final TextView stopPlanTv;

  @NonNull
  public final CustomWeightDrinkView weightDrinkView;

  private ActivityPlanCustomRegularBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBodyStateView bodyStateLayout, @NonNull ImageView dayHeaderIv,
      @NonNull TextView dayModeTv, @NonNull TextView eatingLastTv,
      @NonNull CustomEatingProgressView eatingProgressView, @NonNull TextView eatingSubTimeTv,
      @NonNull TextView eatingTimeTv, @NonNull LinearLayout periodBeginLayout,
      @NonNull TextView periodBeginTv, @NonNull TextView periodEndTv, @NonNull TextView planTitleTv,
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
  public static ActivityPlanCustomRegularBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanCustomRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attach is false so the call returns the
    // root and addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_plan_custom_regular, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind reads only the tree under root, so it behaves the same whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPlanCustomRegularBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // These lookups run in a fixed order, and the first null one decides which id the exception
      // reports, even if later ids are missing too.
      id = R.id.body_state_layout;
      // findChildViewById searches only descendants of rootView and casts to the declared type, so
      // a matching id on a view of the wrong class throws ClassCastException instead of taking the
      // missing-id path.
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
      // A LinearLayout is required here, unlike the TextView lookups around it; any other class
      // under this id fails with ClassCastException.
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
      // Fetched as a plain View since this step only checks that the include is present; its own
      // children are checked by the nested bind.
      View quitTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (quitTipLayout == null) {
        break missingId;
      }
      // This nested bind runs before the stop_period_tv, stop_plan_tv and weight_drink_view
      // lookups, and any exception from it leaves this method unchanged, skipping the missing-id
      // message.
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

      // The LinearLayout cast is checked last, so a root of another type throws ClassCastException
      // only after all fifteen lookups succeed.
      return new ActivityPlanCustomRegularBinding((LinearLayout) rootView, bodyStateLayout,
          dayHeaderIv, dayModeTv, eatingLastTv, eatingProgressView, eatingSubTimeTv, eatingTimeTv,
          periodBeginLayout, periodBeginTv, periodEndTv, planTitleTv, binding_quitTipLayout,
          stopPeriodTv, stopPlanTv, weightDrinkView);
    }
    // Reached only through a break, with id holding the resource id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full name, e.g. "com.briviza.lightweight:id/period_end_tv", so the
    // message names the layout id that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
