/*
 * Binds the views of the activity_aqua_plus_copy layout to typed fields. The inflate overloads
 * build the tree and pass its root to bind. bind looks up ten required views by ID in a fixed
 * order and builds a binding only when all are present; otherwise it throws a NullPointerException
 * naming the first ID not found.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * Created only through bind, because the constructor is private, so every field of an instance is
 * non-null.
 */
public final class ActivityAquaPlusCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llPump;

  @NonNull
  public final LinearLayout llValve;

  @NonNull
  public final RadioButton rbPump;

  @NonNull
  public final RadioButton rbValve;

  @NonNull
  public final RecyclerView recyclerViewPump;

  @NonNull
  public final RecyclerView recyclerViewValve;

  /**
   * Found by R.id.rg_mode. This layout has a single RadioGroup, unlike ActivityAquaPlusBinding,
   * which binds three.
   */
  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final TextView tvPumpName;

  @NonNull
  public final TextView tvValveName;

  /**
   * The parameter order must match the call in bind; fields of the same type, such as the two
   * LinearLayouts, would compile if swapped.
   */
  private ActivityAquaPlusCopyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull LinearLayout llPump, @NonNull LinearLayout llValve, @NonNull RadioButton rbPump,
      @NonNull RadioButton rbValve, @NonNull RecyclerView recyclerViewPump,
      @NonNull RecyclerView recyclerViewValve, @NonNull RadioGroup rgMode,
      @NonNull TextView tvPumpName, @NonNull TextView tvValveName) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.llPump = llPump;
    this.llValve = llValve;
    this.rbPump = rbPump;
    this.rbValve = rbValve;
    this.recyclerViewPump = recyclerViewPump;
    this.recyclerViewValve = recyclerViewValve;
    this.rgMode = rgMode;
    this.tvPumpName = tvPumpName;
    this.tvValveName = tvValveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAquaPlusCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaPlusCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, so the
    // returned binding's root is the inflated layout, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aqua_plus_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaPlusCopyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // Lookups run top to bottom and stop at the first null, leaving its ID in id for the message
    // after the block. If rg_mode is missing, the seven views before it are found and rg_mode is
    // the only ID reported.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_pump;
      LinearLayout llPump = ViewBindings.findChildViewById(rootView, id);
      if (llPump == null) {
        break missingId;
      }

      id = R.id.ll_valve;
      LinearLayout llValve = ViewBindings.findChildViewById(rootView, id);
      if (llValve == null) {
        break missingId;
      }

      id = R.id.rb_pump;
      RadioButton rbPump = ViewBindings.findChildViewById(rootView, id);
      if (rbPump == null) {
        break missingId;
      }

      id = R.id.rb_valve;
      RadioButton rbValve = ViewBindings.findChildViewById(rootView, id);
      if (rbValve == null) {
        break missingId;
      }

      id = R.id.recycler_view_pump;
      RecyclerView recyclerViewPump = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPump == null) {
        break missingId;
      }

      id = R.id.recycler_view_valve;
      RecyclerView recyclerViewValve = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewValve == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.tv_pump_name;
      TextView tvPumpName = ViewBindings.findChildViewById(rootView, id);
      if (tvPumpName == null) {
        break missingId;
      }

      id = R.id.tv_valve_name;
      TextView tvValveName = ViewBindings.findChildViewById(rootView, id);
      if (tvValveName == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only when all ten views exist; a root of another type
      // throws ClassCastException here.
      return new ActivityAquaPlusCopyBinding((LinearLayout) rootView, ibBack, llPump, llValve,
          rbPump, rbValve, recyclerViewPump, recyclerViewValve, rgMode, tvPumpName, tvValveName);
    }
    // Converts the integer ID to its resource name so the exception identifies the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
