/*
 * Wraps the views of the activity_report layout so callers reach each one through a typed final
 * field instead of repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. Bind finds every required child by id and hands them all to the private constructor at
 * once. A binding therefore exists only when every view is present, and the first absent id ends
 * bind with a NullPointerException that names it. The fields are set once and never reassigned, so
 * an instance stays tied to the one tree it was built from.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dinus.com.loadingdrawable.LoadingView;

import com.briviza.lightweight.R;
import com.briviza.lightweight.views.CustomBmiView;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to it; a layout whose top element is another
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingProgressTv;

  @NonNull
  public final LinearLayout loadingTipFirstLayout;

  @NonNull
  public final LinearLayout loadingTipFourthLayout;

  @NonNull
  public final LinearLayout loadingTipSecondLayout;

  @NonNull
  public final LinearLayout loadingTipThirdLayout;

  @NonNull
  public final LoadingView loadingView;

  /**
   * The lookup in bind is generic, so the view found at report_bmi_view must be a CustomBmiView or
   * a subclass, or the assignment throws ClassCastException instead of yielding null.
   */
  @NonNull
  public final CustomBmiView reportBmiView;

  @NonNull
  public final RecyclerView reportCommentRv;

  @NonNull
  public final TextView reportDateEndTv;

  @NonNull
  public final TextView reportDateStartTv;

  @NonNull
  public final TextView reportDateWeekTv;

  @NonNull
  public final TextView reportDesTv;

  @NonNull
  public final TextView reportGoalWeightTv;

  @NonNull
  public final TextView reportOriginWeightTv;

  @NonNull
  public final TextView reportStartTv;

  @NonNull
  public final RecyclerView reportWillGetRv;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityReportBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loadingLayout,
      @NonNull TextView loadingProgressTv, @NonNull LinearLayout loadingTipFirstLayout,
      @NonNull LinearLayout loadingTipFourthLayout, @NonNull LinearLayout loadingTipSecondLayout,
      @NonNull LinearLayout loadingTipThirdLayout, @NonNull LoadingView loadingView,
      @NonNull CustomBmiView reportBmiView, @NonNull RecyclerView reportCommentRv,
      @NonNull TextView reportDateEndTv, @NonNull TextView reportDateStartTv,
      @NonNull TextView reportDateWeekTv, @NonNull TextView reportDesTv,
      @NonNull TextView reportGoalWeightTv, @NonNull TextView reportOriginWeightTv,
      @NonNull TextView reportStartTv, @NonNull RecyclerView reportWillGetRv) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.loadingProgressTv = loadingProgressTv;
    this.loadingTipFirstLayout = loadingTipFirstLayout;
    this.loadingTipFourthLayout = loadingTipFourthLayout;
    this.loadingTipSecondLayout = loadingTipSecondLayout;
    this.loadingTipThirdLayout = loadingTipThirdLayout;
    this.loadingView = loadingView;
    this.reportBmiView = reportBmiView;
    this.reportCommentRv = reportCommentRv;
    this.reportDateEndTv = reportDateEndTv;
    this.reportDateStartTv = reportDateStartTv;
    this.reportDateWeekTv = reportDateWeekTv;
    this.reportDesTv = reportDesTv;
    this.reportGoalWeightTv = reportGoalWeightTv;
    this.reportOriginWeightTv = reportOriginWeightTv;
    this.reportStartTv = reportStartTv;
    this.reportWillGetRv = reportWillGetRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent goes to the inflater only so it can build layout params for the root, and attach is
   * always false. Attaching is done by hand afterwards, so bind receives the inflated root itself
   * and not the parent that an attaching inflate would return. Passing attachToParent as true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed alphabetical order by id and stops at the first one
   * that is absent. The labeled block sends every failed check to one shared error path.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // Each check sets id before searching, so after a break id still names the view that failed;
    // views found earlier are dropped.
    missingId: {
      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_progress_tv;
      TextView loadingProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressTv == null) {
        break missingId;
      }

      id = R.id.loading_tip_first_layout;
      LinearLayout loadingTipFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingTipFirstLayout == null) {
        break missingId;
      }

      id = R.id.loading_tip_fourth_layout;
      LinearLayout loadingTipFourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingTipFourthLayout == null) {
        break missingId;
      }

      id = R.id.loading_tip_second_layout;
      LinearLayout loadingTipSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingTipSecondLayout == null) {
        break missingId;
      }

      id = R.id.loading_tip_third_layout;
      LinearLayout loadingTipThirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingTipThirdLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.report_bmi_view;
      CustomBmiView reportBmiView = ViewBindings.findChildViewById(rootView, id);
      if (reportBmiView == null) {
        break missingId;
      }

      id = R.id.report_comment_rv;
      RecyclerView reportCommentRv = ViewBindings.findChildViewById(rootView, id);
      if (reportCommentRv == null) {
        break missingId;
      }

      id = R.id.report_date_end_tv;
      TextView reportDateEndTv = ViewBindings.findChildViewById(rootView, id);
      if (reportDateEndTv == null) {
        break missingId;
      }

      id = R.id.report_date_start_tv;
      TextView reportDateStartTv = ViewBindings.findChildViewById(rootView, id);
      if (reportDateStartTv == null) {
        break missingId;
      }

      id = R.id.report_date_week_tv;
      TextView reportDateWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (reportDateWeekTv == null) {
        break missingId;
      }

      id = R.id.report_des_tv;
      TextView reportDesTv = ViewBindings.findChildViewById(rootView, id);
      if (reportDesTv == null) {
        break missingId;
      }

      id = R.id.report_goal_weight_tv;
      TextView reportGoalWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (reportGoalWeightTv == null) {
        break missingId;
      }

      id = R.id.report_origin_weight_tv;
      TextView reportOriginWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (reportOriginWeightTv == null) {
        break missingId;
      }

      id = R.id.report_start_tv;
      TextView reportStartTv = ViewBindings.findChildViewById(rootView, id);
      if (reportStartTv == null) {
        break missingId;
      }

      id = R.id.report_will_get_rv;
      RecyclerView reportWillGetRv = ViewBindings.findChildViewById(rootView, id);
      if (reportWillGetRv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the locals are passed in the same order
      // as the constructor parameters.
      return new ActivityReportBinding((FrameLayout) rootView, loadingLayout, loadingProgressTv,
          loadingTipFirstLayout, loadingTipFourthLayout, loadingTipSecondLayout,
          loadingTipThirdLayout, loadingView, reportBmiView, reportCommentRv, reportDateEndTv,
          reportDateStartTv, reportDateWeekTv, reportDesTv, reportGoalWeightTv, reportOriginWeightTv,
          reportStartTv, reportWillGetRv);
    }
    // For example, if report_date_week_tv is absent, the checks before it pass and id holds
    // R.id.report_date_week_tv. The message then ends with a name of the form
    // package:id/report_date_week_tv. Later ids are never checked, so only the first gap is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
