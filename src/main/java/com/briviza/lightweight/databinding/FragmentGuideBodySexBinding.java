/*
 * Binds the fragment_guide_body_sex layout to typed fields. Each choice is exposed twice: once as
 * its LinearLayout container and once as its TextView. inflate produces the view tree, and bind
 * resolves all four children before the private constructor runs. If any child is absent, bind
 * throws instead of returning an object with a null field.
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

/**
 * Binding for fragment_guide_body_sex: a LinearLayout root with the male and female choices, each
 * a layout with its text.
 */
public final class FragmentGuideBodySexBinding implements ViewBinding {
  /**
   * Returned by getRoot; holding it as a LinearLayout relies on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout guideFemaleLayout;

  @NonNull
  public final TextView guideFemaleTv;

  @NonNull
  public final LinearLayout guideMaleLayout;

  @NonNull
  public final TextView guideMaleTv;

  private FragmentGuideBodySexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout guideFemaleLayout, @NonNull TextView guideFemaleTv,
      @NonNull LinearLayout guideMaleLayout, @NonNull TextView guideMaleTv) {
    this.rootView = rootView;
    this.guideFemaleLayout = guideFemaleLayout;
    this.guideFemaleTv = guideFemaleTv;
    this.guideMaleLayout = guideMaleLayout;
    this.guideMaleTv = guideMaleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBodySexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBodySexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still provides layout
    // params. The addView below attaches only on request, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guide_body_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBodySexBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every break jumps past the return to the throw, with id naming the lookup that just failed.
    missingId: {
      id = R.id.guide_female_layout;
      LinearLayout guideFemaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideFemaleLayout == null) {
        break missingId;
      }

      id = R.id.guide_female_tv;
      TextView guideFemaleTv = ViewBindings.findChildViewById(rootView, id);
      if (guideFemaleTv == null) {
        break missingId;
      }

      id = R.id.guide_male_layout;
      LinearLayout guideMaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideMaleLayout == null) {
        break missingId;
      }

      id = R.id.guide_male_tv;
      TextView guideMaleTv = ViewBindings.findChildViewById(rootView, id);
      if (guideMaleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentGuideBodySexBinding((LinearLayout) rootView, guideFemaleLayout,
          guideFemaleTv, guideMaleLayout, guideMaleTv);
    }
    // The female views are looked up before the male ones, so when guide_female_layout and
    // guide_male_tv are both missing, only guide_female_layout appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
