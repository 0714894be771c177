/*
 * Shows a checkbox row per sensor number and keeps the set of checked numbers for a batch setting.
 * setData splits a space-separated string into the rows and takes the checked set from one entry
 * of a list of such strings. Checkbox changes and setSelectAll edit that set, and getCheckList
 * joins it back with spaces. After each checkbox change, the listener learns whether the checked
 * count equals the row count, so a select-all control can follow.
 */
package com.cylevan.trolmasterapp.adapter.hydropro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

//紧急停止批量设置
public class HydroProDeviceSettingEmergencyAdapter extends RecyclerView.Adapter<HydroProDeviceSettingEmergencyAdapter.HydroProDeviceSettingEmergencyViewHolder> {

    private Context context;
    /**
     * Rows take their state from this list.
     */
    private ArrayList<String> checkList;
    /**
     * Sensor numbers as strings, one per row. The list starts empty, so getItemCount returns zero
     * before setData.
     */
    private ArrayList<String> dataList = new ArrayList<>();

    public HydroProDeviceSettingEmergencyAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HydroProDeviceSettingEmergencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//创建当前viewholder对应的条目视图
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_hydro_pro_device_setting_emergency, parent, false);
        return new HydroProDeviceSettingEmergencyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroProDeviceSettingEmergencyViewHolder holder, int position) {
        //显示条目数据
        holder.tv_title.setText("Sensor " + dataList.get(position));
        // This setChecked also fires the checkbox listener on a reused row whose state changes.
        // Because the new state matches checkList, the add or remove in that listener changes
        // nothing, but OnCheckClick is still called.
        holder.cb.setChecked(checkList.contains(dataList.get(position)));
        // The divider is hidden on the last row only.
        if (position == dataList.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    //设置条目的数据
    public void setData(String data, ArrayList<String> stringList, int index) {
        // A null or "empty" value keeps the previous rows instead of clearing them.
        if (data != null && !data.equals("empty")) {
            dataList = ToolUtils.getStringArrayList(data, " ");
        }
        // An index past the end gives no checked rows; for example, with two strings and index 2,
        // the set starts empty. "0" is dropped from the chosen string, so "0 3 5" checks sensors 3
        // and 5.
        if (stringList.size() > index) {
            checkList = ToolUtils.getStringArrayList(stringList.get(index), " ");
            checkList.remove("0");
        } else {
            checkList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    //全选
    public void setSelectAll(boolean check) {
        // The whole selection is replaced, and binding follows checkList for every row.
        if (check) {
            // Afterwards checkList holds every row number, so its size equals dataList's size.
            checkList.clear();
            checkList.addAll(dataList);
        } else {
            checkList.clear();
        }
        notifyDataSetChanged();
    }

    public String getCheckList() {
        // Returns the checked numbers joined by single spaces, in checkList's current order.
        return ToolUtils.Array2String(checkList, " ");
    }

    //条目定义
    class HydroProDeviceSettingEmergencyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final CheckBox cb;
        private final View view;

        public HydroProDeviceSettingEmergencyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            cb = itemView.findViewById(R.id.cb);
            view = itemView.findViewById(R.id.view);

            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Ignores callbacks for a holder that is no longer bound to a position.
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (isChecked) {
                        // The contains check keeps each number only once. The sort parses every
                        // entry as an int, so entries must be numeric, and the order is numeric;
                        // for example, 2 comes before 10.
                        if (!checkList.contains(dataList.get(getBindingAdapterPosition()))) {
                            checkList.add(dataList.get(getBindingAdapterPosition()));
                            Collections.sort(checkList, new Comparator<String>() {
                                @Override
                                public int compare(String o1, String o2) {
                                    int i1 = Integer.parseInt(o1);
                                    int i2 = Integer.parseInt(o2);
                                    return i1 - i2;
                                }
                            });
                        }
                    } else {
                        checkList.remove(dataList.get(getBindingAdapterPosition()));
                    }
                    if (listener != null) {
                        // Passes true when the counts match. That means every row is checked as
                        // long as checkList holds only numbers that appear in the rows.
                        listener.OnCheckClick(dataList.size() == checkList.size());
                    }
                }
            });
        }
    }

    //监听
    //check点击
    public OnCheckClickListener listener;

    //check点击接口
    public interface OnCheckClickListener {
        void OnCheckClick(boolean isCheck);
    }

    public void setOnCheckClickListener(OnCheckClickListener listener) {
        this.listener = listener;
    }
}
