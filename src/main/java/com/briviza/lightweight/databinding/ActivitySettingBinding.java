/*
 * Binds the activity_setting layout, whose root is a LinearLayout, to seven typed child views.
 * Inflate builds the tree and defers to bind. Bind finds each child by id in a fixed order and
 * either builds the binding with all of them or throws, naming the first one missing.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView userAboutUsTv;

  @NonNull
  public final TextView userLogoutTv;

  @NonNull
  public final TextView userPrivacyPolicyTv;

  @NonNull
  public final TextView userServiceAgreementTv;

  @NonNull
  public final LinearLayout userVersionLayout;

  @NonNull
  public final TextView userVersionTv;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView userAboutUsTv, @NonNull TextView userLogoutTv,
      @NonNull TextView userPrivacyPolicyTv, @NonNull TextView userServiceAgreementTv,
      @NonNull LinearLayout userVersionLayout, @NonNull TextView userVersionTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.userAboutUsTv = userAboutUsTv;
    this.userLogoutTv = userLogoutTv;
    this.userPrivacyPolicyTv = userPrivacyPolicyTv;
    this.userServiceAgreementTv = userServiceAgreementTv;
    this.userVersionLayout = userVersionLayout;
    this.userVersionTv = userVersionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the value passed to bind is always the layout's own root. A
   * true attachToParent just adds that root to parent afterwards.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // The first null lookup breaks out with id still set to that view, skipping every later lookup
    // and the constructor.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.user_about_us_tv;
      TextView userAboutUsTv = ViewBindings.findChildViewById(rootView, id);
      if (userAboutUsTv == null) {
        break missingId;
      }

      id = R.id.user_logout_tv;
      TextView userLogoutTv = ViewBindings.findChildViewById(rootView, id);
      if (userLogoutTv == null) {
        break missingId;
      }

      id = R.id.user_privacy_policy_tv;
      TextView userPrivacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.user_service_agreement_tv;
      TextView userServiceAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userServiceAgreementTv == null) {
        break missingId;
      }

      id = R.id.user_version_layout;
      LinearLayout userVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userVersionLayout == null) {
        break missingId;
      }

      id = R.id.user_version_tv;
      TextView userVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (userVersionTv == null) {
        break missingId;
      }

      // The cast requires the root element of activity_setting to be a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivitySettingBinding((LinearLayout) rootView, backIv, userAboutUsTv, userLogoutTv,
          userPrivacyPolicyTv, userServiceAgreementTv, userVersionLayout, userVersionTv);
    }
    // Example: if user_logout_tv is absent, back_iv and user_about_us_tv are found first. The
    // break leaves id at R.id.user_logout_tv, and getResourceName turns it into a name ending in
    // id/user_logout_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
