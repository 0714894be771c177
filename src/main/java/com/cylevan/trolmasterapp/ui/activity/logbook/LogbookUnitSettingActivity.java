/*
 * Lets the user pick, per logbook, a temperature unit (F or C) and an EC unit (mS/cm or ppm). The
 * choice is kept in SharedPreferences under the key "logbookID: " plus the id, as a colon-joined
 * pair such as "C:ppm". onCreate binds the views, loads the saved pair into unitList, checks the
 * matching radio buttons, and then attaches listeners. Each listener changes one slot of unitList
 * and writes the whole pair back at once, so there is no separate save step.
 */
package com.cylevan.trolmasterapp.ui.activity.logbook;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

/**
 * 日记本-单位设置页
 *
 */
public class LogbookUnitSettingActivity extends AppCompatActivity {

    private ImageButton ib_back;
    private RadioGroup rg_temp, rg_ec;
    private RadioButton rb_temp_f, rb_temp_c, rb_ec_f, rb_ec_c;
    private int logbookID;
    private ArrayList<String> unitList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logbook_unit_setting);
        // initView must run first, because initData calls setChecked on the buttons that initView
        // binds.
        initView();
        initData();
        // Listeners are attached after initData, so checking the saved buttons does not fire them
        // and rewrite the stored value.
        initClick();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // If the extra is absent, the id is -1 and the key becomes "logbookID: -1".
        logbookID = getIntent().getIntExtra("LogbookID", -1);
        String units = (String) SharedPreferencesUtils.getParam(this, "logbookID: " + logbookID, "F:mS/cm");
        // The string is split on ":" so that slot 0 holds the temperature unit and slot 1 holds
        // the EC unit.
        unitList = ToolUtils.getStringArrayList(ToolUtils.isNull(units, "F:mS/cm"), ":");

        // A stored value other than F or C leaves both temperature buttons unchecked.
        switch (unitList.get(0)) {
            case "F":
                rb_temp_f.setChecked(true);
                break;
            case "C":
                rb_temp_c.setChecked(true);
                break;
        }

        switch (unitList.get(1)) {
            case "mS/cm":
                // Here rb_ec_f stands for mS/cm and rb_ec_c for ppm.
                rb_ec_f.setChecked(true);
                break;
            case "ppm":
                rb_ec_c.setChecked(true);
                break;
        }

    }

    /**
     * 控件初始化
     */
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        rg_temp = findViewById(R.id.rg_temp);
        rb_temp_f = findViewById(R.id.rb_temp_f);
        rb_temp_c = findViewById(R.id.rb_temp_c);
        rg_ec = findViewById(R.id.rg_ec);
        rb_ec_f = findViewById(R.id.rb_ec_f);
        rb_ec_c = findViewById(R.id.rb_ec_c);
    }

    /**
     * 点击控件 处理事件
     */
    private void initClick() {
        //返回键
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rg_temp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_temp_f:
                        unitList.set(0, "F");
                        break;
                    case R.id.rb_temp_c:
                        unitList.set(0, "C");
                        break;
                }
                // The temperature and EC slots are saved together, so picking C while ppm is
                // stored writes "C:ppm".
                SharedPreferencesUtils.setParam(LogbookUnitSettingActivity.this, "logbookID: " + logbookID, ToolUtils.Array2String(unitList, ":"));
            }
        });

        rg_ec.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_ec_f:
                        unitList.set(1, "mS/cm");
                        break;
                    case R.id.rb_ec_c:
                        unitList.set(1, "ppm");
                        break;
                }
                // This uses the same key as the temperature listener, so both groups update one
                // shared stored string.
                SharedPreferencesUtils.setParam(LogbookUnitSettingActivity.this, "logbookID: " + logbookID, ToolUtils.Array2String(unitList, ":"));
            }
        });
    }

}
