/*
 * Binds a pump-schedule row layout to an image button, a switch, four text views and the root
 * LinearLayout. The root is exposed twice, as getRoot() and as llProgramItem. inflate creates the
 * row and hands it to bind. bind checks each child by ID in a fixed order and either constructs
 * the binding or throws with the first missing ID.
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

public final class LayoutAquaPlusPumpScheduleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibDel;

  @NonNull
  public final LinearLayout llProgramItem;

  @NonNull
  public final SwitchCompat switchOnOff;

  @NonNull
  public final TextView tvDurationH;

  @NonNull
  public final TextView tvDurationM;

  @NonNull
  public final TextView tvDurationS;

  @NonNull
  public final TextView tvOnAt;

  /**
   * rootView and llProgramItem receive the same object from bind, so changes made through either
   * field affect one view.
   */
  private LayoutAquaPlusPumpScheduleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibDel, @NonNull LinearLayout llProgramItem,
      @NonNull SwitchCompat switchOnOff, @NonNull TextView tvDurationH,
      @NonNull TextView tvDurationM, @NonNull TextView tvDurationS, @NonNull TextView tvOnAt) {
    this.rootView = rootView;
    this.ibDel = ibDel;
    this.llProgramItem = llProgramItem;
    this.switchOnOff = switchOnOff;
    this.tvDurationH = tvDurationH;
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
  public static LayoutAquaPlusPumpScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAquaPlusPumpScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params. Attaching, when requested, is done by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_aqua_plus_pump_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAquaPlusPumpScheduleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Looked up first, so a row missing only ib_del fails before any other check, including the
      // root cast below.
      id = R.id.ib_del;
      ImageButton ibDel = ViewBindings.findChildViewById(rootView, id);
      if (ibDel == null) {
        break missingId;
      }

      // The root's own view is taken by cast rather than looked up. A root that is not a
      // LinearLayout throws ClassCastException here, after ib_del was found but before
      // switch_on_off is checked.
      LinearLayout llProgramItem = (LinearLayout) rootView;

      id = R.id.switch_on_off;
      SwitchCompat switchOnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchOnOff == null) {
        break missingId;
      }

      // tv_duration_h, tv_duration_m and tv_duration_s are three separate views and three separate
      // lookups; each can stop bind on its own.
      id = R.id.tv_duration_h;
      TextView tvDurationH = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationH == null) {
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

      // This second cast of rootView cannot fail, since the same cast already succeeded above.
      return new LayoutAquaPlusPumpScheduleItemBinding((LinearLayout) rootView, ibDel,
          llProgramItem, switchOnOff, tvDurationH, tvDurationM, tvDurationS, tvOnAt);
    }
    // Reports only the first missing view in lookup order, e.g.
    // "com.cylevan.trolmasterapp:id/ib_del".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
