/*
 * Turns the fragment_main_plan layout into typed view references: a LinearLayout root holding a
 * MagicIndicator, a ViewPager2 and a RoundedImageView. Inflation ends in bind, which resolves the
 * three ids and builds the binding only when all are found. Otherwise it throws with the first
 * missing view's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.briviza.lightweight.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator mainPlanIndicator;

  @NonNull
  public final ViewPager2 mainPlanPager;

  @NonNull
  public final RoundedImageView planUserHeaderIv;

  private FragmentMainPlanBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator mainPlanIndicator, @NonNull ViewPager2 mainPlanPager,
      @NonNull RoundedImageView planUserHeaderIv) {
    this.rootView = rootView;
    this.mainPlanIndicator = mainPlanIndicator;
    this.mainPlanPager = mainPlanPager;
    this.planUserHeaderIv = planUserHeaderIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent. Attaching
    // happens afterwards through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_main_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPlanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches only below rootView. If rootView is not a ViewGroup it returns
      // null, so id keeps R.id.main_plan_indicator and that name is reported.
      id = R.id.main_plan_indicator;
      MagicIndicator mainPlanIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mainPlanIndicator == null) {
        break missingId;
      }

      id = R.id.main_plan_pager;
      ViewPager2 mainPlanPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPlanPager == null) {
        break missingId;
      }

      id = R.id.plan_user_header_iv;
      RoundedImageView planUserHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (planUserHeaderIv == null) {
        break missingId;
      }

      return new FragmentMainPlanBinding((LinearLayout) rootView, mainPlanIndicator, mainPlanPager,
          planUserHeaderIv);
    }
    // Reached only by a break. Ids are checked in alphabetical order of name and the first miss
    // stops the block, so if main_plan_pager were missing, id would hold R.id.main_plan_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
