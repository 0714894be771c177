/*
 * Lays out device pump and valve schedules as a RecyclerView grid with one row per port and one
 * cell per time column, and lists the schedule entries that begin in each cell. Columns are either
 * the fixed hours of ScheduleDate.HOURS or, when a label list is supplied, five-minute slots
 * inside the hour named by that list's first label. getItemCount sizes the grid as total ports
 * times columns. onBindViewHolder maps the cell position back to a device, a port and a column,
 * then gathers the matching enabled plans and draws a summary. It also stores that cell's entries
 * in a SparseArray keyed by position, so a tap can hand exactly what the cell shows to the
 * registered click listener.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.utils.Schedule.AquaPlusScheduleData;
import com.cylevan.trolmasterapp.utils.data.ScheduleDate;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A cell at position i sits in row i / columns and column i % columns, where columns is
 * list.size() or ScheduleDate.HOURS.length. Rows run through the ports of each device in list
 * order.
 */
public class AquaProScheduleDataAdapter extends RecyclerView.Adapter<AquaProScheduleDataAdapter.ScheduleDataViewHolder> {
    private Context context;
    /**
     * Optional column labels that switch binding to five-minute mode. Only the first label's
     * leading two characters are read, as the hour that every column shares. Its size sets the
     * column count.
     */
    private List<String> list;
    /**
     * Schedule source: each bean has a title and a port list, each port has a working mode and a
     * plan list, and each plan has a start time such as "08:15:00".
     */
    private ArrayList<AquaProPumpValveJsonBean> aquaXScheduleJsonBeanList;
    /**
     * Flow-unit code "0", "1" or "2", used only when rendering volume entries to pick litres, US
     * gallons or UK gallons.
     */
    private String flowUnit;

    /**
     * Entries built during the last bind of each position, read back by the holder's click
     * handler. SparseArray.append acts like put when the key is not above the largest key, so
     * rebinding a position replaces its entry.
     */
    private SparseArray<ArrayList<AquaPlusScheduleData>> arrayListSparseArray = new SparseArray<>();
    /**
     * Receives the tapped cell's entry list; it is assigned through setOnItemClickListener.
     */
    public OnItemClickListener mOnItemClickListener;

    /**
     * Leaves the schedule list null, so the grid stays empty until setData supplies one, and
     * binding uses hourly columns.
     */
    public AquaProScheduleDataAdapter(Context context, String flowUnit) {
        this.context = context;
        this.flowUnit = flowUnit;
    }

    /**
     * Leaves flowUnit null and uses hourly columns, because the label list stays null.
     */
    public AquaProScheduleDataAdapter(Context context, ArrayList<AquaProPumpValveJsonBean> aquaXScheduleJsonBeanList) {
        this.context = context;
        this.aquaXScheduleJsonBeanList = aquaXScheduleJsonBeanList;
    }

    /**
     * Supplying a non-null list selects five-minute columns for every later bind.
     */
    public AquaProScheduleDataAdapter(Context context, List<String> list, ArrayList<AquaProPumpValveJsonBean> aquaXScheduleJsonBeanList, String flowUnit) {
        this.context = context;
        this.list = list;
        this.flowUnit = flowUnit;
        this.aquaXScheduleJsonBeanList = aquaXScheduleJsonBeanList;
    }

