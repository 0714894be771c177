/*
 * Shows a full-height popup for editing a pump's recycle schedule, made of a start time, an on
 * duration, a pause and a repeat count. initData requests the pump's device info and fills both
 * the views and the recycle_set array, which holds those four values as strings. The set…Data
 * methods later update the views and the array together. Clicks on the start, duration, pause and
 * repeat areas only pass the current texts to the listener, while save passes it recycle_set.
 * Because the field starts as an empty array, initData's callback must have filled recycle_set
 * before any set…Data method runs.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleDetailsJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;

import java.util.HashMap;

public class AquaPlusScheduleRecyclePopuWindow extends PopupWindow {

    private final View view;
    private final TextView tv_tank;
    private final Button btn_save;
    private final LinearLayout ll_duration;
    private TextView tv_duration_hour;
    private TextView tv_duration_min;
    private TextView tv_duration_sec;
    private TextView tv_pause_min;
    private TextView tv_pause_hr;
    private final LinearLayout ll_pause;
    private Button btn_repeat;
    private String mac;
    private String type_position_output;
    private HashMap<String, String> map = new HashMap<>();
    private AquaPlusJsonBean.PumpDTO pumpData;
    private int max;
    public OnButtonClickListener mOnButtonClickListener;
    /**
     * Once loaded it has four entries: start time HH:MM, on duration H:M:S, pause H:M:S and repeat
     * count. The setters write indexes 0 to 3 directly.
     */
    private String[] recycle_set = new String[]{};
    private Button btn_start_at;
    private boolean isConnect;
    private boolean isController;
    private DialogLoadding dialogLoadding;
    private final Context context;
    private AquaXScheduleDetailsJsonBean aquaXScheduleDetailsJsonBean;
    private int duration_m;
    private int duration_s;
    private int pause_h;
    private int pause_m;

    public AquaPlusScheduleRecyclePopuWindow(Context mContext) {
        super(mContext);
        context = mContext;
        view = LayoutInflater.from(mContext).inflate(R.layout.popu_auqa_plus_schedule_recycle, null);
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
        dialogLoadding = new DialogLoadding(mContext);
        initClick();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setAnimationStyle(R.style.popu_history);
    }

    /**
     * Each handler does nothing when no listener is registered.
     */
    private void initClick() {
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
                    // The listener gets the live recycle_set array itself, not a copy.
                    mOnButtonClickListener.onSaveClick(type_position_output, recycle_set);
                }
            }
        });
        btn_start_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onStartClick(btn_start_at.getText().toString().trim());
                }
            }
        });
        // Both the duration row and the pause row report all five time texts as shown, duration
        // hours first.
        ll_duration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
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
        // Repeat adds its current text, which may be INF, after the five time texts.
        btn_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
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

    public void initData(String title, String mac, String type_position_output, boolean isController, boolean isConnected) {
        this.mac = mac;
        this.type_position_output = type_position_output;
        this.isController = isController;
        this.isConnect = isConnected;
        tv_tank.setText(title);
        // Only a controller gets the save button; INVISIBLE keeps the button's space in the
        // layout.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        // The loading dialog stays up until the device-info callback closes it.
        dialogLoadding.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        // The request asks for deviceInfo for this mac and output, and the JSON reply is mapped
        // onto PumpDTO.
        map.put("function", "deviceInfo");
        map.put("mac", mac);
        map.put("type_position_output", type_position_output);
        LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String jsonData) {
                pumpData = new Gson().fromJson(jsonData, AquaPlusJsonBean.PumpDTO.class);
                if (!pumpData.getT_r_set().equals("")) {
                    // t_r_set holds four space-separated parts, as in the default "08:00 00:00:01
                    // 00:01:00 1". The split is stored in the field and also kept in a local of
                    // the same name for the reads below.
                    String[] recycle_set = AquaPlusScheduleRecyclePopuWindow.this.recycle_set = pumpData.getT_r_set().split(" ");
                    btn_start_at.setText(recycle_set[0]);
                    String[] duration = recycle_set[1].split(":");
                    tv_duration_hour.setText(duration[0]);
                    tv_duration_min.setText(duration[1]);
                    tv_duration_sec.setText(duration[2]);
                    String[] pause = recycle_set[2].split(":");
                    tv_pause_hr.setText(pause[0]);
                    tv_pause_min.setText(pause[1]);
                    // A repeat of INF, or any number above 99, shows as INF. The INF test comes
                    // first, so parseInt never sees that text, and the array keeps the device's
                    // own value.
                    if (recycle_set[3].equals("INF") || Integer.parseInt(recycle_set[3]) > 99) {
                        btn_repeat.setText("INF");
                    } else {
                        btn_repeat.setText(recycle_set[3]);
                    }
                } else {
                    // Only the array gets defaults here; the views keep their texts, at first
                    // the layout's texts of these same defaults.
                    recycle_set = new String[]{"08:00", "00:00:01", "00:01:00", "1"};
                }
                dialogLoadding.closeDialog();
            }
        });

    }

    public void setStartAtData(String startTime) {
        // The argument is hours followed by minutes: 0830 becomes 08:30 on both the button and
        // recycle_set[0]. Fewer than two characters makes insert throw.
        btn_start_at.setText(new StringBuilder(startTime).insert(2, ":").toString());
        recycle_set[0] = new StringBuilder(startTime).insert(2, ":").toString();
    }

    public void setDurationData(String type, String hours, String minutes, String seconds) {
        // type picks the part to edit: Off At edits the pause and On At edits the duration. Any
        // other text changes no time and only rechecks the repeat count below.
        switch (type) {
            case "Off At":
                tv_pause_hr.setText(hours);
                // A zero pause is raised to one minute, so 00 h 00 min is stored as 00:01:00.
                // Pause seconds are always 00.
                if (Integer.parseInt(hours) == 0 && Integer.parseInt(minutes) == 0) {
                    tv_pause_min.setText("01");
                    recycle_set[2] = hours + ":" + "01" + ":" + "00";
                } else {
                    tv_pause_min.setText(minutes);
                    recycle_set[2] = hours + ":" + minutes + ":" + "00";
                }
                break;
            case "On At":
                tv_duration_hour.setText(hours);
                tv_duration_min.setText(minutes);
                // Likewise a zero duration becomes one second: 00, 00, 00 is stored as 00:00:01.
                if (Integer.parseInt(hours) == 0 && Integer.parseInt(minutes) == 0 && Integer.parseInt(seconds) == 0) {
                    tv_duration_sec.setText("01");
                    recycle_set[1] = hours + ":" + minutes + ":" + "01";
                } else {
                    tv_duration_sec.setText(seconds);
                    recycle_set[1] = hours + ":" + minutes + ":" + seconds;
                }
                break;
            default:
                break;
        }
        // Number of on/pause cycles that fit into one day
        max = (int) Math.ceil(86400.0F / (Integer.parseInt(tv_duration_hour.getText().toString()) * 3600 + Integer.parseInt(tv_duration_min.getText().toString()) * 60 + Integer.parseInt(tv_duration_sec.getText().toString()) + Integer.parseInt(tv_pause_hr.getText().toString()) * 3600 + Integer.parseInt(tv_pause_min.getText().toString()) * 60));
        if (max == 0) {
            btn_repeat.setText("1");
            recycle_set[3] = "1";
        } else {
            // INF stays INF while more than 99 cycles fit in a day. Once 99 or fewer fit, it
            // becomes the day's count, for example 12 for the 2 h cycle above.
            if (btn_repeat.getText().toString().equals("INF")) {
                if (max <= 99) {
                    btn_repeat.setText(String.valueOf(max));
                    recycle_set[3] = String.valueOf(max);
                }
            } else {
                // A numeric repeat above max is clamped down to max, and a repeat of 0 is raised
                // to 1.
                if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                    btn_repeat.setText(String.valueOf(max));
                    recycle_set[3] = String.valueOf(max);
                } else if (btn_repeat.getText().toString().trim().equals("0")) {
                    if (max > 0) {
                        btn_repeat.setText("1");
                        recycle_set[3] = "1";
                    }
                }
            }
        }
    }

    /**
     * INF shows on the button, but the array gets max_repeat as a number, so a save after this
     * call sends that number rather than the INF text.
     */
    public void setRepeatData(String repeat, int max_repeat) {
        btn_repeat.setText(repeat);
        if (repeat.equals("INF")) {
            recycle_set[3] = String.valueOf(max_repeat);
        } else {
            recycle_set[3] = repeat;
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.mOnButtonClickListener = onButtonClickListener;
    }

    /**
     * Callbacks carry the view texts as trimmed strings, with the duration's hours, minutes and
     * seconds before the pause's hours and minutes.
     */
    public interface OnButtonClickListener {
        void onSaveClick(String type_position_output, String[] recycle_set);

        void onDurationClick(String hours, String minutes, String seconds, String pause_hr, String pause_min);

        void onPauseClick(String hours, String minutes, String seconds, String pause_hr, String pause_min);

        void onRepeatClick(String hours, String minutes, String seconds, String pause_hr, String pause_min, String repeat);

        void onStartClick(String start_at);
    }
}
