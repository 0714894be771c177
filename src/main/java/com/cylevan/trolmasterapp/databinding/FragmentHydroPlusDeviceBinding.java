/*
 * Binds the views of the fragment_hydro_plus_device layout to typed fields: a button, four image
 * views, four recycler views, two relative layouts and twelve text views under a LinearLayout
 * root. Many views come in pairs with the suffixes 1 and 2, and each one has its own id and field.
 * inflate builds the tree and hands it to bind. bind looks up each child in a fixed order and
 * builds the object only when all are present, so each public field holds a view. The first absent
 * id ends binding with an exception that names it.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class FragmentHydroPlusDeviceBinding implements ViewBinding {
  /**
   * Not public; callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdvance;

  /**
   * The 1 and 2 fields are separate views with separate ids; nothing here links a pair, so each
   * one is set up on its own.
   */
  @NonNull
  public final ImageView ivDayNight1;

  @NonNull
  public final ImageView ivDayNight2;

  @NonNull
  public final ImageView ivPara1;

  @NonNull
  public final ImageView ivPara2;

  /**
   * The four RecyclerViews are only located here; no adapter or layout manager is set, so they
   * show nothing until a caller sets one.
   */
  @NonNull
  public final RecyclerView recyclerCo2;

  @NonNull
  public final RecyclerView recyclerHumid;

  @NonNull
  public final RecyclerView recyclerProgram;

  @NonNull
  public final RecyclerView recyclerTemp;

  @NonNull
  public final RelativeLayout rlLight1;

  @NonNull
  public final RelativeLayout rlLight2;

  @NonNull
  public final TextView tvModel1;

  @NonNull
  public final TextView tvModel2;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvState1;

  @NonNull
  public final TextView tvState2;

  @NonNull
  public final TextView tvTitleCo2;

  @NonNull
  public final TextView tvTitleHumid;

  @NonNull
  public final TextView tvTitleProgram;

  @NonNull
  public final TextView tvTitleTemp;

  /**
   * Private so that instances exist only after bind has found every view; the parameter order
   * matches the field order and the call in bind.
   */
  private FragmentHydroPlusDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdvance, @NonNull ImageView ivDayNight1, @NonNull ImageView ivDayNight2,
      @NonNull ImageView ivPara1, @NonNull ImageView ivPara2, @NonNull RecyclerView recyclerCo2,
      @NonNull RecyclerView recyclerHumid, @NonNull RecyclerView recyclerProgram,
      @NonNull RecyclerView recyclerTemp, @NonNull RelativeLayout rlLight1,
      @NonNull RelativeLayout rlLight2, @NonNull TextView tvModel1, @NonNull TextView tvModel2,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvNumber1,
      @NonNull TextView tvNumber2, @NonNull TextView tvState1, @NonNull TextView tvState2,
      @NonNull TextView tvTitleCo2, @NonNull TextView tvTitleHumid,
      @NonNull TextView tvTitleProgram, @NonNull TextView tvTitleTemp) {
    this.rootView = rootView;
    this.btnAdvance = btnAdvance;
    this.ivDayNight1 = ivDayNight1;
    this.ivDayNight2 = ivDayNight2;
    this.ivPara1 = ivPara1;
    this.ivPara2 = ivPara2;
    this.recyclerCo2 = recyclerCo2;
    this.recyclerHumid = recyclerHumid;
    this.recyclerProgram = recyclerProgram;
    this.recyclerTemp = recyclerTemp;
    this.rlLight1 = rlLight1;
    this.rlLight2 = rlLight2;
    this.tvModel1 = tvModel1;
    this.tvModel2 = tvModel2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvState1 = tvState1;
    this.tvState2 = tvState2;
    this.tvTitleCo2 = tvTitleCo2;
    this.tvTitleHumid = tvTitleHumid;
    this.tvTitleProgram = tvTitleProgram;
    this.tvTitleTemp = tvTitleTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHydroPlusDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the caller decides later where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydroPlusDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is always false here so the
    // next step can attach it by hand.
    View root = inflater.inflate(R.layout.fragment_hydro_plus_device, parent, false);
    // With attachToParent true a null parent fails at addView with a NullPointerException; the
    // null parent from the one-argument form is safe only because that form passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a failed lookup leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHydroPlusDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Each break jumps out of this block to the code after it with id holding the failing lookup.
    // If btn_advance and both day/night images are found but iv_para_1 is not, the break runs with
    // id equal to R.id.iv_para_1 and the message names that id.
    missingId: {
      id = R.id.btn_advance;
      Button btnAdvance = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvance == null) {
        break missingId;
      }

      id = R.id.iv_day_night_1;
      ImageView ivDayNight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDayNight1 == null) {
        break missingId;
      }

      id = R.id.iv_day_night_2;
      ImageView ivDayNight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDayNight2 == null) {
        break missingId;
      }

      id = R.id.iv_para_1;
      ImageView ivPara1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPara1 == null) {
        break missingId;
      }

      id = R.id.iv_para_2;
      ImageView ivPara2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPara2 == null) {
        break missingId;
      }

      id = R.id.recycler_co2;
      RecyclerView recyclerCo2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCo2 == null) {
        break missingId;
      }

      id = R.id.recycler_humid;
      RecyclerView recyclerHumid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHumid == null) {
        break missingId;
      }

      id = R.id.recycler_program;
      RecyclerView recyclerProgram = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProgram == null) {
        break missingId;
      }

      id = R.id.recycler_temp;
      RecyclerView recyclerTemp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTemp == null) {
        break missingId;
      }

      id = R.id.rl_light_1;
      // The declared type fixes the generic cast; if rl_light_1 is some other view class, this
      // line throws ClassCastException rather than taking the missing-view path.
      RelativeLayout rlLight1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLight1 == null) {
        break missingId;
      }

      id = R.id.rl_light_2;
      RelativeLayout rlLight2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLight2 == null) {
        break missingId;
      }

      id = R.id.tv_model_1;
      TextView tvModel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvModel1 == null) {
        break missingId;
      }

      id = R.id.tv_model_2;
      TextView tvModel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvModel2 == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_number_1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number_2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_state_1;
      TextView tvState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvState1 == null) {
        break missingId;
      }

      id = R.id.tv_state_2;
      TextView tvState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvState2 == null) {
        break missingId;
      }

      id = R.id.tv_title_co2;
      TextView tvTitleCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCo2 == null) {
        break missingId;
      }

      id = R.id.tv_title_humid;
      TextView tvTitleHumid = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHumid == null) {
        break missingId;
      }

      id = R.id.tv_title_program;
      TextView tvTitleProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProgram == null) {
        break missingId;
      }

      id = R.id.tv_title_temp;
      TextView tvTitleTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTemp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree with another root class throws ClassCastException
      // here after all the child lookups have passed.
      return new FragmentHydroPlusDeviceBinding((LinearLayout) rootView, btnAdvance, ivDayNight1,
          ivDayNight2, ivPara1, ivPara2, recyclerCo2, recyclerHumid, recyclerProgram, recyclerTemp,
          rlLight1, rlLight2, tvModel1, tvModel2, tvName1, tvName2, tvNumber1, tvNumber2, tvState1,
          tvState2, tvTitleCo2, tvTitleHumid, tvTitleProgram, tvTitleTemp);
    }
    // Runs only after a break, when id still holds the failed lookup; getResourceName gives its
    // readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the rule that a returned binding has every field
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
