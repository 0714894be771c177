/*
 * Shows one group and opens GroupLightSettingActivity for either of the group's two lights. It
 * forwards the device, unit, demo, controller and connection extras it received. Each light row
 * also passes a Type computed from the group position, which the light screen sends in its Lambda
 * requests and uses to label the light.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;

public class GroupSettingActivity extends BaseActivity {
    private ImageButton ib_back;
    private TextView tv_name;
    private ConstraintLayout cl_light_1, cl_light_2;
    private int position;
    private String mac;
    private String unit;
    private boolean isController;
    private boolean isDemo;
    private boolean isConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        initView();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_name = (TextView) findViewById(R.id.tv_name);
        cl_light_1 = (ConstraintLayout) findViewById(R.id.cl_light_1);
        cl_light_2 = (ConstraintLayout) findViewById(R.id.cl_light_2);
    }

    private void initData() {
        mac = getIntent().getStringExtra("Mac");
        unit =getIntent().getStringExtra("unit");
        // Defaults to -1 when missing. That default would still produce Type values "2" and "3"
        // for the two lights.
        position = getIntent().getIntExtra("position", -1);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        // Defaults to true when the extra is missing, matching the default used by the light
        // screen.
        isConnect = getIntent().getBooleanExtra("isConnect",true);
        tv_name.setText("Group " + position);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cl_light_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupSettingActivity.this, GroupLightSettingActivity.class);
                // Extra keys must match what GroupLightSettingActivity reads exactly, including
                // the capitalized "Mac" and "Type".
                intent.putExtra("Mac", mac);
                intent.putExtra("position", position);
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("unit",unit);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect",isConnect);
                // Type is passed as a String because the light screen reads it with getStringExtra
                // and parses it. Position 1 gives "6", which is even, so the screen labels it
                // light 1.
                intent.putExtra("Type","" + (position * 2 + 4));
                startActivity(intent);
            }
        });
        cl_light_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupSettingActivity.this, GroupLightSettingActivity.class);
                intent.putExtra("Mac", mac);
                intent.putExtra("position", position);
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("unit",unit);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect",isConnect);
                // Second light is the next number: position 1 gives "7", which is odd, so the
                // screen labels it light 2.
                intent.putExtra("Type","" + (position * 2 + 5));
                startActivity(intent);
            }
        });
    }
}
