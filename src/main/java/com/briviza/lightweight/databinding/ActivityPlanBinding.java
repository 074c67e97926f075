/*
 * Maps the activity_plan layout onto an object with its FrameLayout root, fourteen directly typed
 * child views and two nested bindings for included sub-layouts. The inflate overloads create the
 * tree and delegate to bind, which looks up all sixteen ids in order. For the two included
 * layouts, bind first finds the container view, then wraps it with that layout's own bind. The
 * private constructor runs only after every lookup succeeds, so all fields are non-null, and
 * getRoot hands back the FrameLayout that bind was given.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;
import com.briviza.lightweight.views.CustomExpectChartView;
import com.briviza.lightweight.views.CustomNutritionView;
import com.briviza.lightweight.views.RatingBar;

public final class ActivityPlanBinding implements ViewBinding {
  /**
   * FrameLayout here because bind casts the supplied root to that class; getRoot returns it with
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * This is the app's own RatingBar from the views package, not the Android widget of the same
   * name; the element at plan_difficulty_rating must be that class.
   */
  @NonNull
  public final RatingBar planDifficultyRating;

  @NonNull
  public final CustomExpectChartView planExpectChartView;

  /**
   * Holds a binding object rather than a view: bind passes the included container to
   * ViewDayGoalLayoutBinding.bind and stores the result here.
   */
  @NonNull
  public final ViewDayGoalLayoutBinding planGoalLayout;

  @NonNull
  public final TextView planModeAliasTv;

  @NonNull
  public final TextView planModeExpandTv;

  @NonNull
  public final TextView planModeIntroTv;

  @NonNull
  public final CustomNutritionView planNutritionView;

  @NonNull
  public final FrameLayout planQuitLayout;

  @NonNull
  public final TextView planQuitModeTv;

  /**
   * Also a nested binding, built the same way from the view at plan_quit_prepare_layout.
   */
  @NonNull
  public final ViewQuitPrepareLayoutBinding planQuitPrepareLayout;

  @NonNull
  public final TextView planQuitTabBreakfast;

  @NonNull
  public final TextView planQuitTabDinner;

  @NonNull
  public final TextView planStartTv;

  @NonNull
  public final TextView planWeekNumTv;

  @NonNull
  public final TextView planWeightPerWeekTv;

  /**
   * Private, so bind is the only path that creates an instance; it just stores each argument.
   */
  private ActivityPlanBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull RatingBar planDifficultyRating,
      @NonNull CustomExpectChartView planExpectChartView,
      @NonNull ViewDayGoalLayoutBinding planGoalLayout, @NonNull TextView planModeAliasTv,
      @NonNull TextView planModeExpandTv, @NonNull TextView planModeIntroTv,
      @NonNull CustomNutritionView planNutritionView, @NonNull FrameLayout planQuitLayout,
      @NonNull TextView planQuitModeTv, @NonNull ViewQuitPrepareLayoutBinding planQuitPrepareLayout,
      @NonNull TextView planQuitTabBreakfast, @NonNull TextView planQuitTabDinner,
      @NonNull TextView planStartTv, @NonNull TextView planWeekNumTv,
      @NonNull TextView planWeightPerWeekTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.planDifficultyRating = planDifficultyRating;
    this.planExpectChartView = planExpectChartView;
    this.planGoalLayout = planGoalLayout;
    this.planModeAliasTv = planModeAliasTv;
    this.planModeExpandTv = planModeExpandTv;
    this.planModeIntroTv = planModeIntroTv;
    this.planNutritionView = planNutritionView;
    this.planQuitLayout = planQuitLayout;
    this.planQuitModeTv = planQuitModeTv;
    this.planQuitPrepareLayout = planQuitPrepareLayout;
    this.planQuitTabBreakfast = planQuitTabBreakfast;
    this.planQuitTabDinner = planQuitTabDinner;
    this.planStartTv = planStartTv;
    this.planWeekNumTv = planWeekNumTv;
    this.planWeightPerWeekTv = planWeightPerWeekTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of the flag, keeping the return value the layout
    // root; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.plan_difficulty_rating;
      RatingBar planDifficultyRating = ViewBindings.findChildViewById(rootView, id);
      if (planDifficultyRating == null) {
        break missingId;
      }

      id = R.id.plan_expect_chart_view;
      CustomExpectChartView planExpectChartView = ViewBindings.findChildViewById(rootView, id);
      if (planExpectChartView == null) {
        break missingId;
      }

      id = R.id.plan_goal_layout;
      // Held as a plain View because the next step hands it to the included layout's own bind
      // instead of storing it.
      View planGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (planGoalLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, before later ids are
      // checked; if a later lookup fails, it is discarded along with the other found views.
      ViewDayGoalLayoutBinding binding_planGoalLayout = ViewDayGoalLayoutBinding.bind(planGoalLayout);

      id = R.id.plan_mode_alias_tv;
      TextView planModeAliasTv = ViewBindings.findChildViewById(rootView, id);
      if (planModeAliasTv == null) {
        break missingId;
      }

      id = R.id.plan_mode_expand_tv;
      TextView planModeExpandTv = ViewBindings.findChildViewById(rootView, id);
      if (planModeExpandTv == null) {
        break missingId;
      }

      id = R.id.plan_mode_intro_tv;
      TextView planModeIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (planModeIntroTv == null) {
        break missingId;
      }

      id = R.id.plan_nutrition_view;
      CustomNutritionView planNutritionView = ViewBindings.findChildViewById(rootView, id);
      if (planNutritionView == null) {
        break missingId;
      }

      id = R.id.plan_quit_layout;
      FrameLayout planQuitLayout = ViewBindings.findChildViewById(rootView, id);
      if (planQuitLayout == null) {
        break missingId;
      }

      id = R.id.plan_quit_mode_tv;
      TextView planQuitModeTv = ViewBindings.findChildViewById(rootView, id);
      if (planQuitModeTv == null) {
        break missingId;
      }

      id = R.id.plan_quit_prepare_layout;
      View planQuitPrepareLayout = ViewBindings.findChildViewById(rootView, id);
      if (planQuitPrepareLayout == null) {
        break missingId;
      }
      // Same pattern for the second included layout; id is not changed here, so it still refers to
      // plan_quit_prepare_layout during this call.
      ViewQuitPrepareLayoutBinding binding_planQuitPrepareLayout = ViewQuitPrepareLayoutBinding.bind(planQuitPrepareLayout);

      id = R.id.plan_quit_tab_breakfast;
      TextView planQuitTabBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (planQuitTabBreakfast == null) {
        break missingId;
      }

      id = R.id.plan_quit_tab_dinner;
      TextView planQuitTabDinner = ViewBindings.findChildViewById(rootView, id);
      if (planQuitTabDinner == null) {
        break missingId;
      }

      id = R.id.plan_start_tv;
      TextView planStartTv = ViewBindings.findChildViewById(rootView, id);
      if (planStartTv == null) {
        break missingId;
      }

      id = R.id.plan_week_num_tv;
      TextView planWeekNumTv = ViewBindings.findChildViewById(rootView, id);
      if (planWeekNumTv == null) {
        break missingId;
      }

      id = R.id.plan_weight_per_week_tv;
      TextView planWeightPerWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (planWeightPerWeekTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups passed; the two include fields receive the nested
      // binding objects, not the raw container views. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityPlanBinding((FrameLayout) rootView, backIv, planDifficultyRating,
          planExpectChartView, binding_planGoalLayout, planModeAliasTv, planModeExpandTv,
          planModeIntroTv, planNutritionView, planQuitLayout, planQuitModeTv,
          binding_planQuitPrepareLayout, planQuitTabBreakfast, planQuitTabDinner, planStartTv,
          planWeekNumTv, planWeightPerWeekTv);
    }
    // After a break, id names the failing lookup: with plan_nutrition_view absent, seven lookups
    // succeed and the message ends with package:id/plan_nutrition_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
