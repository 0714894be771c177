/*
 * Shows the cameras linked to one controller and lets the user open, rename, delete, add and set a
 * cover picture for each. onCreate builds the views, list adapter and two popup windows, reads the
 * controller's mac, role, model, homeId and model bean from the launching intent, and then
 * attaches the click handlers. onStart reloads the list each time the screen becomes visible. The
 * list combines a Lambda "cameraList" request keyed by mac with, when homeId is non-zero, the
 * devices of that ThingHomeSdk home, which are flagged TC2. TC2 items are renamed and removed
 * through ThingHomeSdk and open the camera_tc2 screens, while other items go through the Lambda
 * camera manager function.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.camera.CameraListAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.camera.AddCameraJsonBean;
import com.cylevan.trolmasterapp.jsonbean.camera.CameraListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.ui.activity.other.CustomCaptureActivity;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.CameraProfilePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.ControAddControllerPopuWindow;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yalantis.ucrop.UCrop;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are filled by initView, initPopu and initData before initClick attaches any listener, so
 * handlers can rely on them; of the five model beans, only the one matching model is ever
 * assigned.
 */
public class CameraListActivity extends BaseActivity {
    private ImageButton ib_back;
    private CheckBox cb_filter_by;
    private RecyclerView recyclerview_camera;
    private Button btn_add_camera_1;
    private Button btn_add_camera_2;
    private ControAddControllerPopuWindow controAddControllerPopuWindow;
    private CameraListAdapter cameraListAdapter;
    private CameraProfilePopuWindow cameraProfilePopuWindow;
    private DialogLoadding dialogLoadding;
    /**
     * Controller MAC read from the "Mac" extra; it is the key of the cameraList request and is
     * sent with every addCamera request.
     */
    private String mac;
    /**
     * "owner" shows both add buttons and "member" hides them; any other value leaves them as the
     * layout defines.
     */
    private String role;
    private String model;
    /**
     * Falls back to 0 when the intent has no "homeId" extra; 0 skips the ThingHomeSdk home lookup
     * in getCamList, and the value is also passed unchanged to the TC2 add screen.
     */
    private long homeId;
    /**
     * Each model bean is forwarded unchanged to the camera screen opened for that model, under the
     * same key it was read with, except Tent-X, whose bean is sent as "data".
     */
    private TentXJsonBean.BodyDTO tentXJsonBean;
    private HydroXJsonBean hydroXJsonBean;
    private HydroPlusJsonBean hydroPlusJsonBean;
    private GreenHouseListJsonBean greenHouseListJsonBean;
    private HydroProJsonBean hydroProJsonBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The init steps depend on this order: initView must find the RecyclerView and buttons
        // before initAdapter and initData use them, and initAdapter and initPopu must create the
        // adapter and popups before initClick sets listeners on them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_list);

        initView();
        initAdapter();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here rather than in onCreate means the list also refreshes when returning from
        // an add or camera screen.
        getCamList();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        cb_filter_by = findViewById(R.id.cb_filter_by);
        recyclerview_camera = findViewById(R.id.recyclerview_camera);
        btn_add_camera_1 = findViewById(R.id.btn_add_camera_1);
        btn_add_camera_2 = findViewById(R.id.btn_add_camera_2);

