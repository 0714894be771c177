/*
 * Resolves the widgets of the popup_aqua_plus_pump_valve_mode layout: two buttons, a RadioGroup,
 * five RadioButtons and one plain View. inflate loads the layout, optionally adds it to a parent,
 * then defers to bind. bind checks each id in turn and only then builds the binding through the
 * private constructor. Every field of a returned binding is therefore non-null.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopupAquaPlusPumpValveModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbLink;

  @NonNull
  public final RadioButton rbMoist;

  @NonNull
  public final RadioButton rbTime;

  @NonNull
  public final RadioButton rbVolume;

  @NonNull
  public final RadioGroup rgMode;

  /**
   * Typed as plain View, so any widget class carrying the id view_null satisfies bind.
   */
  @NonNull
  public final View viewNull;

  private PopupAquaPlusPumpValveModeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull RadioButton rbAuto, @NonNull RadioButton rbLink, @NonNull RadioButton rbMoist,
      @NonNull RadioButton rbTime, @NonNull RadioButton rbVolume, @NonNull RadioGroup rgMode,
      @NonNull View viewNull) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.rbAuto = rbAuto;
    this.rbLink = rbLink;
    this.rbMoist = rbMoist;
    this.rbTime = rbTime;
    this.rbVolume = rbVolume;
    this.rgMode = rgMode;
    this.viewNull = viewNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAquaPlusPumpValveModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAquaPlusPumpValveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.popup_aqua_plus_pump_valve_mode, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAquaPlusPumpValveModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each null lookup jumps past the return to the throw below, with id naming the view that
    // failed. Because checks follow the order below, missing rb_auto and rg_mode together report
    // rb_auto.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rb_auto;
      RadioButton rbAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto == null) {
        break missingId;
      }

      id = R.id.rb_link;
      RadioButton rbLink = ViewBindings.findChildViewById(rootView, id);
      if (rbLink == null) {
        break missingId;
      }

      id = R.id.rb_moist;
      RadioButton rbMoist = ViewBindings.findChildViewById(rootView, id);
      if (rbMoist == null) {
        break missingId;
      }

      id = R.id.rb_time;
      RadioButton rbTime = ViewBindings.findChildViewById(rootView, id);
      if (rbTime == null) {
        break missingId;
      }

      id = R.id.rb_volume;
      RadioButton rbVolume = ViewBindings.findChildViewById(rootView, id);
      if (rbVolume == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.view_null;
      View viewNull = ViewBindings.findChildViewById(rootView, id);
      if (viewNull == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a wrong root class surfaces here as
      // ClassCastException rather than as a missing-view error.
      return new PopupAquaPlusPumpValveModeBinding((LinearLayout) rootView, btnCancel, btnSave,
          rbAuto, rbLink, rbMoist, rbTime, rbVolume, rgMode, viewNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
