/*
 * Shows one pump or valve's schedule entries in a RecyclerView, with all rows drawn in one of
 * three layouts picked by a single type code: "0" timer rows, "1" volume rows and "2"
 * soil-moisture rows. setData takes the matching space-separated string from the PumpDTO into
 * dataList. Each row's holder splits its entry on underscores to fill its buttons and labels.
 * Field taps are only reported to OnItemClickListener, while the delete button and the enable
 * switch change dataList in place and report the changed list to OnDataChangeListener. isDelete,
 * type, flow_unit and dataList are shared by all holders, so setData has to run before any row can
 * show.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The inner holders are non-static so they can read dataList, isDelete and flow_unit, reach both
 * listeners and call the private helpers directly.
 */
public class AquaPlusNewPumpValveScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Used only to get the LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    /**
     * Entries in the order setData split them, or null when the chosen set was empty. Deletes and
     * switch toggles change this same list, and it is handed as is to both listeners.
     */
    private ArrayList<String> dataList;
    /**
     * View-type code kept as a string. getItemViewType parses it, so it must hold an integer. It
     * is "0" (timer) until setData runs.
     */
    private String type = "0";
    
    //是否为删除模式
    private boolean isDelete = false;
    /**
     * Picks the unit the volume rows display. A value other than "0", "1" or "2" leaves the volume
     * button's text as it was.
     */
    private String flow_unit = "0"; // 0：L；1：galus；2：galuk；
    
    public AquaPlusNewPumpValveScheduleAdapter(Context context) {
        this.context = context;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        
        // 根据视图类型创建不同的 ViewHolder
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType is the parsed type code, so the layout inflated here matches the holder cast in
        // onBindViewHolder. Unknown codes fall to the timer layout, as they also do in setData.
        switch (viewType) {
            case 1:
                View view_type_1 = inflater.inflate(R.layout.layout_aqua_plus_new_pump_valve_schedule_volume_item, parent, false);
                holder = new AquaPlusNewPumpValveScheduleVolumeViewHolder(view_type_1);
                break;
            case 2:
                View view_type_2 = inflater.inflate(R.layout.layout_aqua_plus_new_pump_valve_schedule_moist_item, parent, false);
                holder = new AquaPlusNewPumpValveScheduleMoistViewHolder(view_type_2);
                break;
            case 0:
            default:
                View view_type_0 = inflater.inflate(R.layout.layout_aqua_plus_new_pump_valve_schedule_time_item, parent, false);
                holder = new AquaPlusNewPumpValveScheduleTimeViewHolder(view_type_0);
                break;
        }
        
        return holder;
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The same code that chose the holder in onCreateViewHolder picks the cast here. setData
        // changes type and then calls notifyDataSetChanged, so RecyclerView can create holders of
        // the new type before binding.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                ((AquaPlusNewPumpValveScheduleVolumeViewHolder) holder).bind(position);
                break;
            case 2:
                ((AquaPlusNewPumpValveScheduleMoistViewHolder) holder).bind(position);
                break;
            case 0:
            default:
                ((AquaPlusNewPumpValveScheduleTimeViewHolder) holder).bind(position);
                break;
            
        }
    }
    
    @Override
    public int getItemCount() {
        // dataList is null when the selected set was empty, so this gives zero rows and no bind
        // reaches dataList.get.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so one list never mixes layouts. A non-numeric
        // type throws NumberFormatException here.
        return Integer.parseInt(type);
    }
    
    @SuppressLint("NotifyDataSetChanged")
    public void setData(String type, AquaPlusJsonBean.PumpDTO dataList, String flow_unit) {
        this.type = type;
        this.flow_unit = flow_unit;
        switch (this.type) {
            case "1":
                // Volume entries hold the enable flag, start seconds, volume, interval seconds and
                // repeat.
                this.dataList = dataList.getByVolume_set().isEmpty() ? null : ToolUtils.getStringArrayList(dataList.getByVolume_set(), " ");
                break;
            case "2":
                // Moisture entries hold the enable flag, start seconds, end seconds, VWC percent,
                // on-time seconds and dry-back seconds.
                this.dataList = dataList.getByMoist_set().isEmpty() ? null : ToolUtils.getStringArrayList(dataList.getByMoist_set(), " ");
                break;
            case "0":
            default:
                // Timer entries hold the enable flag, start seconds, feeding seconds, interval
                // seconds and repeat. For example, "1_28800_300_3600_3 0_43200_300_1800_2" becomes
                // two entries.
                this.dataList = (dataList.getByTimer_set() == null || dataList.getByTimer_set().isEmpty()) ? null : ToolUtils.getStringArrayList(dataList.getByTimer_set(), " ");
                break;
        }
        
        
        // Full refresh, because both the row count and the view type may have changed.
        notifyDataSetChanged();
    }
    
    @SuppressLint("NotifyDataSetChanged")
    public void setDelete(boolean delete) {
        // Holders only choose between the enable switch and the delete button in bind, so every
        // row must rebind to show the new mode.
        isDelete = delete;
        notifyDataSetChanged();
    }
    
    //删除条目
    private void deleteItemAt(int position) {
        // Ignores positions that no longer exist, such as a second tap on a row that is already
        // removed.
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }
        dataList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up by one, so they are rebound to renumber tv_number
        // and recompute their end times. With 4 rows and position 1 removed, this rebinds
        // positions 1 and 2.
        notifyItemRangeChanged(position, getItemCount() - position);
        
        // 通知外部数据变化
        notifyDataChanged(position, "delete");
    }
    
    // 更新 item 的 enable 值并通知外部
    private void updateEnableAt(int position, boolean enabled) {
        // Same bounds check as deleteItemAt.
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }
        String itemStr = dataList.get(position);
        ArrayList<String> itemParts = ToolUtils.getStringArrayList(itemStr, "_");
        if (itemParts.isEmpty()) {
            return;
        }
        // Field 0 is the enable flag. The other fields are kept and joined again with underscores,
        // so "0_28800_300_3600_3" becomes "1_28800_300_3600_3" when switched on.
        itemParts.set(0, enabled ? "1" : "0");
        dataList.set(position, ToolUtils.Array2String(itemParts, "_"));
        // No notifyItem call is made: the switch already shows the new state, and only the
        // listener is told, with action "switch_enable".
        notifyDataChanged(position, "switch_enable");
    }
    
    // 调用外部监听器通知数据已改变
    private void notifyDataChanged(int position, String action) {
        // Both actions pass the whole live list, so a listener can save it directly. For "delete",
        // position is that of the removed entry, which is already gone from the list.
        if (onDataChangeListener != null) {
            onDataChangeListener.onDataChanged(type, dataList, position, action);
        }
    }
    
    // 辅助：从字符串中提取第一个数字（如 "3 times"）
    private int extractFirstNumber(String s) {
        if (s == null) return 0;
        // Takes the first run of digits: "3 times" gives 3, "x12y4" gives 12, and text with no
        // digits gives 0.
        Matcher m = Pattern.compile("\\d+").matcher(s);
        if (m.find()) {
            return parseIntSafe(m.group());
        }
        return 0;
    }
    
    // 辅助：安全 parse
    private int parseIntSafe(String s) {
        try {
            // Null, empty or non-numeric text, or a digit run beyond int range, gives 0. A
            // malformed field then counts as zero instead of throwing during a bind.
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }
    
    /**
     * 86340 seconds, which is 23:59. It caps computed end times so a displayed end stays within
     * the same day.
     */
    private static final int DAY_LAST_MINUTE_SECONDS = 86400 - 60; // 当天结束时间：23:59
    
    // 计算该条目是否应受后续条目 start_at 限制，返回最终用于显示的结束时间字符串 (HH:MM)
    private String calculateEndAt(int position, String start_at, String duration, String repeat) {
        // Callers pass the interval field as duration, so the end is start plus interval times
        // repeat; feeding time is not part of the sum. Example: start 28800 (08:00), interval 3600
        // and repeat "3" give 39600, shown as 11:00. If another entry starts at 36000, the result
        // is cut to 36000, shown as 10:00.
        int start = parseIntSafe(start_at);
        int dur = parseIntSafe(duration);
        // Repeat is free text that is also shown as is on its button, so only its first number
        // counts.
        int rep = extractFirstNumber(repeat);
        int full = start + dur * rep;
        
        // 当天最晚结束时间上限（23:59）
        if (full > DAY_LAST_MINUTE_SECONDS) full = DAY_LAST_MINUTE_SECONDS;
        
        // The cap to 23:59 is applied first, then the next later start can pull the end earlier
        // still. An entry that starts at the same time or earlier never shortens this one.
        int nextStart = getNextStartSeconds(position, start);
        
        if (nextStart >= 0 && full > nextStart) {
            full = nextStart;
        }
        
        // Formatted with the same "HM" pattern as the start buttons, so the end reads like a clock
        // time.
        return TimeUtil.sec2Time(String.valueOf(full), "HM", "%02d:%02d");
    }
    
    // 辅助：在其他条目中找到大于当前 start_at 的最小 start_at，没有则返回 -1
    private int getNextStartSeconds(int current, int currentStart) {
        // -1 tells calculateEndAt that no later entry limits the end.
        if (dataList == null || dataList.isEmpty()) {
            return -1;
        }
        
        int nearest = Integer.MAX_VALUE;
        
        for (int i = 0; i < dataList.size(); i++) {
            // Skips the entry being measured so it cannot limit itself.
            if (i == current) continue;
            ArrayList<String> parts = ToolUtils.getStringArrayList(dataList.get(i), "_");
            
            // Entries too short to hold a start field are passed over instead of read.
            if (parts.size() >= 2) {
                int start = parseIntSafe(parts.get(1));
                // The comparison is strictly greater, so entries sharing the current start are
                // ignored. With other starts of 43200 and 36000 and a current start of 28800, the
                // result is 36000.
                if (start > currentStart && start < nearest) {
                    nearest = start;
                }
            }
            
        }
        
        return nearest == Integer.MAX_VALUE ? -1 : nearest;
    }
    
    
    //按时间排程
    class AquaPlusNewPumpValveScheduleTimeViewHolder extends ViewHolder {
        private final TextView tv_number;
        private final SwitchCompat switch_enable;
        private final AppCompatButton btn_delete;
        private final AppCompatButton btn_start_at;
        private final AppCompatButton btn_feeding_time;
        private final AppCompatButton btn_interval_time;
        private final AppCompatButton btn_repeat;
        /**
         * Not editable: it shows calculateEndAt's result, which changes when this entry or any
         * other entry's start changes.
         */
        private final TextView tv_end_at;
        
        public AquaPlusNewPumpValveScheduleTimeViewHolder(View view) {
            super(view);
            tv_number = view.findViewById(R.id.tv_number);
            switch_enable = view.findViewById(R.id.switch_enable);
            btn_delete = view.findViewById(R.id.btn_delete);
            btn_start_at = view.findViewById(R.id.btn_start_at);
            btn_feeding_time = view.findViewById(R.id.btn_feeding_time);
            btn_interval_time = view.findViewById(R.id.btn_interval_time);
            btn_repeat = view.findViewById(R.id.btn_repeat);
            tv_end_at = view.findViewById(R.id.tv_end_at);
            
            
            // Each field button only reports the tap with type "0", the live list, the row and a
            // field label. Editing the value and writing it back is left to the listener.
            btn_start_at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("0", dataList, getBindingAdapterPosition(), "start at");
                    }
                }
            });
            
            btn_feeding_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("0", dataList, getBindingAdapterPosition(), "feeding time");
                    }
                }
            });
            
            btn_interval_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("0", dataList, getBindingAdapterPosition(), "interval time");
                    }
                }
            });
            
            btn_repeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("0", dataList, getBindingAdapterPosition(), "repeat");
                    }
                }
            });
            
            // getBindingAdapterPosition returns NO_POSITION when the holder no longer has an
            // adapter position, for example while its removal is pending, so such taps are
            // dropped.
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 使用 getBindingAdapterPosition()
                    int pos = getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        deleteItemAt(pos);
                    }
                }
            });
            
            
            // bind replaces this listener whenever the entry has enough fields, so this one only
            // acts for rows whose entry is too short.
            switch_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    int pos = getBindingAdapterPosition();
                    
                    if (pos != RecyclerView.NO_POSITION) {
                        updateEnableAt(pos, isChecked);
                    }
                }
            });
            
            
        }
        
        public void bind(int position) {
            // Delete mode hides the switch and shows the delete button, and the reverse when it is
            // off, on every bind.
            if (isDelete) {
                switch_enable.setVisibility(View.GONE);
                btn_delete.setVisibility(View.VISIBLE);
            } else {
                switch_enable.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.GONE);
            }
            // Numbering is 1-based and two digits wide, so position 0 shows "01".
            tv_number.setText(String.format(Locale.CHINA, "%02d", position + 1));
            
            // dataList cannot be null here, because getItemCount returns 0 for a null list and no
            // row binds.
            ArrayList<String> positionData = ToolUtils.getStringArrayList(dataList.get(position), "_");
            
            // An entry with fewer than five fields only gets the mode and the number set.
            if (positionData.size() >= 5) {
                // 防止触发监听
                switch_enable.setOnCheckedChangeListener(null);
                // Without the detach above, setChecked on a recycled switch would call
                // updateEnableAt with the row's own stored state and send a spurious
                // "switch_enable" change.
                switch_enable.setChecked(positionData.get(0).equals("1"));
                switch_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        int pos = getBindingAdapterPosition();
                        
                        if (pos != RecyclerView.NO_POSITION) {
                            updateEnableAt(pos, isChecked);
                        }
                    }
                });
                // Start and interval are seconds shown as hours and minutes, feeding time as
                // minutes and seconds. Repeat is shown word for word.
                btn_start_at.setText(TimeUtil.sec2Time(positionData.get(1), "HM", "%02d:%02d"));
                btn_feeding_time.setText(TimeUtil.sec2Time(positionData.get(2), "MS", "%02dm %02ds"));
                btn_interval_time.setText(TimeUtil.sec2Time(positionData.get(3), "HM", "%02dhr %02dm"));
                btn_repeat.setText(positionData.get(4));
                
                // 计算并显示 end_at
                String computedEnd = calculateEndAt(position, positionData.get(1), positionData.get(3), positionData.get(4));
                tv_end_at.setText(computedEnd);
            }
        }
    }
    
    
    //按土壤干湿度排程
    class AquaPlusNewPumpValveScheduleMoistViewHolder extends ViewHolder {
        
        private final TextView tv_number;
        private final SwitchCompat switch_enable;
        private final AppCompatButton btn_delete;
        private final AppCompatButton btn_start_at;
        private final AppCompatButton btn_end_at;
        private final AppCompatButton btn_vwc;
        private final AppCompatButton btn_on_time;
        private final AppCompatButton btn_dry_back;
        
        public AquaPlusNewPumpValveScheduleMoistViewHolder(View view) {
            super(view);
            tv_number = view.findViewById(R.id.tv_number);
            switch_enable = view.findViewById(R.id.switch_enable);
            btn_delete = view.findViewById(R.id.btn_delete);
            btn_start_at = view.findViewById(R.id.btn_start_at);
            btn_end_at = view.findViewById(R.id.btn_end_at);
            btn_vwc = view.findViewById(R.id.btn_vwc);
            btn_on_time = view.findViewById(R.id.btn_on_time);
            btn_dry_back = view.findViewById(R.id.btn_dry_back);
            
            
            // Type "2" marks these as moisture entries. "end at" is an editable stored field here,
            // unlike the computed end in timer and volume rows.
            btn_start_at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("2", dataList, getBindingAdapterPosition(), "start at");
                    }
                }
            });
            
            btn_end_at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("2", dataList, getBindingAdapterPosition(), "end at");
                    }
                }
            });
            
            btn_vwc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("2", dataList, getBindingAdapterPosition(), "vwc");
                    }
                }
            });
            
            btn_on_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("2", dataList, getBindingAdapterPosition(), "on time");
                    }
                }
            });
            
            btn_dry_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("2", dataList, getBindingAdapterPosition(), "dry back");
                    }
                }
            });
            
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 使用 getBindingAdapterPosition()
                    int pos = getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        deleteItemAt(pos);
                    }
                }
            });
            
            
            switch_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    int pos = getBindingAdapterPosition();
                    
                    if (pos != RecyclerView.NO_POSITION) {
                        updateEnableAt(pos, isChecked);
                    }
                }
            });
            
            
        }
        
        public void bind(int position) {
            if (isDelete) {
                switch_enable.setVisibility(View.GONE);
                btn_delete.setVisibility(View.VISIBLE);
            } else {
                switch_enable.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.GONE);
            }
            tv_number.setText(String.format(Locale.CHINA, "%02d", position + 1));
            
            ArrayList<String> positionData = ToolUtils.getStringArrayList(dataList.get(position), "_");
            
            // Moisture entries need six fields. No end time is computed for them: the stored end
            // seconds are shown as they are.
            if (positionData.size() >= 6) {
                // 防止触发监听
                switch_enable.setOnCheckedChangeListener(null);
                switch_enable.setChecked(positionData.get(0).equals("1"));
                switch_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        int pos = getBindingAdapterPosition();
                        
                        if (pos != RecyclerView.NO_POSITION) {
                            updateEnableAt(pos, isChecked);
                        }
                    }
                });
                btn_start_at.setText(TimeUtil.sec2Time(positionData.get(1), "HM", "%02d:%02d"));
                btn_end_at.setText(TimeUtil.sec2Time(positionData.get(2), "HM", "%02d:%02d"));
                // VWC is shown as stored with a percent sign, so "45" becomes "45%".
                btn_vwc.setText(positionData.get(3) + "%");
                btn_on_time.setText(TimeUtil.sec2Time(positionData.get(4), "MS", "%02dm %02ds"));
                btn_dry_back.setText(TimeUtil.sec2Time(positionData.get(5), "MS", "%02dm %02ds"));
                
            }
        }
        
        
    }
    
    
    //按量排程
    class AquaPlusNewPumpValveScheduleVolumeViewHolder extends ViewHolder {
        
        private final TextView tv_number;
        private final SwitchCompat switch_enable;
        private final AppCompatButton btn_delete;
        private final AppCompatButton btn_start_at;
        private final AppCompatButton btn_volume;
        private final AppCompatButton btn_interval_time;
        private final AppCompatButton btn_repeat;
        private final TextView tv_end_at;
        
        
        public AquaPlusNewPumpValveScheduleVolumeViewHolder(View view) {
            super(view);
            tv_number = view.findViewById(R.id.tv_number);
            switch_enable = view.findViewById(R.id.switch_enable);
            btn_delete = view.findViewById(R.id.btn_delete);
            btn_start_at = view.findViewById(R.id.btn_start_at);
            btn_volume = view.findViewById(R.id.btn_volume);
            btn_interval_time = view.findViewById(R.id.btn_interval_time);
            btn_repeat = view.findViewById(R.id.btn_repeat);
            tv_end_at = view.findViewById(R.id.tv_end_at);
            
            // Reports taps with type "1". The interval and repeat fields sit at the same indexes
            // as in timer entries, so the same end-time calculation applies.
            btn_start_at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("1", dataList, getBindingAdapterPosition(), "start at");
                    }
                }
            });
            
            btn_volume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("1", dataList, getBindingAdapterPosition(), "volume");
                    }
                }
            });
            
            btn_interval_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("1", dataList, getBindingAdapterPosition(), "interval time");
                    }
                }
            });
            
            btn_repeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("1", dataList, getBindingAdapterPosition(), "repeat");
                    }
                }
            });
            
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 使用 getBindingAdapterPosition()
                    int pos = getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        deleteItemAt(pos);
                    }
                }
            });
            
            
            switch_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    int pos = getBindingAdapterPosition();
                    
                    if (pos != RecyclerView.NO_POSITION) {
                        updateEnableAt(pos, isChecked);
                    }
                }
            });
            
            
        }
        
        public void bind(int position) {
            
            if (isDelete) {
                switch_enable.setVisibility(View.GONE);
                btn_delete.setVisibility(View.VISIBLE);
            } else {
                switch_enable.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.GONE);
            }
            tv_number.setText(String.format(Locale.CHINA, "%02d", position + 1));
            
            ArrayList<String> positionData = ToolUtils.getStringArrayList(dataList.get(position), "_");
            
            if (positionData.size() >= 5) {
                switch_enable.setOnCheckedChangeListener(null);
                switch_enable.setChecked(positionData.get(0).equals("1"));
                switch_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        int pos = getBindingAdapterPosition();
                        
                        if (pos != RecyclerView.NO_POSITION) {
                            updateEnableAt(pos, isChecked);
                        }
                    }
                });
                
                btn_start_at.setText(TimeUtil.sec2Time(positionData.get(1), "HM", "%02d:%02d"));
                // Float.parseFloat throws on a non-numeric volume field, so field 2 must hold a
                // number in every unit case.
                switch (flow_unit) {
                    // The stored value is divided by 1000 for litres, so 2500 shows "2.5 L".
                    // Locale.CHINA keeps a dot as the decimal separator.
                    case "0":
                        //L
                        btn_volume.setText(String.format(Locale.CHINA, "%.1f L", Float.parseFloat(positionData.get(2)) / 1000f));
                        break;
                    // The stored value goes unchanged into the gallon conversion, whose text
                    // result is parsed back to a float so it can be formatted to one decimal.
                    case "1":
                        //GAL (US)
                        btn_volume.setText(String.format(Locale.CHINA, "%.1f Gal(US)", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(positionData.get(2))))));
                        break;
                    case "2":
                        //GAL (UK)
                        btn_volume.setText(String.format(Locale.CHINA, "%.1f Gal(UK)", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(positionData.get(2))))));
                        break;
                }
                // Fields 3 and 4 hold interval and repeat as in timer entries, and the end is
                // derived from them the same way.
                btn_interval_time.setText(TimeUtil.sec2Time(positionData.get(3), "HM", "%02dhr %02dm"));
                btn_repeat.setText(positionData.get(4));
                
                // 计算并显示 end_at
                String computedEnd = calculateEndAt(position, positionData.get(1), positionData.get(3), positionData.get(4));
                tv_end_at.setText(computedEnd);
            }
        }
    }
    
    /**
     * Public and also set through the setters below. A null listener means taps and edits are not
     * reported.
     */
    public OnItemClickListener onItemClickListener;
    public OnDataChangeListener onDataChangeListener;
    
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    
    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }
    
    /**
     * value is a field label such as "start at" or "repeat", which tells the receiver which field
     * of dataList.get(position) to edit.
     */
    public interface OnItemClickListener {
        void onItemClick(String type, ArrayList<String> dataList, int position, String value);
    }
    
    /**
     * action is "delete" or "switch_enable". dataList is the adapter's own list, already changed.
     */
    public interface OnDataChangeListener {
        void onDataChanged(String type, ArrayList<String> dataList, int position, String action);
    }
    
}
