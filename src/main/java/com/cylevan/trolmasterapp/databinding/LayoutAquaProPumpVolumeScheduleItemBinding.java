/*
 * Inflates or wraps one pump volume schedule row and keeps final references to its delete button,
 * on/off switch and the on-at, volume and volume-unit text views, so callers reach them without
 * further lookups. Both inflate overloads end in bind, which also accepts a row view inflated
 * elsewhere. bind checks the children in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. It casts the root to LinearLayout, so the layout's root must be
 * one, and that root is reachable through both getRoot and llProgramItem.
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

public final class LayoutAquaProPumpVolumeScheduleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibDel;

  /**
   * Not a separate child: bind stores the root view here, so this is the same object as rootView.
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

  private LayoutAquaProPumpVolumeScheduleItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutAquaProPumpVolumeScheduleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row gets no layout params from a
    // container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAquaProPumpVolumeScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false leaves
    // attaching to the explicit addView below; attachToParent set to true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_aqua_pro_pump_volume_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAquaProPumpVolumeScheduleItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ib_del;
      ImageButton ibDel = ViewBindings.findChildViewById(rootView, id);
      if (ibDel == null) {
        break missingId;
      }

      // No lookup is made for the item container because it is the root itself; if the root were
      // another type, this cast would throw ClassCastException instead of the missing-view error.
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

      return new LayoutAquaProPumpVolumeScheduleItemBinding((LinearLayout) rootView, ibDel,
          llProgramItem, switchOnOff, tvOnAt, tvVolume, tvVolumeUnit);
    }
    // id still holds the value set just before the failing check, so the message names only the
    // first missing view in lookup order; a layout lacking both switch_on_off and tv_volume
    // reports switch_on_off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
