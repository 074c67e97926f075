/*
 * Inflates the plan time-selection popup layout and exposes its cancel and confirm text views and
 * three WheelPicker views. Each inflate overload passes the inflated root to bind. bind finds the
 * five children by id in a fixed order and creates the binding through the private constructor
 * only when every one is present. A missing child ends binding with a NullPointerException that
 * names its resource id.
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

public final class PopPlanTimeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popCancelTv;

  @NonNull
  public final TextView popConfirmTv;

  @NonNull
  public final WheelPicker wheelDayPicker;

  @NonNull
  public final WheelPicker wheelHourPicker;

  @NonNull
  public final WheelPicker wheelMinutePicker;

  private PopPlanTimeSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popCancelTv, @NonNull TextView popConfirmTv,
      @NonNull WheelPicker wheelDayPicker, @NonNull WheelPicker wheelHourPicker,
      @NonNull WheelPicker wheelMinutePicker) {
    this.rootView = rootView;
    this.popCancelTv = popCancelTv;
    this.popConfirmTv = popConfirmTv;
    this.wheelDayPicker = wheelDayPicker;
    this.wheelHourPicker = wheelHourPicker;
    this.wheelMinutePicker = wheelMinutePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPlanTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent and the caller must
    // place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPlanTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false so the inflater returns the layout root, not the parent.
    // This keeps bind working on the popup's own tree in both cases.
    View root = inflater.inflate(R.layout.pop_plan_time_select_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPlanTimeSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // The text views are checked before the pickers, and the pickers in day, hour, minute order;
    // the first missing view in that sequence is the one reported.
    missingId: {
      id = R.id.pop_cancel_tv;
      TextView popCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (popCancelTv == null) {
        break missingId;
      }

      id = R.id.pop_confirm_tv;
      TextView popConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (popConfirmTv == null) {
        break missingId;
      }

      id = R.id.wheel_day_picker;
      WheelPicker wheelDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelDayPicker == null) {
        break missingId;
      }

      id = R.id.wheel_hour_picker;
      WheelPicker wheelHourPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelHourPicker == null) {
        break missingId;
      }

      id = R.id.wheel_minute_picker;
      // All three pickers share the WheelPicker type, so a layout that swaps their ids still
      // binds, with fields attached to the wrong wheels.
      WheelPicker wheelMinutePicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelMinutePicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here after all
      // children were found.
      return new PopPlanTimeSelectLayoutBinding((LinearLayout) rootView, popCancelTv, popConfirmTv,
          wheelDayPicker, wheelHourPicker, wheelMinutePicker);
    }
    // id keeps the value of the lookup that failed. For example, if wheel_hour_picker is absent,
    // the message names package:id/wheel_hour_picker and wheel_minute_picker is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
