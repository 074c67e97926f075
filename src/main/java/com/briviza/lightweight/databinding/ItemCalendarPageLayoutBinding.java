/*
 * Binds R.layout.item_calendar_page_layout, a FrameLayout root containing one RecyclerView,
 * pageCalendarRv. It has the same shape as FragmentPlanDayBinding: bind checks a single required
 * child. Both inflate overloads and direct bind calls therefore either yield a complete binding or
 * throw.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class ItemCalendarPageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView pageCalendarRv;

  private ItemCalendarPageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView pageCalendarRv) {
    this.rootView = rootView;
    this.pageCalendarRv = pageCalendarRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the page's own root. The addView that follows
    // runs only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarPageLayoutBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view id that is reported as missing.
    int id;
    missingId: {
      id = R.id.page_calendar_rv;
      RecyclerView pageCalendarRv = ViewBindings.findChildViewById(rootView, id);
      if (pageCalendarRv == null) {
        break missingId;
      }

      return new ItemCalendarPageLayoutBinding((FrameLayout) rootView, pageCalendarRv);
    }
    // Only the page_calendar_rv lookup can break to here, so the resource name in the message is
    // always that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
