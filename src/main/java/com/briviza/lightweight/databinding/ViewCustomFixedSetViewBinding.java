/*
 * Holds typed references to the root LinearLayout of the fixed-set layout and to its six children:
 * two hour text views, each paired with a minus and a plus image. An instance can only come from
 * inflate or bind, since the constructor is private. Inflate builds the view tree and hands it to
 * bind. Bind looks up every child by id and throws a NullPointerException naming the first id it
 * cannot find; otherwise it passes all the views to the constructor. The references are final, so
 * each instance stays tied to the one tree it was bound to.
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

import com.briviza.lightweight.R;

public final class ViewCustomFixedSetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fixedEatingHoursTv;

  @NonNull
  public final ImageView fixedEatingMinusTimeIv;

  @NonNull
  public final ImageView fixedEatingPlusTimeIv;

  @NonNull
  public final TextView fixedQuitHoursTv;

  @NonNull
  public final ImageView fixedQuitMinusTimeIv;

  @NonNull
  public final ImageView fixedQuitPlusTimeIv;

  /**
   * Private, so every argument has already passed bind's null checks.
   */
  private ViewCustomFixedSetViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fixedEatingHoursTv, @NonNull ImageView fixedEatingMinusTimeIv,
      @NonNull ImageView fixedEatingPlusTimeIv, @NonNull TextView fixedQuitHoursTv,
      @NonNull ImageView fixedQuitMinusTimeIv, @NonNull ImageView fixedQuitPlusTimeIv) {
    this.rootView = rootView;
    this.fixedEatingHoursTv = fixedEatingHoursTv;
    this.fixedEatingMinusTimeIv = fixedEatingMinusTimeIv;
    this.fixedEatingPlusTimeIv = fixedEatingPlusTimeIv;
    this.fixedQuitHoursTv = fixedQuitHoursTv;
    this.fixedQuitMinusTimeIv = fixedQuitMinusTimeIv;
    this.fixedQuitPlusTimeIv = fixedQuitPlusTimeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout parameters from, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static ViewCustomFixedSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomFixedSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it still shapes the root's layout
    // parameters, and the add happens separately below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_custom_fixed_set_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomFixedSetViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A break out of this block leaves id holding the lookup that failed. If several children are
    // missing, the one reported is the first in this order, for example fixed_eating_hours_tv
    // before fixed_quit_plus_time_iv.
    missingId: {
      id = R.id.fixed_eating_hours_tv;
      TextView fixedEatingHoursTv = ViewBindings.findChildViewById(rootView, id);
      if (fixedEatingHoursTv == null) {
        break missingId;
      }

      id = R.id.fixed_eating_minus_time_iv;
      ImageView fixedEatingMinusTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (fixedEatingMinusTimeIv == null) {
        break missingId;
      }

      id = R.id.fixed_eating_plus_time_iv;
      ImageView fixedEatingPlusTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (fixedEatingPlusTimeIv == null) {
        break missingId;
      }

      id = R.id.fixed_quit_hours_tv;
      TextView fixedQuitHoursTv = ViewBindings.findChildViewById(rootView, id);
      if (fixedQuitHoursTv == null) {
        break missingId;
      }

      id = R.id.fixed_quit_minus_time_iv;
      ImageView fixedQuitMinusTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (fixedQuitMinusTimeIv == null) {
        break missingId;
      }

      id = R.id.fixed_quit_plus_time_iv;
      ImageView fixedQuitPlusTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (fixedQuitPlusTimeIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all six
      // children were found.
      return new ViewCustomFixedSetViewBinding((LinearLayout) rootView, fixedEatingHoursTv,
          fixedEatingMinusTimeIv, fixedEatingPlusTimeIv, fixedQuitHoursTv, fixedQuitMinusTimeIv,
          fixedQuitPlusTimeIv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
