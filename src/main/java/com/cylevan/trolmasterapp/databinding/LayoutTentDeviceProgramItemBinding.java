/*
 * Binds a LinearLayout row that holds a delete ImageButton, an on/off SwitchCompat and three
 * TextViews (tvDurationM, tvDurationS, tvOnAt). Both inflate overloads send the new view tree to
 * bind. bind looks up each required child by ID in a fixed order and throws, naming the first one
 * missing. llProgramItem is not looked up: it is the root itself, so it and getRoot return the
 * same object.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class LayoutTentDeviceProgramItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibDel;

  /**
   * The same object as rootView under a second name; changes made through either reference affect
   * one view.
   */
  @NonNull
  public final LinearLayout llProgramItem;

  /**
   * SwitchCompat from AppCompat, so the layout must declare that class for the lookup's typed
   * result to match.
   */
  @NonNull
  public final SwitchCompat switchOnOff;

  @NonNull
  public final TextView tvDurationM;

  @NonNull
  public final TextView tvDurationS;

  @NonNull
  public final TextView tvOnAt;

  private LayoutTentDeviceProgramItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibDel, @NonNull LinearLayout llProgramItem,
      @NonNull SwitchCompat switchOnOff, @NonNull TextView tvDurationM,
      @NonNull TextView tvDurationS, @NonNull TextView tvOnAt) {
    this.rootView = rootView;
    this.ibDel = ibDel;
    this.llProgramItem = llProgramItem;
    this.switchOnOff = switchOnOff;
    this.tvDurationM = tvDurationM;
    this.tvDurationS = tvDurationS;
    this.tvOnAt = tvOnAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTentDeviceProgramItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTentDeviceProgramItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root itself, which bind needs; attaching happens separately
    // below when requested.
    View root = inflater.inflate(R.layout.layout_tent_device_program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTentDeviceProgramItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path can name the missing view. Example: if
    // tv_duration_s is absent, ib_del, switch_on_off and tv_duration_m are found, id becomes
    // R.id.tv_duration_s and the break fires.
    missingId: {
      id = R.id.ib_del;
      ImageButton ibDel = ViewBindings.findChildViewById(rootView, id);
      if (ibDel == null) {
        break missingId;
      }

      // No lookup here: the root is the program item layout, so a cast is enough and this step
      // cannot reach the missing-ID path. A non-LinearLayout root throws ClassCastException
      // instead.
      LinearLayout llProgramItem = (LinearLayout) rootView;

      id = R.id.switch_on_off;
      SwitchCompat switchOnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchOnOff == null) {
        break missingId;
      }

      id = R.id.tv_duration_m;
      TextView tvDurationM = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationM == null) {
        break missingId;
      }

      id = R.id.tv_duration_s;
      TextView tvDurationS = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationS == null) {
        break missingId;
      }

      id = R.id.tv_on_at;
      TextView tvOnAt = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAt == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once, already cast, as llProgramItem.
      return new LayoutTentDeviceProgramItemBinding((LinearLayout) rootView, ibDel, llProgramItem,
          switchOnOff, tvDurationM, tvDurationS, tvOnAt);
    }
    // Reached only through a break; getResourceName turns the failed id into its readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time stops a row with a mismatched layout from producing null fields
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
