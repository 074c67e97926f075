/*
 * Wraps the item_report_comment_layout tree and exposes two TextViews and two ImageViews as
 * fields. inflate creates the tree and forwards it to bind. bind looks up the four children in a
 * fixed order and fails fast on the first one that is missing. The constructor is private, so
 * every instance comes from bind with all fields non-null.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class ItemReportCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemContentTv;

  @NonNull
  public final ImageView itemHeaderIv;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final ImageView itemPicIv;

  private ItemReportCommentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemContentTv, @NonNull ImageView itemHeaderIv,
      @NonNull TextView itemNameTv, @NonNull ImageView itemPicIv) {
    this.rootView = rootView;
    this.itemContentTv = itemContentTv;
    this.itemHeaderIv = itemHeaderIv;
    this.itemNameTv = itemNameTv;
    this.itemPicIv = itemPicIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no parent layout params, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, which is what bind
    // expects; adding to the parent is done next.
    View root = inflater.inflate(R.layout.item_report_comment_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportCommentLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      // Lookup order is content, header, name, pic, so that is the priority of the id reported
      // when several are missing.
      id = R.id.item_content_tv;
      TextView itemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTv == null) {
        break missingId;
      }

      id = R.id.item_header_iv;
      ImageView itemHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderIv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.item_pic_iv;
      ImageView itemPicIv = ViewBindings.findChildViewById(rootView, id);
      if (itemPicIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemReportCommentLayoutBinding((FrameLayout) rootView, itemContentTv, itemHeaderIv,
          itemNameTv, itemPicIv);
    }
    // Example: if only item_pic_iv is missing, the first three lookups pass, id ends as
    // R.id.item_pic_iv, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
