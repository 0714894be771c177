/*
 * Edits one pump output of the controller identified by `mac`. It loads the pump's current
 * settings through a Lambda call and shows them in Timer, Link or Auto panels. The user changes
 * them through popup pickers, and the result is sent back as an edit request. Launch extras supply
 * the device groups, sensor, flow-meter and detector lists, and the indexes that locate this pump.
 * `getData` then replaces `pumpData` with the server copy, and `initData` splits its space- and
 * comma-separated strings into working arrays that listeners edit and `btn_save` joins back. Saves
 * and renames set `isSave`, and the device subscription opened in `onResume` reports the outcome
 * and closes the loading dialog.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusPumpScheduleAdapter;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusPumpValveAutoSpinnerAdapter;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProPumpValveLinkAdapter;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProPumpVolumeScheduleAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveRoomListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.HintDialog;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.PromptDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProAutoWeterPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProFlowMaterPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProLinkPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProMoistureSensorPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProPumpValveVolumeSchedulePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroPlusDeviceProgramSchedulePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDeviceRecyclerPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.TentDeviceProgramRecyclerPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Most state lives in fields shared by the listeners. The setting arrays and `linkMap` are created
 * by `initData`, so handlers that write into them rely on one successful `getData` having run
 * first.
 */
public class AquaProPumpActivity extends BaseActivity {

