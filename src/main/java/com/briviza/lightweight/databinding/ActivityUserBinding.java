/*
 * Binds the activity_user layout, rooted at a LinearLayout, to nineteen typed child views. These
 * are text views, an ImageView, a RoundedImageView from an external library and several
 * LinearLayout containers. Construction flows one way, from inflate to bind to the private
 * constructor, and bind never returns a partial binding. Every field is final and non-null, so
 * code holding an instance can use any view without checks. A new binding must be built if the
 * view tree is replaced.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.briviza.lightweight.R;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView userExclusivePlan;

  @NonNull
  public final TextView userFeedbackTv;

  /**
   * The view at user_header_iv must be a RoundedImageView or a subclass. Bind gets it through the
   * same generic lookup as the platform views, so any other class fails the assignment there.
   */
  @NonNull
  public final RoundedImageView userHeaderIv;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userIntroTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userNotifyTv;

  /**
   * Like userOriginWeight and userTargetWeight, this field lacks a Tv suffix but is still a
   * TextView; the name carries no type information.
   */
  @NonNull
  public final TextView userOriginHeight;

  @NonNull
  public final LinearLayout userOriginHeightLayout;

  @NonNull
  public final TextView userOriginWeight;

  @NonNull
  public final LinearLayout userOriginWeightLayout;

  @NonNull
  public final LinearLayout userPersonalPlanLayout;

  @NonNull
  public final TextView userSettingTv;

  @NonNull
  public final TextView userTargetWeight;

  @NonNull
  public final TextView userVipOpenTv;

  @NonNull
  public final LinearLayout userWeekGoalLayout;

  @NonNull
  public final LinearLayout userWeightGoalLayout;

  @NonNull
  public final TextView userWeightPerWeek;

  /**
   * Parameters follow the alphabetical order of the ids used in bind, and bind passes its locals
   * in the same order. Adding a view means changing the field, this signature and the call in bind
   * together.
   */
  private ActivityUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView userExclusivePlan, @NonNull TextView userFeedbackTv,
      @NonNull RoundedImageView userHeaderIv, @NonNull LinearLayout userInfoLayout,
      @NonNull TextView userIntroTv, @NonNull TextView userNameTv, @NonNull TextView userNotifyTv,
      @NonNull TextView userOriginHeight, @NonNull LinearLayout userOriginHeightLayout,
      @NonNull TextView userOriginWeight, @NonNull LinearLayout userOriginWeightLayout,
      @NonNull LinearLayout userPersonalPlanLayout, @NonNull TextView userSettingTv,
      @NonNull TextView userTargetWeight, @NonNull TextView userVipOpenTv,
      @NonNull LinearLayout userWeekGoalLayout, @NonNull LinearLayout userWeightGoalLayout,
      @NonNull TextView userWeightPerWeek) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.userExclusivePlan = userExclusivePlan;
    this.userFeedbackTv = userFeedbackTv;
    this.userHeaderIv = userHeaderIv;
    this.userInfoLayout = userInfoLayout;
    this.userIntroTv = userIntroTv;
    this.userNameTv = userNameTv;
    this.userNotifyTv = userNotifyTv;
    this.userOriginHeight = userOriginHeight;
    this.userOriginHeightLayout = userOriginHeightLayout;
    this.userOriginWeight = userOriginWeight;
    this.userOriginWeightLayout = userOriginWeightLayout;
    this.userPersonalPlanLayout = userPersonalPlanLayout;
    this.userSettingTv = userSettingTv;
    this.userTargetWeight = userTargetWeight;
    this.userVipOpenTv = userVipOpenTv;
    this.userWeekGoalLayout = userWeekGoalLayout;
    this.userWeightGoalLayout = userWeightGoalLayout;
    this.userWeightPerWeek = userWeightPerWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      // back_iv is also looked up by the settings binding. Each binding searches only under its
      // own root, so the shared id does not make them clash.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.user_exclusive_plan;
      TextView userExclusivePlan = ViewBindings.findChildViewById(rootView, id);
      if (userExclusivePlan == null) {
        break missingId;
      }

      id = R.id.user_feedback_tv;
      TextView userFeedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackTv == null) {
        break missingId;
      }

      // A view at user_header_iv of any class other than RoundedImageView or a subclass fails here
      // with ClassCastException rather than a null check.
      id = R.id.user_header_iv;
      RoundedImageView userHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderIv == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_intro_tv;
      TextView userIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (userIntroTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.user_notify_tv;
      TextView userNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (userNotifyTv == null) {
        break missingId;
      }

      id = R.id.user_origin_height;
      TextView userOriginHeight = ViewBindings.findChildViewById(rootView, id);
      if (userOriginHeight == null) {
        break missingId;
      }

      // This id differs from user_origin_height above and maps to a LinearLayout, not a TextView.
      // Swapping the two would fail the typed lookups.
      id = R.id.user_origin_height_layout;
      LinearLayout userOriginHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (userOriginHeightLayout == null) {
        break missingId;
      }

      id = R.id.user_origin_weight;
      TextView userOriginWeight = ViewBindings.findChildViewById(rootView, id);
      if (userOriginWeight == null) {
        break missingId;
      }

      id = R.id.user_origin_weight_layout;
      LinearLayout userOriginWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (userOriginWeightLayout == null) {
        break missingId;
      }

      id = R.id.user_personal_plan_layout;
      LinearLayout userPersonalPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPersonalPlanLayout == null) {
        break missingId;
      }

      id = R.id.user_setting_tv;
      TextView userSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (userSettingTv == null) {
        break missingId;
      }

      id = R.id.user_target_weight;
      TextView userTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (userTargetWeight == null) {
        break missingId;
      }

      id = R.id.user_vip_open_tv;
      TextView userVipOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (userVipOpenTv == null) {
        break missingId;
      }

      id = R.id.user_week_goal_layout;
      LinearLayout userWeekGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (userWeekGoalLayout == null) {
        break missingId;
      }

      id = R.id.user_weight_goal_layout;
      LinearLayout userWeightGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (userWeightGoalLayout == null) {
        break missingId;
      }

      id = R.id.user_weight_per_week;
      TextView userWeightPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (userWeightPerWeek == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found; the cast needs the layout's root element
      // to be a LinearLayout.
      return new ActivityUserBinding((LinearLayout) rootView, backIv, userExclusivePlan,
          userFeedbackTv, userHeaderIv, userInfoLayout, userIntroTv, userNameTv, userNotifyTv,
          userOriginHeight, userOriginHeightLayout, userOriginWeight, userOriginWeightLayout,
          userPersonalPlanLayout, userSettingTv, userTargetWeight, userVipOpenTv, userWeekGoalLayout,
          userWeightGoalLayout, userWeightPerWeek);
    }
    // Example: if user_vip_open_tv is missing, the fifteen lookups before it succeed and then id
    // holds R.id.user_vip_open_tv. The message ends with id/user_vip_open_tv, and the three goal
    // and weight lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
