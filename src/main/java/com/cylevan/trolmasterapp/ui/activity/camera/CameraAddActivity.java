/*
 * Lets the user choose how a camera joins the network, passing the deviceId extra forward.
 * onCreate binds the views, reads the extra, then wires the listeners; the listeners use both, so
 * the order matters. The ethernet option posts an addCameraComplete request through LambdaUtils. A
 * reply whose msg contains success opens CameraAddCompleteActivity and finishes this screen, and
 * any other msg is toasted. The Wi-Fi option registers this activity with DestroyActivityUtil and
 * opens CameraAddWifiActivity, leaving this screen open.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.DestroyActivityUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraAddActivity extends BaseActivity {
    private ImageButton ib_back;
    private RadioGroup rg_add_camera;
    private Button btn_next;
    /**
     * Read from the deviceId extra in initData. It is null if the extra is absent, and is then
     * passed on as null to the request map and to the next screen's intent.
     */
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_add);
        initView();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        rg_add_camera = findViewById(R.id.rg_add_camera);
        btn_next = findViewById(R.id.btn_next);
    }

    private void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, and no case matches
                // -1, so Next then does nothing.
                switch (rg_add_camera.getCheckedRadioButtonId()) {
                    case R.id.rb_ethernet:
                        HashMap<String, Object> postKeyValue = new HashMap<>();
                        postKeyValue.put("function","addCameraComplete");
                        postKeyValue.put("deviceId",deviceId);

                        LambdaUtils.getInstance().com_share_manager_camera_app(postKeyValue, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // Failures arrive as a result string with the LambdaUtilsError:
                                // prefix, not as an exception. The dialog is closed 3000 ms later
                                // by a Handler bound to the looper of the thread that runs
                                // onResult.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CameraAddActivity.this, "Data exception! Please refresh and try again");
                                    lambdaErrorDialog.showDialog();
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            lambdaErrorDialog.closeDialog();
                                        }
                                    }, 3000);
                                } else {
                                    try {
                                        JSONObject jsonObject =  new JSONObject(result);
                                        String msg = jsonObject.getString("msg");
                                        // This is a substring match, so a msg such as "add
                                        // success" passes. Any other msg, including an empty one,
                                        // is shown as a toast.
                                        if(msg.contains("success")) {
                                            Intent intent = new Intent(CameraAddActivity.this, CameraAddCompleteActivity.class);
                                            intent.putExtra("deviceId",deviceId);
                                            startActivity(intent);
                                            // Finishing takes this screen off the back stack, so
                                            // Back from the completion screen does not return
                                            // here.
                                            finish();
                                        }else{
                                            ToastUtil.showShort(CameraAddActivity.this,msg);
                                        }
                                    } catch (JSONException e) {
                                        // Reached when the reply is not a JSON object or has no
                                        // msg key. The exception is only printed and the screen
                                        // stays as it is.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        break;
                    case R.id.rb_wifi:
                        Intent intent = new Intent(CameraAddActivity.this, CameraAddWifiActivity.class);
                        intent.putExtra("deviceId",deviceId);
                        // Registered under the key CameraAddActivity before the Wi-Fi screen
                        // starts.
                        DestroyActivityUtil.addDestoryActivityToMap(CameraAddActivity.this,"CameraAddActivity");
                        startActivity(intent);
                        break;
                }
            }
        });
    }
}
