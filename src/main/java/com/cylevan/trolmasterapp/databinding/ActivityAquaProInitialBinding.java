/*
 * Wraps the views of the activity_aqua_pro_initial layout in one object, with a typed final field
 * for each of fourteen child views plus the root. Both inflate methods build the view tree and
 * pass its root to bind. bind looks up every child by id in a fixed order and hands them, with the
 * root, to the private constructor. If any id is not found, bind throws a NullPointerException
 * naming that id, so a returned binding never holds a null field. The root itself must be a
 * LinearLayout, or the cast in bind fails.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityAquaProInitialBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RadioButton rbSensor;

  @NonNull
  public final RadioButton rbTimer;

  @NonNull
  public final SwipeRecyclerView recyclerInitial;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final TextView tvDryBack;

  @NonNull
  public final TextView tvFeedingTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSetPoint;

  private ActivityAquaProInitialBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull CheckBox cbDelete, @NonNull ImageButton ibAdd,
      @NonNull ImageButton ibBack, @NonNull RadioButton rbSensor, @NonNull RadioButton rbTimer,
      @NonNull SwipeRecyclerView recyclerInitial, @NonNull RadioGroup rgMode,
      @NonNull TextView tvDryBack, @NonNull TextView tvFeedingTime, @NonNull TextView tvName,
      @NonNull TextView tvRepeat, @NonNull TextView tvSetPoint) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbDelete = cbDelete;
    this.ibAdd = ibAdd;
    this.ibBack = ibBack;
    this.rbSensor = rbSensor;
    this.rbTimer = rbTimer;
    this.recyclerInitial = recyclerInitial;
    this.rgMode = rgMode;
    this.tvDryBack = tvDryBack;
    this.tvFeedingTime = tvFeedingTime;
    this.tvName = tvName;
    this.tvRepeat = tvRepeat;
    this.tvSetPoint = tvSetPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAquaProInitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout params declared on the layout's root are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaProInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. Here the parent only
    // supplies layout params, and the view is added by hand below, so the binding's root is the
    // inflated view rather than the parent.
    View root = inflater.inflate(R.layout.activity_aqua_pro_initial, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaProInitialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception message.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, while id still
    // holds the id that failed. The lookups run in field order, so if both btn_save and tv_name
    // are missing, btn_save is the one reported.
    missingId: {
      id = R.id.btn_cancel;
      // The generic result is cast to the declared type on assignment, so a view of the wrong
      // class under this id throws ClassCastException instead of reaching the missing-id branch.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_delete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rb_sensor;
      RadioButton rbSensor = ViewBindings.findChildViewById(rootView, id);
      if (rbSensor == null) {
        break missingId;
      }

      id = R.id.rb_timer;
      RadioButton rbTimer = ViewBindings.findChildViewById(rootView, id);
      if (rbTimer == null) {
        break missingId;
      }

      id = R.id.recycler_initial;
      SwipeRecyclerView recyclerInitial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInitial == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.tv_dry_back;
      TextView tvDryBack = ViewBindings.findChildViewById(rootView, id);
      if (tvDryBack == null) {
        break missingId;
      }

      id = R.id.tv_feeding_time;
      TextView tvFeedingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedingTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_set_point;
      TextView tvSetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPoint == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // LinearLayout throws ClassCastException here even when every child was found.
      return new ActivityAquaProInitialBinding((LinearLayout) rootView, btnCancel, btnSave,
          cbDelete, ibAdd, ibBack, rbSensor, rbTimer, recyclerInitial, rgMode, tvDryBack,
          tvFeedingTime, tvName, tvRepeat, tvSetPoint);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing tv_repeat gives a
    // message ending in ":id/tv_repeat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
