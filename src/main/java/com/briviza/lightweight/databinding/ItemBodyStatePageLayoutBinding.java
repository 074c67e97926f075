/*
 * Binds R.layout.item_body_state_page_layout, a LinearLayout root holding two ImageViews, a
 * Material CircularProgressIndicator and a TextView, exposed as public final fields. inflate
 * creates the tree and always delegates to bind. bind finds the four children by id in the order
 * item_arrow_iv, item_icon_iv, item_progress_indicator, state_name_tv. A binding exists only if
 * all four are found and the root is a LinearLayout, so its fields are never null.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.briviza.lightweight.R;

public final class ItemBodyStatePageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemArrowIv;

  @NonNull
  public final ImageView itemIconIv;

  /**
   * Typed as CircularProgressIndicator, so the view at item_progress_indicator must be that class
   * or a subclass. A different view type under that id throws ClassCastException when the generic
   * lookup result is assigned in bind.
   */
  @NonNull
  public final CircularProgressIndicator itemProgressIndicator;

  @NonNull
  public final TextView stateNameTv;

  private ItemBodyStatePageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemArrowIv, @NonNull ImageView itemIconIv,
      @NonNull CircularProgressIndicator itemProgressIndicator, @NonNull TextView stateNameTv) {
    this.rootView = rootView;
    this.itemArrowIv = itemArrowIv;
    this.itemIconIv = itemIconIv;
    this.itemProgressIndicator = itemProgressIndicator;
    this.stateNameTv = stateNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyStatePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyStatePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is a separate step, so the root
    // returned is always this item's LinearLayout.
    View root = inflater.inflate(R.layout.item_body_state_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyStatePageLayoutBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view id that is reported as missing.
    int id;
    missingId: {
      // The first id that fails is the one reported. If item_icon_iv and state_name_tv are both
      // missing, the exception names item_icon_iv and the later lookups are skipped.
      id = R.id.item_arrow_iv;
      ImageView itemArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (itemArrowIv == null) {
        break missingId;
      }

      id = R.id.item_icon_iv;
      ImageView itemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIconIv == null) {
        break missingId;
      }

      id = R.id.item_progress_indicator;
      CircularProgressIndicator itemProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressIndicator == null) {
        break missingId;
      }

      id = R.id.state_name_tv;
      TextView stateNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stateNameTv == null) {
        break missingId;
      }

      return new ItemBodyStatePageLayoutBinding((LinearLayout) rootView, itemArrowIv, itemIconIv,
          itemProgressIndicator, stateNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
