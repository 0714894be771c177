/*
 * Displays the camera agreement layout. It holds no data or state, and its only behaviour is the
 * back button, which finishes the activity and returns to the screen that opened it.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;

public class CameraAgreementActivity extends BaseActivity {

    //初始化UI
    private ImageButton ib_back;//返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_agreement);
        ib_back=findViewById(R.id.ib_back);

        //返回点击事件
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
