/*
 * Binds the flexible-set layout by keeping its root LinearLayout and two start-time text views.
 * Inflate creates the tree and passes it to bind. Bind finds both children by id or throws a
 * NullPointerException naming the missing one, so an instance always holds two non-null views.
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

public final class ViewCustomFlexibleSetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flexibleEatingStartTv;

  @NonNull
  public final TextView flexibleQuitStartTv;

  private ViewCustomFlexibleSetViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flexibleEatingStartTv, @NonNull TextView flexibleQuitStartTv) {
    this.rootView = rootView;
    this.flexibleEatingStartTv = flexibleEatingStartTv;
    this.flexibleQuitStartTv = flexibleQuitStartTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout parameters are not built for any container, and nothing is
   * attached.
   */
  @NonNull
  public static ViewCustomFlexibleSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomFlexibleSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching it lets the parent shape the root's layout parameters.
    // Adding it manually afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_flexible_set_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomFlexibleSetViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Both lookups share id, so after a break it names the child that was missing; the eating view
    // is checked before the quit view.
    missingId: {
      id = R.id.flexible_eating_start_tv;
      TextView flexibleEatingStartTv = ViewBindings.findChildViewById(rootView, id);
      if (flexibleEatingStartTv == null) {
        break missingId;
      }

      id = R.id.flexible_quit_start_tv;
      TextView flexibleQuitStartTv = ViewBindings.findChildViewById(rootView, id);
      if (flexibleQuitStartTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ViewCustomFlexibleSetViewBinding((LinearLayout) rootView, flexibleEatingStartTv,
          flexibleQuitStartTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
