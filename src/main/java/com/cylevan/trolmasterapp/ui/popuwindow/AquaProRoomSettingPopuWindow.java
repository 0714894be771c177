/*
 * Shows a popup for renaming a pump or valve record, with a heading, an editable name field and
 * save and delete buttons. setData stores the record, sets the heading and the current name, and
 * hides delete, so it should run before the popup is shown. Either button sends the trimmed
 * heading, the trimmed name and the stored record to the one registered listener. Only save then
 * closes the popup.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;

public class AquaProRoomSettingPopuWindow extends PopupWindow {

    private final TextView tv_title;
    private final EditText et_name;

    private final Button bt_del;
    /**
     * Public and may be null; when it is, button clicks report nothing, though save still closes
     * the popup.
     */
    public OnButtonClickListener onButtonClickListener;
    /**
     * Set by setData and handed on to the listener as it is; it stays null until setData runs.
     */
    private AquaProPumpValveJsonBean data;
    private AquaPlusJsonBean.ReservoirDTO reservoirDTO;
    private AquaPlusJsonBean.MediumDataDTO mediumDataDTO;
    private AquaPlusJsonBean.MediumDataDTO mediumDTO;

    public AquaProRoomSettingPopuWindow(Context context) {
        super(context);

        View v = LayoutInflater.from(context).inflate(R.layout.popu_aqua_plus_room_setting, null);

        tv_title = v.findViewById(R.id.tv_title);
        et_name = v.findViewById(R.id.et_name);
        Button bt_save = v.findViewById(R.id.bt_save);
        bt_del = v.findViewById(R.id.bt_del);
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null) {
                    // The title argument is the heading text ("Pump Setting" or "Valve Setting"),
                    // so the listener can tell which kind of record was edited.
                    onButtonClickListener.onButtonClick(view, tv_title.getText().toString().trim(), et_name.getText().toString().trim(), data);
                }
                // Runs whether or not a listener is set, so save always closes the popup.
                dismiss();
            }
        });

        bt_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike save, delete does not dismiss, so the popup stays open after the
                // callback.
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(view, tv_title.getText().toString().trim(), et_name.getText().toString().trim(), data);
                }
            }
        });

        // Typed characters outside the listed set are rejected, which limits what a name can
        // contain.
        et_name.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ`¬!\"£$%^*()~=#{}[];\'./?/*-_+<>@&".toCharArray();
            }

            @Override
            public int getInputType() {
                // The keyboard is told the field has the password-variation input type.
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });

        setContentView(v);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        // Colour 0 gives a fully transparent background, so only the inflated layout's own drawing
        // shows.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    public void setData(boolean isPump, AquaProPumpValveJsonBean data) {
        this.data = data;
        if (isPump) {
            tv_title.setText("Pump Setting");
        } else {
            tv_title.setText("Valve Setting");
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        bt_del.setVisibility(View.INVISIBLE);
        // data must not be null here, since getTitle is called on it directly.
        et_name.setText(data.getTitle());
    }


    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {

        void onButtonClick(View view, String title, String name, AquaProPumpValveJsonBean data);
    }
}
