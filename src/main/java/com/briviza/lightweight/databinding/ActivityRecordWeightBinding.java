/*
 * Binds the activity_record_weight layout's views, among them a BMI view, a weight view, a
 * MagicIndicator and a RecyclerView, to typed final fields. inflate creates the layout and passes
 * its root to bind, which finds eight children by id in a fixed order. A missing child stops the
 * search at once and raises an exception naming its id, so every field of a returned binding
 * refers to a found view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;
import com.briviza.lightweight.views.CustomBmiView;
import com.briviza.lightweight.views.CustomWeightView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 记录体重页视图绑定
 */
public final class ActivityRecordWeightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;
    @NonNull
    public final TextView recordTv;
    @NonNull
    public final CustomBmiView weightBmiView;
    @NonNull
    public final MagicIndicator weightChangeIndicator;
    /**
     * Declared and cast as FrameLayout, so only FrameLayout methods are available through this
     * field.
     */
    @NonNull
    public final FrameLayout weightChangePager;
    @NonNull
    public final CustomWeightView weightCurrentView;
    @NonNull
    public final ImageView weightEditIv;
    @NonNull
    public final RecyclerView weightRecordRv;

    /**
     * Private; bind is the only caller and passes it the eight found views plus the cast root.
     */
    private ActivityRecordWeightBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backIv, @NonNull TextView recordTv,
            @NonNull CustomBmiView weightBmiView,
            @NonNull MagicIndicator weightChangeIndicator,
            @NonNull FrameLayout weightChangePager,
            @NonNull CustomWeightView weightCurrentView,
            @NonNull ImageView weightEditIv,
            @NonNull RecyclerView weightRecordRv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.recordTv = recordTv;
        this.weightBmiView = weightBmiView;
        this.weightChangeIndicator = weightChangeIndicator;
        this.weightChangePager = weightChangePager;
        this.weightCurrentView = weightCurrentView;
        this.weightEditIv = weightEditIv;
        this.weightRecordRv = weightRecordRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachment forced off, then adds the root to parent only when asked; parent
     * must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityRecordWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_record_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id, searches below rootView and breaks on null, so the first missing view in
     * this order is the one reported. If weight_current_view is absent, five lookups succeed, the
     * sixth breaks with id set to R.id.weight_current_view, and weight_edit_iv and
     * weight_record_rv are skipped.
     */
    @NonNull
    public static ActivityRecordWeightBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.back_iv;
        do {
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break;
            }
            id = R.id.record_tv;
            TextView recordTv = ViewBindings.findChildViewById(rootView, id);
            if (recordTv == null) {
                break;
            }
            id = R.id.weight_bmi_view;
            CustomBmiView weightBmiView = ViewBindings.findChildViewById(rootView, id);
            if (weightBmiView == null) {
                break;
            }
            id = R.id.weight_change_indicator;
            // MagicIndicator is a library widget; the assignment casts the found view to it, so a
            // view of another class with this id throws ClassCastException rather than the
            // missing-view error.
            MagicIndicator weightChangeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (weightChangeIndicator == null) {
                break;
            }
            id = R.id.weight_change_pager;
            FrameLayout weightChangePager = ViewBindings.findChildViewById(rootView, id);
            if (weightChangePager == null) {
                break;
            }
            id = R.id.weight_current_view;
            CustomWeightView weightCurrentView = ViewBindings.findChildViewById(rootView, id);
            if (weightCurrentView == null) {
                break;
            }
            id = R.id.weight_edit_iv;
            ImageView weightEditIv = ViewBindings.findChildViewById(rootView, id);
            if (weightEditIv == null) {
                break;
            }
            id = R.id.weight_record_rv;
            RecyclerView weightRecordRv = ViewBindings.findChildViewById(rootView, id);
            if (weightRecordRv == null) {
                break;
            }
            // The cast of rootView happens only here, after all lookups, so a missing child is
            // reported before a wrong root type would be.
            return new ActivityRecordWeightBinding((LinearLayout) rootView, backIv, recordTv,
                    weightBmiView, weightChangeIndicator, weightChangePager, weightCurrentView,
                    weightEditIv, weightRecordRv);
        }
        while (false);
        // Only the break path reaches this; the message is the fixed prefix followed by the
        // resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
