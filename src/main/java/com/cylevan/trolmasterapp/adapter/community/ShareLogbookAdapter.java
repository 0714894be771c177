/*
 * Lists logbooks. Each row shows the name, a plant stage badge tinted with the stage's color, the
 * last edit time, the grow cycle split into week and day, a cover thumbnail and a share marker.
 * setList supplies the data. onBindViewHolder derives the week and day from the cycle day count
 * and picks either a placeholder image or a rounded Glide load. A tap reports only the row
 * position to OnItemClickListener, so the receiver indexes its own copy of the list.
 */
package com.cylevan.trolmasterapp.adapter.community;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookListJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

@SuppressLint("SetTextI18n")
public class ShareLogbookAdapter extends RecyclerView.Adapter<ShareLogbookAdapter.LogbookViewHolder> {

    private Context context;
    private List<LogbookListJsonBean.DataDTO> list;
    public OnItemClickListener mOnItemClickListener;

    public ShareLogbookAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public LogbookViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_share_logbook_list_item, viewGroup, false);
        return new LogbookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LogbookViewHolder holder, int position) {
        // getItemCount already returns 0 without a list, so this guard only leaves the row
        // untouched if bind runs anyway.
        if (list != null) {
            holder.tv_logbook_name.setText(list.get(position).getLogName());
            // The stage color is used with a '#' put in front, so "4CAF50" is parsed as "#4CAF50".
            // mutate() gives this badge its own drawable state, so tinting one badge does not
            // recolor other views that share the same background resource.
            holder.tv_plant_stage.setText(list.get(position).getPlantStagesName());
            ((GradientDrawable) holder.tv_plant_stage.getBackground().mutate()).setColor(Color.parseColor("#" + list.get(position).getPlantStagesColor()));

            holder.tv_last_time.setText(list.get(position).getLastEditDateTime());

            int week;
            int day;
            // Every seventh cycle day closes a week, so a multiple of 7 shows as the last day of
            // that week rather than day 0 of the next. For example, 14 gives Week 2 Day 7. 15
            // gives Week 3 Day 1, since 15 / 7 + 1 = 3 and 15 % 7 = 1.
            if (list.get(position).getCycleDay() % 7 == 0) {
                week = list.get(position).getCycleDay() / 7;
                day = 7;
            } else {
                week = list.get(position).getCycleDay() / 7 + 1;
                day = list.get(position).getCycleDay() % 7;
            }
            holder.tv_week.setText("Week " + week);
            holder.tv_day.setText("Day " + day);

            // A null or empty cover shows the black photo image. It is set explicitly because a
            // reused holder may still show the cover of an earlier row.
            if (list.get(position).getCover() == null || list.get(position).getCover().equals("")) {
                holder.iv_photo.setImageResource(R.mipmap.image_photo_black);
            } else {
                // Covers in this branch are treated as server paths: the thumbnail form is loaded
                // from ToolUtils.URL. The 4 dp corner radius is converted to pixels for the
                // screen's density, and the black photo image shows until loading finishes.
                String path = list.get(position).getCover().replace("NeedCompressFile", "Thumbnail");
                RequestOptions requestOptions = RequestOptions
                        .bitmapTransform(new RoundedCorners(ToolUtils.dip2px(context, 4)));
                Glide.with(context)
                        .asDrawable()
                        .load(ToolUtils.URL + path)
                        .apply(requestOptions)
                        .placeholder(R.mipmap.image_photo_black)
                        .into(holder.iv_photo);
            }

            // A null share id hides the share label. Any non-null id shows it.
            if (list.get(position).getShareId() == null) {
                holder.tv_share.setVisibility(View.GONE);
            } else {
                holder.tv_share.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public void setList(List<LogbookListJsonBean.DataDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class LogbookViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_logbook_name;
        private final TextView tv_plant_stage;
        private final TextView tv_last_time;
        private final TextView tv_week;
        private final TextView tv_day;
        private final ImageView iv_photo;
        private final TextView tv_share;

        public LogbookViewHolder(@NonNull View view) {
            super(view);
            tv_logbook_name = view.findViewById(R.id.tv_logbook_name);
            tv_plant_stage = view.findViewById(R.id.tv_plant_stage);
            tv_last_time = view.findViewById(R.id.tv_last_time);
            tv_week = view.findViewById(R.id.tv_week);
            tv_day = view.findViewById(R.id.tv_day);
            iv_photo = view.findViewById(R.id.iv_photo);
            tv_share = view.findViewById(R.id.tv_share);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Passes the current binding position, which is RecyclerView.NO_POSITION
                        // (-1) while the row has none, such as during removal.
                        mOnItemClickListener.onItemClick(getBindingAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Only the index is delivered. The caller looks up the logbook in its own list.
         */
        void onItemClick(int position);
    }

}
