/*
 * Lets the user view and edit the timed periods and the sensor or timer mode of one pump or valve
 * output, then sends the edits through a Lambda call and waits for the device to confirm them.
 * Each start fetches the device's current state with pro_aqua_extern_devices, and initData
 * rebuilds the working lists dataList and a_m_set from it. The adapter, the swipe menu and the
 * settings popup window all edit dataList, while the mode radio group edits index 6 of a_m_set.
 * Saving sends both lists from a background thread and sets isSave. The reply subscription opened
 * in onResume acts only while isSave is set, and a reply of "1" leads, when periods exist, to
 * AquaProFeedActivity two seconds later.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusInitialAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusInitialSettingPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.DestroyActivityUtil;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Needs the intent extras "mac" and "data" (a serialized AquaProPumpValveJsonBean), because
 * getData in onStart reads pumpData's fields and would fail without them.
 */
public class AquaProInitialActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_name;
    private Button btn_cancel, btn_save;
    private RadioGroup rg_mode;
    private RadioButton rb_timer, rb_sensor;
    private ImageButton ib_add;
    private CheckBox cb_delete;
    private TextView tv_set_point, tv_dry_back, tv_feeding_time, tv_repeat;
    private SwipeRecyclerView recycler_initial;

    private AquaPlusInitialSettingPopuWindow aquaPlusInitialSettingPopuWindow;
    private AquaPlusInitialAdapter aquaPlusInitialAdapter;
    /**
     * Either "stop" (sensor mode) or "recycle" (timer mode). It is passed to the adapter and to
     * the popup window, so both know which mode's fields they are working with.
     */
    private String mode;
    //Need to be transmitted to the device.
    private ArrayList<String> a_m_set, a_m_set_old;
    /**
     * Periods as parsed from a_f_o_demand, split on commas. The adapter is first given this list,
     * while all edits go to the copy in dataList.
     */
    private ArrayList<String> dataListOld;

    //Record the change data of the interface.
    private ArrayList<String> dataList;
    /**
     * Gates the subscription callback, so that only the first device reply after a save request is
     * acted on.
     */
    boolean isSave = false;
    private boolean isDelete = false;
    //Page loading.
    private LoaddingDialog loaddingDialog;
    /**
     * Identifies the device in both Lambda requests and in the reply subscription.
     */
    private String mac;
    /**
     * Starts as the intent's copy and is replaced by the first bean that getData returns. Cancel
     * and save both read from it.
     */
    private AquaProPumpValveJsonBean pumpData;
    private String type_position_output;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The order matters: initView finds the views that initSwipe and initAdapter configure,
        // and initClick attaches listeners to the adapter and popup window that the steps before
        // it create.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_initial);
        mac = getIntent().getStringExtra("mac");
        pumpData = (AquaProPumpValveJsonBean) getIntent().getSerializableExtra("data");
        initView();
        initSwipe();
        initAdapter();
        initPopu();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Data reloads on every start, and the reply subscription opens on every resume. onPause
        // cancels the subscription, so replies that arrive while paused are not seen.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Device Reply.
        SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
            @Override
            public void onSuccess(final GraphQLResponse<appDeviceReply> response) {
                // Only the first reply after a save is sent is handled. isSave is
                // cleared at once so later replies are ignored, and replies with no pending save
                // do nothing.
                if (isSave) {
                    isSave = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the reply value "1" counts as success. Any other value is
                            // treated as a failed save.
                            if (response.getData().getTReply().equals("1")) {
                                loaddingDialog.stopCountDown(true);
                                DestroyActivityUtil.destoryActivity("AquaProFeedActivity");
                                // The two-second delay leaves the countdown dialog showing its
                                // result before it is dismissed and the screen changes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        // With no periods left, the dialog is only dismissed and
                                        // this screen stays open.
                                        if (dataList.size() != 0) {
                                            Intent feedIntent = new Intent(AquaProInitialActivity.this, AquaProFeedActivity.class);
                                            feedIntent.putExtra("mac", mac);
                                            // Passes pumpData as last loaded by getData, not the
                                            // edited lists that were just sent.
                                            feedIntent.putExtra("data", pumpData);
                                            startActivity(feedIntent);
                                            finish();
                                        }
                                    }
                                }, 2000);
                            } else {
                                isSave = false;
                                isDelete = false;
                                // Failure keeps the user on this screen with the edits still in
                                // dataList, so they can try saving again.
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
            public void onFail(ApiException apiException) {
                // Subscription errors are only logged. A save waiting on a reply is then left to
                // the loading dialog's countdown.
                LogUtil.e(apiException.toString());
            }
        });
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_save = findViewById(R.id.btn_save);
        rg_mode = findViewById(R.id.rg_mode);
        rb_timer = findViewById(R.id.rb_timer);
        rb_sensor = findViewById(R.id.rb_sensor);
        ib_add = findViewById(R.id.ib_add);
        cb_delete = findViewById(R.id.cb_delete);
        tv_set_point = findViewById(R.id.tv_set_point);
        tv_dry_back = findViewById(R.id.tv_dry_back);
        tv_feeding_time = findViewById(R.id.tv_feeding_time);
        tv_repeat = findViewById(R.id.tv_repeat);
        recycler_initial = findViewById(R.id.recycler_initial);
        loaddingDialog = new LoaddingDialog(this);
    }


    private void initSwipe() {
        //Set the menu.
        recycler_initial.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // 99 dp is converted to pixels so the Delete button keeps the same physical width
                // on every screen density.
                int width = ToolUtils.dip2px(AquaProInitialActivity.this, 99);
                //Delete button.
                SwipeMenuItem deleteItem = new SwipeMenuItem(AquaProInitialActivity.this)
                        .setBackground(R.drawable.share_list_delete)
                        .setText("Delete")
                        .setTextColor(Color.WHITE)
                        .setTextSize(14)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        });

        //Turn off the slide menu.
        recycler_initial.setSwipeItemMenuEnabled(false);
        //Menu click.
        recycler_initial.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                // position indexes dataList directly. Removing a period needs no overlap check,
                // because removal cannot create an overlap.
                dataList.remove(position);
                aquaPlusInitialAdapter.setData(dataList);
            }
        });
    }


    private void initAdapter() {
        aquaPlusInitialAdapter = new AquaPlusInitialAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Adds 20 of spacing between rows; the unit is whatever SpaceItemDecoration uses.
        recycler_initial.addItemDecoration(new SpaceItemDecoration(20));
        recycler_initial.setLayoutManager(layoutManager);// How to layout the view holder content.
        recycler_initial.setAdapter(aquaPlusInitialAdapter);
    }


    private void initPopu() {
        aquaPlusInitialSettingPopuWindow = new AquaPlusInitialSettingPopuWindow(this);
    }

    private void initData() {
        // When a_f_o_demand is null, ToolUtils.isNull is given "0" as the fallback. This makes a
        // one-entry placeholder list, which the add path in onButtonClick removes before it checks
        // anything.
        dataListOld = ToolUtils.getStringArrayList(ToolUtils.isNull(pumpData.getA_f_o_demand(), "0"), ",");
        dataList = new ArrayList<>(dataListOld);
        // The adapter and dataList start with the same content, so the rows match dataList until
        // the first edit calls setData(dataList).
        aquaPlusInitialAdapter.setData(dataListOld);

        a_m_set_old = ToolUtils.getStringArrayList(pumpData.getA_m_set(), " ");
        //Copy.
        a_m_set = new ArrayList<>(a_m_set_old);
        // At least eight values are needed before index 6 is trusted. A shorter list is replaced
        // by eight defaults and sensor mode.
        if (a_m_set_old.size() >= 8) {
            // A code other than "0" or "3" leaves the radio group, the labels and mode as they
            // already were.
            switch (a_m_set_old.get(6)) {
                case "0":
                    //Sensor.
                    rg_mode.check(R.id.rb_sensor);
                    tv_set_point.setVisibility(View.VISIBLE);
                    tv_dry_back.setVisibility(View.VISIBLE);
                    tv_feeding_time.setText("Max On Time");
                    tv_repeat.setVisibility(View.GONE);
                    aquaPlusInitialAdapter.setMode("stop");
                    mode = "stop";
                    break;
                case "3":
                    //Timer.
                    rg_mode.check(R.id.rb_timer);
                    tv_set_point.setVisibility(View.GONE);
                    tv_dry_back.setVisibility(View.GONE);
                    tv_feeding_time.setText("Feeding Time");
                    tv_repeat.setVisibility(View.VISIBLE);
                    aquaPlusInitialAdapter.setMode("recycle");
                    mode = "recycle";
                    break;
                default:
                    break;
            }
        } else {
            rg_mode.check(R.id.rb_sensor);
            //Sensor.
            tv_set_point.setVisibility(View.VISIBLE);
            tv_dry_back.setVisibility(View.VISIBLE);
            tv_feeding_time.setText("Max On Time");
            tv_repeat.setVisibility(View.GONE);
            aquaPlusInitialAdapter.setMode("stop");
            mode = "stop";

            // The defaults put "0" at index 6, which matches the sensor mode chosen just above, so
            // later set(6, ...) calls always have an index 6 to write to.
            a_m_set.clear();
            a_m_set.add("08:00");
            a_m_set.add("20:00");
            a_m_set.add("0");
            a_m_set.add("00:00:00");
            a_m_set.add("0");
            a_m_set.add("0");
            a_m_set.add("0");
            a_m_set.add("0");
        }

    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving, and any unsent edits are lost.
                isDelete = false;
                finish();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs initData again on the last loaded pumpData. This throws away unsaved
                // changes to the periods and the mode, and puts the radio group and labels back.
                initData();
            }
        });


        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts on the UI thread before the request is built on the worker
                // thread.
                loaddingDialog.startCountDown();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("externDeviceOperation", "edit");
                        map.put("mac", mac);
                        ArrayList<AquaProPumpValveJsonBean> items = new ArrayList<>();
                        AquaProPumpValveJsonBean aquaProPumpValveJsonBean = new AquaProPumpValveJsonBean();
                        // The identifying fields are copied unchanged from pumpData. Only the two
                        // list fields carry the user's edits.
                        aquaProPumpValveJsonBean.setForm(pumpData.getForm());
                        aquaProPumpValveJsonBean.setId(pumpData.getId());
                        aquaProPumpValveJsonBean.setPos(pumpData.getPos());
                        aquaProPumpValveJsonBean.setP_v(pumpData.getP_v());
                        aquaProPumpValveJsonBean.setOutp(pumpData.getOutp());
                        aquaProPumpValveJsonBean.setStage("current");
                        // Joined with "," and " ", the same separators initData splits on, so a
                        // saved schedule reloads into the same entries.
                        aquaProPumpValveJsonBean.setA_f_o_demand(ToolUtils.Array2String(dataList, ","));
                        aquaProPumpValveJsonBean.setA_m_set(ToolUtils.Array2String(a_m_set, " "));

                        items.add(aquaProPumpValveJsonBean);
                        map.put("devices", items);
                        // Set before the request goes out, so a device reply that arrives at any
                        // point after sending is handled by the subscription.
                        isSave = true;
                        LambdaUtils.getInstance().AQUAXPRO_IO_Function(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // LambdaUtils reports failure as a string with this prefix.
                                // Clearing isSave stops a later unrelated reply from being taken
                                // as confirmation.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    isDelete = false;
                                    loaddingDialog.lambdaError();
                                } else {
                                    // The server accepted the request. The loading dialog keeps
                                    // counting down until the device reply arrives through the
                                    // subscription opened in onResume.
                                    isDelete = true;
                                }
                            }
                        });
                    }
                }).start();
            }
        });

        //Mode onClick.
        rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // isPressed is true only during a user touch. The rg_mode.check calls in initData
                // also fire this listener but skip this block, so loading never rewrites a_m_set.
                if (rb_timer.isPressed() || rb_sensor.isPressed()) {
                    if (checkedId == R.id.rb_sensor) {
                        tv_set_point.setVisibility(View.VISIBLE);
                        tv_dry_back.setVisibility(View.VISIBLE);
                        tv_repeat.setVisibility(View.GONE);
                        aquaPlusInitialAdapter.setMode("stop");
                        tv_feeding_time.setText("Max On Time");
                        mode = "stop";
                        // Index 6 always exists here, because initData leaves a_m_set with at
                        // least eight values.
                        a_m_set.set(6, "0");
                    } else if (checkedId == R.id.rb_timer) {
                        tv_set_point.setVisibility(View.GONE);
                        tv_dry_back.setVisibility(View.GONE);
                        tv_repeat.setVisibility(View.VISIBLE);
                        aquaPlusInitialAdapter.setMode("recycle");
                        tv_feeding_time.setText("Feeding Time");
                        mode = "recycle";

                        a_m_set.set(6, "3");
                    }
                }

            }
        });

        //Add data.
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most 50 periods are allowed. Reaching the limit shows a message that closes
                // itself after two seconds and does not open the popup.
                if (dataList.size() >= 50) {
                    final LambdaErrorDialog lambdaErrorDialog;
                    lambdaErrorDialog = new LambdaErrorDialog(AquaProInitialActivity.this, "You have set the maximum of 50 feed settings already.");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 2000);
                    return;
                }
                // Opens the popup in add mode with no existing data; the result comes back through
                // onButtonClick below with isAdd set.
                aquaPlusInitialSettingPopuWindow.setData(true, null, mode, "start at", 0);
                aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //Multi select delete.
        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Shows or hides a delete icon on each row. Tapping an icon reaches the ib_del
                    // case below.
                    aquaPlusInitialAdapter.changeShowDelImage(true);
                } else {
                    aquaPlusInitialAdapter.changeShowDelImage(false);
                }
            }
        });


        aquaPlusInitialAdapter.setOnItemClickListener(new AquaPlusInitialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String data, String mode, int position) {
                // Each field button opens the popup in edit mode with that row's data, its mode, a
                // label for the field and its position. onButtonClick later uses the position to
                // replace that same entry. The dry-back button uses the label "stop at".
                switch (view.getId()) {
                    //Window pop.
                    case R.id.btn_start_at:
                        aquaPlusInitialSettingPopuWindow.setData(false, data, mode, "start at", position);
                        aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_end_at:
                        aquaPlusInitialSettingPopuWindow.setData(false, data, mode, "end at", position);
                        aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_feeding_time:
                        aquaPlusInitialSettingPopuWindow.setData(false, data, mode, "feeding time", position);
                        aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_set_point:
                        aquaPlusInitialSettingPopuWindow.setData(false, data, mode, "set point", position);
                        aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_interval_time:
                        aquaPlusInitialSettingPopuWindow.setData(false, data, mode, "interval time", position);
                        aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_dry_back:
                        aquaPlusInitialSettingPopuWindow.setData(false, data, mode, "stop at", position);
                        aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_repeat:
                        aquaPlusInitialSettingPopuWindow.setData(false, data, mode, "repeat", position);
                        aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    //Delete data.
                    case R.id.ib_del:
                        recycler_initial.smoothOpenRightMenu(position);
                        break;
                    default:
                        break;
                }
            }
        });

        aquaPlusInitialSettingPopuWindow.setOnButtonClickListener(new AquaPlusInitialSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(boolean isAdd, String data, int position) {
                // The popup's result has the start time in its first field and the end time in its
                // second, the same layout as the entries in dataList.
                String[] time_cycle = data.split(" ");
                Date start = TimeUtil.stringToDate(time_cycle[0]);
                Date end = TimeUtil.stringToDate(time_cycle[1]);
                if (isAdd) {
                    // Removes the empty and "0" placeholders that initData can leave, so they are
                    // not treated as real periods.
                    dataList.remove(""); //Initialise , if the data is 0, remove.
                    dataList.remove("0");
                    // Two or more periods: the new period must fit entirely inside one gap between
                    // the end of one entry and the start of the next.
                    if (dataList.size() > 1) {  //Look for a gap between existing periods.
                        //Start and end time cannot be the same.
                        if (start.equals(end)) {
                            showDialog();
                            return;
                        }

                        boolean placed = false;
                        // Walks the gaps in list order. The last entry is paired with the first,
                        // so the gap that crosses midnight is also checked.
                        for (int i = 0; i < dataList.size(); i++) {
                            String[] current = dataList.get(i).split(" ");

                            String[] next;
                            if (i == dataList.size() - 1) { //last one.
                                next = dataList.get(0).split(" ");
                            } else {
                                next = dataList.get(i + 1).split(" ");
                            }

                            // current_start_date takes current[1], the end time of entry i, and
                            // next_start_date takes the start time of the following entry, so
                            // together they mark one gap.
                            Date current_start_date = TimeUtil.stringToDate(current[1]);
                            Date next_start_date = TimeUtil.stringToDate(next[0]);

                            //current：xxxx~max  next：0000~xxxx.
                            //current：0000~xxxx  next：xxxx~xxxx.
                            boolean fits;
                            // The gap does not cross midnight. The new period must run forward and
                            // lie inside it. Example: gap 12:00 to 14:00 and new 12:30 13:30 gives
                            // 12:30 < 13:30, 12:30 not before 12:00 and 13:30 not after 14:00, so
                            // it fits.
                            if (current_start_date.before(next_start_date)) {
                                fits = start.before(end) && !start.before(current_start_date) && !end.after(next_start_date);
                            } else if (current_start_date.after(next_start_date)) {
                                // The gap crosses midnight, and a new period that also crosses
                                // midnight must start at or after the gap's start and end at or
                                // before the gap's end.
                                if (start.after(end)) {
                                    fits = !start.before(current_start_date) && !end.after(next_start_date);
                                } else {
                                    // A forward period in a gap that crosses midnight fits if it
                                    // lies wholly before midnight (start not before the gap start)
                                    // or wholly after it (end not after the gap end). Example: gap
                                    // 22:00 to 06:00, new 23:00 23:30 fits, new 05:00 23:00 does
                                    // not.
                                    fits = start.before(end) && (!start.before(current_start_date) || !end.after(next_start_date));
                                }
                            } else {
                                // Equal gap endpoints leave no room, so nothing fits there.
                                fits = false;
                            }
                            if (fits) {
                                // Appended at the end, and the reordering below moves it into
                                // place.
                                dataList.add(data);
                                placed = true;
                                break;
                            }
                        }
                        if (!placed) {
                            showDialog();
                        }
                    } else if (dataList.size() == 1) { //There is only one cycle value at the beginning.
                        // With a single existing period there is only one range to avoid.
                        String[] range = dataList.get(0).split(" ");
                        Date cycle_start_date = TimeUtil.stringToDate(range[0]);
                        Date cycle_end_date = TimeUtil.stringToDate(range[1]);

                        //08:00~16:00   15:00~19:00.
                        //17:00~00:00   15:00~19:00.
                        if (cycle_start_date.before(cycle_end_date)) {
                            if (start.after(end)) {
                                if (start.before(cycle_end_date) || end.after(cycle_start_date)) {
                                    showDialog();
                                } else {
                                    dataList.add(data);
                                }
                            } else if (start.before(end)) {
                                if (start.before(cycle_end_date) && end.after(cycle_start_date)) {
                                    showDialog();
                                } else {
                                    dataList.add(data);
                                }
                            } else {
                                showDialog();
                            }
                        } else if (cycle_start_date.after(cycle_end_date)) {
                            if (start.before(end)) {
                                if (start.before(cycle_end_date) || end.after(cycle_start_date)) {
                                    showDialog();
                                } else {
                                    dataList.add(data);
                                }
                            } else {
                                showDialog();
                            }
                        } else {
                            showDialog();
                        }
                    } else { //Initialise dataList size is 0.
                        // An empty list accepts the first period without any checks, even one
                        // whose start and end are equal.
                        dataList.add(data);
                    }
                } else {
                    if (dataList.size() > 1) {
                        //Start and end time cannot be the same.
                        if (start.equals(end)) {
                            showDialog();
                            return;
                        }

                        // The edited entry is removed before the gap search so it is not compared
                        // against its own old times, and it is put back if no gap fits.
                        String old_refreshData = dataList.get(position);
                        dataList.remove(position);
                        //Verify repeatability.
                        boolean placed = false;
                        for (int i = 0; i < dataList.size(); i++) {
                            String[] current = dataList.get(i).split(" ");
                            String[] next;
                            if (i == dataList.size() - 1) { //last one.
                                next = dataList.get(0).split(" ");
                            } else {
                                next = dataList.get(i + 1).split(" ");
                            }

                            Date current_start_date = TimeUtil.stringToDate(current[1]);
                            Date next_start_date = TimeUtil.stringToDate(next[0]);

                            //current：xxxx~max  next：0000~xxxx.
                            //current：0000~xxxx  next：xxxx~xxxx.
                            boolean fits;
                            if (current_start_date.before(next_start_date)) {
                                fits = start.before(end) && !start.before(current_start_date) && !end.after(next_start_date);
                            } else if (current_start_date.after(next_start_date)) {
                                if (start.after(end)) {
                                    fits = !start.before(current_start_date) && !end.after(next_start_date);
                                } else {
                                    fits = start.before(end) && (!start.before(current_start_date) || !end.after(next_start_date));
                                }
                            } else {
                                fits = false;
                            }
                            if (fits) {
                                // Reinserted at the same position, so the list order does not
                                // change before the sort below.
                                dataList.add(position, data);
                                placed = true;
                                break;
                            }
                        }
                        //In case of overlap, restore the old period.
                        if (!placed) {
                            dataList.add(position, old_refreshData);
                            showDialog();
                        }

                    } else {
                        // With one entry there is nothing to overlap, so the edit replaces it
                        // without checks.
                        dataList.set(position, data);
                    }
                }

                // The first entry's start and end are read before sorting, and they act as the
                // anchor for the reordering below.
                Date refreshData_start = TimeUtil.stringToDate(dataList.get(0).split(" ")[0]);
                Date refreshData_end = TimeUtil.stringToDate(dataList.get(0).split(" ")[1]);

                // TimeUtil.sortData reorders dataList in place; its return value, if any, is not
                // used.
                TimeUtil.sortData(dataList);
                Iterator<String> it = dataList.iterator();
                ArrayList<String> minData = new ArrayList<>();
                while (it.hasNext()) {
                    String current_date = it.next();
                    Date start_date = TimeUtil.stringToDate(current_date.split(" ")[0]);
                    Date end_date = TimeUtil.stringToDate(current_date.split(" ")[1]);

                    //Handle the case of coverage.
                    if (!refreshData_start.before(end_date) && !(start_date.equals(refreshData_start) && end_date.equals(refreshData_end))) {//If end_date is not after refreshData_start, append it to the end.
                        it.remove();
                        minData.add(current_date);
                    }
                }
                // The moved entries keep the order they had after sorting.
                dataList.addAll(minData);
                aquaPlusInitialAdapter.setData(dataList);
            }
        });
    }

    //Prompt user if any period is repeated.
    private void showDialog() {
        // Shared rejection message for every overlap case. It closes itself after three seconds.
        final LambdaErrorDialog lambdaErrorDialog;
        lambdaErrorDialog = new LambdaErrorDialog(AquaProInitialActivity.this, "NOTE:\nThis schedule is overlapping with an existing schedule. Please select an appropriate schedule.");
        lambdaErrorDialog.showDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lambdaErrorDialog.closeDialog();
            }
        }, 3000);
    }

    /**
     * This interface is used to obtain information about the device every time the page starts.
     */
    private void getData() {
        // Shown before the request. Each result path either dismisses it or calls lambdaError.
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        // The query uses the output, position, pump/valve and stage fields from the current
        // pumpData, together with the device's mac.
        map.put("outp", pumpData.getOutp());
        map.put("mac", mac);
        map.put("pos", pumpData.getPos());
        map.put("stage", "current");
        map.put("p_v", pumpData.getP_v());
        LambdaUtils.getInstance().pro_aqua_extern_devices(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                Gson gson = new Gson();
                List<AquaProPumpValveJsonBean> pumpValveJsonBeans = gson.fromJson(result, new TypeToken<List<AquaProPumpValveJsonBean>>() {
                }.getType());
                // With no beans returned, only the dialog is dismissed. pumpData and the working
                // lists stay as they were, and on a first start they are never built.
                if (pumpValveJsonBeans == null || pumpValveJsonBeans.isEmpty()) {
                    loaddingDialog.dismiss();
                    return;
                }
                // Replaces the intent data with the device's current state. initData then
                // discards any unsaved edits, and this happens on every onStart.
                pumpData = pumpValveJsonBeans.get(0);
                initData();
                loaddingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the subscription that onResume opened, so each resume starts one fresh
        // subscription.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    public void onStop() {
        // Adds nothing beyond the base class.
        super.onStop();
    }
}
