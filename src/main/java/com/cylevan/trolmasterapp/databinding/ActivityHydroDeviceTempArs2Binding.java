/*
 * Binds the views of the activity_hydro_device_temp_ars2 layout to typed fields so callers reach
 * each control without repeated lookups. Both inflate methods end in bind, and callers holding an
 * already inflated tree can call bind directly. bind must find all ten required children under a
 * LinearLayout root before it builds the object. If any child is absent it throws rather than
 * returning a partial binding. All fields are final and set once in the private constructor, so a
 * binding always refers to the single view tree it was built from.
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

public final class ActivityHydroDeviceTempArs2Binding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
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
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvNight;

  private ActivityHydroDeviceTempArs2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnDayMode, @NonNull Button btnNightMode, @NonNull Button btnSave,
      @NonNull EditText etName, @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull WheelView wvDay,
      @NonNull WheelView wvNight) {
    this.rootView = rootView;
    this.btnDayMode = btnDayMode;
    this.btnNightMode = btnNightMode;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.wvDay = wvDay;
    this.wvNight = wvNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityHydroDeviceTempArs2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroDeviceTempArs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for that container.
    // Attaching is done in the next step so that the inflater returns the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_hydro_device_temp_ars2, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the final return throws ClassCastException
   * after every lookup has succeeded.
   */
  @NonNull
  public static ActivityHydroDeviceTempArs2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the last ID tried, so a break from any check leaves it naming the missing
    // view for the error after the block.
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

      id = R.id.wv_day;
      WheelView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      // The order of these lookups decides which view is reported when several are missing: with
      // both wheels absent, wv_day is named, not wv_night.
      id = R.id.wv_night;
      WheelView wvNight = ViewBindings.findChildViewById(rootView, id);
      if (wvNight == null) {
        break missingId;
      }

      return new ActivityHydroDeviceTempArs2Binding((LinearLayout) rootView, btnDayMode,
          btnNightMode, btnSave, etName, ibBack, ibEdit, tvName, tvNumber, wvDay, wvNight);
    }
    // Turns the numeric ID into its resource name so the message names the view instead of
    // printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
