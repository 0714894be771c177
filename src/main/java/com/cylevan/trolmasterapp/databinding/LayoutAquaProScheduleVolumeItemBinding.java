/*
 * Binds the schedule volume item layout to typed fields for a delete button, an on/off switch and
 * three text views showing the on-at time, the volume and its unit. inflate creates the view tree
 * from the layout resource and hands it to bind; bind can also be called directly on an existing
 * view. bind resolves the children one by one, fails with a NullPointerException carrying the
 * resource name of the first absent one, and only then builds the binding. The root must be a
 * LinearLayout, and llProgramItem refers to that same root.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class LayoutAquaProScheduleVolumeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibDel;

  /**
   * Holds the root cast to LinearLayout rather than a looked-up child, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout llProgramItem;

  @NonNull
  public final SwitchCompat switchOnOff;

  @NonNull
  public final TextView tvOnAt;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeUnit;

  private LayoutAquaProScheduleVolumeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibDel, @NonNull LinearLayout llProgramItem,
      @NonNull SwitchCompat switchOnOff, @NonNull TextView tvOnAt, @NonNull TextView tvVolume,
      @NonNull TextView tvVolumeUnit) {
    this.rootView = rootView;
    this.ibDel = ibDel;
    this.llProgramItem = llProgramItem;
    this.switchOnOff = switchOnOff;
    this.tvOnAt = tvOnAt;
    this.tvVolume = tvVolume;
    this.tvVolumeUnit = tvVolumeUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAquaProScheduleVolumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must place the returned
    // root into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAquaProScheduleVolumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it always receives false, and the parent only
    // supplies layout params. When attachToParent is true the root is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_aqua_pro_schedule_volume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAquaProScheduleVolumeItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ib_del;
      ImageButton ibDel = ViewBindings.findChildViewById(rootView, id);
      if (ibDel == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it, so the cast fails with ClassCastException,
      // not the missing-view message, when the layout's root is not a LinearLayout.
      LinearLayout llProgramItem = (LinearLayout) rootView;

      id = R.id.switch_on_off;
      SwitchCompat switchOnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchOnOff == null) {
        break missingId;
      }

      id = R.id.tv_on_at;
      TextView tvOnAt = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAt == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_unit;
      TextView tvVolumeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeUnit == null) {
        break missingId;
      }

      return new LayoutAquaProScheduleVolumeItemBinding((LinearLayout) rootView, ibDel,
          llProgramItem, switchOnOff, tvOnAt, tvVolume, tvVolumeUnit);
    }
    // The message uses the last id assigned before the break, e.g. a missing tv_on_at produces
    // "Missing required view with ID: " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
