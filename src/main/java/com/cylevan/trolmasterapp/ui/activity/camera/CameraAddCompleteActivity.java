/*
 * Shows a newly added camera and lets the user rename it, remove it, or set or clear its cover
 * picture through CameraProfilePopuWindow. onCreate builds the popup before initClick, because
 * initClick registers the popup's confirm listener. It also binds the views before initData writes
 * deviceId into the title. The popup reports each button press with a request map, and this class
 * adds the function name before posting it through LambdaUtils. A cover is picked from the
 * gallery, cropped, and the decoded bitmap is handed back to the popup.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.CameraProfilePopuWindow;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yalantis.ucrop.UCrop;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraAddCompleteActivity extends BaseActivity {

    private ImageButton ib_back;
    private LinearLayout ll_item;
    private TextView tv_title;
    /**
     * Read from the deviceId extra, and also used as the title text in tv_title.
     */
    private String deviceId;
    private CameraProfilePopuWindow cameraProfilePopuWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_add_complete);
        initView();
        initPopu();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        ll_item = findViewById(R.id.ll_item);
        tv_title = findViewById(R.id.tv_title);
    }

    private void initPopu() {
        cameraProfilePopuWindow = new CameraProfilePopuWindow(this);
    }

    private void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        tv_title.setText(deviceId);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing here changes tv_title after initData, so the second argument is the
                // deviceId, trimmed.
                cameraProfilePopuWindow.setData(deviceId, tv_title.getText().toString().trim());
                // ib_back only serves as the anchor view for the window. The popup sits at the
                // bottom centre with no offset.
                cameraProfilePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        cameraProfilePopuWindow.setOnConfirmClickListener(new CameraProfilePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(View view, HashMap<String, Object> postKeyValue, boolean isRemoveCover) {
                // view is the popup button that was pressed. Ids not listed here fall through the
                // switch and do nothing.
                switch (view.getId()) {
                    case R.id.bt_save:
                        //rename
                        postKeyValue.put("function", "renameCamera");
                        // The map arrives already built by the popup, and this case only adds the
                        // function key before posting.
                        LambdaUtils.getInstance().com_share_manager_camera_app(postKeyValue, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // A LambdaUtilsError: prefix marks a failed call. The dialog
                                // closes itself after 3000 ms, and the popup stays open so the
                                // user can try again.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CameraAddCompleteActivity.this, "Data exception! Please refresh and try again");
                                    lambdaErrorDialog.showDialog();
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            lambdaErrorDialog.closeDialog();
                                        }
                                    }, 3000);
                                } else {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        String msg = jsonObject.getString("msg");
                                        if (msg.contains("success")) {
                                            // The popup is dismissed before the activity finishes,
                                            // so it is not left showing over a finishing activity.
                                            cameraProfilePopuWindow.dismiss();
                                            finish();
                                        }
                                        // This runs on both outcomes, so the server's msg is shown
                                        // whether or not it reports success.
                                        ToastUtil.showShort(CameraAddCompleteActivity.this, msg);
                                    } catch (JSONException e) {
                                        // Reached when the reply is not JSON or lacks msg. Nothing
                                        // is shown and the popup stays open.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        break;
                    case R.id.bt_del:
                        //remove
                        postKeyValue.put("function", "removeCamera");
                        // Same flow as rename, but with removeCamera: success dismisses the popup
                        // and closes this screen, and msg is toasted either way.
                        LambdaUtils.getInstance().com_share_manager_camera_app(postKeyValue, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (result.startsWith("LambdaUtilsError:")) {
                                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CameraAddCompleteActivity.this, "Data exception! Please refresh and try again");
                                    lambdaErrorDialog.showDialog();
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            lambdaErrorDialog.closeDialog();
                                        }
                                    }, 3000);
                                } else {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        String msg = jsonObject.getString("msg");
                                        if (msg.contains("success")) {
                                            cameraProfilePopuWindow.dismiss();
                                            finish();
                                        }
                                        ToastUtil.showShort(CameraAddCompleteActivity.this, msg);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        break;
                    case R.id.ib_add_pic:
                        // The permission is requested with request code 1 only when it is not yet
                        // granted. The picker below is launched in the same click whether or not a
                        // request was made.
                        if (ContextCompat.checkSelfPermission(CameraAddCompleteActivity.this,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(CameraAddCompleteActivity.this,
                                    new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1);
                        }

                        // ACTION_PICK on the external image collection asks a gallery app for an
                        // image, and its reply arrives in startActivityLauncher.
                        Intent gallery  = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityLauncher.launch(gallery);
                        break;
                    case R.id.btn_remove_pic:
                        // Clearing the cover is handled by the popup alone, and no request is sent
                        // from here.
                        cameraProfilePopuWindow.removeCover();
                        break;
                }
            }
        });
    }

    /**
     * Registered in a field initializer so that registration happens before the activity is
     * STARTED, which registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> startActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only the presence of a returned Intent is checked. Its data URI is the
                    // picked image, which goes to ToolUtils.cropRawPhoto along with fixed numeric
                    // arguments.
                    if(result.getData() != null) {
                        ToolUtils.cropRawPhoto(CameraAddCompleteActivity.this,
                                result.getData().getData(),
                                53, 25,
                                347.68, 164);
                    }
                }
            });

    /**
     * The crop result arrives through this request-code callback, not the launcher, and is
     * identified by UCrop.REQUEST_CROP.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled crop matches neither branch, so the cover is left unchanged.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            try {

                Uri resultUri = UCrop.getOutput(data);
                // The name is NEED_COMPRESS_FILE followed by android_, the millisecond value and
                // .jpg. For example, 12345 gives NEED_COMPRESS_FILE + "android_12345.jpg".
                String FileName = ToolUtils.NEED_COMPRESS_FILE + ("android" + "_" + TimeUtil.getCurrentMillis() + ".jpg");

                // try-with-resources closes the stream after decoding. decodeStream returns null
                // for data it cannot decode, and that null is passed to setCover as is.
                try (InputStream inputStream = CameraAddCompleteActivity.this.getContentResolver().openInputStream(resultUri)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    cameraProfilePopuWindow.setCover(bitmap, FileName);
                }
            } catch (IOException e) {
                // An output URI that cannot be opened ends here. The error is printed and the
                // cover stays as it was.
                e.printStackTrace();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The request code is not checked in this branch, so any result with
            // UCrop.RESULT_ERROR shows the toast and leaves the cover unchanged.
            UCrop.getError(data);
            ToastUtil.showShort(CameraAddCompleteActivity.this, "Crop failed, the cover was not set");
        }
    }
}
