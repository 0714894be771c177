/*
 * Turns saved logbook records into full post cards. Each card shows a circle-cropped author
 * avatar, the nickname, a creation time formatted against a reference time, like and comment
 * counts, a colored stage band, a week and day from the cycle day, and every image in a swipeable
 * pager. A record with a null id shows a deleted-logbook placeholder with counts and actions
 * hidden. Taps on the card or the comment button pass the list and position to onItemClick. User
 * toggles of the like or collect box go to onCheckClick and lock that box for two seconds. The
 * more button and tag list in the shared layout are hidden when each holder is built.
 */
package com.cylevan.trolmasterapp.adapter.setting;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.community.ViewPagerAdapter;
import com.cylevan.trolmasterapp.jsonbean.setting.SavedLogbookJsonBean;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class SavedLogbookDetailsAdapter extends RecyclerView.Adapter<SavedLogbookDetailsAdapter.SavedLogbookDetailsViewHolder> {
    private final Context context;
    private List<SavedLogbookJsonBean.DataDTO> list;
    /**
     * Reference time given to TimeUtil.getStandardDate for each row. It is 0 until the
     * two-argument setList runs, and the one-argument setList leaves it unchanged.
     */
    private int new_time;
    private boolean isLogbook = true;
    //定义一个点击接口
    public interface OnItemClickListener {
        /**
         * Receives the whole list and the bound position instead of a single record.
         */
        void onItemClick(View v, List<SavedLogbookJsonBean.DataDTO> list, int position);
        void onCheckClick(View v, List<SavedLogbookJsonBean.DataDTO> list, boolean isCheck, int position);
    }

    //实例出这个接口
    public OnItemClickListener mOnItemClickListener;

    public SavedLogbookDetailsAdapter(Context context) {
        this.context = context;
    }
    @NonNull
    @Override
    public SavedLogbookDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_setting_profile, parent, false);
        return new SavedLogbookDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedLogbookDetailsViewHolder holder, int position) {
        // Reset on every bind: tv_info is hidden and ll_logbook shown, whatever the record.
        holder.tv_info.setVisibility(View.GONE);
        holder.ll_logbook.setVisibility(View.VISIBLE);
        // Clearing Glide first cancels any avatar load still pending from this recycled holder, so
        // it cannot overwrite the default icon. Week and day are reset to 0 and the stage band
        // made transparent.
        if (this.list.get(position).getId() == null){
            holder.tv_name.setText("");
            Glide.with(context).clear(holder.iv_photo);
            holder.iv_photo.setImageResource(R.drawable.defaulticon);
            holder.ll_plant_stages.setBackgroundColor(Color.TRANSPARENT);
            holder.tv_zan.setVisibility(View.GONE);
            holder.tv_comment.setVisibility(View.GONE);
            holder.tv_time.setText("");
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_title.setText("The logbook has been deleted by the author");
            holder.tv_logbook_name.setVisibility(View.GONE);
            holder.tv_plant_stage.setText("");
            holder.tv_week.setText("Week 0");
            holder.tv_day.setText("Day 0");
            holder.cb_zan.setVisibility(View.GONE);
            holder.ib_comment.setVisibility(View.GONE);
        }else {
            // Undoes every visibility change of the deleted branch, since holders are recycled
            // between record kinds.
            holder.tv_zan.setVisibility(View.VISIBLE);
            holder.tv_comment.setVisibility(View.VISIBLE);
            holder.tv_title.setVisibility(View.GONE);
            holder.tv_logbook_name.setVisibility(View.VISIBLE);
            holder.cb_zan.setVisibility(View.VISIBLE);
            holder.ib_comment.setVisibility(View.VISIBLE);
            holder.tv_name.setText(this.list.get(position).getNickname());
            holder.tv_zan.setText(String.valueOf(this.list.get(position).getLike_num()));
            holder.tv_comment.setText(String.valueOf(this.list.get(position).getComments_num()));
            // The photo is a relative path prefixed with ToolUtils.URL, cropped to a circle, with
            // defaulticon shown until it loads.
            Glide.with(context).load(ToolUtils.URL+this.list.get(position).getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.defaulticon).into(holder.iv_photo);
            // The stamp from timeToStamp is divided by 1000 and narrowed to int before being
            // passed with new_time to getStandardDate.
            holder.tv_time.setText(TimeUtil.getStandardDate(context,(int) (TimeUtil.timeToStamp(this.list.get(position).getCreated_time())/1000),new_time));
            holder.tv_title.setVisibility(View.GONE);
            // The stage color is stored without '#', and parseColor throws
            // IllegalArgumentException for strings not in #RRGGBB or #AARRGGBB form.
            holder.ll_plant_stages.setBackgroundColor(Color.parseColor("#"+this.list.get(position).getPlantStagesColor()));
            holder.tv_logbook_name.setText(this.list.get(position).getLogName());
            holder.tv_plant_stage.setText(this.list.get(position).getPlantStagesName());
            Integer cycleDay = this.list.get(position).getCycleDay();
            // Same week and day rule as the compact list: cycle day 14 gives Week 2 Day 7, and 15
            // gives Week 3 Day 1.
            int weekday = cycleDay / 7;
            int day = cycleDay % 7;
            if (day == 0){
                day = 7;
            }else {
                weekday++;
            }
            holder.tv_week.setText("Week "+weekday);
            holder.tv_day.setText("Day "+day);
            holder.tv_hide.setText("This logbook has been hidden.You'll see logbook like this lower in you feed.");
            // A non-null, non-zero like_id shows the box checked. The box listener ignores this
            // call because the box is not pressed.
            if (this.list.get(position).getLike_id() != null && this.list.get(position).getLike_id() != 0){
                holder.cb_zan.setChecked(true);
            }else {
                holder.cb_zan.setChecked(false);
            }
        }
        // Runs for deleted records too. A fresh ViewPagerAdapter is attached on each bind and gets
        // the whole comma-separated path string, so every image is offered, not only the first.
        if(this.list.get(position).getImages() != null && !this.list.get(position).getImages().equals("")){
            holder.vp2_image.setVisibility(View.VISIBLE);
            String replace = this.list.get(position).getImages().replace("[", "").replace("]", "").replace("\"", "");
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(context);

            holder.vp2_image.setAdapter(viewPagerAdapter);
            viewPagerAdapter.setData(replace);
        }else {
            holder.vp2_image.setVisibility(View.GONE);
        }


        // Collect state comes from coll_id, checked the same way as like_id, and is set for every
        // row.
        if (this.list.get(position).getColl_id() != null && this.list.get(position).getColl_id() != 0){
            holder.cb_collect.setChecked(true);
        }else {
            holder.cb_collect.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        // Reports 0 before any setList call, when list is still null.
        return this.list == null?0:list.size();
    }
    /**
     * Only stores the flag; onBindViewHolder does not read it.
     */
    public void setModel(boolean model){
        this.isLogbook = model;
    }
    /**
     * Use this form when timestamps need a new reference time. The caller's list object is kept,
     * not copied.
     */
    public void setList(List<SavedLogbookJsonBean.DataDTO> list,int new_time) {
        this.list = list;
        this.new_time = new_time;
        notifyDataSetChanged();
    }
    public void setList(List<SavedLogbookJsonBean.DataDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Needs a prior setList, because it appends into that stored list object.
     */
    public void addList(List<SavedLogbookJsonBean.DataDTO> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    //外部调用，设置监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class SavedLogbookDetailsViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_photo;
        private final TextView tv_name;
        private final TextView tv_time;
        private final TextView tv_title;
        private final TextView tv_info;
        private final ViewPager2 vp2_image;
        private final CheckBox cb_collect;
        private final CheckBox cb_zan;
        private final TextView tv_zan;
        private final ImageButton ib_comment;
        private final TextView tv_comment;
        private final LinearLayout ll_plant_stages;
        private final TextView tv_logbook_name;
        private final TextView tv_plant_stage;
        private final TextView tv_week;
        private final TextView tv_day;
        private final LinearLayout ll_logbook;
        private final LinearLayout ll_item;
        private final ImageButton ib_more;
        private final LinearLayout ll_hide;
        private final TextView tv_hide;
        private final Button btn_confirm;
        private final Button btn_undo;

        private final RecyclerView recyclerview_tags;
        /**
         * Each holder builds its own tag adapter on a Flexbox manager laid out in rows; onBind
         * never fills it.
         */
        private final ForumInfoTagsAdapter forumInfoTagsAdapter;
        
        public SavedLogbookDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_info = itemView.findViewById(R.id.tv_info);
            vp2_image = itemView.findViewById(R.id.vp2_image);
            cb_collect = itemView.findViewById(R.id.cb_collect);
            cb_zan = itemView.findViewById(R.id.cb_zan);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            ib_comment = itemView.findViewById(R.id.ib_comment);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            ll_plant_stages = itemView.findViewById(R.id.ll_plant_stages);
            tv_logbook_name = itemView.findViewById(R.id.tv_logbook_name);
            tv_plant_stage = itemView.findViewById(R.id.tv_plant_stage);
            tv_week = itemView.findViewById(R.id.tv_week);
            tv_day = itemView.findViewById(R.id.tv_day);
            ll_logbook = itemView.findViewById(R.id.ll_logbook);
            ll_item = itemView.findViewById(R.id.ll_item);
            ib_more = itemView.findViewById(R.id.ib_more);
            ll_hide = itemView.findViewById(R.id.ll_hide);
            tv_hide = itemView.findViewById(R.id.tv_hide);
            btn_confirm = itemView.findViewById(R.id.btn_confirm);
            btn_undo = itemView.findViewById(R.id.btn_undo);

            recyclerview_tags = itemView.findViewById(R.id.recyclerview_tags);
            forumInfoTagsAdapter = new ForumInfoTagsAdapter(context);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);//水平方向
            recyclerview_tags.setLayoutManager(layoutManager);
            recyclerview_tags.setAdapter(forumInfoTagsAdapter);

            // Both are hidden once per holder here, and onBindViewHolder never shows them again.
            ib_more.setVisibility(View.GONE);
            recyclerview_tags.setVisibility(View.GONE);
            //为最外层的item点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is passed as is and is RecyclerView.NO_POSITION (-1) when the
                    // holder is unbound at click time.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v,list,getBindingAdapterPosition());
                    }
                }
            });

            ib_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v,list,getBindingAdapterPosition());
                    }
                }
            });


            cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a user touch leaves the box pressed, so the setChecked calls made
                    // during bind stop here.
                    if (!cb_zan.isPressed()) {
                        return;
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onCheckClick(buttonView,list, isChecked, getBindingAdapterPosition());
                    }
                    // Locks the box for 2000 ms to absorb repeated taps, then a Handler on the
                    // creating thread's looper re-enables it.
                    cb_zan.setEnabled(false);
                    new Handler().postDelayed(() -> cb_zan.setEnabled(true),2*1000);
                }
            });

            cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Same filter and lock as the like box, reporting through the same
                    // onCheckClick callback.
                    if (!cb_collect.isPressed()){
                        return;
                    }
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onCheckClick(buttonView, list, isChecked, getBindingAdapterPosition());
                    }
                    cb_collect.setEnabled(false);
                    new Handler().postDelayed(()-> cb_collect.setEnabled(true),2*1000);
                }
            });
        }
    }
}
