/*
 * Builds the manual control list, one row per device. Each row shows a "D"-prefixed position and a
 * name, an icon and an ON-button label chosen from the type code, and a three-way radio group
 * whose selection comes from the device's manual value. setData drops every type "37" device from
 * the caller's list and sorts the rest in place before showing them. User choices reach one
 * listener with the row position, the id of the chosen button and the stored list. They arrive
 * through two paths: the group's change callback for presses, and a click callback on the ON
 * button.
 */
package com.cylevan.trolmasterapp.adapter.hydropro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

//手动控制
public class HydroProManualAdapter extends RecyclerView.Adapter<HydroProManualAdapter.AquaPlusManualViewHolder> {

    private Context context;
    /**
     * Filtered and sorted by setData. Positions passed to the listener index this list.
     */
    private ArrayList<HydroProDeviceSettingJsonBean> list;

    public HydroProManualAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaPlusManualViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//创建当前viewholder对应的条目视图
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_hydro_pro_manual, parent, false);
        return new AquaPlusManualViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaPlusManualViewHolder holder, int position) {
        // These first lines reset state that some cases below change, such as the hidden name and
        // the smaller ON text size, so a recycled holder does not carry them over.
        holder.tv_auto.setVisibility(View.INVISIBLE);
        // tv_auto shows the tick value with a percent sign. It stays hidden unless the manual
        // value is "0" on a type 255, 40 or 41 row.
        holder.tv_auto.setText(list.get(position).getDeviceTickOn() + "%");
        holder.tv_name.setVisibility(View.VISIBLE);
        holder.tv_title.setText("D" + list.get(position).getDevicePos());
        holder.tv_name.setText(list.get(position).getDeviceName());
        holder.rb_on.setTextSize(11);
        // Only the exact string "1" shows the line marker.
        if ("1".equals(list.get(position).getDeviceTickOn())) {
            holder.iv_line.setVisibility(View.VISIBLE);
        } else {
            holder.iv_line.setVisibility(View.GONE);
        }
        String deviceType = list.get(position).getDeviceType();
        // deviceType must be non-null for this switch. Each case picks the icon and what the ON
        // button reads: a fixed "ON", a mode label, or the manual data with a percent sign, so
        // manual data 60 reads "60%".
        switch (deviceType) {
            // These types hide the ON button with INVISIBLE, which keeps its space so the other
            // buttons stay in place.
            case "6":
            case "58":
                holder.iv_model.setImageResource(R.mipmap.pro_device_humid_icon);
                holder.rb_on.setVisibility(View.INVISIBLE);
                break;
            case "7":
            case "53":
                holder.iv_model.setImageResource(R.mipmap.pro_device_humid_icon);
                // When TS_2 is exactly "1", the label follows the manual value: "2" gives COOL,
                // "3" gives HEAT, and "4" gives COOLHEAT at size 8 to fit the longer text. A null
                // manual value is switched on as an empty string, which matches no case.
                if (list.get(position).getDeviceTickTS_2() != null && list.get(position).getDeviceTickTS_2().equals("1")) {
                    String manual = list.get(position).getManual();
                    switch (manual == null ? "" : manual) {
                        case "2":
                            holder.rb_on.setText("COOL");
                            break;
                        case "3":
                            holder.rb_on.setText("HEAT");
                            break;
                        case "4":
                            holder.rb_on.setTextSize(8);
                            holder.rb_on.setText("COOLHEAT");
                            break;
                    }
                } else {
                    holder.rb_on.setText("ON");
                }
                holder.rb_on.setVisibility(View.VISIBLE);
                break;
            case "23":
                holder.iv_model.setImageResource(R.mipmap.aqua_x_pro_emergency_stop);
                holder.rb_on.setText("ON");
                holder.rb_on.setVisibility(View.VISIBLE);
                break;
            case "10":
                holder.iv_model.setImageResource(R.mipmap.pro_device_humid_icon);
                holder.rb_on.setText("ON");
                holder.rb_on.setVisibility(View.VISIBLE);
                break;
            case "27":
            case "28":
            case "32":
                holder.iv_model.setImageResource(R.mipmap.pro_device_humid_icon);
                holder.rb_on.setText(list.get(position).getManual_data() + "%");
                holder.rb_on.setVisibility(View.VISIBLE);
                break;
            case "1":
            case "2":
            case "3":
            case "4":
            case "11":
            case "14":
            case "15":
            case "16":
            case "17":
                holder.iv_model.setImageResource(R.mipmap.pro_device_temp_icon);
                holder.rb_on.setText("ON");
                holder.rb_on.setVisibility(View.VISIBLE);
                break;
            case "37":
                holder.iv_model.setImageResource(R.mipmap.pro_device_lift_icon);
                holder.rb_on.setText(list.get(position).getManual_data() + "%");
                holder.rb_on.setVisibility(View.VISIBLE);
                break;
            case "40":
            case "41":
                holder.iv_model.setImageResource(R.mipmap.fans_override_icon);
                holder.rb_on.setText(list.get(position).getManual_data() + "%");
                holder.rb_on.setVisibility(View.VISIBLE);
                break;
            case "255":
                // This type shows its name in the title slot in place of the D number and hides
                // the separate name field.
                holder.tv_name.setVisibility(View.INVISIBLE);
                holder.tv_title.setText(list.get(position).getDeviceName());
                holder.iv_model.setImageResource(R.mipmap.fans_override_icon);
                holder.rb_on.setText(list.get(position).getManual_data() + "%");
                holder.rb_on.setVisibility(View.VISIBLE);
                break;
            default:
                holder.iv_model.setImageResource(R.mipmap.pro_device_temp_icon);
                holder.rb_on.setText(list.get(position).getManual_data() + "%");
                holder.rb_on.setVisibility(View.VISIBLE);
                break;
        }
        // A null manual value selects OFF. Otherwise "0" selects AUTO, "1" selects OFF, and "2" to
        // "4" select ON, matching the mode labels set above. Any other value makes no check call.
        if (list.get(position).getManual() == null) {
            holder.rg_switch.check(R.id.rb_off);
        } else {
            String manual = list.get(position).getManual();
            switch (manual) {
                case "0":
                    holder.rg_switch.check(R.id.rb_auto);
                    // getDeviceType is non-null here, because the switch on it above has already
                    // run.
                    if (list.get(position).getDeviceType().equals("255") || list.get(position).getDeviceType().equals("40") || list.get(position).getDeviceType().equals("41")) {
                        holder.tv_auto.setVisibility(View.VISIBLE);
                    }
                    break;
                case "1":
                    holder.rg_switch.check(R.id.rb_off);
                    break;
                case "2":
                case "3":
                case "4":
                    holder.rg_switch.check(R.id.rb_on);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {

        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    //赋值
    public void setData(ArrayList<HydroProDeviceSettingJsonBean> list) {
        // Removal goes through the iterator, which deletes during the loop without a
        // ConcurrentModificationException. The caller's list object itself loses these rows and is
        // then reordered.
        for (Iterator<HydroProDeviceSettingJsonBean> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getDeviceType().equals("37")) {
                it.remove();
            }
        }
        Collections.sort(list);
        this.list = list;
        this.notifyDataSetChanged();
    }

    //条目定义
    class AquaPlusManualViewHolder extends ViewHolder {
        private final ImageView iv_model;
        private final TextView tv_title;
        private final TextView tv_auto;
        private final TextView tv_name;
        private final ImageView iv_line;
        private final RadioGroup rg_switch;
        private final RadioButton rb_auto;
        private final RadioButton rb_on;
        private final RadioButton rb_off;

        public AquaPlusManualViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_model = itemView.findViewById(R.id.iv_model);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_auto = itemView.findViewById(R.id.tv_auto);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_line = itemView.findViewById(R.id.iv_line);
            rg_switch = itemView.findViewById(R.id.rg_switch);
            rb_auto = itemView.findViewById(R.id.rb_auto);
            rb_on = itemView.findViewById(R.id.rb_on);
            rb_off = itemView.findViewById(R.id.rb_off);

            // isPressed filters out changes made by rg_switch.check during binding, so only user
            // taps reach the listener; checkedId is the id of the checked button.
            rg_switch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    if (rb_auto.isPressed() || rb_on.isPressed() || rb_off.isPressed()) {
                        // With no listener set, user choices are not reported.
                        if (listener != null) {
                            listener.OnCheckClick(getBindingAdapterPosition(), checkedId, list);
                        }
                    }
                }
            });
            // A RadioGroup reports no change when an already checked button is tapped again. This
            // click callback lets a tap on a checked ON button still reach the listener, and it
            // reports only when rb_on ends up checked.
            rb_on.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rb_on.isChecked()) {
                        if (listener != null) {
                            // view.getId() is rb_on's id, the same id the group callback passes
                            // when ON is chosen.
                            listener.OnCheckClick(getBindingAdapterPosition(), view.getId(), list);
                        }
                    }
                }
            });
        }
    }

    //监听
    public HydroProManualAdapter.OnCheckClickListener listener;

    //check点击接口
    public interface OnCheckClickListener {
        /**
         * id is the id of rb_auto, rb_on or rb_off, and the receiver reads the device as
         * list.get(position).
         */
        void OnCheckClick(int position, int id, ArrayList<HydroProDeviceSettingJsonBean> list);
    }

    public void setOnCheckClickListener(HydroProManualAdapter.OnCheckClickListener listener) {
        this.listener = listener;
    }
}
