/*
 * Shows a bottom popup for entering or editing a name, with save and delete buttons. Both buttons
 * report the same fields, then hide the keyboard and close. setData fills the text box, stores the
 * index and flags, and decides what is visible. For rooms, the title shows and delete appears only
 * when editing an existing room; for anything else, both are hidden. The listener tells the two
 * buttons apart by the View it receives.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

/**
 * 设置房间名称
 */
public class AquaProAddRoomSettingPopuWindow extends PopupWindow {

    private final TextView tv_title;
    private final EditText et_name;
    private final Button bt_save;
    private final Button bt_del;

    private String name;
    /**
     * Starts as "-1" and is reported unchanged if save or delete runs before setData.
     */
    private String idex = "-1";
    private boolean isRoom;
    private boolean isAdd;

    private boolean isParameter;
    private boolean isPump;


    public AquaProAddRoomSettingPopuWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_pro_add_room_setting, null);
        tv_title = view.findViewById(R.id.tv_title);
        et_name = view.findViewById(R.id.et_name);
        bt_save = view.findViewById(R.id.bt_save);
        bt_del = view.findViewById(R.id.bt_del);

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // The name sent is the trimmed text box content rather than the name given to
                    // setData, so the listener gets what the user typed.
                    onButtonClickListener.onButtonClick(v, isParameter, isPump, et_name.getText().toString().trim(), idex, isRoom, isAdd);
                }
                ToolUtils.hindKeyBord(context, v);
                dismiss();
            }
        });
        bt_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(v, isParameter, isPump, et_name.getText().toString().trim(), idex, isRoom, isAdd);
                }
                ToolUtils.hindKeyBord(context, v);
                dismiss();
            }
        });


        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);

    }

    /**
     * This overload leaves isParameter and isPump unchanged, so the listener still gets whatever
     * the six-argument overload last set, or false if it never ran.
     */
    public void setData(String name, String idex, boolean isRoom, boolean isAdd) {
        this.name = name;
        this.idex = idex;
        this.isRoom = isRoom;
        this.isAdd = isAdd;
        et_name.setText(name);
        // isRoom true with isAdd true hides delete (INVISIBLE keeps its space) and shows the
        // title. isRoom false hides delete and removes the title from the layout with GONE.
        if (isRoom) {
            if (isAdd) {
                bt_del.setVisibility(View.INVISIBLE);
            } else {
                bt_del.setVisibility(View.VISIBLE);
            }
            tv_title.setVisibility(View.VISIBLE);
        } else {
            bt_del.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same display rules as the four-argument overload, and also stores the two flags
     * that both buttons send back to the listener.
     */
    public void setData(boolean isParameter, boolean isPump, String name, String idex, boolean isRoom, boolean isAdd) {
        this.isParameter = isParameter;
        this.isPump = isPump;
        this.name = name;
        this.idex = idex;
        this.isRoom = isRoom;
        this.isAdd = isAdd;
        et_name.setText(name);
        if (isRoom) {
            if (isAdd) {
                bt_del.setVisibility(View.INVISIBLE);
            } else {
                bt_del.setVisibility(View.VISIBLE);
            }
            tv_title.setVisibility(View.VISIBLE);
        } else {
            bt_del.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.GONE);
        }
    }

    public OnButtonClickListener onButtonClickListener;

    public interface OnButtonClickListener {
        void onButtonClick(View view, boolean isParameter, boolean isPump, String name, String idex, boolean isRoom, boolean isAdd);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
