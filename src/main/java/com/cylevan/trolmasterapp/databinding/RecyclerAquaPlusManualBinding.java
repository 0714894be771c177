/*
 * Binds one row of recycler_aqua_plus_manual, a LinearLayout holding a line image, a model image,
 * name and title labels, and a RadioGroup with auto, off and on RadioButtons. Each inflate
 * overload produces the view tree and calls bind. bind looks up all eight children in a fixed
 * order and only then calls the private constructor, so a returned binding has every field set.
 * The first missing child ends the lookups and is named in a NullPointerException.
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

public final class RecyclerAquaPlusManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public final and set once by the constructor, so each keeps pointing at the same
   * view for the life of the binding.
   */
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
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private RecyclerAquaPlusManualBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivModel, @NonNull RadioButton rbAuto, @NonNull RadioButton rbOff,
      @NonNull RadioButton rbOn, @NonNull RadioGroup rgSwitch, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivModel = ivModel;
    this.rbAuto = rbAuto;
    this.rbOff = rbOff;
    this.rbOn = rbOn;
    this.rgSwitch = rgSwitch;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAquaPlusManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAquaPlusManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root, while the given parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.recycler_aqua_plus_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAquaPlusManualBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_line;
      @NonNull ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_model;
      @NonNull ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      // The radio buttons are looked up from rootView like every other child, not from rgSwitch.
      id = R.id.rb_auto;
      @NonNull RadioButton rbAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto == null) {
        break missingId;
      }

      id = R.id.rb_off;
      @NonNull RadioButton rbOff = ViewBindings.findChildViewById(rootView, id);
      if (rbOff == null) {
        break missingId;
      }

      id = R.id.rb_on;
      @NonNull RadioButton rbOn = ViewBindings.findChildViewById(rootView, id);
      if (rbOn == null) {
        break missingId;
      }

      // Example: if rb_on and rg_switch are both absent, the block is left at rb_on and that id is
      // the one reported.
      id = R.id.rg_switch;
      @NonNull RadioGroup rgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rgSwitch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      @NonNull TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      @NonNull TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The buttons and their group are exposed as separate fields, so a caller can work with one
      // button or with the group as a whole. The cast assumes a LinearLayout root.
      return new RecyclerAquaPlusManualBinding((LinearLayout) rootView, ivLine, ivModel, rbAuto,
          rbOff, rbOn, rgSwitch, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, e.g.
    // com.cylevan.trolmasterapp:id/rb_auto.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
