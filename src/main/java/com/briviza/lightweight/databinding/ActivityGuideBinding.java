/*
 * Gives typed access to the activity_guide layout, whose root is a FrameLayout. inflate creates
 * the tree and bind resolves the seven required children by ID: the back button, the guide
 * container, the next and skip texts, the progress image and its layout, and the step text.
 * Lookups run in a fixed order, and the first one that returns null ends binding with a
 * NullPointerException naming that ID. Otherwise every field holds a non-null view for the life of
 * the binding.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * The layout root itself; getRoot returns it. The FrameLayout-typed fields guideContainerLayout
   * and guideProgressLayout are separate children found by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout guideContainerLayout;

  @NonNull
  public final TextView guideNextTv;

  @NonNull
  public final ImageView guideProgressIv;

  @NonNull
  public final FrameLayout guideProgressLayout;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final TextView stepTextTv;

  private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout guideContainerLayout, @NonNull TextView guideNextTv,
      @NonNull ImageView guideProgressIv, @NonNull FrameLayout guideProgressLayout,
      @NonNull TextView skipTv, @NonNull TextView stepTextTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.guideContainerLayout = guideContainerLayout;
    this.guideNextTv = guideNextTv;
    this.guideProgressIv = guideProgressIv;
    this.guideProgressLayout = guideProgressLayout;
    this.skipTv = skipTv;
    this.stepTextTv = stepTextTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the guide layout root rather than the parent,
    // and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      // The parent is touched only in this branch, so a null parent is allowed when attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // 'viewId' holds the last looked-up ID so a missing view can be reported by name.
    int viewId;
    // Every lookup below can break out of this labeled block. Falling out of it always means one
    // required view was not found, and viewId says which.
    missingId: {
      viewId = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, viewId);
      if (backIv == null) {
        break missingId;
      }

      // Lookups search below rootView, so the root FrameLayout is not itself a candidate for this
      // ID.
      viewId = R.id.guide_container_layout;
      FrameLayout guideContainerLayout = ViewBindings.findChildViewById(rootView, viewId);
      if (guideContainerLayout == null) {
        break missingId;
      }

      viewId = R.id.guide_next_tv;
      TextView guideNextTv = ViewBindings.findChildViewById(rootView, viewId);
      if (guideNextTv == null) {
        break missingId;
      }

      viewId = R.id.guide_progress_iv;
      ImageView guideProgressIv = ViewBindings.findChildViewById(rootView, viewId);
      if (guideProgressIv == null) {
        break missingId;
      }

      viewId = R.id.guide_progress_layout;
      FrameLayout guideProgressLayout = ViewBindings.findChildViewById(rootView, viewId);
      if (guideProgressLayout == null) {
        break missingId;
      }

      viewId = R.id.skip_tv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, viewId);
      if (skipTv == null) {
        break missingId;
      }

      // Example: if all six earlier views exist but step_text_tv is missing, the block exits on
      // this last check and R.id.step_text_tv is reported.
      viewId = R.id.step_text_tv;
      TextView stepTextTv = ViewBindings.findChildViewById(rootView, viewId);
      if (stepTextTv == null) {
        break missingId;
      }

      // All seven children are non-null here. The root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new ActivityGuideBinding((FrameLayout) rootView, backIv, guideContainerLayout,
          guideNextTv, guideProgressIv, guideProgressLayout, skipTv, stepTextTv);
    }
    // The numeric viewId is turned into its resource name, in package:type/name form, so the
    // failure names the missing view.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
