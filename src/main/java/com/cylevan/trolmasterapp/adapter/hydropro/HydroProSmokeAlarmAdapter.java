/*
 * Shows one checkable row per device for a smoke-alarm setting and keeps a binary mask of which
 * devices are selected. setData turns the caller's decimal mask into a 51-character binary string,
 * builds a row for each matched device and clears any select-all state. Rows are then bound from
 * each bean's own flag unless select-all or deselect-all is active. Each checkbox change, whether
 * tapped or caused by rebinding after setSelectAll, updates the bean and the shared mask string
 * and passes the whole mask to the registered OnCheckClickListener.
 */
package com.cylevan.trolmasterapp.adapter.hydropro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;

import java.util.ArrayList;
import java.util.Iterator;

public class HydroProSmokeAlarmAdapter extends RecyclerView.Adapter<HydroProSmokeAlarmAdapter.HydroProSmokeAlarmViewHolder> {

    private Context context;

    /**
     * Rows built by setData, null until then; device 255 comes first, then positions 1 to 50 in
     * order.
     */
    private ArrayList<HydroProDeviceSettingJsonBean> list;

    /**
     * True while deselect-all is in effect: set by setSelectAll(false), cleared by setData or a
     * tap; while it holds, binding unchecks every row.
     */
    private boolean isPressed;

    private boolean isSelectAll = false;

    /**
     * Selection mask as a 51-character binary string; written by setData and edited in the
     * checkbox listener, which hands it to the callback.
     */
    private String smoke;

    public HydroProSmokeAlarmAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HydroProSmokeAlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_hydro_pro_somke_alarm, parent, false);
        return new HydroProSmokeAlarmViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HydroProSmokeAlarmViewHolder holder, int position) {
        // Title and name visibility are set on every bind because a recycled row may still carry
        // the device-255 layout.
        holder.tv_title.setText("Device "+list.get(position).getDevicePos());
        holder.tv_name.setText(list.get(position).getDeviceName());
        holder.tv_name.setVisibility(View.VISIBLE);
        switch (list.get(position).getDeviceType()) {
            case "6":
            case "7":
            case "10":
            case "23":
            case "27":
            case "28":
            case "32":
                holder.iv_icon.setImageResource(R.mipmap.pro_device_humid_icon);
                break;

            case "37":
                holder.iv_icon.setImageResource(R.mipmap.pro_device_lift_icon);
                break;
            // Device type 255 shows its name as the title and hides the name line; with no break
            // it continues into the fan case, so it also gets the fan icon.
            case "255":
                holder.tv_title.setText(list.get(position).getDeviceName());
                holder.tv_name.setVisibility(View.INVISIBLE);
            case "40":
            case "41":
                holder.iv_icon.setImageResource(R.mipmap.fans_override_icon);
                break;
            default:
                holder.iv_icon.setImageResource(R.mipmap.pro_device_temp_icon);
                break;
        }
        // Select-all takes precedence over deselect-all, which takes precedence over the saved
        // flag; a flag other than "0" or "1" leaves the checkbox as it was. setChecked fires the
        // holder's listener whenever the state actually changes.
        if (isSelectAll){
            holder.cb_select.setChecked(true);
        }else {
            if (isPressed){
                holder.cb_select.setChecked(false);
            }else {
                switch (list.get(position).getSmoke()){
                    case "0":
                        holder.cb_select.setChecked(false);
                        break;
                    case "1":
                        holder.cb_select.setChecked(true);
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData supplies a list.
        return list == null ? 0 : list.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<HydroProDeviceSettingJsonBean> list,String smoke) {
        // 51-bit mask: index 0 is device 255, index i is device (length - i)
        if (smoke == null){
            // Without a mask, every device starts unchecked.
            this.smoke = String.format("%51s", "0").replace(" ", "0");
        }else {
            // The decimal value becomes binary, left-padded with zeros to 51 characters. For
            // example, "5" gives 48 zeros then "101", so devices 1 and 3 are set and device 2 is
            // not. A non-numeric string makes parseLong throw.
            this.smoke = String.format("%51s", Long.toBinaryString(Long.parseLong(smoke))).replace(" ", "0");
        }
        ArrayList<HydroProDeviceSettingJsonBean> tmpList = new ArrayList<>();
        // Walking from the last character back to the first puts positions 1, 2, ... in order;
        // each character is matched to the first list entry with that position.
        for (int i = this.smoke.length()-1;i >= 0; i--) {
            HydroProDeviceSettingJsonBean jsonBean = new HydroProDeviceSettingJsonBean();
            if (i == 0){
                for (HydroProDeviceSettingJsonBean setJsonBean : list) {
                    if (setJsonBean.getDevicePos().equals("255")){
                        jsonBean.setSmoke(this.smoke.substring(i, i + 1));
                        jsonBean.setDevicePos(setJsonBean.getDevicePos());
                        jsonBean.setDeviceType(setJsonBean.getDeviceType());
                        jsonBean.setDeviceName(setJsonBean.getDeviceName());
                        break;
                    }
                }
                // Device 255's bit is the first character, and its row goes to the front.
                tmpList.add(0,jsonBean);
            }else {
                for (HydroProDeviceSettingJsonBean setJsonBean : list) {
                    if (setJsonBean.getDevicePos().equals(String.valueOf(this.smoke.length()-i))){
                        jsonBean.setSmoke(this.smoke.substring(i, i + 1));
                        jsonBean.setDevicePos(setJsonBean.getDevicePos());
                        jsonBean.setDeviceType(setJsonBean.getDeviceType());
                        jsonBean.setDeviceName(setJsonBean.getDeviceName());
                        break;
                    }
                }
                tmpList.add(jsonBean);
            }

        }
        Iterator<HydroProDeviceSettingJsonBean> tmpIterator = tmpList.iterator();
        while (tmpIterator.hasNext()) {
            HydroProDeviceSettingJsonBean tmpJsonBean = tmpIterator.next();
            // Positions with no matching device keep a null type and are dropped here, as are
            // types 23 and 37, so those devices never get a row.
            if (tmpJsonBean.getDeviceType() == null || tmpJsonBean.getDeviceType().equals("23") || tmpJsonBean.getDeviceType().equals("37")){
                tmpIterator.remove();
            }
        }
        this.list = tmpList;
        // A reload ends select-all and deselect-all, so each row shows its device's saved state.
        isPressed = false;
        isSelectAll = false;
        notifyDataSetChanged();
    }

    /**
     * Sets every bean's flag and the select-all or deselect-all mode, then rebinds. The mask is
     * not edited here; it changes in the checkbox listener when a bound checkbox flips state
     * during the rebind.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectAll(boolean b) {
        isSelectAll = b;
        if (!b){
            isPressed = true;
        }
        if (list != null){
            for (HydroProDeviceSettingJsonBean jsonBean : list) {
                jsonBean.setSmoke(b ? "1" : "0");
            }
        }
        notifyDataSetChanged();
    }

    class HydroProSmokeAlarmViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_icon;
        private final TextView tv_title;
        private final TextView tv_name;
        private final CheckBox cb_select;
        public HydroProSmokeAlarmViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_name = itemView.findViewById(R.id.tv_name);
            cb_select = itemView.findViewById(R.id.cb_select);
            cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The listener can fire while the holder has no adapter position, and list.get
                    // with NO_POSITION would throw.
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    list.get(getBindingAdapterPosition()).setSmoke(isChecked?"1":"0");
                    // The view reports itself as pressed only during a user touch, so this branch
                    // handles taps and the later branches handle changes made by binding.
                    if (cb_select.isPressed()){
                        // A tap ends both select-all and deselect-all, so rebinding then shows
                        // each bean's own state.
                        isPressed = false;
                        isSelectAll = false;
                        StringBuilder smokeStringBuilder = new StringBuilder(smoke);
                        String devicePos = list.get(getBindingAdapterPosition()).getDevicePos();
                        if (devicePos.equals("255")){
                            if (isChecked) {
                                smokeStringBuilder.replace(0, 1, "1");
                            } else {
                                smokeStringBuilder.replace(0, 1, "0");
                            }
                        }else {
                            if (isChecked) {
                                // The bit index mirrors setData: with 51 characters, device 3 maps
                                // to index 48.
                                smokeStringBuilder.replace(smoke.length()-Integer.parseInt(devicePos), smoke.length()-Integer.parseInt(devicePos)+1, "1");
                            } else {
                                smokeStringBuilder.replace(smoke.length()-Integer.parseInt(devicePos), smoke.length()-Integer.parseInt(devicePos)+1, "0");
                            }
                        }
                        smoke = smokeStringBuilder.toString();
                    }else if (isSelectAll){
                        // Select-all sets every bit in the mask, including those of devices
                        // without a row.
                        smoke = smoke.replace("0", "1");
                    }else if (isPressed){
                        // Deselect-all clears every bit in the mask, again including devices
                        // without a row.
                        smoke = smoke.replace("1","0");
                    }
                    // The callback receives the whole 51-character binary mask after every change,
                    // tapped or not.
                    if (mOnCheckClickListener != null){
                        mOnCheckClickListener.onCheckClick(smoke);
                    }
                }
            });
        }
    }

    /**
     * Stays null until set, and until then no change is reported.
     */
    public OnCheckClickListener mOnCheckClickListener;

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        mOnCheckClickListener = onCheckClickListener;
    }

    public interface OnCheckClickListener{
        void onCheckClick(String smoke);
    }
}
