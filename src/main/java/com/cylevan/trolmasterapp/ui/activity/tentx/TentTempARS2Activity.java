/*
 * Shows one temperature output of a tent controller, with its day and night modes and an optional
 * new name, and sends changes to the device. The intent extras fill the screen in onCreate. The
 * popup window reports each radio choice, which updates a label and rebuilds the "mode" entry in
 * the shared request map. Save adds the device fields to that map and calls the lambda. A
 * name-only change finishes on the lambda result, while a mode change sets isSave and waits for
 * the device reply from the subscription that onResume opens and onPause cancels.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.CyleVanApplication;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDeviceARS2PopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;

public class TentTempARS2Activity extends AppCompatActivity {
    private ImageButton ib_back,ib_edit;
    private TextView tv_name,tv_number,tv_day,tv_night;
    private EditText et_name;
    private LinearLayout ll_day,ll_night;
    private Button btn_save;
    /**
     * The output record passed in under the "data" extra; its mode string is the baseline that
     * save compares against to decide whether the mode changed.
     */
    private TentXJsonBean.BodyDTO.OverrideDevDTO.TempDTO data;
    private boolean isDemo;
    private HydroProDeviceARS2PopuWindow hydroProDeviceARS2PopuWindow;
    /**
     * Request payload sent to the lambda. "mode" is seeded from data in initData and rewritten by
     * the radio listener. The map lives as long as the activity, so entries such as "name" stay
     * from one save tap to the next.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Set only when a mode-change request is sent; the subscription callback acts on device
     * replies only while it is true.
     */
    private boolean isSave = false;
    private LoaddingDialog loaddingDialog;
    /**
     * Defaults to true when the caller does not pass the extra, so save proceeds unless the caller
     * reports a disconnect.
     */
    private boolean isConnect;
    private boolean isController;
    /**
     * Day and night parts of the original mode string, index 0 and 1.
     */
    private String[] mode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_temp_ars2);

        // Order matters: initView must run before initData, which writes to the views. initPopu
        // must run before initClick, which registers a listener on the popup.
        initView();
        initPopu();
        initData();
        initClick();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo){
            // Demo mode has no real device, so nothing is subscribed. The call relies on data
            // having been loaded in onCreate, which runs before onResume.
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only replies that arrive after a mode-change request was sent are acted
                    // on. The flag is cleared first, so a later reply cannot close the screen a
                    // second time.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" counts as success and closes the screen. Any
                                // other value shows failure and keeps the screen open so the user
                                // can save again.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    // The 2 second delay lets the dialog show its result before it
                                    // is dismissed.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    },2000);
                                } else {
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                        }
                                    },2000);
                                }
                            }
                        });
                    }
                }
                @Override
                public void onFail(ApiException e) {
                    // Subscription errors are only logged; nothing on screen changes here.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    private void initPopu() {
        hydroProDeviceARS2PopuWindow = new HydroProDeviceARS2PopuWindow(this);
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        ll_day = findViewById(R.id.ll_day);
        tv_day = findViewById(R.id.tv_day);
        ll_night = findViewById(R.id.ll_night);
        tv_night = findViewById(R.id.tv_night);
        btn_save = findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initData() {
        // Precondition: the caller must pass the "data" extra, because initData and onResume
        // dereference it.
        data = (TentXJsonBean.BodyDTO.OverrideDevDTO.TempDTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        // Only controllers get a save button; INVISIBLE keeps its space in the layout.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(data.getName() != null ? data.getName() : "Name");
        tv_number.setText("T" + data.getPosition());
        map.put("mode", data.getMode());
        // The mode must hold a slash. For example, "Auto/Cool" sets the day label to "Auto" and
        // the night label to "Cool". Without a slash, mode[1] throws
        // ArrayIndexOutOfBoundsException.
        mode = data.getMode().split("/");
        tv_day.setText(mode[0]);
        tv_night.setText(mode[1]);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the name label for the edit field. Nothing copies the current name into
                // it, and setMapData sends the name only when the field is not empty.
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });

        ll_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title passed here is also the key the radio listener switches on, so both
                // strings must match exactly.
                hydroProDeviceARS2PopuWindow.setData("Day Setpoint", tv_day.getText().toString());
                hydroProDeviceARS2PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        ll_night.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceARS2PopuWindow.setData("Night Setpoint", tv_night.getText().toString());
                hydroProDeviceARS2PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        hydroProDeviceARS2PopuWindow.setOnRadioGroupCheckListener(new HydroProDeviceARS2PopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(String title, int radioButtonId) {
                // Each choice rebuilds the whole "Day/Night" pair from the other label's current
                // text. For example, with labels Auto and Cool, picking Heat for the day sets the
                // day label to "Heat" and the mode to "Heat/Cool". Unknown titles or radio ids
                // change nothing.
                switch (title) {
                    case "Day Setpoint":
                        switch (radioButtonId) {
                            case R.id.rb_off:
                                tv_day.setText("OFF");
                                map.put("mode", "OFF/" + tv_night.getText().toString().trim());
                                break;
                            case R.id.rb_auto:
                                tv_day.setText("Auto");
                                map.put("mode", "Auto/" + tv_night.getText().toString().trim());
                                break;
                            case R.id.rb_heat:
                                tv_day.setText("Heat");
                                map.put("mode", "Heat/" + tv_night.getText().toString().trim());
                                break;
                            case R.id.rb_cool:
                                tv_day.setText("Cool");
                                map.put("mode", "Cool/" + tv_night.getText().toString().trim());
                                break;
                            default:
                                break;
                        }
                        break;
                    case "Night Setpoint":
                        switch (radioButtonId) {
                            case R.id.rb_off:
                                tv_night.setText("OFF");
                                map.put("mode", tv_day.getText().toString().trim() + "/OFF");
                                break;
                            case R.id.rb_auto:
                                tv_night.setText("Auto");
                                map.put("mode", tv_day.getText().toString().trim() + "/Auto");
                                break;
                            case R.id.rb_heat:
                                tv_night.setText("Heat");
                                map.put("mode", tv_day.getText().toString().trim() + "/Heat");
                                break;
                            case R.id.rb_cool:
                                tv_night.setText("Cool");
                                map.put("mode", tv_day.getText().toString().trim() + "/Cool");
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode closes without sending anything.
                if (isDemo) {
                    finish();
                    return;
                }
                if (!isConnect) {
                    ToastUtil.showShort(TentTempARS2Activity.this, "Disconnected");
                    return;
                }
                // The countdown starts before branching, so every path below ends through
                // stopCountDown or lambdaError.
                loaddingDialog.startCountDown();
                setMapData();
                // A name-only change completes on the lambda result; a mode change waits for the device reply
                if (map.get("name") != null && (map.get("mode") == null || map.get("mode").equals(data.getMode()))) {
                    LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            isSave = false;
                            // LambdaUtils reports failures as a result string with this prefix,
                            // not as an exception.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                                return;
                            }
                            loaddingDialog.stopCountDown(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                    finish();
                                }
                            },2000);
                        }
                    });
                } else if (map.get("mode") != null && !map.get("mode").equals(data.getMode())) {
                    isSave = true;
                    LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            if (result.startsWith("LambdaUtilsError:")) {
                                // Clearing the flag on a request error makes the subscription
                                // ignore any later reply for this attempt.
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                } else {
                    // Nothing changed: show success and close without sending a request.
                    loaddingDialog.stopCountDown(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loaddingDialog.dismiss();
                            finish();
                        }
                    },2000);
                }
            }
        });
    }
    /**
     * Adds the fixed request fields to the shared map, on top of the "mode" already there. It is
     * called on every save tap, so the values are refreshed each time.
     */
    public void setMapData() {
        map.put("mac", data.getMac());
        map.put("func", "set_tentx_general");
        // Format: "Android_" + OS release + "_" + brand + "_" + model + "_V" + app version name.
        map.put("platform", "Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext()));
        map.put("groupKey", data.getGroupKey());
        map.put("direct", "3");
        // An empty edit field adds no "name". A name added on an earlier tap stays in the map, so
        // a later save still counts as a name change.
        if (!et_name.getText().toString().equals("")){
            map.put("name", et_name.getText().toString());
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here pairs with the subscribe in onResume, so replies are only handled while
        // this screen is in front.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
