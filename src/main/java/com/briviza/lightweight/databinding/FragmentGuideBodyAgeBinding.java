/*
 * Gives typed access to the layout fragment_guide_body_age, whose LinearLayout root must contain a
 * WheelPicker with ID guide_age_wheel. Both inflate overloads end in bind, which throws a
 * NullPointerException naming that ID when the picker is absent.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.briviza.lightweight.R;

public final class FragmentGuideBodyAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker guideAgeWheel;

  private FragmentGuideBodyAgeBinding(@NonNull LinearLayout rootView,
      @NonNull WheelPicker guideAgeWheel) {
    this.rootView = rootView;
    this.guideAgeWheel = guideAgeWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBodyAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBodyAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only supplies layout parameters; attachment, if
    // requested, follows on the next lines.
    View root = inflater.inflate(R.layout.fragment_guide_body_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBodyAgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, any break out of this block reports guide_age_wheel.
    missingId: {
      id = R.id.guide_age_wheel;
      WheelPicker guideAgeWheel = ViewBindings.findChildViewById(rootView, id);
      if (guideAgeWheel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentGuideBodyAgeBinding((LinearLayout) rootView, guideAgeWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
