/*
 * Builds a schedule grid for a RecyclerView: each port of each device in the bean list gets one
 * row of cells, one per entry of ScheduleDate.HOURS when no column list is given, or one per entry
 * of that list otherwise. onBindViewHolder turns a flat position into a device, a port and a
 * column, collects that port's enabled plans that start in the column, and renders either an empty
 * cell, one plan's start and duration, or a count. Each cell's collected plans are stored in
 * arrayListSparseArray under its position, and a click on a cell hands that list to the listener
 * registered through setOnItemClickListener. getItemCount must agree with the position arithmetic:
 * total ports times columns.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleJsonBean;
import com.cylevan.trolmasterapp.utils.Schedule.AquaPlusScheduleData;
import com.cylevan.trolmasterapp.utils.data.ScheduleDate;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AquaPlusScheduleDataAdapter extends RecyclerView.Adapter<AquaPlusScheduleDataAdapter.ScheduleDataViewHolder> {

    private Context context;
    /**
     * Devices in row order; each contributes one row per entry in its port list, and a null list
     * gives an empty grid.
     */
    private ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList;
    /**
     * Column labels for the five-minute grid. Only the three-argument constructor sets it, and
     * while it is null the grid uses hour columns. Binding reads only the first two characters of
     * the first entry, as the hour shared by every column.
     */
    private List<String> list;
    /**
     * Plans found for each bound cell, keyed by adapter position. It is filled during binding, so
     * a position has an entry only after it has been bound at least once.
     */
    private SparseArray<ArrayList<AquaPlusScheduleData>> arrayListSparseArray = new SparseArray<>();

    /**
     * With no device list the grid has no items until setData supplies one.
     */
    public AquaPlusScheduleDataAdapter(Context context) {
        this.context = context;
    }

    /**
     * Hour-column grid, since the column list stays null.
     */
    public AquaPlusScheduleDataAdapter(Context context, ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList) {
        this.context = context;
        this.aquaXScheduleJsonBeanList = aquaXScheduleJsonBeanList;
    }

    /**
     * Five-minute grid whose columns are the given labels.
     */
    public AquaPlusScheduleDataAdapter(Context context, List<String> list, ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList) {
        this.context = context;
        this.list = list;
        this.aquaXScheduleJsonBeanList = aquaXScheduleJsonBeanList;
    }

    @NonNull
    @Override
    public AquaPlusScheduleDataAdapter.ScheduleDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_schedule_data_item, parent, false);
        return new ScheduleDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaPlusScheduleDataAdapter.ScheduleDataViewHolder holder, int position) {
        if (aquaXScheduleJsonBeanList != null) {
            //存放当前item内的data数据
            ArrayList<AquaPlusScheduleData> data = new ArrayList<>();
            // A null column list selects the hour grid; otherwise the columns come from list.
            if (list == null) {
                //时间模式的内容
                Integer h = Integer.valueOf(TimeUtil.getHour());
                // Highlights the column that matches the current hour from TimeUtil.getHour. Every
                // other cell gets a plain background, which also resets recycled views.
                if (position % ScheduleDate.HOURS.length == h) {
                    holder.ll_sch_data_all.setBackground(ContextCompat.getDrawable(context, R.drawable.recycler_data_item_background));
                } else {
                    holder.ll_sch_data_all.setBackgroundColor(ContextCompat.getColor(context, R.color.background_null));
                }

                // num accumulates the cell count up to and including device i, so the first device
                // whose total exceeds position owns the cell. With H hour columns and devices of 2
                // and 3 ports, position 3H+5 passes device 0 (2H) and lands in device 1. face is
                // then 3 minus 2 = 1, the second port, in column 5.
                int num = 0;
                for (int i = 0; i < aquaXScheduleJsonBeanList.size(); i++) {
                    //计算当前设备的总port数
                    List<AquaXScheduleJsonBean.PortListDTO> parseArray = aquaXScheduleJsonBeanList.get(i).getPort_list();
                    num += parseArray.size() * ScheduleDate.HOURS.length;
                    if (position < num) {
                        //检查face，找到该设备显示的port
                        int face = position / ScheduleDate.HOURS.length;
                        if (i > 0) {
                            for (int j = 0; j < i; j++) {
                                face -= aquaXScheduleJsonBeanList.get(j).getPort_list().size();
                            }
                        }
                        List<AquaXScheduleJsonBean.PortListDTO.PlanListDTO> planListDTOS = parseArray.get(face).getPlan_list();
                        //检查想面板数据库获取的模式，不包括不开启
                        for (int k = 0; k < planListDTOS.size(); k++) {
                            //判断该plan是否开启
                            if (!planListDTOS.get(k).getPlan_x_en().equals("0")) {
                                // The start is read as "HH:MM", and an hour of 24 or more is
                                // wrapped once. So "25:30" gives hour "1", and because
                                // substring(2, 5) keeps ":30", the stored start is "1:30" with no
                                // zero padding.
                                String plan_X_Start = planListDTOS.get(k).getPlan_x_start().substring(0, 2);
                                if (Integer.parseInt(plan_X_Start) >= 24) {
                                    plan_X_Start = String.valueOf(Integer.parseInt(plan_X_Start) - 24);
                                }

                                //具体时间模式
                                if (position % ScheduleDate.HOURS.length == Integer.parseInt(plan_X_Start)) {
                                    //根据模式检索
                                    String working_mode = parseArray.get(face).getWorking_mode();
                                    // Working mode "0" passes the plan's enable flag as the last
                                    // argument, and mode "1" passes its pause and idx instead. Any
                                    // other mode adds nothing to the cell.
                                    switch (working_mode) {
                                        case "0":
                                            //dosing模式
                                            data.add(new AquaPlusScheduleData(aquaXScheduleJsonBeanList.get(i).getDisplay_type() + "-" + aquaXScheduleJsonBeanList.get(i).getPort_list().get(face).getIdx(), aquaXScheduleJsonBeanList.get(i).getPort_list().get(face).getType_position_output(), parseArray.get(face).getWorking_mode(), plan_X_Start + planListDTOS.get(k).getPlan_x_start().substring(2, 5), planListDTOS.get(k).getPlan_x_duration(), planListDTOS.get(k).getPlan_x_en()));
                                            //0表示为非循环定时
                                            break;
                                        case "1":
                                            //定时模式
                                            data.add(new AquaPlusScheduleData(aquaXScheduleJsonBeanList.get(i).getDisplay_type() + "-" + aquaXScheduleJsonBeanList.get(i).getPort_list().get(face).getIdx(), aquaXScheduleJsonBeanList.get(i).getPort_list().get(face).getType_position_output(), parseArray.get(face).getWorking_mode(), plan_X_Start + planListDTOS.get(k).getPlan_x_start().substring(2, 5), planListDTOS.get(k).getPlan_x_duration(), planListDTOS.get(k).getPlan_x_pause(), planListDTOS.get(k).getIdx()));
                                            //1表示为循环定时
                                            break;
                                    }
                                }
                            }
                        }
                        // SparseArray.append falls back to put for keys not above the largest
                        // stored key, so rebinding a position replaces its earlier list. The break
                        // stops the search at the owning device.
                        arrayListSparseArray.append(position, data);
                        break;
                    }
                }
            } else {
                //tod模式的内容
                int num = 0;
                // Same row search as the hour grid, except that each port row is list.size() cells
                // wide.
                for (int i = 0; i < aquaXScheduleJsonBeanList.size(); i++) {
                    List<AquaXScheduleJsonBean.PortListDTO> parseArray = aquaXScheduleJsonBeanList.get(i).getPort_list();
                    num += parseArray.size() * list.size();
                    if (position < num) {
                        //第几个信息显示的（设备）
                        int face = position / list.size();
                        if (i > 0) {
                            for (int j = 0; j < i; j++) {
                                face -= aquaXScheduleJsonBeanList.get(j).getPort_list().size();
                            }
                        }
                        //Plan列表
                        List<AquaXScheduleJsonBean.PortListDTO.PlanListDTO> planListDTOS = parseArray.get(face).getPlan_list();
                        //检查想面板数据库获取的模式，不包括OTF
                        for (int k = 0; k < planListDTOS.size(); k++) {
                            //判断该plan是否开启
                            if (planListDTOS.get(k).getPlan_x_en().equals("1")) {
                                // Only plans whose flag is exactly "1" get here, while the hour
                                // grid skips only flag "0". The hour is wrapped the same way.
                                String plan_X_Start = planListDTOS.get(k).getPlan_x_start().substring(0, 2);
                                if (Integer.parseInt(plan_X_Start) >= 24) {
                                    plan_X_Start = String.valueOf(Integer.parseInt(plan_X_Start) - 24);
                                }
                                //存放plan开始时间的分钟
                                String plan_X_min = planListDTOS.get(k).getPlan_x_start().substring(3, 5);
                                // A plan appears in this grid only if its wrapped start hour
                                // equals the hour at the start of list.get(0). Its column is then
                                // minute / 5, so "07:35" against a list starting "07" falls in
                                // column 7, and minutes 35 to 39 share that column.
                                String plan = list.get(0).substring(0, 2);
                                if (Integer.parseInt(plan) == Integer.parseInt(plan_X_Start)) {
                                    if (position % list.size() == Integer.parseInt(plan_X_min) / 5) {
                                        //根据模式检索
                                        String working_mode = parseArray.get(face).getWorking_mode();
                                        switch (working_mode) {
                                            case "0":
                                                //dosing模式
                                                data.add(new AquaPlusScheduleData(aquaXScheduleJsonBeanList.get(i).getDisplay_type() + "-" + aquaXScheduleJsonBeanList.get(i).getPort_list().get(face).getIdx(), aquaXScheduleJsonBeanList.get(i).getPort_list().get(face).getType_position_output(), parseArray.get(face).getWorking_mode(), plan_X_Start + planListDTOS.get(k).getPlan_x_start().substring(2, 5), planListDTOS.get(k).getPlan_x_duration(), planListDTOS.get(k).getPlan_x_en()));
                                                break;
                                            case "1":
                                                //定时模式
                                                data.add(new AquaPlusScheduleData(aquaXScheduleJsonBeanList.get(i).getDisplay_type() + "-" + aquaXScheduleJsonBeanList.get(i).getPort_list().get(face).getIdx(), aquaXScheduleJsonBeanList.get(i).getPort_list().get(face).getType_position_output(), parseArray.get(face).getWorking_mode(), plan_X_Start + planListDTOS.get(k).getPlan_x_start().substring(2, 5), planListDTOS.get(k).getPlan_x_duration(), planListDTOS.get(k).getPlan_x_pause(), planListDTOS.get(k).getIdx()));
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                        arrayListSparseArray.append(position, data);
                        break;
                    }
                }
            }


            // Rendering depends on how many plans the cell holds: none gives an empty cell, one
            // shows its details, two or more show only the count. Each branch sets the visibility
            // of every view because holders are recycled.
            if (data.size() == 0) {
                //背景
                holder.ll_sch_data.setBackground(context.getResources().getDrawable(R.drawable.recycler_sch_data_background_nor));
                //简短的内容
                holder.tv_start_time.setVisibility(View.GONE);
                holder.tv_dur.setVisibility(View.GONE);
                holder.tv_duration.setVisibility(View.GONE);
                //数量
                holder.tv_amount.setVisibility(View.GONE);
                holder.tv_unit.setVisibility(View.GONE);
            } else if (data.size() == 1) {
                //循环还是定时的背景
                if (data.get(0).getIsRecycle().equals("1")) {
                    //集合里只有一个计划，就按照其中的内容显示，有两个或多个就显示数量
                    holder.ll_sch_data.setBackground(context.getResources().getDrawable(R.drawable.recycler_sch_data_background_rec));
                    // 循环的背景
                    if (data.get(0).getRepeat().equals("INF")) {
                        //简短的内容
                        holder.tv_start_time.setVisibility(View.GONE);
                        holder.tv_dur.setVisibility(View.GONE);
                        holder.tv_duration.setVisibility(View.GONE);
                        //数量
                        holder.tv_amount.setVisibility(View.VISIBLE);
                        holder.tv_unit.setVisibility(View.VISIBLE);
                        // A repeat value of "INF" is shown in the amount field in place of the
                        // start and the duration.
                        holder.tv_amount.setText(data.get(0).getRepeat());
                    } else {
                        //简短的内容
                        holder.tv_start_time.setVisibility(View.VISIBLE);
                        holder.tv_dur.setVisibility(View.VISIBLE);
                        holder.tv_duration.setVisibility(View.VISIBLE);
                        //数量
                        holder.tv_amount.setVisibility(View.GONE);
                        holder.tv_unit.setVisibility(View.GONE);
                        holder.tv_start_time.setText(data.get(0).getStartTime());
                        // The duration is parsed as "HH:MM:SS" into seconds. From one hour up it
                        // shows hours and minutes and drops the seconds; below that it shows
                        // minutes and seconds. "01:05:30" gives 3930 s, shown as 1 hr 5 m, and
                        // "00:02:07" gives 127 s, shown as 2 m 7 s.
                        String[] split = data.get(0).getDuration().split(":");
                        int duration = Integer.parseInt(split[0]) * 3600 + Integer.parseInt(split[1]) * 60 + Integer.parseInt(split[2]);
                        String duration_s = "";
                        if (duration >= 60 * 60) {
                            int shi = duration / 3600;
                            int fen = (duration % 3600) / 60;
                            duration_s = "" + shi + context.getString(R.string.hr) + fen + context.getString(R.string.m);
                        } else {
                            int fen = duration / 60;
                            int ms = duration % 60;
                            duration_s = "" + fen + context.getString(R.string.m) + ms + context.getString(R.string.s);
                        }
                        holder.tv_duration.setText(duration_s);
                    }
                } else {
                    // 定时的背景
                    holder.ll_sch_data.setBackground(context.getResources().getDrawable(R.drawable.recycler_sch_data_background_sch));
                    //简短的内容
                    holder.tv_start_time.setVisibility(View.VISIBLE);
                    // A single plan whose recycle flag is not "1" always shows its start and
                    // duration.
                    holder.tv_dur.setVisibility(View.VISIBLE);
                    holder.tv_duration.setVisibility(View.VISIBLE);
                    //数量
                    holder.tv_amount.setVisibility(View.GONE);
                    holder.tv_unit.setVisibility(View.GONE);
                    holder.tv_start_time.setText(data.get(0).getStartTime());
                    String[] split = data.get(0).getDuration().split(":");
                    // Same duration formatting as the recurring single-plan case above.
                    int duration = Integer.parseInt(split[0]) * 3600 + Integer.parseInt(split[1]) * 60 + Integer.parseInt(split[2]);
                    String duration_s = "";
                    if (duration >= 60 * 60) {
                        int shi = duration / 3600;
                        int fen = (duration % 3600) / 60;
                        duration_s = "" + shi + context.getString(R.string.hr) + fen + context.getString(R.string.m);
                    } else {
                        int fen = duration / 60;
                        int ms = duration % 60;
                        duration_s = "" + fen + context.getString(R.string.m) + ms + context.getString(R.string.s);
                    }
                    holder.tv_duration.setText(duration_s);
                }
            } else {
                //循环还是定时的背景
                if (data.get(0).getIsRecycle().equals("1")) {
                    //集合里只有一个计划，就按照其中的内容显示，有两个或多个就显示数量
                    holder.ll_sch_data.setBackground(context.getResources().getDrawable(R.drawable.recycler_sch_data_background_rec));
                } else {
                    // 定时的背景
                    holder.ll_sch_data.setBackground(context.getResources().getDrawable(R.drawable.recycler_sch_data_background_sch));
                }
                //简短的内容
                holder.tv_start_time.setVisibility(View.GONE);
                holder.tv_dur.setVisibility(View.GONE);
                holder.tv_duration.setVisibility(View.GONE);
                //数量
                holder.tv_amount.setVisibility(View.VISIBLE);
                holder.tv_unit.setVisibility(View.VISIBLE);
                // The count of plans in this cell. The background above follows only the first
                // plan's recycle flag.
                holder.tv_amount.setText(data.size() + "");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Total ports across all devices, times the column count of the active grid. This must
        // match the row search in onBindViewHolder.
        int num = 0;
        if (aquaXScheduleJsonBeanList != null) {
            for (int i = 0; i < aquaXScheduleJsonBeanList.size(); i++) {
                num = num + aquaXScheduleJsonBeanList.get(i).getPort_list().size();
            }
            num = (list != null) ? (num * list.size()) : (num * ScheduleDate.HOURS.length);
        }
        return num;
    }

    /**
     * Replaces the device list and redraws every cell. The column list is kept, so the grid type
     * chosen at construction stays. Stored plan lists remain until each position is bound again.
     */
    public void setData(ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList) {
        this.aquaXScheduleJsonBeanList = aquaXScheduleJsonBeanList;
        notifyDataSetChanged();
    }

    /**
     * Returns the map itself, so callers also see the results of later binds.
     */
    public SparseArray<ArrayList<AquaPlusScheduleData>> getArrayListSparseArray() {
        return arrayListSparseArray;
    }

    /**
     * Holds one cell's views; only the inner block ll_sch_data reacts to clicks.
     */
    class ScheduleDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final LinearLayout ll_sch_data;
        private final TextView tv_start_time;
        private final TextView tv_dur;
        private final TextView tv_duration;
        private final TextView tv_amount;
        private final TextView tv_unit;
        private final LinearLayout ll_sch_data_all;

        public ScheduleDataViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_sch_data_all = itemView.findViewById(R.id.ll_sch_data_all);
            ll_sch_data = itemView.findViewById(R.id.ll_sch_data);
            tv_start_time = itemView.findViewById(R.id.tv_start_time);
            tv_dur = itemView.findViewById(R.id.tv_dur);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            ll_sch_data.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Looks up the plans stored for this cell when it was bound. SparseArray.get returns
            // null for a position never bound and for NO_POSITION. The listener is called
            // directly, so setOnItemClickListener is expected to be called before cells can be
            // clicked.
            int position = getBindingAdapterPosition();
            mOnItemClickListener.onItemClick(v, arrayListSparseArray.get(position));
        }
    }

    /**
     * 接口回调处理item的点击事件
     */
    public AquaPlusScheduleDataAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Receives the clicked view and the plan list of its cell, which may be empty.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<AquaPlusScheduleData> data);
    }

    /**
     * 设置我们自定义的监听器
     */
    public void setOnItemClickListener(AquaPlusScheduleDataAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
