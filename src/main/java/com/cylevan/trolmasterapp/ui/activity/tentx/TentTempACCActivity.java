/*
 * Shows one tent accessory's live temperature and humidity, and lets a controller user change its
 * day/night mode and name and send them to the device. The accessory record arrives in the
 * launching intent and is parsed in initData. getData asks LambdaUtils.tentx_project for readings
 * on each start, each pull-to-refresh and each timer tick, while setRefresh switches the device's
 * update interval between 10 and 300 seconds. Edits collect in the shared map field, which
 * setMapData completes on save. A changed mode is confirmed through the subscription opened in
 * onResume, guarded by the isSave flag.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.CyleVanApplication;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.TentDeviceACCPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;

public class TentTempACCActivity extends AppCompatActivity {
    private TextView tv_name, tv_number, tv_day, tv_night, tv_para_unit_temp;
    private ImageButton ib_back, ib_edit;
    private EditText et_name;
    private LinearLayout ll_day, ll_night;
    private SwitchCompat setting_switch;
    private Button btn_save;
    /**
     * One popup serves both the day and the night rows; the title given to setData comes back in
     * the check listener and tells it which row to update.
     */
    private TentDeviceACCPopuWindow hydroProDeviceARS2PopuWindow;
    private SwipeRefreshLayout refresh_layout;
    private AnimatorTextView tv_para_number_temp, tv_para_number_humid;
    private LoaddingDialog loaddingDialog;
    /**
     * Day and night halves of the starting mode string, split out in initData.
     */
    private String[] mode;
    /**
     * Accessory record from the intent: its mac keys every request and subscription, and its mode
     * is the baseline that a save compares against.
     */
    private TentXJsonBean.BodyDTO.OverrideDevDTO.TempDTO data;
    /**
     * isDemo skips all network work, isController shows the save button, and isConnect (default
     * true) lets a save go out.
     */
    private boolean isDemo, isController, isConnect;
    /**
     * Request body for the save only. Popup picks store mode here, setMapData adds the rest, and
     * the read and interval requests build their own local maps.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * True only while a mode change waits for a subscription reply; the subscription callback does
     * nothing unless it is set.
     */
    private boolean isSave = false;
    /**
     * Polls getData about every 10 s for 10 minutes (600000 / 10000 = 60 ticks). It runs only
     * after a pull-to-refresh has started it, and its end sets the device back to the 300 s
     * update interval.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(10 * 60 * 1000, 10000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick fetches fresh readings while the device has been asked to report every 10
            // s.
            getData();
        }

        @Override
        public void onFinish() {
            setRefresh(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_temp_acc_activity);

        // Order matters: initView must come first because initData fills the views, initData must
        // precede initRefresh because that reads isDemo, and initPopu must precede initClick,
        // which registers the popup's listener.
        initView();
        initPopu();
        initData();
        initRefresh();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Reloads on each start, so coming back to the screen shows fresh readings.
        if (!isDemo) {
            // The dialog is closed by getData's success path or switched to its error state by
            // lambdaError.
            loaddingDialog.show();
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes on each resume and is cancelled in onPause, so coming back to the screen
        // subscribes again.
        if (!isDemo) {
            // Replies for this accessory's mac come to this callback, which moves to the UI thread
            // before touching the dialog.
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies that arrive when no mode save is pending are ignored; clearing the
                    // flag first makes only the first reply after a save count.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A TReply of "1" counts as success: the dialog shows success and,
                                // after 2000 ms, closes together with the screen. Any other reply
                                // shows failure and leaves the screen open so the user can try
                                // again.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                } else {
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
                    // Failures are only logged; isSave is left as it was.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    private void initPopu() {
        hydroProDeviceARS2PopuWindow = new TentDeviceACCPopuWindow(TentTempACCActivity.this);
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        refresh_layout = findViewById(R.id.refresh_layout);
        tv_para_number_temp = findViewById(R.id.tv_para_number_temp);
        tv_para_unit_temp = findViewById(R.id.tv_para_unit_temp);
        tv_para_number_humid = findViewById(R.id.tv_para_number_humid);
        ll_day = findViewById(R.id.ll_day);
        tv_day = findViewById(R.id.tv_day);
        ll_night = findViewById(R.id.ll_night);
        tv_night = findViewById(R.id.tv_night);
        setting_switch = findViewById(R.id.setting_switch);
        btn_save = findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(TentTempACCActivity.this);
    }

    private void initRefresh() {
        if (isDemo) {
            // Demo screens have no device to poll, so pull-to-refresh is switched off entirely.
            refresh_layout.setEnabled(false);
        } else {
            refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loaddingDialog.show();

                    // Asks the device for 10 s updates before polling starts, so the ticks below
                    // see fresh values.
                    setRefresh(true);

                    if (!isDemo) {
                        // Cancel then start restarts the 10-minute window, so each new pull gives
                        // a full 10 minutes from that moment.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer.start();
                        }
                    }

                    getData();
                }
            });
        }
    }

    private void setRefresh(boolean isRefresh) {
        // A local map, separate from the save map field, so interval requests never add keys to a
        // save.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", data.getMac());

        if (isRefresh) {
            // Intervals are sent as strings of seconds: "10" while refresh polling, "300"
            // otherwise.
            map.put("update_seconds", "10");
        } else {
            map.put("update_seconds", "300");
        }

        LogUtil.d(map.toString());

        LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The reply is only logged, and only for the fast-rate request without the error
                // prefix; nothing on screen depends on it.
                if (isRefresh) {
                    if (!result.startsWith("LambdaUtilsError:")) {
                        LogUtil.d(result);
                    }
                }
            }
        });
    }

    private void getData() {
        // Read request: func tentx_general with direct "2", whereas a save uses set_tentx_general
        // with direct "3".
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", data.getMac());

        // Platform tag joins "Android_", the OS release, brand and model with underscores, then
        // "_V" and the app's version name.
        map.put("platform", "Android_" + Build.VERSION.RELEASE + "_" +
                Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(TentTempACCActivity.this));
        map.put("func", "tentx_general");
        map.put("direct", "2");

        LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Error replies carry this prefix instead of JSON: the spinner stops, the dialog
                // shows the error, and the readings on screen stay as they were.
                if (result.startsWith("LambdaUtilsError:")) {

                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }

                    loaddingDialog.lambdaError();

                    return;
                }

                TentXJsonBean tentXJsonBean = new Gson().fromJson(result, TentXJsonBean.class);

                String ctTp = tentXJsonBean.getBody().getParameter().getCt_tp();
                // Only "C" and "F" are handled; any other tp_t leaves both the unit and the
                // temperature text unchanged.
                switch (tentXJsonBean.getBody().getTp_t()) {
                    case "C":
                        tv_para_unit_temp.setText("\u2103");
                        // A null ct_tp or either of these two codes shows "----"; otherwise the
                        // value goes through ToolUtils.FToC and anything below zero is shown as
                        // "0.0".
                        if (ctTp != null && !ctTp.equals("65535") && !ctTp.equals("36231")) {
                            // Example: if FToC returns "-2.5", parseFloat gives -2.5 and the
                            // screen shows "0.0"; a result of "21.3" is shown as it is.
                            if (Float.parseFloat(ToolUtils.FToC(ctTp)) < 0) {
                                tv_para_number_temp.setText("0.0");
                            } else {
                                tv_para_number_temp.setText(ToolUtils.FToC(ctTp));
                            }
                        } else {
                            tv_para_number_temp.setText("----");
                        }
                        break;

                    case "F":
                        tv_para_unit_temp.setText("\u2109");
                        if (ctTp != null && !ctTp.equals("65535") && !ctTp.equals("36231")) {
                            // In F mode the raw ct_tp string is shown unchanged, with no clamping
                            // at zero.
                            tv_para_number_temp.setText(ctTp);
                        } else {
                            tv_para_number_temp.setText("----");
                        }
                        break;
                }

                String ctHy = tentXJsonBean.getBody().getParameter().getCt_hy();
                // Humidity has a single no-reading code, 65535; anything else is shown as
                // received.
                if (ctHy != null && !ctHy.equals("65535")) {
                    tv_para_number_humid.setText(ctHy);
                } else {
                    tv_para_number_humid.setText("----");
                }

                // Both spinners are cleared only after the views are filled, so a user never sees
                // a finished refresh with stale numbers.
                if (refresh_layout.isRefreshing()) {
                    refresh_layout.setRefreshing(false);
                }

                if (loaddingDialog.isShowing()) {
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    private void initData() {
        // The intent must carry "data": every later method reads it without a null check.
        data = (TentXJsonBean.BodyDTO.OverrideDevDTO.TempDTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        // Unlike the other flags, isConnect defaults to true when the extra is missing.
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            btn_save.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(data.getName() != null ? data.getName() : "Name");
        tv_number.setText("T" + data.getPosition());

        // Seeds the save map with the original mode, so it holds a mode before any popup pick.
        map.put("mode", data.getMode());

        // mode format: "<day>/<night> <0|1>"
        String[] modeSplit = data.getMode().split(" ");
        // Example: "Cool/Heat 1" gives modeSplit ["Cool/Heat", "1"], mode ["Cool", "Heat"] and a
        // checked switch. A mode with no space or no slash throws ArrayIndexOutOfBoundsException
        // here.
        mode = modeSplit[0].split("/");
        tv_day.setText(mode[0]);
        tv_night.setText(mode[1]);
        setting_switch.setChecked(modeSplit[1].equals("1"));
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
                // Swaps the name label for the edit field; whatever is typed there is what
                // setMapData sends as the new name.
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });

        ll_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current text is passed so the popup can show the present choice for this
                // row.
                hydroProDeviceARS2PopuWindow.setData("Day Setpoint", tv_day.getText().toString());
                hydroProDeviceARS2PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        ll_night.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceARS2PopuWindow.setData("Night Setpoint", tv_night.getText().toString());
                hydroProDeviceARS2PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // Each pick updates its row's text and rebuilds mode as day/night plus " 1" or " 0" from
        // the switch; for example Heat for day, with night Cool and the switch off, gives
        // "Heat/Cool 0". Unknown titles or ids change nothing.
        hydroProDeviceARS2PopuWindow.setOnRadioGroupCheckListener(new TentDeviceACCPopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(String title, int id) {
                switch (title) {
                    case "Day Setpoint":
                        switch (id) {
                            case R.id.rb_cool:
                                tv_day.setText("Cool");
                                map.put("mode", "Cool/" + tv_night.getText().toString().trim() + (setting_switch.isChecked()? " 1" : " 0"));

                                break;

                            case R.id.rb_heat:
                                tv_day.setText("Heat");
                                map.put("mode", "Heat/" + tv_night.getText().toString().trim() + (setting_switch.isChecked()? " 1" : " 0"));

                                break;

                            case R.id.rb_off:
                                tv_day.setText("OFF");
                                map.put("mode", "OFF/" + tv_night.getText().toString().trim() + (setting_switch.isChecked()? " 1" : " 0"));

                                break;

                            case R.id.rb_exhaust:
                                tv_day.setText("Exhaust");
                                map.put("mode", "Exhaust/" + tv_night.getText().toString().trim() + (setting_switch.isChecked()? " 1" : " 0"));

                                break;

                            case R.id.rb_reheat:
                                tv_day.setText("Reheat");
                                map.put("mode", "Reheat/" + tv_night.getText().toString().trim() + (setting_switch.isChecked()? " 1" : " 0"));

                                break;
                        }

                        break;

                    case "Night Setpoint":
                        switch (id) {
                            case R.id.rb_cool:
                                // Mirrors the day branch, with the new choice after the slash and
                                // the day text before it.
                                tv_night.setText("Cool");
                                map.put("mode", tv_day.getText().toString().trim() + "/Cool" + (setting_switch.isChecked()? " 1" : " 0"));

                                break;

                            case R.id.rb_heat:
                                tv_night.setText("Heat");
                                map.put("mode", tv_day.getText().toString().trim() + "/Heat" + (setting_switch.isChecked()? " 1" : " 0"));

                                break;

                            case R.id.rb_off:
                                tv_night.setText("OFF");
                                map.put("mode", tv_day.getText().toString().trim() + "/OFF" + (setting_switch.isChecked()? " 1" : " 0"));

                                break;

                            case R.id.rb_exhaust:
                                tv_night.setText("Exhaust");
                                map.put("mode", tv_day.getText().toString().trim() + "/Exhaust" + (setting_switch.isChecked()? " 1" : " 0"));

                                break;

                            case R.id.rb_reheat:
                                tv_night.setText("Reheat");
                                map.put("mode", tv_day.getText().toString().trim() + "/Reheat" + (setting_switch.isChecked()? " 1" : " 0"));

                                break;
                        }

                        break;
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode sends nothing and just closes the screen.
                if (isDemo) {
                    finish();
                    return;
                }

                if (!isConnect) {
                    ToastUtil.showShort(TentTempACCActivity.this, "Disconnected");
                    return;
                }

                // The dialog's countdown starts before any request, so every branch below ends by
                // stopping or failing it.
                loaddingDialog.startCountDown();
                // setMapData rewrites mode from the views, so the comparisons below use the mode
                // now on screen, including a switch change with no popup pick.
                setMapData();
                // Taken when a name was typed and the mode equals the original: the request's own
                // reply decides success, and the screen closes 2000 ms after it.
                if (map.get("name") != null && (map.get("mode") == null || map.get("mode").equals(data.getMode()))) {
                    LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            isSave = false;

                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();

                                return;
                            }

                            loaddingDialog.stopCountDown(true);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                    finish();
                                }
                            }, 2000);
                        }
                    });
                } else if (map.get("mode") != null && !map.get("mode").equals(data.getMode())) {
                    // the device reply arrives through the subscription
                    // From here on, the next subscription reply decides whether the screen closes.
                    isSave = true;
                    // Mode changed, with a new name also in the map if one was typed: this
                    // callback only handles the error prefix, and success waits for the
                    // subscription reply.
                    LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            if (result.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                } else {
                    // Neither a new name nor a new mode, so nothing is sent; success is shown and
                    // the screen closes after 2000 ms.
                    loaddingDialog.stopCountDown(true);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loaddingDialog.dismiss();
                            finish();
                        }
                    }, 2000);
                }
            }
        });
    }

    public void setMapData() {
        // The fixed fields are overwritten on each save. A name, once put, stays in the map, so a
        // later save from the same screen still sends it even after the field is cleared.
        map.put("mac", data.getMac());
        map.put("func", "set_tentx_general");
        map.put("platform", "Android_" + Build.VERSION.RELEASE + "_" +
                Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext()));
        // groupKey is copied from the accessory record as it arrived.
        map.put("groupKey", data.getGroupKey());
        map.put("direct", "3");

        // An empty field means the name is left out of the request.
        if (!et_name.getText().toString().equals("")) {
            map.put("name", et_name.getText().toString());
        }

        // Mode is always set from the current views, replacing any value the popup stored earlier.
        map.put("mode", tv_day.getText().toString().trim() + "/"
                + tv_night.getText().toString().trim() + (setting_switch.isChecked()? " 1" : " 0"));
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the subscribe in onResume, so no replies are handled while the screen is
        // paused.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling when the screen goes away; cancel does not call onFinish, so the 300 s
        // interval is not sent from here.
        countDownTimer.cancel();
    }
}
