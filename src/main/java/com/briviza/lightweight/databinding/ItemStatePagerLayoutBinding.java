/*
 * Wraps the item_state_pager_layout tree, which holds a single required ImageView under a
 * FrameLayout root. inflate builds the tree and passes it to bind. bind either returns a binding
 * holding that icon or throws, naming its id.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class ItemStatePagerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemIconIv;

  private ItemStatePagerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemIconIv) {
    this.rootView = rootView;
    this.itemIconIv = itemIconIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatePagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent layout params; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatePagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not the parent, so bind sees the expected tree.
    View root = inflater.inflate(R.layout.item_state_pager_layout, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatePagerLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.item_icon_iv;
      // This is the only lookup, so any failure always reports item_icon_iv.
      ImageView itemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIconIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemStatePagerLayoutBinding((FrameLayout) rootView, itemIconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
