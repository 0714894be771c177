/*
 * Wraps one inflated recycler_hydro_pro_manual row so callers can reach its two images, three
 * radio buttons, their radio group and three text views through typed fields instead of repeated
 * findViewById calls. Either inflate overload builds the row's view tree and passes its root to
 * bind. Bind looks up each required child in a fixed order and then creates the instance through
 * the private constructor, or throws an exception naming the first ID it could not find. Once an
 * instance exists, every field holds a non-null view from that one tree, and getRoot returns the
 * LinearLayout at its top.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerHydroProManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbOff;

  @NonNull
  public final RadioButton rbOn;

  @NonNull
  public final RadioGroup rgSwitch;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private RecyclerHydroProManualBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivModel, @NonNull RadioButton rbAuto, @NonNull RadioButton rbOff,
      @NonNull RadioButton rbOn, @NonNull RadioGroup rgSwitch, @NonNull TextView tvAuto,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivModel = ivModel;
    this.rbAuto = rbAuto;
    this.rbOff = rbOff;
    this.rbOn = rbOn;
    this.rgSwitch = rgSwitch;
    this.tvAuto = tvAuto;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHydroProManualBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are not turned into LayoutParams; use the three-argument form when the
    // future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHydroProManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the row root rather than the parent, and
    // passing parent still gives the root layout parameters of the parent's type. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.recycler_hydro_pro_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHydroProManualBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this labelled block with id still holding that view's ID. For
    // example, if iv_line and tv_name are both absent, the break happens at the iv_line check and
    // only iv_line is reported.
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.rb_auto;
      RadioButton rbAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto == null) {
        break missingId;
      }

      id = R.id.rb_off;
      RadioButton rbOff = ViewBindings.findChildViewById(rootView, id);
      if (rbOff == null) {
        break missingId;
      }

      id = R.id.rb_on;
      RadioButton rbOn = ViewBindings.findChildViewById(rootView, id);
      if (rbOn == null) {
        break missingId;
      }

      id = R.id.rg_switch;
      RadioGroup rgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rgSwitch == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException instead of the missing-view exception.
      return new RecyclerHydroProManualBinding((LinearLayout) rootView, ivLine, ivModel, rbAuto,
          rbOff, rbOn, rgSwitch, tvAuto, tvName, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view as it appears in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
