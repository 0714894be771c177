/*
 * Shows a camera's firmware state, taken from a CameraUpdateJsonBean passed in the Intent, and
 * lets the user start an upgrade. onCreate binds the views, fills them from the extras, then wires
 * the clicks, in that order because initData writes into the views that initView finds. The update
 * button calls NetApiManager.upgradeDevice for the "deviceId" extra. Each callback opens the
 * shared ProgressDialog if it is not already showing and passes it a status and a progress value.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.camera.CameraUpdateJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.ProgressDialog;
import com.galsania.avlib.basemedia.NetApiManager;
import com.galsania.avlib.bean.RequestStatus;
import com.galsania.avlib.bean.UpdateStatus;
import com.galsania.avlib.listener.DeviceCtrlCallBack;

public class CameraUpdateActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_update_status, tv_current_version, tv_latest_version;
    private LinearLayout ll_latest;
    private Button btn_update;
    /**
     * Read once from the "cameraUpdateJsonBean" extra in initData; its data part supplies the
     * update flag and both version strings.
     */
    private CameraUpdateJsonBean cameraUpdateJsonBean;
    /**
     * Created once in initView and reused by every upgrade callback, so repeated responses update
     * one dialog instead of opening new ones.
     */
    private ProgressDialog progressDialog;
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_update);

        initView();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_update_status = findViewById(R.id.tv_update_status);
        tv_current_version = findViewById(R.id.tv_current_version);
        ll_latest = findViewById(R.id.ll_latest);
        tv_latest_version = findViewById(R.id.tv_latest_version);
        btn_update = findViewById(R.id.btn_update);

        progressDialog = new ProgressDialog(this);
    }

    private void initData() {
        cameraUpdateJsonBean = ((CameraUpdateJsonBean) getIntent().getSerializableExtra("cameraUpdateJsonBean"));
        deviceId = getIntent().getStringExtra("deviceId");

        // Only an update_status of exactly "1" counts as an update. A missing data part, a null
        // status or any other string such as "0" shows the no-update text and hides the
        // latest-version row.
        if (cameraUpdateJsonBean.getData() != null && cameraUpdateJsonBean.getData().getUpdate_status() != null && cameraUpdateJsonBean.getData().getUpdate_status().equals("1")) {
            tv_update_status.setText("Updates Available");
            ll_latest.setVisibility(View.VISIBLE);
        } else {
            tv_update_status.setText("No Updates Available");
            ll_latest.setVisibility(View.GONE);
        }

        // Both versions are filled whenever data exists, even when the latest row is hidden, so
        // the hidden row still carries the value.
        if (cameraUpdateJsonBean.getData() != null) {
            tv_current_version.setText(cameraUpdateJsonBean.getData().getCurrent_version());
            tv_latest_version.setText(cameraUpdateJsonBean.getData().getLatest_version());
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is always true here. deviceId is null if the extra was
                // missing, since getStringExtra returns null then.
                NetApiManager.getInstance().upgradeDevice(true, deviceId, new DeviceCtrlCallBack<UpdateStatus>() {

                    @Override
                    public void success(RequestStatus<UpdateStatus> response) {
                        // The dialog opens on the first response; later responses only push a new
                        // status and progress into it.
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        progressDialog.setData(response.getData().getUpdateStatus(), response.getData().getProgress());
                    }

                    @Override
                    public void fail(long code, String msg) {
                        // Refused, failed or timed out: the dialog says so and closes itself.
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        // Failure goes through the same setData path as success, with the fixed
                        // status "7" and progress 0 instead of server data.
                        progressDialog.setData("7", 0);
                    }
                });
            }
        });
    }
}
