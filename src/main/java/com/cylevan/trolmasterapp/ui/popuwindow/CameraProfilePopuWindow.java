/*
 * Shows a camera profile editor with a name field, cover picture buttons, save and delete. All
 * four buttons send the clicked view, the shared setMap and isTC2 to one listener, which must tell
 * the actions apart by the view. Only save changes the map first, writing the trimmed name under
 * "title". setData seeds "deviceId" and the name field. setCover and removeCover swap the shown
 * image and record whether the cover was removed.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.cylevan.trolmasterapp.R;

import java.util.HashMap;

/**
 * 相机信息编辑弹窗
 */

public class CameraProfilePopuWindow extends PopupWindow {
    private final View view;
    private final EditText et_name;
    private final Button bt_save;
    private final Button bt_del;
    private final ImageButton ib_add_pic;
    private final Button btn_remove_pic;
    private final Context context;

    public OnConfirmClickListener onConfirmClickListener;
    private String mac;
    /**
     * One map for the popup's whole life. Keys persist between calls, so "title" from an earlier
     * save stays until the next save overwrites it.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    private String cover = "";
    private boolean isRemoveCover = false;

    /**
     * Boxed Boolean, unboxed when passed to the listener's boolean parameter. It starts false and
     * only the three-argument setData changes it.
     */
    private Boolean isTC2 = false;

    public CameraProfilePopuWindow(Context context) {
        super(context);
        this.context = context;
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popu_camera_profile, null);
        ib_add_pic = view.findViewById(R.id.ib_add_pic);
        btn_remove_pic = view.findViewById(R.id.btn_remove_pic);
        et_name = view.findViewById(R.id.et_name);
        bt_save = view.findViewById(R.id.bt_save);
        bt_del = view.findViewById(R.id.bt_del);
        initClick();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    private void initClick() {
        // The add and remove picture buttons pass the map unchanged; the listener decides what to
        // do from v's id.
        ib_add_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(v, setMap, isTC2);
                }
            }
        });
        btn_remove_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(v, setMap, isTC2);
                }
            }
        });

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is trimmed and stored on every save click, so "  x " is saved as "x"
                // and an empty field saves "".
                setMap.put("title", et_name.getText().toString().trim());
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(view, setMap, isTC2);
                }
            }
        });
        bt_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(view, setMap, isTC2);
                }
            }
        });
    }

    /**
     * This overload leaves isTC2 at whatever it was before.
     */
    public void setData(String mac, String title) {
        setMap.put("deviceId", mac);
        et_name.setText(title);
    }

    /**
     * Shows the given bitmap and keeps its cover string. It clears the removal flag that
     * removeCover sets.
     */
    public void setCover(Bitmap bitmap, String cover) {
        this.cover = cover;
        ib_add_pic.setImageBitmap(bitmap);
        isRemoveCover = false;
    }

    public void removeCover() {
        // Restores the default camera image and marks the cover as removed.
        ib_add_pic.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_camera_list));
        isRemoveCover = true;
    }

    public void setData(String mac, String title, boolean isTC2) {
        setMap.put("deviceId", mac);
        et_name.setText(title);
        this.isTC2 = isTC2;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        /**
         * v is the clicked button, and map is the live setMap, not a copy.
         */
        void onConfirmClick(View v, HashMap<String, Object> map, boolean isTC2);
    }
}
