/*
 * Shows and edits one CO2 device slot of a tent controller passed in through the intent: the user
 * can rename it, switch it between injecting and exhaust, and toggle an option that is shown only
 * for injecting. Each choice is written into a shared map whose "mode" value is a string such as
 * "Add 1" or "Pull 0". On save, the map gets the device's identifying fields and is sent through
 * LambdaUtils. A change of name alone finishes when the Lambda call returns, while a mode change
 * waits for the device's reply on the subscription that is opened in onResume and closed in
 * onPause, with isSave linking the two. In demo mode no subscription is opened and save just
 * closes the screen.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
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

public class TentCO2Activity extends BaseActivity {

    private ImageButton ib_back, ib_edit;
    private TextView tv_name, tv_number, tv_type;
    private EditText et_name;
    private LinearLayout ll_state_choose, ll_switch;
    private Button btn_save;
    /**
     * Device record taken from the intent; its mode is the baseline that save compares against
     * map's "mode" to decide whether a device reply must be awaited.
     */
    private TentXJsonBean.BodyDTO.OverrideDevDTO.Co2DTO data;
    private LoaddingDialog loaddingDialog;
    private TentDevicePopuWindow tentDevicePopuWindow;
    /**
     * Request parameters kept for the life of the activity: "mode" is seeded in initData and
     * overwritten by the popup and the switch, and setMapData adds the rest on each save.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * isSave is true only while a mode change has been sent (and not refused by the Lambda call)
     * and the device's reply is still awaited through the subscription.
     */
    private boolean isDemo, isController, isConnect, isSave = false;
    private SwitchCompat setting_switch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_device_co2);
        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            //发起订阅
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only a reply that arrives while a mode change is pending is handled;
                    // clearing isSave first means a second reply is ignored.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" shows success, then after 2 seconds closes the
                                // dialog and the screen; any other value shows failure and only
                                // closes the dialog, leaving the screen open so the user can try
                                // again.
                                if(response.getData().getTReply().equals("1")){
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                }else{
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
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
                public void onFail(ApiException apiException) {
                    LogUtil.e(apiException.toString());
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
        tv_type = findViewById(R.id.tv_type);
        ll_switch = findViewById(R.id.ll_switch);
        setting_switch = findViewById(R.id.setting_switch);
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initData() {
        // The "data" extra is dereferenced here and in onResume with no null check, so callers
        // must supply it; isConnect defaults to true when the extra is absent.
        data = (TentXJsonBean.BodyDTO.OverrideDevDTO.Co2DTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        // INVISIBLE rather than GONE keeps the button's layout space for users who are not the
        // controller.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        tv_name.setText(data.getName() == null ? "Name" : data.getName());
        tv_number.setText("C" + data.getPosition());
        map.put("mode", data.getMode());
        // Mode is expected as a type word and a 0/1 flag separated by a space, e.g. "Add 1" gives
        // the injecting label, a visible switch row and a checked switch; str[1] requires that
        // space to be present.
        String[] str = data.getMode().split(" ");
        switch (str[0]){
            case "Add":
                tv_type.setText(getString(R.string.tcs_1_injecting));
                ll_switch.setVisibility(View.VISIBLE);
                break;
            case "Pull":
                tv_type.setText(getString(R.string.tcs_1_exhaust));
                ll_switch.setVisibility(View.GONE);
                break;
        }
        // initClick runs after this, so setting the switch here does not fire its listener and
        // does not rewrite map's "mode".
        setting_switch.setChecked(str[1].equals("1")?true:false);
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
                // The popup is given the current pending mode so it can mark the matching choice.
                tentDevicePopuWindow.setData((String) Objects.requireNonNull(map.get("mode")), getString(R.string.tcs_1_exhaust), getString(R.string.tcs_1_injecting), "Type of device");
                tentDevicePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        tentDevicePopuWindow.setOnRadioGroupCheckListener(new TentDevicePopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkId) {
                // The chosen type keeps the current switch state even when the row gets hidden,
                // e.g. with the switch on, choosing exhaust stores "Pull 1".
                switch (checkId){
                    case R.id.rb_exceeds:
                        tv_type.setText(getString(R.string.tcs_1_exhaust));
                        ll_switch.setVisibility(View.GONE);
                        map.put("mode", "Pull " + (setting_switch.isChecked() ? 1 : 0));
                        break;
                    case R.id.rb_below:
                        tv_type.setText(getString(R.string.tcs_1_injecting));
                        ll_switch.setVisibility(View.VISIBLE);
                        map.put("mode", "Add " + (setting_switch.isChecked() ? 1 : 0));
                        break;
                }
            }
        });
        setting_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The prefix is picked from the label's displayed text, so this only updates the
                // mode when those string resources read exactly "Exhaust" or "Injecting"; any
                // other text leaves map unchanged.
                switch (tv_type.getText().toString()){
                    case "Exhaust":
                        map.put("mode", "Pull " + (isChecked ? 1 : 0));
                        break;
                    case "Injecting":
                        map.put("mode", "Add " + (isChecked ? 1 : 0));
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
                        ToastUtil.showShort(TentCO2Activity.this, "Disconnected");
                    } else {
                        // The countdown starts for every connected save, including the branch that
                        // has nothing to send.
                        loaddingDialog.startCountDown();
                        setMapData();
                        // Three cases: a new name with an unchanged mode is settled by the Lambda
                        // result alone; a changed mode waits for the device reply; otherwise
                        // nothing is sent. E.g. baseline "Add 1", pending "Add 1", name "Tent A"
                        // takes this first branch.
                        if (map.get("name") != null && (map.get("mode") == null || map.get("mode").equals(data.getMode()))) {
                            LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    // Clearing isSave keeps a late subscription reply from acting
                                    // on this save as well.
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
                                        }, 2000);
                                    }
                                }
                            });
                        } else if (map.get("mode") != null && !map.get("mode").equals(data.getMode())) {
                            // isSave is set before the call so that a reply arriving before
                            // onResult is still handled; only an error result clears it, and a
                            // successful call leaves the outcome to the device's reply.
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
                        }else{
                            // Neither a name nor a mode change exists, so success is shown without
                            // a request and the screen closes after 2 seconds.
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
                }
            }
        });
    }

    /**
     * Adds the fields every save sends: device mac and group key, the fixed func and direct
     * values, and a platform string built from Android release, brand, model and app version.
     * "name" is added only for non-empty edit text, so a name from an earlier save in the same
     * activity stays in the map.
     */
    public void setMapData() {
        map.put("mac", data.getMac());
        map.put("func", "set_tentx_general");
        map.put("platform", "Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext()));
        map.put("groupKey", data.getGroupKey());
        map.put("direct", "3");
        if (!et_name.getText().toString().equals("")) {
            map.put("name", et_name.getText().toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription is dropped on pause and opened again in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Input filter that returns "" to reject an insertion and source to accept it, judged on the
     * text as it would read after the insertion.
     */
    class NumberFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String src = source.toString();
            String dst = dest.toString();
            // Once the current text already has 7 characters, any further insertion is refused.
            if (dst.length() >= 7) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            builder.append(dst.substring(0, dstart));
            builder.append(src);
            builder.append(dst.substring(dstart, dst.length()));
            // Texts shorter than 3 characters are accepted without the numeric check.
            if (builder.length() < 3) {
                return source;
            }
            // The part before the last three characters must not exceed 2100: inserting "5" at the
            // end of "210100" gives "2101005", whose leading "2101" is rejected, while "210" plus
            // "1" gives leading "2", which is accepted.
            int mark = Integer.parseInt(builder.substring(0, builder.length() - 3));
            if (mark > 2100) {
                return "";
            }
            return source;
        }
    }
}
