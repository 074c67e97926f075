/*
 * Wraps the item_plan_day_layout view tree and exposes six of its child views as typed fields, so
 * callers need no repeated lookups. Either inflate overload builds the tree and passes it to bind.
 * bind finds each child by id and calls the private constructor only once all six are present.
 * bind can also be called on a tree that was inflated elsewhere.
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
import com.briviza.lightweight.views.RatingBar;

public final class ItemPlanDayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemBgIv;

  @NonNull
  public final TextView itemContentTv;

  @NonNull
  public final ImageView itemLabelIv;

  @NonNull
  public final RatingBar itemRatingBar;

  @NonNull
  public final TextView itemThemeTv;

  @NonNull
  public final TextView itemTitleTv;

  private ItemPlanDayLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemBgIv,
      @NonNull TextView itemContentTv, @NonNull ImageView itemLabelIv,
      @NonNull RatingBar itemRatingBar, @NonNull TextView itemThemeTv,
      @NonNull TextView itemTitleTv) {
    this.rootView = rootView;
    this.itemBgIv = itemBgIv;
    this.itemContentTv = itemContentTv;
    this.itemLabelIv = itemLabelIv;
    this.itemRatingBar = itemRatingBar;
    this.itemThemeTv = itemThemeTv;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_plan_day_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanDayLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The lookups run in this order, so if several children are missing, the exception names the
      // first one: item_bg_iv before item_content_tv, and so on.
      id = R.id.item_bg_iv;
      ImageView itemBgIv = ViewBindings.findChildViewById(rootView, id);
      if (itemBgIv == null) {
        break missingId;
      }

      id = R.id.item_content_tv;
      TextView itemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTv == null) {
        break missingId;
      }

      id = R.id.item_label_iv;
      ImageView itemLabelIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelIv == null) {
        break missingId;
      }

      id = R.id.item_rating_bar;
      RatingBar itemRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (itemRatingBar == null) {
        break missingId;
      }

      id = R.id.item_theme_tv;
      TextView itemThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeTv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemPlanDayLayoutBinding((FrameLayout) rootView, itemBgIv, itemContentTv,
          itemLabelIv, itemRatingBar, itemThemeTv, itemTitleTv);
    }
    // Example: if item_rating_bar is absent, id is R.id.item_rating_bar, and getResourceName
    // returns its full package:type/entry name, which goes at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
