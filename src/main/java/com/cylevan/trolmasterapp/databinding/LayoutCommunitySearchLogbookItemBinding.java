/*
 * Binds one logbook result row of the community search list, exposing two check boxes, a comment
 * image button, an image view, an inner LinearLayout, seven text views and a plain View. Callers
 * get an instance from inflate, which always goes through bind, or by calling bind on a view they
 * already hold. bind resolves the thirteen children by id in declaration order and, on the first
 * one that is absent, throws a NullPointerException carrying that id's resource name. The root
 * must be a LinearLayout, and unlike rows that alias their root, the logbook container here is a
 * separate child found by id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class LayoutCommunitySearchLogbookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCollect;

  @NonNull
  public final CheckBox cbZan;

  @NonNull
  public final ImageButton ibComment;

  @NonNull
  public final ImageView ivImage;

  /**
   * Distinct from rootView: this container is located by R.id.ll_logbook, so it is one of the
   * required lookups and can trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout llLogbook;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLogbookName;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvPlantStage;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvZan;

  /**
   * Bound as a plain View, so callers get no type-specific API for the R.id.view child.
   */
  @NonNull
  public final View view;

  private LayoutCommunitySearchLogbookItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCollect, @NonNull CheckBox cbZan, @NonNull ImageButton ibComment,
      @NonNull ImageView ivImage, @NonNull LinearLayout llLogbook, @NonNull TextView tvComment,
      @NonNull TextView tvDay, @NonNull TextView tvLogbookName, @NonNull TextView tvOwnerName,
      @NonNull TextView tvPlantStage, @NonNull TextView tvWeek, @NonNull TextView tvZan,
      @NonNull View view) {
    this.rootView = rootView;
    this.cbCollect = cbCollect;
    this.cbZan = cbZan;
    this.ibComment = ibComment;
    this.ivImage = ivImage;
    this.llLogbook = llLogbook;
    this.tvComment = tvComment;
    this.tvDay = tvDay;
    this.tvLogbookName = tvLogbookName;
    this.tvOwnerName = tvOwnerName;
    this.tvPlantStage = tvPlantStage;
    this.tvWeek = tvWeek;
    this.tvZan = tvZan;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunitySearchLogbookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the row starts detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunitySearchLogbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always reaches the inflater; the parent contributes layout params only. With
    // attachToParent true the explicit addView below runs and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_community_search_logbook_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunitySearchLogbookItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in the order cb_collect, cb_zan, ib_comment, iv_image, ll_logbook, then the
      // seven text views and view; that order decides which id a failure reports.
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

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Looked up like any leaf; a layout that makes ll_logbook the root without a child of that
      // id fails here.
      id = R.id.ll_logbook;
      LinearLayout llLogbook = ViewBindings.findChildViewById(rootView, id);
      if (llLogbook == null) {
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

      id = R.id.tv_logbook_name;
      TextView tvLogbookName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogbookName == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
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

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups pass, so a root of
      // another type surfaces as ClassCastException, not as the missing-view error.
      return new LayoutCommunitySearchLogbookItemBinding((LinearLayout) rootView, cbCollect, cbZan,
          ibComment, ivImage, llLogbook, tvComment, tvDay, tvLogbookName, tvOwnerName, tvPlantStage,
          tvWeek, tvZan, view);
    }
    // With both tv_day and tv_week absent, the break happens at tv_day and id holds it, so only
    // tv_day is named; the later lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
