/*
 * Gives typed access to the six child views of the pop_weight_set_layout resource, whose root must
 * be a LinearLayout. inflate builds that tree and passes its root to bind. bind looks up each id
 * in turn and either hands all six views to the private constructor or throws, naming the first id
 * not found.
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

public final class PopWeightSetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two BooheeRuler fields use the app's own ruler view type. A layout entry of any other
   * class under set_weight_origin_ruler or set_weight_target_ruler makes the typed assignment in
   * bind fail with a ClassCastException.
   */
  @NonNull
  public final BooheeRuler setWeightOriginRuler;

  @NonNull
  public final TextView setWeightOriginTv;

  @NonNull
  public final BooheeRuler setWeightTargetRuler;

  @NonNull
  public final TextView setWeightTargetTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PopWeightSetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BooheeRuler setWeightOriginRuler, @NonNull TextView setWeightOriginTv,
      @NonNull BooheeRuler setWeightTargetRuler, @NonNull TextView setWeightTargetTv,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.setWeightOriginRuler = setWeightOriginRuler;
    this.setWeightOriginTv = setWeightOriginTv;
    this.setWeightTargetRuler = setWeightTargetRuler;
    this.setWeightTargetTv = setWeightTargetTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWeightSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWeightSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is always the layout root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.pop_weight_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWeightSetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.set_weight_origin_ruler;
      BooheeRuler setWeightOriginRuler = ViewBindings.findChildViewById(rootView, id);
      if (setWeightOriginRuler == null) {
        break missingId;
      }

      id = R.id.set_weight_origin_tv;
      TextView setWeightOriginTv = ViewBindings.findChildViewById(rootView, id);
      if (setWeightOriginTv == null) {
        break missingId;
      }

      id = R.id.set_weight_target_ruler;
      BooheeRuler setWeightTargetRuler = ViewBindings.findChildViewById(rootView, id);
      if (setWeightTargetRuler == null) {
        break missingId;
      }

      id = R.id.set_weight_target_tv;
      TextView setWeightTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (setWeightTargetTv == null) {
        break missingId;
      }

      // tv_cancel and tv_confirm are app-wide ids that the record layout's binding also uses. The
      // lookup is scoped to rootView, so it picks this layout's copies.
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

      // Reached only when all six lookups succeed; the cast needs a LinearLayout root.
      return new PopWeightSetLayoutBinding((LinearLayout) rootView, setWeightOriginRuler,
          setWeightOriginTv, setWeightTargetRuler, setWeightTargetTv, tvCancel, tvConfirm);
    }
    // Turns the failed id into its full resource name so the message identifies the view. For
    // example, it gives set_weight_origin_ruler's name when that is the first absent, even if
    // later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
