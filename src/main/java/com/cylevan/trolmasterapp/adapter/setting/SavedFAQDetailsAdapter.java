/*
 * Shows saved posts as full RecyclerView rows: avatar, nickname, title, content, a time label, one
 * scenario tag, a like box and a collect box. The list and an optional time value come in through
 * the setList overloads; each bind reads one entry, and an entry with a null id is drawn as a
 * deleted post. The time label comes from TimeUtil.getStandardDate, given the post's latestupdate
 * and the stored new_time. Row taps and user checkbox changes go to one OnItemClickListener with
 * the adapter's list and the binding position. That position is not checked for NO_POSITION, so
 * listeners must check it.
 */
package com.cylevan.trolmasterapp.adapter.setting;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.setting.SavedLogbookJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：FAQ 列表适配器
 */

public class SavedFAQDetailsAdapter extends RecyclerView.Adapter<SavedFAQDetailsAdapter.SavedFAQDetailsViewHolder> {

    private Context context;
    private List<SavedLogbookJsonBean.DataDTO> list;
    public OnItemClickListener onItemClickListener;
    /**
     * Starts at 0 and is replaced only by the two-arg setList. It must not be set to null, because
     * onBindViewHolder calls intValue on it.
     */
    private Integer new_time = 0;


    public SavedFAQDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SavedFAQDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_saved_faq_item, viewGroup, false);
        return new SavedFAQDetailsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SavedFAQDetailsViewHolder savedFAQDetailsViewHolder, int i) {

        // A null id means the author deleted the post. The time text is blanked because tv_time is
        // never hidden. Glide's clear cancels any load still pending on this recycled view before
        // the default icon is set.
        if (list.get(i).getId() == null) {
            savedFAQDetailsViewHolder.tv_name.setVisibility(View.INVISIBLE);
            savedFAQDetailsViewHolder.tv_zan.setVisibility(View.INVISIBLE);
            savedFAQDetailsViewHolder.cb_zan.setVisibility(View.INVISIBLE);
            savedFAQDetailsViewHolder.tv_info_title.setVisibility(View.GONE);
            savedFAQDetailsViewHolder.recyclerview_tags.setVisibility(View.GONE);
            savedFAQDetailsViewHolder.tv_info.setText("The post has been deleted by the author");
            savedFAQDetailsViewHolder.tv_time.setText("");

            Glide.with(context).clear(savedFAQDetailsViewHolder.iv_photo);
            savedFAQDetailsViewHolder.iv_photo.setImageResource(R.drawable.defaulticon);

        } else {
            savedFAQDetailsViewHolder.tv_name.setVisibility(View.VISIBLE);
            savedFAQDetailsViewHolder.tv_zan.setVisibility(View.VISIBLE);
            savedFAQDetailsViewHolder.cb_zan.setVisibility(View.VISIBLE);
            savedFAQDetailsViewHolder.tv_info_title.setVisibility(View.VISIBLE);
            savedFAQDetailsViewHolder.recyclerview_tags.setVisibility(View.VISIBLE);

            savedFAQDetailsViewHolder.tv_name.setText(list.get(i).getNickname());
            savedFAQDetailsViewHolder.tv_info_title.setText(list.get(i).getTitle());
            savedFAQDetailsViewHolder.tv_info.setText(list.get(i).getContent());
            savedFAQDetailsViewHolder.tv_zan.setText(String.valueOf(list.get(i).getLike_num()));
            // The count is set on every bind, but the constructor hides tv_comment and nothing
            // shows it again.
            savedFAQDetailsViewHolder.tv_comment.setText(String.valueOf(list.get(i).getComments_num()));
            // latestupdate must be non-null for posts that aren't deleted. intValue keeps only the
            // low 32 bits of the number.
            savedFAQDetailsViewHolder.tv_time.setText(TimeUtil.getStandardDate(context, list.get(i).getLatestupdate().intValue(), new_time.intValue()));


            List<String> tags = new ArrayList<>();
            tags.add(list.get(i).getSenario_name());
            savedFAQDetailsViewHolder.forumInfoTagsAdapter.setData(tags);

            // Here the photo is always treated as a server path. It must be non-null:
            // "a/NeedCompressFile/b.jpg" loads ToolUtils.URL + "a/Thumbnail/b.jpg", drawn in a
            // circle crop.
            Glide.with(context)
                    .load(ToolUtils.URL + list.get(i).getPhoto().replace("NeedCompressFile", "Thumbnail"))
                    .placeholder(R.drawable.defaulticon)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(savedFAQDetailsViewHolder.iv_photo);


            // setChecked fires the box's listener too, but that listener ignores changes made
            // while the box is not pressed.
            if (list.get(i).getLike_id() != null && list.get(i).getLike_id() != 0) {
                savedFAQDetailsViewHolder.cb_zan.setChecked(true);
            } else {
                savedFAQDetailsViewHolder.cb_zan.setChecked(false);
            }
        }


        // Sits outside the if/else, so deleted posts keep a working collect box with their stored
        // state.
        if (list.get(i).getColl_id() != null && list.get(i).getColl_id() != 0) {
            savedFAQDetailsViewHolder.cb_collect.setChecked(true);
        } else {
            savedFAQDetailsViewHolder.cb_collect.setChecked(false);
        }

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * The adapter's type parameter requires a RecyclerView.ViewHolder, so this base class must be
     * one; that is why getBindingAdapterPosition is available here.
     */
    class SavedFAQDetailsViewHolder extends ViewHolder {

        private final ImageView iv_photo;
        private final TextView tv_name;
        private final TextView tv_info;
        private final ImageView iv_image;
        private final CheckBox cb_collect;
        private final CheckBox cb_zan;
        private final TextView tv_zan;
        private final ImageButton ib_comment;
        private final TextView tv_comment;
        private final TextView tv_time;
        private final TextView tv_info_title;


        private final RecyclerView recyclerview_tags;
        private final ForumInfoTagsAdapter forumInfoTagsAdapter;


        public SavedFAQDetailsViewHolder(View itemView) {
            super(itemView);

            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_info_title = (TextView) itemView.findViewById(R.id.tv_info_title);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            cb_collect = (CheckBox) itemView.findViewById(R.id.cb_collect);
            cb_zan = (CheckBox) itemView.findViewById(R.id.cb_zan);
            tv_zan = (TextView) itemView.findViewById(R.id.tv_zan);
            ib_comment = (ImageButton) itemView.findViewById(R.id.ib_comment);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            recyclerview_tags = (RecyclerView) itemView.findViewById(R.id.recyclerview_tags);


            // Each holder owns its own tags adapter. The flexbox manager in ROW direction wraps
            // tags left to right.
            forumInfoTagsAdapter = new ForumInfoTagsAdapter(context);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);/*从左到右显示*/
            recyclerview_tags.setLayoutManager(layoutManager);
            recyclerview_tags.setAdapter(forumInfoTagsAdapter);

            // The comment controls and iv_image are hidden once here and never shown by
            // onBindViewHolder.
            ib_comment.setVisibility(View.GONE);
            tv_comment.setVisibility(View.GONE);
            iv_image.setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position can be RecyclerView.NO_POSITION (-1) while the holder is
                    // detached or an update is pending. The listener must check it before indexing
                    // the list.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(
                                v,
                                list,
                                getBindingAdapterPosition()
                        );
                    }
                }
            });

            // 收藏
            cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // 加 isPressed() 后，代码只有在人为点击才会执行，不然每次recyclerview调用oncreate都会执行
                    if (!cb_collect.isPressed()) {
                        return;
                    }
                    // 点击事件开始
                    if (onItemClickListener != null) {
                        onItemClickListener.onCheckClick(
                                buttonView,
                                list,
                                isChecked,
                                getBindingAdapterPosition()
                        );
                    }

                    // Disabling for 2000 ms drops extra taps while the listener's request runs.
                    // The Handler posts the re-enable to the main thread, where this click runs.
                    cb_collect.setEnabled(false);
                    new Handler().postDelayed(() -> cb_collect.setEnabled(true), 2000);
                }
            });

            // 点赞
            cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // 加 isPressed() 后，代码只有在人为点击才会执行，不然每次recyclerview调用oncreate都会执行
                    if (!cb_zan.isPressed()) {
                        return;
                    }
                    // 点击事件开始
                    if (onItemClickListener != null) {
                        // Shares the callback with the collect box; buttonView being cb_zan tells
                        // the listener this is a like.
                        onItemClickListener.onCheckClick(
                                buttonView,
                                list,
                                isChecked,
                                getBindingAdapterPosition()
                        );
                    }

                    cb_zan.setEnabled(false);
                    new Handler().postDelayed(() -> cb_zan.setEnabled(true), 2000);
                }
            });
        }
    }


    /**
     * Keeps the current new_time, so time labels stay based on the value from the last two-arg
     * call, or 0.
     */
    public void setList(List<SavedLogbookJsonBean.DataDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Stores the list reference and the time together before one full redraw, so every row is
     * built with the same time value.
     */
    public void setList(List<SavedLogbookJsonBean.DataDTO> list, Integer time) {
        this.list = list;
        this.new_time = time;
        notifyDataSetChanged();
    }

    /**
     * Dropping the list gives zero rows. addList then fails until setList supplies a list again.
     */
    public void removeList() {
        list = null;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the list passed to setList, so the caller sees the new entries too. It
     * needs a non-null, mutable list.
     */
    public void addList(List<SavedLogbookJsonBean.DataDTO> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * onItemClick gets the whole list and a position instead of one entry, so the receiver must
     * index it and handle -1 itself.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, List<SavedLogbookJsonBean.DataDTO> list, int position);

        void onCheckClick(View view, List<SavedLogbookJsonBean.DataDTO> list, boolean isChecked, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
