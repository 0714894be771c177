/*
 * Shows and changes the advanced light settings of one device, identified by the mac extra. There
 * are five mutually exclusive line-mode switches (DLI, group, spectrum, cloud, spectrum group) and
 * five auto/on/off radio groups, one per line, that set that line's manual state and level.
 * getData fetches the device detail, Gson turns it into hydroPlusJsonBean, and setData pushes it
 * into the views. User changes go out through setLineMode or setLightMapData, which start the
 * countdown dialog and set isSave. The next device reply on the subscription, held from onResume
 * to onPause, then reloads the data after two seconds. In demo mode nothing is requested or
 * subscribed, and switches only turn each other off locally.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.HintDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProManualSwitchPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;

public class AdvanceSettingNewActivity extends AppCompatActivity {
    /**
     * Device id from the intent. It is sent in every request and used to subscribe. It is passed
     * on under key "Mac" to the DLI, group and spectrum screens and under "mac" to the cloud and
     * spectrum-group screens.
     */
    private String mac;
    /**
     * Stays null until the first successful getData, and demo mode never fills it. Each load
     * replaces it whole. The non-demo "on" handlers read it without a null check.
     */
    private HydroPlusJsonBean hydroPlusJsonBean;
    /**
     * Defaults to false. When true, pull-to-refresh is disabled, no data is loaded, no
     * subscription is made and no command is sent.
     */
    private boolean isDemo;
    private boolean isController;
    /**
     * Defaults to true when the extra is missing. The switch listeners check it before sending;
     * when it is false they show "Disconnected" and put the switch back.
     */
    private boolean isConnect;
    /**
     * Only passed through to the child screens, under key "tp_unit" for the spectrum-group screen.
     */
    private String unit;
    private SwipeRefreshLayout refresh_layout;
    private ImageButton ib_back;
    private ConstraintLayout cl_dli, cl_group, cl_spectrum, cl_cloud,cl_spectrum_group;
    private SwitchCompat switch_dli, switch_group, switch_spectrum, switch_cloud,switch_spectrum_group;
    private RadioButton rb_auto_1, rb_on_1, rb_off_1, rb_auto_2, rb_on_2, rb_off_2,
            rb_auto_3, rb_on_3, rb_off_3, rb_auto_4, rb_on_4, rb_off_4,rb_auto_5, rb_on_5, rb_off_5;
    /**
     * Groups 1 to 5 belong to the DLI line (line3 detail), group, spectrum, cloud and
     * spectrum-group lines. Their commands use line codes "3", "4", "24", "28" and "30".
     */
    private RadioGroup rg_switch_1, rg_switch_2, rg_switch_3, rg_switch_4,rg_switch_5;
    /**
     * Used two ways: as a plain loading dialog through show and dismiss, and as a command
     * countdown through startCountDown, stopCountDown and lambdaError.
     */
    private LoaddingDialog loaddingDialog;
    private TextView tv_delay, tv_data;
    private LinearLayout ll_data;

    /**
     * Level picker shown when a line is set to on. Its button listener, set in initClick, sends
     * the chosen level.
     */
    private HydroProManualSwitchPopuWindow hydroProManualSwitchPopuWindow;

    // set once a command is sent (cleared if it fails); the next device reply then reloads the data
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_advance_setting_new);

        // Extras are read before the init calls because initRefresh and initClick branch on
        // isDemo.
        mac = getIntent().getStringExtra("mac");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        unit = getIntent().getStringExtra("unit");

        // initView must run first because the later steps use its views. initPopu must come before
        // initClick, which attaches a listener to the popup.
        initView();
        initPopu();
        initRefresh();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Loading in onStart reloads the device data each time the screen becomes visible again,
        // for example on return from a child settings screen.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The subscription lives from onResume until onPause. Demo mode never subscribes, so isSave
        // never triggers a reload there.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies that arrive without a pending command are ignored. The flag is
                    // cleared at once, so one command causes at most one reload.
                    if (isSave) {
                        isSave = false;
                        // The dialog and the reload are moved to the UI thread with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Ends the countdown, then waits 2000 ms before closing the dialog
                                // and fetching the new state.
                                loaddingDialog.stopCountDown(true);
                                // A Handler built with no arguments uses the current thread's
                                // looper, which here is the main looper because this runs inside
                                // runOnUiThread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        getData();
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // A failed subscription is only logged. No retry is made, so later commands
                    // still send but no reply will trigger a reload.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Binds every view field once. Every other init step and listener depends on these references,
     * so this must run right after setContentView.
     */
    private void initView() {
        ib_back = findViewById(R.id.ib_back);

        cl_dli = findViewById(R.id.cl_dli);
        switch_dli = findViewById(R.id.switch_dli);
        tv_data = findViewById(R.id.tv_data);

        cl_group = findViewById(R.id.cl_group);
        switch_group = findViewById(R.id.switch_group);

        cl_spectrum = findViewById(R.id.cl_spectrum);
        switch_spectrum = findViewById(R.id.switch_spectrum);

        cl_cloud = findViewById(R.id.cl_cloud);
        switch_cloud = findViewById(R.id.switch_cloud);

        refresh_layout = findViewById(R.id.refresh_layout);

        rg_switch_1 = findViewById(R.id.rg_switch_1);
        rb_auto_1 = findViewById(R.id.rb_auto_1);
        rb_on_1 = findViewById(R.id.rb_on_1);
        rb_off_1 = findViewById(R.id.rb_off_1);

        rg_switch_2 = findViewById(R.id.rg_switch_2);
        rb_auto_2 = findViewById(R.id.rb_auto_2);
        rb_on_2 = findViewById(R.id.rb_on_2);
        rb_off_2 = findViewById(R.id.rb_off_2);

        rg_switch_3 = findViewById(R.id.rg_switch_3);
        rb_auto_3 = findViewById(R.id.rb_auto_3);
        rb_on_3 = findViewById(R.id.rb_on_3);
        rb_off_3 = findViewById(R.id.rb_off_3);

        rg_switch_4 = findViewById(R.id.rg_switch_4);
        rb_auto_4 = findViewById(R.id.rb_auto_4);
        rb_on_4 = findViewById(R.id.rb_on_4);
        rb_off_4 = findViewById(R.id.rb_off_4);

        tv_delay = findViewById(R.id.tv_delay);
        ll_data = findViewById(R.id.ll_data);

        cl_spectrum_group = findViewById(R.id.cl_spectrum_group);
        switch_spectrum_group = findViewById(R.id.switch_spectrum_group);

        rg_switch_5 = findViewById(R.id.rg_switch_5);
        rb_auto_5 = findViewById(R.id.rb_auto_5);
        rb_on_5 = findViewById(R.id.rb_on_5);
        rb_off_5 = findViewById(R.id.rb_off_5);

        // One dialog instance is created here and reused by every load and command on this screen.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu() {
        // Created once and reused for all five lines. Each opening calls setData on it with the
        // line's code and current level first.
        hydroProManualSwitchPopuWindow = new HydroProManualSwitchPopuWindow(this);
    }

    // Whole percent from a level in tenths; a missing level counts as 0, as in setData.
    private int manualPercent(String manualData) {
        // Integer division truncates, so "5" gives 0 and "1000" gives 100. A non-numeric string
        // makes parseInt throw NumberFormatException.
        return manualData == null ? 0 : Integer.parseInt(manualData) / 10;
    }

    /**
     * In demo mode nothing is loaded, and the views keep their layout defaults. Otherwise the
     * loading dialog is shown and the first fetch starts on a new thread.
     */
    private void initData() {
        if (!isDemo) {
            loaddingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }).start();
        }
    }

    /**
     * Pull-to-refresh is turned off in demo mode. Otherwise a pull shows the loading dialog and
     * refetches; getData stops the refresh spinner on both success and error.
     */
    private void initRefresh() {
        if (isDemo) {
            refresh_layout.setEnabled(false);
        } else {
            refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loaddingDialog.show();
                    getData();
                }
            });
        }
    }

    /**
     * Wires every control. Row clicks open child settings screens, switches change the device's
     * line mode, radio groups change a line's manual state, and the popup button sends an on
     * level.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only the DLI screen gets the line3 detail object as "data"; the other rows pass just the
        // identifiers and flags.
        cl_dli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes null data while hydroPlusJsonBean has not been loaded, as in demo mode.
                Intent intent = new Intent(AdvanceSettingNewActivity.this, DLIControlActivity.class);
                intent.putExtra("data", hydroPlusJsonBean == null ? null : hydroPlusJsonBean.getLine3_detail());
                intent.putExtra("Mac", mac);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("unit", unit);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });

        cl_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdvanceSettingNewActivity.this, GroupControlSettingActivity.class);

                intent.putExtra("Mac", mac);

                intent.putExtra("isDemo", isDemo);
                intent.putExtra("unit", unit);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });

        cl_spectrum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(AdvanceSettingNewActivity.this, SpectrumControlActivity.class);

                intent.putExtra("Mac", mac);

                intent.putExtra("isDemo", isDemo);
                intent.putExtra("unit", unit);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });

        cl_cloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdvanceSettingNewActivity.this, CloudSettingActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("unit", unit);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });
        // This screen gets its unit under "tp_unit" instead of "unit".
        cl_spectrum_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdvanceSettingNewActivity.this, HydroPlusGroupSpectrumControlActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("tp_unit", unit);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
            }
        });
        // Same pattern for all five switches. A real tap sends this switch's line-mode code when
        // on and "0" when off. When disconnected the toggle is undone. In demo mode, turning one
        // on turns the other four off locally. Here the on code is "7", which setData maps back to
        // this switch.
        switch_spectrum_group.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked calls from setData and from the demo branches also fire this
                // listener. isPressed is false for those, so they send nothing and start no
                // further switching.
                if (buttonView.isPressed()) {
                    if (!isDemo) {
                        if (isConnect) {
                            // The switches are not rearranged here. After the device replies,
                            // setData sets all five from general_setting's line_mode, so the other
                            // modes turn off once the reload arrives.
                            setLineMode(isChecked ? "7" : "0");
                        } else {
                            ToastUtil.showShort(AdvanceSettingNewActivity.this, "Disconnected");
                            switch_spectrum_group.setChecked(!isChecked);
                        }
                    } else {
                        if (isChecked) {
                            switch_dli.setChecked(false);
                            switch_group.setChecked(false);
                            switch_spectrum.setChecked(false);
                            switch_cloud.setChecked(false);
                        }
                    }
                }
            }
        });

        // DLI switch. It follows the same rules as the others, except that its on code comes from
        // the loaded data instead of a fixed value.
        switch_dli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    if (!isDemo) {
                        if (isConnect) {
                            // DLI does not send a fixed code. It sends the DLI line value stored
                            // in the last loaded data. Without loaded data the switch goes back
                            // off and nothing is sent.
                            if (isChecked && hydroPlusJsonBean == null) {
                                switch_dli.setChecked(false);
                                return;
                            }
                            // Turning off sends "0" and does not need the loaded data.
                            setLineMode(isChecked ? hydroPlusJsonBean.getLine3_detail().getDli_line() : "0");
                        } else {
                            ToastUtil.showShort(AdvanceSettingNewActivity.this, "Disconnected");
                            switch_dli.setChecked(!isChecked);
                        }
                    } else {
                        if (isChecked) {
                            switch_group.setChecked(false);
                            switch_spectrum.setChecked(false);
                            switch_cloud.setChecked(false);
                            switch_spectrum_group.setChecked(false);
                        }
                    }
                }
            }
        });

        // Group mode switch. Its on code is "4", which setData shows as group mode.
        switch_group.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    if (!isDemo) {
                        if (isConnect) {
                            setLineMode(isChecked ? "4" : "0");
                        } else {
                            ToastUtil.showShort(AdvanceSettingNewActivity.this, "Disconnected");
                            switch_group.setChecked(!isChecked);
                        }
                    } else {
                        if (isChecked) {
                            switch_dli.setChecked(false);
                            switch_spectrum.setChecked(false);
                            switch_cloud.setChecked(false);
                            switch_spectrum_group.setChecked(false);
                        }
                    }
                }
            }
        });

        // Spectrum mode switch. Its on code is "5".
        switch_spectrum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    if (!isDemo) {
                        if (isConnect) {
                            setLineMode(isChecked ? "5" : "0");
                        } else {
                            ToastUtil.showShort(AdvanceSettingNewActivity.this, "Disconnected");
                            switch_spectrum.setChecked(!isChecked);
                        }
                    } else {
                        if (isChecked) {
                            switch_dli.setChecked(false);
                            switch_group.setChecked(false);
                            switch_cloud.setChecked(false);
                            switch_spectrum_group.setChecked(false);
                        }
                    }
                }
            }
        });

        // Cloud mode switch. Its on code is "6".
        switch_cloud.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    if (!isDemo) {
                        if (isConnect) {
                            setLineMode(isChecked ? "6" : "0");
                        } else {
                            ToastUtil.showShort(AdvanceSettingNewActivity.this, "Disconnected");
                            switch_cloud.setChecked(!isChecked);
                        }
                    } else {
                        if (isChecked) {
                            switch_dli.setChecked(false);
                            switch_group.setChecked(false);
                            switch_spectrum.setChecked(false);
                            switch_spectrum_group.setChecked(false);
                        }
                    }
                }
            }
        });


        // Manual state for the DLI line. Auto and off send a command at once, while on opens the
        // level popup. If the bean is not loaded, or its manual code is not "0", "1" or "2", the
        // revert branch does nothing and the tapped button stays checked.
        rg_switch_1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                // A real tap leaves one of the buttons pressed. check calls from setData or from
                // the revert branch below do not, so those changes send nothing.
                if (rb_auto_1.isPressed() || rb_on_1.isPressed() || rb_off_1.isPressed()) {
                    if (isDemo || !switch_dli.isChecked()) {
                        // line mode not active: restore the saved selection
                        if (hydroPlusJsonBean != null) switch (hydroPlusJsonBean.getLine3_detail().getManual()) {
                            case "0":
                                rg_switch_1.check(R.id.rb_auto_1);
                                break;
                            case "1":
                                rg_switch_1.check(R.id.rb_off_1);
                                break;
                            case "2":
                                rg_switch_1.check(R.id.rb_on_1);
                                break;
                        }
                    } else {
                        // Auto and off send only the manual code. Passing null as manualData leaves
                        // manual_data out of the request.
                        if (id == R.id.rb_auto_1) {
                            // Manual code "0" is auto and "1" is off. Line "3" is the DLI line.
                            setLightMapData("3", "0", null);
                        } else if (id == R.id.rb_off_1) {
                            setLightMapData("3", "1", null);
                        } else if (id == R.id.rb_on_1) {
                            // If the DLI line is HID and its restrike time is not "0", a hint
                            // dialog is shown instead of the popup, and no command is sent.
                            if (hydroPlusJsonBean.getLine3_detail().getLine_mode().equals("HID") &&
                                    !hydroPlusJsonBean.getLine3_detail().getReStrikeTime().equals("0")) {
                                new HintDialog(AdvanceSettingNewActivity.this,
                                        "Hot Start Delay allows the equipments to cool down prior to restart preventing damages to them.").showDialog();
                            } else {
                                // manual_data is kept in tenths of a percent. The popup gets the
                                // whole percent, so "750" becomes 75. Integer division drops the
                                // rest, so "755" also becomes 75. A null value counts as 0, as in
                                // setData. parseInt throws on a non-numeric value.
                                hydroProManualSwitchPopuWindow.setData("ON",
                                        String.valueOf(manualPercent(hydroPlusJsonBean.getLine3_detail().getManual_data())), "%", 0, 100
                                        , 1, "3", "-1");
                                hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            }
                        }
                    }
                }
            }
        });

        // A click on a radio button that is already checked does not change the group, so the
        // group listener does not run. This listener runs on every click and reopens the popup
        // when "on" is checked and the DLI mode switch is on.
        rb_on_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_on_1.isChecked() && switch_dli.isChecked()) {
                    if (isDemo) {
                        hydroProManualSwitchPopuWindow.setData("ON", "1000", "%", 1, 100
                                , 1, "-2");
                    } else {
                        // The same HID hot-start check as in the group listener applies here
                        // before the popup can open.
                        if (hydroPlusJsonBean.getLine3_detail().getLine_mode().equals("HID")
                                && !hydroPlusJsonBean.getLine3_detail().getReStrikeTime().equals("0")) {
                            new HintDialog(AdvanceSettingNewActivity.this,
                                    "Hot Start Delay allows the equipments to cool down prior to restart preventing damages to them.").showDialog();
                        } else {
                            hydroProManualSwitchPopuWindow.setData("ON",
                                    String.valueOf(manualPercent(hydroPlusJsonBean.getLine3_detail().getManual_data())), "%", 0, 100
                                    , 1, "3", "-1");
                            hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                }
            }
        });

        // Manual state for the group line, with code "4". It follows the same rules as group 1 but
        // has no HID hot-start check.
        rg_switch_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                if (rb_auto_2.isPressed() || rb_on_2.isPressed() || rb_off_2.isPressed()) {
                    if (isDemo || !switch_group.isChecked()) {
                        if (hydroPlusJsonBean != null) switch (hydroPlusJsonBean.getGroup_line_detail().getManual()) {
                            case "0":
                                rg_switch_2.check(R.id.rb_auto_2);
                                break;
                            case "1":
                                rg_switch_2.check(R.id.rb_off_2);
                                break;
                            case "2":
                                rg_switch_2.check(R.id.rb_on_2);
                                break;
                        }
                    } else {
                        if (id == R.id.rb_auto_2) {
                            setLightMapData("4", "0", null);
                        } else if (id == R.id.rb_off_2) {
                            setLightMapData("4", "1", null);
                        } else if (id == R.id.rb_on_2) {
                            hydroProManualSwitchPopuWindow.setData("ON",
                                    String.valueOf(manualPercent(hydroPlusJsonBean.getGroup_line_detail().getManual_data())), "%", 0, 100
                                    , 1, "4", "-1");
                            hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                }
            }
        });

        // Reopens the group line's popup on a click of an already checked "on" while group mode is
        // on.
        rb_on_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_on_2.isChecked() && switch_group.isChecked()) {
                    if (isDemo) {
                        hydroProManualSwitchPopuWindow.setData("ON", "1000", "%", 1, 100
                                , 1, "-2");
                    } else {
                        hydroProManualSwitchPopuWindow.setData("ON",
                                String.valueOf(manualPercent(hydroPlusJsonBean.getGroup_line_detail().getManual_data())), "%", 0, 100
                                , 1, "4", "-1");
                        hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            }
        });

        // Manual state for the spectrum line, with line code "24" and the same rules as group 2.
        rg_switch_3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                if (rb_auto_3.isPressed() || rb_on_3.isPressed() || rb_off_3.isPressed()) {
                    if (isDemo || !switch_spectrum.isChecked()) {
                        if (hydroPlusJsonBean != null) switch (hydroPlusJsonBean.getSpectrum_line_detail().getManual()) {
                            case "0":
                                rg_switch_3.check(R.id.rb_auto_3);
                                break;
                            case "1":
                                rg_switch_3.check(R.id.rb_off_3);
                                break;
                            case "2":
                                rg_switch_3.check(R.id.rb_on_3);
                                break;
                        }
                    } else {
                        if (id == R.id.rb_auto_3) {
                            setLightMapData("24", "0", null);
                        } else if (id == R.id.rb_off_3) {
                            setLightMapData("24", "1", null);
                        } else if (id == R.id.rb_on_3) {
                            hydroProManualSwitchPopuWindow.setData("ON",
                                    String.valueOf(manualPercent(hydroPlusJsonBean.getSpectrum_line_detail().getManual_data())), "%", 0, 100
                                    , 1, "24", "-1");
                            hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                }
            }
        });

        // Reopens the spectrum line's popup when "on" is clicked again while spectrum mode is on.
        rb_on_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_on_3.isChecked() && switch_spectrum.isChecked()) {
                    if (isDemo) {
                        hydroProManualSwitchPopuWindow.setData("ON", "1000", "%", 1, 100
                                , 1, "-2");
                    } else {
                        hydroProManualSwitchPopuWindow.setData("ON",
                                String.valueOf(manualPercent(hydroPlusJsonBean.getSpectrum_line_detail().getManual_data())), "%", 0, 100
                                , 1, "24", "-1");
                        hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            }
        });

        // Manual state for the cloud line, with line code "28".
        rg_switch_4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                if (rb_auto_4.isPressed() || rb_on_4.isPressed() || rb_off_4.isPressed()) {
                    if (isDemo || !switch_cloud.isChecked()) {
                        if (hydroPlusJsonBean != null) switch (hydroPlusJsonBean.getCloud_line_detail().getManual()) {
                            case "0":
                                rg_switch_4.check(R.id.rb_auto_4);
                                break;
                            case "1":
                                rg_switch_4.check(R.id.rb_off_4);
                                break;
                            case "2":
                                rg_switch_4.check(R.id.rb_on_4);
                                break;
                        }
                    } else {
                        if (id == R.id.rb_auto_4) {
                            setLightMapData("28", "0", null);
                        } else if (id == R.id.rb_off_4) {
                            setLightMapData("28", "1", null);
                        } else if (id == R.id.rb_on_4) {
                            hydroProManualSwitchPopuWindow.setData("ON",
                                    String.valueOf(manualPercent(hydroPlusJsonBean.getCloud_line_detail().getManual_data())), "%", 0, 100
                                    , 1, "28", "-1");
                            hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                }
            }
        });

        // Reopens the cloud line's popup when "on" is clicked again while cloud mode is on.
        rb_on_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_on_4.isChecked() && switch_cloud.isChecked()) {
                    if (isDemo) {
                        hydroProManualSwitchPopuWindow.setData("ON", "1000", "%", 1, 100
                                , 1, "-2");
                    } else {
                        hydroProManualSwitchPopuWindow.setData("ON",
                                String.valueOf(manualPercent(hydroPlusJsonBean.getCloud_line_detail().getManual_data())), "%", 0, 100
                                , 1, "28", "-1");
                        hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            }
        });

        // Manual state for the spectrum-group line, with line code "30". It reads
        // getSpectrum_group_line_detail, which setData allows to be null.
        rg_switch_5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                if (rb_auto_5.isPressed() || rb_on_5.isPressed() || rb_off_5.isPressed()) {
                    if (isDemo || !switch_spectrum_group.isChecked()) {
                        if (hydroPlusJsonBean != null) switch (hydroPlusJsonBean.getSpectrum_group_line_detail().getManual()) {
                            case "0":
                                rg_switch_5.check(R.id.rb_auto_5);
                                break;
                            case "1":
                                rg_switch_5.check(R.id.rb_off_5);
                                break;
                            case "2":
                                rg_switch_5.check(R.id.rb_on_5);
                                break;
                        }
                    } else {
                        if (id == R.id.rb_auto_5) {
                            setLightMapData("30", "0", null);
                        } else if (id == R.id.rb_off_5) {
                            setLightMapData("30", "1", null);
                        } else if (id == R.id.rb_on_5) {
                            hydroProManualSwitchPopuWindow.setData("ON",
                                    String.valueOf(manualPercent(hydroPlusJsonBean.getSpectrum_group_line_detail().getManual_data())), "%", 0, 100
                                    , 1, "30", "-1");
                            hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                }
            }
        });

        // Reopens the spectrum-group line's popup when "on" is clicked again while spectrum-group
        // mode is on.
        rb_on_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_on_5.isChecked() && switch_spectrum_group.isChecked()) {
                    if (isDemo) {
                        hydroProManualSwitchPopuWindow.setData("ON", "1000", "%", 1, 100
                                , 1, "-2");
                    } else {
                        hydroProManualSwitchPopuWindow.setData("ON",
                                String.valueOf(manualPercent(hydroPlusJsonBean.getSpectrum_group_line_detail().getManual_data())), "%", 0, 100
                                , 1, "30", "-1");
                        hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            }
        });

        // Sends manual code "2" (on) with the chosen level. The id string is parsed and multiplied
        // by 10, so 75 is sent as "750", the tenths form that manualPercent divides back to 75. In
        // demo mode nothing is sent.
        hydroProManualSwitchPopuWindow.setOnButtonClickListener(new HydroProManualSwitchPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String line, String id, String num) {
                if (!isDemo) {
                    setLightMapData(line, "2", String.valueOf(Integer.parseInt(id) * 10));
                }
            }
        });
    }

    /**
     * Sends a manual state for one line. data is the manual code ("0" auto, "1" off, "2" on), and
     * manualData is the level in tenths of a percent, or null to omit it. The countdown dialog starts
     * before the request. On success it stays up until a device reply arrives through the
     * subscription.
     */
    private void setLightMapData(String line, String data, String manualData) {
        // Starting the countdown before the request keeps the dialog up for the whole round trip,
        // not only for the HTTP call.
        loaddingDialog.startCountDown();
        // The request carries platform, mac, line_ (the line code) and manual_ (the state code).
        HashMap<String, Object> map = new HashMap<>();
        map.put("platform", "app");
        map.put("mac", mac);
        map.put("line_", line);
        map.put("manual_", data);
        if (manualData != null) {
            map.put("manual_data", manualData);
        }

        // The flag is armed as the request is sent. The screen refreshes once the device reply
        // comes in through the subscription, even one that comes before the result.
        isSave = true;
        // A successful result is otherwise ignored. The screen updates only when the device reply
        // reaches the subscription.
        LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // A result starting with "LambdaUtilsError:" marks a failed call. Then the flag
                // is cleared, so no reply triggers a reload, and the dialog shows the error.
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    /**
     * Changes the device's line mode. id is "0" for none, "4" to "7" for the fixed modes, or the
     * DLI line value. It uses the same countdown, isSave and error handling as setLightMapData,
     * but sends only line_mode.
     */
    private void setLineMode(String id) {
        loaddingDialog.startCountDown();
        HashMap<String, Object> map = new HashMap<>();
        map.put("platform", "app");
        map.put("mac", mac);
        map.put("line_mode", id);

        // Armed before the call so that a reply arriving before the result still reloads.
        isSave = true;
        LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    /**
     * Fetches the full device detail by mac. It runs from initData on a worker thread, from
     * pull-to-refresh, and two seconds after a device reply. On error the dialog shows
     * lambdaError; on success the bean is replaced and the views are rebuilt.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        LambdaUtils.getInstance().plus_hydro_get_device_detail(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    // The refresh spinner is stopped in both branches so a failed pull does not
                    // leave it spinning.
                    if (refresh_layout.isRefreshing()) refresh_layout.setRefreshing(false);
                } else {
                    // The previous bean is discarded. Later handlers read only the newest state.
                    hydroPlusJsonBean = new Gson().fromJson(result, HydroPlusJsonBean.class);
                    // Views are updated before the dialog closes so the user never sees stale
                    // values after loading ends.
                    setData();
                    loaddingDialog.dismiss();
                    if (refresh_layout.isRefreshing()) refresh_layout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Rebuilds the view state from hydroPlusJsonBean in this order: hot-start banner,
     * spectrum-group row, setpoint, mode switches, then the five radio groups. It assumes line3,
     * group, spectrum, cloud and general-setting details are present; only the spectrum-group
     * detail may be null.
     */
    private void setData() {
        // For an HID line with a non-zero restrike time, the data panel is swapped for a delay
        // message built from the restrike time through TimeUtil.sec2Min.
        if (hydroPlusJsonBean.getLine3_detail().getLine_mode().equals("HID") &&
                !hydroPlusJsonBean.getLine3_detail().getReStrikeTime().equals("0")) {
            tv_delay.setVisibility(View.VISIBLE);
            ll_data.setVisibility(View.GONE);
            tv_delay.setText(getString(R.string.hot_start_delay) + " " + TimeUtil.sec2Min(hydroPlusJsonBean.getLine3_detail().getReStrikeTime()));
        } else {
            tv_delay.setVisibility(View.GONE);
            ll_data.setVisibility(View.VISIBLE);
        }

        HydroPlusJsonBean.SpectrumLineDetailDTO spectrum_group_line_detail = hydroPlusJsonBean.getSpectrum_group_line_detail();
        // INVISIBLE rather than GONE, so the row keeps its space in the layout. A null detail also
        // skips radio group 5 at the end.
        if (spectrum_group_line_detail == null){
            cl_spectrum_group.setVisibility(View.INVISIBLE);
        }else {
            cl_spectrum_group.setVisibility(View.VISIBLE);
        }

        tv_data.setText(hydroPlusJsonBean.getLine3_detail().getSetpoint());


        // The default branch covers "0" and any unknown code, so no switch is on for them. Codes
        // "1", "2" and "3" all show DLI; for example "5" turns on only the spectrum switch. These
        // setChecked calls fire the switch listeners, but isPressed is false, so nothing is sent.
        switch (hydroPlusJsonBean.getGeneral_setting().getLine_mode()) {
            default:
                //all off
                switch_dli.setChecked(false);
                switch_group.setChecked(false);
                switch_spectrum.setChecked(false);
                switch_cloud.setChecked(false);
                switch_spectrum_group.setChecked(false);
                break;
            case "1":
            case "2":
            case "3":
                //dli
                switch_dli.setChecked(true);
                switch_group.setChecked(false);
                switch_spectrum.setChecked(false);
                switch_cloud.setChecked(false);
                switch_spectrum_group.setChecked(false);
                break;
            case "4":
                //group
                switch_group.setChecked(true);
                switch_dli.setChecked(false);
                switch_spectrum.setChecked(false);
                switch_cloud.setChecked(false);
                switch_spectrum_group.setChecked(false);
                break;
            case "5":
                //spectrum
                switch_spectrum.setChecked(true);
                switch_dli.setChecked(false);
                switch_group.setChecked(false);
                switch_cloud.setChecked(false);
                switch_spectrum_group.setChecked(false);
                break;
            case "6":
                //cloud
                switch_cloud.setChecked(true);
                switch_dli.setChecked(false);
                switch_group.setChecked(false);
                switch_spectrum.setChecked(false);
                switch_spectrum_group.setChecked(false);
                break;
            case "7":
                //spectrum_group
                switch_cloud.setChecked(false);
                switch_dli.setChecked(false);
                switch_group.setChecked(false);
                switch_spectrum.setChecked(false);
                switch_spectrum_group.setChecked(true);
                break;
        }

        // The level is stored in tenths: "750" shows as "75%", and a null value shows as "0%".
        rb_on_1.setText(hydroPlusJsonBean.getLine3_detail().getManual_data() == null ?
                "0%" : (Integer.parseInt(hydroPlusJsonBean.getLine3_detail().getManual_data())) / 10 + "%");
        // A null manual code is shown as "1" (off). An unknown code matches no case and leaves the
        // group's current selection unchanged.
        switch (hydroPlusJsonBean.getLine3_detail().getManual() == null ? "1" : hydroPlusJsonBean.getLine3_detail().getManual()) {
            case "0":
                rg_switch_1.check(R.id.rb_auto_1);
                break;

            case "1":
                rg_switch_1.check(R.id.rb_off_1);
                break;


            case "2":
                rg_switch_1.check(R.id.rb_on_1);
                break;

        }

        // Same label and selection rules for the group line.
        rb_on_2.setText(hydroPlusJsonBean.getGroup_line_detail().getManual_data() == null ?
                "0%" : (Integer.parseInt(hydroPlusJsonBean.getGroup_line_detail().getManual_data())) / 10 + "%");
        switch (hydroPlusJsonBean.getGroup_line_detail().getManual() == null ? "1" : hydroPlusJsonBean.getGroup_line_detail().getManual()) {
            case "0":
                rg_switch_2.check(R.id.rb_auto_2);
                break;

            case "1":
                rg_switch_2.check(R.id.rb_off_2);
                break;


            case "2":
                rg_switch_2.check(R.id.rb_on_2);
                break;

        }

        // Same rules for the spectrum line.
        rb_on_3.setText(hydroPlusJsonBean.getSpectrum_line_detail().getManual_data() == null ?
                "0%" : (Integer.parseInt(hydroPlusJsonBean.getSpectrum_line_detail().getManual_data())) / 10 + "%");
        switch (hydroPlusJsonBean.getSpectrum_line_detail().getManual() == null ? "1" : hydroPlusJsonBean.getSpectrum_line_detail().getManual()) {
            case "0":
                rg_switch_3.check(R.id.rb_auto_3);
                break;

            case "1":
                rg_switch_3.check(R.id.rb_off_3);
                break;


            case "2":
                rg_switch_3.check(R.id.rb_on_3);
                break;

        }

        // Same rules for the cloud line.
        rb_on_4.setText(hydroPlusJsonBean.getCloud_line_detail().getManual_data() == null ?
                "0%" : (Integer.parseInt(hydroPlusJsonBean.getCloud_line_detail().getManual_data())) / 10 + "%");
        switch (hydroPlusJsonBean.getCloud_line_detail().getManual() == null ? "1" : hydroPlusJsonBean.getCloud_line_detail().getManual()) {
            case "0":
                rg_switch_4.check(R.id.rb_auto_4);
                break;

            case "1":
                rg_switch_4.check(R.id.rb_off_4);
                break;


            case "2":
                rg_switch_4.check(R.id.rb_on_4);
                break;

        }

        // When the device has no spectrum-group detail, rb_on_5's label and group 5's selection
        // keep whatever they showed before.
        if (hydroPlusJsonBean.getSpectrum_group_line_detail()!=null) {
            rb_on_5.setText(hydroPlusJsonBean.getSpectrum_group_line_detail().getManual_data() == null ?
                    "0%" : (Integer.parseInt(hydroPlusJsonBean.getSpectrum_group_line_detail().getManual_data())) / 10 + "%");
            switch (hydroPlusJsonBean.getSpectrum_group_line_detail().getManual() == null ? "1" : hydroPlusJsonBean.getSpectrum_group_line_detail().getManual()) {
                case "0":
                    rg_switch_5.check(R.id.rb_auto_5);
                    break;

                case "1":
                    rg_switch_5.check(R.id.rb_off_5);
                    break;


                case "2":
                    rg_switch_5.check(R.id.rb_on_5);
                    break;

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelled here and subscribed again in onResume. Replies that arrive while the screen is
        // paused are not seen, and the next onStart loads fresh data instead.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
