/*
 * Shows one row per alarm entry of a single sensor group, each with an on/off switch and two
 * wheels for the upper and lower limit, and packs the user's edits back into entry strings.
 * setData must run first: it stores the group name, the entry array, the settings bean with the
 * unit flags and the key-to-label map, then refreshes the list. Binding turns each stored
 * "key:flag max min" entry into display units and sets each wheel's range so the two limits stay
 * apart. The switch and wheel listeners convert the shown values back, overwrite that entry in the
 * same array, join all entries with commas and pass the result with the group name to the
 * listener.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;

/**
 * Each holder attaches its listeners once, in its constructor, and they read list, name and the
 * settings bean only when an event fires, so a recycled row always acts on the data from the
 * latest setData call.
 */
public class AquaProAlarmSettingDetailAdapter extends RecyclerView.Adapter<AquaProAlarmSettingDetailAdapter.AquaProAlarmSettingDetailViewHolder> {

    //应用界面的上下文 ，加载Layout时需要
    private Context context;

    /**
     * Each element has the form "key:flag max min", with both limits as integers in stored units.
     * The listeners overwrite elements of this array in place.
     */
    private String[] list;
    /**
     * Group name that picks the branch in binding and in every listener. It must equal one of the
     * case labels for a row to get its label, unit and wheel ranges.
     */
    private String name;
    /**
     * Supplies the two unit flags read here: tick_ec_ppm ("0" mS/cm, "1" ppm) and tick_fah ("0"
     * °C, "1" °F).
     */
    private AquaProAlarmSettingJsonBean aquaProAlarmSettingJsonBean;
    /**
     * Maps the key before the colon to the label shown in front of the group suffix.
     */
    private HashMap<String, String> listName;

    /**
     * Receives the rebuilt comma-joined entry list after every user edit. It may stay null, in
     * which case edits only change the array.
     */
    public OnTextChangedListener mOnTextChangedListener;

    //构造函数 在实例化Adapter时被调用
    public AquaProAlarmSettingDetailAdapter(Context context) {
        // Kept to inflate rows and to resolve the text colours for each group.
        this.context = context;
    }

