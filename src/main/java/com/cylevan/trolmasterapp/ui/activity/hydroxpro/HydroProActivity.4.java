package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProReminderJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.calendar.parameter.ParameterCalendarView;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the manual, auto or off state of up to two light rows for one controller, together with a
 * reminder calendar.
 */
public class HydroProActivity extends BaseActivity{
    private TextView tv_name_1, tv_light_number_1;
    private RadioButton rb_on_1;
    private RadioButton rb_off_1;
    private RadioButton rb_auto_1;
    private TextView tv_name_2, tv_light_number_2;
    private RadioButton rb_on_2;
    private RadioButton rb_off_2;
    private RadioButton rb_auto_2;
    private LinearLayout ll_light_2;

    private SwipeRefreshLayout refresh_layout;
    /**
     * Holds the settings from the last successful load. It is replaced each time setManualLight
     * receives a valid result.
     */
    private HydroProAlarmSettingJsonBean hydroProAlarmSettingJsonBean;
    //定时
    private ParameterCalendarView calendar_view;
    private TextView tv_parameter_time;
    /**
     * When true, getReminder updates only the month label and sends no request.
     */
    private boolean isDemo;

    /**
     * Holds the reminders from the last successful load. The same list is passed to the calendar
     * view.
     */
    private List<HydroProReminderJsonBean> hydroProReminderJsonBean;
    private LoaddingDialog loaddingDialog;
    /**
     * This holds the selected controller. Its mac is sent with every settings and reminder
     * request.
     */
    private ControllerListJsonBean.ItemsDTO controllerList;


