/*
 * Holds typed references to the views of the activity_plan_day_eating layout so callers reach each
 * view through a field instead of looking it up by id. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up every required child in a fixed order and only then
 * calls the private constructor. One child is wrapped as an IncludeQuitTipLayoutBinding rather
 * than held as a raw view. A missing child stops binding with a NullPointerException that names
 * the absent id, so every returned instance has all of its fields set.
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
import com.briviza.lightweight.views.CustomEatingProgressView;
import com.briviza.lightweight.views.CustomWeightDrinkView;

public final class ActivityPlanDayEatingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyStateDesTv;

  @NonNull
  public final ImageView bodyStateIconIv;

  @NonNull
  public final LinearLayout bodyStateLayout;

  @NonNull
  public final TextView bodyStateNameTv;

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
   * This is the binding object for an included layout, not a view, so the views inside that layout
   * are reached through its fields.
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
   * The parameters run in the same order that bind finds the views. Adding a view means changing
   * the field, this parameter list, the assignment and the lookup in bind together.
   */
  private ActivityPlanDayEatingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyStateDesTv, @NonNull ImageView bodyStateIconIv,
      @NonNull LinearLayout bodyStateLayout, @NonNull TextView bodyStateNameTv,
      @NonNull ImageView dayHeaderIv, @NonNull ImageView dayLoopIv, @NonNull TextView dayModeTv,
      @NonNull TextView eatingLastTv, @NonNull CustomEatingProgressView eatingProgressView,
      @NonNull TextView eatingSubTimeTv, @NonNull TextView eatingTimeTv,
      @NonNull LinearLayout periodBeginLayout, @NonNull TextView periodBeginTv,
      @NonNull TextView periodEndTv, @NonNull TextView planTitleTv,
      @NonNull IncludeQuitTipLayoutBinding quitTipLayout, @NonNull TextView stopPeriodTv,
      @NonNull TextView stopPlanTv, @NonNull CustomWeightDrinkView weightDrinkView) {
    this.rootView = rootView;
    this.bodyStateDesTv = bodyStateDesTv;
    this.bodyStateIconIv = bodyStateIconIv;
    this.bodyStateLayout = bodyStateLayout;
    this.bodyStateNameTv = bodyStateNameTv;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received, so changes made through it show in the live
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityPlanDayEatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters have no container to be resolved against,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanDayEatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the layout's root. The parent is still passed so the root gets layout parameters
    // that fit that container. Attachment is then done by hand below.
    View root = inflater.inflate(R.layout.activity_plan_day_eating, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only beneath rootView and never matches rootView
   * itself. Lookups run in field order and stop at the first child that is not found.
   */
  @NonNull
  public static ActivityPlanDayEatingBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out with its id still held in 'id'.
    missingId: {
      // id is assigned before each lookup. This keeps the failure message below pointing at the
      // view that was actually absent, not at the last one found.
      id = R.id.body_state_des_tv;
      TextView bodyStateDesTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyStateDesTv == null) {
        break missingId;
      }

      id = R.id.body_state_icon_iv;
      ImageView bodyStateIconIv = ViewBindings.findChildViewById(rootView, id);
      if (bodyStateIconIv == null) {
        break missingId;
      }

      id = R.id.body_state_layout;
      LinearLayout bodyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyStateLayout == null) {
        break missingId;
      }

      id = R.id.body_state_name_tv;
      TextView bodyStateNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyStateNameTv == null) {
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
      // The included layout is fetched as a plain View, because only the wrapper binding built
      // from it is stored.
      View quitTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (quitTipLayout == null) {
        break missingId;
      }
      // An exception thrown while binding the included layout comes from
      // IncludeQuitTipLayoutBinding.bind and does not produce the missing-view message below.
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

      // The cast assumes the layout's root is a LinearLayout. A root of any other type fails here
      // with ClassCastException, not with the missing-view message.
      return new ActivityPlanDayEatingBinding((LinearLayout) rootView, bodyStateDesTv,
          bodyStateIconIv, bodyStateLayout, bodyStateNameTv, dayHeaderIv, dayLoopIv, dayModeTv,
          eatingLastTv, eatingProgressView, eatingSubTimeTv, eatingTimeTv, periodBeginLayout,
          periodBeginTv, periodEndTv, planTitleTv, binding_quitTipLayout, stopPeriodTv,
          stopPlanTv, weightDrinkView);
    }
    // This line is reached only through a break. Example: if day_loop_iv is absent, the five
    // earlier lookups succeed, id holds R.id.day_loop_iv, and getResourceName returns a name of
    // the form "package:id/day_loop_iv", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
