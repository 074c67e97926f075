/*
 * Binds the activity_plan_custom_intro layout: the inflate overloads build the view tree, and bind
 * collects eight required descendants of a LinearLayout root into the private constructor. Any
 * absent id makes bind throw a NullPointerException naming the first one missed, so a returned
 * binding carries only non-null views. Unlike the flexible and regular bindings, this one has no
 * nested binding; every field is a direct view reference.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;
import com.briviza.lightweight.views.CustomNutritionView;

/**
 * Instances come only from bind, since the constructor is private; all fields are final and set
 * once.
 */
public final class ActivityPlanCustomIntroBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout planCustomContainer;

  @NonNull
  public final TextView planDesTv;

  @NonNull
  public final TextView planIntroContentTv;

  @NonNull
  public final TextView planIntroExpandTv;

  @NonNull
  public final CustomNutritionView planNutritionView;

  @NonNull
  public final TextView planStartTv;

  @NonNull
  public final TextView planThemeTv;

  private ActivityPlanCustomIntroBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull FrameLayout planCustomContainer,
      @NonNull TextView planDesTv, @NonNull TextView planIntroContentTv,
      @NonNull TextView planIntroExpandTv, @NonNull CustomNutritionView planNutritionView,
      @NonNull TextView planStartTv, @NonNull TextView planThemeTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.planCustomContainer = planCustomContainer;
    this.planDesTv = planDesTv;
    this.planIntroContentTv = planIntroContentTv;
    this.planIntroExpandTv = planIntroExpandTv;
    this.planNutritionView = planNutritionView;
    this.planStartTv = planStartTv;
    this.planThemeTv = planThemeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanCustomIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanCustomIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; attach stays false so the inflater
    // returns the root, not the parent.
    View root = inflater.inflate(R.layout.activity_plan_custom_intro, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanCustomIntroBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id the exception names when more than one is
      // missing.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.plan_custom_container;
      // The lookup's return type follows the assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the missing-id path.
      FrameLayout planCustomContainer = ViewBindings.findChildViewById(rootView, id);
      if (planCustomContainer == null) {
        break missingId;
      }

      id = R.id.plan_des_tv;
      TextView planDesTv = ViewBindings.findChildViewById(rootView, id);
      if (planDesTv == null) {
        break missingId;
      }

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

      id = R.id.plan_nutrition_view;
      CustomNutritionView planNutritionView = ViewBindings.findChildViewById(rootView, id);
      if (planNutritionView == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a LinearLayout; other roots fail here only after
      // all eight lookups have passed.
      return new ActivityPlanCustomIntroBinding((LinearLayout) rootView, backIv, planCustomContainer,
          planDesTv, planIntroContentTv, planIntroExpandTv, planNutritionView, planStartTv,
          planThemeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This throws instead of returning null, so callers never hold a partial binding. The message
    // reads e.g. "Missing required view with ID: com.briviza.lightweight:id/plan_theme_tv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
