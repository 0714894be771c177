/*
 * Gives typed access to six views of the popu_plus_schedule_schedule layout under a LinearLayout
 * root, including a SwipeRecyclerView list and a LinearLayout container. Both inflate overloads
 * pass the inflated root to bind. bind resolves every required id before it builds the instance,
 * and throws on the first one absent. The fields are final and public, and are set once by the
 * private constructor.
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

public final class PopuPlusScheduleScheduleBinding implements ViewBinding {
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
   * Typed as SwipeRecyclerView. If the layout holds a different view class under
   * recycler_schedule, the typed local in bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView recyclerSchedule;

  @NonNull
  public final TextView tvTank;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private PopuPlusScheduleScheduleBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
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
  public static PopuPlusScheduleScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuPlusScheduleScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the returned layout root, so
    // bind searches the right tree. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.popu_plus_schedule_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuPlusScheduleScheduleBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The lookup order is btn_save, cb_delete, ib_add, ll_schedule, recycler_schedule, tv_tank.
      // Because id is updated before each lookup, a break leaves the first missing id in it. With
      // ib_add and tv_tank both absent, only ib_add is reported.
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

      // A root that is not a LinearLayout throws ClassCastException here, after all the lookups
      // have passed.
      return new PopuPlusScheduleScheduleBinding((LinearLayout) rootView, btnSave, cbDelete, ibAdd,
          llSchedule, recyclerSchedule, tvTank);
    }
    // getResourceName gives the package:id/name form, for example ending in id/cb_delete. It
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
