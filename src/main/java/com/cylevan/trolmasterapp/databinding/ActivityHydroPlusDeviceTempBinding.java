/*
 * Binds the views of layout activity_hydro_plus_device_temp to typed final fields, so callers use
 * a field instead of looking up each view by id. inflate inflates the layout, attaches the root to
 * a parent if asked, and then calls bind. bind can also be called directly on a root inflated from
 * the same layout. It looks up fourteen ids under the root in a fixed order and returns a binding
 * only if every one is found. Otherwise it throws a NullPointerException naming the first id that
 * was missing.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

/**
 * All fields are final and assigned once, so the binding always reflects the view tree passed to
 * bind and never a later one.
 */
public final class ActivityHydroPlusDeviceTempBinding implements ViewBinding {
  /**
   * The only reference to the root: unlike the ars2 binding, no public field holds the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llStateChoose;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvNight;

  /**
   * Private, so every instance comes from bind, which has already rejected null views.
   */
  private ActivityHydroPlusDeviceTempBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull EditText etName, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull LinearLayout llState,
      @NonNull LinearLayout llStateChoose, @NonNull LinearLayout llSwitch,
      @NonNull TextView tvDelay, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvState, @NonNull TextView tvTitle, @NonNull WheelView wvDay,
      @NonNull WheelView wvNight) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.llState = llState;
    this.llStateChoose = llStateChoose;
    this.llSwitch = llSwitch;
    this.tvDelay = tvDelay;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.wvDay = wvDay;
    this.wvNight = wvNight;
  }

  /**
   * Returns the LinearLayout cast from the view given to bind, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroPlusDeviceTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root's layout_
    // attributes from the XML have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroPlusDeviceTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // but still return the layout root, which is then attached by hand below.
    View root = inflater.inflate(R.layout.activity_hydro_plus_device_temp, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    // The attach has already happened, so a failing bind leaves the root inside parent.
    return bind(root);
  }

  /**
   * Any root view is accepted for the lookups, but the cast at construction requires a
   * LinearLayout. A root of another type passes all fourteen lookups and then fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public static ActivityHydroPlusDeviceTempBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any check skips the return and lands on the error code after the block.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_edit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_state_choose;
      LinearLayout llStateChoose = ViewBindings.findChildViewById(rootView, id);
      if (llStateChoose == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_day;
      WheelView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wv_night;
      WheelView wvNight = ViewBindings.findChildViewById(rootView, id);
      if (wvNight == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views; the order of arguments must
      // match the constructor's parameters, which are all distinct fields.
      return new ActivityHydroPlusDeviceTempBinding((LinearLayout) rootView, btnSave, etName,
          ibBack, ibEdit, llState, llStateChoose, llSwitch, tvDelay, tvName, tvNumber, tvState,
          tvTitle, wvDay, wvNight);
    }
    // id is always the last one tried, so the message names exactly the missing view, for example
    // "com.cylevan.trolmasterapp:id/tv_delay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
