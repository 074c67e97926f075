/*
 * Binds the ScrollView-rooted tree of R.layout.fragment_plan_week, exposing the planChooseTv
 * TextView and the three FrameLayouts weekFixed10in2Layout, weekFixed5plus2Layout and
 * weekFixed6plus1Layout. Callers either inflate, which creates the tree and hands it to bind, or
 * call bind on a tree they already hold. bind looks up the four ids in declaration order and
 * builds the binding only when all are present. Otherwise it throws, naming the first id not
 * found.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class FragmentPlanWeekBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView planChooseTv;

  @NonNull
  public final FrameLayout weekFixed10in2Layout;

  @NonNull
  public final FrameLayout weekFixed5plus2Layout;

  @NonNull
  public final FrameLayout weekFixed6plus1Layout;

  private FragmentPlanWeekBinding(@NonNull ScrollView rootView, @NonNull TextView planChooseTv,
      @NonNull FrameLayout weekFixed10in2Layout, @NonNull FrameLayout weekFixed5plus2Layout,
      @NonNull FrameLayout weekFixed6plus1Layout) {
    this.rootView = rootView;
    this.planChooseTv = planChooseTv;
    this.weekFixed10in2Layout = weekFixed10in2Layout;
    this.weekFixed5plus2Layout = weekFixed5plus2Layout;
    this.weekFixed6plus1Layout = weekFixed6plus1Layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent; the root then receives no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only on request, so the root returned by getRoot
    // is this layout and not the parent. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_plan_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanWeekBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view id that is reported as missing.
    int id;
    missingId: {
      // Lookup order decides which id is named when several are missing. If both plan_choose_tv
      // and week_fixed_6plus1_layout are absent, the error names plan_choose_tv and the later
      // lookups never run.
      id = R.id.plan_choose_tv;
      TextView planChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (planChooseTv == null) {
        break missingId;
      }

      id = R.id.week_fixed_10in2_layout;
      FrameLayout weekFixed10in2Layout = ViewBindings.findChildViewById(rootView, id);
      if (weekFixed10in2Layout == null) {
        break missingId;
      }

      id = R.id.week_fixed_5plus2_layout;
      FrameLayout weekFixed5plus2Layout = ViewBindings.findChildViewById(rootView, id);
      if (weekFixed5plus2Layout == null) {
        break missingId;
      }

      id = R.id.week_fixed_6plus1_layout;
      FrameLayout weekFixed6plus1Layout = ViewBindings.findChildViewById(rootView, id);
      if (weekFixed6plus1Layout == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a wrong root type throws ClassCastException only once
      // every child id has been found.
      return new FragmentPlanWeekBinding((ScrollView) rootView, planChooseTv,
          weekFixed10in2Layout, weekFixed5plus2Layout, weekFixed6plus1Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
