/*
 * Binds the six views of the activity_camera_add layout, whose root is a LinearLayout, to public
 * final fields. The inflate overloads build the tree and pass its root to bind. bind checks each
 * required id before the private constructor stores the views, so a returned binding never holds
 * null. bind can also wrap a tree that was inflated elsewhere.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityCameraAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RadioButton rbEthernet;

  @NonNull
  public final RadioButton rbWifi;

  @NonNull
  public final RadioGroup rgAddCamera;

  @NonNull
  public final TextView tvAddHint;

  /**
   * Private, so only bind creates instances, and only after all of its lookups have succeeded.
   */
  private ActivityCameraAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageButton ibBack, @NonNull RadioButton rbEthernet, @NonNull RadioButton rbWifi,
      @NonNull RadioGroup rgAddCamera, @NonNull TextView tvAddHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ibBack = ibBack;
    this.rbEthernet = rbEthernet;
    this.rbWifi = rbWifi;
    this.rgAddCamera = rgAddCamera;
    this.tvAddHint = tvAddHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityCameraAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout's own root as the view that is bound, whether or not it
    // is then added to parent.
    View root = inflater.inflate(R.layout.activity_camera_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes six lookups in a fixed order, btn_next first and tv_add_hint last. Example: if rb_wifi
   * is absent, lookups stop at the fourth with id equal to R.id.rb_wifi, and rg_add_camera and
   * tv_add_hint are never searched.
   */
  @NonNull
  public static ActivityCameraAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rb_ethernet;
      RadioButton rbEthernet = ViewBindings.findChildViewById(rootView, id);
      if (rbEthernet == null) {
        break missingId;
      }

      id = R.id.rb_wifi;
      RadioButton rbWifi = ViewBindings.findChildViewById(rootView, id);
      if (rbWifi == null) {
        break missingId;
      }

      id = R.id.rg_add_camera;
      RadioGroup rgAddCamera = ViewBindings.findChildViewById(rootView, id);
      if (rgAddCamera == null) {
        break missingId;
      }

      id = R.id.tv_add_hint;
      TextView tvAddHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHint == null) {
        break missingId;
      }

      // Reached only when every view was found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityCameraAddBinding((LinearLayout) rootView, btnNext, ibBack, rbEthernet,
          rbWifi, rgAddCamera, tvAddHint);
    }
    // The failing id is resolved into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
