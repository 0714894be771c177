/*
 * Maps layout activity_hydro_pro_calendar_preset_group onto eight typed view fields under a
 * LinearLayout root. inflate creates the view tree from the layout and delegates to bind. bind
 * resolves each child by id in a fixed order and returns a populated instance only when all eight
 * are present. Otherwise it throws, naming the first id it could not find. Nothing else is stored,
 * so the fields stay valid for as long as the caller keeps the inflated views.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProCalendarPresetGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once by the private constructor from a lookup in bind
   * that did not return null.
   */
  @NonNull
  public final ConstraintLayout clDli;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llCo2;

  @NonNull
  public final LinearLayout llHumid;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final SwitchCompat switchDli;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private ActivityHydroProCalendarPresetGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDli, @NonNull ImageButton ibBack, @NonNull LinearLayout llCo2,
      @NonNull LinearLayout llHumid, @NonNull LinearLayout llLine, @NonNull LinearLayout llTemp,
      @NonNull SwitchCompat switchDli, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDli = clDli;
    this.ibBack = ibBack;
    this.llCo2 = llCo2;
    this.llHumid = llHumid;
    this.llLine = llLine;
    this.llTemp = llTemp;
    this.switchDli = switchDli;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroProCalendarPresetGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProCalendarPresetGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Passing parent while keeping attach false lets the
    // root take layout params from parent, and addView below does the attaching only when asked.
    // Passing attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_hydro_pro_calendar_preset_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProCalendarPresetGroupBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    // Eight lookups in a row, each storing its id before searching. If cl_dli and ib_back resolve
    // but ll_co2 does not, id still holds R.id.ll_co2 when control leaves the block. The message
    // then names ll_co2, and the five later lookups are skipped.
    missingId: {
      id = R.id.cl_dli;
      ConstraintLayout clDli = ViewBindings.findChildViewById(rootView, id);
      if (clDli == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_co2;
      LinearLayout llCo2 = ViewBindings.findChildViewById(rootView, id);
      if (llCo2 == null) {
        break missingId;
      }

      id = R.id.ll_humid;
      LinearLayout llHumid = ViewBindings.findChildViewById(rootView, id);
      if (llHumid == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.switch_dli;
      SwitchCompat switchDli = ViewBindings.findChildViewById(rootView, id);
      if (switchDli == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityHydroProCalendarPresetGroupBinding((LinearLayout) rootView, clDli, ibBack,
          llCo2, llHumid, llLine, llTemp, switchDli, tvTitle);
    }
    // Turns the numeric id left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
