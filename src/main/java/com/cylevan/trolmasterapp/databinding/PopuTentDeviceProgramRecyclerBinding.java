/*
 * Exposes the views of the popu_tent_device_program_recycler layout: cancel and confirm buttons, a
 * name label and two WheelView fields, wvDurationMin and wvDurationSec. Inflation and binding are
 * split, so a caller can either build the tree here or bind one it already holds. In both cases
 * bind checks every child in declaration order and throws with the resource name of the first one
 * that is missing.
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
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class PopuTentDeviceProgramRecyclerBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final WheelView wvDurationMin;

  @NonNull
  public final WheelView wvDurationSec;

  /**
   * Callers get instances only from bind, so every field here is known to be non-null.
   */
  private PopuTentDeviceProgramRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView tvName,
      @NonNull WheelView wvDurationMin, @NonNull WheelView wvDurationSec) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvName = tvName;
    this.wvDurationMin = wvDurationMin;
    this.wvDurationSec = wvDurationSec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuTentDeviceProgramRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuTentDeviceProgramRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent, while attaching is left to the optional addView.
    View root = inflater.inflate(R.layout.popu_tent_device_program_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuTentDeviceProgramRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.wv_duration_min;
      WheelView wvDurationMin = ViewBindings.findChildViewById(rootView, id);
      if (wvDurationMin == null) {
        break missingId;
      }

      id = R.id.wv_duration_sec;
      WheelView wvDurationSec = ViewBindings.findChildViewById(rootView, id);
      if (wvDurationSec == null) {
        break missingId;
      }

      // All five lookups succeeded; a root of any type other than LinearLayout fails this cast
      // with ClassCastException.
      return new PopuTentDeviceProgramRecyclerBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvName, wvDurationMin, wvDurationSec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a layout that lacks
    // wv_duration_sec, for example, fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
