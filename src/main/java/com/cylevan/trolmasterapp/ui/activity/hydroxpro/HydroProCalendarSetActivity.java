/*
 * Adds a new calendar entry, or edits or deletes an existing one, for the device whose MAC arrives
 * in the launching intent. onCreate binds the views, reads the intent extras and fills the date
 * and time buttons. onStart loads every template through LambdaUtils and filters them by
 * template-id prefix into templatesList, which backs the preset spinner. Save and delete send a
 * parameter map on a background thread, and the outcome arrives through the device-reply
 * subscription opened in onResume and closed in onPause. The shared isSave flag marks that such a
 * reply is awaited.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProCalendarSpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProCalendarJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProTemplatesJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDatePickerPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * The date and time buttons' texts are the only record of the chosen start and end. Pickers write
 * into them and save reads them back, so their text must stay in "yyyy-MM-dd" and "HH:mm" form.
 */
public class HydroProCalendarSetActivity extends BaseActivity {
    private ImageButton ib_back;
    private TextView tv_title;
    private RadioGroup rg_choose;
    private Spinner spinner_preset;
    private RadioGroup rg_color;
    private Button btn_start_date;
    private Button btn_start_time;
    private LinearLayout ll_ends;
    private Button btn_end_date;
    private Button btn_end_time;
    private Button btn_save;
    private ImageButton ib_delete;

    /**
     * Indexed by position. In edit mode, the entry at position supplies the initial screen values
     * and every field the delete request sends.
     */
    private ArrayList<HydroProCalendarJsonBean> data;//全部的日历数据
    /**
     * Only its first ten characters are read, as the default start and end date in add mode, so it
     * must be at least ten characters long.
     */
    private String calendarBean;//新添加项的bean
    /**
     * Read from the intent with -1 as the default, so a missing extra opens the screen in add
     * mode.
     */
    private int position;//-1为添加，非-1为编辑
    private ArrayList<HydroProTemplatesJsonBean> hydroProTemplatesList;//全部的模板信息
    /**
     * Rebuilt on each type change and on each template load. The spinner's selected position is an
     * index into this list, so it must match the list last handed to the adapter.
     */
    private ArrayList<HydroProTemplatesJsonBean> templatesList;//区分schedule和solution后的模板
    /**
     * Keys both the Lambda requests and the reply subscription.
     */
    private String mac;

