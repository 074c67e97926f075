/*
 * Inflates the login popup layout and holds its agreement CheckBox, agreement and privacy text
 * views, and three FrameLayout containers. Both inflate overloads produce a view tree and pass it
 * to bind. bind looks up the six children in a fixed order and constructs the binding only when
 * all of them exist. Otherwise it throws a NullPointerException naming the first absent id. The
 * root must be a LinearLayout, because bind casts it before calling the private constructor.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class PopLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final FrameLayout codeLoginLayout;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final FrameLayout wxLoginLayout;

  @NonNull
  public final FrameLayout wxQqLayout;

  private PopLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCb,
      @NonNull TextView agreementTv, @NonNull FrameLayout codeLoginLayout,
      @NonNull TextView privacyTv, @NonNull FrameLayout wxLoginLayout,
      @NonNull FrameLayout wxQqLayout) {
    this.rootView = rootView;
    this.agreeCb = agreeCb;
    this.agreementTv = agreementTv;
    this.codeLoginLayout = codeLoginLayout;
    this.privacyTv = privacyTv;
    this.wxLoginLayout = wxLoginLayout;
    this.wxQqLayout = wxQqLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so layout params come from it while the inflated root
    // is still what gets returned. The optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.pop_login_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoginLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Order of checks is agree_cb, agreement_tv, code_login_layout, privacy_tv, wx_login_layout,
    // wx_qq_layout. The first null ends the block, and later ids are never looked up. The search
    // covers rootView's children, so an id on the root itself does not count.
    missingId: {
      id = R.id.agree_cb;
      CheckBox agreeCb = ViewBindings.findChildViewById(rootView, id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.agreement_tv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.code_login_layout;
      // The generic lookup is cast to FrameLayout at runtime; a view of another type with this id
      // would throw ClassCastException rather than be reported as missing.
      FrameLayout codeLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLoginLayout == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.wx_login_layout;
      FrameLayout wxLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginLayout == null) {
        break missingId;
      }

      id = R.id.wx_qq_layout;
      FrameLayout wxQqLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxQqLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast still throws if the root is not
      // a LinearLayout.
      return new PopLoginLayoutBinding((LinearLayout) rootView, agreeCb, agreementTv,
          codeLoginLayout, privacyTv, wxLoginLayout, wxQqLayout);
    }
    // For example, with agree_cb and agreement_tv found but code_login_layout absent, id still
    // equals R.id.code_login_layout. The message then ends with package:id/code_login_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
