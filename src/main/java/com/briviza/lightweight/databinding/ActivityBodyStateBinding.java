/*
 * Holds typed references to the views of the activity_body_state layout, whose root is a
 * LinearLayout. Both inflate overloads build the tree and pass its root to bind. bind looks up the
 * six required children by ID in a fixed order and stores each one in a final field. The first
 * missing child stops the lookup and is reported as a NullPointerException that names its ID.
 * After that, getRoot and the public fields reach the back button, the state texts, the left and
 * right arrows and the icon pager.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briviza.lightweight.R;

public final class ActivityBodyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView stateDesTv;

  @NonNull
  public final ViewPager2 stateIconPager;

  @NonNull
  public final ImageView stateLeftArrowIv;

  @NonNull
  public final TextView statePeriodTv;

  @NonNull
  public final ImageView stateRightArrowIv;

  private ActivityBodyStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView stateDesTv, @NonNull ViewPager2 stateIconPager,
      @NonNull ImageView stateLeftArrowIv, @NonNull TextView statePeriodTv,
      @NonNull ImageView stateRightArrowIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.stateDesTv = stateDesTv;
    this.stateIconPager = stateIconPager;
    this.stateLeftArrowIv = stateLeftArrowIv;
    this.statePeriodTv = statePeriodTv;
    this.stateRightArrowIv = stateRightArrowIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from any container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, and the
    // parent only supplies layout params. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_body_state, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyStateBinding bind(@NonNull View rootView) {
    // 'viewId' holds the last looked-up ID so a missing view can be reported by name.
    int viewId;
    // Each failed lookup leaves the labeled block with break and falls through to the error code
    // after it. The return inside is reached only when every lookup succeeded.
    missingId: {
      // Example: if back_iv is found but state_des_tv is not, the block exits while viewId holds
      // R.id.state_des_tv, so that name appears in the message.
      viewId = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, viewId);
      if (backIv == null) {
        break missingId;
      }

      viewId = R.id.state_des_tv;
      TextView stateDesTv = ViewBindings.findChildViewById(rootView, viewId);
      if (stateDesTv == null) {
        break missingId;
      }

      viewId = R.id.state_icon_pager;
      ViewPager2 stateIconPager = ViewBindings.findChildViewById(rootView, viewId);
      if (stateIconPager == null) {
        break missingId;
      }

      viewId = R.id.state_left_arrow_iv;
      ImageView stateLeftArrowIv = ViewBindings.findChildViewById(rootView, viewId);
      if (stateLeftArrowIv == null) {
        break missingId;
      }

      viewId = R.id.state_period_tv;
      TextView statePeriodTv = ViewBindings.findChildViewById(rootView, viewId);
      if (statePeriodTv == null) {
        break missingId;
      }

      viewId = R.id.state_right_arrow_iv;
      ImageView stateRightArrowIv = ViewBindings.findChildViewById(rootView, viewId);
      if (stateRightArrowIv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityBodyStateBinding((LinearLayout) rootView, backIv, stateDesTv,
          stateIconPager, stateLeftArrowIv, statePeriodTv, stateRightArrowIv);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
