/*
 * Shows a newly added camera's name and a profile popup where the user can rename it, remove it,
 * or pick, crop and set a cover picture. The device handle comes from ThingHomeSdk for the
 * "deviceId" extra. A device listener keeps the title and popup in step with SDK events: an info
 * change refreshes the title and closes the popup, and a removal closes the screen. Setting a
 * cover takes two steps. First, a gallery pick through the launcher hands the image to
 * ToolUtils.cropRawPhoto. Then onActivityResult decodes the UCrop output and passes it to the
 * popup. The listener is dropped in onDestroy.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDeviceListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.ui.popuwindow.CameraProfilePopuWindow;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yalantis.ucrop.UCrop;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CameraAddCompleteActivity extends BaseActivity {

    private LinearLayout ll_item;
    private TextView tv_title;
    private ImageButton ib_back;
    private CameraProfilePopuWindow cameraProfilePopuWindow;
    private String deviceId;
    private String ipcName;
    private long homeId;
    /**
     * Created in initData. initListener, the popup handlers and onDestroy all use it, so it must
     * exist before any of them run.
     */
    private IThingDevice iThingDevice;
    private ActivityResultLauncher<Intent> startActivityLauncher;

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, which is why
     * the launcher is set up in the constructor rather than in a click handler.
     */
    public CameraAddCompleteActivity() {
        this.startActivityLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            public void onActivityResult(ActivityResult result) {
                if (result.getData() != null) {
                    // Only the picked image's Uri is used; a pick that returns no Intent does
                    // nothing. The crop reports back through onActivityResult, not through this
                    // launcher.
                    ToolUtils.cropRawPhoto(CameraAddCompleteActivity.this, result.getData().getData(), 53, 25, 347.68D, 164);
                }

            }
        });
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_camera_add_complete);
        // Order matters. initData sets tv_title, which initView finds, and creates iThingDevice,
        // which initListener registers on. initClick needs the popup built by initPopu.
        this.initView();
        this.initPopu();
        this.initData();
        this.initListener();
        this.initClick();
    }

    private void initView() {
        this.ib_back = (ImageButton) this.findViewById(R.id.ib_back);
        this.ll_item = (LinearLayout) this.findViewById(R.id.ll_item);
        this.tv_title = (TextView) this.findViewById(R.id.tv_title);
    }

    private void initPopu() {
        this.cameraProfilePopuWindow = new CameraProfilePopuWindow(this);
    }

    private void initData() {
        this.deviceId = this.getIntent().getStringExtra("deviceId");
        this.ipcName = this.getIntent().getStringExtra("ipcName");
        this.homeId = this.getIntent().getLongExtra("homeId", 0L);
        this.iThingDevice = ThingHomeSdk.newDeviceInstance(this.deviceId);
        this.tv_title.setText(this.ipcName);
    }

    private void initListener() {
        this.iThingDevice.registerDeviceListener(new IDeviceListener() {
            public void onDpUpdate(String devId, Map<String, Object> dpStr) {
            }

            public void onRemoved(String devId) {
                // Events for other device ids are ignored.
                if (devId.equals(CameraAddCompleteActivity.this.deviceId)) {
                    CameraAddCompleteActivity.this.cameraProfilePopuWindow.dismiss();
                    CameraAddCompleteActivity.this.finish();
                }

            }

            public void onStatusChanged(String devId, boolean online) {
            }

            public void onNetworkStatusChanged(String devId, boolean online) {
            }

            public void onDevInfoUpdate(String devId) {
                if (devId.equals(CameraAddCompleteActivity.this.deviceId)) {
                    // The name is reread from the SDK's cached DeviceBean. If no bean is cached
                    // the title keeps its old text, but the popup is still closed.
                    DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
                    if (deviceBean != null) {
                        CameraAddCompleteActivity.this.tv_title.setText(deviceBean.getName());
                    }

                    CameraAddCompleteActivity.this.cameraProfilePopuWindow.dismiss();
                }

            }
        });
    }

    private void initClick() {
        this.ib_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CameraAddCompleteActivity.this.finish();
            }
        });
        this.ll_item.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The popup receives the title as currently displayed, trimmed, so it starts from
                // the latest name shown on screen.
                CameraAddCompleteActivity.this.cameraProfilePopuWindow.setData(CameraAddCompleteActivity.this.deviceId, CameraAddCompleteActivity.this.tv_title.getText().toString().trim());
                // Gravity 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL. The back button only
                // supplies the window token for the popup.
                CameraAddCompleteActivity.this.cameraProfilePopuWindow.showAtLocation(CameraAddCompleteActivity.this.ib_back, 81, 0, 0);
            }
        });
        this.cameraProfilePopuWindow.setOnConfirmClickListener(new CameraProfilePopuWindow.OnConfirmClickListener() {
            public void onConfirmClick(View v, HashMap<String, Object> map, boolean isCheck) {
                switch (v.getId()) {
                    case R.id.btn_remove_pic:
                        CameraAddCompleteActivity.this.cameraProfilePopuWindow.removeCover();
                        return;
                    case R.id.ib_add_pic:
                        // 0 is PackageManager.PERMISSION_GRANTED. The request uses code 1, and the
                        // gallery opens straight after it without waiting for the user's answer.
                        if (ContextCompat.checkSelfPermission(CameraAddCompleteActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                            ActivityCompat.requestPermissions(CameraAddCompleteActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                        }

                        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        CameraAddCompleteActivity.this.startActivityLauncher.launch(intent);
                        return;
                    case R.id.bt_del:
                        // On success the popup closes and the screen finishes here. On error the
                        // user only gets a toast and the popup stays open.
                        CameraAddCompleteActivity.this.iThingDevice.removeDevice(new IResultCallback() {
                            public void onError(String errorCode, String errorMessage) {
                                LogUtil.e("removeDevice : onError: " + errorCode + "; msg : " + errorMessage);
                                ToastUtil.showShort(CameraAddCompleteActivity.this, "Device removal failed, please try again");
                            }

                            public void onSuccess() {
                                LogUtil.d("removeDevice : onSuccess");
                                CameraAddCompleteActivity.this.cameraProfilePopuWindow.dismiss();
                                CameraAddCompleteActivity.this.finish();
                            }
                        });
                        return;
                    case R.id.bt_save:
                        // The new name is the "title" entry of the popup's map; if it is missing,
                        // requireNonNull throws before any call is made. Success only closes the
                        // popup, and the title text changes only when onDevInfoUpdate reports it.
                        CameraAddCompleteActivity.this.iThingDevice.renameDevice(Objects.requireNonNull(map.get("title")).toString(), new IResultCallback() {
                            public void onError(String errorCode, String errorMessage) {
                                LogUtil.e("renameDevice : onError: " + errorCode + "; msg : " + errorMessage);
                                ToastUtil.showShort(CameraAddCompleteActivity.this, "Name modification failed, please try again");
                            }

                            public void onSuccess() {
                                LogUtil.d("renameDevice : onSuccess");
                                CameraAddCompleteActivity.this.cameraProfilePopuWindow.dismiss();
                            }
                        });
                    default:
                }
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is handled. UCrop.REQUEST_CROP is the request code UCrop starts
        // its crop screen with by default.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            try {
                Uri resultUri = UCrop.getOutput(data);
                // The path is ToolUtils.NEED_COMPRESS_FILE plus "android_", a millisecond stamp
                // and ".jpg", for example "android_<millis>.jpg". It is only handed to the popup
                // along with the bitmap; nothing is written to it here.
                String[] path = new String[]{ToolUtils.NEED_COMPRESS_FILE + "android_" + TimeUtil.getCurrentMillis() + ".jpg"};
                // try-with-resources closes the stream after decoding. An IOException from opening
                // or closing the stream is printed, and the cover is left unchanged.
                try (InputStream in = this.getContentResolver().openInputStream(resultUri)) {
                    Bitmap bm = BitmapFactory.decodeStream(in);
                    this.cameraProfilePopuWindow.setCover(bm, path[0]);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            ToastUtil.showShort(CameraAddCompleteActivity.this, "Crop failed, the cover was not set");
        }

    }

    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initListener, so the SDK stops calling back into a
        // destroyed activity.
        this.iThingDevice.unRegisterDevListener();

    }
}
