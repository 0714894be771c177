/*
 * Holds typed references to every view of the group spectrum screen, so callers skip repeated id
 * lookups. inflate builds the tree from R.layout.activity_hydro_plus_group_spectrum and passes its
 * root to bind. bind looks up twenty required child views by id. If any one is absent, it throws a
 * NullPointerException naming the first such id; otherwise it hands all of them to the private
 * constructor. The result never changes afterwards: each field is final and set once, and getRoot
 * returns the LinearLayout at the top of the tree.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.seekbar.SeekRangeBar;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the layout root
 * through getRoot. Instances come only from bind, because the constructor is private.
 */
public final class ActivityHydroPlusGroupSpectrumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * The ConstraintLayout, add/reduce ImageButton and SeekRangeBar fields share the deep, far, uv
   * and white naming. Each group has exactly one member per name, plus both an add and a reduce
   * button per name.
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
   * A chart library LineChart. The binding only keeps the reference and sets no data or styling on
   * it.
   */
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

  @NonNull
  public final TextView tvTitle;

  private ActivityHydroPlusGroupSpectrumBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull ConstraintLayout clDeep, @NonNull ConstraintLayout clFar,
      @NonNull ConstraintLayout clUv, @NonNull ConstraintLayout clWhite,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibDeepAddAuto,
      @NonNull ImageButton ibDeepReduceAuto, @NonNull ImageButton ibFarAddAuto,
      @NonNull ImageButton ibFarReduceAuto, @NonNull ImageButton ibUvAddAuto,
      @NonNull ImageButton ibUvReduceAuto, @NonNull ImageButton ibWhiteAddAuto,
      @NonNull ImageButton ibWhiteReduceAuto, @NonNull LineChart lineChart,
      @NonNull SeekRangeBar sbDeep, @NonNull SeekRangeBar sbFar, @NonNull SeekRangeBar sbUv,
      @NonNull SeekRangeBar sbWhite, @NonNull TextView tvTitle) {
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
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityHydroPlusGroupSpectrumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroPlusGroupSpectrumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind expects. Passing parent still lets the root's layout params be
    // built for that container type.
    View root = inflater.inflate(R.layout.activity_hydro_plus_group_spectrum, parent, false);
    // Attaching happens by hand after inflation. When attachToParent is true, parent must not be
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and checks happen in bind, so a layout lacking any required id fails here rather
    // than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityHydroPlusGroupSpectrumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // Ids are checked in this fixed order, and only the first missing one is reported. If both
      // btn_save and tv_title were absent, the message would name btn_save.
      id = R.id.btn_save;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // The typed local also relies on the layout declaring a matching view class; otherwise the
      // assignment throws a ClassCastException.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws if the view handed to bind
      // is not a LinearLayout.
      return new ActivityHydroPlusGroupSpectrumBinding((LinearLayout) rootView, btnSave, clDeep,
          clFar, clUv, clWhite, ibBack, ibDeepAddAuto, ibDeepReduceAuto, ibFarAddAuto,
          ibFarReduceAuto, ibUvAddAuto, ibUvReduceAuto, ibWhiteAddAuto, ibWhiteReduceAuto, lineChart,
          sbDeep, sbFar, sbUv, sbWhite, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the message is
    // readable. id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
