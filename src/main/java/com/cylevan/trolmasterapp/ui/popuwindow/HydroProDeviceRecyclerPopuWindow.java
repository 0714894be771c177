/*
 * Shows a bottom popup with a name and hour, minute and second wheels for editing a duration or a
 * time window. When confirm is pressed, it passes the stored id and the three wheel texts to an
 * OnConfirmClickListener. One of six setters fills the wheels, choosing their ranges and default
 * texts and setting max and some of the flags isHP, isDuration and isAquaPlus. The wheel listeners
 * read those fields each time a wheel settles. The fields persist across setter calls on one
 * instance, so the order of setter calls decides whether the wheels limit each other. Both buttons
 * end in dismiss, which calls ToolUtils.hindKeyBord before closing.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public class HydroProDeviceRecyclerPopuWindow extends PopupWindow {
    private final Context context;
    private final View view;
    private final TextView tv_name;
    private final WheelView wv_duration_hour;
    private final WheelView wv_duration_min;
    private final WheelView wv_duration_sec;
    private final Button btn_confirm;
    private final Button btn_cancel;
    /**
     * Public, and also set by setOnConfirmClickListener; when it is null, confirm only dismisses
     * the popup.
     */
    public OnConfirmClickListener onConfirmClickListener;
    /**
     * Identifier from the last setter call, handed back unchanged in onConfirmClick.
     */
    private String id;
    /**
     * Limit in total seconds for h*3600 + m*60 + s; the wheel listeners read it only while
     * isAquaPlus is false, and the five-argument setAquaProVolumeData sets it to 0.
     */
    private int max;
    private boolean isDuration;
    private boolean isAquaPlus;
    /**
     * False only until a setter other than setData runs; while it is false the wheels limit each
     * other whatever isDuration holds, and once it is true they do so only when isDuration is also
     * true.
     */
    private boolean isHP = false;

    public HydroProDeviceRecyclerPopuWindow(final Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_pro_device_recycler, null);
        tv_name = view.findViewById(R.id.tv_name);
        wv_duration_hour = view.findViewById(R.id.wv_duration_hour);
        wv_duration_min = view.findViewById(R.id.wv_duration_min);
        wv_duration_sec = view.findViewById(R.id.wv_duration_sec);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        // Full clock ranges, used as they are if confirm is pressed before any setter runs.
        wv_duration_hour.setDate(0, 23, 1);
        wv_duration_min.setDate(0, 59, 1);
        wv_duration_sec.setDate(0, 59, 1);
        // When a wheel settles, the other wheels are re-ranged so that h*3600 + m*60 + s stays
        // within max. This only runs while isAquaPlus is false. setData never changes that flag,
        // the eight-argument setAquaProVolumeData clears it, and every other setter sets it true,
        // so after one of those the wheels on this instance no longer limit each other.
        wv_duration_hour.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                if (!isAquaPlus) {
                    if (!isHP) {
                        // Minutes get what is left after the new hours and the current seconds,
                        // capped at 59: with max 3725, hours 1 and seconds 5, (3725 - 3600 - 5) /
                        // 60 = 2, so the range is 0..2.
                        wv_duration_min.setDate(0, Math.min((max - Integer.parseInt(text) * 3600 - Integer.parseInt(wv_duration_sec.getSelectedText())) / 60, 59), 1);
                        // Seconds are limited only when less than a whole minute remains: with max
                        // 3725, hours 1 and minutes 2 the rest is 5, and 5 / 60 = 0 < 1, so the
                        // range is 0..5; with minutes 1 the rest is 65 and the range stays 0..59.
                        // This reads the minute wheel after the line above has re-ranged it, so
                        // the two lines must stay in this order.
                        wv_duration_sec.setDate(0, (max - Integer.parseInt(text) * 3600 - Integer.parseInt(wv_duration_min.getSelectedText()) * 60) / 60 < 1 ? (max - Integer.parseInt(text) * 3600 - Integer.parseInt(wv_duration_min.getSelectedText()) * 60) % 60 : 59, 1);
                    } else {
                        if (isDuration) {
                            wv_duration_min.setDate(0, Math.min((max - Integer.parseInt(text) * 3600 - Integer.parseInt(wv_duration_sec.getSelectedText())) / 60, 59), 1);
                            wv_duration_sec.setDate(0, (max - Integer.parseInt(text) * 3600 - Integer.parseInt(wv_duration_min.getSelectedText()) * 60) / 60 < 1 ? (max - Integer.parseInt(text) * 3600 - Integer.parseInt(wv_duration_min.getSelectedText()) * 60) % 60 : 59, 1);
                        }
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        wv_duration_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                if (!isAquaPlus) {
                    if (!isHP) {
                        // Unlike the isHP branch below, the hour range here is not capped at 23,
                        // so it follows the rest of max directly: with max 90000 and minutes and
                        // seconds at 0 it becomes 0..25.
                        wv_duration_hour.setDate(0, (max - Integer.parseInt(text) * 60 - Integer.parseInt(wv_duration_sec.getSelectedText())) / 3600, 1);
                        // Reads the hour wheel's selection after the line above has re-ranged it.
                        wv_duration_sec.setDate(0, (max - Integer.parseInt(wv_duration_hour.getSelectedText()) * 3600 - Integer.parseInt(text) * 60) / 60 < 1 ? (max - Integer.parseInt(wv_duration_hour.getSelectedText()) * 3600 - Integer.parseInt(text) * 60) % 60 : 59, 1);
                    } else {
                        if (isDuration) {
                            wv_duration_hour.setDate(0, Math.min((max - Integer.parseInt(text) * 60 - Integer.parseInt(wv_duration_sec.getSelectedText())) / 3600, 23), 1);
                            wv_duration_sec.setDate(0, (max - Integer.parseInt(wv_duration_hour.getSelectedText()) * 3600 - Integer.parseInt(text) * 60) / 60 < 1 ? (max - Integer.parseInt(wv_duration_hour.getSelectedText()) * 3600 - Integer.parseInt(text) * 60) % 60 : 59, 1);
                        }
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        wv_duration_sec.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                if (!isAquaPlus) {
                    if (!isHP) {
                        // Hours come from max less the current minutes and the new seconds, again
                        // not capped at 23 in this branch; minutes are then re-ranged from that
                        // hour selection.
                        wv_duration_hour.setDate(0, (max - Integer.parseInt(wv_duration_min.getSelectedText()) * 60 - Integer.parseInt(text)) / 3600, 1);
                        wv_duration_min.setDate(0, Math.min((max - Integer.parseInt(wv_duration_hour.getSelectedText()) * 3600 - Integer.parseInt(text)) / 60, 59), 1);
                    } else {
                        if (isDuration) {
                            wv_duration_hour.setDate(0, Math.min((max - Integer.parseInt(wv_duration_min.getSelectedText()) * 60 - Integer.parseInt(text)) / 3600, 23), 1);
                            wv_duration_min.setDate(0, Math.min((max - Integer.parseInt(wv_duration_hour.getSelectedText()) * 3600 - Integer.parseInt(text)) / 60, 59), 1);
                        }
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Texts are sent as the wheels show them, including a hidden wheel, so the
                // listener gets whatever default the last setter gave that wheel, such as "00".
                String hour = wv_duration_hour.getSelectedText();
                String min = wv_duration_min.getSelectedText();
                String sec = wv_duration_sec.getSelectedText();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(id, hour, min, sec);
                }
                // Runs after notifying, so the listener is called while the popup is still
                // showing.
                dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    /**
     * Sets ranges so that the duration and the window together fit in one 86400-second day, and
     * leaves isHP and isAquaPlus as they were. The isDuration argument only picks the branch and
     * is not stored, so the listeners keep the field's earlier value.
     */
    public void setData(String id, String name, String time_remind_hour,
                        String time_remind_min, String time_remind_sec,
                        String time_window_hour, String time_window_min, boolean isDuration) {
        tv_name.setText(name);
        if (isDuration) {
            wv_duration_sec.setVisibility(View.VISIBLE);
            // seconds left in the day (86400) after the window
            max = (86400 - Integer.parseInt(time_window_hour) * 3600 - Integer.parseInt(time_window_min) * 60);
            // Worked example: a 20:00 window gives max 14400; with a remind of 1h 30m 0s, hours
            // are 0..(14400 - 1800) / 3600 = 0..3, minutes are min(10800 / 60, 59) = 0..59, and
            // seconds are 0..59 because 9000 / 60 is at least 1.
            wv_duration_hour.setDate(0, (max - Integer.parseInt(time_remind_min) * 60 - Integer.parseInt(time_remind_sec)) / 3600, 1);
            wv_duration_hour.setDefaultText(time_remind_hour);
            wv_duration_min.setDate(0, Math.min(((max - Integer.parseInt(time_remind_hour) * 3600 - Integer.parseInt(time_remind_sec)) / 60), 59), 1);
            wv_duration_min.setDefaultText(time_remind_min);
            wv_duration_sec.setDate(0, (max - Integer.parseInt(time_remind_hour) * 3600 - Integer.parseInt(time_remind_min) * 60) / 60 < 1 ? (max - Integer.parseInt(time_remind_hour) * 3600 - Integer.parseInt(time_remind_min) * 60) % 60 : 59, 1);
            wv_duration_sec.setDefaultText(time_remind_sec);
        } else {
            wv_duration_sec.setVisibility(View.GONE);
            // Here the remind time is the fixed part: max is what is left of the day after it, the
            // window hours and minutes are ranged against that, and the seconds wheel is hidden.
            max = (86400 - Integer.parseInt(time_remind_hour) * 3600 - Integer.parseInt(time_remind_min) * 60 - Integer.parseInt(time_remind_sec));
            wv_duration_hour.setDate(0, (max - Integer.parseInt(time_window_min) * 60) / 3600, 1);
            wv_duration_hour.setDefaultText(time_window_hour);
            wv_duration_min.setDate(0, Math.min((max - Integer.parseInt(time_window_hour) * 3600) / 60, 59), 1);
            wv_duration_min.setDefaultText(time_window_min);
            wv_duration_sec.setDefaultText("00");
        }
        this.id = id;
    }

    /**
     * Gives every wheel a fixed range, with hours 0..23 for a duration or 0..99 for a window, and
     * ends with isAquaPlus true, so the wheels do not limit each other afterwards. max is still
     * computed as the total seconds of the window or of the remind time.
     */
    public void setHydroProData(String id, String name, String time_remind_hour,
                                String time_remind_min, String time_remind_sec,
                                String time_window_hour, String time_window_min, boolean isDuration) {
        tv_name.setText(name);
        if (isDuration) {
            wv_duration_sec.setVisibility(View.VISIBLE);
            max = Integer.parseInt(time_window_hour) * 3600 + Integer.parseInt(time_window_min) * 60;
            wv_duration_hour.setDate(0, 23, 1);
            wv_duration_hour.setDefaultText(time_remind_hour);
            wv_duration_min.setDate(0, 59, 1);
            wv_duration_min.setDefaultText(time_remind_min);
            wv_duration_sec.setDate(0, 59, 1);
            wv_duration_sec.setDefaultText(time_remind_sec);
        } else {
            wv_duration_sec.setVisibility(View.GONE);
            max = Integer.parseInt(time_remind_hour) * 3600 + Integer.parseInt(time_remind_min) * 60 + Integer.parseInt(time_remind_sec);
            wv_duration_hour.setDate(0, 99, 1);
            wv_duration_min.setDate(0, 59, 1);
            wv_duration_hour.setDefaultText(time_window_hour);
            wv_duration_min.setDefaultText(time_window_min);
            wv_duration_sec.setDefaultText("00");
        }
        // These flags stay set until another setter changes them.
        isHP = true;
        this.isDuration = isDuration;
        this.id = id;
        isAquaPlus = true;
    }

    /**
     * Same steps and the same flag values as setHydroProData.
     */
    public void setAquaPlusData(String id, String name, String time_remind_hour,
                                String time_remind_min, String time_remind_sec,
                                String time_window_hour, String time_window_min, boolean isDuration) {
        tv_name.setText(name);
        if (isDuration) {
            wv_duration_sec.setVisibility(View.VISIBLE);
            max = Integer.parseInt(time_window_hour) * 3600 + Integer.parseInt(time_window_min) * 60;
            wv_duration_hour.setDate(0, 23, 1);
            wv_duration_hour.setDefaultText(time_remind_hour);
            wv_duration_min.setDate(0, 59, 1);
            wv_duration_min.setDefaultText(time_remind_min);
            wv_duration_sec.setDate(0, 59, 1);
            wv_duration_sec.setDefaultText(time_remind_sec);
        } else {
            wv_duration_sec.setVisibility(View.GONE);
            max = Integer.parseInt(time_remind_hour) * 3600 + Integer.parseInt(time_remind_min) * 60 + Integer.parseInt(time_remind_sec);
            wv_duration_hour.setDate(0, 99, 1);
            wv_duration_min.setDate(0, 59, 1);
            wv_duration_hour.setDefaultText(time_window_hour);
            wv_duration_min.setDefaultText(time_window_min);
            wv_duration_sec.setDefaultText("00");
        }
        isHP = true;
        this.isDuration = isDuration;
        this.id = id;
        isAquaPlus = true;
    }

    /**
     * With isSecond, the hour wheel is hidden and minutes 0..99 with seconds 0..59 edit
     * time_remind and time_remind_seconds. Otherwise the seconds wheel is hidden, and hours (0..23
     * when isHour, else 0..99) with minutes 0..59 edit time_window and time_window_seconds. This
     * is the only setter that changes the hour wheel's visibility, so after an isSecond call the
     * hour wheel stays hidden until a later call here without isSecond.
     */
    public void setGreenHouseData(String id, String name, String time_remind,
                                  String time_remind_seconds, String time_window, String time_window_seconds,
                                  boolean isSecond, boolean isHour) {
        tv_name.setText(name);
        if (isSecond) {
            wv_duration_hour.setVisibility(View.GONE);
            wv_duration_sec.setVisibility(View.VISIBLE);
            max = Integer.parseInt(time_window) * 3600 + Integer.parseInt(time_window_seconds) * 60;
            wv_duration_min.setDate(0, 99, 1);
            wv_duration_sec.setDate(0, 59, 1);
            wv_duration_hour.setDefaultText("00");
            wv_duration_min.setDefaultText(time_remind);
            wv_duration_sec.setDefaultText(time_remind_seconds);
        } else {
            wv_duration_hour.setVisibility(View.VISIBLE);
            wv_duration_sec.setVisibility(View.GONE);
            max = Integer.parseInt(time_remind) * 60 + Integer.parseInt(time_remind_seconds);
            if (isHour) {
                wv_duration_hour.setDate(0, 23, 1);
            } else {
                wv_duration_hour.setDate(0, 99, 1);
            }
            wv_duration_min.setDate(0, 59, 1);
            wv_duration_hour.setDefaultText(time_window);
            wv_duration_min.setDefaultText(time_window_seconds);
            wv_duration_sec.setDefaultText("00");
        }
        isHP = true;
        this.id = id;
        isDuration = false;
        isAquaPlus = true;
    }

    /**
     * The only setter that clears isAquaPlus, so afterwards the listeners take their isHP branch,
     * which limits the wheels only when isDuration is true.
     */
    public void setAquaProVolumeData(String id, String name, String time_remind_hour,
                                     String time_remind_min, String time_remind_sec,
                                     String time_window_hour, String time_window_min, boolean isDuration) {
        tv_name.setText(name);
        if (isDuration) {
            wv_duration_sec.setVisibility(View.VISIBLE);
            max = Integer.parseInt(time_window_hour) * 3600 + Integer.parseInt(time_window_min) * 60;
            // With a 1h 30m window, max is 5400; a remind of 1h 20m 10s gives hours 0..(5400 -
            // 1200 - 10) / 3600 = 0..1, minutes min(1790 / 60, 59) = 0..29, and seconds 0..59
            // because 600 / 60 is at least 1.
            wv_duration_hour.setDate(0, Math.min((max - Integer.parseInt(time_remind_min) * 60 - Integer.parseInt(time_remind_sec)) / 3600, 23), 1);
            wv_duration_hour.setDefaultText(time_remind_hour);
            wv_duration_min.setDate(0, Math.min(((max - Integer.parseInt(time_remind_hour) * 3600 - Integer.parseInt(time_remind_sec)) / 60), 59), 1);
            wv_duration_min.setDefaultText(time_remind_min);
            wv_duration_sec.setDate(0, (max - Integer.parseInt(time_remind_hour) * 3600 - Integer.parseInt(time_remind_min) * 60) / 60 < 1 ? (max - Integer.parseInt(time_remind_hour) * 3600 - Integer.parseInt(time_remind_min) * 60) % 60 : 59, 1);
            wv_duration_sec.setDefaultText(time_remind_sec);
        } else {
            wv_duration_sec.setVisibility(View.GONE);
            // Without a duration, the remind total only sets max; the window wheels get full 0..23
            // and 0..59 ranges, and with isDuration false the listeners will not narrow them.
            max = Integer.parseInt(time_remind_hour) * 3600 + Integer.parseInt(time_remind_min) * 60 + Integer.parseInt(time_remind_sec);
            wv_duration_hour.setDate(0, 23, 1);
            wv_duration_min.setDate(0, 59, 1);
            wv_duration_hour.setDefaultText(time_window_hour);
            wv_duration_min.setDefaultText(time_window_min);
            wv_duration_sec.setDefaultText("00");
        }
        isHP = true;
        this.isDuration = isDuration;
        this.id = id;
        isAquaPlus = false;
    }

    /**
     * Hours and minutes only, with full ranges and the seconds wheel hidden and set to "00"; max
     * is zeroed and isAquaPlus is set true, so the listeners do not use it.
     */
    public void setAquaProVolumeData(String id, String name, String time_remind_hour,
                                     String time_remind_min, boolean isDuration) {
        tv_name.setText(name);
        wv_duration_sec.setVisibility(View.GONE);
        max = 0;
        wv_duration_hour.setDate(0, 23, 1);
        wv_duration_min.setDate(0, 59, 1);
        wv_duration_hour.setDefaultText(time_remind_hour);
        wv_duration_min.setDefaultText(time_remind_min);
        wv_duration_sec.setDefaultText("00");
        isHP = true;
        this.isDuration = isDuration;
        this.id = id;
        isAquaPlus = true;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Both buttons close through this override, so ToolUtils.hindKeyBord runs with the content
     * view each time.
     */
    @Override
    public void dismiss() {
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }

    /**
     * Receives the id from the last setter and the three wheel texts as displayed, without
     * parsing.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(String id, String hour, String min, String sec);
    }
}
