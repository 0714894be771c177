/*
 * Wraps the popu_hydro_timepicker layout: a root LinearLayout with two Buttons, the EditTexts
 * etHour and etMin, the RadioButtons rbAm and rbPm, and the RadioGroup rgAP. bind finds all seven
 * children by id, in the order they are declared, and builds the instance only when none is
 * missing. Both inflate overloads route through bind. The binding holds only view references and
 * does not read, parse or range-check the entered text.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuHydroTimepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etHour;

  @NonNull
  public final EditText etMin;

  @NonNull
  public final RadioButton rbAm;

  @NonNull
  public final RadioButton rbPm;

  @NonNull
  public final RadioGroup rgAP;

  private PopuHydroTimepickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etHour, @NonNull EditText etMin,
      @NonNull RadioButton rbAm, @NonNull RadioButton rbPm, @NonNull RadioGroup rgAP) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etHour = etHour;
    this.etMin = etMin;
    this.rbAm = rbAm;
    this.rbPm = rbPm;
    this.rgAP = rgAP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuHydroTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHydroTimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind needs. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.popu_hydro_timepicker, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHydroTimepickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups are confined to rootView, so ids such as btn_cancel can also appear in other layouts
    // without clashing. For example, if et_min is missing, btn_cancel, btn_confirm and et_hour
    // were found, id holds R.id.et_min, and rb_am onward are skipped.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_hour;
      EditText etHour = ViewBindings.findChildViewById(rootView, id);
      if (etHour == null) {
        break missingId;
      }

      id = R.id.et_min;
      EditText etMin = ViewBindings.findChildViewById(rootView, id);
      if (etMin == null) {
        break missingId;
      }

      id = R.id.rb_am;
      RadioButton rbAm = ViewBindings.findChildViewById(rootView, id);
      if (rbAm == null) {
        break missingId;
      }

      id = R.id.rb_pm;
      RadioButton rbPm = ViewBindings.findChildViewById(rootView, id);
      if (rbPm == null) {
        break missingId;
      }

      id = R.id.rg_a_p;
      RadioGroup rgAP = ViewBindings.findChildViewById(rootView, id);
      if (rgAP == null) {
        break missingId;
      }

      // Only reached with seven non-null children. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new PopuHydroTimepickerBinding((LinearLayout) rootView, btnCancel, btnConfirm, etHour,
          etMin, rbAm, rbPm, rgAP);
    }
    // getResourceName formats the failing id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
