/*
 * Shows the camera alarm screen with motion and light switches and a back button that finishes the
 * activity. It holds the device id passed in by the launching screen.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;

/**
 * @desc：报警
 */
public class CameraAlarmActivity extends BaseActivity {

    private ImageButton ib_back;
    private SwitchCompat switch_motion,switch_light;
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_alarm);
        // initClick attaches listeners to the views found by initView, so initView must run first.
        initView();
        initData();
        initClick();
    }

    private void initView(){
        ib_back = findViewById(R.id.ib_back);
        switch_motion = findViewById(R.id.switch_motion);
        switch_light = findViewById(R.id.switch_light);
    }

    private void initData(){
        // Read from the launching intent's "deviceId" extra; null when that extra is absent.
        deviceId = getIntent().getStringExtra("deviceId");
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes this screen and returns to the one that opened it.
                finish();
            }
        });

        switch_motion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                switch_motion.isPressed();
            }
        });

        switch_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                switch_light.isPressed();
            }
        });
    }
}
