/*
 * Lets the user view and change the day and night temperature setpoints and modes of one
 * temperature output of a hydro device, and rename that output. The device record arrives as a
 * serialized intent extra. initData fills the name, the number, two WheelViews and two mode
 * buttons from that record, and the mode buttons open a shared popup whose choice is written back
 * to the button text. On save, setMapData turns the button labels and wheel values back into
 * device codes in the shared map, isModify compares them with the record, and a changed map is
 * sent through LambdaUtils. The screen then stays open until the subscription opened in onResume
 * delivers a reply while isSave is set, and onPause cancels that subscription.
 */
package com.cylevan.trolmasterapp.ui.activity.hydrox;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDeviceARS2PopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.HydroDeviceData;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;
import java.util.Objects;

public class HydroDeviceTempARS2Activity extends BaseActivity {

    private ImageButton ib_back, ib_edit;

    private Button btn_day_mode, btn_night_mode, btn_save;
    private TextView tv_name, tv_number;
    private EditText et_name;
    private WheelView wv_day, wv_night;


    private SetNameDialog setNameDialog;
    private HydroDeviceData data;
    /**
     * One popup serves both mode buttons. The title string passed to setData tells it which button
     * it serves, and that title comes back as the name in the listener.
     */
    private HydroProDeviceARS2PopuWindow hydroProDeviceARS2PopuWindow;

    /**
     * isDemo skips the device subscription and makes save just close the screen. isController
     * decides whether the save button is visible. isConnect defaults to true when the extra is
     * absent, and when false it blocks saving with a toast.
     */
    private boolean isDemo, isController, isConnect;


