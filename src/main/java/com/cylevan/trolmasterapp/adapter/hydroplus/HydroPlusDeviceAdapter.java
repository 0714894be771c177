/*
 * Lists the device outputs of a HydroPlusJsonBean, one row per DeviceRunningDTO. Each row gets an
 * icon chosen by type, a zone tag whose letter and colour follow the mode passed to setList, and a
 * line shown when tickOn is "1". The constructor's version picks the layout: from 37 up, the newer
 * item layout is used, and binding also fills a delay label and an Auto/On/Off RadioGroup from
 * each DTO's type, manual and hotStartDelayCnt values. User changes on that group go back through
 * OnCheckClick, while row taps go through onItemClick. The row count stays zero until setList
 * supplies a list.
 */
package com.cylevan.trolmasterapp.adapter.hydroplus;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.util.List;

public class HydroPlusDeviceAdapter extends RecyclerView.Adapter<HydroPlusDeviceAdapter.HydroDeviceViewHolder> {

    private Context context;
    private List<HydroPlusJsonBean.DeviceRunningDTO> list;
    /**
     * Starts empty, so no branch of the mode chain in onBindViewHolder matches until setList
     * supplies a mode, and the zone tag is left unchanged.
     */
    private String mode = "";
    /**
     * Fixed at construction; it decides both which layout is inflated and whether the holder wires
     * the radio listeners, so one adapter never mixes layouts.
     */
    private final int version;

    public HydroPlusDeviceAdapter(Context context, int version) {
        this.context = context;
        this.version = version;
    }

