/*
 * Presents a popup holding five radio groups for rain, wind, area, action and mode settings. For a
 * known level, setData makes exactly one group visible and pre-checks the button matching the
 * current value; its four-argument form also hides the rain or wind button for a given status.
 * When the user taps a button, a listener on its group or on the button itself sends the stored
 * title, an option label and a numeric code string to the registered OnRadioGroupCheckListener,
 * then closes the popup. The title stored by setData is shared by every callback, so setData
 * should run before the popup is shown. Group listeners filter on isPressed, so the check() calls
 * made by setData never report a value or dismiss.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

/**
 * The same instance can be set up and shown again, but nothing resets button visibility, so
 * changes made by one setData call carry over to the next.
 */
public class GreenHouseDeviceMotorByRainWindPopuWindow extends PopupWindow {


    private final Context context;


    /**
     * Rain intensity group; its three buttons report codes 1 to 3 in order from light to heavy.
     */
    private final RadioGroup rg_rain;
    private final RadioButton rb_rain_1;
    private final RadioButton rb_rain_2;
    private final RadioButton rb_rain_3;


    /**
     * Wind group with four buttons reporting codes 1 to 4 in order.
     */
    private final RadioGroup rg_wind;
    private final RadioButton rb_wind_1;
    private final RadioButton rb_wind_2;
    private final RadioButton rb_wind_3;
    private final RadioButton rb_wind_4;

    /**
     * Area group, where Indoor reports code 1 and Outdoor reports 0.
     */
    private final RadioGroup rg_area;
    private final RadioButton rb_area_1;
    private final RadioButton rb_area_2;

    /**
     * Action group, whose codes count down from the first button: Always 2, Day only 1, Night only
     * 0, so a code is not the button's position.
     */
    private final RadioGroup rg_action;
    private final RadioButton rb_action_1;
    private final RadioButton rb_action_2;
    private final RadioButton rb_action_3;

    /**
     * Mode group: Open reports 1 and Close reports 2.
     */
    private final RadioGroup rg_mode;
    private final RadioButton rb_mode_1;
    private final RadioButton rb_mode_2;

    private final TextView tv_title;
    /**
     * Last title passed to setData, sent as the first argument of every callback; it is null until
     * setData is called.
     */
    private String title;





    /**
     * Receives (name, value1, value2) as the stored title, the English option label and the
     * numeric code as a string; for example, choosing the second wind button sends (title,
     * "Breezy", "2").
     */
    public interface OnRadioGroupCheckListener{
        void onRadioGroupClick(String name, String value1, String value2);
    }

    /**
     * Public and also settable through setOnRadioGroupCheckListener; while it is null, taps still
     * close the popup but nothing is reported.
     */
    public OnRadioGroupCheckListener onRadioGroupCheckListener;

