/*
 * Shows and edits the settings of one temperature-driven device on a controller, identified by mac
 * and pos: its name, day and night setpoints, a mode choice and a hot start delay. onCreate reads
 * the intent extras, builds views and popups, then loads the device detail into
 * hydroPlusDeviceJsonBean, either from a fixed JSON literal in demo mode or from a Lambda call on
 * a background thread. setData copies that bean into the views and into setMap, the popup
 * listeners overwrite setMap entries as the user picks, and Save completes setMap in setMapData
 * and posts it. The isSave and isSetName flags tie each post to the reply that arrives through the
 * subscription opened in onResume and cancelled in onPause: a save reply closes the screen, while
 * a rename reply only closes the dialog.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusDeviceJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceTempPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;

public class HydroPlusDeviceTempActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_name;
    private EditText et_name;
    private ImageButton ib_edit;
    private TextView tv_number;
    private WheelView wv_day;
    private WheelView wv_night;
    private LinearLayout ll_state_choose;
    private TextView tv_state;
    private Button btn_save;
    private LinearLayout ll_switch;
    private TextView tv_delay;
    private LinearLayout ll_state;

    private TextView tv_title;

    private LoaddingDialog loaddingDialog;
    private SetNameDialog setNameDialog;
    private HydroDeviceTempPopuWindow hydroDeviceTempPopuWindow;
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;

    /**
     * Device address sent in the detail request and in every post, and used as the subscription
     * key in onResume.
     */
    private String mac;
    private String pos;
    /**
     * Expected to be "C" or "F"; setData and setMapData switch on it, so a null extra throws
     * NullPointerException there, and any other value leaves the wheels unset and sends no
     * setpoints.
     */
    private String unit;
    /**
     * Shown as "T" + number; it is -1 when the extra is missing, giving "T-1".
     */
    private int number;
    /**
     * Compared against 37 in setData to decide whether the mode row is shown for the grouped
     * device types.
     */
    private int version;
    private boolean isDemo;
    private boolean isController;
    /**
     * Defaults to true when the extra is absent; when false, Save shows a toast and posts nothing.
     */
    private boolean isConnect;

    private HydroPlusDeviceJsonBean hydroPlusDeviceJsonBean;

    /**
     * Payload posted by Save. setData seeds the mode and delay keys, the popup listeners overwrite
     * them, and setMapData adds the identity and setpoint keys just before posting. It is kept
     * between saves, while a rename builds its own map.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    /**
     * Request for the device detail; it only ever holds mac and pos.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * True from the moment a post is sent until its reply arrives or the post fails; the
     * subscription handler acts only while it is set.
     */
    private boolean isSave = false;
    /**
     * Marks the pending post as a rename so its reply closes the dialog without finishing the
     * activity.
     */
    private boolean isSetName = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_device_temp);
        mac = getIntent().getStringExtra("mac");
        pos = getIntent().getStringExtra("pos");
        unit = getIntent().getStringExtra("unit");
        number = getIntent().getIntExtra("number", -1);
        version = getIntent().getIntExtra("version", -1);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        // initView must run first because initData uses the views and loaddingDialog; initPopu
        // must run before initClick, which registers listeners on both popups.
        initView();

        initPopu();

        initData();

        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Demo mode opens no subscription, because nothing is ever posted in demo mode.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {

                    // The subscription reports every reply for this mac. Only a reply that follows
                    // a post (isSave true) closes the loading dialog, and clearing the
                    // flag stops later replies from acting again.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The countdown is stopped with a success result, and the dialog
                                // stays up for another 2000 ms before it is dismissed.
                                loaddingDialog.stopCountDown(true);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        // A save reply closes the screen, while a rename reply
                                        // keeps it open and resets isSetName for the next post.
                                        if (!isSetName) {
                                            finish();
                                        } else {
                                            isSetName = false;
                                        }

                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    private void initView() {

        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_name = (TextView) findViewById(R.id.tv_name);
        et_name = (EditText) findViewById(R.id.et_name);
        ib_edit = (ImageButton) findViewById(R.id.ib_edit);
        tv_number = (TextView) findViewById(R.id.tv_number);
        wv_day = (WheelView) findViewById(R.id.wv_day);
        wv_night = (WheelView) findViewById(R.id.wv_night);
        ll_state_choose = (LinearLayout) findViewById(R.id.ll_state_choose);
        tv_state = (TextView) findViewById(R.id.tv_state);
        btn_save = (Button) findViewById(R.id.btn_save);
        ll_switch = (LinearLayout) findViewById(R.id.ll_switch);
        tv_delay = (TextView) findViewById(R.id.tv_delay);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_state = (LinearLayout) findViewById(R.id.ll_state);

        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);

    }

    private void initPopu() {

        hydroDeviceTempPopuWindow = new HydroDeviceTempPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);

    }

    private void initData() {


        // A non-controller user never sees Save; INVISIBLE still keeps its space in the layout.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        if (isDemo) {
            // Demo mode parses a fixed JSON literal and shows it at once, without any network call
            // or loading dialog.
            hydroPlusDeviceJsonBean = new Gson().fromJson("{\"crc16\":\"63903\",\"by_mode\":\"1\",\"device_Id\":\"34FF6806564B363928502343\",\"day_setpoint\":\"800\",\"device_name\":\"AC\",\"mac\":\"Mac\",\"recycle_set\":\"08:00 00:01:30 01:30:00 3\",\"hot_start_delay\":\"1\",\"pos\":\"5\",\"manual\":\"0\",\"schedule_set\":\"08:00 00:01:30 1\",\"night_setpoint\":\"830\",\"device_type\":\"7\",\"id\":\"6\"}", HydroPlusDeviceJsonBean.class);
            setData();
        } else {
            loaddingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The request is built and sent on a new thread, and the dialog stays up until
                    // the callback dismisses it or reports an error.
                    map.put("mac", mac);
                    map.put("pos", pos);
                    LambdaUtils.getInstance().plus_hydro_get_extern_deviceDetail(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String json) {
                            // Failures arrive as strings with this prefix instead of exceptions.
                            // On failure the bean stays null, so the mode row and Save return
                            // early.
                            if (json.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                            } else {
                                hydroPlusDeviceJsonBean = new Gson().fromJson(json, HydroPlusDeviceJsonBean.class);
                                setData();
                                loaddingDialog.dismiss();
                            }
                        }
                    });
                }
            }).start();
        }

    }

    private void setData() {
        tv_name.setText(hydroPlusDeviceJsonBean.getDevice_name());
        et_name.setText(hydroPlusDeviceJsonBean.getDevice_name());
        tv_number.setText("T" + number);

        // Setpoints are stored as tenths of a degree Fahrenheit, and integer division drops the
        // tenths: "800" gives 80, which is shown as is for F, or passed to FToC for C. The wheels
        // run 5 to 37 for C and 40 to 100 for F, in steps of 1.
        switch (unit) {
            case "C":
                wv_day.setData(5, 37, 1);
                wv_night.setData(5, 37, 1);
                wv_day.setTextUnit(" ℃");
                wv_night.setTextUnit(" ℃");
                wv_day.setDefaultText(ToolUtils.FToC(Integer.parseInt(hydroPlusDeviceJsonBean.getDay_setpoint()) / 10));
                wv_night.setDefaultText(ToolUtils.FToC(Integer.parseInt(hydroPlusDeviceJsonBean.getNight_setpoint()) / 10));
                break;
            case "F":
                wv_day.setData(40, 100, 1);
                wv_night.setData(40, 100, 1);
                wv_day.setTextUnit(" ℉");
                wv_night.setTextUnit(" ℉");
                wv_day.setDefaultText(String.valueOf(Integer.parseInt(hydroPlusDeviceJsonBean.getDay_setpoint()) / 10));
                wv_night.setDefaultText(String.valueOf(Integer.parseInt(hydroPlusDeviceJsonBean.getNight_setpoint()) / 10));
                break;
        }


        // Types "6", "7", "10" and "27" form one group. It hides the delay row and either hides
        // the mode row (version 37 or above) or shows the manual flag, where "1" reads Off and
        // anything else reads Auto. With version 37 or above, manual_ is never put into setMap, so
        // Save does not send it.
        if (hydroPlusDeviceJsonBean.getDevice_type().equals("6") || hydroPlusDeviceJsonBean.getDevice_type().equals("7")
                || hydroPlusDeviceJsonBean.getDevice_type().equals("10") || hydroPlusDeviceJsonBean.getDevice_type().equals("27")) {

            ll_switch.setVisibility(View.GONE);

            if (version >= 37) {
                ll_state.setVisibility(View.GONE);
            } else {
                ll_state.setVisibility(View.VISIBLE);
                tv_title.setText(getString(R.string.auto_ac_system));
                tv_state.setText(hydroPlusDeviceJsonBean.getManual().equals("1") ? getString(R.string.off) : getString(R.string.auto));
                setMap.put("manual_", hydroPlusDeviceJsonBean.getManual());
            }
        } else {

            // For other types by_mode "1" reads as exceeding the setpoint, and every other value
            // reads as below it.
            tv_title.setText(getString(R.string.turn_on_device_when_temp_level));
            tv_state.setText(hydroPlusDeviceJsonBean.getBy_mode().equals("1") ? getString(R.string.exceeds_setpoint) : getString(R.string.below_setpoint));
            ll_switch.setVisibility(View.VISIBLE);

            setMap.put("by_mode", hydroPlusDeviceJsonBean.getBy_mode());
        }


        // A null or "0" delay shows OFF and stores "0"; any other value, say "1", shows "1min" and
        // is stored unchanged.
        String delay = hydroPlusDeviceJsonBean.getHot_start_delay();
        if (delay == null || delay.equals("0")) {
            tv_delay.setText("OFF");
            setMap.put("hot_start_delay", "0");
        } else {
            tv_delay.setText(hydroPlusDeviceJsonBean.getHot_start_delay() + "min");
            setMap.put("hot_start_delay", hydroPlusDeviceJsonBean.getHot_start_delay());
        }


    }

    private void initClick() {

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is prefilled with the current label, trimmed.
                setNameDialog.setData(tv_name.getText().toString().trim());
                setNameDialog.show();
            }
        });

        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {
                // In demo mode a rename only changes the label and posts nothing.
                if (isDemo) {
                    tv_name.setText(name);
                    return;
                }

                // The rename payload holds platform, mac and a deviceDetail list with a single
                // entry of position_ and name_. It is kept apart from setMap, so a rename does not
                // send unsaved setpoint or mode edits.
                HashMap<String, Object> setNameMap = new HashMap<>();
                setNameMap.put("platform", "app");
                setNameMap.put("mac", mac);
                HashMap<String, Object> mapChild = new HashMap<>();
                mapChild.put("position_", pos);
                mapChild.put("name_", name);
                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                list.add(mapChild);
                setNameMap.put("deviceDetail", list);

                LogUtil.d(setNameMap.toString());

                // isSave is set as the post is sent and cleared if it fails, so the subscription
                // reply can finish the countdown.
                loaddingDialog.startCountDown();
                isSave = true;
                isSetName = true;
                LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(setNameMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String json) {
                        if (json.startsWith("LambdaUtilsError:")) {
                            // Both flags are cleared so that a later, unrelated reply is not taken
                            // as the answer to this rename.
                            isSave = false;
                            isSetName = false;
                            loaddingDialog.lambdaError();
                        } else {
                            // The label changes only when the post succeeds; the dialog itself is
                            // closed by the subscription reply.
                            tv_name.setText(name);
                        }
                    }
                });
            }
        });

        ll_state_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the device detail has loaded.
                if (hydroPlusDeviceJsonBean == null) return;

                if (hydroPlusDeviceJsonBean.getDevice_type().equals("6") || hydroPlusDeviceJsonBean.getDevice_type().equals("7")
                        || hydroPlusDeviceJsonBean.getDevice_type().equals("10") || hydroPlusDeviceJsonBean.getDevice_type().equals("27")) {

                    // The popup is given the current label, so it can preselect it, plus the two
                    // option labels and the title that match the device group.
                    hydroDeviceTempPopuWindow.setData(tv_state.getText().toString(),
                            getString(R.string.auto), getString(R.string.off), getString(R.string.auto_ac_system));
                } else {

                    hydroDeviceTempPopuWindow.setData(tv_state.getText().toString(),
                            getString(R.string.exceeds_setpoint), getString(R.string.below_setpoint), getString(R.string.turn_on_device_when_temp_level));
                }
                hydroDeviceTempPopuWindow.showAtLocation((View) findViewById(R.id.ib_back), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        hydroDeviceTempPopuWindow.setOnRadioGroupCheckListener(new HydroDeviceTempPopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkedId) {

                // rb_exceeds maps to Auto (manual_ "0") for the grouped types, or to by_mode "1"
                // for the rest. rb_below maps to Off (manual_ "1") or to by_mode "2". Only setMap
                // and the label change here; nothing is sent until Save.
                if (checkedId == R.id.rb_exceeds) {

                    if (hydroPlusDeviceJsonBean.getDevice_type().equals("6") || hydroPlusDeviceJsonBean.getDevice_type().equals("7")
                            || hydroPlusDeviceJsonBean.getDevice_type().equals("10") || hydroPlusDeviceJsonBean.getDevice_type().equals("27")) {

                        tv_state.setText(getString(R.string.auto));
                        setMap.put("manual_", "0");
                    } else {

                        tv_state.setText(getString(R.string.exceeds_setpoint));
                        setMap.put("by_mode", "1");
                    }

                } else if (checkedId == R.id.rb_below) {

                    if (hydroPlusDeviceJsonBean.getDevice_type().equals("6") || hydroPlusDeviceJsonBean.getDevice_type().equals("7")
                            || hydroPlusDeviceJsonBean.getDevice_type().equals("10") || hydroPlusDeviceJsonBean.getDevice_type().equals("27")) {

                        tv_state.setText(R.string.off);
                        setMap.put("manual_", "1");
                    } else {

                        tv_state.setText(getString(R.string.below_setpoint));
                        setMap.put("by_mode", "2");
                    }

                }
            }
        });

        ll_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offers OFF plus 1 to 10 minutes. The current label with "min" removed is passed
                // for preselection, so "5min" becomes "5".
                ArrayList<String> valuesList = new ArrayList<>();

                valuesList.add("OFF");

                for (int i = 1; i <= 10; i++) {
                    valuesList.add(String.valueOf(i));
                }

                aquaDeviceSettingDurationPopuWindow.setData(getString(R.string.hot_start_delay),
                        tv_delay.getText().toString().trim().replace("min", ""), true, valuesList);

                aquaDeviceSettingDurationPopuWindow.showAtLocation((View) findViewById(R.id.ib_back), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
        });

        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String setting, String time, int timeHour, int timeMin, boolean isWorking) {

                // OFF is stored as "0". Any other pick, say "3", is shown as "3min" and stored as
                // "3", matching the format setData reads back.
                if (time.equals("OFF")) {
                    tv_delay.setText("OFF");
                    setMap.put("hot_start_delay", "0");
                } else {
                    tv_delay.setText(time + "min");
                    setMap.put("hot_start_delay", time);
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Demo Save only closes the screen, and a disconnected device gets a toast instead
                // of a post.
                if (isDemo) {
                    finish();
                } else if (!isConnect) {
                    ToastUtil.showShort(HydroPlusDeviceTempActivity.this, "Disconnect");
                } else {
                    if (hydroPlusDeviceJsonBean == null) return;

                    loaddingDialog.startCountDown();
                    // setMapData must run before the post because it adds the identity and
                    // setpoint keys. isSetName is cleared so that the reply finishes the activity.
                    setMapData();
                    isSetName = false;
                    isSave = true;
                    LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(setMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String json) {
                            // Only failure is handled here; on success the loading dialog waits
                            // for the subscription reply.
                            if (json.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Completes setMap from the current state: the identity keys plus both wheel selections,
     * converted back to the stored tenths-of-Fahrenheit form. It needs a loaded
     * hydroPlusDeviceJsonBean for type_.
     */
    public void setMapData() {

        setMap.put("platform", "app");
        setMap.put("mac", mac);
        setMap.put("position_", pos);
        setMap.put("type_", hydroPlusDeviceJsonBean.getDevice_type());

        String selectedTextDay = wv_day.getSelectedText().toString().trim();
        String selectedTextNight = wv_night.getSelectedText().toString().trim();

        // For C, the selected text is converted with CToF, parsed as a float, multiplied by ten
        // and rounded, so a converted value of 80.6 gives 806. For F, the integer is simply
        // multiplied by ten, so "80" gives 800.
        switch (unit) {
            case "C":
                setMap.put("day_setpoint", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(selectedTextDay)) * 10)));
                setMap.put("night_setpoint", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(selectedTextNight)) * 10)));
                break;
            case "F":
                setMap.put("day_setpoint", String.valueOf(Integer.parseInt(selectedTextDay) * 10));
                setMap.put("night_setpoint", String.valueOf(Integer.parseInt(selectedTextNight) * 10));
                break;
        }

        LogUtil.d(setMap.toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription made in onResume is cancelled here, so no reply handler runs while the
        // screen is not in the foreground.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        // Adds no behaviour; the subscription is already cancelled in onPause.
        super.onStop();
    }
}
