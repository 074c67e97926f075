/*
 * Binds the regular-set layout: a root LinearLayout with ten children, namely six text views, a
 * minus and a plus image, and two WheelPicker views whose ids name an hour and a minute wheel.
 * Instances come only from inflate or bind. Inflate builds the tree and forwards it to bind. Bind
 * resolves each child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find; if all are found, it hands them to the private constructor. Every public field
 * is final and non-null, so code holding an instance can use any of the ten views without
 * checking.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.briviza.lightweight.R;

public final class ViewCustomRegularSetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView regularEatingBeginTv;

  @NonNull
  public final TextView regularEatingEndPlusLabel;

  @NonNull
  public final TextView regularEatingEndTv;

  @NonNull
  public final TextView regularEatingLastIntroTv;

  @NonNull
  public final TextView regularEatingLastTimeTv;

  @NonNull
  public final TextView regularHoursTv;

  @NonNull
  public final ImageView regularMinusTimeIv;

  @NonNull
  public final ImageView regularPlusTimeIv;

  @NonNull
  public final WheelPicker regularTimeHourWheel;

  @NonNull
  public final WheelPicker regularTimeMinuteWheel;

  /**
   * Private, so the only caller is bind, which has already checked each of the ten views for null.
   */
  private ViewCustomRegularSetViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView regularEatingBeginTv, @NonNull TextView regularEatingEndPlusLabel,
      @NonNull TextView regularEatingEndTv, @NonNull TextView regularEatingLastIntroTv,
      @NonNull TextView regularEatingLastTimeTv, @NonNull TextView regularHoursTv,
      @NonNull ImageView regularMinusTimeIv, @NonNull ImageView regularPlusTimeIv,
      @NonNull WheelPicker regularTimeHourWheel, @NonNull WheelPicker regularTimeMinuteWheel) {
    this.rootView = rootView;
    this.regularEatingBeginTv = regularEatingBeginTv;
    this.regularEatingEndPlusLabel = regularEatingEndPlusLabel;
    this.regularEatingEndTv = regularEatingEndTv;
    this.regularEatingLastIntroTv = regularEatingLastIntroTv;
    this.regularEatingLastTimeTv = regularEatingLastTimeTv;
    this.regularHoursTv = regularHoursTv;
    this.regularMinusTimeIv = regularMinusTimeIv;
    this.regularPlusTimeIv = regularPlusTimeIv;
    this.regularTimeHourWheel = regularTimeHourWheel;
    this.regularTimeMinuteWheel = regularTimeMinuteWheel;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ViewCustomRegularSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomRegularSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes the root's layout parameters. The
    // explicit addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_regular_set_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomRegularSetViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Each break leaves id set to the lookup that just failed, so the exception names exactly one
    // child. If, for example, both wheels were missing, regular_time_hour_wheel would be reported
    // because it is checked first.
    missingId: {
      id = R.id.regular_eating_begin_tv;
      TextView regularEatingBeginTv = ViewBindings.findChildViewById(rootView, id);
      if (regularEatingBeginTv == null) {
        break missingId;
      }

      id = R.id.regular_eating_end_plus_label;
      TextView regularEatingEndPlusLabel = ViewBindings.findChildViewById(rootView, id);
      if (regularEatingEndPlusLabel == null) {
        break missingId;
      }

      id = R.id.regular_eating_end_tv;
      TextView regularEatingEndTv = ViewBindings.findChildViewById(rootView, id);
      if (regularEatingEndTv == null) {
        break missingId;
      }

      id = R.id.regular_eating_last_intro_tv;
      TextView regularEatingLastIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (regularEatingLastIntroTv == null) {
        break missingId;
      }

      id = R.id.regular_eating_last_time_tv;
      TextView regularEatingLastTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (regularEatingLastTimeTv == null) {
        break missingId;
      }

      id = R.id.regular_hours_tv;
      TextView regularHoursTv = ViewBindings.findChildViewById(rootView, id);
      if (regularHoursTv == null) {
        break missingId;
      }

      id = R.id.regular_minus_time_iv;
      ImageView regularMinusTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (regularMinusTimeIv == null) {
        break missingId;
      }

      id = R.id.regular_plus_time_iv;
      ImageView regularPlusTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (regularPlusTimeIv == null) {
        break missingId;
      }

      // The lookup's result type follows the variable, so a view with this id that is not a
      // WheelPicker fails with ClassCastException instead of taking the null path.
      id = R.id.regular_time_hour_wheel;
      WheelPicker regularTimeHourWheel = ViewBindings.findChildViewById(rootView, id);
      if (regularTimeHourWheel == null) {
        break missingId;
      }

      id = R.id.regular_time_minute_wheel;
      WheelPicker regularTimeMinuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (regularTimeMinuteWheel == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ViewCustomRegularSetViewBinding((LinearLayout) rootView, regularEatingBeginTv,
          regularEatingEndPlusLabel, regularEatingEndTv, regularEatingLastIntroTv,
          regularEatingLastTimeTv, regularHoursTv, regularMinusTimeIv, regularPlusTimeIv,
          regularTimeHourWheel, regularTimeMinuteWheel);
    }
    // Only a break reaches here. getResourceName converts the failing numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
