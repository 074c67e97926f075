/*
 * Wraps the item_plan_edit_layout tree and exposes its two TextViews and a RangeSeekBar as fields.
 * Both inflate overloads end in bind. bind resolves each child by id and builds the binding only
 * when all three are found; otherwise it throws, naming the first id that was missing.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.briviza.lightweight.R;

public final class ItemPlanEditLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemDateTv;

  @NonNull
  public final TextView itemFastingTv;

  @NonNull
  public final RangeSeekBar itemRangeBar;

  private ItemPlanEditLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView itemDateTv,
      @NonNull TextView itemFastingTv, @NonNull RangeSeekBar itemRangeBar) {
    this.rootView = rootView;
    this.itemDateTv = itemDateTv;
    this.itemFastingTv = itemFastingTv;
    this.itemRangeBar = itemRangeBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and without parent layout params, so the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of the parent, so bind gets the
    // right tree, and attaching happens below.
    View root = inflater.inflate(R.layout.item_plan_edit_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanEditLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The check order date, fasting, range bar decides which id is reported when more than one
      // child is missing.
      id = R.id.item_date_tv;
      TextView itemDateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDateTv == null) {
        break missingId;
      }

      id = R.id.item_fasting_tv;
      TextView itemFastingTv = ViewBindings.findChildViewById(rootView, id);
      if (itemFastingTv == null) {
        break missingId;
      }

      id = R.id.item_range_bar;
      RangeSeekBar itemRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (itemRangeBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemPlanEditLayoutBinding((FrameLayout) rootView, itemDateTv, itemFastingTv,
          itemRangeBar);
    }
    // Example: with item_fasting_tv absent, id still holds R.id.item_fasting_tv at the break, and
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
