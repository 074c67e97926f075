/*
 * Turns the fragment_main_data layout into typed view references: a LinearLayout root and fifteen
 * views under it. Among them are nine TextViews, a FrameLayout, a nested LinearLayout, a
 * MagicIndicator, a RoundedImageView, a CustomWeightView and an ImageView. Callers get an instance
 * only through inflate or bind. bind resolves every id in a fixed order and passes the results to
 * the private constructor, or throws a NullPointerException naming the first id it could not
 * resolve. The fields are public and final, so the views found at bind time are read directly and
 * never replaced.
 */
package com.briviza.lightweight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.briviza.lightweight.R;
import com.briviza.lightweight.views.CustomWeightView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataDrinkAvaTv;

  @NonNull
  public final FrameLayout dataDrinkChartPager;

  @NonNull
  public final TextView dataDrinkRecordTv;

  @NonNull
  public final MagicIndicator dataDrinkTypeIndicator;

  @NonNull
  public final TextView dataQuitEatingCountTv;

  @NonNull
  public final TextView dataQuitEatingLastTv;

  @NonNull
  public final TextView dataQuitEatingLongestTv;

  @NonNull
  public final RoundedImageView dataUserHeaderIv;

  @NonNull
  public final TextView dataWeightLastRecordTimeTv;

  @NonNull
  public final TextView dataWeightLastRecordTv;

  /**
   * A second LinearLayout inside the layout, held apart from the private rootView that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout dataWeightRecordLayout;

  @NonNull
  public final TextView dataWeightRecordTv;

  @NonNull
  public final TextView dataWeightTipTv;

  @NonNull
  public final CustomWeightView dataWeightView;

  @NonNull
  public final ImageView weightEditIv;

  /**
   * Each argument is stored in the field of the same name; the parameter order must match the call
   * at the end of bind because many share a type, such as the nine TextViews.
   */
  private FragmentMainDataBinding(@NonNull LinearLayout rootView, @NonNull TextView dataDrinkAvaTv,
      @NonNull FrameLayout dataDrinkChartPager, @NonNull TextView dataDrinkRecordTv,
      @NonNull MagicIndicator dataDrinkTypeIndicator, @NonNull TextView dataQuitEatingCountTv,
      @NonNull TextView dataQuitEatingLastTv, @NonNull TextView dataQuitEatingLongestTv,
      @NonNull RoundedImageView dataUserHeaderIv, @NonNull TextView dataWeightLastRecordTimeTv,
      @NonNull TextView dataWeightLastRecordTv, @NonNull LinearLayout dataWeightRecordLayout,
      @NonNull TextView dataWeightRecordTv, @NonNull TextView dataWeightTipTv,
      @NonNull CustomWeightView dataWeightView, @NonNull ImageView weightEditIv) {
    this.rootView = rootView;
    this.dataDrinkAvaTv = dataDrinkAvaTv;
    this.dataDrinkChartPager = dataDrinkChartPager;
    this.dataDrinkRecordTv = dataDrinkRecordTv;
    this.dataDrinkTypeIndicator = dataDrinkTypeIndicator;
    this.dataQuitEatingCountTv = dataQuitEatingCountTv;
    this.dataQuitEatingLastTv = dataQuitEatingLastTv;
    this.dataQuitEatingLongestTv = dataQuitEatingLongestTv;
    this.dataUserHeaderIv = dataUserHeaderIv;
    this.dataWeightLastRecordTimeTv = dataWeightLastRecordTimeTv;
    this.dataWeightLastRecordTv = dataWeightLastRecordTv;
    this.dataWeightRecordLayout = dataWeightRecordLayout;
    this.dataWeightRecordTv = dataWeightRecordTv;
    this.dataWeightTipTv = dataWeightTipTv;
    this.dataWeightView = dataWeightView;
    this.weightEditIv = weightEditIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the new root instead of parent, which bind
    // needs. parent only supplies layout params here, and it must be non-null if attachToParent is
    // true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are resolved in alphabetical order of their names, and the first absent one leaves the
      // block. If data_drink_ava_tv is found but data_drink_chart_pager is not, id holds
      // R.id.data_drink_chart_pager and none of the remaining thirteen ids are checked.
      id = R.id.data_drink_ava_tv;
      TextView dataDrinkAvaTv = ViewBindings.findChildViewById(rootView, id);
      if (dataDrinkAvaTv == null) {
        break missingId;
      }

      id = R.id.data_drink_chart_pager;
      // The declared type decides the cast: a view with this id must be a FrameLayout or a
      // subclass, otherwise the assignment throws ClassCastException rather than breaking out.
      FrameLayout dataDrinkChartPager = ViewBindings.findChildViewById(rootView, id);
      if (dataDrinkChartPager == null) {
        break missingId;
      }

      id = R.id.data_drink_record_tv;
      TextView dataDrinkRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (dataDrinkRecordTv == null) {
        break missingId;
      }

      id = R.id.data_drink_type_indicator;
      MagicIndicator dataDrinkTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dataDrinkTypeIndicator == null) {
        break missingId;
      }

      id = R.id.data_quit_eating_count_tv;
      TextView dataQuitEatingCountTv = ViewBindings.findChildViewById(rootView, id);
      if (dataQuitEatingCountTv == null) {
        break missingId;
      }

      id = R.id.data_quit_eating_last_tv;
      TextView dataQuitEatingLastTv = ViewBindings.findChildViewById(rootView, id);
      if (dataQuitEatingLastTv == null) {
        break missingId;
      }

      id = R.id.data_quit_eating_longest_tv;
      TextView dataQuitEatingLongestTv = ViewBindings.findChildViewById(rootView, id);
      if (dataQuitEatingLongestTv == null) {
        break missingId;
      }

      id = R.id.data_user_header_iv;
      RoundedImageView dataUserHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (dataUserHeaderIv == null) {
        break missingId;
      }

      id = R.id.data_weight_last_record_time_tv;
      TextView dataWeightLastRecordTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dataWeightLastRecordTimeTv == null) {
        break missingId;
      }

      id = R.id.data_weight_last_record_tv;
      TextView dataWeightLastRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (dataWeightLastRecordTv == null) {
        break missingId;
      }

      id = R.id.data_weight_record_layout;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // so this lookup can only return the nested LinearLayout, never the root, even though both
      // are LinearLayouts.
      LinearLayout dataWeightRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataWeightRecordLayout == null) {
        break missingId;
      }

      id = R.id.data_weight_record_tv;
      TextView dataWeightRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (dataWeightRecordTv == null) {
        break missingId;
      }

      id = R.id.data_weight_tip_tv;
      TextView dataWeightTipTv = ViewBindings.findChildViewById(rootView, id);
      if (dataWeightTipTv == null) {
        break missingId;
      }

      id = R.id.data_weight_view;
      // CustomWeightView comes from the app's views package; bind only checks that a view with
      // this id exists and is assignable to it, and sets nothing on it.
      CustomWeightView dataWeightView = ViewBindings.findChildViewById(rootView, id);
      if (dataWeightView == null) {
        break missingId;
      }

      id = R.id.weight_edit_iv;
      ImageView weightEditIv = ViewBindings.findChildViewById(rootView, id);
      if (weightEditIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; it runs only after
      // all fifteen children were found.
      return new FragmentMainDataBinding((LinearLayout) rootView, dataDrinkAvaTv,
          dataDrinkChartPager, dataDrinkRecordTv, dataDrinkTypeIndicator, dataQuitEatingCountTv,
          dataQuitEatingLastTv, dataQuitEatingLongestTv, dataUserHeaderIv, dataWeightLastRecordTimeTv,
          dataWeightLastRecordTv, dataWeightRecordLayout, dataWeightRecordTv, dataWeightTipTv,
          dataWeightView, weightEditIv);
    }
    // Only a break reaches here, so id is the unresolved view's id; getResourceName gives its
    // package:type/entry name, ending in :id/data_drink_chart_pager in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
