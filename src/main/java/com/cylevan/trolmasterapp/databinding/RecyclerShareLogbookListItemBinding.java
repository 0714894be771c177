/*
 * Binds the recycler_share_logbook_list_item layout, a ConstraintLayout root with a FrameLayout,
 * an ImageView, a LinearLayout and six TextViews, into final fields. The inflate overloads create
 * the view tree and delegate to bind. bind resolves all nine children by ID in a fixed order, and
 * the first missing one stops it with a NullPointerException naming that resource. Every field is
 * set once in the private constructor, so a binding always holds a full set of views.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerShareLogbookListItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot() returns that type without a cast at the caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * A nested LinearLayout child, not the root.
   */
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
  public final TextView tvShare;

  @NonNull
  public final TextView tvWeek;

  private RecyclerShareLogbookListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivPhoto, @NonNull LinearLayout llWeekDay,
      @NonNull TextView tvDay, @NonNull TextView tvLastTime, @NonNull TextView tvLogbookName,
      @NonNull TextView tvPlantStage, @NonNull TextView tvShare, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivPhoto = ivPhoto;
    this.llWeekDay = llWeekDay;
    this.tvDay = tvDay;
    this.tvLastTime = tvLastTime;
    this.tvLogbookName = tvLogbookName;
    this.tvPlantStage = tvPlantStage;
    this.tvShare = tvShare;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerShareLogbookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerShareLogbookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; the inflater does not attach the root.
    View root = inflater.inflate(R.layout.recycler_share_logbook_list_item, parent, false);
    // Only a non-null parent can be attached; a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerShareLogbookListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    // id is updated before each lookup and is not changed on a break, so the later message names
    // the missing view.
    missingId: {
      id = R.id.frame_layout;
      // findChildViewById returns null when no descendant carries the ID, which ends binding right
      // away.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The lookup returns the first match under the root; if the ID appears more than once, only
      // the first is kept.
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

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Checked last, so if both tv_day and tv_week are missing, the error reports tv_day.
      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RecyclerShareLogbookListItemBinding((ConstraintLayout) rootView, frameLayout,
          ivPhoto, llWeekDay, tvDay, tvLastTime, tvLogbookName, tvPlantStage, tvShare, tvWeek);
    }
    // getResourceName turns the stored numeric ID into a package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
