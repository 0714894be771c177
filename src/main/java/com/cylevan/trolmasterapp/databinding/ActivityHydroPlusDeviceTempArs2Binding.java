/*
 * Binds the views of layout activity_hydro_plus_device_temp_ars2 to typed final fields, so callers
 * reach each view through a field instead of their own id lookups. Callers either use inflate,
 * which inflates the layout and hands its root to bind, or pass an already inflated root straight
 * to bind. bind looks up each required id below the root in a fixed order. It either builds the
 * binding through the private constructor or throws at the first id it cannot find. After that the
 * instance only returns the views it was built with.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; re-inflating the layout needs a new binding.
 */
public final class ActivityHydroPlusDeviceTempArs2Binding implements ViewBinding {
  /**
   * Holds the same object as main, since bind passes the cast root for both; callers reach it
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llNight;

  /**
   * Not found by id: bind casts the root itself into this field, so main == getRoot().
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvNight;

  /**
   * Private, so the only way to build a binding is bind, which has already checked every argument
   * for null.
   */
  private ActivityHydroPlusDeviceTempArs2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull EditText etName, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull LinearLayout llDay, @NonNull LinearLayout llNight,
      @NonNull LinearLayout main, @NonNull TextView tvDay, @NonNull TextView tvName,
      @NonNull TextView tvNight, @NonNull TextView tvNumber, @NonNull WheelView wvDay,
      @NonNull WheelView wvNight) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.llDay = llDay;
    this.llNight = llNight;
    this.main = main;
    this.tvDay = tvDay;
    this.tvName = tvName;
    this.tvNight = tvNight;
    this.tvNumber = tvNumber;
    this.wvDay = wvDay;
    this.wvNight = wvNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroPlusDeviceTempArs2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params for, so the
    // root's layout_ attributes from the XML are not applied; use the three-argument form when the
    // target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroPlusDeviceTempArs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that parent only supplies layout params and inflate
    // returns the layout's own root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_hydro_plus_device_temp_ars2, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Twelve ids are checked in the order written, and later ids are not checked once one is
   * missing; rootView must be a LinearLayout.
   */
  @NonNull
  public static ActivityHydroPlusDeviceTempArs2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error code after the block, so leaving the block
    // without returning means a view is missing.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.ll_day;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.ll_night;
      LinearLayout llNight = ViewBindings.findChildViewById(rootView, id);
      if (llNight == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, after the first six ids are found and before tv_day is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.wv_day;
      WheelView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wv_night;
      WheelView wvNight = ViewBindings.findChildViewById(rootView, id);
      if (wvNight == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityHydroPlusDeviceTempArs2Binding((LinearLayout) rootView, btnSave, etName,
          ibBack, ibEdit, llDay, llNight, main, tvDay, tvName, tvNight, tvNumber, wvDay, wvNight);
    }
    // For a missing btn_save this gives a name such as "com.cylevan.trolmasterapp:id/btn_save",
    // in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
