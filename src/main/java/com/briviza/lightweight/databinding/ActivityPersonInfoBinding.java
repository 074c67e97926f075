/*
 * Gives typed, final references to the root LinearLayout and six child views of the
 * activity_person_info layout. Either inflate overload builds the view tree and passes it to bind.
 * bind resolves every child by id before calling the private constructor, so an instance exists
 * only when all six were found. getRoot returns the same root that bind received, for example to
 * set as an activity's content view.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.briviza.lightweight.R;

public final class ActivityPersonInfoBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that class; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView userDestroyTv;

  /**
   * The layout element with this id must be a RoundedImageView or a subclass, or the typed lookup
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView userHeaderIv;

  @NonNull
  public final LinearLayout userHeaderLl;

  @NonNull
  public final LinearLayout userNameLl;

  @NonNull
  public final TextView userNameTv;

  private ActivityPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView userDestroyTv, @NonNull RoundedImageView userHeaderIv,
      @NonNull LinearLayout userHeaderLl, @NonNull LinearLayout userNameLl,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.userDestroyTv = userDestroyTv;
    this.userHeaderIv = userHeaderIv;
    this.userHeaderLl = userHeaderLl;
    this.userNameLl = userNameLl;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not parent; parent
    // only supplies layout params. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.user_destroy_tv;
      TextView userDestroyTv = ViewBindings.findChildViewById(rootView, id);
      if (userDestroyTv == null) {
        break missingId;
      }

      id = R.id.user_header_iv;
      RoundedImageView userHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderIv == null) {
        break missingId;
      }

      id = R.id.user_header_ll;
      LinearLayout userHeaderLl = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderLl == null) {
        break missingId;
      }

      id = R.id.user_name_ll;
      LinearLayout userNameLl = ViewBindings.findChildViewById(rootView, id);
      if (userNameLl == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      return new ActivityPersonInfoBinding((LinearLayout) rootView, backIv, userDestroyTv,
          userHeaderIv, userHeaderLl, userNameLl, userNameTv);
    }
    // id still names the failed lookup: if user_header_iv is absent, the first two views pass and
    // the message ends with a name such as package:id/user_header_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
