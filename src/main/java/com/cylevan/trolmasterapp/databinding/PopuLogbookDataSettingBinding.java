/*
 * Gives typed access to six views of the popu_logbook_data_setting layout under a LinearLayout
 * root: three buttons, two text fields and a spinner. Both inflate overloads build the tree and
 * pass its root to bind. bind looks up each required id in a fixed order and either returns a
 * fully populated instance or throws, so a caller never gets a partly filled binding. The private
 * constructor leaves bind as the only way to get an instance.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuLogbookDataSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEndTime;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final EditText etDay;

  @NonNull
  public final EditText etWeek;

  @NonNull
  public final Spinner spinner;

  private PopuLogbookDataSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnEndTime,
      @NonNull Button btnSave, @NonNull Button btnStartTime, @NonNull EditText etDay,
      @NonNull EditText etWeek, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.btnEndTime = btnEndTime;
    this.btnSave = btnSave;
    this.btnStartTime = btnStartTime;
    this.etDay = etDay;
    this.etWeek = etWeek;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuLogbookDataSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuLogbookDataSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps root as the layout's own root. With true,
    // inflate would return parent instead, and bind would search and cast the wrong view. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.popu_logbook_data_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuLogbookDataSettingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the first id that was not
      // found. If btn_save and spinner are both absent, the message names only btn_save.
      id = R.id.btn_end_time;
      Button btnEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_start_time;
      Button btnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.et_day;
      EditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.et_week;
      EditText etWeek = ViewBindings.findChildViewById(rootView, id);
      if (etWeek == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Even when every child is found, this cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new PopuLogbookDataSettingBinding((LinearLayout) rootView, btnEndTime, btnSave,
          btnStartTime, etDay, etWeek, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
