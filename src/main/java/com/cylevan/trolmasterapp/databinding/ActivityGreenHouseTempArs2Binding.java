/*
 * Gives typed access to the 12 child views of the activity_green_house_temp_ars2 layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind, which finds each view by
 * resource id in the same order as the fields. The binding is built only once all of the views are
 * present. The first id that cannot be found stops binding with a NullPointerException carrying
 * that id's resource name.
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

public final class ActivityGreenHouseTempArs2Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the view given to bind, cast to LinearLayout
   * after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDayMode;

  @NonNull
  public final Button btnNightMode;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNightUnit;

  @NonNull
  public final TextView tvNumber;

  /**
   * WheelView is the app's own widget; the layout must declare that class or a subclass at wv_day,
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvNight;

  /**
   * Only bind calls this, once all 12 views are non-null. Most parameters share a type with a
   * neighbour, so the argument order in bind must mirror this list exactly; a swap would compile
   * and bind the wrong view.
   */
  private ActivityGreenHouseTempArs2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnDayMode, @NonNull Button btnNightMode, @NonNull Button btnSave,
      @NonNull EditText etName, @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
      @NonNull TextView tvDayUnit, @NonNull TextView tvName, @NonNull TextView tvNightUnit,
      @NonNull TextView tvNumber, @NonNull WheelView wvDay, @NonNull WheelView wvNight) {
    this.rootView = rootView;
    this.btnDayMode = btnDayMode;
    this.btnNightMode = btnNightMode;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.tvDayUnit = tvDayUnit;
    this.tvName = tvName;
    this.tvNightUnit = tvNightUnit;
    this.tvNumber = tvNumber;
    this.wvDay = wvDay;
    this.wvNight = wvNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreenHouseTempArs2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseTempArs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build LayoutParams for the root that suit that container.
    // attachToRoot false keeps the return value as the layout root that bind expects, instead of
    // the parent.
    View root = inflater.inflate(R.layout.activity_green_house_temp_ars2, parent, false);
    // Calling with attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenHouseTempArs2Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup and survives the labelled block, so after a break it
    // names the view that was missing.
    int id;
    // Any null result breaks out, skipping the remaining lookups and the constructor. For
    // instance, in a layout without wv_night all eleven earlier views are found, yet bind still
    // throws and names wv_night.
    missingId: {
      id = R.id.btn_day_mode;
      Button btnDayMode = ViewBindings.findChildViewById(rootView, id);
      if (btnDayMode == null) {
        break missingId;
      }

      id = R.id.btn_night_mode;
      Button btnNightMode = ViewBindings.findChildViewById(rootView, id);
      if (btnNightMode == null) {
        break missingId;
      }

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

      id = R.id.tv_day_unit;
      TextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_night_unit;
      TextView tvNightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNightUnit == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      return new ActivityGreenHouseTempArs2Binding((LinearLayout) rootView, btnDayMode,
          btnNightMode, btnSave, etName, ibBack, ibEdit, tvDayUnit, tvName, tvNightUnit, tvNumber,
          wvDay, wvNight);
    }
    // getResourceName gives the id's package:type/entry name for the message rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
