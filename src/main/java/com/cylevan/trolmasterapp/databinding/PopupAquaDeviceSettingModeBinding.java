/*
 * Binds the popup_aqua_device_setting_mode layout: two AppCompatButton fields, three radio buttons
 * inside the rgMode group, and a plain View kept as viewNull. inflate builds the tree from the
 * layout and hands it to bind, which fetches all seven children by id in a fixed order. bind
 * throws naming the first absent child, and otherwise packs the children with the root into a
 * final holder.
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

public final class PopupAquaDeviceSettingModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final RadioButton rbMoist;

  @NonNull
  public final RadioButton rbTime;

  @NonNull
  public final RadioButton rbVolume;

  @NonNull
  public final RadioGroup rgMode;

  /**
   * Typed only as View, so any widget with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewNull;

  /**
   * Private; reached only through bind once all seven lookups have succeeded.
   */
  private PopupAquaDeviceSettingModeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull RadioButton rbMoist, @NonNull RadioButton rbTime, @NonNull RadioButton rbVolume,
      @NonNull RadioGroup rgMode, @NonNull View viewNull) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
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
  public static PopupAquaDeviceSettingModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAquaDeviceSettingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, so the returned binding always
    // wraps the inflated root and not the parent.
    View root = inflater.inflate(R.layout.popup_aqua_device_setting_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAquaDeviceSettingModeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById is generic, so the result is cast to AppCompatButton here; a view of
      // another class under this id would throw ClassCastException.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      // The last lookup; its id is reported only when the six before it were all found.
      id = R.id.view_null;
      View viewNull = ViewBindings.findChildViewById(rootView, id);
      if (viewNull == null) {
        break missingId;
      }

      return new PopupAquaDeviceSettingModeBinding((LinearLayout) rootView, btnCancel, btnSave,
          rbMoist, rbTime, rbVolume, rgMode, viewNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
