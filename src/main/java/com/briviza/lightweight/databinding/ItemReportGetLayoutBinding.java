/*
 * Wraps the item_report_get_layout tree, whose root is a LinearLayout, and exposes its title,
 * content and icon views. inflate hands the new tree to bind. bind resolves each child by id and
 * either returns a full binding or throws for the first missing id.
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

public final class ItemReportGetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContentTv;

  @NonNull
  public final ImageView itemIconIv;

  @NonNull
  public final TextView itemTitleTv;

  private ItemReportGetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemContentTv, @NonNull ImageView itemIconIv,
      @NonNull TextView itemTitleTv) {
    this.rootView = rootView;
    this.itemContentTv = itemContentTv;
    this.itemIconIv = itemIconIv;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportGetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportGetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout root as the return value for bind; any attaching is done
    // afterwards.
    View root = inflater.inflate(R.layout.item_report_get_layout, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportGetLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      // Children are checked content, icon, title, and that order picks which id the exception
      // names.
      id = R.id.item_content_tv;
      TextView itemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTv == null) {
        break missingId;
      }

      id = R.id.item_icon_iv;
      ImageView itemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIconIv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      // Unlike the FrameLayout-rooted bindings, this cast expects a LinearLayout root; any other
      // type throws ClassCastException.
      return new ItemReportGetLayoutBinding((LinearLayout) rootView, itemContentTv, itemIconIv,
          itemTitleTv);
    }
    // Example: with item_icon_iv absent, the content lookup passes, the break leaves id at
    // R.id.item_icon_iv, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
