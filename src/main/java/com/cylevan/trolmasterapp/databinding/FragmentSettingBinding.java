/*
 * Gives typed fields for the views of the fragment_setting layout: a logout Button, an
 * ImageButton, an ImageView, nine LinearLayout rows and three TextViews, fifteen views in all.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up each id in
 * turn and calls the private constructor only when all fifteen are found. On the first missing id
 * it throws a NullPointerException that names that id, so a binding that has been built never has
 * an unset field. getRoot returns the LinearLayout root that bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * A view binding for the layout file located at /layout/fragment_setting.xml.
 *
 * <p>This binding contains references to each view element defined within
 * the layout file. Views can be accessed by their ID, using the corresponding
 * public `final` variable of this class.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * This is bind's argument after the cast to LinearLayout; getRoot returns it without change.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageButton ibTs;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDemo;

  @NonNull
  public final LinearLayout llFollowing;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llPersonal;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llSaved;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvTimeFormat;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor is reachable only from bind. It copies the fifteen views in the same order
   * that bind looked them up and adds no checks of its own.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull ImageButton ibTs, @NonNull ImageView ivPhoto, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llDemo,
      @NonNull LinearLayout llFollowing, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llPersonal, @NonNull LinearLayout llProfile,
      @NonNull LinearLayout llSaved, @NonNull LinearLayout llTime, @NonNull TextView tvLanguage,
      @NonNull TextView tvTimeFormat, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ibTs = ibTs;
    this.ivPhoto = ivPhoto;
    this.llAbout = llAbout;
    this.llDelete = llDelete;
    this.llDemo = llDemo;
    this.llFollowing = llFollowing;
    this.llLanguage = llLanguage;
    this.llPersonal = llPersonal;
    this.llProfile = llProfile;
    this.llSaved = llSaved;
    this.llTime = llTime;
    this.tvLanguage = tvLanguage;
    this.tvTimeFormat = tvTimeFormat;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is returned detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can make layout params for the root, and false is given
    // so attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null, because addView is called
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // There are fifteen lookups, each guarded the same way. The first null jumps past the
    // constructor call to the error path, and the later ids are not searched.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ib_ts;
      ImageButton ibTs = ViewBindings.findChildViewById(rootView, id);
      if (ibTs == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_demo;
      LinearLayout llDemo = ViewBindings.findChildViewById(rootView, id);
      if (llDemo == null) {
        break missingId;
      }

      id = R.id.ll_following;
      LinearLayout llFollowing = ViewBindings.findChildViewById(rootView, id);
      if (llFollowing == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_personal;
      LinearLayout llPersonal = ViewBindings.findChildViewById(rootView, id);
      if (llPersonal == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.ll_saved;
      LinearLayout llSaved = ViewBindings.findChildViewById(rootView, id);
      if (llSaved == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_time_format;
      TextView tvTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only once all fifteen views are found. The cast throws ClassCastException if the
      // root of the layout is not a LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, btnLogout, ibTs, ivPhoto, llAbout,
          llDelete, llDemo, llFollowing, llLanguage, llPersonal, llProfile, llSaved, llTime,
          tvLanguage, tvTimeFormat, tvUserName);
    }
    // Resolves the id to a name such as "com.cylevan.trolmasterapp:id/btn_logout" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking ll_demo and tv_user_name fails at the sixth lookup, so only
    // ll_demo is named and tv_user_name is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
