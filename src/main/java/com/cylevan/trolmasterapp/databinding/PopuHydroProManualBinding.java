/*
 * Wraps the popu_hydro_pro_manual layout: a root LinearLayout with a Button btnSave, a RadioGroup
 * rgSwitch, and two RadioButtons, rbCool and rbHeat, kept as separate fields. bind finds the four
 * children in order and builds the instance only when all exist. Both inflate overloads funnel
 * into bind.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuHydroProManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RadioButton rbCool;

  @NonNull
  public final RadioButton rbHeat;

  @NonNull
  public final RadioGroup rgSwitch;

  private PopuHydroProManualBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull RadioButton rbCool, @NonNull RadioButton rbHeat, @NonNull RadioGroup rgSwitch) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rbCool = rbCool;
    this.rbHeat = rbHeat;
    this.rgSwitch = rgSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuHydroProManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHydroProManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_hydro_pro_manual, parent, false);
    // attachToParent true needs a non-null parent; with a null one, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHydroProManualBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The buttons are searched before their group. A layout missing both rb_heat and rg_switch
    // therefore reports rb_heat, the earlier of the two.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rb_cool;
      // The lookup result is cast to RadioButton at this assignment. A child with this id but
      // another view class throws ClassCastException instead of breaking out.
      RadioButton rbCool = ViewBindings.findChildViewById(rootView, id);
      if (rbCool == null) {
        break missingId;
      }

      id = R.id.rb_heat;
      RadioButton rbHeat = ViewBindings.findChildViewById(rootView, id);
      if (rbHeat == null) {
        break missingId;
      }

      id = R.id.rg_switch;
      RadioGroup rgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rgSwitch == null) {
        break missingId;
      }

      return new PopuHydroProManualBinding((LinearLayout) rootView, btnSave, rbCool, rbHeat,
          rgSwitch);
    }
    // getResourceName turns the failing id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
