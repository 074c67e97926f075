/*
 * Wraps R.layout.include_quit_tip_layout, a LinearLayout with no child views bound by id, so the
 * binding holds only its root. Unlike the other bindings, bind does no lookups and fails only on a
 * null root or a root that is not a LinearLayout.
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

public final class IncludeQuitTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeQuitTipLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeQuitTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeQuitTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_quit_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeQuitTipLayoutBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this check is the only point where a null root is
    // rejected. A null would otherwise pass the cast and yield a binding with a null root. The
    // message names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeQuitTipLayoutBinding((LinearLayout) rootView);
  }
}
