/*
 * Binds the views of the activity_hydro_pro_device_setting_emergency layout to typed, final
 * fields: a save button, ten check boxes, a name editor, two image buttons, two recycler views and
 * two text views. inflate inflates that layout without attaching it, optionally adds it to a
 * parent, and then calls bind on the new root. bind resolves all eighteen child ids in a fixed
 * order and only then calls the private constructor. If any one is absent, no binding is built and
 * a NullPointerException names the first id not found.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProDeviceSettingEmergencyBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind casts it to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbAlarmSa;

  @NonNull
  public final CheckBox cbCo2;

  @NonNull
  public final CheckBox cbHumid;

  @NonNull
  public final CheckBox cbLight;

  @NonNull
  public final CheckBox cbLkSa;

  @NonNull
  public final CheckBox cbMoist;

  @NonNull
  public final CheckBox cbPar;

  @NonNull
  public final CheckBox cbSkSa;

  @NonNull
  public final CheckBox cbTemp;

  @NonNull
  public final CheckBox cbVpd;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final RecyclerView recyclerLk;

  @NonNull
  public final RecyclerView recyclerSk;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Reached only through bind, so every argument has already been checked for null; the fields
   * stay fixed for the life of the binding.
   */
  private ActivityHydroProDeviceSettingEmergencyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull CheckBox cbAlarmSa, @NonNull CheckBox cbCo2,
      @NonNull CheckBox cbHumid, @NonNull CheckBox cbLight, @NonNull CheckBox cbLkSa,
      @NonNull CheckBox cbMoist, @NonNull CheckBox cbPar, @NonNull CheckBox cbSkSa,
      @NonNull CheckBox cbTemp, @NonNull CheckBox cbVpd, @NonNull EditText etName,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit, @NonNull RecyclerView recyclerLk,
      @NonNull RecyclerView recyclerSk, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbAlarmSa = cbAlarmSa;
    this.cbCo2 = cbCo2;
    this.cbHumid = cbHumid;
    this.cbLight = cbLight;
    this.cbLkSa = cbLkSa;
    this.cbMoist = cbMoist;
    this.cbPar = cbPar;
    this.cbSkSa = cbSkSa;
    this.cbTemp = cbTemp;
    this.cbVpd = cbVpd;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.recyclerLk = recyclerLk;
    this.recyclerSk = recyclerSk;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent-derived layout params and the
   * caller must attach it.
   */
  @NonNull
  public static ActivityHydroProDeviceSettingEmergencyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProDeviceSettingEmergencyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_hydro_pro_device_setting_emergency, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProDeviceSettingEmergencyBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Lookups run in the order the fields are listed, and id is kept outside the block so that
    // after a break it identifies the failed lookup.
    missingId: {
      id = R.id.btn_save;
      // A null from findChildViewById means no descendant of rootView carries this id; the block
      // is then left at once, and later ids are not checked.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_alarm_sa;
      CheckBox cbAlarmSa = ViewBindings.findChildViewById(rootView, id);
      if (cbAlarmSa == null) {
        break missingId;
      }

      id = R.id.cb_co2;
      CheckBox cbCo2 = ViewBindings.findChildViewById(rootView, id);
      if (cbCo2 == null) {
        break missingId;
      }

      id = R.id.cb_humid;
      CheckBox cbHumid = ViewBindings.findChildViewById(rootView, id);
      if (cbHumid == null) {
        break missingId;
      }

      id = R.id.cb_light;
      CheckBox cbLight = ViewBindings.findChildViewById(rootView, id);
      if (cbLight == null) {
        break missingId;
      }

      id = R.id.cb_lk_sa;
      CheckBox cbLkSa = ViewBindings.findChildViewById(rootView, id);
      if (cbLkSa == null) {
        break missingId;
      }

      id = R.id.cb_moist;
      CheckBox cbMoist = ViewBindings.findChildViewById(rootView, id);
      if (cbMoist == null) {
        break missingId;
      }

      id = R.id.cb_par;
      CheckBox cbPar = ViewBindings.findChildViewById(rootView, id);
      if (cbPar == null) {
        break missingId;
      }

      id = R.id.cb_sk_sa;
      CheckBox cbSkSa = ViewBindings.findChildViewById(rootView, id);
      if (cbSkSa == null) {
        break missingId;
      }

      id = R.id.cb_temp;
      CheckBox cbTemp = ViewBindings.findChildViewById(rootView, id);
      if (cbTemp == null) {
        break missingId;
      }

      id = R.id.cb_vpd;
      CheckBox cbVpd = ViewBindings.findChildViewById(rootView, id);
      if (cbVpd == null) {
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

      // Each recycler view is only found and stored here; the binding sets neither adapter nor
      // layout manager on it.
      id = R.id.recycler_lk;
      RecyclerView recyclerLk = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLk == null) {
        break missingId;
      }

      id = R.id.recycler_sk;
      RecyclerView recyclerSk = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSk == null) {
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

      // Only runs once all eighteen children were found; the LinearLayout cast throws
      // ClassCastException for any other kind of root.
      return new ActivityHydroProDeviceSettingEmergencyBinding((LinearLayout) rootView, btnSave,
          cbAlarmSa, cbCo2, cbHumid, cbLight, cbLkSa, cbMoist, cbPar, cbSkSa, cbTemp, cbVpd, etName,
          ibBack, ibEdit, recyclerLk, recyclerSk, tvName, tvNumber);
    }
    // Example: if cb_vpd alone is missing, the first ten lookups succeed and the eleventh breaks
    // with id set to R.id.cb_vpd. The message then ends with that id's resource name, of the form
    // package:id/cb_vpd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
