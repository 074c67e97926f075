/*
 * Binds the quit-prepare layout, which exposes only its root LinearLayout. Inflate creates the
 * view and bind wraps it after rejecting a null root.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briviza.lightweight.R;

public final class ViewQuitPrepareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewQuitPrepareLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuitPrepareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * During inflation the parent only supplies layout parameters. Attaching is done afterwards and
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewQuitPrepareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_quit_prepare_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuitPrepareLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this check turns a null root into a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is not a LinearLayout.
    return new ViewQuitPrepareLayoutBinding((LinearLayout) rootView);
  }
}
