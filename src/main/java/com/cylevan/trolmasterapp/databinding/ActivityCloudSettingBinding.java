/*
 * Binds the ten required views of the activity_cloud_setting layout to final typed fields. They
 * are a save button, a back button, a row with its label, and two parallel groups suffixed 1 and
 * 2, each a ConstraintLayout, an ImageView and a TextView. inflate builds the tree and defers to
 * bind. bind either returns a fully populated binding over a LinearLayout root or throws on the
 * first absent id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityCloudSettingBinding implements ViewBinding {
  /**
   * bind casts the layout root to LinearLayout, so the layout's top element has to be one or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clLight1;

  @NonNull
  public final ConstraintLayout clLight2;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivPara1;

  @NonNull
  public final ImageView ivPara2;

  @NonNull
  public final LinearLayout llLightGroup;

  @NonNull
  public final TextView tvLightGroup;

  @NonNull
  public final TextView tvModel1;

  @NonNull
  public final TextView tvModel2;

  /**
   * Private, so every instance comes from bind and each argument is a view that bind actually
   * found.
   */
  private ActivityCloudSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clLight1, @NonNull ConstraintLayout clLight2,
      @NonNull ImageButton ibBack, @NonNull ImageView ivPara1, @NonNull ImageView ivPara2,
      @NonNull LinearLayout llLightGroup, @NonNull TextView tvLightGroup,
      @NonNull TextView tvModel1, @NonNull TextView tvModel2) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clLight1 = clLight1;
    this.clLight2 = clLight2;
    this.ibBack = ibBack;
    this.ivPara1 = ivPara1;
    this.ivPara2 = ivPara2;
    this.llLightGroup = llLightGroup;
    this.tvLightGroup = tvLightGroup;
    this.tvModel1 = tvModel1;
    this.tvModel2 = tvModel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a container and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent. parent must
    // be non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_cloud_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn_save is checked first, so a layout lacking both btn_save and tv_model_2 is reported as
      // missing btn_save.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The _1 and _2 ids are separate and both are required. Finding cl_light_1 does nothing
      // toward cl_light_2; either one absent makes bind throw.
      id = R.id.cl_light_1;
      ConstraintLayout clLight1 = ViewBindings.findChildViewById(rootView, id);
      if (clLight1 == null) {
        break missingId;
      }

      id = R.id.cl_light_2;
      ConstraintLayout clLight2 = ViewBindings.findChildViewById(rootView, id);
      if (clLight2 == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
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

      id = R.id.ll_light_group;
      LinearLayout llLightGroup = ViewBindings.findChildViewById(rootView, id);
      if (llLightGroup == null) {
        break missingId;
      }

      id = R.id.tv_light_group;
      TextView tvLightGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvLightGroup == null) {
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

      // Only reached when all ten lookups succeeded; the root cast is applied last.
      return new ActivityCloudSettingBinding((LinearLayout) rootView, btnSave, clLight1, clLight2,
          ibBack, ivPara1, ivPara2, llLightGroup, tvLightGroup, tvModel1, tvModel2);
    }
    // For a missing iv_para_2 the message reads "Missing required view with ID:
    // com.cylevan.trolmasterapp:id/iv_para_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