    /**
     * Every cell inflates the same item layout; the look of the cell is set entirely in
     * onBindViewHolder.
     */
    @Override
    public ScheduleDataViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_schedule_data_item, parent, false);
        return new AquaProScheduleDataAdapter.ScheduleDataViewHolder(view);
    }

    /**
     * With no schedule list, binding returns at once and leaves the recycled views exactly as the
     * last bind left them.
     */
    @Override
    public void onBindViewHolder(ScheduleDataViewHolder holder, int i) {
        if (aquaXScheduleJsonBeanList != null) {
            // Collects the plans that start inside this cell. An empty result draws a blank cell.
            ArrayList<AquaPlusScheduleData> aquaPlusScheduleDataList = new ArrayList<>();//把一个小时以内的数据放到一起
            //获取每个小时
            if (list == null) {
                // Hourly mode marks the current hour's column with a background drawable and
                // clears every other column. The else branch is needed because recycled views keep
                // their old background.
                int hour = Integer.valueOf(TimeUtil.getHour());
                if (i % ScheduleDate.HOURS.length == hour) {
                    holder.ll_sch_data_all.setBackground(ContextCompat.getDrawable(context,R.drawable.recycler_data_item_background));
                }else {
                    holder.ll_sch_data_all.setBackgroundColor(ContextCompat.getColor(context,R.color.background_null));
                }
                int index = 0;//累加
                // Walks the devices while summing their grid sizes, and stops at the first device
                // whose running total passes i. Example with port counts [2, 3] and C columns: i =
                // 3C+5 fails at 2C and matches at 5C, so k = 1.
                label:
                for (int k = 0; k < aquaXScheduleJsonBeanList.size(); k++) {
                    List<AquaProPumpValveJsonBean.PortListDTO> port_list = aquaXScheduleJsonBeanList.get(k).getPort_list();
                    index += port_list.size() * ScheduleDate.HOURS.length;
                    if (i < index) {
                        // Turns the row number into a port index within device k by subtracting
                        // the port counts of all earlier devices. Continuing the example: row 3
                        // minus 2 gives port 1 of device 1, column 5.
                        int subtask = i / ScheduleDate.HOURS.length;
                        if (k>0){//得到是每个子任务
                            for (int z = 0;z<k;z++){
                                subtask = subtask-aquaXScheduleJsonBeanList.get(z).getPort_list().size();
                            }
                        }
                        List<AquaProPumpValveJsonBean.PortListDTO.PlanListDTO> plan_list = port_list.get(subtask).getPlan_list();
                        for (int x = 0; x < plan_list.size(); x++) {
                            // Any enable value other than "0" counts as active in hourly mode.
                            if (!plan_list.get(x).getPlan_x_en().equals("0")) {
                                // Start hours of 24 or more wrap into the same day: "25:30:00"
                                // gives hour 1. The wrapped hour loses its zero padding, so the
                                // later start text reads "1:30".
                                String substring = plan_list.get(x).getPlan_x_start().substring(0,2);
                                if (Integer.parseInt(substring)>=24){
                                    substring = String.valueOf(Integer.parseInt(substring)-24);
                                }
                                // The plan lands in this cell only when the cell's column equals
                                // its wrapped start hour.
                                if (i % ScheduleDate.HOURS.length ==Integer.parseInt(substring)) {
                                    String work_model = port_list.get(subtask).getWorking_mode();

                                    // Each mode code builds the entry with a different constructor
                                    // payload: continuous passes duration and enable, recycling
                                    // passes duration, pause and idx, volume passes volume and
                                    // enable, and recycling+volume passes volume, pause and idx.
                                    // An unlisted mode adds nothing.
                                    switch (work_model) {
                                        case "0": {//continuous
                                            // Arguments are the title-output label, p_v, pos,
                                            // outp, the working mode, and the start text made from
                                            // the wrapped hour plus the ":MM" part, followed by
                                            // the mode-specific values.
                                            aquaPlusScheduleDataList.add(new AquaPlusScheduleData(
                                                    aquaXScheduleJsonBeanList.get(k).getTitle()+"-"+aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getP_v(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getPos(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    port_list.get(subtask).getWorking_mode(),
                                                    substring+plan_list.get(x).getPlan_x_start().substring(2,5),
                                                    plan_list.get(x).getPlan_x_duration(),
                                                    plan_list.get(x).getPlan_x_en()));
                                        }
                                        break;
                                        case "1": {//recycling
                                            aquaPlusScheduleDataList.add(new AquaPlusScheduleData(
                                                    aquaXScheduleJsonBeanList.get(k).getTitle()+"-"+aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getP_v(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getPos(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    port_list.get(subtask).getWorking_mode(),
                                                    substring+plan_list.get(x).getPlan_x_start().substring(2,5),
                                                    plan_list.get(x).getPlan_x_duration(),
                                                    plan_list.get(x).getPlan_x_pause(),
                                                    plan_list.get(x).getIdx()));
                                        }
                                        break;
                                        case "2": {//volume
                                            aquaPlusScheduleDataList.add(new AquaPlusScheduleData(
                                                    aquaXScheduleJsonBeanList.get(k).getTitle()+"-"+aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getP_v(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getPos(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    port_list.get(subtask).getWorking_mode(),
                                                    substring+plan_list.get(x).getPlan_x_start().substring(2,5),
                                                    plan_list.get(x).getPlan_x_volume(),
                                                    plan_list.get(x).getPlan_x_en()));
                                        }
                                        break;
                                        case "3": {//recycling+volume
                                            aquaPlusScheduleDataList.add(new AquaPlusScheduleData(
                                                    aquaXScheduleJsonBeanList.get(k).getTitle()+"-"+aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getP_v(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getPos(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    port_list.get(subtask).getWorking_mode(),
                                                    substring+plan_list.get(x).getPlan_x_start().substring(2,5),
                                                    plan_list.get(x).getPlan_x_volume(),
                                                    plan_list.get(x).getPlan_x_pause(),
                                                    plan_list.get(x).getIdx()));
                                        }
                                        break;
                                    }

                                }
                            }
                        }
                        // Stores the result even when it is empty, so tapping a blank cell
                        // delivers an empty list.
                        arrayListSparseArray.append(i, aquaPlusScheduleDataList);
                        // One device owns each position, so searching stops after the first match.
                        break label;
                    }
                }
            } else {
                // Five-minute mode finds the device and port the same way, with list.size()
                // columns in each row.
                int index = 0;//累加
                label:
                for (int k = 0; k < aquaXScheduleJsonBeanList.size(); k++) {
                    List<AquaProPumpValveJsonBean.PortListDTO> port_list = aquaXScheduleJsonBeanList.get(k).getPort_list();
                    index += port_list.size() * list.size();
                    if (i < index) {
                        int subtask = i / list.size();
                        if (k>0){
                            for (int z = 0;z<k;z++){
                                subtask = subtask-aquaXScheduleJsonBeanList.get(z).getPort_list().size();
                            }
                        }
                        List<AquaProPumpValveJsonBean.PortListDTO.PlanListDTO> plan_list = port_list.get(subtask).getPlan_list();
                        for (int x = 0; x < plan_list.size(); x++) {
                            // In this mode only plans whose enable value is exactly "1" are shown.
                            if (plan_list.get(x).getPlan_x_en().equals("1")) {
                                String hour = plan_list.get(x).getPlan_x_start().substring(0,2);
                                if (Integer.parseInt(hour)>=24){
                                    hour = String.valueOf(Integer.parseInt(hour)-24);
                                }
                                // Characters 3-4 of the start text are the minutes, e.g. "17" from
                                // "08:17:00".
                                String minus = plan_list.get(x).getPlan_x_start().substring(3,5);
                                // The plan belongs here when its wrapped hour equals the hour in
                                // the first label and its minute falls in this column's slot.
                                // Example: start "08:17:00" with first label "08…" gives slot 17 /
                                // 5 = 3, so only column 3 of that port's row matches.
                                if (Integer.parseInt(list.get(0).substring(0,2)) == Integer.parseInt(hour)
                                        && i % list.size() == Integer.parseInt(minus) / 5) {
                                    String work_model = port_list.get(subtask).getWorking_mode();
                                    // Builds the same four mode-specific entries as the hourly
                                    // branch. Only the start text differs, using the wrapped hour
                                    // computed here.
                                    switch (work_model){
                                        case "0": {//continuous
                                            aquaPlusScheduleDataList.add(new AquaPlusScheduleData(
                                                    aquaXScheduleJsonBeanList.get(k).getTitle()+"-"+aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getP_v(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getPos(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    port_list.get(subtask).getWorking_mode(),
                                                    hour+plan_list.get(x).getPlan_x_start().substring(2,5),
                                                    plan_list.get(x).getPlan_x_duration(),
                                                    plan_list.get(x).getPlan_x_en()));
                                        }
                                        break;
                                        case "1": {//recycling
                                            aquaPlusScheduleDataList.add(new AquaPlusScheduleData(
                                                    aquaXScheduleJsonBeanList.get(k).getTitle()+"-"+aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getP_v(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getPos(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    port_list.get(subtask).getWorking_mode(),
                                                    hour+plan_list.get(x).getPlan_x_start().substring(2,5),
                                                    plan_list.get(x).getPlan_x_duration(),
                                                    plan_list.get(x).getPlan_x_pause(),
                                                    plan_list.get(x).getIdx()));
                                        }
                                        break;
                                        case "2": {//volume
                                            aquaPlusScheduleDataList.add(new AquaPlusScheduleData(
                                                    aquaXScheduleJsonBeanList.get(k).getTitle()+"-"+aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getP_v(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getPos(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    port_list.get(subtask).getWorking_mode(),
                                                    hour+plan_list.get(x).getPlan_x_start().substring(2,5),
                                                    plan_list.get(x).getPlan_x_volume(),
                                                    plan_list.get(x).getPlan_x_en()));
                                        }
                                        break;
                                        case "3": {//recycling+volume
                                            aquaPlusScheduleDataList.add(new AquaPlusScheduleData(
                                                    aquaXScheduleJsonBeanList.get(k).getTitle()+"-"+aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getP_v(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getPos(),
                                                    aquaXScheduleJsonBeanList.get(k).getPort_list().get(subtask).getOutp(),
                                                    port_list.get(subtask).getWorking_mode(),
                                                    hour+plan_list.get(x).getPlan_x_start().substring(2,5),
                                                    plan_list.get(x).getPlan_x_volume(),
                                                    plan_list.get(x).getPlan_x_pause(),
                                                    plan_list.get(x).getIdx()));
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // Five-minute cells never change ll_sch_data_all's background; only hourly
                        // mode sets it.
                        arrayListSparseArray.append(i,aquaPlusScheduleDataList);
                        break label;
                    }
                }
            }

            // Nothing starts in this cell: plain background with all text hidden. Returning early
            // skips the summary logic below.
            if (aquaPlusScheduleDataList.size() == 0) {
                holder.ll_sch_data.setBackground(context.getDrawable(R.drawable.recycler_sch_data_background_nor));
                holder.tv_start_time.setVisibility(View.GONE);
                holder.tv_dur.setVisibility(View.GONE);
                holder.tv_duration.setVisibility(View.GONE);
                holder.tv_amount.setVisibility(View.GONE);
                holder.tv_unit.setVisibility(View.GONE);
                return;
            }
            // One entry shows its own details. Two or more entries show only a count.
            if (aquaPlusScheduleDataList.size() == 1) {
                switch (aquaPlusScheduleDataList.get(0).getIsRecycle()) {
                    // Placing default above "0" makes any unrecognised code render like a
                    // continuous entry.
                    default:
                    case "0":{
                        holder.ll_sch_data.setBackground(context.getDrawable(R.drawable.recycler_sch_data_background_sch));
                        holder.tv_start_time.setVisibility(View.VISIBLE);
                        holder.tv_dur.setVisibility(View.VISIBLE);
                        holder.tv_dur.setTextSize(8);
                        holder.tv_dur.setText(context.getString(R.string.duration));
                        holder.tv_duration.setVisibility(View.VISIBLE);
                        holder.tv_amount.setVisibility(View.GONE);
                        holder.tv_unit.setVisibility(View.GONE);
                        holder.tv_start_time.setText(aquaPlusScheduleDataList.get(0).getStartTime());
                        // Duration text "H:M:S" becomes seconds. Example: "01:30:45" gives 3600 +
                        // 1800 + 45 = 5445.
                        String [] time =aquaPlusScheduleDataList.get(0).getDuration().split(":");
                        int totalSeconds = Integer.parseInt(time[0])*3600+Integer.parseInt(time[1])*60+Integer.parseInt(time[2]);
                        String s;
                        // At one hour or more the display shows hours and minutes and drops
                        // seconds (5445 → 1 hr 30 m). Below one hour it shows minutes and seconds,
                        // so "00:05:20" gives 320 → 5 m 20 s.
                        if (totalSeconds>=3600){
                            int hour = totalSeconds/3600;
                            int min = totalSeconds%3600/60;
                            s = hour+context.getString(R.string.hr)+min+context.getString(R.string.m);
                        }else {
                            int min = totalSeconds/60;
                            int sed = totalSeconds%60;
                            s=min+context.getString(R.string.m)+sed+context.getString(R.string.s);
                        }
                        holder.tv_duration.setText(s);

                    }
                    break;
                    // Recycling entries get the recycling background. A repeat value of "INF"
                    // replaces the time details with that text in the amount field.
                    case "1":
                        holder.ll_sch_data.setBackground(context.getDrawable(R.drawable.recycler_sch_data_background_rec));
                        String repeat = aquaPlusScheduleDataList.get(0).getRepeat();
                        if (repeat.equals("INF")) {
                            holder.tv_start_time.setVisibility(View.GONE);
                            holder.tv_dur.setVisibility(View.GONE);
                            holder.tv_duration.setVisibility(View.GONE);
                            holder.tv_amount.setVisibility(View.VISIBLE);
                            holder.tv_unit.setVisibility(View.VISIBLE);
                            holder.tv_amount.setText(aquaPlusScheduleDataList.get(0).getRepeat());
                        } else {
                            // Other repeat values fall back to the start time and formatted
                            // duration, exactly as the continuous case shows them.
                            holder.tv_start_time.setVisibility(View.VISIBLE);
                            holder.tv_dur.setVisibility(View.VISIBLE);
                            holder.tv_dur.setTextSize(8);
                            holder.tv_dur.setText(context.getString(R.string.duration));
                            holder.tv_duration.setVisibility(View.VISIBLE);
                            holder.tv_amount.setVisibility(View.GONE);
                            holder.tv_unit.setVisibility(View.GONE);
                            holder.tv_start_time.setText(aquaPlusScheduleDataList.get(0).getStartTime());
                            String[] time = aquaPlusScheduleDataList.get(0).getDuration().split(":");
                            int totalSeconds = Integer.parseInt(time[0]) * 3600 + Integer.parseInt(time[1]) * 60 + Integer.parseInt(time[2]);
                            String s;
                            if (totalSeconds >= 3600) {
                                int hour = totalSeconds / 3600;
                                int min = totalSeconds % 3600 / 60;
                                s = hour + context.getString(R.string.hr) + min + context.getString(R.string.m);
                            } else {
                                int min = totalSeconds / 60;
                                int sed = totalSeconds % 60;
                                s = min + context.getString(R.string.m) + sed + context.getString(R.string.s);
                            }
                            holder.tv_duration.setText(s);
                        }
                        break;
                    // Volume entries reuse the duration field for the volume value, with a smaller
                    // label that names the unit.
                    case "2":
                        holder.ll_sch_data.setBackground(context.getDrawable(R.drawable.recycler_sch_data_background_sch));
                        holder.tv_start_time.setVisibility(View.VISIBLE);
                        holder.tv_dur.setVisibility(View.VISIBLE);
                        holder.tv_dur.setTextSize(6);
                        holder.tv_duration.setVisibility(View.VISIBLE);
                        holder.tv_amount.setVisibility(View.GONE);
                        holder.tv_unit.setVisibility(View.GONE);
                        holder.tv_start_time.setText(aquaPlusScheduleDataList.get(0).getStartTime());
                        // Any flowUnit other than "0", "1" or "2" sets neither label nor value
                        // text in this switch.
                        switch (flowUnit){
                            case "0":
                                holder.tv_dur.setText("Volume/L");
                                // Litre display divides the stored value by 1000 and keeps one
                                // decimal: 2500 → "2.5".
                                holder.tv_duration.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(aquaPlusScheduleDataList.get(0).getDuration())/1000));
                                break;
                            case "1":
                                holder.tv_dur.setText("Volume/Gal(US)");
                                // Gallon display passes the raw stored value to ToolUtils'
                                // converter, parses the returned string and reformats it to one
                                // decimal.
                                holder.tv_duration.setText(String.format(Locale.CHINA, "%.1f",Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(aquaPlusScheduleDataList.get(0).getDuration())))));
                                break;
                            case "2":
                                holder.tv_dur.setText("Volume/Gal(UK)");
                                holder.tv_duration.setText(String.format(Locale.CHINA, "%.1f",Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(aquaPlusScheduleDataList.get(0).getDuration())))));
                                break;
                        }
                        break;
                    // Recycling-volume entries combine the "INF" handling of recycling with the
                    // unit-based volume display of the volume case.
                    case "3":
                        holder.ll_sch_data.setBackground(context.getDrawable(R.drawable.recycler_sch_data_background_rec));
                        String repeat1 = aquaPlusScheduleDataList.get(0).getRepeat();
                        if (repeat1.equals("INF")) {
                            holder.tv_start_time.setVisibility(View.GONE);
                            holder.tv_dur.setVisibility(View.GONE);
                            holder.tv_duration.setVisibility(View.GONE);
                            holder.tv_amount.setVisibility(View.VISIBLE);
                            holder.tv_unit.setVisibility(View.VISIBLE);
                            holder.tv_amount.setText(aquaPlusScheduleDataList.get(0).getRepeat());
                        } else {
                            holder.tv_start_time.setVisibility(View.VISIBLE);
                            holder.tv_dur.setVisibility(View.VISIBLE);
                            holder.tv_dur.setTextSize(6);
                            holder.tv_duration.setVisibility(View.VISIBLE);
                            holder.tv_amount.setVisibility(View.GONE);
                            holder.tv_unit.setVisibility(View.GONE);
                            holder.tv_start_time.setText(aquaPlusScheduleDataList.get(0).getStartTime());
                            switch (flowUnit){
                                case "0":
                                    holder.tv_dur.setText("Volume/L");
                                    holder.tv_duration.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(aquaPlusScheduleDataList.get(0).getDuration())/1000));
                                    break;
                                case "1":
                                    holder.tv_dur.setText("Volume/Gal(US)");
                                    holder.tv_duration.setText(String.format(Locale.CHINA, "%.1f",Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(aquaPlusScheduleDataList.get(0).getDuration())))));
                                    break;
                                case "2":
                                    holder.tv_dur.setText("Volume/Gal(UK)");
                                    holder.tv_duration.setText(String.format(Locale.CHINA, "%.1f",Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(aquaPlusScheduleDataList.get(0).getDuration())))));
                                    break;
                            }
                        }
                        break;
                }
            } else {
                // Several entries share a cell: the first entry's code picks the background, with
                // "1" and "3" giving the recycling look. Codes "2" and anything else give the
                // schedule look.
                switch (aquaPlusScheduleDataList.get(0).getIsRecycle()) {
                    case "1":
                        holder.ll_sch_data.setBackground(context.getDrawable(R.drawable.recycler_sch_data_background_rec));
                        break;
                    case "2":
                        holder.ll_sch_data.setBackground(context.getDrawable(R.drawable.recycler_sch_data_background_sch));
                        break;
                    case "3":
                        holder.ll_sch_data.setBackground(context.getDrawable(R.drawable.recycler_sch_data_background_rec));
                        break;
                    default:
                        holder.ll_sch_data.setBackground(context.getDrawable(R.drawable.recycler_sch_data_background_sch));
                        break;
                }
                // Multi-entry cells hide the time details and show only how many plans start here,
                // e.g. "3".
                holder.tv_start_time.setVisibility(View.GONE);
                holder.tv_dur.setVisibility(View.GONE);
                holder.tv_duration.setVisibility(View.GONE);
                holder.tv_amount.setVisibility(View.VISIBLE);
                holder.tv_unit.setVisibility(View.VISIBLE);
                holder.tv_amount.setText("" + aquaPlusScheduleDataList.size());
            }
        }
    }

    /**
     * Returns total ports across all devices times the column count. Example: devices with 2 and 3
     * ports and a 12-label list give 5 × 12 = 60 cells. With no schedule list the count is 0.
     */
    @Override
    public int getItemCount() {
        if (aquaXScheduleJsonBeanList!=null){
            int index = 0;
            for (int i = 0;i<aquaXScheduleJsonBeanList.size();i++){
                index+=aquaXScheduleJsonBeanList.get(i).getPort_list().size();
            }
            return index*(list!=null?list.size() : ScheduleDate.HOURS.length);
        } else {
            return 0;
        }
    }

    /**
     * Replaces only the schedule source and then redraws every cell. The label list and flowUnit
     * keep their constructor values.
     */
    public void setData(ArrayList<AquaProPumpValveJsonBean> aquaXScheduleJsonBeanList) {
        this.aquaXScheduleJsonBeanList = aquaXScheduleJsonBeanList;
        notifyDataSetChanged();
    }

    /**
     * Caches the item views once per inflated layout and forwards taps on the inner schedule
     * block.
     */
    class ScheduleDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final LinearLayout ll_sch_data_all;
        private final LinearLayout ll_sch_data;
        private final TextView tv_start_time;
        private final TextView tv_dur;
        private final TextView tv_duration;
        private final TextView tv_amount;
        private final TextView tv_unit;


        public ScheduleDataViewHolder(View itemView) {
            super(itemView);

            ll_sch_data_all = itemView.findViewById(R.id.ll_sch_data_all);
            ll_sch_data = itemView.findViewById(R.id.ll_sch_data);
            tv_start_time = itemView.findViewById(R.id.tv_start_time);
            tv_dur = itemView.findViewById(R.id.tv_dur);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            // Only the inner block responds to taps, not the outer highlight layout.
            ll_sch_data.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Looks up the entries stored when this position was last bound and passes them on. A
            // listener must be registered before any tap reaches here.
            mOnItemClickListener.onItemClick(v,arrayListSparseArray.get(getBindingAdapterPosition()));
        }
    }

    /**
     * Callback receiving the tapped view and the schedule entries behind that cell, which is an
     * empty list for a blank cell.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<AquaPlusScheduleData> aquaPlusScheduleDataList);
    }

    /**
     * Set this before the grid can be tapped, since the holder calls the field without a check.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
