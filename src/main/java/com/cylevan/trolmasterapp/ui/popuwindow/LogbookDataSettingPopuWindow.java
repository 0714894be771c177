/*
 * A popup that edits one logbook entry: a plant-stage spinner, start and end time buttons, and
 * week and day fields. initData fills these fields, and each time button opens a time picker that
 * writes the confirmed time back onto it. Save builds an "editLog" request map and sends it
 * through LambdaUtils. The plant-stage list is read from the "PlantStages" preference at
 * construction. It backs the spinner, the name lookup in initData and the id lookup on save, so
 * all three use the same indexes. Times are shown as "hh:mm a" and sent as "HH:mm:ss".
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookDataPlantStagesSpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDataJsonBean;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookPlantStagesJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LogbookDataSettingPopuWindow extends PopupWindow {
    private final View view;
    private final Button btn_start_time;
    private final Button btn_end_time;
    private final EditText et_week;
    private final EditText et_day;
    private final DialogLoadding dialogLoadding;
    public OnButtonClickListener mOnButtonClickListener;
    private final Spinner spinner;
    private final Button btn_save;
    private List<LogbookPlantStagesJsonBean.DataDTO> plantStages;
    /**
     * The map is reused by every save. Each save overwrites its keys and removes plantStagesId
     * when position 0 is selected.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * The id is set by initData and sent as logId. It stays 0 if initData was never called.
     */
    private int id;
    /**
     * ib_back serves only as the anchor view for the time picker popups.
     */
    public LogbookDataSettingPopuWindow(Context context, ImageButton ib_back) {
        super(context);
        view= LayoutInflater.from(context).inflate(R.layout.popu_logbook_data_setting, null);
        spinner = view.findViewById(R.id.spinner);
         btn_start_time = view.findViewById(R.id.btn_start_time);
         et_week = view.findViewById(R.id.et_week);
         et_day = view.findViewById(R.id.et_day);
         btn_end_time = view.findViewById(R.id.btn_end_time);
        btn_save = view.findViewById(R.id.btn_save);
         dialogLoadding = new DialogLoadding(context);

        String stringExtra = (String) SharedPreferencesUtils.getParam(context, "PlantStages", "");
        plantStages = new Gson().fromJson(stringExtra, LogbookPlantStagesJsonBean.class).getData();
        spinner.setAdapter(new LogbookDataPlantStagesSpinnerAdapter(context,plantStages));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HydroTimePickerPopuWindow hydroTimePickerPopuWindow = new HydroTimePickerPopuWindow(context);

                // The picker opens at the time currently shown on the button, parsed with "hh:mm
                // a". The confirmed string is written onto the button unchanged, and save later
                // parses that text with the same pattern.
                hydroTimePickerPopuWindow.setDate(TimeUtil.getDate(btn_start_time.getText().toString(), "hh:mm a"));
                hydroTimePickerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                hydroTimePickerPopuWindow.setOnConfirmClickListener(new HydroTimePickerPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String time) {
                        btn_start_time.setText(time);
                    }
                });
            }
        });
        btn_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end-time picker works the same way as the start-time picker but reads from
                // and writes to btn_end_time.
                HydroTimePickerPopuWindow hydroTimePickerPopuWindow = new HydroTimePickerPopuWindow(context);
                hydroTimePickerPopuWindow.setDate(TimeUtil.getDate(btn_end_time.getText().toString(), "hh:mm a"));
                hydroTimePickerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                hydroTimePickerPopuWindow.setOnConfirmClickListener(new HydroTimePickerPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String time) {
                        btn_end_time.setText(time);
                    }
                });
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog is shown before any checks run. Both exit paths close it: the
                // parse failure below and the result callback.
                dialogLoadding.showDialog();
                map.put("function", "editLog");
                map.put("logId", id);
                // Position 0 never sends a stage. The map is a field kept across saves, so
                // position 0 removes a plantStagesId put by an earlier save.
                if (spinner.getSelectedItemPosition()!=0){
                    map.put("plantStagesId", plantStages.get(spinner.getSelectedItemPosition()).getId());
                } else {
                    map.remove("plantStagesId");
                }
                // This turns the displayed 12-hour time into the 24-hour form sent in the request,
                // for example "02:30 PM" becomes "14:30:00".
                map.put("startTime", TimeUtil.getNowDate("HH:mm:ss", TimeUtil.getDate(btn_start_time.getText().toString().trim(), "hh:mm a")));
                map.put("endTime",TimeUtil.getNowDate("HH:mm:ss", TimeUtil.getDate(btn_end_time.getText().toString().trim(), "hh:mm a")));
                int day;
                // Empty or non-numeric text closes the loading dialog and stops the save.
                try {
                    // The week value is parsed only to validate it and is not put in the map. For
                    // example, week "3" with day "" throws on the second parse, so nothing is
                    // sent.
                    Integer.parseInt(et_week.getText().toString().trim());
                    day=Integer.parseInt(et_day.getText().toString().trim());
                } catch (NumberFormatException e) {
                    dialogLoadding.closeDialog();
                    return;
                }
                // Only the day field reaches the request, as cycleDay.
                map.put("cycleDay",day);
                LambdaUtils.getInstance().app_plus_main_entrance(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        LogUtil.d(result);
                        dialogLoadding.closeDialog();
                        // A reply carrying this prefix shows an error dialog instead of parsing
                        // JSON. The popup stays open in that case.
                        if (result.startsWith("LambdaUtilsError:")) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            // The no-argument Handler posts to the looper of the current thread.
                            // The error dialog closes itself after 3000 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                        } else {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(result);
                                // Only msg "Succeeded" closes the popup and notifies the listener.
                                // Any other msg leaves the popup open with the loading dialog
                                // already closed. A reply without a msg key throws JSONException,
                                // which is only printed.
                                if (jsonObject.getString("msg").equals("Succeeded")){
                                    dismiss();
                                    if (mOnButtonClickListener!=null){
                                        mOnButtonClickListener.onButtonClick();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // ColorDrawable(0) gives the popup a fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);

    }
    /**
     * The loop does not break, so if several stages share the name, the last match is selected. If
     * none matches, the spinner keeps its current position.
     */
    public void initData(LogbookDataJsonBean logbookdataJsonBean, int week, int day, String plantStagesName, int id){
        this.id=id;
        for (int i = 0; i < plantStages.size(); i++) {
            if (plantStages.get(i).getPlantStagesName().equals(plantStagesName)){
                spinner.setSelection(i);
            }
        }
        // The stored 24-hour time is shown in 12-hour form, for example "14:30:00" becomes "02:30
        // PM", the form the pickers and save expect.
        btn_start_time.setText(TimeUtil.getNowDate("hh:mm a",TimeUtil.getDate(logbookdataJsonBean.getData().getStartTime(),"HH:mm:ss")));
        et_week.setText(String.valueOf(week));
        // The day field is filled from the bean's cycleDay, while the week field comes from the
        // week argument.
        et_day.setText(String.valueOf(logbookdataJsonBean.getData().getCycleDay()));
        btn_end_time.setText(TimeUtil.getNowDate("hh:mm a",TimeUtil.getDate(logbookdataJsonBean.getData().getEndTime(),"HH:mm:ss")));
    }


    public void setOnButtonClickListener(OnButtonClickListener mOnButtonClickListener) {
        this.mOnButtonClickListener = mOnButtonClickListener;
    }

    /**
     * The listener is called only after a save whose reply msg is "Succeeded", right after the
     * popup is dismissed.
     */
    public interface OnButtonClickListener {
        void onButtonClick();
    }

}
