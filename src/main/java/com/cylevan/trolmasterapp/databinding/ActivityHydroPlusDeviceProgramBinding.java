/*
 * Binds the activity_hydro_plus_device_program layout, whose twenty-one child views include
 * Buttons, a CheckBox, an EditText, ImageButtons, RadioButtons, a RadioGroup and a
 * SwipeRecyclerView, all under a LinearLayout root. An inflate overload builds the tree and passes
 * it to bind, or a caller passes an existing tree to bind directly. bind finds each child by ID in
 * declaration order, constructs the binding only when none is missing, and otherwise throws with
 * the first missing ID's resource name. The fields are final and set only in the private
 * constructor, so a binding always reflects the single tree it was built from.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityHydroPlusDeviceProgramBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the incoming view to LinearLayout, so a layout with a
   * different root type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDurationH;

  @NonNull
  public final Button btnDurationM;

  @NonNull
  public final Button btnDurationS;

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
  public final CheckBox cbDelete;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final LinearLayout llRecycle;

  @NonNull
  public final LinearLayout llSchedule;

  /**
   * rbRecycle, rbSchedule and rgChoose are looked up separately. Nothing in this class ties the
   * radio buttons to the group, and each must exist on its own for bind to succeed.
   */
  @NonNull
  public final RadioButton rbRecycle;

  @NonNull
  public final RadioButton rbSchedule;

  /**
   * Typed as SwipeRecyclerView from an external library. The view under recycler_schedule must be
   * that class, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView recyclerSchedule;

  @NonNull
  public final RadioGroup rgChoose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Only bind calls this. Each parameter matches the field of the same name, and the order here is
   * the order bind must pass arguments in.
   */
  private ActivityHydroPlusDeviceProgramBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDurationH, @NonNull Button btnDurationM, @NonNull Button btnDurationS,
      @NonNull Button btnPauseH, @NonNull Button btnPauseM, @NonNull Button btnRepeat,
      @NonNull Button btnSave, @NonNull Button btnStart, @NonNull CheckBox cbDelete,
      @NonNull EditText etName, @NonNull ImageButton ibAdd, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull LinearLayout llRecycle,
      @NonNull LinearLayout llSchedule, @NonNull RadioButton rbRecycle,
      @NonNull RadioButton rbSchedule, @NonNull SwipeRecyclerView recyclerSchedule,
      @NonNull RadioGroup rgChoose, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnDurationH = btnDurationH;
    this.btnDurationM = btnDurationM;
    this.btnDurationS = btnDurationS;
    this.btnPauseH = btnPauseH;
    this.btnPauseM = btnPauseM;
    this.btnRepeat = btnRepeat;
    this.btnSave = btnSave;
    this.btnStart = btnStart;
    this.cbDelete = cbDelete;
    this.etName = etName;
    this.ibAdd = ibAdd;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.llRecycle = llRecycle;
    this.llSchedule = llSchedule;
    this.rbRecycle = rbRecycle;
    this.rbSchedule = rbSchedule;
    this.recyclerSchedule = recyclerSchedule;
    this.rgChoose = rgChoose;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). The result is unattached, so the caller must add
   * getRoot() to a window or parent before it is shown.
   */
  @NonNull
  public static ActivityHydroPlusDeviceProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroPlusDeviceProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value. Passing parent
    // still lets the inflater give that root layout parameters suited to the parent's type.
    View root = inflater.inflate(R.layout.activity_hydro_plus_device_program, parent, false);
    // Attaching after inflation keeps bind working on the layout root either way. A true flag
    // requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroPlusDeviceProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, looks up the view, and breaks out on null. With, say, rg_choose missing,
    // eighteen lookups succeed, id is R.id.rg_choose at the break, and tv_name and tv_number are
    // never searched.
    missingId: {
      id = R.id.btn_duration_h;
      // findChildViewById walks the descendants of rootView looking for a matching ID and returns
      // null when none is found, which is what the checks below test for.
      Button btnDurationH = ViewBindings.findChildViewById(rootView, id);
      if (btnDurationH == null) {
        break missingId;
      }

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

      id = R.id.cb_delete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.recycler_schedule;
      // A found view of the wrong class fails here with ClassCastException, not with the
      // missing-view error, because the check below catches only null.
      SwipeRecyclerView recyclerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSchedule == null) {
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

      // Every local is non-null at this point. Adjacent arguments of the same type, such as the
      // eight Buttons, must stay in constructor order, because a swap still compiles but binds the
      // wrong widgets.
      return new ActivityHydroPlusDeviceProgramBinding((LinearLayout) rootView, btnDurationH,
          btnDurationM, btnDurationS, btnPauseH, btnPauseM, btnRepeat, btnSave, btnStart, cbDelete,
          etName, ibAdd, ibBack, ibEdit, llRecycle, llSchedule, rbRecycle, rbSchedule,
          recyclerSchedule, rgChoose, tvName, tvNumber);
    }
    // Only reached by a break. The resource name in the message, such as
    // com.cylevan.trolmasterapp:id/btn_repeat, names the layout entry that bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
