/*
 * Gives typed, non-null access to the views of activity_plan_day_intro, whose root is a
 * FrameLayout. Inflating builds the tree and hands its root to bind. bind resolves each child id
 * in field order, wraps the two included layouts in their own binding objects, and passes
 * everything to the private constructor. The root is exposed twice, through getRoot and through
 * planRootLayout. A lookup that finds nothing aborts with a NullPointerException naming the
 * missing id.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.briviza.lightweight.R;
import com.briviza.lightweight.views.CustomNutritionView;
import com.briviza.lightweight.views.RatingBar;

public final class ActivityPlanDayIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView planEatingBeginTv;

  @NonNull
  public final TextView planEatingEndPlusLabel;

  @NonNull
  public final TextView planEatingEndTv;

  @NonNull
  public final TextView planEatingLastTimeTv;

  /**
   * This is a binding object for an included layout, not a view; the views inside it are reached
   * through that object's fields.
   */
  @NonNull
  public final ViewDayGoalLayoutBinding planGoalLayout;

  @NonNull
  public final TextView planIntroContentTv;

  @NonNull
  public final TextView planIntroExpandTv;

  @NonNull
  public final TextView planModeTv;

  @NonNull
  public final CustomNutritionView planNutritionView;

  /**
   * This is also an included-layout binding, built by ViewQuitPrepareLayoutBinding.bind from the
   * view found under plan_quit_prepare_layout.
   */
  @NonNull
  public final ViewQuitPrepareLayoutBinding planQuitPrepareLayout;

  @NonNull
  public final RatingBar planRatingBar;

  /**
   * This is the same FrameLayout instance that getRoot returns. bind sets both from one cast of
   * rootView.
   */
  @NonNull
  public final FrameLayout planRootLayout;

  @NonNull
  public final TextView planStartTv;

  @NonNull
  public final TextView planThemeTv;

  @NonNull
  public final WheelPicker planTimeHourWheel;

  @NonNull
  public final WheelPicker planTimeMinuteWheel;

  /**
   * rootView and planRootLayout receive the same reference. The other arguments follow the order
   * in which bind finds them, so the field, the parameter and the lookup must change together.
   */
  private ActivityPlanDayIntroBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView planEatingBeginTv, @NonNull TextView planEatingEndPlusLabel,
      @NonNull TextView planEatingEndTv, @NonNull TextView planEatingLastTimeTv,
      @NonNull ViewDayGoalLayoutBinding planGoalLayout, @NonNull TextView planIntroContentTv,
      @NonNull TextView planIntroExpandTv, @NonNull TextView planModeTv,
      @NonNull CustomNutritionView planNutritionView,
      @NonNull ViewQuitPrepareLayoutBinding planQuitPrepareLayout, @NonNull RatingBar planRatingBar,
      @NonNull FrameLayout planRootLayout, @NonNull TextView planStartTv,
      @NonNull TextView planThemeTv, @NonNull WheelPicker planTimeHourWheel,
      @NonNull WheelPicker planTimeMinuteWheel) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.planEatingBeginTv = planEatingBeginTv;
    this.planEatingEndPlusLabel = planEatingEndPlusLabel;
    this.planEatingEndTv = planEatingEndTv;
    this.planEatingLastTimeTv = planEatingLastTimeTv;
    this.planGoalLayout = planGoalLayout;
    this.planIntroContentTv = planIntroContentTv;
    this.planIntroExpandTv = planIntroExpandTv;
    this.planModeTv = planModeTv;
    this.planNutritionView = planNutritionView;
    this.planQuitPrepareLayout = planQuitPrepareLayout;
    this.planRatingBar = planRatingBar;
    this.planRootLayout = planRootLayout;
    this.planStartTv = planStartTv;
    this.planThemeTv = planThemeTv;
    this.planTimeHourWheel = planTimeHourWheel;
    this.planTimeMinuteWheel = planTimeMinuteWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanDayIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanDayIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. The parent is passed only so fitting layout parameters are created.
    View root = inflater.inflate(R.layout.activity_plan_day_intro, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are resolved in the same order as the fields. Each id is stored before its lookup so
   * a break leaves the absent view's id behind, and nothing is constructed until every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityPlanDayIntroBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out with its id still held in 'id'.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.plan_eating_begin_tv;
      TextView planEatingBeginTv = ViewBindings.findChildViewById(rootView, id);
      if (planEatingBeginTv == null) {
        break missingId;
      }

      id = R.id.plan_eating_end_plus_label;
      TextView planEatingEndPlusLabel = ViewBindings.findChildViewById(rootView, id);
      if (planEatingEndPlusLabel == null) {
        break missingId;
      }

      id = R.id.plan_eating_end_tv;
      TextView planEatingEndTv = ViewBindings.findChildViewById(rootView, id);
      if (planEatingEndTv == null) {
        break missingId;
      }

      id = R.id.plan_eating_last_time_tv;
      TextView planEatingLastTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (planEatingLastTimeTv == null) {
        break missingId;
      }

      id = R.id.plan_goal_layout;
      View planGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (planGoalLayout == null) {
        break missingId;
      }
      // If ViewDayGoalLayoutBinding.bind throws, that exception propagates directly and the
      // missing-view message below is not produced.
      ViewDayGoalLayoutBinding binding_planGoalLayout = ViewDayGoalLayoutBinding.bind(planGoalLayout);

      id = R.id.plan_intro_content_tv;
      TextView planIntroContentTv = ViewBindings.findChildViewById(rootView, id);
      if (planIntroContentTv == null) {
        break missingId;
      }

      id = R.id.plan_intro_expand_tv;
      TextView planIntroExpandTv = ViewBindings.findChildViewById(rootView, id);
      if (planIntroExpandTv == null) {
        break missingId;
      }

      id = R.id.plan_mode_tv;
      TextView planModeTv = ViewBindings.findChildViewById(rootView, id);
      if (planModeTv == null) {
        break missingId;
      }

      id = R.id.plan_nutrition_view;
      CustomNutritionView planNutritionView = ViewBindings.findChildViewById(rootView, id);
      if (planNutritionView == null) {
        break missingId;
      }

      id = R.id.plan_quit_prepare_layout;
      View planQuitPrepareLayout = ViewBindings.findChildViewById(rootView, id);
      if (planQuitPrepareLayout == null) {
        break missingId;
      }
      // The second included layout is wrapped the same way. A failure inside its bind likewise
      // bypasses the missingId path.
      ViewQuitPrepareLayoutBinding binding_planQuitPrepareLayout = ViewQuitPrepareLayoutBinding.bind(planQuitPrepareLayout);

      id = R.id.plan_rating_bar;
      RatingBar planRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (planRatingBar == null) {
        break missingId;
      }

      // There is no lookup for the root, because findChildViewById searches only beneath rootView
      // and cannot return rootView itself. The cast fails with ClassCastException if the layout's
      // root is not a FrameLayout.
      FrameLayout planRootLayout = (FrameLayout) rootView;

      id = R.id.plan_start_tv;
      TextView planStartTv = ViewBindings.findChildViewById(rootView, id);
      if (planStartTv == null) {
        break missingId;
      }

      id = R.id.plan_theme_tv;
      TextView planThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (planThemeTv == null) {
        break missingId;
      }

      id = R.id.plan_time_hour_wheel;
      // The hour and minute wheels are separate WheelPicker views and are looked up one after the
      // other.
      WheelPicker planTimeHourWheel = ViewBindings.findChildViewById(rootView, id);
      if (planTimeHourWheel == null) {
        break missingId;
      }

      id = R.id.plan_time_minute_wheel;
      WheelPicker planTimeMinuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (planTimeMinuteWheel == null) {
        break missingId;
      }

      // The same cast rootView is passed both as the root and as planRootLayout.
      return new ActivityPlanDayIntroBinding((FrameLayout) rootView, backIv, planEatingBeginTv,
          planEatingEndPlusLabel, planEatingEndTv, planEatingLastTimeTv, binding_planGoalLayout,
          planIntroContentTv, planIntroExpandTv, planModeTv, planNutritionView,
          binding_planQuitPrepareLayout, planRatingBar, planRootLayout, planStartTv, planThemeTv,
          planTimeHourWheel, planTimeMinuteWheel);
    }
    // This line is reached only after a break. Example: if plan_rating_bar is missing, the eleven
    // earlier lookups and both included binds succeed, id holds R.id.plan_rating_bar, and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
