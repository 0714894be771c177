/*
 * Holds direct references to fourteen required child views of the fragment_hydro_x_pro layout,
 * whose root is a LinearLayout, so callers reach them without repeated id lookups. There are two
 * ways to get an instance: inflate builds the layout and passes its root to bind, or bind is
 * called on a root the caller already has. bind resolves each required id in a fixed order and
 * either builds the object through the private constructor or throws, naming the first id it could
 * not find. Every reference is final and set once, so an instance mirrors exactly one view tree.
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

public final class FragmentHydroXProBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind fills it by casting its argument to
   * LinearLayout, so the layout's root must be of that type.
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
  public final ImageButton ibMenu;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final RadioButton rbDevice;

  @NonNull
  public final RadioButton rbLive;

  @NonNull
  public final RadioButton rbParameter;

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

  @NonNull
  public final View view;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentHydroXProBinding(@NonNull LinearLayout rootView, @NonNull Button btnProfile,
      @NonNull ImageButton ibAlarm, @NonNull ImageButton ibBack, @NonNull ImageButton ibMenu,
      @NonNull ImageButton ibSetting, @NonNull RadioButton rbDevice, @NonNull RadioButton rbLive,
      @NonNull RadioButton rbParameter, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RadioGroup rgTab, @NonNull TextView tvControName, @NonNull TextView tvModel,
      @NonNull TextView tvTime, @NonNull View view) {
    this.rootView = rootView;
    this.btnProfile = btnProfile;
    this.ibAlarm = ibAlarm;
    this.ibBack = ibBack;
    this.ibMenu = ibMenu;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHydroXProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and takes no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydroXProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is done by hand below. Passing parent still lets the root's layout
    // parameters be generated for that container.
    View root = inflater.inflate(R.layout.fragment_hydro_x_pro, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHydroXProBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The first missing view leaves this labeled block through break. The statements after the
    // block run only in that case, because a complete lookup returns from inside it.
    missingId: {
      id = R.id.btn_profile;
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

      id = R.id.ib_menu;
      ImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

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

      // All fourteen views were found. The cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new FragmentHydroXProBinding((LinearLayout) rootView, btnProfile, ibAlarm, ibBack,
          ibMenu, ibSetting, rbDevice, rbLive, rbParameter, refreshLayout, rgTab, tvControName,
          tvModel, tvTime, view);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if btn_profile and ib_alarm resolve but ib_back does not, the message names
    // ib_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
