/*
 * Binds the recycler_layout_aqua_plus_initial_item row: seven buttons, a delete image button and a
 * number text view, all found under a LinearLayout root. A caller inflates the row through either
 * inflate overload, or hands an existing row view to bind, and then reads the public final fields
 * directly. Bind checks the nine IDs one after another and stops at the first one that is absent.
 * An instance is returned only when all nine are present, so code holding a binding never has to
 * test its fields for null.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerLayoutAquaPlusInitialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDryBack;

  @NonNull
  public final Button btnEndAt;

  @NonNull
  public final Button btnFeedingTime;

  @NonNull
  public final Button btnIntervalTime;

  @NonNull
  public final Button btnRepeat;

  @NonNull
  public final Button btnSetPoint;

  @NonNull
  public final Button btnStartAt;

  @NonNull
  public final ImageButton ibDel;

  @NonNull
  public final TextView tvNumber;

  private RecyclerLayoutAquaPlusInitialItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDryBack, @NonNull Button btnEndAt, @NonNull Button btnFeedingTime,
      @NonNull Button btnIntervalTime, @NonNull Button btnRepeat, @NonNull Button btnSetPoint,
      @NonNull Button btnStartAt, @NonNull ImageButton ibDel, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnDryBack = btnDryBack;
    this.btnEndAt = btnEndAt;
    this.btnFeedingTime = btnFeedingTime;
    this.btnIntervalTime = btnIntervalTime;
    this.btnRepeat = btnRepeat;
    this.btnSetPoint = btnSetPoint;
    this.btnStartAt = btnStartAt;
    this.ibDel = ibDel;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLayoutAquaPlusInitialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no LayoutParams taken
    // from its XML until a parent assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLayoutAquaPlusInitialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false so the root gets parent-typed layout parameters
    // while inflate still returns the root itself; attaching to the parent is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.recycler_layout_aqua_plus_initial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLayoutAquaPlusInitialItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The nine lookups run in field order. For example, if only tv_number is missing, eight
    // lookups succeed, and the ninth sets id to R.id.tv_number before the break, so the exception
    // names tv_number.
    missingId: {
      id = R.id.btn_dry_back;
      Button btnDryBack = ViewBindings.findChildViewById(rootView, id);
      if (btnDryBack == null) {
        break missingId;
      }

      id = R.id.btn_end_at;
      Button btnEndAt = ViewBindings.findChildViewById(rootView, id);
      if (btnEndAt == null) {
        break missingId;
      }

      id = R.id.btn_feeding_time;
      Button btnFeedingTime = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedingTime == null) {
        break missingId;
      }

      id = R.id.btn_interval_time;
      Button btnIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (btnIntervalTime == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      Button btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btn_set_point;
      Button btnSetPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPoint == null) {
        break missingId;
      }

      id = R.id.btn_start_at;
      Button btnStartAt = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAt == null) {
        break missingId;
      }

      id = R.id.ib_del;
      ImageButton ibDel = ViewBindings.findChildViewById(rootView, id);
      if (ibDel == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // All nine views come from the same rootView, so the fields together describe a single row;
      // a binding cannot mix views from different rows.
      return new RecyclerLayoutAquaPlusInitialItemBinding((LinearLayout) rootView, btnDryBack,
          btnEndAt, btnFeedingTime, btnIntervalTime, btnRepeat, btnSetPoint, btnStartAt, ibDel,
          tvNumber);
    }
    // Reached only through a break, so id is the ID of the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
