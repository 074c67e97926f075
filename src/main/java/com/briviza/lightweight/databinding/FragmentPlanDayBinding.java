/*
 * Binds the FrameLayout-rooted view tree of R.layout.fragment_plan_day and exposes its single
 * RecyclerView, planDayRv. Inflation always goes through bind, which checks that planDayRv exists
 * before constructing the binding, so a binding never holds a null view.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class FragmentPlanDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView planDayRv;

  private FragmentPlanDayBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView planDayRv) {
    this.rootView = rootView;
    this.planDayRv = planDayRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation, so the returned binding's root is always the
    // inflated layout. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_plan_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanDayBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view id that is reported as missing.
    int id;
    missingId: {
      id = R.id.plan_day_rv;
      RecyclerView planDayRv = ViewBindings.findChildViewById(rootView, id);
      if (planDayRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout, even though
      // plan_day_rv was found.
      return new FragmentPlanDayBinding((FrameLayout) rootView, planDayRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
