/*
 * Wraps the pay_result layout, whose FrameLayout root is held in two fields. getRoot returns the
 * private root, and the public rootView field lets callers reach the same view directly.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briviza.lightweight.R;

public final class PayResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Set in bind to the same object as root, so changes made through either field affect one view.
   */
  @NonNull
  public final FrameLayout rootView;

  private PayResultBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than the parent, so both fields refer to the layout's
    // own root.
    View root = inflater.inflate(R.layout.pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting once here and again in the call gives the constructor the same FrameLayout reference
    // twice.
    FrameLayout rootView_ = (FrameLayout) rootView;
    return new PayResultBinding((FrameLayout) rootView, rootView_);
  }
}
