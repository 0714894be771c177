/*
 * Dialog that collects a light schedule (on time, off time, power level and ramp minutes) on
 * scroll wheels and, on Initialise, turns it into a four-point day curve handed to
 * OnConfirmClickListener. onCreate finds the views, fills the wheels, builds the mode popup and
 * then wires the listeners, in that order, because each step uses fields the one before it set.
 * Whenever an on or off wheel settles, the ramp wheel's range is capped at half the lit span. The
 * mode popup swaps the power wheel between a 0–100 range and a HID list.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProLightModePopuWindow;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.slide.SlideYChartPoint;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;

public class HydroProInitialSettingLightDialog extends Dialog {
    private final Context context;
    private WheelView wv_time;
    private WheelView wv_off_at_hour;
    private WheelView wv_off_at_min;
    private WheelView wv_power;
    private WheelView wv_on_at_hour;
    private WheelView wv_on_at_min;
    private Button btn_cancel;
    private Button btn_initialise;
    /**
     * Public and also set through setOnConfirmClickListener; Initialise checks it for null, so
     * with no listener the button only closes the dialog.
     */
    public OnConfirmClickListener onConfirmClickListener;
    /**
     * Power choices for HID mode, filled once in initData: "0" followed by "50" through "120", 72
     * entries in all.
     */
    private ArrayList<String> setPointHIDList = new ArrayList<>();
    private Button btn_mode;
    private ImageButton ib_close;
    /**
     * Created in initPopu; its item clicks set the mode button text, which Initialise later
     * switches on.
     */
    private HydroProLightModePopuWindow hydroProLightModePopuWindow;

    public HydroProInitialSettingLightDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Kept for building the mode popup in initPopu.
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hydro_pro_initial_setting_light);

        setCanceledOnTouchOutside(false);   //点击属性不可取消

        // initClick has to come after initPopu, since it registers a listener on the popup that
        // initPopu creates.
        initView();
        initData();
        initPopu();
        initClick();
    }

    private void initView() {
        ib_close = findViewById(R.id.ib_close);
        btn_mode = findViewById(R.id.btn_mode);
        wv_on_at_hour = findViewById(R.id.wv_on_at_hour);
        wv_on_at_min = findViewById(R.id.wv_on_at_min);
        wv_power = findViewById(R.id.wv_power);
        wv_off_at_hour = findViewById(R.id.wv_off_at_hour);
        wv_off_at_min = findViewById(R.id.wv_off_at_min);
        wv_time = findViewById(R.id.wv_time);
        btn_initialise = findViewById(R.id.btn_initialise);
        btn_cancel = findViewById(R.id.btn_cancel);
    }

    private void initPopu() {
        hydroProLightModePopuWindow = new HydroProLightModePopuWindow(context);
    }

    private void initData() {
        // Starts in LED mode; both Initialise and the popup handler match on this exact text.
        btn_mode.setText("LED");
        // Hour wheels run 0–23 and minute wheels 0–59; the defaults give an 8:00 on time and a
        // 20:00 off time.
        wv_on_at_hour.setDate(0, 23, 1);
        wv_on_at_hour.setDefaultText("8");
        wv_on_at_min.setDate(0, 59, 1);
        wv_on_at_min.setDefaultText("0");
        wv_off_at_hour.setDate(0, 23, 1);
        wv_off_at_hour.setDefaultText("20");
        wv_off_at_min.setDate(0, 59, 1);
        wv_off_at_min.setDefaultText("0");
        wv_power.setData(0, 100, 1);
        wv_power.setDefaultText("0");
        // The ramp wheel starts at 0–30; the endSelect handlers below narrow it later.
        wv_time.setData(0, 30, 1);
        wv_time.setDefaultText("0");
        //HID
        for (int i = 49; i <= 120; i++) {
            if (i == 49) {
                setPointHIDList.add("0");
            } else {
                setPointHIDList.add(String.valueOf(i));
            }

        }
    }

    private void initClick() {
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HydroProInitialSettingLightDialog.this.dismiss();

            }
        });
        btn_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the LED/HID chooser under the mode button; the choice comes back through
                // onItemClick at the end of initClick.
                hydroProLightModePopuWindow.showAsDropDown(v, 0, 0);

            }
        });
        wv_on_at_hour.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {

                // Joins this wheel's new hour text with the current minute text and passes the
                // result to TimeUtil.Time2Min; the values are then handled as minutes of the day,
                // checked against 23 * 60 and 24 * 60 below.
                int onTime = TimeUtil.Time2Min(text + wv_on_at_min.getSelectedText());
                int offTime = TimeUtil.Time2Min(wv_off_at_hour.getSelectedText() + wv_off_at_min.getSelectedText());
                int rampTime = Integer.parseInt(wv_time.getSelectedText());
                int maxTime;
                // With on before off, the ramp may be at most half the lit span, so on + ramp
                // never passes off - ramp in the Initialise points; 8:00 to 8:40 gives 40 / 2 =
                // 20.
                if (onTime < offTime) {
                    maxTime = (int) Math.floor(Math.abs((onTime - offTime) / 2));
                } else if (onTime > 23 * 60 && offTime < 60) {
                    maxTime = (int) Math.floor(Math.abs(((24 * 60 - onTime) + offTime) / 2));
                } else {
                    // Every other case, including other overnight spans and equal times, keeps the
                    // full 30-minute cap.
                    maxTime = 30;
                }

                // A cap of 30 or less shrinks the ramp wheel, and a ramp already above it is
                // pulled down to the cap; 8:00 to 20:00 gives 360, so the wheel goes back to 0–30.
                if (maxTime <= 30) {
                    wv_time.setData(0, maxTime, 1);

                    if (rampTime > maxTime) {
                        wv_time.setDefaultText(String.valueOf(maxTime));
                    }

                } else {
                    wv_time.setData(0, 30, 1);
                }

            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        wv_on_at_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {

                // Same cap rule as the on-hour wheel, joining the newly picked minute text to the
                // current on hour.
                int onTime = TimeUtil.Time2Min(wv_on_at_hour.getSelectedText() + text);
                int offTime = TimeUtil.Time2Min(wv_off_at_hour.getSelectedText() + wv_off_at_min.getSelectedText());
                int rampTime = Integer.parseInt(wv_time.getSelectedText());
                int maxTime;
                if (onTime < offTime) {
                    maxTime = (int) Math.floor(Math.abs((onTime - offTime) / 2));
                } else if (onTime > 23 * 60 && offTime < 60) {
                    maxTime = (int) Math.floor(Math.abs(((24 * 60 - onTime) + offTime) / 2));
                } else {
                    maxTime = 30;
                }

                if (maxTime <= 30) {
                    wv_time.setData(0, maxTime, 1);

                    if (rampTime > maxTime) {
                        wv_time.setDefaultText(String.valueOf(maxTime));
                    }

                } else {
                    wv_time.setData(0, 30, 1);
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        wv_off_at_hour.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {

                // Same cap rule again; here the newly picked off hour is joined to the current off
                // minute.
                int onTime = TimeUtil.Time2Min(wv_on_at_hour.getSelectedText() + wv_on_at_min.getSelectedText());
                int offTime = TimeUtil.Time2Min(text + wv_off_at_min.getSelectedText());
                int rampTime = Integer.parseInt(wv_time.getSelectedText());
                int maxTime;
                if (onTime < offTime) {
                    maxTime = (int) Math.floor(Math.abs((onTime - offTime) / 2));
                } else if (onTime > 23 * 60 && offTime < 60) {
                    maxTime = (int) Math.floor(Math.abs(((24 * 60 - onTime) + offTime) / 2));
                } else {
                    maxTime = 30;
                }

                if (maxTime <= 30) {
                    wv_time.setData(0, maxTime, 1);

                    if (rampTime > maxTime) {
                        wv_time.setDefaultText(String.valueOf(maxTime));
                    }

                } else {
                    wv_time.setData(0, 30, 1);
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        wv_off_at_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {

                // Same cap rule, with the newly picked off minute joined to the current off hour.
                int onTime = TimeUtil.Time2Min(wv_on_at_hour.getSelectedText() + wv_on_at_min.getSelectedText());
                int offTime = TimeUtil.Time2Min(wv_off_at_hour.getSelectedText() + text);
                int rampTime = Integer.parseInt(wv_time.getSelectedText());
                int maxTime;
                if (onTime < offTime) {
                    maxTime = (int) Math.floor(Math.abs((onTime - offTime) / 2));
                } else if (onTime > 23 * 60 && offTime < 60) {
                    maxTime = (int) Math.floor(Math.abs(((24 * 60 - onTime) + offTime) / 2));
                } else {
                    maxTime = 30;
                }

                if (maxTime <= 30) {
                    wv_time.setData(0, maxTime, 1);

                    if (rampTime > maxTime) {
                        wv_time.setDefaultText(String.valueOf(maxTime));
                    }

                } else {
                    wv_time.setData(0, 30, 1);
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });


        btn_initialise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gets the schedule points built below, each one a position in minutes and a
                // level.
                ArrayList<SlideYChartPoint> point_ = new ArrayList<>();

                int on_time = TimeUtil.Time2Min(wv_on_at_hour.getSelectedText() + wv_on_at_min.getSelectedText());
                int off_time = TimeUtil.Time2Min(wv_off_at_hour.getSelectedText() + wv_off_at_min.getSelectedText());
                // In HID mode this parses the list entry, so the first choice gives 0, not 49.
                int power = Integer.parseInt(wv_power.getSelectedText());
                int rampTime = Integer.parseInt(wv_time.getSelectedText());

                // Mode text other than LED or HID adds no points, so the listener receives an
                // empty list.
                switch (btn_mode.getText().toString().trim()) {
                    case "LED":
                        // Same-day schedule: rise from 0 at on to full power after the ramp, hold,
                        // then fall back to 0 at off; on 480, off 1200, ramp 10, power 80 gives
                        // (480,0), (490,80), (1190,80), (1200,0).
                        if (on_time < off_time) {
                            point_.add(new SlideYChartPoint(on_time, 0));
                            point_.add(new SlideYChartPoint(on_time + rampTime, (float) power));
                            point_.add(new SlideYChartPoint(off_time - rampTime, (float) power));
                            point_.add(new SlideYChartPoint(off_time, 0));
                        } else if (on_time > off_time) {
                            if (on_time + rampTime < 24 * 60) {
                                // The down ramp would start before midnight, so its start moves to
                                // the evening before: on 1200, off 5, ramp 10 gives (5,0),
                                // (1200,0), (1210,p), (1435,p).
                                if ((off_time - rampTime) < 0) {
                                    point_.add(new SlideYChartPoint(off_time, 0));
                                    point_.add(new SlideYChartPoint(on_time, 0));
                                    point_.add(new SlideYChartPoint(on_time + rampTime, (float) power));
                                    point_.add(new SlideYChartPoint((off_time - rampTime) + 24 * 60, (float) power));
                                } else {
                                    // on 1200, off 360, ramp 10 gives (350,p), (360,0), (1200,0),
                                    // (1210,p).
                                    point_.add(new SlideYChartPoint(off_time - rampTime, (float) power));
                                    point_.add(new SlideYChartPoint(off_time, 0));
                                    point_.add(new SlideYChartPoint(on_time, 0));
                                    point_.add(new SlideYChartPoint(on_time + rampTime, (float) power));
                                }
                            } else {
                                // The up ramp ends after midnight, so its end wraps into the early
                                // morning: on 1435, off 360, ramp 10 gives (5,p), (350,p),
                                // (360,0), (1435,0).
                                point_.add(new SlideYChartPoint((on_time + rampTime) - (24 * 60), (float) power));
                                point_.add(new SlideYChartPoint(off_time - rampTime, (float) power));
                                point_.add(new SlideYChartPoint(off_time, 0));
                                point_.add(new SlideYChartPoint(on_time, 0));
                            }

                        } else {
                            // Equal on and off times use the same layouts as the overnight branch.
                            if (on_time + rampTime < 24 * 60) {
                                if ((off_time - rampTime) < 0) {
                                    point_.add(new SlideYChartPoint(off_time, 0));
                                    point_.add(new SlideYChartPoint(on_time, 0));
                                    point_.add(new SlideYChartPoint(on_time + rampTime, (float) power));
                                    point_.add(new SlideYChartPoint((off_time - rampTime) + 24 * 60, (float) power));
                                } else {
                                    point_.add(new SlideYChartPoint(off_time - rampTime, (float) power));
                                    point_.add(new SlideYChartPoint(off_time, 0));
                                    point_.add(new SlideYChartPoint(on_time, 0));
                                    point_.add(new SlideYChartPoint(on_time + rampTime, (float) power));
                                }
                            } else {
                                point_.add(new SlideYChartPoint((on_time + rampTime) - (24 * 60), (float) power));
                                point_.add(new SlideYChartPoint(off_time - rampTime, (float) power));
                                point_.add(new SlideYChartPoint(off_time, 0));
                                point_.add(new SlideYChartPoint(on_time, 0));
                            }

                        }
                        break;
                    case "HID":
                        // HID builds the same shapes as LED, but the unlit level is 49 rather than
                        // 0.
                        if (on_time < off_time) {
                            point_.add(new SlideYChartPoint(on_time, 49));
                            point_.add(new SlideYChartPoint(on_time + rampTime, (float) power));
                            point_.add(new SlideYChartPoint(off_time - rampTime, (float) power));
                            point_.add(new SlideYChartPoint(off_time, 49));
                        } else if (on_time > off_time) {
                            if (on_time + rampTime < 24 * 60) {
                                if ((off_time - rampTime) < 0) {
                                    point_.add(new SlideYChartPoint(off_time, 49));
                                    point_.add(new SlideYChartPoint(on_time, 49));
                                    point_.add(new SlideYChartPoint(on_time + rampTime, (float) power));
                                    point_.add(new SlideYChartPoint((off_time - rampTime) + 24 * 60, (float) power));
                                } else {
                                    point_.add(new SlideYChartPoint(off_time - rampTime, (float) power));
                                    point_.add(new SlideYChartPoint(off_time, 49));
                                    point_.add(new SlideYChartPoint(on_time, 49));
                                    point_.add(new SlideYChartPoint(on_time + rampTime, (float) power));
                                }
                            } else {
                                point_.add(new SlideYChartPoint((on_time + rampTime) - (24 * 60), (float) power));
                                point_.add(new SlideYChartPoint(off_time - rampTime, (float) power));
                                point_.add(new SlideYChartPoint(off_time, 49));
                                point_.add(new SlideYChartPoint(on_time, 49));
                            }

                        } else {
                            if (on_time + rampTime < 24 * 60) {
                                if ((off_time - rampTime) < 0) {
                                    point_.add(new SlideYChartPoint(off_time, 49));
                                    point_.add(new SlideYChartPoint(on_time, 49));
                                    point_.add(new SlideYChartPoint(on_time + rampTime, (float) power));
                                    point_.add(new SlideYChartPoint((off_time - rampTime) + 24 * 60, (float) power));
                                } else {
                                    point_.add(new SlideYChartPoint(off_time - rampTime, (float) power));
                                    point_.add(new SlideYChartPoint(off_time, 49));
                                    point_.add(new SlideYChartPoint(on_time, 49));
                                    point_.add(new SlideYChartPoint(on_time + rampTime, (float) power));
                                }
                            } else {
                                point_.add(new SlideYChartPoint((on_time + rampTime) - (24 * 60), (float) power));
                                point_.add(new SlideYChartPoint(off_time - rampTime, (float) power));
                                point_.add(new SlideYChartPoint(off_time, 49));
                                point_.add(new SlideYChartPoint(on_time, 49));
                            }

                        }
                        break;
                }

                // The listener runs before dismiss and gets the mode text, so the caller can tell
                // LED points from HID points.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(point_, btn_mode.getText().toString().trim());
                }

                HydroProInitialSettingLightDialog.this.dismiss();
            }
        });


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroProInitialSettingLightDialog.this.dismiss();
            }
        });

        hydroProLightModePopuWindow.setOnItemClickListener(new HydroProLightModePopuWindow.OnItemClickListener() {
            @Override
            public void onItemClick(String type) {
                btn_mode.setText(type);
                // Each known type resets the power wheel to its first value, "0"; any other type
                // string changes only the button label.
                switch (type) {
                    case "LED":
                        wv_power.setData(0, 100, 1);
                        wv_power.setDefaultText("0");
                        break;
                    case "HID":
                        wv_power.setData(setPointHIDList);
                        wv_power.setDefaultText("0");
                        break;
                    default:
                        break;
                }

            }
        });

    }

    /**
     * Replaces the power wheel's range, default and unit; like setMode it uses views found in
     * onCreate, so call it only after the dialog has been shown.
     */
    public void setData(int start, int end, int index, String textUnit) {
        wv_power.setData(start, end, index);
        wv_power.setDefaultText("1000");
        wv_power.setTextUnit(textUnit);
    }

    /**
     * Turning clicks off locks the mode at its current value, which is LED unless the popup
     * changed it.
     */
    public void setMode(boolean canClick) {
        btn_mode.setClickable(canClick);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }


    /**
     * point is empty when the mode text matched neither LED nor HID.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(ArrayList<SlideYChartPoint> point, String mode);

    }

}
