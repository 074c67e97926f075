/*
 * Inflates the common ruler popup layout and exposes its BooheeRuler, value text view, title,
 * cancel and confirm text views as final fields. Control always runs from inflate to bind to the
 * private constructor. bind fills all five fields or none: it throws a NullPointerException naming
 * the first child it cannot find. The root view must be a LinearLayout, because bind casts it
 * before construction.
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
import com.briviza.lightweight.views.ruler.BooheeRuler;

public final class PopCommonRulerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BooheeRuler setCommonRuler;

  @NonNull
  public final TextView setValueTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PopCommonRulerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BooheeRuler setCommonRuler, @NonNull TextView setValueTv,
      @NonNull TextView titleTv, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.setCommonRuler = setCommonRuler;
    this.setValueTv = setValueTv;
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
  public static PopCommonRulerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attaching, so the result's root has no
    // parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommonRulerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attach set to false gives the root layout params from the
    // parent. Adding the view by hand below keeps the inflated root, not the parent, as the view
    // passed to bind.
    View root = inflater.inflate(R.layout.pop_common_ruler_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommonRulerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order: set_common_ruler, set_value_tv, title_tv, tv_cancel, then
    // tv_confirm. Only the first missing one is reported, even if several are absent. ViewBindings
    // searches the children of rootView, so the root's own id never matches.
    missingId: {
      id = R.id.set_common_ruler;
      BooheeRuler setCommonRuler = ViewBindings.findChildViewById(rootView, id);
      if (setCommonRuler == null) {
        break missingId;
      }

      id = R.id.set_value_tv;
      TextView setValueTv = ViewBindings.findChildViewById(rootView, id);
      if (setValueTv == null) {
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

      return new PopCommonRulerLayoutBinding((LinearLayout) rootView, setCommonRuler, setValueTv,
          titleTv, tvCancel, tvConfirm);
    }
    // id is assigned before every check, so at this point it names the view that broke out of the
    // block. For example, with set_value_tv missing, the ruler was found and the message ends with
    // package:id/set_value_tv. getResourceName throws Resources.NotFoundException for an id the
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
