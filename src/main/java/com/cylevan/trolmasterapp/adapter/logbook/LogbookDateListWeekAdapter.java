/*
 * Shows a row of week cells built from LogbookDateListData entries. Each cell is tinted with its
 * entry's stage colour, and the selected cell (defItem) gets a different background shape. The
 * label is the week number, except on the first cell and any cell whose stage name is exactly
 * "Close Logbook", which show only the stage name's first letter. getWeek reads the selected
 * entry, so setDefItem must first be given a valid index.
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
import com.cylevan.trolmasterapp.utils.data.LogbookDateListData;

import java.util.ArrayList;

public class LogbookDateListWeekAdapter extends RecyclerView.Adapter<LogbookDateListWeekAdapter.LogbookDateListViewHolder> {
    public OnItemClickListener mOnItemClickListener;
    private Context context;
    private ArrayList<LogbookDateListData> list;
    /**
     * Starts at -1, so getWeek throws until setDefItem has set an index inside the list.
     */
    private int defItem = -1;

    public LogbookDateListWeekAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LogbookDateListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_datelist_week_item, parent, false);
        return new LogbookDateListViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(LogbookDateListViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Both branches mutate a fresh drawable before tinting, so each cell's colour stays
        // independent.
        if (defItem == position) {
            holder.ll_week.setBackground(context.getDrawable(R.drawable.logbook_data_weekday_vegetation).mutate());
            ((GradientDrawable) holder.ll_week.getBackground()).setColor(Color.parseColor("#" + list.get(position).getPlantStagesColor()));
        } else {
            holder.ll_week.setBackground(context.getDrawable(R.drawable.logbook_item_stage_germination).mutate());
            ((GradientDrawable) holder.ll_week.getBackground()).setColor(Color.parseColor("#" + list.get(position).getPlantStagesColor()));
        }

        // The first cell shows the stage initial with no title. This needs a non-empty stage name,
        // or substring throws.
        if (position == 0) {
            holder.tv_week.setText(list.get(position).getPlantStagesName().substring(0, 1));
            holder.tv_title.setVisibility(View.GONE);
        } else if (list.get(position).getPlantStagesName().equals("Close Logbook")) {
            holder.tv_week.setText(list.get(position).getPlantStagesName().substring(0, 1));
            holder.tv_title.setVisibility(View.GONE);
        } else {
            holder.tv_title.setVisibility(View.VISIBLE);
            // The week number is turned into text by string concatenation.
            holder.tv_week.setText(list.get(position).getWeek() + "");
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(ArrayList<LogbookDateListData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDefItem(int position) {
        // No bounds check here, so any value other than -1 must be a valid index for getWeek.
        defItem = position;
        notifyDataSetChanged();
    }

    public int getWeek() {
        // Returns the week of the entry at defItem, so it throws if defItem is outside the list.
        return list.get(defItem).getWeek();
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
                    // The listener is called without a null check, so it must be set before cells
                    // can be tapped.
                    mOnItemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
