package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.GreenHouseDeviceFansPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightModePopuWindow;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public class GreenHouseFansSettingActivity extends AppCompatActivity {
    private ImageButton ib_back;
    private TextView tv_name;
    private Button btn_save;
    private Button btn_mode;

    private LinearLayout ll_area;
    private Button btn_area;
    private HydroDeviceLightModePopuWindow hydroDeviceLightModePopuWindow;

    private LinearLayout ll_shut_off_at;
    private WheelView wv_shut_off_at;

    private LinearLayout ll_min_speed;
    private LinearLayout ll_speed_min;
    private WheelView wv_speed_min;

    private LinearLayout ll_temp_min;
    private WheelView wv_temp_min;

    private LinearLayout ll_humid_min;
    private WheelView wv_humid_min;

    private LinearLayout ll_co2_min;
    private WheelView wv_co2_min;



    private LinearLayout ll_max_speed;
    private LinearLayout ll_speed_max;
    private WheelView wv_speed_max;

    private LinearLayout ll_temp_max;
    private WheelView wv_temp_max;

    private LinearLayout ll_humid_max;
    private WheelView wv_humid_max;

    private LinearLayout ll_co2_max;
    private WheelView wv_co2_max;


    private LinearLayout ll_fan_speed;
    private LinearLayout ll_speed;
    private WheelView wv_speed;

    private LinearLayout ll_interlock;
    private SwitchCompat setting_interlock;

    /**
     * All state flags start false. isDay has no initializer, but as a boolean field it is also
     * false until assigned.
     */
    private boolean isController = false;
    private boolean isConnect = false;
    private boolean isDemo = false;
    private GreenHouseListJsonBean.DevicesDTO data;
    private String unit;
    private LoaddingDialog loaddingDialog;
    private String version;
    private boolean isDay;

    private boolean isSave = false;
    private GreenHouseDeviceFansPopuWindow greenHouseDeviceFansPopuWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because findViewById only searches the
        // content view set here; if the order were swapped, every lookup would return null.
        setContentView(R.layout.activity_green_house_fans_setting);

        // initView runs first so that all view fields and the loading dialog are assigned before
        // the later init steps run.
        initView();

        initData();

        initPopu();

        initClick();
    }

    /**
     * Binds each field to its id in activity_green_house_fans_setting. Every row container (ll_*)
     * is bound separately from the wheel, button or switch inside it.
     */
    private void initView() {
        ib_back=findViewById(R.id.ib_back);
        tv_name=findViewById(R.id.tv_name);
        btn_save=findViewById(R.id.btn_save);
        btn_mode=findViewById(R.id.btn_mode);


        ll_area=findViewById(R.id.ll_area);
        btn_area=findViewById(R.id.btn_area);

        ll_shut_off_at=findViewById(R.id.ll_shut_off_at);
        wv_shut_off_at=findViewById(R.id.wv_shut_off_at);

        ll_min_speed=findViewById(R.id.ll_min_speed);
        ll_speed_min=findViewById(R.id.ll_speed_min);
        wv_speed_min=findViewById(R.id.wv_speed_min);

        ll_temp_min=findViewById(R.id.ll_temp_min);
        wv_temp_min=findViewById(R.id.wv_temp_min);

        ll_humid_min=findViewById(R.id.ll_humid_min);
        wv_humid_min=findViewById(R.id.wv_humid_min);

        ll_co2_min=findViewById(R.id.ll_co2_min);
        wv_co2_min=findViewById(R.id.wv_co2_min);


        ll_max_speed=findViewById(R.id.ll_max_speed);
        ll_speed_max=findViewById(R.id.ll_speed_max);
        wv_speed_max=findViewById(R.id.wv_speed_max);

        ll_temp_max=findViewById(R.id.ll_temp_max);
        wv_temp_max=findViewById(R.id.wv_temp_max);

        ll_humid_max=findViewById(R.id.ll_humid_max);
        wv_humid_max=findViewById(R.id.wv_humid_max);

        ll_co2_max=findViewById(R.id.ll_co2_max);
        wv_co2_max=findViewById(R.id.wv_co2_max);


        ll_fan_speed=findViewById(R.id.ll_fan_speed);
        ll_speed=findViewById(R.id.ll_speed);
        wv_speed=findViewById(R.id.wv_speed);

        ll_interlock=findViewById(R.id.ll_interlock);
        setting_interlock=findViewById(R.id.setting_interlock);

        // The dialog takes this activity as its context, so it is tied to this screen's window and
        // lifetime.
        loaddingDialog=new LoaddingDialog(this);

    }


}
