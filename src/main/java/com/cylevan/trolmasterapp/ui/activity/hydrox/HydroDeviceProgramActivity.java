/*
 * Edits the program of one output on a hydro device. It loads the device's current settings from
 * the launching Intent into buttons and lets the user change the mode, the on/off times, the start
 * time, the duration, the pause and the repeat count through two popup pickers. The result is sent
 * as a flat key map through LambdaUtils. The button texts are the shared state: pickers write
 * them, the repeat cap reads them back, and setMapData builds the upload map from them. A sent
 * save finishes only when a device reply arrives on the subscription opened in onResume, which the
 * isSave flag tracks.
 */
package com.cylevan.trolmasterapp.ui.activity.hydrox;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.HydroDeviceData;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Acts as the click listener for every button registered in initClick. Picker results come back
 * through the listeners set there.
 */
public class HydroDeviceProgramActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton ib_back;
    private LoaddingDialog loaddingDialog;
    private TextView tv_name;
    private EditText et_name;
    private ImageButton ib_edit;
    private TextView tv_number;
    private RadioGroup rg_choose;
    private LinearLayout ll_schedule;
    private RadioButton rb_schedule;
    private Button btn_on;
    private Button btn_off;
    private LinearLayout ll_recycle;
    private RadioButton rb_recycle;
    private Button btn_start;
    private Button btn_duration_m;
    private Button btn_duration_s;
    private Button btn_pause_h;
    private Button btn_pause_m;
    private Button btn_repeat;
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    /**
     * Read from the Intent extra "isDemo", default false. When true, onResume opens no
     * subscription and save simply closes the screen.
     */
    private boolean isDemo;
    /**
     * Intent extra that defaults to true. When false, save only shows a "Disconnected" toast and
     * sends nothing.
     */
    private boolean isConnect;
    /**
     * Device settings passed in as a Serializable extra. They fill the views in initData and are
     * the baseline isModify compares the edited map against.
     */
    private HydroDeviceData data;
    private Button btn_save;
    /**
     * Only controls whether the save button is visible.
     */
    private boolean isController;
    /**
     * Upload payload, kept across saves. Keys are "mac" plus "p_<digit>_<field>", and a later
     * setMapData with the same digit overwrites the earlier values.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Set just before update_iot_db is called. Cleared by the first subscription reply or by a
     * Lambda error, so only one reply ends a pending save.
     */
    private boolean isSave = false;
    private SetNameDialog setNameDialog;

    /**
     * initView must run before initData and initClick, because both use the views it looks up, and
     * initPopu must run before initClick, which attaches listeners to the popups.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_device_program);
        initView();
        initPopu();
        initData();
        initClick();
    }

    /**
     * Subscribes on every resume, keyed by the device mac that initData loaded in onCreate, and
     * onPause cancels it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> resultResponse) {
                    // Replies that arrive while no save is pending are ignored.
                    if (isSave) {
                        isSave = false;
                        // The subscription callback is not assumed to run on the main thread, so
                        // the dialog update and finish are posted to it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // Waits 2000 ms so the dialog's finished state stays visible
                                // before the screen closes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // A failed subscription is only logged, and a pending isSave is left
                    // unchanged.
                    LogUtil.e(e.toString());

                }
            });
        }
    }


    private void initPopu() {
        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);

        rg_choose = findViewById(R.id.rg_choose);

        ll_schedule = findViewById(R.id.ll_schedule);
        rb_schedule = findViewById(R.id.rb_schedule);
        btn_on = findViewById(R.id.btn_on);
        btn_off = findViewById(R.id.btn_off);

        ll_recycle = findViewById(R.id.ll_recycle);
        rb_recycle = findViewById(R.id.rb_recycle);
        btn_start = findViewById(R.id.btn_start);
        btn_duration_m = findViewById(R.id.btn_duration_m);
        btn_duration_s = findViewById(R.id.btn_duration_s);
        btn_pause_h = findViewById(R.id.btn_pause_h);
        btn_pause_m = findViewById(R.id.btn_pause_m);
        btn_repeat = findViewById(R.id.btn_repeat);
        btn_save = findViewById(R.id.btn_save);
        // One loading dialog is shared by both save outcomes: a confirmed device reply and the
        // no-change shortcut.
        loaddingDialog = new LoaddingDialog(this);

        // The confirm listener for this dialog is attached in initClick.
        setNameDialog = new SetNameDialog(this);
    }

    private void initData() {
        // The "data" extra must be present, since every getter below is called on it without a
        // check.
        data = (HydroDeviceData) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);


        // INVISIBLE hides the save button but keeps its space in the layout, unlike GONE.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(data.getName());
        tv_number.setText(data.getNumber());


        // Only "SCH" and "REC" are handled. Any other mode leaves both radios unchecked and both
        // sections as the layout defines them.
        switch (data.getP_m()) {
            case "SCH": {
                rb_schedule.setChecked(true);
                ll_schedule.setVisibility(View.VISIBLE);
                ll_recycle.setVisibility(View.GONE);
            }
            break;
            case "REC": {
                rb_recycle.setChecked(true);
                ll_schedule.setVisibility(View.GONE);
                ll_recycle.setVisibility(View.VISIBLE);
            }
            break;
        }
        btn_on.setText(data.getP_on());
        btn_off.setText(data.getP_off());

        btn_start.setText(data.getP_s_t());
        // p_on_t is split as two-digit fields around a separator at index 2. For example, "05:30"
        // gives minutes "05" and seconds "30".
        btn_duration_m.setText(data.getP_on_t().substring(0, 2));
        btn_duration_s.setText(data.getP_on_t().substring(3, 5));
        // p_off_t is split the same way into hours and minutes. For example, "01:15" gives "01"
        // and "15".
        btn_pause_h.setText(data.getP_off_t().substring(0, 2));
        btn_pause_m.setText(data.getP_off_t().substring(3, 5));
        // The device reports unlimited repeats as "IN"
        if (data.getP_times().equals("IN"))
            btn_repeat.setText("INF");
        else
            btn_repeat.setText(data.getP_times());
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        ib_edit.setOnClickListener(this);
        btn_on.setOnClickListener(this);
        btn_off.setOnClickListener(this);
        btn_start.setOnClickListener(this);
        btn_duration_m.setOnClickListener(this);
        btn_duration_s.setOnClickListener(this);
        btn_pause_h.setOnClickListener(this);
        btn_pause_m.setOnClickListener(this);
        btn_repeat.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("mac", data.getMac());
                // The key uses the output number minus its first character. A number ending in "2"
                // after a one-character prefix gives "p_2_t".
                hashMap.put("p_" + data.getNumber().substring(1) + "_t", name);
                LogUtil.d(hashMap.toString());
                LambdaUtils.getInstance().x_hydro_update_output_name(hashMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String workStatus) {
                        // LambdaUtils signals failure with a "LambdaUtilsError:" prefix. The error
                        // dialog closes itself after 3000 ms, and the name label changes only on
                        // success.
                        if (workStatus.startsWith("LambdaUtilsError:")) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(HydroDeviceProgramActivity.this,
                                    "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                        } else {
                            tv_name.setText(name);
                        }
                    }
                });

            }
        });

        // Switching the radio only swaps which section is shown. The mode that gets saved is read
        // from the checked radio in setMapData.
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_schedule:
                        ll_schedule.setVisibility(View.VISIBLE);
                        ll_recycle.setVisibility(View.GONE);
                        break;
                    case R.id.rb_recycle:
                        ll_schedule.setVisibility(View.GONE);
                        ll_recycle.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // The picker returns hour and minute as one string, and inserting ":" at index 2 turns
        // "0830" into "08:30". That is the form onClick later splits with substring(0,2) and
        // (3,5). The timezone and status arguments are ignored.
        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String ss, int timezone, boolean status) {
                switch (title) {
                    case "Start At":
                        btn_start.setText(new StringBuilder(ss).insert(2, ":").toString());
                        break;
                    case "On At":
                        btn_on.setText(new StringBuilder(ss).insert(2, ":").toString());
                        break;
                    case "OFF At":
                        btn_off.setText(new StringBuilder(ss).insert(2, ":").toString());
                        break;
                }
            }
        });

        // The fields below only carry parsed values within one callback. Every case re-reads all
        // four buttons, so stale values are never used.
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            private int duration_m;
            private int duration_s;
            private int pause_h;
            private int pause_m;
            private int max;

            @Override
            public void onConfirmClick(String title, String content, int maxValue, int min, boolean state) {
                switch (title) {
                    case "Repeat Times":
                        btn_repeat.setText(content);
                        break;
                    case "Duration Min":
                        btn_duration_m.setText(content);
                        duration_m = Integer.parseInt(btn_duration_m.getText().toString());
                        duration_s = Integer.parseInt(btn_duration_s.getText().toString());
                        pause_h = Integer.parseInt(btn_pause_h.getText().toString());
                        pause_m = Integer.parseInt(btn_pause_m.getText().toString());
                        // A 00:00 on-time is raised to one second, both on screen and in the value
                        // used for the cap.
                        if (duration_m == 0 && duration_s == 0) {
                            btn_duration_s.setText("01");
                            duration_s = 1;
                        }
                        // max is the number of whole cycles that fit in 86400 s. For example, 5
                        // min on and 25 min pause make 300 + 1500 = 1800 s, and 86400 / 1800 = 48.
                        max = 86400 / (duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);
                        if (btn_repeat.getText().toString().equals("INF")) {
                            // "INF" is replaced only when 99 or fewer cycles fit, which matches
                            // the repeat list offering "INF" only above 99. A numeric count is
                            // clipped down to max.
                            if (max <= 99)
                                btn_repeat.setText(String.valueOf(max));
                        } else {
                            int i = Integer.parseInt(btn_repeat.getText().toString().trim());
                            if (i > max) {
                                btn_repeat.setText(String.valueOf(max));
                            }
                        }
                        break;
                    // No zero check is made here. The seconds picker is opened with 1 as its lower
                    // value whenever minutes read "00".
                    case "Duration Sec":
                        btn_duration_s.setText(content);
                        duration_m = Integer.parseInt(btn_duration_m.getText().toString());
                        duration_s = Integer.parseInt(btn_duration_s.getText().toString());
                        pause_h = Integer.parseInt(btn_pause_h.getText().toString());
                        pause_m = Integer.parseInt(btn_pause_m.getText().toString());
                        max = 86400 / (duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);
                        if (btn_repeat.getText().toString().equals("INF")) {
                            if (max <= 99)
                                btn_repeat.setText(String.valueOf(max));
                        } else {
                            int i = Integer.parseInt(btn_repeat.getText().toString().trim());
                            if (i > max) {
                                btn_repeat.setText(String.valueOf(max));
                            }
                        }
                        break;
                    case "Pause Time Hr":
                        btn_pause_h.setText(content);
                        duration_m = Integer.parseInt(btn_duration_m.getText().toString());
                        duration_s = Integer.parseInt(btn_duration_s.getText().toString());
                        pause_h = Integer.parseInt(btn_pause_h.getText().toString());
                        pause_m = Integer.parseInt(btn_pause_m.getText().toString());
                        // A 00:00 pause is raised to one minute before the cap is worked out,
                        // mirroring the duration case.
                        if (pause_h == 0 && pause_m == 0) {
                            btn_pause_m.setText("01");
                            pause_m = 1;
                        }
                        max = 86400 / (duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);
                        if (btn_repeat.getText().toString().equals("INF")) {
                            if (max <= 99)
                                btn_repeat.setText(String.valueOf(max));
                        } else {
                            int i = Integer.parseInt(btn_repeat.getText().toString().trim());
                            if (i > max) {
                                btn_repeat.setText(String.valueOf(max));
                            }
                        }
                        break;
                    // As with seconds, there is no zero check here. The minutes picker is given 1
                    // as its lower value when hours read "00".
                    case "Pause Time Min":
                        btn_pause_m.setText(content);
                        duration_m = Integer.parseInt(btn_duration_m.getText().toString());
                        duration_s = Integer.parseInt(btn_duration_s.getText().toString());
                        pause_h = Integer.parseInt(btn_pause_h.getText().toString());
                        pause_m = Integer.parseInt(btn_pause_m.getText().toString());
                        max = 86400 / (duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);
                        if (btn_repeat.getText().toString().equals("INF")) {
                            if (max <= 99)
                                btn_repeat.setText(String.valueOf(max));
                        } else {
                            int i = Integer.parseInt(btn_repeat.getText().toString().trim());
                            if (i > max) {
                                btn_repeat.setText(String.valueOf(max));
                            }
                        }
                        break;
                }
            }
        });
    }


    /**
     * Each time button splits its current "HH:MM" text into two parts to preset the picker. The
     * title string passed to setData is what the confirm listener switches on to decide which
     * button to update.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_edit:
                setNameDialog.setData(tv_name.getText().toString().trim());
                setNameDialog.show();
                break;
            case R.id.btn_on:
                // The button text must be at least five characters in HH:MM form, or substring
                // throws.
                String on_ss = btn_on.getText().toString().trim().substring(0, 2);
                String on_mm = btn_on.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("On At", getString(R.string.on_at), on_ss, on_mm, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_off:
                String off_ss = btn_off.getText().toString().trim().substring(0, 2);
                String off_mm = btn_off.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("OFF At", getString(R.string.off_at), off_ss, off_mm, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_start:
                String start_ss = btn_start.getText().toString().trim().substring(0, 2);
                String start_mm = btn_start.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), start_ss, start_mm, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            // Minutes are offered from 0 to 99 whatever the seconds are, so a zero on-time is
            // blocked only through the seconds picker and the listener fix.
            case R.id.btn_duration_m:
                aquaDeviceSettingDurationPopuWindow.setDate("Duration Min", getString(R.string.duration_min), btn_duration_m.getText().toString().trim(),
                        0, true, 0, 99, 1);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_duration_s:
                // With minutes at "00" the seconds picker starts at 1 instead of 0, so a
                // zero-length on time cannot be picked.
                if (btn_duration_m.getText().toString().trim().equals("00")) {
                    aquaDeviceSettingDurationPopuWindow.setDate("Duration Sec", getString(R.string.duration_sec), btn_duration_s.getText().toString().trim(),
                            0, true, 1, 59, 1);
                } else {
                    aquaDeviceSettingDurationPopuWindow.setDate("Duration Sec", getString(R.string.duration_sec), btn_duration_s.getText().toString().trim(),
                            0, true, 0, 59, 1);
                }
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_pause_h:
                aquaDeviceSettingDurationPopuWindow.setDate("Pause Time Hr", getString(R.string.pause_time_hr), btn_pause_h.getText().toString().trim(),
                        0, true, 0, 12, 1);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_pause_m:
                // With hours at "00" the minutes picker starts at 1, so the pause cannot be picked
                // as zero.
                if (btn_pause_h.getText().toString().trim().equals("00")) {
                    aquaDeviceSettingDurationPopuWindow.setDate("Pause Time Min", getString(R.string.pause_time_min), btn_pause_m.getText().toString().trim(),
                            0, true, 1, 59, 1);
                } else {
                    aquaDeviceSettingDurationPopuWindow.setDate("Pause Time Min", getString(R.string.pause_time_min), btn_pause_m.getText().toString().trim(),
                            0, true, 0, 59, 1);
                }

                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_repeat:
                // Cycle length in seconds; the repeat count is capped by how many cycles fit in a day
                int i = Integer.parseInt(btn_duration_m.getText().toString()) * 60 + Integer.parseInt(btn_duration_s.getText().toString())
                        + Integer.parseInt(btn_pause_h.getText().toString()) * 3600 + Integer.parseInt(btn_pause_m.getText().toString()) * 60;
                // Uses the same day-fit rule as the listener's max. For example, an 1800 s cycle
                // gives 48.
                int rp_max_time = 86400 / i;
                ArrayList repeat = new ArrayList();
                // Above 99 fitting cycles the list is "1" to "99" followed by "INF". Otherwise it
                // is "1" to max, with no "INF". With 48 the list ends at "48".
                if (rp_max_time > 99) {
                    for (int j = 1; j < 100; j++) {
                        repeat.add(j + "");
                    }
                    repeat.add("INF");
                } else {
                    for (int j = 1; j < rp_max_time + 1; j++) {
                        repeat.add(j + "");
                    }
                }
                // This list-based setData overload differs from the numeric-range setDate used for
                // the other pickers.
                aquaDeviceSettingDurationPopuWindow.setData("Repeat Times", getString(R.string.repeat_times), btn_repeat.getText().toString().trim(), 0, true, repeat);

                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_save:
                // In demo mode the screen closes without sending anything.
                if (isDemo) {
                    finish();
                } else if (!isConnect) {
                    ToastUtil.showShort(this, "Disconnected");
                } else {
                    // The countdown starts before the change check, so both branches below end it.
                    loaddingDialog.startCountDown();
                    // The output digit is the character at index 1 of the number, and it must
                    // match the digit isModify uses so the keys line up.
                    setMapData(data.getNumber().substring(1, 2));
                    // isModify returns true when every edited value equals the loaded data,
                    // meaning nothing changed. Only when it returns false is an update sent.
                    if (!isModify(data.getNumber().substring(1, 2))) {
                        // The save is not finished yet. It is completed only when the device
                        // reply arrives through the subscription opened in onResume.
                        isSave = true;
                        LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String workStatus) {
                                // Only the error result is handled here. Success waits for the
                                // device reply in onResume's subscription.
                                if (workStatus.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    } else {
                        // With no change to send, the screen shows the same finished state and
                        // closes after 2000 ms, as a confirmed save does.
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
                break;
        }
    }

    /**
     * Returns true only when all seven p_<digit>_* entries equal the matching fields of data. It
     * compares raw strings in the device's formats, so setMapData must run first with the same
     * digit. Objects.equals tolerates a missing mode key.
     */
    private boolean isModify(String string) {
        if (Objects.equals(map.get("p_" + string + "_m"), data.getP_m()) &&
                Objects.equals(map.get("p_" + string + "_on"), data.getP_on()) &&
                Objects.equals(map.get("p_" + string + "_off"), data.getP_off()) &&
                Objects.equals(map.get("p_" + string + "_s_t"), data.getP_s_t()) &&
                Objects.equals(map.get("p_" + string + "_on_t"), data.getP_on_t()) &&
                Objects.equals(map.get("p_" + string + "_off_t"), data.getP_off_t()) &&
                Objects.equals(map.get("p_" + string + "_times"), data.getP_times())) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Builds the upload entries from the button texts for one output digit. For example, digit "3"
     * writes p_3_m, p_3_on, p_3_off, p_3_s_t, p_3_on_t, p_3_off_t and p_3_times.
     */
    public void setMapData(String string) {
        map.put("mac", data.getMac());
        // If no radio is checked, the mode key is not written and keeps any value from an earlier
        // call.
        switch (rg_choose.getCheckedRadioButtonId()) {
            case R.id.rb_recycle:
                map.put("p_" + string + "_m", "REC");
                break;
            case R.id.rb_schedule:
                map.put("p_" + string + "_m", "SCH");
                break;
        }
        map.put("p_" + string + "_on", btn_on.getText().toString().trim());
        map.put("p_" + string + "_off", btn_off.getText().toString().trim());
        map.put("p_" + string + "_s_t", btn_start.getText().toString().trim());
        // The on time is rebuilt as "MM:SS" and the pause as "HH:MM", the same layouts initData
        // split apart.
        map.put("p_" + string + "_on_t", btn_duration_m.getText().toString().trim() + ":" + btn_duration_s.getText().toString().trim());
        map.put("p_" + string + "_off_t", btn_pause_h.getText().toString().trim() + ":" + btn_pause_m.getText().toString().trim());
        // The "INF" display value is turned back into the device's "IN" so it matches
        // data.getP_times().
        map.put("p_" + string + "_times", btn_repeat.getText().toString().trim().equals("INF") ? "IN" : btn_repeat.getText().toString().trim());
        LogUtil.d("====" + map.toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription is dropped here, so a save still pending when the screen is paused is
        // not confirmed by it. onResume subscribes again on return.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
