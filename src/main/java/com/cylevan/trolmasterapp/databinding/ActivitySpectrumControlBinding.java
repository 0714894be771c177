/*
 * Keeps direct references to the views of the spectrum-control layout, so callers do not have to
 * look them up by id again. Either inflate overload inflates R.layout.activity_spectrum_control
 * and passes the new view to bind. A caller can also call bind directly on a view already inflated
 * from that layout. bind finds each required child by id in a fixed order and hands them all to
 * the private constructor, and no field changes after that. If any required view is absent, no
 * binding is built and a NullPointerException naming the first missing id is thrown.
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

/**
 * The only way to get an instance is through bind, so every public field is guaranteed non-null
 * and has the type the lookup asked for.
 */
public final class ActivitySpectrumControlBinding implements ViewBinding {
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

  /**
   * The deep, far, uv and white sections have matching fields, each with a ConstraintLayout, an
   * add and a reduce ImageButton and a SeekRangeBar, so a change to one section usually has to be
   * repeated for the other three.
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

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final SeekRangeBar sbDeep;

  @NonNull
  public final SeekRangeBar sbFar;

  @NonNull
  public final SeekRangeBar sbUv;

  @NonNull
  public final SeekRangeBar sbWhite;

  /**
   * Private and without checks, because bind has already confirmed that every argument is non-null
   * before calling it.
   */
  private ActivitySpectrumControlBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clDeep, @NonNull ConstraintLayout clFar,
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

  @NonNull
  public static ActivitySpectrumControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpectrumControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true LayoutInflater returns the parent
    // instead of the layout's own top view, and bind needs that top view. The parent is still used
    // to build layout parameters.
    View root = inflater.inflate(R.layout.activity_spectrum_control, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpectrumControlBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Every successful path returns from inside this block, so the code after it runs only when a
    // lookup returned null.
    missingId: {
      id = R.id.btn_save;
      // The search covers the descendants of rootView. For example, if btn_save and cl_deep are
      // found but cl_far is not, the break happens with id equal to R.id.cl_far, and no view after
      // it is looked up.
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

      // The root itself is never looked up, only cast, so a root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new ActivitySpectrumControlBinding((LinearLayout) rootView, btnSave, clDeep, clFar,
          clUv, clWhite, ibBack, ibDeepAddAuto, ibDeepReduceAuto, ibFarAddAuto, ibFarReduceAuto,
          ibUvAddAuto, ibUvReduceAuto, ibWhiteAddAuto, ibWhiteReduceAuto, lineChart, sbDeep, sbFar,
          sbUv, sbWhite);
    }
    // Turns the numeric id into a readable name for the message, such as
    // "com.cylevan.trolmasterapp:id/sb_white".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
