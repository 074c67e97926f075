/*
 * Inflates the volume-change popup layout and keeps typed references to its title, cancel and
 * confirm text views and its WheelPicker. Both inflate overloads end in bind. bind looks up each
 * required child by id and calls the private constructor only after all four are found, so every
 * instance has every field set. If the layout lacks one of these views, bind throws instead of
 * returning a partial binding.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.briviza.lightweight.R;

public final class PopChangeVolumeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelPicker volumeScaleWheel;

  private PopChangeVolumeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull WheelPicker volumeScaleWheel) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.volumeScaleWheel = volumeScaleWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChangeVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and gets no parent layout params, so the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChangeVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach fixed to false, so the inflater can build layout params
    // from the parent without attaching the view. Attaching happens below, which means bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.pop_change_volume_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChangeVolumeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.volume_scale_wheel;
      WheelPicker volumeScaleWheel = ViewBindings.findChildViewById(rootView, id);
      if (volumeScaleWheel == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type fails here with
      // ClassCastException.
      return new PopChangeVolumeLayoutBinding((LinearLayout) rootView, titleTv, tvCancel,
          tvConfirm, volumeScaleWheel);
    }
    // This line is reached only by a break, so id still holds the first id in lookup order that
    // was not found. For example, if tv_confirm is absent, title_tv and tv_cancel were found, and
    // the message ends with a name of the form package:id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
