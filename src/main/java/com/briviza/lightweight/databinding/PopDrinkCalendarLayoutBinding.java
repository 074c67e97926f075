/*
 * Inflates the drink calendar popup layout and exposes its ViewPager2, date text view and dismiss
 * view. A call to either inflate overload flows through bind into the private constructor. bind
 * fails fast with a NullPointerException naming the first required child that is missing, so a
 * returned binding never holds a null view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.briviza.lightweight.R;

public final class PopDrinkCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 popCalendarPager;

  @NonNull
  public final TextView popDateTv;

  @NonNull
  public final View popDismissView;

  private PopDrinkCalendarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 popCalendarPager, @NonNull TextView popDateTv,
      @NonNull View popDismissView) {
    this.rootView = rootView;
    this.popCalendarPager = popCalendarPager;
    this.popDateTv = popDateTv;
    this.popDismissView = popDismissView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDrinkCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no parent-derived layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDrinkCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attaching is kept out of the inflater so
    // the inflated root, not the parent, is what bind gets.
    View root = inflater.inflate(R.layout.pop_drink_calendar_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDrinkCalendarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pop_calendar_pager;
      ViewPager2 popCalendarPager = ViewBindings.findChildViewById(rootView, id);
      if (popCalendarPager == null) {
        break missingId;
      }

      id = R.id.pop_date_tv;
      TextView popDateTv = ViewBindings.findChildViewById(rootView, id);
      if (popDateTv == null) {
        break missingId;
      }

      id = R.id.pop_dismiss_view;
      // popDismissView is typed as a plain View, so any view type carrying this id satisfies the
      // lookup.
      View popDismissView = ViewBindings.findChildViewById(rootView, id);
      if (popDismissView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PopDrinkCalendarLayoutBinding((LinearLayout) rootView, popCalendarPager,
          popDateTv, popDismissView);
    }
    // id holds the last id tried, which is the missing one. For example, if pop_calendar_pager and
    // pop_date_tv exist but pop_dismiss_view does not, the message names
    // package:id/pop_dismiss_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
