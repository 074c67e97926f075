/*
 * Binds the four required children of activity_plan_edit to typed fields under a LinearLayout
 * root. bind checks each id in turn and throws a NullPointerException naming the first one that is
 * missing. The inflate overloads only build the tree and delegate to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briviza.lightweight.R;

public final class ActivityPlanEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView planRv;

  @NonNull
  public final TextView recoveryTv;

  @NonNull
  public final TextView tvSave;

  /**
   * This constructor is private, so instances exist only after bind has found all four views.
   */
  private ActivityPlanEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull RecyclerView planRv, @NonNull TextView recoveryTv, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.planRv = planRv;
    this.recoveryTv = recoveryTv;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are resolved for the root and it is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. A non-null parent is still
    // used to create matching layout parameters.
    View root = inflater.inflate(R.layout.activity_plan_edit, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanEditBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out with its id still held in 'id'.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.plan_rv;
      RecyclerView planRv = ViewBindings.findChildViewById(rootView, id);
      if (planRv == null) {
        break missingId;
      }

      id = R.id.recovery_tv;
      TextView recoveryTv = ViewBindings.findChildViewById(rootView, id);
      if (recoveryTv == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityPlanEditBinding((LinearLayout) rootView, backIv, planRv, recoveryTv,
          tvSave);
    }
    // This line is reached only on a break. Example: if recovery_tv is missing, back_iv and
    // plan_rv have already been found, and id still holds R.id.recovery_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
