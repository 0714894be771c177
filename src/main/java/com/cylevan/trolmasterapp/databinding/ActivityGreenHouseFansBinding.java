/*
 * Exposes the views of the activity_green_house_fans layout as typed final fields: the save, back
 * and edit buttons, two ConstraintLayout sections with a SwitchCompat each, a name EditText, two
 * images and two text views. The inflate overloads build the tree and delegate to bind, while bind
 * alone resolves children by id. bind checks the children in a fixed order and throws on the first
 * absent one. Fields are set once in the constructor and never change, and getRoot gives the outer
 * LinearLayout for the screen.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * Instances exist only after bind has found every required view, since the constructor is private.
 */
public final class ActivityGreenHouseFansBinding implements ViewBinding {
  /**
   * Must hold a LinearLayout: bind casts the view it receives, so another root type ends in
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clDay;

  @NonNull
  public final ConstraintLayout clNight;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final SwitchCompat switchDay;

  @NonNull
  public final SwitchCompat switchNight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Receives twelve child views plus the root, in the same order bind looks them up.
   */
  private ActivityGreenHouseFansBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clDay, @NonNull ConstraintLayout clNight, @NonNull EditText etName,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull SwitchCompat switchDay,
      @NonNull SwitchCompat switchNight, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clDay = clDay;
    this.clNight = clNight;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.switchDay = switchDay;
    this.switchNight = switchNight;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreenHouseFansBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters taken from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here because attachment is always declined; the
    // addView below attaches when requested and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_green_house_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a lookup failure still leaves the tree inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGreenHouseFansBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Each found view is assigned to its declared type through a generic lookup, so a view with
      // the right id but another class fails with ClassCastException here rather than being
      // skipped. If cl_night were absent, btn_save and cl_day pass and id exits the block as
      // R.id.cl_night.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_day;
      ConstraintLayout clDay = ViewBindings.findChildViewById(rootView, id);
      if (clDay == null) {
        break missingId;
      }

      id = R.id.cl_night;
      ConstraintLayout clNight = ViewBindings.findChildViewById(rootView, id);
      if (clNight == null) {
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

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.switch_day;
      SwitchCompat switchDay = ViewBindings.findChildViewById(rootView, id);
      if (switchDay == null) {
        break missingId;
      }

      id = R.id.switch_night;
      SwitchCompat switchNight = ViewBindings.findChildViewById(rootView, id);
      if (switchNight == null) {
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

      // Only reached when none of the twelve lookups broke out of the block.
      return new ActivityGreenHouseFansBinding((LinearLayout) rootView, btnSave, clDay, clNight,
          etName, ibBack, ibEdit, imageView6, imageView7, switchDay, switchNight, tvName, tvNumber);
    }
    // Produces the full resource name of the failing id, for example one ending in id/cl_night,
    // for the exception message; an id the resources do not know raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
