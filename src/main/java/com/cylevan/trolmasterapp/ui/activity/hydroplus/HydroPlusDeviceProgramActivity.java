/*
 * Loads one device's program and lets the user edit it either as a list of timed schedule entries
 * or as a repeating on/off cycle, then posts the result to the device. onCreate reads the device
 * mac, position and flags from the intent, builds the views, swipe menu, adapter and popups, and
 * loads the details: a fixed JSON in demo mode, otherwise a lambda request on a background thread.
 * setData splits the loaded strings into the shared arrays scheduleSet, recycle_set, onTime and
 * offTime. Clicks open pickers whose bounds come from the other fields, and their confirm
 * listeners edit those arrays in place. Save assembles setMap and posts it, and the subscription
 * opened in onResume closes the loading dialog and finishes the screen.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydroplus.HydroPlusDeviceProgramAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusDeviceJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroPlusDeviceProgramSchedulePopuWindow;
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

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles clicks for the back, rename, cycle and save buttons in onClick; list, popup, radio and
 * checkbox events get their own listeners in initClick.
 */
public class HydroPlusDeviceProgramActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The text of the cycle buttons is the working copy that the bound and clamp code reads back
     * with Integer.parseInt. The duration and pause buttons must therefore hold plain integers,
     * btn_start must hold "HH:MM", and btn_repeat must hold an integer or "INF".
     */
    private Button btn_save, btn_start, btn_duration_h, btn_duration_m, btn_duration_s, btn_pause_h, btn_pause_m, btn_repeat;
    private RadioGroup rg_choose;
    private RadioButton rb_schedule, rb_recycle;
    private LinearLayout ll_schedule, ll_recycle;

    private HydroPlusDeviceProgramAdapter hydroPlusDeviceProgramAdapter;
    private SwipeRecyclerView recycler_schedule;
    private ImageButton ib_add;
    private CheckBox cb_delete;
    //start_at 弹窗
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;
    //duration 弹窗
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    //schedule 弹窗
    private HydroPlusDeviceProgramSchedulePopuWindow hydroPlusDeviceProgramSchedulePopuWindow;

    /**
     * mac and pos come from the intent and identify the device in the detail request, the rename
     * post and the save post.
     */
    private String mac, pos;
    /**
     * number is only shown, as "P" followed by the number. The other fields are scratch values
     * rewritten on every picker click and confirm. max serves as the picker upper value in onClick
     * and as the repeat ceiling in the duration confirm listener.
     */
    private int number, duration_h, duration_m, duration_s, pause_h, pause_m, max;

    /**
     * Null until the details load; the save branch checks it before building the payload.
     */
    private HydroPlusDeviceJsonBean hydroPlusDeviceJsonBean;
    /**
     * Reused across saves; each save overwrites the same keys instead of building a new map.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    /**
     * Holds only mac and pos for the detail request; the rename handler builds its own local map.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Each entry has the form "start duration flag", e.g. "08:00 00:01:30 1", where the flag is
     * "1" or "0" as set by the adapter switch.
     */
    private String[] scheduleSet;
    /**
     * onTime and offTime hold hours, minutes and seconds of the on and off parts of the cycle.
     * They are edited in place by the pickers and joined back into recycle_set slots 1 and 2 by
     * setMapData.
     */
    private String[] onTime;
    private String[] offTime;
    /**
     * Four slots: start "HH:MM", on time, off time, and repeat count or "INF".
     */
    private String[] recycle_set;

    private LoaddingDialog loaddingDialog;

    /**
     * Set as a rename is sent (cleared if it fails) so the next device reply keeps this screen
     * open instead of finishing it.
     */
    private boolean isSetName;
    private TextView tv_name, tv_number;
    private EditText et_name;
    private ImageButton ib_edit, ib_back;
    private SetNameDialog setNameDialog;

    /**
     * True only between sending a post (unless it fails) and the matching subscription reply; the
     * reply handler ignores anything arriving while it is false.
     */
    private boolean isSave = false;

    /**
     * isController decides whether the save button is visible. isDemo skips every network call and
     * the subscription.
     */
    private boolean isController, isDemo;

    /**
     * Defaults to true when the extra is absent; it is only checked when saving.
     */
    private boolean isConnect;


    //重写父类加载布局
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initAdapter must run before initData, because setData pushes the schedule into the
        // adapter. initPopu must run before initClick, because initClick registers confirm
        // listeners on those popups.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_device_program);
        mac = getIntent().getStringExtra("mac");
        pos = getIntent().getStringExtra("pos");
        // -1 when the extra is missing; it is only used in the "P" label.
        number = getIntent().getIntExtra("number", -1);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        initView();//初始化view
        initSwipe();
        initAdapter();
        initPopu();
        initData();//初始化数据
        initClick();//初始化监视事件
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Skipped in demo mode, where nothing is posted. It runs on every onResume and is
            // cancelled in onPause, so a backgrounded screen does not react to replies.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // isSave is cleared before the UI work is queued, so a second reply does not
                    // trigger another dismiss or finish.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The countdown is stopped with true first; the dialog then stays
                                // up for 2000 ms before it is dismissed.
                                loaddingDialog.stopCountDown(true);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        // A rename reply keeps the screen open and only resets
                                        // isSetName; a save reply finishes the activity.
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
                    // Subscription failures are only logged; isSave and the loading dialog are
                    // left as they are.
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
        ll_schedule = findViewById(R.id.ll_schedule);
        rb_schedule = findViewById(R.id.rb_schedule);
        ll_recycle = findViewById(R.id.ll_recycle);
        rb_recycle = findViewById(R.id.rb_recycle);

        btn_start = findViewById(R.id.btn_start);
        btn_duration_h = findViewById(R.id.btn_duration_h);
        btn_duration_m = findViewById(R.id.btn_duration_m);
        btn_duration_s = findViewById(R.id.btn_duration_s);
        btn_pause_h = findViewById(R.id.btn_pause_h);
        btn_pause_m = findViewById(R.id.btn_pause_m);
        btn_repeat = findViewById(R.id.btn_repeat);

        btn_save = findViewById(R.id.btn_save);

        ib_add = findViewById(R.id.ib_add);
        cb_delete = findViewById(R.id.cb_delete);
        recycler_schedule = findViewById(R.id.recycler_schedule);


        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);
    }

    /**
     * Gives each row one right-side "Delete" item. Swiping to open it is turned off, so the menu
     * only opens through smoothOpenRightMenu when the row's delete icon is tapped.
     */
    private void initSwipe() {
        //获取RecyclerView侧滑菜单创建器接口
        recycler_schedule.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu,
                                     SwipeMenu rightMenu,
                                     int position) {
                //创建右侧菜单：
                int width = ToolUtils.dip2px(HydroPlusDeviceProgramActivity.this, 99);
                SwipeMenuItem deleteItme = new SwipeMenuItem(HydroPlusDeviceProgramActivity.this)
                        .setBackground(R.drawable.share_list_delete)
                        .setText("Delete")
                        .setTextColor(Color.WHITE)
                        .setTextSize(14)
                        .setWidth(width)
                        .setHeight(-1);
                rightMenu.addMenuItem(deleteItme);
            }
        });
        //右滑打开菜单是否可用
        recycler_schedule.setSwipeItemMenuEnabled(false);
        //设置右滑菜单点击监听
        recycler_schedule.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed before the row is removed, so it does not stay open over a
                // shifted position.
                menuBridge.closeMenu();
                // Removal changes only the local array; the device sees it only after the next
                // save sends schedule_set.
                scheduleSet = ToolUtils.ArrayDelete(scheduleSet, position);
                hydroPlusDeviceProgramAdapter.setData(scheduleSet);
            }
        });
    }

    private void initAdapter() {
        hydroPlusDeviceProgramAdapter = new HydroPlusDeviceProgramAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Adds 20 units of spacing between rows through SpaceItemDecoration.
        recycler_schedule.addItemDecoration(new SpaceItemDecoration(20));
        recycler_schedule.setLayoutManager(layoutManager);
        recycler_schedule.setAdapter(hydroPlusDeviceProgramAdapter);

    }

    private void initPopu() {
        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);
        hydroPlusDeviceProgramSchedulePopuWindow = new HydroPlusDeviceProgramSchedulePopuWindow(this);
    }

    private void initData() {
        // INVISIBLE rather than GONE keeps the button's layout space for users who are not
        // controllers.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        if (isDemo) {
            // Fixed sample data. Its recycle_set "08:00 00:01:30 01:30:00 3" fills start 08:00, on
            // 00:01:30, off 01:30 and repeat 3, and its schedule_set gives one enabled entry.
            hydroPlusDeviceJsonBean = new Gson().fromJson("{\"crc16\":\"44784\",\"by_mode\":\"1\",\"device_Id\":\"2A80040FA6108BAF2CB9458B\",\"day_setpoint\":\"1200\",\"fuzzy_logic\":\"1\",\"device_name\":\"Device\",\"mac\":\"Mac\",\"recycle_set\":\"08:00 00:01:30 01:30:00 3\",\"pos\":\"19\",\"manual\":\"0\",\"schedule_set\":\"08:00 00:01:30 1\",\"night_setpoint\":\"400\",\"device_type\":\"4\",\"id\":\"20\"}", HydroPlusDeviceJsonBean.class);
            setData();
        } else {
            // The dialog stays up until the reply is parsed, or it is switched to its lambda error
            // state.
            loaddingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The field map is filled on the worker thread just before the request.
                    map.put("mac", mac);
                    map.put("pos", pos);
                    LambdaUtils instance = LambdaUtils.getInstance();
                    instance.plus_hydro_get_extern_deviceDetail(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String string) {
                            // Errors come back as a string with this prefix instead of an
                            // exception, so they are checked before Gson parsing.
                            if (string.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                            } else {
                                hydroPlusDeviceJsonBean = new Gson().fromJson(string, HydroPlusDeviceJsonBean.class);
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
        // A null, "empty" or "" schedule all become an empty array, so the adapter and the add
        // button (which uses its length) always have an array.
        if (hydroPlusDeviceJsonBean.getSchedule_set() == null || hydroPlusDeviceJsonBean.getSchedule_set().equals("empty") || hydroPlusDeviceJsonBean.getSchedule_set().equals("")) {
            scheduleSet = new String[]{};
        } else {
            // Entries are comma separated; each entry keeps its inner spaces for later split(" ")
            // calls.
            scheduleSet = hydroPlusDeviceJsonBean.getSchedule_set().split(",");
        }

        hydroPlusDeviceProgramAdapter.setData(scheduleSet);

        tv_name.setText(hydroPlusDeviceJsonBean.getDevice_name());
        tv_number.setText("P" + number);
        // Only "1" selects the cycle mode; any other value falls back to the schedule mode.
        if (hydroPlusDeviceJsonBean.getBy_mode().equals("1")) {
            rb_recycle.setChecked(true);
        } else {
            rb_schedule.setChecked(true);
        }
        // recycle_set must have four space-separated parts, e.g. "08:00 00:01:30 01:30:00 3" gives
        // start "08:00", on "00:01:30", off "01:30:00" and repeat "3".
        recycle_set = hydroPlusDeviceJsonBean.getRecycle_set().split(" ");
        btn_start.setText(recycle_set[0]);
        // All three on parts are shown.
        onTime = recycle_set[1].split(":");
        btn_duration_h.setText(onTime[0]);
        btn_duration_m.setText(onTime[1]);
        btn_duration_s.setText(onTime[2]);
        // Only hours and minutes of the off time are shown; offTime[2] is carried unchanged into
        // the saved string.
        offTime = recycle_set[2].split(":");
        btn_pause_h.setText(offTime[0]);
        btn_pause_m.setText(offTime[1]);
        btn_repeat.setText(recycle_set[3]);

    }

    private void initClick() {
        // Each view registered here is handled in onClick; the remaining events get dedicated
        // listeners below.
        ib_back.setOnClickListener(this);
        ib_edit.setOnClickListener(this);
        btn_start.setOnClickListener(this);
        btn_duration_h.setOnClickListener(this);
        btn_duration_m.setOnClickListener(this);
        btn_duration_s.setOnClickListener(this);
        btn_pause_h.setOnClickListener(this);
        btn_pause_m.setOnClickListener(this);
        btn_repeat.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(final String name) {
                // Demo mode only relabels the screen; nothing is posted and no flags change.
                if (isDemo) {
                    tv_name.setText(name);
                    return;
                }
                // This local map is separate from the map field; the device detail goes in a
                // one-element list with position_ and name_.
                HashMap<String, Object> map = new HashMap<>();
                map.put("platform", "app");
                map.put("mac", mac);
                HashMap<String, Object> deviceDetailMap = new HashMap<>();
                deviceDetailMap.put("position_", pos);
                deviceDetailMap.put("name_", name);
                ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
                arrayList.add(deviceDetailMap);
                map.put("deviceDetail", arrayList);
                LogUtil.d(map.toString());
                loaddingDialog.startCountDown();
                // Both flags are set so that the subscription reply closes the dialog but, because
                // isSetName is true, keeps the screen open.
                isSave = true;
                isSetName = true;
                LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String string) {
                        // On error, both flags are cleared so that a later unrelated reply is not
                        // taken as this rename's reply.
                        if (string.startsWith("LambdaUtilsError:")) {
                            isSave = false;
                            isSetName = false;
                            loaddingDialog.lambdaError();
                        } else {
                            // The label changes as soon as the post returns without the error
                            // prefix, before the device reply arrives.
                            tv_name.setText(name);
                        }
                    }
                });
            }
        });
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only one of the two panels is visible at a time; setMapData later reads the
                // checked id to choose by_mode.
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
        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String btnOneString, int btnOne, boolean isBtnOneValid) {
                // The picker returns four digits such as "0830"; inserting ":" at index 2 gives
                // "08:30", which goes to both the button and recycle_set[0].
                switch (title) {
                    case "Start At":
                        btn_start.setText(new StringBuilder(btnOneString).insert(2, ":").toString());
                        recycle_set[0] = new StringBuilder(btnOneString).insert(2, ":").toString();
                        break;
                }
            }
        });
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String btnTwoString, int btnTwo, int btnThree, boolean isBtnTwoValid) {
                // Each on/off case stores the new part, rereads the other four parts from the
                // buttons, applies a minimum where needed and recomputes how many cycles fit in a
                // day. It then lowers the repeat count if it no longer fits.
                switch (title) {
                    case "On Time Hr":
                        btn_duration_h.setText(btnTwoString);
                        onTime[0] = btnTwoString;
                        duration_h = Integer.parseInt(btnTwoString);
                        duration_m = Integer.parseInt(btn_duration_m.getText().toString());
                        duration_s = Integer.parseInt(btn_duration_s.getText().toString());
                        //若运行时间为0，则最低为1s
                        if (duration_h == 0 && duration_m == 0 && duration_s == 0) {
                            // Raising the seconds to 1 keeps the cycle length above zero, since
                            // max divides by it.
                            btn_duration_s.setText("01");
                            onTime[2] = "01";
                            duration_s = 1;
                        }
                        pause_h = Integer.parseInt(btn_pause_h.getText().toString());
                        pause_m = Integer.parseInt(btn_pause_m.getText().toString());

                        //当on和off的时间发生变化时同时在全局监听repeat是否需要改变
                        max = 24 * 60 * 60 / (duration_h * 60 * 60 + duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);
                        //若选择的是INF则只需判断repeat次数不能大于99
                        if (btn_repeat.getText().toString().equals("INF")) {
                            // With on 00:01:30 and off 01:30, the cycle is 90 + 5400 = 5490 s and
                            // max = 86400 / 5490 = 15. Because 15 is at most 99, "INF" is replaced
                            // by 15; a max of 100 or more leaves "INF" in place.
                            if (max <= 99) {
                                recycle_set[3] = String.valueOf(max);
                                btn_repeat.setText(String.valueOf(max));
                            }
                        } else {//否则需判断当前选择的循环次数是否大于新算出的最大循环次数，若大于则以最大值为当前值
                            // A numeric count above max is clamped, e.g. a repeat of 20 with max
                            // 15 becomes 15; counts that fit are left alone.
                            int repeat = Integer.parseInt(btn_repeat.getText().toString().trim());
                            if (repeat > max) {
                                recycle_set[3] = String.valueOf(max);
                                btn_repeat.setText(String.valueOf(max));
                            }
                        }
                        break;
                    // Same steps as the hour case, with the new value taken as minutes.
                    case "On Time Min":
                        btn_duration_m.setText(btnTwoString);
                        onTime[1] = btnTwoString;
                        duration_h = Integer.parseInt(btn_duration_h.getText().toString());
                        duration_m = Integer.parseInt(btnTwoString);
                        duration_s = Integer.parseInt(btn_duration_s.getText().toString());
                        if (duration_h == 0 && duration_m == 0 && duration_s == 0) {
                            btn_duration_s.setText("01");
                            onTime[2] = "01";
                            duration_s = 1;
                        }
                        pause_h = Integer.parseInt(btn_pause_h.getText().toString());
                        pause_m = Integer.parseInt(btn_pause_m.getText().toString());

                        //当on和off的时间发生变化时同时在全局监听repeat是否需要改变
                        max = 24 * 60 * 60 / (duration_h * 60 * 60 + duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);

                        //若选择的是INF则只需判断repeat次数不能大于99
                        if (btn_repeat.getText().toString().equals("INF")) {
                            if (max <= 99) {
                                recycle_set[3] = String.valueOf(max);
                                btn_repeat.setText(String.valueOf(max));
                            }
                        } else {//否则需判断当前选择的循环次数是否大于新算出的最大循环次数，若大于则以最大值为当前值
                            int repeat = Integer.parseInt(btn_repeat.getText().toString().trim());
                            if (repeat > max) {
                                recycle_set[3] = String.valueOf(max);
                                btn_repeat.setText(String.valueOf(max));
                            }
                        }
                        break;
                    // No zero check here; the lower value for this picker is set in onClick to 1
                    // when hours and minutes are both zero.
                    case "On Time Sec":
                        btn_duration_s.setText(btnTwoString);
                        onTime[2] = btnTwoString;
                        duration_h = Integer.parseInt(btn_duration_h.getText().toString());
                        duration_m = Integer.parseInt(btn_duration_m.getText().toString());
                        duration_s = Integer.parseInt(btnTwoString);
                        pause_h = Integer.parseInt(btn_pause_h.getText().toString());
                        pause_m = Integer.parseInt(btn_pause_m.getText().toString());

                        //当on和off的时间发生变化时同时在全局监听repeat是否需要改变
                        max = 24 * 60 * 60 / (duration_h * 60 * 60 + duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);
                        //若选择的是INF则只需判断repeat次数不能大于99
                        if (btn_repeat.getText().toString().equals("INF")) {
                            if (max <= 99) {
                                recycle_set[3] = String.valueOf(max);
                                btn_repeat.setText(String.valueOf(max));
                            }
                        } else {//否则需判断当前选择的循环次数是否大于新算出的最大循环次数，若大于则以最大值为当前值
                            int repeat = Integer.parseInt(btn_repeat.getText().toString().trim());
                            if (repeat > max) {
                                recycle_set[3] = String.valueOf(max);
                                btn_repeat.setText(String.valueOf(max));
                            }
                        }

                        break;
                    case "Off Time Hr":
                        btn_pause_h.setText(btnTwoString);
                        offTime[0] = btnTwoString;
                        duration_h = Integer.parseInt(btn_duration_h.getText().toString());
                        duration_m = Integer.parseInt(btn_duration_m.getText().toString());
                        duration_s = Integer.parseInt(btn_duration_s.getText().toString());
                        pause_h = Integer.parseInt(btnTwoString);
                        pause_m = Integer.parseInt(btn_pause_m.getText().toString());
                        //最小off时间为1min
                        if (pause_h == 0 && pause_m == 0) {
                            btn_pause_m.setText("01");
                            offTime[1] = "01";
                            pause_m = 1;
                        }
                        //当on和off的时间发生变化时同时在全局监听repeat是否需要改变
                        max = 24 * 60 * 60 / (duration_h * 60 * 60 + duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);

                        //若选择的是INF则只需判断repeat次数不能大于99
                        if (btn_repeat.getText().toString().equals("INF")) {
                            if (max <= 99) {
                                recycle_set[3] = String.valueOf(max);
                                btn_repeat.setText(String.valueOf(max));
                            }
                        } else {//否则需判断当前选择的循环次数是否大于新算出的最大循环次数，若大于则以最大值为当前值
                            int repeat = Integer.parseInt(btn_repeat.getText().toString().trim());
                            if (repeat > max) {
                                recycle_set[3] = String.valueOf(max);
                                btn_repeat.setText(String.valueOf(max));
                            }
                        }
                        break;
                    // No zero check here; onClick sets the picker's lower value to 1 when the off
                    // hours are zero.
                    case "Off Time Min":
                        btn_pause_m.setText(btnTwoString);
                        offTime[1] = btnTwoString;
                        duration_h = Integer.parseInt(btn_duration_h.getText().toString());
                        duration_m = Integer.parseInt(btn_duration_m.getText().toString());
                        duration_s = Integer.parseInt(btn_duration_s.getText().toString());
                        pause_h = Integer.parseInt(btn_pause_h.getText().toString());
                        pause_m = Integer.parseInt(btnTwoString);

                        //当on和off的时间发生变化时同时在全局监听repeat是否需要改变
                        max = 24 * 60 * 60 / (duration_h * 60 * 60 + duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);

                        //若选择的是INF则只需判断repeat次数不能大于99
                        if (btn_repeat.getText().toString().equals("INF")) {
                            if (max <= 99) {
                                recycle_set[3] = String.valueOf(max);
                                btn_repeat.setText(String.valueOf(max));
                            }
                        } else {//否则需判断当前选择的循环次数是否大于新算出的最大循环次数，若大于则以最大值为当前值
                            int repeat = Integer.parseInt(btn_repeat.getText().toString().trim());
                            if (repeat > max) {
                                recycle_set[3] = String.valueOf(max);
                                btn_repeat.setText(String.valueOf(max));
                            }
                        }
                        break;
                    // The repeat picker only offers values that fit, so its choice is stored
                    // without a clamp.
                    case "Times":
                        btn_repeat.setText(btnTwoString);
                        recycle_set[3] = btnTwoString;
                        break;
                }
            }
        });

        hydroPlusDeviceProgramAdapter.setOnSwitchCheckClickListener(new HydroPlusDeviceProgramAdapter.OnSwitchCheckClickListener() {
            @Override
            public void onSwitchCheckClick(boolean isChecked, int pos) {
                // Only the flag at index 2 changes; the start and duration of the entry stay as
                // they were.
                String[] program = scheduleSet[pos].split(" ");
                if (isChecked) {
                    program[2] = "1";
                } else {
                    program[2] = "0";
                }
                // The array is updated without calling adapter.setData.
                scheduleSet[pos] = ToolUtils.Array2String(program, " ");

            }
        });

        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Toggles delete icons on the rows; tapping one opens that row's swipe menu
                    // through the ib_del case below.
                    hydroPlusDeviceProgramAdapter.changeShowDelImage(true);
                } else {
                    hydroPlusDeviceProgramAdapter.changeShowDelImage(false);
                }
            }
        });

        hydroPlusDeviceProgramAdapter.setOnItemClickListener(new HydroPlusDeviceProgramAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                switch (view.getId()) {
                    // Opens the schedule popup prefilled with the entry's start and duration; true
                    // marks it as an edit of position pos.
                    case R.id.ll_program_item:
                        String[] program = scheduleSet[pos].split(" ");
                        hydroPlusDeviceProgramSchedulePopuWindow.setData(program[0], program[1], pos, true);
                        hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.ib_del:
                        // Opening the menu from code is the only way to reach Delete, because
                        // swipe opening is disabled in initSwipe.
                        recycler_schedule.smoothOpenRightMenu(pos);
                        break;
                }
            }
        });

        hydroPlusDeviceProgramSchedulePopuWindow.setOnConfirmClickListener(new HydroPlusDeviceProgramSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String btnOne, String btnTwo, int pos, boolean isReplace, String[] program) {
                // An edit replaces only the start and duration, so the entry keeps its enabled
                // flag.
                if (isReplace) {
                    String[] scheduleSetOne = scheduleSet[pos].split(" ");

                    scheduleSetOne[0] = btnOne;
                    scheduleSetOne[1] = btnTwo;
                    scheduleSet[pos] = ToolUtils.Array2String(scheduleSetOne, " ");
                    hydroPlusDeviceProgramAdapter.setData(scheduleSet);
                } else {
                    // New entries start enabled ("1") and are appended at the end.
                    String[] programAdd = {btnOne, btnTwo, "1"};
                    scheduleSet = ToolUtils.ArrayAdd(scheduleSet, ToolUtils.Array2String(programAdd, " "));
                    hydroPlusDeviceProgramAdapter.setData(scheduleSet);
                }
            }
        });

        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the array length as the position and false, so the popup's confirm is
                // treated as an append, starting from "00:00" and "00:00:00".
                hydroPlusDeviceProgramSchedulePopuWindow.setData("00:00", "00:00:00", scheduleSet.length, false);
                hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    /**
     * Builds the save payload from the current UI state. It must run after details load, because
     * it reads the device type from the bean and writes into recycle_set.
     */
    public void setMapData() {
        setMap.put("platform", "app");
        setMap.put("mac", mac);
        setMap.put("position_", pos);
        setMap.put("type_", hydroPlusDeviceJsonBean.getDevice_type());
        // The cycle mode is sent as "1" and the schedule mode as "2", matching setData's check for
        // "1".
        switch (rg_choose.getCheckedRadioButtonId()) {
            case R.id.rb_recycle:
                setMap.put("by_mode", "1");
                break;
            case R.id.rb_schedule:
                setMap.put("by_mode", "2");
                break;
        }
        // Joins the entries back with commas, the inverse of the split in setData.
        setMap.put("schedule_set", ToolUtils.Array2String(scheduleSet, ","));
        // The pickers only edit onTime and offTime, so slots 1 and 2 are rebuilt here before
        // recycle_set is joined.
        recycle_set[1] = ToolUtils.Array2String(onTime, ":");
        recycle_set[2] = ToolUtils.Array2String(offTime, ":");
        // With the demo values unchanged this yields "08:00 00:01:30 01:30:00 3".
        String recycleSet = ToolUtils.Array2String(recycle_set, " ");
        setMap.put("recycle_set", recycleSet);
    }


    @Override
    public void onClick(View view) {
        // Each picker case reads the other parts of the cycle from the buttons, so the bound it
        // offers leaves room for them within 86400 seconds.
        switch (view.getId()) {
            case R.id.ib_edit:
                setNameDialog.setData(tv_name.getText().toString().trim());
                setNameDialog.show();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_start:
                // Relies on btn_start holding "HH:MM": characters 0 to 2 are the hour and 3 to 5
                // the minutes.
                String hr = btn_start.getText().toString().trim().substring(0, 2);
                String min = btn_start.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), hr, min, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_duration_h:
                // Example: on 00:01:30 and off 01:30 leave 86400 - 60 - 30 - 3600 - 1800 = 80910
                // s, and 80910 / 3600 = 22, passed as max for the hour picker.
                duration_m = Integer.parseInt(btn_duration_m.getText().toString());
                duration_s = Integer.parseInt(btn_duration_s.getText().toString());
                pause_h = Integer.parseInt(btn_pause_h.getText().toString());
                pause_m = Integer.parseInt(btn_pause_m.getText().toString());
                max = 86400 - duration_m * 60 - duration_s - pause_h * 60 * 60 - pause_m * 60;
                max = max / 3600;
                aquaDeviceSettingDurationPopuWindow.setDate("On Time Hr", getString(R.string.on_time_hr), btn_duration_h.getText().toString().trim(), 0, true, 0, max, 1);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_duration_m:
                duration_h = Integer.parseInt(btn_duration_h.getText().toString());
                duration_s = Integer.parseInt(btn_duration_s.getText().toString());
                pause_h = Integer.parseInt(btn_pause_h.getText().toString());
                pause_m = Integer.parseInt(btn_pause_m.getText().toString());

                // The remaining seconds are turned into whole minutes and capped at 59, since
                // hours have their own picker.
                max = (86400 - duration_h * 60 * 60 - duration_s - pause_h * 60 * 60 - pause_m * 60);
                max = max / 60;
                if (max > 59) {
                    max = 59;
                }

                aquaDeviceSettingDurationPopuWindow.setDate("On Time Min", getString(R.string.on_time_min), btn_duration_m.getText().toString().trim(), 0, true, 0, max, 1);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            //需要注意最小为1
            case R.id.btn_duration_s:
                duration_h = Integer.parseInt(btn_duration_h.getText().toString());
                duration_m = Integer.parseInt(btn_duration_m.getText().toString());
                pause_h = Integer.parseInt(btn_pause_h.getText().toString());
                pause_m = Integer.parseInt(btn_pause_m.getText().toString());
                // This one is in seconds, so there is no division; only the 59 cap applies.
                max = (86400 - duration_h * 60 * 60 - duration_m * 60 - pause_h * 60 * 60 - pause_m * 60);
                if (max > 59) {
                    max = 59;
                }
                // When hours and minutes are both zero, 1 is passed instead of 0 in the argument
                // before max, which the note above ties to a minimum of 1.
                if (duration_h == 0 && duration_m == 0) {
                    aquaDeviceSettingDurationPopuWindow.setDate("On Time Sec", getString(R.string.on_time_sec), btn_duration_s.getText().toString().trim(), 0, true, 1, max, 1);
                } else {
                    aquaDeviceSettingDurationPopuWindow.setDate("On Time Sec", getString(R.string.on_time_sec), btn_duration_s.getText().toString().trim(), 0, true, 0, max, 1);
                }
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_pause_h:
                duration_h = Integer.parseInt(btn_duration_h.getText().toString());
                duration_m = Integer.parseInt(btn_duration_m.getText().toString());
                duration_s = Integer.parseInt(btn_duration_s.getText().toString());
                pause_m = Integer.parseInt(btn_pause_m.getText().toString());

                // The off seconds are not read here; the remaining time is turned into whole
                // hours.
                max = (86400 - duration_h * 60 * 60 - duration_m * 60 - duration_s - pause_m * 60);
                max = max / 3600;

                aquaDeviceSettingDurationPopuWindow.setDate("Off Time Hr", getString(R.string.off_time_hr), btn_pause_h.getText().toString().trim(), 0, true, 0, max, 1);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            //需要注意选择为0时最小为1
            case R.id.btn_pause_m:
                duration_h = Integer.parseInt(btn_duration_h.getText().toString());
                duration_m = Integer.parseInt(btn_duration_m.getText().toString());
                duration_s = Integer.parseInt(btn_duration_s.getText().toString());
                pause_h = Integer.parseInt(btn_pause_h.getText().toString());

                max = (86400 - duration_h * 60 * 60 - duration_m * 60 - duration_s - pause_h * 60 * 60);
                max = max / 60;
                if (max > 59) {
                    max = 59;
                }

                // The argument before max becomes 1 when the off hours are zero, so the off time
                // cannot be picked as zero.
                if (pause_h == 0) {
                    aquaDeviceSettingDurationPopuWindow.setDate("Off Time Min", getString(R.string.off_time_min), btn_pause_m.getText().toString().trim(), 0, true, 1, max, 1);
                } else {
                    aquaDeviceSettingDurationPopuWindow.setDate("Off Time Min", getString(R.string.off_time_min), btn_pause_m.getText().toString().trim(), 0, true, 0, max, 1);
                }
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_repeat:
                ArrayList<String> array = new ArrayList<>();
                duration_h = Integer.parseInt(btn_duration_h.getText().toString());
                duration_m = Integer.parseInt(btn_duration_m.getText().toString());
                duration_s = Integer.parseInt(btn_duration_s.getText().toString());
                pause_h = Integer.parseInt(btn_pause_h.getText().toString());
                pause_m = Integer.parseInt(btn_pause_m.getText().toString());
                // The same cycles-per-day count as in the confirm listener, e.g. a 5490 s cycle
                // gives 15.
                max = 24 * 60 * 60 / (duration_h * 60 * 60 + duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);

                //最多选择99次与INF
                if (max > 99) {
                    // Over 99 fitting cycles offers 1 to 99 plus "INF"; otherwise 1 to max. A 600
                    // s cycle gives 144, so the long list with "INF" is used.
                    for (int i = 1; i < 100; i++) {
                        array.add("" + i);
                    }
                    array.add("INF");
                } else {
                    for (int i = 1; i < max + 1; i++) {
                        array.add("" + i);
                    }
                }

                aquaDeviceSettingDurationPopuWindow.setData("Times", getString(R.string.times), btn_repeat.getText().toString().trim(), 0, true, array);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_save:
                // Demo mode closes without posting. A disconnected device only gets a toast.
                // Otherwise the post goes out and the subscription reply closes the screen.
                if (isDemo) {
                    finish();
                } else if (isConnect) {
                    // Details not loaded yet, so there is no bean to build the payload from;
                    // nothing is sent.
                    if (hydroPlusDeviceJsonBean == null) break;
                    // The countdown starts before the post; isSave is set as the post is sent
                    // and cleared if it fails, and the dialog is closed by the subscription reply.
                    loaddingDialog.startCountDown();
                    setMapData();
                    // Cleared so that the reply finishes the screen, even after an earlier rename
                    // on the same screen.
                    isSetName = false;
                    isSave = true;
                    LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(setMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String string) {
                            // A successful post does nothing here; only an error resets isSave and
                            // shows the lambda error.
                            if (string.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                } else {
                    ToastUtil.showShort(this, "Disconnected");
                }

                break;
        }
    }

    @Override
    protected void onStop() {
        // Only calls the superclass; the subscription is cancelled in onPause instead.
        super.onStop();
    }

    @Override
    protected void onPause() {
        // Runs before any onStop, so the subscription ends as soon as the screen leaves the
        // foreground.
        super.onPause();
        // Paired with the subscribe in onResume, so replies arriving while the screen is paused are
        // not handled.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
