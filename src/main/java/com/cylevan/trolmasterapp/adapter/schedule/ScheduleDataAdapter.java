/*
 * Builds a grid of plan cells with one row per port of every AquaXScheduleJsonBean, in list order.
 * There is one column per ScheduleDate.HOURS entry, or, when a label list is given, one column per
 * label, treated as five-minute slots of a single hour. getItemCount sizes the grid as total ports
 * times columns. onBindViewHolder maps a position back to its bean, port and column, collects that
 * port's enabled plans starting in the column's time slot, draws the cell from how many it found
 * and stores that list in a SparseArray keyed by position. A tap reports the position to the
 * listener, which can fetch the cell's plans through getArrayListSparseArray.
 */
package com.cylevan.trolmasterapp.adapter.schedule;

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
import com.cylevan.trolmasterapp.utils.Schedule.ScheduleData;
import com.cylevan.trolmasterapp.utils.data.ScheduleDate;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class  ScheduleDataAdapter extends RecyclerView.Adapter<ScheduleDataAdapter.ScheduleDataViewHolder> {


    /**
     * Starts empty, so the one-argument constructor gives zero items until setData. The
     * constructors that take a list keep the caller's reference, and setData later clears and
     * refills that same object.
     */
    private List<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList = new ArrayList<>();
    /**
     * Column labels for minute mode; null selects hour mode. Only the list's size and the first
     * two characters of its first entry, parsed as the hour, are read.
     */
    private List<String> list;
    private Context context;
    /**
     * Filled during binding, so positions not yet bound have no entry; SparseArray.append on a key
     * already present replaces that key's list.
     */
    private SparseArray<ArrayList<ScheduleData>> arrayListSparseArray = new SparseArray<>();

    public ScheduleDataAdapter(Context context) {
        this.context = context;
    }

    public ScheduleDataAdapter(Context context, List<String> list, List<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList) {
        this.context = context;
        this.list = list;
        this.aquaXScheduleJsonBeanList = aquaXScheduleJsonBeanList;
    }

    public ScheduleDataAdapter(Context context, List<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList) {
        this.context = context;
        this.aquaXScheduleJsonBeanList = aquaXScheduleJsonBeanList;
    }

    @NonNull
    @Override
    public ScheduleDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.recycler_schedule_data_item, parent, false);
        return new ScheduleDataViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleDataViewHolder holder, int position) {


        // Running total of cells covered by the beans checked so far; a position belongs to the
        // first bean whose total passes it.
        int sate = 0;
        if (aquaXScheduleJsonBeanList != null) {

            ArrayList<ScheduleData> cellPlans = new ArrayList<ScheduleData>();
            if (list == null) {
                Integer hour = Integer.valueOf(TimeUtil.getHour());

                // The column index is the position modulo the column count. Both branches set a
                // background because holders are recycled.
                if (position % ScheduleDate.HOURS.length == hour) {
                    holder.ll_sch_data_all.setBackground(ContextCompat.getDrawable(context, R.drawable.recycler_data_item_background));

                } else {
                    holder.ll_sch_data_all.setBackgroundColor(ContextCompat.getColor(context, R.color.background_null));

                }

                for (int i = 0; i < aquaXScheduleJsonBeanList.size(); i++) {
                    AquaXScheduleJsonBean aquaXScheduleJsonBean = aquaXScheduleJsonBeanList.get(i);
                    List<AquaXScheduleJsonBean.PortListDTO> port_list = aquaXScheduleJsonBean.getPort_list();

                    sate = sate + port_list.size() * ScheduleDate.HOURS.length;

                    if (position < sate) {
                        // Row index (position / columns) minus the port counts of earlier beans
                        // gives the port index inside the owning bean.
                        int pos = position / ScheduleDate.HOURS.length;
                        if (i > 0) {
                            for (int j = 0; j < i; j++) {
                                AquaXScheduleJsonBean aquaXScheduleJsonBean1 = aquaXScheduleJsonBeanList.get(j);
                                pos = pos - aquaXScheduleJsonBean1.getPort_list().size();
                            }
                        }
                        // Ports whose working_mode is "2" contribute no plans, so their cells
                        // always render empty.
                        if (!port_list.get(pos).getWorking_mode().equals("2")) {
                            List<AquaXScheduleJsonBean.PortListDTO.PlanListDTO> plan_list = port_list.get(pos).getPlan_list();
                            for (int j = 0; j < plan_list.size(); j++) {
                                // Only plans whose plan_x_en is "1" are placed.
                                if (plan_list.get(j).getPlan_x_en().equals("1")) {
                                    // Start and end are read as six-digit HHmmss strings. The hour
                                    // is the first two digits, and 24 is subtracted from values of
                                    // 24 or more, so "25" becomes "1" with no leading zero, while
                                    // an unwrapped hour keeps "08".
                                    String substring = plan_list.get(j).getPlan_x_start().substring(0, 2);
                                    if (Integer.parseInt(substring) >= 24) {
                                        substring = String.valueOf((Integer.parseInt(substring) - 24));
                                    }

                                    // A plan appears only in the column of its start hour, however
                                    // long it runs.
                                    if (position % ScheduleDate.HOURS.length == Integer.parseInt(substring)) {
                                        StringBuilder startTime = new StringBuilder(plan_list.get(j).getPlan_x_start());
                                        // Inserting at 4 before 2 keeps the second index valid:
                                        // "083000" becomes "0830:00", then "08:30:00", which
                                        // matches the pattern passed to getGap.
                                        startTime.insert(4, ":");
                                        startTime.insert(2, ":");
                                        StringBuilder endTime = new StringBuilder((plan_list.get(j).getPlan_x_end()));
                                        endTime.insert(4, ":");
                                        endTime.insert(2, ":");
                                        int dur = TimeUtil.getGap(startTime.toString(), endTime.toString(), "HH:mm:ss");
                                        String duration;
                                        // The gap is treated as milliseconds. 5400000 gives "1" hr
                                        // "30" m, while 150000 (under an hour) gives "2" m "30" s.
                                        if (dur >= 3600000) {
                                            duration = dur / 3600000 + context.getString(R.string.hr) + (dur % 3600000) / 60000 + context.getString(R.string.m);
                                        } else {
                                            duration = dur / 60000 + context.getString(R.string.m) + (dur % 60000) / 1000 + context.getString(R.string.s);
                                        }

                                        // The shown start is the possibly wrapped hour plus ":mm"
                                        // cut from the formatted start, so "08:30:00" gives
                                        // "08:30". The last argument is the port's working_mode.
                                        cellPlans.add(new ScheduleData(aquaXScheduleJsonBean.getPorts().get(pos), aquaXScheduleJsonBean.getIdx(), port_list.get(pos).getIdx(), substring + startTime.substring(2, 5), duration, port_list.get(pos).getWorking_mode()));

                                    }

                                }

                            }
                        }
                        // Stored even when empty, so a clicked position can find its list, empty
                        // or not.
                        arrayListSparseArray.append(position, cellPlans);
                        // Stops at the owning bean; later beans are not examined.
                        break;
                    }
                }
            } else {
                for (int i = 0; i < aquaXScheduleJsonBeanList.size(); i++) {
                    AquaXScheduleJsonBean aquaXScheduleJsonBean = aquaXScheduleJsonBeanList.get(i);
                    List<AquaXScheduleJsonBean.PortListDTO> port_list = aquaXScheduleJsonBean.getPort_list();
                    // Example: with a 12-label list and beans of 2 and 3 ports, position 30 fails
                    // the first bean (total 24) and lands in the second (total 60). Row 30/12 = 2,
                    // minus 2 earlier ports, gives port 0 of the second bean, and the column is 30
                    // % 12 = 6.
                    sate = sate + port_list.size() * list.size();
                    if (position < sate) {
                        int pos = position / list.size();
                        if (i > 0) {
                            for (int j = 0; j < i; j++) {
                                AquaXScheduleJsonBean aquaXScheduleJsonBean1 = aquaXScheduleJsonBeanList.get(j);
                                pos = pos - aquaXScheduleJsonBean1.getPort_list().size();
                            }
                        }

                        if (!port_list.get(pos).getWorking_mode().equals("2")) {
                            List<AquaXScheduleJsonBean.PortListDTO.PlanListDTO> plan_list = port_list.get(pos).getPlan_list();
                            for (int j = 0; j < plan_list.size(); j++) {
                                if (plan_list.get(j).getPlan_x_en().equals("1")) {
                                    String substring = plan_list.get(j).getPlan_x_start().substring(0, 2);
                                    if (Integer.parseInt(substring) >= 24) {
                                        substring = String.valueOf((Integer.parseInt(substring) - 24));
                                    }
                                    String minute = plan_list.get(j).getPlan_x_start().substring(2, 4);

                                    // A plan matches only when its start hour equals the hour
                                    // parsed from the first label and its minute divided by 5
                                    // equals the column, so column 6 takes starts from minute 30
                                    // to 34.
                                    if (Integer.parseInt(list.get(0).substring(0, 2)) == Integer.parseInt(substring) && (position % list.size() == (Integer.parseInt(minute) / 5))) {
                                        StringBuilder startTime = new StringBuilder(plan_list.get(j).getPlan_x_start());
                                        startTime.insert(4, ":");
                                        startTime.insert(2, ":");
                                        StringBuilder endTime = new StringBuilder((plan_list.get(j).getPlan_x_end()));
                                        endTime.insert(4, ":");
                                        endTime.insert(2, ":");
                                        int dur = TimeUtil.getGap(startTime.toString(), endTime.toString(), "HH:mm:ss");
                                        // Minute mode always formats minutes and seconds with
                                        // literal "m" and "s", so a plan of an hour or more shows
                                        // as, for example, "90m0s".
                                        String duration = dur / 60000 + "m" + (dur % 60000) / 1000 + "s";
                                        cellPlans.add(new ScheduleData(aquaXScheduleJsonBean.getPorts().get(pos), aquaXScheduleJsonBean.getIdx(), port_list.get(pos).getIdx(), substring + startTime.substring(2, 5), duration, port_list.get(pos).getWorking_mode()));
                                    }

                                }

                            }
                        }
                        arrayListSparseArray.append(position, cellPlans);
                        break;
                    }
                }
            }

            // Zero plans give a neutral background with all texts hidden, one plan shows its start
            // time and duration, and several show only their count. The background follows the
            // first plan's mode, with "1" selecting the rec drawable. Each branch sets every text
            // view's visibility because holders are recycled.
            if (cellPlans.size() == 0) {
                holder.ll_sch_data.setBackground(context.getResources().getDrawable(R.drawable.recycler_sch_data_background_nor));
                holder.tv_start_time.setVisibility(View.GONE);
                holder.tv_dur.setVisibility(View.GONE);
                holder.tv_duration.setVisibility(View.GONE);
                holder.tv_amount.setVisibility(View.GONE);
                holder.tv_unit.setVisibility(View.GONE);
            } else if (cellPlans.size() == 1) {
                String working_mode = cellPlans.get(0).getIsRecycle();
                if (working_mode.equals("1")) {
                    holder.ll_sch_data.setBackground(context.getResources().getDrawable(R.drawable.recycler_sch_data_background_rec));
                } else {
                    holder.ll_sch_data.setBackground(context.getResources().getDrawable(R.drawable.recycler_sch_data_background_sch));
                }
                holder.tv_start_time.setVisibility(View.VISIBLE);
                holder.tv_dur.setVisibility(View.VISIBLE);
                holder.tv_duration.setVisibility(View.VISIBLE);
                holder.tv_amount.setVisibility(View.GONE);
                holder.tv_unit.setVisibility(View.GONE);
                holder.tv_start_time.setText(cellPlans.get(0).getStartTime());
                holder.tv_duration.setText(cellPlans.get(0).getDuration());
            } else {
                String working_mode = cellPlans.get(0).getIsRecycle();
                if (working_mode.equals("1")) {
                    holder.ll_sch_data.setBackground(context.getResources().getDrawable(R.drawable.recycler_sch_data_background_rec));
                } else {
                    holder.ll_sch_data.setBackground(context.getResources().getDrawable(R.drawable.recycler_sch_data_background_sch));
                }
                holder.tv_start_time.setVisibility(View.GONE);
                holder.tv_dur.setVisibility(View.GONE);
                holder.tv_duration.setVisibility(View.GONE);
                holder.tv_amount.setVisibility(View.VISIBLE);
                holder.tv_unit.setVisibility(View.VISIBLE);
                holder.tv_amount.setText(cellPlans.size() + "");
            }
        }

    }

    @Override
    public int getItemCount() {
        // Total ports across all beans times the column count; a null bean list gives 0.
        if (aquaXScheduleJsonBeanList != null) {
            int sate = 0;
            for (int i = 0; i < aquaXScheduleJsonBeanList.size(); i++) {
                AquaXScheduleJsonBean aquaXScheduleJsonBean = aquaXScheduleJsonBeanList.get(i);
                List<AquaXScheduleJsonBean.PortListDTO> port_list = aquaXScheduleJsonBean.getPort_list();
                sate = sate + port_list.size();
            }


            if (list != null) {
                return sate * list.size();
            } else {
                return sate * ScheduleDate.HOURS.length;
            }
        } else {
            return 0;
        }
    }

    class ScheduleDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView tv_start_time;
        private final TextView tv_dur;
        private final TextView tv_duration;
        private final TextView tv_amount;
        private final TextView tv_unit;
        private final LinearLayout ll_sch_data;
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
            // Only the inner ll_sch_data area takes taps, not the whole row.
            ll_sch_data.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setOnItemClickListener must be called before any cell can be tapped, since this
            // calls the listener directly. getBindingAdapterPosition is the same key used in the
            // sparse array.
            mOnItemClickListener.onItemClick(v, getBindingAdapterPosition());
        }
    }

    public void setData(List<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList) {
        // The copy comes first because the stored list may be the very list passed in; clearing
        // before copying would empty the source.
        List<AquaXScheduleJsonBean> newList = new ArrayList<>(aquaXScheduleJsonBeanList);
        if (this.aquaXScheduleJsonBeanList == null) {
            this.aquaXScheduleJsonBeanList = new ArrayList<>();
        } else {
            this.aquaXScheduleJsonBeanList.clear();
        }
        this.aquaXScheduleJsonBeanList.addAll(newList);
        // The sparse array is not cleared here, so entries built from the previous data remain
        // until their positions are bound again.
        notifyDataSetChanged();
    }

    public SparseArray<ArrayList<ScheduleData>> getArrayListSparseArray() {
        return arrayListSparseArray;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
