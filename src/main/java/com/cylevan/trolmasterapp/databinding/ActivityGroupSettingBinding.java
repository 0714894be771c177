/*
 * Binds the activity_group_setting layout, giving typed access to eight required views under a
 * LinearLayout root: two ConstraintLayouts, an ImageButton, two ImageViews and three TextViews.
 * inflate builds the tree and passes its root to bind, which resolves each id in turn. It
 * constructs the binding only if none is missing; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityGroupSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvModel1;

  @NonNull
  public final TextView tvModel2;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind. clLight1/clLight2, ivPara1/ivPara2 and tvModel1/tvModel2 are
   * same-typed pairs, so swapping arguments here or in bind passes type checks but binds the wrong
   * views.
   */
  private ActivityGroupSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLight1, @NonNull ConstraintLayout clLight2,
      @NonNull ImageButton ibBack, @NonNull ImageView ivPara1, @NonNull ImageView ivPara2,
      @NonNull TextView tvModel1, @NonNull TextView tvModel2, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clLight1 = clLight1;
    this.clLight2 = clLight2;
    this.ibBack = ibBack;
    this.ivPara1 = ivPara1;
    this.ivPara2 = ivPara2;
    this.tvModel1 = tvModel1;
    this.tvModel2 = tvModel2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached from any parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can make matching layout params. With
    // attachToRoot false it returns the layout's root, which bind requires, and attaching is done
    // next if asked.
    View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if cl_light_1 and tv_name were both absent the exception would name
      // cl_light_1, and tv_name would never be looked up.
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails with ClassCastException when
      // the root is not a LinearLayout.
      return new ActivityGroupSettingBinding((LinearLayout) rootView, clLight1, clLight2, ibBack,
          ivPara1, ivPara2, tvModel1, tvModel2, tvName);
    }
    // Runs only after a break, when id holds the failed lookup's resource id, which
    // getResourceName turns into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
