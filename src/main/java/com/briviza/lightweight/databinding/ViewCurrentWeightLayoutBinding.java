/*
 * Gives typed access to the four child views of the view_current_weight_layout resource: three
 * TextViews and one RangeSeekBar under a LinearLayout root. inflate builds the tree, bind resolves
 * each id in turn, and the private constructor stores the views. A missing id makes bind throw
 * instead of returning.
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

import com.jaygoo.widget.RangeSeekBar;
import com.briviza.lightweight.R;

public final class ViewCurrentWeightLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataWeightCurrentValueTv;

  @NonNull
  public final TextView dataWeightGoalValueTv;

  @NonNull
  public final TextView dataWeightOriginValueTv;

  /**
   * RangeSeekBar is a library widget type. The layout must declare weight_seekbar with that class,
   * or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RangeSeekBar weightSeekbar;

  private ViewCurrentWeightLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataWeightCurrentValueTv, @NonNull TextView dataWeightGoalValueTv,
      @NonNull TextView dataWeightOriginValueTv, @NonNull RangeSeekBar weightSeekbar) {
    this.rootView = rootView;
    this.dataWeightCurrentValueTv = dataWeightCurrentValueTv;
    this.dataWeightGoalValueTv = dataWeightGoalValueTv;
    this.dataWeightOriginValueTv = dataWeightOriginValueTv;
    this.weightSeekbar = weightSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCurrentWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCurrentWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root, not parent, is returned. Attaching follows only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_current_weight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCurrentWeightLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The three value TextViews are checked before the seek bar. If weight_seekbar and
      // data_weight_goal_value_tv are both absent, the error names the goal view.
      id = R.id.data_weight_current_value_tv;
      TextView dataWeightCurrentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (dataWeightCurrentValueTv == null) {
        break missingId;
      }

      id = R.id.data_weight_goal_value_tv;
      TextView dataWeightGoalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (dataWeightGoalValueTv == null) {
        break missingId;
      }

      id = R.id.data_weight_origin_value_tv;
      TextView dataWeightOriginValueTv = ViewBindings.findChildViewById(rootView, id);
      if (dataWeightOriginValueTv == null) {
        break missingId;
      }

      id = R.id.weight_seekbar;
      RangeSeekBar weightSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (weightSeekbar == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the cast needs a LinearLayout root.
      return new ViewCurrentWeightLayoutBinding((LinearLayout) rootView, dataWeightCurrentValueTv,
          dataWeightGoalValueTv, dataWeightOriginValueTv, weightSeekbar);
    }
    // Converts the failed id to its full resource name so the message can be matched to the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
