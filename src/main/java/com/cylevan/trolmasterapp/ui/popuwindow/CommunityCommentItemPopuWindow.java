/*
 * Shows an action sheet for a forum comment or reply with copy, edit, delete and cancel. setData
 * copies the id, content and post id from either a top-level comment or a child reply. It shows
 * edit and delete only when isEdit is true. Copy, edit and delete call the listener, if set, with
 * the stored values and then dismiss; cancel only dismisses.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.community.ForumCommentJsonBean;

/**
 * 社区讨论评论弹窗
 */

public class CommunityCommentItemPopuWindow extends PopupWindow {
    /**
     * These fields are null until setData runs, so a click before that passes nulls to the
     * listener.
     */
    private String content;
    private Integer id;
    private Integer postId;

    private final Button btn_edit;
    private final Button btn_delete;

    public OnButtonClickListener onButtonClickListener;

    public CommunityCommentItemPopuWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_community_comment_item, null);
        Button btn_copy = view.findViewById(R.id.btn_copy);
        btn_edit = view.findViewById(R.id.btn_edit);
        btn_delete = view.findViewById(R.id.btn_delete);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);

        // Copy is always visible; only edit and delete depend on isEdit.
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onCopyClick(content);
                }
                // The listener runs before dismiss, so it still sees the popup open.
                dismiss();
            }
        });

        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onEditClick(id, content);
                }
                dismiss();
            }
        });

        // Sends both the comment id and the post id from the last setData.
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onDeleteClick(id, postId);
                }
                dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    public void setData(boolean isEdit, ForumCommentJsonBean.DataDTO dataDTO) {
        // GONE removes the buttons from the layout, so the wrap-content sheet gets shorter.
        if (isEdit) {
            btn_edit.setVisibility(View.VISIBLE);
            btn_delete.setVisibility(View.VISIBLE);
        } else {
            btn_edit.setVisibility(View.GONE);
            btn_delete.setVisibility(View.GONE);
        }
        id = dataDTO.getId();
        content = dataDTO.getContent();
        postId = dataDTO.getPost_id();
    }

    /**
     * Same as the comment overload, but reads the fields from a child reply.
     */
    public void setData(boolean isEdit, ForumCommentJsonBean.DataDTO.ChildrenDTO childrenDTO) {
        if (isEdit) {
            btn_edit.setVisibility(View.VISIBLE);
            btn_delete.setVisibility(View.VISIBLE);
        } else {
            btn_edit.setVisibility(View.GONE);
            btn_delete.setVisibility(View.GONE);
        }
        content = childrenDTO.getContent();
        id = childrenDTO.getId();
        postId = childrenDTO.getPost_id();
    }

    /**
     * Replaces any earlier listener; passing null turns off every callback.
     */
    public void setOnConfirmClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onCopyClick(String content);

        void onEditClick(Integer id, String content);

        void onDeleteClick(Integer id, Integer postId);
    }
}
