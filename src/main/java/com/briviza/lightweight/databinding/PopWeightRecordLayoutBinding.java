/*
 * Gives typed access to the views of the pop_weight_record_layout resource, so callers need no id
 * lookups of their own. Both inflate overloads build the tree from that layout and hand its root
 * to bind. bind resolves 23 child ids in a fixed order and passes the results to the private
 * constructor, and the root must be a FrameLayout. All fields are final and non-null, so an
 * instance stays tied to the one tree it was built from. If any id is absent, bind throws instead
 * of returning a partly filled binding.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.briviza.lightweight.R;

public final class PopWeightRecordLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reachable only through getRoot, which narrows the
   * ViewBinding return type to FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView popCloseIv;

  @NonNull
  public final TextView popDateTv;

  @NonNull
  public final TextView popSaveTv;

  @NonNull
  public final TableLayout popTableLayout;

  @NonNull
  public final TextView tabAcTv;

  @NonNull
  public final TextView tabDotTv;

  /**
   * tabNum0Tv to tabNum9Tv map one to one onto tab_num0_tv to tab_num9_tv. The lookups in bind,
   * the constructor parameters and the assignments all list them in the same digit order, so
   * changing the set means editing all three places.
   */
  @NonNull
  public final TextView tabNum0Tv;

  @NonNull
  public final TextView tabNum1Tv;

  @NonNull
  public final TextView tabNum2Tv;

  @NonNull
  public final TextView tabNum3Tv;

  @NonNull
  public final TextView tabNum4Tv;

  @NonNull
  public final TextView tabNum5Tv;

  @NonNull
  public final TextView tabNum6Tv;

  @NonNull
  public final TextView tabNum7Tv;

  @NonNull
  public final TextView tabNum8Tv;

  @NonNull
  public final TextView tabNum9Tv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final LinearLayout updateTimeLayout;

  @NonNull
  public final TextView weightNumTv;

  /**
   * The three WheelPicker fields use a library widget type. If the layout declares another class
   * under wheel_day_picker, wheel_hour_picker or wheel_minute_picker, the typed assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final WheelPicker wheelDayPicker;

  @NonNull
  public final WheelPicker wheelHourPicker;

  @NonNull
  public final WheelPicker wheelMinutePicker;

  /**
   * Private, so instances come only from bind. It stores each argument as given with no null
   * checks, relying on bind having rejected missing views first.
   */
  private PopWeightRecordLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView popCloseIv,
      @NonNull TextView popDateTv, @NonNull TextView popSaveTv, @NonNull TableLayout popTableLayout,
      @NonNull TextView tabAcTv, @NonNull TextView tabDotTv, @NonNull TextView tabNum0Tv,
      @NonNull TextView tabNum1Tv, @NonNull TextView tabNum2Tv, @NonNull TextView tabNum3Tv,
      @NonNull TextView tabNum4Tv, @NonNull TextView tabNum5Tv, @NonNull TextView tabNum6Tv,
      @NonNull TextView tabNum7Tv, @NonNull TextView tabNum8Tv, @NonNull TextView tabNum9Tv,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull LinearLayout updateTimeLayout, @NonNull TextView weightNumTv,
      @NonNull WheelPicker wheelDayPicker, @NonNull WheelPicker wheelHourPicker,
      @NonNull WheelPicker wheelMinutePicker) {
    this.rootView = rootView;
    this.popCloseIv = popCloseIv;
    this.popDateTv = popDateTv;
    this.popSaveTv = popSaveTv;
    this.popTableLayout = popTableLayout;
    this.tabAcTv = tabAcTv;
    this.tabDotTv = tabDotTv;
    this.tabNum0Tv = tabNum0Tv;
    this.tabNum1Tv = tabNum1Tv;
    this.tabNum2Tv = tabNum2Tv;
    this.tabNum3Tv = tabNum3Tv;
    this.tabNum4Tv = tabNum4Tv;
    this.tabNum5Tv = tabNum5Tv;
    this.tabNum6Tv = tabNum6Tv;
    this.tabNum7Tv = tabNum7Tv;
    this.tabNum8Tv = tabNum8Tv;
    this.tabNum9Tv = tabNum9Tv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.updateTimeLayout = updateTimeLayout;
    this.weightNumTv = weightNumTv;
    this.wheelDayPicker = wheelDayPicker;
    this.wheelHourPicker = wheelHourPicker;
    this.wheelMinutePicker = wheelMinutePicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and placing getRoot() into one is left to the caller.
   */
  @NonNull
  public static PopWeightRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWeightRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes are resolved against it. attachToRoot
    // is always false, so inflate returns the layout's own root rather than parent, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.pop_weight_record_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before bind runs, so if bind throws, the view stays
    // attached.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout holding these ids, not only one made by inflate.
   * When several ids are absent, only the first one checked is reported: with tv_cancel and
   * tv_confirm both missing, the message names tv_cancel.
   */
  @NonNull
  public static PopWeightRecordLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it holds exactly the id that failed.
      // The checks follow the constructor's parameter order.
      id = R.id.pop_close_iv;
      ImageView popCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (popCloseIv == null) {
        break missingId;
      }

      id = R.id.pop_date_tv;
      TextView popDateTv = ViewBindings.findChildViewById(rootView, id);
      if (popDateTv == null) {
        break missingId;
      }

      id = R.id.pop_save_tv;
      TextView popSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (popSaveTv == null) {
        break missingId;
      }

      id = R.id.pop_table_layout;
      TableLayout popTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (popTableLayout == null) {
        break missingId;
      }

      id = R.id.tab_ac_tv;
      TextView tabAcTv = ViewBindings.findChildViewById(rootView, id);
      if (tabAcTv == null) {
        break missingId;
      }

      id = R.id.tab_dot_tv;
      TextView tabDotTv = ViewBindings.findChildViewById(rootView, id);
      if (tabDotTv == null) {
        break missingId;
      }

      id = R.id.tab_num0_tv;
      TextView tabNum0Tv = ViewBindings.findChildViewById(rootView, id);
      if (tabNum0Tv == null) {
        break missingId;
      }

      id = R.id.tab_num1_tv;
      TextView tabNum1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tabNum1Tv == null) {
        break missingId;
      }

      id = R.id.tab_num2_tv;
      TextView tabNum2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tabNum2Tv == null) {
        break missingId;
      }

      id = R.id.tab_num3_tv;
      TextView tabNum3Tv = ViewBindings.findChildViewById(rootView, id);
      if (tabNum3Tv == null) {
        break missingId;
      }

      id = R.id.tab_num4_tv;
      TextView tabNum4Tv = ViewBindings.findChildViewById(rootView, id);
      if (tabNum4Tv == null) {
        break missingId;
      }

      id = R.id.tab_num5_tv;
      TextView tabNum5Tv = ViewBindings.findChildViewById(rootView, id);
      if (tabNum5Tv == null) {
        break missingId;
      }

      id = R.id.tab_num6_tv;
      TextView tabNum6Tv = ViewBindings.findChildViewById(rootView, id);
      if (tabNum6Tv == null) {
        break missingId;
      }

      id = R.id.tab_num7_tv;
      TextView tabNum7Tv = ViewBindings.findChildViewById(rootView, id);
      if (tabNum7Tv == null) {
        break missingId;
      }

      id = R.id.tab_num8_tv;
      TextView tabNum8Tv = ViewBindings.findChildViewById(rootView, id);
      if (tabNum8Tv == null) {
        break missingId;
      }

      id = R.id.tab_num9_tv;
      TextView tabNum9Tv = ViewBindings.findChildViewById(rootView, id);
      if (tabNum9Tv == null) {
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

      id = R.id.update_time_layout;
      LinearLayout updateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeLayout == null) {
        break missingId;
      }

      id = R.id.weight_num_tv;
      TextView weightNumTv = ViewBindings.findChildViewById(rootView, id);
      if (weightNumTv == null) {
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
      WheelPicker wheelMinutePicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelMinutePicker == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The cast then requires the root to be a
      // FrameLayout; a different root type raises a ClassCastException here rather than the
      // missing-view error.
      return new PopWeightRecordLayoutBinding((FrameLayout) rootView, popCloseIv, popDateTv,
          popSaveTv, popTableLayout, tabAcTv, tabDotTv, tabNum0Tv, tabNum1Tv, tabNum2Tv, tabNum3Tv,
          tabNum4Tv, tabNum5Tv, tabNum6Tv, tabNum7Tv, tabNum8Tv, tabNum9Tv, tvCancel, tvConfirm,
          updateTimeLayout, weightNumTv, wheelDayPicker, wheelHourPicker, wheelMinutePicker);
    }
    // Turns the failed int id into its full resource name, in package:type/entry form, so the
    // message names the view. The local may share the label's name because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller can ever hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
