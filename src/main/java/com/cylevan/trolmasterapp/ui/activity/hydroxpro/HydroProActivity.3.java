package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProManualAdapter;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProParameterAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.linechart.HydroProLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HydroProActivity extends BaseActivity {

    private TextView tv_contro_name;
    private TextView tv_time;
    private TextView tv_parameter_model;
    private Button btn_profile;
    private FrameLayout fl_live;
    private RadioButton rb_live;
    private RadioButton rb_parameter;
    private LinearLayout ll_parameter;
    private LinearLayout ll_manual;
    private RadioButton rb_manual;
    private SwipeRefreshLayout refresh_layout;

    private ControllerListJsonBean.ItemsDTO controllerList;
    private LoaddingDialog loaddingDialog;
    private HydroProJsonBean hydroProJsonBean;
    private boolean time_format;
    private boolean isDemo;

    private HydroProLineChartMarkView lineChartMarkView;//曲线辅助类

    private HydroProParameterAdapter HydroProParameterAdapter;//参数列表适配器
    private HydroProManualAdapter hydroProManualAdapter;
    private ArrayList<HydroProDeviceSettingJsonBean> deviceSettingList;

    /**
     * Fills the header from controllerList, then loads the controller detail, or demo data when
     * isDemo is set.
     */
    private void initData(boolean isTiming) {
        tv_contro_name.setText(controllerList.getRoom());
        // A day/night flag of "0" shows the night icon; any other value shows the day icon.
        if (controllerList.getD_n().equals("0")){
            tv_parameter_model.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.night_icon),null,null,null);

        }else{
            tv_parameter_model.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.day_icon),null,null,null);
        }
        tv_parameter_model.setText(controllerList.getRoom_status());

        setWeekDay();

        // Demo mode hides the profile button and the live tab, parses a fixed JSON sample instead
        // of calling the server, and returns early.
        if (isDemo){
            btn_profile.setVisibility(View.INVISIBLE);
            hydroProJsonBean = new Gson().fromJson("{\"hy_alm\":\"1 1:1 2:1 \",\"KWh_Time\":\"0 2:1676885419 3:1676885416 \",\"ct_sk_idx\":\"empty\",\"lp\":\"2 1:2 \",\"iTick_12h\":\"1\",\"preset_run\":\"0 current\",\"co2_alm\":\"0 1:0 2:0 \",\"ct_medium_ec\":\"0.00 1:65.54 \",\"vpd\":\"2.67 1:2.69 2:2.66 \",\"ct_wd_idx\":\"empty\",\"tp_alm\":\"0 1:0 2:0 \",\"hy\":\"22.4 1:21.7 2:23.0 \",\"lp_ati\":\"1 1:1 \",\"KWh_\":\"0 2:1.2 3:0.5 \",\"Volt_\":\"0 2:223 3:228 \",\"medium_tp_alm\":\"0 1:0 \",\"hy_ati\":\"1 1:1 2:1 \",\"medium_ec_ati\":\"0 1:0 \",\"lp_alm\":\"0 1:0 \",\"vpd_alm\":\"1 1:1 2:1 \",\"co2\":\"514 1:564.0 2:464.0 \",\"dv_ol\":\"empty\",\"mst_alm\":\"1 1:0 2:1 3:1 4:1 5:1 \",\"ct_medium_tp\":\"83.1 1:6553.5 \",\"medium_ec_alm\":\"0 1:0 \",\"mac\":\"00149722B26A48E9\",\"vpd_ati\":\"1 1:1 2:1 \",\"Volt_ati\":\"0 2:1 3:1 \",\"medium_tp_ati\":\"0 1:0 \",\"mst\":\"0.2 1:6553.5 2:0.0 3:0.0 4:0.9 5:0.0 \",\"iTick_f\":\"1\",\"mst_ati\":\"1 1:0 2:1 3:1 4:1 5:1 \",\"Amps_\":\"0.0 2:0.0 3:0.0 \",\"dev_tm\":\"2019-10-18 13:30:00\",\"tp_t\":\"F\",\"ct_tm\":\"2023-03-02 17:13:46\",\"t_reply\":\"1\",\"tp_ati\":\"1 1:1 2:1 \",\"co2_ati\":\"1 1:1 2:1 \",\"tick_ec_ppm\":\"1\",\"tp\":\"79.5 1:79.4 2:79.6 \",\"Amps_ati\":\"0 2:1 3:1 \",\"dli_on\":\"0\",\"calendar_on\":\"0\",\"group_on\":\"0\",\"preset\":\"current\",\"spectrum_on\":\"0\",\"cloud_on\":\"0\",\"group_spectrum_on\":\"0\"}", HydroProJsonBean.class);
            // In demo mode the time is shown as stored, without the 12-hour conversion used for
            // live data.
            tv_time.setText(hydroProJsonBean.getCt_tm());
            rb_live.setVisibility(View.GONE);
            // Show only the panel of the checked tab; if no tab is checked, panel visibility stays
            // as it was.
            if (rb_parameter.isChecked()) {
                fl_live.setVisibility(View.GONE);
                ll_parameter.setVisibility(View.VISIBLE);
                ll_manual.setVisibility(View.GONE);
            } else if (rb_live.isChecked()) {
                fl_live.setVisibility(View.VISIBLE);
                ll_parameter.setVisibility(View.GONE);
                ll_manual.setVisibility(View.GONE);
            } else if (rb_manual.isChecked()) {
                fl_live.setVisibility(View.GONE);
                ll_parameter.setVisibility(View.GONE);
                ll_manual.setVisibility(View.VISIBLE);
            }
            // In demo mode the dialog is dismissed here, because the early return skips the
            // network path.
            getHistoryData(0, 0, 0);
            loaddingDialog.dismiss();
            return;
        }
            HashMap<String, Object> setMap = new HashMap<>();
            setMap.put("mac", controllerList.getMac());
            // The detail request runs on a new thread each time initData is called.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LambdaUtils.getInstance().pro_hydro_get_device_detail(setMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            LogUtil.d(result);
                            // A result starting with "LambdaUtilsError:" marks a failed request;
                            // this branch shows the error and stops here, so nothing below runs on
                            // a failed call.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                                // Stop the pull-to-refresh spinner, or it keeps spinning after a
                                // failed request.
                                if (refresh_layout.isRefreshing()) {
                                    refresh_layout.setRefreshing(false);
                                }
                                return;
                            }
                            hydroProJsonBean = new Gson().fromJson(result, HydroProJsonBean.class);
                            // When time_format is true, the controller time is converted from
                            // 24-hour to 12-hour form.
                            if (time_format) {
                                tv_time.setText(TimeUtil.convert24To12(hydroProJsonBean.getCt_tm()));
                            } else {
                                tv_time.setText(hydroProJsonBean.getCt_tm());
                            }


                            setTemp();
                            setHumid();
                            setCO2();
                            setVPD();
                            setLight();
                            HydroProParameterAdapter.setData(hydroProJsonBean);
                            // The chart marker takes the temperature unit and the EC/ppm flag from
                            // each new response, so readings use the current units.
                            lineChartMarkView.setUnit(hydroProJsonBean.getTp_t(),hydroProJsonBean.getTick_ec_ppm());
                            if (rb_parameter.isChecked()) {
                                fl_live.setVisibility(View.GONE);
                                ll_parameter.setVisibility(View.VISIBLE);
                                ll_manual.setVisibility(View.GONE);
                            } else if (rb_live.isChecked()) {
                                fl_live.setVisibility(View.VISIBLE);
                                ll_parameter.setVisibility(View.GONE);
                                ll_manual.setVisibility(View.GONE);
                            } else if (rb_manual.isChecked()) {
                                fl_live.setVisibility(View.GONE);
                                ll_parameter.setVisibility(View.GONE);
                                ll_manual.setVisibility(View.VISIBLE);
                            }
                            // The device-settings request starts only after the detail response
                            // has been parsed and shown.
                            getDeviceSetting();
                            // The reminder is only fetched when the caller passes isTiming, and
                            // only after the detail call has succeeded.
                            if (isTiming) {
                                getReminder();
                            }
                        }
                    });
                }
            }).start();
    }

    /**
     * Loads the external device settings for this controller's mac and passes them to the manual
     * tab.
     */
    private void getDeviceSetting(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac",controllerList.getMac());
        LambdaUtils.getInstance().pro_hydro_get_extern_device(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On failure the previous settings list and manual tab stay unchanged.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                // Each successful response replaces the whole settings list.
                deviceSettingList = new Gson().fromJson(result, new TypeToken<ArrayList<HydroProDeviceSettingJsonBean>>() {
                }.getType());
                hydroProManualAdapter.setData(deviceSettingList);
                // Called after the adapter has the new list.
                setManualLight();
            }
        });
    }
}
