package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.mikephil.charting.data.LineDataSet;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProManualAdapter;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProParameterAdapter;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.ui.activity.camera.CameraListActivity;
import com.cylevan.trolmasterapp.ui.activity.camera_tc2.CameraActivity;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProManualPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProManualSwitchPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProManualTS3PopuWindow;
import com.cylevan.trolmasterapp.utils.linechart.HydroProLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hydro-Pro controller screen with three tabs: live chart, parameters and manual control. Live has
 * per-sensor line toggles, parameters opens zone and sensor screens, and manual switches two light
 * lines and the attached devices. Demo mode opens the same screens but sends no light commands.
 */
public class HydroProActivity extends BaseActivity {

    private HydroProLineChartMarkView lineChartMarkView;
    private LineChartManager lineChartManager;

    private RadioGroup rg_tab;
    private RadioGroup rg_switch_1;
    private RadioGroup rg_switch_2;

    private Button btn_profile;
    private Button btn_reminder;
    private Button btn_view_all;

    private CheckBox cb_temp;
    private CheckBox cb_humid;
    private CheckBox cb_co2;
    private CheckBox cb_vpd;
    private CheckBox cb_light;
    private CheckBox cb_moist;
    private CheckBox cb_medium_ec;
    private CheckBox cb_medium_temp;

    private FrameLayout fl_live;
    private ConstraintLayout cl_temp;
    private ConstraintLayout cl_humid;
    private ConstraintLayout cl_co2;
    private ConstraintLayout cl_vpd;
    private ConstraintLayout cl_light;
    private ConstraintLayout cl_moist;
    private ConstraintLayout cl_medium_ec;
    private ConstraintLayout cl_medium_temp;

    private LinearLayout ll_parameter;
    private LinearLayout ll_manual;

    private ImageButton ib_menu;
    private ImageButton ib_back;
    private ImageButton ib_setting;
    private ImageButton ib_alarm;
    private ImageButton ib_zoom;

    private RadioButton rb_live;
    private RadioButton rb_parameter;
    private RadioButton rb_manual;

    private RadioButton rb_auto_1;
    private RadioButton rb_on_1;
    private RadioButton rb_off_1;
    private RadioButton rb_auto_2;
    private RadioButton rb_on_2;
    private RadioButton rb_off_2;

    private HydroProManualPopuWindow hydroProManualPopuWindow;
    private HydroProManualTS3PopuWindow hydroProManualTS3PopuWindow;
    private HydroProManualSwitchPopuWindow hydroProManualSwitchPopuWindow;

    private HydroProParameterAdapter HydroProParameterAdapter;
    private HydroProManualAdapter hydroProManualAdapter;

    private ControllerListJsonBean.ItemsDTO controllerList;
    private ControllerListJsonBean.ItemsDTO.CamListDTO camListDTO;

    private HydroProJsonBean hydroProJsonBean;
    private HydroProAlarmSettingJsonBean hydroProAlarmSettingJsonBean;

    private LineDataSet tempLineDataSet;
    private LineDataSet humidLineDataSet;
    private LineDataSet co2LineDataSet;
    private LineDataSet vpdLineDataSet;
    private LineDataSet lightLineDataSet;
    private LineDataSet moistLineDataSet;
    private LineDataSet mediumECLineDataSet;
    private LineDataSet mediumTempLineDataSet;

    private Intent intent;

    private String deviceIdTc2;

    private boolean isDemo;

    private long homeId;

