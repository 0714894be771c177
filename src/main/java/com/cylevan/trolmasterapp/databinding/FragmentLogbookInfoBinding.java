/*
 * Binds the fragment_logbook_info layout's twelve views to final typed fields: buttons, a
 * CommentView, EditTexts, an ImageButton, ImageViews, a SwipeRefreshLayout, LinearLayouts and a
 * TextView. inflate creates the layout and hands its root to bind. bind looks up each id in field
 * order and throws NullPointerException naming the first one absent; otherwise it wraps them, with
 * the LinearLayout root, in a binding that never changes.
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

public final class FragmentLogbookInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEditReply;

  @NonNull
  public final Button btnReply;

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
   * A SwipeRefreshLayout found below the root, not the root itself, which bind requires to be a
   * LinearLayout.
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
   * Private, so every instance comes from bind with all twelve views already checked non-null.
   */
  private FragmentLogbookInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnEditReply,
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
  public static FragmentLogbookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogbookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root instead of the parent. The parent
    // is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_logbook_info, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogbookInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks to the throw below; success returns from inside the block.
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

      // This id is spelled commentView, unlike the snake_case ids around it. The layout must use
      // exactly this name, or the lookup returns null and bind throws naming it.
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

      // The root cast to LinearLayout runs only after all twelve lookups pass, so a wrong root
      // type fails with ClassCastException only when no id is missing.
      return new FragmentLogbookInfoBinding((LinearLayout) rootView, btnEditReply, btnReply,
          commentView, etComment, etEditComment, ibBack, ivCommentPhoto, ivEditCommentPhoto,
          layoutRefresh, llComment, llEditComment, tvUserName);
    }
    // id still holds the lookup that failed. For example, if ll_comment is absent, the message
    // names ll_comment, and ll_edit_comment and tv_user_name are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