    private HydroProCalendarSpinnerAdapter hydroProCalendarSpinnerAdapter;
    /**
     * One pop-up instance is shared by the start-time and end-time buttons. Its single confirm
     * listener, set in initClick, tells the two apart by the title passed to setData.
     */
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;
    /**
     * Set just before a save or delete request. Cleared on a call error or on the first
     * subscription reply, so only that reply drives the result dialog. It is written from the
     * request callback and the subscription callback as well as the UI thread.
     */
    private boolean isSave;//判断是否代表save并提交了
    private LoaddingDialog loaddingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_calendar_set);
        // The views must be bound first because every later init step and listener reads these
        // fields. initPopu must run before initClick, which attaches its listener.
        initView();
        initPopu();
        initSpinner();
        // getData runs later in onStart and depends on position and data being set here.
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(R.id.tv_title);
        ib_delete = findViewById(R.id.ib_delete);

        rg_choose = findViewById(R.id.rg_choose);

        spinner_preset = findViewById(R.id.spinner_preset);

        rg_color = findViewById(R.id.rg_color);

        btn_start_date = findViewById(R.id.btn_start_date);
        btn_start_time = findViewById(R.id.btn_start_time);

        ll_ends = findViewById(R.id.ll_ends);

        btn_end_date = findViewById(R.id.btn_end_date);
        btn_end_time = findViewById(R.id.btn_end_time);


        btn_save = findViewById(R.id.btn_save);

        // One dialog instance serves template loading, save and delete.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu() {
        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(this);
    }

    private void initSpinner() {
        hydroProCalendarSpinnerAdapter = new HydroProCalendarSpinnerAdapter(this);
        spinner_preset.setAdapter(hydroProCalendarSpinnerAdapter);
    }


    private void initData() {
        mac = getIntent().getStringExtra("mac");
        position = getIntent().getIntExtra("position", -1);
        data = (ArrayList<HydroProCalendarJsonBean>) getIntent().getSerializableExtra("data");
        calendarBean = getIntent().getStringExtra("calendarBean");

        //如果position为-1，则是添加模式；否则是编辑模式
        if (position == -1) {
            rg_choose.setVisibility(View.VISIBLE);
            ib_delete.setVisibility(View.GONE);
            tv_title.setText("Set Calendar");
            // The yyyy-MM-dd prefix of calendarBean becomes both start and end date. The time
            // buttons keep their layout text here, which the time click handlers slice as "HH:mm".
            btn_start_date.setText(calendarBean.substring(0, 10));

            btn_end_date.setText(calendarBean.substring(0, 10));
        } else {
            rg_choose.setVisibility(View.GONE);
            ib_delete.setVisibility(View.VISIBLE);

            // Edit mode needs data to be non-null and position to be a valid index into it.
            HydroProCalendarJsonBean hydroProCalendarJsonBean = data.get(position);

            //根据bean里是schedule还是solution进行相关设置
            switch (hydroProCalendarJsonBean.getCalendar_type()) {

                case "schedule":
                    tv_title.setText("Edit Schedule");
                    ll_ends.setVisibility(View.VISIBLE);
                    break;

                case "solution":
                    tv_title.setText("Edit Solution");
                    ll_ends.setVisibility(View.GONE);
                    break;
            }

            //根据设置颜色
            switch (hydroProCalendarJsonBean.getCalendar_ecolor()) {
                case "#03a6df":
                    rg_color.check(R.id.rb_5);
                    break;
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
            }

            //按bean设置时间
            btn_start_date.setText(hydroProCalendarJsonBean.getCalendar_starts().substring(0, 10));
            btn_start_time.setText(hydroProCalendarJsonBean.getCalendar_starts().substring(11, 16));

            btn_end_date.setText(hydroProCalendarJsonBean.getCalendar_ends().substring(0, 10));
            btn_end_time.setText(hydroProCalendarJsonBean.getCalendar_ends().substring(11, 16));
        }

    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Switching type rebuilds templatesList from the loaded templates. Schedule keeps ids
        // starting with "preset" and solution keeps ids starting with "solution". A fresh list
        // each time stops entries from piling up across switches.
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                templatesList = new ArrayList<>();
                switch (checkedId) {
                    case R.id.rb_schedule:
                        ll_ends.setVisibility(View.VISIBLE);
                        for (HydroProTemplatesJsonBean templatesBean : hydroProTemplatesList) {
                            if (templatesBean.getTemplateId().startsWith("preset")) {
                                templatesList.add(templatesBean);
                            }
                        }
                        // The flag is true for the schedule list and false for the solution list.
                        // getData passes the same values.
                        hydroProCalendarSpinnerAdapter.setTemplatesList(templatesList, true);
                        break;
                    case R.id.rb_solution:
                        for (HydroProTemplatesJsonBean templatesBean : hydroProTemplatesList) {
                            if (templatesBean.getTemplateId().startsWith("solution")) {
                                templatesList.add(templatesBean);
                            }
                        }
                        hydroProCalendarSpinnerAdapter.setTemplatesList(templatesList, false);
                        ll_ends.setVisibility(View.GONE);
                        break;
                }
            }
        });

        btn_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new date pop-up is created on each click, so the listener below belongs only
                // to this instance.
                HydroProDatePickerPopuWindow hydroProDatePickerPopuWindow = new HydroProDatePickerPopuWindow(HydroProCalendarSetActivity.this);
                hydroProDatePickerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // While the end row is shown, the end date caps the start date. For a solution the
                // row is hidden and no cap is set.
                if (ll_ends.getVisibility()!= View.GONE){
                    hydroProDatePickerPopuWindow.setMaxDate(TimeUtil.timeToStamp(btn_end_date.getText().toString().trim(), "yyyy-MM-dd"));
                }
                // The "Start date" title is echoed back to onConfirmClick, whose switch uses it to
                // pick the button to update.
                hydroProDatePickerPopuWindow.setDate("Start date", TimeUtil.timeToStamp(btn_start_date.getText().toString().trim(), "yyyy-MM-dd"));
                hydroProDatePickerPopuWindow.setOnCalendarConfirmClickListener(new HydroProDatePickerPopuWindow.OnCalendarConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String title, long time) {
                        // A confirm that reports time 0 leaves both buttons unchanged.
                        if (time != 0) {
                            switch (title) {
                                case "Start date":
                                    btn_start_date.setText(TimeUtil.timeStampToDate(time, "yyyy-MM-dd"));
                                    break;
                                case "End date":
                                    btn_end_date.setText(TimeUtil.timeStampToDate(time, "yyyy-MM-dd"));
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
                // If the end row is shown and start and end fall on the same day, the end time is
                // passed to setMinMax with true. Otherwise "-1" is passed in its place. The
                // end-time handler mirrors this with the start time and false.
                if (ll_ends.getVisibility()!= View.GONE&&btn_start_date.getText().toString().trim().equals(btn_end_date.getText().toString().trim())){
                    aquaDeviceSettingStartAtPopuWindow.setMinMax(btn_end_time.getText().toString().trim(),true);
                }else {
                    aquaDeviceSettingStartAtPopuWindow.setMinMax("-1",true);
                }
                // Hour and minute come from fixed positions in "HH:mm". For example, "08:30" gives
                // "08" and "30".
                aquaDeviceSettingStartAtPopuWindow.setData("Start time", "Start time", time.substring(0, 2),
                        time.substring(3, 5), -1, false);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroProDatePickerPopuWindow hydroProDatePickerPopuWindow = new HydroProDatePickerPopuWindow(HydroProCalendarSetActivity.this);
                hydroProDatePickerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The start date is the lowest date the end picker allows, matching the cap the
                // start picker takes from the end date.
                hydroProDatePickerPopuWindow.setMinDate(TimeUtil.timeToStamp(btn_start_date.getText().toString().trim(), "yyyy-MM-dd"));
                hydroProDatePickerPopuWindow.setDate("End date", TimeUtil.timeToStamp(btn_end_date.getText().toString().trim(), "yyyy-MM-dd"));
                hydroProDatePickerPopuWindow.setOnCalendarConfirmClickListener(new HydroProDatePickerPopuWindow.OnCalendarConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String title, long time) {
                        if (time != 0) {
                            switch (title) {
                                case "Start date":
                                    btn_start_date.setText(TimeUtil.timeStampToDate(time, "yyyy-MM-dd"));
                                    break;

                                case "End date":
                                    btn_end_date.setText(TimeUtil.timeStampToDate(time, "yyyy-MM-dd"));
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
                // Unlike the start-time handler, this one does not check the end row's visibility.
                // It compares only the two dates.
                if (btn_start_date.getText().toString().trim().equals(btn_end_date.getText().toString().trim())){
                    aquaDeviceSettingStartAtPopuWindow.setMinMax(btn_start_time.getText().toString().trim(),false);
                }else {
                    aquaDeviceSettingStartAtPopuWindow.setMinMax("-1",false);
                }
                aquaDeviceSettingStartAtPopuWindow.setData("End time", "End time", time.substring(0, 2),
                        time.substring(3, 5), -1, false);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // The confirm callback returns the time without a colon, and a colon is inserted after the
        // first two characters. For example, "0830" becomes "08:30".
        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title,String selectTime, int id, boolean isCountDown) {
                switch (title) {
                    case "Start time":
                        btn_start_time.setText(new StringBuilder(selectTime).insert(2, ":").toString());
                        break;
                    case "End time":
                        btn_end_time.setText(new StringBuilder(selectTime).insert(2, ":").toString());
                        break;

                }
            }
        });
        //删除
        ib_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete sends the stored entry's own values, not the button texts, so unsaved
                // edits on screen do not change what is deleted.
                loaddingDialog.startCountDown();
                HashMap<String, Object> requestParams = new HashMap<>();
                requestParams.put("mac", mac);
                // Delete uses "delete". Both add and save use "edit".
                requestParams.put("calendarOperation", "delete");
                requestParams.put("calendar_ends", data.get(position).getCalendar_ends());
                requestParams.put("calendar_starts", data.get(position).getCalendar_starts());
                requestParams.put("calendar_type", data.get(position).getCalendar_type());
                requestParams.put("calendar_name", data.get(position).getCalendar_name());
                requestParams.put("calendar_event", data.get(position).getCalendar_event());
                requestParams.put("calendar_ecolor", data.get(position).getCalendar_ecolor());

                // Set before the request starts so that the reply arriving on the subscription is
                // acted on.
                isSave = true;
                // The Lambda call runs on a new thread, away from the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LambdaUtils.getInstance().pro_hydro_data_from_device(requestParams, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String MsgResult) {
                                // The call's result only clears isSave on a call error, so a later
                                // reply is ignored. Success or failure is decided later by the
                                // subscription reply in onResume.
                                if (MsgResult.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }
                }).start();
            }
        });
        //保存
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the request from the current button texts and the selected template.
                loaddingDialog.startCountDown();
                HashMap<String, Object> requestParams = new HashMap<>();
                requestParams.put("mac", mac);
                requestParams.put("calendarOperation", "edit");
                // Date and time are joined with a space, giving "yyyy-MM-dd HH:mm". The solution
                // branches below parse the same string back with that pattern.
                requestParams.put("calendar_starts", btn_start_date.getText().toString().trim() + " " + btn_start_time.getText().toString().trim());

                // In edit mode the type is taken from the stored entry. The type radio group is
                // hidden, so the type cannot change.
                if (position != -1) {
                    requestParams.put("calendar_type", data.get(position).getCalendar_type());
                    switch (data.get(position).getCalendar_type()) {
                        case "schedule":
                            requestParams.put("calendar_ends", btn_end_date.getText().toString().trim() + " " + btn_end_time.getText().toString().trim());
                            break;
                        case "solution":
                            // For a solution, the end is derived rather than picked. The start is
                            // parsed, 1000 ms is subtracted, and the template's getTemplateDays()
                            // is added in Calendar.DATE units. For example, a 7-day template
                            // starting 08:00 on day D ends at 07:59:59 on day D+7.
                            requestParams.put("calendar_ends", TimeUtil.dateToStrShort(TimeUtil.getDateAfterTime(TimeUtil.timeToStamp(btn_start_date.getText().toString().trim() + " " + btn_start_time.getText().toString().trim(), "yyyy-MM-dd HH:mm") - 1000L, templatesList.get(spinner_preset.getSelectedItemPosition()).getTemplateDays(), Calendar.DATE)));
                            break;
                    }

                } else {
                    // In add mode the checked radio decides the type. With neither checked, no
                    // calendar_type or calendar_ends key is added.
                    switch (rg_choose.getCheckedRadioButtonId()) {
                        case R.id.rb_schedule:
                            requestParams.put("calendar_type", "schedule");
                            requestParams.put("calendar_ends", btn_end_date.getText().toString().trim() + " " + btn_end_time.getText().toString().trim());
                            break;
                        case R.id.rb_solution:
                            requestParams.put("calendar_type", "solution");
                            requestParams.put("calendar_ends", TimeUtil.dateToStrShort(TimeUtil.getDateAfterTime(TimeUtil.timeToStamp(btn_start_date.getText().toString().trim() + " " + btn_start_time.getText().toString().trim(), "yyyy-MM-dd HH:mm") - 1000L, templatesList.get(spinner_preset.getSelectedItemPosition()).getTemplateDays(), Calendar.DATE)));
                            break;
                    }
                }
                // The name and event come from the template at the spinner's position in
                // templatesList. This only holds while that list is the one the adapter shows.
                requestParams.put("calendar_name", templatesList.get(spinner_preset.getSelectedItemPosition()).getTemplateName());
                requestParams.put("calendar_event", templatesList.get(spinner_preset.getSelectedItemPosition()).getTemplateId());

                // With no colour checked, no calendar_ecolor key is added.
                switch (rg_color.getCheckedRadioButtonId()) {
                    case R.id.rb_1:
                        requestParams.put("calendar_ecolor", "#199d76");
                        break;
                    case R.id.rb_2:
                        requestParams.put("calendar_ecolor", "#9c479c");
                        break;
                    case R.id.rb_3:
                        requestParams.put("calendar_ecolor", "#fcb72b");
                        break;
                    case R.id.rb_4:
                        requestParams.put("calendar_ecolor", "#9cc2e5");
                        break;
                    case R.id.rb_5:
                        requestParams.put("calendar_ecolor", "#03a6df");
                        break;
                }

                // Logs the full request map before sending.
                LogUtil.d(requestParams.toString());

                isSave = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {LambdaUtils.getInstance().pro_hydro_data_from_device(requestParams, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String MsgResult) {
                                // As with delete, only a call error is handled here. Success or
                                // failure is decided by the subscription reply.
                                if (MsgResult.startsWith("LambdaUtilsError:")) {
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
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen reloads the templates. In add mode this
        // also resets the spinner to its first item.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes each time the screen resumes. Save and delete learn their outcome only
        // through this callback.
        SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
            @Override
            public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                // Only the first reply after a save or delete is handled. Clearing the flag at
                // once makes any later reply a no-op.
                if (isSave) {
                    isSave = false;
                    // The dialog, Handler and finish work must run on the UI thread, since the
                    // subscription callback may arrive on another thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A reply of "1" counts as success: the dialog shows success, then
                            // after 2000 ms it is dismissed and the screen closes. Any other reply
                            // shows failure and only dismisses the dialog, leaving the user on the
                            // screen to retry.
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
            public void onFail(ApiException apiException) {
                // A subscription failure is only logged. isSave keeps its value and the dialog is
                // not touched.
                LogUtil.e(apiException.toString());
            }
        });
    }

    /**
     * Loads every template for this device and refills the spinner to suit the mode. The dialog
     * shown here is dismissed at the end on success. On a call error, lambdaError runs and the
     * method returns before that dismiss.
     */
    private void getData() {
        loaddingDialog.show();

        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("mac", mac);
        // "all" asks for every template in one call. Filtering by type happens locally below.
        requestParams.put("templateId", "all");
        LambdaUtils.getInstance().pro_hydro_get_templates(requestParams, new AsyncTaskCallBack() {
            @Override
            public void onResult(String MsgResult) {
                if (MsgResult.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                } else {
                    // The whole list is kept so the type radio listener can refilter it later
                    // without another request.
                    hydroProTemplatesList = new Gson().fromJson(MsgResult, new TypeToken<ArrayList<HydroProTemplatesJsonBean>>() {}.getType());
                    //编辑模式
                    if (position != -1) {
                        HydroProCalendarJsonBean hydroProCalendarJsonBean = data.get(position);
                        templatesList = new ArrayList<>();
                        switch (hydroProCalendarJsonBean.getCalendar_type()) {
                            case "schedule":
                                for (HydroProTemplatesJsonBean templatesBean : hydroProTemplatesList) {
                                    if (templatesBean.getTemplateId().startsWith("preset")) {
                                        templatesList.add(templatesBean);
                                    }
                                }
                                hydroProCalendarSpinnerAdapter.setTemplatesList(templatesList, true);
                                break;
                            case "solution":
                                for (HydroProTemplatesJsonBean templatesBean : hydroProTemplatesList) {
                                    if (templatesBean.getTemplateId().startsWith("solution")) {
                                        templatesList.add(templatesBean);
                                    }
                                }
                                hydroProCalendarSpinnerAdapter.setTemplatesList(templatesList, false);
                                break;
                        }

                        // Selects the first template whose name equals the stored calendar_name.
                        // If none matches, the spinner keeps its current selection.
                        for (int i = 0; i < templatesList.size(); i++) {
                            if (hydroProCalendarJsonBean.getCalendar_name().equals(templatesList.get(i).getTemplateName())) {
                                spinner_preset.setSelection(i);
                                break;
                            }
                        }

                    }
                    //添加模式
                    else {

                        // Add mode filters by whichever type radio is checked. With neither
                        // checked, templatesList stays empty.
                        templatesList = new ArrayList<>();
                        switch (rg_choose.getCheckedRadioButtonId()) {
                            case R.id.rb_schedule:
                                for (HydroProTemplatesJsonBean templatesBean : hydroProTemplatesList) {
                                    if (templatesBean.getTemplateId().startsWith("preset")) {
                                        templatesList.add(templatesBean);
                                    }
                                }
                                hydroProCalendarSpinnerAdapter.setTemplatesList(templatesList, true);
                                break;
                            case R.id.rb_solution:
                                for (HydroProTemplatesJsonBean templatesBean : hydroProTemplatesList) {
                                    if (templatesBean.getTemplateId().startsWith("solution")) {
                                        templatesList.add(templatesBean);
                                    }
                                }
                                hydroProCalendarSpinnerAdapter.setTemplatesList(templatesList, false);
                                break;
                        }
                        // Add mode always starts on the first template of the filtered list.
                        spinner_preset.setSelection(0);

                    }
                }
                loaddingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        // Cancelling here keeps subscriptions from stacking, since onResume opens a new one each
        // time.
        super.onPause();
        // Pairs with the subscribe in onResume. Replies arriving while paused are not received, so
        // isSave may stay set until the next reply.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        // Does nothing beyond the superclass, because the subscription is already cancelled in
        // onPause.
        super.onStop();
    }
}
