/*
 * Wraps the view tree inflated from R.layout.fragment_plan_custom, whose root is a ScrollView, and
 * holds direct references to its three FrameLayout children. Both inflate overloads end in bind.
 * bind finds the children by id in a fixed order and stops at the first one that is absent. It
 * calls the private constructor only when all three are present, and every field is final, so a
 * binding always reflects the tree it was built from.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class FragmentPlanCustomBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout planCustomFixedLayout;

  @NonNull
  public final FrameLayout planCustomFlexibleLayout;

  @NonNull
  public final FrameLayout planCustomRegularLayout;

  private FragmentPlanCustomBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout planCustomFixedLayout, @NonNull FrameLayout planCustomFlexibleLayout,
      @NonNull FrameLayout planCustomRegularLayout) {
    this.rootView = rootView;
    this.planCustomFixedLayout = planCustomFixedLayout;
    this.planCustomFlexibleLayout = planCustomFlexibleLayout;
    this.planCustomRegularLayout = planCustomRegularLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and a false
    // attachToParent keeps that null parent from being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added by hand, so the returned root is the inflated
    // layout rather than the parent. The parent is still passed so the root gets layout params
    // from it. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_plan_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanCustomBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view id that is reported as missing.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below; reaching the
    // return means all three children were found.
    missingId: {
      id = R.id.plan_custom_fixed_layout;
      FrameLayout planCustomFixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (planCustomFixedLayout == null) {
        break missingId;
      }

      id = R.id.plan_custom_flexible_layout;
      FrameLayout planCustomFlexibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (planCustomFlexibleLayout == null) {
        break missingId;
      }

      id = R.id.plan_custom_regular_layout;
      FrameLayout planCustomRegularLayout = ViewBindings.findChildViewById(rootView, id);
      if (planCustomRegularLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, even after all three
      // child lookups succeeded.
      return new FragmentPlanCustomBinding((ScrollView) rootView, planCustomFixedLayout,
          planCustomFlexibleLayout, planCustomRegularLayout);
    }
    // Turns the numeric id into its resource name, so a missing plan_custom_regular_layout is
    // reported by that name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
