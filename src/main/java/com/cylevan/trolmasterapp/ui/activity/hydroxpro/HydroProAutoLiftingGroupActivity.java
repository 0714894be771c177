/*
 * Lets the user choose which devices belong to the lifting schedule being edited and returns that
 * schedule with its new group. Each device is first tagged with the id of the schedule whose group
 * lists its position, with the edited schedule applied last. Only untagged devices and those of
 * the edited schedule are offered, so devices already in another schedule are left out. The chosen
 * group goes back to the caller under result code 74565.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProAutoLiftingGruopAdapter;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

public class HydroProAutoLiftingGroupActivity extends BaseActivity {

    private ImageButton ib_back;
    private CheckBox cb_select_all;
    private RecyclerView recycler_data;
    private HydroProAutoLiftingGruopAdapter hydroProSmokeAlarmAdapter;
    private Button btn_save;
    private ArrayList<String> liftingList;
    private ArrayList<HydroProDeviceSettingJsonBean> deviceList;
    private ArrayList<String> dataList;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        setContentView(R.layout.activity_hydro_pro_auto_lifting_group);

        initView();
        initAdapter();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        cb_select_all = findViewById(R.id.cb_select_all);
        recycler_data = findViewById(R.id.recycler_data);
        btn_save = findViewById(R.id.btn_save);
    }

    private void initAdapter() {
        hydroProSmokeAlarmAdapter = new HydroProAutoLiftingGruopAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycler_data.setLayoutManager(gridLayoutManager);
        recycler_data.addItemDecoration(new SpaceItemDecoration(2, 10, false, true));
        recycler_data.setNestedScrollingEnabled(false);
        recycler_data.setAdapter(hydroProSmokeAlarmAdapter);
    }

    private void initData() {
        liftingList = (ArrayList<String>) getIntent().getSerializableExtra("liftingList");
        dataList = (ArrayList<String>) getIntent().getSerializableExtra("dataList");
        deviceList = (ArrayList<HydroProDeviceSettingJsonBean>) getIntent().getSerializableExtra("deviceList");

        // Field 3 of each entry is a list of device positions separated by spaces; a match stores
        // that entry's id in the device's smoke field, and later entries overwrite earlier ones.
        for (String lifting : liftingList) {
            ArrayList<String> liftings = ToolUtils.getStringArrayList(lifting, ",");

            for (HydroProDeviceSettingJsonBean deviceSettingJsonBean : deviceList) {
                if (ToolUtils.getStringArrayList(liftings.get(3), " ").contains(deviceSettingJsonBean.getDevicePos())) {
                    deviceSettingJsonBean.setSmoke(liftings.get(0));
                }
            }
        }

        // The edited entry is applied last, so its own, possibly changed, group wins over its
        // stored version.
        for (HydroProDeviceSettingJsonBean deviceSettingJsonBean : deviceList) {
            if (ToolUtils.getStringArrayList(dataList.get(3), " ").contains(deviceSettingJsonBean.getDevicePos())) {
                deviceSettingJsonBean.setSmoke(dataList.get(0));
            }
        }

        // With schedule 1 holding positions A B and schedule 2 holding C, editing schedule 2 lists
        // C and the untagged devices but not A or B.
        ArrayList<HydroProDeviceSettingJsonBean> glist = new ArrayList<>();
        for (HydroProDeviceSettingJsonBean deviceSettingJsonBean : deviceList) {
            if (deviceSettingJsonBean.getSmoke() == null || deviceSettingJsonBean.getSmoke().equals(dataList.get(0))) {
                glist.add(deviceSettingJsonBean);
            }
        }
        hydroProSmokeAlarmAdapter.setData(glist);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cb_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // isPressed limits this to user taps, so the setChecked calls in the check
                // listener below don't select or clear every row.
                if (cb_select_all.isPressed()) {
                    hydroProSmokeAlarmAdapter.setSelectAll(isChecked);
                }
            }
        });

        hydroProSmokeAlarmAdapter.setOnCheckClickListener(new HydroProAutoLiftingGruopAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(String data) {
                // Any 0 in the adapter's selection string means some row is unchecked, which
                // clears the select-all box; otherwise it is checked.
                if (data.contains("0")) {
                    cb_select_all.setChecked(false);
                } else {
                    cb_select_all.setChecked(true);
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only field 3 changes, to the adapter's chosen group; 74565 must match the code
                // the calling screen checks.
                dataList.set(3, hydroProSmokeAlarmAdapter.getGruop());

                Intent intent = new Intent();
                intent.putExtra("dataList", dataList);
                setResult(74565, intent);
                finish();
            }
        });
    }

}
