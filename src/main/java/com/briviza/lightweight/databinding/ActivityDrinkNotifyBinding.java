/*
 * Binds the activity_drink_notify layout, a LinearLayout root with a back button and a Material
 * switch. inflate builds the tree and hands its root to bind. bind looks up the two children in
 * order and throws a NullPointerException naming the first one it could not find.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.briviza.lightweight.R;

public final class ActivityDrinkNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final SwitchMaterial notifyDrinkSw;

  private ActivityDrinkNotifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull SwitchMaterial notifyDrinkSw) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.notifyDrinkSw = notifyDrinkSw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrinkNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root; it is attached to parent below
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_drink_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkNotifyBinding bind(@NonNull View rootView) {
    // 'viewId' holds the last looked-up ID so a missing view can be reported by name.
    int viewId;
    // A break from this labeled block skips the return and goes to the error code after it, with
    // viewId set to the lookup that failed.
    missingId: {
      viewId = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, viewId);
      if (backIv == null) {
        break missingId;
      }

      // Example: if back_iv exists but notify_drink_sw does not, the binding is never built and
      // R.id.notify_drink_sw is named in the exception.
      viewId = R.id.notify_drink_sw;
      SwitchMaterial notifyDrinkSw = ViewBindings.findChildViewById(rootView, viewId);
      if (notifyDrinkSw == null) {
        break missingId;
      }

      // Both views are non-null here. The layout root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityDrinkNotifyBinding((LinearLayout) rootView, backIv, notifyDrinkSw);
    }
    // getResourceName converts viewId into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
