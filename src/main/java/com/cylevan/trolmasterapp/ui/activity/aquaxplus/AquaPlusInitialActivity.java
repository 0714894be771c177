/*
 * Loads one pump output's feed schedule through a lambda "deviceInfo" request and lets the user
 * edit it, then sends it back with a "setting" request. The schedule is a list of "start end"
 * range strings, and a space-separated settings list sits beside it. getData runs in onStart and
 * fills pumpData, and initData copies its values into the working lists dataList and a_m_set,
 * which every edit changes. The settings popup reports a new or edited range, which is checked for
 * overlap against the other ranges, inserted, and then re-sorted. Saving only starts the request:
 * the outcome arrives through the device subscription held between onResume and onPause, and the
 * isSave flag connects the two.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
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
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusInitialAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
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

public class AquaPlusInitialActivity extends BaseActivity {
    private ImageButton ib_back,ib_add;
    private TextView tv_name,tv_set_point,tv_dry_back,tv_feeding_time,tv_repeat;
    private RadioGroup rg_mode;
    private RadioButton rb_timer,rb_sensor;
    private CheckBox cb_delete;
    private SwipeRecyclerView recycler_initial;
    private Button btn_cancel,btn_save;
    private AquaPlusInitialAdapter aquaPlusInitialAdapter;
    private AquaPlusInitialSettingPopuWindow aquaPlusInitialSettingPopuWindow;
    /**
     * Null until getData parses a reply; initData and the jump after a successful save both read
     * it, so they rely on a completed load.
     */
    private AquaPlusJsonBean.PumpDTO pumpData;
    /**
     * mac and type_position_output come from the launching intent and identify the device output
     * in both requests; mode is "stop" in sensor mode or "recycle" in timer mode and is handed to
     * the adapter and the popup.
     */
    private String mac,mode,type_position_output;
    /**
     * dataList and a_m_set are the working copies that edits change and Save sends; the _old lists
     * hold the values freshly parsed from pumpData by initData.
     */
    private ArrayList<String> dataList,dataListOld,a_m_set,a_m_set_old;
    /**
     * Set on the save thread just before the request; the subscription callback acts only while it
     * is true and clears it first, so only the first device reply after a save is treated as its
     * result.
     */
    boolean isSave;//用来判断当前是不是保存中
    private LoaddingDialog loaddingDialog;//转圈动画

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_initial);
        mac = getIntent().getStringExtra("mac");
        type_position_output = getIntent().getStringExtra("type_position_output");
        // Order matters: the views are needed by every later step, and initClick registers
        // listeners on the adapter and popup, so initAdapter and initPopu must run before it.
        initView();
        initSwipe();
        initAdapter();
        initPopu();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen reloads the schedule from the device
        // and initData replaces any unsaved edits.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes to replies for this device's mac; the subscription is cancelled again in
        // onPause.
        SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
            @Override
            public void onSuccess(GraphQLResponse<appDeviceReply> response) {//有消息返回
                // Replies that arrive while no save is pending are ignored.
                if (isSave) {
                    isSave = false;
                    // The UI and the loading dialog are updated on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any reply value other than "1" takes the failure branch below.
                            if (response.getData().getTReply().equals("1")) {//保存成功

                                isSave = false;
                                loaddingDialog.stopCountDown(true);
                                DestroyActivityUtil.destoryActivity("AquaPlusFeedActivity");
                                // Waits 1.5 s after stopCountDown(true) before dismissing the
                                // dialog and leaving the screen.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        // If the saved schedule is empty, the user stays on this
                                        // screen; otherwise the feed screen opens for the same mac
                                        // and output and this one finishes.
                                        if(dataList.size() != 0){
                                            //跳转至配置界面
                                            Intent intent = new Intent(AquaPlusInitialActivity.this,AquaPlusFeedActivity.class);
                                            intent.putExtra("mac",pumpData.getMac());
                                            intent.putExtra("type_position_output",pumpData.getType_position_output());
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                },1500);

                            } else { //保存失败
                                isSave = false;
                                loaddingDialog.stopCountDown(false);
                                // On failure the dialog is dismissed after 2 s and the screen
                                // stays open with the edits kept.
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
            public void onFail(ApiException failMsg) { //连接失败
                // Subscription errors are only logged and leave isSave unchanged.
                LogUtil.e(failMsg.toString());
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

        //加载框
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Every row gets one right-side "Delete" menu item, 99 dp wide and as tall as the row.
     */
    private void initSwipe() {
        // 设置监听器。
        recycler_initial.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = ToolUtils.dip2px(AquaPlusInitialActivity.this,99);

                SwipeMenuItem addItem = new SwipeMenuItem(AquaPlusInitialActivity.this)
                        .setBackground(R.drawable.share_list_delete)
                        .setText("Delete")
                        .setTextColor(Color.WHITE)
                        .setTextSize(14)
                        .setWidth(width)
                        .setHeight(AbsListView.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(addItem); // 在Item右侧添加一个菜单。
            }
        });
        // Swipe gestures are off, so the menu opens only through smoothOpenRightMenu, which the
        // row's ib_del button triggers.
        recycler_initial.setSwipeItemMenuEnabled(false);
        recycler_initial.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                // adapterPosition indexes dataList directly, so the adapter rows must match
                // dataList's order; the removal only changes the local list until Save is pressed.
                dataList.remove(adapterPosition);
                aquaPlusInitialAdapter.setData(dataList);
            }
        });
    }

    private void initAdapter() {
        aquaPlusInitialAdapter = new AquaPlusInitialAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 设置分割线。
        SpaceItemDecoration decoration = new SpaceItemDecoration(20);
        recycler_initial.addItemDecoration(decoration);
        recycler_initial.setLayoutManager(linearLayoutManager);
        recycler_initial.setAdapter(aquaPlusInitialAdapter);
    }

    private void initPopu() {
        aquaPlusInitialSettingPopuWindow =  new AquaPlusInitialSettingPopuWindow(this);
    }

    /**
     * Needs pumpData to be set; a_f_o_demand is split on commas into ranges and a_m_set is split
     * on spaces into settings.
     */
    private void initData() {
        dataListOld = ToolUtils.getStringArrayList(pumpData.getA_f_o_demand(), ",");
        dataList = new ArrayList<>(dataListOld);
        // The adapter first shows dataListOld, which has the same contents as dataList; every
        // later edit calls setData(dataList) and so switches the adapter to the working list.
        aquaPlusInitialAdapter.setData(dataListOld);

        a_m_set_old = ToolUtils.getStringArrayList(pumpData.getA_m_set()," ");
        a_m_set = new ArrayList<>(a_m_set_old);

        // Index 6 selects the mode: "0" means sensor/stop and "3" means timer/recycle. Any other
        // value leaves the radio group, the labels and mode unchanged, so on a first load mode can
        // stay null.
        if(a_m_set_old.size() >=8){
            switch (a_m_set_old.get(6)){
                case "0":
                    rg_mode.check(R.id.rb_sensor);
                    tv_set_point.setVisibility(View.VISIBLE);
                    tv_dry_back.setVisibility(View.VISIBLE);
                    tv_feeding_time.setText("Max On Time");
                    tv_repeat.setVisibility(View.GONE);
                    aquaPlusInitialAdapter.setMode("stop");
                    mode = "stop";
                    break;
                case "3":
                    rg_mode.check(R.id.rb_timer);
                    tv_set_point.setVisibility(View.GONE);
                    tv_dry_back.setVisibility(View.GONE);
                    tv_feeding_time.setText("Feeding Time");
                    tv_repeat.setVisibility(View.VISIBLE);
                    aquaPlusInitialAdapter.setMode("recycle");
                    mode = "recycle";
                    break;
            }
        }else{
            // With fewer than 8 settings, sensor mode is shown and a_m_set is replaced by eight
            // defaults. This keeps index 6 present for the set(6, ...) calls in the mode listener.
            rg_mode.check(R.id.rb_sensor);
            tv_set_point.setVisibility(View.VISIBLE);
            tv_dry_back.setVisibility(View.VISIBLE);
            tv_feeding_time.setText("Max On Time");
            tv_repeat.setVisibility(View.GONE);
            aquaPlusInitialAdapter.setMode("stop");
            mode = "stop";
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
                finish();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel rebuilds the lists and views from the pumpData that was last loaded,
                // dropping edits; nothing is requested again.
                initData();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //保存

                loaddingDialog.startCountDown();//开始倒计时

                // The request runs off the main thread. isSave turns true just before the lambda
                // call and false again if it fails, and the actual save result arrives through the
                // subscription set up in onResume.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        /*数据初始化*/
                        HashMap map = new HashMap();
                        HashMap hashMap = new HashMap<>();
                        map.put("function","setting");//lambda function

                        map.put("modelName","plus_aqua_device");
                        hashMap.put("mac",mac);
                        hashMap.put("type_position_output",type_position_output);
                        hashMap.put("a_f_o_demand", ToolUtils.Array2String(dataList, ","));
                        hashMap.put("a_m_set", ToolUtils.Array2String(a_m_set," "));
                        map.put("data",hashMap);
                        isSave = true;//进入保存中
                        LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // Only a request error is handled here; a successful save is
                                // confirmed by the subscription reply instead.
                                if(result.startsWith("LambdaUtilsError:")){//错误
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }
                }).start();
            }
        });
        rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // isPressed limits this to user taps. The rg_mode.check calls in initData also
                // fire this listener, and without the check they would rewrite a_m_set index 6.
                if(rb_timer.isPressed() || rb_sensor.isPressed()){
                    if(checkedId == R.id.rb_sensor){
                        tv_set_point.setVisibility(View.VISIBLE);
                        tv_dry_back.setVisibility(View.VISIBLE);
                        tv_feeding_time.setText("Max On Time");
                        tv_repeat.setVisibility(View.GONE);
                        aquaPlusInitialAdapter.setMode("stop");
                        mode = "stop";
                        // Writes the same code that initData reads back: "0" for sensor, "3" for
                        // timer.
                        a_m_set.set(6,"0");
                    }else if(checkedId == R.id.rb_timer){
                        tv_set_point.setVisibility(View.GONE);
                        tv_dry_back.setVisibility(View.GONE);
                        tv_feeding_time.setText("Feeding Time");
                        tv_repeat.setVisibility(View.VISIBLE);
                        aquaPlusInitialAdapter.setMode("recycle");
                        mode = "recycle";
                        a_m_set.set(6,"3");
                    }
                }
            }
        });
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warning closes itself after 2 s. Below the cap, the popup opens in new-entry
                // mode with no item, the "start at" field and position 0.
                if(dataList.size() >= 50){//弄一个弹窗，最多设置50个，现在已经设定了
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaPlusInitialActivity.this,"You have set the maximum of 50 feed settings already.");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 2000);
                }else{
                    aquaPlusInitialSettingPopuWindow.setData(true,null,mode,"start at",0);
                    aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                }
            }
        });
        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switches the delete icon on or off for every row together.
                if(isChecked){
                    aquaPlusInitialAdapter.changeShowDelImage(true);
                }else{
                    aquaPlusInitialAdapter.changeShowDelImage(false);
                }
            }
        });
        // Each row button opens the popup on that row's entry, with the field label that matches
        // the button and the row position, so the reply can replace that entry; ib_del opens the
        // swipe menu, whose item then deletes the row in initSwipe's listener.
        aquaPlusInitialAdapter.setOnItemClickListener(new AquaPlusInitialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, String item, String mode, int position) {
                switch (v.getId()){
                    case R.id.btn_dry_back:
                        aquaPlusInitialSettingPopuWindow.setData(false,item,mode,"stop at",position);
                        aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                        break;
                    case R.id.btn_end_at:
                        aquaPlusInitialSettingPopuWindow.setData(false,item,mode,"end at",position);
                        aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                        break;
                    case R.id.btn_feeding_time:
                        aquaPlusInitialSettingPopuWindow.setData(false,item,mode,"feeding time",position);
                        aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                        break;
                    case R.id.btn_interval_time:
                        aquaPlusInitialSettingPopuWindow.setData(false,item,mode,"interval time",position);
                        aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                        break;
                    case R.id.btn_repeat:
                        aquaPlusInitialSettingPopuWindow.setData(false,item,mode,"repeat",position);
                        aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                        break;
                    case R.id.btn_set_point:
                        aquaPlusInitialSettingPopuWindow.setData(false,item,mode,"set point",position);
                        aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                        break;
                    case R.id.btn_start_at:
                        aquaPlusInitialSettingPopuWindow.setData(false,item,mode,"start at",position);
                        aquaPlusInitialSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                        break;
                    case R.id.ib_del:
                        recycler_initial.smoothOpenRightMenu(position);
                        break;
                }
            }
        });
        aquaPlusInitialSettingPopuWindow.setOnButtonClickListener(new AquaPlusInitialSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(boolean isNew,String s,int position) {
                String range[] = s.split(" ");
                Date startDate = TimeUtil.stringToDate(range[0]);
                Date endDate = TimeUtil.stringToDate(range[1]);
                if (isNew) { // 是新添加
                    // Removes one empty entry if present, so it is not checked or counted as a
                    // range.
                    dataList.remove("");//清理掉空数据
                    // With two or more ranges, a zero-length range is rejected at once. This
                    // return also skips the re-sort and adapter refresh below.
                    if (dataList.size() > 1) { // 如果当前有2个或以上的数据，则需要进行校验
                        if (startDate.equals(endDate)) {
                            showDialog();
                            return;
                        } else {
                            // Each entry i is paired with the next one, and the last entry is
                            // paired with the first. bigDate is the end of entry i and smallData
                            // is the start of the next entry, so together they bound the gap
                            // between them. If the gap does not wrap (end before next start), the
                            // new range must not wrap and must lie inside the gap. If the gap
                            // wraps, a wrapping range must start at or after the gap's start and
                            // end by its end, and a plain range is accepted unless it starts
                            // before the gap's start and also ends after its end. Example: with
                            // "08:00 10:00" and "14:00 16:00", adding "11:00 12:00" fits the
                            // 10:00–14:00 gap at i=0.
                            for (int i = 0; i < dataList.size(); i++) {
                                boolean isContainer = false;
                                String time1[] = dataList.get(i).split(" ");
                                String time2[] = (i == dataList.size() - 1) ? dataList.get(0).split(" ") : dataList.get(i + 1).split(" ");
                                Date bigDate = TimeUtil.stringToDate(time1[1]);
                                Date smallData = TimeUtil.stringToDate(time2[0]);
                                if (bigDate.before(smallData)) {
                                    if (startDate.before(endDate) && !(startDate.before(bigDate)) && !(endDate.after(smallData))) {
                                        isContainer = true;
                                    }
                                } else if (bigDate.after(smallData)) {
                                    if (startDate.after(endDate)) {
                                        if (!(startDate.before(bigDate)) && !(endDate.after(smallData))) {
                                            isContainer = true;
                                        }
                                    } else if (startDate.before(endDate)) {
                                        if (startDate.before(bigDate) && endDate.after(smallData)) {
                                            isContainer = false;
                                        } else {
                                            isContainer = true;
                                        }
                                    }
                                }

                                // The range is appended at the first gap that fits, and the loop
                                // stops at once because the list has grown. If no gap fits, the
                                // dialog appears on the last pass and the list stays unchanged.
                                if (isContainer) {
                                    dataList.add(s);
                                    break;
                                } else {
                                    if (i == dataList.size() - 1) {
                                        showDialog();
                                    }
                                }
                            }
                        }
                    } else {//当前最多一个数据 就很好设置
                        // With one existing entry, bigDate is its start and smallData its end, the
                        // reverse of the names in the loop above.
                        if(dataList.size() == 1){
                            String time1[] = dataList.get(0).split(" ");
                            Date bigDate = TimeUtil.stringToDate(time1[0]);
                            Date smallData = TimeUtil.stringToDate(time1[1]);
                            if(bigDate.before(smallData)){
                                // If the entry does not wrap, a wrapping range is accepted only
                                // when it starts at or after the entry's end and ends at or before
                                // the entry's start. A plain range is rejected only when it starts
                                // before the entry's end and ends after its start, and a
                                // zero-length range is always rejected.
                                if(startDate.after(endDate)){
                                    if ((startDate.before(smallData)) || (endDate.after(bigDate))) {
                                        showDialog();
                                    } else {
                                        dataList.add(s);
                                    }
                                }else if(startDate.before(endDate)){
                                    if(startDate.before(smallData) && endDate.after(bigDate)){
                                        showDialog();
                                    }else {
                                        dataList.add(s);
                                    }
                                }else{
                                    showDialog();
                                }
                            }else if(bigDate.after(smallData)){
                                // If the entry wraps, only a plain range that fits between its end
                                // and its start is accepted, e.g. "10:00 12:00" beside "22:00
                                // 06:00". A wrapping or zero-length range is rejected.
                                if(startDate.before(endDate)){
                                    if ((startDate.before(smallData)) || (endDate.after(bigDate))) {
                                        showDialog();
                                    } else {
                                        dataList.add(s);
                                    }
                                }else {
                                    showDialog();
                                }
                            }else{
                                showDialog();
                            }
                        }else{
                            // An empty list takes the first range without any check, even a
                            // zero-length one.
                            dataList.add(s);
                        }
                    }
                } else {//不是新添加
                    // To edit an entry, it is taken out and the new value is tested against the
                    // gaps of the remaining entries using the add rules. The value goes back in at
                    // the same position; if no gap fits, the old value is restored there and the
                    // dialog is shown.
                    if (dataList.size() > 1) {
                        if (startDate.equals(endDate)) {
                            showDialog();
                            return;
                        } else {
                            String temp = dataList.get(position);
                            dataList.remove(position);
                            for (int i = 0; i < dataList.size(); i++) {
                                boolean isContainer = false;
                                String time1[] = dataList.get(i).split(" ");
                                String time2[] = (i == dataList.size() - 1) ? dataList.get(0).split(" ") : dataList.get(i + 1).split(" ");
                                Date bigDate = TimeUtil.stringToDate(time1[1]);
                                Date smallData = TimeUtil.stringToDate(time2[0]);
                                if (bigDate.before(smallData)) {
                                    if (startDate.before(endDate)) {
                                        if (!(startDate.before(bigDate)) && !(endDate.after(smallData))) {
                                            isContainer = true;
                                        }
                                    }
                                } else if (bigDate.after(smallData)) {
                                    if (startDate.after(endDate)) {
                                        if (!(startDate.before(bigDate)) && !(endDate.after(smallData))) {
                                            isContainer = true;
                                        }
                                    } else if (startDate.before(endDate)) {
                                        if (startDate.before(bigDate) && endDate.after(smallData)) {
                                            isContainer = false;
                                        } else {
                                            isContainer = true;
                                        }
                                    }
                                }
                                if (isContainer) {
                                    dataList.add(position, s);
                                    break;
                                } else {
                                    if (i == dataList.size() - 1) {
                                        dataList.add(position, temp);
                                        showDialog();
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // A lone entry is simply replaced, with no overlap or zero-length check.
                        dataList.set(position,s);
                    }
                }

                //排序
                String time1[] = dataList.get(0).split(" ");
                Date firstStartDate = TimeUtil.stringToDate(time1[0]);
                Date firstEndDate = TimeUtil.stringToDate(time1[1]);

                // TimeUtil.sortData reorders dataList in place; the loop below depends on that
                // order.
                TimeUtil.sortData(dataList);

                Iterator<String> iterator = dataList.iterator();
                ArrayList<String> tempList = new ArrayList<>();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    String time2[] = next.split(" ");
                    Date startDate2 = TimeUtil.stringToDate(time2[0]);
                    Date endDate2 = TimeUtil.stringToDate(time2[1]);
                    // 结束时间不晚于原首项开始时间的（原首项除外）移到末尾
                    if (!(firstStartDate.before(endDate2)) && (!(startDate2.equals(firstStartDate)) || !(endDate2.equals(firstEndDate)))) {
                        iterator.remove();
                        tempList.add(next);
                    }
                }
                // The moved entries keep their sorted order at the tail, and the adapter then
                // shows the final list.
                dataList.addAll(tempList);
                aquaPlusInitialAdapter.setData(dataList);
            }
        });
    }

    /**
     * The shared overlap warning closes itself after 3 s.
     */
    private void showDialog() {
        LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaPlusInitialActivity.this,"NOTE:\nThis schedule is overlapping with an existing schedule. Please select an appropriate schedule.");
        lambdaErrorDialog.showDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lambdaErrorDialog.closeDialog();
            }
        }, 3000);
    }


    /**
     * Shows the spinner until a result arrives. Unlike the save request, mac and output are sent
     * at the top level of the map rather than inside a nested data map.
     */
    private void getData() {//获取当前设定的信息
        loaddingDialog.show();

        /*数据初始化*/
        HashMap map = new HashMap();

        map.put("function","deviceInfo");//lambda function
        map.put("mac",mac);
        map.put("type_position_output",type_position_output);
        LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On error, pumpData and the lists stay as they were, which is unset on a first
                // load.
                if(result.startsWith("LambdaUtilsError:")){//错误
                    loaddingDialog.lambdaError();
                }else{
                    // The reply is parsed as a PumpDTO JSON object, and initData rebuilds the
                    // lists and mode views from it before the spinner closes.
                    pumpData = new Gson().fromJson(result, AquaPlusJsonBean.PumpDTO.class);
                    initData();
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the subscribe in onResume, so save replies are handled only between onResume
        // and onPause.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
