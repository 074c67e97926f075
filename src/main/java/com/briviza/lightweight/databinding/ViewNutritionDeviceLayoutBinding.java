/*
 * Binds the nutrition-device layout: a root LinearLayout holding three LinearLayout sections for
 * eating, note and plan, a text view for each section, and a device-check text view. Instances
 * come only from inflate or bind. Inflate creates the tree and forwards it to bind. Bind resolves
 * the seven children by id in declaration order and throws a NullPointerException naming the first
 * one missing; otherwise it passes them to the private constructor. All fields are final and
 * non-null, so each instance refers to one fixed view tree.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class ViewNutritionDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nutritionEatingLayout;

  @NonNull
  public final TextView nutritionEatingTv;

  @NonNull
  public final LinearLayout nutritionNoteLayout;

  @NonNull
  public final TextView nutritionNoteTv;

  @NonNull
  public final LinearLayout nutritionPlanLayout;

  @NonNull
  public final TextView nutritionPlanTv;

  @NonNull
  public final TextView planCheckDeviceTv;

  /**
   * Private, so the only way in is through bind, which has already checked all seven views for
   * null.
   */
  private ViewNutritionDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nutritionEatingLayout, @NonNull TextView nutritionEatingTv,
      @NonNull LinearLayout nutritionNoteLayout, @NonNull TextView nutritionNoteTv,
      @NonNull LinearLayout nutritionPlanLayout, @NonNull TextView nutritionPlanTv,
      @NonNull TextView planCheckDeviceTv) {
    this.rootView = rootView;
    this.nutritionEatingLayout = nutritionEatingLayout;
    this.nutritionEatingTv = nutritionEatingTv;
    this.nutritionNoteLayout = nutritionNoteLayout;
    this.nutritionNoteTv = nutritionNoteTv;
    this.nutritionPlanLayout = nutritionPlanLayout;
    this.nutritionPlanTv = nutritionPlanTv;
    this.planCheckDeviceTv = planCheckDeviceTv;
  }

  /**
   * Gives the root as a LinearLayout, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater builds no layout parameters for a container and the
   * returned root is unattached.
   */
  @NonNull
  public static ViewNutritionDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNutritionDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout parameters, since attach is false. The
    // addView below does the attaching and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_nutrition_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNutritionDeviceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Every lookup writes its id first, so a break leaves id naming the view that failed. If both
    // nutrition_note_layout and nutrition_plan_tv were missing, the note layout would be reported
    // because it comes earlier.
    missingId: {
      id = R.id.nutrition_eating_layout;
      // The result type is taken from the variable, so a view with this id that is not a
      // LinearLayout fails with ClassCastException rather than taking the missing-view path.
      LinearLayout nutritionEatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (nutritionEatingLayout == null) {
        break missingId;
      }

      id = R.id.nutrition_eating_tv;
      TextView nutritionEatingTv = ViewBindings.findChildViewById(rootView, id);
      if (nutritionEatingTv == null) {
        break missingId;
      }

      id = R.id.nutrition_note_layout;
      LinearLayout nutritionNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (nutritionNoteLayout == null) {
        break missingId;
      }

      id = R.id.nutrition_note_tv;
      TextView nutritionNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (nutritionNoteTv == null) {
        break missingId;
      }

      id = R.id.nutrition_plan_layout;
      LinearLayout nutritionPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (nutritionPlanLayout == null) {
        break missingId;
      }

      id = R.id.nutrition_plan_tv;
      TextView nutritionPlanTv = ViewBindings.findChildViewById(rootView, id);
      if (nutritionPlanTv == null) {
        break missingId;
      }

      id = R.id.plan_check_device_tv;
      TextView planCheckDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (planCheckDeviceTv == null) {
        break missingId;
      }

      // Runs only once all seven lookups return views. The root cast throws ClassCastException if
      // it is not a LinearLayout.
      return new ViewNutritionDeviceLayoutBinding((LinearLayout) rootView, nutritionEatingLayout,
          nutritionEatingTv, nutritionNoteLayout, nutritionNoteTv, nutritionPlanLayout,
          nutritionPlanTv, planCheckDeviceTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
