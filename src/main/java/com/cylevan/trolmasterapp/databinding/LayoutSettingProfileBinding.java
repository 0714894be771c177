/*
 * Wraps a profile-setting layout whose root is a LinearLayout and exposes 24 of its child views as
 * final fields, so callers do not have to look each one up again. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing view tree to bind. Both
 * paths end in bind, which looks up every child by resource ID and fails as soon as one is absent.
 * A finished binding holds only these references, and getRoot returns the view that callers attach
 * or set as content.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cylevan.trolmasterapp.R;

/**
 * Instances hold their references unchanged; every field is set once in the private constructor,
 * which only bind calls after every lookup has succeeded, so no field is ever null.
 */
public final class LayoutSettingProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final CheckBox cbCollect;

  @NonNull
  public final CheckBox cbZan;

  @NonNull
  public final ImageButton ibComment;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llHide;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llLogbook;

  @NonNull
  public final LinearLayout llPlantStages;

  @NonNull
  public final RecyclerView recyclerviewTags;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLogbookName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlantStage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final ViewPager2 vp2Image;

  /**
   * Private, so instances come only from bind, where each argument has already been checked for
   * null; the constructor just stores the references.
   */
  private LayoutSettingProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnUndo, @NonNull CheckBox cbCollect, @NonNull CheckBox cbZan,
      @NonNull ImageButton ibComment, @NonNull ImageButton ibMore, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llHide, @NonNull LinearLayout llItem, @NonNull LinearLayout llLogbook,
      @NonNull LinearLayout llPlantStages, @NonNull RecyclerView recyclerviewTags,
      @NonNull TextView tvComment, @NonNull TextView tvDay, @NonNull TextView tvHide,
      @NonNull TextView tvInfo, @NonNull TextView tvLogbookName, @NonNull TextView tvName,
      @NonNull TextView tvPlantStage, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWeek, @NonNull TextView tvZan, @NonNull ViewPager2 vp2Image) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnUndo = btnUndo;
    this.cbCollect = cbCollect;
    this.cbZan = cbZan;
    this.ibComment = ibComment;
    this.ibMore = ibMore;
    this.ivPhoto = ivPhoto;
    this.llHide = llHide;
    this.llItem = llItem;
    this.llLogbook = llLogbook;
    this.llPlantStages = llPlantStages;
    this.recyclerviewTags = recyclerviewTags;
    this.tvComment = tvComment;
    this.tvDay = tvDay;
    this.tvHide = tvHide;
    this.tvInfo = tvInfo;
    this.tvLogbookName = tvLogbookName;
    this.tvName = tvName;
    this.tvPlantStage = tvPlantStage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
    this.tvZan = tvZan;
    this.vp2Image = vp2Image;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no parent to
   * build LayoutParams from; use the three-argument form when the container is known.
   */
  @NonNull
  public static LayoutSettingProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, while parent
    // still supplies LayoutParams; the view is attached by hand below only when asked.
    View root = inflater.inflate(R.layout.layout_setting_profile, parent, false);
    // When attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind, so the ID checks live in one place.
    return bind(root);
  }

  /**
   * Takes a view tree that was already inflated, for example one a caller inflated itself, and
   * returns a binding only when every required child is present.
   */
  @NonNull
  public static LayoutSettingProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends each failed lookup to the single error path after it. id is updated
    // before each lookup, so it names the missing view. Example: if btn_undo were absent,
    // btnConfirm is found, id becomes R.id.btn_undo, the break fires and the message names
    // btn_undo.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // ID; the result is typed by the declared local variable.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      Button btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.cb_collect;
      CheckBox cbCollect = ViewBindings.findChildViewById(rootView, id);
      if (cbCollect == null) {
        break missingId;
      }

      id = R.id.cb_zan;
      CheckBox cbZan = ViewBindings.findChildViewById(rootView, id);
      if (cbZan == null) {
        break missingId;
      }

      id = R.id.ib_comment;
      ImageButton ibComment = ViewBindings.findChildViewById(rootView, id);
      if (ibComment == null) {
        break missingId;
      }

      id = R.id.ib_more;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_hide;
      LinearLayout llHide = ViewBindings.findChildViewById(rootView, id);
      if (llHide == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_logbook;
      LinearLayout llLogbook = ViewBindings.findChildViewById(rootView, id);
      if (llLogbook == null) {
        break missingId;
      }

      id = R.id.ll_plant_stages;
      LinearLayout llPlantStages = ViewBindings.findChildViewById(rootView, id);
      if (llPlantStages == null) {
        break missingId;
      }

      id = R.id.recyclerview_tags;
      RecyclerView recyclerviewTags = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTags == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_logbook_name;
      TextView tvLogbookName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogbookName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plant_stage;
      TextView tvPlantStage = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantStage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.vp2_image;
      ViewPager2 vp2Image = ViewBindings.findChildViewById(rootView, id);
      if (vp2Image == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new LayoutSettingProfileBinding((LinearLayout) rootView, btnConfirm, btnUndo,
          cbCollect, cbZan, ibComment, ibMore, ivPhoto, llHide, llItem, llLogbook, llPlantStages,
          recyclerviewTags, tvComment, tvDay, tvHide, tvInfo, tvLogbookName, tvName, tvPlantStage,
          tvTime, tvTitle, tvWeek, tvZan, vp2Image);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout whose IDs do not match fails at bind time, so the error does not show up later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
