/*
 * Shows one controller's readings in a two-column grid, keeps them fresh while the screen is
 * visible, and links to its alarm and profile screens. The controller and a demo flag arrive in
 * the intent; in demo mode only the room name is shown and no backend call is made. Otherwise
 * initData fetches the device detail by MAC on a new thread, hands the raw JSON to the adapter and
 * shows the controller time. It runs on start, on pull-to-refresh and on each timer tick. onResume
 * asks the backend for 10-second updates and starts the timer; onStop asks for 360-second updates
 * and cancels it.
 */
package com.cylevan.trolmasterapp.ui.activity.carbonx;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.carbonx.CarbonXAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.cda1.CarbonXJsonBean;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.util.HashMap;

public class CarbonActivity extends BaseActivity {

    private ImageButton ib_back, ib_alarm;
    private RecyclerView recy_carbon;
    private CarbonXAdapter carbonXAdapter;
    private Button btn_profile;
    private RadioGroup rg_tab;
    private Intent intent;
    /**
     * isDemo comes from the intent and time_format from stored preferences; both are read once in
     * onCreate and not changed later.
     */
    private boolean isDemo, time_format;
    private TextView tv_contro_name, tv_time;
    private ControllerListJsonBean.ItemsDTO controllerList;
    private SwipeRefreshLayout refresh_layout;
    private CarbonXJsonBean carbonXJsonBean;
    private DialogLoadding dialogLoadding;
    /**
     * Runs for ten minutes with a tick every 10 seconds, reloading the data on each tick, so about
     * sixty reloads per start. onFinish does nothing, so reloads stop after ten minutes until
     * onResume restarts the timer.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(10 * 60 * 1000, 10000) {
        /**
         * 定时过程
         *
         * @param millisUntilFinished 长整型，距离结束还有多长时间
         */
        @Override
        public void onTick(long millisUntilFinished) {

            initData();
        }

        /**
         * 定时结束
         */

        @Override
        public void onFinish() {

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_carbon);
        // Read before initView and initRefresh, because initRefresh checks isDemo and initData
        // uses the controller's room and MAC.
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        time_format = (boolean) SharedPreferencesUtils.getParam(this, "TimeFormat", false);
        initView();
        initRefresh();
        initAdapter();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads on every return to the screen. In non-demo mode the timer started in onResume also
        // calls initData on its ticks.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDemo) {
            // Asks the backend to update this device every 10 seconds while the screen is shown,
            // again on each return to it; onStop sets it back to 360.
            setRefresh(true);
            // Cancelling first makes a timer that is still running start over from the full ten
            // minutes.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_contro_name = findViewById(R.id.tv_contro_name);
        ib_alarm = findViewById(R.id.ib_alarm);
        tv_time = findViewById(R.id.tv_time);
        btn_profile = findViewById(R.id.btn_profile);
        rg_tab = findViewById(R.id.rg_tab);
        recy_carbon = findViewById(R.id.recy_carbon);
        refresh_layout = findViewById(R.id.refresh_layout);
        dialogLoadding = new DialogLoadding(this);
    }

    private void initAdapter() {
        carbonXAdapter = new CarbonXAdapter(this);
        // Two cards per row. The decoration's span count of 2 matches the grid's.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recy_carbon.addItemDecoration(new SpaceItemDecoration(2, 15, false, true));
        recy_carbon.setLayoutManager(gridLayoutManager);
        recy_carbon.setAdapter(carbonXAdapter);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ib_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent field is reused by both buttons. This one also passes the demo flag,
                // while the profile intent carries only the controller.
                intent = new Intent(CarbonActivity.this, CarbonAlarmActivity.class);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
            }
        });

        btn_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(CarbonActivity.this, CarbonProfileActivity.class);
                intent.putExtra("ControllerList", controllerList);
                startActivity(intent);
            }
        });

        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_alarm_1 turns the adapter's alarm view on and rb_alarm_2 turns it off; any
                // other id is ignored.
                switch (checkedId) {
                    case R.id.rb_alarm_1:
                        carbonXAdapter.setAlarm(true);
                        break;
                    case R.id.rb_alarm_2:
                        carbonXAdapter.setAlarm(false);
                        break;
                }
            }
        });
    }

    private void initRefresh() {
        // Demo mode disables pull-to-refresh, because initData returns before any request when
        // isDemo is set.
        if (isDemo) {
            refresh_layout.setEnabled(false);
        } else {
            refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    initData();
                }
            });
        }
    }

    private void initData() {
        // The room name is set before the demo check, so demo mode still shows it.
        tv_contro_name.setText(controllerList.getRoom());
        if (isDemo) {
            return;
        }
        // Shown on every call, including timer ticks, and closed in both branches of the result
        // handler.
        dialogLoadding.showDialog();
        final HashMap<String, Object> setMap = new HashMap();
        setMap.put("mac", controllerList.getMac());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                LambdaUtils.getInstance().get_device_detail_CDA(setMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // Errors come back as a string starting with "LambdaUtilsError:" instead
                        // of JSON. In that case the loader closes, any pull-to-refresh spinner
                        // stops, and an error dialog shows for 3000 ms.
                        if (result.startsWith("LambdaUtilsError:")) {
                            dialogLoadding.closeDialog();
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CarbonActivity.this, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            if (refresh_layout.isRefreshing()) {
                                refresh_layout.setRefreshing(false);
                            }
                            // Closes the error dialog 3 seconds after it opens, without any user
                            // action.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                        } else {
                            // The same result is used twice: parsed here for the controller time,
                            // and passed raw to the adapter, which builds the cards from it.
                            carbonXJsonBean = new Gson().fromJson(result, CarbonXJsonBean.class);
                            carbonXAdapter.setData(result);
                            // With the 12-hour preference set, the controller's 24-hour time
                            // string is converted through TimeUtil before it is shown; otherwise
                            // it is shown unchanged.
                            if (time_format) {
                                tv_time.setText(TimeUtil.convert24To12(carbonXJsonBean.getCt_tm()));
                            } else {
                                tv_time.setText(carbonXJsonBean.getCt_tm());
                            }
                            if (refresh_layout.isRefreshing()) {
                                refresh_layout.setRefreshing(false);
                            }
                            dialogLoadding.closeDialog();
                        }
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Sends the device's MAC with update_seconds "10" when isRefresh is true and "360" when it is
     * false, as strings. Unlike initData, it makes the call on the current thread, with no new
     * Thread.
     */
    private void setRefresh(boolean isRefresh) {
        HashMap<String, Object> setMap = new HashMap();
        setMap.put("mac", controllerList.getMac());
        if (isRefresh) {
            setMap.put("update_seconds", "10");
        } else {
            setMap.put("update_seconds", "360");
        }
        LambdaUtils.getInstance().update_iot_db(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Only the 10-second request reports errors. The result of the 360-second request
                // from onStop is ignored.
                if (isRefresh) {
                    if (result.startsWith("LambdaUtilsError:")) {
                        LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CarbonActivity.this, "Data exception! Please refresh and try again");
                        lambdaErrorDialog.showDialog();

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                lambdaErrorDialog.closeDialog();
                            }
                        }, 3000);
                    } else {
                        LogUtil.d(result);
                    }
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!isDemo) {
            // Sets the backend back to 360-second updates and cancels the timer, so neither side
            // keeps polling while the screen is hidden. Demo mode skips both, since it never
            // started them.
            setRefresh(false);
        }
        if (!isDemo) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only calls super; the timer was already cancelled in onStop.
        super.onDestroy();
    }
}
