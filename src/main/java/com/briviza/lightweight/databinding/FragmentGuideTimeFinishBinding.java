/*
 * Turns the fragment_guide_time_finish layout into typed view references: a LinearLayout root with
 * seven TextViews, three ImageViews and one SeekBar beneath it. The inflate overloads inflate the
 * layout and hand its root to bind. bind looks the children up by id one after another and either
 * passes all eleven to the private constructor or throws, naming the first id it could not find.
 * Every public field is final and assigned once, so an instance keeps the views found at bind
 * time.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class FragmentGuideTimeFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeChartCurrentLabel;

  @NonNull
  public final TextView timeChartDateTv;

  @NonNull
  public final ImageView timeChartEndDot;

  @NonNull
  public final TextView timeChartFinishLabel;

  @NonNull
  public final ImageView timeChartStartDot;

  @NonNull
  public final TextView timeCurrentWeightTv;

  @NonNull
  public final ImageView timeFinishLineIv;

  @NonNull
  public final SeekBar timeFinishSeekBar;

  @NonNull
  public final TextView timeFinishWeekTv;

  @NonNull
  public final TextView timeGoalWeightTv;

  @NonNull
  public final TextView timeWeekPerTv;

  /**
   * Parameters are positional, so their order must match the call at the end of bind; swapping two
   * views of the same type would still compile but store each under the other's field.
   */
  private FragmentGuideTimeFinishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeChartCurrentLabel, @NonNull TextView timeChartDateTv,
      @NonNull ImageView timeChartEndDot, @NonNull TextView timeChartFinishLabel,
      @NonNull ImageView timeChartStartDot, @NonNull TextView timeCurrentWeightTv,
      @NonNull ImageView timeFinishLineIv, @NonNull SeekBar timeFinishSeekBar,
      @NonNull TextView timeFinishWeekTv, @NonNull TextView timeGoalWeightTv,
      @NonNull TextView timeWeekPerTv) {
    this.rootView = rootView;
    this.timeChartCurrentLabel = timeChartCurrentLabel;
    this.timeChartDateTv = timeChartDateTv;
    this.timeChartEndDot = timeChartEndDot;
    this.timeChartFinishLabel = timeChartFinishLabel;
    this.timeChartStartDot = timeChartStartDot;
    this.timeCurrentWeightTv = timeCurrentWeightTv;
    this.timeFinishLineIv = timeFinishLineIv;
    this.timeFinishSeekBar = timeFinishSeekBar;
    this.timeFinishWeekTv = timeFinishWeekTv;
    this.timeGoalWeightTv = timeGoalWeightTv;
    this.timeWeekPerTv = timeWeekPerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind cast to LinearLayout, typed more narrowly than the View the
    // ViewBinding interface declares; through inflate it is the inflated layout's root element.
    return rootView;
  }

  @NonNull
  public static FragmentGuideTimeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not turned into params and the caller must add the view somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideTimeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, which is what
    // bind needs; attaching, if asked for, happens separately afterwards, and then parent must not
    // be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guide_time_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideTimeFinishBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name and stop at the first miss; if
      // time_chart_current_label is found but time_chart_date_tv is not, id keeps
      // R.id.time_chart_date_tv and that name appears in the exception.
      id = R.id.time_chart_current_label;
      TextView timeChartCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeChartCurrentLabel == null) {
        break missingId;
      }

      id = R.id.time_chart_date_tv;
      TextView timeChartDateTv = ViewBindings.findChildViewById(rootView, id);
      if (timeChartDateTv == null) {
        break missingId;
      }

      id = R.id.time_chart_end_dot;
      ImageView timeChartEndDot = ViewBindings.findChildViewById(rootView, id);
      if (timeChartEndDot == null) {
        break missingId;
      }

      id = R.id.time_chart_finish_label;
      TextView timeChartFinishLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeChartFinishLabel == null) {
        break missingId;
      }

      id = R.id.time_chart_start_dot;
      ImageView timeChartStartDot = ViewBindings.findChildViewById(rootView, id);
      if (timeChartStartDot == null) {
        break missingId;
      }

      id = R.id.time_current_weight_tv;
      TextView timeCurrentWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrentWeightTv == null) {
        break missingId;
      }

      id = R.id.time_finish_line_iv;
      ImageView timeFinishLineIv = ViewBindings.findChildViewById(rootView, id);
      if (timeFinishLineIv == null) {
        break missingId;
      }

      id = R.id.time_finish_seek_bar;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a SeekBar fails with ClassCastException here rather than yielding null.
      SeekBar timeFinishSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (timeFinishSeekBar == null) {
        break missingId;
      }

      id = R.id.time_finish_week_tv;
      TextView timeFinishWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (timeFinishWeekTv == null) {
        break missingId;
      }

      id = R.id.time_goal_weight_tv;
      TextView timeGoalWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (timeGoalWeightTv == null) {
        break missingId;
      }

      id = R.id.time_week_per_tv;
      TextView timeWeekPerTv = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekPerTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after all
      // eleven children were found.
      return new FragmentGuideTimeFinishBinding((LinearLayout) rootView, timeChartCurrentLabel,
          timeChartDateTv, timeChartEndDot, timeChartFinishLabel, timeChartStartDot,
          timeCurrentWeightTv, timeFinishLineIv, timeFinishSeekBar, timeFinishWeekTv,
          timeGoalWeightTv, timeWeekPerTv);
    }
    // Reached only through a break, so id is the missing view's id; getResourceName gives it in
    // package:type/entry form, so the message ends with something like :id/time_chart_date_tv
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
