/*
 * Binds the initial setup layout to typed fields: cancel and save buttons, a delete checkbox, add
 * and back image buttons, a mode radio group with sensor and timer options, a swipeable list, and
 * five text views. Both inflate overloads inflate the layout and pass the result to bind. bind
 * looks up fourteen children by id and throws at the first missing one. Only if every view is
 * found does the private constructor build the instance, whose public final fields then give
 * direct access to the views.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ActivityAquaPlusInitialBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RadioButton rbSensor;

  /**
   * rbSensor and rbTimer are found by their own ids, independently of rgMode, so each must be
   * present even though both sit under the same group.
   */
  @NonNull
  public final RadioButton rbTimer;

  /**
   * A SwipeRecyclerView rather than a plain RecyclerView, so the element at recycler_initial must
   * be that class or a subclass for bind's typed assignment to succeed.
   */
  @NonNull
  public final SwipeRecyclerView recyclerInitial;

  @NonNull
  public final RadioGroup rgMode;

  /**
   * First of five TextView fields. Each has its own id in bind and must be present for an instance
   * to be built.
   */
  @NonNull
  public final TextView tvDryBack;

  @NonNull
  public final TextView tvFeedingTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSetPoint;

  /**
   * Private, so bind is the only constructor caller, and every argument it passes has been checked
   * for null.
   */
  private ActivityAquaPlusInitialBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull CheckBox cbDelete, @NonNull ImageButton ibAdd,
      @NonNull ImageButton ibBack, @NonNull RadioButton rbSensor, @NonNull RadioButton rbTimer,
      @NonNull SwipeRecyclerView recyclerInitial, @NonNull RadioGroup rgMode,
      @NonNull TextView tvDryBack, @NonNull TextView tvFeedingTime, @NonNull TextView tvName,
      @NonNull TextView tvRepeat, @NonNull TextView tvSetPoint) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbDelete = cbDelete;
    this.ibAdd = ibAdd;
    this.ibBack = ibBack;
    this.rbSensor = rbSensor;
    this.rbTimer = rbTimer;
    this.recyclerInitial = recyclerInitial;
    this.rgMode = rgMode;
    this.tvDryBack = tvDryBack;
    this.tvFeedingTime = tvFeedingTime;
    this.tvName = tvName;
    this.tvRepeat = tvRepeat;
    this.tvSetPoint = tvSetPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives the stored root field back unchanged.
    return rootView;
  }

  @NonNull
  public static ActivityAquaPlusInitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is inflated without a container
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaPlusInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the parent serves only for layout
    // parameters; attaching is done below.
    View root = inflater.inflate(R.layout.activity_aqua_plus_initial, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind applies the same id checks to views from either inflate overload.
    return bind(root);
  }

  @NonNull
  public static ActivityAquaPlusInitialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The order of these checks decides which id an error names. For example, with tv_name and
      // tv_repeat both missing, the twelfth check, tv_name, breaks out first, and tv_repeat is
      // never looked up.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_delete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rb_sensor;
      RadioButton rbSensor = ViewBindings.findChildViewById(rootView, id);
      if (rbSensor == null) {
        break missingId;
      }

      id = R.id.rb_timer;
      RadioButton rbTimer = ViewBindings.findChildViewById(rootView, id);
      if (rbTimer == null) {
        break missingId;
      }

      id = R.id.recycler_initial;
      SwipeRecyclerView recyclerInitial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInitial == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.tv_dry_back;
      TextView tvDryBack = ViewBindings.findChildViewById(rootView, id);
      if (tvDryBack == null) {
        break missingId;
      }

      id = R.id.tv_feeding_time;
      TextView tvFeedingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedingTime == null) {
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

      id = R.id.tv_set_point;
      TextView tvSetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPoint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after all fourteen lookups succeed.
      return new ActivityAquaPlusInitialBinding((LinearLayout) rootView, btnCancel, btnSave,
          cbDelete, ibAdd, ibBack, rbSensor, rbTimer, recyclerInitial, rgMode, tvDryBack,
          tvFeedingTime, tvName, tvRepeat, tvSetPoint);
    }
    // Turns the integer id left by the failing check into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
