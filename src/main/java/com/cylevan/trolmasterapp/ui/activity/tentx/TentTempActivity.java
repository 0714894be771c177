/*
 * Shows and edits one temperature device entry of a tent controller: its name, position number and
 * mode, plus an on/off switch for modes that carry one. initData reads the entry and flags from
 * the intent and seeds the shared request map. The popup and the switch rewrite the map's "mode"
 * value, and save completes it through setMapData before sending it with LambdaUtils. A save that
 * keeps the original mode finishes on the lambda result. A mode change finishes only when the
 * device reply arrives on the subscription made in onResume, which isSave gates; demo mode skips
 * every network step.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

public class TentTempActivity extends BaseActivity {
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

    /**
     * Tokens of the original mode string split on spaces, fixed at load; its length picks the
     * single-word Auto/OFF form or the Cool/Heat form with a switch.
     */
    private String[] mode;

    private TentDevicePopuWindow tentDevicePopuWindow;
    /**
     * Comes from the "data" intent extra; onResume and every save read it, so it must be present.
     */
    private TentXJsonBean.BodyDTO.OverrideDevDTO.TempDTO data;

    /**
     * Request body kept for the whole screen: "mode" is seeded with the original mode and
     * overwritten by the popup and the switch, and setMapData adds the other keys on each save.
     * Nothing is ever removed, so a "name" put by one save is still sent by later saves.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private LoaddingDialog loaddingDialog;
    /**
     * isDemo skips the subscription and all requests; isController decides whether save is shown;
     * isConnect defaults to true when the extra is absent.
     */
    private boolean isDemo;
    private boolean isController;
    private boolean isConnect;
    /**
     * True only from sending a mode-change call until its first device reply or a lambda error.
     */
    private boolean isSave = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tent_device_temp);
        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Only the reply to a mode change is read here; it arrives on this subscription rather
            // than in the lambda result. The subscription is cancelled in onPause and made again
            // on every onResume.
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Set only when a mode-change request is sent, so replies that arrive at
                    // other times are ignored. It is cleared first so that one save finishes on
                    // one reply only.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" shows success, then closes the dialog and the
                                // screen; any other value shows failure and leaves the screen open
                                // so the user can save again.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    // 2 * 1000 = 2000 ms, so the result stays visible before the
                                    // dialog closes.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2 * 1000);
                                } else {
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                        }
                                    }, 2 * 1000);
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
        // A missing extra leaves data null, and the getName call below then throws.
        data = (TentXJsonBean.BodyDTO.OverrideDevDTO.TempDTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);


        // INVISIBLE rather than GONE keeps the button's layout space for users who cannot save.
        if (isController) btn_save.setVisibility(View.VISIBLE);
        else btn_save.setVisibility(View.INVISIBLE);

        tv_name.setText(data.getName() != null ? data.getName() : "Name");
        tv_number.setText("T" + data.getPosition());

        map.put("mode", data.getMode());
        // Example: "Cool 1" gives ["Cool", "1"], shows "Cooling" and checks the switch; "Auto"
        // gives ["Auto"], shows "Auto" and hides the switch row.
        mode = data.getMode().split(" ");
        if (mode.length < 2) {
            tv_type.setText(mode[0]);
            ll_switch.setVisibility(View.GONE);
        } else {
            switch (mode[0]) {
                case "Cool":
                    tv_type.setText("Cooling");
                    break;
                case "Heat":
                    tv_type.setText("Heating");
                    break;
            }
            // Set before initClick adds the change listener, so loading does not rewrite the map's
            // mode.
            setting_switch.setChecked(mode[1].equals("1"));
        }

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
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });
        ll_state_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull holds because initData put "mode" and later writes only replace
                // it.
                if (mode.length < 2) {
                    tentDevicePopuWindow.setData((String) Objects.requireNonNull(map.get("mode")), "Auto", "OFF", "Type of device");
                } else {
                    tentDevicePopuWindow.setData((String) Objects.requireNonNull(map.get("mode")), getString(R.string.tcs_1_cooling), getString(R.string.tcs_1_heating), "Type of device");
                }
                tentDevicePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        tentDevicePopuWindow.setOnRadioGroupCheckListener(new TentDevicePopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int position) {
                // rb_exceeds is the first option (Auto or Cooling), rb_below the second (OFF or
                // Heating); the current switch state is kept, e.g. switch on and Heating gives
                // "Heat 1".
                if (position == R.id.rb_exceeds) {
                    if (mode.length < 2) {
                        tv_type.setText("Auto");
                        map.put("mode", "Auto");
                    } else {
                        tv_type.setText("Cooling");
                        map.put("mode", "Cool " + (setting_switch.isChecked() ? 1 : 0));
                    }
                } else if (position == R.id.rb_below) {
                    if (mode.length < 2) {
                        tv_type.setText("OFF");
                        map.put("mode", "OFF");
                    } else {
                        tv_type.setText("Heating");
                        map.put("mode", "Heat " + (setting_switch.isChecked() ? 1 : 0));
                    }
                }
            }
        });
        setting_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keyed on the label text, so only the Cooling and Heating labels update the map;
                // other modes keep their value.
                switch (tv_type.getText().toString()) {
                    case "Cooling":
                        map.put("mode", "Cool " + (isChecked ? 1 : 0));
                        break;
                    case "Heating":
                        map.put("mode", "Heat " + (isChecked ? 1 : 0));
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
                        ToastUtil.showShort(TentTempActivity.this, "Disconnected");
                    } else {
                        // The countdown starts before the branch; each branch ends it with
                        // success, lambdaError or the device reply.
                        loaddingDialog.startCountDown();
                        setMapData();
                        // Example: original "Cool 1" with only a new name keeps map mode "Cool 1",
                        // so this branch runs; a new name with a new mode takes the next branch
                        // and is sent in the same map.
                        if (map.get("name") != null && (map.get("mode") == null || map.get("mode").equals(data.getMode()))) {
                            LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    // Also clears any flag still armed from an earlier mode
                                    // change, so a late device reply cannot end this save twice.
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
                                        }, 2 * 1000);
                                    }
                                }
                            });
                        } else if (map.get("mode") != null && !map.get("mode").equals(data.getMode())) {
                            // Mode changed: isSave is armed as the call is sent. Completion then
                            // waits for the device reply on the subscription in onResume.
                            isSave = true;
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
                            // Nothing changed, so no request is sent and the save is shown as
                            // successful.
                            loaddingDialog.stopCountDown(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                    finish();
                                }
                            }, 2 * 1000);
                        }
                    }
                }
            }
        });
    }

    /**
     * Called on every save; the fixed keys are rewritten each time. The platform value has the
     * form "Android_<release>_<brand>_<model>_V<app version name>".
     */
    public void setMapData() {
        map.put("mac", data.getMac());
        map.put("func", "set_tentx_general");
        map.put("platform", "Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext()));
        map.put("groupKey", data.getGroupKey());
        map.put("direct", "3");
        // An empty field adds no name, so an earlier name in the map stays.
        if (!et_name.getText().toString().equals(""))
            map.put("name", et_name.getText().toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs in demo mode too; a reply sent while the screen is paused is not received, since
        // onResume subscribes again only after it returns.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }
}
