/*
 * Shows a grid of moisture sensors that the user can check, and reports the checked set when Save
 * is tapped. setData hands the entries and any earlier selection to the adapter. Each check change
 * in the adapter replaces sensorList through the callback. Save turns sensorList into one
 * comma-joined string, or "0", for the listener and then dismisses. Call setData before showing
 * the popup, and set the listener before Save is tapped, or the choice is dropped.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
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
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusAddRoomMembersAdapter;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class AquaPlusMoistureSensorPopuWindow extends PopupWindow {

    public OnButtonClickListener onButtonClickListener;
    private final TextView tv_title;
    private final RecyclerView recycler_members;
    private final AquaPlusAddRoomMembersAdapter aquaPlusAddRoomMembersAdapter;
    /**
     * Holds the selection that Save reports. It starts empty, so Save with no setData and no check
     * reports "0".
     */
    private ArrayList<String> sensorList = new ArrayList<>();

    public AquaPlusMoistureSensorPopuWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_plus_moisture_sensor, null);

        tv_title = view.findViewById(R.id.tv_title);
        recycler_members = view.findViewById(R.id.recycler_members);
        Button btn_save = view.findViewById(R.id.btn_save);

        aquaPlusAddRoomMembersAdapter = new AquaPlusAddRoomMembersAdapter(context);
        // Three columns, and the item decoration is given the same 3.
        recycler_members.setLayoutManager(new GridLayoutManager(context, 3));
        recycler_members.addItemDecoration(new SpaceItemDecoration(3, 10, false, true));
        recycler_members.setAdapter(aquaPlusAddRoomMembersAdapter);

        aquaPlusAddRoomMembersAdapter.setOnCheckClickListener(new AquaPlusAddRoomMembersAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(ArrayList<String> sensor) {
                // Assigns the reference instead of copying it, so Save reports whatever list the
                // adapter passed last.
                sensorList = sensor;
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // An empty selection is reported as "0", never as an empty string. sensorList
                    // is the caller's and the adapter's list, so the "0" is not added to it.
                    onButtonClickListener.onButtonClick(sensorList.size() == 0 ? "0" : ToolUtils.Array2String(sensorList, ","));
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });


        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background means only the inflated layout draws, and with
        // setFocusable(true) the popup takes Back and key input.
        this.setBackgroundDrawable(new ColorDrawable(0x0));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    public void setData(List<AquaPlusJsonBean.MediumDataDTO> data, ArrayList<String> sensor) {
        // When sensor is null, sensorList is left as it is. A selection from an earlier setData or
        // callback stays what Save reports until the adapter calls back.
        if (sensor != null) {
            sensorList = sensor;
            aquaPlusAddRoomMembersAdapter.setData(data, sensor);
        } else {
            aquaPlusAddRoomMembersAdapter.setData(data, null);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(String sensor);
    }


}
