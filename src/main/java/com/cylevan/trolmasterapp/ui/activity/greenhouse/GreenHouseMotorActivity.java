/*
 * Shows and edits the settings of one greenhouse motor: its name, a sync switch, a list of
 * schedule timers and an advanced flag. onStart loads the device JSON through LambdaUtils into
 * data, and setData copies it into the views. Popup windows change entries of data's timer list in
 * place and then redraw the adapter. Saving rejects overlapping intervals among timers whose mode
 * is not "0", builds a map from the views and data, uploads it, and waits for the device reply on
 * the subscription opened in onResume and cancelled in onPause; the isSave field carries that
 * pending save from the button to the reply handler. In demo mode nothing is loaded or sent, and
 * save just closes the screen.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseDeviceMotorTimerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseDeviceMotorJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.GreenHouseDeviceMotorScheduleModePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.GreenHouseDeviceMotorSchedulePopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The view fields are bound once in initView and then reused for every load and save.
 */
public class GreenHouseMotorActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_name, tv_number;
    private EditText et_name;
    private ImageButton ib_edit;
    private SwitchCompat switch_sync, switch_advanced;
    private Button btn_sync_motor, btn_save;
    private RecyclerView recycler_timer;
    private LinearLayout ll_advanced;

    /**
     * Both popups are built once and shared by all rows; each one reports back through a listener
     * that carries the row position.
     */
    private GreenHouseDeviceMotorSchedulePopuWindow greenHouseDeviceMotorSchedulePopuWindow;
    private GreenHouseDeviceMotorScheduleModePopuWindow greenHouseDeviceMotorScheduleModePopuWindow;

    private GreenHouseDeviceMotorTimerAdapter greenHouseDeviceMotorTimerAdapter;

    /**
     * All of these come from the launching intent and are passed on unchanged to the advanced
     * settings screen.
     */
    private String groupKey, mac, unit, version;
    private boolean isDemo, isController, isConnect;

    /**
     * Stays null until the first load succeeds. The popup listeners write straight into its timer
     * list, so this object is what setMapData uploads.
     */
    private GreenHouseDeviceMotorJsonBean data;

    /**
     * One dialog serves loading, validation and saving, so each path must dismiss it or hand it to
     * lambdaError.
     */
    private LoaddingDialog loaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_motor);

        // Views must exist before the adapter is attached to the recycler. The popups and adapter
        // must exist before initClick sets their listeners. initData fills mac and groupKey before
        // onStart and onResume use them.
        initView();
        initAdapter();
        initPopu();
        initData();

        initClick();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Demo mode never subscribes or loads, so data stays null in demo. This block reloads every
        // time the screen comes back, for example from the advanced settings screen.
        if (!isDemo) {
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription is cancelled in onPause, and this block re-subscribes every time the
        // screen comes back.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies are handled only after the upload has set isSave. The flag
                    // is cleared before posting to the UI thread, so only the first reply after a
                    // save is acted on and later replies are ignored.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" marks success: the dialog shows it, then after
                                // 2000 ms closes and the screen finishes. Any other value shows
                                // failure and only dismisses the dialog, so the screen stays open
                                // with its edits.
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
                    // Errors are only logged, and isSave is left as it is, so a later reply can
                    // still complete a pending save.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        switch_sync = findViewById(R.id.switch_sync);
        btn_sync_motor = findViewById(R.id.btn_sync_motor);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        recycler_timer = findViewById(R.id.recycler_timer);
        ll_advanced = findViewById(R.id.ll_advanced);
        switch_advanced = findViewById(R.id.switch_advanced);
        btn_save = findViewById(R.id.btn_save);

        // Created here so it already exists when onStart calls getData.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        greenHouseDeviceMotorTimerAdapter = new GreenHouseDeviceMotorTimerAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_timer.addItemDecoration(new SpaceItemDecoration(20));//设置item之间的间隔
        recycler_timer.setLayoutManager(linearLayoutManager);
        recycler_timer.setAdapter(greenHouseDeviceMotorTimerAdapter);
    }

    private void initPopu() {
        greenHouseDeviceMotorSchedulePopuWindow = new GreenHouseDeviceMotorSchedulePopuWindow(this);
        greenHouseDeviceMotorScheduleModePopuWindow = new GreenHouseDeviceMotorScheduleModePopuWindow(this);
    }

    private void initData() {
        groupKey = getIntent().getStringExtra("groupKey");
        mac = getIntent().getStringExtra("mac");
        unit = getIntent().getStringExtra("unit");
        version = getIntent().getStringExtra("version");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        // isConnect defaults to true when the extra is missing; when it is false, save stops with
        // a toast.
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        // INVISIBLE rather than GONE keeps the button's space in the layout for non-controllers.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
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

        // Swaps the name label for the edit box. setMapData uses the edit box text when it is not
        // empty and otherwise falls back to the label.
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });

        // Only shows or hides the sync button. The checked state itself is sent as device_mode:
        // "0" when checked, "1" when not.
        switch_sync.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btn_sync_motor.setVisibility(View.VISIBLE);
                } else {
                    btn_sync_motor.setVisibility(View.GONE);
                }
            }
        });

        // The adapter hands over its list and the row position. A row click opens the time popup,
        // and the row button opens the mode popup.
        greenHouseDeviceMotorTimerAdapter.setOnItemClickListener(new GreenHouseDeviceMotorTimerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<GreenHouseDeviceMotorJsonBean.ScheduleTimerDTO> timer, int position) {
                // The popup gets the row's start and duration plus its position, so its confirm
                // can write back to the same row.
                greenHouseDeviceMotorSchedulePopuWindow.setData(timer.get(position).getOn(), timer.get(position).getTime(), position, "Time");
                greenHouseDeviceMotorSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onButtonClick(List<GreenHouseDeviceMotorJsonBean.ScheduleTimerDTO> timer, int position) {
                greenHouseDeviceMotorScheduleModePopuWindow.setData(timer, position);
                greenHouseDeviceMotorScheduleModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // Writes into data's own timer list at the reported position and then gives the same list
        // back to the adapter to redraw.
        greenHouseDeviceMotorSchedulePopuWindow.setOnConfirmClickListener(new GreenHouseDeviceMotorSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String on, String time, int position, String position_path) {
                List<GreenHouseDeviceMotorJsonBean.ScheduleTimerDTO> scheduleTimers = data.getSchedule_timer();
                GreenHouseDeviceMotorJsonBean.ScheduleTimerDTO scheduleTimerDTO = scheduleTimers.get(position);
                scheduleTimerDTO.setOn(on);
                scheduleTimerDTO.setTime(time);
                greenHouseDeviceMotorTimerAdapter.setData(scheduleTimers);
            }
        });

        // The three radio buttons map to modes "0", "1" and "2"; any other id leaves the mode
        // unchanged but still redraws. Timers in mode "0" are skipped by the overlap check.
        greenHouseDeviceMotorScheduleModePopuWindow.setOnRadioGroupCheckListener(new GreenHouseDeviceMotorScheduleModePopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkedId, int position) {
                List<GreenHouseDeviceMotorJsonBean.ScheduleTimerDTO> scheduleTimers = data.getSchedule_timer();
                GreenHouseDeviceMotorJsonBean.ScheduleTimerDTO scheduleTimerDTO = scheduleTimers.get(position);
                if (checkedId == R.id.rb_1) {
                    scheduleTimerDTO.setMode("0");
                } else if (checkedId == R.id.rb_2) {
                    scheduleTimerDTO.setMode("1");
                } else if (checkedId == R.id.rb_3) {
                    scheduleTimerDTO.setMode("2");
                }
                greenHouseDeviceMotorTimerAdapter.setData(scheduleTimers);
            }
        });

        // When this screen returns, onStart reloads and replaces data, so unsaved timer edits made
        // here are overwritten by the loaded values.
        ll_advanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GreenHouseMotorActivity.this, GreenHouseAdvanceSettingActivity.class);
                intent.putExtra("groupKey", groupKey);
                intent.putExtra("mac", mac);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("unit", unit);
                intent.putExtra("version", version);
                startActivity(intent);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo closes at once. A disconnected device or a missing load stops with a toast
                // before any dialog is shown.
                if (isDemo) {
                    finish();
                } else {
                    if (!isConnect) {
                        ToastUtil.showShort(GreenHouseMotorActivity.this, "Disconnected");
                        return;
                    }
                    if (data == null) {
                        ToastUtil.showShort(GreenHouseMotorActivity.this, "No data loaded");
                        return;
                    }
                    // The countdown starts before validation so the overlap message appears in the
                    // dialog. On overlap it stays up for 2000 ms and nothing is uploaded.
                    loaddingDialog.startCountDown();
                    if (checkScheduleTime(data.getSchedule_timer())) {
                        loaddingDialog.stopCountDown("In Mult Schedule mode,there are repeated time intervals");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.dismiss();
                            }
                        }, 2000);
                        return;
                    }

                    //上传参数
                    HashMap<String, Object> map = setMapData();

                    // Restarted for the upload, because the validation path may already have used
                    // the dialog.
                    loaddingDialog.startCountDown();
                    // The save only counts as done when the subscription reply arrives. This flag
                    // hands the result over to the onSuccess handler in onResume.
                    isSave = true;
                    // Only error strings are handled here; any other result does nothing, because
                    // success is decided by the subscription reply. Clearing isSave on error stops
                    // a later stray reply from being taken as this save's result.
                    LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_device", new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String msg) {
                            if (msg.startsWith("LambdaUtilsError:")) {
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
     * Shows the dialog, then asks for "deviceInfo" for this mac and groupKey. On an error string,
     * lambdaError takes over the dialog and data keeps its previous value, which is null on the
     * first load. Otherwise the JSON is parsed into a new bean, the views are filled and the
     * dialog is closed.
     */
    private void getData() {
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupKey", groupKey);
        LambdaUtils.getInstance().greenhouse_project(map, "deviceInfo", mac, new AsyncTaskCallBack() {
            @Override
            public void onResult(String msg) {
                if (msg.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }

                data = new Gson().fromJson(msg, GreenHouseDeviceMotorJsonBean.class);
                setData();
                loaddingDialog.dismiss();
            }
        });
    }

    /**
     * The name falls back to "Name" when missing, and the number reads "M" plus the position, so
     * position 3 shows "M3". Position 1 hides the sync switch. Because initClick already set the
     * switch listener, setChecked here also shows or hides the sync button. A device_mode other
     * than "0" or "1" leaves the switch as it was.
     */
    private void setData() {
        tv_name.setText(data.getName() != null ? data.getName() : "Name");
        tv_number.setText("M" + data.getPosition());

        if (data.getPosition() == 1) {
            switch_sync.setVisibility(View.INVISIBLE);
        } else {
            switch_sync.setVisibility(View.VISIBLE);
        }

        switch (data.getDevice_mode()) {
            case "0":
                switch_sync.setChecked(true);
                break;
            case "1":
                switch_sync.setChecked(false);
                break;
        }

        greenHouseDeviceMotorTimerAdapter.setData(data.getSchedule_timer());

        // Only "1" turns the advanced switch on; any other value turns it off.
        switch_advanced.setChecked(data.getAdvance_enable().equals("1"));
    }

    /**
     * mac and groupKey are taken from the loaded data, not from the intent. The timer list object
     * itself is added, so it carries every popup edit, including edits to rows whose position is
     * not shown anywhere else.
     */
    public HashMap<String, Object> setMapData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", data.getMac());
        map.put("groupKey", data.getGroupKey());
        if (!et_name.getText().toString().equals("")) {
            map.put("name", et_name.getText().toString());
        } else {
            map.put("name", tv_name.getText().toString());
        }

        if (switch_sync.isChecked()) {
            map.put("device_mode", "0");
        } else {
            map.put("device_mode", "1");
        }
        map.put("schedule_timer", data.getSchedule_timer());
        if (switch_advanced.isChecked()) {
            map.put("advance_enable", "1");
        } else {
            map.put("advance_enable", "0");
        }

        return map;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the subscribe in onResume, so at most one subscription is open while the
        // screen is in the foreground.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    /**
     * Set just before an upload and cleared by the first subscription reply or by an upload error.
     */
    boolean isSave = false;

    /**
     * Returns false for a null list. Otherwise the timers with a mode other than "0" become
     * periods and TimeUtil.checkOverlap decides. For example, two mode "1" timers, "08:00" for
     * "30:00" and "08:20" for "10:00", give 08:00–08:30 and 08:20–08:30, which share ten minutes.
     */
    private boolean checkScheduleTime(List<GreenHouseDeviceMotorJsonBean.ScheduleTimerDTO> scheduleTimers) {
        // 检查模式不为 "0" 的定时之间是否有时间重叠
        if (scheduleTimers != null) {
            List<TimeUtil.TimePeriod> timePeriods = new ArrayList<>();
            for (int i = 0; i < scheduleTimers.size(); i++) {
                GreenHouseDeviceMotorJsonBean.ScheduleTimerDTO scheduleTimerDTO = scheduleTimers.get(i);
                if (!scheduleTimerDTO.getMode().equals("0")) {
                    timePeriods.add(parsePeriod(scheduleTimerDTO.getOn(), scheduleTimerDTO.getTime()));
                }
            }

            boolean isOverlapping = TimeUtil.checkOverlap(timePeriods);
            return isOverlapping;
        }

        return false;
    }

    /**
     * 时间格式转换工具（开始时间为 时:分，持续时间为 分:秒）
     *
     * @param start    开始时间
     * @param duration 持续时间
     * @return TimePeriod
     */
    private static TimeUtil.TimePeriod parsePeriod(String start, String duration) {
        // A fixed base day makes only the time of day matter. An end that passes midnight moves
        // into the next day of the base rather than wrapping to early morning, so "23:50" for
        // "20:30" ends at 00:10:30 of the following day.
        LocalDateTime base = LocalDateTime.of(1970, 1, 1, 0, 0);

        // The start must be "hour:minute". A missing ':' throws ArrayIndexOutOfBoundsException, a
        // non-numeric part throws NumberFormatException, and an hour or minute out of range throws
        // DateTimeException. Any fields after the minute are ignored.
        String[] timeStr = start.split(":");
        LocalDateTime startTime = base.withHour(Integer.parseInt(timeStr[0]))
                .withMinute(Integer.parseInt(timeStr[1]));

        // The duration is minutes first, with optional seconds, and the minutes may go past 59:
        // "90:15" gives 1 h 30 min 15 s, and "45" gives 45 min.
        String[] allTime = duration.split(":");
        Duration totalDuration = Duration.ofMinutes(Integer.parseInt(allTime[0]))
                .plusSeconds(allTime.length > 1 ? Integer.parseInt(allTime[1]) : 0);

        return new TimeUtil.TimePeriod(startTime, startTime.plus(totalDuration));
    }
}
