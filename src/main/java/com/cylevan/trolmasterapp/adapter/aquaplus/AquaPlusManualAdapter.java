/*
 * Binds a RecyclerView of AquaPlus pump or valve entries, showing one list at a time according to
 * a pump/valve mode flag. Callers supply both lists through setData and switch the shown list with
 * setModel; each call triggers a full refresh. Each row shows a three-way Auto/Off/On radio group,
 * optionally with a countdown on the On label. When the user taps a radio button, the registered
 * listener gets the mode, the checked id, both lists and the row position.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class AquaPlusManualAdapter extends RecyclerView.Adapter<AquaPlusManualAdapter.AquaPlusManualViewHolder> {

    /**
     * Both lists hold the same DTO type. They are kept as the references passed to setData, so row
     * lookups read whatever those lists hold at bind or click time.
     */
    private List<AquaPlusJsonBean.PumpDTO> pump, valve;
    private Context context;
    /**
     * Starts as true, so pumps are shown until setModel(false) is called.
     */
    private boolean isPump = true;
    public OnCheckClickListener listener;

    public AquaPlusManualAdapter(Context context) {
        this.context = context;

    }

    @Override
    public AquaPlusManualViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_manual, parent, false);
        return new AquaPlusManualViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AquaPlusManualViewHolder holder, int position) {

        // The pump and valve branches differ only in icon. In both branches a null S_on or manual
        // falls back to a default.
        if (isPump) {
            holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aquapro_pump_icon));
            holder.tv_title.setText(pump.get(position).getTitle());
            holder.tv_name.setText(pump.get(position).getName_port());
            // The divider line is hidden when S_on is "0" and shown for any other value.
            holder.iv_line.setVisibility(ToolUtils.isNull(pump.get(position).getS_on(), "0").equals("0") ? View.GONE : View.VISIBLE);
            // A countdown is appended only when Cd_sec passes the ToolUtils.isNull check and
            // parses above zero. Integer.parseInt throws NumberFormatException on non-numeric
            // text, so a non-empty Cd_sec must be digits.
            if (!ToolUtils.isNull(pump.get(position).getCd_sec()) && Integer.parseInt(pump.get(position).getCd_sec())>0) {
                holder.rb_on.setText("ON\n" + TimeUtil.sec2Min(Integer.parseInt(pump.get(position).getCd_sec())));
            } else {
                holder.rb_on.setText("ON\n");
            }
            // Manual "0" selects Auto and "1" selects Off; any other value selects On. Auto and
            // Off overwrite the label set above with a bare "ON\n", so the countdown stays visible
            // only in the On state.
            switch (pump.get(position).getManual() == null ? "1" : pump.get(position).getManual()) {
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
        } else {
            holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aquapro_valve_icon));
            holder.tv_title.setText(valve.get(position).getTitle());
            holder.tv_name.setText(valve.get(position).getName_port());
            holder.iv_line.setVisibility(ToolUtils.isNull(valve.get(position).getS_on(), "0").equals("0") ? View.GONE : View.VISIBLE);
            if (!ToolUtils.isNull(valve.get(position).getCd_sec()) && Integer.parseInt(valve.get(position).getCd_sec())>0) {
                holder.rb_on.setText("ON\n" + TimeUtil.sec2Min(Integer.parseInt(valve.get(position).getCd_sec())));
            } else {
                holder.rb_on.setText("ON\n");
            }
            switch (valve.get(position).getManual() == null ? "1" : valve.get(position).getManual()) {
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
        // Counts only the list for the current mode, and treats a null list as empty.
        if (isPump) {
            return pump != null ? pump.size() : 0;
        } else {
            return valve != null ? valve.size() : 0;
        }
    }

    public void setData(List<AquaPlusJsonBean.PumpDTO> pump, List<AquaPlusJsonBean.PumpDTO> valve) {
        this.pump = pump;
        this.valve = valve;
        notifyDataSetChanged();
    }

    /**
     * A full refresh is needed because the item count and every row's content change with the
     * mode.
     */
    public void setModel(boolean isPump) {
        this.isPump = isPump;
        notifyDataSetChanged();
    }

    public interface OnCheckClickListener {
        /**
         * Both lists are passed along with isPump, so the receiver picks the list to index with
         * position.
         */
        void OnCheckClick(boolean isPump, int checkID, List<AquaPlusJsonBean.PumpDTO> pump, List<AquaPlusJsonBean.PumpDTO> valve, int position);
    }

    public void setOnCheckClickListener(OnCheckClickListener listener) {
        this.listener = listener;
    }

    class AquaPlusManualViewHolder extends ViewHolder {

        private ImageView iv_model, iv_line;
        private TextView tv_title, tv_name;
        private RadioGroup rg_switch;
        private RadioButton rb_auto, rb_on, rb_off;

        public AquaPlusManualViewHolder(View view) {
            super(view);
            iv_model = view.findViewById(R.id.iv_model);
            tv_title = view.findViewById(R.id.tv_title);
            tv_name = view.findViewById(R.id.tv_name);
            iv_line = view.findViewById(R.id.iv_line);
            rg_switch = view.findViewById(R.id.rg_switch);
            rb_auto = view.findViewById(R.id.rb_auto);
            rb_on = view.findViewById(R.id.rb_on);
            rb_off = view.findViewById(R.id.rb_off);
            // Registered once per holder. Reading isPump, pump and valve here uses the adapter's
            // values at the moment of the click, not at bind time.
            rg_switch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // rg_switch.check() during binding also fires this callback. Requiring one of
                    // the buttons to be pressed limits reports to user taps.
                    if (rb_auto.isPressed() || rb_on.isPressed() || rb_off.isPressed()) {
                        if (listener != null) {
                            listener.OnCheckClick(isPump, checkedId, pump, valve, getBindingAdapterPosition());
                        }
                    }
                }
            });
        }
    }
}
