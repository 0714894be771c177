/*
 * A small menu with Edit and Remove rows for one room sensor entry, which may be a medium,
 * reservoir or flow item. The caller stores the entry and a model string with the setData overload
 * for the entry's type. Either row passes the tapped row's view, the model and all three entry
 * fields to the listener before dismissing. The listener tells Edit from Remove by that view.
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
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean.FlowDTO;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean.MediumDataDTO;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean.ReservoirDTO;

public class AquaPlusRoomSensorSettingPopuWindow extends PopupWindow {

    public OnButtonClickListener onButtonClickListener;
    private MediumDataDTO mediumDTO;
    private ReservoirDTO reservoirDTO;
    private FlowDTO flowDTO;
    /**
     * Used when no setData has run, and the listener receives it as is.
     */
    private String model = "medium";

    public AquaPlusRoomSensorSettingPopuWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_plus_room_sensor_setting, null);

        LinearLayout ll_edit = view.findViewById(R.id.ll_edit);
        LinearLayout ll_remove = view.findViewById(R.id.ll_remove);

        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // All three entries are passed; model is what tells the listener which one the
                    // current setData filled.
                    onButtonClickListener.onButtonClick(v, model, reservoirDTO, mediumDTO, flowDTO);
                }
                dismiss();
            }
        });

        ll_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(v, model, reservoirDTO, mediumDTO, flowDTO);
                }
                dismiss();
            }
        });


        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0x0));
        this.setFocusable(true);
    }

    /**
     * Each overload sets only its own entry field, so entries from earlier calls stay non-null.
     * After setData with a medium and then a reservoir, both are passed on.
     */
    public void setData(String model, MediumDataDTO mediumDTO) {
        this.model = model;
        this.mediumDTO = mediumDTO;
    }

    public void setData(String model, ReservoirDTO reservoirDTO) {
        this.model = model;
        this.reservoirDTO = reservoirDTO;
    }

    public void setData(String model, FlowDTO flowDTO) {
        this.model = model;
        this.flowDTO = flowDTO;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(View view, String model, ReservoirDTO reservoirDTO, MediumDataDTO mediumDTO, FlowDTO flowDTO);
    }


}
