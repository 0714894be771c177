/*
 * Binds one group of alarm thresholds from a device settings bean into a RecyclerView. Each row
 * has an on/off switch and two wheel pickers, one for the upper limit and one for the lower. A
 * caller first picks the group through one of the set...Data methods, which store a name, the bean
 * and a list, then refresh the view; getItemCount and onBindViewHolder choose the list by that
 * name. Binding decodes each row's space-separated alm_value into wheel ranges and default texts,
 * in the unit chosen by the bean's tick flags. The switch and the two wheels' endSelect callbacks
 * re-encode the current values into alm_value, narrow the opposite wheel's range, and pass the
 * whole list, already changed in place, to the registered OnTextChangedListener.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;

/**
 * Shows one group at a time: the last set...Data call decides which, and the other list fields
 * keep whatever earlier calls stored in them.
 */
public class AquaPlusAlarmSettingDetailAdapter extends RecyclerView.Adapter<AquaPlusAlarmSettingDetailAdapter.AquaProAlarmSettingDetailViewHolder> {
    /**
     * The literal text "null" marks that no group is chosen yet; with it getItemCount returns 0
     * and onBindViewHolder does nothing. It must never be a real null, because both methods switch
     * on it and a switch on a null String throws NullPointerException.
     */
    private String name = "null";
    /**
     * Read only for its tick_fah and tick_ec_ppm flags, which pick ℃ or ℉ and mS/cm or ppm when
     * binding and when saving. Every set...Data call sets it, so it is non-null whenever name
     * matches a group.
     */
    private AquaPlusAlarmSettingJsonBean aquaProAlarmSettingJsonBean;
    /**
     * The list fields hold the caller's own list references, not copies, so setAlm_value in the
     * row listeners changes the caller's DTOs in place. Only the list matching the current name
     * has to be non-null.
     */
    private ArrayList<AquaPlusAlarmSettingJsonBean.MediumMTDTO> mediumMTDTO;
    private ArrayList<AquaPlusAlarmSettingJsonBean.MediumECDTO> mediumECDTO;
    private ArrayList<AquaPlusAlarmSettingJsonBean.MediumTPDTO> mediumTPDTO;
    private ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirECDTO> reservoirECDTO;
    private ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirPHDTO> reservoirPHDTO;
    private ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirTPDTO> reservoirTPDTO;

    /**
     * Used to inflate rows and to look up the group colour given to both wheels.
     */
    private Context context;