    @NonNull
    @Override
    public HydroDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = version>=37?LayoutInflater.from(context).inflate(R.layout.recycler_hydro_plus_device_item_new, parent, false):
                LayoutInflater.from(context).inflate(R.layout.recycler_hydro_plus_device_item, parent, false);
        return new HydroDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroDeviceViewHolder holder, int position) {
        // Type codes are compared as strings; "14", "15", "28" and every unlisted type share
        // device_icon_1.
        if(list.get(position).getType_().equals("14") || list.get(position).getType_().equals("15")
                || list.get(position).getType_().equals("28")){
            holder.iv_image.setImageResource(R.mipmap.device_icon_1);
        }else if(list.get(position).getType_().equals("6") || list.get(position).getType_().equals("7")
                || list.get(position).getType_().equals("10") || list.get(position).getType_().equals("27")){
            holder.iv_image.setImageResource(R.mipmap.hydro_device_humid_icon);
        }else if(list.get(position).getType_().equals("40") || list.get(position).getType_().equals("41")
                || list.get(position).getType_().equals("255")){
            holder.iv_image.setImageResource(R.mipmap.fans_override_icon);
        }else{
            holder.iv_image.setImageResource(R.mipmap.device_icon_1);
        }
        holder.tv_name.setText(list.get(position).getName_());
        // Any mode other than the five listed leaves tv_number as it was, which on a recycled view
        // is the previous row's tag.
        if (mode.equals("temp")) {
            holder.tv_number.setTextColor(Color.parseColor("#e94a70"));
            holder.tv_number.setText("T" + list.get(position).getZone_());
        } else if (mode.equals("humid")) {
            holder.tv_number.setTextColor(Color.parseColor("#4a99dc"));
            holder.tv_number.setText("H" + list.get(position).getZone_());
        } else if (mode.equals("co2")) {
            holder.tv_number.setTextColor(Color.parseColor("#feffd2"));
            holder.tv_number.setText("C" + list.get(position).getZone_());
        } else if (mode.equals("program")) {
            holder.tv_number.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_number.setText("P" + list.get(position).getZone_());
        }else if (mode.equals("fan")) {
            holder.tv_number.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_number.setText("F" + list.get(position).getZone_());
        }
        // tickOn must be non-null here: "1" shows iv_line and any other value hides it.
        if (list.get(position).getTickOn().equals("1")) {
            holder.iv_line.setVisibility(View.VISIBLE);
        } else {
            holder.iv_line.setVisibility(View.GONE);
        }
        if (version >= 37) {
            // A non-zero delay count is shown after conversion by TimeUtil.sec2Min; "0" hides the
            // label with INVISIBLE, so its space in the layout is kept.
            if (!list.get(position).getHotStartDelayCnt().equals("0")) {
                holder.tv_auto.setVisibility(View.VISIBLE);
                holder.tv_auto.setText("Delay" + "  " +
                        TimeUtil.sec2Min(list.get(position).getHotStartDelayCnt()));
            }else{
                holder.tv_auto.setVisibility(View.INVISIBLE);
            }
            // Decides the On button's label by type: 6 and 58 hide it, 7 and 53 may show a mode
            // word, the listed outputs show ON, and every other type shows manual_data as a
            // percentage, so "60" becomes "60%".
            switch (list.get(position).getType_()){
                case "6":
                    holder.rb_on.setVisibility(View.INVISIBLE);
                    break;
                case "58":
                    holder.rb_on.setVisibility(View.INVISIBLE);
                    break;
                case "7":
                case "53":
                    if(list.get(position).getTickTS_2()==null || !list.get(position).getTickTS_2().equals("1")){
                        // rbOnTextSize comes from getTextSize in pixels, so it is restored with
                        // COMPLEX_UNIT_PX; the one-argument setTextSize calls below use sp
                        // instead.
                        holder.rb_on.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.rbOnTextSize);
                        holder.rb_on.setText("ON");
                    }else if(list.get(position).getManual()!=null){
                        switch (list.get(position).getManual()){
                            case "2":
                                holder.rb_on.setTextSize(11);
                                holder.rb_on.setText("COOL");
                                break;
                            case "3":
                                holder.rb_on.setTextSize(11);
                                holder.rb_on.setText("HEAT");
                                break;
                            case "4":
                                holder.rb_on.setTextSize(9);
                                holder.rb_on.setText("COOLHEAT");
                                break;
                        }
                    }
                    holder.rb_on.setVisibility(View.VISIBLE);
                    break;
                case "1":
                case "2":
                case "3":
                case "4":
                case "10":
                case "11":
                case "14":
                case "15":
                case "16":
                case "17":
                case "23":
                    holder.rb_on.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.rbOnTextSize);
                    holder.rb_on.setText("ON");
                    holder.rb_on.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.rb_on.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.rbOnTextSize);
                    holder.rb_on.setText(list.get(position).getManual_data()+"%");
                    holder.rb_on.setVisibility(View.VISIBLE);
            }
            // With no manual state, Off is checked and the auto-label step below is skipped.
            if(list.get(position).getManual()==null){
                holder.rg_switch.check(R.id.rb_off);
                return;
            }
            switch (list.get(position).getManual()){
                case "0":
                    holder.rg_switch.check(R.id.rb_auto);
                    // In auto mode, types 255, 40 and 41 force the label visible and show tickOn
                    // as a percentage, adding the hot start delay text when the count is non-zero;
                    // this replaces the label text set above.
                    if(list.get(position).getType_().equals("255")||
                            list.get(position).getType_().equals("40")||
                            list.get(position).getType_().equals("41")){
                        holder.tv_auto.setVisibility(View.VISIBLE);
                        if(!list.get(position).getHotStartDelayCnt().equals("0")){
                            holder.tv_auto.setText(list.get(position).getTickOn()+"%"+" "+
                                    context.getString(R.string.hot_start_delay)+"  "+TimeUtil.sec2Min(list.get(position).getHotStartDelayCnt()));
                        }else{
                            holder.tv_auto.setText(list.get(position).getTickOn() + "%");
                        }
                    }
                    break;
                case "1":
                    holder.rg_switch.check(R.id.rb_off);
                    break;
                // Manual values 2, 3 and 4 all check the On button; any other value leaves the
                // group's previous check in place.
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
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Stores the list reference and mode together and rebinds every row; the same list object is
     * later handed to OnCheckClick.
     */
    public void setList(List<HydroPlusJsonBean.DeviceRunningDTO> list, String mode) {
        this.list = list;
        this.mode = mode;
        notifyDataSetChanged();
    }

    class HydroDeviceViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout cl_item;
        private final ImageView iv_image;
        private final ImageView iv_line;
        private final TextView tv_number;
        private final TextView tv_name;
        private final TextView tv_auto;
        private final RadioGroup rg_switch;
        private final RadioButton rb_auto;
        private final RadioButton rb_on;
        private final RadioButton rb_off;
        /**
         * Set only when version is at least 37; it is captured once from the inflated layout, so
         * labels can return to that size after being shrunk.
         */
        private float rbOnTextSize;

        public HydroDeviceViewHolder(@NonNull View view) {
            super(view);
            cl_item = view.findViewById(R.id.cl_item);
            iv_image = view.findViewById(R.id.iv_image);
            tv_number = view.findViewById(R.id.tv_number);
            tv_name = view.findViewById(R.id.tv_name);
            iv_line = view.findViewById(R.id.iv_line);
            tv_auto = view.findViewById(R.id.tv_auto);
            rg_switch = view.findViewById(R.id.rg_switch);
            rb_auto = view.findViewById(R.id.rb_auto);
            rb_on = view.findViewById(R.id.rb_on);
            rb_off = view.findViewById(R.id.rb_off);
            cl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expects setOnItemClickListener to have been called before any row can be
                    // tapped.
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            if(version >= 37){
                rbOnTextSize = rb_on.getTextSize();
                rg_switch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int id) {
                        // check() during binding also fires this listener; requiring a pressed
                        // button limits the callback to user touches.
                        if(rb_auto.isPressed() || rb_on.isPressed() || rb_off.isPressed()){
                            if(mOnItemClickListener!=null){
                                mOnItemClickListener.OnCheckClick(getBindingAdapterPosition(),id,list);
                            }
                        }
                    }
                });
                rb_on.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping an On button that is already checked causes no checked change,
                        // so this click listener reports taps on rb_on whenever it is checked
                        // after the click.
                        if(rb_on.isChecked()){
                            if(mOnItemClickListener!=null){
                                mOnItemClickListener.OnCheckClick(getBindingAdapterPosition(),view.getId(),list);
                            }
                        }
                    }
                });
            }
        }
    }

    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        /**
         * Receives the binding position, the id of the checked or clicked button, and the
         * adapter's whole list, which the caller indexes by that position.
         */
        void OnCheckClick(int layPosition, int id, List<HydroPlusJsonBean.DeviceRunningDTO> deviceRunningDTOList);
    }

    /**
     * 绑定_点击
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
