/*
 * Holds typed references to a post result row of the community search list: two check boxes, a
 * comment image button, a photo image view, a RecyclerView for tags and four text views for
 * comment, info, name and zan. inflate always ends in bind, which can also wrap a view inflated
 * elsewhere. bind resolves the nine children in a fixed order and throws a NullPointerException
 * naming the first absent id. The root must be a LinearLayout but has no alias field of its own,
 * so getRoot is the only way to reach it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class LayoutCommunitySearchPostItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCollect;

  @NonNull
  public final CheckBox cbZan;

  @NonNull
  public final ImageButton ibComment;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Only located by bind; this class sets no adapter or layout manager on it, so the tag list
   * shows nothing until a caller configures it.
   */
  @NonNull
  public final RecyclerView recyclerviewTags;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZan;

  private LayoutCommunitySearchPostItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCollect, @NonNull CheckBox cbZan, @NonNull ImageButton ibComment,
      @NonNull ImageView ivPhoto, @NonNull RecyclerView recyclerviewTags,
      @NonNull TextView tvComment, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.cbCollect = cbCollect;
    this.cbZan = cbZan;
    this.ibComment = ibComment;
    this.ivPhoto = ivPhoto;
    this.recyclerviewTags = recyclerviewTags;
    this.tvComment = tvComment;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunitySearchPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunitySearchPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachToParent true adds the root below and
    // so needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_community_search_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunitySearchPostItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run cb_collect, cb_zan, ib_comment, iv_photo, recyclerview_tags, tv_comment,
      // tv_info, tv_name, tv_zan; the first miss stops the sequence.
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

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Must resolve as a RecyclerView; a child with this id but a different view type would fail
      // on assignment with ClassCastException, not with the missing-view message.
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

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null, so every public field of the new
      // binding is set.
      return new LayoutCommunitySearchPostItemBinding((LinearLayout) rootView, cbCollect, cbZan,
          ibComment, ivPhoto, recyclerviewTags, tvComment, tvInfo, tvName, tvZan);
    }
    // id keeps the value of the failed step, so a row lacking iv_photo and tv_name reports
    // iv_photo alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
