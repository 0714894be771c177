/*
 * Shows saved posts as full cards built from the profile post layout. Each card has author,
 * avatar, relative creation time, title, content, tags, and like and comment counts. For
 * staff-authored posts it also has an image pager. As in the compact adapter, a null id draws a
 * deleted-post placeholder. The new_time value stored by the two-argument setList is passed to
 * TimeUtil.getStandardDate for every row's time text. Taps on the item body and like or collect
 * toggles go to OnItemClickListener with the shared list and the position. The more button and
 * logbook section are hidden once when a holder is built.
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
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class SavedPostDetailsAdapter extends RecyclerView.Adapter<SavedPostDetailsAdapter.SavedPostDetailsViewHolder> {
    private Context context;
    private List<SavedLogbookJsonBean.DataDTO> list;
    /**
     * The reference time for relative dates defaults to 0 and is kept across one-argument setList
     * calls.
     */
    private Integer new_time=0;
    public SavedPostDetailsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SavedPostDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_setting_profile, parent,false);
        SavedPostDetailsViewHolder savedPostDetailsViewHolder=new SavedPostDetailsViewHolder(inflate);
        return savedPostDetailsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SavedPostDetailsViewHolder holder, int position) {
        // A null id marks a deleted post: title, tags, counts and buttons are hidden, but tv_info
        // stays to show the notice. The else branch re-shows them all because holders are
        // recycled.
        if (list.get(position).getId()==null){
            holder. tv_name.setVisibility(View.INVISIBLE);
            holder. tv_time.setVisibility(View.INVISIBLE);
            holder. tv_title.setVisibility(View.GONE);
            holder. tv_info.setText("The post has been deleted by the author");
            Glide.with(context).clear(holder.iv_photo);
            holder.iv_photo.setImageResource(R.drawable.defaulticon);
            holder.recyclerview_tags.setVisibility(View.GONE);
            holder.cb_zan.setVisibility(View.GONE);
            holder. tv_zan.setVisibility(View.GONE);
            holder.ib_comment.setVisibility(View.GONE);
            holder. tv_comment.setVisibility(View.GONE);
        }else {
            holder. tv_name.setVisibility(View.VISIBLE);
            holder. tv_time.setVisibility(View.VISIBLE);
            holder. tv_title.setVisibility(View.VISIBLE);
            holder.recyclerview_tags.setVisibility(View.VISIBLE);
            holder.cb_zan.setVisibility(View.VISIBLE);
            holder. tv_zan.setVisibility(View.VISIBLE);
            holder.ib_comment.setVisibility(View.VISIBLE);
            holder. tv_comment.setVisibility(View.VISIBLE);
            holder.tv_name.setText(list.get(position).getNickname());
            holder.tv_zan.setText(String.valueOf(list.get(position).getLike_num()));
            holder.tv_comment.setText(String.valueOf(list.get(position).getComments_num()));
            // The avatar here is always prefixed with ToolUtils.URL, with no https check or
            // thumbnail path swap.
            Glide.with(context).load(ToolUtils.URL+list.get(position).getPhoto())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.defaulticon)
                    .into(holder.iv_photo);
            // created_time is a numeric string parsed with Integer.parseInt, so a non-numeric or
            // out-of-int-range value throws NumberFormatException while binding.
            holder.tv_time.setText(TimeUtil.getStandardDate(context,Integer.parseInt(list.get(position).getCreated_time()),new_time));
            holder.tv_title.setVisibility(View.VISIBLE);
            holder. tv_info.setVisibility(View.VISIBLE);
            holder.tv_title.setText(list.get(position).getTitle());
            holder. tv_info.setText(list.get(position).getContent());
            // "#00000000" is fully transparent ARGB, clearing the plant-stage row's background.
            holder. ll_plant_stages.setBackgroundColor(Color.parseColor( "#00000000"));
            holder.forumInfoTagsAdapter.setData(list.get(position).getTags_name_data());
            holder.tv_hide.setText(context.getString(R.string.community_hide_title_2));
            if (list.get(position).getLike_id()==null||list.get(position).getLike_id()==0){
                holder.cb_zan.setChecked(false);
            }else {
                holder.cb_zan.setChecked(true);
            }
        }
        // images are only shown for posts by staff accounts
        if ((list.get(position).getUser_id().equals("staff.account@mail.example")  || list.get(position).getUser_id().contains("@company.example")||list.get(position).getUser_id().contains("@company-eu.example")) && list.get(position).getImages()!=null && !list.get(position).getImages().equals("")){
            holder.vp2_image.setVisibility(View.VISIBLE);
            String images = list.get(position).getImages();
            // Strips JSON-array punctuation, e.g. ["a.jpg","b.jpg"] becomes a.jpg,b.jpg, which
            // setData receives as one string; paths containing these characters would be altered
            // too.
            images=images.replace("[","");
            images=images.replace("]","");
            images=images.replace("\"","");
            // A new pager adapter is created on every bind, so no image state carries over from
            // the holder's previous item.
            ViewPagerAdapter viewPagerAdapter=new ViewPagerAdapter(context);
            holder.vp2_image.setAdapter(viewPagerAdapter);
            viewPagerAdapter.setData(images);
        }else {
            // Hidden otherwise, so a recycled holder does not keep showing another post's images.
            holder.vp2_image.setVisibility(View.GONE);
        }
        if (list.get(position).getColl_id()==null||list.get(position).getColl_id()==0){
            holder.cb_collect.setChecked(false);
        }else {
            holder.cb_collect.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        if (list==null){
            return 0;
        }else {
            return list.size();
        }
    }
    /**
     * Leaves new_time at its previous value; use the two-argument form to change the reference
     * time.
     */
    public void setList(List<SavedLogbookJsonBean.DataDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    public void setList(List<SavedLogbookJsonBean.DataDTO> list,Integer new_time) {
        this.list = list;
        this.new_time=new_time;
        notifyDataSetChanged();
    }
    /**
     * Setting the list to null makes getItemCount return 0, emptying the view.
     */
    public void removeList() {
        this.list = null;
        notifyDataSetChanged();
    }
    /**
     * Needs a non-null, modifiable list from setList; removeList leaves none, so call setList
     * again after it.
     */
    public void addList(List<SavedLogbookJsonBean.DataDTO> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public interface OnItemClickListener {
        /**
         * Unlike the compact adapter, the tap callback gets the clicked view, whole list and
         * position instead of the item.
         */
        void onItemClick(View view, List<SavedLogbookJsonBean.DataDTO> list , int position);
        void onCheckClick(View view, List<SavedLogbookJsonBean.DataDTO> datas, boolean isChecked, int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    /**
     * Extends the project's ViewHolder class, which the adapter's type bound requires to be a
     * RecyclerView.ViewHolder.
     */
    class SavedPostDetailsViewHolder extends ViewHolder{

        private final CheckBox cb_collect;
        private final CheckBox cb_zan;
        private final TextView tv_zan;
        private final ImageButton ib_comment;
        private final TextView tv_comment;
        private final ImageView iv_photo;
        private final TextView tv_name;
        private final TextView tv_time;
        private final TextView tv_logbook_name;
        private final TextView tv_title;
        private final TextView tv_info;
        private final RecyclerView recyclerview_tags;
        private final ImageButton ib_more;
        private final ViewPager2 vp2_image;
        private final ForumInfoTagsAdapter forumInfoTagsAdapter;
        private final LinearLayout ll_plant_stages;
        private final TextView tv_plant_stage;
        private final TextView tv_week;
        private final TextView tv_day;
        private final LinearLayout ll_logbook;
        private final LinearLayout ll_item;
        private final LinearLayout ll_hide;
        private final TextView tv_hide;
        private final Button btn_confirm;
        private final Button btn_undo;

        public SavedPostDetailsViewHolder( View itemView) {
            super(itemView);
            iv_photo=itemView.findViewById(R.id.iv_photo);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_info=itemView.findViewById(R.id.tv_info);
            vp2_image=itemView.findViewById(R.id.vp2_image);
            cb_collect=itemView.findViewById(R.id.cb_collect);
            cb_zan=itemView.findViewById(R.id.cb_zan);
            tv_zan=itemView.findViewById(R.id.tv_zan);
            ib_comment=itemView.findViewById(R.id.ib_comment);
            tv_comment=itemView.findViewById(R.id.tv_comment);
            ll_plant_stages=itemView.findViewById(R.id.ll_plant_stages);
            tv_logbook_name=itemView.findViewById(R.id.tv_logbook_name);
            tv_plant_stage=itemView.findViewById(R.id.tv_plant_stage);
            tv_week=itemView.findViewById(R.id.tv_week);
            tv_day=itemView.findViewById(R.id.tv_day);
            ll_logbook=itemView.findViewById(R.id.ll_logbook);
            ll_item=itemView.findViewById(R.id.ll_item);
            ib_more=itemView.findViewById(R.id.ib_more);
            ll_hide=itemView.findViewById(R.id.ll_hide);
            tv_hide=itemView.findViewById(R.id.tv_hide);
            btn_confirm=itemView.findViewById(R.id.btn_confirm);
            btn_undo=itemView.findViewById(R.id.btn_undo);
            recyclerview_tags=itemView.findViewById(R.id.recyclerview_tags);
            forumInfoTagsAdapter=new ForumInfoTagsAdapter(context);
            FlexboxLayoutManager flexboxLayoutManager=new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            recyclerview_tags.setLayoutManager(flexboxLayoutManager);
            recyclerview_tags.setAdapter(forumInfoTagsAdapter);
            // The more button and logbook block are hidden here once, and binding never touches
            // them, so this list never shows them.
            ib_more.setVisibility(View.GONE);
            ll_logbook.setVisibility(View.GONE);
            // Only taps on ll_item are reported, not taps on the whole item view.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v,list,getBindingAdapterPosition());
                    }
                }
            });
            cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // only react to changes made by the user, not by binding
                    if (!cb_zan.isPressed()) {
                        return;
                    }
                    if (onItemClickListener!=null){
                        onItemClickListener.onCheckClick(buttonView,list, isChecked,getBindingAdapterPosition());
                    }
                    // After a user toggle the like box is disabled for 2000 ms so repeated
                    // requests cannot be fired in quick succession.
                    cb_zan.setEnabled(false);
                    new Handler().postDelayed(() -> cb_zan.setEnabled(true),2000);
                }
            });
            // Handled the same way as the like box; the listener tells the two apart by
            // buttonView.
            cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!cb_collect.isPressed()) {
                        return;
                    }
                    if (onItemClickListener!=null){
                        onItemClickListener.onCheckClick(buttonView,list, isChecked,getBindingAdapterPosition());
                    }
                    cb_collect.setEnabled(false);
                    new Handler().postDelayed(() -> cb_collect.setEnabled(true),2000);
                }
            });
        }
    }
}
