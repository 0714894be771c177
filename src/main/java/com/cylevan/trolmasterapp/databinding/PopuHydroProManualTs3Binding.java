/*
 * Wraps the popu_hydro_pro_manual_ts3 layout: a root LinearLayout with a Button btnSave and two
 * CheckBoxes, cbCool and cbHeat. No group ties the boxes together, so each can be checked
 * independently of the other. bind finds the three children in order and builds the instance only
 * when all are present.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuHydroProManualTs3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbCool;

  @NonNull
  public final CheckBox cbHeat;

  private PopuHydroProManualTs3Binding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull CheckBox cbCool, @NonNull CheckBox cbHeat) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbCool = cbCool;
    this.cbHeat = cbHeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuHydroProManualTs3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHydroProManualTs3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept detached during inflation so bind receives the layout root. parent, if
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.popu_hydro_pro_manual_ts3, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHydroProManualTs3Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The order is btn_save, cb_cool, cb_heat. With cb_cool missing, id holds R.id.cb_cool at the
    // break and cb_heat is not searched.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_cool;
      CheckBox cbCool = ViewBindings.findChildViewById(rootView, id);
      if (cbCool == null) {
        break missingId;
      }

      id = R.id.cb_heat;
      CheckBox cbHeat = ViewBindings.findChildViewById(rootView, id);
      if (cbHeat == null) {
        break missingId;
      }

      // Reached only with all three children non-null. The root cast throws ClassCastException for
      // any root class other than LinearLayout.
      return new PopuHydroProManualTs3Binding((LinearLayout) rootView, btnSave, cbCool, cbHeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
