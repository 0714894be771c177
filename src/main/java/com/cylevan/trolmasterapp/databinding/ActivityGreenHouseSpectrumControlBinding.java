/*
 * Binds the views of the activity_green_house_spectrum_control layout to typed fields. These are a
 * save button, a back button, four ConstraintLayout containers, eight image buttons, a LineChart
 * from the MPAndroidChart library and four SeekRangeBar controls. inflate builds the hierarchy and
 * passes its root to bind. bind resolves all nineteen children by id in declaration order and
 * throws on the first one that is missing. Each field is assigned once in the private constructor,
 * so a binding exists only when the whole set was found.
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

public final class ActivityGreenHouseSpectrumControlBinding implements ViewBinding {
  /**
   * The root of the hierarchy that every field was found under. It is private and returned by
   * getRoot, and is typed LinearLayout because bind casts to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null for the life of the binding, because construction
   * happens only after bind has checked every lookup.
   */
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
  public final ImageButton ibUvAddAuto;

  @NonNull
  public final ImageButton ibUvReduceAuto;

  @NonNull
  public final ImageButton ibWhiteAddAuto;

  @NonNull
  public final ImageButton ibWhiteReduceAuto;

  /**
   * Holds the charting library's LineChart as placed in the layout. This binding only locates the
   * chart and does not configure it.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * The four SeekRangeBar fields share one custom class, so each layout entry with these ids must
   * be that class or a subclass of it.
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
   * Stores its arguments without validation. The argument order must match the call in bind, since
   * several parameters share a type and a swap would not fail to compile.
   */
  private ActivityGreenHouseSpectrumControlBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the inflated root carries no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ActivityGreenHouseSpectrumControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseSpectrumControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always tells LayoutInflater not to attach, because attaching would make it return the parent
    // rather than the layout root that bind must receive. The parent is still passed so that the
    // root's XML layout parameters are built for that parent's type.
    View root = inflater.inflate(R.layout.activity_green_house_spectrum_control, parent, false);
    // Attaching is done manually after inflation. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the final cast throws ClassCastException. Each lookup is
   * also cast to its declared type, so a view with a matching id but another class, such as a
   * plain SeekBar at sb_deep, throws ClassCastException at that assignment.
   */
  @NonNull
  public static ActivityGreenHouseSpectrumControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A null result breaks out of this labelled block and skips all later lookups and the
    // constructor call, leaving id set to the id that failed. Only the first missing view is
    // reported. For example, if cl_far is absent, cl_uv and the others below it are never
    // searched.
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

      // Reached only when all nineteen lookups returned views.
      return new ActivityGreenHouseSpectrumControlBinding((LinearLayout) rootView, btnSave, clDeep,
          clFar, clUv, clWhite, ibBack, ibDeepAddAuto, ibDeepReduceAuto, ibFarAddAuto,
          ibFarReduceAuto, ibUvAddAuto, ibUvReduceAuto, ibWhiteAddAuto, ibWhiteReduceAuto,
          lineChart, sbDeep, sbFar, sbUv, sbWhite);
    }
    // Converts the numeric id to its package:id/entry resource name, so the exception names a
    // readable id such as <package>:id/sb_deep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
