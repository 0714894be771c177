/*
 * Shows a 200dp-wide drop-down menu of four rows for a community post. The host first calls
 * setOwner, which chooses which rows appear and stores the post, its position and a logbook flag.
 * The owner sees edit and delete, and anyone else sees hide and report. Every row click hands the
 * clicked view plus the stored post state to one shared OnItemClickListener and then dismisses the
 * menu, so the listener tells the actions apart by the view's id.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.community.ProductLearningJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class CommunityMorePopuWindow extends PopupWindow {

    private final LinearLayout ll_hide;
    private final LinearLayout ll_report;
    private final LinearLayout ll_edit;
    private final LinearLayout ll_delete;
    private boolean isLogbook;
    private ProductLearningJsonBean.DataDTO dataDTO;
    private int position;

    /**
     * Receives the tapped row together with the values last passed to setOwner; data and position
     * are null and 0 if setOwner was never called.
     */
    public interface OnItemClickListener {

        void onItemClick(View view,boolean isLogbook,ProductLearningJsonBean.DataDTO data, int position);
    }

    public CommunityMorePopuWindow(Context context) {
        super(context);
        // 获取弹窗的对象
        View view = LayoutInflater.from(context).inflate(R.layout.popu_community_more, null);
        ll_hide = view.findViewById(R.id.ll_hide);
        ll_report = view.findViewById(R.id.ll_report);
        ll_edit = view.findViewById(R.id.ll_edit);
        ll_delete = view.findViewById(R.id.ll_delete);

        // All four row handlers are identical, and the row view passed in is the only thing that
        // differs between actions.
        ll_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view,isLogbook,dataDTO,position);
                }
                dismiss();
            }
        });
        ll_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view,isLogbook,dataDTO,position);
                }
                dismiss();
            }
        });
        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view,isLogbook,dataDTO,position);
                }
                dismiss();
            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view,isLogbook,dataDTO,position);
                }
                dismiss();
            }
        });

        // 设置视图
        this.setContentView(view);
        // 设置弹窗的宽度和高度
        this.setWidth(ToolUtils.dip2px(context,200.0F));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗可点击
        this.setBackgroundDrawable(new ColorDrawable(0));
        // 设置可以获取焦点
        this.setFocusable(true);
    }
    /**
     * Must run before each showing, because the click handlers read isLogbook, dataDTO and
     * position from these fields rather than from arguments; for example setOwner(true, false,
     * post, 3) shows only edit and delete, and a later delete tap reports position 3.
     */
    public void setOwner(boolean owner,boolean isLogbook,ProductLearningJsonBean.DataDTO data, int position) {
        this.isLogbook = isLogbook;
        this.dataDTO = data;
        this.position = position;
        if (owner) {//自己是发帖人
            ll_hide.setVisibility(View.GONE);
            ll_report.setVisibility(View.GONE);
            ll_edit.setVisibility(View.VISIBLE);
            ll_delete.setVisibility(View.VISIBLE);
        } else {//别人是发帖人
            ll_hide.setVisibility(View.VISIBLE);
            ll_report.setVisibility(View.VISIBLE);
            ll_edit.setVisibility(View.GONE);
            ll_delete.setVisibility(View.GONE);
        }
    }
    public OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
