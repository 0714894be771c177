/*
 * Shows the latest sensor readings for one controller and opens a history screen for any single
 * sensor. onCreate binds the views, wires pull-to-refresh, reads the controller item from the
 * launching intent, and attaches click handlers. onStart then calls getData, which passes a
 * "lastOne" request for the controller's mac to LambdaUtils. The string handed to the callback is
 * parsed with Gson into MushXJsonBean, and setData copies each value into its TextView. The
 * controller item is shared state used by every handler: it supplies the mac for requests and
 * history intents and the room name for the header, so initData must run before the first getData.
 */
package com.cylevan.trolmasterapp.ui.activity.mushx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.mush.MushXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;

import java.util.HashMap;
import java.util.Objects;

/**
 * Activity for one controller, chosen by the item passed in under "ControllerList". It holds no
 * readings of its own: every refresh rewrites all TextViews from the newest response.
 */
public class MushXActivity extends AppCompatActivity {

    private ImageButton ib_back, ib_setting;
    private TextView tv_contro_name, tv_time;
    private SwipeRefreshLayout refresh_layout;
    /**
     * Created once in initView and reused for every request. getData shows it, and the callback
     * either dismisses it or hands it to lambdaError.
     */
    private LoaddingDialog loaddingDialog;

    /**
     * Temperature and humidity for the sensor whose history type is "MBS-TH", filled from
     * getMbs_th.
     */
    private TextView tv_mt_t, tv_mt_h;
    private Button btn_mt;

    /**
     * Each of these four groups shows humidity, temperature and CO2, filled from getHhy_thc_n; its
     * button opens history type "HHY-CO2_n".
     */
    private TextView tv_hc_1_t, tv_hc_1_h, tv_hc_1_c;
    private Button btn_hc_1;

    private TextView tv_hc_2_t, tv_hc_2_h, tv_hc_2_c;
    private Button btn_hc_2;

    private TextView tv_hc_3_t, tv_hc_3_h, tv_hc_3_c;
    private Button btn_hc_3;

    private TextView tv_hc_4_t, tv_hc_4_h, tv_hc_4_c;
    private Button btn_hc_4;

    /**
     * Four temperature and humidity groups, filled from getHhy_th_n; their buttons open history
     * type "HHY-TH_n".
     */
    private TextView tv_ht_1_t, tv_ht_1_h;
    private Button btn_ht_1;

    private TextView tv_ht_2_t, tv_ht_2_h;
    private Button btn_ht_2;

    private TextView tv_ht_3_t, tv_ht_3_h;
    private Button btn_ht_3;

    private TextView tv_ht_4_t, tv_ht_4_h;
    private Button btn_ht_4;

    /**
     * Four temperature-only groups, filled from getLora_t_n; their buttons open history type
     * "LORA-T_n".
     */
    private TextView tv_lt_1_t;
    private Button btn_lt_1;

    private TextView tv_lt_2_t;
    private Button btn_lt_2;

    private TextView tv_lt_3_t;
    private Button btn_lt_3;

    private TextView tv_lt_4_t;
    private Button btn_lt_4;


