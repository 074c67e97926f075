/*
 * Binds the activity_common_web layout, a LinearLayout root holding a back button, a horizontal
 * progress bar, a title text and a WebView. inflate creates the tree detached, attaches it only
 * when asked, and then calls bind. bind fetches the four children in order and builds the binding
 * only if all of them exist. Otherwise it throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WebView webView;

  private ActivityCommonWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ProgressBar progressHorizontal, @NonNull TextView titleTv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.progressHorizontal = progressHorizontal;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; no layout params from a container are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, whatever parent is given.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // 'viewId' holds the last looked-up ID so a missing view can be reported by name.
    int viewId;
    // The block is exited early by break on the first null lookup, and viewId still holds the ID
    // that failed.
    missingId: {
      viewId = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, viewId);
      if (backIv == null) {
        break missingId;
      }

      // Example: if the layout has back_iv but lacks progress_horizontal, the later title_tv and
      // web_view lookups are skipped and R.id.progress_horizontal is reported.
      viewId = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, viewId);
      if (progressHorizontal == null) {
        break missingId;
      }

      viewId = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, viewId);
      if (titleTv == null) {
        break missingId;
      }

      viewId = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, viewId);
      if (webView == null) {
        break missingId;
      }

      // Reached only with all four views non-null; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityCommonWebBinding((LinearLayout) rootView, backIv, progressHorizontal,
          titleTv, webView);
    }
    // The message gets the full resource name of viewId, for example the package followed by :id/
    // and the view's ID name.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
