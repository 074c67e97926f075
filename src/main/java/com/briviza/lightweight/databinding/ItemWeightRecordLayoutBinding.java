/*
 * Wraps the item_weight_record_layout tree and exposes its change, date and weight TextViews.
 * inflate produces the tree and bind resolves the three children by id. A binding is built only
 * when all three exist; otherwise bind throws, naming the first missing id.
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

import com.briviza.lightweight.R;

public final class ItemWeightRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemChangeTv;

  @NonNull
  public final TextView itemDateTv;

  @NonNull
  public final TextView itemWeightTv;

  private ItemWeightRecordLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemChangeTv, @NonNull TextView itemDateTv,
      @NonNull TextView itemWeightTv) {
    this.rootView = rootView;
    this.itemChangeTv = itemChangeTv;
    this.itemDateTv = itemDateTv;
    this.itemWeightTv = itemWeightTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent: no parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself for bind, and attaching is handled after.
    View root = inflater.inflate(R.layout.item_weight_record_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightRecordLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The check order is change, date, weight, so the earliest missing one in that order is the
      // one reported.
      id = R.id.item_change_tv;
      TextView itemChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeTv == null) {
        break missingId;
      }

      id = R.id.item_date_tv;
      TextView itemDateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDateTv == null) {
        break missingId;
      }

      id = R.id.item_weight_tv;
      TextView itemWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWeightTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemWeightRecordLayoutBinding((FrameLayout) rootView, itemChangeTv, itemDateTv,
          itemWeightTv);
    }
    // Example: if item_date_tv and item_weight_tv are both missing, the break happens at the date
    // lookup, so only item_date_tv's resource name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
