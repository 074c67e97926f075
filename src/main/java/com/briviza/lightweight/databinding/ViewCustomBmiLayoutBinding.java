/*
 * Gives typed access to the eight child views of the view_custom_bmi_layout resource: six
 * ImageViews and two TextViews under a LinearLayout root. inflate builds the tree and hands its
 * root to bind, which looks up each id in a fixed order and passes the views to the private
 * constructor. Every field is final and non-null once built. If an id is absent, bind throws,
 * naming it.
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

public final class ViewCustomBmiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bmiEditIv;

  /**
   * The five indicator ImageViews (fat, heavy, light, normal and thin) appear in alphabetical
   * order. bind, the constructor and the assignments all keep that order, so adding one means
   * editing each place.
   */
  @NonNull
  public final ImageView guideBmiFatIndicator;

  @NonNull
  public final ImageView guideBmiHeavyIndicator;

  @NonNull
  public final ImageView guideBmiLightIndicator;

  @NonNull
  public final ImageView guideBmiNormalIndicator;

  @NonNull
  public final ImageView guideBmiThinIndicator;

  @NonNull
  public final TextView reportBmiNumTv;

  @NonNull
  public final TextView reportBmiStateTv;

  /**
   * Stores the arguments as given with no checks; bind ensures each is non-null before calling it.
   */
  private ViewCustomBmiLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView bmiEditIv,
      @NonNull ImageView guideBmiFatIndicator, @NonNull ImageView guideBmiHeavyIndicator,
      @NonNull ImageView guideBmiLightIndicator, @NonNull ImageView guideBmiNormalIndicator,
      @NonNull ImageView guideBmiThinIndicator, @NonNull TextView reportBmiNumTv,
      @NonNull TextView reportBmiStateTv) {
    this.rootView = rootView;
    this.bmiEditIv = bmiEditIv;
    this.guideBmiFatIndicator = guideBmiFatIndicator;
    this.guideBmiHeavyIndicator = guideBmiHeavyIndicator;
    this.guideBmiLightIndicator = guideBmiLightIndicator;
    this.guideBmiNormalIndicator = guideBmiNormalIndicator;
    this.guideBmiThinIndicator = guideBmiThinIndicator;
    this.reportBmiNumTv = reportBmiNumTv;
    this.reportBmiStateTv = reportBmiStateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBmiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBmiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent.
    // Attaching is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_bmi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBmiLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // bmi_edit_iv is checked first, so when it is absent the error names it even if indicator
      // views are missing too.
      id = R.id.bmi_edit_iv;
      ImageView bmiEditIv = ViewBindings.findChildViewById(rootView, id);
      if (bmiEditIv == null) {
        break missingId;
      }

      id = R.id.guide_bmi_fat_indicator;
      ImageView guideBmiFatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideBmiFatIndicator == null) {
        break missingId;
      }

      id = R.id.guide_bmi_heavy_indicator;
      ImageView guideBmiHeavyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideBmiHeavyIndicator == null) {
        break missingId;
      }

      id = R.id.guide_bmi_light_indicator;
      ImageView guideBmiLightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideBmiLightIndicator == null) {
        break missingId;
      }

      id = R.id.guide_bmi_normal_indicator;
      ImageView guideBmiNormalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideBmiNormalIndicator == null) {
        break missingId;
      }

      id = R.id.guide_bmi_thin_indicator;
      ImageView guideBmiThinIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideBmiThinIndicator == null) {
        break missingId;
      }

      id = R.id.report_bmi_num_tv;
      TextView reportBmiNumTv = ViewBindings.findChildViewById(rootView, id);
      if (reportBmiNumTv == null) {
        break missingId;
      }

      id = R.id.report_bmi_state_tv;
      TextView reportBmiStateTv = ViewBindings.findChildViewById(rootView, id);
      if (reportBmiStateTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast needs a LinearLayout root, or a
      // ClassCastException is thrown here.
      return new ViewCustomBmiLayoutBinding((LinearLayout) rootView, bmiEditIv,
          guideBmiFatIndicator, guideBmiHeavyIndicator, guideBmiLightIndicator,
          guideBmiNormalIndicator, guideBmiThinIndicator, reportBmiNumTv, reportBmiStateTv);
    }
    // Converts the failed id into its full resource name. For example, it gives the name of
    // report_bmi_state_tv when that last check is the only one to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
