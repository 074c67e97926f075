/*
 * Binds the activity_plan_custom_flexible layout: the inflate overloads build the view tree, and
 * bind looks up twelve required descendants of a LinearLayout root and hands them to the private
 * constructor. Every lookup must succeed or bind throws a NullPointerException naming the first
 * absent id, so a returned binding never holds a null field. The quit_tip_layout child is wrapped
 * in its own IncludeQuitTipLayoutBinding instead of being exposed as a bare view. Callers read the
 * public final fields and getRoot; nothing is reassigned after construction.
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
 * The constructor is private, so bind is the only way to get an instance, and each field is set
 * exactly once there.
 */
public final class ActivityPlanCustomFlexibleBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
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
  public final TextView eatingStartTimeTv;

  @NonNull
  public final TextView eatingTimeTv;

  @NonNull
  public final TextView planTitleTv;

  /**
   * A nested binding rather than a View, built by IncludeQuitTipLayoutBinding.bind on the included
   * view during this class's bind.
   */
  @NonNull
  public final IncludeQuitTipLayoutBinding quitTipLayout;

  @NonNull
  public final TextView stopPeriodTv;

  @NonNull
  public final TextView stopPlanTv;

  @NonNull
  public final CustomWeightDrinkView weightDrinkView;

  private ActivityPlanCustomFlexibleBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPlanCustomFlexibleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanCustomFlexibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for that parent type, while attach stays
    // false so inflate returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_plan_custom_flexible, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException; the
    // one-argument overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanCustomFlexibleBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing the exception names the
      // earliest one in this sequence.
      id = R.id.body_state_layout;
      // findChildViewById searches the descendants of rootView and returns the type of the
      // assignment, so a view with this id but another class fails with ClassCastException here,
      // not through the missing-id path.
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
      // Looked up as a plain View because only its presence is checked here; its children are
      // checked by the nested bind below.
      View quitTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (quitTipLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged and skips the
      // missing-id message, and it happens before the last three lookups run.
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

      // The cast requires the layout root to be a LinearLayout; a root of another type fails here
      // with ClassCastException, only after every lookup has passed.
      return new ActivityPlanCustomFlexibleBinding((LinearLayout) rootView, bodyStateLayout,
          dayHeaderIv, dayModeTv, eatingLastTv, eatingProgressView, eatingStartTimeTv,
          eatingTimeTv, planTitleTv, binding_quitTipLayout, stopPeriodTv, stopPlanTv,
          weightDrinkView);
    }
    // Only a break reaches this line, so id still holds the resource id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form, e.g.
    // "com.briviza.lightweight:id/stop_plan_tv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
