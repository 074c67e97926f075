/*
 * Binds the views of the activity_plan_week_eating layout to typed, final fields so callers can
 * use them without repeated lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind looks up each required child by id in a fixed order and stops at the first
 * one that is absent. Only a full set of found views reaches the private constructor, so every
 * field of a returned instance is non-null. The included quit-tip section is exposed as its own
 * IncludeQuitTipLayoutBinding rather than as a plain View.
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
import com.briviza.lightweight.views.ChartTimeView;
import com.briviza.lightweight.views.CustomEatingProgressView;
import com.briviza.lightweight.views.CustomWeightDrinkView;

/**
 * Plan Week 进行中页面视图绑定
 */
public final class ActivityPlanWeekEatingBinding implements ViewBinding {
    /**
     * The inflated root itself, returned by getRoot(); bind casts the view it was given to
     * LinearLayout, so a layout with another root type fails with ClassCastException before an
     * instance exists.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bodyStateDesTv;
    @NonNull
    public final ImageView bodyStateIconIv;
    @NonNull
    public final LinearLayout bodyStateLayout;
    @NonNull
    public final TextView bodyStateNameTv;
    @NonNull
    public final ImageView chartEditIv;
    @NonNull
    public final ChartTimeView chartView;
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
    public final TextView planTitleTv;
    /**
     * Holds the nested binding made from the included quit-tip view, so that section's children
     * are reached through this object instead of through fields of this binding.
     */
    @NonNull
    public final IncludeQuitTipLayoutBinding quitTipLayout;
    @NonNull
    public final TextView stopPlanTv;
    @NonNull
    public final CustomWeightDrinkView weightDrinkView;

