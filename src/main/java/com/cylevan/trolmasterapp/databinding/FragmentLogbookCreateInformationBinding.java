/*
 * Binds the fragment_logbook_create_information layout to seven typed views under a LinearLayout
 * root: two Buttons, four EditTexts and a Spinner. The inflate overloads create the tree and
 * delegate to bind. bind finds each view by id and constructs the binding only when all are
 * present, otherwise throwing with the first missing id's name.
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

public final class FragmentLogbookCreateInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final EditText etBreed;

  @NonNull
  public final EditText etDay;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etWeek;

  @NonNull
  public final Spinner spinner;

  private FragmentLogbookCreateInformationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDate, @NonNull Button btnTime, @NonNull EditText etBreed,
      @NonNull EditText etDay, @NonNull EditText etName, @NonNull EditText etWeek,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnTime = btnTime;
    this.etBreed = etBreed;
    this.etDay = etDay;
    this.etName = etName;
    this.etWeek = etWeek;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogbookCreateInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogbookCreateInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_logbook_create_information, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogbookCreateInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order written and stop at the first null. If et_name is absent, id equals
    // R.id.et_name when the block is left, and et_week and spinner are never searched.
    missingId: {
      id = R.id.btn_date;
      Button btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btn_time;
      Button btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.et_breed;
      EditText etBreed = ViewBindings.findChildViewById(rootView, id);
      if (etBreed == null) {
        break missingId;
      }

      id = R.id.et_day;
      EditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      // All seven views exist at this point. The root must also be a LinearLayout, or the cast
      // throws a ClassCastException.
      return new FragmentLogbookCreateInformationBinding((LinearLayout) rootView, btnDate, btnTime,
          etBreed, etDay, etName, etWeek, spinner);
    }
    // The resource name of the recorded id makes the exception say which view is missing; only one
    // name is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
