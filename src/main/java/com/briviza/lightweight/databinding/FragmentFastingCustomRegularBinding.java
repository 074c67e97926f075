/*
 * Gives typed access to the view tree of the layout fragment_fasting_custom_regular: fourteen
 * child views plus one nested binding for the quit tip include. Both inflate overloads end in
 * bind, and callers can also pass an already inflated root straight to bind. bind finds each
 * required child by ID. It throws a NullPointerException naming the first ID it cannot find;
 * otherwise it builds a holder whose references never change afterwards. The root itself must be a
 * LinearLayout.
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
import com.briviza.lightweight.views.CustomBodyStateView;
import com.briviza.lightweight.views.CustomEatingProgressView;
import com.briviza.lightweight.views.CustomWeightDrinkView;

/**
 * Every field is final and set once in the private constructor, so an instance always reflects the
 * views found by the bind call that created it.
 */
public final class FragmentFastingCustomRegularBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot; it is typed as
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBodyStateView bodyStateLayout;

  @NonNull
  public final ImageView dayHeaderIv;

  @NonNull
  public final TextView dayModeTv;

  @NonNull
  public final TextView eatingLastTv;

  @NonNull
  public final CustomEatingProgressView eatingProgressView;

  @NonNull
  public final TextView eatingSubTimeTv;

  @NonNull
  public final TextView eatingTimeTv;

  @NonNull
  public final LinearLayout periodBeginLayout;

  @NonNull
  public final TextView periodBeginTv;

  @NonNull
  public final TextView periodEndTv;

  @NonNull
  public final TextView planTitleTv;

  /**
   * A binding object rather than a view: bind builds it from the child found under
   * R.id.quit_tip_layout, so callers reach the included layout's views through it.
   */
  @NonNull
  public final IncludeQuitTipLayoutBinding quitTipLayout;

  @NonNull
  public final TextView stopPeriodTv;

  @NonNull
  public final TextView stopPlanTv;

  @NonNull
  public final CustomWeightDrinkView weightDrinkView;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentFastingCustomRegularBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBodyStateView bodyStateLayout, @NonNull ImageView dayHeaderIv,
      @NonNull TextView dayModeTv, @NonNull TextView eatingLastTv,
      @NonNull CustomEatingProgressView eatingProgressView, @NonNull TextView eatingSubTimeTv,
      @NonNull TextView eatingTimeTv, @NonNull LinearLayout periodBeginLayout,
      @NonNull TextView periodBeginTv, @NonNull TextView periodEndTv,
      @NonNull TextView planTitleTv, @NonNull IncludeQuitTipLayoutBinding quitTipLayout,
      @NonNull TextView stopPeriodTv, @NonNull TextView stopPlanTv,
      @NonNull CustomWeightDrinkView weightDrinkView) {
    this.rootView = rootView;
    this.bodyStateLayout = bodyStateLayout;
    this.dayHeaderIv = dayHeaderIv;
    this.dayModeTv = dayModeTv;
    this.eatingLastTv = eatingLastTv;
    this.eatingProgressView = eatingProgressView;
    this.eatingSubTimeTv = eatingSubTimeTv;
    this.eatingTimeTv = eatingTimeTv;
    this.periodBeginLayout = periodBeginLayout;
    this.periodBeginTv = periodBeginTv;
    this.periodEndTv = periodEndTv;
    this.planTitleTv = planTitleTv;
    this.quitTipLayout = quitTipLayout;
    this.stopPeriodTv = stopPeriodTv;
    this.stopPlanTv = stopPlanTv;
    this.weightDrinkView = weightDrinkView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root's layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * until the caller adds it to a container.
   */
  @NonNull
  public static FragmentFastingCustomRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastingCustomRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters suited to
    // the parent while leaving the root detached. The call therefore returns the layout's own
    // root, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_fasting_custom_regular, parent, false);
    if (attachToParent) {
      // Attachment is done here, after inflation, so root already carries the parent-derived
      // layout parameters when it is added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastingCustomRegularBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every failed lookup. Each check breaks out with id
    // still holding the ID just searched, and the code after the block turns that into the error.
    // Only the first missing ID in lookup order is reported: if day_header_iv and plan_title_tv
    // were both absent, the message would name day_header_iv.
    missingId: {
      // id is set before each lookup so that a break leaves it pointing at the view that failed.
      id = R.id.body_state_layout;
      // findChildViewById returns null when no view with this ID is found under rootView; each
      // check below relies on that.
      CustomBodyStateView bodyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyStateLayout == null) {
        break missingId;
      }

      id = R.id.day_header_iv;
      ImageView dayHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (dayHeaderIv == null) {
        break missingId;
      }

      id = R.id.day_mode_tv;
      TextView dayModeTv = ViewBindings.findChildViewById(rootView, id);
      if (dayModeTv == null) {
        break missingId;
      }

      id = R.id.eating_last_tv;
      TextView eatingLastTv = ViewBindings.findChildViewById(rootView, id);
      if (eatingLastTv == null) {
        break missingId;
      }

      id = R.id.eating_progress_view;
      CustomEatingProgressView eatingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (eatingProgressView == null) {
        break missingId;
      }

      id = R.id.eating_sub_time_tv;
      TextView eatingSubTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eatingSubTimeTv == null) {
        break missingId;
      }

      id = R.id.eating_time_tv;
      TextView eatingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eatingTimeTv == null) {
        break missingId;
      }

      id = R.id.period_begin_layout;
      LinearLayout periodBeginLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodBeginLayout == null) {
        break missingId;
      }

      id = R.id.period_begin_tv;
      TextView periodBeginTv = ViewBindings.findChildViewById(rootView, id);
      if (periodBeginTv == null) {
        break missingId;
      }

      id = R.id.period_end_tv;
      TextView periodEndTv = ViewBindings.findChildViewById(rootView, id);
      if (periodEndTv == null) {
        break missingId;
      }

      id = R.id.plan_title_tv;
      TextView planTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (planTitleTv == null) {
        break missingId;
      }

      id = R.id.quit_tip_layout;
      // Fetched as a plain View because this step only checks that the include's root exists; its
      // typed children are resolved by IncludeQuitTipLayoutBinding.bind on the next step.
      View quitTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (quitTipLayout == null) {
        break missingId;
      }
      IncludeQuitTipLayoutBinding binding_quitTipLayout = IncludeQuitTipLayoutBinding.bind(quitTipLayout);

      id = R.id.stop_period_tv;
      TextView stopPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (stopPeriodTv == null) {
        break missingId;
      }

      id = R.id.stop_plan_tv;
      TextView stopPlanTv = ViewBindings.findChildViewById(rootView, id);
      if (stopPlanTv == null) {
        break missingId;
      }

      id = R.id.weight_drink_view;
      CustomWeightDrinkView weightDrinkView = ViewBindings.findChildViewById(rootView, id);
      if (weightDrinkView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though every
      // child was found.
      return new FragmentFastingCustomRegularBinding((LinearLayout) rootView, bodyStateLayout,
          dayHeaderIv, dayModeTv, eatingLastTv, eatingProgressView, eatingSubTimeTv, eatingTimeTv,
          periodBeginLayout, periodBeginTv, periodEndTv, planTitleTv, binding_quitTipLayout,
          stopPeriodTv, stopPlanTv, weightDrinkView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message identifies the exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