    /**
     * Private so that bind is the only way to build an instance; it only stores the references it
     * is given and does no checking of its own.
     */
    private ActivityPlanWeekEatingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bodyStateDesTv, @NonNull ImageView bodyStateIconIv,
            @NonNull LinearLayout bodyStateLayout, @NonNull TextView bodyStateNameTv,
            @NonNull ImageView chartEditIv, @NonNull ChartTimeView chartView,
            @NonNull ImageView dayHeaderIv, @NonNull TextView dayModeTv,
            @NonNull TextView eatingLastTv, @NonNull CustomEatingProgressView eatingProgressView,
            @NonNull TextView eatingSubTimeTv, @NonNull TextView eatingTimeTv,
            @NonNull TextView planTitleTv, @NonNull IncludeQuitTipLayoutBinding quitTipLayout,
            @NonNull TextView stopPlanTv, @NonNull CustomWeightDrinkView weightDrinkView) {
        this.rootView = rootView;
        this.bodyStateDesTv = bodyStateDesTv;
        this.bodyStateIconIv = bodyStateIconIv;
        this.bodyStateLayout = bodyStateLayout;
        this.bodyStateNameTv = bodyStateNameTv;
        this.chartEditIv = chartEditIv;
        this.chartView = chartView;
        this.dayHeaderIv = dayHeaderIv;
        this.dayModeTv = dayModeTv;
        this.eatingLastTv = eatingLastTv;
        this.eatingProgressView = eatingProgressView;
        this.eatingSubTimeTv = eatingSubTimeTv;
        this.eatingTimeTv = eatingTimeTv;
        this.planTitleTv = planTitleTv;
        this.quitTipLayout = quitTipLayout;
        this.stopPlanTv = stopPlanTv;
        this.weightDrinkView = weightDrinkView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller is responsible for placing getRoot()
     * in a view hierarchy.
     */
    @NonNull
    public static ActivityPlanWeekEatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done with addView after inflation, and only when attachToParent is true; in
     * that case parent must not be null, or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityPlanWeekEatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, but passing parent still lets it build layout
        // params for the root that suit that container.
        View root = inflater.inflate(R.layout.activity_plan_week_eating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores the target id in id and then searches below rootView, so on failure
     * id names exactly the view that was missing. Lookups run in the order written: if chart_view
     * is absent, the first five succeed, the sixth breaks with id equal to R.id.chart_view, and
     * the remaining ten are never tried. The do-while(false) runs its body once so that break can
     * jump to the shared throw.
     */
    @NonNull
    public static ActivityPlanWeekEatingBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.body_state_des_tv;
        do {
            TextView bodyStateDesTv = ViewBindings.findChildViewById(rootView, id);
            if (bodyStateDesTv == null) {
                break;
            }
            id = R.id.body_state_icon_iv;
            ImageView bodyStateIconIv = ViewBindings.findChildViewById(rootView, id);
            if (bodyStateIconIv == null) {
                break;
            }
            id = R.id.body_state_layout;
            LinearLayout bodyStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyStateLayout == null) {
                break;
            }
            id = R.id.body_state_name_tv;
            TextView bodyStateNameTv = ViewBindings.findChildViewById(rootView, id);
            if (bodyStateNameTv == null) {
                break;
            }
            id = R.id.chart_edit_iv;
            ImageView chartEditIv = ViewBindings.findChildViewById(rootView, id);
            if (chartEditIv == null) {
                break;
            }
            id = R.id.chart_view;
            // findChildViewById is generic, so assigning its result to ChartTimeView casts it; a
            // view with this id of another class throws ClassCastException here instead of
            // breaking to the missing-view error.
            ChartTimeView chartView = ViewBindings.findChildViewById(rootView, id);
            if (chartView == null) {
                break;
            }
            id = R.id.day_header_iv;
            ImageView dayHeaderIv = ViewBindings.findChildViewById(rootView, id);
            if (dayHeaderIv == null) {
                break;
            }
            id = R.id.day_mode_tv;
            TextView dayModeTv = ViewBindings.findChildViewById(rootView, id);
            if (dayModeTv == null) {
                break;
            }
            id = R.id.eating_last_tv;
            TextView eatingLastTv = ViewBindings.findChildViewById(rootView, id);
            if (eatingLastTv == null) {
                break;
            }
            id = R.id.eating_progress_view;
            CustomEatingProgressView eatingProgressView = ViewBindings.findChildViewById(rootView, id);
            if (eatingProgressView == null) {
                break;
            }
            id = R.id.eating_sub_time_tv;
            TextView eatingSubTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (eatingSubTimeTv == null) {
                break;
            }
            id = R.id.eating_time_tv;
            TextView eatingTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (eatingTimeTv == null) {
                break;
            }
            id = R.id.plan_title_tv;
            TextView planTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (planTitleTv == null) {
                break;
            }
            id = R.id.quit_tip_layout;
            // Found as a plain View because it is the root of an included layout; it is handed to
            // IncludeQuitTipLayoutBinding.bind, which builds the nested binding stored in
            // quitTipLayout.
            View quitTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (quitTipLayout == null) {
                break;
            }
            IncludeQuitTipLayoutBinding binding_quitTipLayout = IncludeQuitTipLayoutBinding.bind(quitTipLayout);
            id = R.id.stop_plan_tv;
            TextView stopPlanTv = ViewBindings.findChildViewById(rootView, id);
            if (stopPlanTv == null) {
                break;
            }
            id = R.id.weight_drink_view;
            CustomWeightDrinkView weightDrinkView = ViewBindings.findChildViewById(rootView, id);
            if (weightDrinkView == null) {
                break;
            }
            // Reached only when all sixteen lookups found a view; the cast assumes the layout root
            // is a LinearLayout and throws ClassCastException otherwise.
            return new ActivityPlanWeekEatingBinding((LinearLayout) rootView, bodyStateDesTv,
                    bodyStateIconIv, bodyStateLayout, bodyStateNameTv, chartEditIv, chartView,
                    dayHeaderIv, dayModeTv, eatingLastTv, eatingProgressView, eatingSubTimeTv,
                    eatingTimeTv, planTitleTv, binding_quitTipLayout, stopPlanTv, weightDrinkView);
        }
        while (false);
        // This line is reached only through a break. It reports the last id tried by resource
        // name, in the form "com.briviza.lightweight:id/chart_view", and is thrown as a
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
