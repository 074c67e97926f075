/*
 * Binds the expected-chart layout, keeping its root LinearLayout and four text views: current
 * weight, goal weight, week goal, and a chart description. Inflate creates the tree and passes it
 * to bind. Bind looks up each text view by id and throws a NullPointerException naming the first
 * one missing, so an instance never holds a null view.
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

public final class ViewExpectChartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chartCurrentWeightTv;

  @NonNull
  public final TextView chartGoalWeightTv;

  @NonNull
  public final TextView chartWeekGoalTv;

  @NonNull
  public final TextView planExpectChartDes;

  /**
   * Private, so bind is the only caller and has checked all four views.
   */
  private ViewExpectChartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chartCurrentWeightTv, @NonNull TextView chartGoalWeightTv,
      @NonNull TextView chartWeekGoalTv, @NonNull TextView planExpectChartDes) {
    this.rootView = rootView;
    this.chartCurrentWeightTv = chartCurrentWeightTv;
    this.chartGoalWeightTv = chartGoalWeightTv;
    this.chartWeekGoalTv = chartWeekGoalTv;
    this.planExpectChartDes = planExpectChartDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not built for any container and the caller
   * attaches the view.
   */
  @NonNull
  public static ViewExpectChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpectChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing attach as false lets it shape the root's layout parameters.
    // The separate addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_expect_chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpectChartLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the failed child. The
    // first missing view in this order, from chart_current_weight_tv to plan_expect_chart_des, is
    // the one reported.
    missingId: {
      id = R.id.chart_current_weight_tv;
      TextView chartCurrentWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (chartCurrentWeightTv == null) {
        break missingId;
      }

      id = R.id.chart_goal_weight_tv;
      TextView chartGoalWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (chartGoalWeightTv == null) {
        break missingId;
      }

      id = R.id.chart_week_goal_tv;
      TextView chartWeekGoalTv = ViewBindings.findChildViewById(rootView, id);
      if (chartWeekGoalTv == null) {
        break missingId;
      }

      id = R.id.plan_expect_chart_des;
      TextView planExpectChartDes = ViewBindings.findChildViewById(rootView, id);
      if (planExpectChartDes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ViewExpectChartLayoutBinding((LinearLayout) rootView, chartCurrentWeightTv,
          chartGoalWeightTv, chartWeekGoalTv, planExpectChartDes);
    }
    // Reached only by a break. The id's resource name is what appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
