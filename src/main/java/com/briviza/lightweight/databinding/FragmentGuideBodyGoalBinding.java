/*
 * Binds the fragment_guide_body_goal layout to typed fields. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up every required child by id and calls the private
 * constructor only after all of them are found, so any instance it returns holds non-null views.
 * Callers reach the tree through getRoot and the children through the public final fields, which
 * are fixed once the object is built.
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
import com.briviza.lightweight.views.ruler.BooheeRuler;

/**
 * Binding for fragment_guide_body_goal: a LinearLayout root with the goal weight ruler and its
 * text, the goal BMI, the weight to lose, the current weight and the tip.
 */
public final class FragmentGuideBodyGoalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guideBmiGoalNumTv;

  @NonNull
  public final TextView guideBmiTipTv;

  @NonNull
  public final TextView guideWeightCurrentTv;

  @NonNull
  public final BooheeRuler guideWeightRuler;

  @NonNull
  public final TextView guideWeightSubNumTv;

  @NonNull
  public final TextView guideWeightTextTv;

  private FragmentGuideBodyGoalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guideBmiGoalNumTv, @NonNull TextView guideBmiTipTv,
      @NonNull TextView guideWeightCurrentTv, @NonNull BooheeRuler guideWeightRuler,
      @NonNull TextView guideWeightSubNumTv, @NonNull TextView guideWeightTextTv) {
    this.rootView = rootView;
    this.guideBmiGoalNumTv = guideBmiGoalNumTv;
    this.guideBmiTipTv = guideBmiTipTv;
    this.guideWeightCurrentTv = guideWeightCurrentTv;
    this.guideWeightRuler = guideWeightRuler;
    this.guideWeightSubNumTv = guideWeightSubNumTv;
    this.guideWeightTextTv = guideWeightTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBodyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root's XML layout attributes
    // get no parent to turn them into layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBodyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, still supplies the root's
    // layout params. The view is then added by hand, so both paths end in the same bind.
    // attachToParent true with a null parent throws NullPointerException at the addView call.
    View root = inflater.inflate(R.layout.fragment_guide_body_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBodyGoalBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each break skips the return and jumps to the throw below, with id still holding the lookup
    // that failed. The label and the String named missingId live in separate Java namespaces, so
    // they do not clash.
    missingId: {
      id = R.id.guide_bmi_goal_num_tv;
      TextView guideBmiGoalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (guideBmiGoalNumTv == null) {
        break missingId;
      }

      id = R.id.guide_bmi_tip_tv;
      TextView guideBmiTipTv = ViewBindings.findChildViewById(rootView, id);
      if (guideBmiTipTv == null) {
        break missingId;
      }

      id = R.id.guide_weight_current_tv;
      TextView guideWeightCurrentTv = ViewBindings.findChildViewById(rootView, id);
      if (guideWeightCurrentTv == null) {
        break missingId;
      }

      id = R.id.guide_weight_ruler;
      BooheeRuler guideWeightRuler = ViewBindings.findChildViewById(rootView, id);
      if (guideWeightRuler == null) {
        break missingId;
      }

      id = R.id.guide_weight_sub_num_tv;
      TextView guideWeightSubNumTv = ViewBindings.findChildViewById(rootView, id);
      if (guideWeightSubNumTv == null) {
        break missingId;
      }

      id = R.id.guide_weight_text_tv;
      TextView guideWeightTextTv = ViewBindings.findChildViewById(rootView, id);
      if (guideWeightTextTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentGuideBodyGoalBinding((LinearLayout) rootView, guideBmiGoalNumTv,
          guideBmiTipTv, guideWeightCurrentTv, guideWeightRuler, guideWeightSubNumTv,
          guideWeightTextTv);
    }
    // Ids are checked in the order above, so the first missing one is reported. For example, with
    // both guide_bmi_tip_tv and guide_weight_ruler absent, the message names guide_bmi_tip_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
