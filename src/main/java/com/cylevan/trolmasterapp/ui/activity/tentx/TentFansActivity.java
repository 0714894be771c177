/*
 * Lets the user view and edit one tent fan's settings and send the changes to the device. The fan
 * bean comes in the "data" intent extra. initData copies it into buttons and switches, using the
 * exhaust layout for positions 0 and 1 and the intake layout for position 2. Two popup windows let
 * the user pick a mode or a percentage, and their listeners write the choice back to the button
 * text; mode choices also go into map. On save, setMapData copies the screen state into map, and
 * the save handler compares map with the bean to pick one of three outcomes: a name-only request
 * finished by the Lambda result, a settings request finished by the device reply, or no request at
 * all. For a settings request, the subscription opened in onResume delivers the device reply, and
 * isSave decides whether that reply is acted on.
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
import android.widget.RadioGroup;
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
import com.cylevan.trolmasterapp.ui.popuwindow.TentDeviceFansPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.TentDeviceFansSettingPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;
import java.util.Objects;

public class TentFansActivity extends BaseActivity {

    private TentDeviceFansPopuWindow tentDeviceFansPopuWindow;
    private TentDeviceFansSettingPopuWindow tentDeviceFansSettingPopuWindow;
    private EditText et_name;
    private TextView tv_number, tv_name;
    private ImageButton ib_back, ib_edit;
    private RadioGroup rg_choose;
    /**
     * Fan bean from the intent. It is never modified. initData reads it to fill the screen, and
     * the save handler compares map against it to tell which values the user changed.
     */
    private TentXJsonBean.BodyDTO.OverrideDevDTO.FansDTO data;
    /**
     * "f_md" extra. When it equals "0", initData hides the edit button and the number label and
     * leaves the swing rows as the layout has them.
     */
    private String fMd;
    private LinearLayout ll_exhaust, ll_day_exhaust, ll_day_intake, ll_night_exhaust, ll_night_intake, ll_intake;
    private SwitchCompat setting_day_swing, setting_day_switch, setting_day_switch_stop;
    private SwitchCompat setting_night_swing, setting_night_switch, setting_night_switch_stop, setting_intake_day_swing, setting_intake_night_swing;
    private Button btn_day_mode, btn_day_max, btn_day_min, btn_night_mode, btn_night_max, btn_night_min, btn_day_negative, btn_night_negative, btn_save;
    private boolean isDemo;
    /**
     * Defaults to true when the extra is absent. When false, save only shows a toast.
     */
    private boolean isConnect;
    private boolean isController;
    /**
     * Shared request payload. initData seeds the two mode keys, the mode popup listener overwrites
     * them, and setMapData adds the remaining keys before each save. Nothing ever removes a key,
     * so entries, including a typed name, carry over to later save clicks on the same page.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private LinearLayout ll_day_exhaust_swing;
    private LinearLayout ll_day_intake_swing;
    private LinearLayout ll_night_exhaust_swing;
    private LinearLayout ll_night_intake_swing;
    /**
     * One dialog instance is shared by all three save outcomes and by the subscription callback,
     * which each end its countdown.
     */
    private LoaddingDialog loaddingDialog;
    /**
     * True only while a settings request is waiting for the device reply. The subscription
     * callback ignores replies while it is false, and it resets the flag so only the first reply
     * after a save is handled.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_fans);
        // data must be present. initData and setMapData read it without a null check, and onResume
        // reads its mac unless isDemo is set.
        data = (TentXJsonBean.BodyDTO.OverrideDevDTO.FansDTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        fMd = getIntent().getStringExtra("f_md");
        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode has no real device, so no subscription is opened and save never waits for a
        // reply.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies that arrive when no save is pending, or after the Lambda call has
                    // already reported an error, fall through and do nothing.
                    if (isSave) {
                        isSave = false;
                        // The dialog and finish() are driven from the UI thread, since the
                        // subscription callback is not guaranteed to run on it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" counts as success and closes the page. Any other
                                // value marks the countdown as failed and leaves the page open, so
                                // the user can change values and save again.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    // The 2000 ms delay keeps the success state visible in the
                                    // dialog before it is dismissed and the activity finishes.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                } else {
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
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
                    // A subscription failure is only logged. The dialog countdown and any pending
                    // save are left as they are.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_name = (TextView) findViewById(R.id.tv_name);
        et_name = (EditText) findViewById(R.id.et_name);
        ib_edit = (ImageButton) findViewById(R.id.ib_edit);
        tv_number = (TextView) findViewById(R.id.tv_number);
        rg_choose = (RadioGroup) findViewById(R.id.rg_choose);
        ll_exhaust = (LinearLayout) findViewById(R.id.ll_exhaust);
        ll_intake = (LinearLayout) findViewById(R.id.ll_intake);
        ll_day_exhaust = (LinearLayout) findViewById(R.id.ll_day_exhaust);
        btn_day_mode = (Button) findViewById(R.id.btn_day_mode);
        btn_day_min = (Button) findViewById(R.id.btn_day_min);
        btn_day_max = (Button) findViewById(R.id.btn_day_max);
        setting_day_swing = (SwitchCompat) findViewById(R.id.setting_day_swing);
        setting_day_switch = (SwitchCompat) findViewById(R.id.setting_day_switch);
        ll_day_intake = (LinearLayout) findViewById(R.id.ll_day_intake);
        btn_day_negative = (Button) findViewById(R.id.btn_day_negative);
        setting_night_swing = (SwitchCompat) findViewById(R.id.setting_night_swing);
        setting_day_switch_stop = (SwitchCompat) findViewById(R.id.setting_day_switch_stop);
        ll_night_exhaust = (LinearLayout) findViewById(R.id.ll_night_exhaust);
        btn_night_mode = (Button) findViewById(R.id.btn_night_mode);
        btn_night_min = (Button) findViewById(R.id.btn_night_min);
        btn_night_max = (Button) findViewById(R.id.btn_night_max);
        setting_intake_day_swing = (SwitchCompat) findViewById(R.id.setting_intake_day_swing);
        setting_night_switch = (SwitchCompat) findViewById(R.id.setting_night_switch);
        ll_night_intake = (LinearLayout) findViewById(R.id.ll_night_intake);
        btn_night_negative = (Button) findViewById(R.id.btn_night_negative);
        setting_intake_night_swing = (SwitchCompat) findViewById(R.id.setting_intake_night_swing);
        setting_night_switch_stop = (SwitchCompat) findViewById(R.id.setting_night_switch_stop);
        ll_day_exhaust_swing = (LinearLayout) findViewById(R.id.ll_day_exhaust_swing);
        ll_day_intake_swing = (LinearLayout) findViewById(R.id.ll_day_intake_swing);
        ll_night_exhaust_swing = (LinearLayout) findViewById(R.id.ll_night_exhaust_swing);
        ll_night_intake_swing = (LinearLayout) findViewById(R.id.ll_night_intake_swing);
        btn_save = (Button) findViewById(R.id.btn_save);
        // The dialog is created here so it already exists when save or the subscription callback
        // uses it.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu() {
        tentDeviceFansPopuWindow = new TentDeviceFansPopuWindow(this);
        tentDeviceFansSettingPopuWindow = new TentDeviceFansSettingPopuWindow(this);
    }

    private void initData() {
        // When fMd is "0", the edit button and number label are hidden and the swing-row
        // visibility below is skipped. Otherwise a status of "2" hides all four swing rows and any
        // other status shows them.
        if (fMd != null && fMd.equals("0")) {
            ib_edit.setVisibility(View.INVISIBLE);
            tv_number.setVisibility(View.INVISIBLE);
        } else {
            if (data.getStatus().equals("2")) {
                ll_day_exhaust_swing.setVisibility(View.GONE);
                ll_day_intake_swing.setVisibility(View.GONE);
                ll_night_exhaust_swing.setVisibility(View.GONE);
                ll_night_intake_swing.setVisibility(View.GONE);
            } else {
                ll_day_exhaust_swing.setVisibility(View.VISIBLE);
                ll_day_intake_swing.setVisibility(View.VISIBLE);
                ll_night_exhaust_swing.setVisibility(View.VISIBLE);
                ll_night_intake_swing.setVisibility(View.VISIBLE);
            }
        }
        //name
        tv_name.setText(data.getName() != null ? data.getName() : "Name");
        // For example, position 2 shows "F2".
        tv_number.setText("F" + data.getPosition());
        // Positions 0 and 1 share the exhaust controls and position 2 uses the intake controls.
        // Any other position fills no controls and leaves both groups as the layout defines them.
        switch (data.getPosition()) {
            case 0:
            case 1:
                ll_exhaust.setVisibility(View.VISIBLE);
                ll_intake.setVisibility(View.GONE);
                //day模式
                map.put("d_mode", data.getD_mode());
                // A mode string outside these five cases leaves the button with its layout text,
                // while map still holds the raw string.
                switch (data.getD_mode()) {
                    case "Cool Only":
                        btn_day_mode.setText(getString(R.string.tcs_1_cool_only));
                        break;
                    case "Dehu Only":
                        btn_day_mode.setText(getString(R.string.tcs_1_dehumidify_only));
                        break;
                    case "Cool Priority":
                        btn_day_mode.setText(getString(R.string.tcs_1_cool_priority));
                        break;
                    case "Dehu Priority":
                        btn_day_mode.setText(getString(R.string.tcs_1_dehumidify_priority));
                        break;
                    case "Cool & Dehu":
                        btn_day_mode.setText(getString(R.string.tcs_1_cool_dehumidify));
                        break;
                }
                //day最小风速
                btn_day_min.setText(data.getD_min_speed() + "%");
                //day最大风速
                btn_day_max.setText(data.getD_max_speed() + "%");
                //是否开启day swing
                setting_day_swing.setChecked(data.getD_swing() != null && data.getD_swing().equals("1"));
                //day dc_lk 开关
                setting_day_switch.setChecked(data.getDc_lk().equals("1"));
                //night模式
                map.put("n_mode", data.getN_mode());
                switch (data.getN_mode()) {
                    case "Cool Only":
                        btn_night_mode.setText(getString(R.string.tcs_1_cool_only));
                        break;
                    case "Dehu Only":
                        btn_night_mode.setText(getString(R.string.tcs_1_dehumidify_only));
                        break;
                    case "Cool Priority":
                        btn_night_mode.setText(getString(R.string.tcs_1_cool_priority));
                        break;
                    case "Dehu Priority":
                        btn_night_mode.setText(getString(R.string.tcs_1_dehumidify_priority));
                        break;
                    case "Cool & Dehu":
                        btn_night_mode.setText(getString(R.string.tcs_1_cool_dehumidify));
                        break;
                }
                //night最小风速
                btn_night_min.setText(data.getN_min_speed() + "%");
                //night最大风速
                btn_night_max.setText(data.getN_max_speed() + "%");
                //是否开启night swing
                setting_night_swing.setChecked(data.getN_swing() != null && data.getN_swing().equals("1"));
                //night nc_lk 开关
                setting_night_switch.setChecked(data.getNc_lk().equals("1"));
                break;
            case 2:
                // Intake fans have no mode popup keys in map, so the mode buttons would throw in
                // requireNonNull if they were reachable here.
                ll_exhaust.setVisibility(View.GONE);
                ll_intake.setVisibility(View.VISIBLE);
                //day百分比
                btn_day_negative.setText(data.getDnp() + "%");
                //night百分比
                btn_night_negative.setText(data.getNnp() + "%");
                //是否开启day swing
                setting_intake_day_swing.setChecked(data.getD_swing() != null && data.getD_swing().equals("1"));
                //是否开启night swing
                setting_intake_night_swing.setChecked(data.getN_swing() != null && data.getN_swing().equals("1"));
                setting_day_switch_stop.setChecked(data.getClose_d_mode().equals("1"));
                setting_night_switch_stop.setChecked(data.getClose_n_mode().equals("1"));
                // Hides the two intake swing rows for every intake fan, overriding the visibility
                // chosen by status above. setMapData still sends the states of the hidden
                // switches.
                ll_day_intake_swing.setVisibility(View.GONE);
                ll_night_intake_swing.setVisibility(View.GONE);
                break;
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // After this, whatever is typed in et_name is picked up as the new name by setMapData.
        // Tapping edit alone changes nothing that gets sent.
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });

        // Day and night panels are toggled for both the exhaust and intake groups. Which group is
        // visible at all was already fixed by ll_exhaust and ll_intake in initData.
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_day:
                        ll_day_exhaust.setVisibility(View.VISIBLE);
                        ll_day_intake.setVisibility(View.VISIBLE);
                        ll_night_exhaust.setVisibility(View.GONE);
                        ll_night_intake.setVisibility(View.GONE);
                        break;
                    case R.id.rb_night:
                        ll_day_exhaust.setVisibility(View.GONE);
                        ll_day_intake.setVisibility(View.GONE);
                        ll_night_exhaust.setVisibility(View.VISIBLE);
                        ll_night_intake.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        btn_day_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull throws if "d_mode" was never put into map, which only initData's
                // exhaust branch or a popup pick does. The boolean tells the popup it is editing
                // the day mode.
                tentDeviceFansPopuWindow.setData((String) Objects.requireNonNull(map.get("d_mode")), true);
                tentDeviceFansPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_night_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the day button, but the false flag makes the popup listener update the
                // night label and the "n_mode" key.
                tentDeviceFansPopuWindow.setData((String) Objects.requireNonNull(map.get("n_mode")), false);
                tentDeviceFansPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_day_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value range is 0 up to the current day max, so min can never exceed max. For
                // example, a max of "80%" gives 0 to 80 with step 1. parseInt throws if the max
                // text is not a number once "%" is removed.
                tentDeviceFansSettingPopuWindow.setData("Day Min", "Day Min", btn_day_min.getText().toString().replace("%", ""),
                        0, Integer.parseInt(btn_day_max.getText().toString().replace("%", "")), 1, "%");
                tentDeviceFansSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_night_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Night counterpart of the day min popup, bounded above by the current night max.
                tentDeviceFansSettingPopuWindow.setData("Night Min", "Night Min",
                        btn_night_min.getText().toString().replace("%", ""), 0,
                        Integer.parseInt(btn_night_max.getText().toString().replace("%", "")), 1, "%");
                tentDeviceFansSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_day_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower bound is the current min, but never below 10. For example, a min of
                // "5%" gives 10 to 100, and a min of "30%" gives 30 to 100.
                tentDeviceFansSettingPopuWindow.setData("Day Max", "Day Max",
                        btn_day_max.getText().toString().replace("%", ""),
                        Math.max(Integer.parseInt(btn_day_min.getText().toString().replace("%", "")), 10),
                        100, 1, "%");
                tentDeviceFansSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_night_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Night counterpart of the day max popup, with the same floor of 10.
                tentDeviceFansSettingPopuWindow.setData("Night Max", "Night Max",
                        btn_night_max.getText().toString().replace("%", ""),
                        Math.max(Integer.parseInt(btn_night_min.getText().toString().replace("%", "")), 10),
                        100, 1, "%");
                tentDeviceFansSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_day_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative percentage ranges from -50 to 0 in steps of 1.
                tentDeviceFansSettingPopuWindow.setData("Day Negative", "Day Negative",
                        btn_day_negative.getText().toString().replace("%", ""), -50, 0, 1, "%");
                tentDeviceFansSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_night_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tentDeviceFansSettingPopuWindow.setData("Night Negative", "Night Negative",
                        btn_night_negative.getText().toString().replace("%", ""), -50, 0, 1, "%");
                tentDeviceFansSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // The popup reports the selected radio id and the isDay flag given to setData. Each case
        // updates both the visible localized label and the raw mode value in map, which is what
        // gets sent and compared.
        tentDeviceFansPopuWindow.setOnRadioGroupCheckListener(new TentDeviceFansPopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int id, boolean isDay) {
                switch (id) {
                    case R.id.rb_cool_dehu:
                        if (isDay) {
                            btn_day_mode.setText(getString(R.string.tcs_1_cool_dehumidify));
                            map.put("d_mode", "Cool & Dehu");
                        } else {
                            btn_night_mode.setText(getString(R.string.tcs_1_cool_dehumidify));
                            map.put("n_mode", "Cool & Dehu");
                        }
                        break;
                    case R.id.rb_cool_only:
                        if (isDay) {
                            btn_day_mode.setText(getString(R.string.tcs_1_cool_only));
                            map.put("d_mode", "Cool Only");
                        } else {
                            btn_night_mode.setText(getString(R.string.tcs_1_cool_only));
                            map.put("n_mode", "Cool Only");
                        }
                        break;
                    case R.id.rb_cool_priority:
                        if (isDay) {
                            btn_day_mode.setText(getString(R.string.tcs_1_cool_priority));
                            map.put("d_mode", "Cool Priority");
                        } else {
                            btn_night_mode.setText(getString(R.string.tcs_1_cool_priority));
                            map.put("n_mode", "Cool Priority");
                        }
                        break;
                    case R.id.rb_dehu_only:
                        if (isDay) {
                            btn_day_mode.setText(getString(R.string.tcs_1_dehumidify_only));
                            map.put("d_mode", "Dehu Only");
                        } else {
                            btn_night_mode.setText(getString(R.string.tcs_1_dehumidify_only));
                            map.put("n_mode", "Dehu Only");
                        }
                        break;
                    case R.id.rb_dehu_priority:
                        if (isDay) {
                            btn_day_mode.setText(getString(R.string.tcs_1_dehumidify_priority));
                            map.put("d_mode", "Dehu Priority");
                        } else {
                            btn_night_mode.setText(getString(R.string.tcs_1_dehumidify_priority));
                            map.put("n_mode", "Dehu Priority");
                        }
                        break;
                }
            }
        });

        // The listener dispatches on the title string, so these cases must match exactly the
        // titles passed to setData above. An unknown title changes nothing.
        tentDeviceFansSettingPopuWindow.setOnConfirmClickListener(new TentDeviceFansSettingPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String text) {
                switch (title) {
                    case "Day Min":
                        // The text is stored as the popup returns it. setMapData strips "%" before
                        // sending, and the min/max popups parse it back after the same stripping.
                        btn_day_min.setText(text);
                        break;
                    case "Night Min":
                        btn_night_min.setText(text);
                        break;
                    case "Night Max":
                        btn_night_max.setText(text);
                        break;
                    case "Day Max":
                        btn_day_max.setText(text);
                        break;
                    case "Day Negative":
                        btn_day_negative.setText(text);
                        break;
                    case "Night Negative":
                        btn_night_negative.setText(text);
                        break;
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode closes the page without sending anything.
                if (isDemo) {
                    finish();
                    return;
                }
                // Returns before the countdown starts, so no dialog appears while disconnected.
                if (!isConnect) {
                    ToastUtil.showShort(TentFansActivity.this, "Disconnected");
                    return;
                }
                // The countdown starts before the branch is chosen, and each branch below must
                // stop it or report an error.
                loaddingDialog.startCountDown();
                setMapData();
                // First branch: a name is present and every setting key is either absent or equal
                // to the bean's value. For example, typing a new name and changing nothing else
                // lands here. The request is finished by the Lambda result alone, without waiting
                // for a device reply.
                if (map.get("name") != null && (map.get("n_min_speed") == null || map.get("n_min_speed").equals(data.getN_min_speed()))
                        && (map.get("d_min_speed") == null || map.get("d_min_speed").equals(data.getD_min_speed()))
                        && (map.get("n_max_speed") == null || map.get("n_max_speed").equals(data.getN_max_speed()))
                        && (map.get("d_max_speed") == null || map.get("d_max_speed").equals(data.getD_max_speed()))
                        && (map.get("nc_lk") == null || map.get("nc_lk").equals(data.getNc_lk()))
                        && (map.get("dc_lk") == null || map.get("dc_lk").equals(data.getDc_lk()))
                        && (map.get("n_mode") == null || map.get("n_mode").equals(data.getN_mode()))
                        && (map.get("d_mode") == null || map.get("d_mode").equals(data.getD_mode()))
                        && (map.get("nnp") == null || map.get("nnp").equals(data.getNnp()))
                        && (map.get("dnp") == null || map.get("dnp").equals(data.getDnp()))
                        && (map.get("close_d_mode") == null || map.get("close_d_mode").equals(data.getClose_d_mode()))
                        && (map.get("close_n_mode") == null || map.get("close_n_mode").equals(data.getClose_n_mode()))
                        && (map.get("d_swing") == null || map.get("d_swing").equals(data.getD_swing()))
                        && (map.get("n_swing") == null || map.get("n_swing").equals(data.getN_swing()))) {
                    //只修改了name
                    LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String data) {
                            // Keeps any later subscription reply from acting, since this request
                            // is finished by its own result.
                            isSave = false;
                            // Errors come back as a string with the "LambdaUtilsError:" prefix. On
                            // error the page stays open.
                            if (data.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                                return;
                            }
                            loaddingDialog.stopCountDown(true);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    loaddingDialog.dismiss();
                                    finish();
                                }
                            }, 2000);
                        }
                    });
                } else if ((map.get("n_min_speed") != null && !map.get("n_min_speed").equals(data.getN_min_speed()))
                        || (map.get("d_min_speed") != null && !map.get("d_min_speed").equals(data.getD_min_speed()))
                        || (map.get("n_max_speed") != null && !map.get("n_max_speed").equals(data.getN_max_speed()))
                        || (map.get("d_max_speed") != null && !map.get("d_max_speed").equals(data.getD_max_speed()))
                        || (map.get("nc_lk") != null && !map.get("nc_lk").equals(data.getNc_lk()))
                        || (map.get("dc_lk") != null && !map.get("dc_lk").equals(data.getDc_lk()))
                        || (map.get("n_mode") != null && !map.get("n_mode").equals(data.getN_mode()))
                        || (map.get("d_mode") != null && !map.get("d_mode").equals(data.getD_mode()))
                        || (map.get("nnp") != null && !map.get("nnp").equals(data.getNnp()))
                        || (map.get("dnp") != null && !map.get("dnp").equals(data.getDnp()))
                        || (map.get("close_d_mode") != null && !map.get("close_d_mode").equals(data.getClose_d_mode()))
                        || (map.get("close_n_mode") != null && !map.get("close_n_mode").equals(data.getClose_n_mode()))
                        || (map.get("d_swing") != null && !map.get("d_swing").equals(data.getD_swing()))
                        || (map.get("n_swing") != null && !map.get("n_swing").equals(data.getN_swing()))) {
                    //修改了name以外的数据
                    // Armed as the request is sent. The page stays open until the subscription in
                    // onResume gets the device reply and finishes it.
                    isSave = true;
                    // On success this callback does nothing further, because completion is left to
                    // the subscription reply. Only an error clears isSave and ends the dialog
                    // here.
                    LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String data) {
                            if (data.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                } else {
                    //未作任何修改
                    loaddingDialog.stopCountDown(true);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loaddingDialog.dismiss();
                            finish();
                        }
                    }, 2000);
                }
            }
        });
    }

    public void setMapData() {
        // These five identifying keys are rewritten on every call, whatever the fan's position.
        map.put("mac", data.getMac());
        map.put("func", "set_tentx_general");
        // Builds a string of the form "Android_<release>_<brand>_<model>_V<app version name>".
        map.put("platform", "Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext()));
        map.put("groupKey", data.getGroupKey());
        map.put("direct", "3");
        // An empty name field adds nothing, but a name stored by an earlier save click stays in
        // map.
        if (!et_name.getText().toString().equals("")) {
            map.put("name", et_name.getText().toString());
        }
        // Only the keys for the fan's position are written. For an intake fan the exhaust keys
        // stay absent, so the save comparison treats them as unchanged, and the reverse holds for
        // an exhaust fan.
        switch (data.getPosition()) {
            case 0:
            case 1: //排风
                //night最小风速
                map.put("n_min_speed", btn_night_min.getText().toString().replace("%", ""));
                //day最小风速
                map.put("d_min_speed", btn_day_min.getText().toString().replace("%", ""));
                //night最大风速
                map.put("n_max_speed", btn_night_max.getText().toString().replace("%", ""));
                //day最大风速
                map.put("d_max_speed", btn_day_max.getText().toString().replace("%", ""));
                //night nc_lk 开关
                map.put("nc_lk", setting_night_switch.isChecked() ? "1" : "0");
                //day dc_lk 开关
                map.put("dc_lk", setting_day_switch.isChecked() ? "1" : "0");
                //day是否开启swing
                map.put("d_swing", setting_day_swing.isChecked() ? "1" : "0");
                //night是否开启swing
                map.put("n_swing", setting_night_swing.isChecked() ? "1" : "0");
                break;
            case 2: //进风
                // The intake swing values come from the intake switches, which initData filled
                // from the same d_swing and n_swing fields the exhaust swing switches use.
                map.put("nnp", btn_night_negative.getText().toString().replace("%", ""));
                map.put("dnp", btn_day_negative.getText().toString().replace("%", ""));
                map.put("d_swing", setting_intake_day_swing.isChecked() ? "1" : "0");
                map.put("n_swing", setting_intake_night_swing.isChecked() ? "1" : "0");
                map.put("close_d_mode", setting_day_switch_stop.isChecked() ? "1" : "0");
                map.put("close_n_mode", setting_night_switch_stop.isChecked() ? "1" : "0");
                break;
        }
        // Logs the full payload, including any keys carried over from earlier clicks.
        LogUtil.d(map.toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the subscription opened in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
