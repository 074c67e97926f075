/*
 * Binds the fragment_guide_body_type layout to typed fields. It exposes the four body type buttons
 * one by one, their RadioGroup and the main image. inflate builds the tree and hands it to bind.
 * bind finds all six children and only then calls the private constructor, so every field of a
 * returned binding is non-null. Callers can use the group for selection changes and the single
 * buttons for direct access. A missing child ends in a thrown exception rather than a partial
 * binding.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

/**
 * Binding for fragment_guide_body_type: a LinearLayout root with the main body picture and the
 * group of four body type buttons.
 */
public final class FragmentGuideBodyTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bodyType1Rb;

  @NonNull
  public final RadioButton bodyType2Rb;

  @NonNull
  public final RadioButton bodyType3Rb;

  @NonNull
  public final RadioButton bodyType4Rb;

  /**
   * The group and the four button fields are looked up separately, so each button field refers to
   * the same view that sits inside this group in the layout.
   */
  @NonNull
  public final RadioGroup guideBodyTypeRg;

  @NonNull
  public final ImageView guideTypeMainIv;

  /**
   * Reached only from bind once every lookup has returned non-null; it just stores the six
   * references.
   */
  private FragmentGuideBodyTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton bodyType1Rb, @NonNull RadioButton bodyType2Rb,
      @NonNull RadioButton bodyType3Rb, @NonNull RadioButton bodyType4Rb,
      @NonNull RadioGroup guideBodyTypeRg, @NonNull ImageView guideTypeMainIv) {
    this.rootView = rootView;
    this.bodyType1Rb = bodyType1Rb;
    this.bodyType2Rb = bodyType2Rb;
    this.bodyType3Rb = bodyType3Rb;
    this.bodyType4Rb = bodyType4Rb;
    this.guideBodyTypeRg = guideBodyTypeRg;
    this.guideTypeMainIv = guideTypeMainIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBodyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBodyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params. Adding happens
    // below and only when asked; a true flag with a null parent throws NullPointerException on the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_guide_body_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBodyTypeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A break leaves this block early and reaches the throw, with id still set to the view that
    // was not found.
    missingId: {
      id = R.id.body_type1_rb;
      RadioButton bodyType1Rb = ViewBindings.findChildViewById(rootView, id);
      if (bodyType1Rb == null) {
        break missingId;
      }

      id = R.id.body_type2_rb;
      RadioButton bodyType2Rb = ViewBindings.findChildViewById(rootView, id);
      if (bodyType2Rb == null) {
        break missingId;
      }

      id = R.id.body_type3_rb;
      RadioButton bodyType3Rb = ViewBindings.findChildViewById(rootView, id);
      if (bodyType3Rb == null) {
        break missingId;
      }

      id = R.id.body_type4_rb;
      RadioButton bodyType4Rb = ViewBindings.findChildViewById(rootView, id);
      if (bodyType4Rb == null) {
        break missingId;
      }

      id = R.id.guide_body_type_rg;
      RadioGroup guideBodyTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (guideBodyTypeRg == null) {
        break missingId;
      }

      id = R.id.guide_type_main_iv;
      ImageView guideTypeMainIv = ViewBindings.findChildViewById(rootView, id);
      if (guideTypeMainIv == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new FragmentGuideBodyTypeBinding((LinearLayout) rootView, bodyType1Rb, bodyType2Rb,
          bodyType3Rb, bodyType4Rb, guideBodyTypeRg, guideTypeMainIv);
    }
    // The buttons are checked before the group and the image. For example, with body_type3_rb and
    // guide_body_type_rg both absent, the message names body_type3_rb, because the group is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
