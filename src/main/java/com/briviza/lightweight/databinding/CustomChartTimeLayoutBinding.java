/*
 * Wraps the inflated custom_chart_time_layout tree, a FrameLayout root holding one RecyclerView,
 * so callers get the list as a typed field instead of calling findViewById. Both inflate overloads
 * end in bind, which finds the child by id and either builds the holder or throws with the name of
 * the missing id.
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

public final class CustomChartTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView chartTimeRv;

  private CustomChartTimeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView chartTimeRv) {
    this.rootView = rootView;
    this.chartTimeRv = chartTimeRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomChartTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params. When attachToParent is
   * true the root is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static CustomChartTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_chart_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomChartTimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_time_rv;
      RecyclerView chartTimeRv = ViewBindings.findChildViewById(rootView, id);
      if (chartTimeRv == null) {
        break missingId;
      }

      return new CustomChartTimeLayoutBinding((FrameLayout) rootView, chartTimeRv);
    }
    // id still holds the id whose lookup failed, so getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
