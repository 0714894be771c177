/*
 * Shows the settings menu for one camera, identified by the "deviceId" intent extra. onCreate
 * binds the views, then initData shows a loading dialog and sends a "checkUpgrade" request through
 * LambdaUtils. The callback parses the JSON reply into cameraUpdateJsonBean and sets the update
 * label. Each menu row opens another camera screen with the same deviceId. The update row also
 * forwards the parsed reply, which is null until a successful check has returned.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.camera.CameraUpdateJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;

import java.util.HashMap;

public class CameraSettingActivity extends BaseActivity {

    private ImageButton ib_back;
    private LinearLayout ll_device,ll_advanced,ll_storage,ll_others;
    /**
     * Read once in initData and passed on unchanged to each screen opened from the menu rows; it
     * is null if the launching intent had no "deviceId" extra.
     */
    private String deviceId;
    private LoaddingDialog loaddingDialog;
    private TextView tv_update;
    private Button btn_remove;
    /**
     * Request parameters for the Lambda call; initData fills the "function" and "deviceId" keys
     * before sending.
     */
    private HashMap<String,Object> setMap=new HashMap<>();
    /**
     * Parsed upgrade-check reply; stays null while the request is pending or after an error reply.
     */
    private CameraUpdateJsonBean cameraUpdateJsonBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_setting);
        // Order matters: initData and initClick use the views and dialog that initView creates.
        initView();
        initData();
        initClick();
    }

    private void initView() {
        ib_back=findViewById(R.id.ib_back);
        ll_device=findViewById(R.id.ll_device);
        ll_advanced=findViewById(R.id.ll_advanced);
        ll_storage=findViewById(R.id.ll_storage);
        ll_others=findViewById(R.id.ll_others);
        tv_update=findViewById(R.id.tv_update);
        btn_remove=findViewById(R.id.btn_remove);
        loaddingDialog=new LoaddingDialog(this);
    }

    private void initData() {
        deviceId=getIntent().getStringExtra("deviceId");
        loaddingDialog.show();
        setMap.put("function","checkUpgrade");
        setMap.put("deviceId",deviceId);
        // The reply arrives later through this callback, and the dialog shown above stays open
        // until then.
        LambdaUtils.getInstance().com_share_manager_camera_app(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Error replies carry this prefix instead of JSON, so they are handed to the
                // dialog's lambdaError, no bean is parsed, and cameraUpdateJsonBean stays null.
                if (result.startsWith("LambdaUtilsError:")){
                    loaddingDialog.lambdaError();
                }else {
                    LogUtil.d(result);
                    cameraUpdateJsonBean=new Gson().fromJson(result,CameraUpdateJsonBean.class);
                    // Only a reply whose data block exists and whose update_status is exactly "1"
                    // counts as an update; for example, a missing data block or a status of "0"
                    // both show "No Updates Available".
                    if (cameraUpdateJsonBean.getData() != null && cameraUpdateJsonBean.getData().getUpdate_status().equals("1")) {
                        tv_update.setText("Updates Available");
                    } else {
                        tv_update.setText("No Updates Available");
                    }
                    // Dismissed only after a parsed reply; the error branch leaves the dialog to
                    // lambdaError.
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CameraSettingActivity.this,CameraInformationActivity.class);
                intent.putExtra("deviceId",deviceId);
                startActivity(intent);
            }
        });
        ll_advanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CameraSettingActivity.this,CameraAlarmActivity.class);
                intent.putExtra("deviceId",deviceId);
                startActivity(intent);
            }
        });
        ll_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CameraSettingActivity.this,CameraStorageActivity.class);
                intent.putExtra("deviceId",deviceId);
                startActivity(intent);
            }
        });
        ll_others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CameraSettingActivity.this,CameraUpdateActivity.class);
                intent.putExtra("deviceId",deviceId);
                // Forwards whatever the update check produced, which is null if the check failed
                // or had not answered when this row was tapped.
                intent.putExtra("cameraUpdateJsonBean",cameraUpdateJsonBean);
                startActivity(intent);
            }
        });
        btn_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
