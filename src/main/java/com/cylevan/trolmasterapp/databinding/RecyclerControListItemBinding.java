/*
 * Binds the recycler_contro_list_item layout, with its RelativeLayout root, to typed fields for
 * the title area, controller texts, icons and buttons. Both inflate overloads go through bind.
 * bind looks up eleven children by id, reuses the root itself for rlData and passes all twelve
 * views to the private constructor. A missing child causes a NullPointerException that names its
 * id, so no partial binding is returned.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerControListItemBinding implements ViewBinding {
  /**
   * Same object as rlData, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView controllerAlarm;

  @NonNull
  public final TextView controllerModel;

  @NonNull
  public final ImageButton controllerMore;

  @NonNull
  public final TextView controllerName;

  @NonNull
  public final ImageButton controllerShare;

  @NonNull
  public final TextView controllerStatus;

  @NonNull
  public final AppCompatImageView controllerTime;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final TextView tvDate;

  /**
   * Declared as plain View, so any widget type under the view id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View view;

  /**
   * Private so that only bind, after all lookups succeed, can create an instance; the references
   * are stored unchanged.
   */
  private RecyclerControListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView controllerAlarm,
      @NonNull TextView controllerModel, @NonNull ImageButton controllerMore,
      @NonNull TextView controllerName, @NonNull ImageButton controllerShare,
      @NonNull TextView controllerStatus, @NonNull AppCompatImageView controllerTime,
      @NonNull ImageView ivPhoto, @NonNull RelativeLayout rlData, @NonNull TextView tvDate,
      @NonNull View view) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.controllerAlarm = controllerAlarm;
    this.controllerModel = controllerModel;
    this.controllerMore = controllerMore;
    this.controllerName = controllerName;
    this.controllerShare = controllerShare;
    this.controllerStatus = controllerStatus;
    this.controllerTime = controllerTime;
    this.ivPhoto = ivPhoto;
    this.rlData = rlData;
    this.tvDate = tvDate;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerControListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerControListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root instead of the parent. The
    // parent still sets layout params, and attaching through addView requires it to be non-null.
    View root = inflater.inflate(R.layout.recycler_contro_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerControListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow field order. If controller_model and tv_date are both missing, the exception
    // names controller_model, because the block is left before tv_date is tried.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.controller_alarm;
      AppCompatImageView controllerAlarm = ViewBindings.findChildViewById(rootView, id);
      if (controllerAlarm == null) {
        break missingId;
      }

      id = R.id.controller_model;
      TextView controllerModel = ViewBindings.findChildViewById(rootView, id);
      if (controllerModel == null) {
        break missingId;
      }

      id = R.id.controller_more;
      ImageButton controllerMore = ViewBindings.findChildViewById(rootView, id);
      if (controllerMore == null) {
        break missingId;
      }

      id = R.id.controller_name;
      TextView controllerName = ViewBindings.findChildViewById(rootView, id);
      if (controllerName == null) {
        break missingId;
      }

      id = R.id.controller_share;
      ImageButton controllerShare = ViewBindings.findChildViewById(rootView, id);
      if (controllerShare == null) {
        break missingId;
      }

      id = R.id.controller_status;
      TextView controllerStatus = ViewBindings.findChildViewById(rootView, id);
      if (controllerStatus == null) {
        break missingId;
      }

      id = R.id.controller_time;
      AppCompatImageView controllerTime = ViewBindings.findChildViewById(rootView, id);
      if (controllerTime == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // rlData is the root itself, not a lookup. findChildViewById searches only beneath the root,
      // so it could never return the root view, and no null check or break is needed here.
      RelativeLayout rlData = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Repeats the root cast already done for rlData, so by this point the root is known to be a
      // RelativeLayout.
      return new RecyclerControListItemBinding((RelativeLayout) rootView, clTitle, controllerAlarm,
          controllerModel, controllerMore, controllerName, controllerShare, controllerStatus,
          controllerTime, ivPhoto, rlData, tvDate, view);
    }
    // Reached only by a break, so id holds the view id whose lookup just failed; getResourceName
    // renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
