/*
 * Binds the activity_guide_inform_result layout, whose root is a FrameLayout holding a back
 * button, a background image, a main tip, a start text and a sub tip. inflate builds the tree and
 * hands its root to bind. bind resolves the five children in order and keeps them in final fields.
 * If any is absent, bind throws a NullPointerException that names the first missing ID.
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

public final class ActivityGuideInformResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView mainBgIv;

  @NonNull
  public final TextView mainTipTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView subTipTv;

  private ActivityGuideInformResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView mainBgIv, @NonNull TextView mainTipTv, @NonNull TextView startTv,
      @NonNull TextView subTipTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.mainBgIv = mainBgIv;
    this.mainTipTv = mainTipTv;
    this.startTv = startTv;
    this.subTipTv = subTipTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideInformResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideInformResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the returned view is therefore the layout root,
    // which bind expects.
    View root = inflater.inflate(R.layout.activity_guide_inform_result, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent; a null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideInformResultBinding bind(@NonNull View rootView) {
    // 'viewId' holds the last looked-up ID so a missing view can be reported by name.
    int viewId;
    // Labeled block: a null lookup breaks out to the error code after it, and reaching the return
    // proves all five views exist.
    missingId: {
      viewId = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, viewId);
      if (backIv == null) {
        break missingId;
      }

      viewId = R.id.main_bg_iv;
      ImageView mainBgIv = ViewBindings.findChildViewById(rootView, viewId);
      if (mainBgIv == null) {
        break missingId;
      }

      viewId = R.id.main_tip_tv;
      TextView mainTipTv = ViewBindings.findChildViewById(rootView, viewId);
      if (mainTipTv == null) {
        break missingId;
      }

      // Example: with back_iv, main_bg_iv and main_tip_tv present but start_tv absent, the block
      // exits here, sub_tip_tv is never looked up, and R.id.start_tv is reported.
      viewId = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, viewId);
      if (startTv == null) {
        break missingId;
      }

      viewId = R.id.sub_tip_tv;
      TextView subTipTv = ViewBindings.findChildViewById(rootView, viewId);
      if (subTipTv == null) {
        break missingId;
      }

      // Safe to build only after every check passed. The root must be a FrameLayout for the cast.
      return new ActivityGuideInformResultBinding((FrameLayout) rootView, backIv, mainBgIv,
          mainTipTv, startTv, subTipTv);
    }
    // getResourceName gives the readable package:type/name form of the ID that failed.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
