/*
 * Lets the user tick moisture sensors in a three-column grid and saves the selection as one
 * comma-joined string. setData loads names, values and the pre-ticked values into the adapter and
 * seeds sensorList. After that, the adapter's check callback replaces sensorList with its own list
 * on every change. Save hands the joined list to the OnButtonClickListener and closes the window;
 * with nothing ticked, the string is built from a single "0".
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
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProAddRoomMembersAdapter;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class AquaProMoistureSensorPopuWindow extends PopupWindow {

    private final AquaProAddRoomMembersAdapter aquaPlusAddRoomMembersAdapter;
    private final TextView tv_title;
    public OnButtonClickListener onButtonClickListener;
    private final RecyclerView recycler_members;
    /**
     * Holds the ticked values as a shared reference: setData and each adapter callback replace it
     * wholesale and never copy it.
     */
    private ArrayList<String> sensorList = new ArrayList<>();

    public AquaProMoistureSensorPopuWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_plus_moisture_sensor, null);
        tv_title = view.findViewById(R.id.tv_title);
        recycler_members = view.findViewById(R.id.recycler_members);
        Button btn_save = view.findViewById(R.id.btn_save);

        aquaPlusAddRoomMembersAdapter = new AquaProAddRoomMembersAdapter(context);
        recycler_members.setLayoutManager(new GridLayoutManager(context, 3));
        recycler_members.addItemDecoration(new SpaceItemDecoration(3, 10, false, true));
        recycler_members.setAdapter(aquaPlusAddRoomMembersAdapter);
        aquaPlusAddRoomMembersAdapter.setOnCheckClickListener(new AquaProAddRoomMembersAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(ArrayList<String> sensorList) {
                // Keeps the exact list the adapter passes, so save reads whatever the adapter last
                // reported.
                AquaProMoistureSensorPopuWindow.this.sensorList = sensorList;
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null) {
                    // An empty selection is sent as "0". The "0" is added to the held list itself,
                    // so it stays there for a later save. When that list came from setData, it
                    // also shows up in the caller's list.
                    if (sensorList.size() == 0) {
                        sensorList.add("0");
                    }
                    // ToolUtils.Array2String joins the values using a comma as the separator.
                    onButtonClickListener.onButtonClick(ToolUtils.Array2String(sensorList, ","));
                }
                // Runs even with no listener set, so save always closes the popup.
                dismiss();
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    public void setData(List<String> memberNames, List<String> memberValues, ArrayList<String> checkSensorValues) {
        // With null, the adapter shows no checks and sensorList starts empty.
        if (checkSensorValues != null) {
            this.sensorList = checkSensorValues;
            // This class and the adapter receive the same list object.
            aquaPlusAddRoomMembersAdapter.setData(true, memberNames, memberValues, checkSensorValues);
        } else {
            this.sensorList = new ArrayList<>();
            aquaPlusAddRoomMembersAdapter.setData(true, memberNames, memberValues, null);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(String sensor);
    }
}
