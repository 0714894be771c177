/*
 * Gives typed access to the popu_schedule_schedule layout's save button, delete checkbox, add
 * image button, LinearLayout container, SwipeRecyclerView and TextView, under a LinearLayout root.
 * inflate creates the tree and delegates to bind. bind requires all six ids and either returns a
 * complete instance or throws naming the first one absent. The private constructor means instances
 * come only from bind.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class PopuScheduleScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final LinearLayout llSchedule;

  /**
   * If the layout puts a view of another class under recycler_schedule, the typed local in bind
   * throws ClassCastException when it is assigned.
   */
  @NonNull
  public final SwipeRecyclerView recyclerSchedule;

  @NonNull
  public final TextView tvTank;

  /**
   * bind reaches this call only after all six lookups succeed.
   */
  private PopuScheduleScheduleBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull CheckBox cbDelete, @NonNull ImageButton ibAdd, @NonNull LinearLayout llSchedule,
      @NonNull SwipeRecyclerView recyclerSchedule, @NonNull TextView tvTank) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbDelete = cbDelete;
    this.ibAdd = ibAdd;
    this.llSchedule = llSchedule;
    this.recyclerSchedule = recyclerSchedule;
    this.tvTank = tvTank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuScheduleScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuScheduleScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root itself; attaching is done by addView
    // instead. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popu_schedule_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuScheduleScheduleBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the first missing id in id. With
      // cb_delete and recycler_schedule both missing, the message names only cb_delete.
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

      id = R.id.ll_schedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.recycler_schedule;
      SwipeRecyclerView recyclerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSchedule == null) {
        break missingId;
      }

      id = R.id.tv_tank;
      TextView tvTank = ViewBindings.findChildViewById(rootView, id);
      if (tvTank == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view throws ClassCastException
      // here.
      return new PopuScheduleScheduleBinding((LinearLayout) rootView, btnSave, cbDelete, ibAdd,
          llSchedule, recyclerSchedule, tvTank);
    }
    // getResourceName returns package:id/name, for example ending in id/tv_tank, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