    /**
     * Wires every click and check handler on this screen. All views, both adapters, all three
     * popups and lineChartManager must exist before this runs. The controller, bean and
     * alarm-setting fields are read when a tap happens rather than when the listener is attached,
     * so each tap uses the values current at that moment.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ib_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared intent field is overwritten on every tap. Only this listener and the
                // alarm and profile listeners use it; the rest build a local Intent.
                intent = new Intent(HydroProActivity.this, HydroProSettingActivity.class);
                intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("IsController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isDemo", isDemo);
                // getConnected() is a String. Boolean.parseBoolean yields true only for "true",
                // ignoring case; null or any other text gives false.
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                // Settings is started through the result launcher so this screen can react when it
                // returns. The alarm, profile, menu and other screens are started without waiting
                // for a result.
                intentActivityResultLauncher.launch(intent);
            }
        });

        ib_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(HydroProActivity.this, HydroProAlarmActivity.class);
                intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                intent.putExtra("IsController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }
        });

        btn_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(HydroProActivity.this, CameraListActivity.class);
                intent.putExtra("Mac", controllerList.getMac());
                intent.putExtra("Role", controllerList.getRole());
                intent.putExtra("model", "Hydro-Pro");
                intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                intent.putExtra("homeId", homeId);
                startActivity(intent);
            }
        });

        ib_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProActivity.this, HydroProAdvanceActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                // Carries the temperature unit and zone fields from the bean, plus the alarm
                // settings object, so hydroProJsonBean must be loaded before the menu is tapped.
                intent.putExtra("tp_unit", hydroProJsonBean.getTp_t());
                intent.putExtra("zone", hydroProJsonBean.getTp());
                intent.putExtra("zone_lp", hydroProJsonBean.getLp());
                intent.putExtra("hydroProAlarmSettingJsonBean", hydroProAlarmSettingJsonBean);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                intent.putExtra("version", controllerList.getVersion());
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
            }
        });

        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Exactly one of the live, parameter and manual panels is visible at a time. An id
                // outside these three leaves the visibility unchanged.
                switch (checkedId) {
                    case R.id.rb_live:
                        fl_live.setVisibility(View.VISIBLE);
                        ll_parameter.setVisibility(View.GONE);
                        ll_manual.setVisibility(View.GONE);
                        break;

                    case R.id.rb_parameter:
                        fl_live.setVisibility(View.GONE);
                        ll_parameter.setVisibility(View.VISIBLE);
                        ll_manual.setVisibility(View.GONE);
                        break;

                    case R.id.rb_manual:
                        fl_live.setVisibility(View.GONE);
                        ll_parameter.setVisibility(View.GONE);
                        ll_manual.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        ib_zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // getTC2() returns a Boolean, so null is checked first and counts as not TC2. Only
                // an explicit true opens the camera_tc2 CameraActivity; everything else opens the
                // camera package's CameraActivity. camListDTO must be set before this button can
                // be tapped.
                if (camListDTO.getTC2() != null && camListDTO.getTC2()) {
                    intent = new Intent(HydroProActivity.this, CameraActivity.class);
                } else {
                    intent = new Intent(HydroProActivity.this,
                            com.cylevan.trolmasterapp.ui.activity.camera.CameraActivity.class);
                }
                // deviceIdTc2 is passed to both camera screens, not only the TC2 one.
                intent.putExtra("deviceId", deviceIdTc2);
                intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("model", "Hydro-Pro");
                startActivity(intent);
            }
        });

        HydroProParameterAdapter.setOnItemClickListener(new HydroProParameterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                // Position 5 of the parameter list opens the medium sensor screen. Every other
                // position opens the zone screen, with the position passed as DefItem.
                if (position == 5) {
                    intent = new Intent(HydroProActivity.this, HydroProParameterMediumSensorActivity.class);
                } else {
                    intent = new Intent(HydroProActivity.this, HydroProZoneActivity.class);
                }
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                intent.putExtra("DefItem", position);
                startActivity(intent);
            }
        });

        btn_reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProActivity.this, HydroProReminderActivity.class);
                // The reminder screen gets the MAC address from the bean, whereas the other
                // screens take it from controllerList.
                intent.putExtra("Mac", hydroProJsonBean.getMac());
                startActivity(intent);
            }
        });

        btn_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProActivity.this, HydroProHistoryActivity.class);
                intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
            }
        });

        cl_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reacts only to a real touch on the row. A programmatic click leaves both the
                // checkbox and the chart unchanged.
                if (!cl_temp.isPressed()) {
                    return;
                }
                // The checkbox state and whether the data set is drawn must stay paired. Each
                // branch flips both, and the marker row with the same label is shown or hidden to
                // match.
                if (cb_temp.isChecked()) {
                    cb_temp.setChecked(false);
                    lineChartManager.removeLine(tempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Temp", false);
                } else {
                    cb_temp.setChecked(true);
                    // The line takes its color from a resource at add time. Removing and re-adding
                    // the line gives it the same color again.
                    lineChartManager.addLine(tempLineDataSet, getResources().getColor(R.color.temp));
                    lineChartMarkView.setItemsVisibility("Temp", true);
                }
            }
        });

        cl_humid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cl_humid.isPressed()) {
                    return;
                }
                if (cb_humid.isChecked()) {
                    cb_humid.setChecked(false);
                    lineChartManager.removeLine(humidLineDataSet);
                    lineChartMarkView.setItemsVisibility("Humid", false);
                } else {
                    cb_humid.setChecked(true);
                    lineChartManager.addLine(humidLineDataSet, getResources().getColor(R.color.humid));
                    lineChartMarkView.setItemsVisibility("Humid", true);
                }
            }
        });

        cl_co2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cl_co2.isPressed()) {
                    return;
                }
                if (cb_co2.isChecked()) {
                    cb_co2.setChecked(false);
                    lineChartManager.removeLine(co2LineDataSet);
                    lineChartMarkView.setItemsVisibility("CO2", false);
                } else {
                    cb_co2.setChecked(true);
                    lineChartManager.addLine(co2LineDataSet, getResources().getColor(R.color.co2));
                    lineChartMarkView.setItemsVisibility("CO2", true);
                }
            }
        });

        cl_vpd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cl_vpd.isPressed()) {
                    return;
                }
                if (cb_vpd.isChecked()) {
                    cb_vpd.setChecked(false);
                    lineChartManager.removeLine(vpdLineDataSet);
                    lineChartMarkView.setItemsVisibility("VPD", false);
                } else {
                    cb_vpd.setChecked(true);
                    lineChartManager.addLine(vpdLineDataSet, getResources().getColor(R.color.vpd));
                    lineChartMarkView.setItemsVisibility("VPD", true);
                }
            }
        });

        cl_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cl_light.isPressed()) {
                    return;
                }
                if (cb_light.isChecked()) {
                    cb_light.setChecked(false);
                    lineChartManager.removeLine(lightLineDataSet);
                    lineChartMarkView.setItemsVisibility("Light", false);
                } else {
                    cb_light.setChecked(true);
                    lineChartManager.addLine(lightLineDataSet, getResources().getColor(R.color.light));
                    lineChartMarkView.setItemsVisibility("Light", true);
                }
            }
        });

        cl_moist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cl_moist.isPressed()) {
                    return;
                }
                if (cb_moist.isChecked()) {
                    cb_moist.setChecked(false);
                    lineChartManager.removeLine(moistLineDataSet);
                    lineChartMarkView.setItemsVisibility("Moist", false);
                } else {
                    cb_moist.setChecked(true);
                    // The moisture line is drawn with the medium_moist color.
                    lineChartManager.addLine(moistLineDataSet, getResources().getColor(R.color.medium_moist));
                    lineChartMarkView.setItemsVisibility("Moist", true);
                }
            }
        });

        cl_medium_ec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cl_medium_ec.isPressed()) {
                    return;
                }
                if (cb_medium_ec.isChecked()) {
                    cb_medium_ec.setChecked(false);
                    lineChartManager.removeLine(mediumECLineDataSet);
                    lineChartMarkView.setItemsVisibility("Medium EC", false);
                } else {
                    cb_medium_ec.setChecked(true);
                    lineChartManager.addLine(mediumECLineDataSet, getResources().getColor(R.color.medium_ec));
                    lineChartMarkView.setItemsVisibility("Medium EC", true);
                }
            }
        });

        cl_medium_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cb_medium_temp.isPressed()) {
                    return;
                }
                if (cb_medium_temp.isChecked()) {
                    cb_medium_temp.setChecked(false);
                    lineChartManager.removeLine(mediumTempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Medium Temp", false);
                } else {
                    cb_medium_temp.setChecked(true);
                    lineChartManager.addLine(mediumTempLineDataSet, getResources().getColor(R.color.medium_temp));
                    lineChartMarkView.setItemsVisibility("Medium Temp", true);
                }
            }
        });

        rg_switch_1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // isPressed() limits this to user taps. A check set from code, such as when the
                // screen is refreshed from the device, passes through without sending a command.
                // In demo mode nothing is sent at all.
                if (rb_auto_1.isPressed() || rb_on_1.isPressed() || rb_off_1.isPressed()) {
                    if (!isDemo)
                        switch (checkedId) {
                            case R.id.rb_auto_1:
                                // Auto is sent as "0", off as "1", and on as "2". On is not sent
                                // from here; it goes through the level popup, and the popup's
                                // callback writes "2" together with the level.
                                HashMap<String, Object> auto_map = new HashMap<>();
                                // Only one light mode is addressed, checked in this order: DLI,
                                // group, cloud, spectrum, group spectrum, then plain Line1. A flag
                                // counts as on only when it equals "1"; null or any other value
                                // falls through to the next mode.
                                if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                                    if (hydroProAlarmSettingJsonBean.getDli_line() == null) {
                                        auto_map.put("Line_DLI", "0");
                                    } else {
                                        // For switch 1, dli_line "1" or "3" writes Line_DLI and
                                        // "2" writes Line1. A null dli_line is treated like "1".
                                        // Any other value leaves the map empty, and an empty map
                                        // is still passed to setManualLightData.
                                        switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                            case "1":
                                            case "3":
                                                auto_map.put("Line_DLI", "0");
                                                break;

                                            case "2":
                                                auto_map.put("Line1", "0");
                                                break;
                                        }
                                    }
                                } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                                    auto_map.put("Line1_group", "0");
                                } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                                    auto_map.put("Line1_Cloud", "0");
                                } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                                    auto_map.put("Line_SPEC", "0");
                                } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                                    auto_map.put("Line_SpecGroup", "0");
                                } else {
                                    auto_map.put("Line1", "0");
                                }
                                setManualLightData(auto_map);
                                break;

                            case R.id.rb_on_1:
                                if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                                    String DLI = hydroProAlarmSettingJsonBean.getDli_line();
                                    if (DLI == null) {
                                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 0, 100, 1, "-1");
                                    } else {
                                        // An unrecognised dli_line skips setData. The popup is
                                        // still shown, holding whatever data it was last given.
                                        switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                            case "1":
                                            case "3":
                                                hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 0, 100, 1, "-1");
                                                break;

                                            case "2":
                                                hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "%", 0, 100, 1, "-1");
                                                break;
                                        }
                                    }
                                } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_group_Manual_LED(), "%", 0, 100, 1, "-1");
                                } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_Cloud_Manual_LED(), "%", 0, 100, 1, "-1");
                                } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SPEC_Manual_LED(), "%", 0, 100, 1, "-1");
                                } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SpecGroup_Manual_LED(), "%", 0, 100, 1, "-1");
                                } else {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "%", 0, 100, 1, "-1");
                                }

                                hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;

                            case R.id.rb_off_1:
                                HashMap<String, Object> off_map = new HashMap<>();
                                if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                                    if (hydroProAlarmSettingJsonBean.getDli_line() == null) {
                                        off_map.put("Line_DLI", "1");
                                    } else {
                                        switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                            case "1":
                                            case "3":
                                                off_map.put("Line_DLI", "1");
                                                break;

                                            case "2":
                                                off_map.put("Line1", "1");
                                                break;
                                        }
                                    }
                                } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                                    off_map.put("Line1_group", "1");
                                } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                                    off_map.put("Line1_Cloud", "1");
                                } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                                    off_map.put("Line_SPEC", "1");
                                } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                                    off_map.put("Line_SpecGroup", "1");
                                } else {
                                    off_map.put("Line1", "1");
                                }
                                setManualLightData(off_map);
                                break;

                        }
                }
            }
        });

        // A RadioGroup fires onCheckedChanged only when the checked button changes. Tapping ON
        // while it is already checked would therefore do nothing without this listener, which
        // reopens the level popup. It also runs right after a fresh check, so the popup can be
        // prepared by both listeners on the first tap.
        rb_on_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_on_1.isChecked()) {
                    if (isDemo) {
                        // Demo mode has no settings bean loaded, so a fixed current value is shown
                        // instead of reading from it.
                        hydroProManualSwitchPopuWindow.setData("ON", "1000", "%", 0, 100, 1, "-1");
                    } else if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                        String DLI = hydroProAlarmSettingJsonBean.getDli_line();
                        if (DLI == null) {
                            hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 0, 100, 1, "-1");
                        } else {
                            switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                case "1":
                                case "3":
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 0, 100, 1, "-1");
                                    break;

                                case "2":
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "%", 0, 100, 1, "-1");
                                    break;
                            }
                        }
                    } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_group_Manual_LED(), "%", 0, 100, 1, "-1");
                    } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_Cloud_Manual_LED(), "%", 0, 100, 1, "-1");
                    } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SPEC_Manual_LED(), "%", 0, 100, 1, "-1");
                    } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SpecGroup_Manual_LED(), "%", 0, 100, 1, "-1");
                    } else {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "%", 0, 100, 1, "-1");
                    }
                    hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });

        rg_switch_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rb_auto_2.isPressed() || rb_on_2.isPressed() || rb_off_2.isPressed()) {
                    if (!isDemo)
                        switch (checkedId) {
                            case R.id.rb_auto_2:
                                HashMap<String, Object> auto_map = new HashMap<>();
                                if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                                    if (hydroProAlarmSettingJsonBean.getDli_line() == null) {
                                        auto_map.put("Line_DLI", "0");
                                    } else {
                                        // Switch 2 mirrors switch 1. Here dli_line "1" writes
                                        // Line2, while "2" or "3" writes Line_DLI. So with "3"
                                        // both switches target Line_DLI, and a null dli_line also
                                        // targets Line_DLI from either switch.
                                        switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                            case "1":
                                                auto_map.put("Line2", "0");
                                                break;

                                            case "2":
                                            case "3":
                                                auto_map.put("Line_DLI", "0");
                                                break;
                                        }
                                    }
                                } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                                    auto_map.put("Line2_group", "0");
                                } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                                    auto_map.put("Line2_Cloud", "0");
                                } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                                    auto_map.put("Line_SPEC", "0");
                                } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                                    auto_map.put("Line_SpecGroup", "0");
                                } else {
                                    auto_map.put("Line2", "0");
                                }
                                setManualLightData(auto_map);
                                break;

                            case R.id.rb_on_2:
                                if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                                    String DLI = hydroProAlarmSettingJsonBean.getDli_line();
                                    if (DLI == null) {
                                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 1, 100, 1, "-2");
                                    } else {
                                        switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                            case "1":
                                                hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "%", 1, 100, 1, "-2");
                                                break;

                                            case "2":
                                            case "3":
                                                hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 1, 100, 1, "-2");
                                                break;
                                        }
                                    }
                                } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_group_Manual_LED(), "%", 1, 100, 1, "-2");
                                } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_Cloud_Manual_LED(), "%", 1, 100, 1, "-2");
                                } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SPEC_Manual_LED(), "%", 1, 100, 1, "-2");
                                } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SpecGroup_Manual_LED(), "%", 1, 100, 1, "-2");
                                } else {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "%", 1, 100, 1, "-2");
                                }
                                hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;

                            case R.id.rb_off_2:
                                HashMap<String, Object> off_map = new HashMap<>();
                                if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                                    if (hydroProAlarmSettingJsonBean.getDli_line() == null) {
                                        off_map.put("Line_DLI", "1");
                                    } else {
                                        switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                            case "1":
                                                off_map.put("Line2", "1");
                                                break;

                                            case "2":
                                            case "3":
                                                off_map.put("Line_DLI", "1");
                                                break;
                                        }
                                    }
                                } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                                    off_map.put("Line2_group", "1");
                                } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                                    off_map.put("Line2_Cloud", "1");
                                } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                                    off_map.put("Line_SPEC", "1");
                                } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                                    off_map.put("Line_SpecGroup", "1");
                                } else {
                                    off_map.put("Line2", "1");
                                }
                                setManualLightData(off_map);
                                break;

                        }
                }
            }
        });

        rb_on_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the level popup for switch 2 when ON is tapped while already checked. It
                // must pick the same key as the rb_on_2 case in the rg_switch_2 listener.
                if (rb_on_2.isChecked()) {
                    if (isDemo) {
                        hydroProManualSwitchPopuWindow.setData("ON", "1000", "%", 1, 100, 1, "-2");
                    } else if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                        String DLI = hydroProAlarmSettingJsonBean.getDli_line();
                        if (DLI == null) {
                            hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 1, 100, 1, "-2");
                        } else {
                            switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                case "1":
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "%", 1, 100, 1, "-2");
                                    break;

                                case "2":
                                case "3":
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 1, 100, 1, "-2");
                                    break;
                            }
                        }
                    } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_group_Manual_LED(), "%", 1, 100, 1, "-2");
                    } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_Cloud_Manual_LED(), "%", 1, 100, 1, "-2");
                    } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SPEC_Manual_LED(), "%", 1, 100, 1, "-2");
                    } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SpecGroup_Manual_LED(), "%", 1, 100, 1, "-2");
                    } else {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "%", 1, 100, 1, "-2");
                    }
                    hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

            }
        });

        // Auto sends "0" and off sends "1" for the device position. For ON, the device type
        // decides whether to send "2" at once or to ask for more input first.
        hydroProManualAdapter.setOnCheckClickListener(new HydroProManualAdapter.OnCheckClickListener() {
            @Override
            public void OnCheckClick(int position, int id, ArrayList<HydroProDeviceSettingJsonBean> list) {
                HydroProDeviceSettingJsonBean deviceSettingJsonBean = list.get(position);
                switch (id) {
                    case R.id.rb_auto:
                        setMapData(deviceSettingJsonBean.getDevicePos(), "0", null);
                        break;
                    case R.id.rb_off:
                        setMapData(deviceSettingJsonBean.getDevicePos(), "1", null);
                        break;
                    case R.id.rb_on:
                        switch (deviceSettingJsonBean.getDeviceType()) {
                            // These device types have no extra setting for ON, so "2" is sent at
                            // once.
                            case "2":
                            case "3":
                            case "4":
                            case "1":
                            case "10":
                            case "11":
                            case "14":
                            case "15":
                            case "16":
                            case "17":
                            case "23":
                                setMapData(deviceSettingJsonBean.getDevicePos(), "2", null);
                                break;
                            case "7":
                                // For type "7", when the DeviceTickTS_2 value resolves to "1" the
                                // user picks cool or heat in a popup. Otherwise ON is sent
                                // directly as "2".
                                boolean isRest = ToolUtils.isNull(list.get(position).getDeviceTickTS_2(), "1").equals("1");
                                if (isRest) {
                                    hydroProManualPopuWindow.setData(deviceSettingJsonBean.getDevicePos(), deviceSettingJsonBean.getManual());
                                    hydroProManualPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                } else {
                                    setMapData(deviceSettingJsonBean.getDevicePos(), "2", null);
                                }
                                break;

                            case "53":
                                // For type "53", when the DeviceTickTS_2 value resolves to "1" a
                                // level popup opens. Otherwise ON is sent directly as "2".
                                boolean isP24V = ToolUtils.isNull(list.get(position).getDeviceTickTS_2(), "1").equals("1");
                                if (isP24V) {
                                    hydroProManualTS3PopuWindow.setData(deviceSettingJsonBean.getDevicePos(), deviceSettingJsonBean.getManual());
                                    hydroProManualTS3PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                } else {
                                    setMapData(deviceSettingJsonBean.getDevicePos(), "2", null);
                                }
                                break;

                            default:
                                // All other device types ask for a 0 to 100 level. The device
                                // position is passed as the popup code, so the switch popup
                                // callback reaches setMapData(code, "2", level).
                                hydroProManualSwitchPopuWindow.setData("ON", deviceSettingJsonBean.getManual_data(), "%", 0, 100, 1, deviceSettingJsonBean.getDevicePos());
                                hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                        }
                        break;
                }
            }
        });

        hydroProManualTS3PopuWindow.setOnButtonClickListener(new HydroProManualTS3PopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String code, String level, String unit, String id) {
                // A level of "-1" from this popup is treated as no selection, and nothing is sent.
                if (!level.equals("-1")) {
                    setMapData(code, level, null);
                }
            }
        });

        hydroProManualPopuWindow.setOnButtonClickListener(new HydroProManualPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String code, int id, String unit, String radioButtonId) {
                // Cool is sent as "2" and heat as "3". Any other button id sends nothing.
                switch (id) {
                    case R.id.rb_cool:
                        setMapData(code, "2", null);
                        break;
                    case R.id.rb_heat:
                        setMapData(code, "3", null);
                        break;
                }
            }
        });

        // The code picks the target. "-1" is light switch 1, "-2" is light switch 2, and any other
        // code is a manual-tab device position. A device position equal to "-1" or "-2" would
        // therefore be sent as a light command.
        hydroProManualSwitchPopuWindow.setOnButtonClickListener(new HydroProManualSwitchPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String code, String level, String id) {
                // Demo mode ignores the result, so no command is sent.
                if (!isDemo)
                    if (code.equals("-1")) {
                        HashMap<String, Object> map = new HashMap<>();
                        if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                            // The key choice here must match the OFF and AUTO branches of the
                            // rg_switch_1 listener. Otherwise ON and OFF would address different
                            // lines.
                            if (hydroProAlarmSettingJsonBean.getDli_line() == null) {
                                map.put("Line_DLI", "2");
                                // The level is joined as a string with a trailing "0", so a chosen
                                // "75" is sent as "750". The level must be a plain number string,
                                // or the concatenation produces something other than a number.
                                map.put("Line_DLI_Manual_LED", level + "0");
                            } else {
                                switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                    case "1":
                                    case "3":
                                        map.put("Line_DLI", "2");
                                        map.put("Line_DLI_Manual_LED", level + "0");
                                        break;

                                    case "2":
                                        map.put("Line1", "2");
                                        map.put("Line1_Manual_LED", level + "0");
                                        break;
                                }
                            }
                        } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                            map.put("Line1_group", "2");
                            map.put("Line1_group_Manual_LED", level + "0");
                        } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                            map.put("Line1_Cloud", "2");
                            map.put("Line1_Cloud_Manual_LED", level + "0");
                        } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                            map.put("Line_SPEC", "2");
                            map.put("Line_SPEC_Manual_LED", level + "0");
                        } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                            map.put("Line_SpecGroup", "2");
                            map.put("Line_SpecGroup_Manual_LED", level + "0");
                        } else {
                            map.put("Line1", "2");
                            map.put("Line1_Manual_LED", level + "0");
                        }

                        setManualLightData(map);
                    } else if (code.equals("-2")) {
                        HashMap<String, Object> map = new HashMap<>();

                        if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                            if (hydroProAlarmSettingJsonBean.getDli_line() == null) {
                                map.put("Line_DLI", "2");
                                map.put("Line_DLI_Manual_LED", level + "0");
                            } else {
                                // For switch 2, dli_line "1" writes Line2 and "2" or "3" writes
                                // Line_DLI. This is the reverse of the switch 1 branch above.
                                switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                    case "1":
                                        map.put("Line2", "2");
                                        map.put("Line2_Manual_LED", level + "0");
                                        break;

                                    case "2":
                                    case "3":
                                        map.put("Line_DLI", "2");
                                        map.put("Line_DLI_Manual_LED", level + "0");
                                        break;
                                }
                            }
                        } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                            map.put("Line2_group", "2");
                            map.put("Line2_group_Manual_LED", level + "0");
                        } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                            map.put("Line2_Cloud", "2");
                            map.put("Line2_Cloud_Manual_LED", level + "0");
                        } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                            map.put("Line_SPEC", "2");
                            map.put("Line_SPEC_Manual_LED", level + "0");
                        } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                            map.put("Line_SpecGroup", "2");
                            map.put("Line_SpecGroup_Manual_LED", level + "0");
                        } else {
                            map.put("Line2", "2");
                            map.put("Line2_Manual_LED", level + "0");
                        }
                        // Logs the map for switch 2 before sending. The switch 1 branch sends
                        // without logging.
                        LogUtil.d(map.toString());
                        setManualLightData(map);
                    } else {
                        // Manual-tab devices take the level as a separate argument to setMapData,
                        // with no "0" appended.
                        setMapData(code, "2", level);
                    }
            }
        });
    }

}
