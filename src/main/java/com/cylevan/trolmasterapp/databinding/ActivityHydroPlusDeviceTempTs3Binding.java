/*
 * Binds the views of layout activity_hydro_plus_device_temp_ts3 to eighteen typed final fields: a
 * button, an edit field, two image buttons, four row layouts, six text views and four WheelView
 * fields. The static inflate methods inflate the layout and pass its root to bind, and bind may
 * also be called directly on such a root. bind looks up every id in a fixed order under the root
 * and builds the binding through the private constructor only when all are present. On the first
 * missing id it throws, naming that id, and skips the rest. The resulting object only returns the
 * same view references for as long as that view tree is in use.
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
 * Fields are final and set once, so a binding is tied to one view tree; after the layout is
 * inflated again, bind again.
 */
public final class ActivityHydroPlusDeviceTempTs3Binding implements ViewBinding {
  /**
   * The root is held only here; none of the public fields points at it.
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
  public final LinearLayout llCoolOff;

  @NonNull
  public final LinearLayout llCoolOn;

  @NonNull
  public final LinearLayout llHeatOff;

  @NonNull
  public final LinearLayout llHeatOn;

  @NonNull
  public final TextView tvCoolOff;

  @NonNull
  public final TextView tvCoolOn;

  @NonNull
  public final TextView tvHeatOff;

  @NonNull
  public final TextView tvHeatOn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final WheelView wvDayHumid;

  @NonNull
  public final WheelView wvDayTemp;

  @NonNull
  public final WheelView wvNightHumid;

  @NonNull
  public final WheelView wvNightTemp;

  /**
   * Private, reached only from bind after each of the eighteen views has been checked for null.
   */
  private ActivityHydroPlusDeviceTempTs3Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull EditText etName, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull LinearLayout llCoolOff, @NonNull LinearLayout llCoolOn,
      @NonNull LinearLayout llHeatOff, @NonNull LinearLayout llHeatOn, @NonNull TextView tvCoolOff,
      @NonNull TextView tvCoolOn, @NonNull TextView tvHeatOff, @NonNull TextView tvHeatOn,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull WheelView wvDayHumid,
      @NonNull WheelView wvDayTemp, @NonNull WheelView wvNightHumid,
      @NonNull WheelView wvNightTemp) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.llCoolOff = llCoolOff;
    this.llCoolOn = llCoolOn;
    this.llHeatOff = llHeatOff;
    this.llHeatOn = llHeatOn;
    this.tvCoolOff = tvCoolOff;
    this.tvCoolOn = tvCoolOn;
    this.tvHeatOff = tvHeatOff;
    this.tvHeatOn = tvHeatOn;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.wvDayHumid = wvDayHumid;
    this.wvDayTemp = wvDayTemp;
    this.wvNightHumid = wvNightHumid;
    this.wvNightTemp = wvNightTemp;
  }

  /**
   * Always the LinearLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroPlusDeviceTempTs3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container is available to turn the root's
    // layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroPlusDeviceTempTs3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so that inflate returns the layout root and not parent, while a
    // non-null parent still supplies fitting layout params.
    View root = inflater.inflate(R.layout.activity_hydro_plus_device_temp_ts3, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException; pass a
    // parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after the attach, so if bind throws, the half-used root is already a child of parent.
    return bind(root);
  }

  /**
   * The eighteen lookups run in the order written, so only the first missing id is reported, for
   * example tv_name when both tv_name and wv_day_temp are absent. Only after all of them succeed
   * is rootView cast to LinearLayout, so a root of another type fails with ClassCastException
   * instead of the missing-view message.
   */
  @NonNull
  public static ActivityHydroPlusDeviceTempTs3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block, so control falls through to the error
    // code only when a lookup returned null.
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

      // The four row layouts are looked up before their text views; the order only decides which
      // id is named when several are missing.
      id = R.id.ll_cool_off;
      LinearLayout llCoolOff = ViewBindings.findChildViewById(rootView, id);
      if (llCoolOff == null) {
        break missingId;
      }

      id = R.id.ll_cool_on;
      LinearLayout llCoolOn = ViewBindings.findChildViewById(rootView, id);
      if (llCoolOn == null) {
        break missingId;
      }

      id = R.id.ll_heat_off;
      LinearLayout llHeatOff = ViewBindings.findChildViewById(rootView, id);
      if (llHeatOff == null) {
        break missingId;
      }

      id = R.id.ll_heat_on;
      LinearLayout llHeatOn = ViewBindings.findChildViewById(rootView, id);
      if (llHeatOn == null) {
        break missingId;
      }

      id = R.id.tv_cool_off;
      TextView tvCoolOff = ViewBindings.findChildViewById(rootView, id);
      if (tvCoolOff == null) {
        break missingId;
      }

      id = R.id.tv_cool_on;
      TextView tvCoolOn = ViewBindings.findChildViewById(rootView, id);
      if (tvCoolOn == null) {
        break missingId;
      }

      id = R.id.tv_heat_off;
      TextView tvHeatOff = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatOff == null) {
        break missingId;
      }

      id = R.id.tv_heat_on;
      TextView tvHeatOn = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatOn == null) {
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

      // The four WheelView lookups come last, so they are checked only once every layout and text
      // view above has been found.
      id = R.id.wv_day_humid;
      WheelView wvDayHumid = ViewBindings.findChildViewById(rootView, id);
      if (wvDayHumid == null) {
        break missingId;
      }

      id = R.id.wv_day_temp;
      WheelView wvDayTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvDayTemp == null) {
        break missingId;
      }

      id = R.id.wv_night_humid;
      WheelView wvNightHumid = ViewBindings.findChildViewById(rootView, id);
      if (wvNightHumid == null) {
        break missingId;
      }

      id = R.id.wv_night_temp;
      WheelView wvNightTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvNightTemp == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list; many arguments share a
      // type, so a swap would still compile but fill the wrong field.
      return new ActivityHydroPlusDeviceTempTs3Binding((LinearLayout) rootView, btnSave, etName,
          ibBack, ibEdit, llCoolOff, llCoolOn, llHeatOff, llHeatOn, tvCoolOff, tvCoolOn, tvHeatOff,
          tvHeatOn, tvName, tvNumber, wvDayHumid, wvDayTemp, wvNightHumid, wvNightTemp);
    }
    // id holds the failed lookup, so a missing wv_night_temp is reported as
    // "com.cylevan.trolmasterapp:id/wv_night_temp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
