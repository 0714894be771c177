/*
 * Shows a popup for one port's recycle schedule: it loads the schedule from the cloud, lets the
 * user edit the start time, on-time, pause time and repeat count, and writes the whole port record
 * back. initData fills the buttons from the fetched bean. Each value button then hands its current
 * text and allowed range to the registered OnButtonClickListener, and chosen values come back
 * through setStartAtData and setDurationData. setDurationData keeps the repeat count within what
 * fits in 24 hours. Save rebuilds the record from the bean's stored plans plus the edited fields,
 * and sends it only when initData was told the device is connected.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleDetailsJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;
import java.util.Locale;

public class ScheduleRecyclePopuWindow extends PopupWindow implements View.OnClickListener {
    private final View view;
    private final Context context;
    /**
     * Shown as a countdown while a save is in flight, and used to report request errors from both
     * the load and the save.
     */
    private final LoaddingDialog loaddingDialog;
    private final TextView tv_tank;
    private final Button btn_save;
    /**
     * Firmware version as a decimal string; save parses it with Integer.parseInt, so a non-numeric
     * value throws there.
     */
    private final String version;
    private Button btn_start_at, btn_duration_min, btn_duration_sec, btn_pause_min, btn_pause_hr, btn_repeat;
    /**
     * Scratch values for setDurationData: the four time fields read back from the buttons, and
     * max, the number of whole on-plus-pause cycles that fit in one day.
     */
    private int duration_m, duration_s, pause_h, pause_m, max;
    private String mac, idx, port;
    private boolean isController;
    /**
     * Null until the load in initData succeeds; save does nothing while it is null, and otherwise
     * copies its plan and moisture fields into the outgoing record.
     */
    private AquaXScheduleDetailsJsonBean aquaXScheduleDetailsJsonBean;
    /**
     * Reused request body for save; it is cleared before each send so only mac and the one port
     * key go out.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private boolean isConnect;

    /**
     * Builds the popup from its layout and wires every value button to onClick; the popup is
     * content-width and full-height, and focusable so it takes input while shown.
     */
    public ScheduleRecyclePopuWindow(Context context, String version) {
        super(context);
        this.context = context;
        this.version = version;
        view = LayoutInflater.from(context).inflate(R.layout.popu_schedule_recycle, null);
        tv_tank = view.findViewById(R.id.tv_tank);
        btn_save = view.findViewById(R.id.btn_save);
        btn_start_at = view.findViewById(R.id.btn_start_at);
        btn_duration_min = view.findViewById(R.id.btn_duration_min);
        btn_duration_sec = view.findViewById(R.id.btn_duration_sec);
        btn_pause_min = view.findViewById(R.id.btn_pause_min);
        btn_pause_hr = view.findViewById(R.id.btn_pause_hr);
        btn_repeat = view.findViewById(R.id.btn_repeat);
        loaddingDialog = new LoaddingDialog(context);
        initClick();
        setContentView(view);
        // 设置视图大小
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setAnimationStyle(R.style.popu_history);
    }

    private void initClick() {
        btn_save.setOnClickListener(this);
        btn_start_at.setOnClickListener(this);
        btn_duration_min.setOnClickListener(this);
        btn_duration_sec.setOnClickListener(this);
        btn_pause_min.setOnClickListener(this);
        btn_pause_hr.setOnClickListener(this);
        btn_repeat.setOnClickListener(this);
    }

    //初始化数据
    public void initData(String name, String mac, String idx, String port, boolean isController, boolean isConnect) {
        // Must run before the popup is used: it stores the identifiers save needs, shows the save
        // button only for a controller, and starts the asynchronous load. Until the load returns,
        // the buttons keep their layout text, and if the load fails the bean stays null, so save
        // does nothing.
        this.mac = mac;
        this.idx = idx;
        this.port = port;
        this.isController = isController;
        this.isConnect = isConnect;
        tv_tank.setText(name);
        btn_save.setVisibility(isController ? View.VISIBLE : View.INVISIBLE);
        //请求数据
        HashMap<String, Object> values = new HashMap<>();
        values.put("mac", mac);
        values.put("idx", idx);
        values.put("port", port);
        LambdaUtils.getInstance().get_PowerBoard_Ports_Aquax(values, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Errors come back as text prefixed with "LambdaUtilsError:" rather than through a
                // separate path.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    aquaXScheduleDetailsJsonBean = new Gson().fromJson(result, AquaXScheduleDetailsJsonBean.class);
                    // The start time arrives as four digits and a colon goes after the second, so
                    // "0730" shows as "07:30"; save strips the colon again.
                    btn_start_at.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getStartTime()).insert(2, ":").toString());
                    btn_duration_min.setText(aquaXScheduleDetailsJsonBean.getOnTimeMin());
                    btn_duration_sec.setText(aquaXScheduleDetailsJsonBean.getOnTimeSec());
                    btn_pause_hr.setText(aquaXScheduleDetailsJsonBean.getOffTimeHour());
                    btn_pause_min.setText(aquaXScheduleDetailsJsonBean.getOffTimeMin());
                    // The device's "IN" shows as "INF", as on the port's setting screen.
                    btn_repeat.setText(aquaXScheduleDetailsJsonBean.getTimes().equals("IN") ? "INF" : aquaXScheduleDetailsJsonBean.getTimes());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every value button hands the listener its trimmed text, the allowed minimum and maximum,
        // and a step of 1. The listener is called without a null check, so it must be set before
        // the popup is shown.
        switch (v.getId()) {
            case R.id.btn_start_at:
                mOnButtonClickListener.onButtonClick(v, btn_start_at.getText().toString().trim(), 0, 11, 1);
                break;
            case R.id.btn_duration_min:
                mOnButtonClickListener.onButtonClick(v, btn_duration_min.getText().toString().trim(), 0, 99, 1);
                break;
            case R.id.btn_duration_sec:
                // Seconds may be 0 only when minutes are not "00", so the on-time cannot be picked
                // as zero.
                if (btn_duration_min.getText().toString().trim().equals("00"))
                    mOnButtonClickListener.onButtonClick(v, btn_duration_sec.getText().toString().trim(), 1, 59, 1);
                else
                    mOnButtonClickListener.onButtonClick(v, btn_duration_sec.getText().toString().trim(), 0, 59, 1);
                break;
            case R.id.btn_pause_min:
                // Likewise, the pause minutes may be 0 only when the hour is not "00", which keeps
                // the pause above zero.
                if (btn_pause_hr.getText().toString().trim().equals("00"))
                    mOnButtonClickListener.onButtonClick(v, btn_pause_min.getText().toString().trim(), 1, 59, 1);
                else
                    mOnButtonClickListener.onButtonClick(v, btn_pause_min.getText().toString().trim(), 0, 59, 1);
                break;
            case R.id.btn_pause_hr:
                mOnButtonClickListener.onButtonClick(v, btn_pause_hr.getText().toString().trim(), 0, 99, 1);
                break;
            case R.id.btn_repeat:
                // The repeat limit is how many whole cycles of on-time plus pause fit in 86400
                // seconds: 5 min on and a 1 h pause gives 86400 / 3900 = 22. A cycle longer than a
                // day gives 0 here. All four fields must hold plain integers for parseInt.
                int repeat = (24 * 60 * 60) / (Integer.parseInt(btn_duration_min.getText().toString()) * 60 + Integer.parseInt(btn_duration_sec.getText().toString()) + Integer.parseInt(btn_pause_hr.getText().toString()) * 60 * 60 + Integer.parseInt(btn_pause_min.getText().toString()) * 60);
                mOnButtonClickListener.onButtonClick(v, btn_repeat.getText().toString().trim(), 1, repeat, 1);
                break;
            case R.id.btn_save:
                // Nothing was loaded, so there are no plans to send back.
                if (aquaXScheduleDetailsJsonBean == null)
                    break;
                // The record is the type, then twelve space-separated plan groups of enable, on
                // and duration taken unchanged from the loaded bean. After those comes one
                // unspaced block: the recycle flag, the start time without its colon, on minutes,
                // on seconds, pause hours, pause minutes and the repeat field.
                String data = aquaXScheduleDetailsJsonBean.getType() + " " +
                        aquaXScheduleDetailsJsonBean.getPlan0_enable() + aquaXScheduleDetailsJsonBean.getPlan0_on() + aquaXScheduleDetailsJsonBean.getPlan0_duration() + " " +
                        aquaXScheduleDetailsJsonBean.getPlan1_enable() + aquaXScheduleDetailsJsonBean.getPlan1_on() + aquaXScheduleDetailsJsonBean.getPlan1_duration() + " " +
                        aquaXScheduleDetailsJsonBean.getPlan2_enable() + aquaXScheduleDetailsJsonBean.getPlan2_on() + aquaXScheduleDetailsJsonBean.getPlan2_duration() + " " +
                        aquaXScheduleDetailsJsonBean.getPlan3_enable() + aquaXScheduleDetailsJsonBean.getPlan3_on() + aquaXScheduleDetailsJsonBean.getPlan3_duration() + " " +
                        aquaXScheduleDetailsJsonBean.getPlan4_enable() + aquaXScheduleDetailsJsonBean.getPlan4_on() + aquaXScheduleDetailsJsonBean.getPlan4_duration() + " " +
                        aquaXScheduleDetailsJsonBean.getPlan5_enable() + aquaXScheduleDetailsJsonBean.getPlan5_on() + aquaXScheduleDetailsJsonBean.getPlan5_duration() + " " +
                        aquaXScheduleDetailsJsonBean.getPlan6_enable() + aquaXScheduleDetailsJsonBean.getPlan6_on() + aquaXScheduleDetailsJsonBean.getPlan6_duration() + " " +
                        aquaXScheduleDetailsJsonBean.getPlan7_enable() + aquaXScheduleDetailsJsonBean.getPlan7_on() + aquaXScheduleDetailsJsonBean.getPlan7_duration() + " " +
                        aquaXScheduleDetailsJsonBean.getPlan8_enable() + aquaXScheduleDetailsJsonBean.getPlan8_on() + aquaXScheduleDetailsJsonBean.getPlan8_duration() + " " +
                        aquaXScheduleDetailsJsonBean.getPlan9_enable() + aquaXScheduleDetailsJsonBean.getPlan9_on() + aquaXScheduleDetailsJsonBean.getPlan9_duration() + " " +
                        aquaXScheduleDetailsJsonBean.getPlan10_enable() + aquaXScheduleDetailsJsonBean.getPlan10_on() + aquaXScheduleDetailsJsonBean.getPlan10_duration() + " " +
                        aquaXScheduleDetailsJsonBean.getPlan11_enable() + aquaXScheduleDetailsJsonBean.getPlan11_on() + aquaXScheduleDetailsJsonBean.getPlan11_duration() + " " +
                        aquaXScheduleDetailsJsonBean.getIsRecycle() +
                        btn_start_at.getText().toString().trim().replace(":","")+
                        btn_duration_min.getText().toString().trim() +
                        btn_duration_sec.getText().toString().trim() +
                        btn_pause_hr.getText().toString().trim() +
                        btn_pause_min.getText().toString().trim() +
                        // "INF" goes back as "IN"; a count is sent as two digits, as the setting screen does.
                        (btn_repeat.getText().toString().trim().equals("INF") ? "IN" : String.format(Locale.CHINA, "%02d", Integer.parseInt(btn_repeat.getText().toString().trim())));

                if (Integer.parseInt(version) >= 4 && port.equals("1")) {  // 版本4及以上且为tank1时追加湿度数据
                    data = setMoistData(data);
                }

                map.clear();
                map.put("mac", mac);
                // The key joins "d0" with idx and port, so idx "2" and port "1" give "d021".
                map.put("d0" + idx + port, data);
                // When disconnected, only a toast is shown and nothing is sent.
                if (isConnect) {
                    loaddingDialog.startCountDown();
                    //请求数据
                    LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String s) {
                            if (s.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                            } else {
                                // Only the exact reply "success" closes anything; any other
                                // non-error reply gets no handling here.
                                if (s.equals("success")) {
                                    loaddingDialog.stopCountDown(true);
                                    // The dialog shows its finished state for 1.5 s before both it
                                    // and the popup close.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            dismiss();
                                        }
                                    }, 1500L);

                                }
                            }
                        }
                    });
                } else {
                    ToastUtil.showShort(context, "Disconnected");
                }
                break;
        }
    }

    //添加数据
    public void setStartAtData(String data) {
        // Reverses the save format: the picked value needs at least two characters, and "0815"
        // becomes "08:15".
        btn_start_at.setText(new StringBuilder(data).insert(2, ":").toString());
    }

    /**
     * Each time case writes the picked text, reads all four time fields back and recomputes max,
     * the whole cycles per day, then pulls the repeat count into range. "Repeat Times" only stores
     * the text. The case labels must match the type strings the caller passes.
     */
    public void setDurationData(String type, String data) {
        switch (type) {
            case "Duration Min":
                btn_duration_min.setText(data);
                duration_m = Integer.parseInt(btn_duration_min.getText().toString());
                duration_s = Integer.parseInt(btn_duration_sec.getText().toString());
                pause_h = Integer.parseInt(btn_pause_hr.getText().toString());
                pause_m = Integer.parseInt(btn_pause_min.getText().toString());
                // A zero on-time is bumped to 1 s so the cycle is never empty.
                if (duration_m == 0 && duration_s == 0) {
                    btn_duration_sec.setText("01");
                    duration_s = 1;
                }
                max = (24 * 60 * 60) / (duration_m * 60 + duration_s + pause_h * 60 * 60 + pause_m * 60);
                // A cycle longer than a day, such as a 99 h pause, gives max 0, and the count is
                // forced to 1.
                if (max == 0)
                    btn_repeat.setText("1");
                else {
                    // INF is replaced by max only when max fits in two digits. With 0 min 1 s on
                    // and a 1 min pause, max is 86400 / 61 = 1416, so INF stays.
                    if (btn_repeat.getText().toString().equals("INF")) {
                        if (max <= 99)
                            btn_repeat.setText(String.valueOf(max));
                    } else {
                        // A number above the new limit is lowered to it; smaller counts are kept.
                        if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max)
                            btn_repeat.setText(String.valueOf(max));
                    }
                }
                break;
            case "Duration Sec":
                // Same as the minutes case but without the zero guard; it relies on the minimum of
                // 1 that onClick passes when minutes are "00".
                btn_duration_sec.setText(data);
                duration_m = Integer.parseInt(btn_duration_min.getText().toString());
                duration_s = Integer.parseInt(btn_duration_sec.getText().toString());
                pause_h = Integer.parseInt(btn_pause_hr.getText().toString());
                pause_m = Integer.parseInt(btn_pause_min.getText().toString());
                max = (24 * 60 * 60) / (duration_m * 60 + duration_s + pause_h * 60 * 60 + pause_m * 60);
                if (max == 0)
                    btn_repeat.setText("1");
                else {
                    if (btn_repeat.getText().toString().equals("INF")) {
                        if (max <= 99)
                            btn_repeat.setText(String.valueOf(max));
                    } else {
                        if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                            btn_repeat.setText(String.valueOf(max));
                        }
                    }
                }
                break;
            case "Pause Time Min":
                btn_pause_min.setText(data);
                duration_m = Integer.parseInt(btn_duration_min.getText().toString());
                duration_s = Integer.parseInt(btn_duration_sec.getText().toString());
                pause_h = Integer.parseInt(btn_pause_hr.getText().toString());
                pause_m = Integer.parseInt(btn_pause_min.getText().toString());
                max = (24 * 60 * 60) / (duration_m * 60 + duration_s + pause_h * 60 * 60 + pause_m * 60);
                if (max == 0)
                    btn_repeat.setText("1");
                else {
                    if (btn_repeat.getText().toString().equals("INF")) {
                        if (max <= 99)
                            btn_repeat.setText(String.valueOf(max));
                    } else {
                        if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max)
                            btn_repeat.setText(String.valueOf(max));
                    }
                }
                break;
            case "Pause Time Hr":
                btn_pause_hr.setText(data);
                duration_m = Integer.parseInt(btn_duration_min.getText().toString());
                duration_s = Integer.parseInt(btn_duration_sec.getText().toString());
                pause_h = Integer.parseInt(btn_pause_hr.getText().toString());
                pause_m = Integer.parseInt(btn_pause_min.getText().toString());
                // A zero pause is bumped to 1 min, mirroring the on-time guard.
                if (pause_h == 0 && pause_m == 0) {
                    btn_pause_min.setText("01");
                    pause_m = 1;
                }
                max = (24 * 60 * 60) / (duration_m * 60 + duration_s + pause_h * 60 * 60 + pause_m * 60);
                if (max == 0)
                    btn_repeat.setText("1");
                else {
                    if (btn_repeat.getText().toString().equals("INF")) {
                        if (max <= 99)
                            btn_repeat.setText(String.valueOf(max));
                    } else {
                        if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max)
                            btn_repeat.setText(String.valueOf(max));
                    }
                }

                break;
            case "Repeat Times":
                btn_repeat.setText(data);
                break;
        }
    }

    /**
     * For each moisture entry in bean order, appends a space and then its ten fields joined
     * without separators: enable, start hour and minute, end hour and minute, vwc, max time
     * minutes and seconds, and dry-back minutes and seconds.
     */
    private String setMoistData(String data) {
        StringBuilder sb = new StringBuilder(data);
        for (AquaXScheduleDetailsJsonBean.ByMoistureDataDTO v : aquaXScheduleDetailsJsonBean.getByMoistureData()) {
            sb.append(" ");
            sb.append(v.getEnable());
            sb.append(v.getStartTimeHour());
            sb.append(v.getStartTimeMin());
            sb.append(v.getEndTimeHour());
            sb.append(v.getEndTimeMin());
            sb.append(v.getVwc());
            sb.append(v.getMaxTimeMin());
            sb.append(v.getMaxTimeSec());
            sb.append(v.getDryBackMin());
            sb.append(v.getDryBackSec());
        }
        return sb.toString();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mOnButtonClickListener = listener;
    }

    /**
     * Receives picker requests from onClick; it can be assigned directly as well as through the
     * setter.
     */
    public OnButtonClickListener mOnButtonClickListener;

    public interface OnButtonClickListener {
        //设置监听方法，参数为要传递的值
        void onButtonClick(View view, String text, int min, int max, int jump);
    }
}
