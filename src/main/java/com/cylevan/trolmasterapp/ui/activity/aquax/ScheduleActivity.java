/*
 * Shows a device's schedule as a grid: a left column of entries, a top and a bottom time axis, and
 * a central data grid. The grid switches between an hour view and a five-minute view. The entry
 * list comes from the launching intent and is refetched by requestData on every onStart, after
 * either editor popup closes, and when the view switches. Tapping a cell opens one of two editor
 * popups, chosen by the entry's recycle flag. Those popups open start-time and duration pickers,
 * whose confirm callbacks send the chosen values back to the popup that opened them.
 */
package com.cylevan.trolmasterapp.ui.activity.aquax;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.schedule.ScheduleBottomAdapter;
import com.cylevan.trolmasterapp.adapter.schedule.ScheduleDataAdapter;
import com.cylevan.trolmasterapp.adapter.schedule.ScheduleLeftAdapter;
import com.cylevan.trolmasterapp.adapter.schedule.ScheduleTopAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.ScheduleRecyclePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.ScheduleSchedulePopuWindow;
import com.cylevan.trolmasterapp.utils.Schedule.ScheduleData;
import com.cylevan.trolmasterapp.utils.data.ScheduleDate;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own listener for the hour/minute radio group and for the back button.
 */
public class ScheduleActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private ImageButton ib_back;
    private RecyclerView recycler_top, recycler_data, recycler_bottom, recycler_left;
    private RadioGroup rg_time;
    private RadioButton rb_min;
    private ScheduleTopAdapter hourScheduleTopAdapter;
    /**
     * The hour data adapter is built once and reused. The minute adapter is rebuilt on every
     * switch to the minute view and stays null until the first switch, which is why requestData
     * checks it.
     */
    private ScheduleDataAdapter hourScheduleDataAdapter, minScheduleDataAdapter;
    private ScheduleBottomAdapter hourScheduleBottomAdapter;
    /**
     * These hour-view layout managers are kept in fields so that choosing the hour view again can
     * reattach them without rebuilding.
     */
    private GridLayoutManager hourScheduleTopLayoutManager, hourScheduleBottomLayoutManager, hourScheduleDataLayoutManager;
    private ScheduleLeftAdapter scheduleLeftAdapter;
    /**
     * Replaced wholesale by each successful fetch, so a later minute view is built from the newest
     * data.
     */
    private ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList;
    private ScheduleRecyclePopuWindow scheduleRecyclePopuWindow;
    private ScheduleSchedulePopuWindow scheduleSchedulePopuWindow;
    private HorizontalScrollView horizontal_scrollview;
    /**
     * mac is the only parameter sent in the fetch and is passed to the editor popups. version is
     * handed to the two editor popups.
     */
    private String mac, version;
    private LoaddingDialog loaddingDialog;
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    /**
     * isDemo blocks the editor popups in the hour view and blocks the radio switch handling.
     * isConnect defaults to true, unlike the other two flags.
     */
    private boolean isDemo, isController, isConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        // Order matters: initView must run before initAdapter because the adapters attach to the
        // views it finds. initPopu must follow initData because the popups take version. initClick
        // must follow initAdapter and initPopu because it registers listeners on what they create.
        // initAdapter runs before initData, so the grid's content comes from the requestData call
        // in onStart.
        initView();
        initAdapter();
        initData();
        initPopu();
        initClick();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refetches each time the activity becomes visible, including on return from another
        // screen.
        requestData();
    }

    private void initPopu() {
        scheduleRecyclePopuWindow = new ScheduleRecyclePopuWindow(this, version);
        scheduleSchedulePopuWindow = new ScheduleSchedulePopuWindow(this, version);
        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);
    }

    private void initData() {
        // The cast is unchecked. If the extra is absent, the field stays null until a successful
        // fetch replaces it.
        aquaXScheduleJsonBeanList = (ArrayList<AquaXScheduleJsonBean>) getIntent().getSerializableExtra("AquaXScheduleJsonBean");
        mac = getIntent().getStringExtra("Mac");
        version = getIntent().getStringExtra("version");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);

    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        rg_time = findViewById(R.id.rg_time);
        rb_min = findViewById(R.id.rb_min);
        horizontal_scrollview = findViewById(R.id.horizontal_scrollview);
        recycler_top = findViewById(R.id.recycler_top);
        recycler_data = findViewById(R.id.recycler_data);
        recycler_bottom = findViewById(R.id.recycler_bottom);
        recycler_left = findViewById(R.id.recycler_left);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        scheduleLeftAdapter = new ScheduleLeftAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_left.setLayoutManager(linearLayoutManager);
        recycler_left.setAdapter(scheduleLeftAdapter);
        hourScheduleTopAdapter = new ScheduleTopAdapter(this);
        // All three hour grids use ScheduleDate.HOURS.length columns, so the top axis, the data
        // cells and the bottom axis line up column for column.
        hourScheduleTopLayoutManager = new GridLayoutManager(this, ScheduleDate.HOURS.length);
        recycler_top.setLayoutManager(hourScheduleTopLayoutManager);
        recycler_top.setAdapter(hourScheduleTopAdapter);
        hourScheduleDataAdapter = new ScheduleDataAdapter(this, aquaXScheduleJsonBeanList);
        hourScheduleDataLayoutManager = new GridLayoutManager(this, ScheduleDate.HOURS.length);
        recycler_data.setLayoutManager(hourScheduleDataLayoutManager);
        recycler_data.setAdapter(hourScheduleDataAdapter);
        hourScheduleBottomAdapter = new ScheduleBottomAdapter(this);
        hourScheduleBottomLayoutManager = new GridLayoutManager(this, ScheduleDate.HOURS.length);
        recycler_bottom.setLayoutManager(hourScheduleBottomLayoutManager);
        recycler_bottom.setAdapter(hourScheduleBottomAdapter);
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        rg_time.setOnCheckedChangeListener(this);
        // Closing either editor popup triggers a refetch, so changes made in the popup show up in
        // the grid.
        scheduleRecyclePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                requestData();
            }
        });
        scheduleSchedulePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                requestData();
            }
        });
        hourScheduleDataAdapter.setOnItemClickListener(new ScheduleDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view.getId() == R.id.ll_sch_data) {
                    // The sparse array is keyed by cell position. An empty cell has no key and
                    // yields null, so tapping it does nothing.
                    SparseArray<ArrayList<ScheduleData>> arrayListSparseArray = hourScheduleDataAdapter.getArrayListSparseArray();
                    ArrayList<ScheduleData> scheduleDataArrayList = arrayListSparseArray.get(position);
                    if (scheduleDataArrayList != null) {
                        // A cell with exactly one entry opens an editor. In demo mode nothing
                        // opens for such a cell.
                        if (scheduleDataArrayList.size() == 1) {
                            ScheduleData scheduleData = scheduleDataArrayList.get(0);
                            if (!isDemo) {
                                // An isRecycle value of "1" selects the recycle editor; any other
                                // value selects the plain schedule editor.
                                if (scheduleData.getIsRecycle().equals("1")) {
                                    scheduleRecyclePopuWindow.initData(scheduleData.getName(), mac, scheduleData.getIdx(), scheduleData.getPortIdx(),isController,isConnect);
                                    scheduleRecyclePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                                } else {
                                    scheduleSchedulePopuWindow.initData(scheduleData.getName(), mac, scheduleData.getIdx(), scheduleData.getPortIdx(),isController,isConnect);
                                    scheduleSchedulePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                                }
                            }
                        } else if (scheduleDataArrayList.size() > 1) {
                            //切换至分钟
                            String string = scheduleDataArrayList.get(0).getStartTime().substring(0, 2);
                            // A cell with several entries drills into that hour's minute view. The
                            // first two characters of the first entry's start time give the hour,
                            // and a colon is stripped in case the hour has one digit. For example,
                            // "9:30" gives "9:", which parses to 9, and "%02d" turns it into "09".
                            // That yields a range from "09:00" to "09:55" at an interval of 5,
                            // built by TimeUtil.
                            int hour = Integer.parseInt(string.replace(":", ""));
                            String hourMax = String.format("%02d", hour);
                            String minDemo = hourMax + ":00";
                            String minDemoMax = hourMax + ":55";
                            List<String> minutesRangeWithInterval = TimeUtil.getIntervalTimeList(minDemo, minDemoMax, 5);
                            switchAdapter(minutesRangeWithInterval);
                            // Checking rb_min here fires onCheckedChanged, but the button is not
                            // pressed, so the isPressed guard there skips rebuilding the range for
                            // the current hour. The tapped hour's columns stay in place.
                            rb_min.setChecked(true);
                        }
                    }
                }
            }
        });
        // Each button of the schedule editor opens a picker, passing index through. isRecycle is
        // false so that the confirm routes back to this editor.
        scheduleSchedulePopuWindow.setOnButtonClickListener(new ScheduleSchedulePopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v, String st, String min, String du, String se, int index) {
                switch (v.getId()) {
                    case R.id.btn_start_time:
                        aquaDeviceSettingStartAtPopuWindow.setData("On At", getString(R.string.on_at), st, min, index, false);
                        aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_min:
                        // Minutes range from 0 to 99 in steps of 1. The seconds picker below
                        // ranges from 0 to 59.
                        aquaDeviceSettingDurationPopuWindow.setData("Duration Min", getString(R.string.duration_min), du, index, false, 0, 99, 1);
                        aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_sec:
                        aquaDeviceSettingDurationPopuWindow.setData("Duration Sec", getString(R.string.duration_sec), se, index, false, 0, 59, 1);
                        aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }
        });
        scheduleRecyclePopuWindow.setOnButtonClickListener(new ScheduleRecyclePopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v, String au, int min, int max, int index) {
                switch (v.getId()) {
                    case R.id.btn_start_at:
                        // au must be in "HH:MM" form, at least five characters long. For example,
                        // "07:30" gives hour "07" and minute "30".
                        String hour = au.substring(0, 2);
                        String minu = au.substring(3, 5);
                        aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), hour, minu, 0, true);
                        aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_repeat:
                        ArrayList<String> stringList = new ArrayList<>();
                        // The repeat choices depend on max. A max of 0 gives only "1". A max above
                        // 99 gives "1" to "99" plus "INF", which is 100 options. Otherwise the
                        // choices run from "1" to max, so max 5 gives five options. A negative max
                        // gives an empty list.
                        if (max == 0) {
                            stringList.add("1");
                        } else if (max > 99) {
                            for (int i = 1; i < 100; i++) {
                                stringList.add("" + i);
                            }
                            stringList.add("INF");
                        } else {
                            for (int i = 1; i < max + 1; i++) {
                                stringList.add("" + i);
                            }
                        }
                        aquaDeviceSettingDurationPopuWindow.setData("Repeat Times", getString(R.string.repeat_times), au, 0, true, stringList);
                        aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_pause_hr:
                        // The pause and duration pickers for the recycle editor take their bounds,
                        // min and max, and index from that editor rather than using fixed ranges.
                        aquaDeviceSettingDurationPopuWindow.setDate("Pause Time Hr", getString(R.string.pause_time_hr), au, 0, true, min, max, index);
                        aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_pause_min:
                        aquaDeviceSettingDurationPopuWindow.setDate("Pause Time Min", getString(R.string.pause_time_min), au, 0, true, min, max, index);
                        aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_duration_min:
                        aquaDeviceSettingDurationPopuWindow.setDate("Duration Min", getString(R.string.duration_min), au, 0, true, min, max, index);
                        aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_duration_sec:
                        aquaDeviceSettingDurationPopuWindow.setDate("Duration Sec", getString(R.string.duration_sec), au, 0, true, min, max, index);
                        aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }
        });
        // isRecycle is the flag given when the picker was opened: true from the recycle editor's
        // buttons and false from the schedule editor's. This routes the chosen time back to the
        // right popup. Only the schedule editor also receives max.
        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String vi, String mi, int max, boolean isRecycle) {
                if (isRecycle) {
                    scheduleRecyclePopuWindow.setStartAtData(mi);
                } else {
                    scheduleSchedulePopuWindow.setStartAtData(mi, max);
                }
            }
        });
        // Uses the same routing as the start-time picker. Only the schedule editor receives max.
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String nu, String min, int value, int max, boolean isRecycle) {
                if (isRecycle) {
                    scheduleRecyclePopuWindow.setDurationData(nu, min);
                } else {
                    scheduleSchedulePopuWindow.setDurationData(nu, min, max);
                }
            }
        });
    }

    /**
     * Keeps the left column and the data grid aligned vertically, and the top and bottom axes
     * aligned with the horizontal scroll view.
     */
    private void initListener() {
        //添加滚动监听
        recycler_left.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The offset is forwarded only while this list itself is scrolling. The list moved
                // by scrollBy stays idle, so its own listener does not send the offset back, which
                // would loop.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    recycler_data.scrollBy(dx, dy);
                }
            }
        });
        recycler_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    recycler_left.scrollBy(dx, dy);
                }
            }
        });
        // Dragging the top or bottom axis scrolls the horizontal scroll view by the same offset.
        recycler_top.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    horizontal_scrollview.scrollBy(dx, dy);
                }
            }
        });
        recycler_bottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    horizontal_scrollview.scrollBy(dx, dy);
                }
            }
        });
        // Applies the change in the scroll view's position to both axes. For example, moving from
        // scrollX 250 to 300 shifts the top and bottom lists by 50 pixels.
        horizontal_scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int offsetX = scrollX - oldScrollX;
                int offsetY = scrollY - oldScrollY;
                recycler_top.scrollBy(offsetX, offsetY);
                recycler_bottom.scrollBy(offsetX, offsetY);
            }
        });
    }

    /**
     * In demo mode, changes of the checked button do nothing here.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!isDemo) {
            switch (checkedId) {
                case R.id.rb_hour:
                    // Reattaches the stored hour managers and adapters instead of building new
                    // ones, moves the left list back to the top and refetches.
                    recycler_top.setLayoutManager(hourScheduleTopLayoutManager);
                    recycler_top.setAdapter(hourScheduleTopAdapter);
                    recycler_data.setLayoutManager(hourScheduleDataLayoutManager);
                    recycler_data.setAdapter(hourScheduleDataAdapter);
                    recycler_bottom.setLayoutManager(hourScheduleBottomLayoutManager);
                    recycler_bottom.setAdapter(hourScheduleBottomAdapter);
                    recycler_left.scrollToPosition(0);
                    requestData();
                    break;
                case R.id.rb_min:
                    // isPressed separates a user tap from the programmatic setChecked in the hour
                    // cell handler. Only a tap builds the range for the current hour from
                    // TimeUtil.getHour.
                    if (rb_min.isPressed()) {
                        String hour = TimeUtil.getHour();
                        String minDemo = hour + ":00";
                        String minDemoMax = hour + ":55";
                        List<String> minutesRangeWithInterval = TimeUtil.getIntervalTimeList(minDemo, minDemoMax, 5);
                        switchAdapter(minutesRangeWithInterval);
                        requestData();
                    }
                    break;
            }
        }
    }

    /**
     * Builds fresh top, data and bottom adapters for the minute labels. The span equals the label
     * count, so each label is one column. Three separate GridLayoutManagers are created because a
     * RecyclerView cannot share a layout manager that is already attached to another one.
     */
    private void switchAdapter(List<String> minutesRangeWithInterval) {
        ScheduleTopAdapter scheduleTopAdapter = new ScheduleTopAdapter(this, minutesRangeWithInterval);
        // The minute data adapter gets the current entry list, which requestData keeps refreshed.
        minScheduleDataAdapter = new ScheduleDataAdapter(this, minutesRangeWithInterval, aquaXScheduleJsonBeanList);
        ScheduleBottomAdapter scheduleBottomAdapter = new ScheduleBottomAdapter(this, minutesRangeWithInterval);
        GridLayoutManager gridLayoutManagerTop = new GridLayoutManager(this, minutesRangeWithInterval.size());
        GridLayoutManager gridLayoutManagerMid = new GridLayoutManager(this, minutesRangeWithInterval.size());
        GridLayoutManager gridLayoutManagerBot = new GridLayoutManager(this, minutesRangeWithInterval.size());
        recycler_top.setLayoutManager(gridLayoutManagerTop);
        recycler_top.setAdapter(scheduleTopAdapter);
        recycler_data.setLayoutManager(gridLayoutManagerMid);
        recycler_data.setAdapter(minScheduleDataAdapter);
        recycler_bottom.setLayoutManager(gridLayoutManagerBot);
        recycler_bottom.setAdapter(scheduleBottomAdapter);
        // Returns the left column to the top so it lines up with the newly attached data grid.
        recycler_left.scrollToPosition(0);

        // The listener is registered again on each switch because every switch replaces
        // minScheduleDataAdapter with a new instance.
        minScheduleDataAdapter.setOnItemClickListener(new ScheduleDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view.getId() == R.id.ll_sch_data) {
                    SparseArray<ArrayList<ScheduleData>> arrayListSparseArray = minScheduleDataAdapter.getArrayListSparseArray();
                    // Unlike the hour view, any non-empty cell opens an editor, always for the
                    // cell's first entry, even when several entries share the cell.
                    if (arrayListSparseArray.get(position) != null && arrayListSparseArray.get(position).size() > 0) {
                        ScheduleData scheduleData = arrayListSparseArray.get(position).get(0);
                        if (scheduleData.getIsRecycle().equals("1")) {
                            scheduleRecyclePopuWindow.initData(scheduleData.getName(), mac, scheduleData.getIdx(), scheduleData.getPortIdx(),isController,isConnect);
                            scheduleRecyclePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                        } else {
                            scheduleSchedulePopuWindow.initData(scheduleData.getName(), mac, scheduleData.getIdx(), scheduleData.getPortIdx(),isController,isConnect);
                            scheduleSchedulePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the loading dialog at once, then posts the fetch one second later through a Handler on
     * the current thread's looper.
     */
    private void requestData() {
        loaddingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("mac", mac);
                // The request carries only the device's mac.
                LambdaUtils.getInstance().get_PowerBoard_Aquax(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String jsonDate) {
                        // A response beginning with the error prefix goes to the dialog's
                        // lambdaError. The entry list and the grids keep their old data.
                        if (jsonDate.startsWith("LambdaUtilsError:")) {
                            loaddingDialog.lambdaError();
                        } else {
                            Gson gson = new Gson();
                            // The TypeToken supplies the generic list type, so Gson builds
                            // AquaXScheduleJsonBean items rather than plain maps.
                            ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeans = gson.fromJson(jsonDate, new TypeToken<List<AquaXScheduleJsonBean>>() {
                            }.getType());
                            aquaXScheduleJsonBeanList = aquaXScheduleJsonBeans;
                            scheduleLeftAdapter.setData(aquaXScheduleJsonBeanList);
                            // The left column is always updated. Only the data adapter for the
                            // view that is currently checked gets the new list; a minute adapter
                            // is skipped while it is still null.
                            int checkedRadioButtonId = rg_time.getCheckedRadioButtonId();
                            switch (checkedRadioButtonId) {
                                case R.id.rb_hour:
                                    hourScheduleDataAdapter.setData(aquaXScheduleJsonBeans);
                                    break;
                                case R.id.rb_min:
                                    if (minScheduleDataAdapter != null) {
                                        minScheduleDataAdapter.setData(aquaXScheduleJsonBeans);
                                    }
                                    break;
                            }
                            // Dismissal happens only on this success path.
                            loaddingDialog.dismiss();
                        }
                    }
                });
            }
        }, 1000);
    }

    /**
     * Only the back button is registered with this handler, and it closes the activity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            finish();
        }
    }
}
