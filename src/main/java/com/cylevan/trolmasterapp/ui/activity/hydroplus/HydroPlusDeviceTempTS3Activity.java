/*
 * Shows and edits the settings of one Hydro+ temperature controller: day and night temperature and
 * humidity set points and four delay values, all held by the device in a single comma-separated
 * fan_setpoint string. onCreate reads the intent extras and builds the views. Data then comes
 * either from a fixed JSON sample in demo mode or from a Lambda request run on a worker thread,
 * and setData spreads it over the wheels and labels. Saving and renaming each post a map through
 * LambdaUtils and raise isSave. The screen reacts only when the device's reply arrives on the
 * subscription opened in onResume and cancelled in onPause, and isSave and isSetName carry the
 * state between the post and that reply.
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

import androidx.appcompat.app.AppCompatActivity;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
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

/***
 * Hydro+ Device Temp Controller
 */
public class HydroPlusDeviceTempTS3Activity extends AppCompatActivity {
    private ImageButton ib_back, ib_edit;
    private TextView tv_name, tv_title, tv_number, tv_cool_on, tv_cool_off, tv_heat_on, tv_heat_off;
    private EditText et_name;
    private WheelView wv_day_temp, wv_night_temp, wv_day_humid, wv_night_humid;
    private Button btn_save;
    private LinearLayout ll_cool_on, ll_cool_off, ll_heat_on, ll_heat_off;

    /**
     * Request body for a save; setMapData overwrites the same keys on each save, so the map is
     * reused rather than rebuilt.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    /**
     * Request body for the detail fetch in initData; it holds only mac and pos.
     */
    private HashMap<String, Object> map = new HashMap<>();

    private String mac, pos, unit;
    /**
     * Eight entries split from the device string: 0 and 1 are day and night temperature in tenths
     * of a degree Fahrenheit, 2 and 3 are day and night humidity in tenths, and 4 to 7 are the
     * cool and heat delays kept as plain text.
     */
    private String[] fan_setpoint;
    private HydroPlusDeviceJsonBean hydroPlusDeviceJsonBean;
    private HydroDeviceTempPopuWindow hydroDeviceTempPopuWindow;
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    /**
     * Falls back to -1 when the extra is absent, in which case the label reads "T-1".
     */
    private int number;

    private LoaddingDialog loaddingDialog;
    private SetNameDialog setNameDialog;

