/*
 * Binds the activity_tent_device_program layout to typed, final references for its twenty-eight
 * child views so callers need no further id lookups. Both inflate methods build the view tree and
 * hand its root to bind. bind resolves each required id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it passes every view into
 * the private constructor. Instances hold no state beyond these references, and getRoot exposes
 * the LinearLayout root.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityTentDeviceProgramBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to LinearLayout; kept private and reachable only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOff;

  @NonNull
  public final Button btnOn;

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
  public final LinearLayout llMultiSchedule;

  @NonNull
  public final LinearLayout llOffAt;

  @NonNull
  public final LinearLayout llOnAt;

  /**
   * Unlike the LinearLayout fields around it, this one is a NestedScrollView, so callers get
   * scroll-container methods rather than LinearLayout ones.
   */
  @NonNull
  public final NestedScrollView llRecycleTimer;

  @NonNull
  public final LinearLayout llSingleSchedule;

  @NonNull
  public final LinearLayout llTimes;

  @NonNull
  public final RadioButton rbMultiSchedule;

  @NonNull
  public final RadioButton rbRecycleTimer;

  @NonNull
  public final RadioButton rbSingleSchedule;

  /**
   * A SwipeRecyclerView from the com.yanzhenjie library rather than a plain RecyclerView, so its
   * swipe-specific API is available to callers directly.
   */
  @NonNull
  public final SwipeRecyclerView recyclerSchedule;

  @NonNull
  public final RadioGroup rgChoose;

  @NonNull
  public final TextView tvDurationM;

  @NonNull
  public final TextView tvDurationS;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPauseH;

  @NonNull
  public final TextView tvPauseM;

  /**
   * Held only as View, so anything beyond generic View methods needs a cast by the caller.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; all fields are final, tying one binding to one view tree for its lifetime.
   */
  private ActivityTentDeviceProgramBinding(@NonNull LinearLayout rootView, @NonNull Button btnOff,
      @NonNull Button btnOn, @NonNull Button btnRepeat, @NonNull Button btnSave,
      @NonNull Button btnStart, @NonNull CheckBox cbDelete, @NonNull EditText etName,
      @NonNull ImageButton ibAdd, @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
      @NonNull LinearLayout llMultiSchedule, @NonNull LinearLayout llOffAt,
      @NonNull LinearLayout llOnAt, @NonNull NestedScrollView llRecycleTimer,
      @NonNull LinearLayout llSingleSchedule, @NonNull LinearLayout llTimes,
      @NonNull RadioButton rbMultiSchedule, @NonNull RadioButton rbRecycleTimer,
      @NonNull RadioButton rbSingleSchedule, @NonNull SwipeRecyclerView recyclerSchedule,
      @NonNull RadioGroup rgChoose, @NonNull TextView tvDurationM, @NonNull TextView tvDurationS,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPauseH,
      @NonNull TextView tvPauseM, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnRepeat = btnRepeat;
    this.btnSave = btnSave;
    this.btnStart = btnStart;
    this.cbDelete = cbDelete;
    this.etName = etName;
    this.ibAdd = ibAdd;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.llMultiSchedule = llMultiSchedule;
    this.llOffAt = llOffAt;
    this.llOnAt = llOnAt;
    this.llRecycleTimer = llRecycleTimer;
    this.llSingleSchedule = llSingleSchedule;
    this.llTimes = llTimes;
    this.rbMultiSchedule = rbMultiSchedule;
    this.rbRecycleTimer = rbRecycleTimer;
    this.rbSingleSchedule = rbSingleSchedule;
    this.recyclerSchedule = recyclerSchedule;
    this.rgChoose = rgChoose;
    this.tvDurationM = tvDurationM;
    this.tvDurationS = tvDurationS;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPauseH = tvPauseH;
    this.tvPauseM = tvPauseM;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTentDeviceProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so root layout attributes in the XML
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTentDeviceProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root itself rather than the
    // parent, which is what bind needs; attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.activity_tent_device_program, parent, false);
    // A true attachToParent requires a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTentDeviceProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a null result breaks out with id naming
    // exactly the missing view. Example: if btn_off and btn_on resolve but btn_repeat does not, id
    // holds R.id.btn_repeat at the break and the remaining twenty-five lookups never run. The
    // lookup order only decides which missing id is reported first.
    missingId: {
      id = R.id.btn_off;
      // findChildViewById searches the subtrees under rootView's children, not rootView itself,
      // and returns null instead of throwing; its result is cast to the declared variable type, so
      // a view of another class under this id would raise ClassCastException.
      Button btnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.btn_on;
      Button btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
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

      id = R.id.ll_multi_schedule;
      LinearLayout llMultiSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSchedule == null) {
        break missingId;
      }

      id = R.id.ll_off_at;
      LinearLayout llOffAt = ViewBindings.findChildViewById(rootView, id);
      if (llOffAt == null) {
        break missingId;
      }

      id = R.id.ll_on_at;
      LinearLayout llOnAt = ViewBindings.findChildViewById(rootView, id);
      if (llOnAt == null) {
        break missingId;
      }

      id = R.id.ll_recycle_timer;
      // Assigning to NestedScrollView means a LinearLayout carrying this id would get past the
      // null check but fail the cast.
      NestedScrollView llRecycleTimer = ViewBindings.findChildViewById(rootView, id);
      if (llRecycleTimer == null) {
        break missingId;
      }

      id = R.id.ll_single_schedule;
      LinearLayout llSingleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSingleSchedule == null) {
        break missingId;
      }

      id = R.id.ll_times;
      LinearLayout llTimes = ViewBindings.findChildViewById(rootView, id);
      if (llTimes == null) {
        break missingId;
      }

      id = R.id.rb_multi_schedule;
      RadioButton rbMultiSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rbMultiSchedule == null) {
        break missingId;
      }

      id = R.id.rb_recycle_timer;
      RadioButton rbRecycleTimer = ViewBindings.findChildViewById(rootView, id);
      if (rbRecycleTimer == null) {
        break missingId;
      }

      id = R.id.rb_single_schedule;
      RadioButton rbSingleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rbSingleSchedule == null) {
        break missingId;
      }

      id = R.id.recycler_schedule;
      SwipeRecyclerView recyclerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSchedule == null) {
        break missingId;
      }

      id = R.id.rg_choose;
      RadioGroup rgChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgChoose == null) {
        break missingId;
      }

      id = R.id.tv_duration_m;
      TextView tvDurationM = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationM == null) {
        break missingId;
      }

      id = R.id.tv_duration_s;
      TextView tvDurationS = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationS == null) {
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

      id = R.id.tv_pause_h;
      TextView tvPauseH = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseH == null) {
        break missingId;
      }

      id = R.id.tv_pause_m;
      TextView tvPauseM = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseM == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The cast requires the inflated root
      // to be a LinearLayout; any other root type ends in ClassCastException.
      return new ActivityTentDeviceProgramBinding((LinearLayout) rootView, btnOff, btnOn, btnRepeat,
          btnSave, btnStart, cbDelete, etName, ibAdd, ibBack, ibEdit, llMultiSchedule, llOffAt,
          llOnAt, llRecycleTimer, llSingleSchedule, llTimes, rbMultiSchedule, rbRecycleTimer,
          rbSingleSchedule, recyclerSchedule, rgChoose, tvDurationM, tvDurationS, tvName, tvNumber,
          tvPauseH, tvPauseM, viewLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, such as one ending in id/btn_repeat, so the message identifies the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists at this point, since the constructor never ran, so the caller
    // receives only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
