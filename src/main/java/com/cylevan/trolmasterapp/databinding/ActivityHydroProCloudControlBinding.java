/*
 * Gives typed access to the eleven child views of layout activity_hydro_pro_cloud_control: a save
 * button, two constraint layouts, two image buttons, two image views, a linear layout and three
 * text views under a LinearLayout root. Callers start at inflate, which inflates the layout and
 * passes the root to bind, or call bind on an existing view. bind checks the ids one after another
 * and either returns a fully populated instance or throws, naming the first absent view. The class
 * keeps no other state and sets no listeners or content itself.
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

public final class ActivityHydroProCloudControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and assigned once by the constructor; an instance from bind never holds a null here or
   * in any other public field.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clLight1;

  @NonNull
  public final ConstraintLayout clLight2;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibInfo;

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
   * Private constructor; bind is the only caller and passes arguments it has already checked
   * against null.
   */
  private ActivityHydroProCloudControlBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull ConstraintLayout clLight1,
      @NonNull ConstraintLayout clLight2, @NonNull ImageButton ibBack, @NonNull ImageButton ibInfo,
      @NonNull ImageView ivPara1, @NonNull ImageView ivPara2, @NonNull LinearLayout llLightGroup,
      @NonNull TextView tvLightGroup, @NonNull TextView tvModel1, @NonNull TextView tvModel2) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clLight1 = clLight1;
    this.clLight2 = clLight2;
    this.ibBack = ibBack;
    this.ibInfo = ibInfo;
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
  public static ActivityHydroProCloudControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is unattached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProCloudControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach. When a parent is given it still supplies layout
    // params, and addView below attaches only if attachToParent is true. That flag with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.activity_hydro_pro_cloud_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProCloudControlBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    // Each step sets id before searching, so after a break id names the view that was not found.
    // Lookups stop at the first failure.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The numbered views are separate ids looked up one at a time. If cl_light_1 resolves but
      // cl_light_2 does not, id is R.id.cl_light_2 at the break. The message names cl_light_2 and
      // the later eight lookups are skipped.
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

      id = R.id.ib_info;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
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

      // All eleven views were found. Casting the root throws ClassCastException if the layout's
      // top view is not a LinearLayout.
      return new ActivityHydroProCloudControlBinding((LinearLayout) rootView, btnSave, clLight1,
          clLight2, ibBack, ibInfo, ivPara1, ivPara2, llLightGroup, tvLightGroup, tvModel1,
          tvModel2);
    }
    // Resolves the leftover id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
