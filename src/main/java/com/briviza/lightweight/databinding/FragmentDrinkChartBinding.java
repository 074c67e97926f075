/*
 * Binds fragment_drink_chart, whose LinearLayout root contains a ChartView from the Vico chart
 * library, to a holder whose chartView field gives callers the chart directly. inflate always goes
 * through bind, so a layout missing chart_view fails at inflation time rather than when the chart
 * is first used.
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

import com.patrykandpatrick.vico.views.chart.ChartView;
import com.briviza.lightweight.R;

public final class FragmentDrinkChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChartView chartView;

  private FragmentDrinkChartBinding(@NonNull LinearLayout rootView,
      @NonNull ChartView chartView) {
    this.rootView = rootView;
    this.chartView = chartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static FragmentDrinkChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrinkChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drink_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrinkChartBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump to the shared error path below, while id still
    // records which resource was missing.
    int id;
    missingId: {
      id = R.id.chart_view;
      ChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      return new FragmentDrinkChartBinding((LinearLayout) rootView, chartView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
