/*
 * Binds the activity_main layout, whose root is a FrameLayout holding a content container and two
 * texts. inflate builds the tree detached, attaches it only when asked, and passes its root to
 * bind. bind looks up the three children in order and stores them in final fields. The first one
 * it cannot find ends binding with a NullPointerException naming that ID.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TextView mainDataTv;

  @NonNull
  public final TextView mainPlanTv;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull TextView mainDataTv,
      @NonNull TextView mainPlanTv) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.mainDataTv = mainDataTv;
    this.mainPlanTv = mainPlanTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the main layout root, and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // 'viewId' holds the last looked-up ID so a missing view can be reported by name.
    int viewId;
    // A break from this labeled block skips the return and leaves viewId set to the ID whose
    // lookup came back null.
    missingId: {
      viewId = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, viewId);
      if (mainContainer == null) {
        break missingId;
      }

      viewId = R.id.main_data_tv;
      TextView mainDataTv = ViewBindings.findChildViewById(rootView, viewId);
      if (mainDataTv == null) {
        break missingId;
      }

      // Example: if main_container and main_data_tv are found but main_plan_tv is not,
      // R.id.main_plan_tv is named in the exception.
      viewId = R.id.main_plan_tv;
      TextView mainPlanTv = ViewBindings.findChildViewById(rootView, viewId);
      if (mainPlanTv == null) {
        break missingId;
      }

      // All three views are non-null here. The layout root must be a FrameLayout for the cast.
      return new ActivityMainBinding((FrameLayout) rootView, mainContainer, mainDataTv,
          mainPlanTv);
    }
    // Turns viewId into its readable package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