    /**
     * Set once in initData and only read afterwards. It cannot be null after onCreate, because
     * requireNonNull throws when the extra is missing.
     */
    private ControllerListJsonBean.ItemsDTO controllerList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mush_xactivity);
        // initView must come first because the refresh and click setup attach listeners to the
        // fields it assigns. initData must finish before onStart reaches getData, which reads
        // controllerList.
        initView();
        initRefresh();
        initData();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than in onCreate also reloads the readings each time the user
        // returns from the settings or history screens.
        getData();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_contro_name = findViewById(R.id.tv_contro_name);
        ib_setting = findViewById(R.id.ib_setting);
        tv_time = findViewById(R.id.tv_time);
        refresh_layout = findViewById(R.id.refresh_layout);
        tv_mt_t = findViewById(R.id.tv_mt_t);
        tv_mt_h = findViewById(R.id.tv_mt_h);
        btn_mt = findViewById(R.id.btn_mt);
        tv_hc_1_t = findViewById(R.id.tv_hc_1_t);
        tv_hc_1_h = findViewById(R.id.tv_hc_1_h);
        tv_hc_1_c = findViewById(R.id.tv_hc_1_c);
        btn_hc_1 = findViewById(R.id.btn_hc_1);
        tv_hc_2_t = findViewById(R.id.tv_hc_2_t);
        tv_hc_2_h = findViewById(R.id.tv_hc_2_h);
        tv_hc_2_c = findViewById(R.id.tv_hc_2_c);
        btn_hc_2 = findViewById(R.id.btn_hc_2);
        tv_hc_3_t = findViewById(R.id.tv_hc_3_t);
        tv_hc_3_h = findViewById(R.id.tv_hc_3_h);
        tv_hc_3_c = findViewById(R.id.tv_hc_3_c);
        btn_hc_3 = findViewById(R.id.btn_hc_3);
        tv_hc_4_t = findViewById(R.id.tv_hc_4_t);
        tv_hc_4_h = findViewById(R.id.tv_hc_4_h);
        tv_hc_4_c = findViewById(R.id.tv_hc_4_c);
        btn_hc_4 = findViewById(R.id.btn_hc_4);
        tv_ht_1_t = findViewById(R.id.tv_ht_1_t);
        tv_ht_1_h = findViewById(R.id.tv_ht_1_h);
        btn_ht_1 = findViewById(R.id.btn_ht_1);
        tv_ht_2_t = findViewById(R.id.tv_ht_2_t);
        tv_ht_2_h = findViewById(R.id.tv_ht_2_h);
        btn_ht_2 = findViewById(R.id.btn_ht_2);
        tv_ht_3_t = findViewById(R.id.tv_ht_3_t);
        tv_ht_3_h = findViewById(R.id.tv_ht_3_h);
        btn_ht_3 = findViewById(R.id.btn_ht_3);
        tv_ht_4_t = findViewById(R.id.tv_ht_4_t);
        tv_ht_4_h = findViewById(R.id.tv_ht_4_h);
        btn_ht_4 = findViewById(R.id.btn_ht_4);
        tv_lt_1_t = findViewById(R.id.tv_lt_1_t);
        btn_lt_1 = findViewById(R.id.btn_lt_1);
        tv_lt_2_t = findViewById(R.id.tv_lt_2_t);
        btn_lt_2 = findViewById(R.id.btn_lt_2);
        tv_lt_3_t = findViewById(R.id.tv_lt_3_t);
        btn_lt_3 = findViewById(R.id.btn_lt_3);
        tv_lt_4_t = findViewById(R.id.tv_lt_4_t);
        btn_lt_4 = findViewById(R.id.btn_lt_4);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initRefresh() {
        // A pull gesture runs the same fetch as onStart. The refresh spinner is stopped inside
        // getData's callback, not here.
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loaddingDialog.show();
                getData();
            }
        });
    }

    private void initData() {
        // The cast assumes the sender put an ItemsDTO under this key. A missing extra makes
        // onCreate fail at once with NullPointerException rather than at the first use of the mac.
        controllerList = (ControllerListJsonBean.ItemsDTO) Objects.requireNonNull(getIntent().getSerializableExtra("ControllerList"));
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Settings receives the whole controller item under the same key this activity reads, so
        // it can use the same extra.
        ib_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MushXActivity.this, MushXSettingActivity.class);
                intent.putExtra("ControllerList", controllerList);
                startActivity(intent);
            }
        });

        // Every history button sends the controller's mac plus a type string naming one sensor.
        // The families are MBS-TH, HHY-CO2_1 to _4, HHY-TH_1 to _4 and LORA-T_1 to _4, and each
        // string must match what MushXHistoryActivity expects.
        btn_mt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MushXActivity.this, MushXHistoryActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("type", "MBS-TH");
                startActivity(intent);
            }
        });

        // The "hc" buttons, whose views hold CO2 values, open the HHY-CO2 history types, numbered
        // in the same order as the views.
        btn_hc_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MushXActivity.this, MushXHistoryActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("type", "HHY-CO2_1");
                startActivity(intent);
            }
        });

        btn_hc_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MushXActivity.this, MushXHistoryActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("type", "HHY-CO2_2");
                startActivity(intent);
            }
        });

        btn_hc_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MushXActivity.this, MushXHistoryActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("type", "HHY-CO2_3");
                startActivity(intent);
            }
        });

        btn_hc_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MushXActivity.this, MushXHistoryActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("type", "HHY-CO2_4");
                startActivity(intent);
            }
        });

        // The "ht" buttons map to the HHY-TH types, again numbered 1 to 4 in view order.
        btn_ht_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MushXActivity.this, MushXHistoryActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("type", "HHY-TH_1");
                startActivity(intent);
            }
        });

        btn_ht_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MushXActivity.this, MushXHistoryActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("type", "HHY-TH_2");
                startActivity(intent);
            }
        });

        btn_ht_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MushXActivity.this, MushXHistoryActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("type", "HHY-TH_3");
                startActivity(intent);
            }
        });

        btn_ht_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MushXActivity.this, MushXHistoryActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("type", "HHY-TH_4");
                startActivity(intent);
            }
        });

        // The "lt" buttons map to the LORA-T types, whose views show temperature only.
        btn_lt_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MushXActivity.this, MushXHistoryActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("type", "LORA-T_1");
                startActivity(intent);
            }
        });

        btn_lt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MushXActivity.this, MushXHistoryActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("type", "LORA-T_2");
                startActivity(intent);
            }
        });

        btn_lt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MushXActivity.this, MushXHistoryActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("type", "LORA-T_3");
                startActivity(intent);
            }
        });

        btn_lt_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MushXActivity.this, MushXHistoryActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("type", "LORA-T_4");
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a two-entry map and hands it to LambdaUtils; the result arrives later as a string in
     * onResult. Overlapping calls, such as onStart followed quickly by a pull, each run setData
     * when their own result comes in.
     */
    private void getData() {
        loaddingDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mac", controllerList.getMac());
        // "lastOne" asks for the single latest record for this mac rather than a history range.
        params.put("function", "lastOne");
        LambdaUtils.getInstance().mushx_project(params, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Stopped before the error check so that a failed request still ends the
                // pull-to-refresh animation.
                if (refresh_layout.isRefreshing())
                    refresh_layout.setRefreshing(false);
                // Failures arrive as a normal result string carrying this prefix, not through a
                // separate callback. On that path setData is skipped, so the views keep their
                // previous values and the dialog switches to its error state instead of being
                // dismissed.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                // The dialog is dismissed only after setData has filled every view, so the screen
                // is not uncovered half-updated.
                MushXJsonBean mushXJsonBean = new Gson().fromJson(result, MushXJsonBean.class);
                setData(mushXJsonBean);
                loaddingDialog.dismiss();
            }
        });
    }

    // 65535 marks a sensor value with no data
    private void setData(MushXJsonBean bean) {
        // The header title comes from the controller item, not from the response; the timestamp
        // string from the response is shown unchanged.
        tv_contro_name.setText(controllerList.getRoom());
        tv_time.setText(bean.getCt_tm());
        //mt
        tv_mt_t.setText(bean.getMbs_th() == null ? "----" : String.valueOf(bean.getMbs_th().getTemp().floatValue() == 65535.0F ? "----" : bean.getMbs_th().getTemp()));
        // Each reading becomes "----" in two cases: the sensor's object is null in the response,
        // or its value equals 65535. Otherwise the inner conditional yields the Number itself, so
        // String.valueOf prints its toString. For example, a humidity of 62.5 displays "62.5", and
        // 65535 displays "----".
        tv_mt_h.setText(bean.getMbs_th() == null ? "----" : String.valueOf(bean.getMbs_th().getHumidity().floatValue() == 65535.0F ? "----" : bean.getMbs_th().getHumidity()));
        //hc
        tv_hc_1_h.setText(bean.getHhy_thc_1() == null ? "----" : String.valueOf(bean.getHhy_thc_1().getHumidity().floatValue() == 65535.0F ? "----" : bean.getHhy_thc_1().getHumidity()));
        tv_hc_1_t.setText(bean.getHhy_thc_1() == null ? "----" : String.valueOf(bean.getHhy_thc_1().getTemp().floatValue() == 65535.0F ? "----" : bean.getHhy_thc_1().getTemp()));
        // CO2 is compared as an int through intValue(), while temperature and humidity are
        // compared as floats. A CO2 reading of 800 therefore shows "800", and exactly 65535 shows
        // "----".
        tv_hc_1_c.setText(bean.getHhy_thc_1() == null ? "----" : String.valueOf(bean.getHhy_thc_1().getCo2().intValue() == 65535 ? "----" : bean.getHhy_thc_1().getCo2()));
        //hc_2
        tv_hc_2_h.setText(bean.getHhy_thc_2() == null ? "----" : String.valueOf(bean.getHhy_thc_2().getHumidity().floatValue() == 65535.0F ? "----" : bean.getHhy_thc_2().getHumidity()));
        // The hc groups set humidity before temperature, but order does not matter because every
        // call writes a separate view.
        tv_hc_2_t.setText(bean.getHhy_thc_2() == null ? "----" : String.valueOf(bean.getHhy_thc_2().getTemp().floatValue() == 65535.0F ? "----" : bean.getHhy_thc_2().getTemp()));
        tv_hc_2_c.setText(bean.getHhy_thc_2() == null ? "----" : String.valueOf(bean.getHhy_thc_2().getCo2().intValue() == 65535 ? "----" : bean.getHhy_thc_2().getCo2()));
        //hc_3
        tv_hc_3_h.setText(bean.getHhy_thc_3() == null ? "----" : String.valueOf(bean.getHhy_thc_3().getHumidity().floatValue() == 65535.0F ? "----" : bean.getHhy_thc_3().getHumidity()));
        tv_hc_3_t.setText(bean.getHhy_thc_3() == null ? "----" : String.valueOf(bean.getHhy_thc_3().getTemp().floatValue() == 65535.0F ? "----" : bean.getHhy_thc_3().getTemp()));
        tv_hc_3_c.setText(bean.getHhy_thc_3() == null ? "----" : String.valueOf(bean.getHhy_thc_3().getCo2().intValue() == 65535 ? "----" : bean.getHhy_thc_3().getCo2()));
        //hc_4
        tv_hc_4_h.setText(bean.getHhy_thc_4() == null ? "----" : String.valueOf(bean.getHhy_thc_4().getHumidity().floatValue() == 65535.0F ? "----" : bean.getHhy_thc_4().getHumidity()));
        tv_hc_4_t.setText(bean.getHhy_thc_4() == null ? "----" : String.valueOf(bean.getHhy_thc_4().getTemp().floatValue() == 65535.0F ? "----" : bean.getHhy_thc_4().getTemp()));
        tv_hc_4_c.setText(bean.getHhy_thc_4() == null ? "----" : String.valueOf(bean.getHhy_thc_4().getCo2().intValue() == 65535 ? "----" : bean.getHhy_thc_4().getCo2()));
        /*
        th
         */
        //1
        tv_ht_1_t.setText(bean.getHhy_th_1() == null ? "----" : String.valueOf(bean.getHhy_th_1().getTemp().floatValue() == 65535.0F ? "----" : bean.getHhy_th_1().getTemp()));
        // The th groups follow the same two-case rule as the mt lines. A missing hhy_th_n object
        // blanks both of its views together.
        tv_ht_1_h.setText(bean.getHhy_th_1() == null ? "----" : String.valueOf(bean.getHhy_th_1().getHumidity().floatValue() == 65535.0F ? "----" : bean.getHhy_th_1().getHumidity()));
        //2
        tv_ht_2_t.setText(bean.getHhy_th_2() == null ? "----" : String.valueOf(bean.getHhy_th_2().getTemp().floatValue() == 65535.0F ? "----" : bean.getHhy_th_2().getTemp()));
        tv_ht_2_h.setText(bean.getHhy_th_2() == null ? "----" : String.valueOf(bean.getHhy_th_2().getHumidity().floatValue() == 65535.0F ? "----" : bean.getHhy_th_2().getHumidity()));
        //3
        tv_ht_3_t.setText(bean.getHhy_th_3() == null ? "----" : String.valueOf(bean.getHhy_th_3().getTemp().floatValue() == 65535.0F ? "----" : bean.getHhy_th_3().getTemp()));
        tv_ht_3_h.setText(bean.getHhy_th_3() == null ? "----" : String.valueOf(bean.getHhy_th_3().getHumidity().floatValue() == 65535.0F ? "----" : bean.getHhy_th_3().getHumidity()));
        //4
        tv_ht_4_t.setText(bean.getHhy_th_4() == null ? "----" : String.valueOf(bean.getHhy_th_4().getTemp().floatValue() == 65535.0F ? "----" : bean.getHhy_th_4().getTemp()));
        tv_ht_4_h.setText(bean.getHhy_th_4() == null ? "----" : String.valueOf(bean.getHhy_th_4().getHumidity().floatValue() == 65535.0F ? "----" : bean.getHhy_th_4().getHumidity()));
        /*
        T
         */
        tv_lt_1_t.setText(bean.getLora_t_1() == null ? "----" : String.valueOf(bean.getLora_t_1().getTemp().doubleValue() == 65535.0 ? "----" : bean.getLora_t_1().getTemp()));
        // The LORA temperatures are compared as doubles against 65535.0 rather than as floats. A
        // present temperature of 18.25 shows "18.25".
        tv_lt_2_t.setText(bean.getLora_t_2() == null ? "----" : String.valueOf(bean.getLora_t_2().getTemp().doubleValue() == 65535.0 ? "----" : bean.getLora_t_2().getTemp()));
        tv_lt_3_t.setText(bean.getLora_t_3() == null ? "----" : String.valueOf(bean.getLora_t_3().getTemp().doubleValue() == 65535.0 ? "----" : bean.getLora_t_3().getTemp()));
        tv_lt_4_t.setText(bean.getLora_t_4() == null ? "----" : String.valueOf(bean.getLora_t_4().getTemp().doubleValue() == 65535.0 ? "----" : bean.getLora_t_4().getTemp()));
    }
}
