/*
 * Exposes the activity_plan_custom_fixed layout as an object with its LinearLayout root, eighteen
 * typed child views and one nested binding for an included layout. Inflation in either overload
 * ends in bind, which resolves the nineteen ids one after another and jumps to the error path on
 * the first absent one. Only a full set of lookups reaches the private constructor, so each public
 * field is non-null and fixed to the tree bind received. getRoot returns that same root.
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

public final class ActivityPlanCustomFixedBinding implements ViewBinding {
  /**
   * Kept private with the LinearLayout type that bind casts to; read it through getRoot.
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
  public final TextView dayModeTv;

  @NonNull
  public final TextView eatingLastTv;

  /**
   * An app-defined view class; the element at eating_progress_view must be
   * CustomEatingProgressView or a subclass, otherwise the typed lookup throws ClassCastException.
   */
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
  public final TextView periodTotalLabelTv;

  @NonNull
  public final TextView planTitleTv;

  /**
   * Holds a nested binding, not a view; bind builds it by passing the container found at
   * quit_tip_layout to IncludeQuitTipLayoutBinding.bind.
   */
  @NonNull
  public final IncludeQuitTipLayoutBinding quitTipLayout;

  @NonNull
  public final TextView stopPeriodTv;

  @NonNull
  public final TextView stopPlanTv;

  /**
   * Another app-defined view; the same type rule applies at weight_drink_view.
   */
  @NonNull
  public final CustomWeightDrinkView weightDrinkView;

  /**
   * Private so instances come only from bind after every check; the constructor just assigns its
   * twenty arguments.
   */
  private ActivityPlanCustomFixedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyStateDesTv, @NonNull ImageView bodyStateIconIv,
      @NonNull LinearLayout bodyStateLayout, @NonNull TextView bodyStateNameTv,
      @NonNull ImageView dayHeaderIv, @NonNull TextView dayModeTv, @NonNull TextView eatingLastTv,
      @NonNull CustomEatingProgressView eatingProgressView, @NonNull TextView eatingSubTimeTv,
      @NonNull TextView eatingTimeTv, @NonNull LinearLayout periodBeginLayout,
      @NonNull TextView periodBeginTv, @NonNull TextView periodEndTv,
      @NonNull TextView periodTotalLabelTv, @NonNull TextView planTitleTv,
      @NonNull IncludeQuitTipLayoutBinding quitTipLayout, @NonNull TextView stopPeriodTv,
      @NonNull TextView stopPlanTv, @NonNull CustomWeightDrinkView weightDrinkView) {
    this.rootView = rootView;
    this.bodyStateDesTv = bodyStateDesTv;
    this.bodyStateIconIv = bodyStateIconIv;
    this.bodyStateLayout = bodyStateLayout;
    this.bodyStateNameTv = bodyStateNameTv;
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
    // Returns the root passed to bind, already cast, so callers need no further cast.
    return rootView;
  }

  @NonNull
  public static ActivityPlanCustomFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanCustomFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; the flag is honored through addView
    // below, so the return value stays the layout root. parent, when given, still provides layout
    // params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plan_custom_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a LinearLayout whose descendants include all nineteen
   * ids; otherwise it throws rather than returning.
   */
  @NonNull
  public static ActivityPlanCustomFixedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every lookup below first stores its id, so breaking out of this block leaves id at the view
    // that was missing.
    missingId: {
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

      id = R.id.quit_tip_layout;
      // Stored as a plain View only long enough to be wrapped by the nested binding on the next
      // statement.
      View quitTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (quitTipLayout == null) {
        break missingId;
      }
      // Built before stop_period_tv, stop_plan_tv and weight_drink_view are checked; if any of
      // those is missing, this nested binding is dropped with the rest.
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

      // Only reached with all nineteen lookups done; the cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new ActivityPlanCustomFixedBinding((LinearLayout) rootView, bodyStateDesTv,
          bodyStateIconIv, bodyStateLayout, bodyStateNameTv, dayHeaderIv, dayModeTv, eatingLastTv,
          eatingProgressView, eatingSubTimeTv, eatingTimeTv, periodBeginLayout, periodBeginTv,
          periodEndTv, periodTotalLabelTv, planTitleTv, binding_quitTipLayout, stopPeriodTv,
          stopPlanTv, weightDrinkView);
    }
    // Example: if period_end_tv is absent, twelve lookups succeed first and the exception message
    // ends with its resource name, package:id/period_end_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
