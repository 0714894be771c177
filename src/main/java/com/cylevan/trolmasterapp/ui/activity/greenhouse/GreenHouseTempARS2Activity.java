/*
 * Shows one greenhouse temperature device's name, day and night modes and day and night setpoints,
 * and lets a controller user change them, send the change and wait for the device's reply.
 * onCreate binds the views, builds the mode popup, fills the screen from the Intent's device bean
 * and unit, and then wires the clicks, in that order because each later step uses the views or the
 * popup made before it. On save, setMapData builds the request and it is compared with the bean.
 * Only a real change calls LambdaUtils and sets isSave, and the subscription opened in onResume
 * then reads the reply. Demo mode sends nothing and never subscribes.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDeviceARS2PopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;

public class GreenHouseTempARS2Activity extends AppCompatActivity {

    private ImageButton ib_back;
    private Button btn_day_mode, btn_night_mode, btn_save;
    private TextView tv_name, tv_number, tv_day_unit, tv_night_unit;
    private EditText et_name;
    private ImageButton ib_edit;
    private WheelView wv_day, wv_night;

    /**
     * One popup serves both mode buttons; the type string passed to setData tells the listener
     * which button to update.
     */
    private HydroProDeviceARS2PopuWindow hydroProDeviceARS2PopuWindow;

    /**
     * Device bean from the Intent; it is read by initData, setMapData, the save comparison and the
     * subscription key, so it must not be null.
     */
    private GreenHouseListJsonBean.DevicesDTO data;
    private boolean isDemo;
    private boolean isController;
    /**
     * Without the extra this is true, so saving is blocked only when the caller passes false.
     */
    private boolean isConnect;
    /**
     * Temperature unit, "F" or "C"; it picks the wheel ranges in initData and the conversion in
     * setMapData.
     */
    private String unit;
    private LoaddingDialog loaddingDialog;
    /**
     * Shared by the save click, the Lambda error callback and the subscription callback, which
     * together decide whether an incoming reply is acted on.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_temp_ars2);
        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Subscribes by device MAC each time the screen resumes. onPause cancels it, so replies
            // that arrive while paused are not seen. Demo mode never subscribes.
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies are handled only after a save request was sent (isSave is true).
                    // Clearing the flag first means one reply is consumed per save, and later
                    // pushes are ignored.
                    if (isSave){
                        isSave = false;
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // A TReply of "1" shows success and closes the screen
                                        // after 2000 ms; any other value shows failure and only
                                        // dismisses the dialog, so the user stays here and can
                                        // save again.
                                        if (response.getData().getTReply().equals("1")){
                                            loaddingDialog.stopCountDown(true);
                                            // The Handler is created inside runOnUiThread, so it
                                            // binds to the main looper and the delayed finish runs
                                            // on the UI thread.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loaddingDialog.dismiss();
                                                    finish();
                                                }
                                            },2000);
                                        }else {
                                            loaddingDialog.stopCountDown(false);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loaddingDialog.dismiss();
                                                }
                                            },2000);
                                        }
                                    }
                                }
                        );
                    }
                }

                @Override
                public void onFail(ApiException error) {
                    // A subscription failure is only logged; the loading dialog is not stopped
                    // from here.
                    LogUtil.e(error.toString());
                }
            });
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        btn_day_mode = findViewById(R.id.btn_day_mode);
        wv_day = findViewById(R.id.wv_day);
        tv_day_unit = findViewById(R.id.tv_day_unit);
        btn_night_mode = findViewById(R.id.btn_night_mode);
        wv_night = findViewById(R.id.wv_night);
        tv_night_unit = findViewById(R.id.tv_night_unit);
        btn_save = findViewById(R.id.btn_save);

        // One dialog is created per screen and reused by every save attempt and reply.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu() {
        hydroProDeviceARS2PopuWindow = new HydroProDeviceARS2PopuWindow(this);
    }

    private void initData() {
        data = (GreenHouseListJsonBean.DevicesDTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        unit = getIntent().getStringExtra("unit");
        // INVISIBLE hides the save button but keeps its space in the layout, so the screen looks
        // the same for non-controller users.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(data.getName() != null ? data.getName() : "Name");
        // The label is "T" followed by the bean's position, for example position 3 gives "T3".
        tv_number.setText("T" + data.getPosition());

        ArrayList<String> list = new ArrayList<>();
        // unit must not be null, since switching on a null String throws NullPointerException; any
        // value other than "F" or "C" leaves both wheels with no data.
        switch (unit) {
            case "F":
                tv_day_unit.setText("℉");
                tv_night_unit.setText("℉");
                // The Fahrenheit wheel holds the 61 whole values from 40 to 100.
                for (int i = 40; i <= 100; i++) {
                    list.add(String.valueOf(i));
                }
                wv_day.setData(list);
                // The stored setpoint is in tenths, so "725" becomes 72.5, and Math.round rounds
                // this half up to 73; a "0" or "OFF" value shows as OFF.
                if (data.getDay_setpoint().equals("0") || data.getDay_setpoint().equals("OFF")) {
                    wv_day.setDefaultTextString("OFF");
                } else {
                    wv_day.setDefaultTextString(String.valueOf(Math.round(Double.parseDouble(data.getDay_setpoint()) / 10)));
                }
                wv_night.setData(list);
                if (data.getNight_setpoint().equals("0") || data.getNight_setpoint().equals("OFF")) {
                    wv_night.setDefaultTextString("OFF");
                } else {
                    wv_night.setDefaultTextString(String.valueOf(Math.round(Double.parseDouble(data.getNight_setpoint()) / 10)));
                }
                break;
            case "C":
                tv_day_unit.setText("℃");
                tv_night_unit.setText("℃");
                // The Celsius wheel holds the 33 whole values from 5 to 37.
                for (int i = 5; i <= 37; i++) {
                    list.add(String.valueOf(i));
                }
                wv_day.setData(list);
                if (data.getDay_setpoint().equals("0") || data.getDay_setpoint().equals("OFF")) {
                    wv_day.setDefaultTextString("OFF");
                } else {
                    // The stored tenths are divided and rounded to a whole number first, for
                    // example "720" gives 72, and that number goes to ToolUtils.FToC for the
                    // default text.
                    wv_day.setDefaultTextString(ToolUtils.FToC(Math.round(Float.parseFloat(data.getDay_setpoint()) / 10)));
                }
                wv_night.setData(list);
                if (data.getNight_setpoint().equals("0") | data.getNight_setpoint().equals("OFF")) {
                    wv_night.setDefaultTextString("OFF");
                } else {
                    wv_night.setDefaultTextString(ToolUtils.FToC(Math.round(Float.parseFloat(data.getNight_setpoint()) / 10)));
                }
                break;
        }

        // The mode is stored as "day/night", for example "Auto/Heat"; a value with no slash has no
        // split[1] and throws ArrayIndexOutOfBoundsException.
        String[] split = data.getMode().split("/");
        btn_day_mode.setText(split[0]);
        btn_night_mode.setText(split[1]);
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
                // This swaps the label for the edit field; nothing here swaps them back, and the
                // field's text is read only at save time.
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });
        btn_day_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current button text goes to the popup so it can show the current choice; the
                // "Day Mode" type must match the listener's case below.
                hydroProDeviceARS2PopuWindow.setData("Day Mode", btn_day_mode.getText().toString());
                hydroProDeviceARS2PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_night_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceARS2PopuWindow.setData("Night Mode", btn_night_mode.getText().toString());
                hydroProDeviceARS2PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Only the two type strings and the four radio ids are handled; any other id leaves the
        // button text as it was.
        hydroProDeviceARS2PopuWindow.setOnRadioGroupCheckListener(new HydroProDeviceARS2PopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(String type, int id) {
                switch (type) {
                    case "Day Mode":
                        switch (id) {
                            case R.id.rb_auto:
                                btn_day_mode.setText("Auto");
                                break;
                            case R.id.rb_cool:
                                btn_day_mode.setText("Cool");
                                break;
                            case R.id.rb_heat:
                                btn_day_mode.setText("Heat");
                                break;
                            case R.id.rb_off:
                                btn_day_mode.setText("OFF");
                                break;
                        }
                        break;
                    case "Night Mode":
                        switch (id) {
                            case R.id.rb_auto:
                                btn_night_mode.setText("Auto");
                                break;
                            case R.id.rb_cool:
                                btn_night_mode.setText("Cool");
                                break;
                            case R.id.rb_heat:
                                btn_night_mode.setText("Heat");
                                break;
                            case R.id.rb_off:
                                btn_night_mode.setText("OFF");
                                break;
                        }
                        break;
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode just closes the screen, with no request and no dialog.
                if (isDemo){
                    finish();
                }else {
                    // This check comes before startCountDown, so a disconnected save shows only a
                    // toast and no loading dialog.
                    if (!isConnect){
                        ToastUtil.showShort(GreenHouseTempARS2Activity.this, "Disconnected");
                        return;
                    }
                    loaddingDialog.startCountDown();
                    HashMap<String, Object> map = setMapData();
                    // setMapData always puts a name, so the null checks matter for the setpoints,
                    // which are absent when unit is neither "F" nor "C". For example, in "F" with
                    // the wheel on 72 and a stored "720", the day setpoint counts as unchanged.
                    if ((map.get("name") != null && !map.get("name").equals(data.getName())) ||
                            (map.get("mode") != null && !map.get("mode").equals(data.getMode())) ||
                            (map.get("day_setpoint") != null && !map.get("day_setpoint").equals(data.getDay_setpoint())) ||
                            (map.get("night_setpoint") != null && !map.get("night_setpoint").equals(data.getNight_setpoint()))){
                        // isSave is set as the request is sent, so the reply handler in onResume
                        // also reacts to a reply that comes before this call's result.
                        isSave = true;
                        LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_device", new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // Only the error prefix is handled here; a normal result does
                                // nothing, and the outcome comes from the subscription reply.
                                if (result.startsWith("LambdaUtilsError:")){
                                    isSave = false;
                                    // isSave is cleared first, so a late reply after a failed call
                                    // is ignored.
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }else {
                        // When nothing changed, no request is sent: success is shown and the
                        // screen closes after the same 2000 ms delay as a confirmed reply.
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
            }
        });
    }

    /**
     * Reads the current widget state, not the bean, so the map shows what the user chose at the
     * moment of the call.
     */
    public HashMap<String, Object> setMapData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", data.getMac());
        map.put("groupKey", data.getGroupKey());
        // An empty edit field, whether never opened or cleared, falls back to the name on the
        // label, so the name is never sent blank from this path.
        if (!et_name.getText().toString().equals("")){
            map.put("name", et_name.getText().toString());
        }else {
            map.put("name", tv_name.getText().toString());
        }
        // Setpoints are sent in tenths of a degree Fahrenheit
        switch (unit){
            case "F":
                if (wv_day.getSelectedText().equals("OFF")){
                    map.put("day_setpoint", "0");
                }else {
                    // For example, a wheel value of "72" is sent as "720".
                    map.put("day_setpoint", String.valueOf(Integer.parseInt(wv_day.getSelectedText()) * 10));
                }
                if (wv_night.getSelectedText().equals("OFF")){
                    map.put("night_setpoint", "0");
                }else {
                    map.put("night_setpoint", String.valueOf(Integer.parseInt(wv_night.getSelectedText()) * 10));
                }
                break;
            case "C":
                if (wv_day.getSelectedText().equals("OFF")){
                    map.put("day_setpoint", "0");
                }else {
                    // The °C choice is converted to °F. Conversions above 100 or below 40 are
                    // replaced by those bounds; values in range are sent times ten, rounded to a
                    // whole number.
                    if (Float.parseFloat(ToolUtils.CToF(Float.parseFloat(wv_day.getSelectedText()))) > 100){
                        // Checks for 100 and 40 are made on the converted Fahrenheit value, for
                        // each of day and night on its own.
                        map.put("day_setpoint", "100");
                    }else if (Float.parseFloat(ToolUtils.CToF(Float.parseFloat(wv_day.getSelectedText()))) < 40){
                        map.put("day_setpoint", "40");
                    }else {
                        map.put("day_setpoint", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(Float.parseFloat(wv_day.getSelectedText()))) * 10)));
                    }
                }
                if (wv_night.getSelectedText().equals("OFF")){
                    map.put("night_setpoint", "0");
                }else {
                    if (Float.parseFloat(ToolUtils.CToF(Float.parseFloat(wv_night.getSelectedText()))) > 100){
                        map.put("night_setpoint", "100");
                    }else if (Float.parseFloat(ToolUtils.CToF(Float.parseFloat(wv_night.getSelectedText()))) < 40){
                        map.put("night_setpoint", "40");
                    }else {
                        map.put("night_setpoint", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(Float.parseFloat(wv_night.getSelectedText()))) * 10)));
                    }
                }
                break;
        }
        // Both button texts are trimmed and joined with "/", the same form initData splits, so a
        // mode left alone matches data.getMode() in the save check.
        map.put("mode", btn_day_mode.getText().toString().trim() + "/" + btn_night_mode.getText().toString().trim());
        // The whole request map is logged before it is returned.
        LogUtil.d(map.toString());
        return  map;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription is cancelled on every pause, in demo mode too, and onResume opens a new
        // one for non-demo screens.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