    /**
     * Looks up every view once and wires all listeners; until setData runs, the groups keep
     * whatever visibility and checked state the layout declares.
     */
    public GreenHouseDeviceMotorByRainWindPopuWindow(Context context) {
        super(context);
        this.context = context;

        // Inflated with a null parent, so layout params on the root are dropped; the popup's width
        // and height are set explicitly further down instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_green_house_device_motor_by_rain_wind, null);

        tv_title = contentView.findViewById(R.id.tv_title);

        rg_rain = contentView.findViewById(R.id.rg_rain);
        rb_rain_1 = contentView.findViewById(R.id.rb_rain_1);
        rb_rain_2 = contentView.findViewById(R.id.rb_rain_2);
        rb_rain_3 = contentView.findViewById(R.id.rb_rain_3);


        rg_wind = contentView.findViewById(R.id.rg_wind);
        rb_wind_1 = contentView.findViewById(R.id.rb_wind_1);
        rb_wind_2 = contentView.findViewById(R.id.rb_wind_2);
        rb_wind_3 = contentView.findViewById(R.id.rb_wind_3);
        rb_wind_4 = contentView.findViewById(R.id.rb_wind_4);


        rg_area = contentView.findViewById(R.id.rg_area);
        rb_area_1 = contentView.findViewById(R.id.rb_area_1);
        rb_area_2 = contentView.findViewById(R.id.rb_area_2);


        rg_action = contentView.findViewById(R.id.rg_action);
        rb_action_1 = contentView.findViewById(R.id.rb_action_1);
        rb_action_2 = contentView.findViewById(R.id.rb_action_2);
        rb_action_3 = contentView.findViewById(R.id.rb_action_3);


        rg_mode = contentView.findViewById(R.id.rg_mode);
        rb_mode_1 = contentView.findViewById(R.id.rb_mode_1);
        rb_mode_2 = contentView.findViewById(R.id.rb_mode_2);



        rg_rain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // check() calls from setData also fire this listener, but no button is pressed
                // then, so returning here keeps pre-selection from reporting or closing the popup;
                // a real tap leaves the tapped button pressed while the change is dispatched.
                if(!rb_rain_1.isPressed()&&!rb_rain_2.isPressed()&&!rb_rain_3.isPressed()){
                    return;
                }
                if(onRadioGroupCheckListener!=null){
                    // A checkedId that matches none of these cases reports nothing, but control
                    // still reaches dismiss below.
                    switch (checkedId){
                        case R.id.rb_rain_1:
                            onRadioGroupCheckListener.onRadioGroupClick(title, "Light", "1");
                            break;
                        case R.id.rb_rain_2:
                            onRadioGroupCheckListener.onRadioGroupClick(title, "Moderate", "2");
                            break;
                        case R.id.rb_rain_3:
                            onRadioGroupCheckListener.onRadioGroupClick(title, "Heavy", "3");
                            break;

                    }
                }
                // Runs even when no listener is set, so any change that passes the pressed filter
                // closes the popup.
                dismiss();
            }
        });
        // Tapping the button that is already checked changes nothing, so the group listener stays
        // silent. These click listeners report that tap and close the popup as well. A tap that
        // checks a button was reported and dismissed by the group listener, so they skip it.
        rb_rain_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onRadioGroupCheckListener!=null&&isShowing()){
                    onRadioGroupCheckListener.onRadioGroupClick(title, "Light", "1");
                }
                dismiss();
            }
        });
        rb_rain_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onRadioGroupCheckListener!=null&&isShowing()){
                    onRadioGroupCheckListener.onRadioGroupClick(title, "Moderate", "2");
                }
                dismiss();
            }
        });
        rb_rain_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onRadioGroupCheckListener!=null&&isShowing()){
                    onRadioGroupCheckListener.onRadioGroupClick(title, "Heavy", "3");
                }
                dismiss();
            }
        });



        // Follows the same pattern as the rain group, with an extra pressed test for the fourth
        // button; a button added to this group must also be added to that test, or its taps will
        // be ignored.
        rg_wind.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(!rb_wind_1.isPressed()&&!rb_wind_2.isPressed()&&!rb_wind_3.isPressed()&&!rb_wind_4.isPressed()){
                    return;
                }
                if(onRadioGroupCheckListener!=null){
                    switch (checkedId){
                        case R.id.rb_wind_1:
                            onRadioGroupCheckListener.onRadioGroupClick(title, "Mild", "1");
                            break;
                        case R.id.rb_wind_2:
                            onRadioGroupCheckListener.onRadioGroupClick(title, "Breezy", "2");
                            break;
                        case R.id.rb_wind_3:
                            onRadioGroupCheckListener.onRadioGroupClick(title, "Windy", "3");
                            break;
                        case R.id.rb_wind_4:
                            onRadioGroupCheckListener.onRadioGroupClick(title, "Strong", "4");
                            break;
                    }
                }
                dismiss();
            }
        });
        // Wind buttons get the same re-tap listeners as the rain buttons, while the area, action
        // and mode groups have none, so tapping their already-checked button neither reports nor
        // closes the popup.
        rb_wind_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onRadioGroupCheckListener!=null&&isShowing()){
                    onRadioGroupCheckListener.onRadioGroupClick(title, "Mild", "1");
                }
                dismiss();
            }
        });
        rb_wind_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onRadioGroupCheckListener!=null&&isShowing()){
                    onRadioGroupCheckListener.onRadioGroupClick(title, "Breezy", "2");
                }
                dismiss();
            }
        });
        rb_wind_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onRadioGroupCheckListener!=null&&isShowing()){
                    onRadioGroupCheckListener.onRadioGroupClick(title, "Windy", "3");
                }
                dismiss();
            }
        });
        rb_wind_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onRadioGroupCheckListener!=null&&isShowing()){
                    onRadioGroupCheckListener.onRadioGroupClick(title, "Strong", "4");
                }
                dismiss();
            }
        });


        // Outdoor reports 0 rather than 2, so a receiver cannot treat the code as a button index.
        rg_area.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(!rb_area_1.isPressed()&&!rb_area_2.isPressed()){
                    return;
                }
                if(onRadioGroupCheckListener!=null){
                    switch (checkedId){
                        case R.id.rb_area_1:
                            onRadioGroupCheckListener.onRadioGroupClick(title, "Indoor", "1");
                            break;
                        case R.id.rb_area_2:
                            onRadioGroupCheckListener.onRadioGroupClick(title, "Outdoor", "0");
                            break;

                    }
                }
                dismiss();
            }
        });

        // Trace: tapping rb_action_2 checks it, the pressed test passes, the switch sends (title,
        // "Day only", "1"), and the popup closes.
        rg_action.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(!rb_action_1.isPressed()&&!rb_action_2.isPressed()&&!rb_action_3.isPressed()){
                    return;
                }
                if(onRadioGroupCheckListener!=null){
                    switch (checkedId){
                        case R.id.rb_action_1:
                            onRadioGroupCheckListener.onRadioGroupClick(title, "Always", "2");
                            break;
                        case R.id.rb_action_2:
                            onRadioGroupCheckListener.onRadioGroupClick(title, "Day only", "1");
                            break;
                        case R.id.rb_action_3:
                            onRadioGroupCheckListener.onRadioGroupClick(title, "Night only", "0");
                            break;

                    }
                }
                dismiss();
            }
        });

        // Two-button group with the same pressed filter; the codes 1 and 2 here follow button
        // order.
        rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(!rb_mode_1.isPressed()&&!rb_mode_2.isPressed()){
                    return;
                }
                if(onRadioGroupCheckListener!=null){
                    switch (checkedId){
                        case R.id.rb_mode_1:
                            onRadioGroupCheckListener.onRadioGroupClick(title, "Open", "1");
                            break;
                        case R.id.rb_mode_2:
                            onRadioGroupCheckListener.onRadioGroupClick(title, "Close", "2");
                            break;
                    }
                }
                dismiss();
            }
        });




        // The popup spans the full width, and its height wraps whichever group is visible.
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background, so only the layout's own drawing shows.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Focusable, so the popup takes input focus while it is shown.
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    /**
     * Stores and displays the title, shows only the group named by level, and checks the button
     * whose label equals type. An unknown level leaves every group's visibility as it was, and an
     * unknown type leaves the checked state unchanged. type is matched against every label, not
     * only those of the shown group, so level "wind" with type "Light" checks a hidden rain
     * button. A null level or type throws NullPointerException from the string switch. Button
     * visibility left by the four-argument overload is not reset here.
     */
    public void setData(String title, String level , String type){
        this.title = title;
        tv_title.setText(title);
        switch (level){
            case "rain":
                rg_rain.setVisibility(View.VISIBLE);
                rg_wind.setVisibility(View.GONE);
                rg_area.setVisibility(View.GONE);
                rg_action.setVisibility(View.GONE);
                rg_mode.setVisibility(View.GONE);
                break;
            case "wind":
                rg_rain.setVisibility(View.GONE);
                rg_wind.setVisibility(View.VISIBLE);
                rg_area.setVisibility(View.GONE);
                rg_action.setVisibility(View.GONE);
                rg_mode.setVisibility(View.GONE);
                break;
            case "area":
                rg_rain.setVisibility(View.GONE);
                rg_wind.setVisibility(View.GONE);
                rg_area.setVisibility(View.VISIBLE);
                rg_action.setVisibility(View.GONE);
                rg_mode.setVisibility(View.GONE);
                break;
            case "action":
                rg_rain.setVisibility(View.GONE);
                rg_wind.setVisibility(View.GONE);
                rg_area.setVisibility(View.GONE);
                rg_action.setVisibility(View.VISIBLE);
                rg_mode.setVisibility(View.GONE);
                break;
            case "mode":
                rg_rain.setVisibility(View.GONE);
                rg_wind.setVisibility(View.GONE);
                rg_area.setVisibility(View.GONE);
                rg_action.setVisibility(View.GONE);
                rg_mode.setVisibility(View.VISIBLE);
                break;
        }
        // These check() calls fire the group listeners, which return early because no button is
        // pressed at this point.
        switch (type){
            case "Light":
                rg_rain.check(R.id.rb_rain_1);
                break;
            case "Moderate":
                rg_rain.check(R.id.rb_rain_2);
                break;
            case "Heavy":
                rg_rain.check(R.id.rb_rain_3);
                break;
            case "Mild":
                rg_wind.check(R.id.rb_wind_1);
                break;

            case "Breezy":
                rg_wind.check(R.id.rb_wind_2);
                break;
            case "Windy":
                rg_wind.check(R.id.rb_wind_3);
                break;
            case "Strong":
                rg_wind.check(R.id.rb_wind_4);
                break;
            case "Indoor":
                rg_area.check(R.id.rb_area_1);
                break;
            case "Outdoor":
                rg_area.check(R.id.rb_area_2);
                break;
            case "Always":
                rg_action.check(R.id.rb_action_1);
                break;
            case "Day only":
                rg_action.check(R.id.rb_action_2);
                break;
            case "Night only":
                rg_action.check(R.id.rb_action_3);
                break;
            case "Open":
                rg_mode.check(R.id.rb_mode_1);
                break;
            case "Close":
                rg_mode.check(R.id.rb_mode_2);
                break;
        }
    }

    /**
     * Does what the three-argument form does, then applies status to the rain and wind buttons. A
     * status that matches neither set, such as "Indoor", leaves every button's visibility as it
     * was, and a null status throws NullPointerException.
     */
    public void setData(String title, String level , String type, String status){
        this.title = title;
        tv_title.setText(title);
        switch (level){
            case "rain":
                rg_rain.setVisibility(View.VISIBLE);
                rg_wind.setVisibility(View.GONE);
                rg_area.setVisibility(View.GONE);
                rg_action.setVisibility(View.GONE);
                rg_mode.setVisibility(View.GONE);
                break;
            case "wind":
                rg_rain.setVisibility(View.GONE);
                rg_wind.setVisibility(View.VISIBLE);
                rg_area.setVisibility(View.GONE);
                rg_action.setVisibility(View.GONE);
                rg_mode.setVisibility(View.GONE);
                break;
            case "area":
                rg_rain.setVisibility(View.GONE);
                rg_wind.setVisibility(View.GONE);
                rg_area.setVisibility(View.VISIBLE);
                rg_action.setVisibility(View.GONE);
                rg_mode.setVisibility(View.GONE);
                break;
            case "action":
                rg_rain.setVisibility(View.GONE);
                rg_wind.setVisibility(View.GONE);
                rg_area.setVisibility(View.GONE);
                rg_action.setVisibility(View.VISIBLE);
                rg_mode.setVisibility(View.GONE);
                break;
            case "mode":
                rg_rain.setVisibility(View.GONE);
                rg_wind.setVisibility(View.GONE);
                rg_area.setVisibility(View.GONE);
                rg_action.setVisibility(View.GONE);
                rg_mode.setVisibility(View.VISIBLE);
                break;
        }
        switch (type){
            case "Light":
                rg_rain.check(R.id.rb_rain_1);
                break;
            case "Moderate":
                rg_rain.check(R.id.rb_rain_2);
                break;
            case "Heavy":
                rg_rain.check(R.id.rb_rain_3);
                break;
            case "Mild":
                rg_wind.check(R.id.rb_wind_1);
                break;

            case "Breezy":
                rg_wind.check(R.id.rb_wind_2);
                break;
            case "Windy":
                rg_wind.check(R.id.rb_wind_3);
                break;
            case "Strong":
                rg_wind.check(R.id.rb_wind_4);
                break;
            case "Indoor":
                rg_area.check(R.id.rb_area_1);
                break;
            case "Outdoor":
                rg_area.check(R.id.rb_area_2);
                break;
            case "Always":
                rg_action.check(R.id.rb_action_1);
                break;
            case "Day only":
                rg_action.check(R.id.rb_action_2);
                break;
            case "Night only":
                rg_action.check(R.id.rb_action_3);
                break;
            case "Open":
                rg_mode.check(R.id.rb_mode_1);
                break;
            case "Close":
                rg_mode.check(R.id.rb_mode_2);
                break;
        }
        // hide the option that matches the current status
        switch (status){
            // Each rain case hides one button and shows the other two, so a later call with a
            // different status brings back the button hidden before; "Moderate", for example,
            // leaves buttons 1 and 3 visible.
            case"Light":
                rb_rain_1.setVisibility(View.GONE);
                rb_rain_2.setVisibility(View.VISIBLE);
                rb_rain_3.setVisibility(View.VISIBLE);
                break;
            case"Moderate":
                rb_rain_1.setVisibility(View.VISIBLE);
                rb_rain_2.setVisibility(View.GONE);
                rb_rain_3.setVisibility(View.VISIBLE);
                break;
            case"Heavy":
                rb_rain_1.setVisibility(View.VISIBLE);
                rb_rain_2.setVisibility(View.VISIBLE);
                rb_rain_3.setVisibility(View.GONE);
                break;


            // Wind follows the same rule across four buttons, so "Windy" leaves Mild, Breezy and
            // Strong visible. A wind status leaves rain buttons untouched, and a rain status
            // leaves wind buttons untouched.
            case "Mild":
                rb_wind_1.setVisibility(View.GONE);
                rb_wind_2.setVisibility(View.VISIBLE);
                rb_wind_3.setVisibility(View.VISIBLE);
                rb_wind_4.setVisibility(View.VISIBLE);
                break;
            case "Breezy":
                rb_wind_1.setVisibility(View.VISIBLE);
                rb_wind_2.setVisibility(View.GONE);
                rb_wind_3.setVisibility(View.VISIBLE);
                rb_wind_4.setVisibility(View.VISIBLE);
                break;
            case "Windy":
                rb_wind_1.setVisibility(View.VISIBLE);
                rb_wind_2.setVisibility(View.VISIBLE);
                rb_wind_3.setVisibility(View.GONE);
                rb_wind_4.setVisibility(View.VISIBLE);
                break;
            case "Strong":
                rb_wind_1.setVisibility(View.VISIBLE);
                rb_wind_2.setVisibility(View.VISIBLE);
                rb_wind_3.setVisibility(View.VISIBLE);
                rb_wind_4.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Replaces any earlier listener; passing null stops reporting, but taps still dismiss the
     * popup.
     */
    public void setOnRadioGroupCheckListener(OnRadioGroupCheckListener onRadioGroupCheckListener) {
        this.onRadioGroupCheckListener = onRadioGroupCheckListener;
    }
}
