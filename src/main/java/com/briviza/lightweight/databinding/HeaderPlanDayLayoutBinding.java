/*
 * Binds R.layout.header_plan_day_layout, a LinearLayout root with one TextView, planChooseTv.
 * FragmentPlanWeekBinding looks up the same plan_choose_tv id, so both bindings expose a field of
 * that name. Each refers only to the view inside its own tree.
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

public final class HeaderPlanDayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView planChooseTv;

  private HeaderPlanDayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView planChooseTv) {
    this.rootView = rootView;
    this.planChooseTv = planChooseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPlanDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPlanDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps getRoot pointing at this header's own
    // root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.header_plan_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPlanDayLayoutBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view id that is reported as missing.
    int id;
    missingId: {
      id = R.id.plan_choose_tv;
      TextView planChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (planChooseTv == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of any other type, even when
      // plan_choose_tv was found.
      return new HeaderPlanDayLayoutBinding((LinearLayout) rootView, planChooseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
