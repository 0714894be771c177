/*
 * Binds logbook search results into cards showing the owner, name, plant stage, week and day, like
 * and comment counts, and a cover image. Each row reads its item from list, which setList
 * supplies. The stage colour tints three labels, and the like and favourite boxes are ticked when
 * the item carries a non-zero like or collection id. Taps on the card and on the comment button go
 * to OnItemClickListener with the row's item. User toggles of the like and favourite boxes go to
 * OnCheckClickListener with the whole list and the position, after which that box is locked for
 * two seconds.
 */
package com.cylevan.trolmasterapp.adapter.community;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.community.ProductLearningJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

//搜索日志页面
public class SearchLogbookAdapter extends RecyclerView.Adapter<SearchLogbookAdapter.SearchLogbookViewHolder> {

    private Context context;

    public SearchLogbookAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SearchLogbookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_search_logbook_item, parent, false);
        return new SearchLogbookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchLogbookViewHolder holder, int position) {
        holder.tv_zan.setText(String.valueOf(list.get(position).getLike_num()));
        holder.tv_comment.setText(String.valueOf(list.get(position).getComments_num()));
        holder.tv_owner_name.setText(list.get(position).getNickname());
        holder.tv_logbook_name.setText(list.get(position).getLogName());
        holder.tv_plant_stage.setText(list.get(position).getPlantStagesName());
        // Converts the cycle day count into a 1-based week and a day within it. Cycle day 10 gives
        // 10/7=1 with remainder 3, and a non-zero remainder bumps the week, so the labels read
        // "Week 2" and "Day 3". Cycle day 14 gives remainder 0, so the week stays 2 and the day
        // becomes 7.
        Integer num = list.get(position).getCycleDay() / 7;
        Integer d = list.get(position).getCycleDay() % 7;
        if (d != 0) {
            num++;
        } else {
            d = 7;
        }
        holder.tv_week.setText("Week " + num);
        holder.tv_day.setText("Day " + d);

        // A "#" is prepended, so the stored colour must be six or eight hex digits, or
        // Color.parseColor throws IllegalArgumentException.
        holder.tv_plant_stage.setTextColor(Color.parseColor("#" + list.get(position).getPlantStagesColor()));
        holder.tv_week.setTextColor(Color.parseColor("#" + list.get(position).getPlantStagesColor()));
        holder.tv_day.setTextColor(Color.parseColor("#" + list.get(position).getPlantStagesColor()));

        //点赞状态
        if (list.get(position).getLike_id() == null || list.get(position).getLike_id() == 0) {
            holder.cb_zan.setChecked(false);
        } else {
            holder.cb_zan.setChecked(true);
        }
        //收藏状态
        if (list.get(position).getColl_id() == null || list.get(position).getColl_id() == 0) {
            holder.cb_collect.setChecked(false);
        } else {
            holder.cb_collect.setChecked(true);
        }

        //单图/多图显示判断
        if (list.get(position).getImages() == null || list.get(position).getImages().equals("")) {
            holder.iv_image.setVisibility(View.GONE);
        } else {
            holder.iv_image.setVisibility(View.VISIBLE);
            // Stripping brackets and quotes turns ["a.jpg","b.jpg"] into a.jpg,b.jpg. With no
            // comma the whole string is the single URL; otherwise the first comma-separated entry
            // is used.
            String url = list.get(position).getImages().replace("[", "").replace("]", "").replace("\"", "");
            if (url.indexOf(",") == -1) {
                // Values starting with https load as they are. Any other value is treated as a
                // path under ToolUtils.URL, with NeedCompressFile swapped for Thumbnail. Every
                // load uses 17dp rounded corners and the nophoto placeholder.
                if (url.startsWith("https")) {
                    Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.dip2px(context, 17)))).placeholder(R.mipmap.nophoto).into(holder.iv_image);
                } else {
                    Glide.with(context).load(ToolUtils.URL + (url.replace("NeedCompressFile", "Thumbnail"))).apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.dip2px(context, 17)))).placeholder(R.mipmap.nophoto).into(holder.iv_image);
                }
            } else {
                String[] urlString = url.split(",");
                if (urlString[0].startsWith("https")) {
                    Glide.with(context).load(urlString[0]).apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.dip2px(context, 17)))).placeholder(R.mipmap.nophoto).into(holder.iv_image);
                } else {
                    Glide.with(context).load(ToolUtils.URL + (urlString[0].replace("NeedCompressFile", "Thumbnail"))).apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.dip2px(context, 17)))).placeholder(R.mipmap.nophoto).into(holder.iv_image);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // There are no rows until setList has supplied a non-null list.
        return list == null ? 0 : list.size();
    }

    class SearchLogbookViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox cb_collect;
        private final CheckBox cb_zan;
        private final TextView tv_zan;
        private final ImageButton ib_comment;
        private final TextView tv_comment;
        private final TextView tv_logbook_name;
        private final TextView tv_plant_stage;
        private final TextView tv_week;
        private final TextView tv_day;
        private final ImageView iv_image;
        private final TextView tv_owner_name;

        public SearchLogbookViewHolder(View itemView) {
            super(itemView);
            cb_collect = itemView.findViewById(R.id.cb_collect);
            cb_zan = itemView.findViewById(R.id.cb_zan);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            ib_comment = itemView.findViewById(R.id.ib_comment);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_logbook_name = itemView.findViewById(R.id.tv_logbook_name);
            tv_plant_stage = itemView.findViewById(R.id.tv_plant_stage);
            tv_week = itemView.findViewById(R.id.tv_week);
            tv_day = itemView.findViewById(R.id.tv_day);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_owner_name = itemView.findViewById(R.id.tv_owner_name);
            //整体item点击
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The card and the comment button send the same callback with the same item,
                    // and the caller tells them apart by the View passed in.
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, list.get(getBindingAdapterPosition()));
                    }
                }
            });

            //评论按钮点击
            ib_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, list.get(getBindingAdapterPosition()));
                    }
                }
            });

            cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed filters out the setChecked calls made in onBindViewHolder, which
                    // would otherwise report a like change every time a row is bound or recycled.
                    if (!cb_zan.isPressed()) {
                        return;
                    }
                    if (mOnCheckClickListener != null) {
                        mOnCheckClickListener.onCheckClick(buttonView, list, isChecked, getBindingAdapterPosition());
                    }
                    // After reporting, the box stays disabled for 2000 ms, so repeated taps give
                    // at most one callback per two seconds. Handler() uses the looper of the
                    // calling thread, which is the UI thread for this listener, so the re-enable
                    // runs there too.
                    cb_zan.setEnabled(false);
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        cb_zan.setEnabled(true);
                    }, 2000);
                }
            });
            cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!cb_collect.isPressed()) {
                        return;
                    }
                    if (mOnCheckClickListener != null) {
                        mOnCheckClickListener.onCheckClick(buttonView, list, isChecked, getBindingAdapterPosition());
                    }
                    // Same lock as for the like box, applied independently, so liking and
                    // collecting can happen back to back.
                    cb_collect.setEnabled(false);
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        cb_collect.setEnabled(true);
                    }, 2000);
                }
            });
        }
    }

    /**
     * These are the rows the adapter shows, and the same list object is handed to
     * OnCheckClickListener.
     */
    private List<ProductLearningJsonBean.DataDTO.ItemDTO> list;

    public void setList(List<ProductLearningJsonBean.DataDTO.ItemDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public OnItemClickListener mOnItemClickListener;

    /**
     * v is the clicked view, either the whole item view or the comment button.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, ProductLearningJsonBean.DataDTO.ItemDTO data);
    }

    //条目点击回调监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    //点赞/收藏回调监听
    public OnCheckClickListener mOnCheckClickListener;

    /**
     * checked is the new state of the box passed as v (like or favourite), and position is the
     * row's binding position at the moment of the tap.
     */
    public interface OnCheckClickListener {
        void onCheckClick(View v, List<ProductLearningJsonBean.DataDTO.ItemDTO> data, boolean checked, int position);
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.mOnCheckClickListener = onCheckClickListener;
    }
}
