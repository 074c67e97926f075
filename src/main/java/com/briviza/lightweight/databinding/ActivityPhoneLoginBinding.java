/*
 * Binds the activity_phone_login layout to an object holding its LinearLayout root and nine typed
 * children, among them a checkbox, two AppCompatEditText inputs and several text views. Inflation
 * goes through the three-argument inflate, which always ends in bind. bind checks each id in a
 * fixed sequence and calls the private constructor only when none is missing, so every public
 * field is non-null for the life of the instance. The fields are final, so the object stays tied
 * to the one view tree it was built from.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  /**
   * Only exposed via getRoot; its LinearLayout type matches the cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreementCb;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView getCodeTv;

  /**
   * Both input fields are declared as AppCompatEditText, so the layout must supply that class or a
   * subclass at these ids.
   */
  @NonNull
  public final AppCompatEditText inputCodeEt;

  @NonNull
  public final AppCompatEditText inputPhoneEt;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextView loginWxTv;

  @NonNull
  public final TextView privacyTv;

  private ActivityPhoneLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreementCb, @NonNull TextView agreementTv, @NonNull ImageView backIv,
      @NonNull TextView getCodeTv, @NonNull AppCompatEditText inputCodeEt,
      @NonNull AppCompatEditText inputPhoneEt, @NonNull TextView loginTv,
      @NonNull TextView loginWxTv, @NonNull TextView privacyTv) {
    this.rootView = rootView;
    this.agreementCb = agreementCb;
    this.agreementTv = agreementTv;
    this.backIv = backIv;
    this.getCodeTv = getCodeTv;
    this.inputCodeEt = inputCodeEt;
    this.inputPhoneEt = inputPhoneEt;
    this.loginTv = loginTv;
    this.loginWxTv = loginWxTv;
    this.privacyTv = privacyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately through addView so that the
    // return value stays the inflated root. A null parent combined with attachToParent true makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.agreement_cb;
      CheckBox agreementCb = ViewBindings.findChildViewById(rootView, id);
      if (agreementCb == null) {
        break missingId;
      }

      id = R.id.agreement_tv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.get_code_tv;
      TextView getCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.input_code_et;
      AppCompatEditText inputCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeEt == null) {
        break missingId;
      }

      id = R.id.input_phone_et;
      AppCompatEditText inputPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneEt == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.login_wx_tv;
      TextView loginWxTv = ViewBindings.findChildViewById(rootView, id);
      if (loginWxTv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      return new ActivityPhoneLoginBinding((LinearLayout) rootView, agreementCb, agreementTv,
          backIv, getCodeTv, inputCodeEt, inputPhoneEt, loginTv, loginWxTv, privacyTv);
    }
    // Reached only through a break, with id set to the first lookup that returned null; for
    // example, a layout lacking get_code_tv yields a message ending in the resource name
    // package:id/get_code_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
