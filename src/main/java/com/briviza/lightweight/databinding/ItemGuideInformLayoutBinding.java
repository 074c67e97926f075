/*
 * Binds R.layout.item_guide_inform_layout, whose root is a CardView, exposing two ImageViews, two
 * TextViews and an inner FrameLayout. Both inflate overloads funnel into bind. bind finds
 * item_choose_iv, item_content_tv, item_icon_iv, item_root_layout and item_title_tv in that order
 * and aborts at the first miss with a NullPointerException naming it. The constructor is private,
 * so every binding comes from bind with all five views present.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class ItemGuideInformLayoutBinding implements ViewBinding {
  /**
   * rootView is the CardView itself, while itemRootLayout is a separate FrameLayout found below
   * it. getRoot returns the CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemChooseIv;

  @NonNull
  public final TextView itemContentTv;

  @NonNull
  public final ImageView itemIconIv;

  @NonNull
  public final FrameLayout itemRootLayout;

  @NonNull
  public final TextView itemTitleTv;

  private ItemGuideInformLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView itemChooseIv, @NonNull TextView itemContentTv,
      @NonNull ImageView itemIconIv, @NonNull FrameLayout itemRootLayout,
      @NonNull TextView itemTitleTv) {
    this.rootView = rootView;
    this.itemChooseIv = itemChooseIv;
    this.itemContentTv = itemContentTv;
    this.itemIconIv = itemIconIv;
    this.itemRootLayout = itemRootLayout;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideInformLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideInformLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means getRoot is always this card. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_guide_inform_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideInformLayoutBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view id that is reported as missing.
    int id;
    missingId: {
      id = R.id.item_choose_iv;
      ImageView itemChooseIv = ViewBindings.findChildViewById(rootView, id);
      if (itemChooseIv == null) {
        break missingId;
      }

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

      // Despite its name, item_root_layout is looked up under rootView. It must therefore belong
      // to a FrameLayout inside the card, not to the CardView itself.
      id = R.id.item_root_layout;
      FrameLayout itemRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRootLayout == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      // The CardView cast comes last, so a wrong root type throws ClassCastException only after
      // all five ids resolve.
      return new ItemGuideInformLayoutBinding((CardView) rootView, itemChooseIv, itemContentTv,
          itemIconIv, itemRootLayout, itemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