    /**
     * 当Recyclerview需要一个新的ViewHolder来显示元素时，Recyclerview会调用该方法。
     * 该方法主要有两个工作：创建一个ViewHolder，和创建与它关联的View对象
     */
    @Override
    public AquaProAlarmSettingDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recycler_aqua_pro_alarm_setting_detail, parent, false);

        return new AquaProAlarmSettingDetailViewHolder(view);
    }

    /**
     * 在ViewHolder被创建后，需要绑定数据。Recyclerview也会调用onBindViewHolder（）实现该功能，该方法传入了两个参数。
     * 一个ViewHolder和位置信息，通过位置信息确定需要显示的数据，然后将数据与ViewHolder绑定在一起。
     */
    @Override
    public void onBindViewHolder(AquaProAlarmSettingDetailViewHolder holder, int position) {
        // Before setData both fields are null and getItemCount already returns 0. listName and the
        // settings bean are not checked here, so setData must pass them non-null for the groups
        // that use them.
        if (list != null && name != null) {

            // 每一项的格式为 "key:开关 max min"
            String[] list_i = ToolUtils.getStringArray(list[position], ":");

            // After the split, index 0 is the alarm flag, 1 the upper limit and 2 the lower limit.
            // pH and EC are stored in thousandths, temperatures in tenths of °F and moisture in
            // tenths.
            String[] list_i_i = ToolUtils.getStringArray(list_i[1], " ");

            // setChecked also fires the switch's change listener; the isPressed test there stops
            // this programmatic change from being written back.
            holder.switch_alarm.setChecked(list_i_i[0].equals("1"));

            // A name matching no case leaves the row with only its switch state set, and the
            // wheels keep whatever data the recycled holder had.
            switch (name) {
                case "Solution pH": {
                    holder.tv_name.setText(listName.get(list_i[0]) + " pH");

                    holder.wv_max.setTextColor(context.getColor(R.color.solution_ph));
                    holder.wv_min.setTextColor(context.getColor(R.color.solution_ph));

                    holder.wv_max.setInputTextColor(context.getColor(R.color.solution_ph));
                    holder.wv_min.setInputTextColor(context.getColor(R.color.solution_ph));

                    holder.tv_unit.setText("");
                    // Each wheel's range stops 0.2 short of the other stored limit. Example "1
                    // 7000 5500": the max wheel runs 5.7 to 14 in steps of 0.1 and the min wheel
                    // runs 0 to 6.8.
                    holder.wv_max.setData(Float.parseFloat(list_i_i[2]) / 1000 + 0.2f, 14, 0.1f);
                    holder.wv_min.setData(0, Float.parseFloat(list_i_i[1]) / 1000 - 0.2f, 0.1f);

                    // The upper stored value (index 1) is the max wheel's starting text and the
                    // lower (index 2) the min wheel's, so the example above shows "7.0" and "5.5".
                    holder.wv_max.setDefaultText(String.valueOf(Float.parseFloat(list_i_i[1]) / 1000));
                    holder.wv_min.setDefaultText(String.valueOf(Float.parseFloat(list_i_i[2]) / 1000));

                    break;
                }
                case "Solution EC": {
                    holder.tv_name.setText(listName.get(list_i[0]) + " EC");

                    holder.wv_max.setTextColor(context.getColor(R.color.solution_ec));
                    holder.wv_min.setTextColor(context.getColor(R.color.solution_ec));

                    holder.wv_max.setInputTextColor(context.getColor(R.color.solution_ec));
                    holder.wv_min.setInputTextColor(context.getColor(R.color.solution_ec));

                    // A flag other than "0" or "1" matches no case and leaves the unit text and
                    // both wheels untouched.
                    switch (aquaProAlarmSettingJsonBean.getTick_ec_ppm()) {
                        case "0": {
                            holder.tv_unit.setText("mS/cm");
                            holder.wv_max.setData(Float.parseFloat(list_i_i[2]) / 1000 + 0.2f, 10, 0.1f);
                            holder.wv_min.setData(0, Float.parseFloat(list_i_i[1]) / 1000 - 0.2f, 0.1f);

                            holder.wv_max.setDefaultText(String.valueOf(Float.parseFloat(list_i_i[1]) / 1000));
                            holder.wv_min.setDefaultText(String.valueOf(Float.parseFloat(list_i_i[2]) / 1000));

                            break;
                        }
                        case "1": {
                            holder.tv_unit.setText("ppm");
                            // In ppm mode the limits convert through mSToPPM, and Integer.parseInt
                            // needs that result as a whole-number string. The gap is 100 ppm, the
                            // step 50 and the ceiling 5000.
                            holder.wv_max.setData(Integer.parseInt(ToolUtils.mSToPPM(Float.parseFloat(list_i_i[2]) / 1000)) + 100, 5000, 50);
                            holder.wv_min.setData(0, Integer.parseInt(ToolUtils.mSToPPM(Float.parseFloat(list_i_i[1]) / 1000)) - 100, 50);

                            holder.wv_max.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(list_i_i[1]) / 1000)));
                            holder.wv_min.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(list_i_i[2]) / 1000)));

                            break;
                        }
                    }
                    break;
                }
                case "Solution Temp": {
                    holder.tv_name.setText(listName.get(list_i[0]) + " Temp");

                    holder.wv_max.setTextColor(context.getColor(R.color.solution_temp));
                    holder.wv_min.setTextColor(context.getColor(R.color.solution_temp));

                    holder.wv_max.setInputTextColor(context.getColor(R.color.solution_temp));
                    holder.wv_min.setInputTextColor(context.getColor(R.color.solution_temp));

                    switch (aquaProAlarmSettingJsonBean.getTick_fah()) {
                        case "0": {
                            holder.tv_unit.setText("℃");
                            // Stored tenths of °F are divided by 10, converted by FToC, parsed and
                            // rounded, and the max wheel starts 3 degrees above the lower limit,
                            // up to 48.
                            holder.wv_max.setData(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(list_i_i[2]) / 10)) + 3f), 48, 1);
                            // A stored upper value of "1200" (120.0 °F, the same top used by the
                            // °F wheel) is not converted: the min wheel is fixed at 0 to 45 and
                            // the max wheel shows 48, the top of its °C range.
                            if (list_i_i[1].equals("1200")) {
                                holder.wv_min.setData(0, 45, 1);
                                holder.wv_max.setDefaultText("48");
                            } else {
                                holder.wv_min.setData(0, Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(list_i_i[1]) / 10)) - 3f), 1);
                                holder.wv_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(list_i_i[1]) / 10)))));
                            }
                            holder.wv_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(list_i_i[2]) / 10)))));

                            break;
                        }
                        case "1": {
                            holder.tv_unit.setText("℉");

                            // °F mode uses a 5-degree gap with a floor of 32 and a ceiling of 120.
                            // Example "1 850 650": the max wheel runs 70 to 120 showing "85", and
                            // the min wheel runs 32 to 80 showing "65".
                            holder.wv_max.setData(Math.round(Float.parseFloat(list_i_i[2]) / 10 + 5f), 120, 1);
                            holder.wv_min.setData(32, Math.round(Float.parseFloat(list_i_i[1]) / 10 - 5f), 1);

                            holder.wv_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(list_i_i[1]) / 10)));
                            holder.wv_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(list_i_i[2]) / 10)));

                            break;
                        }
                    }
                    break;
                }

                // Same handling as Solution EC, but the ceilings are 30 mS/cm and 15000 ppm.
                case "Medium EC": {
                    holder.tv_name.setText(listName.get(list_i[0]) + " EC");

                    holder.wv_max.setTextColor(context.getColor(R.color.medium_ec));
                    holder.wv_min.setTextColor(context.getColor(R.color.medium_ec));

                    holder.wv_max.setInputTextColor(context.getColor(R.color.medium_ec));
                    holder.wv_min.setInputTextColor(context.getColor(R.color.medium_ec));

                    switch (aquaProAlarmSettingJsonBean.getTick_ec_ppm()) {
                        case "0": {
                            holder.tv_unit.setText("mS/cm");
                            holder.wv_max.setData(Float.parseFloat(list_i_i[2]) / 1000 + 0.2f, 30, 0.1f);
                            holder.wv_min.setData(0, Float.parseFloat(list_i_i[1]) / 1000 - 0.2f, 0.1f);

                            holder.wv_max.setDefaultText(String.valueOf(Float.parseFloat(list_i_i[1]) / 1000));
                            holder.wv_min.setDefaultText(String.valueOf(Float.parseFloat(list_i_i[2]) / 1000));

                            break;
                        }
                        case "1": {
                            holder.tv_unit.setText("ppm");
                            holder.wv_max.setData(Integer.parseInt(ToolUtils.mSToPPM(Float.parseFloat(list_i_i[2]) / 1000)) + 100, 15000, 50);
                            holder.wv_min.setData(0, Integer.parseInt(ToolUtils.mSToPPM(Float.parseFloat(list_i_i[1]) / 1000)) - 100, 50);

                            holder.wv_max.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(list_i_i[1]) / 1000)));
                            holder.wv_min.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(list_i_i[2]) / 1000)));

                            break;
                        }
                    }
                    break;
                }
                // Same handling as Solution Temp, including the fixed ranges when the stored upper
                // value is "1200".
                case "Medium Temp": {
                    holder.tv_name.setText(listName.get(list_i[0]) + " Temp");

                    holder.wv_max.setTextColor(context.getColor(R.color.medium_temp));
                    holder.wv_min.setTextColor(context.getColor(R.color.medium_temp));

                    holder.wv_max.setInputTextColor(context.getColor(R.color.medium_temp));
                    holder.wv_min.setInputTextColor(context.getColor(R.color.medium_temp));

                    switch (aquaProAlarmSettingJsonBean.getTick_fah()) {
                        case "0": {
                            holder.tv_unit.setText("℃");
                            holder.wv_max.setData(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(list_i_i[2]) / 10)) + 3f), 48, 1);
                            if (list_i_i[1].equals("1200")) {
                                holder.wv_min.setData(0, 45, 1);
                                holder.wv_max.setDefaultText("48");
                            } else {
                                holder.wv_min.setData(0, Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(list_i_i[1]) / 10)) - 3f), 1);
                                holder.wv_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(list_i_i[1]) / 10)))));
                            }
                            holder.wv_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(list_i_i[2]) / 10)))));

                            break;
                        }
                        case "1": {
                            holder.tv_unit.setText("℉");

                            holder.wv_max.setData(Math.round(Float.parseFloat(list_i_i[2]) / 10 + 5f), 120, 1);
                            holder.wv_min.setData(32, Math.round(Float.parseFloat(list_i_i[1]) / 10 - 5f), 1);

                            holder.wv_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(list_i_i[1]) / 10)));
                            holder.wv_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(list_i_i[2]) / 10)));

                            break;
                        }
                    }

                    break;
                }
                case "Medium Moist": {
                    holder.tv_name.setText(listName.get(list_i[0]) + " Moist");

                    holder.wv_max.setTextColor(context.getColor(R.color.medium_moist));
                    holder.wv_min.setTextColor(context.getColor(R.color.medium_moist));

                    holder.wv_max.setInputTextColor(context.getColor(R.color.medium_moist));
                    holder.wv_min.setInputTextColor(context.getColor(R.color.medium_moist));

                    holder.tv_unit.setText("");
                    // Moisture uses a 10-point gap within 0 to 100. Example "1 800 300": the max
                    // wheel runs 40 to 100 showing "80", and the min wheel runs 0 to 70 showing
                    // "30".
                    holder.wv_max.setData(Math.round(Float.parseFloat(list_i_i[2]) / 10 + 10f), 100, 1);
                    holder.wv_min.setData(0, Math.round(Float.parseFloat(list_i_i[1]) / 10 - 10f), 1);

                    holder.wv_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(list_i_i[1]) / 10)));
                    holder.wv_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(list_i_i[2]) / 10)));

                    break;
                }
            }
        }
    }

    /**
     * One row per array element, and no rows until setData has supplied the array.
     */
    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.length;
        }
    }

    //ViewHolder的子类，以表示单个元素
    class AquaProAlarmSettingDetailViewHolder extends ViewHolder {

        /**
         * Held as fields so the listeners below can read the switch and the opposite wheel when an
         * event fires.
         */
        private final TextView tv_name;
        private final SwitchCompat switch_alarm;
        private final WheelView wv_min;
        private final WheelView wv_max;
        private final TextView tv_unit;

        /**
         * itemView是view的实例，itemView是ViewHolder的一个属性，代表ViewHolder中存储的view。
         * 因为构造函数需要调用super（itemView）因此可以获取到该view，随后可以获取到view中存储的组件的引用
         */
        public AquaProAlarmSettingDetailViewHolder(View view) {
            super(view);

            tv_name = (TextView) view.findViewById(R.id.tv_name);
            switch_alarm = (SwitchCompat) view.findViewById(R.id.switch_alarm);
            wv_min = (WheelView) view.findViewById(R.id.wv_min);
            wv_max = (WheelView) view.findViewById(R.id.wv_max);
            tv_unit = (TextView) view.findViewById(R.id.tv_unit);

            // Rebuilds the entry from the switch state. Temperatures in °C mode are the one case
            // where the stored limits are kept rather than read from the wheels.
            switch_alarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // isPressed is true only while the user is touching the switch, so the
                    // setChecked call during binding does not rewrite the entry. NO_POSITION means
                    // the holder is no longer bound to an item.
                    if (switch_alarm.isPressed() && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {

                        // Only the key part of the current entry is kept. The flag and values are
                        // rebuilt from the switch and the wheels, except °C temperatures.
                        final String[] list_i = ToolUtils.getStringArray(list[getBindingAdapterPosition()], ":");

                        // The wheels' selected texts must be plain numbers, or parseFloat throws.
                        float min = Float.parseFloat(wv_min.getSelectedText().toString().trim());
                        float max = Float.parseFloat(wv_max.getSelectedText().toString().trim());

                        switch (name) {
                            case "Solution pH": {
                                // Back to thousandths, so a shown 6.5 becomes 6500.
                                max = max * 1000;
                                min = min * 1000;
                                break;
                            }
                            case "Solution EC":
                            case "Medium EC": {
                                switch (aquaProAlarmSettingJsonBean.getTick_ec_ppm()) {

                                    case "0": {
                                        max = max * 1000;
                                        min = min * 1000;
                                        break;
                                    }
                                    case "1": {
                                        // ppm values are first converted to mS/cm with PPMTomS and
                                        // then scaled to thousandths like the mS/cm case.
                                        max = Float.parseFloat(ToolUtils.PPMTomS(String.valueOf(max))) * 1000;
                                        min = Float.parseFloat(ToolUtils.PPMTomS(String.valueOf(min))) * 1000;
                                        break;
                                    }
                                }
                                break;
                            }
                            case "Solution Temp":
                            case "Medium Temp": {

                                switch (aquaProAlarmSettingJsonBean.getTick_fah()) {
                                    case "0": {
                                        // In °C mode the stored °F values are kept as they are.
                                        // The wheels show them rounded, and converting those
                                        // back would change the limits on a mere toggle.
                                        String[] stored = ToolUtils.getStringArray(list_i[1], " ");
                                        // Index 1 of the stored "flag max min" part is the upper
                                        // limit and index 2 the lower.
                                        max = Float.parseFloat(stored[1]);
                                        min = Float.parseFloat(stored[2]);
                                        break;
                                    }
                                    case "1": {
                                        // Back to tenths, so a shown 85 becomes 850.
                                        max = max * 10;
                                        min = min * 10;
                                        break;
                                    }
                                }
                                break;
                            }

                            case "Medium Moist": {

                                max = max * 10;
                                min = min * 10;

                                break;
                            }
                        }

                        // The (int) casts drop any fractional part. The order flag, max, min
                        // matches what binding expects.
                        list[getLayoutPosition()] = list_i[0] + ":" +
                                (switch_alarm.isChecked() ? "1" : "0") +
                                " " + (int) max + " " + (int) min;

                        // The whole array is joined, so the listener gets every entry of the
                        // group, not just the changed one.
                        String code_str = ToolUtils.Array2String(list, ",");

                        if (mOnTextChangedListener != null) {
                            mOnTextChangedListener.onTextChanged(name, code_str);
                        }

                    }

                }

            });

            // Runs when the min wheel stops on a value. It rebuilds the entry from both wheels and
            // moves the max wheel's lower bound so it stays above the new minimum; selecting does
            // nothing.
            wv_min.setOnSelectListener(new WheelView.OnSelectListener() {
                @Override
                public void endSelect(int id, String text) {

                    final String[] list_i = ToolUtils.getStringArray(list[getBindingAdapterPosition()], ":");

                    // text is the new minimum; the maximum is read from the other wheel's current
                    // selection.
                    float min = Float.parseFloat(text);
                    float max = Float.parseFloat(wv_max.getSelectedText().toString().trim());

                    switch (name) {
                        case "Solution pH": {
                            max = max * 1000;
                            min = min * 1000;
                            // Example: choosing 6.0 moves the max wheel's range to 6.2 through 14.
                            wv_max.setData(Float.parseFloat(text) + 0.2f, 14, 0.1f);

                            break;
                        }
                        case "Solution EC": {
                            switch (aquaProAlarmSettingJsonBean.getTick_ec_ppm()) {

                                case "0": {
                                    max = max * 1000;
                                    min = min * 1000;

                                    wv_max.setData(Float.parseFloat(text) + 0.2f, 10, 0.1f);
                                    break;
                                }
                                case "1": {
                                    max = Float.parseFloat(ToolUtils.PPMTomS(String.valueOf(max))) * 1000;
                                    min = Float.parseFloat(ToolUtils.PPMTomS(String.valueOf(min))) * 1000;

                                    // In ppm mode the wheel text must be an integer for parseInt.
                                    // Choosing 1000 gives a max wheel of 1100 through 5000.
                                    wv_max.setData(Integer.parseInt(text) + 100, 5000, 50);
                                    break;
                                }
                            }
                            break;
                        }
                        case "Medium EC": {
                            switch (aquaProAlarmSettingJsonBean.getTick_ec_ppm()) {

                                case "0": {
                                    max = max * 1000;
                                    min = min * 1000;

                                    // Medium EC keeps its own branch here only because its
                                    // ceilings (30 mS/cm, 15000 ppm) differ from Solution EC's.
                                    wv_max.setData(Float.parseFloat(text) + 0.2f, 30, 0.1f);
                                    break;
                                }
                                case "1": {
                                    max = Float.parseFloat(ToolUtils.PPMTomS(String.valueOf(max))) * 1000;
                                    min = Float.parseFloat(ToolUtils.PPMTomS(String.valueOf(min))) * 1000;

                                    wv_max.setData(Integer.parseInt(text) + 100, 15000, 50);
                                    break;
                                }
                            }
                            break;
                        }
                        case "Solution Temp":
                        case "Medium Temp": {

                            switch (aquaProAlarmSettingJsonBean.getTick_fah()) {
                                case "0": {
                                    // Unlike the switch listener, both °C wheel values are
                                    // converted back with CToF and scaled to tenths of °F.
                                    max = Float.parseFloat(ToolUtils.CToF(String.valueOf(max))) * 10;
                                    min = Float.parseFloat(ToolUtils.CToF(String.valueOf(min))) * 10;

                                    // The new max range starts 3 degrees above the chosen minimum
                                    // and ends at 48, matching the °C binding.
                                    wv_max.setData(Math.round(Float.parseFloat(text) + 3f), 48, 1);

                                    break;
                                }
                                case "1": {
                                    max = max * 10;
                                    min = min * 10;

                                    // Choosing 65 °F moves the max wheel's range to 70 through
                                    // 120.
                                    wv_max.setData(Math.round(Float.parseFloat(text) + 5f), 120, 1);

                                    break;
                                }
                            }
                            break;
                        }

                        case "Medium Moist": {

                            // Choosing 30 moves the max wheel's range to 40 through 100.
                            wv_max.setData(Math.round(Float.parseFloat(text) + 10f), 100, 1);

                            max = max * 10;
                            min = min * 10;

                            break;
                        }
                    }

                    list[getLayoutPosition()] = list_i[0] + ":" +
                            (switch_alarm.isChecked() ? "1" : "0") +
                            " " + (int) max + " " + (int) min;

                    String code_str = ToolUtils.Array2String(list, ",");

                    if (mOnTextChangedListener != null) {
                        mOnTextChangedListener.onTextChanged(name, code_str);
                    }
                }

                @Override
                public void selecting(int id, String text) {

                }

            });

            // Mirror of the min wheel listener: it rebuilds the entry and moves the min wheel's
            // upper bound so it stays below the new maximum.
            wv_max.setOnSelectListener(new WheelView.OnSelectListener() {
                @Override
                public void endSelect(int id, String text) {

                    final String[] list_i = ToolUtils.getStringArray(list[getBindingAdapterPosition()], ":");

                    float max = Float.parseFloat(text);
                    float min = Float.parseFloat(wv_min.getSelectedText().toString().trim());

                    switch (name) {
                        case "Solution pH": {
                            max = max * 1000;
                            min = min * 1000;
                            // Example: choosing 7.0 moves the min wheel's range to 0 through 6.8.
                            wv_min.setData(0, Float.parseFloat(text) - 0.2f, 0.1f);

                            break;
                        }
                        case "Solution EC":
                        // Both EC groups share the lower bound 0, so one branch serves them; only
                        // the max wheel's ceiling differs between them.
                        case "Medium EC": {
                            switch (aquaProAlarmSettingJsonBean.getTick_ec_ppm()) {

                                case "0": {
                                    max = max * 1000;
                                    min = min * 1000;

                                    wv_min.setData(0, Float.parseFloat(text) - 0.2f, 0.1f);

                                    break;
                                }
                                case "1": {
                                    max = Float.parseFloat(ToolUtils.PPMTomS(String.valueOf(max))) * 1000;
                                    min = Float.parseFloat(ToolUtils.PPMTomS(String.valueOf(min))) * 1000;

                                    // Choosing 3000 ppm gives a min wheel of 0 through 2900.
                                    wv_min.setData(0, Integer.parseInt(text) - 100, 50);
                                    break;
                                }
                            }
                            break;
                        }
                        case "Solution Temp":
                        case "Medium Temp": {

                            switch (aquaProAlarmSettingJsonBean.getTick_fah()) {
                                case "0": {
                                    max = Float.parseFloat(ToolUtils.CToF(String.valueOf(max))) * 10;
                                    min = Float.parseFloat(ToolUtils.CToF(String.valueOf(min))) * 10;

                                    // The min wheel ends 3 degrees below the chosen °C maximum,
                                    // with a floor of 0.
                                    wv_min.setData(0, Math.round(Float.parseFloat(text) - 3f), 1);

                                    break;
                                }
                                case "1": {
                                    max = max * 10;
                                    min = min * 10;

                                    // Choosing 85 °F gives a min wheel of 32 through 80.
                                    wv_min.setData(32, Math.round(Float.parseFloat(text) - 5f), 1);

                                    break;
                                }
                            }
                            break;
                        }

                        case "Medium Moist": {

                            // Choosing 80 gives a min wheel of 0 through 70.
                            wv_min.setData(0, Math.round(Float.parseFloat(text) - 10f), 1);

                            max = max * 10;
                            min = min * 10;

                            break;
                        }
                    }

                    list[getLayoutPosition()] = list_i[0] + ":" +
                            (switch_alarm.isChecked() ? "1" : "0") +
                            " " + (int) max + " " + (int) min;

                    String code_str = ToolUtils.Array2String(list, ",");

                    if (mOnTextChangedListener != null) {
                        mOnTextChangedListener.onTextChanged(name, code_str);
                    }

                }

                @Override
                public void selecting(int id, String text) {

                }

            });

        }

    }

    /**
     * The array reference is kept as given, so the listeners' in-place edits are visible to the
     * caller. notifyDataSetChanged rebinds every row with the new name, units and ranges.
     */
    public void setData(String name, String[] list, AquaProAlarmSettingJsonBean aquaProAlarmSettingJsonBean, HashMap<String, String> listName) {
        this.name = name;
        this.list = list;
        this.aquaProAlarmSettingJsonBean = aquaProAlarmSettingJsonBean;
        this.listName = listName;

        notifyDataSetChanged();

    }

    /**
     * name is the group passed to setData; listString is all entries, each in "key:flag max min"
     * form, joined with commas.
     */
    public interface OnTextChangedListener {

        void onTextChanged(String name, String listString);

    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks while edits still update the
     * array.
     */
    public void setOnTextChangedListener(OnTextChangedListener listener) {
        mOnTextChangedListener = listener;
    }

}
