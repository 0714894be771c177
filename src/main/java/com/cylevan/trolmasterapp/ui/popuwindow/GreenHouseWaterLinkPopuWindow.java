/*
 * A popup with a three-column grid of devices, used to choose which device a water device links
 * to. setData stores the device list, the current link record and a flag, and shows the grid with
 * the current link. Checking an item builds a new record holding the chosen device's position,
 * output and type, and redraws the grid with it. Unchecking drops that record and redraws with the
 * original. Save sends the new record if there is one, else the original, together with the flag,
 * and then closes.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseWaterLinkItemAdapter;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseWdJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;

public class GreenHouseWaterLinkPopuWindow extends PopupWindow {
    private final GreenHouseWaterLinkItemAdapter greenHouseWaterLinkItemAdapter;
    private final RecyclerView recycler_members;
    private final TextView tv_title;
    private ArrayList<GreenHouseWdJsonBean.DevicesDTO> devicesDTOS;
    private GreenHouseWdJsonBean.DevicesDTO waterData;
    private boolean isWD1;

    private String linkSet = "";
    private String item_position;
    /**
     * Stays null until an item is checked, and goes back to null when the item is unchecked. Save
     * uses it to decide which record to send.
     */
    private GreenHouseWdJsonBean.DevicesDTO newWaterData = null;

    public GreenHouseWaterLinkPopuWindow(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_plus_moisture_sensor, null);

        tv_title = (TextView) view.findViewById(R.id.tv_title);
        recycler_members = (RecyclerView) view.findViewById(R.id.recycler_members);
        Button btn_save = (Button) view.findViewById(R.id.btn_save);

        // The title is set in code, so it overrides whatever the layout shows.
        tv_title.setText("Link");

        greenHouseWaterLinkItemAdapter = new GreenHouseWaterLinkItemAdapter(context);
        recycler_members.setLayoutManager(new GridLayoutManager(context, 3));
        recycler_members.addItemDecoration(new SpaceItemDecoration(3, 10, false, true));
        recycler_members.setAdapter(greenHouseWaterLinkItemAdapter);
        greenHouseWaterLinkItemAdapter.setOnCheckClickListener(new GreenHouseWaterLinkItemAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(boolean isChecked, ArrayList<GreenHouseWdJsonBean.DevicesDTO> devicesDTOS, int position) {
                if (isChecked) {
                    // A new object is built instead of changing the list item or waterData, so
                    // both keep their values if the user unchecks. Only the three link fields are
                    // filled. For example, a device at position 2 with output 1 gives link_pos "2"
                    // and link_outp "1".
                    newWaterData = new GreenHouseWdJsonBean.DevicesDTO();
                    newWaterData.setLink_pos(String.valueOf(devicesDTOS.get(position).getPosition()));
                    newWaterData.setLink_outp(String.valueOf(devicesDTOS.get(position).getOutput()));
                    newWaterData.setLink_type(devicesDTOS.get(position).getDevice_type());

                    // This redraw uses the list stored by setData, not the callback's parameter of
                    // the same name.
                    greenHouseWaterLinkItemAdapter.setData(GreenHouseWaterLinkPopuWindow.this.devicesDTOS, newWaterData);
                } else {
                    newWaterData = null;
                    // The grid is redrawn with the link the popup was opened with.
                    greenHouseWaterLinkItemAdapter.setData(GreenHouseWaterLinkPopuWindow.this.devicesDTOS, waterData);
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onButtonClickListener != null) {
                    // Saving without a change sends back the same waterData object that setData
                    // received.
                    if (newWaterData == null) {
                        onButtonClickListener.onButtonClick(waterData, isWD1);
                    } else {
                        onButtonClickListener.onButtonClick(newWaterData, isWD1);
                    }

                }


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
     * Call this before showing the popup. The check callback redraws from devicesDTOS, and Save
     * falls back to waterData.
     */
    public void setData(ArrayList<GreenHouseWdJsonBean.DevicesDTO> devicesDTOS, GreenHouseWdJsonBean.DevicesDTO waterData, boolean isWD1) {
        this.devicesDTOS = devicesDTOS;
        this.waterData = waterData;
        this.isWD1 = isWD1;
        greenHouseWaterLinkItemAdapter.setData(devicesDTOS, waterData);
    }

    public interface OnButtonClickListener {
        void onButtonClick(GreenHouseWdJsonBean.DevicesDTO devicesDTO, boolean isWD1);
    }

    public OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

}
