/*
 * Shows a full-width popup where the user renames a room, medium, flow, reservoir, pump or valve
 * entry of the AquaPlus data. One of the setData overloads must run before the popup is shown.
 * Each overload sets the title text, the delete button's visibility, the name field and the
 * type_position key for the entry. Both buttons then pass the trimmed title, the trimmed name and
 * that key to the registered listener, which can tell the kind of profile by the title and the
 * action by which button view was pressed.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;

import java.util.HashMap;

public class AquaPlusRoomSettingPopuWindow extends PopupWindow {

    /**
     * Key of the entry being edited. Only the setData overloads set it, and every click returns it
     * unchanged, so it stays null if no setData call came first.
     */
    private String type_position;
    private final TextView tv_title;
    private final EditText et_name;
    private final Button bt_del;

    private AquaPlusJsonBean.MediumDataDTO mediumDTO;
    private AquaPlusJsonBean.FlowDTO flowDataDTO;
    private AquaPlusJsonBean.ReservoirDTO reservoirDTO;
    public OnButtonClickListener onButtonClickListener;
    private AquaPlusJsonBean.MediumDataDTO mediumDataDTO;

    public AquaPlusRoomSettingPopuWindow(Context mContext) {
        super(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.popu_aqua_plus_room_setting, null);
        tv_title = view.findViewById(R.id.tv_title);
        et_name = view.findViewById(R.id.et_name);
        Button bt_save = view.findViewById(R.id.bt_save);
        bt_del = view.findViewById(R.id.bt_del);
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null){
                    onButtonClickListener.onButtonClick(view,tv_title.getText().toString().trim(),et_name.getText().toString().trim(),type_position);
                }
                // Save closes the popup itself after the listener returns; delete below leaves it
                // open, so closing it after a delete is up to the listener.
                dismiss();
            }
        });
        bt_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null){
                    onButtonClickListener.onButtonClick(view,tv_title.getText().toString().trim(),et_name.getText().toString().trim(),type_position);
                }
            }
        });
        // Typing is limited to the characters in the list below, so spaces and any symbol not
        // listed are dropped as they are entered.
        et_name.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                final String charList = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ`¬!\"£$%^*()~=#{}[];'./?/*-_+<>@&";
                return charList.toCharArray();
            }

            @Override
            public int getInputType() {
                // This value is reported as the field's input type in place of the default that
                // DigitsKeyListener would give.
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    public void setData(AquaPlusJsonBean.MediumDataDTO mediumDataDTO){
        this.mediumDataDTO = mediumDataDTO;
        type_position = mediumDataDTO.getType_position();
        // Only rooms show the delete button. INVISIBLE rather than GONE keeps the button's place
        // in the layout for the other kinds.
        if (mediumDataDTO.isRoom()){
            tv_title.setText("Room Profile");
            bt_del.setVisibility(View.VISIBLE);
        }else{
            tv_title.setText("Medium Profile");
            bt_del.setVisibility(View.INVISIBLE);
        }
        et_name.setText(mediumDataDTO.getName());
    }

    public void setData(AquaPlusJsonBean.FlowDTO animationDTO){
        this.flowDataDTO = animationDTO;
        type_position = animationDTO.getType_position();
        if (animationDTO.isRoom()){
            tv_title.setText("Room Profile");
            bt_del.setVisibility(View.VISIBLE);
        }else{
            tv_title.setText("Flow Profile");
            bt_del.setVisibility(View.INVISIBLE);
        }
        et_name.setText(animationDTO.getName());
    }

    /**
     * A reservoir is never checked for being a room, so delete stays hidden whatever the entry
     * holds.
     */
    public void setData(AquaPlusJsonBean.ReservoirDTO reservoirDTO){
        this.reservoirDTO = reservoirDTO;
        type_position = reservoirDTO.getType_position();
        tv_title.setText("Reservoir Profile");
        bt_del.setVisibility(View.INVISIBLE);
        et_name.setText(reservoirDTO.getName());
    }

    /**
     * Pumps and valves come as a map, and isBackGround picks the pump title over the valve title.
     * The map's values under type_position_output and title must be Strings or the casts throw
     * ClassCastException; a missing key leaves type_position null.
     */
    public void setData(boolean isBackGround,HashMap<String,Object> map){
        type_position = (String) map.get("type_position_output");
        if (isBackGround){
            tv_title.setText("Pump Setting");
        }else{
            tv_title.setText("Valve Setting");
        }
        bt_del.setVisibility(View.INVISIBLE);
        et_name.setText((String) map.get("title"));
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener){
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener{
        void onButtonClick(View view,String title,String name,String typePosition);
    }
}
