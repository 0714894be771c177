/*
 * Binds a recycler_logbook_list_item row whose root is a ConstraintLayout. The binding holds a
 * frame layout, three image buttons, a photo, a week/day linear layout and five text views. Bind
 * resolves eleven children by ID in field order and takes layoutLogbook as the root itself, not
 * from a child lookup. It returns an instance only when every lookup succeeds; otherwise it throws
 * naming the first missing ID. Both inflate overloads produce the tree and pass it through bind,
 * and getRoot and layoutLogbook then hold the same object.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerLogbookListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageButton ibPhoto;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind casts the root into this field
   * rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutLogbook;

  @NonNull
  public final LinearLayout llWeekDay;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLogbookName;

  @NonNull
  public final TextView tvPlantStage;

  @NonNull
  public final TextView tvWeek;

  private RecyclerLogbookListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageButton ibPhoto,
      @NonNull ImageButton ibSetting, @NonNull ImageButton ibShare, @NonNull ImageView ivPhoto,
      @NonNull ConstraintLayout layoutLogbook, @NonNull LinearLayout llWeekDay,
      @NonNull TextView tvDay, @NonNull TextView tvLastTime, @NonNull TextView tvLogbookName,
      @NonNull TextView tvPlantStage, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ibPhoto = ibPhoto;
    this.ibSetting = ibSetting;
    this.ibShare = ibShare;
    this.ivPhoto = ivPhoto;
    this.layoutLogbook = layoutLogbook;
    this.llWeekDay = llWeekDay;
    this.tvDay = tvDay;
    this.tvLastTime = tvLastTime;
    this.tvLogbookName = tvLogbookName;
    this.tvPlantStage = tvPlantStage;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLogbookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes yield no LayoutParams
    // until the row is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLogbookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-typed layout parameters and keeps the
    // returned view as the root; a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.recycler_logbook_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLogbookListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The lookups stop at the first null. For example, if ib_share and tv_week are both missing,
    // id still holds R.id.ib_share at the break, so only ib_share is named.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ib_photo;
      AppCompatImageButton ibPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ibPhoto == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The lookups only search below rootView, so the root's own view is taken by a cast instead.
      // id is not updated here, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout layoutLogbook = (ConstraintLayout) rootView;

      id = R.id.ll_week_day;
      LinearLayout llWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (llWeekDay == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_logbook_name;
      TextView tvLogbookName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogbookName == null) {
        break missingId;
      }

      id = R.id.tv_plant_stage;
      TextView tvPlantStage = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantStage == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The same cast as layoutLogbook, so the rootView and layoutLogbook fields end up holding
      // the same object.
      return new RecyclerLogbookListItemBinding((ConstraintLayout) rootView, frameLayout, ibPhoto,
          ibSetting, ibShare, ivPhoto, layoutLogbook, llWeekDay, tvDay, tvLastTime, tvLogbookName,
          tvPlantStage, tvWeek);
    }
    // getResourceName gives the full package:type/entry name of the first ID that was not found,
    // which makes the failure traceable to the layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
