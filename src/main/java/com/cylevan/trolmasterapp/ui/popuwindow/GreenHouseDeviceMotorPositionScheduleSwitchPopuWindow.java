/*
 * A popup that lists position choices in a vertical RecyclerView and reports the tapped row's text
 * to the listeners, then closes itself. It offers two ways to fill it. setData(list, p, position)
 * shows a caller's list and stores a row index that goes back through OnRadioGroupCheckListener.
 * setData(title, pos) shows a fixed list and stores a title that goes back through
 * OnPositionCheckListener. The constructor must build the view, then the adapter, then the click
 * hook, because each step uses what the one before it made.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseDeviceMotorPositionScheduleSwitchPopuAdapter;

import java.util.ArrayList;

public class GreenHouseDeviceMotorPositionScheduleSwitchPopuWindow extends PopupWindow {
    private final Context context;
    private RecyclerView recyclerview;
    private GreenHouseDeviceMotorPositionScheduleSwitchPopuAdapter greenHouseDeviceMotorPositionScheduleSwitchPopuAdapter;
    private int position;
    private String title;
    private String pos;

    public GreenHouseDeviceMotorPositionScheduleSwitchPopuWindow(final Context context) {
        super(context);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.popu_green_house_device_motor_position_schedule_switch, null);

        // initAdapter reads recyclerview, which initView sets, and initClick reads the adapter,
        // which initAdapter creates; any other order throws NullPointerException.
        initView(view);
        initAdapter();
        initClick();

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent drawable lets the layout's own background show, and setFocusable(true)
        // lets the popup take key input such as back.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    private void initView(View view) {
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
    }

    private void initAdapter() {
        greenHouseDeviceMotorPositionScheduleSwitchPopuAdapter = new GreenHouseDeviceMotorPositionScheduleSwitchPopuAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(greenHouseDeviceMotorPositionScheduleSwitchPopuAdapter);
    }

    private void initClick() {
        greenHouseDeviceMotorPositionScheduleSwitchPopuAdapter.setOnButtonClickListener(new GreenHouseDeviceMotorPositionScheduleSwitchPopuAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(String name) {
                // Both listeners fire when both are set. Each gets the picked text, but position
                // and title hold whatever the last matching setData stored, or 0 and null if that
                // overload was never called.
                if (onRadioGroupCheckListener != null) {
                    onRadioGroupCheckListener.onRadioGroupClick(name, position);
                }
                if (onPositionCheckListener != null) {
                    onPositionCheckListener.onPositionClick(title, name);
                }
                // Any tap ends the popup, so at most one choice is reported per showing.
                dismiss();
            }
        });
    }

    /**
     * position is not used here; it is only handed back with the picked text so the caller knows
     * which row the popup was opened for.
     */
    public void setData(ArrayList<String> positions, String p, int position) {
        this.position = position;
        greenHouseDeviceMotorPositionScheduleSwitchPopuAdapter.setData(positions, p);
    }

    public void setData(String title, String pos) {
        this.title = title;
        this.pos = pos;
        // The list is rebuilt on every call: six entries, "NIL" first, then "1" to "5". pos goes
        // to the adapter with it.
        ArrayList<String> p = new ArrayList<>();
        p.add("NIL");
        p.add("1");
        p.add("2");
        p.add("3");
        p.add("4");
        p.add("5");
        greenHouseDeviceMotorPositionScheduleSwitchPopuAdapter.setData(p, pos);
    }

    /**
     * Receives the picked text and the row index stored by setData(list, p, position).
     */
    public interface OnRadioGroupCheckListener {
        void onRadioGroupClick(String pos, int position);
    }

    public OnRadioGroupCheckListener onRadioGroupCheckListener;

    public void setOnRadioGroupCheckListener(OnRadioGroupCheckListener onRadioGroupCheckListener) {
        this.onRadioGroupCheckListener = onRadioGroupCheckListener;
    }

    /**
     * The first argument is the title stored by setData(title, pos), not a position; the second is
     * the picked text.
     */
    public interface OnPositionCheckListener {
        void onPositionClick(String pos, String item_pos);
    }

    public OnPositionCheckListener onPositionCheckListener;

    public void setOnPositionCheckListener(OnPositionCheckListener onPositionCheckListener) {
        this.onPositionCheckListener = onPositionCheckListener;
    }
}
