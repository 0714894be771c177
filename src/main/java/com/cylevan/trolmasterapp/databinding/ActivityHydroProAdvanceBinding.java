/*
 * Binds the activity_hydro_pro_advance layout, a LinearLayout root containing a back button and
 * seven nested LinearLayouts, to final typed fields. inflate turns the layout into a view tree and
 * passes its root to bind. bind looks up the eight required children in order and constructs the
 * binding only if all are present; the first missing id is reported in a NullPointerException.
 * Apart from ibBack, every bound child is a container rather than an input widget.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProAdvanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  /**
   * rootView and these seven fields all share the LinearLayout type, so the type system does not
   * keep them apart; only the id each was found under does.
   */
  @NonNull
  public final LinearLayout llAdvanced;

  @NonNull
  public final LinearLayout llCo2;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llHumid;

  @NonNull
  public final LinearLayout llLine1;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final LinearLayout llTemp;

  private ActivityHydroProAdvanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull LinearLayout llAdvanced, @NonNull LinearLayout llCo2,
      @NonNull LinearLayout llDevice, @NonNull LinearLayout llHumid, @NonNull LinearLayout llLine1,
      @NonNull LinearLayout llLine2, @NonNull LinearLayout llTemp) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.llAdvanced = llAdvanced;
    this.llCo2 = llCo2;
    this.llDevice = llDevice;
    this.llHumid = llHumid;
    this.llLine1 = llLine1;
    this.llLine2 = llLine2;
    this.llTemp = llTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroProAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value; attaching, if
    // asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_hydro_pro_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProAdvanceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Example: if ll_line_1 is missing, ibBack through llHumid have already been found into locals
    // that are discarded at the break. id equals R.id.ll_line_1, and ll_line_2 and ll_temp are
    // never searched.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_advanced;
      LinearLayout llAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (llAdvanced == null) {
        break missingId;
      }

      id = R.id.ll_co2;
      LinearLayout llCo2 = ViewBindings.findChildViewById(rootView, id);
      if (llCo2 == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_humid;
      LinearLayout llHumid = ViewBindings.findChildViewById(rootView, id);
      if (llHumid == null) {
        break missingId;
      }

      id = R.id.ll_line_1;
      LinearLayout llLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llLine1 == null) {
        break missingId;
      }

      id = R.id.ll_line_2;
      LinearLayout llLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llLine2 == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      // Seven LinearLayout arguments follow ibBack, so their order must match the constructor
      // exactly; a swapped pair would still compile and bind the wrong container.
      return new ActivityHydroProAdvanceBinding((LinearLayout) rootView, ibBack, llAdvanced, llCo2,
          llDevice, llHumid, llLine1, llLine2, llTemp);
    }
    // Reached only through a break, so id names the first layout child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
