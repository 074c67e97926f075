/*
 * Turns the fragment_guide_time_eating layout into typed view references: a LinearLayout root
 * holding two TextViews and two WheelPicker widgets. Both inflate overloads end in bind, which
 * finds each child by id and builds the binding only when all four exist. Otherwise it throws an
 * exception that names the first view it could not find.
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

public final class FragmentGuideTimeEatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final WheelPicker guideHourWheel;

  @NonNull
  public final WheelPicker guideMinuteWheel;

  @NonNull
  public final TextView titleTv;

  private FragmentGuideTimeEatingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull WheelPicker guideHourWheel,
      @NonNull WheelPicker guideMinuteWheel, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.guideHourWheel = guideHourWheel;
    this.guideMinuteWheel = guideMinuteWheel;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideTimeEatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideTimeEatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root instead of parent, so bind
    // receives the layout's own root while parent still supplies layout params. If attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guide_time_eating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideTimeEatingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, and the first absent one breaks out;
      // if content_tv exists but guide_hour_wheel does not, id still holds R.id.guide_hour_wheel
      // when the message is built.
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.guide_hour_wheel;
      WheelPicker guideHourWheel = ViewBindings.findChildViewById(rootView, id);
      if (guideHourWheel == null) {
        break missingId;
      }

      id = R.id.guide_minute_wheel;
      WheelPicker guideMinuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (guideMinuteWheel == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child was
      // found.
      return new FragmentGuideTimeEatingBinding((LinearLayout) rootView, contentTv, guideHourWheel,
          guideMinuteWheel, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
