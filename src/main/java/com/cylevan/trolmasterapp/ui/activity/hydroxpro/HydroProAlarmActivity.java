/*
 * Shows a device's alarm history as a list and lets the user narrow it to one alarm type picked
 * from a spinner. onCreate reads the device record and mode flags from the Intent, builds the
 * views and wires the listeners. onStart then fills the shared data list, either from a fixed JSON
 * string when isDemo is set or from an alarm query through LambdaUtils started on a new thread,
 * and both paths drop entries whose alarm text is empty. The spinner listener filters data into
 * alarmList by matching text against ToolUtils.HYDRO_PRO_ALARM_LIST. A successful remote load ends
 * with a read-status update for the same mac, and the setting button forwards the same extras to
 * HydroProAlarmSettingActivity.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.AlarmListSpinnerAdapter;
import com.cylevan.trolmasterapp.adapter.hydrox.HydroAlarmAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.jsonbean.other.AlarmListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Alarm history screen for one device. The setup order matters: initView must run before
 * initAdapter and initClick, because both use the views it looks up, and onStart relies on the
 * fields that onCreate sets.
 */
public class HydroProAlarmActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shows whichever list hydroAlarmAdapter last received through setList: the full data list or
     * the filtered alarmList.
     */
    private RecyclerView recycler_alarm;
    /**
     * Created once in initAdapter. Its contents are then replaced through setList from onStart and
     * from the spinner listener.
     */
    private HydroAlarmAdapter hydroAlarmAdapter;
    private ImageButton ib_back, ib_setting;
    private Spinner spinner;
    /**
     * Built in initView. Only the remote path uses it: it is shown before the query starts and
     * then either dismissed on success or handed the error through lambdaError.
     */
    private LoaddingDialog loaddingDialog;
    /**
     * Device record passed in under the "HydroProJsonBean" extra. Its mac keys both the alarm
     * query and the read-status update. The non-demo path therefore needs it to be non-null, while
     * the demo path never reads it.
     */
    private HydroProJsonBean hydroProJsonBean;
    /**
     * Unfiltered alarm list after entries with empty alarm text are removed. It stays null until
     * the first load in onStart completes, is replaced on every onStart, and is the source the
     * spinner filters from.
     */
    private List<AlarmListJsonBean> data;
    /**
     * Holds the result of the current spinner filter. The same instance is cleared and refilled on
     * each filtering selection and then handed to the adapter.
     */
    private List<AlarmListJsonBean> alarmList = new ArrayList<>();
    /**
     * Read from the "IsController" extra, defaulting to false. This class only forwards it to the
     * settings screen.
     */
    private boolean isController;
    /**
     * Chooses the fixed-data path in onStart and makes the spinner listener ignore every
     * selection.
     */
    private boolean isDemo;
    /**
     * Defaults to true when the extra is absent, unlike the two flags above, which default to
     * false. This class only forwards it to the settings screen.
     */
    private boolean isConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_alarm);
        // The extras are read before the views are set up so that every later step, including
        // onStart and the button handler, sees the final values. The key names must match those
        // used in onClick, which passes them on.
        hydroProJsonBean = (HydroProJsonBean) getIntent().getSerializableExtra("HydroProJsonBean");
        isController = getIntent().getBooleanExtra("IsController", false);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        // A caller that omits "isConnect" gets true here.
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        // initView looks up recycler_alarm, spinner and the buttons that the next two calls
        // dereference, so it must come first.
        initView();
        initAdapter();
        initClick();
    }

    /**
     * Runs each time the screen becomes visible again, not only after onCreate. Returning from the
     * settings screen therefore reloads data, and in the remote path it also sends the read-status
     * update again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The demo path needs no device record, network or loading dialog, and it never calls
        // readStatus.
        if (isDemo) {
            // Fixed JSON array of alarm records, each with ct_tm, mac, alarm and timestamp fields,
            // in the same shape that the remote query is parsed from. One record has an empty
            // alarm string, which the loop below removes.
            String str = "[{\n" +
                    "    \"ct_tm\": \"12 Sep 2022 17:37\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High pH Alarm.\",\n" +
                    "    \"timestamp\": 1662975450\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"12 Sep 2022 11:20\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High pH Alarm.\",\n" +
                    "    \"timestamp\": 1662952805\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"11 Sep 2022 19:53\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1662897227\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"11 Sep 2022 13:09\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High pH Alarm.\",\n" +
                    "    \"timestamp\": 1662872982\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"6 Sep 2022 14:04\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1662444256\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"6 Sep 2022 10:09\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"EC Sensor Alarm.\",\n" +
                    "    \"timestamp\": 1662430171\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"6 Sep 2022 10:09\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Temp Sensor Error.pH Sensor Alarm.\",\n" +
                    "    \"timestamp\": 1662430169\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"6 Sep 2022 09:08\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1662426496\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"5 Sep 2022 17:40\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1662370809\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"5 Sep 2022 14:49\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1662360571\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"5 Sep 2022 11:49\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1662349774\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"4 Sep 2022 05:40\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1662241210\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"3 Sep 2022 15:56\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1662191791\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"2 Sep 2022 17:54\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1662112475\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"1 Sep 2022 17:53\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1662026040\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"1 Sep 2022 11:43\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1662003788\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"1 Sep 2022 07:45\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1661989526\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"30 Aug 2022 17:38\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1661852329\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"30 Aug 2022 11:01\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1661828502\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"29 Aug 2022 13:29\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1661750993\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"29 Aug 2022 10:11\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1661739075\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"26 Aug 2022 11:51\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1661485922\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"26 Aug 2022 04:05\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1661457909\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"25 Aug 2022 01:45\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1661363127\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"24 Aug 2022 09:26\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Device offline alert.\",\n" +
                    "    \"timestamp\": 1661304715\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"23 Aug 2022 22:51\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1661266321\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"23 Aug 2022 00:11\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1661184692\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"22 Aug 2022 22:26\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Device offline alert.\",\n" +
                    "    \"timestamp\": 1661179131\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"21 Aug 2022 17:50\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1661075413\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"21 Aug 2022 02:14\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1661019288\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"20 Aug 2022 02:28\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1660933732\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"19 Aug 2022 16:40\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660898461\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"19 Aug 2022 11:07\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660878426\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"19 Aug 2022 10:47\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660877260\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"19 Aug 2022 02:46\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1660848378\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"18 Aug 2022 14:09\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660802945\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"18 Aug 2022 11:44\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660794268\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"18 Aug 2022 01:34\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1660757687\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"17 Aug 2022 17:19\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660727969\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"17 Aug 2022 14:45\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660718756\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"17 Aug 2022 11:25\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660706710\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"17 Aug 2022 10:27\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"\",\n" +
                    "    \"timestamp\": 1660703230\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"17 Aug 2022 02:51\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1660675912\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"16 Aug 2022 20:51\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm(WCS-2).\",\n" +
                    "    \"timestamp\": 1660654294\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"16 Aug 2022 15:05\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660633517\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"16 Aug 2022 15:03\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660633427\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"15 Aug 2022 23:06\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1660576001\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"15 Aug 2022 20:46\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm(WCS-2).\",\n" +
                    "    \"timestamp\": 1660567613\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"15 Aug 2022 17:29\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660555800\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"15 Aug 2022 14:51\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660546320\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"15 Aug 2022 10:41\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660531282\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"15 Aug 2022 09:57\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm(WCS-2).\",\n" +
                    "    \"timestamp\": 1660528666\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"14 Aug 2022 19:18\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm(WCS-2).\",\n" +
                    "    \"timestamp\": 1660475903\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"14 Aug 2022 01:42\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1660412556\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"13 Aug 2022 06:51\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm.\",\n" +
                    "    \"timestamp\": 1660344706\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"12 Aug 2022 11:22\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660274559\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"11 Aug 2022 14:53\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660200794\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"11 Aug 2022 10:38\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660185484\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"10 Aug 2022 16:19\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660119558\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"10 Aug 2022 09:18\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Moist Alarm.\",\n" +
                    "    \"timestamp\": 1660094296\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"10 Aug 2022 09:17\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Moist Alarm.\",\n" +
                    "    \"timestamp\": 1660094281\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"10 Aug 2022 09:17\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Moist Alarm.\",\n" +
                    "    \"timestamp\": 1660094271\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"9 Aug 2022 21:32\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm(WCS-2).\",\n" +
                    "    \"timestamp\": 1660051926\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"9 Aug 2022 17:27\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1660037257\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"9 Aug 2022 11:25\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1660015507\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 21:32\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm(WCS-2).\",\n" +
                    "    \"timestamp\": 1659965531\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 17:09\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1659949755\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 16:34\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659947671\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 16:34\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659947659\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 16:33\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659947611\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 16:28\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659947285\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 16:27\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.Low EC Alarm(WCS-2).\",\n" +
                    "    \"timestamp\": 1659947238\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 14:46\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659941217\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 14:35\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659940555\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 14:14\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659939275\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 14:14\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659939255\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 14:09\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659938970\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 13:38\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659937114\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 13:35\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1659936960\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 13:25\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659936350\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"8 Aug 2022 11:27\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1659929281\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"7 Aug 2022 22:01\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm(WCS-2).\",\n" +
                    "    \"timestamp\": 1659880883\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"7 Aug 2022 03:19\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm(WCS-2).\",\n" +
                    "    \"timestamp\": 1659813557\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"5 Aug 2022 15:07\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659683263\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"5 Aug 2022 15:06\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659683204\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"5 Aug 2022 15:02\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659682981\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"5 Aug 2022 14:42\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659681770\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"5 Aug 2022 14:37\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659681461\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"5 Aug 2022 14:35\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659681362\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"5 Aug 2022 14:34\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659681289\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"5 Aug 2022 14:33\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659681240\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"5 Aug 2022 14:24\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659680645\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"5 Aug 2022 11:36\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659670599\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"5 Aug 2022 10:46\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659667568\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"4 Aug 2022 17:31\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1659605506\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"4 Aug 2022 08:14\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"High Temperature Alarm(WCS-2).\",\n" +
                    "    \"timestamp\": 1659572067\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"3 Aug 2022 17:54\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1659520457\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"3 Aug 2022 15:06\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low EC Alarm.\",\n" +
                    "    \"timestamp\": 1659510402\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"3 Aug 2022 14:06\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659506780\n" +
                    "},\n" +
                    "{\n" +
                    "    \"ct_tm\": \"3 Aug 2022 14:04\",\n" +
                    "    \"mac\": \"Mac\",\n" +
                    "    \"alarm\": \"Low pH Alarm.\",\n" +
                    "    \"timestamp\": 1659506676\n" +
                    "}]";
            // The anonymous TypeToken subclass keeps the generic type List<AlarmListJsonBean>,
            // which a plain class literal would lose to erasure, so Gson can build
            // AlarmListJsonBean elements.
            data = new Gson().fromJson(str, new TypeToken<List<AlarmListJsonBean>>() {
            }.getType());
            // Removal goes through Iterator.remove, because removing inside an enhanced for loop
            // would throw ConcurrentModificationException. Gson builds an ArrayList for a List
            // target, so remove is supported. This path checks only for the empty string.
            for (Iterator<AlarmListJsonBean> iterator = data.iterator(); iterator.hasNext(); ) {
                AlarmListJsonBean item = iterator.next();
                if (item.getAlarm().equals("")) {
                    iterator.remove();
                }
            }
            // The whole filtered-for-empty list is shown at once, because in demo mode the spinner
            // never narrows it.
            hydroAlarmAdapter.setList(data);
        } else {
            // The dialog is shown on the calling thread before the worker thread starts, so it is
            // already visible while the query runs.
            loaddingDialog.show();
            // setMap is captured by the anonymous Runnable and callback below. It is assigned only
            // once, so it is effectively final, as Java requires for that capture.
            HashMap setMap = new HashMap();
            setMap.put("mac", hydroProJsonBean.getMac());
            setMap.put("lasttimestamp", 0);
            // The query is started from a worker thread, so it is not made from the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The query result arrives as a single string in onResult. Which thread runs
                    // that callback is decided by LambdaUtils.
                    LambdaUtils.getInstance().pro_hydro_query_alarm_list(setMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Failures are reported as a string starting with this prefix, not as
                            // an exception. The early return leaves data and the list as they were
                            // (data is still null on a first load) and skips both the dismiss and
                            // readStatus.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                                return;
                            }
                            // Same typed Gson parse as the demo path, applied to the service
                            // response.
                            data = new Gson().fromJson(result, new TypeToken<List<AlarmListJsonBean>>() {
                            }.getType());
                            // Same iterator-based removal as in the demo path, here guarding
                            // against both missing and empty alarm text.
                            for (Iterator<AlarmListJsonBean> iterator = data.iterator(); iterator.hasNext(); ) {
                                AlarmListJsonBean item = iterator.next();
                                // The null test comes first, and || short-circuits, so equals is
                                // never called on a null alarm.
                                if (item.getAlarm() == null || item.getAlarm().equals("")) {
                                    iterator.remove();
                                }
                            }
                            // The adapter receives the full data list, so after a reload every
                            // alarm is shown, whatever position the spinner is in, until a new
                            // selection arrives.
                            hydroAlarmAdapter.setList(data);
                            // The dialog is dismissed only after the list has been handed to the
                            // adapter.
                            loaddingDialog.dismiss();
                            // The alarms are marked read only once the list has arrived and is
                            // shown.
                            readStatus();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Looks up the views used by initAdapter, initClick and onClick. It also creates the loading
     * dialog here, so the dialog exists before onStart can show it.
     */
    private void initView() {
        recycler_alarm = findViewById(R.id.recycler_alarm);
        ib_back = findViewById(R.id.ib_back);
        ib_setting = findViewById(R.id.ib_setting);
        spinner = findViewById(R.id.spinner);
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * The recycler gets a LinearLayoutManager, giving a single vertical column of alarm rows.
     */
    private void initAdapter() {
        hydroAlarmAdapter = new HydroAlarmAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_alarm.setLayoutManager(linearLayoutManager);
        recycler_alarm.setAdapter(hydroAlarmAdapter);

        // The spinner entries come from ToolUtils.HYDRO_PRO_ALARM_LIST, the same array that the
        // selection listener indexes by position. A spinner position therefore always maps to the
        // label at that index in the array.
        AlarmListSpinnerAdapter alarmListSpinnerAdapter = new AlarmListSpinnerAdapter(this, ToolUtils.HYDRO_PRO_ALARM_LIST);
        spinner.setAdapter(alarmListSpinnerAdapter);
    }

    /**
     * Both buttons route to this activity's onClick, which tells them apart by view id.
     */
    private void initClick() {
        ib_back.setOnClickListener(this);
        ib_setting.setOnClickListener(this);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // In demo mode every selection is ignored, so the list keeps showing all demo
                // entries.
                if (!isDemo) {
                    // Position 1 restores the unfiltered data list. Position 0 matches neither
                    // this branch nor the next, so selecting it leaves the current list unchanged.
                    if (position == 1) {
                        hydroAlarmAdapter.setList(data);
                    } else if (position != 0 && data != null) {
                        // Clearing first keeps earlier filter results from building up, because
                        // the same list instance is reused for every selection.
                        alarmList.clear();
                        for (int i = 0; i < data.size(); i++) {
                            AlarmListJsonBean item = data.get(i);
                            boolean add = false;
                            String alarm = item.getAlarm();
                            // Matches on the label text at the selected position rather than on
                            // the position number. Two labels get their own rules and every other
                            // label is used as a plain substring.
                            switch (ToolUtils.HYDRO_PRO_ALARM_LIST[position]) {
                                // Keeps any alarm whose text contains "Moist". For example, "High
                                // Moist Alarm." is kept for this label, even though the label text
                                // itself is never searched for.
                                case "Medium Moist":
                                    if (alarm.contains("Moist")) {
                                        add = true;
                                    }
                                    break;
                                // Keeps alarms that mention either "High Light" or "Low Light",
                                // because the label "PAR" does not occur in the alarm text.
                                case "PAR":
                                    if (alarm.contains("High Light") || alarm.contains("Low Light")) {
                                        add = true;
                                    }
                                    break;
                                default:
                                    // Case-sensitive substring match against the label itself. One
                                    // alarm string can hold several alarms, so an entry such as
                                    // "Low pH Alarm.Low EC Alarm(WCS-2)." would be kept under a
                                    // label "Low pH" and also under a label "Low EC", if both
                                    // labels were in the array.
                                    if (alarm.contains(ToolUtils.HYDRO_PRO_ALARM_LIST[position])) {
                                        add = true;
                                    }
                                    break;
                            }
                            // Matching items are appended in their order in data, so the filtered
                            // list keeps the order the source list had.
                            if (add) {
                                alarmList.add(item);
                            }
                        }
                        // The filtered list is shown even when empty, so a label with no matching
                        // alarms shows an empty list.
                        hydroAlarmAdapter.setList(alarmList);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Handles the two buttons registered in initClick, choosing the action by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // Ends this screen and returns to whichever screen started it.
                finish();
                break;
            case R.id.ib_setting:
                // Forwards the same four extras under the same keys that onCreate reads, so the
                // settings screen sees the same device and mode flags. When the user comes back,
                // onStart runs again and reloads the list.
                Intent intent = new Intent(this, HydroProAlarmSettingActivity.class);
                intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                intent.putExtra("IsController", isController);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the device mac to update_sns_readstatus after a successful remote load; the demo path
     * never calls it. The reply is only logged, and nothing on this screen changes based on it.
     */
    private void readStatus() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mac", hydroProJsonBean.getMac());
        LambdaUtils.getInstance().update_sns_readstatus(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The service response is written to the log as-is. It is not checked for the
                // error prefix that onStart tests.
                LogUtil.d(result);
            }
        });
    }
}
