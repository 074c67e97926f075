/*
 * Binds the activity_mode_choose layout, whose root is a LinearLayout holding a back button, a
 * MagicIndicator and a ViewPager2. inflate creates the tree and passes its root to bind. bind
 * looks up the three children in a fixed order and builds the binding only if all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briviza.lightweight.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityModeChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MagicIndicator mainPlanIndicator;

  @NonNull
  public final ViewPager2 mainPlanPager;

  private ActivityModeChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull MagicIndicator mainPlanIndicator, @NonNull ViewPager2 mainPlanPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.mainPlanIndicator = mainPlanIndicator;
    this.mainPlanPager = mainPlanPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. It is added to parent below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mode_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModeChooseBinding bind(@NonNull View rootView) {
    // 'viewId' holds the last looked-up ID so a missing view can be reported by name.
    int viewId;
    // Any null lookup breaks out of this block to the error code after it; the return inside is
    // reached only when every view was found.
    missingId: {
      viewId = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, viewId);
      if (backIv == null) {
        break missingId;
      }

      viewId = R.id.main_plan_indicator;
      MagicIndicator mainPlanIndicator = ViewBindings.findChildViewById(rootView, viewId);
      if (mainPlanIndicator == null) {
        break missingId;
      }

      // Example: if back_iv and main_plan_indicator exist but main_plan_pager does not, the block
      // exits here and R.id.main_plan_pager is reported.
      viewId = R.id.main_plan_pager;
      ViewPager2 mainPlanPager = ViewBindings.findChildViewById(rootView, viewId);
      if (mainPlanPager == null) {
        break missingId;
      }

      // Every field is non-null at this point. The cast assumes the layout root is a LinearLayout.
      return new ActivityModeChooseBinding((LinearLayout) rootView, backIv, mainPlanIndicator,
          mainPlanPager);
    }
    // getResourceName gives the package:type/name form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
