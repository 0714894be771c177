/*
 * Lets the user add or edit one reminder for the device named by the "mac" extra, or delete it,
 * and sends the change to a backend through LambdaUtils. initData fills the form from the intent.
 * A valid index into the passed reminder list means edit mode; otherwise the passed calendar date
 * seeds all three date buttons. The date buttons open a date picker popup and the time buttons
 * share one hour/minute popup, and each writes its choice back into the button text, which is the
 * only form state read on save. Save and delete post a request on a worker thread and set isSave;
 * the device reply that arrives through the subscription opened in onResume then decides success,
 * closes the loading dialog and, on success, finishes the screen. Templates are fetched again on
 * every onStart.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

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

import androidx.appcompat.app.AppCompatActivity;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProReminderJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProTemplatesJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDatePickerPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HydroProRemindSetActivity extends AppCompatActivity {

    /**
     * Device identifier from the intent. It goes into every request and is also the key passed to
     * the subscription in onResume.
     */
    private String mac;
    /**
     * Index of the reminder being edited in data, or -1 when adding. This value decides the title,
     * whether delete is shown, and whether old_starts and old_ends are sent.
     */
    private int position;
    /**
     * Reminder list handed over by the caller. It is only read at position, so in edit mode it
     * must be non-null and position must be inside it.
     */
    private ArrayList<HydroProReminderJsonBean> data = null;
    /**
     * Date string used in add mode. Only its first 10 characters, the yyyy-MM-dd part, are read.
     */
    private String calendarBean;
    /**
     * Templates parsed from the JSON array returned by getData.
     */
    private ArrayList<HydroProTemplatesJsonBean> hydroProTemplatesList = null;

    /**
     * Loading dialog shared by the template fetch, save and delete. Requests call startCountDown,
     * request errors call lambdaError, and the device reply calls stopCountDown with the result.
     */
    private LoaddingDialog loaddingDialog;

    /**
     * Save request body. It is a field rather than a local because initData puts old_starts and
     * old_ends here in edit mode and save adds its keys on top. An edit therefore sends the
     * previous and the new start/end together, while add mode sends no old_ keys.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Set when a save or delete request goes out, cleared on a "LambdaUtilsError:" reply. The
     * subscription in onResume then handles one device reply and clears it.
     */
    private boolean isSave;


    private ImageButton ib_back;
    private TextView tv_title;
    private ImageButton ib_delete;
    private EditText et_title;
    private RadioGroup rg_color;
    private Button btn_start_date;
    private Button btn_start_time;
    private LinearLayout ll_ends;
    private Button btn_end_date;
    private Button btn_end_time;
    private Button btn_alert_date;
    private Button btn_alert_time;
    private Button btn_save;


    /**
     * One popup serves start, end and alert time. The listener registered in initClick routes its
     * result by the id given to setData, and every opener sets its own limits first because
     * earlier limits would otherwise remain.
     */
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, which writes into the views. initPopu must run before
        // initClick, which registers a listener on the popup it creates.
        setContentView(R.layout.activity_hydro_pro_redmind_set);
        initView();
        initPopu();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(R.id.tv_title);
        ib_delete = findViewById(R.id.ib_delete);
        et_title = findViewById(R.id.et_title);
        rg_color = findViewById(R.id.rg_color);
        btn_start_date = findViewById(R.id.btn_start_date);
        btn_start_time = findViewById(R.id.btn_start_time);
        ll_ends = findViewById(R.id.ll_ends);
        btn_end_date = findViewById(R.id.btn_end_date);
        btn_end_time = findViewById(R.id.btn_end_time);
        btn_alert_date = findViewById(R.id.btn_alert_date);
        btn_alert_time = findViewById(R.id.btn_alert_time);
        btn_save = findViewById(R.id.btn_save);

        // Created here because getData in onStart, which runs after onCreate, shows this dialog
        // straight away.
        loaddingDialog = new LoaddingDialog(this);

    }

    private void initPopu() {
        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(this);
    }

    /**
     * Reads the intent extras and fills the form. In edit mode the stored reminder is copied into
     * the title, color, date and time fields.
     */
    private void initData() {
        mac = getIntent().getStringExtra("mac");
        position = getIntent().getIntExtra("position", -1);
        data = (ArrayList<HydroProReminderJsonBean>) getIntent().getSerializableExtra("data");
        calendarBean = getIntent().getStringExtra("calendarBean");

        if (position != -1) {
            HydroProReminderJsonBean jsonBean = data.get(position);
            tv_title.setText("Edit Reminder");
            et_title.setText(jsonBean.getReminder_name());
            // Each of the five stored hex colors maps to one radio button. A color not listed here
            // leaves the group as the layout set it.
            switch (jsonBean.getReminder_ecolor()) {
                case "#199d76":
                    rg_color.check(R.id.rb_1);
                    break;
                case "#9c479c":
                    rg_color.check(R.id.rb_2);
                    break;
                case "#fcb72b":
                    rg_color.check(R.id.rb_3);
                    break;
                case "#9cc2e5":
                    rg_color.check(R.id.rb_4);
                    break;
                case "#03a6df":
                    rg_color.check(R.id.rb_5);
                    break;
            }
            // Stored times are expected in the shape "yyyy-MM-dd HH:mm…". substring(0, 10) takes
            // the date, and substring(11, 16) skips the space at index 10 and takes HH:mm. A
            // shorter string throws here.
            btn_start_date.setText(jsonBean.getReminder_starts().substring(0, 10));
            btn_start_time.setText(jsonBean.getReminder_starts().substring(11, 16));
            btn_end_date.setText(jsonBean.getReminder_ends().substring(0, 10));
            btn_end_time.setText(jsonBean.getReminder_ends().substring(11, 16));
            btn_alert_date.setText(jsonBean.getReminder_alert().substring(0, 10));
            btn_alert_time.setText(jsonBean.getReminder_alert().substring(11, 16));

            // These keep the values from before the edit, so they can go out with the new values
            // when save builds its request from this same map.
            map.put("old_starts", jsonBean.getReminder_starts());
            map.put("old_ends", jsonBean.getReminder_ends());


        } else {
            // Delete is hidden in add mode because its handler reads data at position, which is -1
            // here. The time buttons keep the text from the layout.
            tv_title.setText("Add Reminder");
            ib_delete.setVisibility(View.GONE);
            btn_start_date.setText(calendarBean.substring(0, 10));
            btn_end_date.setText(calendarBean.substring(0, 10));
            btn_alert_date.setText(calendarBean.substring(0, 10));
        }
    }

    /**
     * Wires every button. Both date and time choices land in button text, and save and delete
     * build their requests from that text.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ib_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete builds its own local map, separate from the field map, so no old_ keys
                // and no alert value are sent with it.
                loaddingDialog.startCountDown();
                final HashMap<String, Object> map = new HashMap<>();
                map.put("mac", mac);
                map.put("reminderOperation", "delete");
                map.put("reminder_ends", data.get(position).getReminder_ends());
                map.put("reminder_starts", data.get(position).getReminder_starts());
                map.put("reminder_type", data.get(position).getReminder_type());
                map.put("reminder_name", data.get(position).getReminder_name());
                map.put("reminder_event", "");
                map.put("reminder_ecolor", data.get(position).getReminder_ecolor());
                // The outcome of the delete arrives through the subscription made in onResume, not
                // through this callback. Only request errors are handled here.
                isSave = true;
                // The request runs off the UI thread. Its outcome is picked up later through the
                // subscription.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String json) {
                                // A result starting with this prefix means the request itself
                                // failed. isSave is cleared so that a later, unrelated device
                                // reply is not taken as the outcome of this delete.
                                if (json.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }
                }).start();
            }
        });
        btn_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each click. The max date is the current end date, so
                // the start date cannot be picked past the end.
                HydroProDatePickerPopuWindow hydroProDatePickerPopuWindow = new HydroProDatePickerPopuWindow(HydroProRemindSetActivity.this);
                hydroProDatePickerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                hydroProDatePickerPopuWindow.setMaxDate(TimeUtil.timeToStamp(btn_end_date.getText().toString().trim(), "yyyy-MM-dd"));
                hydroProDatePickerPopuWindow.setDate("Start date", TimeUtil.timeToStamp(btn_start_date.getText().toString().trim(), "yyyy-MM-dd"));
                hydroProDatePickerPopuWindow.setOnCalendarConfirmClickListener(new HydroProDatePickerPopuWindow.OnCalendarConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String id, long timestamp) {
                        // A timestamp of 0 counts as no choice. The switch covers all three ids,
                        // but this picker is only opened with "Start date".
                        if (timestamp != 0) {
                            switch (id) {
                                case "Start date":
                                    btn_start_date.setText(TimeUtil.timeStampToDate(timestamp, "yyyy-MM-dd"));
                                    break;
                                case "End date":
                                    btn_end_date.setText(TimeUtil.timeStampToDate(timestamp, "yyyy-MM-dd"));
                                    break;
                                case "Alert date":
                                    btn_alert_date.setText(TimeUtil.timeStampToDate(timestamp, "yyyy-MM-dd"));
                                    break;
                            }
                        }
                    }
                });
            }
        });
        btn_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = btn_start_time.getText().toString().trim();
                // The two dates are compared as exact text. Only when they are equal is the end
                // time passed to setMinMax as the bound for the start time; on different days "-1"
                // is passed instead.
                if (btn_start_date.getText().toString().trim().equals(btn_end_date.getText().toString().trim())) {
                    aquaDeviceSettingStartAtPopuWindow.setMinMax(btn_end_time.getText().toString().trim(),true);
                } else {
                    aquaDeviceSettingStartAtPopuWindow.setMinMax("-1",true);
                }
                // The button text is read as "HH:mm": substring(0, 2) is the hour and substring(3,
                // 5) the minute, so "07:30" gives "07" and "30". The id "Start time" is what the
                // shared listener matches on.
                aquaDeviceSettingStartAtPopuWindow.setData("Start time", "Start time", time.substring(0, 2), time.substring(3, 5), -1, false);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroProDatePickerPopuWindow hydroProDatePickerPopuWindow = new HydroProDatePickerPopuWindow(HydroProRemindSetActivity.this);
                hydroProDatePickerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The min date is the current start date, so the end date cannot come before the
                // start.
                hydroProDatePickerPopuWindow.setMinDate(TimeUtil.timeToStamp(btn_start_date.getText().toString().trim(), "yyyy-MM-dd"));
                hydroProDatePickerPopuWindow.setDate("End date", TimeUtil.timeToStamp(btn_end_date.getText().toString().trim(), "yyyy-MM-dd"));
                hydroProDatePickerPopuWindow.setOnCalendarConfirmClickListener(new HydroProDatePickerPopuWindow.OnCalendarConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String id, long timestamp) {
                        if (timestamp != 0) {
                            switch (id) {
                                case "Start date":
                                    btn_start_date.setText(TimeUtil.timeStampToDate(timestamp, "yyyy-MM-dd"));
                                    break;
                                case "End date":
                                    btn_end_date.setText(TimeUtil.timeStampToDate(timestamp, "yyyy-MM-dd"));
                                    break;
                                case "Alert date":
                                    btn_alert_date.setText(TimeUtil.timeStampToDate(timestamp, "yyyy-MM-dd"));
                                    break;
                            }
                        }
                    }
                });
            }
        });
        btn_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = btn_end_time.getText().toString().trim();
                // This mirrors the start time case. On the same date the start time is passed as
                // the bound, with false, for the end time.
                if (btn_start_date.getText().toString().trim().equals(btn_end_date.getText().toString().trim())) {
                    aquaDeviceSettingStartAtPopuWindow.setMinMax(btn_start_time.getText().toString().trim(),false);
                } else {
                    aquaDeviceSettingStartAtPopuWindow.setMinMax("-1",false);
                }
                aquaDeviceSettingStartAtPopuWindow.setData("End time", "End time", time.substring(0, 2), time.substring(3, 5), -1, false);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_alert_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroProDatePickerPopuWindow hydroProDatePickerPopuWindow = new HydroProDatePickerPopuWindow(HydroProRemindSetActivity.this);
                hydroProDatePickerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Alert date gets no min or max, so any date can be picked, even one outside the
                // start–end range.
                hydroProDatePickerPopuWindow.setDate("Alert date", TimeUtil.timeToStamp(btn_alert_date.getText().toString().trim(), "yyyy-MM-dd"));
                hydroProDatePickerPopuWindow.setOnCalendarConfirmClickListener(new HydroProDatePickerPopuWindow.OnCalendarConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String id, long timestamp) {
                        if (timestamp != 0) {
                            switch (id) {
                                case "Start date":
                                    btn_start_date.setText(TimeUtil.timeStampToDate(timestamp, "yyyy-MM-dd"));
                                    break;
                                case "End date":
                                    btn_end_date.setText(TimeUtil.timeStampToDate(timestamp, "yyyy-MM-dd"));
                                    break;
                                case "Alert date":
                                    btn_alert_date.setText(TimeUtil.timeStampToDate(timestamp, "yyyy-MM-dd"));
                                    break;
                            }
                        }
                    }
                });
            }
        });
        btn_alert_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = btn_alert_time.getText().toString().trim();
                // "-1" clears a limit that an earlier start or end time pick may have left on the
                // shared popup.
                aquaDeviceSettingStartAtPopuWindow.setMinMax("-1",false);
                aquaDeviceSettingStartAtPopuWindow.setData("Alert time", "Alert time", time.substring(0, 2), time.substring(3, 5), -1, false);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String id, String value, int stampTime, boolean isStop) {
                switch (id) {
                    case "Start time":
                        // value is taken as hour digits then minute digits, and inserting ":" at
                        // index 2 turns "0730" into "07:30". This is the shape the time buttons
                        // are parsed back from.
                        btn_start_time.setText(new StringBuilder(value).insert(2,":").toString());
                        break;
                    case "End time":
                        btn_end_time.setText(new StringBuilder(value).insert(2,":").toString());
                        break;
                    case "Alert time":
                        btn_alert_time.setText(new StringBuilder(value).insert(2,":").toString());
                        break;
                }
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the title is checked. Dates and times are sent exactly as the buttons show
                // them.
                if (et_title.getText().toString().trim().equals("")) {
                    ToastUtil.showLong(HydroProRemindSetActivity.this, "Please Input Title");
                    return;
                }

                loaddingDialog.startCountDown();

                map.put("mac", mac);
                // The operation is "edit" for both add and edit. The two differ only in whether
                // initData put the old_ keys.
                map.put("reminderOperation", "edit");
                map.put("reminder_type", "reminder");
                // Date and time are joined with one space, the same layout initData splits with
                // its substring calls.
                map.put("reminder_starts", btn_start_date.getText().toString().trim() + " " + btn_start_time.getText().toString().trim());
                map.put("reminder_ends", btn_end_date.getText().toString().trim() + " " + btn_end_time.getText().toString().trim());
                map.put("reminder_alert", btn_alert_date.getText().toString().trim() + " " + btn_alert_time.getText().toString().trim());
                map.put("reminder_name", et_title.getText().toString().trim());
                map.put("reminder_event", "");
                // If no button is checked, no color key is put, and the field map keeps any color
                // from an earlier save tap on this screen.
                switch (rg_color.getCheckedRadioButtonId()) {
                    case R.id.rb_1:
                        map.put("reminder_ecolor", "#199d76");
                        break;
                    case R.id.rb_2:
                        map.put("reminder_ecolor", "#9c479c");
                        break;
                    case R.id.rb_3:
                        map.put("reminder_ecolor", "#fcb72b");
                        break;
                    case R.id.rb_4:
                        map.put("reminder_ecolor", "#9cc2e5");
                        break;
                    case R.id.rb_5:
                        map.put("reminder_ecolor", "#03a6df");
                        break;
                }

                LogUtil.d(map.toString());

                // The request runs off the UI thread. Success is confirmed later by the device
                // reply in the onResume subscription.
                isSave = true;
                // The field map is handed to the worker thread. A second tap on save rewrites the
                // same map.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String json) {
                                if (json.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }
                }).start();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription is made again on every resume and cancelled in onPause. A reply that
        // arrives while the screen is paused is not seen.
        SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
            @Override
            public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                // Only react to replies that follow a save or delete request
                if (isSave) {
                    // Cleared before switching to the UI thread, so a second reply arriving in
                    // between is ignored.
                    isSave = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A reply of "1" counts as success. The dialog shows the result for
                            // 2000 ms, then the screen closes.
                            if (response.getData().getTReply().equals("1")) {
                                loaddingDialog.stopCountDown(true);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000);
                            } else {
                                // Any other reply shows failure and dismisses the dialog after
                                // 2000 ms. The screen stays open and keeps the entered values for
                                // another try.
                                isSave = false;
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
            public void onFail(ApiException error) {
                // Subscription failures are only logged. isSave and the dialog are left as they
                // are.
                LogUtil.e(error.toString());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs before onResume and again each time the screen comes back into view, so the
        // templates are fetched and the dialog shown each time.
        getData();

    }

    /**
     * Requests every template for this device with templateId "all" and parses the JSON array into
     * hydroProTemplatesList. On an error prefix the dialog shows the error and the list keeps its
     * previous value.
     */
    private void getData() {
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("templateId", "all");
        LambdaUtils.getInstance().pro_hydro_get_templates(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String json) {
                if (json.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    Gson gson = new Gson();
                    // The TypeToken carries the generic ArrayList element type, which Gson cannot
                    // get from a plain class literal.
                    hydroProTemplatesList = gson.fromJson(json, new TypeToken<ArrayList<HydroProTemplatesJsonBean>>() {
                    }.getType());
                    if (position != -1) {
                        HydroProReminderJsonBean hydroProReminderJsonBean = data.get(position);
                    }
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the subscribe in onResume, so only one subscription exists while the screen
        // is in front.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
