/*
 * Displays and edits one controller's DLI light settings: line, light type, on and off times, a
 * DLI setpoint, a dimming range, start-dimming and ballast turn-off temperatures, and a sunrise
 * simulation length. onStart loads the settings, either from a fixed JSON string in demo mode or
 * from a background request keyed by the MAC. setData then copies them into the views, scaling
 * stored tenths into display units. Edits go through three bottom popup windows whose callbacks
 * write back into the views, so the view texts themselves hold the working values. Save reads
 * every view, converts back to the stored scale, fills the shared map and posts it. Outside demo
 * mode, the screen closes once the subscription opened in onResume delivers a reply.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs3.DLIControllerJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightLightOnOrOffPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightModePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightSettingPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.seekbar.CircularSeekBar;
import com.cylevan.trolmasterapp.utils.seekbar.SeekBarPressure;

import java.util.HashMap;

/**
 * 功能模块：DLI Control界面
 *
 */
public class DLIControlActivity extends BaseActivity {
    private ImageButton ib_back;

    /**
     * Shows the selected line as text. That text is handed to the mode popup to mark the current
     * choice.
     */
    private Button btn_line;
    private LinearLayout ll_type;
    private TextView tv_type;

    private Button btn_on;
    private Button btn_off;

    private CircularSeekBar sb_auto;
    private TextView tv_auto;
    private ImageButton ib_reduce_auto;
    private ImageButton ib_add_auto;

    private SeekBarPressure sb_dimming; //dimming 进度条
    private Button btn_seekbar_min; //dimming min 按钮
    private Button btn_seekbar_max; //dimming max 按钮

    private LinearLayout ll_start_dimming;
    private TextView tv_start_number;
    private TextView tv_start_unit;

    private LinearLayout ll_turn_off;
    private TextView tv_turn_number;
    private TextView tv_turn_unit;

    private LinearLayout ll_simulation;
    private TextView tv_simulation_number;

    private Button btn_save;

    /**
     * Serves both the line choice and the light type choice. Its callback tells the two uses apart
     * by the title given to setData.
     */
    private HydroDeviceLightModePopuWindow hydroDeviceLightModePopuWindow;
    private HydroDeviceLightLightOnOrOffPopuWindow hydroDeviceLightLightOnOrOffPopuWindow;
    /**
     * One numeric popup shared by dimming min, dimming max, start dimming, turn off and
     * simulation. The callback routes the result by title, so each title passed to setData must
     * match a case in that callback exactly.
     */
    private HydroDeviceLightSettingPopuWindow hydroDeviceLightSettingPopuWindow;

    private LoaddingDialog loaddingDialog;

    /**
     * Read from the "Mac" extra and used for the load request and the subscription. Save sends the
     * MAC from the loaded bean instead.
     */
    private String mac; //控制器mac
    /**
     * Stays null until a load completes. Save returns early while it is null.
     */
    private DLIControllerJsonBean dliControllerJsonBean;

