/*
 * Binds the views of the activity_hydro_device_program layout to nineteen typed, final fields.
 * inflate builds the view tree and hands its root to bind. bind looks up each child id in
 * alphabetical order and builds an instance only if all of them are present. The first absent id
 * ends the lookup and is thrown as a NullPointerException carrying that id's resource name. The
 * root must be a LinearLayout, because bind casts it before calling the private constructor.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroDeviceProgramBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot and identical to the view passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps pointing at a view of
   * the tree the binding was built from.
   */
  @NonNull
  public final Button btnDurationM;

  @NonNull
  public final Button btnDurationS;

  @NonNull
  public final Button btnOff;

  @NonNull
  public final Button btnOn;

  @NonNull
  public final Button btnPauseH;

  @NonNull
  public final Button btnPauseM;

  @NonNull
  public final Button btnRepeat;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final LinearLayout llRecycle;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final RadioButton rbRecycle;

  @NonNull
  public final RadioButton rbSchedule;

  @NonNull
  public final RadioGroup rgChoose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Takes the root and the nineteen views in field order without checking them; bind guarantees
   * none is null.
   */
  private ActivityHydroDeviceProgramBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDurationM, @NonNull Button btnDurationS, @NonNull Button btnOff,
      @NonNull Button btnOn, @NonNull Button btnPauseH, @NonNull Button btnPauseM,
      @NonNull Button btnRepeat, @NonNull Button btnSave, @NonNull Button btnStart,
      @NonNull EditText etName, @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
      @NonNull LinearLayout llRecycle, @NonNull LinearLayout llSchedule,
      @NonNull RadioButton rbRecycle, @NonNull RadioButton rbSchedule, @NonNull RadioGroup rgChoose,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnDurationM = btnDurationM;
    this.btnDurationS = btnDurationS;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnPauseH = btnPauseH;
    this.btnPauseM = btnPauseM;
    this.btnRepeat = btnRepeat;
    this.btnSave = btnSave;
    this.btnStart = btnStart;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.llRecycle = llRecycle;
    this.llSchedule = llSchedule;
    this.rbRecycle = rbRecycle;
    this.rbSchedule = rbSchedule;
    this.rgChoose = rgChoose;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, narrowing the ViewBinding type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityHydroDeviceProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a parent until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroDeviceProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent yields layout params for the root, while false keeps the returned view the
    // layout root rather than the parent, which is the view bind must search and cast.
    View root = inflater.inflate(R.layout.activity_hydro_device_program, parent, false);
    // parent must be non-null here whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroDeviceProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that failed; with
      // both btn_save and tv_number absent, only btn_save is reported, since it comes first.
      id = R.id.btn_duration_m;
      Button btnDurationM = ViewBindings.findChildViewById(rootView, id);
      if (btnDurationM == null) {
        break missingId;
      }

      id = R.id.btn_duration_s;
      Button btnDurationS = ViewBindings.findChildViewById(rootView, id);
      if (btnDurationS == null) {
        break missingId;
      }

      id = R.id.btn_off;
      Button btnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.btn_on;
      Button btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.btn_pause_h;
      Button btnPauseH = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseH == null) {
        break missingId;
      }

      id = R.id.btn_pause_m;
      Button btnPauseM = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseM == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      Button btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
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

      id = R.id.ll_recycle;
      LinearLayout llRecycle = ViewBindings.findChildViewById(rootView, id);
      if (llRecycle == null) {
        break missingId;
      }

      id = R.id.ll_schedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.rb_recycle;
      RadioButton rbRecycle = ViewBindings.findChildViewById(rootView, id);
      if (rbRecycle == null) {
        break missingId;
      }

      id = R.id.rb_schedule;
      RadioButton rbSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rbSchedule == null) {
        break missingId;
      }

      id = R.id.rg_choose;
      RadioGroup rgChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgChoose == null) {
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

      // Reached only when all nineteen lookups succeeded; the cast throws a ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityHydroDeviceProgramBinding((LinearLayout) rootView, btnDurationM,
          btnDurationS, btnOff, btnOn, btnPauseH, btnPauseM, btnRepeat, btnSave, btnStart, etName,
          ibBack, ibEdit, llRecycle, llSchedule, rbRecycle, rbSchedule, rgChoose, tvName, tvNumber);
    }
    // Gives a name like com.cylevan.trolmasterapp:id/btn_duration_m for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