    /**
     * Both come from the launch intent. `mac` addresses every request and the subscription; the
     * first two characters of `version` gate the feed screen.
     */
    private String mac,version;
    /**
     * True from the moment a save or rename request is sent until a subscription reply or a Lambda
     * error arrives. Only replies seen while it is true are acted on.
     */
    boolean isSave;
    /**
     * Used only when `isRoom` is true: per-room groups, each holding a pump and valve list, one of
     * which contains this pump.
     */
    private ArrayList<AquaProPumpValveRoomListJsonBean> data;
    /**
     * Used when `isRoom` is false: groups of pump and valve beans, one of which contains this
     * pump.
     */
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> dataList;
    private boolean isDemo, isRoom;
    /**
     * `item_position` picks the group and `position` the bean inside it, in whichever of `data` or
     * `dataList` `isRoom` selects. `position` is also the name slot replaced on rename.
     */
    private int position, item_position;
    private ImageButton ib_back, ib_edit, ib_info,ib_watch_info, ib_add;
    private RadioGroup rg_mode;
    private LinearLayout ll_timer, ll_timer_volume, ll_schedule, ll_recycle, ll_on_time, ll_off_time, ll_v_recycle, ll_volume_interval, ll_auto, ll_auto_filling,ll_auto_crop;
    private TextView tv_name, tv_duration_h, tv_duration_m, tv_duration_s, tv_pause_h, tv_pause_m, tv_v_pause_h, tv_v_pause_m, tv_v_unit,tv_moisture_reading;
    private EditText et_name;
    private Spinner spinner_timer, spinner_auto;
    private RadioGroup rg_schedule;
    private Button btn_repeat, btn_start, btn_v_repeat, btn_v_start, btn_save, btn_flow_mater,btn_sensor,btn_feed,btn_copy,btn_top_water_detector
            ,btn_bottom_water_detector,btn_watchdog_timer;
    private EditText et_v_duration_h;
    private SwipeRecyclerView recycler_schedule;
    private RecyclerView recycler_link;
    private AquaPlusPumpScheduleAdapter aquaPlusPumpScheduleAdapter;
    private AquaProPumpVolumeScheduleAdapter aquaProPumpVolumeScheduleAdapter;
    private AquaProPumpValveLinkAdapter aquaPlusValveAdapter;
    private String startHour, startMin;
    private HydroPlusDeviceProgramSchedulePopuWindow hydroPlusDeviceProgramSchedulePopuWindow;
    private AquaProPumpValveVolumeSchedulePopuWindow aquaProPumpValveVolumeSchedulePopuWindow;
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    private HydroProDeviceRecyclerPopuWindow hydroProDeviceRecyclerPopuWindow;
    private AquaProMoistureSensorPopuWindow aquaPlusMoistureSensorPopuWindow;
    private AquaProAutoWeterPopuWindow aquaPlusAutoWeterPopuWindow;
    private AquaProLinkPopuWindow aquaPlusLinkPopuWindow;
    /**
     * Scratch values for the repeat-count limit. `max` and `volume_max` hold how many on/off
     * cycles fit into 86400 seconds.
     */
    private int duration_h, duration_m, duration_s, pause_h, pause_m, max;
    private CheckBox cb_delete;
    private SetNameDialog setNameDialog;
    /**
     * Entries split from `T_s_set` on commas. Each is a space-separated triple whose third field
     * is the on/off flag. The field is reassigned, not resized, when entries are added or deleted.
     */
    private String[] scheduleSet = new String[]{};
    /**
     * Same layout as `scheduleSet`, holding the volume schedule from `T_s_v_set`.
     */
    private String[] scheduleVolumeSet = new String[]{};
    /**
     * Arrays split from the pump's setting strings in `initData`. `btn_save` joins the relevant
     * one back with spaces, so each index keeps a fixed meaning, such as `recycle_set[3]` for the
     * repeat count, `auto_moist_set[4]` for the sensor selection or `wd_set[2]` for the watchdog
     * minutes.
     */
    private String[] recycle_set, recycle_volume_set,onTime,offTime,volume_offTime,auto_moist_set,wd_set,link_set;
    /**
     * Volume unit code from the launch intent. `initData` labels "0" as litres, "1" as US gallons
     * and "2" as UK gallons. It picks both the display conversion and the conversion back in the
     * volume text watcher.
     */
    private String tickLMin;
    /**
     * Launch lists handed on to the copy screen. `valveList` also feeds the link grid and its span
     * lookup, after groups of form "23" are removed.
     */
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList,valveList;
    private LoaddingDialog loaddingDialog;
    /**
     * The pump being edited. It starts as the launch copy and is replaced by the first bean
     * `getData` returns. Save and rename copy its form, id, pos and p_v into the request bean.
     */
    private AquaProPumpValveJsonBean pumpData;
    /**
     * `medium`/`mediumIdx` pair moisture sensor names with their indexes, and `listMoist` holds
     * each one's reading at the same position. `listFlowName`/`listFlowNameIdex` pair flow-meter
     * names with the indexes stored in `s_flow`. `wd`/`wdIdx` pair water detector names with their
     * indexes.
     */
    private ArrayList<String> listFlowName, listFlowNameIdex,medium, mediumIdx,wd,wdIdx,listMoist,sensorList;
    private AquaProFlowMaterPopuWindow aquaProFlowMaterPopuWindow;
    private TentDeviceProgramRecyclerPopuWindow tentDeviceProgramRecyclerPopuWindow;
    /**
     * Link settings keyed by the first field of each `L_set` entry. Values are binary-digit
     * strings, because save parses them with radix 2.
     */
    private HashMap<String,String> linkMap;
    private SwitchCompat switch_queue;
    private int volume_max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_pump);
        // All extras are read before any view setup, because `initAdapter`'s span lookup and later
        // handlers index straight into these lists.
        mac = getIntent().getStringExtra("mac");
        version = getIntent().getStringExtra("version");
        isRoom = getIntent().getBooleanExtra("isRoom", false);
        pumpList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("Pump");
        valveList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("Valve");
        medium = (ArrayList<String>) getIntent().getSerializableExtra("medium");
        mediumIdx = (ArrayList<String>) getIntent().getSerializableExtra("mediumIdx");
        listMoist = (ArrayList<String>) getIntent().getSerializableExtra("listMoist");
        listFlowName = (ArrayList<String>) getIntent().getSerializableExtra("listFlowName");
        listFlowNameIdex = (ArrayList<String>) getIntent().getSerializableExtra("listFlowNameIdex");
        position = getIntent().getIntExtra("position", 0);
        item_position = getIntent().getIntExtra("item_position", 0);
        tickLMin = getIntent().getStringExtra("tickLMin");
        // Room screens send their groups under "Data", others under "dataList". Either way
        // `pumpData` is only the launch copy until `getData` replaces it.
        if (isRoom) {
            data = (ArrayList<AquaProPumpValveRoomListJsonBean>) getIntent().getSerializableExtra("Data");
            pumpData = data.get(item_position).getPumpValveList().get(position);
        } else {
            dataList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("dataList");
            pumpData = dataList.get(item_position).get(position);
        }
        //移除form为23的阀
        Iterator<ArrayList<AquaProPumpValveJsonBean>> iterator=valveList.iterator();
        // Each group is judged by its first bean's form, so every group must hold at least one
        // bean. This runs before `initAdapter`, so the link grid and its span lookup never see the
        // removed groups.
        while (iterator.hasNext()){
            if(iterator.next().get(0).getForm().equals("23")){
                //遍历过程中通过迭代器的remove()方法删除元素
                iterator.remove();
            }
        }

        // Order matters. Views are bound first, and the adapters and popups exist before
        // `initClick` registers their listeners. Nothing is filled in until `getData` runs from
        // `onStart`.
        initView();
        initSwipe();
        initAdapter();
        initPopu();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the copy, feed or info screens reloads the pump
        // from the server.
        if (!isDemo) {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDemo) {
            // A subscription is opened on each resume and cancelled again in `onPause`, so replies
            // are only handled while the screen is in front.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // isSave is set only as a save or rename request is sent, so
                    // subscription replies at other times are ignored. It is cleared before the UI
                    // work, so a second reply does not run this block again.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A tReply of "1" counts as success: the dialog shows the result,
                                // closes after two seconds, and the pump is reloaded so the screen
                                // shows what the device stored. Any other reply shows failure,
                                // closes after two seconds, and leaves the edited values on screen
                                // without a reload.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            getData();
                                        }
                                    },2000);
                                } else {
                                    isSave=false;
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                        }
                                    },2000);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException error) {
                    LogUtil.e(error.toString());
                }
            });
        }
    }

    /**
     * Binds the views and creates the loading and rename dialogs. The volume field's watcher is
     * attached here, so it also fires when `initData` fills that field.
     */
    private void initView() {
        ib_back=findViewById(R.id.ib_back);
        rg_mode=findViewById(R.id.rg_mode);
        tv_name=findViewById(R.id.tv_name);
        et_name=findViewById(R.id.et_name);
        ib_edit=findViewById(R.id.ib_edit);
        ib_info=findViewById(R.id.ib_info);
        ll_timer=findViewById(R.id.ll_timer);
        spinner_timer=findViewById(R.id.spinner_timer);
        ll_timer_volume=findViewById(R.id.ll_timer_volume);
        btn_flow_mater=findViewById(R.id.btn_flow_mater);
        rg_schedule=findViewById(R.id.rg_schedule);
        ll_schedule=findViewById(R.id.ll_schedule);
        ib_add=findViewById(R.id.ib_add);
        cb_delete=findViewById(R.id.cb_delete);
        recycler_schedule=findViewById(R.id.recycler_schedule);
        ll_recycle=findViewById(R.id.ll_recycle);
        btn_start=findViewById(R.id.btn_start);
        ll_on_time=findViewById(R.id.ll_on_time);
        tv_duration_h = findViewById(R.id.tv_duration_h);
        tv_duration_m = findViewById(R.id.tv_duration_m);
        tv_duration_s = findViewById(R.id.tv_duration_s);
        ll_off_time=findViewById(R.id.ll_off_time);
        tv_pause_h=findViewById(R.id.tv_pause_h);
        tv_pause_m = findViewById(R.id.tv_pause_m);
        btn_repeat=findViewById(R.id.btn_repeat);
        ll_v_recycle=findViewById(R.id.ll_v_recycle);
        btn_v_start=findViewById(R.id.btn_v_start);
        tv_v_unit=findViewById(R.id.tv_v_unit);
        et_v_duration_h = findViewById(R.id.et_v_duration_h);
        et_v_duration_h.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editLab) {
                // Keeps `recycle_volume_set[1]` in step with the volume field. A lone "." becomes
                // "0". A value over 99999 or longer than 7 characters loses its last character,
                // e.g. "123456" becomes "12345". Each `setText` here re-enters this watcher with
                // the new text before the outer call goes on.
                String str=editLab.toString();
                if(str.equals(".")) {
                    et_v_duration_h.setText("0");
                    et_v_duration_h.setSelection(et_v_duration_h.getText().length());
                }else if(!str.isEmpty()&&(Double.parseDouble(str)>99999||str.length()>7)) {
                    et_v_duration_h.setText(str.substring(0,str.length()-1));
                    et_v_duration_h.setSelection(et_v_duration_h.getText().length());
                }
                // The stored value is computed from the field's current text, after any trimming
                // above. With `tickLMin` "0" the litres are multiplied by 1000 and rounded, so 2.5
                // becomes "2500". The two gallon codes go through the `ToolUtils` conversions and
                // are rounded the same way. An empty field stores "0".
                if(!str.isEmpty()){
                    switch (tickLMin) {
                        case "0":
                            recycle_volume_set[1] = String.valueOf(Math.round(Float.parseFloat(et_v_duration_h.getText().toString().trim()) * 1000));
                            break;
                        case "1":
                            recycle_volume_set[1] = String.valueOf(Math.round(Float.parseFloat(ToolUtils.GALUSTol(Float.parseFloat(et_v_duration_h.getText().toString().trim())))));
                            break;
                        case "2":
                            recycle_volume_set[1] = String.valueOf(Math.round(Float.parseFloat(ToolUtils.GALUkTol(Float.parseFloat(et_v_duration_h.getText().toString().trim())))));
                            break;
                    }
                }else{
                    recycle_volume_set[1] = "0";
                }
            }
        });
        ll_volume_interval=findViewById(R.id.ll_volume_interval);
        tv_v_pause_h=findViewById(R.id.tv_v_pause_h);
        tv_v_pause_m=findViewById(R.id.tv_v_pause_m);
        btn_v_repeat=findViewById(R.id.btn_v_repeat);
        ll_auto=findViewById(R.id.ll_auto);
        spinner_auto=findViewById(R.id.spinner_auto);
        ll_auto_crop=findViewById(R.id.ll_auto_crop);
        btn_sensor=findViewById(R.id.btn_sensor);
        btn_feed=findViewById(R.id.btn_feed);
        tv_moisture_reading=findViewById(R.id.tv_moisture_reading);
        switch_queue=findViewById(R.id.switch_queue);
        ll_auto_filling=findViewById(R.id.ll_auto_filling);
        btn_top_water_detector=findViewById(R.id.btn_top_water_detector);
        btn_bottom_water_detector=findViewById(R.id.btn_bottom_water_detector);
        btn_watchdog_timer=findViewById(R.id.btn_watchdog_timer);
        ib_watch_info=findViewById(R.id.ib_watch_info);
        btn_copy= findViewById(R.id.btn_copy);
        recycler_link=findViewById(R.id.recycler_link);
        btn_save=findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
        setNameDialog=new SetNameDialog(AquaProPumpActivity.this);
    }

    /**
     * Sets up the delete menu on the schedule list: a 99 dp wide Delete item on the right side of
     * each row.
     */
    private void initSwipe() {
        recycler_schedule.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu,
                                     int viewType) {
                int width = ToolUtils.dip2px(AquaProPumpActivity.this, 99);
                SwipeMenuItem deleteItem = new SwipeMenuItem(AquaProPumpActivity.this)
                        .setBackground(R.drawable.share_list_delete)
                        .setText("Delete")
                        .setTextColor(Color.WHITE)
                        .setTextSize(14)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        });
        // Swiping is turned off, so a row's menu opens only through `smoothOpenRightMenu` when its
        // delete icon is tapped.
        recycler_schedule.setSwipeItemMenuEnabled(false);
        recycler_schedule.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                // The timer spinner tells which list is on screen: position 0 is the time schedule
                // and anything else is the volume schedule. The result of `ArrayDelete` replaces
                // the field before the adapter gets it, so later saves send the shortened list.
                if (spinner_timer.getSelectedItemPosition() == 0) {
                    scheduleSet= ToolUtils.ArrayDelete(scheduleSet,adapterPosition);
                    aquaPlusPumpScheduleAdapter.setData(scheduleSet);
                } else {
                    scheduleVolumeSet= ToolUtils.ArrayDelete(scheduleVolumeSet,adapterPosition);
                    aquaProPumpVolumeScheduleAdapter.setData(scheduleVolumeSet);
                }
            }
        });
    }

    /**
     * Creates the two schedule adapters that take turns on `recycler_schedule`, the two-column
     * link grid, and the spinner adapters for auto type and timer measure.
     */
    private void initAdapter() {
        aquaPlusPumpScheduleAdapter = new AquaPlusPumpScheduleAdapter(this);
        aquaProPumpVolumeScheduleAdapter = new AquaProPumpVolumeScheduleAdapter(this);
        aquaProPumpVolumeScheduleAdapter.setUnit(tickLMin);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_schedule.addItemDecoration(new SpaceItemDecoration(20));
        recycler_schedule.setLayoutManager(layoutManager);

        aquaPlusValveAdapter=new AquaProPumpValveLinkAdapter(this);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A valve group with more than six beans spans both columns, and smaller groups
                // take one. The lookup indexes `valveList` by adapter position, so it relies on
                // the adapter showing that same list.
                int span = 1;
                if (valveList.get(position).size() > 6) {
                    span = 2;
                }
                return span;
            }
        });
        recycler_link.setLayoutManager(gridLayoutManager);
        recycler_link.setAdapter(aquaPlusValveAdapter);

        AquaPlusPumpValveAutoSpinnerAdapter spinnerAutoAdapter=new AquaPlusPumpValveAutoSpinnerAdapter(this,false);
        spinner_auto.setAdapter(spinnerAutoAdapter);

        AquaPlusPumpValveAutoSpinnerAdapter spinnerTimerAdapter=new AquaPlusPumpValveAutoSpinnerAdapter(this,true);
        spinner_timer.setAdapter(spinnerTimerAdapter);
    }

    /**
     * Creates every popup once. `initClick` attaches their listeners, so this has to run before
     * it.
     */
    private void initPopu() {
        aquaProFlowMaterPopuWindow=new AquaProFlowMaterPopuWindow(this);

        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);
        hydroPlusDeviceProgramSchedulePopuWindow = new HydroPlusDeviceProgramSchedulePopuWindow(this);

        aquaProPumpValveVolumeSchedulePopuWindow=new AquaProPumpValveVolumeSchedulePopuWindow(this);
        tentDeviceProgramRecyclerPopuWindow=new TentDeviceProgramRecyclerPopuWindow(this);
        hydroProDeviceRecyclerPopuWindow = new HydroProDeviceRecyclerPopuWindow(this);
        aquaPlusMoistureSensorPopuWindow=new AquaProMoistureSensorPopuWindow(this);
        aquaPlusAutoWeterPopuWindow=new AquaProAutoWeterPopuWindow(this);
        aquaPlusLinkPopuWindow=new AquaProLinkPopuWindow(this);
    }

    /**
     * Fills every panel from `pumpData` and rebuilds the working arrays. It runs only from
     * `getData`'s success path.
     */
    private void initData() {
        tv_name.setText(pumpData.getTitle() + "-" + pumpData.getName_port());
        et_name.setText(pumpData.getName_port());

        // `Mark` picks the mode panel that is visible. In Auto mode the info button shows only
        // while `spinner_auto` is at position 0.
        switch (pumpData.getMark()) {
            case "0"://Timer
                rg_mode.check(R.id.rb_timer);
                ll_timer.setVisibility(View.VISIBLE);
                ib_info.setVisibility(View.GONE);
                ll_auto.setVisibility(View.GONE);
                recycler_link.setVisibility(View.GONE);
                break;
            case "1"://Link
                rg_mode.check(R.id.rb_link);
                ll_timer.setVisibility(View.GONE);
                ib_info.setVisibility(View.GONE);
                ll_auto.setVisibility(View.GONE);
                recycler_link.setVisibility(View.VISIBLE);
                break;
            case "2"://Auto
                rg_mode.check(R.id.rb_auto);
                ll_timer.setVisibility(View.GONE);
                if (spinner_auto.getSelectedItemPosition() == 0) {
                    ib_info.setVisibility(View.VISIBLE);
                }else{
                    ib_info.setVisibility(View.GONE);
                }
                ll_auto.setVisibility(View.VISIBLE);
                recycler_link.setVisibility(View.GONE);
                break;
        }

        //flow meter set
        String s_flow = ToolUtils.isNull(pumpData.getS_flow(), "0");
        // A stored "0", or a null turned into "0" by `isNull`, shows the first flow-meter name.
        // Otherwise the button shows the name at the position where `listFlowNameIdex` matches. If
        // nothing matches, the button keeps its current text.
        if (s_flow.equals("0")) {
            if (listFlowNameIdex.size() > 0) {
                btn_flow_mater.setText(listFlowName.get(0));
            }
        } else {
            for (int k = 0; k < listFlowNameIdex.size(); k++) {
                if (listFlowNameIdex.get(k).equals(s_flow)) {
                    btn_flow_mater.setText(listFlowName.get(k));
                    break;
                }
            }
        }

        //timer schedule
        switch (pumpData.getT_mode()) { //Record mode
            // `T_mode` 0 and 1 are time schedule and time recycle; 2 and 3 are volume schedule and
            // volume recycle. The spinner, radio group and adapter are set to match, and for
            // volume the info button shows only when `Mark` is Timer.
            case "0"://schedule
                spinner_timer.setSelection(0);
                rg_schedule.check(R.id.rb_schedule);
                ll_schedule.setVisibility(View.VISIBLE);
                recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);
                ll_recycle.setVisibility(View.GONE);
                ll_v_recycle.setVisibility(View.GONE);
                ib_info.setVisibility(View.GONE);
                break;
            case "1"://recycle
                spinner_timer.setSelection(0);
                rg_schedule.check(R.id.rb_recycle);
                ll_schedule.setVisibility(View.GONE);
                recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);
                ll_recycle.setVisibility(View.VISIBLE);
                ll_v_recycle.setVisibility(View.GONE);
                ib_info.setVisibility(View.GONE);
                break;
            case "2"://volume
                spinner_timer.setSelection(1);
                rg_schedule.check(R.id.rb_schedule);
                ll_schedule.setVisibility(View.VISIBLE);
                recycler_schedule.setAdapter(aquaProPumpVolumeScheduleAdapter);
                ll_recycle.setVisibility(View.GONE);
                ll_v_recycle.setVisibility(View.GONE);
                if (pumpData.getMark().equals("0")) {
                    ib_info.setVisibility(View.VISIBLE);
                }
                break;
            case "3"://volume
                spinner_timer.setSelection(1);
                rg_schedule.check(R.id.rb_recycle);
                ll_schedule.setVisibility(View.GONE);
                recycler_schedule.setAdapter(aquaProPumpVolumeScheduleAdapter);
                ll_recycle.setVisibility(View.GONE);
                ll_v_recycle.setVisibility(View.VISIBLE);
                if (pumpData.getMark().equals("0")) {
                    ib_info.setVisibility(View.VISIBLE);
                }
                break;
        }

        //schedule set
        if(!pumpData.getT_s_set().equals("")){
            // Empty strings leave the current arrays, which start empty, in place, since splitting
            // "" would give a one-element array holding "".
            scheduleSet = pumpData.getT_s_set().split(",");
            aquaPlusPumpScheduleAdapter.setData(scheduleSet);
        }
        if (!pumpData.getT_s_v_set().equals("")) {
            scheduleVolumeSet = pumpData.getT_s_v_set().split(",");
            aquaProPumpVolumeScheduleAdapter.setData(scheduleVolumeSet);
        }

        //recycle set
        if (!pumpData.getT_r_set().equals("")) {
            // The format is "start on off [repeat]", with on and off as h:m:s, e.g. "08:00
            // 00:00:30 00:01:00 5". Only the hours and minutes of the off time are shown. Without
            // a stored string, the defaults are 08:00, one second on, one minute off and one
            // repeat.
            recycle_set = pumpData.getT_r_set().split(" ");
            btn_start.setText(recycle_set[0]);
            onTime = recycle_set[1].split(":");
            tv_duration_h.setText(onTime[0]);
            tv_duration_m.setText(onTime[1]);
            tv_duration_s.setText(onTime[2]);
            offTime = recycle_set[2].split(":");
            tv_pause_h.setText(offTime[0]);
            tv_pause_m.setText(offTime[1]);
            btn_repeat.setText(recycle_set.length > 3 ? recycle_set[3] : "1");
        } else {
            recycle_set = new String[]{"08:00", "00:00:01", "00:01:00", "1"};
        }

        //volume recycle set
        if (!pumpData.getT_r_v_set().equals("")) {
            // Same layout as the time recycle, with the volume amount in the second field instead
            // of an on time.
            recycle_volume_set = pumpData.getT_r_v_set().split(" ");
            // `setText` below fires the volume watcher, which rewrites field 1 from the rounded
            // display, so the raw value is saved and put back afterwards. With litres, a stored
            // 2345 shows as "2.3" and the watcher writes 2300; the restore brings back 2345.
            String storedVolume = recycle_volume_set[1];
            btn_v_start.setText(recycle_volume_set[0]);
            switch (tickLMin) {
                case "0":
                    tv_v_unit.setText("Volume/L");
                    // The stored amount divided by 1000 is shown as litres with one decimal. The
                    // gallon codes convert through `ToolUtils` and are shown with one decimal too.
                    et_v_duration_h.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(recycle_volume_set[1]) / 1000));
                    break;
                case "1":
                    tv_v_unit.setText("Volume/Gal(US)");
                    et_v_duration_h.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(recycle_volume_set[1])))));
                    break;
                case "2":
                    tv_v_unit.setText("Volume/Gal(UK)");
                    et_v_duration_h.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(recycle_volume_set[1])))));
                    break;
            }
            recycle_volume_set[1] = storedVolume;
            volume_offTime = recycle_volume_set[2].split(":");
            tv_v_pause_h.setText(volume_offTime[0]);
            tv_v_pause_m.setText(volume_offTime[1]);
            btn_v_repeat.setText(recycle_volume_set.length > 3 ? recycle_volume_set[3] : "1");
        } else {
            switch (tickLMin) {
                case "0":
                    tv_v_unit.setText("Volume/L");
                    break;
                case "1":
                    tv_v_unit.setText("Volume/Gal(US)");
                    break;
                case "2":
                    tv_v_unit.setText("Volume/Gal(UK)");
                    break;
            }
            recycle_volume_set = new String[]{"08:00", "0", "00:01:00", "1"};
        }

        //auto AUTOCROP set
        auto_moist_set=pumpData.getA_m_set().split(" ");
        if(!pumpData.getA_m_set().equals("")&&auto_moist_set.length>=8){
            if (auto_moist_set[4].equals("0")) {
                btn_sensor.setText("No Sensor Selected");
                tv_moisture_reading.setText("--%");
            } else {
                // Sensors whose index is no longer in `mediumIdx` are dropped from the list used
                // for the label and the average.
                sensorList = ToolUtils.getStringArrayList(auto_moist_set[4].split(","));
                for(Iterator<String> it = sensorList.iterator(); it.hasNext();){//去除未有的湿度传感器
                    String value = it.next();
                    if(!mediumIdx.contains(value)){
                        it.remove();
                    }
                }
                if (sensorList.size() > 1) {
                    btn_sensor.setText(sensorList.size() + " Sensor Selected");
                } else if (sensorList.size() == 1) {
                    btn_sensor.setText("1 Sensor Selected");
                } else {
                    btn_sensor.setText("No Sensor Selected");
                }
                // Averages the readings of the selected sensors, skipping any whose text is
                // "65535", then divides by 10. For readings 455 and 505 the sum is 960, divided by
                // 10 gives 96, and divided by 2 gives "48.0%". `listMoist` is read at each
                // `mediumIdx` position, so it must be at least as long.
                float sum = 0;
                int count = 0;
                for (int i = 0; i < mediumIdx.size(); i++) {
                    if (sensorList.contains(mediumIdx.get(i))) {
                        if(!listMoist.get(i).equals("65535")){
                            float moist = Float.parseFloat(listMoist.get(i));
                            sum += moist;
                            count++;
                        }
                    }
                }
                tv_moisture_reading.setText(count > 0 ? String.format(Locale.CHINA,"%.1f",(sum / 10 / count)) + "%" : "--%");
            }
            if (auto_moist_set[5].equals("1")) {
                switch_queue.setChecked(true);
            } else {
                switch_queue.setChecked(false);
            }
        }else{
            // No usable stored string gives times 08:00 to 20:00, no sensor and the queue switch
            // off.
            auto_moist_set = new String[]{"08:00", "20:00", "0", "00:00:00", "0", "0", "0", "0"};
            sensorList = new ArrayList<>();
            btn_sensor.setText("No Sensor Selected");
            tv_moisture_reading.setText("--%");
        }

        //AUTOATER Watchdog Timer,Top Water Detector、Bottom Water Detector set
        wd= new ArrayList<>();
        if(!ToolUtils.isNull(pumpData.getCt_wd_n())){
            for(String s:pumpData.getCt_wd_n().split(",")){
                wd.add(s.split(":")[1]);
            }
        }
        // A null `A_mode` selects position 0; any other value must parse as an integer.
        spinner_auto.setSelection(pumpData.getA_mode()==null?0:Integer.parseInt(pumpData.getA_mode()));
        // `A_w_set` is "top bottom minutes". A "0" detector means none, and the defaults are none,
        // none and 10 minutes.
        if(pumpData.getA_w_set().equals("")){
            wd_set=new String[]{"0","0","10"};
        }else{
            wd_set=pumpData.getA_w_set().split(" ");
        }
        // The text "empty" stands for no detectors; otherwise the indexes are space-separated.
        if(pumpData.getCt_wd_idx().equals("empty")){
            wdIdx=new ArrayList<>();
        }else{
            wdIdx=ToolUtils.getStringArrayList(pumpData.getCt_wd_idx()," ");
        }
        if (wd_set[0].equals("0")) {
            btn_top_water_detector.setText("");
        }
        if (wd_set[1].equals("0")) {
            btn_bottom_water_detector.setText("");
        }
        if(wd_set.length>2){
            // A two-field string shows the 10-minute default.
            btn_watchdog_timer.setText(wd_set[2] + "min");
        }else{
            btn_watchdog_timer.setText("10min");
        }
        // Looks up the names for the stored top and bottom indexes by walking `wdIdx` alongside
        // `wd`.
        for (int i = 0; i < wdIdx.size(); i++) {
            String xh=wdIdx.get(i);
            if (!wd_set[0].equals("0")&&xh.equals(wd_set[0])) {
                btn_top_water_detector.setText(wd.get(i));
                //top水位检测器为Float Switch时，bottom水位检测器就不可选
                if(wd.get(i).contains("Float Switch")){
                    btn_bottom_water_detector.setClickable(false);
                    btn_bottom_water_detector.setText("");
                }else{
                    btn_bottom_water_detector.setClickable(true);
                }
            }
            if ((!wd_set[1].equals("0"))&&xh.equals(wd_set[1])) {
                btn_bottom_water_detector.setText(wd.get(i));
            }
        }

        //Link set
        linkMap=new HashMap<>();
        if (!pumpData.getL_set().equals("")) {
            ArrayList<String> linkSetList=ToolUtils.getStringArrayList(pumpData.getL_set().split(","));
            for(int i=0;i<linkSetList.size();i++){
                String[] linkSetOne=linkSetList.get(i).split(" ");
                String hexLink=Integer.toBinaryString(Integer.parseInt(linkSetOne[1]));
                linkMap.put(linkSetOne[0],hexLink);
            }
        }
        // The adapter gets the filtered `valveList` together with the map, and draws each group's
        // link state from it.
        aquaPlusValveAdapter.setData(valveList,linkMap);
    }

    /**
     * Registers every listener once from `onCreate`. Most of them read or write the fields that
     * `initData` fills.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The info button follows the sub-choice of each mode: in Timer it shows for the
                // volume spinner entry, in Auto for `spinner_auto` position 0, and never in Link.
                if (checkedId == R.id.rb_timer) {
                    ll_timer.setVisibility(View.VISIBLE);
                    if (spinner_timer.getSelectedItemPosition() == 1) {
                        ib_info.setVisibility(View.VISIBLE);
                    }else{
                        ib_info.setVisibility(View.GONE);
                    }
                    ll_auto.setVisibility(View.GONE);
                    recycler_link.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_link) {
                    ll_timer.setVisibility(View.GONE);
                    ib_info.setVisibility(View.GONE);
                    ll_auto.setVisibility(View.GONE);
                    recycler_link.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_auto) {
                    ll_timer.setVisibility(View.GONE);
                    if (spinner_auto.getSelectedItemPosition() == 0) {
                        ib_info.setVisibility(View.VISIBLE);
                    }else{
                        ib_info.setVisibility(View.GONE);
                    }
                    ll_auto.setVisibility(View.VISIBLE);
                    recycler_link.setVisibility(View.GONE);
                }
            }
        });
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens with the port name alone, without the title prefix shown in
                // `tv_name`.
                setNameDialog.setData(et_name.getText().toString().trim());
                setNameDialog.show();
            }
        });
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {
                // Starts the loading countdown before sending. It ends through the subscription
                // reply or the Lambda error path below.
                loaddingDialog.startCountDown();
                ArrayList<AquaProPumpValveJsonBean> list = new ArrayList<>();
                AquaProPumpValveJsonBean set = new AquaProPumpValveJsonBean();
                set.setAction("rename");
                set.setForm(pumpData.getForm());
                set.setId(pumpData.getId());
                ArrayList<String> arrayList = new ArrayList<>();
                // The rename sends the comma-joined names of every bean in the pump's group, with
                // this pump's slot replaced. For names "A,B,C" with `position` 1 renamed to "X",
                // it sends "A,X,C".
                if (isRoom) {
                    for (int k = 0; k < data.get(item_position).getPumpValveList().size(); k++) {
                        arrayList.add(data.get(item_position).getPumpValveList().get(k).getName_port());
                    }
                } else {
                    for (int k = 0; k < dataList.get(item_position).size(); k++) {
                        arrayList.add(dataList.get(item_position).get(k).getName_port());
                    }
                }
                arrayList.set(position, name);
                set.setName_port(ToolUtils.Array2String(arrayList, ","));
                set.setPos(pumpData.getPos());
                set.setP_v(pumpData.getP_v());
                list.add(set);
                HashMap<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("externDeviceOperation", "batchedit");
                parameters.put("mac", mac);
                parameters.put("devices", list);
                // Set before the call, so a subscription reply that comes back before the Lambda
                // callback is still handled.
                isSave = true;
                LambdaUtils.getInstance().AQUAXPRO_IO_Function(parameters, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String data) {
                        if (data.startsWith("LambdaUtilsError:")) {
                            isSave = false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });
            }
        });
        ib_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AquaProPumpActivity.this,AquaProPumpValveAutoInfoActivity.class);
                // The info screen gets true only in Timer mode with the volume spinner entry
                // selected; otherwise it gets false.
                boolean boo=rg_mode.getCheckedRadioButtonId()==R.id.rb_timer&&spinner_timer.getSelectedItemPosition() == 1?true:false;
                intent.putExtra("mode",boo);
                startActivity(intent);
            }
        });
        spinner_timer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Shows the panels for the combined choice of schedule type (radio group) and
                // measure (spinner: 0 time, 1 volume). It also swaps the adapter on
                // `recycler_schedule`, so taps and deletes act on the matching array.
                int checkedId = rg_schedule.getCheckedRadioButtonId();
                if (checkedId == R.id.rb_schedule) {//sche
                    ll_recycle.setVisibility(View.GONE);
                    ll_v_recycle.setVisibility(View.GONE);
                    if(position==0){//time
                        ib_info.setVisibility(View.GONE);
                        ll_timer_volume.setVisibility(View.GONE);
                        recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);
                    }else if(position==1){//vol
                        ib_info.setVisibility(View.VISIBLE);
                        ll_timer_volume.setVisibility(View.VISIBLE);
                        recycler_schedule.setAdapter(aquaProPumpVolumeScheduleAdapter);
                    }
                } else if (checkedId == R.id.rb_recycle) {//recy
                    ll_schedule.setVisibility(View.GONE);
                    if(position==0){//time
                        ib_info.setVisibility(View.GONE);
                        ll_timer_volume.setVisibility(View.GONE);
                        ll_recycle.setVisibility(View.VISIBLE);
                        ll_v_recycle.setVisibility(View.GONE);
                        recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);
                    }else if(position==1){//vol
                        ib_info.setVisibility(View.VISIBLE);
                        ll_timer_volume.setVisibility(View.VISIBLE);
                        ll_recycle.setVisibility(View.GONE);
                        ll_v_recycle.setVisibility(View.VISIBLE);
                        recycler_schedule.setAdapter(aquaProPumpVolumeScheduleAdapter);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btn_flow_mater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only when flow meters exist. The popup returns the chosen name, which save
                // maps back to its index.
                if(listFlowName.size()>0){
                    aquaProFlowMaterPopuWindow.setData(listFlowName,btn_flow_mater.getText().toString());
                    aquaProFlowMaterPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                }
            }
        });
        aquaProFlowMaterPopuWindow.setOnButtonClickListener(new AquaProFlowMaterPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String data) {
                btn_flow_mater.setText(data);
            }
        });
        rg_schedule.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same panel logic as the spinner listener, driven from the radio side.
                if (checkedId == R.id.rb_schedule) {
                    ll_schedule.setVisibility(View.VISIBLE);
                    ll_recycle.setVisibility(View.GONE);
                    ll_v_recycle.setVisibility(View.GONE);
                    if (spinner_timer.getSelectedItemPosition() == 0) {
                        recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);
                    } else {
                        recycler_schedule.setAdapter(aquaProPumpVolumeScheduleAdapter);
                    }
                } else if (checkedId == R.id.rb_recycle) {
                    ll_schedule.setVisibility(View.GONE);
                    if (spinner_timer.getSelectedItemPosition() == 0) {//time
                        ll_recycle.setVisibility(View.VISIBLE);
                        ll_v_recycle.setVisibility(View.GONE);
                        recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);
                    } else {//vol
                        ll_recycle.setVisibility(View.GONE);
                        ll_v_recycle.setVisibility(View.VISIBLE);
                        recycler_schedule.setAdapter(aquaProPumpVolumeScheduleAdapter);
                    }
                }
            }
        });
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text must be "HH:MM": characters 0–1 give the hour and 3–4 the
                // minute, so "08:30" gives "08" and "30".
                startHour = btn_start.getText().toString().trim().substring(0, 2);
                startMin = btn_start.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), startHour, startMin, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_v_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses locals and a different title, so the shared popup's reply updates the
                // volume start rather than the time recycle start.
                String startHour = btn_v_start.getText().toString().trim().substring(0, 2);
                String startMin = btn_v_start.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("Volume Start At", getString(R.string.start_at), startHour, startMin, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        ll_on_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One recycler popup serves the On Time, Off Time and Volume Off At edits. The
                // title routes the confirm callback, and the last flag is true only for On Time.
                hydroProDeviceRecyclerPopuWindow.setAquaPlusData("On Time", "On Time", tv_duration_h.getText().toString(), tv_duration_m.getText().toString(), tv_duration_s.getText().toString(), tv_pause_h.getText().toString(), tv_pause_m.getText().toString(), true);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        ll_off_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceRecyclerPopuWindow.setAquaPlusData("Off Time", "Off Time", tv_duration_h.getText().toString(), tv_duration_m.getText().toString(), tv_duration_s.getText().toString(), tv_pause_h.getText().toString(), tv_pause_m.getText().toString(), false);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        ll_volume_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the time on-duration fields along with the volume off time, under the
                // title that routes the reply into `recycle_volume_set`.
                hydroProDeviceRecyclerPopuWindow.setAquaProVolumeData("Volume Off At", "Interval", tv_duration_h.getText().toString(), tv_duration_m.getText().toString(), tv_duration_s.getText().toString(), tv_v_pause_h.getText().toString(), tv_v_pause_m.getText().toString(), false);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offers repeat counts that fit one day: ceil(86400 / (on + off seconds)). One
                // hour on and one hour off is a 7200 s cycle, giving choices 1 to 12. A limit
                // above 99 gives 1 to 99 plus "INF".
                ArrayList<String> list = new ArrayList<>();
                duration_h = Integer.parseInt(tv_duration_h.getText().toString());
                duration_m = Integer.parseInt(tv_duration_m.getText().toString());
                duration_s = Integer.parseInt(tv_duration_s.getText().toString());
                pause_h = Integer.parseInt(tv_pause_h.getText().toString());
                pause_m = Integer.parseInt(tv_pause_m.getText().toString());
                max = (int) Math.ceil((86400f / (duration_h * 3600 + duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60)));
                if (max == 0) {
                    list.add("1");
                } else if (max > 99) {
                    for (int i = 1; i < 100; i++) {
                        list.add("" + i);
                    }
                    list.add("INF");
                } else {
                    for (int i = 1; i < max + 1; i++) {
                        list.add("" + i);
                    }
                }
                aquaDeviceSettingDurationPopuWindow.setData("Times", getString(R.string.times), btn_repeat.getText().toString().trim(), 0, true, list);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_v_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Volume cycles count only the off time: 30 minutes gives ceil(86400 / 1800) = 48,
                // so choices 1 to 48.
                ArrayList<String> list = new ArrayList<>();
                int h=Integer.parseInt(tv_v_pause_h.getText().toString());
                int m=Integer.parseInt(tv_v_pause_m.getText().toString());
                volume_max = (int) Math.ceil((86400f / (h * 3600 + m * 60)));
                if (volume_max > 99) {
                    for (int i = 1; i < 100; i++) {
                        list.add("" + i);
                    }
                    list.add("INF");
                }else{
                    for (int i = 1; i < volume_max + 1; i++) {
                        list.add("" + i);
                    }
                }
                aquaDeviceSettingDurationPopuWindow.setData("Volume Times", getString(R.string.times), btn_v_repeat.getText().toString().trim(), 0, true, list);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String hour, int curPos, boolean isSetting) {
                // Both start buttons share this popup, and the title picks which array gets the
                // time. The value gets a colon after its second character, so "0830" becomes
                // "08:30".
                switch (title) {
                    case "Start At":
                        btn_start.setText(new StringBuilder(hour).insert(2, ":").toString());
                        recycle_set[0] = new StringBuilder(hour).insert(2, ":").toString();
                        break;
                    case "Volume Start At":
                        btn_v_start.setText(new StringBuilder(hour).insert(2, ":").toString());
                        recycle_volume_set[0] = new StringBuilder(hour).insert(2, ":").toString();
                        break;
                }
            }
        });
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String data, int curPos, int indexPos, boolean isSetting) {
                switch (title) {
                    case "Times":
                        btn_repeat.setText(data);
                        // Stored strings may lack the repeat field, so the array is grown to four
                        // entries before index 3 is written.
                        if (recycle_set.length < 4) {
                            recycle_set = Arrays.copyOf(recycle_set, 4);
                        }
                        recycle_set[3] = data;
                        break;
                    case "Volume Times":
                        btn_v_repeat.setText(data);
                        if (recycle_volume_set.length < 4) {
                            recycle_volume_set = Arrays.copyOf(recycle_volume_set, 4);
                        }
                        recycle_volume_set[3] = data;
                        break;
                }
            }
        });
        aquaPlusPumpScheduleAdapter.setOnSwitchCheckClickListener(new AquaPlusPumpScheduleAdapter.OnSwitchCheckClickListener() {
            @Override
            public void onSwitchCheckClick(boolean isChcek, int position) {
                // Flips the entry's third field, e.g. "08:00 00:05:00 1" becomes "08:00 00:05:00
                // 0". The entry is rewritten in the array that save joins.
                String item[]=scheduleSet[position].split(" ");
                if(isChcek){
                    item[2]="1";
                }else{
                    item[2]="0";
                }
                scheduleSet[position]=ToolUtils.Array2String(item," ");
            }
        });
        aquaProPumpVolumeScheduleAdapter.setOnSwitchCheckClickListener(new AquaProPumpVolumeScheduleAdapter.OnSwitchCheckClickListener() {
            @Override
            public void onSwitchCheckClick(boolean isChcek, int position) {
                String item[]=scheduleVolumeSet[position].split(" ");
                if(isChcek){
                    item[2]="1";
                }else{
                    item[2]="0";
                }
                scheduleVolumeSet[position]=ToolUtils.Array2String(item," ");
            }
        });
        hydroProDeviceRecyclerPopuWindow.setOnConfirmClickListener(new HydroProDeviceRecyclerPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String hour, String min, String seconds) {
                // `isHMS` is true when hours and minutes are both zero. Off times then become one
                // minute, so a cycle always has some pause.
                boolean isHMS;
                if (Integer.parseInt(hour) == 0 && Integer.parseInt(min) == 0) {
                    isHMS = true;
                } else {
                    isHMS = false;
                }
                switch (title) {
                    case "On Time":
                        tv_duration_h.setText(hour);
                        tv_duration_m.setText(min);
                        // An all-zero on time is raised to one second.
                        if (Integer.parseInt(hour) == 0 && Integer.parseInt(min) == 0 && Integer.parseInt(seconds) == 0) {
                            tv_duration_s.setText("01");
                            recycle_set[1] = hour + ":" + min + ":" + "01";
                        } else {
                            tv_duration_s.setText(seconds);
                            recycle_set[1] = hour + ":" + min + ":" + seconds;
                        }
                        break;
                    case "Off Time":
                        tv_pause_h.setText(hour);
                        if (isHMS) {
                            tv_pause_m.setText("01");
                            recycle_set[2] = hour + ":" + "01" + ":" + "00";
                        } else {
                            tv_pause_m.setText(min);
                            recycle_set[2] = hour + ":" + min + ":" + "00";
                        }
                        break;
                    case "Volume Off At":
                        tv_v_pause_h.setText(hour);
                        if (isHMS) {
                            tv_v_pause_m.setText("01");
                            recycle_volume_set[2] = hour + ":" + "01" + ":" + "00";
                        } else {
                            tv_v_pause_m.setText(min);
                            recycle_volume_set[2] = hour + ":" + min + ":" + "00";
                        }
                        // Recomputes the volume repeat limit from the new off time and clamps the
                        // current choice. A count above the limit drops to it, "INF" becomes the
                        // limit once the limit is 99 or less, and "0" becomes 1.
                        int v_pause_h=Integer.parseInt(tv_v_pause_h.getText().toString());
                        int v_pause_m=Integer.parseInt(tv_v_pause_m.getText().toString());
                        volume_max = (int) Math.ceil(86400f / (v_pause_h * 3600 + v_pause_m * 60));
                        if (volume_max == 0) {
                            btn_v_repeat.setText("1");
                            recycle_volume_set[3] = "1";
                        } else if (btn_v_repeat.getText().toString().equals("INF")) {
                            if (volume_max <= 99) {
                                btn_v_repeat.setText(String.valueOf(volume_max));
                                recycle_volume_set[3] = String.valueOf(volume_max);
                            }
                        } else if (Integer.parseInt(btn_v_repeat.getText().toString().trim()) > volume_max) {
                            btn_v_repeat.setText(String.valueOf(volume_max));
                            recycle_volume_set[3] = String.valueOf(volume_max);
                        } else if (btn_v_repeat.getText().toString().trim().equals("0") && volume_max > 0) {
                            btn_v_repeat.setText("1");
                            recycle_volume_set[3] = "1";
                        }
                        break;
                }
                // Time cycles use on plus off, so the same clamp runs after either edit. With 1 h
                // on and 1 h off the limit is 12, so a repeat of 20 drops to 12.
                if (!title.equals("Volume Off At")) {
                    int durantion_h = Integer.parseInt(tv_duration_h.getText().toString());
                    int durantion_m = Integer.parseInt(tv_duration_m.getText().toString());
                    int durantion_s = Integer.parseInt(tv_duration_s.getText().toString());
                    int pause_h = Integer.parseInt(tv_pause_h.getText().toString());
                    int pause_m = Integer.parseInt(tv_pause_m.getText().toString());
                    // The division is rounded up. For example, a 25200 s cycle gives 4, and a 90 s
                    // cycle gives 960.
                    max = (int) Math.ceil(86400f / (durantion_h * 3600 + durantion_m * 60 + durantion_s + pause_h * 3600 + pause_m * 60));
                    if (max == 0) {
                        btn_repeat.setText("1");
                        recycle_set[3] = "1";
                    } else if (btn_repeat.getText().toString().equals("INF")) {
                        if (max <= 99) {
                            btn_repeat.setText(String.valueOf(max));
                            recycle_set[3] = String.valueOf(max);
                        }
                    } else if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                        btn_repeat.setText(String.valueOf(max));
                        recycle_set[3] = String.valueOf(max);
                    } else if (btn_repeat.getText().toString().trim().equals("0") && max > 0) {
                        btn_repeat.setText("1");
                        recycle_set[3] = "1";
                    }
                }
            }
        });
        tentDeviceProgramRecyclerPopuWindow.setOnConfirmClickListener(new TentDeviceProgramRecyclerPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String min, String seconds) {
                // Handles the "On At" and "Off At" titles by setting the text views, then clamps
                // `btn_repeat`. The limit here uses integer division, so a 7000 s cycle gives 12
                // where the rounded-up form gives 13.
                switch (title) {
                    case "On At":
                        tv_duration_m.setText(min);
                        if (min.equals("00") && seconds.equals("00")) {
                            tv_duration_s.setText("01");
                        } else {
                            tv_duration_s.setText(seconds);
                        }
                        break;
                    case "Off At":
                        tv_pause_h.setText(min);
                        if (min.equals("00") && seconds.equals("00")) {
                            tv_pause_m.setText("01");
                        } else {
                            tv_pause_m.setText(seconds);
                        }
                        break;
                }
                duration_m = Integer.parseInt(tv_duration_m.getText().toString());
                duration_s = Integer.parseInt(tv_duration_s.getText().toString());
                pause_h = Integer.parseInt(tv_pause_h.getText().toString());
                pause_m = Integer.parseInt(tv_pause_m.getText().toString());
                max = 86400 / (duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);
                if (max == 0) {
                    btn_repeat.setText("1");
                } else if (btn_repeat.getText().toString().equals("INF")) {
                    if (max <= 99) {
                        btn_repeat.setText(String.valueOf(max));
                    }
                } else if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                    btn_repeat.setText(String.valueOf(max));
                } else if (btn_repeat.getText().toString().trim().equals("0") && max > 0) {
                    btn_repeat.setText("1");
                }
            }
        });
        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shows or hides the delete icons on both adapters. Unchecking also closes any
                // swipe menu left open.
                if (isChecked) {
                    aquaPlusPumpScheduleAdapter.changeShowDelImage(true);
                    aquaProPumpVolumeScheduleAdapter.changeShowDelImage(true);
                } else {
                    recycler_schedule.smoothCloseMenu();
                    aquaPlusPumpScheduleAdapter.changeShowDelImage(false);
                    aquaProPumpVolumeScheduleAdapter.changeShowDelImage(false);
                }
            }
        });
        aquaPlusPumpScheduleAdapter.setOnItemClickListener(new AquaPlusPumpScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int viewId = view.getId();
                // Tapping the row edits that entry. Tapping its delete icon opens the row's swipe
                // menu, whose Delete item removes it.
                if (viewId == R.id.ll_program_item) {
                    String item[] = scheduleSet[position].split(" ");
                    hydroPlusDeviceProgramSchedulePopuWindow.setData(item[0], item[1], position, true, scheduleSet);
                    hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else if (viewId == R.id.ib_del) {
                    recycler_schedule.smoothOpenRightMenu(position);
                }
            }
        });
        hydroPlusDeviceProgramSchedulePopuWindow.setOnConfirmClickListener(new HydroPlusDeviceProgramSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String hour, String min, int nValue, boolean isSetting, String[] dataList) {
                // `isSetting` true means an existing entry: its first two fields are replaced in
                // the array the popup returned, and the adapter is refreshed. Otherwise a new
                // entry with flag "1" is appended, and the result of `ArrayAdd` replaces
                // `scheduleSet`.
                if (isSetting) {
                    String itemData[] = dataList[nValue].split(" ");
                    itemData[0] = hour;
                    itemData[1] = min;
                    dataList[nValue] = ToolUtils.Array2String(itemData, " ");
                    aquaPlusPumpScheduleAdapter.setData(dataList);
                } else {
                    String dose[]={hour,min,"1"};
                    scheduleSet = ToolUtils.ArrayAdd(dataList, ToolUtils.Array2String(dose," "));
                    aquaPlusPumpScheduleAdapter.setData(scheduleSet);
                }
            }
        });
        aquaProPumpVolumeScheduleAdapter.setOnItemClickListener(new AquaProPumpVolumeScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.ll_program_item) {
                    String item[] = scheduleVolumeSet[position].split(" ");
                    aquaProPumpValveVolumeSchedulePopuWindow.setData(item[0], item[1], position, true, scheduleVolumeSet,tickLMin);
                    aquaProPumpValveVolumeSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else if (viewId == R.id.ib_del) {
                    recycler_schedule.smoothOpenRightMenu(position);
                }
            }
        });
        aquaProPumpValveVolumeSchedulePopuWindow.setOnConfirmClickListener(new AquaProPumpValveVolumeSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String hour, String min, int nValue, boolean isSetting, String[] dataList) {
                // Same edit-or-append rule as the time schedule, applied to `scheduleVolumeSet`.
                if (isSetting) {
                    String itemData[] = dataList[nValue].split(" ");
                    itemData[0] = hour;
                    itemData[1] = min;
                    dataList[nValue] = ToolUtils.Array2String(itemData, " ");
                    aquaProPumpVolumeScheduleAdapter.setData(dataList);
                } else {
                    String dose[]={hour,min,"1"};
                    scheduleVolumeSet = ToolUtils.ArrayAdd(dataList, ToolUtils.Array2String(dose," "));
                    aquaProPumpVolumeScheduleAdapter.setData(scheduleVolumeSet);
                }
            }
        });
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both schedules are capped at 50 entries, and the warning closes itself after two
                // seconds. A new entry's index is the current length, and `isSetting` false tells
                // the popup to append. New time entries start at "00:00" and "00:00:00"; new
                // volume entries start at "08:00" and "0".
                switch (spinner_timer.getSelectedItemPosition()) {
                    case 0://time
                        if (scheduleSet.length >= 50) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaProPumpActivity.this, "You have set the maximum of 50 feed settings already.");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 2000);
                            return;
                        }
                        hydroPlusDeviceProgramSchedulePopuWindow.setData("00:00", "00:00:00", scheduleSet.length, false, scheduleSet);
                        hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case 1://vol
                        if (scheduleVolumeSet.length >= 50) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaProPumpActivity.this, "You have set the maximum of 50 feed settings already.");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 2000);
                            return;
                        }
                        aquaProPumpValveVolumeSchedulePopuWindow.setData("08:00","0", scheduleVolumeSet.length, false, scheduleVolumeSet,tickLMin);
                        aquaProPumpValveVolumeSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }
        });
        spinner_auto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows the AUTOCROP moisture panel with its info button. Position 1
                // shows the AUTOWATER detector panel.
                switch (position){
                    case 0://montier
                        ll_auto_crop.setVisibility(View.VISIBLE);
                        ll_auto_filling.setVisibility(View.GONE);
                        ib_info.setVisibility(View.VISIBLE);
                        break;
                    case 1://water
                        ll_auto_crop.setVisibility(View.GONE);
                        ll_auto_filling.setVisibility(View.VISIBLE);
                        ib_info.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        btn_sensor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aquaPlusMoistureSensorPopuWindow.setData(medium,mediumIdx,sensorList);
                aquaPlusMoistureSensorPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        btn_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the first two characters of `version`, so it needs at least two leading
                // digits. A version starting "44" or lower gets the upgrade hint; one starting
                // "45" goes on.
                if (Integer.parseInt(version.substring(0, 2)) <= 44) {
                    HintDialog hintDialog = new HintDialog(AquaProPumpActivity.this, "The firmware version of the controller is too low to use this function. Please upgrade the firmware");
                    hintDialog.showDialog();
                } else {
                    Intent intent=null;
                    // An empty or "0" `A_f_o_demand` opens the initial setup screen, and any other
                    // value opens the feed screen. Both get `mac` and the current `pumpData`.
                    if(ToolUtils.isNull(pumpData.getA_f_o_demand())||pumpData.getA_f_o_demand().equals("0")){
                        intent=new Intent(AquaProPumpActivity.this,AquaProInitialActivity.class);
                    }else{
                        intent=new Intent(AquaProPumpActivity.this,AquaProFeedActivity.class);
                    }
                    intent.putExtra("mac", mac);
                    intent.putExtra("data", pumpData);
                    startActivity(intent);
                }
            }
        });
        switch_queue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Field 5 carries the queue switch into the AUTOCROP string that save sends.
                auto_moist_set[5] = isChecked ? "1" : "0";
            }
        });
        aquaPlusMoistureSensorPopuWindow.setOnButtonClickListener(new AquaProMoistureSensorPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String result) {
                // The result is "0" for none or comma-separated sensor indexes. It also goes into
                // `pumpData`'s `A_m_set`, so the copy and feed screens receive the new selection
                // before any save. The reading is averaged the same way as in `initData`.
                auto_moist_set[4] = result;
                if (auto_moist_set[4].equals("0")) {
                    btn_sensor.setText("No Sensor Selected");
                    tv_moisture_reading.setText("--%");
                } else {
                    //更新传感器选择
                    sensorList = ToolUtils.getStringArrayList(auto_moist_set[4].split(","));
                    if (sensorList.size() > 1) {
                        btn_sensor.setText(sensorList.size() + " Sensor Selected");
                    } else {
                        btn_sensor.setText("1 Sensor Selected");
                    }
                    //更新传感器湿度
                    float sum = 0;
                    int count = 0;
                    for (int i = 0; i < mediumIdx.size(); i++) {
                        if (sensorList.contains(mediumIdx.get(i))) {
                            if(!listMoist.get(i).equals("65535")){
                                float moist = Float.parseFloat(listMoist.get(i));
                                sum += moist;
                                count++;
                            }
                        }
                    }
                    tv_moisture_reading.setText(count > 0 ? String.format(Locale.CHINA,"%.1f",(sum / 10 / count)) + "%" : "--%");
                }
                pumpData.setA_m_set(ToolUtils.Array2String(auto_moist_set, " "));
            }
        });
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy screen gets the device lists, the indexes locating this pump and the
                // current `pumpData`.
                Intent intent=new Intent(AquaProPumpActivity.this,AquaProCopyActivity.class);
                intent.putExtra("pumpList",pumpList);
                intent.putExtra("valveList",valveList);
                intent.putExtra("position",position);
                intent.putExtra("pumpData",pumpData);
                intent.putExtra("item_position",item_position);
                intent.putExtra("title","pump");
                intent.putExtra("mac",mac);
                startActivity(intent);
            }
        });
        btn_top_water_detector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top picker offers every detector except the one shown as bottom, with a
                // blank first entry for none.
                ArrayList<String> wdList=new ArrayList<>();
                for(int i=0;i<wd.size();i++){
                    String autoSetOne=wd.get(i);
                    if(!btn_bottom_water_detector.getText().toString().equals(autoSetOne)){
                        wdList.add(autoSetOne);
                    }
                }
                wdList.add(0,"");
                aquaPlusAutoWeterPopuWindow.setData("top",btn_top_water_detector.getText().toString(),wdList);
                aquaPlusAutoWeterPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        btn_bottom_water_detector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom picker also leaves out any Float Switch detector and whatever top
                // shows.
                ArrayList<String> wdList=new ArrayList<>();
                for(int i=0;i<wd.size();i++){
                    String autoSetOne=wd.get(i);
                    if(!btn_top_water_detector.getText().toString().equals(autoSetOne)&&!autoSetOne.contains("Float Switch")){
                        wdList.add(autoSetOne);
                    }
                }
                wdList.add(0,"");
                aquaPlusAutoWeterPopuWindow.setData("bottom",btn_bottom_water_detector.getText().toString(),wdList);
                aquaPlusAutoWeterPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        btn_watchdog_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current minutes without the "min" suffix.
                aquaPlusAutoWeterPopuWindow.setData("Watchdog Timer",btn_watchdog_timer.getText().toString().trim().replace("min",""));
                aquaPlusAutoWeterPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        aquaPlusAutoWeterPopuWindow.setOnConfirmClickListener(new AquaProAutoWeterPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String key, String value) {
                // Names come back from the popup and are mapped to indexes through the parallel
                // `wd` and `wdIdx` lists. A name with no match, such as the blank entry, stores
                // "0".
                switch (key){
                    case "Watchdog Timer":
                        btn_watchdog_timer.setText(value + "min");
                        if (wd_set.length < 3) {
                            // A stored string may hold only two fields, so the array grows to
                            // three before index 2 is set.
                            wd_set = Arrays.copyOf(wd_set, 3);
                        }
                        wd_set[2]=value;
                        break;
                    case "top":
                        btn_top_water_detector.setText(value);
                        //top水位检测器为Float Switch时，bottom水位检测器就不可选
                        if(value.contains("Float Switch")){
                            btn_bottom_water_detector.setClickable(false);
                            btn_bottom_water_detector.setText("");
                            wd_set[1]="0";
                        }else{
                            btn_bottom_water_detector.setClickable(true);
                        }
                        // Resets to "0" first, so picking the blank entry clears the stored top
                        // detector.
                        wd_set[0]="0";
                        for(int i=0;i<wd.size();i++){
                            if(value.equals(wd.get(i))){
                                wd_set[0]=wdIdx.get(i);
                                break;
                            }
                        }
                        break;
                    case "bottom":
                        btn_bottom_water_detector.setText(value);
                        wd_set[1]="0";
                        for(int i=0;i<wd.size();i++){
                            if(value.equals(wd.get(i))){
                                wd_set[1]=wdIdx.get(i);
                                break;
                            }
                        }
                        break;
                }
            }
        });
        ib_watch_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(AquaProPumpActivity.this,AquaProPumpValveAutoInfoActivity.class);
                intent.putExtra("isWatch", true);
                startActivity(intent);
            }
        });
        aquaPlusValveAdapter.setOnItemClickListener(new AquaProPumpValveLinkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position,ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList,String spinnerMode) {
                // The link popup gets the tapped group's position, the adapter's list and the
                // current spinner mode for that group.
                aquaPlusLinkPopuWindow.setData(position,valveList,spinnerMode);
                aquaPlusLinkPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        aquaPlusLinkPopuWindow.setOnButtonClickListener(new AquaProLinkPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String type, String value) {
                // The popup returns the group key and its new value, which replace the map entry.
                // The grid is then redrawn from the map.
                linkMap.put(type,value);
                aquaPlusValveAdapter.setData(valveList,linkMap);
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AUTOCROP (Auto mode with `spinner_auto` at 0) can't be saved without a moisture
                // sensor. The message closes after two seconds and nothing is sent.
                if(rg_mode.getCheckedRadioButtonId()==R.id.rb_auto&&spinner_auto.getSelectedItemPosition() == 0&&auto_moist_set[4].equals("0")){
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaProPumpActivity.this, "Please select moisture sensor");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 2000);
                }else{
                    loaddingDialog.startCountDown();
                    HashMap<String, Object> parameters = new HashMap<>();
                    // The request bean starts with `pumpData`'s identity fields plus its current
                    // volume, flow and feed fields. Only the selected mode's own fields are added
                    // on top.
                    AquaProPumpValveJsonBean set=new AquaProPumpValveJsonBean();
                    set.setAction("update");
                    set.setForm(pumpData.getForm());
                    set.setId(pumpData.getId());
                    set.setPos(pumpData.getPos());
                    set.setP_v(pumpData.getP_v());
                    set.setOutp(pumpData.getOutp());
                    set.setStage(pumpData.getStage());
                    set.setT_r_v_set(pumpData.getT_r_v_set());
                    set.setT_s_v_set(pumpData.getT_s_v_set());
                    set.setS_flow(pumpData.getS_flow());
                    set.setA_f_o_demand(pumpData.getA_f_o_demand());
                    int modeId = rg_mode.getCheckedRadioButtonId();
                    if (modeId == R.id.rb_auto) {
                        set.setMark("2");
                        // `A_mode` records the auto spinner position. AUTOCROP sends
                        // `auto_moist_set` and AUTOWATER sends `wd_set`, each joined with spaces.
                        set.setA_mode(String.valueOf(spinner_auto.getSelectedItemPosition()));
                        switch (spinner_auto.getSelectedItemPosition()){
                            case 0:
                                // AUTOCROP
                                set.setA_m_set( ToolUtils.Array2String(auto_moist_set, " "));
                                break;
                            case 1:
                                // AUTOWATER Top Water Detector、Bottom Water Detector set
                                set.setA_w_set(ToolUtils.Array2String(wd_set, " "));
                                break;
                        }
                    } else if (modeId == R.id.rb_link) {
                        set.setMark("1");
                        ArrayList<String> linkSetList = new ArrayList<>();
                        // Each map entry goes out as "key number", with the binary string parsed
                        // back, so "101" under key "2" sends "2 5". `HashMap` order is
                        // unspecified, so entries may be sent in a different order than they were
                        // loaded.
                        Set linkKeys=linkMap.keySet();
                        Iterator<String> it = linkKeys.iterator();
                        while(it.hasNext()){
                            Object keyObj =it.next();
                            String key = keyObj.toString();
                            linkSetList.add(key+" "+Integer.parseInt(linkMap.get(key),2));
                        }
                        set.setL_set(ToolUtils.Array2String(linkSetList, ","));
                    } else if (modeId == R.id.rb_timer) {
                        set.setMark("0");
                        int scheduleId = rg_schedule.getCheckedRadioButtonId();
                        if (scheduleId == R.id.rb_recycle) {
                            if (spinner_timer.getSelectedItemPosition() == 0) {
                                // Time recycle is `T_mode` 1 and sends `recycle_set` joined with
                                // spaces.
                                set.setT_mode("1");
                                set.setT_r_set(ToolUtils.Array2String(recycle_set, " "));
                            } else {
                                set.setT_mode("3");
                                // Volume modes need a flow meter. The button's name is mapped to
                                // its index, and `s_flow` stays as copied if no name matches. With
                                // no flow meters at all, the countdown is dismissed, a prompt
                                // shows for two seconds, and no request is sent.
                                if(listFlowNameIdex.size()>0){
                                    for(int k=0;k<listFlowName.size();k++){
                                        if(listFlowName.get(k).equals(btn_flow_mater.getText().toString())){
                                            set.setS_flow(listFlowNameIdex.get(k));
                                            break;
                                        }
                                    }
                                    set.setT_r_v_set(ToolUtils.Array2String(recycle_volume_set, " "));
                                }else{
                                    loaddingDialog.dismissCountDown();
                                    PromptDialog promptDialog=new PromptDialog(AquaProPumpActivity.this,"Flow meter can't be empty");
                                    promptDialog.showDialog();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            promptDialog.closeDialog();
                                        }
                                    },2000);
                                    return;
                                }
                            }
                        } else if (scheduleId == R.id.rb_schedule) {
                            if (spinner_timer.getSelectedItemPosition() == 0) {
                                // Time schedule is `T_mode` 0 and sends the entries joined with
                                // commas.
                                set.setT_mode("0");
                                set.setT_s_set(ToolUtils.Array2String(scheduleSet, ","));
                            } else {
                                set.setT_mode("2");
                                if(listFlowNameIdex.size()>0){
                                    for(int k=0;k<listFlowName.size();k++){
                                        if(listFlowName.get(k).equals(btn_flow_mater.getText().toString())){
                                            set.setS_flow(listFlowNameIdex.get(k));
                                            break;
                                        }
                                    }
                                    set.setT_s_v_set(ToolUtils.Array2String(scheduleVolumeSet,","));
                                }else{
                                    loaddingDialog.dismissCountDown();
                                    PromptDialog promptDialog=new PromptDialog(AquaProPumpActivity.this,"Flow meter can't be empty");
                                    promptDialog.showDialog();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            promptDialog.closeDialog();
                                        }
                                    },2000);
                                    return;
                                }
                            }
                        }
                    }
                    ArrayList<AquaProPumpValveJsonBean> list = new ArrayList<>();
                    list.add(set);
                    // Save uses the "edit" operation, while rename uses "batchedit". Both send a
                    // one-bean devices list for this mac.
                    parameters.put("externDeviceOperation", "edit");
                    parameters.put("mac", mac);
                    parameters.put("devices", list);
                    isSave = true;
                    LambdaUtils.getInstance().AQUAXPRO_IO_Function(parameters, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String data) {
                            // A Lambda error ends the wait at once. Otherwise isSave makes the
                            // next subscription reply close the loading dialog.
                            if (data.startsWith("LambdaUtilsError:")) {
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
     * Fetches the current stage of this pump, selected by outp, pos and p_v. On success the first
     * bean of the returned JSON list becomes `pumpData`, and `initData` redraws every panel. An
     * empty or null list only closes the dialog, and a Lambda error switches the dialog to its
     * error state.
     */
    private void getData() {
        loaddingDialog.show();
        HashMap<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("outp", pumpData.getOutp());
        parameters.put("mac", mac);
        parameters.put("pos", pumpData.getPos());
        parameters.put("stage", "current");
        parameters.put("p_v", pumpData.getP_v());
        LambdaUtils.getInstance().pro_aqua_extern_devices(parameters, new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                if (data.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    // Gson parses the reply as a list of beans; only the first one is used.
                    List<AquaProPumpValveJsonBean> list=new Gson().fromJson(data,new TypeToken<List<AquaProPumpValveJsonBean>>(){}.getType());
                    if (list == null || list.isEmpty()) {
                        loaddingDialog.dismiss();
                        return;
                    }
                    pumpData=list.get(0);
                    initData();
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This is paired with the subscription made in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
