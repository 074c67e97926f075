/*
 * Binds the activity_welcome layout, rooted at a FrameLayout, to six views, one of them a
 * ViewPager2. Inflate creates the tree and passes it to bind. Bind resolves each id in turn and
 * throws on the first one absent, so a returned binding always holds all six.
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
import androidx.viewpager2.widget.ViewPager2;

import com.briviza.lightweight.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextView nextStepTv;

  @NonNull
  public final TextView welcomeContentTv;

  @NonNull
  public final ImageView welcomeIndicatorIv;

  /**
   * The view at welcome_pic_pager must be an androidx ViewPager2 or a subclass, or the typed
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 welcomePicPager;

  @NonNull
  public final TextView welcomeTitleTv;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull TextView loginTv,
      @NonNull TextView nextStepTv, @NonNull TextView welcomeContentTv,
      @NonNull ImageView welcomeIndicatorIv, @NonNull ViewPager2 welcomePicPager,
      @NonNull TextView welcomeTitleTv) {
    this.rootView = rootView;
    this.loginTv = loginTv;
    this.nextStepTv = nextStepTv;
    this.welcomeContentTv = welcomeContentTv;
    this.welcomeIndicatorIv = welcomeIndicatorIv;
    this.welcomePicPager = welcomePicPager;
    this.welcomeTitleTv = welcomeTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is given only for layout params; attaching happens afterwards via addView, so bind gets
   * the inflated root.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // Lookups run in alphabetical order of id, and the first failure breaks out with id still
    // naming it.
    missingId: {
      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.next_step_tv;
      TextView nextStepTv = ViewBindings.findChildViewById(rootView, id);
      if (nextStepTv == null) {
        break missingId;
      }

      id = R.id.welcome_content_tv;
      TextView welcomeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContentTv == null) {
        break missingId;
      }

      id = R.id.welcome_indicator_iv;
      ImageView welcomeIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeIndicatorIv == null) {
        break missingId;
      }

      id = R.id.welcome_pic_pager;
      ViewPager2 welcomePicPager = ViewBindings.findChildViewById(rootView, id);
      if (welcomePicPager == null) {
        break missingId;
      }

      id = R.id.welcome_title_tv;
      TextView welcomeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitleTv == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a FrameLayout.
      return new ActivityWelcomeBinding((FrameLayout) rootView, loginTv, nextStepTv,
          welcomeContentTv, welcomeIndicatorIv, welcomePicPager, welcomeTitleTv);
    }
    // Example: if welcome_indicator_iv is absent, login_tv, next_step_tv and welcome_content_tv
    // are found first. The message then names id/welcome_indicator_iv, and the pager and title are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
