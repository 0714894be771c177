/*
 * Lists moisture-triggered schedule entries in a RecyclerView, each row showing start and end
 * time, vwc, on time and dry back as buttons plus an enable switch. Button taps only report the
 * whole list, the row position and a field tag to OnItemClickListener, so editing is left to the
 * caller. Toggling the switch runs updateEnableAt, which refuses to enable an entry whose time
 * window overlaps another enabled entry. Otherwise it writes "1" or "0" into the item and reports
 * the change through OnDataChangeListener. The adapter keeps the caller's list by reference, so
 * these writes land in the caller's list.
 */
package com.cylevan.trolmasterapp.adapter.aquax;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleDetailsJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AquaDeviceSettingMoistAdapter extends RecyclerView.Adapter<AquaDeviceSettingMoistAdapter.AquaDeviceSettingMoistViewHolder> {

    /**
     * Seconds in a day, 86400, used to shift windows that cross midnight onto the next day's
     * timeline.
     */
    private static final int DAY_LAST_MINUTE_SECONDS = 24 * 60 * 60 - 60;
    private static final int DAY_SECONDS = 24 * 60 * 60;
    /**
     * Matches the first run of digits, letting safeParseNumber read values such as "08" or text
     * with extra characters around the number.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("\\d+");

    private Context context;
    private ArrayList<AquaXScheduleDetailsJsonBean.ByMoistureDataDTO> dataList;
    public OnItemClickListener onItemClickListener;
    public OnDataChangeListener onDataChangeListener;
    private boolean isDelete = false;
    private String flow_unit = "0";

    public AquaDeviceSettingMoistAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaDeviceSettingMoistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_aqua_device_setting_moist_item, parent, false);
        return new AquaDeviceSettingMoistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaDeviceSettingMoistViewHolder holder, int position) {
        AquaXScheduleDetailsJsonBean.ByMoistureDataDTO data = dataList.get(position);

        // The old listener is detached before setChecked so that binding a recycled row does not
        // run updateEnableAt for a state that only came from the data.
        holder.switch_enable.setOnCheckedChangeListener(null);
        // Only the exact string "1" counts as enabled; null or any other value shows the switch
        // off.
        holder.switch_enable.setChecked("1".equals(data.getEnable()));
        holder.switch_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read at toggle time rather than captured from onBindViewHolder,
                // because rows can move after binding.
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                boolean ok = updateEnableAt(pos, isChecked);
                // Revert the switch silently when enabling was rejected
                if (!ok && isChecked) {
                    // Detaching first stops setChecked(false) from re-entering this listener,
                    // which would write "0" into the item and fire OnDataChangeListener for a
                    // change that never took effect.
                    holder.switch_enable.setOnCheckedChangeListener(null);
                    holder.switch_enable.setChecked(false);
                    holder.switch_enable.setOnCheckedChangeListener(this);
                }
            }
        });

        // Hour and minute are shown as stored, with no padding, so "8" and "5" display as "8:5".
        holder.btn_start_at.setText(String.format("%s:%s", data.getStartTimeHour(), data.getStartTimeMin()));
        holder.btn_end_at.setText(String.format("%s:%s", data.getEndTimeHour(), data.getEndTimeMin()));
        // vwc must be an integer string: "045" shows as "45%", and a non-integer throws
        // NumberFormatException.
        holder.btn_vwc.setText(Integer.parseInt(data.getVwc()) + "%");
        holder.btn_on_time.setText(String.format("%sm %ss", data.getMaxTimeMin(), data.getMaxTimeSec()));
        holder.btn_dry_back.setText(String.format("%sm %ss", data.getDryBackMin(), data.getDryBackSec()));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setData(ArrayList<AquaXScheduleDetailsJsonBean.ByMoistureDataDTO> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Stores the flag and rebinds every row.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
        notifyDataSetChanged();
    }

    /**
     * Returns false without changes when the list is null or the position is out of range. Only
     * enabling is checked for overlap, so disabling always succeeds. No notifyItemChanged is
     * needed because the switch already shows the new state.
     */
    private boolean updateEnableAt(int position, boolean enabled) {
        if (dataList == null || position < 0 || position >= dataList.size()) return false;

        if (enabled && hasTimeOverlapAt(position)) {
            Toast.makeText(context, "时间段重叠，无法开启", Toast.LENGTH_SHORT).show();
            return false;
        }

        AquaXScheduleDetailsJsonBean.ByMoistureDataDTO item = dataList.get(position);
        item.setEnable(enabled ? "1" : "0");
        dataList.set(position, item);

        notifyDataChanged(position, "switch_enable");
        return true;
    }

    /**
     * Times become seconds since midnight. An end earlier than its start wraps past midnight and
     * gets a day added. Example: 22:00–02:00 becomes 79200–93600. Each other enabled entry is
     * tested as-is and shifted by a day in each direction, so 01:00–03:00 (3600–10800) is also
     * tested as 90000–97200 and overlaps. An entry with end equal to start is not wrapped.
     */
    private boolean hasTimeOverlapAt(int position) {
        AquaXScheduleDetailsJsonBean.ByMoistureDataDTO current = dataList.get(position);
        int currentStart = parseHmToSeconds(current.getStartTimeHour(), current.getStartTimeMin());
        int currentEnd = parseHmToSeconds(current.getEndTimeHour(), current.getEndTimeMin());
        if (currentEnd < currentStart) currentEnd += DAY_SECONDS;

        for (int i = 0; i < dataList.size(); i++) {
            if (i == position) continue;
            AquaXScheduleDetailsJsonBean.ByMoistureDataDTO other = dataList.get(i);
            if (!"1".equals(other.getEnable())) continue;
            int otherStart = parseHmToSeconds(other.getStartTimeHour(), other.getStartTimeMin());
            int otherEnd = parseHmToSeconds(other.getEndTimeHour(), other.getEndTimeMin());
            if (otherEnd < otherStart) otherEnd += DAY_SECONDS;
            if (overlaps(currentStart, currentEnd, otherStart, otherEnd)
                    || overlaps(currentStart, currentEnd, otherStart + DAY_SECONDS, otherEnd + DAY_SECONDS)
                    || overlaps(currentStart + DAY_SECONDS, currentEnd + DAY_SECONDS, otherStart, otherEnd)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Half-open test, so windows that only touch do not overlap: 08:00–10:00 and 10:00–12:00 give
     * 36000 > 36000, which is false.
     */
    private static boolean overlaps(int aStart, int aEnd, int bStart, int bEnd) {
        return aStart < bEnd && aEnd > bStart;
    }

    private int parseHmToSeconds(String hour, String min) {
        int h = safeParseNumber(hour);
        int m = safeParseNumber(min);
        return h * 3600 + m * 60;
    }

    /**
     * Null, text with no digits, and a digit run too long for an int each give 0. Only the first
     * digit run counts, so "9a5" gives 9.
     */
    private int safeParseNumber(String text) {
        if (text == null) return 0;
        Matcher matcher = NUMBER_PATTERN.matcher(text);
        if (!matcher.find()) return 0;
        try {
            return Integer.parseInt(matcher.group());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The listener gets the whole list, the changed position and a field tag; "switch_enable" is
     * the only tag sent from this adapter.
     */
    private void notifyDataChanged(int position, String field) {
        if (onDataChangeListener != null) {
            onDataChangeListener.onDataChanged(dataList, position, field);
        }
    }

    class AquaDeviceSettingMoistViewHolder extends ViewHolder {
        private final SwitchCompat switch_enable;
        private final AppCompatButton btn_start_at;
        private final AppCompatButton btn_end_at;
        private final AppCompatButton btn_vwc;
        private final AppCompatButton btn_on_time;
        private final AppCompatButton btn_dry_back;

        public AquaDeviceSettingMoistViewHolder(@NonNull View itemView) {
            super(itemView);
            switch_enable = itemView.findViewById(R.id.switch_enable);
            btn_start_at = itemView.findViewById(R.id.btn_start_at);
            btn_end_at = itemView.findViewById(R.id.btn_end_at);
            btn_vwc = itemView.findViewById(R.id.btn_vwc);
            btn_on_time = itemView.findViewById(R.id.btn_on_time);
            btn_dry_back = itemView.findViewById(R.id.btn_dry_back);

            // Each button sends type "2" with its own tag. Unlike the switch handler, these pass
            // getBindingAdapterPosition() without checking it, so a tap while the row is being
            // removed can deliver NO_POSITION (-1).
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

            // onBindViewHolder replaces this listener on every bind, so the one set there is what
            // handles toggles the user makes.
            switch_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    updateEnableAt(position, isChecked);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.onDataChangeListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String type, ArrayList<AquaXScheduleDetailsJsonBean.ByMoistureDataDTO> data, int position, String tag);
    }

    public interface OnDataChangeListener {
        void onDataChanged(ArrayList<AquaXScheduleDetailsJsonBean.ByMoistureDataDTO> data, int position, String tag);
    }
}
