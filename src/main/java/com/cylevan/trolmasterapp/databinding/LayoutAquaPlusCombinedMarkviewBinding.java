package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * A view binding class for the layout file layout_aqua_plus_combined_markview.xml.
 * This class is used to bind the UI elements in the layout file to their corresponding view objects in the Java code.
 * It provides a way to access the view elements without using findViewById() method.
 */
public final class LayoutAquaPlusCombinedMarkviewBinding implements ViewBinding {
  /**
   * The root is the layout's outermost view. bind casts the passed view to RelativeLayout, so the
   * layout's top-level element has to stay a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDryBack;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llFeedingTime;

  @NonNull
  public final LinearLayout llIntervalTime;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llSetPoint;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final TextView tvDryBackNumber;

  @NonNull
  public final TextView tvEndNumber;

  @NonNull
  public final TextView tvFeedingTime;

  @NonNull
  public final TextView tvFeedingTimeNumber;

  @NonNull
  public final TextView tvIntervalTimeNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRepeatNumber;

  @NonNull
  public final TextView tvSetPointNumber;

  @NonNull
  public final TextView tvStartNumber;

  /**
   * The constructor is private, so bind is the only way to get an instance, and each argument has
   * already been checked for null there.
   */
  private LayoutAquaPlusCombinedMarkviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDryBack, @NonNull LinearLayout llEnd,
      @NonNull LinearLayout llFeedingTime, @NonNull LinearLayout llIntervalTime,
      @NonNull LinearLayout llRepeat, @NonNull LinearLayout llSetPoint,
      @NonNull LinearLayout llStart, @NonNull TextView tvDryBackNumber,
      @NonNull TextView tvEndNumber, @NonNull TextView tvFeedingTime,
      @NonNull TextView tvFeedingTimeNumber, @NonNull TextView tvIntervalTimeNumber,
      @NonNull TextView tvName, @NonNull TextView tvRepeatNumber,
      @NonNull TextView tvSetPointNumber, @NonNull TextView tvStartNumber) {
    this.rootView = rootView;
    this.llDryBack = llDryBack;
    this.llEnd = llEnd;
    this.llFeedingTime = llFeedingTime;
    this.llIntervalTime = llIntervalTime;
    this.llRepeat = llRepeat;
    this.llSetPoint = llSetPoint;
    this.llStart = llStart;
    this.tvDryBackNumber = tvDryBackNumber;
    this.tvEndNumber = tvEndNumber;
    this.tvFeedingTime = tvFeedingTime;
    this.tvFeedingTimeNumber = tvFeedingTimeNumber;
    this.tvIntervalTimeNumber = tvIntervalTimeNumber;
    this.tvName = tvName;
    this.tvRepeatNumber = tvRepeatNumber;
    this.tvSetPointNumber = tvSetPointNumber;
    this.tvStartNumber = tvStartNumber;
  }

  /**
   * Returns the root view of the hierarchy layout
   * @return RelativeLayout, not null
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
  /**
   * Inflates a new instance of LayoutAquaPlusCombinedMarkviewBinding using the provided LayoutInflater
   * @param inflater LayoutInflater used to inflate the layout
   * @return LayoutAquaPlusCombinedMarkviewBinding instance, not null
   */
  @NonNull
  public static LayoutAquaPlusCombinedMarkviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, so the width
    // and height set on the layout's top element are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }
  /**
   * Inflate the layout for the LayoutAquaPlusCombinedMarkviewBinding instance pased on the provided layout file.
   * @param inflater LayoutInflater used to inflate the layout
   * @param parent ViewGroup parent view to attach the layout, can be null
   * @param attachToParent boolean parameter indicating whether to attach the newly inflated view to the parent view or not
   * @return Returns a newly created instance of LayoutAquaPlusCombinedMarkviewBinding, not null
   */
  @NonNull
  public static LayoutAquaPlusCombinedMarkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attaching is done by
    // hand below, so the view handed to bind is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.layout_aqua_plus_combined_markview, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }
  /**
   * Bind the views of the layout to the LayoutAquaPlusCombinedMarkviewBinding class.
   * @param rootView the root view of the layout, not null
   * @return LayoutAquaPlusCombinedMarkviewBinding object, not null
   * @throws NullPointerException if any of the required views are missing in the rootView
   */
  @NonNull
  public static LayoutAquaPlusCombinedMarkviewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order and id keeps the last one tried, so when several views are
    // missing only the first in this order is reported.
    missingId: {
      id = R.id.ll_dry_back;
      LinearLayout llDryBack = ViewBindings.findChildViewById(rootView, id);
      if (llDryBack == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_feeding_time;
      LinearLayout llFeedingTime = ViewBindings.findChildViewById(rootView, id);
      if (llFeedingTime == null) {
        break missingId;
      }

      id = R.id.ll_interval_time;
      LinearLayout llIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (llIntervalTime == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.ll_set_point;
      LinearLayout llSetPoint = ViewBindings.findChildViewById(rootView, id);
      if (llSetPoint == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.tv_dry_back_number;
      TextView tvDryBackNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDryBackNumber == null) {
        break missingId;
      }

      id = R.id.tv_end_number;
      TextView tvEndNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEndNumber == null) {
        break missingId;
      }

      id = R.id.tv_feeding_time;
      TextView tvFeedingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedingTime == null) {
        break missingId;
      }

      id = R.id.tv_feeding_time_number;
      TextView tvFeedingTimeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedingTimeNumber == null) {
        break missingId;
      }

      id = R.id.tv_interval_time_number;
      TextView tvIntervalTimeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalTimeNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_repeat_number;
      TextView tvRepeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatNumber == null) {
        break missingId;
      }

      id = R.id.tv_set_point_number;
      TextView tvSetPointNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPointNumber == null) {
        break missingId;
      }

      id = R.id.tv_start_number;
      TextView tvStartNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is given a child of the inflated layout instead of its root.
      return new LayoutAquaPlusCombinedMarkviewBinding((RelativeLayout) rootView, llDryBack, llEnd,
          llFeedingTime, llIntervalTime, llRepeat, llSetPoint, llStart, tvDryBackNumber,
          tvEndNumber, tvFeedingTime, tvFeedingTimeNumber, tvIntervalTimeNumber, tvName,
          tvRepeatNumber, tvSetPointNumber, tvStartNumber);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
