/*
 * Gives typed access to the thirteen views of the fragment_hydro_x_plus layout, whose root is a
 * LinearLayout: buttons, a tab radio group, a swipe-refresh container and text views. inflate
 * creates the layout, optionally adds it to a parent, and then calls bind. bind checks each ID in
 * turn and throws a NullPointerException for the first view not found. Only when all are present
 * does the private constructor store them in public final fields, so none of those fields is ever
 * null.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class FragmentHydroXPlusBinding implements ViewBinding {
  /**
   * Set from the root that bind casts to LinearLayout, and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProfile;

  @NonNull
  public final ImageButton ibAlarm;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibSetting;

  /**
   * rbDevice, rbLive and rbParameter are found independently of rgTab; nothing here checks that
   * they are its children or sets which one is checked.
   */
  @NonNull
  public final RadioButton rbDevice;

  @NonNull
  public final RadioButton rbLive;

  @NonNull
  public final RadioButton rbParameter;

  /**
   * Bound only as a view; this class registers no refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvControName;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as View, so a widget of any type with this ID is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way in, and it passes only views that were found.
   */
  private FragmentHydroXPlusBinding(@NonNull LinearLayout rootView, @NonNull Button btnProfile,
      @NonNull ImageButton ibAlarm, @NonNull ImageButton ibBack, @NonNull ImageButton ibSetting,
      @NonNull RadioButton rbDevice, @NonNull RadioButton rbLive, @NonNull RadioButton rbParameter,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioGroup rgTab,
      @NonNull TextView tvControName, @NonNull TextView tvModel, @NonNull TextView tvTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnProfile = btnProfile;
    this.ibAlarm = ibAlarm;
    this.ibBack = ibBack;
    this.ibSetting = ibSetting;
    this.rbDevice = rbDevice;
    this.rbLive = rbLive;
    this.rbParameter = rbParameter;
    this.refreshLayout = refreshLayout;
    this.rgTab = rgTab;
    this.tvControName = tvControName;
    this.tvModel = tvModel;
    this.tvTime = tvTime;
    this.view = view;
  }

  /**
   * Covariant override: callers get a LinearLayout rather than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHydroXPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not built from a parent; this
    // overload never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydroXPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: parent is used only to create layout params, and the attach is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_hydro_x_plus, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHydroXPlusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup jumps past the return with id still set to the ID just tried; the code after
    // the block relies on that to name the view.
    missingId: {
      id = R.id.btn_profile;
      // Assigning to a Button variable casts the result, so a view with this ID of another type
      // throws ClassCastException here instead of breaking.
      Button btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.ib_alarm;
      ImageButton ibAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ibAlarm == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      // If both rb_device and rg_tab are absent, the break happens here and only rb_device is
      // reported.
      id = R.id.rb_device;
      RadioButton rbDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbDevice == null) {
        break missingId;
      }

      id = R.id.rb_live;
      RadioButton rbLive = ViewBindings.findChildViewById(rootView, id);
      if (rbLive == null) {
        break missingId;
      }

      id = R.id.rb_parameter;
      RadioButton rbParameter = ViewBindings.findChildViewById(rootView, id);
      if (rbParameter == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tv_contro_name;
      TextView tvControName = ViewBindings.findChildViewById(rootView, id);
      if (tvControName == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout, even after every lookup has
      // succeeded.
      return new FragmentHydroXPlusBinding((LinearLayout) rootView, btnProfile, ibAlarm, ibBack,
          ibSetting, rbDevice, rbLive, rbParameter, refreshLayout, rgTab, tvControName, tvModel,
          tvTime, view);
    }
    // getResourceName gives a name of the form package:id/entry; for example, a missing ib_setting
    // gives a message ending in :id/ib_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
