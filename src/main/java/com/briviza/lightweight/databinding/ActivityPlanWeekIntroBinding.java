/*
 * Binds the activity_plan_week_intro layout's views to typed fields, following the same
 * inflate-then-bind path as the other bindings here. bind searches for ten children by id in order
 * and quits at the first one missing, throwing an error that names it. Unlike the other fields,
 * planRootLayout is the root view itself rather than a looked-up child, so it and getRoot() return
 * the same object.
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

import com.patrykandpatrick.vico.views.chart.ChartView;
import com.briviza.lightweight.R;
import com.briviza.lightweight.views.CustomExpectChartView;
import com.briviza.lightweight.views.CustomNutritionView;
import com.briviza.lightweight.views.RatingBar;

/**
 * Plan Week 介绍页面视图绑定
 */
public final class ActivityPlanWeekIntroBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ChartView chartView;
    @NonNull
    public final CustomExpectChartView planExpectChartView;
    @NonNull
    public final TextView planIntroContentTv;
    @NonNull
    public final TextView planIntroExpandTv;
    @NonNull
    public final TextView planModeTv;
    @NonNull
    public final CustomNutritionView planNutritionView;
    @NonNull
    public final RatingBar planRatingBar;
    /**
     * Refers to the same LinearLayout as rootView; bind passes the one cast root for both
     * constructor arguments.
     */
    @NonNull
    public final LinearLayout planRootLayout;
    @NonNull
    public final TextView planStartTv;
    @NonNull
    public final TextView planThemeTv;

    /**
     * Only bind calls this, after every lookup has succeeded, so none of the arguments can be
     * null.
     */
    private ActivityPlanWeekIntroBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backIv, @NonNull ChartView chartView,
            @NonNull CustomExpectChartView planExpectChartView,
            @NonNull TextView planIntroContentTv, @NonNull TextView planIntroExpandTv,
            @NonNull TextView planModeTv, @NonNull CustomNutritionView planNutritionView,
            @NonNull RatingBar planRatingBar, @NonNull LinearLayout planRootLayout,
            @NonNull TextView planStartTv, @NonNull TextView planThemeTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.chartView = chartView;
        this.planExpectChartView = planExpectChartView;
        this.planIntroContentTv = planIntroContentTv;
        this.planIntroExpandTv = planIntroExpandTv;
        this.planModeTv = planModeTv;
        this.planNutritionView = planNutritionView;
        this.planRatingBar = planRatingBar;
        this.planRootLayout = planRootLayout;
        this.planStartTv = planStartTv;
        this.planThemeTv = planThemeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlanWeekIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; the root is added with addView only when attachToParent is
     * true, in which case parent must be non-null.
     */
    @NonNull
    public static ActivityPlanWeekIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_plan_week_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works like the other bind methods: id is set before each search, so a break leaves it naming
     * the missing view, and the message uses its resource name. With back_iv present but
     * chart_view missing, for instance, the loop breaks after two lookups and reports chart_view.
     */
    @NonNull
    public static ActivityPlanWeekIntroBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.back_iv;
        do {
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break;
            }
            id = R.id.chart_view;
            // The same R.id.chart_view constant is typed here as the vico ChartView; the type of
            // the local decides the cast, so a view of another class under this id throws
            // ClassCastException.
            ChartView chartView = ViewBindings.findChildViewById(rootView, id);
            if (chartView == null) {
                break;
            }
            id = R.id.plan_expect_chart_view;
            CustomExpectChartView planExpectChartView = ViewBindings.findChildViewById(rootView, id);
            if (planExpectChartView == null) {
                break;
            }
            id = R.id.plan_intro_content_tv;
            TextView planIntroContentTv = ViewBindings.findChildViewById(rootView, id);
            if (planIntroContentTv == null) {
                break;
            }
            id = R.id.plan_intro_expand_tv;
            TextView planIntroExpandTv = ViewBindings.findChildViewById(rootView, id);
            if (planIntroExpandTv == null) {
                break;
            }
            id = R.id.plan_mode_tv;
            TextView planModeTv = ViewBindings.findChildViewById(rootView, id);
            if (planModeTv == null) {
                break;
            }
            id = R.id.plan_nutrition_view;
            CustomNutritionView planNutritionView = ViewBindings.findChildViewById(rootView, id);
            if (planNutritionView == null) {
                break;
            }
            id = R.id.plan_rating_bar;
            RatingBar planRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (planRatingBar == null) {
                break;
            }
            // The root is not searched for, because findChildViewById looks only below rootView,
            // so it is taken by a cast. The cast throws ClassCastException for a root that is not
            // a LinearLayout and leaves id unchanged, so it never produces the missing-view
            // message.
            LinearLayout planRootLayout = (LinearLayout) rootView;

            id = R.id.plan_start_tv;
            TextView planStartTv = ViewBindings.findChildViewById(rootView, id);
            if (planStartTv == null) {
                break;
            }
            id = R.id.plan_theme_tv;
            TextView planThemeTv = ViewBindings.findChildViewById(rootView, id);
            if (planThemeTv == null) {
                break;
            }
            // planRootLayout is passed twice, once as the root and once as the public field of the
            // same name.
            return new ActivityPlanWeekIntroBinding(planRootLayout, backIv, chartView,
                    planExpectChartView, planIntroContentTv, planIntroExpandTv, planModeTv,
                    planNutritionView, planRatingBar, planRootLayout, planStartTv, planThemeTv);
        }
        while (false);
        // Reached only by break; id then holds the last id assigned, which is the one whose lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
