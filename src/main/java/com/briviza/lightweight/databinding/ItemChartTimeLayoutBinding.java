/*
 * Binds R.layout.item_chart_time_layout, a LinearLayout root with a TextView, two plain Views and
 * an ImageView. bind resolves item_date_tv, item_eating_bottom_view, item_eating_top_view and
 * item_mark_iv in that order. It stops at the first absent id and throws with that id's resource
 * name. Only a fully resolved tree reaches the constructor, which stores the views in final
 * fields.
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

public final class ItemChartTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDateTv;

  /**
   * Typed as plain View, so any widget class works at item_eating_bottom_view; bind checks only
   * that the view is present, never its type.
   */
  @NonNull
  public final View itemEatingBottomView;

  @NonNull
  public final View itemEatingTopView;

  @NonNull
  public final ImageView itemMarkIv;

  private ItemChartTimeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDateTv,
      @NonNull View itemEatingBottomView, @NonNull View itemEatingTopView,
      @NonNull ImageView itemMarkIv) {
    this.rootView = rootView;
    this.itemDateTv = itemDateTv;
    this.itemEatingBottomView = itemEatingBottomView;
    this.itemEatingTopView = itemEatingTopView;
    this.itemMarkIv = itemMarkIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment is left to the explicit addView, so
    // the binding's root is this row and not the parent.
    View root = inflater.inflate(R.layout.item_chart_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartTimeLayoutBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view id that is reported as missing.
    int id;
    missingId: {
      id = R.id.item_date_tv;
      TextView itemDateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDateTv == null) {
        break missingId;
      }

      id = R.id.item_eating_bottom_view;
      View itemEatingBottomView = ViewBindings.findChildViewById(rootView, id);
      if (itemEatingBottomView == null) {
        break missingId;
      }

      // A missing item_eating_top_view skips the item_mark_iv lookup entirely, so a layout lacking
      // both reports only item_eating_top_view.
      id = R.id.item_eating_top_view;
      View itemEatingTopView = ViewBindings.findChildViewById(rootView, id);
      if (itemEatingTopView == null) {
        break missingId;
      }

      id = R.id.item_mark_iv;
      ImageView itemMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkIv == null) {
        break missingId;
      }

      return new ItemChartTimeLayoutBinding((LinearLayout) rootView, itemDateTv,
          itemEatingBottomView, itemEatingTopView, itemMarkIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
