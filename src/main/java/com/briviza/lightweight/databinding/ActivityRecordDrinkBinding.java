/*
 * Binds the activity_record_drink layout's views, including a Miui10Calendar and several text and
 * image views, to typed final fields. Callers inflate through one of the inflate overloads, which
 * hand the new root to bind; bind may also be called directly on a view that is already inflated.
 * Eleven children are looked up in order below the root, and the first absent one stops
 * construction with an exception naming its id, so a returned binding never holds a null field.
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

import com.necer.calendar.Miui10Calendar;
import com.briviza.lightweight.R;

/**
 * 记录喝水量页面视图绑定
 */
public final class ActivityRecordDrinkBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot(); bind obtains it by casting the view it was given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;
    /**
     * A calendar widget from the com.necer library, bound like any other child by the cast applied
     * when the lookup result is assigned.
     */
    @NonNull
    public final Miui10Calendar calendarLayout;
    @NonNull
    public final TextView calendarTv;
    @NonNull
    public final TextView drinkAddTv;
    @NonNull
    public final TextView drinkCapTv;
    @NonNull
    public final LinearLayout drinkCupCapLayout;
    @NonNull
    public final ImageView drinkCupIv;
    @NonNull
    public final TextView drinkCurrentTv;
    @NonNull
    public final TextView drinkGoalTv;
    @NonNull
    public final LinearLayout drinkTodayGoalLayout;
    @NonNull
    public final ImageView notifyIv;

    /**
     * Private: instances exist only through bind, which calls this once all eleven views are
     * found.
     */
    private ActivityRecordDrinkBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backIv, @NonNull Miui10Calendar calendarLayout,
            @NonNull TextView calendarTv, @NonNull TextView drinkAddTv, @NonNull TextView drinkCapTv,
            @NonNull LinearLayout drinkCupCapLayout, @NonNull ImageView drinkCupIv,
            @NonNull TextView drinkCurrentTv, @NonNull TextView drinkGoalTv,
            @NonNull LinearLayout drinkTodayGoalLayout, @NonNull ImageView notifyIv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.calendarLayout = calendarLayout;
        this.calendarTv = calendarTv;
        this.drinkAddTv = drinkAddTv;
        this.drinkCapTv = drinkCapTv;
        this.drinkCupCapLayout = drinkCupCapLayout;
        this.drinkCupIv = drinkCupIv;
        this.drinkCurrentTv = drinkCurrentTv;
        this.drinkGoalTv = drinkGoalTv;
        this.drinkTodayGoalLayout = drinkTodayGoalLayout;
        this.notifyIv = notifyIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached; the caller must add getRoot() to a hierarchy, for example by setting it
     * as an activity's content.
     */
    @NonNull
    public static ActivityRecordDrinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; if attachToParent is true the root is added with addView
     * afterwards, so parent must be non-null in that case.
     */
    @NonNull
    public static ActivityRecordDrinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_record_drink, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assigns id before each search so the failure path can name the missing view. A lookup
     * returning null breaks out of the single-pass do-while; for example, a layout lacking
     * drink_goal_tv passes eight lookups, breaks on the ninth with id equal to R.id.drink_goal_tv,
     * and never looks for drink_today_goal_layout or notify_iv.
     */
    @NonNull
    public static ActivityRecordDrinkBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.back_iv;
        do {
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break;
            }
            id = R.id.calendar_layout;
            Miui10Calendar calendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (calendarLayout == null) {
                break;
            }
            id = R.id.calendar_tv;
            TextView calendarTv = ViewBindings.findChildViewById(rootView, id);
            if (calendarTv == null) {
                break;
            }
            id = R.id.drink_add_tv;
            TextView drinkAddTv = ViewBindings.findChildViewById(rootView, id);
            if (drinkAddTv == null) {
                break;
            }
            id = R.id.drink_cap_tv;
            TextView drinkCapTv = ViewBindings.findChildViewById(rootView, id);
            if (drinkCapTv == null) {
                break;
            }
            id = R.id.drink_cup_cap_layout;
            LinearLayout drinkCupCapLayout = ViewBindings.findChildViewById(rootView, id);
            if (drinkCupCapLayout == null) {
                break;
            }
            id = R.id.drink_cup_iv;
            ImageView drinkCupIv = ViewBindings.findChildViewById(rootView, id);
            if (drinkCupIv == null) {
                break;
            }
            id = R.id.drink_current_tv;
            TextView drinkCurrentTv = ViewBindings.findChildViewById(rootView, id);
            if (drinkCurrentTv == null) {
                break;
            }
            id = R.id.drink_goal_tv;
            TextView drinkGoalTv = ViewBindings.findChildViewById(rootView, id);
            if (drinkGoalTv == null) {
                break;
            }
            id = R.id.drink_today_goal_layout;
            LinearLayout drinkTodayGoalLayout = ViewBindings.findChildViewById(rootView, id);
            if (drinkTodayGoalLayout == null) {
                break;
            }
            id = R.id.notify_iv;
            ImageView notifyIv = ViewBindings.findChildViewById(rootView, id);
            if (notifyIv == null) {
                break;
            }
            // Reached only when all lookups found a view; the cast requires the layout root to be
            // a LinearLayout.
            return new ActivityRecordDrinkBinding((LinearLayout) rootView, backIv, calendarLayout,
                    calendarTv, drinkAddTv, drinkCapTv, drinkCupCapLayout, drinkCupIv, drinkCurrentTv,
                    drinkGoalTv, drinkTodayGoalLayout, notifyIv);
        }
        while (false);
        // getResourceName turns the int id into a readable package:type/name string for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
