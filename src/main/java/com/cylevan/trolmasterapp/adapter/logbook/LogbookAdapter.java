/*
 * Shows logbook summaries in a RecyclerView. setList swaps in the list and redraws every row.
 * onBindViewHolder fills each row with the log name, a stage label tinted with the stage colour,
 * the last edit time, a week and day derived from the cycle day, and a cover image. Taps on the
 * row background and on its three image buttons all go to one OnItemClickListener with the tapped
 * view and the adapter position, so the caller tells the controls apart by the view.
 */
package com.cylevan.trolmasterapp.adapter.logbook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookListJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class LogbookAdapter extends RecyclerView.Adapter<LogbookAdapter.LogbookViewHolder> {
    private Context context;
    /**
     * Optional callback for row and button taps; onClick checks it for null before use.
     */
    public OnItemClickListener mOnItemClickListener;

    /**
     * Stays null until setList, and getItemCount reports 0 rows until then.
     */
    private List<LogbookListJsonBean.DataDTO> list;

    public LogbookAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LogbookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_logbook_list_item, parent, false);
        return new LogbookViewHolder(view);
    }

    @SuppressLint({"ResourceAsColor", "ResourceType", "SetTextI18n"})
    @Override
    public void onBindViewHolder(LogbookViewHolder holder, int position) {
        // Rows are only bound once a list exists, since getItemCount is 0 while it is null.
        if (list != null) {
            holder.tv_logbook_name.setText(list.get(position).getLogName());
            // The stage colour is prefixed with "#" before Color.parseColor. mutate() gives this
            // row's background drawable its own state, so tinting it does not recolour other views
            // that share the same background resource.
            holder.tv_plant_stage.setText(list.get(position).getPlantStagesName());
            ((GradientDrawable) holder.tv_plant_stage.getBackground().mutate()).setColor(Color.parseColor("#" + list.get(position).getPlantStagesColor()));
            holder.tv_last_time.setText(list.get(position).getLastEditDateTime());

            // Cycle day is 1-based: day 7 closes a week, day 8 starts the next one
            Integer week = list.get(position).getCycleDay();
            // Worked example: cycle day 14 gives 14 / 7 = 2 and 14 % 7 = 0, so it shows week 2,
            // day 7. Cycle day 15 gives 2 and 1, and the increment makes it week 3, day 1.
            int week_int = week / 7, day_int = week % 7;
            if (day_int == 0) {
                day_int = 7;
            } else {
                week_int++;
            }

            holder.tv_week.setText(context.getString(R.string.week) + " " + week_int);
            holder.tv_day.setText(context.getString(R.string.day_) + " " + day_int);

            // A null or empty cover shows the bundled placeholder and skips the network load.
            if (list.get(position).getCover() == null || list.get(position).getCover().equals("")) {
                holder.iv_photo.setImageResource(R.mipmap.image_photo);
            } else {
                String img = list.get(position).getCover();
                // Every "NeedCompressFile" in the stored path becomes "Thumbnail" before the path
                // is appended to ToolUtils.URL.
                img = img.replace("NeedCompressFile", "Thumbnail");
                // The 4 dp corner radius is converted to pixels for this screen's density.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.dip2px(context, 4.0F)));
                // The placeholder shows while Glide loads the image into this row's ImageView.
                Glide.with(context).asDrawable().load(ToolUtils.URL + img).apply(requestOptions).placeholder(R.mipmap.image_photo).into(holder.iv_photo);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<LogbookListJsonBean.DataDTO> list) {
        this.list = list;
        // A full refresh, because the whole list reference is replaced with no per-item diff.
        notifyDataSetChanged();
    }

    class LogbookViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ConstraintLayout layout_logbook;
        private final ImageButton ib_setting, ib_share, ib_photo;
        private final TextView tv_logbook_name, tv_plant_stage, tv_last_time, tv_week, tv_day;
        private final ImageView iv_photo;

        public LogbookViewHolder(View itemView) {
            super(itemView);
            layout_logbook = itemView.findViewById(R.id.layout_logbook);
            ib_setting = itemView.findViewById(R.id.ib_setting);
            ib_share = itemView.findViewById(R.id.ib_share);
            ib_photo = itemView.findViewById(R.id.ib_photo);
            tv_logbook_name = itemView.findViewById(R.id.tv_logbook_name);
            tv_plant_stage = itemView.findViewById(R.id.tv_plant_stage);
            tv_last_time = itemView.findViewById(R.id.tv_last_time);
            tv_week = itemView.findViewById(R.id.tv_week);
            tv_day = itemView.findViewById(R.id.tv_day);
            iv_photo = itemView.findViewById(R.id.iv_photo);

            // All four views share this holder as their click listener, so one onClick serves
            // every control in the row.
            layout_logbook.setOnClickListener(this);
            ib_setting.setOnClickListener(this);
            ib_share.setOnClickListener(this);
            ib_photo.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION while a data change is
                // waiting for layout, so the listener should check the position before indexing
                // the list.
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
