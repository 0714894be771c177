/*
 * Maps the activity_hydro_pro_spectrum_control layout onto twenty typed fields. They are organised
 * as four parallel sets named deep, far, uv and white. Each set has a ConstraintLayout, a pair of
 * add and reduce ImageButtons and a SeekRangeBar, alongside a shared LineChart, a save button, a
 * back button and an info button. inflate creates the tree and bind resolves every id in order.
 * bind either returns a fully populated binding or throws on the first missing view.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.seekbar.SeekRangeBar;

public final class ActivityHydroProSpectrumControlBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clDeep;

  @NonNull
  public final ConstraintLayout clFar;

  @NonNull
  public final ConstraintLayout clUv;

  @NonNull
  public final ConstraintLayout clWhite;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibDeepAddAuto;

  @NonNull
  public final ImageButton ibDeepReduceAuto;

  @NonNull
  public final ImageButton ibFarAddAuto;

  @NonNull
  public final ImageButton ibFarReduceAuto;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final ImageButton ibUvAddAuto;

  @NonNull
  public final ImageButton ibUvReduceAuto;

  @NonNull
  public final ImageButton ibWhiteAddAuto;

  @NonNull
  public final ImageButton ibWhiteReduceAuto;

  @NonNull
  public final LineChart lineChart;

  /**
   * One SeekRangeBar per set. Its class comes from the app's own seekbar package, and the binding
   * only needs it to be a View subclass with this id.
   */
  @NonNull
  public final SeekRangeBar sbDeep;

  @NonNull
  public final SeekRangeBar sbFar;

  @NonNull
  public final SeekRangeBar sbUv;

  @NonNull
  public final SeekRangeBar sbWhite;

  /**
   * Private constructor. bind supplies every argument only after confirming each lookup returned
   * non-null.
   */
  private ActivityHydroProSpectrumControlBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull ConstraintLayout clDeep, @NonNull ConstraintLayout clFar,
      @NonNull ConstraintLayout clUv, @NonNull ConstraintLayout clWhite,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibDeepAddAuto,
      @NonNull ImageButton ibDeepReduceAuto, @NonNull ImageButton ibFarAddAuto,
      @NonNull ImageButton ibFarReduceAuto, @NonNull ImageButton ibInfo,
      @NonNull ImageButton ibUvAddAuto, @NonNull ImageButton ibUvReduceAuto,
      @NonNull ImageButton ibWhiteAddAuto, @NonNull ImageButton ibWhiteReduceAuto,
      @NonNull LineChart lineChart, @NonNull SeekRangeBar sbDeep, @NonNull SeekRangeBar sbFar,
      @NonNull SeekRangeBar sbUv, @NonNull SeekRangeBar sbWhite) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clDeep = clDeep;
    this.clFar = clFar;
    this.clUv = clUv;
    this.clWhite = clWhite;
    this.ibBack = ibBack;
    this.ibDeepAddAuto = ibDeepAddAuto;
    this.ibDeepReduceAuto = ibDeepReduceAuto;
    this.ibFarAddAuto = ibFarAddAuto;
    this.ibFarReduceAuto = ibFarReduceAuto;
    this.ibInfo = ibInfo;
    this.ibUvAddAuto = ibUvAddAuto;
    this.ibUvReduceAuto = ibUvReduceAuto;
    this.ibWhiteAddAuto = ibWhiteAddAuto;
    this.ibWhiteReduceAuto = ibWhiteReduceAuto;
    this.lineChart = lineChart;
    this.sbDeep = sbDeep;
    this.sbFar = sbFar;
    this.sbUv = sbUv;
    this.sbWhite = sbWhite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroProSpectrumControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProSpectrumControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root instead of the parent. A
    // non-null parent is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_hydro_pro_spectrum_control, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProSpectrumControlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its search, so a break carries the id of the first absent view. For
    // example, if cl_far and sb_uv are both missing, the block exits at cl_far and the message
    // names only cl_far.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_deep;
      ConstraintLayout clDeep = ViewBindings.findChildViewById(rootView, id);
      if (clDeep == null) {
        break missingId;
      }

      id = R.id.cl_far;
      ConstraintLayout clFar = ViewBindings.findChildViewById(rootView, id);
      if (clFar == null) {
        break missingId;
      }

      id = R.id.cl_uv;
      ConstraintLayout clUv = ViewBindings.findChildViewById(rootView, id);
      if (clUv == null) {
        break missingId;
      }

      id = R.id.cl_white;
      ConstraintLayout clWhite = ViewBindings.findChildViewById(rootView, id);
      if (clWhite == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_deep_add_auto;
      ImageButton ibDeepAddAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibDeepAddAuto == null) {
        break missingId;
      }

      id = R.id.ib_deep_reduce_auto;
      ImageButton ibDeepReduceAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibDeepReduceAuto == null) {
        break missingId;
      }

      id = R.id.ib_far_add_auto;
      ImageButton ibFarAddAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibFarAddAuto == null) {
        break missingId;
      }

      id = R.id.ib_far_reduce_auto;
      ImageButton ibFarReduceAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibFarReduceAuto == null) {
        break missingId;
      }

      id = R.id.ib_info;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.ib_uv_add_auto;
      ImageButton ibUvAddAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibUvAddAuto == null) {
        break missingId;
      }

      id = R.id.ib_uv_reduce_auto;
      ImageButton ibUvReduceAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibUvReduceAuto == null) {
        break missingId;
      }

      id = R.id.ib_white_add_auto;
      ImageButton ibWhiteAddAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibWhiteAddAuto == null) {
        break missingId;
      }

      id = R.id.ib_white_reduce_auto;
      ImageButton ibWhiteReduceAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibWhiteReduceAuto == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // The LineChart comes from the MPAndroidChart library. Like every field here it is found by
      // id, and a view of another class under line_chart throws ClassCastException at this
      // assignment.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.sb_deep;
      // The four SeekRangeBar lookups run last, so a missing bar is reported only when every
      // earlier view is present.
      SeekRangeBar sbDeep = ViewBindings.findChildViewById(rootView, id);
      if (sbDeep == null) {
        break missingId;
      }

      id = R.id.sb_far;
      SeekRangeBar sbFar = ViewBindings.findChildViewById(rootView, id);
      if (sbFar == null) {
        break missingId;
      }

      id = R.id.sb_uv;
      SeekRangeBar sbUv = ViewBindings.findChildViewById(rootView, id);
      if (sbUv == null) {
        break missingId;
      }

      id = R.id.sb_white;
      SeekRangeBar sbWhite = ViewBindings.findChildViewById(rootView, id);
      if (sbWhite == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeed. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityHydroProSpectrumControlBinding((LinearLayout) rootView, btnSave, clDeep,
          clFar, clUv, clWhite, ibBack, ibDeepAddAuto, ibDeepReduceAuto, ibFarAddAuto,
          ibFarReduceAuto, ibInfo, ibUvAddAuto, ibUvReduceAuto, ibWhiteAddAuto,
          ibWhiteReduceAuto, lineChart, sbDeep, sbFar, sbUv, sbWhite);
    }
    // getResourceName converts the int id into a readable name for the message. It throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a missing view stops binding at once
    // instead of being deferred to its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
