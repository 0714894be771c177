package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.content.Intent;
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
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseDeviceJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;

import java.util.HashMap;

public class GreenHouseLineControlActivity extends BaseActivity {

    private ImageButton ib_back;
    private SwipeRefreshLayout refresh_layout;
    private RelativeLayout rl_light_1;
    private ImageView iv_para_1;
    private TextView tv_model_1, tv_name_1, tv_state_1, tv_number_1;
    private ImageView iv_day_night_1;
    private RelativeLayout rl_light_2;
    private ImageView iv_para_2;
    private TextView tv_model_2, tv_name_2, tv_state_2, tv_number_2;
    private ImageView iv_day_night_2;
    /**
     * Launch parameters read in initData and forwarded unchanged to the detail screen; mac and the
     * two line keys address the fetch requests.
     */
    private String mac;
    private String line1Key;
    private String line2Key;
    private LoaddingDialog loaddingDialog;
    private GreenHouseDeviceJsonBean line1GreenHouseDeviceJsonBean;
    private GreenHouseDeviceJsonBean line2GreenHouseDeviceJsonBean;
    private boolean isDemo;
    private String unit;
    private boolean isController;
    private boolean isConnect;
    private boolean isNoLight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_line_control);
        initView();
        // isDemo must be read from the intent before the refresh setup checks it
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
        line1Key = getIntent().getStringExtra("line1Key");
        line2Key = getIntent().getStringExtra("line2Key");
        unit = getIntent().getStringExtra("unit");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        // Unlike the other flags, this one defaults to true when the extra is absent.
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        isNoLight = getIntent().getBooleanExtra("isNoLight", false);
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
                // Taps before any data has arrived are ignored, so the detail screen never
                // receives a null "data" extra.
                if (line1GreenHouseDeviceJsonBean == null) {
                    return;
                }
                Intent intent = new Intent(GreenHouseLineControlActivity.this, GreenHouseLightActivity.class);
                intent.putExtra("data", line1GreenHouseDeviceJsonBean);
                intent.putExtra("number", getString(R.string.line_1));
                intent.putExtra("unit", unit);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("isNoLight", isNoLight);
                startActivity(intent);
            }
        });
        rl_light_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (line1GreenHouseDeviceJsonBean == null || line2GreenHouseDeviceJsonBean == null) {
                    return;
                }
                Intent intent = new Intent(GreenHouseLineControlActivity.this, GreenHouseLightActivity.class);
                intent.putExtra("data", line2GreenHouseDeviceJsonBean);
                intent.putExtra("number", getString(R.string.line_2));
                intent.putExtra("unit", unit);
                intent.putExtra("light_1_mode", line1GreenHouseDeviceJsonBean.getMode());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("isNoLight", isNoLight);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs when returning from the detail screen, so the labels are reloaded
        // after the user may have changed a line there.
        if (!isDemo) {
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
                    getData();
                }
            });
        }
    }

    private void getData() {
        // Dismissed only in getLine2Data's success branch; either failure path calls lambdaError
        // on the dialog instead.
        loaddingDialog.show();
        getLine1Data();
    }

    private void getLine1Data() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupKey", line1Key);
        LambdaUtils.getInstance().greenhouse_project(map, "deviceInfo", mac, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    if (refresh_layout.isRefreshing())
                        refresh_layout.setRefreshing(false);
                    loaddingDialog.lambdaError();
                } else {
                    line1GreenHouseDeviceJsonBean = new Gson().fromJson(result, GreenHouseDeviceJsonBean.class);
                    getLine2Data();
                }
            }
        });
    }

    private void getLine2Data() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupKey", line2Key);
        LambdaUtils.getInstance().greenhouse_project(map, "deviceInfo", mac, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    if (refresh_layout.isRefreshing())
                        refresh_layout.setRefreshing(false);
                    loaddingDialog.lambdaError();
                } else {
                    line2GreenHouseDeviceJsonBean = new Gson().fromJson(result, GreenHouseDeviceJsonBean.class);
                    // Both beans are non-null here because this branch is reached only after both
                    // parses, which setDeviceData depends on.
                    setDeviceData();
                    if (refresh_layout.isRefreshing())
                        refresh_layout.setRefreshing(false);
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    private void setDeviceData() {
        // An "lp" of "0" shows the off text. Any other value must be a decimal integer string, or
        // parseInt throws NumberFormatException. Integer division truncates it to a percentage:
        // "755" gives 75%, "1000" gives 100%.
        if (line1GreenHouseDeviceJsonBean.getLp().equals("0")) {
            tv_state_1.setText(getString(R.string.off));
        } else {
            int light_para = Integer.parseInt(line1GreenHouseDeviceJsonBean.getLp()) / 10;
            tv_state_1.setText(light_para + "%");
        }
        if (line2GreenHouseDeviceJsonBean.getLp().equals("0")) {
            tv_state_2.setText(getString(R.string.off));
        } else {
            int light_para = Integer.parseInt(line2GreenHouseDeviceJsonBean.getLp()) / 10;
            tv_state_2.setText(light_para + "%");
        }
        // Names are set after both state labels, directly from each bean's name field.
        tv_name_1.setText(line1GreenHouseDeviceJsonBean.getName());
        tv_name_2.setText(line2GreenHouseDeviceJsonBean.getName());
    }
}
