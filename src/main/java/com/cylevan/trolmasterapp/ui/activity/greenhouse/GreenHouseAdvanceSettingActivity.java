/*
 * Loads one greenhouse device's motor settings for five sensor rules (radiation, wind, rainfall,
 * temperature and humidity), shows each rule's priority, lets the user reassign priorities and
 * saves them. onStart calls getData, which fetches the device as JSON into the shared `data` bean,
 * and setData copies each priority into its text view, showing "0" as "NIL". The priority popup
 * callback edits the text views and the bean together, swapping values so that two sensors never
 * end up with the same number. Save sends the bean's five sub-objects and sets isSave. The device
 * reply then arrives through the subscription opened in onResume, and a reply of "1" closes the
 * screen after a short delay.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseDeviceMotorJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.GreenHouseDeviceMotorPositionScheduleSwitchPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;

/**
 * Screen for setting the order in which sensor rules drive the motor, plus entry points to each
 * rule's detail screen.
 */
public class GreenHouseAdvanceSettingActivity extends BaseActivity {

    private ImageButton ib_back;
    /**
     * Tappable rows, one per sensor rule; each opens the detail screen with that rule's part of
     * `data`.
     */
    private ConstraintLayout cl_radiation,cl_wind,cl_rain,cl_temp,cl_humid;
    /**
     * Priority labels for radiation, wind, rainfall, temperature and humidity, in that order. Each
     * shows a priority string or "NIL". The popup callback reads these texts back as the current
     * priorities, so they must stay in step with `data`.
     */
    private TextView tv_pos_1,tv_pos_2,tv_pos_3,tv_pos_4,tv_pos_5;
    private Button btn_save;

