/*
 * Collects the twelve views of the fragment_post_info layout into final fields of one object: two
 * Buttons, two EditTexts, two ImageViews, two LinearLayouts, an ImageButton, a TextView, a
 * SwipeRefreshLayout and a CommentView. inflate inflates the layout and passes the new tree to
 * bind; bind can also be called directly on a view that already holds it. bind finds each view by
 * id in declaration order and calls the private constructor only when all twelve are present, so
 * no field is ever null. A missing view stops binding with a NullPointerException that names its
 * resource id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevex.android.widget.commentview.CommentView;
import com.cylevan.trolmasterapp.R;

public final class FragmentPostInfoBinding implements ViewBinding {
  /**
   * The layout's top view as cast in bind; getRoot returns this same object each time, and every
   * view field below lies beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEditReply;

  @NonNull
  public final Button btnReply;

  /**
   * Typed as CommentView, so the view carrying the commentView id must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommentView commentView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etEditComment;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivCommentPhoto;

  @NonNull
  public final ImageView ivEditCommentPhoto;

  /**
   * Typed as SwipeRefreshLayout; as with every field, the view found under its id must be of this
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llEditComment;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after every lookup has returned non-null; the constructor only stores
   * the references.
   */
  private FragmentPostInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnEditReply,
      @NonNull Button btnReply, @NonNull CommentView commentView, @NonNull EditText etComment,
      @NonNull EditText etEditComment, @NonNull ImageButton ibBack,
      @NonNull ImageView ivCommentPhoto, @NonNull ImageView ivEditCommentPhoto,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llEditComment, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnEditReply = btnEditReply;
    this.btnReply = btnReply;
    this.commentView = commentView;
    this.etComment = etComment;
    this.etEditComment = etEditComment;
    this.ibBack = ibBack;
    this.ivCommentPhoto = ivCommentPhoto;
    this.ivEditCommentPhoto = ivEditCommentPhoto;
    this.layoutRefresh = layoutRefresh;
    this.llComment = llComment;
    this.llEditComment = llEditComment;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root and
    // parent serves only to build its layout params.
    View root = inflater.inflate(R.layout.fragment_post_info, parent, false);
    // Attached by hand after inflating; parent must be non-null when attachToParent is true, or
    // this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the return to the throw below, with id holding the id that was
    // not found. For example, if only tv_user_name is absent, eleven lookups succeed and the
    // message names R.id.tv_user_name.
    missingId: {
      id = R.id.btn_edit_reply;
      Button btnEditReply = ViewBindings.findChildViewById(rootView, id);
      if (btnEditReply == null) {
        break missingId;
      }

      id = R.id.btn_reply;
      Button btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      // This id is written in camelCase in the layout, unlike its snake_case neighbours, and the
      // constant must match that spelling exactly.
      id = R.id.commentView;
      CommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.et_edit_comment;
      EditText etEditComment = ViewBindings.findChildViewById(rootView, id);
      if (etEditComment == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_comment_photo;
      ImageView ivCommentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentPhoto == null) {
        break missingId;
      }

      id = R.id.iv_edit_comment_photo;
      ImageView ivEditCommentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCommentPhoto == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_edit_comment;
      LinearLayout llEditComment = ViewBindings.findChildViewById(rootView, id);
      if (llEditComment == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twelve views are found, so a missing view is
      // reported before a wrong root type is.
      return new FragmentPostInfoBinding((LinearLayout) rootView, btnEditReply, btnReply,
          commentView, etComment, etEditComment, ibBack, ivCommentPhoto, ivEditCommentPhoto,
          layoutRefresh, llComment, llEditComment, tvUserName);
    }
    // Resolves the id left by the failed lookup to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