    private LoaddingDialog loaddingDialog;
    /**
     * Payload for update_iot_db, reused across saves. setMapData overwrites the same keys each
     * time, and initData seeds the day-mode key with the device's current mode, so an unrecognised
     * day button label still leaves the original code for isModify to compare.
     */
    private final HashMap<String, Object> map = new HashMap<>();
    /**
     * Set only after an update has been sent and before a reply arrives. The subscription in
     * onResume uses it to tell a save confirmation from other replies, and a Lambda error clears
     * it.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: initData writes into views found by initView, and initClick
        // attaches listeners to the popup from initPopu and to the dialogs created in initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_device_temp_ars2);
        initView();
        initPopu();
        initData();
        initClick();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A demo session has no device to listen to, so no subscription is opened, and save in
        // demo mode finishes at once instead.
        if (!isDemo) {

            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Any successful reply on this MAC's subscription counts as confirmation,
                    // whatever its content. The flag is cleared first so that a second reply
                    // cannot schedule a second finish.
                    if (isSave) {
                        isSave = false;
                        // runOnUiThread puts the dialog work on the main thread, whatever thread
                        // the subscription calls back on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                loaddingDialog.stopCountDown(true);
                                // The two-second delay keeps the completed countdown visible
                                // before the screen closes. The unchanged-save path in btn_save
                                // ends the same way.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000);
                            }
                        });

                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // Subscription failures are only logged, and isSave is left as it is.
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
        wv_day = findViewById(R.id.wv_day);
        btn_day_mode = findViewById(R.id.btn_day_mode);
        wv_night = findViewById(R.id.wv_night);
        btn_night_mode = findViewById(R.id.btn_night_mode);
        btn_save = findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(this);


        setNameDialog = new SetNameDialog(this);

    }

    private void initData() {
        // The "data" extra must be present, because the rest of this method and the listeners read
        // it without a null check.
        data = (HydroDeviceData) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(data.getName());

        tv_number.setText(data.getNumber());

        // Setpoints are stored as tenths of a degree Fahrenheit. In the ℉ branch, "755" shows as
        // 75 because integer division truncates. In the ℃ branch the value is divided as a float,
        // giving 75.5, and ToolUtils.FToCForFloor produces the displayed text. A unit other than C
        // or F leaves both wheels unconfigured.
        switch (data.getUnit()) {
            case "C":
                wv_day.setData(5, 37, 1);
                wv_night.setData(5, 37, 1);
                wv_day.setTextUnit(" \u2103");
                wv_night.setTextUnit(" \u2103");
                wv_day.setDefaultText(ToolUtils.FToCForFloor(Float.parseFloat(data.getS_d()) / 10));
                wv_night.setDefaultText(ToolUtils.FToCForFloor(Float.parseFloat(data.getS_n()) / 10));

                break;
            case "F":
                wv_day.setData(40, 100, 1);
                wv_night.setData(40, 100, 1);
                wv_day.setTextUnit(" \u2109");
                wv_night.setTextUnit(" \u2109");
                wv_day.setDefaultText(String.valueOf(Integer.parseInt(data.getS_d()) / 10));
                wv_night.setDefaultText(String.valueOf(Integer.parseInt(data.getS_n()) / 10));
                break;
        }

        // Device mode codes map to labels as DEC to Auto, INC to OFF, COOL to Cool and HEAT to
        // Heat. setMapData applies the reverse mapping, so the two tables must stay in step. An
        // unknown code leaves the layout's default text on the button.
        switch (data.getM()) {
            case "DEC":
                btn_day_mode.setText("Auto");
                break;
            case "INC":
                btn_day_mode.setText("OFF");
                break;
            case "COOL":
                btn_day_mode.setText("Cool");
                break;
            case "HEAT":
                btn_day_mode.setText("Heat");
                break;
            default:

                break;
        }

        switch (data.getM_n()) {
            case "DEC":
                btn_night_mode.setText("Auto");
                break;
            case "INC":
                btn_night_mode.setText("OFF");
                break;
            case "COOL":
                btn_night_mode.setText("Cool");
                break;
            case "HEAT":
                btn_night_mode.setText("Heat");
                break;
            default:

                break;
        }
        // substring(1, 2) takes the single character after the first one, so a number such as "T1"
        // gives the key "t_1_m".
        map.put("t_" + data.getNumber().substring(1, 2) + "_m", data.getM());
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is prefilled with the name currently shown, which may already differ
                // from data.getName() after an earlier rename on this screen.
                setNameDialog.setData(tv_name.getText().toString().trim());
                setNameDialog.show();


            }
        });
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {

                // Unlike the settings keys, this key uses everything after the first character of
                // the number. For "T1" it is "t_1_t".
                HashMap<String, Object> nameMap = new HashMap<>();
                nameMap.put("mac", data.getMac());
                nameMap.put("t_" + data.getNumber().substring(1) + "_t", name);
                LogUtil.d(nameMap.toString());
                LambdaUtils.getInstance().x_hydro_update_output_name(nameMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // LambdaUtils reports failure through the result text rather than through
                        // a separate callback. A result starting with "LambdaUtilsError:" shows a
                        // three-second error dialog, and the shown name stays unchanged.
                        if (result.startsWith("LambdaUtilsError:")) {

                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(HydroDeviceTempARS2Activity.this, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                            return;
                        }
                        tv_name.setText(name);
                    }
                });
            }
        });

        btn_day_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title passed here is echoed back as the name in onRadioGroupClick, which is
                // how the single popup knows which button to update. The button's current label is
                // passed along with it.
                hydroProDeviceARS2PopuWindow.setData("Day Mode", btn_day_mode.getText().toString());
                hydroProDeviceARS2PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_night_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hydroProDeviceARS2PopuWindow.setData("Night Mode", btn_night_mode.getText().toString());
                hydroProDeviceARS2PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        hydroProDeviceARS2PopuWindow.setOnRadioGroupCheckListener(new HydroProDeviceARS2PopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(String name, int id) {
                // These title strings must match the ones passed to setData exactly. A name or
                // radio id not listed here changes nothing.
                switch (name) {
                    case "Day Mode":
                        switch (id) {
                            case R.id.rb_auto:
                                btn_day_mode.setText("Auto");
                                break;
                            case R.id.rb_off:
                                btn_day_mode.setText("OFF");
                                break;
                            case R.id.rb_cool:
                                btn_day_mode.setText("Cool");
                                break;
                            case R.id.rb_heat:
                                btn_day_mode.setText("Heat");
                                break;
                        }
                        break;
                    case "Night Mode":
                        switch (id) {
                            case R.id.rb_auto:
                                btn_night_mode.setText("Auto");
                                break;
                            case R.id.rb_off:
                                btn_night_mode.setText("OFF");
                                break;
                            case R.id.rb_cool:
                                btn_night_mode.setText("Cool");
                                break;
                            case R.id.rb_heat:
                                btn_night_mode.setText("Heat");
                                break;
                        }
                        break;
                }

            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Demo mode sends nothing and closes at once.
                if (isDemo) {
                    finish();
                    return;
                }
                if (!isConnect) {
                    ToastUtil.showShort(HydroDeviceTempARS2Activity.this, "Disconnected");
                    return;
                }
                // The countdown is started for both outcomes below. The unchanged path stops it
                // itself, while the sent path leaves it running until a device reply or a Lambda
                // error.
                loaddingDialog.startCountDown();


                // Both calls take the output index from the number, using the same character that
                // initData used for its seed key.
                setMapData(data.getNumber().substring(1, 2));

                // isModify returns true when nothing changed, so the negated branch is the one
                // that sends.
                if (!isModify(data.getNumber().substring(1, 2))) {

                    // The screen does not close here. It waits for the device reply in the
                    // onResume subscription, which checks this flag.
                    isSave = true;
                    LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {

                            // On a Lambda error the flag is cleared, so a later device reply does
                            // not close the screen, and the loading dialog shows the error.
                            if (result.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }


                        }
                    });

                } else {
                    // With nothing to send, the loading dialog ends as a success and the screen
                    // closes two seconds later, just as after a confirmed save.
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
    }

    /**
     * Rebuilds the update payload from the current UI, writing mac and the four keys t_<n>_m,
     * t_<n>_m_n, t_<n>_s_d and t_<n>_s_n for output n. A label outside the four known ones leaves
     * its mode key untouched, so the key keeps whatever it held before.
     */
    public void setMapData(String number) {
        map.put("mac", data.getMac());
        switch (btn_day_mode.getText().toString()) {
            case "Auto":
                map.put("t_" + number + "_m", "DEC");
                break;
            case "OFF":
                map.put("t_" + number + "_m", "INC");
                break;
            case "Cool":
                map.put("t_" + number + "_m", "COOL");
                break;
            case "Heat":
                map.put("t_" + number + "_m", "HEAT");
                break;
        }
        switch (btn_night_mode.getText().toString()) {
            case "Auto":
                map.put("t_" + number + "_m_n", "DEC");
                break;
            case "OFF":
                map.put("t_" + number + "_m_n", "INC");
                break;
            case "Cool":
                map.put("t_" + number + "_m_n", "COOL");
                break;
            case "Heat":
                map.put("t_" + number + "_m_n", "HEAT");
                break;
        }
        // The wheel text is trimmed before parsing, and in the ℉ branch it must be an integer
        // string.
        String S_d = wv_day.getSelectedText().toString().trim();
        String S_n = wv_night.getSelectedText().toString().trim();
        switch (data.getUnit()) {
            case "C":
                // The °C wheel value is converted back to °F and then scaled to tenths. The
                // product is rounded, so the text is a whole number like the ℉ branch writes.
                map.put("t_" + number + "_s_d", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(S_d)) * 10)));
                map.put("t_" + number + "_s_n", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(S_n)) * 10)));
                break;
            case "F":
                // The ℉ value is multiplied by ten to get back to stored tenths. For example, a
                // wheel value of 75 gives "750", which equals a record value of "750" and so
                // counts as unchanged.
                map.put("t_" + number + "_s_d", String.valueOf(Integer.parseInt(S_d) * 10));
                map.put("t_" + number + "_s_n", String.valueOf(Integer.parseInt(S_n) * 10));
                break;
        }
    }


    // Returns true when the pending values still match the device data
    private boolean isModify(String number) {

        // The map holds Strings, and Objects.equals compares them with the record's String
        // getters, so any textual difference counts as a change, not only a different number. A
        // mode key missing from the map yields null, which differs from any non-null record value.
        return Objects.equals(map.get("t_" + number + "_m"), data.getM()) && Objects.equals(map.get("t_" + number + "_s_d"), data.getS_d()) && Objects.equals(map.get("t_" + number + "_s_n"), data.getS_n()) && Objects.equals(map.get("t_" + number + "_m_n"), data.getM_n());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the subscribe in onResume, so no replies arrive while the screen is
        // paused.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
