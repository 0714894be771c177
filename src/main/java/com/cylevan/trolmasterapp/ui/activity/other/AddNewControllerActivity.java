/*
 * Registers a controller from a factory record under the current user, optionally with a cover
 * photo. The FactoryListJsonBean extra fills in the editable name (its room) and the read-only
 * device fields. Picking an image opens the gallery through startActivityLauncher and sends the
 * picked image to ToolUtils.cropRawPhoto. The crop result arrives in onActivityResult, which shows
 * the bitmap, asks LambdaUtils.s3_presign_upload for upload slots and PUTs the file through
 * HttpUtils. setMap is shared: the upload callback adds "cover" and the save button adds mac, room
 * and userId before calling add_User_Device, so the cover is sent only if its upload finished
 * before save.
 */
package com.cylevan.trolmasterapp.ui.activity.other;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.FactoryListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.photo.UploadPhotoJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.other.HttpUtils;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yalantis.ucrop.UCrop;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class AddNewControllerActivity extends BaseActivity {

    private ImageButton ib_back, ib_add_pic;
    private Button bt_add_pic, btn_save;
    private EditText et_name;
    private TextView device_brand, serial_number, model, firmware_version;
    private FactoryListJsonBean factoryListJsonBean;
    private Uri resultUri;
    private Bitmap mBitmap;
    /**
     * Request body for add_User_Device, filled across callbacks; entries stay for the activity's
     * life, so a repeated save resends any cover already set.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    private LoaddingDialog loaddingDialog;

    /**
     * Registered as a field initialiser so it exists before the activity starts, as the Activity
     * Result API requires; a cancelled pick has no data and is ignored.
     */
    private ActivityResultLauncher<Intent> startActivityLauncher= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new  ActivityResultCallback<ActivityResult>(){
                @Override
                public void onActivityResult(ActivityResult result) {
                    if(result.getData() != null){
                        Uri uri= result.getData().getData();
                        // The crop result is handled in onActivityResult, which checks for
                        // UCrop.REQUEST_CROP.
                        ToolUtils.cropRawPhoto(AddNewControllerActivity.this,uri,53,25,347.68,164);
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_controller);

        initView();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        bt_add_pic = findViewById(R.id.bt_add_pic);
        ib_add_pic = findViewById(R.id.ib_add_pic);
        et_name = findViewById(R.id.et_name);
        device_brand = findViewById(R.id.device_brand);
        serial_number = findViewById(R.id.serial_number);
        model = findViewById(R.id.model);
        firmware_version = findViewById(R.id.firmware_version);
        btn_save = findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initData() {
        factoryListJsonBean = (FactoryListJsonBean) getIntent().getSerializableExtra("FactoryListJsonBean");
        et_name.setText(factoryListJsonBean.getRoom());
        device_brand.setText(factoryListJsonBean.getManufacture());
        serial_number.setText(factoryListJsonBean.getMac());
        model.setText(factoryListJsonBean.getModel());
        firmware_version.setText(factoryListJsonBean.getVersion());
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bt_add_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestPermissions returns at once, so the picker below opens in the same click
                // whatever the user answers.
                if (ContextCompat.checkSelfPermission(AddNewControllerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AddNewControllerActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityLauncher.launch(intent);
            }
        });

        // Same action as bt_add_pic; once a crop succeeds this image button replaces that button,
        // so tapping it picks a new cover.
        ib_add_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(AddNewControllerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AddNewControllerActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityLauncher.launch(intent);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startCountDown puts the dialog in its progress state; stopCountDown(true),
                // failDialog or lambdaError below end it.
                loaddingDialog.startCountDown();

                setMap.put("mac", factoryListJsonBean.getMac());
                setMap.put("room", et_name.getText().toString().trim());
                // userId is read from the saved "userName" preference and is an empty string when
                // none is stored.
                setMap.put("userId", (String) SharedPreferencesUtils.getParam(AddNewControllerActivity.this, "userName",""));

                LambdaUtils.getInstance().add_User_Device(setMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        LogUtil.d(result);
                        if (result.startsWith("LambdaUtilsError:")){
                            loaddingDialog.lambdaError();
                        } else {
                            // Success is found by looking for the quoted text "SUCCESS" anywhere
                            // in the response, without parsing it as JSON.
                            if (result.contains("\"SUCCESS\"")) {
                                loaddingDialog.stopCountDown(true);
                                // Keeps the success state on screen for 3000 ms before dismissing
                                // the dialog and closing the activity.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        loaddingDialog.dismiss();

                                        finish();
                                    }
                                }, 3000);
                            } else {
                                loaddingDialog.failDialog("Connect internet to register device");
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is handled here; the gallery pick's own result goes to
        // startActivityLauncher.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {//获取uri
            try {
                resultUri = UCrop.getOutput(data);
                Bitmap bitmap;
                // try-with-resources closes the stream once decoding ends, including when decoding
                // throws.
                try (InputStream inputStream = getContentResolver().openInputStream(resultUri)) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
                mBitmap = bitmap;
                ib_add_pic.setImageBitmap(bitmap);

                ib_add_pic.setVisibility(View.VISIBLE);
                bt_add_pic.setVisibility(View.GONE);

                // Asks for one presigned upload slot; for each returned result the cropped file is
                // PUT to its URL with its content type.
                LambdaUtils.getInstance().s3_presign_upload(1, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (!result.startsWith("LambdaUtilsError:")){
                            //单个返回处理
                            LogUtil.d(result);
                            Gson gson = new Gson();
                            UploadPhotoJsonBean dataBean = gson.fromJson(result, UploadPhotoJsonBean.class);
                            if (dataBean.getSuccess()) {
                                for (UploadPhotoJsonBean.ResultsDTO uploadPhotoJsonBeanResult : dataBean.getResults()) {
                                    // The path part of the crop output URI is what is handed to
                                    // the upload.
                                    HttpUtils.getInstance().uploadImageByPut(uploadPhotoJsonBeanResult.getUploadUrl(), resultUri.getPath(), uploadPhotoJsonBeanResult.getContentType(), new HttpUtils.MyNetCall() {
                                        @Override
                                        public void success(Call call, Response response) throws IOException {
                                            //上传成功
                                            LogUtil.d(response.body().string());

                                            // The object key from the presign response, not the
                                            // upload URL, becomes the cover, and only after the
                                            // PUT succeeds.
                                            setMap.put("cover", uploadPhotoJsonBeanResult.getKey());
                                        }

                                        // A failed upload is only logged; no cover is added, and
                                        // save still works without one.
                                        @Override
                                        public void failed(Call call, IOException e) {
                                            //上传失败
                                            LogUtil.e("Photo upload fail : " + e);
                                        }
                                    });
                                }
                            } else {
                                ToastUtil.showShort(AddNewControllerActivity.this, "Photo upload failed, the cover was not set");
                            }
                        } else {
                            ToastUtil.showShort(AddNewControllerActivity.this, "Photo upload failed, the cover was not set");
                        }
                    }
                });
                // Returns so the RESULT_ERROR check below is not reached after a successful crop.
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        // Checked whatever the requestCode, so any result with UCrop.RESULT_ERROR shows the crop
        // failure toast.
        if (resultCode == UCrop.RESULT_ERROR) {
            LogUtil.e("UCrop error: " + UCrop.getError(data));
            ToastUtil.showShort(AddNewControllerActivity.this, "Crop failed, the cover was not set");
        }
    }
}
