/*
 * Shows the seven day cells of a week. Once a list is set there are always seven cells. Cell i
 * shows entry i, tinted with that entry's stage colour, when the list has a non-null entry there;
 * otherwise it is a blank, disabled cell. The selected cell (defItem) gets a different background
 * shape. setList and setDefItem both redraw everything. Taps on enabled cells report the binding
 * adapter position.
 */
package com.cylevan.trolmasterapp.adapter.logbook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDateListJsonBean;

import java.util.List;

public class LogbookDateListDayAdapter extends RecyclerView.Adapter<LogbookDateListDayAdapter.LogbookDateListViewHolder> {
    public OnItemClickListener mOnItemClickListener;
    private Context context;
    private List<LogbookDateListJsonBean.DataDTO> list;
    /**
     * -1 means no cell is highlighted.
     */
    private int defItem = -1;

    public LogbookDateListDayAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LogbookDateListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_datelist_day_item, parent, false);
        return new LogbookDateListViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(LogbookDateListViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Default label is the 1-based position. It is replaced by the entry's cycle day when an
        // entry exists, and hidden when none does.
        holder.tv_week.setText((position + 1) + "");
        holder.tv_title.setText(context.getString(R.string.day_));

        if (list != null) {
            // Example: a 3-entry list fills cells 0 to 2 and leaves cells 3 to 6 blank. A null
            // entry inside the list is also drawn blank.
            if (position < list.size() && list.get(position) != null) {
                holder.ll_week.setEnabled(true);
                if (defItem == position) {
                    // mutate() gives this cell its own copy of the drawable, so the stage tint
                    // does not spread to other cells.
                    holder.ll_week.setBackground(context.getDrawable(R.drawable.logbook_data_weekday_vegetation).mutate());
                    ((GradientDrawable) holder.ll_week.getBackground()).setColor(Color.parseColor("#" + list.get(position).getPlantStagesColor()));
                } else {
                    holder.ll_week.setBackground(context.getDrawable(R.drawable.logbook_item_stage_germination).mutate());
                    ((GradientDrawable) holder.ll_week.getBackground()).setColor(Color.parseColor("#" + list.get(position).getPlantStagesColor()));
                }
                holder.tv_week.setText(String.valueOf(list.get(position).getCycleDay()));
                holder.tv_week.setVisibility(View.VISIBLE);
                holder.tv_title.setVisibility(View.VISIBLE);
            } else {
                holder.ll_week.setBackground(context.getDrawable(R.drawable.logbook_data_weekday_nor));
                holder.tv_week.setVisibility(View.GONE);
                holder.tv_title.setVisibility(View.GONE);

                // A disabled view does not deliver clicks, so blank days never reach the listener.
                holder.ll_week.setEnabled(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        // The week grid always has seven cells, whatever the list size; entries beyond seven are
        // never shown.
        return 7;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<LogbookDateListJsonBean.DataDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<LogbookDateListJsonBean.DataDTO> getList() {
        return list;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDefItem(int position) {
        // Requires a non-null list. An index at or past the list size is ignored; for example,
        // with 3 entries setDefItem(5) does nothing. A negative value such as -1 passes the check
        // and clears the highlight.
        if (position < list.size()) {
            defItem = position;
            notifyDataSetChanged();
        }
    }

    public int getDefItem() {
        return defItem;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class LogbookDateListViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_week;
        private final TextView tv_title, tv_week;

        public LogbookDateListViewHolder(View view) {
            super(view);
            ll_week = view.findViewById(R.id.ll_week);
            tv_title = view.findViewById(R.id.tv_title);
            tv_week = view.findViewById(R.id.tv_week);

            ll_week.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // getBindingAdapterPosition is the position within this adapter, and it
                        // can be NO_POSITION during pending updates.
                        mOnItemClickListener.onItemClick(view, getBindingAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
