/*
 * Shows one humidity output of a tent controller, received as a serialized HumidDTO, and lets the
 * user rename it, switch it between humidify and dehumidify, and toggle a switch that is shown
 * only in dehumidify mode. Pending values collect in the shared map: the popup and switch
 * listeners rewrite its "mode" entry, and Save fills the other fields through setMapData before
 * sending the map with LambdaUtils. A save that does not change the mode finishes on the Lambda
 * result. A mode change instead waits for the device reply on the subscription opened in onResume,
 * which acts only while isSave is set. onPause cancels that subscription.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.CyleVanApplication;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.TentDevicePopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;
import java.util.Objects;

public class TentHumidActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_name;
    private EditText et_name;
    private ImageButton ib_edit;
    private TextView tv_number;
    private LinearLayout ll_state_choose;
    private TextView tv_state_name;
    private TextView tv_type;
    private LinearLayout ll_switch;
    private SwitchCompat setting_switch;
    private Button btn_save;


    private TentDevicePopuWindow tentDevicePopuWindow;
    private LoaddingDialog loaddingDialog;
    /**
     * Device record from the intent. Its mode string has the form "<type> <flag>", for example
     * "Dehumid 1", and it is the baseline Save compares the map's "mode" against.
     */
    private TentXJsonBean.BodyDTO.OverrideDevDTO.HumidDTO data;

    /**
     * In demo mode there is no subscription and no network request, and Save only closes the
     * screen.
     */
    private boolean isDemo;
    private boolean isController;
    private boolean isConnect;
    private boolean isSave;

    /**
     * Request fields, kept for the life of the screen. "mode" is seeded in initData so it is never
     * missing when the popup reads it. "name" is added only by setMapData and is not removed
     * afterwards.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_device_humid);

        // Becomes true only when a mode-change request is sent. Until then, replies arriving on
        // the subscription are ignored.
        isSave = false;

        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // data is already set here because initData runs in onCreate, which comes before
            // onResume.
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only the first reply after a sent mode change is handled. The flag is
                    // cleared first so later replies do nothing.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" counts as success: the dialog shows success, then
                                // closes along with the screen after 2000 ms. Any other reply
                                // marks failure and only closes the dialog, so the user stays on
                                // the screen and can save again.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                } else {
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                        }
                                    }, 2000);
                                }

                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    LogUtil.e(e.toString());
                }
            });
        }
    }


    private void initPopu() {
        tentDevicePopuWindow = new TentDevicePopuWindow(this);
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        ll_state_choose = findViewById(R.id.ll_state_choose);
        tv_state_name = findViewById(R.id.tv_state_name);
        tv_type = findViewById(R.id.tv_type);
        ll_switch = findViewById(R.id.ll_switch);
        setting_switch = findViewById(R.id.setting_switch);
        btn_save = findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initData() {
        // isConnect defaults to true when the extra is absent, so only an explicit false blocks
        // saving.
        data = (TentXJsonBean.BodyDTO.OverrideDevDTO.HumidDTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        // A null name shows the placeholder "Name".
        tv_name.setText(data.getName() == null ? "Name" : data.getName());
        // The position gets an "H" prefix; for example, position 2 shows "H2".
        tv_number.setText("H" + data.getPosition());
        map.put("mode", data.getMode());
        // For "Dehumid 1", s[0] is "Dehumid", which shows "Dehumidify" and the switch row, and
        // s[1] is "1", which checks the switch. A type other than these two leaves tv_type and the
        // row unchanged.
        String[] s = data.getMode().split(" ");
        switch (s[0]) {
            case "Dehumid":
                tv_type.setText("Dehumidify");
                ll_switch.setVisibility(View.VISIBLE);
                break;
            case "Humid":
                tv_type.setText("Humidify");
                ll_switch.setVisibility(View.GONE);
                break;
        }
        // initClick has not yet attached the switch listener, so setting the initial state here
        // does not rewrite map's "mode".
        setting_switch.setChecked(s[1].equals("1"));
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
                // Swaps the label for the edit field. setMapData picks up its text only when it is
                // non-empty.
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });

        ll_state_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the pending mode from map rather than data, so the popup reflects unsaved
                // changes.
                tentDevicePopuWindow.setData((String) Objects.requireNonNull(map.get("mode")), getString(R.string.tcs_1_humidify), getString(R.string.tcs_1_dehumidifier), "Type of device");
                tentDevicePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        tentDevicePopuWindow.setOnRadioGroupCheckListener(new TentDevicePopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkedId) {
                // rb_exceeds selects Humid and rb_below selects Dehumid. The flag comes from the
                // current switch state, so with the switch on, choosing rb_exceeds stores "Humid
                // 1".
                switch (checkedId) {
                    case R.id.rb_exceeds:
                        tv_type.setText("Humidify");
                        ll_switch.setVisibility(View.GONE);
                        map.put("mode", "Humid " + (setting_switch.isChecked() ? 1 : 0));
                        break;
                    case R.id.rb_below:
                        tv_type.setText("Dehumidify");
                        ll_switch.setVisibility(View.VISIBLE);
                        map.put("mode", "Dehumid " + (setting_switch.isChecked() ? 1 : 0));
                        break;
                }
            }
        });

        setting_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The prefix is chosen from the displayed text, so tv_type must read exactly
                // "Dehumidify" or "Humidify". Any other text leaves the map unchanged.
                switch (tv_type.getText().toString()) {
                    case "Dehumidify":
                        map.put("mode", "Dehumid " + (isChecked ? 1 : 0));
                        break;
                    case "Humidify":
                        map.put("mode", "Humid " + (isChecked ? 1 : 0));
                        break;
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDemo) {
                    finish();
                } else {
                    if (!isConnect) {
                        ToastUtil.showShort(TentHumidActivity.this, "Disconnected");
                    } else {
                        // The countdown starts before the branch, and each branch below ends it in
                        // its own way: through the Lambda result, through the subscription reply
                        // or lambdaError, or immediately.
                        loaddingDialog.startCountDown();
                        setMapData();
                        // A new name with the original mode is handled here. For example, if the
                        // original is "Humid 0", the name is edited and the mode is still "Humid
                        // 0", one call completes the save. If the mode becomes "Dehumid 1", the
                        // next branch runs and the name goes in the same request.
                        if (map.get("name") != null && (map.get("mode") == null || map.get("mode").equals(data.getMode()))) {
                            LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    // In this branch the device reply is not awaited, so the flag
                                    // stays off and any subscription reply is ignored.
                                    isSave = false;
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        loaddingDialog.lambdaError();
                                    } else {
                                        loaddingDialog.stopCountDown(true);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                loaddingDialog.dismiss();
                                                finish();
                                            }
                                        }, 2000);
                                    }
                                }
                            });
                        } else if (map.get("mode") != null && !map.get("mode").equals(data.getMode())) {
                            // Arms the subscription handler in onResume, which completes or fails
                            // the countdown when the device replies.
                            isSave = true;
                            // Only errors are handled here. Success is reported by the device
                            // reply in the onResume subscription, which clears the flag and closes
                            // the dialog.
                            LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        loaddingDialog.lambdaError();
                                    }
                                }
                            });
                        } else {
                            // Neither the name nor the mode changed, so no request is sent and the
                            // screen closes after the success display.
                            loaddingDialog.stopCountDown(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                    finish();
                                }
                            }, 2000);
                        }

                    }
                }
            }
        });
    }

    /**
     * Adds the fields the request needs on top of the "mode" already in map. The platform string
     * joins the OS release, brand, model and app version. The name is set only when the field is
     * non-empty, so an empty field never overwrites a name already in the map.
     */
    public void setMapData() {
        map.put("mac", data.getMac());
        map.put("func", "set_tentx_general");
        map.put("platform", "Android_"
                + Build.VERSION.RELEASE + "_"
                + Build.BRAND + "_"
                + Build.MODEL + "_V"
                + ToolUtils.getVersionName(CyleVanApplication.getContext()));
        map.put("groupKey", data.getGroupKey());
        map.put("direct", "3");
        if (!et_name.getText().toString().equals("")) {
            map.put("name", et_name.getText().toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancels the subscription opened in onResume. In demo mode it still runs, although none
        // was opened.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Limits text input by the current content: with 3 or more characters it rejects everything;
     * with 2 characters where the first is "9" it accepts only "0"; when empty it rejects input
     * that starts with "0" or "1". Returning "" drops the input, and returning source keeps it.
     */
    class NumberFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String s = source.toString();
            String destText = dest.toString();
            LogUtil.d(s + "===" + start + "===" + end + "===" + destText + "===" + dstart + "===" + dend);
            if (destText.length() >= 3) {
                return "";
            } else if (destText.length() == 2) {
                if (destText.substring(0, 1).equals("9") && !s.equals("0")) {
                    return "";
                }
            } else if (destText.length() == 0) {
                if (!s.equals("")) {
                    String substring = s.substring(0, 1);
                    if (substring.equals("0") || substring.equals("1")) {
                        return "";
                    }
                    if (s.equals("0") || s.equals("1")) {
                        return "";
                    }
                }
            }
            return source;
        }
    }

}
