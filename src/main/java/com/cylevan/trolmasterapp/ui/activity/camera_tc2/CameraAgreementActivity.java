/*
 * Shows the camera agreement layout; its only behavior is the back button, which finishes the
 * activity.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;

/**
 * @desc：协议
 */
public class CameraAgreementActivity extends BaseActivity {

    private ImageButton ib_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_agreement);
        initView();
    }

    private void initView(){
        ib_back = findViewById(R.id.ib_back);
        // Back finishes the activity and returns to the screen that started it; nothing is saved
        // or sent.
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