    /**
     * Expected to be "C" or "F". With any other value, setData leaves the temperature views unset
     * and save puts no dimming_ or shutdown_ entry.
     */
    private String unit; //单位
    private boolean isDemo; //是否演示
    /**
     * Only decides whether the save button is shown. The other controls stay editable either way.
     */
    private boolean isController; //是否可控
    /**
     * Defaults to true when the extra is absent. Save stops with a toast when it is false.
     */
    private boolean isConnect; //是否在线的
    /**
     * Shared by load and save. getData puts mac and type, setData and the line popup put dli_line,
     * and save adds the rest. Because the map is reused, the "type" entry from the load request is
     * still present when the save is posted.
     */
    private HashMap<String,Object> map = new HashMap<>(); //保存参数
    /**
     * Set as the save post is sent and cleared if it fails. The subscription callback then closes
     * the loading dialog and the screen. A device reply that arrives while this is false is
     * ignored.
     */
    private boolean isSave=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlicontrol);
        // initView must come first because initData sets the save button's visibility. initPopu
        // must precede initClick, which attaches listeners to the popups.
        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen reloads the settings and replaces any
        // unsaved edits shown in the views.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode opens no subscription. The one opened here is cancelled in onPause and opened
        // again on the next onResume.
        if(!isDemo){
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Any reply on this subscription while a save is pending counts as the
                    // confirmation. The response content is not inspected.
                    if(isSave){
                        isSave=false;
                        // runOnUiThread moves the dialog calls and finish onto the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // This Handler is created inside the main-thread runnable, so it
                                // posts to the main looper. The dialog stays up for 2000 ms after
                                // stopCountDown(true) before it is dismissed and the screen is
                                // finished.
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
                    // Failures are only logged. isSave is left as it is.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Demo mode parses a fixed string synchronously and shows no dialog. Otherwise the dialog is
     * shown, and a worker thread fills the shared map and starts the line request.
     */
    private void getData() {
        if(isDemo) {
            Gson gson = new Gson();
            // Traced through setData with unit "F": dimming_min "0" and dimming_max "1000" show as
            // 0 % and 100 %. dimming "1060" shows as 106 and shutdown "1180" as 118.
            dliControllerJsonBean = gson.fromJson("{\"dimming_max\":\"1000\",\"dli_line\":\"3\",\"dimming_min\":\"0\",\"dimming\":\"1060\",\"mac\":\"Mac\",\"sunrise\":\"0\",\"line_mode\":\"LED\",\"on_at\":\"08:00\",\"off_at\":\"17:00\",\"shutdown\":\"1180\",\"setpoint\":\"670\",\"line_type\":\"3\"}",
                    DLIControllerJsonBean.class);
            setData();
            return;
        }
        loaddingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                map.put("mac",mac);
                map.put("type","3");
                LambdaUtils.getInstance().plus_hydro_get_lines(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // Errors arrive as a string with this prefix rather than as an exception.
                        // The bean and the views keep their previous values, and the dialog's
                        // lambdaError takes over.
                        if(result.startsWith("LambdaUtilsError:")){
                            loaddingDialog.lambdaError();
                            return;
                        }
                        Gson gson = new Gson();
                        // The bean is replaced as a whole, and setData then overwrites the views
                        // from it.
                        dliControllerJsonBean = gson.fromJson(result,DLIControllerJsonBean.class);
                        setData();
                        loaddingDialog.dismiss();
                    }
                });
            }
        }).start();

    }

    /**
     * Stored dimming and temperature values are divided by 10 with integer division, so 1065 shows
     * as 106. Save multiplies the shown numbers by 10 again.
     */
    @SuppressLint("SetTextI18n")
    private void setData() {
        //设置line
        switch (dliControllerJsonBean.getDli_line()){
            // dli_line is put in the map here as well, so a save without touching the line popup
            // still sends the loaded line. An unknown value leaves both the button and the map
            // unchanged.
            case "1":
                btn_line.setText(getString(R.string.line_1));
                map.put("dli_line","1");
                break;
            case "2":
                btn_line.setText(getString(R.string.line_2));
                map.put("dli_line","2");
                break;
            case "3":
                btn_line.setText("All");
                map.put("dli_line","3");
                break;
            default:
                break;
        }
        tv_type.setText(dliControllerJsonBean.getLine_mode());
        btn_on.setText(dliControllerJsonBean.getOn_at());
        btn_off.setText(dliControllerJsonBean.getOff_at());
        // The setpoint must be an integer string. Integer.parseInt throws NumberFormatException on
        // anything else, and the same holds for the dimming and temperature fields below.
        sb_auto.setProgress(Integer.parseInt(dliControllerJsonBean.getSetpoint()));
        tv_auto.setText(dliControllerJsonBean.getSetpoint());

        // Division by 10 puts the range on the 0 to 100 scale used by the dimming popups and the
        // save conversion. For example, 1000 becomes 100.
        sb_dimming.setProgressLow(Integer.parseInt(dliControllerJsonBean.getDimming_min())/10);
        sb_dimming.setProgressHigh(Integer.parseInt(dliControllerJsonBean.getDimming_max())/10);
        // The button text format is digits, a space and "%". The click handlers and save strip
        // that suffix by character count.
        btn_seekbar_min.setText(Integer.parseInt(dliControllerJsonBean.getDimming_min())/10+" %");
        btn_seekbar_max.setText(Integer.parseInt(dliControllerJsonBean.getDimming_max())/10+" %");

        switch (unit){
            case "C":
                tv_start_unit.setText("\u2103");
                tv_turn_unit.setText("\u2103");
                // Under ℉ the value is shown unconverted. In C mode it therefore goes through
                // FToC, and save reverses this with CToF.
                tv_start_number.setText(ToolUtils.FToC(Integer.parseInt(dliControllerJsonBean.getDimming())/10));
                tv_turn_number.setText(ToolUtils.FToC(Integer.parseInt(dliControllerJsonBean.getShutdown())/10));
                break;
            case "F":
                tv_start_unit.setText("\u2109");
                tv_turn_unit.setText("\u2109");
                tv_start_number.setText(String.valueOf(Integer.parseInt(dliControllerJsonBean.getDimming())/10));
                tv_turn_number.setText(String.valueOf(Integer.parseInt(dliControllerJsonBean.getShutdown())/10));
                break;
        }
        // The sunrise value is shown as stored, with no scaling, and save sends the text back
        // unchanged.
        tv_simulation_number.setText(dliControllerJsonBean.getSunrise());

    }

    /**
     * Binds every view field and creates the loading dialog. It has to run before getData and the
     * subscription callback use them.
     */
    private void initView() {
        ib_back =(ImageButton) findViewById(R.id.ib_back);
        btn_line = (Button)findViewById(R.id.btn_line);

        ll_type = (LinearLayout)findViewById(R.id.ll_type);
        tv_type = (TextView)findViewById(R.id.tv_type);

        btn_on = (Button)findViewById(R.id.btn_on);
        btn_off = (Button)findViewById(R.id.btn_off);

        sb_auto = (CircularSeekBar)findViewById(R.id.sb_auto);
        tv_auto = (TextView)findViewById(R.id.tv_auto);
        ib_reduce_auto = (ImageButton)findViewById(R.id.ib_reduce_auto);
        ib_add_auto = (ImageButton)findViewById(R.id.ib_add_auto);

        sb_dimming = (SeekBarPressure)findViewById(R.id.sb_dimming);
        btn_seekbar_min = (Button)findViewById(R.id.btn_seekbar_min);
        btn_seekbar_max = (Button)findViewById(R.id.btn_seekbar_max);

        ll_start_dimming = (LinearLayout)findViewById(R.id.ll_start_dimming);
        tv_start_number = (TextView)findViewById(R.id.tv_start_number);
        tv_start_unit= (TextView)findViewById(R.id.tv_start_unit);

        ll_turn_off=(LinearLayout)findViewById(R.id.ll_turn_off);
        tv_turn_number=(TextView)findViewById(R.id.tv_turn_number);
        tv_turn_unit = findViewById(R.id.tv_turn_unit);

        ll_simulation = (LinearLayout)findViewById(R.id.ll_simulation);
        tv_simulation_number = (TextView)findViewById(R.id.tv_simulation_number);

        btn_save=(Button)findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(this);

    }

    /**
     * Each popup is built once and reused for every edit. Their listeners are attached in
     * initClick.
     */
    private void initPopu() {
        hydroDeviceLightModePopuWindow = new HydroDeviceLightModePopuWindow(this);
        hydroDeviceLightLightOnOrOffPopuWindow = new HydroDeviceLightLightOnOrOffPopuWindow(this);
        hydroDeviceLightSettingPopuWindow = new HydroDeviceLightSettingPopuWindow(this);
    }

    private void initData() {
        Intent intent = getIntent();
        mac = intent.getStringExtra("Mac");
        isDemo = intent.getBooleanExtra("isDemo",false);
        isController = intent.getBooleanExtra("isController",false);
        isConnect = intent.getBooleanExtra("isConnect",true);
        unit = intent.getStringExtra("unit");
        // INVISIBLE hides the button but keeps its space in the layout.
        if(isController){
            btn_save.setVisibility(View.VISIBLE);
        }else {
            btn_save.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Wires view clicks to popups and popup callbacks back to views. The view texts serve as
     * display, as the source of popup bounds and as the values save sends.
     */
    @SuppressLint("SetTextI18n")
    private void initClick() {
        //返回按钮
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //Line
        btn_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //底部弹出窗口
                String text = btn_line.getText().toString().trim();
                // The two-argument setData marks this as the line choice. The callback compares
                // its title with "Line" to tell it from the type choice below.
                hydroDeviceLightModePopuWindow.setData("Line",text);
                hydroDeviceLightModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //type点击
        ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = tv_type.getText().toString();
                // The one-argument form opens the same popup for the light type, preselecting the
                // current text.
                hydroDeviceLightModePopuWindow.setData(text);
                hydroDeviceLightModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //Light On点击按钮
        btn_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title "Light On" must match the case in the on/off callback, or the chosen
                // time is dropped.
                hydroDeviceLightLightOnOrOffPopuWindow.setData("Light On",getString(R.string.light_on),btn_on.getText().toString());
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //light off点击按钮
        btn_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hydroDeviceLightLightOnOrOffPopuWindow.setData("Light Off",getString(R.string.light_off),btn_off.getText().toString());
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //autoDLI 圆形滑动条事件
        sb_auto.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                // Runs on every progress change, including setProgress calls from setData and the
                // step buttons. This keeps tv_auto, which save reads, in step with the bar.
                tv_auto.setText(String.valueOf((int)progress));
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }
        });

        //减少autoDLI
        ib_reduce_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Steps down by 10 while progress is above getMin(). At or below the minimum, the
                // progress is set to its current value.
                sb_auto.setProgress(sb_auto.getProgress()>sb_auto.getMin() ? sb_auto.getProgress()-10 : sb_auto.getProgress());
            }
        });

        //增加autoDLI
        ib_add_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps up by 10 while progress is below getMax(). Otherwise the progress is left
                // at its current value.
                sb_auto.setProgress(sb_auto.getProgress()<sb_auto.getMax() ? sb_auto.getProgress()+10 : sb_auto.getProgress());
            }
        });

        //sb_dimming事件
        sb_dimming.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBarPressure seekBar, double minValue, double maxValue) {
                // The doubles are truncated to int for display. These button texts are what save
                // converts.
                btn_seekbar_min.setText((int)minValue+" %");
                btn_seekbar_max.setText((int)maxValue+" %");
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });

        //Dimming min点击
        btn_seekbar_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String minNumber = btn_seekbar_min.getText().toString();
                minNumber = minNumber.substring(0,minNumber.length()-1);
                String maxNumber = btn_seekbar_max.getText().toString();
                maxNumber = maxNumber.substring(0,maxNumber.length()-2);
                // The upper bound is the current max minus one, so min stays below max. For
                // example, a max text of "80 %" gives "80" and a bound of 79.
                hydroDeviceLightSettingPopuWindow.setData("Dimming Range min",minNumber,"%",0,Integer.parseInt(maxNumber)-1,1);
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //Dimming max点击
        btn_seekbar_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String minNumber = btn_seekbar_min.getText().toString();
                minNumber = minNumber.substring(0,minNumber.length()-2);
                String maxNumber = btn_seekbar_max.getText().toString();
                maxNumber = maxNumber.substring(0,maxNumber.length()-1);

                // The lower bound is the current min plus one, with an upper bound of 100. For
                // example, a min of 20 gives 21 to 100.
                hydroDeviceLightSettingPopuWindow.setData("Dimming Range max",maxNumber,"%",Integer.parseInt(minNumber)+1,100,1);
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //start dimming点击
        ll_start_dimming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (unit){
                    case "C":
                        // Start dimming runs from 10 ℃ or 50 ℉ up to the turn-off value minus 3 ℃
                        // or 5 ℉, keeping a gap below turn-off. With turn-off 118 ℉ the range is
                        // 50 to 113.
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming",tv_start_number.getText().toString(),"\u2103",10,Integer.parseInt(tv_turn_number.getText().toString())-3,1);
                        break;

                    case "F":
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming",tv_start_number.getText().toString(),"\u2109",50,Integer.parseInt(tv_turn_number.getText().toString())-5,1);
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //turn off点击
        ll_turn_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (unit){
                    case "C":
                        // Turn off runs from start dimming plus 3 ℃ or 5 ℉ up to 48 ℃ or 120 ℉.
                        // With start 106 ℉ the range is 111 to 120.
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast",tv_turn_number.getText().toString(),"\u2103",Integer.parseInt(tv_start_number.getText().toString())+3,48,1);
                        break;
                    case "F":
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast",tv_turn_number.getText().toString(),"\u2109",Integer.parseInt(tv_start_number.getText().toString())+5,120,1);
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //simulation点击
        ll_simulation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Simulation is edited in minutes from 0 to 30 in steps of 1.
                hydroDeviceLightSettingPopuWindow.setData("Simulation",tv_simulation_number.getText().toString(),"min",0,30,1);
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //HydroDeviceLightModePopuWindow中Button的回调方法
        hydroDeviceLightModePopuWindow.setOnRadioGroupCheckListener(new HydroDeviceLightModePopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int itemId, String title) {
                if (itemId == R.id.rb_hid) {
                    if(title.equals("Line")){
                        btn_line.setText("All");
                        map.put("dli_line","3");
                    }else {
                        tv_type.setText("HID");
                    }
                    hydroDeviceLightModePopuWindow.dismiss();
                } else if (itemId == R.id.rb_led) {
                    if(title.equals("Line")){
                        btn_line.setText(getString(R.string.line_1));
                        map.put("dli_line","1");
                    }else {
                        tv_type.setText("LED");
                    }
                    hydroDeviceLightModePopuWindow.dismiss();
                } else if (itemId == R.id.rb_line) {
                    btn_line.setText(getString(R.string.line_2));
                    map.put("dli_line","2");
                    hydroDeviceLightModePopuWindow.dismiss();
                }
            }
        });

        //HydroDeviceLightLightOnOrOffPopuWindow中Button的回调方法
        hydroDeviceLightLightOnOrOffPopuWindow.setOnButtonClickListener(new HydroDeviceLightLightOnOrOffPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String title, String value,int itemId) {
                // The time string from the popup is shown as given, and save sends the button text
                // unchanged.
                switch (title){
                    case "Light On":
                        btn_on.setText(value);
                        break;
                    case "Light Off":
                        btn_off.setText(value);
                        break;
                }
            }
        });

        //HydroDeviceLightSettingPopuWindow中Button的回调方法
        hydroDeviceLightSettingPopuWindow.setOnButtonClickListener(new HydroDeviceLightSettingPopuWindow.OnButtonClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onButtonClick(String title, String value) {
                // Writes the popup result back to the views. An unmatched title changes nothing.
                // For dimming min and max, both the bar and the button text are set, because save
                // reads the text.
                switch (title){
                    case "Dimming Range min":
                        sb_dimming.setProgressLow(Integer.parseInt(value));
                        btn_seekbar_min.setText(value+" %");
                        break;
                    case "Dimming Range max":
                        sb_dimming.setProgressHigh(Integer.parseInt(value));
                        btn_seekbar_max.setText(value+ " %");
                        break;
                    case "Start Dimming":
                        tv_start_number.setText(value);
                        break;
                    case "Turn off Ballast":
                        tv_turn_number.setText(value);
                        break;
                    case "Simulation":
                        tv_simulation_number.setText(value);
                        break;

                }
            }
        });

        //保存按钮
        btn_save.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // The checks run in order before any dialog is started. Demo closes without
                // sending, a disconnected device only shows a toast, and a missing bean returns
                // silently.
                if(isDemo){
                    finish();
                    return;
                }
                if(!isConnect){
                    ToastUtil.showShort(DLIControlActivity.this,"Disconnected");
                    return;
                }
                if(dliControllerJsonBean==null){
                    return;
                }
                loaddingDialog.startCountDown();
                map.put("platform","app");
                // The MAC comes from the loaded bean rather than from the intent.
                map.put("mac", dliControllerJsonBean.getMac());
                // line_ is always "3". The chosen line travels in the dli_line entry set by
                // setData or the line popup.
                map.put("line_","3");
                map.put("mode_",tv_type.getText().toString().trim());
                map.put("on_at",btn_on.getText().toString().trim());
                map.put("off_at",btn_off.getText().toString().trim());
                map.put("setpoint_",tv_auto.getText().toString().trim());

                String minPercent = btn_seekbar_min.getText().toString().trim();
                // Strips the two-character " %" suffix and scales by 10 back to the stored form.
                // For example, "25 %" gives "25" and then "250".
                map.put("dimming_min",String.valueOf(Integer.parseInt(minPercent.substring(0,minPercent.length()-2))*10));
                String maxPercent = btn_seekbar_max.getText().toString().trim();
                map.put("dimming_max",String.valueOf(Integer.parseInt(maxPercent.substring(0,maxPercent.length()-2))*10));

                switch (unit){
                    case "C":
                        // In C mode the text is converted with CToF, parsed as a float, multiplied
                        // by 10 and rounded. If CToF returned "77.5", the value sent would be
                        // "775".
                        map.put("dimming_",String.valueOf(Math.round(10 * Float.parseFloat(ToolUtils.CToF(tv_start_number.getText().toString().trim())))));
                        map.put("shutdown_",String.valueOf(Math.round(10 * Float.parseFloat(ToolUtils.CToF(tv_turn_number.getText().toString().trim())))));
                        break;
                    case "F":
                        // In F mode the shown integer is multiplied by 10. For example, 106 gives
                        // "1060", the demo's stored dimming value.
                        map.put("dimming_",String.valueOf(Integer.parseInt(tv_start_number.getText().toString().trim())*10));
                        map.put("shutdown_",String.valueOf(Integer.parseInt(tv_turn_number.getText().toString().trim())*10));
                        break;
                }

                map.put("sunrise_",tv_simulation_number.getText().toString().trim());
                // isSave is set as the request is sent. The dialog and the screen close when the
                // device reply comes in through the subscription.
                isSave=true;
                // The callback only handles the error case. Success is signalled by the
                // subscription reply, not by this result.
                LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if(result.startsWith("LambdaUtilsError:")){
                            isSave=false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });


            }
        });

    }


    @Override
    protected void onPause() {
        super.onPause();
        // isSave is not cleared here. A save still pending when the screen pauses is completed by
        // the first reply after the next onResume subscribes again.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

}
