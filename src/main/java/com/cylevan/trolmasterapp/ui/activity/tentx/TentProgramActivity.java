/*
 * Edits one tent controller timer program, passed in as a serialized ProgramDTO, in one of three
 * modes: a single on/off schedule, a list of multi-schedule entries, or a recycle timer with an on
 * duration, a pause and a repeat count. The program is copied into views and into a cloned
 * schedule list. Picker popups write their choices back into button and text labels, and those
 * labels are the working state. On save, setMapData turns the checked mode's labels into a request
 * map, and onClick compares it with the incoming program to pick one of three paths: close without
 * sending, send a name-only request, or send the timer change. A sent timer change closes the
 * screen only after a success reply arrives on the device subscription opened in onResume. Demo
 * mode closes without sending anything.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.CyleVanApplication;
import com.cylevan.trolmasterapp.adapter.tentx.TentDeviceProgramAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.TentDeviceProgramRecyclerPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.TentDeviceProgramSchedulePopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class TentProgramActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The program as received. It is never edited here; save compares each map value against it to
     * decide whether anything changed.
     */
    private TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO data;
    private ImageButton ib_back;
    private TextView tv_name;
    private EditText et_name;
    private ImageButton ib_edit;
    private TextView tv_number;
    private RadioGroup rg_choose;
    private RadioButton rb_single_schedule;
    private RadioButton rb_multi_schedule;
    private RadioButton rb_recycle_timer;
    private LinearLayout ll_single_schedule;
    private LinearLayout ll_multi_schedule;
    private NestedScrollView ll_recycle_timer;
    private Button btn_on;
    private Button btn_off;
    private Button btn_start;
    private LinearLayout ll_on_at;
    private LinearLayout ll_off_at;
    private TextView tv_duration_m;
    private TextView tv_duration_s;
    private TextView tv_pause_h;
    private TextView tv_pause_m;
    private boolean isDemo;
    private boolean isController;
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;
    /**
     * Request payload that setMapData builds. It is cleared whenever the mode radio changes, so
     * keys set for a previously checked mode are dropped.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    private View view_line;
    private LinearLayout ll_times;
    private Button btn_repeat;
    /**
     * The four recycle fields below are parsed from their text views each time the cycles-per-day
     * limit is recomputed.
     */
    private int duration_m;
    private int duration_s;
    private int pause_h;
    private int pause_m;
    /**
     * Cycles that fit in a day for the current recycle timing. initData sets it instead to the
     * stored repeat count when that count is over 99, and setMapData sends it when the repeat
     * label reads INF.
     */
    private int max;
    private Button btn_save;
    private boolean isConnect;
    /**
     * Gates the subscription callback so a device reply is acted on only after the timer request
     * has been sent.
     */
    private boolean isSave = false;
    private LoaddingDialog loaddingDialog;
    private ImageButton ib_add;
    private CheckBox cb_delete;
    private TentDeviceProgramSchedulePopuWindow tentDeviceProgramSchedulePopuWindow;
    private TentDeviceProgramAdapter tentDeviceProgramAdapter;
    private TentDeviceProgramRecyclerPopuWindow tentDeviceProgramRecyclerPopuWindow;
    /**
     * Schedule list as it came in. setMapData compares it with the working list to decide whether
     * timer_multi_schedule must be sent.
     */
    private ArrayList<TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO.TimerDTO.TimerMultiScheduleDTO> timer_multi_schedule_old;
    /**
     * Working copy filled with clones in initData. Adapter and popup edits change these clones, so
     * the old list stays a valid baseline for comparison.
     */
    private ArrayList<TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO.TimerDTO.TimerMultiScheduleDTO> timer_multi_schedule = new ArrayList<>();
    private SwipeRecyclerView recycler_schedule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_device_program);
        // The "data" extra is required; onResume and initData read from it unconditionally.
        data = (TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        // The order matters: views are found before the adapter is attached, the swipe menu is set
        // before the adapter, and popups exist before initClick sets their listeners. initData
        // fills the adapter, so the adapter must be set up first.
        initView();
        initSwipe();
        initAdapter();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Replies are matched by the device mac. They are acted on only while isSave is true,
            // which is set as a timer request is sent and cleared if it returns a LambdaUtils
            // error.
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies that arrive while no timer save is pending are ignored.
                    if (isSave) {
                        // Cleared first, so only the first reply after a save is handled.
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" marks success: the dialog's countdown ends as
                                // successful and the screen closes two seconds later. Any other
                                // reply ends it as failed and only dismisses the dialog, leaving
                                // the screen open to try again.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    // This Handler is created inside runOnUiThread, so the delayed
                                    // dismiss and finish run on the main thread.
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
                    // Failures are only logged. isSave and the loading dialog are left as they
                    // are.
                    LogUtil.e(e.toString());
                }
            });

        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        rg_choose = findViewById(R.id.rg_choose);
        rb_single_schedule = findViewById(R.id.rb_single_schedule);
        rb_multi_schedule = findViewById(R.id.rb_multi_schedule);
        rb_recycle_timer = findViewById(R.id.rb_recycle_timer);
        ll_single_schedule = findViewById(R.id.ll_single_schedule);
        ll_multi_schedule = findViewById(R.id.ll_multi_schedule);
        ll_recycle_timer = findViewById(R.id.ll_recycle_timer);
        btn_on = findViewById(R.id.btn_on);
        btn_off = findViewById(R.id.btn_off);
        btn_start = findViewById(R.id.btn_start);
        ll_on_at = findViewById(R.id.ll_on_at);
        ll_off_at = findViewById(R.id.ll_off_at);
        tv_duration_m = findViewById(R.id.tv_duration_m);
        tv_duration_s = findViewById(R.id.tv_duration_s);
        tv_pause_h = findViewById(R.id.tv_pause_h);
        tv_pause_m = findViewById(R.id.tv_pause_m);
        view_line = findViewById(R.id.view_line);
        ll_times = findViewById(R.id.ll_times);
        btn_repeat = findViewById(R.id.btn_repeat);
        btn_save = findViewById(R.id.btn_save);
        ib_add = findViewById(R.id.ib_add);
        cb_delete = findViewById(R.id.cb_delete);
        recycler_schedule = findViewById(R.id.recycler_schedule);
        // The loading dialog is shared by every save path and by the subscription callback.
        loaddingDialog = new LoaddingDialog(this);

    }

    private void initSwipe() {
        recycler_schedule.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // A menu item 99dp wide, converted to pixels for the current screen density.
                int width = ToolUtils.dip2px(TentProgramActivity.this, 99);
                SwipeMenuItem rightItem = new SwipeMenuItem(TentProgramActivity.this)
                        .setBackground(R.drawable.share_list_delete)
                        .setText("Delete")
                        .setTextColor(Color.WHITE)
                        .setTextSize(14)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(rightItem);
            }
        });
        // Swiping by hand is turned off, so the delete menu opens only through smoothOpenRightMenu
        // when the adapter reports an ib_del click.
        recycler_schedule.setSwipeItemMenuEnabled(false);
        recycler_schedule.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                // position indexes the working list, which is the list the adapter is fed from, so
                // removing here and passing the list back keeps rows and entries aligned.
                timer_multi_schedule.remove(position);
                tentDeviceProgramAdapter.setData(timer_multi_schedule);
            }
        });
    }

    private void initAdapter() {
        tentDeviceProgramAdapter = new TentDeviceProgramAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Adds spacing between schedule rows before the layout manager and adapter are attached.
        recycler_schedule.addItemDecoration(new SpaceItemDecoration(20));
        recycler_schedule.setLayoutManager(layoutManager);
        recycler_schedule.setAdapter(tentDeviceProgramAdapter);
    }

    private void initPopu() {
        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(TentProgramActivity.this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(TentProgramActivity.this);
        tentDeviceProgramSchedulePopuWindow = new TentDeviceProgramSchedulePopuWindow(TentProgramActivity.this);
        tentDeviceProgramRecyclerPopuWindow = new TentDeviceProgramRecyclerPopuWindow(TentProgramActivity.this);
    }

    private void initData() {
        // Only a controller may save. INVISIBLE, unlike GONE, keeps the button's space in the
        // layout.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        // A program with no name shows the text "Name".
        tv_name.setText(data.getName() != null ? data.getName() : "Name");
        tv_number.setText("P" + data.getPosition());
        // Mode codes are "0" for recycle, "1" for single and "2" for multi, the same codes
        // setMapData writes back. These setChecked calls run before initClick registers the radio
        // listener, so they do not clear the map. Any other code checks no radio and leaves panel
        // visibility as the layout sets it.
        switch (data.getTimer().getTimer_mode()) {
            case "0":
                rb_recycle_timer.setChecked(true);
                ll_single_schedule.setVisibility(View.GONE);
                ll_multi_schedule.setVisibility(View.GONE);
                ll_recycle_timer.setVisibility(View.VISIBLE);
                break;
            case "1":
                rb_single_schedule.setChecked(true);
                ll_single_schedule.setVisibility(View.VISIBLE);
                ll_multi_schedule.setVisibility(View.GONE);
                ll_recycle_timer.setVisibility(View.GONE);
                break;
            case "2":
                rb_multi_schedule.setChecked(true);
                ll_single_schedule.setVisibility(View.GONE);
                ll_multi_schedule.setVisibility(View.VISIBLE);
                ll_recycle_timer.setVisibility(View.GONE);
                break;
        }
        btn_on.setText(data.getTimer().getTimer_single_schedule_on());
        btn_off.setText(data.getTimer().getTimer_single_schedule_off());
        btn_start.setText(data.getTimer().getTimer_recycle_start());
        String on = data.getTimer().getTimer_recycle_on();
        String off = data.getTimer().getTimer_recycle_off();
        // Recycle on and off are stored as two-part colon strings. For example, "05:30" for on
        // fills 05 minutes and 30 seconds, and "01:15" for off fills 1 hour and 15 minutes of
        // pause. setMapData joins them back the same way.
        String[] ons = on.split(":");
        String[] offs = off.split(":");
        tv_duration_m.setText(ons[0]);
        tv_duration_s.setText(ons[1]);
        tv_pause_h.setText(offs[0]);
        tv_pause_m.setText(offs[1]);
        // A stored repeat count of zero hides the repeat row entirely.
        if (Integer.parseInt(data.getTimer().getTimer_recycle_times()) == 0) {
            view_line.setVisibility(View.GONE);
            ll_times.setVisibility(View.GONE);
        }
        // Counts above 99 show as INF, and the raw count is kept in max. For example, "0144"
        // parses to 144, the button reads INF, and an unedited save sends "0144" again.
        if (Integer.parseInt(data.getTimer().getTimer_recycle_times()) > 99) {
            max = Integer.parseInt(data.getTimer().getTimer_recycle_times());
            btn_repeat.setText("INF");
        } else {
            btn_repeat.setText(String.valueOf(Integer.parseInt(data.getTimer().getTimer_recycle_times())));
        }
        // Each entry is cloned so the working list can be edited without touching the entries in
        // timer_multi_schedule_old.
        timer_multi_schedule_old = data.getTimer().getTimer_multi_schedule();
        for (TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO.TimerDTO.TimerMultiScheduleDTO timerMultiScheduleDTO : timer_multi_schedule_old) {
            timer_multi_schedule.add(timerMultiScheduleDTO.clone());
        }
        tentDeviceProgramAdapter.setData(timer_multi_schedule);
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        ib_edit.setOnClickListener(this);
        btn_on.setOnClickListener(this);
        btn_off.setOnClickListener(this);
        btn_start.setOnClickListener(this);
        ll_on_at.setOnClickListener(this);
        ll_off_at.setOnClickListener(this);
        btn_repeat.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_single_schedule:
                        ll_single_schedule.setVisibility(View.VISIBLE);
                        ll_multi_schedule.setVisibility(View.GONE);
                        ll_recycle_timer.setVisibility(View.GONE);
                        // Switching mode hides the other two panels and empties the map, so
                        // setMapData rebuilds it only from the newly checked mode.
                        map.clear();
                        break;
                    case R.id.rb_multi_schedule:
                        ll_single_schedule.setVisibility(View.GONE);
                        ll_multi_schedule.setVisibility(View.VISIBLE);
                        ll_recycle_timer.setVisibility(View.GONE);
                        map.clear();
                        break;
                    case R.id.rb_recycle_timer:
                        ll_single_schedule.setVisibility(View.GONE);
                        ll_multi_schedule.setVisibility(View.GONE);
                        ll_recycle_timer.setVisibility(View.VISIBLE);
                        map.clear();
                        break;
                }
            }
        });
        // The time picker returns four digits with no separator. The title it was opened with
        // decides which button receives them, with a colon inserted after the hour: "0730" becomes
        // "07:30".
        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String data, int pos, boolean isShowAM) {
                switch (title) {
                    case "Off At":
                        StringBuilder offAt = new StringBuilder(data);
                        btn_off.setText(offAt.insert(2, ":").toString());

                        break;
                    case "On At":
                        StringBuilder onAt = new StringBuilder(data);
                        btn_on.setText(onAt.insert(2, ":").toString());
                        break;
                    case "Start At":
                        StringBuilder sb = new StringBuilder(data);
                        btn_start.setText(sb.insert(2, ":").toString());
                        break;
                }
            }
        });
        // Only the "Times" picker uses this popup. The chosen entry, which may be "INF", becomes
        // the repeat label as it is.
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String data, int pos, int selTimeHour, boolean isShowAM) {
                switch (title) {
                    case "Times":
                        btn_repeat.setText(data);
                        break;
                }
            }
        });
        tentDeviceProgramAdapter.setOnSwitchCheckClickListener(new TentDeviceProgramAdapter.OnSwitchCheckClickListener() {
            @Override
            public void onSwitchCheckClick(boolean isSwitchCheck, int position) {
                // Enable is stored as the string "1" or "0", which setMapData compares against the
                // original entry.
                timer_multi_schedule.get(position).setEnable(isSwitchCheck ? "1" : "0");

            }
        });
        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tentDeviceProgramAdapter.changeShowDelImage(true);
                } else {
                    tentDeviceProgramAdapter.changeShowDelImage(false);
                }

            }
        });
        tentDeviceProgramAdapter.setOnItemClickListener(new TentDeviceProgramAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row tap opens the schedule editor for that index in edit mode (isAdd false).
                // The delete icon instead opens the row's swipe menu, whose item removes the
                // entry.
                switch (view.getId()) {
                    case R.id.ll_program_item:
                        tentDeviceProgramSchedulePopuWindow.setData(timer_multi_schedule.get(position), position, false);
                        tentDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.ib_del:
                        recycler_schedule.smoothOpenRightMenu(position);
                        break;
                }
            }

        });
        tentDeviceProgramSchedulePopuWindow.setOnConfirmClickListener(new TentDeviceProgramSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String onAtTime, String time, TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO.TimerDTO.TimerMultiScheduleDTO timerMultiScheduleDTO, int pos, boolean isAdd) {
                // A new entry is appended. An edit copies only the on time and the time into the
                // existing clone at pos.
                if (isAdd) {
                    timer_multi_schedule.add(timerMultiScheduleDTO);
                } else {
                    timer_multi_schedule.get(pos).setOn_time(onAtTime);
                    timer_multi_schedule.get(pos).setTime(time);
                }
                tentDeviceProgramAdapter.setData(timer_multi_schedule);

            }
        });
        tentDeviceProgramRecyclerPopuWindow.setOnConfirmClickListener(new TentDeviceProgramRecyclerPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String currentValue1, String currentValue2) {
                // "On At" here sets the recycle on duration in minutes and seconds, and "Off At"
                // sets the pause in hours and minutes. A picked 00:00 is raised to 00:01, so
                // neither period is zero and the divisor below is always positive.
                switch (title) {
                    case "On At":
                        tv_duration_m.setText(currentValue1);
                        if (currentValue1.equals("00") && currentValue2.equals("00")) {
                            tv_duration_s.setText("01");
                        } else {
                            tv_duration_s.setText(currentValue2);
                        }
                        break;

                    case "Off At":
                        tv_pause_h.setText(currentValue1);
                        if (currentValue1.equals("00") && currentValue2.equals("00")) {
                            tv_pause_m.setText("01");
                        } else {
                            tv_pause_m.setText(currentValue2);
                        }
                        break;
                }
                duration_m = Integer.parseInt(tv_duration_m.getText().toString());
                duration_s = Integer.parseInt(tv_duration_s.getText().toString());
                pause_h = Integer.parseInt(tv_pause_h.getText().toString());
                pause_m = Integer.parseInt(tv_pause_m.getText().toString());
                // number of on/off cycles that fit into one day
                max = (24 * 60 * 60) / (duration_m * 60 + duration_s + pause_h * 60 * 60 + pause_m * 60);
                // max is zero when one cycle is longer than a day, for example a 25:00 pause. The
                // repeat row is then hidden and its label set to 0.
                if (max == 0) {
                    view_line.setVisibility(View.GONE);
                    ll_times.setVisibility(View.GONE);
                    btn_repeat.setText(String.valueOf(max));
                } else {
                    view_line.setVisibility(View.VISIBLE);
                    ll_times.setVisibility(View.VISIBLE);
                    // A numeric repeat count is clamped down to the new max, and a count of 0
                    // becomes 1 now that cycles fit. INF stays while max is over 99 and is
                    // otherwise replaced by max itself.
                    if (!btn_repeat.getText().toString().equals("INF")) {
                        int repeat = Integer.parseInt(btn_repeat.getText().toString().trim());
                        if (repeat > max) {
                            btn_repeat.setText(String.valueOf(max));
                        } else if (btn_repeat.getText().toString().trim().equals("0") && max > 0) {
                            btn_repeat.setText("1");
                        }
                    } else {
                        if (max <= 99) {
                            btn_repeat.setText(String.valueOf(max));
                        }
                    }
                }
            }
        });
        // Prepares a default entry and passes the current list size as its position with isAdd
        // true, so confirming the editor appends it at the end.
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO.TimerDTO.TimerMultiScheduleDTO timerMultiScheduleDTO = new TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO.TimerDTO.TimerMultiScheduleDTO("00:00", "0", "00:00");
                tentDeviceProgramSchedulePopuWindow.setData(timerMultiScheduleDTO, timer_multi_schedule.size(), true);
                tentDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_edit:
                // Swaps the name label for the edit field. Only text typed there is sent as the
                // new name.
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
                break;
            case R.id.btn_on:
                // Labels hold times as "HH:MM". Characters 0–2 are the hour and 3–5 the minutes,
                // so "07:30" opens the picker at "07" and "30". The title passed here is the one
                // the confirm listener switches on.
                String on_at = btn_on.getText().toString().trim().substring(0, 2);
                String on_at2 = btn_on.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("On At", getString(R.string.on_at), on_at, on_at2, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_off:
                String off_at = btn_off.getText().toString().trim().substring(0, 2);
                String off_at2 = btn_off.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("Off At", getString(R.string.off_at), off_at, off_at2, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_start:
                String start_at = btn_start.getText().toString().trim().substring(0, 2);
                String start_at2 = btn_start.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), start_at, start_at2, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_on_at:
                // The on duration is picked as minutes and seconds, capped at 99 and 59.
                tentDeviceProgramRecyclerPopuWindow.setUnit(getString(R.string.min_), getString(R.string.sec));
                tentDeviceProgramRecyclerPopuWindow.setData("On At", tv_duration_m.getText().toString(), tv_duration_s.getText().toString(), 99, 59);
                tentDeviceProgramRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_off_at:
                // The same picker is reused for the pause, now in hours and minutes with the same
                // 99 and 59 caps.
                tentDeviceProgramRecyclerPopuWindow.setUnit(getString(R.string.hour), getString(R.string.min_));
                tentDeviceProgramRecyclerPopuWindow.setData("Off At", tv_pause_h.getText().toString(), tv_pause_m.getText().toString(), 99, 59);
                tentDeviceProgramRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_save:
                // In demo mode, save just closes the screen and sends nothing.
                if (isDemo) {
                    finish();
                } else {
                    // isConnect comes from the intent and defaults to true when the extra is
                    // absent.
                    if (isConnect) {
                        // The countdown starts before the map is built, so every path below ends
                        // it through stopCountDown or lambdaError.
                        loaddingDialog.startCountDown();
                        setMapData();
                        // True when a new name was typed and every timer key is absent or equal to
                        // the program's value, including no schedule-list change. Only the name
                        // changed, so one request goes out under the program's own groupKey, and
                        // its callback closes the screen without waiting for the subscription.
                        if (map.get("name") != null && (map.get("timer_mode") == null || map.get("timer_mode").equals(data.getTimer().getTimer_mode())) && (map.get("timer_single_schedule_on") == null || map.get("timer_single_schedule_on").equals(data.getTimer().getTimer_single_schedule_on())) && (map.get("timer_single_schedule_off") == null || map.get("timer_single_schedule_off").equals(data.getTimer().getTimer_single_schedule_off())) && (map.get("timer_multi_schedule") == null) && (map.get("timer_recycle_start") == null || map.get("timer_recycle_start").equals(data.getTimer().getTimer_recycle_start())) && (map.get("timer_recycle_on") == null || map.get("timer_recycle_on").equals(data.getTimer().getTimer_recycle_on())) && (map.get("timer_recycle_off") == null || map.get("timer_recycle_off").equals(data.getTimer().getTimer_recycle_off())) && (map.get("timer_recycle_times") == null || map.get("timer_recycle_times").equals(data.getTimer().getTimer_recycle_times()))) {
                            map.put("groupKey", data.getGroupKey());
                            LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {

                                    // This request never waits on the subscription, so isSave is
                                    // cleared whatever the result.
                                    isSave = false;
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        loaddingDialog.lambdaError();
                                    } else {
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
                        } else {
                            // Reached only when no name was typed or some timer key changed. If no
                            // timer key differs, no name was typed either, so nothing is sent: the
                            // dialog shows success and the screen closes after two seconds, and
                            // break leaves the switch.
                            if (map.get("timer_mode") == null || map.get("timer_mode").equals(data.getTimer().getTimer_mode())) {
                                if ((map.get("timer_single_schedule_on") == null || map.get("timer_single_schedule_on").equals(data.getTimer().getTimer_single_schedule_on())) && (map.get("timer_single_schedule_off") == null || map.get("timer_single_schedule_off").equals(data.getTimer().getTimer_single_schedule_off())) && (map.get("timer_multi_schedule") == null) && (map.get("timer_recycle_start") == null || map.get("timer_recycle_start").equals(data.getTimer().getTimer_recycle_start())) && (map.get("timer_recycle_on") == null || map.get("timer_recycle_on").equals(data.getTimer().getTimer_recycle_on())) && (map.get("timer_recycle_off") == null || map.get("timer_recycle_off").equals(data.getTimer().getTimer_recycle_off())) && (map.get("timer_recycle_times") == null || map.get("timer_recycle_times").equals(data.getTimer().getTimer_recycle_times()))) {
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                    break;
                                }
                            }
                            // A typed name together with a timer change is first sent under the
                            // program's groupKey. Its callback handles only errors, and success is
                            // left to the timer request below.
                            if (map.get("name") != null) {
                                map.put("groupKey", data.getGroupKey());
                                LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        if (result.startsWith("LambdaUtilsError:")) {
                                            isSave = false;
                                            loaddingDialog.lambdaError();
                                        }
                                    }
                                });
                            }
                            // The same map is sent again, now under the timer groupKey. isSave is
                            // set as it is sent, and the subscription reply in onResume closes the
                            // screen.
                            map.put("groupKey", data.getTimer().getGroupKey());
                            isSave = true;
                            LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        loaddingDialog.lambdaError();
                                    }
                                }
                            });
                        }
                    } else {
                        // Without a connection, nothing is sent and only a toast is shown.
                        ToastUtil.showShort(this, "Disconnected");
                    }
                }
                break;
            case R.id.btn_repeat:
                // Builds the choice list for the repeat picker from the same cycles-per-day
                // formula used after editing the durations.
                ArrayList<String> mTimes = new ArrayList<>();
                duration_m = Integer.parseInt(tv_duration_m.getText().toString());
                duration_s = Integer.parseInt(tv_duration_s.getText().toString());
                pause_h = Integer.parseInt(tv_pause_h.getText().toString());
                pause_m = Integer.parseInt(tv_pause_m.getText().toString());
                max = (24 * 60 * 60) / (duration_m * 60 + duration_s + pause_h * 60 * 60 + pause_m * 60);
                // Above 99 the choices are 1 to 99 plus INF. A max of 0 offers only "0", and a max
                // of 41 offers "1" to "41".
                if (max > 99) {
                    for (int i = 1; i < 100; i++) {
                        mTimes.add(i + "");
                    }
                    mTimes.add("INF");
                } else if (max <= 0) {
                    mTimes.add("0");
                } else {
                    for (int i = 1; i < max + 1; i++) {
                        mTimes.add(i + "");
                    }
                }
                LogUtil.d(btn_repeat.getText().toString().trim() + "--------" + max);
                // The current label is passed as the preselected value, together with the list
                // just built.
                aquaDeviceSettingDurationPopuWindow.setData("Times", getString(R.string.times), btn_repeat.getText().toString().trim(), 0, true, mTimes);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    public void setMapData() {
        // These keys are set on every save, whatever the mode. The groupKey set here is the
        // timer's, and onClick overrides it before the name-only request.
        map.put("mac", data.getMac());
        map.put("func", "set_tentx_general");
        // Identifies the client by OS release, device brand, device model and app version name,
        // joined with underscores.
        map.put("platform", "Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext()));
        map.put("groupKey", data.getTimer().getGroupKey());
        map.put("direct", "3");
        // A name is included only if text was typed into the edit field, which is how onClick
        // tells a rename from no rename.
        if (!et_name.getText().toString().equals("")) {
            map.put("name", et_name.getText().toString());
        }
        // Only the checked mode contributes timer keys. The other modes' fields are left out of
        // the map.
        int checkedRadioButtonId = rg_choose.getCheckedRadioButtonId();
        switch (checkedRadioButtonId) {
            case R.id.rb_single_schedule:
                map.put("timer_mode", "1");
                map.put("timer_single_schedule_on", btn_on.getText().toString());
                map.put("timer_single_schedule_off", btn_off.getText().toString());
                break;
            case R.id.rb_multi_schedule:
                map.put("timer_mode", "2");
                // A length change always sends the whole working list. The break here leaves the
                // switch, so the row-by-row check is skipped.
                if (timer_multi_schedule_old.size() != timer_multi_schedule.size()) {
                    map.put("timer_multi_schedule", timer_multi_schedule);
                    break;
                }
                for (int i = 0; i < timer_multi_schedule_old.size(); i++) {
                    TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO.TimerDTO.TimerMultiScheduleDTO item1 = timer_multi_schedule_old.get(i);
                    TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO.TimerDTO.TimerMultiScheduleDTO item2 = timer_multi_schedule.get(i);
                    // Rows are compared by index on time, on time and enable. The first difference
                    // puts the whole list in the map and leaves the loop, and the break after the
                    // loop leaves the switch. With no difference the key stays absent, which save
                    // treats as unchanged.
                    if (!item1.getTime().equals(item2.getTime()) || !item1.getOn_time().equals(item2.getOn_time()) || !item1.getEnable().equals(item2.getEnable())) {
                        map.put("timer_multi_schedule", timer_multi_schedule);
                        break;
                    }
                }
                break;
            case R.id.rb_recycle_timer:
                map.put("timer_mode", "0");
                map.put("timer_recycle_start", btn_start.getText().toString());
                map.put("timer_recycle_on", tv_duration_m.getText().toString() + ":" + tv_duration_s.getText().toString());
                map.put("timer_recycle_off", tv_pause_h.getText().toString() + ":" + tv_pause_m.getText().toString());
                // The repeat count is sent zero-padded to four digits: "0" gives "0000" and "7"
                // gives "0007". INF sends the current max, for example 144 as "0144", which is the
                // stored count or the last computed cycles per day.
                if (btn_repeat.getText().toString().equals("0")) {
                    map.put("timer_recycle_times", "0000");
                } else if (btn_repeat.getText().toString().equals("INF")) {
                    DecimalFormat decimalFormat = new DecimalFormat("0000");
                    String format = decimalFormat.format(max);
                    map.put("timer_recycle_times", format);
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0000");
                    String format = decimalFormat.format(Integer.parseInt(btn_repeat.getText().toString()));
                    map.put("timer_recycle_times", format);
                }
                break;

        }
        LogUtil.d(map.toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This cancels the reply subscription that onResume opened for this device.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
