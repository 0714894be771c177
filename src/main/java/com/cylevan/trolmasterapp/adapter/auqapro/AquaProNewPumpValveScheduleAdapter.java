/*
 * Shows a schedule held in an AquaProPumpValveJsonBean as a RecyclerView list in one of three
 * modes: timer, volume or moisture, chosen by the type string "0", "1" or "2". setData picks the
 * bean's schedule string for that mode and turns it into one row string per entry, and each row
 * holder breaks its row on "_" into fields, with field 0 as the enable flag and field 1 as a start
 * time in seconds. The adapter does not edit fields itself: button taps are forwarded through
 * OnItemClickListener with the live row list, the position and a command name. Deletes and enable
 * toggles change that list in place and are then reported through OnDataChangeListener. Timer and
 * volume rows also show a derived end time, limited by 23:59 and by the next later start in the
 * list.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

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
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AquaProNewPumpValveScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Mode of the whole list: "0" timer, "1" volume, "2" moisture. getItemViewType parses it, so
     * every row uses the same holder kind, and it must be a numeric string for parseInt to
     * succeed.
     */
    private String type = "0";
    public OnItemClickListener onItemClickListener;
    public OnDataChangeListener onDataChangeListener;//数据修改时回调
    /**
     * When true, every row hides its enable switch and shows a delete button instead. It is
     * changed through setDelete, which rebinds all rows.
     */
    private boolean isDelete = false;
    /**
     * One string per schedule row, with its fields joined by "_". It is null when the bean had no
     * entries for the current mode, and getItemCount reports that as zero rows. This same list
     * object is handed to both listeners, so they see edits as soon as they are made.
     */
    private ArrayList<String> dataList;//常规、体积、水分
    /**
     * Volume display unit for mode "1": "0" liters, "1" US gallons, "2" UK gallons. Any other
     * value leaves the volume label with whatever text the recycled view already had.
     */
    private String flow_unit = "0";

    /** 最大有效时间为 23:59（秒） */
    private static final int DAY_LAST_MINUTE_SECONDS = 23 * 3600 + 59 * 60;
    /**
     * Finds the first run of decimal digits in the repeat label, so text such as "3 times" yields
     * 3.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("\\d+");

    /**
     * The context is used only to inflate row layouts in onCreateViewHolder.
     */
    public AquaProNewPumpValveScheduleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View itemView;
        // The view type is the parsed mode, so values other than 1 or 2 all fall back to the timer
        // layout.
        switch (viewType) {
            case 1://体积
                itemView = inflater.inflate(R.layout.layout_aqua_plus_new_pump_valve_schedule_volume_item, parent, false);
                return new AquaPlusNewPumpValveScheduleVolumeViewHolder(itemView);

            case 2://水分
                itemView = inflater.inflate(R.layout.layout_aqua_plus_new_pump_valve_schedule_moist_item, parent, false);
                return new AquaPlusNewPumpValveScheduleMoistViewHolder(itemView);

            default://常规
                itemView = inflater.inflate(R.layout.layout_aqua_plus_new_pump_valve_schedule_time_item, parent, false);
                return new AquaPlusNewPumpValveScheduleTimeViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Re-reads the mode so each cast below matches the holder that onCreateViewHolder built
        // for the same view type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1://体积
                AquaPlusNewPumpValveScheduleVolumeViewHolder aquaPlusNewPumpValveScheduleVolumeViewHolder = (AquaPlusNewPumpValveScheduleVolumeViewHolder) holder;
                aquaPlusNewPumpValveScheduleVolumeViewHolder.bind(position);
                break;
            case 2://水分
                AquaPlusNewPumpValveScheduleMoistViewHolder aquaPlusNewPumpValveScheduleMoistViewHolder = (AquaPlusNewPumpValveScheduleMoistViewHolder) holder;
                aquaPlusNewPumpValveScheduleMoistViewHolder.bind(position);
                break;
            case 0://常规
            default:
                AquaPlusNewPumpValveScheduleTimeViewHolder aquaPlusNewPumpValveScheduleTimeViewHolder = (AquaPlusNewPumpValveScheduleTimeViewHolder) holder;
                aquaPlusNewPumpValveScheduleTimeViewHolder.bind(position);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same view type, so a list never mixes row kinds.
        return Integer.parseInt(type);
    }

    /**
     * Replaces mode, unit and rows together. The bean's schedule string for the mode goes through
     * ToolUtils.getStringArrayList with " " as separator, giving one row string per entry. A null
     * or empty string leaves dataList null, and any type other than "1" or "2" reads the timer
     * string. The bean itself must not be null. Everything is rebound because the layout, unit and
     * row count may all change.
     */
    public void setData(String type, AquaProPumpValveJsonBean aquaProPumpValveJsonBean, String flow_unit) {
        this.type = type;
        this.flow_unit = flow_unit;

        switch (type) {
            case "0"://常规
            default:
                this.dataList = (aquaProPumpValveJsonBean.getByTimer_set() != null && !aquaProPumpValveJsonBean.getByTimer_set().isEmpty()) ?
                        ToolUtils.getStringArrayList(aquaProPumpValveJsonBean.getByTimer_set(), " ") : null;
                break;
            case "1"://体积
                this.dataList = (aquaProPumpValveJsonBean.getByVolume_set() != null && !aquaProPumpValveJsonBean.getByVolume_set().isEmpty()) ? ToolUtils.getStringArrayList(aquaProPumpValveJsonBean.getByVolume_set(), " ") : null;
                break;
            case "2"://水分
                this.dataList = (aquaProPumpValveJsonBean.getByMoist_set() != null && !aquaProPumpValveJsonBean.getByMoist_set().isEmpty()) ? ToolUtils.getStringArrayList(aquaProPumpValveJsonBean.getByMoist_set(), " ") : null;
                break;
        }

        notifyDataSetChanged();
    }

    /**
     * Switches all rows between switch mode and delete mode. A full rebind is needed because every
     * visible row's controls change visibility.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
        notifyDataSetChanged();
    }

    /**
     * Removes one row for its delete button. A null list or an out-of-range position, such as a
     * stale index, returns without any change or callback.
     */
    private void deleteItemAt(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }

        dataList.remove(position);
        notifyItemRemoved(position);
        // Row numbers are position + 1, so every row after the removed one must rebind to be
        // renumbered, and any row's end-at label may depend on the removed start. notifyItemRemoved
        // alone would leave their labels stale.
        notifyItemRangeChanged(0, getItemCount());
        // The listener is told after removal, so the list it receives no longer holds the row, and
        // position is the index the row used to have.
        notifyDataChanged(position, "delete");
    }

    /**
     * Rewrites only the enable flag (field 0) of one row to "1" or "0" and rejoins the fields with
     * "_", e.g. "0_3600_60_1800_3" becomes "1_3600_60_1800_3". No rebind is requested: the switch
     * already shows the new state, and the end-at labels ignore the flag.
     */
    private void updateEnableAt(int position, boolean enable) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }

        ArrayList<String> itemFields = ToolUtils.getStringArrayList(dataList.get(position), "_");
        // A row that yields no fields has nothing to toggle, and no change is reported.
        if (itemFields.isEmpty()) {
            return;
        }

        itemFields.set(0, enable ? "1" : "0");
        dataList.set(position, ToolUtils.Array2String(itemFields, "_"));
        notifyDataChanged(position, "switch_enable");
    }

    /**
     * Single reporting point for edits. It passes the current mode and the live list, which
     * already holds the change, and does nothing when no listener is set.
     */
    private void notifyDataChanged(int position, String action) {
        if (onDataChangeListener != null) {
            onDataChangeListener.onDataChanged(type, dataList, position, action);
        }
    }

    /**
     * End label for timer and volume rows: start + interval × repeat, capped at 23:59 (86340 s)
     * and at the next later start of any other row. Example: start 3600, interval 1800 and repeat
     * "3" give 9000; if another row starts at 7200 the label shows 7200 instead. A start of 84600
     * with interval 1800 and repeat 2 gives 88200, which is clamped to 86340.
     */
    private String calculateEndAt(int position, String startSeconds, String intervalMinutes, String repeatText) {
        // Unparseable text in any input counts as 0, so a repeat with no digits makes the label
        // equal the start time.
        int start = parseIntSafe(startSeconds);
        int interval = parseIntSafe(intervalMinutes);
        int repeat = extractFirstNumber(repeatText);
        int endSeconds = start + interval * repeat;

        int maxEndSeconds = Math.min(endSeconds, DAY_LAST_MINUTE_SECONDS);
        int nextStartSeconds = getNextStartSeconds(position, start);

        // When the capped end equals the next start, both branches would give the same time, so
        // strict > is enough.
        if (nextStartSeconds >= 0 && maxEndSeconds > nextStartSeconds) {
            return TimeUtil.sec2Time(String.valueOf(nextStartSeconds), "HM", "%02d:%02d");
        }
        return TimeUtil.sec2Time(String.valueOf(maxEndSeconds), "HM", "%02d:%02d");
    }

    /**
     * Returns the smallest start among the other rows that is strictly later than this row's
     * start, or -1 if there is none. Disabled rows count too, because field 0 is not checked. Rows
     * with an equal start are never "next", so two rows starting together do not cut each other
     * short. Each call scans the whole list.
     */
    private int getNextStartSeconds(int position, int currentStartSeconds) {
        if (dataList == null || dataList.isEmpty()) {
            return -1;
        }

        int nextStartSeconds = Integer.MAX_VALUE;
        for (int i = 0; i < dataList.size(); i++) {
            // Skips the row itself so that its own start never counts as the next one.
            if (i == position) {
                continue;
            }

            ArrayList<String> itemFields = ToolUtils.getStringArrayList(dataList.get(i), "_");
            // Rows without a start field are ignored. An unparseable start reads as 0, which is
            // never later than a non-negative current start.
            if (itemFields.size() < 2) {
                continue;
            }

            int compareStartSeconds = parseIntSafe(itemFields.get(1));
            if (compareStartSeconds > currentStartSeconds && compareStartSeconds < nextStartSeconds) {
                nextStartSeconds = compareStartSeconds;
            }
        }

        return nextStartSeconds == Integer.MAX_VALUE ? -1 : nextStartSeconds;
    }

    /**
     * Any failure, including null or a number too large for int, gives 0 instead of an exception,
     * so a malformed row still binds.
     */
    private int parseIntSafe(String text) {
        try {
            return Integer.parseInt(text);
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Null or digit-free text gives 0, and only the first digit run counts, so "2x5" yields 2. A
     * digit run too long for int also ends as 0 through parseIntSafe.
     */
    private int extractFirstNumber(String text) {
        if (text == null) {
            return 0;
        }

        Matcher matcher = NUMBER_PATTERN.matcher(text);
        if (matcher.find()) {
            return parseIntSafe(matcher.group());
        }
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    /**
     * cmd names the tapped field, such as "start at", "volume" or "dry back", and type is the
     * holder's fixed mode string. The adapter changes nothing on these taps; the receiver does any
     * editing.
     */
    public interface OnItemClickListener {
        void onItemClick(String type, ArrayList<String> dataList, int position, String cmd);
    }

    /**
     * cmd is "delete" or "switch_enable". dataList is the adapter's own list, already updated, and
     * for "delete" position is the removed index.
     */
    public interface OnDataChangeListener {
        void onDataChanged(String type, ArrayList<String> dataList, int position, String cmd);
    }


    /**
     * Timer-mode row. Its fields are enable flag, start, feeding time, interval and repeat. Taps
     * forward type "0".
     */
    class AquaPlusNewPumpValveScheduleTimeViewHolder extends ViewHolder {
        private final TextView tv_number;
        private final SwitchCompat switch_enable;
        private final AppCompatButton btn_delete;
        private final AppCompatButton btn_start_at;
        private final AppCompatButton btn_feeding_time;
        private final AppCompatButton btn_interval_time;
        private final AppCompatButton btn_repeat;
        private final TextView tv_end_at;

        public AquaPlusNewPumpValveScheduleTimeViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
            switch_enable = itemView.findViewById(R.id.switch_enable);
            btn_delete = itemView.findViewById(R.id.btn_delete);
            btn_start_at = itemView.findViewById(R.id.btn_start_at);
            btn_feeding_time = itemView.findViewById(R.id.btn_feeding_time);
            btn_interval_time = itemView.findViewById(R.id.btn_interval_time);
            btn_repeat = itemView.findViewById(R.id.btn_repeat);
            tv_end_at = itemView.findViewById(R.id.tv_end_at);
            this.btn_start_at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The position is read at tap time rather than captured at bind, so it
                        // stays correct after rows above are removed.
                        onItemClickListener.onItemClick("0", dataList, getBindingAdapterPosition(), "start at");
                    }
                }
            });
            this.btn_feeding_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("0", dataList, getBindingAdapterPosition(), "feeding time");
                    }
                }
            });
            this.btn_interval_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("0", dataList, getBindingAdapterPosition(), "interval time");
                    }
                }
            });
            this.btn_repeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("0", dataList, getBindingAdapterPosition(), "repeat");
                    }
                }
            });
            this.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder has no current adapter position, for example
                    // during removal, so such taps are dropped before deleteItemAt is reached.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        deleteItemAt(position);
                    }
                }
            });
            // Initial listener. bind replaces it with an equivalent one after setting the checked
            // state from the row.
            this.switch_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        updateEnableAt(position, isChecked);
                    }
                }
            });
        }

        /**
         * Re-applies delete-mode visibility and numbering on every bind, because holders are
         * reused for different rows.
         */
        public void bind(int position) {
            if (isDelete) {
                switch_enable.setVisibility(View.GONE);
                btn_delete.setVisibility(View.VISIBLE);
            } else {
                switch_enable.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.GONE);
            }

            // Two-digit index starting at 1, e.g. position 0 gives "01". The fixed locale keeps
            // ASCII digits on any device.
            tv_number.setText(String.format(Locale.CHINA, "%02d", position + 1));
            ArrayList<String> itemFields = ToolUtils.getStringArrayList(dataList.get(position), "_");
            // Rows with fewer than five fields only get visibility and number; their other labels
            // keep text from the holder's previous row.
            if (itemFields.size() >= 5) {
                // Detaches the listener first. Otherwise setChecked on a recycled view would fire
                // it and report a spurious "switch_enable" change that rewrites the row's flag.
                switch_enable.setOnCheckedChangeListener(null);
                switch_enable.setChecked(itemFields.get(0).equals("1"));
                switch_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int adapterPosition = getBindingAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            updateEnableAt(adapterPosition, isChecked);
                        }
                    }
                });
