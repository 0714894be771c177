/*
 * Shows a pop-up that edits one pump or valve's volume recycle schedule: start time, volume, pause
 * between runs and repeat count. initData records the device keys and flow unit, fetches the
 * current setting and splits it into the four-slot recycle_set array. The volume text watcher and
 * the three set methods then keep that array in step with what is shown. The buttons only hand the
 * current values to the OnButtonClickListener, and Save passes the device keys with the array.
 * recycle_set starts empty and flowUnit starts null, so initData's callback has to finish before
 * any setter runs or the volume is typed.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AquaProScheduleVolumeRecyclePopuWindow extends PopupWindow {
    private final View view;
    private final Context context;
    private final TextView tv_tank;
    private final Button btn_save;
    private Button btn_start_at;
    private final TextView tv_v_unit;
    private final EditText et_v_duration_h;
    private TextView tv_pause_min;
    private TextView tv_pause_hr;
    private final LinearLayout ll_pause;
    private Button btn_repeat;
    private boolean isController;
    private final DialogLoadding dialogLoadding;
    private String p_v, pos, outp;
    private AquaProPumpValveJsonBean pumpData;
    private boolean isConnect;
    private AquaXScheduleDetailsJsonBean aquaXScheduleDetailsJsonBean;
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Holds the schedule as four strings: start "HH:MM", volume in its stored unit, pause
     * "HH:MM:SS", and a repeat count or "INF". It is filled by initData's callback; until then any
     * index into it fails.
     */
    private String[] recycle_set = new String[]{};
    /**
     * flowUnit picks the shown unit: "0" litres, "1" US gallons, "2" UK gallons, matching the
     * labels set in initData.
     */
    private String mac, flowUnit;
    private int max;//最大重复次数

    /**
     * Inflates the layout, wires the volume watcher and the clicks, then sizes the popup to full
     * height and content width. The transparent background and focusable flag let the EditText
     * take keyboard input.
     */
    public AquaProScheduleVolumeRecyclePopuWindow(Context context) {
        super(context);
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.popu_auqa_pro_schedule_volume_recycle, null);

        tv_tank = (TextView) view.findViewById(R.id.tv_tank);
        btn_save = (Button) view.findViewById(R.id.btn_save);
        btn_start_at = (Button) view.findViewById(R.id.btn_start_at);
        tv_v_unit = (TextView) view.findViewById(R.id.tv_v_unit);
        et_v_duration_h = (EditText) view.findViewById(R.id.et_v_duration_h);
        et_v_duration_h.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // A lone "." can't be parsed as a number, so it is replaced with "0" before the
                // parse below runs.
                if (input.equals(".")) {
                    et_v_duration_h.setText("0");
                    et_v_duration_h.setSelection(et_v_duration_h.getText().length());
                } else if (!input.isEmpty() && (Double.parseDouble(input) > 99999 || input.length() > 7)) {
                    et_v_duration_h.setText(input.substring(0, input.length() - 1));
                    et_v_duration_h.setSelection(et_v_duration_h.getText().length());
                }
                if (!input.isEmpty()) {
                    // No case handles a null flowUnit, so typing before initData would throw here.
                    switch (flowUnit) {
                        case "0":
                            // For unit 0 the stored volume is litres times 1000, so 2.5 typed
                            // becomes "2500"; this reads the field again rather than input, so a
                            // value cut down above is what gets stored.
                            recycle_set[1] = String.valueOf(Math.round(Float.parseFloat(et_v_duration_h.getText().toString().trim()) * 1000));
                            break;
                        case "1":
                            // Gallon input is converted through ToolUtils and rounded to a whole
                            // number before it is stored, so the stored value stays in one unit
                            // whatever is shown.
                            recycle_set[1] = String.valueOf(Math.round(Float.parseFloat(ToolUtils.GALUSTol(Float.parseFloat(et_v_duration_h.getText().toString().trim())))));
                            break;
                        case "2":
                            recycle_set[1] = String.valueOf(Math.round(Float.parseFloat(ToolUtils.GALUkTol(Float.parseFloat(et_v_duration_h.getText().toString().trim())))));
                            break;
                    }
                } else {
                    recycle_set[1] = "0";
                }
            }
        });
        ll_pause = (LinearLayout) view.findViewById(R.id.ll_pause);
        tv_pause_min = (TextView) view.findViewById(R.id.tv_pause_min);
        tv_pause_hr = (TextView) view.findViewById(R.id.tv_pause_hr);
        btn_repeat = (Button) view.findViewById(R.id.btn_repeat);
        dialogLoadding = new DialogLoadding(context);
        initClick();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setAnimationStyle(R.style.popu_history);
    }

    private void initClick() {
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the live recycle_set array, so later edits in this popup
                // change what it holds.
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onSaveClick(p_v, pos, outp, recycle_set);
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

        ll_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
                    // Current hour and minute text go to the listener so a picker can open at the
                    // shown pause.
                    mOnButtonClickListener.onPauseClick(tv_pause_hr.getText().toString().trim(), tv_pause_min.getText().toString().trim());
                }
            }
        });
        btn_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onRepeatClick(tv_pause_hr.getText().toString().trim(), tv_pause_min.getText().toString().trim(), btn_repeat.getText().toString().trim());
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void initData(String name, String mac, String p_v, String pos, String outp, boolean isController, boolean isConnect, String flowUnit) {
        this.mac = mac;
        this.p_v = p_v;
        this.pos = pos;
        this.outp = outp;
        this.flowUnit = flowUnit;
        this.isController = isController;
        this.isConnect = isConnect;
        tv_tank.setText(name);
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        // The loading dialog stays up until the server callback below closes it.
        dialogLoadding.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("stage", "current");
        map.put("p_v", p_v);
        map.put("pos", pos);
        map.put("outp", outp);
        LambdaUtils.getInstance().pro_aqua_extern_devices(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                List<AquaProPumpValveJsonBean> list = new Gson().fromJson(result, new TypeToken<List<AquaProPumpValveJsonBean>>() {
                }.getType());
                // Only the first entry of the response is used, so the list must hold at least one
                // element.
                pumpData = list.get(0);
                if (!pumpData.getT_r_v_set().equals("")) {
                    // The stored set is space-separated in slot order, e.g. "08:00 2500 00:30:00
                    // 5".
                    recycle_set = pumpData.getT_r_v_set().split(" ");
                    String storedVolume = recycle_set[1];
                    btn_start_at.setText(recycle_set[0]);
                    switch (flowUnit) {
                        case "0":
                            tv_v_unit.setText("Volume/L");
                            // Locale.CHINA gives a "." decimal separator, so the watcher can parse
                            // the text back on any device locale. A stored "2500" shows as "2.5".
                            et_v_duration_h.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(recycle_set[1]) / 1000));
                            break;
                        case "1":
                            tv_v_unit.setText("Volume/Gal(US)");
                            et_v_duration_h.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(recycle_set[1])))));
                            break;
                        case "2":
                            tv_v_unit.setText("Volume/Gal(UK)");
                            et_v_duration_h.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(recycle_set[1])))));
                            break;
                        default:
                            break;
                    }
                    // The watcher wrote the rounded display back; the stored volume is kept.
                    recycle_set[1] = storedVolume;
                    // Only hours and minutes of the "HH:MM:SS" pause are shown; seconds are
                    // dropped.
                    String[] time = recycle_set[2].split(":");
                    tv_pause_hr.setText(time[0]);
                    tv_pause_min.setText(time[1]);
                    // A count over 99 shows as "INF", but recycle_set[3] keeps the stored number
                    // until a setter changes it.
                    if (recycle_set[3].equals("INF") || Integer.parseInt(recycle_set[3]) > 99) {
                        btn_repeat.setText("INF");
                    } else {
                        btn_repeat.setText(recycle_set[3]);
                    }
                } else {
                    switch (flowUnit) {
                        case "0":
                            tv_v_unit.setText("Volume/L");
                            break;
                        case "1":
                            tv_v_unit.setText("Volume/Gal(US)");
                            break;
                        case "2":
                            tv_v_unit.setText("Volume/Gal(UK)");
                            break;
                        default:
                            break;
                    }
                    // With no stored set, defaults are start 08:00, volume 0, a one-minute pause
                    // and one repeat. The volume field is left as it is.
                    recycle_set = new String[]{"08:00", "0", "00:01:00", "1"};
                }
                dialogLoadding.closeDialog();
            }
        });
    }


    public void setStartAtData(String time) {
        // time is expected as "HHMM" digits with at least two characters; "0830" becomes "08:30"
        // on both the button and slot 0.
        btn_start_at.setText(new StringBuilder(time).insert(2, ":").toString());
        recycle_set[0] = new StringBuilder(time).insert(2, ":").toString();
    }

    public void setDurationData(String index, String hour, String min, String repeat) {
        tv_pause_hr.setText(hour);
        // A zero pause is raised to one minute, which also keeps the divisor in the max
        // calculation above zero.
        if (Integer.parseInt(hour) == 0 && Integer.parseInt(min) == 0) {
            tv_pause_min.setText("01");
            recycle_set[2] = hour + ":" + "01" + ":00";
        } else {
            tv_pause_min.setText(min);
            recycle_set[2] = hour + ":" + min + ":00";
        }

        // max is how many pauses fit in a day, rounded up, read from the shown fields after the
        // change above. For 1h30m that is 86400 / 5400 = 16; for 7 minutes it is 86400 / 420 =
        // 205.7, which rounds up to 206.
        max = (int) Math.ceil((86400f / ((Integer.parseInt(tv_pause_hr.getText().toString()) * 60) * 60 + (Integer.parseInt(tv_pause_min.getText().toString()) * 60))));
        if (max == 0) {
            btn_repeat.setText("1");
            recycle_set[3] = "1";
        } else {
            // "INF" becomes max only when max is 99 or less. Otherwise "INF" and the slot are left
            // as they were.
            if (btn_repeat.getText().toString().equals("INF")) {
                if (max <= 99) {
                    btn_repeat.setText(String.valueOf(max));
                    recycle_set[3] = String.valueOf(max);
                }
            } else {
                int anInt = Integer.parseInt(btn_repeat.getText().toString().trim());
                // A count above the new max is cut down, e.g. 30 repeats with a one-hour pause
                // become 24. A count of "0" is raised to "1".
                if (anInt > max) {
                    btn_repeat.setText(String.valueOf(max));
                    recycle_set[3] = String.valueOf(max);
                } else {
                    if (btn_repeat.getText().toString().trim().equals("0")) {
                        if (max > 0) {
                            btn_repeat.setText("1");
                            recycle_set[3] = "1";
                        }
                    }
                }
            }
        }
    }

    public void setRepeatData(String repeat, int index) {
        // The repeat is stored as given, so "INF" goes into the slot as text.
        btn_repeat.setText(repeat);
        recycle_set[3] = repeat;
    }

    public OnButtonClickListener mOnButtonClickListener;

    /**
     * Each callback carries only text read from the views, or the keys and array for Save. The
     * popup changes nothing itself until a set method is called.
     */
    public interface OnButtonClickListener {
        void onSaveClick(String p_v, String pos, String outp, String[] recycle_set);

        void onStartClick(String p_time);

        void onPauseClick(String p_hr, String p_min);

        void onRepeatClick(String p_hr, String p_min, String pause_Repeat);
    }

    public void setOnButtonClickListener(OnButtonClickListener mOnButtonClickListener) {
        this.mOnButtonClickListener = mOnButtonClickListener;
    }
}
