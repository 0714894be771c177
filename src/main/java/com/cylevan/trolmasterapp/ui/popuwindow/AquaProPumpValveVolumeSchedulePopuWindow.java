/*
 * Edits one timed volume entry using an hour wheel, a minute wheel and a volume field whose unit
 * tickLMin chooses. One of three setData overloads fills the wheels, the unit label and the volume
 * text, and stores position, isRecycle, scheduleSet and tickLMin. While the user types, a
 * TextWatcher trims the volume to the current unit's limits. Confirm joins the wheel texts as
 * "hour:minute", converts the volume according to tickLMin and returns it with the stored
 * position, isRecycle and scheduleSet. tickLMin comes in two spellings: "0", "1", "2" from the
 * six- and five-argument overloads, and "L", "GAL(US)", "GAL(UK)" from the four-argument one.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.math.BigDecimal;
import java.util.Locale;

public class AquaProPumpValveVolumeSchedulePopuWindow extends PopupWindow {

    private final WheelView wv_on_at_hour;
    private final WheelView wv_on_at_min;
    public OnConfirmClickListener onConfirmClickListener;
    private final TextView tv_volume_unit;
    private final EditText et_volume;
    private final Context context;
    private final View view;
    /**
     * Only setData writes position, isRecycle and scheduleSet, and confirm passes them back
     * unchanged.
     */
    private int position = 0;
    private boolean isRecycle = false;
    private String[] scheduleSet;
    /**
     * The unit code read by both the watcher and confirm; before setData runs it is "0", which
     * gets the watcher's default limits.
     */
    private String tickLMin = "0";


    public AquaProPumpValveVolumeSchedulePopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_pro_pumpvalve_volume_schedule, null);
        wv_on_at_hour = view.findViewById(R.id.wv_on_at_hour);
        wv_on_at_min = view.findViewById(R.id.wv_on_at_min);
        tv_volume_unit = view.findViewById(R.id.tv_volume_unit);
        et_volume = view.findViewById(R.id.et_volume);
        Button btn_confirm = view.findViewById(R.id.btn_confirm);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);

        wv_on_at_hour.setDate(0, 23, 1);
        wv_on_at_min.setDate(0, 59, 1);

        et_volume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // A lone "." becomes "0", since Double.parseDouble below would throw on it.
                if (text.equals(".")) {
                    et_volume.setText("0");
                    et_volume.setSelection(et_volume.getText().length());
                    return;
                }
                // Only the word spellings of tickLMin have their own limits; "0", "1" and "2" fall
                // to default, which allows up to 99999 and seven characters.
                switch (tickLMin) {
                    case "L":
                        if (!text.isEmpty()) {
                            double v = Double.parseDouble(text);
                            // Over the limit, the last character is dropped, and setText fires
                            // this watcher again, so trimming repeats until the text fits. In "L",
                            // typing "1000" leaves "100", and "12.345" (six characters) leaves
                            // "12.34".
                            if (v > 999 || text.length() > 5) {
                                String substring = text.substring(0, text.length() - 1);
                                et_volume.setText(substring);
                                et_volume.setSelection(et_volume.getText().length());
                                return;
                            }
                        }
                        break;

                    case "GAL(US)":
                        if (!text.isEmpty()) {
                            double v = Double.parseDouble(text);
                            if (v > 263.9 || text.length() > 5) {
                                String substring = text.substring(0, text.length() - 1);
                                et_volume.setText(substring);
                                et_volume.setSelection(et_volume.getText().length());
                                return;
                            }
                        }
                        break;
                    case "GAL(UK)":
                        if (!text.isEmpty()) {
                            double v = Double.parseDouble(text);
                            if (v > 219.8 || text.length() > 5) {
                                String substring = text.substring(0, text.length() - 1);
                                et_volume.setText(substring);
                                et_volume.setSelection(et_volume.getText().length());
                                return;
                            }
                        }

                        break;
                    default:
                        if (!text.isEmpty()) {
                            double v = Double.parseDouble(text);
                            if (v > 99999 || text.length() > 7) {
                                String substring = text.substring(0, text.length() - 1);
                                et_volume.setText(substring);
                                et_volume.setSelection(et_volume.getText().length());
                                return;
                            }
                        }
                        break;
                }
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = wv_on_at_hour.getSelectedText() + ":" + wv_on_at_min.getSelectedText();
                String volume = et_volume.getText().toString().trim();
                // An empty field counts as 0, giving "0" for every unit.
                if (volume.isEmpty()) {
                    volume = "0";
                }
                switch (tickLMin) {
                    case "0":
                    case "L":
                        // Litres are turned back into thousandths and rounded to a whole number:
                        // "1.5" gives "1500" and "0.0004" gives "0".
                        volume = String.valueOf(Math.round(Float.parseFloat(volume) * 1000));
                        break;
                    case "1":
                    case "GAL(US)":
                        // Gallon text is converted by ToolUtils.GALUSTol and the result is rounded
                        // to a whole number; GAL(UK) below does the same using GALUkTol.
                        volume = String.valueOf(Math.round(Float.parseFloat(ToolUtils.GALUSTol(Float.parseFloat(volume)))));
                        break;
                    case "2":
                    case "GAL(UK)":
                        volume = String.valueOf(Math.round(Float.parseFloat(ToolUtils.GALUkTol(Float.parseFloat(volume)))));
                        break;
                    // Any other code returns the typed text unconverted.
                    default:
                        break;
                }
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(time, volume, position, isRecycle, scheduleSet);
                }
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
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    public void setData(String time, String volume, int position, boolean isRecycle,
                        String[] scheduleSet, String tickLMin) {

        // time must contain ":", because split[0] feeds the hour wheel and split[1] the minute
        // wheel. "7:05" sets "7" and "05", while text without a colon throws
        // ArrayIndexOutOfBoundsException.
        String[] split = time.split(":");
        wv_on_at_hour.setDefaultText(split[0]);
        wv_on_at_min.setDefaultText(split[1]);

        // A code other than "0", "1" or "2" matches no case and leaves both the unit label and the
        // volume text as they were.
        switch (tickLMin) {
            case "0":
                tv_volume_unit.setText("Volume/L");
                // The incoming volume is in thousandths of a litre and is shown in exact litres,
                // with at least one decimal, so "1500" shows as "1.5" and "1250" as "1.25".
                BigDecimal litres = new BigDecimal(volume).movePointLeft(3).stripTrailingZeros();
                if (litres.scale() < 1) litres = litres.setScale(1);
                et_volume.setText(litres.toPlainString());
                break;
            case "1":
                tv_volume_unit.setText("Volume/Gal(US)");
                // Locale.CHINA formats with a dot as the decimal separator, so the watcher and
                // confirm can parse the text back whatever the device locale.
                et_volume.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(volume)))));
                break;
            case "2":
                tv_volume_unit.setText("Volume/Gal(UK)");
                et_volume.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(volume)))));
                break;

        }
        // These four fields are stored only after the volume text is set, so the watcher checks
        // that text using the tickLMin left from before this call.
        this.position = position;
        this.isRecycle = isRecycle;
        this.scheduleSet = scheduleSet;
        this.tickLMin = tickLMin;
    }

    public void setData(String time, String volume, int position, boolean isRecycle,
                        String tickLMin) {

        String[] split = time.split(":");
        wv_on_at_hour.setDefaultText(split[0]);
        wv_on_at_min.setDefaultText(split[1]);

        // Any code other than "1" or "2" is shown as litres by the /1000 branch below, even when
        // it matched no label case here.
        switch (tickLMin) {
            case "0":
                tv_volume_unit.setText("Volume/L");
                break;
            case "1":
                tv_volume_unit.setText("Volume/Gal(US)");
                break;
            case "2":
                tv_volume_unit.setText("Volume/Gal(UK)");
                break;


        }
        // Litres are divided by 1000 and gallons are converted as in the six-argument overload;
        // the scheduleSet from an earlier call is kept.
        et_volume.setText(String.format(Locale.CHINA, "%.1f", tickLMin.equals("1")
                ? Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(volume)))
                : tickLMin.equals("2")
                ? Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(volume)))
                : Float.parseFloat(volume) / 1000f));
        this.position = position;
        this.isRecycle = isRecycle;
        this.tickLMin = tickLMin;
    }

    public void setData(String time, String volume, int position, String tickLMin) {

        String[] split = time.split(":");
        wv_on_at_hour.setDefaultText(split[0]);
        wv_on_at_min.setDefaultText(split[1]);

        // Set before the text so that the watcher checks the new value against this unit's limits,
        // for example up to 999 for "L".
        this.tickLMin = tickLMin;
        switch (tickLMin) {
            case "L":
                tv_volume_unit.setText("Volume/L");
                et_volume.setHint("0-999");
                // Litres use the same exact display: "500" shows "0.5" and "2000" shows "2.0". A
                // non-numeric volume throws NumberFormatException.
                BigDecimal litres = new BigDecimal(volume).movePointLeft(3).stripTrailingZeros();
                if (litres.scale() < 1) litres = litres.setScale(1);
                et_volume.setText(litres.toPlainString());
                break;
            case "GAL(US)":
                tv_volume_unit.setText("Volume/Gal(US)");
                // The hints are the whole-number parts of the watcher's 263.9 and 219.8 caps.
                et_volume.setHint("0-263");
                et_volume.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(volume)))));
                break;
            case "GAL(UK)":
                tv_volume_unit.setText("Volume/Gal(UK)");
                et_volume.setHint("0-219");
                et_volume.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(volume)))));
                break;
        }
        this.position = position;
        // This overload always marks the entry recycled and clears scheduleSet, so confirm then
        // reports true and null.
        this.isRecycle = true;
        this.scheduleSet = null;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onButtonClickListener) {
        this.onConfirmClickListener = onButtonClickListener;
    }

    @Override
    public void dismiss() {
        // Both buttons close through here, so ToolUtils.hindKeyBord runs with the content view on
        // either close.
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String time, String volume, int position, boolean isRecycle, String[] scheduleSet);
    }
}
