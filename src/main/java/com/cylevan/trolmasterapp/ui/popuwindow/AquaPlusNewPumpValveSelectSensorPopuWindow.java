/*
 * Shows a grid of sensors for a pump or valve, lets the user pick one, and reports its type,
 * position and display name on Save. One of the setData overloads seeds type, sensor and name and
 * hands the list to the adapter. The adapter's check callback then overwrites all three, and Save
 * passes the current three to the listener before dismissing. Cancel dismisses without calling the
 * listener, and the fields keep any values a callback set until the next setData.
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
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusNewPumpValveSelectSensorAdapter;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AquaPlusNewPumpValveSelectSensorPopuWindow extends PopupWindow {

    public OnButtonClickListener onButtonClickListener;
    private final TextView tv_title;
    private final RecyclerView recycler_members;
    private final AquaPlusNewPumpValveSelectSensorAdapter aquaPlusNewPumpValveSelectSensorAdapter;
    /**
     * If Save is tapped before any setData or check, these defaults are reported: type "", sensor
     * "0", name "AVG".
     */
    private String type = "";
    private String sensor = "0";
    private String name = "AVG";

    public AquaPlusNewPumpValveSelectSensorPopuWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_plus_new_pump_valve_select_sensor, null);

        tv_title = view.findViewById(R.id.tv_title);
        recycler_members = view.findViewById(R.id.recycler_members);
        AppCompatButton btn_save = view.findViewById(R.id.btn_save);
        AppCompatButton btn_cancel = view.findViewById(R.id.btn_cancel);

        aquaPlusNewPumpValveSelectSensorAdapter = new AquaPlusNewPumpValveSelectSensorAdapter(context);
        // Three columns, and the item decoration is given the same 3.
        recycler_members.setLayoutManager(new GridLayoutManager(context, 3));
        recycler_members.addItemDecoration(new SpaceItemDecoration(3, 10, false, true));
        recycler_members.setAdapter(aquaPlusNewPumpValveSelectSensorAdapter);

        aquaPlusNewPumpValveSelectSensorAdapter.setOnCheckClickListener(new AquaPlusNewPumpValveSelectSensorAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(String type, String sensor, String name) {
                // The outer-class prefix is needed because the parameters shadow the fields of the
                // same names.
                AquaPlusNewPumpValveSelectSensorPopuWindow.this.type = type;
                AquaPlusNewPumpValveSelectSensorPopuWindow.this.sensor = sensor;
                AquaPlusNewPumpValveSelectSensorPopuWindow.this.name = name;
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(type, sensor, name);
                }
                // Dismisses after reporting, and also when no listener is set.
                dismiss();
            }
        });


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0x0));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    /**
     * Both overloads set name to the name of the entry holding sensor, or "AVG" if none does. The
     * overloads can coexist because List and ArrayList stay different after erasure. An ArrayList
     * of FlowDTO selects the second overload.
     */
    public void setData(String type, List<AquaPlusJsonBean.MediumDataDTO> data, String sensor) {
        this.type = type;
        this.sensor = sensor;
        this.name = "AVG";
        // The loop has no break, so with duplicate positions the last matching entry's name wins.
        // For sensor "2" and positions "1", "2", "2", the name comes from the third entry. A null
        // data skips the loop and keeps "AVG". An entry with a null position throws
        // NullPointerException.
        for (int i = 0; data != null && i < data.size(); i++) {
            if (data.get(i).getPosition().equals(sensor)) this.name = data.get(i).getName();
        }
        aquaPlusNewPumpValveSelectSensorAdapter.setData(type, data, sensor);
    }

    public void setData(String type, ArrayList<AquaPlusJsonBean.FlowDTO> data, String sensor) {
        this.type = type;
        this.sensor = sensor;
        this.name = "AVG";
        // Same lookup as the List overload. A null sensor never equals a position, so name stays
        // "AVG".
        for (int i = 0; data != null && i < data.size(); i++) {
            if (data.get(i).getPosition().equals(sensor)) this.name = data.get(i).getName();
        }
        aquaPlusNewPumpValveSelectSensorAdapter.setData(type, data, sensor);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(String type, String sensor, String name);
    }


}
