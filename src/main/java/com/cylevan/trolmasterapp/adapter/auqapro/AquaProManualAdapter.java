/*
 * Binds one list row per pump or per valve to a Manual screen row, showing which of the AUTO, OFF
 * and ON radio buttons is checked. setData stores and sorts both lists, and setModel switches
 * which of them is listed. Each holder reports a user's mode change through OnCheckClickListener
 * with the checked button id, both lists and the row position. The caller reads the row from
 * whichever list isPump names. Taps are reported, but the checks that binding makes are not.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.annotation.SuppressLint;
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
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** AquaPro Plus 手动页面配置RecycleAdapter
 */
public class AquaProManualAdapter extends RecyclerView.Adapter<AquaProManualAdapter.AquaPlusManualViewHolder> {
    private Context context;
    /**
     * Both lists are kept at once; only the one chosen by isPump is bound and counted, so
     * switching modes needs no reload.
     */
    private ArrayList<AquaProPumpValveJsonBean> pump;
    private ArrayList<AquaProPumpValveJsonBean> valve;
    /**
     * Defaults to true, so pumps are listed until setModel(false) is called.
     */
    private boolean isPump = true;

    /**
     * Null until setOnCheckClickListener is called; while null, user taps change the buttons but
     * reach no one.
     */
    public OnCheckClickListener listener;

    public interface OnCheckClickListener {
        void OnCheckClick(boolean isPump, int id, List<AquaProPumpValveJsonBean> pump, List<AquaProPumpValveJsonBean> valve, int position);
    }

    public AquaProManualAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaPlusManualViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_manual, parent, false);
        return new AquaPlusManualViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaPlusManualViewHolder holder, int position) {
        String state;
        if (isPump) {
            holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aquapro_pump_icon));
            holder.tv_title.setText(pump.get(position).getTitle());
            holder.tv_name.setText(pump.get(position).getName_port());
            // The line image shows for any s_on value other than "0"; getS_on() must not be null
            // here.
            holder.iv_line.setVisibility(pump.get(position).getS_on().equals("0") ? View.GONE : View.VISIBLE);
            // A positive cd_sec adds a second line to the ON label, formatted by TimeUtil.sec2Min;
            // zero or less leaves just "ON".
            if (pump.get(position).getCd_sec() > 0) {
                holder.rb_on.setText("ON\n" + TimeUtil.sec2Min(pump.get(position).getCd_sec()));
            } else {
                holder.rb_on.setText("ON\n");
            }
            // A missing manual value is treated as "1", so such a pump shows as OFF.
            state = pump.get(position).getManual() == null ? "1" : pump.get(position).getManual();
            // "0" checks AUTO and "1" checks OFF; any other value, such as "2", checks ON and
            // keeps the countdown text set above.
            switch (state) {
                case "0":
                    holder.rg_switch.check(R.id.rb_auto);
                    // AUTO and OFF clear the countdown from the ON label even when cd_sec is
                    // positive.
                    holder.rb_on.setText("ON\n");
                    break;
                case "1":
                    holder.rg_switch.check(R.id.rb_off);
                    holder.rb_on.setText("ON\n");
                    break;
                default:
                    holder.rg_switch.check(R.id.rb_on);
                    break;
            }
        } else {
            holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aquapro_valve_icon));
            holder.tv_title.setText(valve.get(position).getTitle());
            holder.tv_name.setText(valve.get(position).getName_port());
            holder.iv_line.setVisibility(valve.get(position).getS_on().equals("0") ? View.GONE : View.VISIBLE);
            if (valve.get(position).getCd_sec() > 0) {
                holder.rb_on.setText("ON\n" + TimeUtil.sec2Min(valve.get(position).getCd_sec()));
            } else {
                holder.rb_on.setText("ON\n");
            }
            // Valves take their default from ToolUtils.isNull with "1" as the fallback; the switch
            // below is the same as for pumps.
            state = ToolUtils.isNull(valve.get(position).getManual(), "1");
            switch (state) {
                case "0":
                    holder.rg_switch.check(R.id.rb_auto);
                    holder.rb_on.setText("ON\n");
                    break;
                case "1":
                    holder.rg_switch.check(R.id.rb_off);
                    holder.rb_on.setText("ON\n");
                    break;
                default:
                    holder.rg_switch.check(R.id.rb_on);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData runs.
        if (isPump) {
            return pump == null ? 0 : pump.size();
        } else {
            return valve == null ? 0 : valve.size();
        }
    }

    class AquaPlusManualViewHolder extends ViewHolder {
        private final ImageView iv_model;
        private final TextView tv_title;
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
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_line = itemView.findViewById(R.id.iv_line);
            rg_switch = itemView.findViewById(R.id.rg_switch);
            rb_auto = itemView.findViewById(R.id.rb_auto);
            rb_on = itemView.findViewById(R.id.rb_on);
            rb_off = itemView.findViewById(R.id.rb_off);

            rg_switch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // check() in onBindViewHolder also fires this listener. The isPressed test
                    // lets only touch-driven auto and off changes reach the callback.
                    if (rb_auto.isPressed() || rb_off.isPressed()) {
                        if (listener != null) {
                            // checkedId is R.id.rb_auto or R.id.rb_off here; the listener gets
                            // both lists and must pick one using isPump.
                            listener.OnCheckClick(isPump, checkedId, pump, valve, getBindingAdapterPosition());
                        }
                    }
                }
            });

            // Tapping ON while it is already checked leaves the group unchanged, so
            // onCheckedChanged does not fire. This click listener reports every ON tap.
            rb_on.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback fires only if ON is checked after the click, and it passes
                    // R.id.rb_on as the id.
                    if (rb_on.isChecked()) {
                        if (listener != null) {
                            listener.OnCheckClick(isPump, R.id.rb_on, pump, valve, getBindingAdapterPosition());
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces both lists and rebinds every row; either list may be null.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<AquaProPumpValveJsonBean> pump,
                        ArrayList<AquaProPumpValveJsonBean> valve) {
        this.pump = pump;
        this.valve = valve;
        if (pump != null) {
            // Sorts in place by the bean's natural order. Because the reference is kept, the
            // caller's own lists are reordered too, and row positions refer to the sorted order.
            Collections.sort(pump);
        }
        if (valve != null) {
            Collections.sort(this.valve);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setModel(boolean isPump) {
        // The row count changes with the mode, so every row is rebound.
        this.isPump = isPump;
        notifyDataSetChanged();
    }

    public void setOnCheckClickListener(OnCheckClickListener listener) {
        this.listener = listener;
    }

}
