/*
 * Shows a side popup for editing a pump or valve recycle schedule: start time, run duration, pause
 * length and repeat count. initData shows a loading dialog and requests the device's current
 * settings through LambdaUtils. It then splits the space-separated t_r_set string into both the
 * views and recycle_set. Clicks are passed to the host through OnButtonClickListener, and the host
 * sends chosen values back through setStartAtData, setDurationData and setRepeatData, each of
 * which updates a view and its recycle_set slot together. The setters index recycle_set[0..3], so
 * initData's result must arrive first, because before that the array is empty.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleDetailsJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;

import java.util.HashMap;
import java.util.List;

public class AquaProScheduleRecyclePopuWindow extends PopupWindow {

    private final Context context;
    private final View view;
    private final TextView tv_tank;
    private final Button btn_save;

    private Button btn_start_at;
    private final LinearLayout ll_duration;
    private TextView tv_duration_hour;
    private TextView tv_duration_min;
    private TextView tv_duration_sec;
    private final LinearLayout ll_pause;
    private TextView tv_pause_min;
    private TextView tv_pause_hr;
    private Button btn_repeat;

    private AquaXScheduleDetailsJsonBean aquaXScheduleDetailsJsonBean;
    private String mac;
    private boolean isConnect;

    private HashMap<String, String> map = new HashMap<>();
    private AquaProPumpValveJsonBean pumpData;

    private int duration_m, duration_s, pause_h, pause_m;

    /**
     * Holds four slots: start "HH:mm", duration "HH:mm:ss", pause "HH:mm:ss", and a repeat count
     * or "INF". Save sends this array to the listener.
     */
    private String[] recycle_set = {};
    private String p_v, pos, outp;
    /**
     * Cycles per day, recomputed by setDurationData and used there to clamp the repeat count.
     */
    private int max;
    private boolean isController;
    public OnButtonClickListener mOnButtonClickListener;
    /**
     * Shown while initData's request runs and closed in its result callback.
     */
    private final DialogLoadding dialogLoadding;

    public AquaProScheduleRecyclePopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_auqa_plus_schedule_recycle, null);

        tv_tank = view.findViewById(R.id.tv_tank);

        btn_save = view.findViewById(R.id.btn_save);
        btn_start_at = view.findViewById(R.id.btn_start_at);
        ll_duration = view.findViewById(R.id.ll_duration);
        tv_duration_hour = view.findViewById(R.id.tv_duration_hour);
        tv_duration_min = view.findViewById(R.id.tv_duration_min);
        tv_duration_sec = view.findViewById(R.id.tv_duration_sec);

        ll_pause = view.findViewById(R.id.ll_pause);
        tv_pause_min = view.findViewById(R.id.tv_pause_min);
        tv_pause_hr = view.findViewById(R.id.tv_pause_hr);

        btn_repeat = view.findViewById(R.id.btn_repeat);

        dialogLoadding = new DialogLoadding(context);

        initClick();

        setContentView(view);
        setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setAnimationStyle(R.style.popu_history);
    }


    private void initClick() {

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
                    // The listener receives the live recycle_set array, including all edits made
                    // through the setters.
                    mOnButtonClickListener.onSaveClick(p_v, pos, outp, recycle_set);
                }
            }
        });

        btn_start_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
                    // The current start text is passed along so the host's picker can begin at the
                    // shown time.
                    mOnButtonClickListener.onStartClick(btn_start_at.getText().toString().trim());
                }
            }
        });

        ll_duration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
                    // Duration and pause clicks both pass all five time fields, so the host can
                    // show and check both parts of a cycle together.
                    mOnButtonClickListener.onDurationClick(tv_duration_hour.getText().toString().trim(),
                            tv_duration_min.getText().toString().trim(),
                            tv_duration_sec.getText().toString().trim(),
                            tv_pause_hr.getText().toString().trim(),
                            tv_pause_min.getText().toString().trim());
                }
            }
        });

        ll_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onPauseClick(tv_duration_hour.getText().toString().trim(),
                            tv_duration_min.getText().toString().trim(),
                            tv_duration_sec.getText().toString().trim(),
                            tv_pause_hr.getText().toString().trim(),
                            tv_pause_min.getText().toString().trim());
                }
            }
        });

        btn_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
                    // Repeat clicks also pass the current repeat text, which may be a number or
                    // "INF".
                    mOnButtonClickListener.onRepeatClick(tv_duration_hour.getText().toString().trim(),
                            tv_duration_min.getText().toString().trim(),
                            tv_duration_sec.getText().toString().trim(),
                            tv_pause_hr.getText().toString().trim(),
                            tv_pause_min.getText().toString().trim(),
                            btn_repeat.getText().toString().trim());
                }
            }
        });
    }

    public void initData(String s_tank, String mac, String p_v, String pos, String outp, boolean isController, boolean isConnect) {
        this.mac = mac;
        this.p_v = p_v;
        this.pos = pos;
        this.outp = outp;

        this.isController = isController;
        this.isConnect = isConnect;

        tv_tank.setText(s_tank);

        // Only a controller can save; INVISIBLE keeps the button's space in the layout.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        dialogLoadding.showDialog();

        // This local map shadows the field of the same name, and only this one is sent as request
        // parameters.
        HashMap<String, Object> map = new HashMap();
        map.put("mac", mac);
        map.put("stage", "current");
        map.put("p_v", p_v);
        map.put("pos", pos);
        map.put("outp", outp);

        LambdaUtils.getInstance().pro_aqua_extern_devices(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The result is parsed as a list and only its first element is used, so an empty
                // list would throw at get(0).
                List<AquaProPumpValveJsonBean> data = new Gson().fromJson(result, new TypeToken<List<AquaProPumpValveJsonBean>>() {
                }.getType());
                pumpData = data.get(0);
                // A non-empty t_r_set needs four space-separated tokens; for example, "08:00
                // 00:05:30 00:10:00 12" gives start 08:00, a run of 5 min 30 s, a 10 min pause and
                // 12 repeats. Only the pause's hour and minute are shown.
                if (!pumpData.getT_r_set().equals("")) {
                    recycle_set = pumpData.getT_r_set().split(" ");
                    btn_start_at.setText(recycle_set[0]);
                    String[] recycle_duration = recycle_set[1].split(":");
                    tv_duration_hour.setText(recycle_duration[0]);
                    tv_duration_min.setText(recycle_duration[1]);
                    tv_duration_sec.setText(recycle_duration[2]);

                    String[] recycle_pause = recycle_set[2].split(":");
                    tv_pause_hr.setText(recycle_pause[0]);
                    tv_pause_min.setText(recycle_pause[1]);

                    // Short-circuiting means parseInt runs only when the token is not "INF". A
                    // value such as "150" displays as INF, while recycle_set[3] keeps "150".
                    if (recycle_set[3].equals("INF") || Integer.parseInt(recycle_set[3]) > 99) {
                        btn_repeat.setText("INF");
                    } else {
                        btn_repeat.setText(recycle_set[3]);
                    }
                } else {
                    // With no stored setting, only the array gets defaults and the views keep
                    // their inflated text.
                    recycle_set = new String[]{"08:00", "00:00:01", "00:01:00", "1"};
                }

                dialogLoadding.closeDialog();
            }
        });
    }


    public void setStartAtData(String hm) {

        // Expects four digits: "0830" becomes "08:30" by inserting a colon at index 2.
        StringBuilder sb = new StringBuilder(hm).insert(2, ":");
        btn_start_at.setText(sb.toString());
        recycle_set[0] = sb.toString();
    }

    public void setDurationData(String type, String hour, String min, String sec) {
        // "On At" edits the run duration and "Off At" edits the pause; any other type skips
        // straight to the recount below.
        switch (type) {
            case "On At":
                tv_duration_hour.setText(hour);
                tv_duration_min.setText(min);
                // An all-zero run is raised to one second, so "00","00","00" is stored as
                // "00:00:01". Likewise, an all-zero pause is raised to one minute, and pause
                // seconds are always ":00".
                if (Integer.parseInt(hour) == 0 && Integer.parseInt(min) == 0 && Integer.parseInt(sec) == 0) {
                    tv_duration_sec.setText("01");
                    recycle_set[1] = hour + ":" + min + ":01";
                } else {
                    tv_duration_sec.setText(sec);
                    recycle_set[1] = hour + ":" + min + ":" + sec;
                }
                break;
            case "Off At":
                tv_pause_hr.setText(hour);
                if (Integer.parseInt(hour) == 0 && Integer.parseInt(min) == 0) {
                    tv_pause_min.setText("01");
                    recycle_set[2] = hour + ":01:00";
                } else {
                    tv_pause_min.setText(min);
                    recycle_set[2] = hour + ":" + min + ":00";

                }
                break;
        }

        // Number of on/off cycles that fit into one day
        float second = 86400;
        // Reads the totals back from the views, so both parts count even when only one was edited.
        // For example, a 330 s run plus a 600 s pause gives 86400 / 930 = 92.9, which rounds up to
        // 93.
        float duration_second = Integer.parseInt(tv_duration_hour.getText().toString()) * 3600 + Integer.parseInt(tv_duration_min.getText().toString()) * 60 + Integer.parseInt(tv_duration_sec.getText().toString());
        float pause_second = Integer.parseInt(tv_pause_hr.getText().toString()) * 3600 + Integer.parseInt(tv_pause_min.getText().toString()) * 60;
        float max = (second / (duration_second + pause_second));
        this.max = (int) Math.ceil(max);

        // A zero maximum resets the repeat count to 1 in both the button and the array.
        if (this.max == 0) {
            btn_repeat.setText("1");
            recycle_set[3] = "1";
            return;
        }

        // "INF" is replaced only when a day holds 99 cycles or fewer. For example, a 1 s run with
        // a 1 min pause gives ceil(86400 / 61) = 1417, so the count stays INF.
        if (btn_repeat.getText().toString().equals("INF")) {
            if (this.max <= 99) {
                btn_repeat.setText(String.valueOf(this.max));
                recycle_set[3] = String.valueOf(this.max);
            }
        } else {

            // A numeric count above the maximum is lowered to it (120 becomes 93 with the values
            // above), and a count of 0 is raised to 1.
            int i = Integer.parseInt(btn_repeat.getText().toString().trim());
            if (i > this.max) {
                btn_repeat.setText(String.valueOf(this.max));
                recycle_set[3] = String.valueOf(this.max);
            } else if (btn_repeat.getText().toString().trim().equals("0") && this.max > 0) {
                btn_repeat.setText("1");
                recycle_set[3] = "1";
            }
        }
    }

    public void setRepeatData(String text, int max) {
        // The text is stored unchanged in both the button and recycle_set[3], with no check
        // against this.max.
        btn_repeat.setText(text);
        recycle_set[3] = text;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.mOnButtonClickListener = onButtonClickListener;
    }

    /**
     * Each click method asks the host to open an editor with the current values, while onSaveClick
     * delivers the device identifiers and the final four-slot schedule.
     */
    public interface OnButtonClickListener {

        void onSaveClick(String p_v, String pos, String outp, String[] recycle_set);

        void onStartClick(String hm);

        void onDurationClick(String hour, String min, String sec, String hour_pause, String min_pause);

        void onPauseClick(String hour, String min, String sec, String hour_pause, String min_pause);

        void onRepeatClick(String hour, String min, String sec, String hour_pause, String min_pause, String repeatCounts);
    }
}
