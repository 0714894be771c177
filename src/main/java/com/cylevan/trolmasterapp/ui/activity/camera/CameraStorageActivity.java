/*
 * Shows the capacity figures of a camera's TF card. initData reads "deviceId" from the intent and
 * asks MediaControl for the card info. On success, the total, used and free sizes arrive as
 * strings and are each parsed, divided by 1000 and shown with one decimal and a " GB" suffix. A
 * failure is only logged and leaves the labels unchanged.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.galsania.avlib.basemedia.MediaControl;
import com.galsania.avlib.bean.TFCardInfo;
import com.galsania.avlib.listener.ValueCallBack;

import java.util.Locale;

public class CameraStorageActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_total, tv_usage, tv_left;
    private String deviceId;
    private Button btn_format;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_storage);
        initView();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_total = findViewById(R.id.tv_total);
        tv_usage = findViewById(R.id.tv_usage);
        tv_left = findViewById(R.id.tv_left);
        btn_format = findViewById(R.id.btn_format);
    }

    private void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        // The callback writes to the labels directly, so initView must already have bound them,
        // which onCreate ensures by calling it first.
        MediaControl.getInstance().getTFInfo(deviceId, "123456", new ValueCallBack<TFCardInfo>() {
            @Override
            public void success(TFCardInfo status) {
                LogUtil.d(status.getTfTotalSize() + "====" + status.getTfUseSize() + "====" + status.getTfFreeSize());
                // Example: a total size of "32000" becomes 32000 / 1000 = 32.0 and shows as "32.0
                // GB". Locale.CHINA keeps the decimal separator a period whatever the device
                // locale. A size string that is not a number makes parseFloat throw
                // NumberFormatException.
                tv_total.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(status.getTfTotalSize()) / 1000.f) + " GB");//总量
                tv_usage.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(status.getTfUseSize()) / 1000.f) + " GB");//使用量
                tv_left.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(status.getTfFreeSize()) / 1000.f) + " GB");//剩余量
            }

            @Override
            public void fail(long errCode, String message) {
                // Only the error code and message are logged; the three labels are not updated.
                LogUtil.d("getTFInfo fail : " + errCode + "  " + message);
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

            }
        });
    }
}
