/*
 * Shows the two light lines of a tent controller, identified by MAC, with each line's name and
 * level, and opens TentLightActivity for the line the user taps. onStart and pull-to-refresh both
 * call getData. getData sends a "tentx_general" request through LambdaUtils, parses the reply with
 * Gson into tentXJsonBean and fills the views through setDeviceData. In demo mode no request is
 * made and refresh is disabled, so tentXJsonBean stays null and tapping a line shows the error
 * dialog. The demo, controller and connection flags from the intent are passed on to the detail
 * screen.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class TentLineControlActivity extends BaseActivity {


    private ImageButton ib_back;
    private SwipeRefreshLayout refresh_layout;
    private RelativeLayout rl_light_1;
    private ImageView iv_para_1;
    private TextView tv_model_1;
    private TextView tv_name_1;
    private TextView tv_state_1;
    private TextView tv_number_1;
    private ImageView iv_day_night_1;
    private RelativeLayout rl_light_2;
    private ImageView iv_para_2;
    private TextView tv_model_2;
    private TextView tv_name_2;
    private TextView tv_state_2;
    private TextView tv_number_2;
    private ImageView iv_day_night_2;

    private LoaddingDialog loaddingDialog;
    private String mac;
    private boolean isDemo;
    private boolean isController;
    private boolean isConnect;

    /**
     * The last parsed reply. It stays null until getData succeeds, which is what the click
     * handlers test.
     */
    private TentXJsonBean tentXJsonBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_line_control);

        initView();
        // isDemo must be read before the refresh setup checks it
        initData();
        initRefresh();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        refresh_layout = findViewById(R.id.refresh_layout);
        rl_light_1 = findViewById(R.id.rl_light_1);
        iv_para_1 = findViewById(R.id.iv_para_1);
        tv_model_1 = findViewById(R.id.tv_model_1);
        tv_name_1 = findViewById(R.id.tv_name_1);
        tv_state_1 = findViewById(R.id.tv_state_1);
        tv_number_1 = findViewById(R.id.tv_number_1);
        iv_day_night_1 = findViewById(R.id.iv_day_night_1);
        rl_light_2 = findViewById(R.id.rl_light_2);
        iv_para_2 = findViewById(R.id.iv_para_2);
        tv_model_2 = findViewById(R.id.tv_model_2);
        tv_name_2 = findViewById(R.id.tv_name_2);
        tv_state_2 = findViewById(R.id.tv_state_2);
        tv_number_2 = findViewById(R.id.tv_number_2);
        iv_day_night_2 = findViewById(R.id.iv_day_night_2);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initData() {
        mac = getIntent().getStringExtra("Mac");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_light_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No data has been loaded yet, either because of demo mode or a failed request, so
                // the dialog is shown in its error state instead of opening the detail screen.
                if (tentXJsonBean == null) {
                    loaddingDialog.show();
                    loaddingDialog.lambdaError();
                } else {
                    // get(0) expects the light list to hold at least one entry; the null check
                    // covers only a null element.
                    if (tentXJsonBean.getBody().getOverride_dev().getLight().get(0) != null) {
                        Intent intent = new Intent(TentLineControlActivity.this, TentLightActivity.class);
                        intent.putExtra("data", (Serializable) tentXJsonBean.getBody().getOverride_dev().getLight().get(0));
                        intent.putExtra("number", getString(R.string.line_1));
                        intent.putExtra("unit", tentXJsonBean.getBody().getTp_t());
                        intent.putExtra("isDemo", isDemo);
                        intent.putExtra("isController", isController);
                        intent.putExtra("isConnect", isConnect);
                        startActivity(intent);
                    }
                }
            }
        });

        rl_light_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tentXJsonBean == null) {
                    loaddingDialog.show();
                    loaddingDialog.lambdaError();
                } else {
                    if (tentXJsonBean.getBody().getOverride_dev().getLight().get(1) != null) {
                        Intent intent = new Intent(TentLineControlActivity.this, TentLightActivity.class);
                        intent.putExtra("data", (Serializable) tentXJsonBean.getBody().getOverride_dev().getLight().get(1));
                        intent.putExtra("number", getString(R.string.line_2));
                        intent.putExtra("unit", tentXJsonBean.getBody().getTp_t());
                        intent.putExtra("light_1_mode", tentXJsonBean.getBody().getOverride_dev().getLight().get(0).getMode());
                        intent.putExtra("isDemo", isDemo);
                        intent.putExtra("isController", isController);
                        intent.putExtra("isConnect", isConnect);
                        startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs each time the screen becomes visible, so returning from TentLightActivity reloads
        // the values.
        if (!isDemo) {
            loaddingDialog.show();
            getData();
        }
    }

    private void initRefresh() {
        if (isDemo) {
            refresh_layout.setEnabled(false);
        } else {
            refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loaddingDialog.show();
                    getData();
                }
            });
        }
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        // The platform string has the same format as the one sent by the device detail screens.
        map.put("platform", "Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(this));
        map.put("func", "tentx_general");
        map.put("direct", "2");
        LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    // The spinner is stopped on both the error and success paths; otherwise a
                    // pull-to-refresh would keep spinning.
                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }
                    loaddingDialog.lambdaError();
                } else {
                    // Replaces any earlier reply, so the click handlers always forward the latest
                    // data.
                    tentXJsonBean = new Gson().fromJson(result, TentXJsonBean.class);
                    setDeviceData();
                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    private void setDeviceData() {
        List<TentXJsonBean.BodyDTO.OverrideDevDTO.LightDTO> light = tentXJsonBean.getBody().getOverride_dev().getLight();
        // "0" shows Off. Any other value must be an integer string, which is divided by 10 using
        // integer division; for example, "755" shows "75%".
        if (light.get(0).getLp().equals("0")) {
            tv_state_1.setText(getString(R.string.off));
        } else {
            tv_state_1.setText(Integer.parseInt(light.get(0).getLp()) / 10 + "%");
        }

        if (light.get(1).getLp().equals("0")) {
            tv_state_2.setText(getString(R.string.off));
        } else {
            tv_state_2.setText(Integer.parseInt(light.get(1).getLp()) / 10 + "%");
        }

        // Only names and levels are filled here. The model, number and day/night views keep their
        // layout values.
        tv_name_1.setText(light.get(0).getName());
        tv_name_2.setText(light.get(1).getName());
    }
}
