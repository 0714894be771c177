/*
 * Turns saved logbook records into compact list rows. Each row shows the logbook name, owner, like
 * and comment counts, a week and day derived from the cycle day, and the first image as a rounded
 * thumbnail. A record with a null id shows a deleted-logbook placeholder. A tap on the row or the
 * comment button hands that record to the listener. A user toggle of the like or collect box hands
 * the whole list, the new state and the position to onCheckClick, then locks that box for two
 * seconds. setList replaces the backing list and addList appends to it, and both redraw every row.
 */
package com.cylevan.trolmasterapp.adapter.setting;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.setting.SavedLogbookJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class SavedLogbookAbbreviationAdapter extends RecyclerView.Adapter<SavedLogbookAbbreviationAdapter.SavedLogbookAbbreviationViewHolder> {
    private final Context context;
    /**
     * Null until setList runs, and getItemCount reports 0 meanwhile. The same list object is
     * handed to onCheckClick, so changes the listener makes to it show on the next bind.
     */
    private List<SavedLogbookJsonBean.DataDTO> list;
    //定义一个点击接口
    public interface OnItemClickListener {
        /**
         * Gets the single record at the tapped position; the row and the comment button both call
         * it, and v tells them apart.
         */
        void onItemClick(View v, SavedLogbookJsonBean.DataDTO dataDTO);
        /**
         * Gets the whole backing list plus the position, for both the like box and the collect
         * box; buttonView tells them apart.
         */
        void onCheckClick(View v, List<SavedLogbookJsonBean.DataDTO> list,boolean isCheck, int position);
    }

    //实例出这个接口
    public OnItemClickListener mOnItemClickListener;

    public SavedLogbookAbbreviationAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SavedLogbookAbbreviationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so layout params resolve, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_search_logbook_item, parent, false);
        return new SavedLogbookAbbreviationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedLogbookAbbreviationViewHolder holder, int position) {

        // The child with id view stays invisible on row 0 but keeps its space, and shows on every
        // later row; both branches are set because holders are recycled.
        if(position == 0){
            holder.view.setVisibility(View.INVISIBLE);
        }else {
            holder.view.setVisibility(View.VISIBLE);
        }
        // A null id marks a logbook deleted by its author. The row keeps its height (INVISIBLE,
        // not GONE) and the name field carries the notice.
        if (this.list.get(position).getId() == null){
            holder.ll_logbook.setVisibility(View.INVISIBLE);
            holder.tv_logbook_name.setText("The logbook has been deleted by the author");
            holder.tv_zan.setVisibility(View.INVISIBLE);
            holder.tv_comment.setVisibility(View.INVISIBLE);
            holder.tv_owner_name.setVisibility(View.INVISIBLE);
            holder.cb_zan.setVisibility(View.INVISIBLE);
            holder.ib_comment.setVisibility(View.INVISIBLE);
        }else {
            // Restores every widget the deleted branch hid, since this holder may have last shown
            // a deleted record.
            holder.ll_logbook.setVisibility(View.VISIBLE);
            holder.tv_zan.setVisibility(View.VISIBLE);
            holder.tv_comment.setVisibility(View.VISIBLE);
            holder.tv_owner_name.setVisibility(View.VISIBLE);
            holder.cb_zan.setVisibility(View.VISIBLE);
            holder.ib_comment.setVisibility(View.VISIBLE);
            holder.tv_zan.setText(String.valueOf(this.list.get(position).getLike_num()));
            holder.tv_comment.setText(String.valueOf(this.list.get(position).getComments_num()));
            holder.tv_owner_name.setText(this.list.get(position).getNickname());
            holder.tv_logbook_name.setText(this.list.get(position).getLogName());
            holder.tv_plant_stage.setText(this.list.get(position).getPlantStagesName());
            Integer cycleDay = this.list.get(position).getCycleDay();
            // Converts the cycle day to a week and a day numbered 1 to 7. For example, 7 gives 7/7
            // = 1 with remainder 0, so Week 1 Day 7, and 8 gives 1 with remainder 1, so Week 2 Day
            // 1.
            int weekday = cycleDay / 7;
            int day = cycleDay % 7;
            if (day == 0){
                day = 7;
            }else {
                weekday++;
            }
            holder.tv_week.setText("Week "+weekday);
            holder.tv_day.setText("Day "+day);
            // The stored color has no '#', so one is prefixed; Color.parseColor accepts #RRGGBB or
            // #AARRGGBB and throws IllegalArgumentException otherwise.
            holder.tv_plant_stage.setTextColor(Color.parseColor("#"+ list.get(position).getPlantStagesColor()));
            holder.tv_week.setTextColor(Color.parseColor("#"+ list.get(position).getPlantStagesColor()));
            holder.tv_day.setTextColor(Color.parseColor("#"+ list.get(position).getPlantStagesColor()));

            // A non-null, non-zero like_id means the user liked it. This setChecked does not reach
            // the listener because the checkbox listener only acts on a pressed box.
            if (this.list.get(position).getLike_id() != null && this.list.get(position).getLike_id() != 0){
                holder.cb_zan.setChecked(true);
            }else {
                holder.cb_zan.setChecked(false);
            }
        }


        // Collect state is set for deleted records too, since this check sits outside the id
        // branch.
        if (this.list.get(position).getColl_id() != null && this.list.get(position).getColl_id() != 0){
            holder.cb_collect.setChecked(true);
        }else {
            holder.cb_collect.setChecked(false);
            }
        // images holds a JSON-style array string. Stripping brackets and quotes turns
        // ["a.jpg","b.jpg"] into a.jpg,b.jpg.
        if(this.list.get(position).getImages() != null && !this.list.get(position).getImages().equals("")){
            holder.iv_image.setVisibility(View.VISIBLE);
            String replace = this.list.get(position).getImages().replace("[", "").replace("]", "").replace("\"", "");
            if(replace.indexOf(",") == -1){
                // An https URL loads as is. Any other value is a relative path: its
                // NeedCompressFile segment becomes Thumbnail and ToolUtils.URL is prefixed.
                if(replace.startsWith("https")) {
                    // The 17 dp corner radius is converted to pixels by ToolUtils.dip2px, and
                    // nophoto shows until the load finishes.
                    Glide.with(context).load(replace).apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.dip2px(this.context,17.0f)))).placeholder(R.mipmap.nophoto).into(holder.iv_image);
                }else {
                    replace = replace.replace("NeedCompressFile", "Thumbnail");
                    Glide.with(context).load(ToolUtils.URL+replace).apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.dip2px(this.context,17.0f)))).placeholder(R.mipmap.nophoto).into(holder.iv_image);
                }
            }else {
                // With several paths, only the first one is shown, using the same https or
                // relative-path rule as a single path.
                String[] s = replace.split(",");
                if(s[0].startsWith("https")) {
                    Glide.with(context).load(s[0]).apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.dip2px(this.context, 17.0f)))).placeholder(R.mipmap.nophoto).into(holder.iv_image);
                }else {
                    String thumbnailPath = s[0].replace("NeedCompressFile", "Thumbnail");
                    Glide.with(context).load(ToolUtils.URL+thumbnailPath).apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.dip2px(this.context, 17.0f)))).placeholder(R.mipmap.nophoto).into(holder.iv_image);
                }
            }
        }else {
            // GONE collapses the image space for records without images.
            holder.iv_image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
    //设置列表数据并刷新
    public void setList(List<SavedLogbookJsonBean.DataDTO> list) {
        // Keeps the caller's list object rather than a copy, and notifyDataSetChanged rebinds
        // every visible row.
        this.list = list;
        notifyDataSetChanged();
    }
    public void addList(List<SavedLogbookJsonBean.DataDTO> list){
        // setList must have run first, because this appends into the stored list, which is the
        // same object the caller passed to setList.
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    //外部调用，设置监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;

    }

    /**
     * Not static, so its listeners read the adapter's current list and mOnItemClickListener at
     * click time.
     */
    class SavedLogbookAbbreviationViewHolder extends RecyclerView.ViewHolder {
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
        private final LinearLayout ll_logbook;
        private final View view;

        public SavedLogbookAbbreviationViewHolder(@NonNull View view) {
            super(view);
            cb_collect = view.findViewById(R.id.cb_collect);
            cb_zan = view.findViewById(R.id.cb_zan);
            tv_zan = view.findViewById(R.id.tv_zan);
            ib_comment = view.findViewById(R.id.ib_comment);
            tv_comment = view.findViewById(R.id.tv_comment);
            tv_logbook_name = view.findViewById(R.id.tv_logbook_name);
            tv_plant_stage = view.findViewById(R.id.tv_plant_stage);
            tv_week = view.findViewById(R.id.tv_week);
            tv_day = view.findViewById(R.id.tv_day);
            iv_image = view.findViewById(R.id.iv_image);
            tv_owner_name = view.findViewById(R.id.tv_owner_name);
            ll_logbook = view.findViewById(R.id.ll_logbook);
            // The constructor parameter is the row root; this field is its child with id view,
            // which onBind hides on row 0.
            this.view = view.findViewById(R.id.view);
            //为最外层的item点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is not bound to an item, for example
                    // mid-removal, so the click is dropped rather than indexing with -1.
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, list.get(getBindingAdapterPosition()));
                    }
                }
            });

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
                    // isPressed is true only for a user touch, which filters out the setChecked
                    // calls made during bind.
                    if (!cb_zan.isPressed() || getAdapterPosition() == RecyclerView.NO_POSITION){
                        return;
                    }
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onCheckClick(buttonView, list, isChecked, getAdapterPosition());
                    }
                    // Locks the box for 2000 ms so repeated taps do not fire onCheckClick again;
                    // the Handler posts to the looper of the thread that created it.
                    cb_zan.setEnabled(false);
                    new Handler().postDelayed(()-> cb_zan.setEnabled(true),2*1000);
                }
            });

            // Same pattern as the like box, reporting through the same onCheckClick callback.
            cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!cb_collect.isPressed() || getAdapterPosition() == RecyclerView.NO_POSITION){
                        return;
                    }
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onCheckClick(buttonView, list, isChecked, getAdapterPosition());
                    }
                    cb_collect.setEnabled(false);
                    new Handler().postDelayed(()-> cb_collect.setEnabled(true),2*1000);
                }
            });
        }
    }
}
