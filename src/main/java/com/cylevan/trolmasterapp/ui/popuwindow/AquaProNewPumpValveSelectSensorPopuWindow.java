/*
 * Lets the user pick one sensor for a pump/valve from a three-column grid and reports it as a
 * type, a sensor id and a display name. setData seeds the three fields and the adapter. The
 * adapter's check callback then overwrites all three on each pick. Save passes their current
 * values to the OnButtonClickListener and closes the window. Cancel closes without notifying
 * anyone, so the caller sees no change.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProNewPumpValveSelectSensorAdapter;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;

public class AquaProNewPumpValveSelectSensorPopuWindow extends PopupWindow {

    private final AquaProNewPumpValveSelectSensorAdapter aquaPlusNewPumpValveSelectSensorAdapter;
    private final TextView tv_title;
    public OnButtonClickListener onButtonClickListener;
    private final RecyclerView recycler_members;
    /**
     * These defaults are what save reports if it is pressed before any setData or pick: an empty
     * type, sensor "0" and name "AVG".
     */
    private String type = "";
    private String sensor = "0";
    private String name = "AVG";

    public AquaProNewPumpValveSelectSensorPopuWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_plus_new_pump_valve_select_sensor, null);
        tv_title = view.findViewById(R.id.tv_title);
        recycler_members = view.findViewById(R.id.recycler_members);
        AppCompatButton btn_save = view.findViewById(R.id.btn_save);
        AppCompatButton btn_cancel = view.findViewById(R.id.btn_cancel);

        aquaPlusNewPumpValveSelectSensorAdapter = new AquaProNewPumpValveSelectSensorAdapter(context);
        recycler_members.setLayoutManager(new GridLayoutManager(context, 3));
        recycler_members.addItemDecoration(new SpaceItemDecoration(3, 10, false, true));
        recycler_members.setAdapter(aquaPlusNewPumpValveSelectSensorAdapter);
        aquaPlusNewPumpValveSelectSensorAdapter.setOnCheckClickListener(new AquaProNewPumpValveSelectSensorAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(String type, String sensor, String name) {
                // All three fields are overwritten from one callback, so save never pairs a type
                // from one pick with a sensor or name from another.
                AquaProNewPumpValveSelectSensorPopuWindow.this.type = type;
                AquaProNewPumpValveSelectSensorPopuWindow.this.sensor = sensor;
                AquaProNewPumpValveSelectSensorPopuWindow.this.name = name;
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(type, sensor, name);
                }
                dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves the fields holding the last pick until the next setData resets
                // them.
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

    /**
     * Sets type, sensor and the name listed for that sensor; name falls back to "AVG" when the
     * sensor has no listed name. As the adapter takes them, sensorList holds the names shown and
     * nameList the sensor ids in the same order.
     */
    public void setData(String type, ArrayList<String> sensorList, ArrayList<String> nameList, String sensor) {
        this.type = type;
        this.sensor = sensor;
        // Example: nameList ["0","1","2"], sensorList ["AVG","S1","S2"] and sensor "2" give index
        // 2 and name "S2". Sensor "7" gives -1 and name "AVG", and so does an index that falls
        // past the end of a shorter sensorList.
        int index = nameList != null ? nameList.indexOf(sensor) : -1;
        this.name = (sensorList != null && index >= 0 && index < sensorList.size()) ? sensorList.get(index) : "AVG";

        // The adapter receives the same four arguments, so its starting state and these fields
        // start from the same sensor.
        aquaPlusNewPumpValveSelectSensorAdapter.setData(type, sensorList, nameList, sensor);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(String type, String sensor, String name);
    }
}
