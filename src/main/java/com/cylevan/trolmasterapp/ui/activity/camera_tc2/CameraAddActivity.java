/*
 * Lets the user choose a wired or Wi-Fi camera setup and forwards that choice, with the home id,
 * to CameraScanActivity. The radio group controls a hint that only the wired option shows. The
 * Next button reads the same group's checked id when it builds the Intent.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.ui.activity.camera.CameraScanActivity;
import com.cylevan.trolmasterapp.utils.other.DestroyActivityUtil;

public class CameraAddActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_add_hint;
    private RadioGroup rg_add_camera;
    private Button btn_next;
    /**
     * From the "homeId" extra, 0 when absent, and passed on unchanged.
     */
    private long homeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_add);

        initView();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_add_hint = findViewById(R.id.tv_add_hint);
        rg_add_camera = findViewById(R.id.rg_add_camera);
        btn_next = findViewById(R.id.btn_next);
    }

    private void initData() {
        homeId = getIntent().getLongExtra("homeId", 0L);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rg_add_camera.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id, such as -1 when the check is cleared, leaves the hint as
                // it is.
                switch (checkedId) {
                    case R.id.rb_ethernet:
                        tv_add_hint.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_wifi:
                        tv_add_hint.setVisibility(View.GONE);
                        break;
                }
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CameraAddActivity.this, CameraScanActivity.class);
                // If neither button is checked, the switch matches nothing and no "isWifi" extra
                // is added, so the receiver's own default applies.
                switch (rg_add_camera.getCheckedRadioButtonId()) {
                    case R.id.rb_ethernet:
                        intent.putExtra("isWifi", false);
                        break;
                    case R.id.rb_wifi:
                        intent.putExtra("isWifi", true);
                        break;
                }
                intent.putExtra("homeId", homeId);

                // The activity is recorded with DestroyActivityUtil under the "CameraAddActivity"
                // key before the scan screen starts. It is not finished here, so it stays on the
                // back stack.
                DestroyActivityUtil.addDestoryActivityToMap(CameraAddActivity.this, "CameraAddActivity");
                startActivity(intent);
            }
        });
    }
}
