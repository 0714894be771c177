/*
 * Gives typed access to the twenty views of the fragment_hydro_pro_device layout, whose root is a
 * LinearLayout. An instance comes from inflate, which builds the layout and then hands the root to
 * bind, or from bind directly on a root that is already inflated. bind finds every view by ID
 * before the private constructor stores them in public final fields. So a binding that is returned
 * never holds a null view, and a missing ID ends in a NullPointerException that names it. getRoot
 * gives back the same root that bind received.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentHydroProDeviceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, set only when bind's cast to LinearLayout succeeds; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field below is public final and is assigned once by the constructor, so callers read
   * it directly and it never changes for this binding.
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
   * The four RecyclerViews are only looked up here; this class sets no adapter or layout manager
   * on them, so the caller has to supply both before any rows show.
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
   * Private, so bind is the only path to an instance, and every argument has passed its null check
   * before it arrives here.
   */
  private FragmentHydroProDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDayNight1,
      @NonNull ImageView ivDayNight2, @NonNull ImageView ivPara1, @NonNull ImageView ivPara2,
      @NonNull RecyclerView recyclerCo2, @NonNull RecyclerView recyclerHumid,
      @NonNull RecyclerView recyclerProgram, @NonNull RecyclerView recyclerTemp,
      @NonNull RelativeLayout rlLight1, @NonNull RelativeLayout rlLight2, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvNumber1, @NonNull TextView tvNumber2,
      @NonNull TextView tvState1, @NonNull TextView tvState2, @NonNull TextView tvTitleCo2,
      @NonNull TextView tvTitleHumid, @NonNull TextView tvTitleProgram,
      @NonNull TextView tvTitleTemp) {
    this.rootView = rootView;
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

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHydroProDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so
    // callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydroProDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater make layout params from parent
    // without attaching; attaching is left to addView so it happens only when asked for.
    View root = inflater.inflate(R.layout.fragment_hydro_pro_device, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after the optional attach, so on a missing view the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHydroProDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves this block with id still holding the ID just tried; the return at the
    // end of the block is the only way out without an exception.
    missingId: {
      // The order of lookups decides which ID is reported: with tv_name_1 and tv_title_temp both
      // absent, the break happens at tv_name_1 and tv_title_temp is never searched.
      id = R.id.iv_day_night_1;
      // The lookup result is cast to the type of the variable, so a view with this ID that is not
      // an ImageView throws ClassCastException here instead of breaking out of the block.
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
      RelativeLayout rlLight1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLight1 == null) {
        break missingId;
      }

      id = R.id.rl_light_2;
      RelativeLayout rlLight2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLight2 == null) {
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

      // This cast throws ClassCastException when rootView is not a LinearLayout, even after all
      // twenty lookups have succeeded.
      return new FragmentHydroProDeviceBinding((LinearLayout) rootView, ivDayNight1, ivDayNight2,
          ivPara1, ivPara2, recyclerCo2, recyclerHumid, recyclerProgram, recyclerTemp, rlLight1,
          rlLight2, tvName1, tvName2, tvNumber1, tvNumber2, tvState1, tvState2, tvTitleCo2,
          tvTitleHumid, tvTitleProgram, tvTitleTemp);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry; for example,
    // a missing recycler_temp yields a message ending in :id/recycler_temp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
