/*
 * Binds the dialog_hydro_pro_initial_setting layout: a LinearLayout root with two Buttons, an
 * ImageButton and seven WheelView widgets from the app's wheelview package. The inflate overloads
 * inflate the layout and then call bind, which makes ten lookups in a fixed order: the buttons,
 * the image button, then each wheel. The first lookup that returns null sends control past the
 * constructor call to an exception naming that id. An instance therefore exists only when all ten
 * children are present.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class DialogHydroProInitialSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnInitialise;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvNight;

  @NonNull
  public final WheelView wvStartAtHourDay;

  @NonNull
  public final WheelView wvStartAtHourNight;

  @NonNull
  public final WheelView wvStartAtMinDay;

  @NonNull
  public final WheelView wvStartAtMinNight;

  @NonNull
  public final WheelView wvTime;

  /**
   * Private and called only from bind. Seven parameters share the WheelView type, so the compiler
   * cannot catch swapped arguments; the order must match the field assignments below.
   */
  private DialogHydroProInitialSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnInitialise, @NonNull ImageButton ibClose,
      @NonNull WheelView wvDay, @NonNull WheelView wvNight, @NonNull WheelView wvStartAtHourDay,
      @NonNull WheelView wvStartAtHourNight, @NonNull WheelView wvStartAtMinDay,
      @NonNull WheelView wvStartAtMinNight, @NonNull WheelView wvTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInitialise = btnInitialise;
    this.ibClose = ibClose;
    this.wvDay = wvDay;
    this.wvNight = wvNight;
    this.wvStartAtHourDay = wvStartAtHourDay;
    this.wvStartAtHourNight = wvStartAtHourNight;
    this.wvStartAtMinDay = wvStartAtMinDay;
    this.wvStartAtMinNight = wvStartAtMinNight;
    this.wvTime = wvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHydroProInitialSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHydroProInitialSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand keeps parent-derived layout
    // params while leaving attaching optional; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_hydro_pro_initial_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHydroProInitialSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Buttons are checked before the wheels, so a layout missing both btn_cancel and wv_day
      // reports btn_cancel.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_initialise;
      Button btnInitialise = ViewBindings.findChildViewById(rootView, id);
      if (btnInitialise == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.wv_day;
      // Each wheel lookup is cast to WheelView on assignment, so a view with a matching id but a
      // different class throws ClassCastException rather than breaking to the missing-id path.
      WheelView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wv_night;
      WheelView wvNight = ViewBindings.findChildViewById(rootView, id);
      if (wvNight == null) {
        break missingId;
      }

      id = R.id.wv_start_at_hour_day;
      WheelView wvStartAtHourDay = ViewBindings.findChildViewById(rootView, id);
      if (wvStartAtHourDay == null) {
        break missingId;
      }

      id = R.id.wv_start_at_hour_night;
      WheelView wvStartAtHourNight = ViewBindings.findChildViewById(rootView, id);
      if (wvStartAtHourNight == null) {
        break missingId;
      }

      id = R.id.wv_start_at_min_day;
      WheelView wvStartAtMinDay = ViewBindings.findChildViewById(rootView, id);
      if (wvStartAtMinDay == null) {
        break missingId;
      }

      id = R.id.wv_start_at_min_night;
      WheelView wvStartAtMinNight = ViewBindings.findChildViewById(rootView, id);
      if (wvStartAtMinNight == null) {
        break missingId;
      }

      id = R.id.wv_time;
      WheelView wvTime = ViewBindings.findChildViewById(rootView, id);
      if (wvTime == null) {
        // Example: with only wv_time absent, nine lookups succeed, this tenth one breaks out, and
        // the nine views already found are dropped.
        break missingId;
      }

      // Arguments go in the same order as the constructor parameters; wvStartAtHourDay and
      // wvStartAtHourNight, for instance, would compile just as well if swapped.
      return new DialogHydroProInitialSettingBinding((LinearLayout) rootView, btnCancel,
          btnInitialise, ibClose, wvDay, wvNight, wvStartAtHourDay, wvStartAtHourNight,
          wvStartAtMinDay, wvStartAtMinNight, wvTime);
    }
    // id holds the value from the last assignment before the break, which is the id of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
