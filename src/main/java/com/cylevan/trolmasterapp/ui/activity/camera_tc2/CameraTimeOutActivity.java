/*
 * Shows a camera time-out screen whose back and retry buttons both close it and return to the
 * previous screen.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;

public class CameraTimeOutActivity extends BaseActivity {

    private ImageButton ib_back;
    private Button btn_retry;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_time_out);
        initView();
        initClick();
    }

    private void initView(){
        ib_back = findViewById(R.id.ib_back);
        btn_retry = findViewById(R.id.btn_retry);
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Retry starts no new attempt of its own; like back, it only finishes this activity.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
