/*
 * Shows and edits one temperature device's name, day and night setpoints, and day and night modes,
 * for the device named by the mac and pos extras. initData loads the device detail, either from an
 * embedded JSON sample in demo mode or from a Lambda call on a worker thread, and setData fills
 * the wheels and mode labels from it. Mode picks in the popup only change modeDayNight; the save
 * button turns the wheels and modes into a request through setMapData. Rename and save requests
 * raise the shared isSave flag, and the device subscription opened in onResume completes them by
 * closing the loading dialog and, for a save, the screen.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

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
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusDeviceJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDeviceARS2PopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;

public class HydroPlusDeviceTempARS2Activity extends AppCompatActivity {

  private ImageButton ib_back;
  private TextView tv_name;
  private EditText et_name;
  private ImageButton ib_edit;
  private TextView tv_number;
  private WheelView wv_day;
  private WheelView wv_night;
  private LinearLayout ll_day;
  private TextView tv_day;
  private LinearLayout ll_night;
  private TextView tv_night;
  private Button btn_save;
  private LoaddingDialog loaddingDialog;
  private SetNameDialog setNameDialog;
  private HydroProDeviceARS2PopuWindow hydroProDeviceARS2PopuWindow;

  /**
   * Device address and position, sent with every detail, rename and save request.
   */
  private String mac;
  private String pos;
  /**
   * Shown only as the "T" label, so a missing extra shows "T-1".
   */
  private int number;
  /**
   * "C" or "F" chooses the wheel range and the conversion in both directions.
   */
  private String unit;
  /**
   * Demo mode uses the built-in sample data and never subscribes; rename only changes the label,
   * and save only closes the screen.
   */
  private boolean isDemo;
  private boolean isController;
  /**
   * Defaults to true when the extra is absent; when false, save only shows a "Disconnect" toast.
   */
  private boolean isConnect;
  /**
   * Set when a rename or save is sent; the subscription callback acts on a reply only while isSave
   * is true, and then clears it. These are volatile because they are read inside the subscription
   * callback, which hands its UI work to runOnUiThread.
   */
  private volatile boolean isSave = false;
  private volatile boolean isSetName = false;
  /**
   * Null until the detail arrives; a failed load leaves it null, which makes save do nothing.
   */
  private HydroPlusDeviceJsonBean hydroPlusDeviceJsonBean;
  /**
   * Two one-digit strings: index 0 is the day mode, index 1 the night mode. Null until setData
   * runs.
   */
  private String[] modeDayNight;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hydro_plus_device_temp_ars2);
    mac = getIntent().getStringExtra("mac");
    pos = getIntent().getStringExtra("pos");
    unit = getIntent().getStringExtra("unit");
    number = getIntent().getIntExtra("number", -1);
    isDemo = getIntent().getBooleanExtra("isDemo", false);
    isController = getIntent().getBooleanExtra("isController", false);
    isConnect = getIntent().getBooleanExtra("isConnect", true);

    initView();
    initPopu();
    initData();
    initClick();
  }

  @Override protected void onResume() {
    super.onResume();
    // Demo mode never subscribes. The subscription is opened on every onResume and cancelled in
    // onPause.
    if (!isDemo) {
      SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
        // The reply's contents are not checked; any reply while isSave is set counts as
        // confirmation.
        @Override public void onSuccess(GraphQLResponse<appDeviceReply> response) {
          //收到订阅后，保存操作才算完成
          if (isSave) {
            isSave = false;
            runOnUiThread(new Runnable() {
              @Override public void run() {
                // stopCountDown(true) marks success, and the dialog stays up for 2000 ms before it
                // closes.
                loaddingDialog.stopCountDown(true);
                new Handler().postDelayed(new Runnable() {
                  @Override public void run() {
                    loaddingDialog.dismiss();
                    // A rename only closes the dialog and clears its flag; a save closes the
                    // screen.
                    if (!isSetName) {
                      finish();
                    } else {
                      isSetName = false;
                    }
                  }
                }, 2000);
              }
            });
          }
        }

        @Override public void onFail(ApiException error) {
          LogUtil.e(error.toString());
        }
      });
    }
  }

  /**
   * 初始化View
   */
  private void initView() {
    ib_back = findViewById(R.id.ib_back);
    tv_name = findViewById(R.id.tv_name);
    et_name = findViewById(R.id.et_name);
    ib_edit = findViewById(R.id.ib_edit);
    tv_number = findViewById(R.id.tv_number);
    wv_day = findViewById(R.id.wv_day);
    wv_night = findViewById(R.id.wv_night);
    ll_day = findViewById(R.id.ll_day);
    tv_day = findViewById(R.id.tv_day);
    ll_night = findViewById(R.id.ll_night);
    tv_night = findViewById(R.id.tv_night);
    btn_save = findViewById(R.id.btn_save);

    // One loading dialog serves the load, the rename and the save.
    loaddingDialog = new LoaddingDialog(this);
    setNameDialog = new SetNameDialog(this);
  }

  /**
   * 初始化弹窗
   */
  private void initPopu() {
    hydroProDeviceARS2PopuWindow = new HydroProDeviceARS2PopuWindow(this);
  }

  /**
   * 调用API，获取数据
   */
  private void initData() {
    // Only controllers get a save button; INVISIBLE keeps its space in the layout.
    if (isController) {
      btn_save.setVisibility(View.VISIBLE);
    } else {
      btn_save.setVisibility(View.INVISIBLE);
    }
    if (isDemo) {
      // Sample reply: by_mode "1" pads to "01", so day shows Auto and night shows OFF;
      // day_setpoint "800" shows as 80 ℉.
      String data =
          "{\"crc16\":\"63903\",\"by_mode\":\"1\",\"device_Id\":\"34FF6806564B363928502343\",\"day_setpoint\":\"800\",\"device_name\":\"AC\",\"mac\":\"Mac\",\"recycle_set\":\"08:00 00:01:30 01:30:00 3\",\"hot_start_delay\":\"1\",\"pos\":\"5\",\"manual\":\"0\",\"schedule_set\":\"08:00 00:01:30 1\",\"night_setpoint\":\"830\",\"device_type\":\"7\",\"id\":\"6\"}";
      Gson gson = new Gson();
      hydroPlusDeviceJsonBean = gson.fromJson(data, HydroPlusDeviceJsonBean.class);
      setData();
    } else {
      loaddingDialog.show();
      // The request runs off the UI thread while the loading dialog is shown, and carries only mac
      // and pos.
      new Thread(new Runnable() {
        @Override public void run() {
          HashMap<String, Object> map = new HashMap<>();
          map.put("mac", mac);
          map.put("pos", pos);
          LambdaUtils.getInstance().plus_hydro_get_extern_deviceDetail(map, new AsyncTaskCallBack() {
            @Override public void onResult(String data) {
              // Errors come back as a string with this prefix, not as an exception; the bean then
              // stays null.
              if (data.startsWith("LambdaUtilsError:")) {
                loaddingDialog.lambdaError();
                return;
              }
              Gson gson = new Gson();
              hydroPlusDeviceJsonBean = gson.fromJson(data, HydroPlusDeviceJsonBean.class);
              setData();
              loaddingDialog.dismiss();
            }
          });
        }
      }).start();
    }
  }

  /**
   * 设置Wheel和TextView上的数据
   */
  private void setData() {
    tv_name.setText(hydroPlusDeviceJsonBean.getDevice_name());
    et_name.setText(hydroPlusDeviceJsonBean.getDevice_name());
    tv_number.setText("T" + number);
    // Setpoints arrive in tenths of a Fahrenheit degree and are cut to whole degrees by integer
    // division, e.g. 805 becomes 80. Only "C" and "F" are handled; any other unit leaves the
    // wheels unconfigured.
    switch (unit) {
      case "C":
        // The Celsius wheel runs from 4 to 37 in steps of 1, and its start value is the Fahrenheit
        // figure passed through ToolUtils.FToC.
        wv_day.setData(4, 37, 1);
        wv_night.setData(4, 37, 1);
        wv_day.setTextUnit(" \u2103");
        wv_night.setTextUnit(" \u2103");
        wv_day.setDefaultText(
            ToolUtils.FToC(Integer.parseInt(hydroPlusDeviceJsonBean.getDay_setpoint()) / 10));
        wv_night.setDefaultText(
            ToolUtils.FToC(Integer.parseInt(hydroPlusDeviceJsonBean.getNight_setpoint()) / 10));
        break;
      case "F":
        wv_day.setData(40, 100, 1);
        wv_night.setData(40, 100, 1);
        wv_day.setTextUnit(" \u2109");
        wv_night.setTextUnit(" \u2109");
        wv_day.setDefaultText(String.valueOf(Integer.parseInt(hydroPlusDeviceJsonBean.getDay_setpoint()) / 10));
        wv_night.setDefaultText(String.valueOf(Integer.parseInt(hydroPlusDeviceJsonBean.getNight_setpoint()) / 10));
        break;
    }
    // by_mode holds one digit for day and one for night, and a single digit is left-padded with 0,
    // e.g. "1" becomes " 1", then "01", then ["0","1"]. Digits 0 to 3 map to Auto, OFF, Heat and
    // Cool; any other digit leaves the label unchanged.
    String orDefault = String.format("%2s", hydroPlusDeviceJsonBean.getBy_mode()).replace(" ", "0");
    modeDayNight = orDefault.split("");
    switch (modeDayNight[0]) {
      case "0":
        tv_day.setText("Auto");
        break;
      case "1":
        tv_day.setText("OFF");
        break;
      case "2":
        tv_day.setText("Heat");
        break;
      case "3":
        tv_day.setText("Cool");
        break;
    }
    switch (modeDayNight[1]) {
      case "0":
        tv_night.setText("Auto");
        break;
      case "1":
        tv_night.setText("OFF");
        break;
      case "2":
        tv_night.setText("Heat");
        break;
      case "3":
        tv_night.setText("Cool");
        break;
    }
  }

  /**
   * 初始化点击事件
   */
  private void initClick() {
    ib_back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    //重命名按钮
    ib_edit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        //设置SetNameDialog初始值
        setNameDialog.setData(tv_name.getText().toString().trim());
        setNameDialog.show();
      }
    });
    //dialog确定按钮
    setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
      @Override public void onConfirmClick(String text) {
        // In demo mode the new name is only shown; nothing is sent.
        if (isDemo) {
          tv_name.setText(text);
          return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("platform", "app");
        map.put("mac", mac);
        // The name goes in a one-item deviceDetail list keyed by position_ and name_.
        HashMap<String, Object> deviceDetailMap = new HashMap<>();
        deviceDetailMap.put("position_", pos);
        deviceDetailMap.put("name_", text);
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        list.add(deviceDetailMap);
        map.put("deviceDetail", list);
        LogUtil.d(map.toString());
        loaddingDialog.startCountDown();
        // Sending arms the subscription handler. isSetName stops that handler from finishing the
        // activity.
        isSave = true;
        isSetName = true;
        LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
          @Override public void onResult(String data) {
            if (data.startsWith("LambdaUtilsError:")) {
              isSave = false;
              isSetName = false;
              loaddingDialog.lambdaError();
              return;
            }
            //因为和模式设置共用一个LoadDialog，所以不能在这里关闭，只能在收到订阅时判断关闭
            tv_name.setText(text);
          }
        });
      }
    });
    ll_day.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The popup title doubles as the key its listener switches on, so these strings must match
        // the case labels in onRadioGroupClick.
        hydroProDeviceARS2PopuWindow.setData("Day Mode", tv_day.getText().toString());
        hydroProDeviceARS2PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
      }
    });
    ll_night.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        hydroProDeviceARS2PopuWindow.setData("Night Mode", tv_night.getText().toString());
        hydroProDeviceARS2PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
      }
    });
    //设置Night与Day模式
    hydroProDeviceARS2PopuWindow.setOnRadioGroupCheckListener(new HydroProDeviceARS2PopuWindow.OnRadioGroupCheckListener() {
      @Override public void onRadioGroupClick(String title, int checkId) {
        // Picks made before the detail has loaded are ignored, since modeDayNight is still null.
        if (modeDayNight == null) {
          return;
        }
        // Only local state changes here; the new digits are sent when save is pressed.
        switch (title) {
          case "Day Mode":
            switch (checkId) {
              case R.id.rb_auto:
                tv_day.setText("Auto");
                modeDayNight[0] = "0";
                break;
              case R.id.rb_off:
                tv_day.setText("OFF");
                modeDayNight[0] = "1";
                break;
              case R.id.rb_heat:
                tv_day.setText("Heat");
                modeDayNight[0] = "2";
                break;
              case R.id.rb_cool:
                tv_day.setText("Cool");
                modeDayNight[0] = "3";
                break;
            }
            break;
          case "Night Mode":
            switch (checkId) {
              case R.id.rb_auto:
                tv_night.setText("Auto");
                modeDayNight[1] = "0";
                break;
              case R.id.rb_off:
                tv_night.setText("OFF");
                modeDayNight[1] = "1";
                break;
              case R.id.rb_heat:
                tv_night.setText("Heat");
                modeDayNight[1] = "2";
                break;
              case R.id.rb_cool:
                tv_night.setText("Cool");
                modeDayNight[1] = "3";
                break;
            }
            break;
        }
      }
    });
    //保存设置按钮 controller
    btn_save.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (isDemo) {
          finish();
        } else {
          if (isConnect) {
            // Without a loaded detail there is no device type or mode to send, so the click does
            // nothing.
            if (hydroPlusDeviceJsonBean == null) {
              return;
            }
            loaddingDialog.startCountDown();
            HashMap<String, Object> map = setMapData();
            // The save is not confirmed until the subscription reply arrives. A rename whose reply
            // never came must not keep this save from closing the screen.
            isSetName = false;
            isSave = true;
            LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
              @Override public void onResult(String data) {
                // Clearing the flag on error stops a later, unrelated subscription reply from
                // closing the screen.
                if (data.startsWith("LambdaUtilsError:")) {
                  isSave = false;
                  loaddingDialog.lambdaError();
                }
              }
            });
          } else {
            ToastUtil.showShort(HydroPlusDeviceTempARS2Activity.this, "Disconnect");
          }
        }
      }
    });
  }

  /**
   * 设置新提交的数据
   */
  public HashMap<String, Object> setMapData() {
    // Must run after setData has filled hydroPlusDeviceJsonBean and modeDayNight. Setpoints are
    // sent back in tenths of a Fahrenheit degree, whichever unit is shown.
    HashMap<String, Object> map = new HashMap<>();
    map.put("platform", "app");
    map.put("mac", mac);
    map.put("position_", pos);
    map.put("type_", hydroPlusDeviceJsonBean.getDevice_type());
    String dayText = wv_day.getSelectedText().toString().trim();
    String nightText = wv_night.getSelectedText().toString().trim();
    switch (unit) {
      case "C":
        // Celsius wheel text is converted to Fahrenheit, multiplied by 10 and rounded, e.g. a CToF
        // result of "80.6" becomes "806".
        map.put("day_setpoint",
            String.valueOf(Math.round(10 * Float.parseFloat(ToolUtils.CToF(dayText)))));
        map.put("night_setpoint",
            String.valueOf(Math.round(10 * Float.parseFloat(ToolUtils.CToF(nightText)))));
        break;
      case "F":
        // Fahrenheit wheel text is only multiplied by 10, e.g. "80" becomes "800".
        map.put("day_setpoint", String.valueOf(Integer.parseInt(dayText) * 10));
        map.put("night_setpoint", String.valueOf(Integer.parseInt(nightText) * 10));
        break;
    }
    // Rejoins the two mode digits, e.g. day Heat and night OFF give "21".
    String join = String.join("", modeDayNight);
    map.put("by_mode", join);
    LogUtil.d(map.toString());
    return map;
  }

  @Override protected void onPause() {
    super.onPause();
    // Counterpart of the subscribe in onResume, which opens it again on the next resume.
    SubscriptionUtil.getInstance().cancelSubscription();
  }

  @Override protected void onStop() {
    super.onStop();

  }
}