//                start at
                btn_start_at.setText(TimeUtil.sec2Time(itemFields.get(1), "HM", "%02d:%02d"));
//                feeding time
                btn_feeding_time.setText(TimeUtil.sec2Time(itemFields.get(2), "MS", "%02dm %02ds"));
//                interval time
                btn_interval_time.setText(TimeUtil.sec2Time(itemFields.get(3), "HM", "%02dhr %02dm"));
//                repeat
                btn_repeat.setText(itemFields.get(4));
                // This label depends on other rows' start times, which is why deleteItemAt rebinds
                // every row and not only the rows after the removed one.
                tv_end_at.setText(calculateEndAt(position, itemFields.get(1), itemFields.get(3), itemFields.get(4)));
            }
        }
    }

    /**
     * Volume-mode row. It uses the timer field order, except that field 2 holds a volume instead
     * of a feeding time. Taps forward type "1".
     */
    class AquaPlusNewPumpValveScheduleVolumeViewHolder extends ViewHolder {
        private final TextView tv_number;
        private final SwitchCompat switch_enable;
        private final AppCompatButton btn_delete;
        private final AppCompatButton btn_start_at;
        private final AppCompatButton btn_volume;
        private final AppCompatButton btn_interval_time;
        private final AppCompatButton btn_repeat;
        private final TextView tv_end_at;


        public AquaPlusNewPumpValveScheduleVolumeViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
            switch_enable = itemView.findViewById(R.id.switch_enable);
            btn_delete = itemView.findViewById(R.id.btn_delete);
            btn_start_at = itemView.findViewById(R.id.btn_start_at);
            btn_volume = itemView.findViewById(R.id.btn_volume);
            btn_interval_time = itemView.findViewById(R.id.btn_interval_time);
            btn_repeat = itemView.findViewById(R.id.btn_repeat);
            tv_end_at = itemView.findViewById(R.id.tv_end_at);
            this.btn_start_at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("1", dataList, getBindingAdapterPosition(), "start at");
                    }
                }
            });
            this.btn_volume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("1", dataList, getBindingAdapterPosition(), "volume");
                    }
                }
            });
            this.btn_interval_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("1", dataList, getBindingAdapterPosition(), "interval time");
                    }
                }
            });
            this.btn_repeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("1", dataList, getBindingAdapterPosition(), "repeat");
                    }
                }
            });
            this.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        deleteItemAt(position);
                    }
                }
            });
            this.switch_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        updateEnableAt(position, isChecked);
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
            ArrayList<String> itemFields = ToolUtils.getStringArrayList(dataList.get(position), "_");
            if (itemFields.size() >= 5) {
                switch_enable.setOnCheckedChangeListener(null);
                switch_enable.setChecked(itemFields.get(0).equals("1"));
                switch_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int adapterPosition = getBindingAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            updateEnableAt(adapterPosition, isChecked);
                        }
                    }
                });