    // Loads the general settings and shows the current manual/auto/off state of each light line
    private void setManualLight() {

        HashMap<String, Object> map = new HashMap<>();
        // The request is keyed only by the controller's mac, so controllerList must be set before
        // this runs.
        map.put("mac", controllerList.getMac());
        LambdaUtils.getInstance().pro_hydro_get_general_setting(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String results) {
                // A failed request is reported through the result string, which then starts with
                // this prefix instead of containing JSON.
                if (results.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    // The results must be a non-empty JSON object. Gson returns null for empty
                    // input, and the getters below are called on the parsed bean without a null
                    // check. Each successful load replaces the previous bean.
                    hydroProAlarmSettingJsonBean = new Gson().fromJson(results, HydroProAlarmSettingJsonBean.class);


                    if (hydroProAlarmSettingJsonBean.getDli_on()!=null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")){
                        if (hydroProAlarmSettingJsonBean.getDli_line() == null) {
                            // INVISIBLE hides the second row but keeps its space, so the first row
                            // does not shift position.
                            ll_light_2.setVisibility(View.INVISIBLE);
                            tv_name_1.setText("DLI");
                            // Mode codes follow the radio buttons: "0" is auto, "1" is off, "2" is
                            // on. A missing Line_DLI counts as "1", so the line shows as off. An
                            // unknown code matches no case and leaves the previous check state in
                            // place.
                            switch (hydroProAlarmSettingJsonBean.getLine_DLI()==null? "1":hydroProAlarmSettingJsonBean.getLine_DLI()) {
                                case "0":
                                    rb_auto_1.setChecked(true);
                                    // The device reports levels in tenths of a percent, and
                                    // integer division truncates them. For example, "755" shows as
                                    // 75% and "9" as 0%. Integer.parseInt throws on any
                                    // non-numeric text, so the value must be digits or the "0"
                                    // fallback passed to ToolUtils.isNull.
                                    tv_light_number_1.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_dimCurrent(), "0")) / 10 + "%");
                                    // The ON button always shows the manual level, whatever the
                                    // current mode. This way it displays the level the line will
                                    // use when switched on.
                                    rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                    break;
                                case "1":
                                    rb_off_1.setChecked(true);
                                    tv_light_number_1.setText("");
                                    rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                    break;
                                case "2":
                                    rb_on_1.setChecked(true);
                                    tv_light_number_1.setText("");
                                    rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                    break;
                            }
                        } else {
                            switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                case "1":
                                    ll_light_2.setVisibility(View.VISIBLE);
                                    tv_name_1.setText("DLI");
                                    tv_name_2.setText("Line 2");
                                    switch (hydroProAlarmSettingJsonBean.getLine_DLI()==null? "1":hydroProAlarmSettingJsonBean.getLine_DLI()) {
                                        case "0":
                                            rb_auto_1.setChecked(true);
                                            tv_light_number_1.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_dimCurrent(), "0")) / 10 + "%");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "1":
                                            rb_off_1.setChecked(true);
                                            tv_light_number_1.setText("");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "2":
                                            rb_on_1.setChecked(true);
                                            tv_light_number_1.setText("");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                    }
                                    // A missing Line2 mode falls back to "1", so row 2 shows as
                                    // off.
                                    switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2(), "1")) {
                                        case "0":
                                            rb_auto_2.setChecked(true);
                                            tv_light_number_2.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_dimCurrent(), "0")) / 10 + "%");
                                            rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "1":
                                            rb_off_2.setChecked(true);
                                            tv_light_number_2.setText("");
                                            rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "2":
                                            rb_on_2.setChecked(true);
                                            tv_light_number_2.setText("");
                                            rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                    }
                                    break;
                                case "2":
                                    ll_light_2.setVisibility(View.VISIBLE);
                                    tv_name_1.setText("Line 1");
                                    tv_name_2.setText("DLI");
                                    // A missing Line1 mode falls back to "1" and shows as off.
                                    switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1(), "1")) {
                                        case "0":
                                            rb_auto_1.setChecked(true);
                                            tv_light_number_1.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_dimCurrent(), "0")) / 10 + "%");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "1":
                                            rb_off_1.setChecked(true);
                                            tv_light_number_1.setText("");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "2":
                                            rb_on_1.setChecked(true);
                                            tv_light_number_1.setText("");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                    }

                                    switch (hydroProAlarmSettingJsonBean.getLine_DLI()==null? "1":hydroProAlarmSettingJsonBean.getLine_DLI()) {
                                        case "0":
                                            rb_auto_2.setChecked(true);
                                            tv_light_number_2.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_dimCurrent(), "0")) / 10 + "%");
                                            rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "1":
                                            rb_off_2.setChecked(true);
                                            tv_light_number_2.setText("");
                                            rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");

                                            break;
                                        case "2":
                                            rb_on_2.setChecked(true);
                                            tv_light_number_2.setText("");
                                            rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");

                                            break;
                                    }
                                    break;
                                case "3":
                                    ll_light_2.setVisibility(View.INVISIBLE);
                                    tv_name_1.setText("DLI");
                                    switch (hydroProAlarmSettingJsonBean.getLine_DLI()==null? "1":hydroProAlarmSettingJsonBean.getLine_DLI()) {
                                        case "0":
                                            rb_auto_1.setChecked(true);
                                            tv_light_number_1.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_dimCurrent(), "0")) / 10 + "%");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "1":
                                            rb_off_1.setChecked(true);
                                            tv_light_number_1.setText("");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "2":
                                            rb_on_1.setChecked(true);
                                            tv_light_number_1.setText("");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                    }

                                    break;
                            }
                        }


                    }else if (hydroProAlarmSettingJsonBean.getGroup_on()!=null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")){

                        ll_light_2.setVisibility(View.VISIBLE);
                        tv_name_1.setText("Line 1");
                        tv_name_2.setText("Line 2");

                        switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_group(), "1")) {
                            case "0":
                                rb_auto_1.setChecked(true);
                                // In group mode, no dim level is shown next to the line, even in
                                // auto.
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_group_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "1":
                                rb_off_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_group_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "2":
                                rb_on_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_group_Manual_LED(), "0"))) / 10 + "%");
                                break;
                        }

                        switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_group(), "1")) {
                            case "0":
                                rb_auto_2.setChecked(true);
                                tv_light_number_2.setText("");
                                rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_group_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "1":
                                rb_off_2.setChecked(true);
                                tv_light_number_2.setText("");
                                rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_group_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "2":
                                rb_on_2.setChecked(true);
                                rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_group_Manual_LED(), "0"))) / 10 + "%");
                                break;
                        }
                    }else if (hydroProAlarmSettingJsonBean.getCloud_on()!=null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")){

                        ll_light_2.setVisibility(View.VISIBLE);
                        tv_name_1.setText("Line 1");
                        tv_name_2.setText("Line 2");

                        switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Cloud(), "1")) {
                            case "0":
                                rb_auto_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Cloud_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "1":
                                rb_off_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Cloud_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "2":
                                rb_on_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Cloud_Manual_LED(), "0"))) / 10 + "%");
                                break;
                        }

                        switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Cloud(), "1")) {
                            case "0":
                                rb_auto_2.setChecked(true);
                                tv_light_number_2.setText("");
                                rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Cloud_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "1":
                                rb_off_2.setChecked(true);
                                tv_light_number_2.setText("");
                                rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Cloud_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "2":
                                rb_on_2.setChecked(true);
                                tv_light_number_2.setText("");
                                rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Cloud_Manual_LED(), "0"))) / 10 + "%");
                                break;
                        }
                    }else if (hydroProAlarmSettingJsonBean.getSpectrum_on()!=null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")){

                        ll_light_2.setVisibility(View.INVISIBLE);
                        tv_name_1.setText("Spectrum");
                        switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SPEC(), "1")) {
                            case "0":
                                rb_auto_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SPEC_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "1":
                                rb_off_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SPEC_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "2":
                                rb_on_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SPEC_Manual_LED(), "0"))) / 10 + "%");
                                break;
                        }
                    }else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on()!=null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")){

                        ll_light_2.setVisibility(View.INVISIBLE);
                        tv_name_1.setText("Spectrum Group");
                        switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SpecGroup(), "1")) {
                            case "0":
                                rb_auto_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SpecGroup_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "1":
                                rb_off_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SpecGroup_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "2":
                                rb_on_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SpecGroup_Manual_LED(), "0"))) / 10 + "%");
                                break;
                        }
                    }else {

                        ll_light_2.setVisibility(View.VISIBLE);
                        tv_name_1.setText("Line 1");
                        tv_name_2.setText("Line 2");

                        // A missing line mode is shown as off, and the manual level is still
                        // displayed. The literal text "null" is checked as well as a real null,
                        // because Integer.parseInt("null") would throw.
                        if (hydroProAlarmSettingJsonBean.getLine1() == null) {
                            rb_off_1.setChecked(true);
                            tv_light_number_1.setText("");
                            if (hydroProAlarmSettingJsonBean.getLine1_Manual_LED() == null || hydroProAlarmSettingJsonBean.getLine1_Manual_LED().equals("null")) {
                                rb_on_1.setText("ON\n0%");
                            } else {
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "0"))) / 10 + "%");
                            }
                        } else {
                            switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1(), "1")) {
                                case "0":
                                    rb_auto_1.setChecked(true);
                                    tv_light_number_1.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_dimCurrent(), "0")) / 10 + "%");
                                    if (hydroProAlarmSettingJsonBean.getLine1_Manual_LED() == null || hydroProAlarmSettingJsonBean.getLine1_Manual_LED().equals("null")) {
                                        rb_on_1.setText("ON\n0%");
                                    } else {
                                        rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "0"))) / 10 + "%");
                                    }
                                    break;
                                case "1":
                                    rb_off_1.setChecked(true);
                                    tv_light_number_1.setText("");
                                    if (hydroProAlarmSettingJsonBean.getLine1_Manual_LED() == null || hydroProAlarmSettingJsonBean.getLine1_Manual_LED().equals("null")) {
                                        rb_on_1.setText("ON\n0%");
                                    } else {
                                        rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "0"))) / 10 + "%");
                                    }
                                    break;
                                case "2":
                                    rb_on_1.setChecked(true);
                                    tv_light_number_1.setText("");
                                    if (hydroProAlarmSettingJsonBean.getLine1_Manual_LED() == null || hydroProAlarmSettingJsonBean.getLine1_Manual_LED().equals("null")) {
                                        rb_on_1.setText("ON\n0%");
                                    } else {
                                        rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "0"))) / 10 + "%");
                                    }
                                    break;
                            }
                        }

                        if (hydroProAlarmSettingJsonBean.getLine2() == null) {
                            rb_off_2.setChecked(true);
                            tv_light_number_2.setText("");
                            if (hydroProAlarmSettingJsonBean.getLine2_Manual_LED() == null || (hydroProAlarmSettingJsonBean.getLine2_Manual_LED().equals("null"))) {
                                rb_on_2.setText("ON\n0%");
                            } else {
                                rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "0"))) / 10 + "%");
                            }

                        } else {
                            switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2(), "1")) {
                                case "0":
                                    rb_auto_2.setChecked(true);
                                    tv_light_number_2.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_dimCurrent(), "0")) / 10 + "%");
                                    if (hydroProAlarmSettingJsonBean.getLine2_Manual_LED() == null || hydroProAlarmSettingJsonBean.getLine2_Manual_LED().equals("null")) {
                                        rb_on_2.setText("ON\n0%");
                                    } else {
                                        rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "0"))) / 10 + "%");
                                    }
                                    break;
                                case "1":
                                    rb_off_2.setChecked(true);
                                    tv_light_number_2.setText("");
                                    if (hydroProAlarmSettingJsonBean.getLine2_Manual_LED() == null || hydroProAlarmSettingJsonBean.getLine2_Manual_LED().equals("null")) {
                                        rb_on_2.setText("ON\n0%");
                                    } else {
                                        rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "0"))) / 10 + "%");
                                    }
                                    break;
                                case "2":
                                    rb_on_2.setChecked(true);
                                    tv_light_number_2.setText("");
                                    if (hydroProAlarmSettingJsonBean.getLine2_Manual_LED() == null || hydroProAlarmSettingJsonBean.getLine2_Manual_LED().equals("null")) {
                                        rb_on_2.setText("ON\n0%");
                                    } else {
                                        rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "0"))) / 10 + "%");
                                    }
                                    break;
                            }
                        }
                    }

                    // The pull-to-refresh indicator and the loading dialog are cleared only after
                    // every view has been updated from the new settings.
                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the calendar's month and, outside demo mode, loads the controller's reminders into the
     * calendar. It then requests history data once the reminders have been parsed.
     */
    private void getReminder() {
        // The month label is set before any request. It is updated even in demo mode, where no
        // reminders are fetched.
        tv_parameter_time.setText(calendar_view.getMonth());
        // In demo mode, no reminder request is sent.
        if (!isDemo) {
            HashMap setMap = new HashMap();
            setMap.put("mac", controllerList.getMac());
            // The reminder request is started from a new thread rather than from the calling
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LambdaUtils.getInstance().pro_hydro_get_reminder(setMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String results) {
                            // On an error result, the failure is only logged. The calendar keeps
                            // the reminder list it already had.
                            if (results.startsWith("LambdaUtilsError:")) {
                                LogUtil.e(results);
                            } else {
                                Gson gson = new Gson();
                                // The TypeToken carries the generic List element type to Gson.
                                // With a plain List.class, the elements would be parsed as generic
                                // maps instead of HydroProReminderJsonBean.
                                hydroProReminderJsonBean = gson.fromJson(results, new TypeToken<List<HydroProReminderJsonBean>>() {}.getType());
                                calendar_view.setList(hydroProReminderJsonBean);
                                // History is requested only after the reminders parse, so it never
                                // runs when the reminder call returns an error.
                                getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
                            }
                        }
                    });
                }
            }).start();
        }
    }
}