    /**
     * Only stores the context; no rows appear until one of the set...Data methods runs.
     */
    public AquaPlusAlarmSettingDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AquaProAlarmSettingDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_pro_alarm_setting_detail, parent, false);
        return new AquaProAlarmSettingDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AquaProAlarmSettingDetailViewHolder holder, int position) {
        // The initial marker makes getItemCount return 0, so this branch is in practice reached
        // only after a set...Data call.
        if (!name.equals("null")){
            // alm_value is "<enabled> <max> <min>" in device units
            switch (name) {
                case "Reservoir Temp":
                    // position indexes the list matching name, and getItemCount returns that
                    // list's size, so the two agree as long as the setter got a matching name and
                    // list.
                    AquaPlusAlarmSettingJsonBean.ReservoirTPDTO reservoirTPDTO = this.reservoirTPDTO.get(position);
                    String alm_value = reservoirTPDTO.getAlm_value();
                    // Index 0 is the switch flag, 1 the upper limit and 2 the lower limit; a value
                    // with fewer than three space-separated fields throws
                    // ArrayIndexOutOfBoundsException further down.
                    String[] alarmValues = alm_value.split(" ");
                    // Only the exact text "1" turns the switch on. This programmatic setChecked
                    // fires the holder's listener, but that listener ignores it because the switch
                    // is not pressed, so binding writes nothing back.
                    holder.switch_alarm.setChecked(alarmValues[0].equals("1"));
                    holder.tv_name.setText(reservoirTPDTO.getName());

                    // Text and input colour are both set on every bind, so a recycled row never
                    // keeps the colour of the group it showed before.
                    holder.wv_max.setTextColor(context.getColor(R.color.solution_temp));
                    holder.wv_min.setTextColor(context.getColor(R.color.solution_temp));
                    holder.wv_max.setInputTextColor(context.getColor(R.color.solution_temp));
                    holder.wv_min.setInputTextColor(context.getColor(R.color.solution_temp));

                    // Only "0" (℃) and "1" (℉) are handled; any other flag leaves the unit label
                    // and wheels as a recycled row last showed them.
                    switch (aquaProAlarmSettingJsonBean.getTick_fah()) {
                        case "0":
                            holder.tv_unit.setText("℃");
                            // setData is given a start, an end and a step. In ℃ mode the upper
                            // wheel starts 3 degrees above the stored lower limit, taken from
                            // tenths of °F through FToC and rounded, and ends at 48, so the upper
                            // limit cannot be picked within 3 degrees of the lower.
                            holder.wv_max.setData(Math.round((Float.parseFloat(ToolUtils.FToC((Float.parseFloat(String.valueOf(alarmValues[2])) / 10)))) + 3), 48, 1);
                            // A stored upper limit of exactly "1200" (120 after dividing by 10,
                            // the end of the ℉ wheel) is not converted: the lower wheel then runs
                            // 0 to 45 and the upper default shows 48, the end of the ℃ wheel.
                            if (alarmValues[1].equals("1200")){
                                holder.wv_min.setData(0, 45, 1);
                                holder.wv_max.setDefaultText("48");
                            }else {
                                // Otherwise the lower wheel ends 3 degrees below the converted
                                // upper limit, matching the 3-degree gap kept on the upper wheel.
                                holder.wv_min.setData(0, Math.round((Float.parseFloat(ToolUtils.FToC((Float.parseFloat(String.valueOf(alarmValues[1])) / 10)))) - 3), 1);
                                holder.wv_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(String.valueOf(alarmValues[1])) / 10))))));
                            }

                            // The lower default is the converted stored lower limit, whichever
                            // branch ran above.
                            holder.wv_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(String.valueOf(alarmValues[2])) / 10))))));
                            break;
                        case "1":
                            holder.tv_unit.setText("℉");
                            // Values are tenths of a degree. Example "1 850 650": the upper wheel
                            // runs from round(65.0 + 5) = 70 to 120, and the next line makes the
                            // lower wheel run from 32 to round(85.0 - 5) = 80, keeping a 5-degree
                            // gap.
                            holder.wv_max.setData(Math.round((Float.parseFloat(String.valueOf(alarmValues[2])) / 10) + 5), 120, 1);
                            holder.wv_min.setData(32, Math.round(Float.parseFloat(String.valueOf(alarmValues[1])) / 10 - 5), 1);
                            // For the same example the defaults read "85" for the upper wheel and
                            // "65" for the lower.
                            holder.wv_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(String.valueOf(alarmValues[1])) / 10)));
                            holder.wv_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(String.valueOf(alarmValues[2])) / 10)));
                            break;
                    }
                    break;
                case "Reservoir pH":
                    // Same field layout as temperature, with pH stored in thousandths.
                    AquaPlusAlarmSettingJsonBean.ReservoirPHDTO reservoirPHDTO = this.reservoirPHDTO.get(position);
                    String phalm_value = reservoirPHDTO.getAlm_value();
                    String[] phalarmValues = phalm_value.split(" ");
                    holder.switch_alarm.setChecked(phalarmValues[0].equals("1"));
                    holder.tv_name.setText(reservoirPHDTO.getName());

                    holder.wv_max.setTextColor(context.getColor(R.color.solution_ph));
                    holder.wv_min.setTextColor(context.getColor(R.color.solution_ph));
                    holder.wv_max.setInputTextColor(context.getColor(R.color.solution_ph));
                    holder.wv_min.setInputTextColor(context.getColor(R.color.solution_ph));

                    // pH has no unit label; the text is cleared so a recycled row does not keep ℃
                    // or mS/cm.
                    holder.tv_unit.setText("");
                    // Example "1 7000 5000": the upper wheel runs from 5.0 + 0.2 = 5.2 to 14 and
                    // the lower from 0 to 7.0 - 0.2 = 6.8, both in 0.1 steps, so the limits stay
                    // at least 0.2 apart.
                    holder.wv_max.setData((Float.parseFloat(String.valueOf(phalarmValues[2])) / 1000) + 0.2f, 14, 0.1f);
                    holder.wv_min.setData(0, (Float.parseFloat(String.valueOf(phalarmValues[1])) / 1000) - 0.2f, 0.1f);
                    // String.valueOf of a float keeps one decimal for whole values, so for the
                    // example above the defaults read "7.0" and "5.0".
                    holder.wv_max.setDefaultText(String.valueOf(Float.parseFloat(String.valueOf(phalarmValues[1])) / 1000));
                    holder.wv_min.setDefaultText(String.valueOf(Float.parseFloat(String.valueOf(phalarmValues[2])) / 1000));
                    break;
                case "Reservoir EC":
                    AquaPlusAlarmSettingJsonBean.ReservoirECDTO reservoirECDTO = this.reservoirECDTO.get(position);
                    String ecalm_value = reservoirECDTO.getAlm_value();
                    String[] ecalarmValues = ecalm_value.split(" ");
                    holder.switch_alarm.setChecked(ecalarmValues[0].equals("1"));
                    holder.tv_name.setText(reservoirECDTO.getName());

                    holder.wv_max.setTextColor(context.getColor(R.color.solution_ec));
                    holder.wv_min.setTextColor(context.getColor(R.color.solution_ec));
                    holder.wv_max.setInputTextColor(context.getColor(R.color.solution_ec));
                    holder.wv_min.setInputTextColor(context.getColor(R.color.solution_ec));

                    // Flag "0" shows mS/cm and "1" shows ppm; any other value leaves the row's
                    // unit and wheels unset, as with temperature.
                    switch (aquaProAlarmSettingJsonBean.getTick_ec_ppm()) {
                        case "0":
                            holder.tv_unit.setText("mS/cm");
                            // EC is stored in thousandths of mS/cm. Example "1 2500 1200": the
                            // upper wheel runs from 1.2 + 0.2 = 1.4 to 10 and the lower from 0 to
                            // 2.5 - 0.2 = 2.3, both in 0.1 steps.
                            holder.wv_max.setData((Float.parseFloat(String.valueOf(ecalarmValues[2])) / 1000) + 0.2f, 10, 0.1f);
                            holder.wv_min.setData(0, (Float.parseFloat(String.valueOf(ecalarmValues[1])) / 1000) - 0.2f, 0.1f);
                            holder.wv_max.setDefaultText(String.valueOf((Float.parseFloat(String.valueOf(ecalarmValues[1])) / 1000)));
                            holder.wv_min.setDefaultText(String.valueOf((Float.parseFloat(String.valueOf(ecalarmValues[2])) / 1000)));
                            break;
                        case "1":
                            holder.tv_unit.setText("ppm");
                            // ppm wheels move in steps of 50 and keep a 100 ppm gap; the reservoir
                            // upper wheel ends at 5000. Integer.parseInt needs mSToPPM to return a
                            // plain integer string, otherwise it throws NumberFormatException.
                            holder.wv_max.setData(Integer.parseInt(ToolUtils.mSToPPM((Float.parseFloat(String.valueOf(ecalarmValues[2])) / 1000))) + 100, 5000, 50);
                            holder.wv_min.setData(0, Integer.parseInt(ToolUtils.mSToPPM((Float.parseFloat(String.valueOf(ecalarmValues[1])) / 1000))) - 100, 50);
                            // The defaults use the String overload of mSToPPM, while the ranges
                            // above use the float one.
                            holder.wv_max.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(String.valueOf(ecalarmValues[1])) / 1000)));
                            holder.wv_min.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(String.valueOf(ecalarmValues[2])) / 1000)));
                            break;
                    }
                    break;
                case "Medium Temp":
                    // Medium Temp repeats the Reservoir Temp handling step by step, including the
                    // 3- and 5-degree gaps and the "1200" case; only the colour differs.
                    AquaPlusAlarmSettingJsonBean.MediumTPDTO mediumTPDTO = this.mediumTPDTO.get(position);
                    String malm_value = mediumTPDTO.getAlm_value();
                    String[] malarmValues = malm_value.split(" ");
                    holder.switch_alarm.setChecked(malarmValues[0].equals("1"));
                    holder.tv_name.setText(mediumTPDTO.getName());

                    holder.wv_max.setTextColor(context.getColor(R.color.medium_temp));
                    holder.wv_min.setTextColor(context.getColor(R.color.medium_temp));
                    holder.wv_max.setInputTextColor(context.getColor(R.color.medium_temp));
                    holder.wv_min.setInputTextColor(context.getColor(R.color.medium_temp));

                    switch (aquaProAlarmSettingJsonBean.getTick_fah()) {
                        case "0":
                            holder.tv_unit.setText("℃");
                            holder.wv_max.setData(Math.round((Float.parseFloat(ToolUtils.FToC((Float.parseFloat(String.valueOf(malarmValues[2])) / 10)))) + 3), 48, 1);
                            if (malarmValues[1].equals("1200")){
                                holder.wv_min.setData(0, 45, 1);
                                holder.wv_max.setDefaultText("48");
                            }else {
                                holder.wv_min.setData(0, Math.round((Float.parseFloat(ToolUtils.FToC((Float.parseFloat(String.valueOf(malarmValues[1])) / 10)))) - 3), 1);
                                holder.wv_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(String.valueOf(malarmValues[1])) / 10))))));
                            }
                            holder.wv_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(String.valueOf(malarmValues[2])) / 10))))));
                            break;
                        case "1":
                            holder.tv_unit.setText("℉");
                            holder.wv_max.setData(Math.round((Float.parseFloat(String.valueOf(malarmValues[2])) / 10) + 5), 120, 1);
                            holder.wv_min.setData(32, Math.round(Float.parseFloat(String.valueOf(malarmValues[1])) / 10 - 5), 1);
                            holder.wv_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(String.valueOf(malarmValues[1])) / 10)));
                            holder.wv_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(String.valueOf(malarmValues[2])) / 10)));
                            break;
                    }
                    break;
                case "Medium EC":
                    AquaPlusAlarmSettingJsonBean.MediumECDTO mediumECDTO = this.mediumECDTO.get(position);
                    String malarm_value = mediumECDTO.getAlm_value();
                    String[] mealarmValues = malarm_value.split(" ");
                    holder.switch_alarm.setChecked(mealarmValues[0].equals("1"));
                    holder.tv_name.setText(mediumECDTO.getName());

                    holder.wv_max.setTextColor(context.getColor(R.color.medium_ec));
                    holder.wv_min.setTextColor(context.getColor(R.color.medium_ec));
                    holder.wv_max.setInputTextColor(context.getColor(R.color.medium_ec));
                    holder.wv_min.setInputTextColor(context.getColor(R.color.medium_ec));

                    // Medium EC uses the same scheme as Reservoir EC but with wider upper ends.
                    switch (aquaProAlarmSettingJsonBean.getTick_ec_ppm()) {
                        case "0":
                            holder.tv_unit.setText("mS/cm");
                            // The medium upper wheel reaches 30 mS/cm, where the reservoir wheel
                            // stops at 10.
                            holder.wv_max.setData((Float.parseFloat(String.valueOf(mealarmValues[2])) / 1000) + 0.2f, 30, 0.1f);
                            holder.wv_min.setData(0, (Float.parseFloat(String.valueOf(mealarmValues[1])) / 1000) - 0.2f, 0.1f);
                            holder.wv_max.setDefaultText(String.valueOf((Float.parseFloat(String.valueOf(mealarmValues[1])) / 1000)));
                            holder.wv_min.setDefaultText(String.valueOf((Float.parseFloat(String.valueOf(mealarmValues[2])) / 1000)));
                            break;
                        case "1":
                            holder.tv_unit.setText("ppm");
                            // The medium ppm upper wheel reaches 15000, where the reservoir wheel
                            // stops at 5000; the 100 ppm gap and 50 ppm step are the same.
                            holder.wv_max.setData(Integer.parseInt(ToolUtils.mSToPPM((Float.parseFloat(String.valueOf(mealarmValues[2])) / 1000))) + 100, 15000, 50);
                            holder.wv_min.setData(0, Integer.parseInt(ToolUtils.mSToPPM((Float.parseFloat(String.valueOf(mealarmValues[1])) / 1000))) - 100, 50);
                            holder.wv_max.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(String.valueOf(mealarmValues[1])) / 1000)));
                            holder.wv_min.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(String.valueOf(mealarmValues[2])) / 1000)));
                            break;
                    }
                    break;
                case "Medium Moist":
                    // Moisture is stored in tenths and shown in whole numbers with no unit label.
                    AquaPlusAlarmSettingJsonBean.MediumMTDTO mediumMTDTO = this.mediumMTDTO.get(position);
                    String mmalm_value = mediumMTDTO.getAlm_value();
                    String[] mmalarmValues = mmalm_value.split(" ");
                    holder.switch_alarm.setChecked(mmalarmValues[0].equals("1"));
                    holder.tv_name.setText(mediumMTDTO.getName());

                    holder.wv_max.setTextColor(context.getColor(R.color.medium_moist));
                    holder.wv_min.setTextColor(context.getColor(R.color.medium_moist));
                    holder.wv_max.setInputTextColor(context.getColor(R.color.medium_moist));
                    holder.wv_min.setInputTextColor(context.getColor(R.color.medium_moist));

                    holder.tv_unit.setText("");
                    // Example "1 800 300": the upper wheel runs from round(30.0 + 10) = 40 to 100
                    // and the lower from 0 to round(80.0 - 10) = 70, keeping a 10-point gap.
                    holder.wv_max.setData(Math.round((Float.parseFloat(String.valueOf(mmalarmValues[2])) / 10) + 10), 100, 1);
                    holder.wv_min.setData(0, Math.round(Float.parseFloat(String.valueOf(mmalarmValues[1])) / 10 - 10), 1);
                    // For the example the defaults read "80" for the upper wheel and "30" for the
                    // lower.
                    holder.wv_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(String.valueOf(mmalarmValues[1])) / 10)));
                    holder.wv_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(String.valueOf(mmalarmValues[2])) / 10)));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the list that name selects, so that list must be non-null or
        // size() throws. Any other name, including the initial "null", gives 0 rows.
        switch (name){
            case "Reservoir Temp":
                return reservoirTPDTO.size();
            case "Reservoir pH":
                return reservoirPHDTO.size();
            case "Reservoir EC":
                return reservoirECDTO.size();
            case "Medium Temp":
                return mediumTPDTO.size();
            case "Medium EC":
                return mediumECDTO.size();
            case "Medium Moist":
                return mediumMTDTO.size();
        }

        return 0;
    }

    /**
     * Each setter stores name, bean and one list, then calls notifyDataSetChanged so every row
     * rebinds. name must be the label that selects this same list in getItemCount and
     * onBindViewHolder, here "Reservoir pH"; a different label makes the adapter read another,
     * possibly null, list.
     */
    public void setReservoirPHData(String name, AquaPlusAlarmSettingJsonBean aquaProAlarmSettingJsonBean, ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirPHDTO> reservoirPHDTO){
        this.name = name;
        this.aquaProAlarmSettingJsonBean = aquaProAlarmSettingJsonBean;
        this.reservoirPHDTO = reservoirPHDTO;
        notifyDataSetChanged();
    }

    /**
     * Expects name "Reservoir EC" so the EC list is the one read.
     */
    public void setReservoirECData(String name, AquaPlusAlarmSettingJsonBean aquaProAlarmSettingJsonBean, ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirECDTO> reservoirECDTO){
        this.name = name;
        this.aquaProAlarmSettingJsonBean = aquaProAlarmSettingJsonBean;
        this.reservoirECDTO = reservoirECDTO;
        notifyDataSetChanged();
    }

    /**
     * Expects name "Reservoir Temp".
     */
    public void setReservoirTPData(String name, AquaPlusAlarmSettingJsonBean aquaProAlarmSettingJsonBean, ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirTPDTO> reservoirTPDTO){
        this.name = name;
        this.aquaProAlarmSettingJsonBean = aquaProAlarmSettingJsonBean;
        this.reservoirTPDTO = reservoirTPDTO;
        notifyDataSetChanged();
    }

    /**
     * Expects name "Medium EC".
     */
    public void setMediumECData(String name, AquaPlusAlarmSettingJsonBean aquaProAlarmSettingJsonBean, ArrayList<AquaPlusAlarmSettingJsonBean.MediumECDTO> mediumECDTO){
        this.name = name;
        this.aquaProAlarmSettingJsonBean = aquaProAlarmSettingJsonBean;
        this.mediumECDTO = mediumECDTO;
        notifyDataSetChanged();
    }

    /**
     * Expects name "Medium Moist".
     */
    public void setMediumMTData(String name,  AquaPlusAlarmSettingJsonBean aquaProAlarmSettingJsonBean, ArrayList<AquaPlusAlarmSettingJsonBean.MediumMTDTO> mediumMTDTO){
        this.name = name;
        this.aquaProAlarmSettingJsonBean = aquaProAlarmSettingJsonBean;
        this.mediumMTDTO = mediumMTDTO;
        notifyDataSetChanged();
    }

    /**
     * Expects name "Medium Temp".
     */
    public void setMediumTPData(String name, AquaPlusAlarmSettingJsonBean aquaProAlarmSettingJsonBean, ArrayList<AquaPlusAlarmSettingJsonBean.MediumTPDTO> mediumTPDTO){
        this.name = name;
        this.aquaProAlarmSettingJsonBean = aquaProAlarmSettingJsonBean;
        this.mediumTPDTO = mediumTPDTO;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views and installs three write-back listeners once per holder. They act on
     * whichever row the holder is bound to when the event fires, through
     * getBindingAdapterPosition, and read the adapter's current name and bean, so they follow
     * rebinding without being registered again.
     */
    class AquaProAlarmSettingDetailViewHolder extends ViewHolder {

        private final TextView tv_name;
        private final SwitchCompat switch_alarm;
        private final WheelView wv_min;
        private final WheelView wv_max;
        private final TextView tv_unit;

        public AquaProAlarmSettingDetailViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            switch_alarm = itemView.findViewById(R.id.switch_alarm);
            wv_min = itemView.findViewById(R.id.wv_min);
            wv_max = itemView.findViewById(R.id.wv_max);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            // Toggling rewrites alm_value with the new switch flag and the current limits.
            switch_alarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // setChecked in onBindViewHolder also fires this listener; isPressed is true
                    // only for a user touch, so binding never writes back or notifies.
                    if (switch_alarm.isPressed()) {
                        // The thresholds are written together with the new switch state, so
                        // toggling keeps them. In °C mode the stored °F values are reused as is.
                        float max = Float.parseFloat(wv_max.getSelectedText().toString().trim());
                        float min = Float.parseFloat(wv_min.getSelectedText().toString().trim());
                        switch (name) {
                            case "Reservoir Temp":
                                String alm_value;
                                switch (aquaProAlarmSettingJsonBean.getTick_fah()) {
                                    case "0":
                                        String[] stored = reservoirTPDTO.get(getBindingAdapterPosition()).getAlm_value().split(" ");
                                        max = Float.parseFloat(stored[1]);
                                        min = Float.parseFloat(stored[2]);
                                        break;
                                    case "1":
                                        // In ℉ mode the wheels show whole degrees and storage uses
                                        // tenths, so 85 becomes 850.
                                        max = max * 10;
                                        min = min * 10;
                                        break;
                                }
                                // Example: switching off in ℉ mode with the wheels at 85 and 65
                                // stores "0 850 650"; the int cast drops any fraction.
                                alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) max) + " " + ((int) min);
                                reservoirTPDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);

                                if (mOnTextChangedListener != null) {
                                    mOnTextChangedListener.onTextReservoirTPDTOChanged(name, reservoirTPDTO);
                                }
                                break;
                            case "Reservoir pH":
                                // pH is stored in thousandths: wheels at 7.0 and 5.0 with the
                                // switch on give "1 7000 5000".
                                alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) (max * 1000)) + " " + ((int) (min * 1000));
                                reservoirPHDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);

                                if (mOnTextChangedListener != null) {
                                    mOnTextChangedListener.onTextReservoirPHDTOChanged(name, reservoirPHDTO);
                                }
                                break;
                            case "Reservoir EC":
                                // mS/cm is scaled straight to thousandths. ppm is first turned
                                // back into mS/cm by PPMTomS, whose result must be text that
                                // Float.parseFloat accepts.
                                switch (aquaProAlarmSettingJsonBean.getTick_ec_ppm()) {
                                    case "0":
                                        max = max * 1000;
                                        min = min * 1000;
                                        break;
                                    case "1":
                                        // String.valueOf of a float such as 1200f is "1200.0", so
                                        // PPMTomS receives the decimal form of the wheel value.
                                        String PPMTomS_max = ToolUtils.PPMTomS(String.valueOf(max));
                                        max = Float.parseFloat(PPMTomS_max) * 1000;
                                        String PPMTomS_min = ToolUtils.PPMTomS(String.valueOf(min));
                                        min = Float.parseFloat(PPMTomS_min) * 1000;
                                        break;
                                }

                                // Example in mS/cm mode: wheels at 2.5 and 1.2 with the switch on
                                // give "1 2500 1200".
                                alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) max) + " " + ((int) min);
                                reservoirECDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);

                                if (mOnTextChangedListener != null) {
                                    mOnTextChangedListener.onTextReservoirECDTOChanged(name, reservoirECDTO);
                                }
                                break;
                            case "Medium Temp":
                                // Handled like Reservoir Temp, including the reuse of stored
                                // values in ℃ mode.
                                switch (aquaProAlarmSettingJsonBean.getTick_fah()) {
                                    case "0":
                                        String[] stored = mediumTPDTO.get(getBindingAdapterPosition()).getAlm_value().split(" ");
                                        max = Float.parseFloat(stored[1]);
                                        min = Float.parseFloat(stored[2]);
                                        break;
                                    case "1":
                                        max = max * 10;
                                        min = min * 10;
                                        break;
                                }
                                alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) max) + " " + ((int) min);
                                mediumTPDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);
                                if (mOnTextChangedListener != null) {
                                    mOnTextChangedListener.onTextMediumTPDTOChanged(name, mediumTPDTO);
                                }
                                break;
                            case "Medium EC":
                                switch (aquaProAlarmSettingJsonBean.getTick_ec_ppm()) {
                                    case "0":
                                        max = max * 1000;
                                        min = min * 1000;
                                        break;
                                    case "1":
                                        String PPMTomS_max = ToolUtils.PPMTomS(String.valueOf(max));
                                        max = Float.parseFloat(PPMTomS_max) * 1000;
                                        String PPMTomS_min = ToolUtils.PPMTomS(String.valueOf(min));
                                        min = Float.parseFloat(PPMTomS_min) * 1000;
                                        break;
                                }

                                alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) max) + " " + ((int) min);
                                mediumECDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);

                                if (mOnTextChangedListener != null) {
                                    mOnTextChangedListener.onTextMediumECDTOChanged(name, mediumECDTO);
                                }
                                break;
                            case "Medium Moist":
                                // Moisture is stored in tenths: wheels at 80 and 30 give "<flag>
                                // 800 300".
                                alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) (max * 10)) + " " + ((int) (min * 10));
                                mediumMTDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);

                                if (mOnTextChangedListener != null) {
                                    mOnTextChangedListener.onTextMediumMTDTOChanged(name, mediumMTDTO);
                                }
                                break;
                        }
                    }

                }
            });

            // When the lower wheel stops, both limits are re-encoded and written to the row, and
            // the upper wheel's start moves up to keep the group's gap. selecting is empty, so
            // positions passed during a scroll write nothing.
            wv_min.setOnSelectListener(new WheelView.OnSelectListener() {
                @Override
                public void selecting(int id, String text) {

                }

                @Override
                public void endSelect(int id, String text) {
                    // The upper limit is read from the other wheel's current text; the lower limit
                    // is the value just chosen.
                    float max = Float.parseFloat(wv_max.getSelectedText().toString().trim());
                    float min = Float.parseFloat(text);
                    String alm_value;
                    switch (name) {
                        case "Reservoir Temp":
                            switch (aquaProAlarmSettingJsonBean.getTick_fah()) {
                                case "0":
                                    // In ℃ mode both wheel values go back to °F through CToF and
                                    // then to tenths; if CToF returns "86.0", for example, 860 is
                                    // stored.
                                    String C_max = ToolUtils.CToF(String.valueOf(max));
                                    max = Float.parseFloat(C_max) * 10;
                                    String C_min = ToolUtils.CToF(String.valueOf(min));
                                    min = Float.parseFloat(C_min) * 10;
                                    // Integer.parseInt works here because the temperature wheels
                                    // step by whole degrees; picking 20 makes the upper wheel run
                                    // from 23 to 48.
                                    wv_max.setData((Integer.parseInt(text) + 3), 48, 1);
                                    break;
                                case "1":
                                    max = max * 10;
                                    min = min * 10;
                                    // Picking 65 in ℉ mode makes the upper wheel run from 70 to
                                    // 120.
                                    wv_max.setData((Integer.parseInt(text) + 5), 120, 1);
                                    break;
                            }
                            alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) max) + " " + ((int) min);
                            reservoirTPDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);
                            if (mOnTextChangedListener != null) {
                                mOnTextChangedListener.onTextReservoirTPDTOChanged(name, reservoirTPDTO);
                            }
                            break;
                        case "Reservoir pH":

                            // The pH string is written before the upper wheel is rebuilt, and the
                            // listener is told last so it sees the updated list.
                            alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) (max * 1000)) + " " + ((int) (min * 1000));
                            reservoirPHDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);
                            // Picking 5.0 moves the upper wheel's start to 5.2; its end stays 14.
                            wv_max.setData(Float.parseFloat(text) + 0.2f, 14, 0.1f);
                            if (mOnTextChangedListener != null) {
                                mOnTextChangedListener.onTextReservoirPHDTOChanged(name, reservoirPHDTO);
                            }
                            break;
                        case "Reservoir EC":
                            switch (aquaProAlarmSettingJsonBean.getTick_ec_ppm()) {
                                case "0":
                                    max = max * 1000;
                                    min = min * 1000;
                                    wv_max.setData((Float.parseFloat(text) + 0.2f), 10, 0.1f);
                                    break;
                                case "1":
                                    // In ppm mode both values are converted back to mS/cm before
                                    // scaling to thousandths, so the stored unit is the same
                                    // whichever display unit is active.
                                    String PPMTomS_max = ToolUtils.PPMTomS(String.valueOf(max));
                                    max = Float.parseFloat(PPMTomS_max) * 1000;
                                    String PPMTomS_min = ToolUtils.PPMTomS(String.valueOf(min));
                                    min = Float.parseFloat(PPMTomS_min) * 1000;
                                    // ppm wheel text is a whole number (step 50), so parseInt
                                    // holds; picking 1200 makes the upper wheel run from 1300 to
                                    // 5000.
                                    wv_max.setData(Integer.parseInt(text) + 100, 5000, 50);
                                    break;
                            }

                            alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) max) + " " + ((int) min);
                            reservoirECDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);

                            if (mOnTextChangedListener != null) {
                                mOnTextChangedListener.onTextReservoirECDTOChanged(name, reservoirECDTO);
                            }
                            break;
                        case "Medium Temp":
                            // Medium Temp repeats the Reservoir Temp conversion and wheel limits.
                            switch (aquaProAlarmSettingJsonBean.getTick_fah()) {
                                case "0":
                                    String C_max = ToolUtils.CToF(String.valueOf(max));
                                    max = Float.parseFloat(C_max) * 10;
                                    String C_min = ToolUtils.CToF(String.valueOf(min));
                                    min = Float.parseFloat(C_min) * 10;

                                    wv_max.setData((Integer.parseInt(text) + 3), 48, 1);
                                    break;
                                case "1":
                                    max = max * 10;
                                    min = min * 10;
                                    wv_max.setData((Integer.parseInt(text) + 5), 120, 1);
                                    break;
                            }
                            alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) max) + " " + ((int) min);
                            mediumTPDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);
                            if (mOnTextChangedListener != null) {
                                mOnTextChangedListener.onTextMediumTPDTOChanged(name, mediumTPDTO);
                            }
                            break;
                        case "Medium EC":
                            switch (aquaProAlarmSettingJsonBean.getTick_ec_ppm()) {
                                case "0":
                                    max = max * 1000;
                                    min = min * 1000;
                                    // The medium mS/cm upper wheel keeps its end at 30, as set in
                                    // onBindViewHolder.
                                    wv_max.setData((Float.parseFloat(text) + 0.2f), 30, 0.1f);
                                    break;
                                case "1":
                                    String PPMTomS_max = ToolUtils.PPMTomS(String.valueOf(max));
                                    max = Float.parseFloat(PPMTomS_max) * 1000;
                                    String PPMTomS_min = ToolUtils.PPMTomS(String.valueOf(min));
                                    min = Float.parseFloat(PPMTomS_min) * 1000;
                                    // The medium ppm upper wheel keeps its end at 15000.
                                    wv_max.setData(Integer.parseInt(text) + 100, 15000, 50);
                                    break;
                            }

                            alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) max) + " " + ((int) min);
                            mediumECDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);

                            if (mOnTextChangedListener != null) {
                                mOnTextChangedListener.onTextMediumECDTOChanged(name, mediumECDTO);
                            }
                            break;
                        case "Medium Moist":
                            // Both moisture values are scaled to tenths, as in the switch
                            // listener.
                            alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) (max * 10)) + " " + ((int) (min * 10));
                            // Picking 30 moves the upper wheel's start to 40; Math.round gives the
                            // whole number the 1-step wheel expects.
                            wv_max.setData(Math.round((Float.parseFloat(text) + 10)), 100, 1);
                            mediumMTDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);

                            if (mOnTextChangedListener != null) {
                                mOnTextChangedListener.onTextMediumMTDTOChanged(name, mediumMTDTO);
                            }
                            break;
                    }
                }
            });
            // Mirrors the lower wheel's listener: when the upper wheel stops, both limits are
            // re-encoded and the lower wheel's end moves below the chosen value by the group's
            // gap.
            wv_max.setOnSelectListener(new WheelView.OnSelectListener() {
                @Override
                public void selecting(int id, String text) {

                }

                @Override
                public void endSelect(int id, String text) {
                    // Roles are swapped from the lower wheel's listener: the chosen text is the
                    // upper limit and the lower limit comes from the other wheel.
                    float max = Float.parseFloat(text);
                    float min = Float.parseFloat(wv_min.getSelectedText().toString().trim());
                    String alm_value;
                    switch (name) {
                        case "Reservoir Temp":
                            switch (aquaProAlarmSettingJsonBean.getTick_fah()) {
                                case "0":
                                    String C_max = ToolUtils.CToF(String.valueOf(max));
                                    max = Float.parseFloat(C_max) * 10;
                                    String C_min = ToolUtils.CToF(String.valueOf(min));
                                    min = Float.parseFloat(C_min) * 10;

                                    // Picking 30 in ℃ mode makes the lower wheel run from 0 to 27.
                                    wv_min.setData(0, (Integer.parseInt(text) - 3), 1);
                                    break;
                                case "1":
                                    max = max * 10;
                                    min = min * 10;
                                    // The ℉ lower wheel keeps its start at 32; picking 85 sets its
                                    // end to 80.
                                    wv_min.setData(32, (Integer.parseInt(text) - 5), 1);
                                    break;
                            }
                            alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) max) + " " + ((int) min);
                            reservoirTPDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);
                            if (mOnTextChangedListener != null) {
                                mOnTextChangedListener.onTextReservoirTPDTOChanged(name, reservoirTPDTO);
                            }
                            break;
                        case "Reservoir pH":
                            // pH again uses thousandths, matching the toggle and lower-wheel
                            // paths.
                            alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) (max * 1000)) + " " + ((int) (min * 1000));
                            reservoirPHDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);
                            // Picking 7.0 makes the lower wheel run from 0 to 6.8.
                            wv_min.setData(0, (Float.parseFloat(text) - 0.2f), 0.1f);
                            if (mOnTextChangedListener != null) {
                                mOnTextChangedListener.onTextReservoirPHDTOChanged(name, reservoirPHDTO);
                            }
                            break;
                        case "Reservoir EC":
                            switch (aquaProAlarmSettingJsonBean.getTick_ec_ppm()) {
                                case "0":
                                    max = max * 1000;
                                    min = min * 1000;
                                    wv_min.setData(0, (Float.parseFloat(text) - 0.2f), 0.1f);
                                    break;
                                case "1":
                                    String PPMTomS_max = ToolUtils.PPMTomS(String.valueOf(max));
                                    max = Float.parseFloat(PPMTomS_max) * 1000;
                                    String PPMTomS_min = ToolUtils.PPMTomS(String.valueOf(min));
                                    min = Float.parseFloat(PPMTomS_min) * 1000;
                                    // Picking 2500 ppm makes the lower wheel run from 0 to 2400 in
                                    // steps of 50.
                                    wv_min.setData(0, Integer.parseInt(text) - 100, 50);
                                    break;
                            }

                            alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) max) + " " + ((int) min);
                            reservoirECDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);

                            if (mOnTextChangedListener != null) {
                                mOnTextChangedListener.onTextReservoirECDTOChanged(name, reservoirECDTO);
                            }
                            break;
                        case "Medium Temp":
                            switch (aquaProAlarmSettingJsonBean.getTick_fah()) {
                                case "0":
                                    String C_max = ToolUtils.CToF(String.valueOf(max));
                                    max = Float.parseFloat(C_max) * 10;
                                    String C_min = ToolUtils.CToF(String.valueOf(min));
                                    min = Float.parseFloat(C_min) * 10;

                                    // Same 3-degree gap as Reservoir Temp in ℃ mode.
                                    wv_min.setData(0, (Integer.parseInt(text) - 3), 1);
                                    break;
                                case "1":
                                    max = max * 10;
                                    min = min * 10;
                                    wv_min.setData(32, (Integer.parseInt(text) - 5), 1);
                                    break;
                            }
                            alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) max) + " " + ((int) min);
                            mediumTPDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);
                            if (mOnTextChangedListener != null) {
                                mOnTextChangedListener.onTextMediumTPDTOChanged(name, mediumTPDTO);
                            }
                            break;
                        case "Medium EC":
                            switch (aquaProAlarmSettingJsonBean.getTick_ec_ppm()) {
                                case "0":
                                    max = max * 1000;
                                    min = min * 1000;
                                    // Same 0.2 mS/cm gap as the reservoir case.
                                    wv_min.setData(0, (Float.parseFloat(text) - 0.2f), 0.1f);
                                    break;
                                case "1":
                                    String PPMTomS_max = ToolUtils.PPMTomS(String.valueOf(max));
                                    max = Float.parseFloat(PPMTomS_max) * 1000;
                                    String PPMTomS_min = ToolUtils.PPMTomS(String.valueOf(min));
                                    min = Float.parseFloat(PPMTomS_min) * 1000;
                                    wv_min.setData(0, Integer.parseInt(text) - 100, 50);
                                    break;
                            }

                            alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) max) + " " + ((int) min);
                            mediumECDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);

                            if (mOnTextChangedListener != null) {
                                mOnTextChangedListener.onTextMediumECDTOChanged(name, mediumECDTO);
                            }
                            break;
                        case "Medium Moist":
                            // Both moisture values are scaled to tenths before writing.
                            alm_value = (switch_alarm.isChecked() ? "1" : "0") + " " + ((int) (max * 10)) + " " + ((int) (min * 10));
                            // Picking 80 makes the lower wheel run from 0 to 70.
                            wv_min.setData(0, Math.round((Float.parseFloat(text) - 10)), 1);
                            mediumMTDTO.get(getBindingAdapterPosition()).setAlm_value(alm_value);

                            if (mOnTextChangedListener != null) {
                                mOnTextChangedListener.onTextMediumMTDTOChanged(name, mediumMTDTO);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * One callback per group. Each gets the group name and the whole list after the changed row's
     * alm_value has been updated in place, so the receiver can store or send all rows at once.
     */
    public interface OnTextChangedListener {
        void onTextMediumMTDTOChanged(String name, ArrayList<AquaPlusAlarmSettingJsonBean.MediumMTDTO> mediumMTDTO);

        void onTextMediumECDTOChanged(String name, ArrayList<AquaPlusAlarmSettingJsonBean.MediumECDTO> mediumECDTO);

        void onTextMediumTPDTOChanged(String name, ArrayList<AquaPlusAlarmSettingJsonBean.MediumTPDTO> mediumTPDTO);

        void onTextReservoirECDTOChanged(String name, ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirECDTO> reservoirECDTO);

        void onTextReservoirPHDTOChanged(String name, ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirPHDTO> reservoirPHDTO);

        void onTextReservoirTPDTOChanged(String name, ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirTPDTO> reservoirTPDTO);
    }

    /**
     * Public and optional; every call site checks it for null, so edits still update the DTOs when
     * no listener is set.
     */
    public OnTextChangedListener mOnTextChangedListener;

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.mOnTextChangedListener = onTextChangedListener;
    }
}
