/*
 * Gives typed access to the three child views of the view_body_state_layout resource. inflate
 * builds the tree, and bind looks up each id. bind then either passes the views, with the
 * LinearLayout root, to the private constructor or throws, naming the first id missing.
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

public final class ViewBodyStateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyStateDesTv;

  @NonNull
  public final ImageView bodyStateIconIv;

  @NonNull
  public final TextView bodyStateNameTv;

  /**
   * Stores references only; the three views and their content stay part of the tree under
   * rootView.
   */
  private ViewBodyStateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyStateDesTv, @NonNull ImageView bodyStateIconIv,
      @NonNull TextView bodyStateNameTv) {
    this.rootView = rootView;
    this.bodyStateDesTv = bodyStateDesTv;
    this.bodyStateIconIv = bodyStateIconIv;
    this.bodyStateNameTv = bodyStateNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBodyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBodyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root, which bind needs.
    // Attaching to parent happens separately, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_body_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBodyStateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in the order description, icon, name, which decides the id reported when
      // several are absent.
      id = R.id.body_state_des_tv;
      TextView bodyStateDesTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyStateDesTv == null) {
        break missingId;
      }

      id = R.id.body_state_icon_iv;
      ImageView bodyStateIconIv = ViewBindings.findChildViewById(rootView, id);
      if (bodyStateIconIv == null) {
        break missingId;
      }

      id = R.id.body_state_name_tv;
      TextView bodyStateNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyStateNameTv == null) {
        break missingId;
      }

      return new ViewBodyStateLayoutBinding((LinearLayout) rootView, bodyStateDesTv,
          bodyStateIconIv, bodyStateNameTv);
    }
    // Reached only through a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