    /**
     * One popup is shared by all five labels. setData is called before each show so that the
     * callback's type argument tells which label was tapped.
     */
    private GreenHouseDeviceMotorPositionScheduleSwitchPopuWindow greenHouseDeviceMotorPositionScheduleSwitchPopuWindow;
    private LoaddingDialog loaddingDialog;
    /**
     * isDemo skips loading, subscribing and sending. isController decides whether Save is shown.
     * isSave links a sent save request to the next subscription reply.
     */
    private boolean isDemo,isController = false,isConnect,isSave = false;
    /**
     * From intent extras: mac and groupKey key the load request and the subscription. unit and
     * version are only passed on to the detail screens.
     */
    private String mac,groupKey,version,unit;
    /**
     * Null until the first load succeeds. The popup callback edits it in place, and Save sends its
     * sub-objects.
     */
    private GreenHouseDeviceMotorJsonBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_advance_setting);
        // The order matters: initData sets btn_save's visibility and initClick uses the popup, so
        // views and popup must exist first.
        initView();
        initPopu();
        initData();
        initClick();
    }
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        cl_radiation = findViewById(R.id.cl_radiation);
        cl_wind = findViewById(R.id.cl_wind);
        cl_rain = findViewById(R.id.cl_rain);
        cl_temp = findViewById(R.id.cl_temp);
        cl_humid = findViewById(R.id.cl_humid);
        tv_pos_1 = findViewById(R.id.tv_pos_1);
        tv_pos_2 = findViewById(R.id.tv_pos_2);
        tv_pos_3 = findViewById(R.id.tv_pos_3);
        tv_pos_4 = findViewById(R.id.tv_pos_4);
        tv_pos_5 = findViewById(R.id.tv_pos_5);
        btn_save = findViewById(R.id.btn_save);
        // One dialog is reused for loading, for the save countdown and for error display.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu() {
        greenHouseDeviceMotorPositionScheduleSwitchPopuWindow = new GreenHouseDeviceMotorPositionScheduleSwitchPopuWindow(this);
    }

    private void initData() {
        groupKey = getIntent().getStringExtra("groupKey");
        mac = getIntent().getStringExtra("mac");
        unit = getIntent().getStringExtra("unit");
        version = getIntent().getStringExtra("version");
        isDemo = getIntent().getBooleanExtra("isDemo",false);
        isController = getIntent().getBooleanExtra("isController",false);
        // A missing extra counts as connected, so saving is allowed unless the caller passes
        // false.
        isConnect = getIntent().getBooleanExtra("isConnect",true);
        // Only a controller can save. INVISIBLE hides the button but keeps its space in the
        // layout.
        if (isController){
            btn_save.setVisibility(View.VISIBLE);
        }else {
            btn_save.setVisibility(View.INVISIBLE);
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cl_radiation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing has been loaded yet, so there is no sub-object to pass.
                if (data == null) return;
                Intent intent = new Intent(GreenHouseAdvanceSettingActivity.this, GreenHouseMotorByRainWindTempActivity.class);
                intent.putExtra("data", data.getBy_radiation());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                // The mac and group key sent on come from the loaded bean, not from this screen's
                // own extras. The group key goes under the key "GroupKey".
                intent.putExtra("mac", data.getMac());
                intent.putExtra("GroupKey", data.getGroupKey());
                intent.putExtra("isConnect", isConnect);
                // The type strings for the detail screen ("radiation", "wind", "rain", "temp",
                // "humid") differ from those used with the popup below.
                intent.putExtra("type", "radiation");
                intent.putExtra("unit", unit);
                intent.putExtra("version", version);
                startActivity(intent);
            }
        });

        // Same as the radiation row, with the wind sub-object and type "wind".
        cl_wind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                Intent intent = new Intent(GreenHouseAdvanceSettingActivity.this, GreenHouseMotorByRainWindTempActivity.class);
                intent.putExtra("data", data.getBy_wind());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("mac", data.getMac());
                intent.putExtra("GroupKey", data.getGroupKey());
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("type", "wind");
                intent.putExtra("unit", unit);
                intent.putExtra("version", version);
                startActivity(intent);
            }
        });

        // Same pattern, with the rainfall sub-object and type "rain".
        cl_rain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                Intent intent = new Intent(GreenHouseAdvanceSettingActivity.this, GreenHouseMotorByRainWindTempActivity.class);
                intent.putExtra("data", data.getBy_rainfall());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("mac", data.getMac());
                intent.putExtra("GroupKey", data.getGroupKey());
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("type", "rain");
                intent.putExtra("unit", unit);
                intent.putExtra("version", version);
                startActivity(intent);
            }
        });

        // Same pattern, with the temperature sub-object and type "temp".
        cl_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                Intent intent = new Intent(GreenHouseAdvanceSettingActivity.this, GreenHouseMotorByRainWindTempActivity.class);
                intent.putExtra("data", data.getBy_temp());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("mac", data.getMac());
                intent.putExtra("GroupKey", data.getGroupKey());
                intent.putExtra("type", "temp");
                intent.putExtra("unit", unit);
                intent.putExtra("version", version);
                startActivity(intent);
            }
        });

        // Same pattern, with the humidity sub-object and type "humid".
        cl_humid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                Intent intent = new Intent(GreenHouseAdvanceSettingActivity.this, GreenHouseMotorByRainWindTempActivity.class);
                intent.putExtra("data", data.getBy_humid());
                intent.putExtra("mac", data.getMac());
                intent.putExtra("GroupKey", data.getGroupKey());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("type", "humid");
                intent.putExtra("unit", unit);
                intent.putExtra("version", version);
                startActivity(intent);
            }
        });

        // Opens the priority popup with the sensor type and its current label text, which may be
        // "NIL". There is no data check here; the callback returns early when data is null.
        tv_pos_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenHouseDeviceMotorPositionScheduleSwitchPopuWindow.setData("radiation",tv_pos_1.getText().toString().trim());
                // ib_back only supplies a window to attach to; the popup appears at the bottom
                // centre of the screen.
                greenHouseDeviceMotorPositionScheduleSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        tv_pos_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenHouseDeviceMotorPositionScheduleSwitchPopuWindow.setData("wind",tv_pos_2.getText().toString().trim());
                greenHouseDeviceMotorPositionScheduleSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        tv_pos_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenHouseDeviceMotorPositionScheduleSwitchPopuWindow.setData("rainfall",tv_pos_3.getText().toString().trim());
                greenHouseDeviceMotorPositionScheduleSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        tv_pos_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenHouseDeviceMotorPositionScheduleSwitchPopuWindow.setData("temperature",tv_pos_4.getText().toString().trim());
                greenHouseDeviceMotorPositionScheduleSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        tv_pos_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenHouseDeviceMotorPositionScheduleSwitchPopuWindow.setData("humidity",tv_pos_5.getText().toString().trim());
                greenHouseDeviceMotorPositionScheduleSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // If another sensor already holds the chosen priority, it takes over this sensor's old priority (swap)
        greenHouseDeviceMotorPositionScheduleSwitchPopuWindow.setOnPositionCheckListener(new GreenHouseDeviceMotorPositionScheduleSwitchPopuWindow.OnPositionCheckListener() {
            // Sets `type`'s priority to `position`. First it gives the old value to whichever
            // other sensor already held `position`. Example: radiation "1" and wind "2", and
            // radiation picks "2". tv_pos_2 matches, so wind becomes "1" in the label and the
            // bean, then radiation becomes "2". This changes memory only; nothing is sent until
            // Save.
            @Override
            public void onPositionClick(String type, String position) {
                if (data == null) return;
                // These keys must match the type strings passed to setData in the label listeners
                // above.
                switch (type) {
                    case "radiation":
                        // Labels showing "NIL" never match, so choosing NIL only clears this
                        // sensor and swaps with nobody.
                        if (!tv_pos_2.getText().toString().trim().equals("NIL") && tv_pos_2.getText().toString().trim().equals(position)) {
                            tv_pos_2.setText(tv_pos_1.getText().toString().trim());
                            // If this sensor had no priority, the other one receives "NIL" in its
                            // label and "0" in the bean.
                            data.getBy_wind().setPriority(tv_pos_1.getText().toString().trim().equals("NIL") ? "0" : tv_pos_1.getText().toString().trim());
                        } else if (!tv_pos_3.getText().toString().trim().equals("NIL") && tv_pos_3.getText().toString().trim().equals(position)) {
                            tv_pos_3.setText(tv_pos_1.getText().toString().trim());
                            data.getBy_rainfall().setPriority(tv_pos_1.getText().toString().trim().equals("NIL") ? "0" : tv_pos_1.getText().toString().trim());
                        } else if (!tv_pos_4.getText().toString().trim().equals("NIL") && tv_pos_4.getText().toString().trim().equals(position)) {
                            tv_pos_4.setText(tv_pos_1.getText().toString().trim());
                            data.getBy_temp().setPriority(tv_pos_1.getText().toString().trim().equals("NIL") ? "0" : tv_pos_1.getText().toString().trim());
                        } else if (!tv_pos_5.getText().toString().trim().equals("NIL") && tv_pos_5.getText().toString().trim().equals(position)) {
                            tv_pos_5.setText(tv_pos_1.getText().toString().trim());
                            data.getBy_humid().setPriority(tv_pos_1.getText().toString().trim().equals("NIL") ? "0" : tv_pos_1.getText().toString().trim());
                        }
                        // Set after the swap, because the swap branches read this label's old
                        // text.
                        tv_pos_1.setText(position);
                        // "NIL" is stored as "0", the reverse of the mapping in setData.
                        data.getBy_radiation().setPriority(position.equals("NIL") ? "0" : position);
                        break;
                    // Same swap as for radiation, with wind's label as the source of the old
                    // value.
                    case "wind":
                        if (!tv_pos_1.getText().toString().trim().equals("NIL") && tv_pos_1.getText().toString().trim().equals(position)) {
                            tv_pos_1.setText(tv_pos_2.getText().toString().trim());
                            data.getBy_radiation().setPriority(tv_pos_2.getText().toString().trim().equals("NIL") ? "0" : tv_pos_2.getText().toString().trim());
                        } else if (!tv_pos_3.getText().toString().trim().equals("NIL") && tv_pos_3.getText().toString().trim().equals(position)) {
                            tv_pos_3.setText(tv_pos_2.getText().toString().trim());
                            data.getBy_rainfall().setPriority(tv_pos_2.getText().toString().trim().equals("NIL") ? "0" : tv_pos_2.getText().toString().trim());
                        } else if (!tv_pos_4.getText().toString().trim().equals("NIL") && tv_pos_4.getText().toString().trim().equals(position)) {
                            tv_pos_4.setText(tv_pos_2.getText().toString().trim());
                            data.getBy_temp().setPriority(tv_pos_2.getText().toString().trim().equals("NIL") ? "0" : tv_pos_2.getText().toString().trim());
                        } else if (!tv_pos_5.getText().toString().trim().equals("NIL") && tv_pos_5.getText().toString().trim().equals(position)) {
                            tv_pos_5.setText(tv_pos_2.getText().toString().trim());
                            data.getBy_humid().setPriority(tv_pos_2.getText().toString().trim().equals("NIL") ? "0" : tv_pos_2.getText().toString().trim());
                        }
                        tv_pos_2.setText(position);
                        data.getBy_wind().setPriority(position.equals("NIL") ? "0" : position);
                        break;
                    // Same swap for rainfall. The other labels are checked in the order wind,
                    // radiation, temperature, humidity; only the first match swaps.
                    case "rainfall":
                        if (!tv_pos_2.getText().toString().trim().equals("NIL") && tv_pos_2.getText().toString().trim().equals(position)) {
                            tv_pos_2.setText(tv_pos_3.getText().toString().trim());
                            data.getBy_wind().setPriority(tv_pos_3.getText().toString().trim().equals("NIL") ? "0" : tv_pos_3.getText().toString().trim());
                        } else if (!tv_pos_1.getText().toString().trim().equals("NIL") && tv_pos_1.getText().toString().trim().equals(position)) {
                            tv_pos_1.setText(tv_pos_3.getText().toString().trim());
                            data.getBy_radiation().setPriority(tv_pos_3.getText().toString().trim().equals("NIL") ? "0" : tv_pos_3.getText().toString().trim());
                        } else if (!tv_pos_4.getText().toString().trim().equals("NIL") && tv_pos_4.getText().toString().trim().equals(position)) {
                            tv_pos_4.setText(tv_pos_3.getText().toString().trim());
                            data.getBy_temp().setPriority(tv_pos_3.getText().toString().trim().equals("NIL") ? "0" : tv_pos_3.getText().toString().trim());
                        } else if (!tv_pos_5.getText().toString().trim().equals("NIL") && tv_pos_5.getText().toString().trim().equals(position)) {
                            tv_pos_5.setText(tv_pos_3.getText().toString().trim());
                            data.getBy_humid().setPriority(tv_pos_3.getText().toString().trim().equals("NIL") ? "0" : tv_pos_3.getText().toString().trim());
                        }
                        tv_pos_3.setText(position);
                        data.getBy_rainfall().setPriority(position.equals("NIL") ? "0" : position);
                        break;
                    // Same swap for temperature, checking wind, rainfall, radiation and then
                    // humidity.
                    case "temperature":
                        if (!tv_pos_2.getText().toString().trim().equals("NIL") && tv_pos_2.getText().toString().trim().equals(position)) {
                            tv_pos_2.setText(tv_pos_4.getText().toString().trim());
                            data.getBy_wind().setPriority(tv_pos_4.getText().toString().trim().equals("NIL") ? "0" : tv_pos_4.getText().toString().trim());
                        } else if (!tv_pos_3.getText().toString().trim().equals("NIL") && tv_pos_3.getText().toString().trim().equals(position)) {
                            tv_pos_3.setText(tv_pos_4.getText().toString().trim());
                            data.getBy_rainfall().setPriority(tv_pos_4.getText().toString().trim().equals("NIL") ? "0" : tv_pos_4.getText().toString().trim());
                        } else if (!tv_pos_1.getText().toString().trim().equals("NIL") && tv_pos_1.getText().toString().trim().equals(position)) {
                            tv_pos_1.setText(tv_pos_4.getText().toString().trim());
                            data.getBy_radiation().setPriority(tv_pos_4.getText().toString().trim().equals("NIL") ? "0" : tv_pos_4.getText().toString().trim());
                        } else if (!tv_pos_5.getText().toString().trim().equals("NIL") && tv_pos_5.getText().toString().trim().equals(position)) {
                            tv_pos_5.setText(tv_pos_4.getText().toString().trim());
                            data.getBy_humid().setPriority(tv_pos_4.getText().toString().trim().equals("NIL") ? "0" : tv_pos_4.getText().toString().trim());
                        }
                        tv_pos_4.setText(position);
                        data.getBy_temp().setPriority(position.equals("NIL") ? "0" : position);
                        break;
                    // Same swap for humidity, checking wind, rainfall, temperature and then
                    // radiation.
                    case "humidity":
                        if (!tv_pos_2.getText().toString().trim().equals("NIL") && tv_pos_2.getText().toString().trim().equals(position)) {
                            tv_pos_2.setText(tv_pos_5.getText().toString().trim());
                            data.getBy_wind().setPriority(tv_pos_5.getText().toString().trim().equals("NIL") ? "0" : tv_pos_5.getText().toString().trim());
                        } else if (!tv_pos_3.getText().toString().trim().equals("NIL") && tv_pos_3.getText().toString().trim().equals(position)) {
                            tv_pos_3.setText(tv_pos_5.getText().toString().trim());
                            data.getBy_rainfall().setPriority(tv_pos_5.getText().toString().trim().equals("NIL") ? "0" : tv_pos_5.getText().toString().trim());
                        } else if (!tv_pos_4.getText().toString().trim().equals("NIL") && tv_pos_4.getText().toString().trim().equals(position)) {
                            tv_pos_4.setText(tv_pos_5.getText().toString().trim());
                            data.getBy_temp().setPriority(tv_pos_5.getText().toString().trim().equals("NIL") ? "0" : tv_pos_5.getText().toString().trim());
                        } else if (!tv_pos_1.getText().toString().trim().equals("NIL") && tv_pos_1.getText().toString().trim().equals(position)) {
                            tv_pos_1.setText(tv_pos_5.getText().toString().trim());
                            data.getBy_radiation().setPriority(tv_pos_5.getText().toString().trim().equals("NIL") ? "0" : tv_pos_5.getText().toString().trim());
                        }
                        tv_pos_5.setText(position);
                        data.getBy_humid().setPriority(position.equals("NIL") ? "0" : position);
                        break;
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode closes the screen without sending anything.
                if (isDemo) {
                    finish();
                    return;
                }
                if (!isConnect) {
                    ToastUtil.showShort(GreenHouseAdvanceSettingActivity.this, "Disconnected");
                    return;
                }
                // Nothing was loaded, so there is nothing to send.
                if (data == null) return;
                // Built from the current bean, so it carries any priority edits made in the popup.
                HashMap<String, Object> map = setMapData();
                loaddingDialog.startCountDown();
                // Set as the request is sent. The subscription handler waits on this flag before
                // it reads the device's reply.
                isSave = true;
                // Here the callback parameter `data` is the response string and hides the field.
                LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_device", new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String data) {
                        // Only failure is handled here. Success is reported by the device through
                        // the subscription. Clearing isSave stops a later device message from
                        // being taken as this save's reply.
                        if (data.startsWith("LambdaUtilsError:")){
                            isSave = false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every return to this screen, including coming back from a detail screen. getData
        // reloads the values, so priorities edited here and not yet saved are replaced by the
        // stored ones. Demo mode does not load.
        if(!isDemo) {
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription is renewed on every resume, as onPause cancels it. Demo mode does not
        // subscribe.
        if(!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only a reply that arrives after a save request is sent is handled. The
                    // flag is cleared at once, so each save handles one reply and later device
                    // messages are ignored.
                    if (isSave) {
                        isSave = false;
                        // Moves to the UI thread before touching the dialog or calling finish.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" takes the success path: the countdown stops as
                                // successful, and 2000 ms later the dialog closes and the screen
                                // finishes.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    // A Handler built with no looper binds to the current thread's
                                    // looper. Inside runOnUiThread that is the main looper.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                } else {
                                    // Any other reply stops the countdown as failed and closes the
                                    // dialog after 2000 ms. The screen stays open so the user can
                                    // save again.
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                        }
                                    }, 2000);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // Subscription failures are only logged; isSave is not changed here.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Requests "deviceInfo" for mac with the group key. On success it replaces `data` and
     * refreshes the labels. On error it shows the dialog's error and keeps the previous `data`,
     * which stays null on a first failed load, so the rows, popup and Save do nothing.
     */
    private void getData() {
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupKey", groupKey);
        LambdaUtils.getInstance().greenhouse_project(map, "deviceInfo", mac, new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                if (data.startsWith("LambdaUtilsError:")){
                    loaddingDialog.lambdaError();
                    return;
                }
                // The qualified field name is needed because the parameter `data` hides the field.
                // Each load makes a new bean, dropping in-memory edits made before it.
                GreenHouseAdvanceSettingActivity.this.data = new Gson().fromJson(data,GreenHouseDeviceMotorJsonBean.class);
                setData();
                loaddingDialog.dismiss();
            }
        });
    }

    /**
     * Copies each sub-object's priority into its label, with "0" shown as "NIL". For example,
     * by_wind priority "2" shows "2". All five sub-objects and their priorities must be present in
     * the reply.
     */
    private void setData() {
        tv_pos_1.setText(data.getBy_radiation().getPriority().equals("0") ? "NIL" : data.getBy_radiation().getPriority());
        tv_pos_2.setText(data.getBy_wind().getPriority().equals("0") ? "NIL" : data.getBy_wind().getPriority());
        tv_pos_3.setText(data.getBy_rainfall().getPriority().equals("0") ? "NIL" : data.getBy_rainfall().getPriority());
        tv_pos_4.setText(data.getBy_temp().getPriority().equals("0") ? "NIL" : data.getBy_temp().getPriority());
        tv_pos_5.setText(data.getBy_humid().getPriority().equals("0") ? "NIL" : data.getBy_humid().getPriority());
    }

    /**
     * Keys the request by the bean's mac and group key. The values are the sub-objects themselves,
     * so the priorities set in place by the popup callback are what gets sent. Callers must make
     * sure `data` is not null first.
     */
    public HashMap<String, Object> setMapData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", data.getMac());
        map.put("groupKey", data.getGroupKey());
        map.put("by_radiation",data.getBy_radiation());
        map.put("by_wind",data.getBy_wind());
        map.put("by_rainfall",data.getBy_rainfall());
        map.put("by_temp",data.getBy_temp());
        map.put("by_humid",data.getBy_humid());
        return map;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the subscribe in onResume, so only one subscription is live while the screen
        // is visible.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
