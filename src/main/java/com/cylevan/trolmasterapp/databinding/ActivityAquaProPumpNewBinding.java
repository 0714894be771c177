/*
 * Binds the views of the activity_aqua_pro_pump_new layout to typed fields so callers can reach
 * them without their own id lookups. A caller gets an instance from one of the inflate methods,
 * which inflate the layout and hand its root to bind, or calls bind directly on a view tree it
 * already holds. bind resolves every required child id in a fixed order and fails fast with a
 * NullPointerException naming the first id it cannot find, so a returned instance always holds
 * twenty non-null child views plus the LinearLayout root.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaProPumpNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to LinearLayout before it
   * is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBottomWaterDetector; // 底部监测

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnTopWaterDetector;

  @NonNull
  public final AppCompatButton btnWatchdogTimer;

  @NonNull
  public final AppCompatCheckBox cbDelete;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final LinearLayout llAutoFilling;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final LinearLayout llSensor;

  @NonNull
  public final RecyclerView recyclerLink;

  @NonNull
  public final RecyclerView recyclerSchedule; // 时间表

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSensor;

  private ActivityAquaProPumpNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBottomWaterDetector, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatButton btnTopWaterDetector, @NonNull AppCompatButton btnWatchdogTimer,
      @NonNull AppCompatCheckBox cbDelete, @NonNull ImageButton ibAdd, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull ImageView ivMode,
      @NonNull LinearLayout llAutoFilling, @NonNull LinearLayout llMode,
      @NonNull LinearLayout llRepeat, @NonNull LinearLayout llSchedule,
      @NonNull LinearLayout llSensor, @NonNull RecyclerView recyclerLink,
      @NonNull RecyclerView recyclerSchedule, @NonNull TextView tvMode, @NonNull TextView tvName,
      @NonNull TextView tvRepeat, @NonNull TextView tvSensor) {
    this.rootView = rootView;
    this.btnBottomWaterDetector = btnBottomWaterDetector;
    this.btnSave = btnSave;
    this.btnTopWaterDetector = btnTopWaterDetector;
    this.btnWatchdogTimer = btnWatchdogTimer;
    this.cbDelete = cbDelete;
    this.ibAdd = ibAdd;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.ivMode = ivMode;
    this.llAutoFilling = llAutoFilling;
    this.llMode = llMode;
    this.llRepeat = llRepeat;
    this.llSchedule = llSchedule;
    this.llSensor = llSensor;
    this.recyclerLink = recyclerLink;
    this.recyclerSchedule = recyclerSchedule;
    this.tvMode = tvMode;
    this.tvName = tvName;
    this.tvRepeat = tvRepeat;
    this.tvSensor = tvSensor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attachment; with no parent
   * the inflater builds no layout parameters for the root.
   */
  @NonNull
  public static ActivityAquaProPumpNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws a NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityAquaProPumpNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters for the root, but attaching is
    // always false here so the returned view is the layout root itself rather than parent, which
    // is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_aqua_pro_pump_new, parent, false);
    // The view is added to parent before bind checks it, so if bind then throws, parent already
    // holds the inflated tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView and returns null for an id
   * it does not find; rootView must itself be a LinearLayout, or the cast at construction throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityAquaProPumpNewBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block lets every failed lookup leave through a single break to the shared error
    // path below; a label and the local String of the same name sit in separate Java namespaces,
    // so they do not clash.
    missingId: {
      // Each step writes id before its lookup, so after a break id still holds the id that came
      // back null; lookups stop at the first miss, so only that one is reported even if later ones
      // are missing too.
      id = R.id.btn_bottom_water_detector;
      AppCompatButton btnBottomWaterDetector = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomWaterDetector == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_top_water_detector;
      AppCompatButton btnTopWaterDetector = ViewBindings.findChildViewById(rootView, id);
      if (btnTopWaterDetector == null) {
        break missingId;
      }

      id = R.id.btn_watchdog_timer;
      AppCompatButton btnWatchdogTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchdogTimer == null) {
        break missingId;
      }

      id = R.id.cb_delete;
      AppCompatCheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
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

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.ll_auto_filling;
      LinearLayout llAutoFilling = ViewBindings.findChildViewById(rootView, id);
      if (llAutoFilling == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.ll_schedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.ll_sensor;
      LinearLayout llSensor = ViewBindings.findChildViewById(rootView, id);
      if (llSensor == null) {
        break missingId;
      }

      id = R.id.recycler_link;
      RecyclerView recyclerLink = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLink == null) {
        break missingId;
      }

      id = R.id.recycler_schedule;
      RecyclerView recyclerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSchedule == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_sensor;
      TextView tvSensor = ViewBindings.findChildViewById(rootView, id);
      if (tvSensor == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; several parameters share a type, so
      // the argument order must match the constructor exactly, as a swap would compile but bind
      // the wrong view.
      return new ActivityAquaProPumpNewBinding((LinearLayout) rootView, btnBottomWaterDetector,
          btnSave, btnTopWaterDetector, btnWatchdogTimer, cbDelete, ibAdd, ibBack, ibEdit, ivMode,
          llAutoFilling, llMode, llRepeat, llSchedule, llSensor, recyclerLink, recyclerSchedule,
          tvMode, tvName, tvRepeat, tvSensor);
    }
    // getResourceName gives the full package:type/entry name; if ll_schedule were the first id not
    // found, with all twelve before it present, the message would end in the package followed by
    // ":id/ll_schedule".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
