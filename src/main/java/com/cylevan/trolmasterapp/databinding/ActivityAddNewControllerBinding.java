/*
 * Binds the add-new-controller screen's layout to typed fields, so an activity can reach its
 * buttons, name field, image buttons and info text views without doing its own lookups. Callers
 * get an instance from inflate, which builds the view tree, or from bind, which takes a tree that
 * is already inflated. Both paths end in bind, which finds every required view and hands them all
 * to the private constructor. A missing view, or a root that is not a LinearLayout, throws an
 * exception instead of returning a partly filled binding.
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

public final class ActivityAddNewControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAddPic;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView deviceBrand;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView firmwareVersion;

  @NonNull
  public final ImageButton ibAddPic;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView serialNumber;

  /**
   * Only bind calls this constructor, after checking every view, so no field of a built binding is
   * null.
   */
  private ActivityAddNewControllerBinding(@NonNull LinearLayout rootView, @NonNull Button btAddPic,
      @NonNull Button btnSave, @NonNull TextView deviceBrand, @NonNull EditText etName,
      @NonNull TextView firmwareVersion, @NonNull ImageButton ibAddPic,
      @NonNull ImageButton ibBack, @NonNull TextView model, @NonNull TextView serialNumber) {
    this.rootView = rootView;
    this.btAddPic = btAddPic;
    this.btnSave = btnSave;
    this.deviceBrand = deviceBrand;
    this.etName = etName;
    this.firmwareVersion = firmwareVersion;
    this.ibAddPic = ibAddPic;
    this.ibBack = ibBack;
    this.model = model;
    this.serialNumber = serialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always inflates with attachToRoot false, so root is the layout's own root rather
    // than the parent. Attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_add_new_controller, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewControllerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any break skips the return below. The id variable is left holding the last ID tried, which
    // is the missing one.
    missingId: {
      // id is set before each search. This order decides which ID is reported when several views
      // are absent.
      id = R.id.bt_add_pic;
      Button btAddPic = ViewBindings.findChildViewById(rootView, id);
      if (btAddPic == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.device_brand;
      TextView deviceBrand = ViewBindings.findChildViewById(rootView, id);
      if (deviceBrand == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.firmware_version;
      TextView firmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersion == null) {
        break missingId;
      }

      id = R.id.ib_add_pic;
      ImageButton ibAddPic = ViewBindings.findChildViewById(rootView, id);
      if (ibAddPic == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.serial_number;
      TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAddNewControllerBinding((LinearLayout) rootView, btAddPic, btnSave,
          deviceBrand, etName, firmwareVersion, ibAddPic, ibBack, model, serialNumber);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
