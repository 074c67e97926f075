/*
 * Binds the fragment_guide_body_height layout to typed fields. inflate creates the tree, and bind
 * checks that the ruler, the image and the number layout are all present before building the
 * object. The result is either a binding whose fields are all non-null or a thrown exception; no
 * partial binding is ever returned.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;
import com.briviza.lightweight.views.ruler.BooheeRuler;
import com.briviza.lightweight.views.ruler.KgNumberLayout;

/**
 * Binding for fragment_guide_body_height: a LinearLayout root with the height ruler, the number
 * above it and the picture for the chosen sex.
 */
public final class FragmentGuideBodyHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BooheeRuler guideHeightRuler;

  @NonNull
  public final ImageView guideHeightSexIv;

  @NonNull
  public final KgNumberLayout guideNumLayout;

  /**
   * Private, so bind is the only way in; it stores the references and does not touch the views.
   */
  private FragmentGuideBodyHeightBinding(@NonNull LinearLayout rootView,
      @NonNull BooheeRuler guideHeightRuler, @NonNull ImageView guideHeightSexIv,
      @NonNull KgNumberLayout guideNumLayout) {
    this.rootView = rootView;
    this.guideHeightRuler = guideHeightRuler;
    this.guideHeightSexIv = guideHeightSexIv;
    this.guideNumLayout = guideNumLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBodyHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBodyHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so parent only lends layout params. A
    // true flag needs a non-null parent, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guide_body_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBodyHeightBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A failed lookup breaks out of this block, leaving id set to the missing view's id for the
    // message below.
    missingId: {
      id = R.id.guide_height_ruler;
      BooheeRuler guideHeightRuler = ViewBindings.findChildViewById(rootView, id);
      if (guideHeightRuler == null) {
        break missingId;
      }

      id = R.id.guide_height_sex_iv;
      ImageView guideHeightSexIv = ViewBindings.findChildViewById(rootView, id);
      if (guideHeightSexIv == null) {
        break missingId;
      }

      id = R.id.guide_num_layout;
      KgNumberLayout guideNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideNumLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentGuideBodyHeightBinding((LinearLayout) rootView, guideHeightRuler,
          guideHeightSexIv, guideNumLayout);
    }
    // Lookups run ruler, image, number layout; if guide_height_ruler is absent, the message names
    // it even when the others are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
