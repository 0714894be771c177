/*
 * Wraps the view tree of the activity_hydro_plus_device_humid layout so that callers reach each
 * widget through a typed final field instead of looking it up by ID again and again. Callers
 * either use an inflate overload, which builds the tree and passes it to bind, or hand an already
 * inflated tree straight to bind. bind resolves all fifteen child views by ID in a fixed order and
 * builds an instance only when every one is found; otherwise it throws, naming the first missing
 * ID. Every field is assigned once in the constructor, so an instance stays tied to the one tree
 * it was built from.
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

public final class ActivityHydroPlusDeviceHumidBinding implements ViewBinding {
  /**
   * Root of the bound tree. Its type is LinearLayout because bind casts the view it receives to
   * that type, and getRoot returns this same object unchanged.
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
  public final LinearLayout llShutdown;

  @NonNull
  public final LinearLayout llStateChoose;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvShutdown;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvNight;

  /**
   * Private, so instances come only from bind, which passes a view for every argument, each one
   * found under the same root.
   */
  private ActivityHydroPlusDeviceHumidBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull EditText etName, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull LinearLayout llShutdown,
      @NonNull LinearLayout llStateChoose, @NonNull LinearLayout llSwitch,
      @NonNull TextView tvDelay, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvShutdown, @NonNull TextView tvState, @NonNull TextView tvTitle,
      @NonNull WheelView wvDay, @NonNull WheelView wvNight) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.llShutdown = llShutdown;
    this.llStateChoose = llStateChoose;
    this.llSwitch = llSwitch;
    this.tvDelay = tvDelay;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvShutdown = tvShutdown;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.wvDay = wvDay;
    this.wvNight = wvNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached tree with no parent. The root then gets no layout parameters from a
   * parent, and the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityHydroPlusDeviceHumidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroPlusDeviceHumidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so it can build layout parameters for the root, but
    // attaching is always false here. Attaching is done by hand below, so the view passed to bind
    // is the inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_hydro_plus_device_humid, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroPlusDeviceHumidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress. After a failed lookup breaks out of this
    // block, it still identifies the view that was not found.
    missingId: {
      id = R.id.btn_save;
      // findChildViewById searches the descendants of rootView. A null result at any step skips
      // all later lookups and the constructor call.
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

      id = R.id.ll_shutdown;
      LinearLayout llShutdown = ViewBindings.findChildViewById(rootView, id);
      if (llShutdown == null) {
        break missingId;
      }

      id = R.id.ll_state_choose;
      LinearLayout llStateChoose = ViewBindings.findChildViewById(rootView, id);
      if (llStateChoose == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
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

      id = R.id.tv_shutdown;
      TextView tvShutdown = ViewBindings.findChildViewById(rootView, id);
      if (tvShutdown == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root of the given tree is not a LinearLayout.
      return new ActivityHydroPlusDeviceHumidBinding((LinearLayout) rootView, btnSave, etName,
          ibBack, ibEdit, llShutdown, llStateChoose, llSwitch, tvDelay, tvName, tvNumber,
          tvShutdown, tvState, tvTitle, wvDay, wvNight);
    }
    // Turns the numeric ID of the first missing view into its resource name, such as
    // com.cylevan.trolmasterapp:id/tv_delay, so the message points at the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
