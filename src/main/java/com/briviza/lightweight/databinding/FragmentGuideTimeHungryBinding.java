/*
 * Turns the fragment_guide_time_hungry layout into typed view references: a LinearLayout root with
 * four TextViews under it. Inflation goes through bind, which resolves the four ids in turn and
 * builds the binding only when all are present. A missing one ends in a NullPointerException
 * carrying its resource name.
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

import com.briviza.lightweight.R;

public final class FragmentGuideTimeHungryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeHungryEveningTv;

  @NonNull
  public final TextView timeHungryMorningTv;

  @NonNull
  public final TextView timeHungryNoneTv;

  @NonNull
  public final TextView timeHungryNoonTv;

  private FragmentGuideTimeHungryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeHungryEveningTv, @NonNull TextView timeHungryMorningTv,
      @NonNull TextView timeHungryNoneTv, @NonNull TextView timeHungryNoonTv) {
    this.rootView = rootView;
    this.timeHungryEveningTv = timeHungryEveningTv;
    this.timeHungryMorningTv = timeHungryMorningTv;
    this.timeHungryNoneTv = timeHungryNoneTv;
    this.timeHungryNoonTv = timeHungryNoonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideTimeHungryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller, so the root's layout_ attributes
    // produce no layout params until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideTimeHungryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than parent.
    // When attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide_time_hungry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideTimeHungryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The four ids are checked in alphabetical order of name. If time_hungry_evening_tv and
      // time_hungry_morning_tv are found but time_hungry_none_tv is not, the break leaves id set
      // to R.id.time_hungry_none_tv and time_hungry_noon_tv is never looked up.
      id = R.id.time_hungry_evening_tv;
      TextView timeHungryEveningTv = ViewBindings.findChildViewById(rootView, id);
      if (timeHungryEveningTv == null) {
        break missingId;
      }

      id = R.id.time_hungry_morning_tv;
      TextView timeHungryMorningTv = ViewBindings.findChildViewById(rootView, id);
      if (timeHungryMorningTv == null) {
        break missingId;
      }

      id = R.id.time_hungry_none_tv;
      TextView timeHungryNoneTv = ViewBindings.findChildViewById(rootView, id);
      if (timeHungryNoneTv == null) {
        break missingId;
      }

      id = R.id.time_hungry_noon_tv;
      TextView timeHungryNoonTv = ViewBindings.findChildViewById(rootView, id);
      if (timeHungryNoonTv == null) {
        break missingId;
      }

      return new FragmentGuideTimeHungryBinding((LinearLayout) rootView, timeHungryEveningTv,
          timeHungryMorningTv, timeHungryNoneTv, timeHungryNoonTv);
    }
    // Runs only after a break, so id names the first view not found; getResourceName turns the
    // integer into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
