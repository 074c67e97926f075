/*
 * Wraps the activity_guide_last_result layout, whose root is a ConstraintLayout and from which no
 * child views are bound. inflate creates the tree detached, adds it to parent only when asked,
 * then calls bind. bind only checks the root for null and casts it.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briviza.lightweight.R;

public final class ActivityGuideLastResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityGuideLastResultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideLastResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideLastResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind receives.
    View root = inflater.inflate(R.layout.activity_guide_last_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideLastResultBinding bind(@NonNull View rootView) {
    // A null root fails early with the message rootView instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ActivityGuideLastResultBinding((ConstraintLayout) rootView);
  }
}