        // Created here so the first getCamList call from onStart can show it.
        dialogLoadding = new DialogLoadding(this);
    }

    private void initAdapter() {
        cameraListAdapter = new CameraListAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview_camera.setLayoutManager(manager);
        recyclerview_camera.addItemDecoration(new SpaceItemDecoration(20));
        recyclerview_camera.setAdapter(cameraListAdapter);
    }

    private void initPopu() {
        cameraProfilePopuWindow = new CameraProfilePopuWindow(this);
        controAddControllerPopuWindow = new ControAddControllerPopuWindow(this);
    }

    private void initData() {
        mac = getIntent().getStringExtra("Mac");
        role = getIntent().getStringExtra("Role");
        model = getIntent().getStringExtra("model");
        homeId = getIntent().getLongExtra("homeId",0);
        // Model strings must match the ones used in the item click handler; a model not listed
        // here leaves every bean null.
        switch (model) {
            case "Tent-X":
                tentXJsonBean = (TentXJsonBean.BodyDTO) getIntent().getSerializableExtra("TentXJsonBean");
                break;
            case "Hydro-X":
                hydroXJsonBean = (HydroXJsonBean) getIntent().getSerializableExtra("HydroXJsonBean");
                break;
            case "Hydro-X Plus":
                hydroPlusJsonBean = (HydroPlusJsonBean) getIntent().getSerializableExtra("HydroPlusJsonBean");
                break;
            case "GCS-1":
                greenHouseListJsonBean = (GreenHouseListJsonBean) getIntent().getSerializableExtra("GreenHouseListJsonBean");
                break;
            case "Hydro-Pro":
                hydroProJsonBean = (HydroProJsonBean) getIntent().getSerializableExtra("HydroProJsonBean");
                break;
        }
        switch (role) {
            case "owner":
                btn_add_camera_1.setVisibility(View.VISIBLE);
                btn_add_camera_2.setVisibility(View.VISIBLE);
                break;
            case "member":
                btn_add_camera_1.setVisibility(View.INVISIBLE);
                btn_add_camera_2.setVisibility(View.INVISIBLE);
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

        // Both item taps and the settings button report through this one listener, told apart by
        // the clicked view id.
        cameraListAdapter.setOnItemClickListener(new CameraListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<CameraListJsonBean.DataDTO> list, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        Intent intent;
                        // getTC2 is a Boolean that may be null, and null counts as not TC2, so
                        // items from the Lambda list without that field open the regular
                        // CameraActivity.
                        if (list.get(position).getTC2() != null && list.get(position).getTC2())
                            intent = new Intent(CameraListActivity.this, com.cylevan.trolmasterapp.ui.activity.camera_tc2.CameraActivity.class);
                        else
                            intent = new Intent(CameraListActivity.this, CameraActivity.class);

                        // Tent-X and GCS-1 replace the generic intent with their own screen, so
                        // their extras must be added after the replacement; Hydro-X, Hydro-X Plus
                        // and Hydro-Pro keep the generic intent and only add their bean.
                        switch (model) {
                            case "Tent-X":
                                if (list.get(position).getTC2() != null && list.get(position).getTC2())
                                    intent = new Intent(CameraListActivity.this, com.cylevan.trolmasterapp.ui.activity.camera_tc2.CameraTentActivity.class);
                                else
                                    intent = new Intent(CameraListActivity.this, CameraTentActivity.class);
                                intent.putExtra("data", tentXJsonBean);
                                break;
                            case "Hydro-X":
                                intent.putExtra("HydroXJsonBean", hydroXJsonBean);
                                break;
                            case "Hydro-X Plus":
                                intent.putExtra("HydroPlusJsonBean", hydroPlusJsonBean);
                                break;
                            case "GCS-1":
                                if (list.get(position).getTC2()!=null&&list.get(position).getTC2())
                                    intent = new Intent(CameraListActivity.this, com.cylevan.trolmasterapp.ui.activity.camera_tc2.CameraGreenHouseActivity.class);
                                else
                                    intent = new Intent(CameraListActivity.this, CameraGreenHouseActivity.class);
                                intent.putExtra("GreenHouseListJsonBean", greenHouseListJsonBean);
                                break;
                            case "Hydro-Pro":
                                intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                                break;
                        }
                        // TC2 items carry their ThingHomeSdk device id in the mac field, as filled
                        // in getCamList, while Lambda items carry it in cam, so the id is taken
                        // from the matching field.
                        if (list.get(position).getTC2()!=null&&list.get(position).getTC2())
                            intent.putExtra("deviceId", list.get(position).getMac());
                        else
                            intent.putExtra("deviceId", list.get(position).getCam());
                        intent.putExtra("model", model);
                        intent.putExtra("isList",true);
                        startActivity(intent);
                        break;
                    case R.id.ib_setting:
                        // The popup receives the TC2 flag back in onConfirmClick, which decides
                        // whether rename and delete go to ThingHomeSdk or to Lambda; non-TC2 items
                        // always pass false.
                        if (list.get(position).getTC2() != null && list.get(position).getTC2()){
                            cameraProfilePopuWindow.setData(list.get(position).getMac(),list.get(position).getTitle(),list.get(position).getTC2());
                        }else{
                            cameraProfilePopuWindow.setData(list.get(position).getCam(),list.get(position).getTitle(),false);
                        }
                        // ib_back only supplies the window to attach to; the gravity places the
                        // popup at the bottom centre of the screen.
                        cameraProfilePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }
        });

        btn_add_camera_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This popup takes a device id typed by the user or scanned from a QR code; its
                // callbacks are handled in the listener further down.
                controAddControllerPopuWindow.showAtLocation(btn_add_camera_1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_add_camera_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The homeId is passed so the TC2 add screen can work with the same home that
                // getCamList reads its TC2 devices from.
                Intent intent = new Intent(CameraListActivity.this, com.cylevan.trolmasterapp.ui.activity.camera_tc2.CameraAddActivity.class);
                intent.putExtra("homeId",homeId);
                startActivity(intent);
            }
        });

        cameraProfilePopuWindow.setOnConfirmClickListener(new CameraProfilePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(View v, HashMap<String, Object> map, boolean isTC2) {
                switch (v.getId()) {
                    case R.id.ib_add_pic:
                        // requestPermissions does not wait for the user's answer, so the picker
                        // below is launched whether or not the permission is granted.
                        if (ContextCompat.checkSelfPermission(CameraListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                            ActivityCompat.requestPermissions(CameraListActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // The chosen image returns to startActivityLauncher, which sends it on to
                        // be cropped.
                        startActivityLauncher.launch(intent);
                        break;
                    case R.id.btn_remove_pic:
                        cameraProfilePopuWindow.removeCover();
                        break;
                    case R.id.bt_del:
                        if (isTC2){
                            // TC2 devices are removed through the SDK using the popup map's
                            // "deviceId"; requireNonNull throws if the map has no such entry.
                            ThingHomeSdk.newDeviceInstance(Objects.requireNonNull(map.get("deviceId")).toString()).removeDevice(new IResultCallback(){
                                @Override
                                public void onError(String code, String error) {
                                    LogUtil.e("removeDevice : onError: " + code + "; msg : " + error);
                                    ToastUtil.showShort(CameraListActivity.this,"Device removal failed, please try again");
                                }

                                @Override
                                public void onSuccess() {
                                    LogUtil.d("removeDevice : onSuccess");
                                    // On success the list is reloaded and the popup closed; on
                                    // error only a toast is shown and the popup stays open so the
                                    // user can retry.
                                    getCamList();
                                    cameraProfilePopuWindow.dismiss();
                                }
                            });
                            // return rather than break leaves onConfirmClick, so the Lambda
                            // removal below never runs for a TC2 device.
                            return;
                        }
                        // The popup's own map is reused as the request body, with only the
                        // function name added here.
                        map.put("function", "removeCamera");
                        LambdaUtils.getInstance().com_share_manager_camera_app(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // A result starting with "LambdaUtilsError:" marks a failed
                                // request; the error dialog closes itself after 3000 ms through
                                // the Handler.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CameraListActivity.this, "Data exception! Please refresh and try again");
                                    lambdaErrorDialog.showDialog();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            lambdaErrorDialog.closeDialog();
                                        }
                                    }, 3000);
                                    return;
                                }
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String msg = jsonObject.getString("msg");
                                    // Success is detected by the word "success" anywhere in msg;
                                    // the msg toast is shown in both cases, but the list reloads
                                    // and the popup closes only on success.
                                    if (msg.contains("success")) {
                                        getCamList();
                                        cameraProfilePopuWindow.dismiss();
                                    }
                                    ToastUtil.showShort(CameraListActivity.this,msg);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    case R.id.bt_save:
                        if (isTC2){
                            // The new name is read from the map's "title" entry, and
                            // requireNonNull throws if it or "deviceId" is missing.
                            ThingHomeSdk.newDeviceInstance(Objects.requireNonNull(map.get("deviceId")).toString()).renameDevice(Objects.requireNonNull(map.get("title")).toString(), new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    LogUtil.e("renameDevice : onError: " + code + "; msg : " + error);
                                    ToastUtil.showShort(CameraListActivity.this,"Name modification failed, please try again");
                                }

                                @Override
                                public void onSuccess() {
                                    LogUtil.d("renameDevice : onSuccess");
                                    getCamList();
                                    cameraProfilePopuWindow.dismiss();
                                }
                            });
                            return;
                        }
                        // Same request path as removal, but the popup map carries the new title
                        // for the renameCamera function.
                        map.put("function", "renameCamera");
                        LambdaUtils.getInstance().com_share_manager_camera_app(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (result.startsWith("LambdaUtilsError:")) {
                                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CameraListActivity.this, "Data exception! Please refresh and try again");
                                    lambdaErrorDialog.showDialog();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            lambdaErrorDialog.closeDialog();
                                        }
                                    }, 3000);
                                    return;
                                }
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String msg = jsonObject.getString("msg");
                                    if (msg.contains("success")) {
                                        getCamList();
                                        cameraProfilePopuWindow.dismiss();
                                    }
                                    ToastUtil.showShort(CameraListActivity.this,msg);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                }
            }
        });

        controAddControllerPopuWindow.setOnButtonClickListener(new ControAddControllerPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v, String deviceId) {
                switch (v.getId()) {
                    case R.id.bt_save:
                        // The addCamera body combines the typed device id, this controller's mac
                        // and the stored "userName" preference, which defaults to an empty string.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("function", "addCamera");
                        map.put("deviceId", deviceId);
                        map.put("mac", mac);
                        map.put("userId", (String) SharedPreferencesUtils.getParam(CameraListActivity.this, "userName", ""));
                        LambdaUtils.getInstance().com_share_manager_camera_app(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (result.startsWith("LambdaUtilsError:")) {
                                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CameraListActivity.this, "Data exception! Please refresh and try again");
                                    lambdaErrorDialog.showDialog();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            lambdaErrorDialog.closeDialog();
                                        }
                                    }, 3000);
                                    return;
                                }
                                Gson gson = new Gson();
                                AddCameraJsonBean addCameraJsonBean = gson.fromJson(result, AddCameraJsonBean.class);
                                // Binding continues only when code is 1 and bindStatus is the
                                // string "false": for example code 1 with bindStatus "false" opens
                                // CameraAddActivity, while code 1 with bindStatus "true" falls
                                // through to the msg toast.
                                if (addCameraJsonBean.getCode() != null && addCameraJsonBean.getCode() == 1 && addCameraJsonBean.getData().getBindStatus()!= null && addCameraJsonBean.getData().getBindStatus().equals("false")) {
                                    Intent intent = new Intent(CameraListActivity.this, CameraAddActivity.class);
                                    intent.putExtra("deviceId", deviceId);
                                    startActivity(intent);
                                } else if (Objects.equals(addCameraJsonBean.getCode(), 2001)) {
                                    ToastUtil.showShort(CameraListActivity.this, "The camera has been bound");
                                } else if (Objects.equals(addCameraJsonBean.getCode(), 4202)) {
                                    ToastUtil.showShort(CameraListActivity.this, "Device does not exist");
                                } else {
                                    ToastUtil.showShort(CameraListActivity.this, addCameraJsonBean.getMsg());
                                }
                            }
                        });
                        break;
                    case R.id.ib_qr_code:
                        // The scan is limited to QR codes on camera 0 with the beep off, uses
                        // CustomCaptureActivity as the scanning screen, and returns its text to
                        // barcodeLauncher.
                        ScanOptions options = new ScanOptions();
                        options.setCaptureActivity(CustomCaptureActivity.class);
                        options.setDesiredBarcodeFormats("QR_CODE");
                        options.setPrompt("Please scan the QR Code inside the box");
                        options.setCameraId(0);
                        options.setBeepEnabled(false);
                        options.setBarcodeImageEnabled(true);
                        barcodeLauncher.launch(options);
                        break;
                }
            }
        });
    }

    /**
     * Shows the loading dialog, empties the adapter and starts two independent requests whose
     * callbacks may arrive in either order, each passing its own list to setList.
     */
    private void getCamList() {
        dialogLoadding.showDialog();
        // Clearing before the requests drops the items from the previous load, for example a
        // camera that was just removed.
        cameraListAdapter.clear();

        HashMap<String, Object> cameraListAPI1 = new HashMap<>();
        cameraListAPI1.put("function", "cameraList");
        cameraListAPI1.put("mac", mac);
        LambdaUtils.getInstance().com_share_manager_camera_app(cameraListAPI1, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The loading dialog must also be closed on error, since only this Lambda callback
                // ever closes it.
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CameraListActivity.this, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }
                Gson gson = new Gson();
                // The whole response is parsed as a CameraListJsonBean, and its data list is
                // handed to the adapter as received.
                CameraListJsonBean cameraListJsonBean = gson.fromJson(result, CameraListJsonBean.class);
                cameraListAdapter.setList(cameraListJsonBean.getData());
                dialogLoadding.closeDialog();
            }
        });

        // Cameras of the linked home are listed as TC2 devices
        if (homeId!=0){
            // A failed home lookup is only logged, so in that case only the Lambda cameras are
            // shown.
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    List<DeviceBean> deviceBeanList = bean.getDeviceList();
                    List<CameraListJsonBean.DataDTO> data = new ArrayList<>();
                    for (DeviceBean deviceBean : deviceBeanList){
                        // Each home device becomes a list item with its device id stored in mac
                        // and TC2 set to true, which later routes clicks to the camera_tc2 screens
                        // and the SDK calls.
                        CameraListJsonBean.DataDTO cameraListJsonBean1 = new CameraListJsonBean.DataDTO();
                        cameraListJsonBean1.setMac(deviceBean.getDevId());
                        cameraListJsonBean1.setTitle(deviceBean.getName());
                        // The online flag is stored as the string "1" or "0" in deviceStatus, the
                        // same field used for Lambda items.
                        cameraListJsonBean1.setDeviceStatus(deviceBean.getIsOnline() ? "1" :"0");
                        cameraListJsonBean1.setTC2(true);
                        data.add(cameraListJsonBean1);
                    }
                    cameraListAdapter.setList(data);
                }

                @Override
                public void onError(String errorCode, String error) {
                    LogUtil.e("newHomeInstance: onError: " + error);
                }
            });
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    private ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(), (ScanIntentResult scanIntentResult) -> {
        // getContents is null when the scan is cancelled, and in that case no request is sent.
        if (scanIntentResult.getContents() != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("function", "addCamera");
            map.put("deviceId", scanIntentResult.getContents());
            map.put("mac", mac);
            map.put("userId", (String) SharedPreferencesUtils.getParam(CameraListActivity.this, "userName", ""));
            LambdaUtils.getInstance().com_share_manager_camera_app(map, new AsyncTaskCallBack() {
                @Override
                public void onResult(String result) {
                    // The raw response is logged before any check, including error results.
                    LogUtil.d(result);
                    if (result.startsWith("LambdaUtilsError:")) {
                        LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CameraListActivity.this, "Data exception! Please refresh and try again");
                        lambdaErrorDialog.showDialog();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                lambdaErrorDialog.closeDialog();
                            }
                        }, 3000);
                    }else{
                        Gson gson = new Gson();
                        AddCameraJsonBean addCameraJsonBean = gson.fromJson(result, AddCameraJsonBean.class);
                        // Unlike the typed-id path, only code 1 is checked here and bindStatus is
                        // ignored; the add popup is dismissed after CameraAddActivity is started.
                        if (addCameraJsonBean.getCode() != null && addCameraJsonBean.getCode() == 1) {
                            Intent intent = new Intent(CameraListActivity.this, CameraAddActivity.class);
                            intent.putExtra("deviceId", scanIntentResult.getContents());
                            startActivity(intent);
                            controAddControllerPopuWindow.dismiss();
                        } else if (Objects.equals(addCameraJsonBean.getCode(), 2001)) {
                            ToastUtil.showShort(CameraListActivity.this, "The camera has been bound");
                        } else if (Objects.equals(addCameraJsonBean.getCode(), 4202)) {
                            ToastUtil.showShort(CameraListActivity.this, "Device does not exist");
                        } else {
                            ToastUtil.showShort(CameraListActivity.this, addCameraJsonBean.getMsg());
                        }
                    }
                }
            });
        }
    });

    /**
     * result.getData is null when the picker is cancelled, in which case no crop is started; the
     * crop result is handled in onActivityResult below, which checks for UCrop.REQUEST_CROP.
     */
    private ActivityResultLauncher<Intent> startActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData() != null)
                ToolUtils.cropRawPhoto(CameraListActivity.this, result.getData().getData(), 53, 25, 347.68, 164);
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful crop results are handled; other request codes with RESULT_OK are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri;
            try {
                resultUri = UCrop.getOutput(data);
                // Builds a new file path such as NEED_COMPRESS_FILE + "android_" + current millis
                // + ".jpg", which is handed to the popup with the bitmap; nothing is written to
                // that path here.
                String[] picPath = {ToolUtils.NEED_COMPRESS_FILE + "android_" + TimeUtil.getCurrentMillis() + ".jpg"};
                // try-with-resources closes the stream after decoding, and decodeStream returns
                // null if the cropped data cannot be decoded, so the popup may receive a null
                // bitmap.
                try (InputStream inputStream = getContentResolver().openInputStream(resultUri)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    cameraProfilePopuWindow.setCover(bitmap,picPath[0]);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            LogUtil.e("UCrop error: " + UCrop.getError(data));
            ToastUtil.showShort(CameraListActivity.this, "Image crop failed, please try again");
        }
    }
}
