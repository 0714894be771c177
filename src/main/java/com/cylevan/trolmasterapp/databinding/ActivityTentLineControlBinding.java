/*
 * Binds the activity_tent_line_control layout to typed references for seventeen of its child views
 * plus its root. A caller gets an instance either from inflate, which builds the layout and passes
 * its root on, or by calling bind on a view it already has. bind looks up each child by ID and
 * hands all of them, with the root, to the private constructor. The instance only holds final
 * references, so the views it exposes never change after creation.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * Every public field is non-null because bind builds an instance only after each lookup has
 * succeeded.
 */
public final class ActivityTentLineControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  /**
   * The views ending in 1 and in 2 form two parallel sets with matching types, and each is looked
   * up under its own ID. A layout that lacks either copy therefore fails bind.
   */
  @NonNull
  public final ImageView ivDayNight1;

  @NonNull
  public final ImageView ivDayNight2;

  @NonNull
  public final ImageView ivPara1;

  @NonNull
  public final ImageView ivPara2;

  @NonNull
  public final LinearLayout layoutDevice;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLight1;

  @NonNull
  public final RelativeLayout rlLight2;

  @NonNull
  public final TextView tvModel1;

  @NonNull
  public final TextView tvModel2;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvState1;

  @NonNull
  public final TextView tvState2;

  /**
   * Private, so an instance can only come from bind, which has already rejected every null; the
   * constructor just stores the references.
   */
  private ActivityTentLineControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageView ivDayNight1, @NonNull ImageView ivDayNight2,
      @NonNull ImageView ivPara1, @NonNull ImageView ivPara2, @NonNull LinearLayout layoutDevice,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlLight1,
      @NonNull RelativeLayout rlLight2, @NonNull TextView tvModel1, @NonNull TextView tvModel2,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvNumber1,
      @NonNull TextView tvNumber2, @NonNull TextView tvState1, @NonNull TextView tvState2) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivDayNight1 = ivDayNight1;
    this.ivDayNight2 = ivDayNight2;
    this.ivPara1 = ivPara1;
    this.ivPara2 = ivPara2;
    this.layoutDevice = layoutDevice;
    this.refreshLayout = refreshLayout;
    this.rlLight1 = rlLight1;
    this.rlLight2 = rlLight2;
    this.tvModel1 = tvModel1;
    this.tvModel2 = tvModel2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvState1 = tvState1;
    this.tvState2 = tvState2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTentLineControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout_* attributes have no container
    // to build LayoutParams from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTentLineControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching. The parent then only supplies LayoutParams, and
    // the returned View is the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_tent_line_control, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTentLineControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any lookup that returns null jumps past the return to the error path, leaving
    // id set to the ID that failed.
    missingId: {
      id = R.id.ib_back;
      // findChildViewById searches beneath rootView. The checks run in field order and stop at the
      // first miss, so when several views are absent, only the earliest is reported.
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_day_night_1;
      ImageView ivDayNight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDayNight1 == null) {
        break missingId;
      }

      id = R.id.iv_day_night_2;
      ImageView ivDayNight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDayNight2 == null) {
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

      id = R.id.layout_device;
      LinearLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_light_1;
      RelativeLayout rlLight1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLight1 == null) {
        break missingId;
      }

      id = R.id.rl_light_2;
      RelativeLayout rlLight2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLight2 == null) {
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

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_number_1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number_2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_state_1;
      TextView tvState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvState1 == null) {
        break missingId;
      }

      id = R.id.tv_state_2;
      TextView tvState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvState2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example a view
      // from another layout that happens to contain all these IDs.
      return new ActivityTentLineControlBinding((LinearLayout) rootView, ibBack, ivDayNight1,
          ivDayNight2, ivPara1, ivPara2, layoutDevice, refreshLayout, rlLight1, rlLight2, tvModel1,
          tvModel2, tvName1, tvName2, tvNumber1, tvNumber2, tvState1, tvState2);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // form, so a missing iv_para_1 gives a message ending in id/iv_para_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
