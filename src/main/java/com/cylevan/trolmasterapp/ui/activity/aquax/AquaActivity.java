/*
 * onStart loads once behind the loading dialog; onResume subscribes to device replies, asks the
 * device for 10 s reporting and starts the polling timer; onPause drops the subscription and
 * onStop stops polling and asks for 360 s again. Each load runs in two steps: the device document
 * is read and drawn, and only when that succeeds are the boards read and drawn. aquaXJsonBean and
 * aquaXScheduleJsonBeanList hold the last good answers; the click handlers pass them on to other
 * screens and return while they are still null. In demo mode getData parses fixed sample JSON, and
 * the dialog, reporting requests and timer are skipped.
 */
package com.cylevan.trolmasterapp.ui.activity.aquax;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquax.AquaDeviceAdapter;
import com.cylevan.trolmasterapp.adapter.aquax.AquaParameterAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Main screen of an Aqua-X controller: the reservoir and medium readings (Parameter tab) and the
 * power boards with their ports and next watering (Device tab). The device document is loaded
 * through get_device_detail_aquax and the boards through get_PowerBoard_Aquax; both are polled
 * every 10 s while the screen is in front and loaded again when the device replies.
 */
public class AquaActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton ib_back, ib_setting, ib_alarm;
    private Button btn_profile, btn_view_all;
    private TextView tv_contro_name, tv_model, tv_time, tv_parameter_model;
    private TextView tv_tank, tv_type, tv_voltage, tv_start_time, tv_duration_time;
    private RadioGroup rg_tab;
    private LinearLayout ll_parameter, ll_device;
    private RecyclerView recycler_grid, recycler_device;
    private SwipeRefreshLayout refresh_layout;
    private LoaddingDialog loaddingDialog;

    private AquaParameterAdapter aquaParameterAdapter;
    private AquaDeviceAdapter aquaDeviceAdapter;

    private ControllerListJsonBean.ItemsDTO controllerList;
    private AquaXJsonBean aquaXJsonBean;
    private ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList;
    private boolean isDemo, time_format;

    /**
     * Runs ten minutes with a tick every 10 s, and each tick reloads. onFinish starts it again, so
     * polling goes on until onStop cancels it.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(10 * 60 * 1000, 10 * 1000) {
        @Override
        public void onTick(long l) {
            getData();
        }

        @Override
        public void onFinish() {
            start();
        }
    };

    /**
     * AquaSettingActivity answers 4 with the bean holding the new units; AquaAlarmActivity passes
     * on the 6 of AquaAlarmSettingActivity with the bean and the controller holding the new alarm
     * limits.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A result with no Intent, such as leaving the child screen with back, changes nothing.
        if (result.getData() == null) {
            return;
        }
        // Result codes other than 4 and 6 are ignored. Either accepted code replaces the whole
        // bean and redraws the readings; the boards are not redrawn.
        switch (result.getResultCode()) {
            case 4:
                aquaXJsonBean = (AquaXJsonBean) result.getData().getSerializableExtra("AquaXJsonBean");
                setParameter();
                break;
            case 6:
                aquaXJsonBean = (AquaXJsonBean) result.getData().getSerializableExtra("AquaXJsonBean");
                controllerList = (ControllerListJsonBean.ItemsDTO) result.getData().getSerializableExtra("ControllerList");
                setParameter();
                break;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua);
        // Must be present: the controller's name, mac, version and flags are read from it at 820
        // and in every request, so a missing extra ends in a NullPointerException.
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        // Read only here, so a change to the TimeFormat preference takes effect when the screen is
        // created again.
        time_format = (boolean) SharedPreferencesUtils.getParam(this, "TimeFormat", false);
        initView();
        // Must run before initClick, which sets a listener on aquaParameterAdapter.
        initAdapter();
        initClick();
        tv_contro_name.setText(controllerList.getRoom());
        tv_model.setText("NFS-1");
        tv_parameter_model.setText("WCS-2");
        // A demo has no cloud device to reload or profile, so pull-to-refresh is turned off and
        // the profile button is hidden.
        if (isDemo) {
            refresh_layout.setEnabled(false);
            btn_profile.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isDemo) {
            // The dialog is dismissed only at the end of a full load in getDeviceData; on an error
            // it shows lambdaError instead.
            loaddingDialog.show();
        }
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Any reply of the device (to the faster reporting asked below or to a setting made
            // on another screen) brings its new state, so the screen loads again. Subscribed on
            // every resume, as onPause cancels it.
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // getData changes views, so the reply, which arrives through the subscription
                    // callback, is handed to the UI thread.
                    runOnUiThread(() -> getData());
                }

                @Override
                public void onFail(ApiException e) {
                    LogUtil.e(e.toString());
                }
            });
            // Paired with setRefresh(false) in onStop.
            setRefresh(true);
            countDownTimer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelled even in demo mode, where nothing was subscribed.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!isDemo) {
            setRefresh(false);
            countDownTimer.cancel();
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        ib_setting = findViewById(R.id.ib_setting);
        ib_alarm = findViewById(R.id.ib_alarm);
        btn_profile = findViewById(R.id.btn_profile);
        btn_view_all = findViewById(R.id.btn_view_all);
        tv_contro_name = findViewById(R.id.tv_contro_name);
        tv_model = findViewById(R.id.tv_model);
        tv_time = findViewById(R.id.tv_time);
        tv_parameter_model = findViewById(R.id.tv_parameter_model);
        tv_tank = findViewById(R.id.tv_tank);
        tv_type = findViewById(R.id.tv_type);
        tv_voltage = findViewById(R.id.tv_voltage);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_duration_time = findViewById(R.id.tv_duration_time);
        rg_tab = findViewById(R.id.rg_tab);
        ll_parameter = findViewById(R.id.ll_parameter);
        ll_device = findViewById(R.id.ll_device);
        recycler_grid = findViewById(R.id.recycler_grid);
        recycler_device = findViewById(R.id.recycler_device);
        refresh_layout = findViewById(R.id.refresh_layout);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        aquaParameterAdapter = new AquaParameterAdapter(this);
        recycler_grid.setLayoutManager(new LinearLayoutManager(this));
        recycler_grid.addItemDecoration(new SpaceItemDecoration(10, true));
        recycler_grid.setNestedScrollingEnabled(false);
        recycler_grid.setAdapter(aquaParameterAdapter);

        aquaDeviceAdapter = new AquaDeviceAdapter(this);
        recycler_device.setLayoutManager(new LinearLayoutManager(this));
        recycler_device.addItemDecoration(new SpaceItemDecoration(10, true));
        recycler_device.setNestedScrollingEnabled(false);
        recycler_device.setAdapter(aquaDeviceAdapter);
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        ib_setting.setOnClickListener(this);
        ib_alarm.setOnClickListener(this);
        btn_profile.setOnClickListener(this);
        btn_view_all.setOnClickListener(this);
        // Asks the device for 10 s reporting again, then reloads. The spinner is stopped by the
        // load's callbacks, on success or failure.
        refresh_layout.setOnRefreshListener(() -> {
            setRefresh(true);
            getData();
        });
        // Only switches which panel is visible; the data is not loaded again.
        rg_tab.setOnCheckedChangeListener((group, checkedId) -> {
            ll_parameter.setVisibility(checkedId == R.id.rb_parameter ? View.VISIBLE : View.GONE);
            ll_device.setVisibility(checkedId == R.id.rb_device ? View.VISIBLE : View.GONE);
        });
        aquaParameterAdapter.setOnItemClickListener(new AquaParameterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ArrayList<AquaXJsonBean.ParameterData> dataList) {
                Intent intent = new Intent(AquaActivity.this, AquaMediumNodeActivity.class);
                // Only the medium row is given a node list in setParameter, so the reservoir row
                // passes whatever getNodeData returns for a row that was never given one.
                intent.putExtra("dataList", dataList.get(position).getNodeData());
                intent.putExtra("aquaXJsonBean", aquaXJsonBean);
                startActivity(intent);
            }

            @Override
            public void onHistoryClick(View v, int position) {
                Intent intent = new Intent(AquaActivity.this, AquaHistoryActivity.class);
                intent.putExtra("AquaXJsonBean", aquaXJsonBean);
                intent.putExtra("isDemo", isDemo);
                // Relies on the order set in setParameter: row 0 is the reservoir and any other
                // row is the medium sensor.
                intent.putExtra("type", position == 0 ? "reservoir" : "medium");
                // "0" is no node: the history lines of the sensor itself.
                intent.putExtra("node_position", "0");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_profile:
                intent = new Intent(this, AquaProfileActivity.class);
                intent.putExtra("ControllerList", controllerList);
                startActivity(intent);
                break;
            case R.id.ib_setting:
                // Nothing opens until the first device document has loaded.
                if (aquaXJsonBean == null) return;
                intent = new Intent(this, AquaSettingActivity.class);
                intent.putExtra("AquaXJsonBean", aquaXJsonBean);
                intent.putExtra("IsController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isDemo", isDemo);
                // Boolean.parseBoolean gives true only for "true" in any case, and false for null
                // or any other text.
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                launcher.launch(intent);
                break;
            case R.id.ib_alarm:
                if (aquaXJsonBean == null) return;
                intent = new Intent(this, AquaAlarmActivity.class);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("AquaXJsonBean", aquaXJsonBean);
                intent.putExtra("isDemo", isDemo);
                launcher.launch(intent);
                break;
            case R.id.btn_view_all:
                // Null until the first board load succeeds.
                if (aquaXScheduleJsonBeanList == null) return;
                intent = new Intent(this, ScheduleActivity.class);
                intent.putExtra("AquaXScheduleJsonBean", aquaXScheduleJsonBeanList);
                intent.putExtra("Mac", controllerList.getMac());
                intent.putExtra("version", controllerList.getVersion());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
                break;
        }
    }

    /**
     * Loads the device document, then the power boards. A failure of either shows the error in
     * the loading dialog and keeps what the screen showed before.
     */
    private void getData() {
        if (isDemo) {
            // Sample document whose limits are kept times ten: pH 6.12 against 55 and 65 becomes
            // 5.5 to 6.5, so no alarm; moisture 48 against 30 and 70 is compared unscaled and is
            // in range too. Only node 1 is filled, so the medium row gets a single node.
            aquaXJsonBean = new Gson().fromJson("{\"mac\":\"Mac\",\"ct_tm\":\"2022-09-13 21:59:00\",\"tp_t\":\"F\",\"ec_t\":\"mS/cm\",\"ct_ph_1\":\"6.12\",\"ct_ec_1\":\"1.52\",\"ct_tp_1\":\"72.5\",\"ct_wc_1\":\"48\",\"ct_ec2_1\":\"2.10\",\"ct_tp2_1\":\"70.3\",\"ct_wc_1_n1\":\"48\",\"ct_ec2_1_n1\":\"2.10\",\"ct_tp2_1_n1\":\"70.3\",\"p_alm_min\":\"55\",\"p_alm_max\":\"65\",\"e_alm_min\":\"10\",\"e_alm_max\":\"25\",\"t_alm_min\":\"600\",\"t_alm_max\":\"800\",\"e2_alm_min\":\"10\",\"e2_alm_max\":\"30\",\"t2_alm_min\":\"600\",\"t2_alm_max\":\"800\",\"wc_alm_min\":\"30\",\"wc_alm_max\":\"70\"}", AquaXJsonBean.class);
            // One board of model "8" with one port and one enabled plan from 080000 to 080500, so
            // setDevice shows 08:00, 24V and five minutes.
            aquaXScheduleJsonBeanList = new Gson().fromJson("[{\"display_type\":\"A\",\"model\":\"8\",\"enable\":\"1\",\"idx\":\"1\",\"ports\":[\"Pump\"],\"port_list\":[{\"idx\":\"1\",\"working_mode\":\"0\",\"plan_list\":[{\"idx\":\"0\",\"plan_x_en\":\"1\",\"plan_x_start\":\"080000\",\"plan_x_end\":\"080500\",\"plan_x_duration\":\"0500\",\"plan_x_pause\":\"0\"}]}]}]", new TypeToken<ArrayList<AquaXScheduleJsonBean>>() {
            }.getType());
            // The demo time is shown as written, without the 12-hour conversion.
            tv_time.setText(aquaXJsonBean.getCt_tm());
            setParameter();
            setDevice();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", controllerList.getMac());
        LambdaUtils.getInstance().get_device_detail_aquax(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Errors come back as text with this prefix rather than as a separate callback.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    // The spinner is stopped here because getDeviceData, which stops it otherwise,
                    // is not reached after this error.
                    refresh_layout.setRefreshing(false);
                    return;
                }
                // Replaces the whole document, so limits changed on the alarm screen show here
                // after the next load.
                aquaXJsonBean = new Gson().fromJson(result, AquaXJsonBean.class);
                tv_time.setText(time_format ? TimeUtil.convert24To12(aquaXJsonBean.getCt_tm()) : aquaXJsonBean.getCt_tm());
                setParameter();
                // Boards load only after the device document has succeeded, so a failure here
                // leaves the old boards on screen.
                getDeviceData();
            }
        });
    }

    private void getDeviceData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", controllerList.getMac());
        LambdaUtils.getInstance().get_PowerBoard_Aquax(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Stopped before the error check, so the spinner ends on success and on failure
                // alike.
                refresh_layout.setRefreshing(false);
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                aquaXScheduleJsonBeanList = new Gson().fromJson(result, new TypeToken<ArrayList<AquaXScheduleJsonBean>>() {
                }.getType());
                setDevice();
                // The dialog closes only after both steps have succeeded.
                loaddingDialog.dismiss();
            }
        });
    }

    /**
     * Row 0 is the reservoir (pH, EC, temperature), row 1 the medium sensor (moisture, EC,
     * temperature) with its nodes. A reading is in alarm when it lies outside the limits of the
     * document: pH, EC and temperature limits are kept times ten, moisture limits as they are.
     */
    private void setParameter() {
        // Also called from the result launcher with a bean that was passed back, so it works from
        // the field alone; the field must not be null.
        AquaXJsonBean b = aquaXJsonBean;
        AquaXJsonBean.ParameterData reservoir = new AquaXJsonBean.ParameterData();
        reservoir.setPh(b.getCt_ph_1());
        reservoir.setPh_alm(isAlarm(b.getCt_ph_1(), b.getP_alm_min(), b.getP_alm_max(), 10));
        reservoir.setEc(b.getCt_ec_1());
        reservoir.setEc_alm(isAlarm(b.getCt_ec_1(), b.getE_alm_min(), b.getE_alm_max(), 10));
        reservoir.setTp(b.getCt_tp_1());
        reservoir.setTp_alm(isAlarm(b.getCt_tp_1(), b.getT_alm_min(), b.getT_alm_max(), 10));

        AquaXJsonBean.ParameterData medium = medium(b.getCt_wc_1(), b.getCt_ec2_1(), b.getCt_tp2_1());
        // Up to four nodes, n1 to n4; the node at index i is numbered i + 1.
        String[][] nodes = {{b.getCt_wc_1_n1(), b.getCt_ec2_1_n1(), b.getCt_tp2_1_n1()}, {b.getCt_wc_1_n2(), b.getCt_ec2_1_n2(), b.getCt_tp2_1_n2()},
                {b.getCt_wc_1_n3(), b.getCt_ec2_1_n3(), b.getCt_tp2_1_n3()}, {b.getCt_wc_1_n4(), b.getCt_ec2_1_n4(), b.getCt_tp2_1_n4()}};
        ArrayList<AquaXJsonBean.ParameterData> nodeData = new ArrayList<>();
        for (int i = 0; i < nodes.length; i++) {
            // A node the sensor does not report is left out.
            if (nodes[i][0] == null || nodes[i][1] == null || nodes[i][2] == null) continue;
            // Example: when only n1 and n3 report, two nodes numbered "1" and "3" are kept, and
            // the gap in numbering remains.
            AquaXJsonBean.ParameterData node = medium(nodes[i][0], nodes[i][1], nodes[i][2]);
            node.setNode_position(String.valueOf(i + 1));
            nodeData.add(node);
        }
        medium.setNodeData(nodeData);

        ArrayList<AquaXJsonBean.ParameterData> dataList = new ArrayList<>();
        dataList.add(reservoir);
        // Reservoir first and medium second; the history click depends on this order.
        dataList.add(medium);
        aquaParameterAdapter.setData(dataList, aquaXJsonBean);
    }

    private AquaXJsonBean.ParameterData medium(String moist, String ec, String tp) {
        AquaXJsonBean.ParameterData data = new AquaXJsonBean.ParameterData();
        data.setMst(moist);
        data.setMst_alm(isAlarm(moist, aquaXJsonBean.getWc_alm_min(), aquaXJsonBean.getWc_alm_max(), 1));
        data.setEc(ec);
        data.setEc_alm(isAlarm(ec, aquaXJsonBean.getE2_alm_min(), aquaXJsonBean.getE2_alm_max(), 10));
        data.setTp(tp);
        data.setTp_alm(isAlarm(tp, aquaXJsonBean.getT2_alm_min(), aquaXJsonBean.getT2_alm_max(), 10));
        return data;
    }

    /**
     * A value that is not plain decimal text, such as "--", an empty string or null, never raises
     * an alarm, and neither does a null limit. The limits themselves are parsed without a check,
     * so they must be numbers. Both bounds are exclusive: with limits 55 and 65 and scale 10,
     * "6.5" is not an alarm and "6.8" is, since 6.8 > 6.5.
     */
    private static boolean isAlarm(String value, String min, String max, float scale) {
        if (value == null || !value.matches("-?\\d+(\\.\\d+)?") || min == null || max == null) {
            return false;
        }
        float v = Float.parseFloat(value);
        return v < Float.parseFloat(min) / scale || v > Float.parseFloat(max) / scale;
    }

    /**
     * Shows the boards and, above them, the next watering of the day: the enabled plan whose start
     * comes first after now (else the first of the day), with its port, board and duration.
     */
    private void setDevice() {
        aquaDeviceAdapter.setData(aquaXScheduleJsonBeanList, controllerList.getMac(), isDemo,
                ToolUtils.getIsControl(controllerList.getIsControl()), Boolean.parseBoolean(controllerList.getConnected()), controllerList.getVersion());
        // Fixed six digits, such as "073000", so plain string comparison orders times correctly.
        String now = TimeUtil.getNowDate("HHmmss", TimeUtil.getNow());
        String[] next = null, first = null;
        for (AquaXScheduleJsonBean board : aquaXScheduleJsonBeanList) {
            for (int p = 0; p < board.getPort_list().size(); p++) {
                AquaXScheduleJsonBean.PortListDTO port = board.getPort_list().get(p);
                // Ports in working mode "2" are skipped, along with their plans.
                if ("2".equals(port.getWorking_mode())) continue;
                for (AquaXScheduleJsonBean.PortListDTO.PlanListDTO plan : port.getPlan_list()) {
                    if (!"1".equals(plan.getPlan_x_en())) continue;
                    // Row layout: start, end, port name, label, model. The port name is taken at
                    // the port's index p in ports, or "" when ports is shorter; the label joins
                    // display_type and the port idx, for example "A" and "1" give "A1".
                    String[] row = {plan.getPlan_x_start(), plan.getPlan_x_end(), board.getPorts() != null && board.getPorts().size() > p ? board.getPorts().get(p) : "",
                            board.getDisplay_type() + port.getIdx(), board.getModel()};
                    // first is the earliest start of the day and is used only when nothing later
                    // remains.
                    if (first == null || row[0].compareTo(first[0]) < 0) first = row;
                    // A start equal to now counts as next. With now "090000" and starts "080000"
                    // and "200000", next is "200000"; at "210000" none qualifies, and the fallback
                    // below picks "080000".
                    if (row[0].compareTo(now) >= 0 && (next == null || row[0].compareTo(next[0]) < 0)) next = row;
                }
            }
        }
        // With no start left today, the day's earliest plan is shown.
        if (next == null) next = first;
        // Still null when no board has an enabled plan on a port that is not skipped.
        if (next == null) {
            tv_tank.setText("");
            tv_type.setText("");
            tv_voltage.setText("");
            tv_start_time.setText("--");
            tv_duration_time.setText("--");
            return;
        }
        tv_tank.setText(next[2]);
        tv_type.setText(next[3]);
        // Only model "8" shows 24V; any other model, null included, shows 110V.
        tv_voltage.setText("8".equals(next[4]) ? "24V" : "110V");
        // Shows hours and minutes only; the start must have at least four characters.
        tv_start_time.setText(next[0].substring(0, 2) + ":" + next[0].substring(2, 4));
        int dur = TimeUtil.getGap(next[0], next[1], "HHmmss");
        // Treats the gap as milliseconds: for 080000 to 080500 a gap of 300000 shows 5 minutes
        // (300000 / 60000) and 0 seconds.
        tv_duration_time.setText(dur / 60000 + getString(R.string.m) + (dur % 60000) / 1000 + getString(R.string.s));
    }

    /**
     * Asks the device to report every 10 s while this screen is in front, and every 360 s again
     * when it leaves.
     */
    private void setRefresh(boolean isRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", controllerList.getMac());
        // The interval is sent as text: "10" while the screen is in front, "360" after it leaves.
        map.put("update_seconds", isRefresh ? "10" : "360");
        LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The answer is only logged; a failed request does not change the screen.
                LogUtil.d(result);
            }
        });
    }
}
