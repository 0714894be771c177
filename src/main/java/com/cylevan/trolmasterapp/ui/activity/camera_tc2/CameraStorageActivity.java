/*
 * Shows a camera's SD card storage figures and keeps a progress dialog in step with the card's
 * format state. The device handle is built from the "deviceId" intent extra, and one listener
 * parses data-point updates into three text views and the shared dialog. The format button and
 * onStart only request data points, and the screen changes only when updates reach that listener.
 * The listener is registered in onCreate and removed in onDestroy.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;
import android.widget.TextView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDeviceListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.ui.dialog.ProgressDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;

import java.util.Map;
import java.util.Objects;

public class CameraStorageActivity extends BaseActivity {
    private ImageButton ib_back;
    private TextView tv_total, tv_usage, tv_left;
    private Button btn_format;
    private IThingDevice mDevice;
    private String deviceId;
    /**
     * Shared by the format button handler, which shows it, and the listener, which feeds it state
     * values and dismisses it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_storage);
        // Order matters: initListener uses mDevice from initData and the views and dialog from
        // initView, and initClick needs the views too.
        initView();
        initData();
        initListener();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_total = findViewById(R.id.tv_total);
        tv_usage = findViewById(R.id.tv_usage);
        tv_left = findViewById(R.id.tv_left);
        btn_format = findViewById(R.id.btn_format);
        progressDialog = new ProgressDialog(this);
    }

    private void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        mDevice = ThingHomeSdk.newDeviceInstance(deviceId);
    }

    private void initListener() {
        mDevice.registerDeviceListener(new IDeviceListener() {
            @Override
            public void onDpUpdate(String devId, Map<String, Object> dpStr) {
                // Ignores updates for any other device id, so a null deviceId matches nothing.
                if (devId.equals(deviceId)) {
                    LogUtil.d(dpStr.toString());
                    if (dpStr.get("sd_storge") != null) {
                        // Format: total|used|free
                        String[] storageArray = Objects.requireNonNull(dpStr.get("sd_storge")).toString().split("\\|");
                        // For "1048576|524288|524288" the views read "1.0 GB", "512.0 MB" and
                        // "512.0 MB"; fewer than three fields or a non-numeric field throws here.
                        tv_total.setText(formatSize(Double.parseDouble(storageArray[0])));
                        tv_usage.setText(formatSize(Double.parseDouble(storageArray[1])));
                        tv_left.setText(formatSize(Double.parseDouble(storageArray[2])));
                    }

                    if (dpStr.get("sd_format_state") != null) {
                        // Every state value goes to the dialog as text, but only "100" closes it;
                        // any other value leaves it open.
                        progressDialog.setData(Objects.requireNonNull(dpStr.get("sd_format_state")).toString());
                        if (Objects.requireNonNull(dpStr.get("sd_format_state")).toString().equals("100")) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                }
            }

            @Override
            public void onRemoved(String devId) {

            }

            @Override
            public void onStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {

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
        btn_format.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success the dialog is opened unless already showing; on failure the SDK's
                // error message is shown in a short toast.
                mDevice.getDp("111", new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        mDevice.getDp("111", new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                if (!progressDialog.isShowing()) {
                                    progressDialog.show();
                                }
                            }

                            @Override
                            public void onError(String code, String error) {

                            }
                        });
                    }

                    @Override
                    public void onError(String code, String error) {
                        Toast.makeText(CameraStorageActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible; both callbacks ignore the outcome, so the
        // text views change only from onDpUpdate.
        mDevice.getDp("109", new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String code, String error) {

            }
        });
    }

    // The size is given in KB.
    private static String formatSize(double size) {
        // Both larger units are computed up front; the first band that fits picks one, e.g. 2048
        // gives mb 2.0 and returns "2.0 MB", while 0.5 returns "0 KB".
        double mb = size / 1024;
        double gb = mb / 1024;
        if (size < 1) {
            return "0 KB";
        } else if (size < 1024) {
            // String.format uses the default locale, so the decimal separator can be a comma.
            return String.format("%.1f KB", size);
        } else if (mb < 1024) {
            return String.format("%.1f MB", mb);
        } else {
            return String.format("%.1f GB", gb);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates from reaching views and the dialog after the activity is gone.
        mDevice.unRegisterDevListener();
    }
}
