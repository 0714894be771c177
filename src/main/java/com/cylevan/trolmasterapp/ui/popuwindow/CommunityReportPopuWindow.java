/*
 * Presents four report-reason buttons in a full-width panel and turns a tap into a numbered
 * choice. Each button's handler sends its fixed index from 1 to 4, with the button's label trimmed
 * as the reason, to the OnItemClickListener and then closes the panel. Because the reason is read
 * from the label at tap time, changing a button's text in the layout changes the reported reason
 * while the index stays the same.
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

public class CommunityReportPopuWindow extends PopupWindow {

    private final Button btn_report_1;
    private final Button btn_report_2;
    private final Button btn_report_3;
    private final Button btn_report_4;


    public interface OnItemClickListener {

        /**
         * index is 1 for btn_report_1 through 4 for btn_report_4, whatever the label text says.
         */
        void onItemClick(int index, String reason);
    }
    public CommunityReportPopuWindow(Context context) {
        super(context);
        // 获取弹窗的对象
        View view = LayoutInflater.from(context).inflate(R.layout.popu_community_report, null);
        btn_report_1 = view.findViewById(R.id.btn_report_1);
        btn_report_2 = view.findViewById(R.id.btn_report_2);
        btn_report_3 = view.findViewById(R.id.btn_report_3);
        btn_report_4 = view.findViewById(R.id.btn_report_4);
        btn_report_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Trimming drops surrounding whitespace from the label, so a label of " Spam "
                    // arrives as "Spam".
                    onItemClickListener.onItemClick(1,btn_report_1.getText().toString().trim());
                }
                // Dismissal happens even when no listener is set, so a tap always closes the
                // panel.
                dismiss();
            }
        });
        btn_report_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(2,btn_report_2.getText().toString().trim());
                }
                dismiss();
            }
        });
        btn_report_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(3,btn_report_3.getText().toString().trim());
                }
                dismiss();
            }
        });
        btn_report_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(4,btn_report_4.getText().toString().trim());
                }
                dismiss();
            }
        });
        // 设置视图
        this.setContentView(view);
        // 设置弹窗的宽度和高度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗可点击
        this.setBackgroundDrawable(new ColorDrawable(0));
        // 设置可以获取焦点
        this.setFocusable(false);
    }


    public OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
