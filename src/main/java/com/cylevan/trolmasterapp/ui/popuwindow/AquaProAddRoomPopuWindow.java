/*
 * Shows a small popup whose single add-room row reports the two flags stored by setData, then
 * closes itself. If setData has not run before a tap, both flags are reported as their default
 * false.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cylevan.trolmasterapp.R;

/**
 * aqua pro 增加房间
 */
public class AquaProAddRoomPopuWindow extends PopupWindow {

    private boolean isParameter;
    private boolean isPump;

    public AquaProAddRoomPopuWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_pro_add_room, null);

        LinearLayout ll_add_room = view.findViewById(R.id.ll_add_room);

        ll_add_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes after the callback whether or not a listener is set, so one tap
                // both reports and dismisses.
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(isParameter, isPump);
                }
                dismiss();
            }
        });




        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
    }

    /**
     * Only stores the flags for the next tap; nothing on screen changes.
     */
    public void setData(boolean isParameter,boolean isPump) {
        this.isParameter = isParameter;
        this.isPump = isPump;
    }

    public OnButtonClickListener onButtonClickListener;

    public interface OnButtonClickListener {
        void onButtonClick(boolean isParameter, boolean isPump);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
