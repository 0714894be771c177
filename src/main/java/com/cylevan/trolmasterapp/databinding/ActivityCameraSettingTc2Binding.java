/*
 * Binds the activity_camera_setting_tc2 layout with the same seven ids and view types as
 * ActivityCameraSettingBinding: a remove button, a back button, four LinearLayout sections and an
 * update text under a LinearLayout root. Only the inflated layout differs, so this layout must
 * keep these ids and types for bind to succeed. bind resolves the ids in order and throws for the
 * first missing one. Otherwise it returns a binding whose fields are all non-null.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityCameraSettingTc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llAdvanced;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llOthers;

  @NonNull
  public final LinearLayout llStorage;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Only bind calls this constructor, and only after checking every view, so no argument is ever
   * null.
   */
  private ActivityCameraSettingTc2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnRemove, @NonNull ImageButton ibBack, @NonNull LinearLayout llAdvanced,
      @NonNull LinearLayout llDevice, @NonNull LinearLayout llOthers,
      @NonNull LinearLayout llStorage, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ibBack = ibBack;
    this.llAdvanced = llAdvanced;
    this.llDevice = llDevice;
    this.llOthers = llOthers;
    this.llStorage = llStorage;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSettingTc2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSettingTc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is fixed at false for the inflater, the returned view is the layout
    // root even when attaching, and that is what bind expects.
    View root = inflater.inflate(R.layout.activity_camera_setting_tc2, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSettingTc2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_remove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.ib_back;
      // The generic lookup result is cast to ImageButton on assignment. A view with this id but a
      // different class therefore throws ClassCastException instead of breaking out of the block.
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_advanced;
      LinearLayout llAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (llAdvanced == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_others;
      LinearLayout llOthers = ViewBindings.findChildViewById(rootView, id);
      if (llOthers == null) {
        break missingId;
      }

      id = R.id.ll_storage;
      LinearLayout llStorage = ViewBindings.findChildViewById(rootView, id);
      if (llStorage == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // All seven views were found at this point; rootView itself must still be a LinearLayout for
      // the cast to succeed.
      return new ActivityCameraSettingTc2Binding((LinearLayout) rootView, btnRemove, ibBack,
          llAdvanced, llDevice, llOthers, llStorage, tvUpdate);
    }
    // id still holds the id of the failing lookup; for example, it is R.id.tv_update when only the
    // last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
