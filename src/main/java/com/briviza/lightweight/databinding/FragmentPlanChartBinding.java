/*
 * Turns the fragment_plan_chart layout into typed view references: a LinearLayout root holding two
 * TextViews and a ChartTimeView from the app's views package. The bind method resolves the three
 * ids alphabetically by name and hands them to the private constructor. If an id does not resolve,
 * it throws a NullPointerException naming the first such id.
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
import com.briviza.lightweight.views.ChartTimeView;

public final class FragmentPlanChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chartEatingPeriodTv;

  @NonNull
  public final TextView chartQuitPeriodTv;

  @NonNull
  public final ChartTimeView chartView;

  private FragmentPlanChartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chartEatingPeriodTv, @NonNull TextView chartQuitPeriodTv,
      @NonNull ChartTimeView chartView) {
    this.rootView = rootView;
    this.chartEatingPeriodTv = chartEatingPeriodTv;
    this.chartQuitPeriodTv = chartQuitPeriodTv;
    this.chartView = chartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the inflated root, not
    // parent, so bind gets the right view. A requested attach is done afterwards and fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_plan_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanChartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // If chart_eating_period_tv resolves but chart_quit_period_tv does not, the break leaves id
      // at R.id.chart_quit_period_tv and chart_view is never searched for.
      id = R.id.chart_eating_period_tv;
      TextView chartEatingPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (chartEatingPeriodTv == null) {
        break missingId;
      }

      id = R.id.chart_quit_period_tv;
      TextView chartQuitPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (chartQuitPeriodTv == null) {
        break missingId;
      }

      id = R.id.chart_view;
      ChartTimeView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after all three
      // children resolved.
      return new FragmentPlanChartBinding((LinearLayout) rootView, chartEatingPeriodTv,
          chartQuitPeriodTv, chartView);
    }
    // id here is always the first unresolved view, shown by its package:type/entry resource name
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
