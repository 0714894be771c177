/*
 * Shows one week of a logbook as a fixed row of seven day cells labelled 1 to 7, each filled with
 * its plant stage's colour from the matching entry of list. Cells past the end of list are left
 * blank. The cell at defItem gets a separate highlight drawable, which setDefItem moves. Taps on a
 * cell are reported by position through OnItemClickListener.
 */
package com.cylevan.trolmasterapp.adapter.community;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDateListJsonBean;

import java.util.List;

//日志列表天页面
public class LogbookDateListDayBlackAdapter extends RecyclerView.Adapter<LogbookDateListDayBlackAdapter.LogbookDateListViewHolder> {

    private Context context;

    public LogbookDateListDayBlackAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public LogbookDateListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_datelist_day_item, parent, false);
        return new LogbookDateListViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull LogbookDateListViewHolder holder, int position) {
        // The label is the 1-based cell index, not a field of the entry, so cell 0 reads "1".
        holder.tv_week.setText("" + (position + 1));
        holder.tv_title.setText("Day");
        if (list != null) {
            // With 5 entries, cells 5 and 6 (days 6 and 7) take the empty-day background and hide
            // both labels.
            if (position >= list.size()) {
                holder.ll_week.setBackground(context.getDrawable(R.drawable.logbook_data_weekday_nor_black));
                holder.tv_week.setVisibility(View.GONE);
                holder.tv_title.setVisibility(View.GONE);
            } else {
                if (defItem == position) {
                    // mutate gives this view its own drawable state, so tinting it does not
                    // recolour other views that load the same resource. The cast requires the
                    // resource to be a GradientDrawable. Color.parseColor accepts the stage colour
                    // only if it is six or eight hex digits once "#" is prepended.
                    holder.ll_week.setBackground(context.getDrawable(R.drawable.logbook_data_weekday_vegetation).mutate());
                    ((GradientDrawable) holder.ll_week.getBackground()).setColor(Color.parseColor("#" + list.get(position).getPlantStagesColor()));//颜色代码
                } else {
                    holder.ll_week.setBackground(context.getDrawable(R.drawable.logbook_item_stage_germination).mutate());
                    ((GradientDrawable) holder.ll_week.getBackground()).setColor(Color.parseColor("#" + list.get(position).getPlantStagesColor()));//颜色代码
                }
                holder.tv_week.setVisibility(View.VISIBLE);
                holder.tv_title.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            // There are always seven cells once a list is set, whatever its length, so a short
            // week still fills the row.
            return 7;
        }
    }

    class LogbookDateListViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_week;
        private final TextView tv_week;
        private final TextView tv_title;

        public LogbookDateListViewHolder(View itemView) {
            super(itemView);

            ll_week = itemView.findViewById(R.id.ll_week);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_week = itemView.findViewById(R.id.tv_week);
            ll_week.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }


    private List<LogbookDateListJsonBean.DataDTO> list;

    public void setList(List<LogbookDateListJsonBean.DataDTO> dataList) {
        this.list = dataList;
        notifyDataSetChanged();
    }

    public List<LogbookDateListJsonBean.DataDTO> getList() {
        return this.list;
    }

    /**
     * -1 means no cell is highlighted.
     */
    private int defItem = -1;

    /**
     * setList must already have supplied a non-null list. An index at or beyond its size is
     * ignored and the old highlight stays; -1 clears the highlight, and any accepted value rebinds
     * every cell.
     */
    public void setDefItem(int i) {
        if (i < list.size()) {
            this.defItem = i;
            notifyDataSetChanged();
        }
    }

    public int getDefItem() {
        return this.defItem;
    }

    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    //点击条目回调监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