    /**
     * isSave marks a post awaiting the device reply; isSetName marks that the pending post is a
     * rename, so the reply must not close the screen.
     */
    private boolean isDemo, isController, isConnect, isSave = false, isSetName = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_device_temp_ts3);

        mac = getIntent().getStringExtra("mac");
        pos = getIntent().getStringExtra("pos");
        unit = getIntent().getStringExtra("unit");
        number = getIntent().getIntExtra("number", -1);

        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        // Defaults to true, so a caller that omits the extra is treated as connected.
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        // Order matters: initData uses the dialog and the save button created by initView, and
        // initClick registers listeners on the popup built by initPopu.
        initView();
        initPopu();
        initData();
        initClick();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode has no real device, so no reply subscription is opened.
        if (!isDemo) {
            //Subscription Device
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only a reply that follows a sent post is acted on. isSave is cleared
                    // first so that a later reply for the same device does not dismiss or close
                    // the screen again.
                    if (isSave){
                        isSave = false;
                        // Dismissing the dialog and finishing touch the UI, so this work is moved
                        // onto the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog is told the wait ended, then stays visible for 2000
                                // ms before it is dismissed.
                                loaddingDialog.stopCountDown(true);
                                //Dialog Delay Dismiss
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        //If Setname don't Finish
                                        if (!isSetName) {
                                            // A settings save ends here by leaving the screen.
                                            HydroPlusDeviceTempTS3Activity.this.finish();
                                        }else {
                                            // A rename keeps the screen open; the flag is reset so
                                            // that the next save closes it again.
                                            isSetName = false;
                                        }
                                    }
                                },2000);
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


    /**
     * Initialize View
     */
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);

        wv_day_temp = findViewById(R.id.wv_day_temp);
        wv_night_temp = findViewById(R.id.wv_night_temp);
        wv_day_humid = findViewById(R.id.wv_day_humid);
        wv_night_humid = findViewById(R.id.wv_night_humid);

        ll_cool_on = findViewById(R.id.ll_cool_on);
        tv_cool_on = findViewById(R.id.tv_cool_on);
        ll_cool_off = findViewById(R.id.ll_cool_off);
        tv_cool_off = findViewById(R.id.tv_cool_off);
        ll_heat_on = findViewById(R.id.ll_heat_on);
        tv_heat_on = findViewById(R.id.tv_heat_on);
        ll_heat_off = findViewById(R.id.ll_heat_off);
        tv_heat_off = findViewById(R.id.tv_heat_off);

        btn_save = findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);
    }

    /**
     * Initialize Popu
     */
    private void initPopu() {
        hydroDeviceTempPopuWindow = new HydroDeviceTempPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);
    }

    /**
     * Initialize Data
     */
    private void initData() {
        // Only controller users can save; INVISIBLE hides the button but keeps its layout space.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        //Demo
        if (isDemo) {
            // The sample JSON has no fan_setpoint key, so that bean field stays null and setData
            // relies on its fallback string.
            hydroPlusDeviceJsonBean = new Gson().fromJson("{\"crc16\":\"63903\",\"by_mode\":\"1\",\"device_Id\":\"34FF6806564B363928502343\",\"day_setpoint\":\"800\",\"device_name\":\"AC\",\"mac\":\"Mac\",\"recycle_set\":\"08:00 00:01:30 01:30:00 3\",\"hot_start_delay\":\"1\",\"pos\":\"5\",\"manual\":\"0\",\"schedule_set\":\"08:00 00:01:30 1\",\"night_setpoint\":\"830\",\"device_type\":\"7\",\"id\":\"6\"}", HydroPlusDeviceJsonBean.class);
            setData();
            return;
        }
        //Get TS3 Device Data
        loaddingDialog.show();
        // The detail request runs off the main thread, with the loading dialog shown until the
        // callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                map.put("mac", mac);
                map.put("pos", pos);

                LambdaUtils.getInstance().plus_hydro_get_extern_deviceDetail(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // On an error string, setData is skipped, so fan_setpoint stays null and
                        // the save button's guard ignores clicks.
                        if (result.startsWith("LambdaUtilsError:")) {
                            loaddingDialog.lambdaError();
                            return;
                        }
                        hydroPlusDeviceJsonBean = new Gson().fromJson(result, HydroPlusDeviceJsonBean.class);
                        setData();
                        loaddingDialog.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * ViewContent Show
     */
    private void setData() {
        //device_name
        tv_name.setText(hydroPlusDeviceJsonBean.getDevice_name());
        et_name.setText(hydroPlusDeviceJsonBean.getDevice_name());
        //device_number
        tv_number.setText("T" + number);
        //Day/Night Temp and Humid
        fan_setpoint = ToolUtils.isNull(hydroPlusDeviceJsonBean.getFan_setpoint(), "400,400,200,200,0,0,0,0").split(",");

        //(fan_setpoint / 10)
        switch (unit) {
            // Only "C" and "F" are handled; any other unit leaves both temperature wheels
            // unconfigured.
            case "C":
                wv_day_temp.setData(5, 37, 1);
                wv_night_temp.setData(5, 37, 1);
                wv_day_temp.setTextUnit(" ℃");
                wv_night_temp.setTextUnit(" ℃");
                // The integer division drops the tenths before conversion, so a stored 755 becomes
                // 75 °F and then goes to FToC.
                wv_day_temp.setDefaultText(ToolUtils.FToC(Integer.parseInt(fan_setpoint[0]) / 10));
                wv_night_temp.setDefaultText(ToolUtils.FToC(Integer.parseInt(fan_setpoint[1]) / 10));
                break;
            case "F":
                wv_day_temp.setData(40, 100, 1);
                wv_night_temp.setData(40, 100, 1);
                wv_day_temp.setTextUnit(" ℉");
                wv_night_temp.setTextUnit(" ℉");
                // The stored tenths are divided by 10 and shown directly, so 750 appears as 75.
                wv_day_temp.setDefaultText(String.valueOf(Integer.parseInt(fan_setpoint[0]) / 10));
                wv_night_temp.setDefaultText(String.valueOf(Integer.parseInt(fan_setpoint[1]) / 10));
                break;
        }
        //(fan_setpoint / 10)
        wv_day_humid.setData(20, 99, 1);
        wv_night_humid.setData(20, 99, 1);
        // Humidity is also kept in tenths, so a stored 550 shows as 55 on a wheel that runs from
        // 20 to 99.
        wv_day_humid.setDefaultText(String.valueOf(Integer.parseInt(fan_setpoint[2]) / 10));
        wv_night_humid.setDefaultText(String.valueOf(Integer.parseInt(fan_setpoint[3]) / 10));

        // The delay entries are shown as stored, with no scaling.
        tv_cool_on.setText(fan_setpoint[4]);
        tv_cool_off.setText(fan_setpoint[5]);
        tv_heat_on.setText(fan_setpoint[6]);
        tv_heat_off.setText(fan_setpoint[7]);
    }

    /**
     * Initialize Click
     */
    private void initClick() {
        //back
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroPlusDeviceTempTS3Activity.this.finish();
            }
        });

        //edit device name
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label text seeds the dialog, so the user edits the name shown on
                // screen.
                setNameDialog.setData(tv_name.getText().toString().trim());
                setNameDialog.show();
            }
        });
        //Set Name OK
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {
                // In demo mode the new name only changes the label; nothing is sent.
                if (isDemo) {
                    tv_name.setText(name);
                    return;
                }
                // This local map shadows the field of the same name and is used only for the
                // rename post.
                HashMap<String, Object> map = new HashMap<>();
                //platform
                map.put("platform", "app");
                //mac
                map.put("mac", mac);

                // The rename is sent as a one-element deviceDetail list that pairs this position
                // with the new name.
                HashMap deviceDetailMap = new HashMap<>();
                //position_
                deviceDetailMap.put("position_", pos);
                //name_
                deviceDetailMap.put("name_", name);

                ArrayList list = new ArrayList();
                list.add(deviceDetailMap);

                //deviceDetail
                map.put("deviceDetail", list);

                LogUtil.d(map.toString());

                // Both flags are raised before the post, so the device reply dismisses the dialog
                // but leaves the screen open.
                loaddingDialog.startCountDown();
                isSave = true;
                isSetName = true;
                LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // On failure both flags are cleared, so a later device reply does not close
                        // the screen.
                        if (result.startsWith("LambdaUtilsError:")) {
                            isSave = false;
                            isSetName = false;
                            loaddingDialog.lambdaError();
                            return;
                        }
                        // Only the label is updated on success; et_name keeps the old text.
                        tv_name.setText(name);
                    }
                });
            }
        });

        //Cool ON Delay
        ll_cool_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Settings
                aquaDeviceSettingDurationPopuWindow.setData("Cool ON Delay", "Cool ON Delay", tv_cool_on.getText().toString().trim(), 0, true, 0, 15, 1);
                //show
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //Cool OFF Delay
        ll_cool_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Settings
                aquaDeviceSettingDurationPopuWindow.setData("Cool OFF Delay", "Cool OFF Delay", tv_cool_off.getText().toString().trim(), 0, true, 0, 15, 1);
                //show
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //Heat ON Delay
        ll_heat_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Settings
                aquaDeviceSettingDurationPopuWindow.setData("Heat ON Delay", "Heat ON Delay", tv_heat_on.getText().toString().trim(), 0, true, 0, 15, 1);
                //show
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //Heat OFF Delay
        ll_heat_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Settings
                aquaDeviceSettingDurationPopuWindow.setData("Heat OFF Delay", "Heat OFF Delay", tv_heat_off.getText().toString().trim(), 0, true, 0, 15, 1);
                //show
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //Duration popup confirmed
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String content, int position, int positionSec, boolean length) {
                // A title with no matching case is ignored. The position, positionSec and length
                // arguments are not used here.
                switch (title) {
                    case "Cool ON Delay":
                        tv_cool_on.setText(content);
                        break;
                    case "Cool OFF Delay":
                        tv_cool_off.setText(content);
                        break;
                    case "Heat ON Delay":
                        tv_heat_on.setText(content);
                        break;
                    case "Heat OFF Delay":
                        tv_heat_off.setText(content);
                        break;
                }
            }
        });

        //Save
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In demo mode a save only closes the screen, because there is no device to write
                // to.
                if (isDemo) {
                    HydroPlusDeviceTempTS3Activity.this.finish();
                    return;
                }
                // Nothing has been loaded from the device yet, so there is no data to save.
                if (hydroPlusDeviceJsonBean == null || fan_setpoint == null) {
                    return;
                }
                // isConnect comes from the intent and is fixed for the life of the screen.
                if (isConnect) {
                    loaddingDialog.startCountDown();
                    // setMap must be filled before the post, because the request sends its current
                    // contents.
                    setMapData();
                    // The screen closes when the device reply arrives through the subscription,
                    // not in the callback.
                    isSetName = false;
                    isSave = true;
                    LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(setMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // On failure the flag is cleared so a stray reply does not close the
                            // screen; a successful post does nothing here and waits for the
                            // subscription.
                            if (result.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                } else {
                    ToastUtil.showShort(HydroPlusDeviceTempTS3Activity.this, "Disconnect");
                }
            }
        });
    }

    /**
     * Set Save Data
     */
    public void setMapData() {
        //platform
        setMap.put("platform", "app");
        //mac
        setMap.put("mac", mac);
        //position_
        setMap.put("position_", pos);
        //type_
        setMap.put("type_", hydroPlusDeviceJsonBean.getDevice_type());

        // Edited values are written back into the loaded fan_setpoint array in place, so the
        // string sent has the same eight-part layout as the one read.
        switch (unit) {
            case "C":
                // Celsius wheel values are converted back to Fahrenheit, scaled by 10 and rounded;
                // if CToF gives 77 for 25, the stored value is 770.
                fan_setpoint[0] = String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_day_temp.getSelectedText().trim())) * 10));
                fan_setpoint[1] = String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_night_temp.getSelectedText().trim())) * 10));
                break;
            case "F":
                //fan_setpoint * 10
                fan_setpoint[0] = String.valueOf(Integer.parseInt(wv_day_temp.getSelectedText().trim()) * 10);
                fan_setpoint[1] = String.valueOf(Integer.parseInt(wv_night_temp.getSelectedText().trim()) * 10);
                break;
        }

        //fan_setpoint * 10
        fan_setpoint[2] = String.valueOf(Integer.parseInt(wv_day_humid.getSelectedText().trim()) * 10);
        fan_setpoint[3] = String.valueOf(Integer.parseInt(wv_night_humid.getSelectedText().trim()) * 10);

        // The delay labels are copied back as text, matching how setData displayed them.
        fan_setpoint[4] = tv_cool_on.getText().toString().trim();
        fan_setpoint[5] = tv_cool_off.getText().toString().trim();
        fan_setpoint[6] = tv_heat_on.getText().toString().trim();
        fan_setpoint[7] = tv_heat_off.getText().toString().trim();
        //fan_setpoint
        setMap.put("fan_setpoint", ToolUtils.Array2String(fan_setpoint, ","));

        LogUtil.d(setMap.toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the subscription when the screen leaves the foreground keeps a late reply from
        // acting on it; onResume subscribes again on return. In demo mode it is cancelled even
        // though none was opened.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
