/*
 * Binds the camera settings layout, activity_camera_setting, whose LinearLayout root holds a
 * remove button, a back button, four LinearLayout sections and an update text. A binding is
 * created through inflate then bind, or directly through bind for a tree inflated elsewhere. bind
 * checks the seven ids in declaration order and throws on the first absent one, so a returned
 * binding never has a null view. The fields are public and final, so callers read the views
 * directly.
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

public final class ActivityCameraSettingBinding implements ViewBinding {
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
   * The constructor is private, so bind is the only way to build a binding, and that guarantees
   * every argument was found non-null.
   */
  private ActivityCameraSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnRemove,
      @NonNull ImageButton ibBack, @NonNull LinearLayout llAdvanced,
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
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater no matter what attachToParent is. The parent only shapes the
    // root's layout parameters, and the addView call below performs any attachment.
    View root = inflater.inflate(R.layout.activity_camera_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters only for the error message: if ll_device and ll_storage are both missing, the
    // exception names ll_device because it is checked first.
    missingId: {
      id = R.id.btn_remove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.ib_back;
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

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityCameraSettingBinding((LinearLayout) rootView, btnRemove, ibBack,
          llAdvanced, llDevice, llOthers, llStorage, tvUpdate);
    }
    // Converts the numeric id of the failed lookup into its package-qualified resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
