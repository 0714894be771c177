/*
 * Binds the activity_tent_spectrum_control layout to nineteen typed, final view fields, among them
 * a LineChart and four SeekRangeBar views. Either inflate overload inflates without attaching,
 * optionally adds the root to the given parent, then calls bind. bind finds each required id under
 * the root and passes the views to the private constructor. A lookup that finds nothing ends bind
 * with a NullPointerException carrying that resource's name, so an instance never holds a null
 * view. The root is cast to LinearLayout, so the layout's root element must be one.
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

public final class ActivityTentSpectrumControlBinding implements ViewBinding {
  /**
   * Private and returned by getRoot already typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Four ConstraintLayout containers whose names match the seek bars and add/reduce buttons below.
   * The binding keeps no link between them; any pairing exists only in the names and in callers'
   * code.
   */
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

  /**
   * Eight buttons form add/reduce pairs, one pair for each of deep, far, uv and white. No
   * listeners are attached here, so anything they do must be wired by callers.
   */
  @NonNull
  public final ImageButton ibDeepAddAuto;

  @NonNull
  public final ImageButton ibDeepReduceAuto;

  @NonNull
  public final ImageButton ibFarAddAuto;

  @NonNull
  public final ImageButton ibFarReduceAuto;

  @NonNull
  public final ImageButton ibUvAddAuto;

  @NonNull
  public final ImageButton ibUvReduceAuto;

  @NonNull
  public final ImageButton ibWhiteAddAuto;

  @NonNull
  public final ImageButton ibWhiteReduceAuto;

  /**
   * findChildViewById is generic, so the view with id line_chart must really be a LineChart.
   * Otherwise, assigning it in bind throws ClassCastException. The same holds for every typed
   * field.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * The four SeekRangeBar fields are stored exactly as found; no range or value is set on them
   * here.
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
   * Private, so bind is the only way to build an instance. It copies its arguments into fields as
   * given, trusting bind's null checks.
   */
  private ActivityTentSpectrumControlBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull ConstraintLayout clDeep, @NonNull ConstraintLayout clFar,
      @NonNull ConstraintLayout clUv, @NonNull ConstraintLayout clWhite,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibDeepAddAuto,
      @NonNull ImageButton ibDeepReduceAuto, @NonNull ImageButton ibFarAddAuto,
      @NonNull ImageButton ibFarReduceAuto, @NonNull ImageButton ibUvAddAuto,
      @NonNull ImageButton ibUvReduceAuto, @NonNull ImageButton ibWhiteAddAuto,
      @NonNull ImageButton ibWhiteReduceAuto, @NonNull LineChart lineChart,
      @NonNull SeekRangeBar sbDeep, @NonNull SeekRangeBar sbFar, @NonNull SeekRangeBar sbUv,
      @NonNull SeekRangeBar sbWhite) {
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

  /**
   * Overrides ViewBinding's View-returning method with the narrower LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityTentSpectrumControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTentSpectrumControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true it would return parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_tent_spectrum_control, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null. Attaching happens before
      // bind, so the root is already in parent if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up nineteen required ids under rootView in declaration order. It can take any root with
   * these ids, not only one from inflate.
   */
  @NonNull
  public static ActivityTentSpectrumControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw after it, skipping the
    // return. Only the first miss is reported: if cl_far and sb_uv are both absent, the message
    // names cl_far.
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
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.sb_deep;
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

      // Reached only when all nineteen lookups returned views. The cast fails with
      // ClassCastException if the root is some other ViewGroup.
      return new ActivityTentSpectrumControlBinding((LinearLayout) rootView, btnSave, clDeep, clFar,
          clUv, clWhite, ibBack, ibDeepAddAuto, ibDeepReduceAuto, ibFarAddAuto, ibFarReduceAuto,
          ibUvAddAuto, ibUvReduceAuto, ibWhiteAddAuto, ibWhiteReduceAuto, lineChart, sbDeep, sbFar,
          sbUv, sbWhite);
    }
    // Built from the id of the lookup that failed. getResourceName returns the package:type/entry
    // form, so the message ends in id/sb_white when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
