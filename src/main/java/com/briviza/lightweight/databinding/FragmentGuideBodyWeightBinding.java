/*
 * Binds the fragment_guide_body_weight layout to typed fields. It covers the weight ruler and its
 * text, three BMI text views and five indicator images. inflate builds the tree, and bind fetches
 * the ten children in a fixed order. Only when all ten are present does bind call the private
 * constructor, so a returned binding never holds a null field. If any child is absent, bind throws
 * an exception naming the first one it missed in that order. Callers reach the tree through
 * getRoot and the views through the public final fields, which never change after construction.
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
import com.briviza.lightweight.views.ruler.BooheeRuler;

/**
 * Binding for fragment_guide_body_weight: a LinearLayout root with the weight ruler and its text,
 * the BMI number, level and tip, and the five level indicators.
 */
public final class FragmentGuideBodyWeightBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five indicator fields (fat, heavy, light, normal, thin) are separate ImageViews with their
   * own ids. Each one is checked on its own in bind, so a layout missing any single indicator
   * fails as a whole.
   */
  @NonNull
  public final ImageView guideBmiFatIndicator;

  @NonNull
  public final ImageView guideBmiHeavyIndicator;

  @NonNull
  public final TextView guideBmiIndexTv;

  @NonNull
  public final ImageView guideBmiLightIndicator;

  @NonNull
  public final ImageView guideBmiNormalIndicator;

  @NonNull
  public final TextView guideBmiNumTv;

  @NonNull
  public final ImageView guideBmiThinIndicator;

  @NonNull
  public final TextView guideBmiTipTv;

  @NonNull
  public final BooheeRuler guideWeightRuler;

  @NonNull
  public final TextView guideWeightTextTv;

  /**
   * Private, so bind is the only caller; it assigns the ten references and one root without
   * reading or changing any view.
   */
  private FragmentGuideBodyWeightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView guideBmiFatIndicator, @NonNull ImageView guideBmiHeavyIndicator,
      @NonNull TextView guideBmiIndexTv, @NonNull ImageView guideBmiLightIndicator,
      @NonNull ImageView guideBmiNormalIndicator, @NonNull TextView guideBmiNumTv,
      @NonNull ImageView guideBmiThinIndicator, @NonNull TextView guideBmiTipTv,
      @NonNull BooheeRuler guideWeightRuler, @NonNull TextView guideWeightTextTv) {
    this.rootView = rootView;
    this.guideBmiFatIndicator = guideBmiFatIndicator;
    this.guideBmiHeavyIndicator = guideBmiHeavyIndicator;
    this.guideBmiIndexTv = guideBmiIndexTv;
    this.guideBmiLightIndicator = guideBmiLightIndicator;
    this.guideBmiNormalIndicator = guideBmiNormalIndicator;
    this.guideBmiNumTv = guideBmiNumTv;
    this.guideBmiThinIndicator = guideBmiThinIndicator;
    this.guideBmiTipTv = guideBmiTipTv;
    this.guideWeightRuler = guideWeightRuler;
    this.guideWeightTextTv = guideWeightTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBodyWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached, and the XML layout
    // attributes on the root get no parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBodyWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still shapes the root's layout
    // params, and the root is added by hand below only when attachToParent is true. With that flag
    // true and parent null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guide_body_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBodyWeightBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. id then still holds
    // the view that was not found, and the code below uses it to build the message.
    missingId: {
      id = R.id.guide_bmi_fat_indicator;
      ImageView guideBmiFatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideBmiFatIndicator == null) {
        break missingId;
      }

      id = R.id.guide_bmi_heavy_indicator;
      ImageView guideBmiHeavyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideBmiHeavyIndicator == null) {
        break missingId;
      }

      id = R.id.guide_bmi_index_tv;
      TextView guideBmiIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (guideBmiIndexTv == null) {
        break missingId;
      }

      id = R.id.guide_bmi_light_indicator;
      ImageView guideBmiLightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideBmiLightIndicator == null) {
        break missingId;
      }

      id = R.id.guide_bmi_normal_indicator;
      ImageView guideBmiNormalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideBmiNormalIndicator == null) {
        break missingId;
      }

      id = R.id.guide_bmi_num_tv;
      TextView guideBmiNumTv = ViewBindings.findChildViewById(rootView, id);
      if (guideBmiNumTv == null) {
        break missingId;
      }

      id = R.id.guide_bmi_thin_indicator;
      ImageView guideBmiThinIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideBmiThinIndicator == null) {
        break missingId;
      }

      id = R.id.guide_bmi_tip_tv;
      TextView guideBmiTipTv = ViewBindings.findChildViewById(rootView, id);
      if (guideBmiTipTv == null) {
        break missingId;
      }

      id = R.id.guide_weight_ruler;
      BooheeRuler guideWeightRuler = ViewBindings.findChildViewById(rootView, id);
      if (guideWeightRuler == null) {
        break missingId;
      }

      id = R.id.guide_weight_text_tv;
      TextView guideWeightTextTv = ViewBindings.findChildViewById(rootView, id);
      if (guideWeightTextTv == null) {
        break missingId;
      }

      // Throws ClassCastException if a root of any type other than LinearLayout is passed in.
      return new FragmentGuideBodyWeightBinding((LinearLayout) rootView, guideBmiFatIndicator,
          guideBmiHeavyIndicator, guideBmiIndexTv, guideBmiLightIndicator, guideBmiNormalIndicator,
          guideBmiNumTv, guideBmiThinIndicator, guideBmiTipTv, guideWeightRuler, guideWeightTextTv);
    }
    // Lookups follow the field order above, fat indicator first and weight text last. For example,
    // if guide_bmi_num_tv and guide_weight_ruler are both missing, the loop stops at
    // guide_bmi_num_tv, and only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
