/*
 * Gives typed access to nine views of the popu_schedule_recycle layout: seven buttons, a
 * LinearLayout container and a TextView, all under a LinearLayout root. inflate builds the tree
 * and hands the root to bind. bind checks each required id in turn and returns an instance only
 * when all nine are present; otherwise it throws a NullPointerException naming the first missing
 * one. The private constructor leaves bind as the only way to get an instance, and the nine fields
 * are final and never null.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuScheduleRecycleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDurationMin;

  @NonNull
  public final Button btnDurationSec;

  @NonNull
  public final Button btnPauseHr;

  @NonNull
  public final Button btnPauseMin;

  @NonNull
  public final Button btnRepeat;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnStartAt;

  @NonNull
  public final LinearLayout llRecycle;

  @NonNull
  public final TextView tvTank;

  /**
   * The arguments are ordered as the lookups in bind, so when a view is added, bind and this
   * signature must change together.
   */
  private PopuScheduleRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDurationMin, @NonNull Button btnDurationSec, @NonNull Button btnPauseHr,
      @NonNull Button btnPauseMin, @NonNull Button btnRepeat, @NonNull Button btnSave,
      @NonNull Button btnStartAt, @NonNull LinearLayout llRecycle, @NonNull TextView tvTank) {
    this.rootView = rootView;
    this.btnDurationMin = btnDurationMin;
    this.btnDurationSec = btnDurationSec;
    this.btnPauseHr = btnPauseHr;
    this.btnPauseMin = btnPauseMin;
    this.btnRepeat = btnRepeat;
    this.btnSave = btnSave;
    this.btnStartAt = btnStartAt;
    this.llRecycle = llRecycle;
    this.tvTank = tvTank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuScheduleRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuScheduleRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, addView attaches root
    // afterwards, so inflate still returns the layout root and not parent. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.popu_schedule_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuScheduleRecycleBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The nine lookups run from btn_duration_min through tv_tank and stop at the first miss.
      // With btn_pause_hr and tv_tank both absent, btn_pause_hr is the only id reported, because
      // the block exits at the third lookup.
      id = R.id.btn_duration_min;
      Button btnDurationMin = ViewBindings.findChildViewById(rootView, id);
      if (btnDurationMin == null) {
        break missingId;
      }

      id = R.id.btn_duration_sec;
      Button btnDurationSec = ViewBindings.findChildViewById(rootView, id);
      if (btnDurationSec == null) {
        break missingId;
      }

      id = R.id.btn_pause_hr;
      Button btnPauseHr = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseHr == null) {
        break missingId;
      }

      id = R.id.btn_pause_min;
      Button btnPauseMin = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseMin == null) {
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

      id = R.id.btn_start_at;
      Button btnStartAt = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAt == null) {
        break missingId;
      }

      id = R.id.ll_recycle;
      LinearLayout llRecycle = ViewBindings.findChildViewById(rootView, id);
      if (llRecycle == null) {
        break missingId;
      }

      id = R.id.tv_tank;
      TextView tvTank = ViewBindings.findChildViewById(rootView, id);
      if (tvTank == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when all nine children exist.
      return new PopuScheduleRecycleBinding((LinearLayout) rootView, btnDurationMin, btnDurationSec,
          btnPauseHr, btnPauseMin, btnRepeat, btnSave, btnStartAt, llRecycle, tvTank);
    }
    // id still holds the failed lookup's value. getResourceName turns it into package:id/name, and
    // throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