//                start at
                btn_start_at.setText(TimeUtil.sec2Time(itemFields.get(1), "HM", "%02d:%02d"));
//                volume
                switch (flow_unit) {
                    case "0"://L
                        // Field 2 is divided by 1000 for liters, e.g. "2500" shows "2.5 L". The
                        // fixed locale keeps "." as the decimal separator, and "%.1f" rounds to
                        // one place.
                        btn_volume.setText(String.format(Locale.CHINA, "%.1f L", Float.parseFloat(itemFields.get(2)) / 1000));
                        break;
                    case "1"://Gal(US)
                        btn_volume.setText(String.format(Locale.CHINA, "%.1f Gal(US)",
                                Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(itemFields.get(2))))));
                        break;
                    case "2"://Gal(UK)
                        btn_volume.setText(String.format(Locale.CHINA, "%.1f Gal(UK)",
                                Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(itemFields.get(2))))));
                        break;
                }
//                interval time
                btn_interval_time.setText(TimeUtil.sec2Time(itemFields.get(3), "HM", "%02dhr %02dm"));
//                repeat
                btn_repeat.setText(itemFields.get(4));
                // Same end rule as timer rows: start + interval × repeat, limited by 23:59 and the
                // next later start.
                tv_end_at.setText(calculateEndAt(position, itemFields.get(1), itemFields.get(3), itemFields.get(4)));
            }
        }
    }

    /**
     * Moisture-mode row. Its fields are enable flag, start, end, VWC, on time and dry back; it
     * needs six fields. The end time is a stored, editable field rather than a computed one. Taps
     * forward type "2".
     */
    class AquaPlusNewPumpValveScheduleMoistViewHolder extends ViewHolder {
        private final TextView tv_number;
        private final SwitchCompat switch_enable;
        private final AppCompatButton btn_delete;
        private final AppCompatButton btn_start_at;
        private final AppCompatButton btn_end_at;
        private final AppCompatButton btn_vwc;
        private final AppCompatButton btn_on_time;
        private final AppCompatButton btn_dry_back;

        public AquaPlusNewPumpValveScheduleMoistViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
            switch_enable = itemView.findViewById(R.id.switch_enable);
            btn_delete = itemView.findViewById(R.id.btn_delete);
            btn_start_at = itemView.findViewById(R.id.btn_start_at);
            btn_end_at = itemView.findViewById(R.id.btn_end_at);
            btn_vwc = itemView.findViewById(R.id.btn_vwc);
            btn_on_time = itemView.findViewById(R.id.btn_on_time);
            btn_dry_back = itemView.findViewById(R.id.btn_dry_back);

            this.btn_start_at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("2", dataList, getBindingAdapterPosition(), "start at");
                    }
                }
            });
            this.btn_end_at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("2", dataList, getBindingAdapterPosition(), "end at");
                    }
                }
            });
            this.btn_vwc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("2", dataList, getBindingAdapterPosition(), "vwc");
                    }
                }
            });
            this.btn_on_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("2", dataList, getBindingAdapterPosition(), "on time");
                    }
                }
            });
            this.btn_dry_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick("2", dataList, getBindingAdapterPosition(), "dry back");
                    }
                }
            });
            this.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        deleteItemAt(position);
                    }
                }
            });
            this.switch_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        updateEnableAt(position, isChecked);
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
            ArrayList<String> itemFields = ToolUtils.getStringArrayList(dataList.get(position), "_");
            // Rows with fewer than six fields keep the labels from the holder's previous row.
            if (itemFields.size() >= 6) {
                // Detaches the listener before setChecked for the same reason as in the timer row,
                // so binding never reports a toggle.
                switch_enable.setOnCheckedChangeListener(null);
                switch_enable.setChecked(itemFields.get(0).equals("1"));
                switch_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int adapterPosition = getBindingAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            updateEnableAt(adapterPosition, isChecked);
                        }
                    }
                });
//                start at
                btn_start_at.setText(TimeUtil.sec2Time(itemFields.get(1), "HM", "%02d:%02d"));
//                end at
                btn_end_at.setText(TimeUtil.sec2Time(itemFields.get(2), "HM", "%02d:%02d"));
//                vwc
                btn_vwc.setText(itemFields.get(3) + "%");
//                on time
                btn_on_time.setText(TimeUtil.sec2Time(itemFields.get(4), "MS", "%02dm %02ds"));
//                dry back
                btn_dry_back.setText(TimeUtil.sec2Time(itemFields.get(5), "MS", "%02dm %02ds"));
            }
        }
    }
}
