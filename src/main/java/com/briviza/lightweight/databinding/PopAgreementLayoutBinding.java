/*
 * Wraps the pop_agreement_layout tree and exposes a nested LinearLayout and six TextViews: title,
 * content, agreement, privacy, cancel and confirm. Both inflate overloads create the tree and pass
 * it to bind. bind looks up all seven children in a fixed order and fails on the first missing
 * one. Because the constructor is private, every instance comes from bind with all seven fields
 * non-null.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class PopAgreementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, not the root itself; the root is reached through getRoot().
   */
  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PopAgreementLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agreementLayout, @NonNull TextView agreementTv,
      @NonNull TextView contentTv, @NonNull TextView privacyTv, @NonNull TextView titleTv,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.agreementTv = agreementTv;
    this.contentTv = contentTv;
    this.privacyTv = privacyTv;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params and is not attached, so the caller must
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of the parent, which bind requires;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.pop_agreement_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAgreementLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The lookup order is agreement_layout, agreement_tv, content_tv, privacy_tv, title_tv,
      // tv_cancel, tv_confirm, and it decides which id is reported when more than one is missing.
      id = R.id.agreement_layout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreement_tv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopAgreementLayoutBinding((LinearLayout) rootView, agreementLayout, agreementTv,
          contentTv, privacyTv, titleTv, tvCancel, tvConfirm);
    }
    // Example: if privacy_tv and tv_confirm are both absent, the first three lookups pass, the
    // break happens at privacy_tv, and only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
