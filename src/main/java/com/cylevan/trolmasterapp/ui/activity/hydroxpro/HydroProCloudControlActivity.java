/*
 * Shows a device's cloud line group number and lets a controller user change it. Outside demo
 * mode, each start shows the loading dialog and fetches the current settings on a new thread
 * through a Lambda call, then parses the JSON into a bean whose group value fills the text.
 * Confirming the popup replaces that text. Saving sends the text as an edit request and sets
 * isSave. The device-reply subscription, opened in onResume and cancelled in onPause, then ends
 * the countdown and fetches again. Both light rows open the light setting screen with the last
 * fetched bean, differing only by Type "1" or "2".
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProCloudControlJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroPlusCloudPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;

public class HydroProCloudControlActivity extends BaseActivity {
    private ImageButton ib_back,ib_info;
    private LinearLayout ll_light_group;
    private TextView tv_light_group;
    private ConstraintLayout cl_light_1,cl_light_2;
    private Button btn_save;

    private HydroPlusCloudPopuWindow hydroPlusCloudPopuWindow;

    private String mac;
    private String unit;
    private boolean isDemo;
    private boolean isController;
    private boolean isConnect;
    private String zone;

    /**
     * Null until the first successful fetch; in demo mode it is never fetched, so the light rows
     * pass null as "data".
     */
    private HydroProCloudControlJsonBean hydroProCloudControlJsonBean;

    private LoaddingDialog loaddingDialog;

    /**
     * True only from a sent save request until the next subscription reply or a Lambda error;
     * onSuccess ignores replies while it is false.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_cloud_control);

        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode opens no subscription, which matches the save button doing nothing in demo.
        if (!isDemo){
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Device reply after a save: finish the countdown and reload the settings
                    if (isSave){
                        isSave = false;
                        // runOnUiThread puts the dialog calls on the UI thread, whatever thread
                        // delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // The Handler is made on the UI thread here, so the dismiss runs
                                // there 2000 ms later, keeping the finished countdown visible for
                                // two seconds before the reload.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        // The reload is started on its own thread, as in onStart,
                                        // so the refreshed group replaces whatever was saved.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                getGeneralSetting();
                                            }
                                        }).start();
                                    }
                                },2000);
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

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from the light setting screen, so changes made
        // there are fetched again; onStart runs before onResume, so this fetch can begin before
        // the subscription exists.
        if (!isDemo){
            loaddingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getGeneralSetting();
                }
            }).start();
        } else {
            // Demo mode shows a fixed group of "3" and fetches nothing.
            tv_light_group.setText("3");
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        ib_info = findViewById(R.id.ib_info);
        ll_light_group = findViewById(R.id.ll_light_group);
        tv_light_group = findViewById(R.id.tv_light_group);
        cl_light_1 = findViewById(R.id.cl_light_1);
        cl_light_2 = findViewById(R.id.cl_light_2);
        btn_save = findViewById(R.id.btn_save);

        // One dialog serves both the fetch spinner and the save countdown, so lambdaError and
        // dismiss act on whichever is showing.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu() {
        hydroPlusCloudPopuWindow = new HydroPlusCloudPopuWindow(this);
    }

    private void initData() {
        mac = getIntent().getStringExtra("mac");
        unit = getIntent().getStringExtra("tp_unit");
        isDemo = getIntent().getBooleanExtra("isDemo",false);
        isController = getIntent().getBooleanExtra("isController",false);
        // Unlike the other booleans, isConnect defaults to true when the extra is absent.
        isConnect = getIntent().getBooleanExtra("isConnect",true);
        zone = getIntent().getStringExtra("zone");

        // INVISIBLE keeps the button's space in the layout, so the screen's shape is the same for
        // non-controllers.
        if (isController){
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ib_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HydroProCloudControlActivity.this,HydroProCloudControlInfoActivity.class));
            }
        });

        ll_light_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the currently shown group text, then shows at the bottom of the
                // window that ib_back belongs to.
                hydroPlusCloudPopuWindow.setData(tv_light_group.getText().toString().trim());
                hydroPlusCloudPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });

        cl_light_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys, including "Mac" and "Type", must match those read by
                // HydroProCloudLightSettingActivity; the cl_light_2 handler builds the same intent
                // with Type "2".
                Intent intent = new Intent(HydroProCloudControlActivity.this,HydroProCloudLightSettingActivity.class);
                intent.putExtra("Mac",mac);
                intent.putExtra("unit",unit);
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("data",hydroProCloudControlJsonBean);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("zone",zone);
                intent.putExtra("Type","1");
                startActivity(intent);
            }
        });

        cl_light_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProCloudControlActivity.this,HydroProCloudLightSettingActivity.class);
                intent.putExtra("Mac",mac);
                intent.putExtra("unit",unit);
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("data",hydroProCloudControlJsonBean);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("zone",zone);
                intent.putExtra("Type","2");
                startActivity(intent);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In demo nothing happens; when disconnected only a toast shows and no request is
                // sent.
                if (!isDemo){
                    if (!isConnect){
                        ToastUtil.showShort(HydroProCloudControlActivity.this,"Disconnected");
                    } else {
                        setLightCloudNum();
                    }
                }
            }
        });

        hydroPlusCloudPopuWindow.setOnConfirmClickListener(new HydroPlusCloudPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String number) {
                // An empty confirmation leaves the shown group unchanged.
                if (!TextUtils.isEmpty(number)){
                    tv_light_group.setText(number);
                }
            }
        });
    }

    /**
     * LambdaUtils reports failures as a result string prefixed "LambdaUtilsError:" rather than by
     * exception. On failure the dialog shows its error, and both the bean and the text keep their
     * old values.
     */
    private void getGeneralSetting() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mac",mac);
        LambdaUtils.getInstance().pro_hydro_get_cloudline(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")){
                    loaddingDialog.lambdaError();
                    return;
                }

                LogUtil.d(result);

                hydroProCloudControlJsonBean = new Gson().fromJson(result,HydroProCloudControlJsonBean.class);
                tv_light_group.setText(hydroProCloudControlJsonBean.getCloud_Line_group());

                loaddingDialog.dismiss();
            }
        });
    }

    /**
     * The request carries only mac, operation "edit" and the trimmed group text; for example, " 3
     * " is sent as "3". Success is not signalled here but by the next subscription reply.
     */
    private void setLightCloudNum() {
        loaddingDialog.startCountDown();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mac",mac);
        hashMap.put("cloudLineOperation","edit");
        hashMap.put("cloud_Line_group",tv_light_group.getText().toString().trim());
        // Set as the request is sent, so the next device reply finishes the save.
        isSave = true;
        LambdaUtils.getInstance().pro_hydro_data_from_device(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The callback only handles errors; clearing isSave stops a later unrelated reply
                // from being taken as the end of this save.
                if (result.startsWith("LambdaUtilsError:")){
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the subscribe in onResume. A save still pending when the screen pauses keeps
        // isSave true until the first reply after resuming.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        // Adds nothing to the base onStop.
        super.onStop();
    }
}
