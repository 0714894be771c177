/*
 * Binds the views of the activity_camera_playback_tc2 layout, which has a LinearLayout root, and
 * exposes them as fields. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up six ids in a fixed order. It either returns a binding with every view set or
 * throws, naming the first id it could not find. The binding stores only final references, so it
 * never queries the tree again after bind returns.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.android.camera.timeline.ThingTimelineView;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;
import com.cylevan.trolmasterapp.R;

public final class ActivityCameraPlaybackTc2Binding implements ViewBinding {
  /**
   * This field is private, unlike the bound child views, and callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDateSelect;

  @NonNull
  public final CheckBox cbStartStop;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RelativeLayout rlNoTf;

  @NonNull
  public final ThingTimelineView timeline;

  @NonNull
  public final ThingCameraView videoPlay;

  private ActivityCameraPlaybackTc2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnDateSelect, @NonNull CheckBox cbStartStop, @NonNull ImageButton ibBack,
      @NonNull RelativeLayout rlNoTf, @NonNull ThingTimelineView timeline,
      @NonNull ThingCameraView videoPlay) {
    this.rootView = rootView;
    this.btnDateSelect = btnDateSelect;
    this.cbStartStop = cbStartStop;
    this.ibBack = ibBack;
    this.rlNoTf = rlNoTf;
    this.timeline = timeline;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraPlaybackTc2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout parameters derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPlaybackTc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters are built for it.
    // Attachment is fixed at false here and done by hand below, so bind always receives the layout
    // root itself.
    View root = inflater.inflate(R.layout.activity_camera_playback_tc2, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPlaybackTc2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_date_select;
      // findChildViewById searches below rootView and returns null instead of throwing when the id
      // is absent, which is what lets each check break out of the block.
      Button btnDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnDateSelect == null) {
        break missingId;
      }

      id = R.id.cb_start_stop;
      CheckBox cbStartStop = ViewBindings.findChildViewById(rootView, id);
      if (cbStartStop == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rl_no_tf;
      RelativeLayout rlNoTf = ViewBindings.findChildViewById(rootView, id);
      if (rlNoTf == null) {
        break missingId;
      }

      id = R.id.timeline;
      ThingTimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.video_play;
      ThingCameraView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityCameraPlaybackTc2Binding((LinearLayout) rootView, btnDateSelect,
          cbStartStop, ibBack, rlNoTf, timeline, videoPlay);
    }
    // This line is reached only through a break, so id holds the first id that was not found. For
    // example, if ib_back is absent, btn_date_select and cb_start_stop were already found, id is
    // R.id.ib_back, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
