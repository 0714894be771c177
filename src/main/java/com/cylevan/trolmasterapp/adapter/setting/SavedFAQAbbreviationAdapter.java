/*
 * Shows saved posts as compact RecyclerView rows: avatar, nickname, title, content, one scenario
 * tag, a like box and a collect box. setList stores the list and addList appends to it, then
 * onBindViewHolder reads the entry at each position. An entry with a null id is drawn as a deleted
 * post. Row taps and user changes to either checkbox go to one OnItemClickListener. The listener
 * gets the adapter's own list and the position, so it can change the entries in place. addList
 * needs an earlier setList with a non-null, mutable list.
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
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class SavedFAQAbbreviationAdapter extends RecyclerView.Adapter<SavedFAQAbbreviationAdapter.SavedFAQAbbreviationViewHolder> {

    private Context context;
    /**
     * Holds the caller's list by reference, not a copy. It is null until setList runs, and
     * getItemCount counts null as zero rows.
     */
    private List<SavedLogbookJsonBean.DataDTO> list;
    /**
     * It can stay null; every handler checks it before calling it, so rows still draw and toggle
     * without a listener.
     */
    public OnItemClickListener mOnItemClickListener;


    public SavedFAQAbbreviationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SavedFAQAbbreviationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_saved_faq_suolue_item, viewGroup, false);
        return new SavedFAQAbbreviationViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SavedFAQAbbreviationViewHolder faqAbbreviationViewHolder, int i) {
        // Holders are recycled between positions, so both branches set this view's visibility;
        // otherwise a holder that once showed row 0 would keep it hidden at a later position.
        if (i == 0) {
            faqAbbreviationViewHolder.view.setVisibility(View.GONE);
        } else {
            faqAbbreviationViewHolder.view.setVisibility(View.VISIBLE);
        }


        // A null id marks a post the author deleted. Glide's clear cancels any request still
        // pending on this recycled ImageView, so an earlier avatar load cannot replace the default
        // icon set next.
        if (list.get(i).getId() == null) {
            faqAbbreviationViewHolder.tv_name.setVisibility(View.INVISIBLE);
            faqAbbreviationViewHolder.tv_zan.setVisibility(View.INVISIBLE);
            faqAbbreviationViewHolder.cb_zan.setVisibility(View.INVISIBLE);
            faqAbbreviationViewHolder.tv_info.setText("The post has been deleted by the author");

            Glide.with(context).clear(faqAbbreviationViewHolder.iv_photo);
            faqAbbreviationViewHolder.iv_photo.setImageResource(R.drawable.defaulticon);

            faqAbbreviationViewHolder.recyclerview_tags.setVisibility(View.GONE);
            faqAbbreviationViewHolder.tv_info_title.setVisibility(View.GONE);

        } else {
            faqAbbreviationViewHolder.tv_name.setVisibility(View.VISIBLE);
            faqAbbreviationViewHolder.tv_zan.setVisibility(View.VISIBLE);
            faqAbbreviationViewHolder.cb_zan.setVisibility(View.VISIBLE);
            faqAbbreviationViewHolder.recyclerview_tags.setVisibility(View.VISIBLE);
            faqAbbreviationViewHolder.tv_info_title.setVisibility(View.VISIBLE);

            faqAbbreviationViewHolder.tv_name.setText(list.get(i).getNickname());
            faqAbbreviationViewHolder.tv_zan.setText(String.valueOf(list.get(i).getLike_num()));
            faqAbbreviationViewHolder.tv_info.setText(list.get(i).getContent());
            faqAbbreviationViewHolder.tv_info_title.setText(list.get(i).getTitle());

            // A new one-element list is built on every bind, so the row shows exactly one tag, the
            // scenario name.
            List<String> tags = new ArrayList<>();
            tags.add(list.get(i).getSenario_name());
            faqAbbreviationViewHolder.forumInfoTagsAdapter.setData(tags);

            String imageurl = list.get(i).getPhoto();
            // Photo must be non-null for posts that aren't deleted. A value that starts with
            // "https" loads as is. Otherwise it is a path on the server:
            // "a/NeedCompressFile/b.jpg" becomes ToolUtils.URL + "a/Thumbnail/b.jpg", asking for
            // the thumbnail.
            boolean startsWith = imageurl.startsWith("https");

            if (startsWith) {
                Glide.with(context)
                        .load(imageurl)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.defaulticon)
                        .into(faqAbbreviationViewHolder.iv_photo);
            } else {
                String replace = imageurl.replace("NeedCompressFile", "Thumbnail");
                Glide.with(context)
                        .load(ToolUtils.URL + replace)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.defaulticon)
                        .into(faqAbbreviationViewHolder.iv_photo);
            }


            // setChecked here also fires the box's listener, but that listener returns early
            // because the box is not being pressed, so binding sends no callback.
            if (list.get(i).getLike_id() != null && list.get(i).getLike_id() != 0) {
                faqAbbreviationViewHolder.cb_zan.setChecked(true);
            } else {
                faqAbbreviationViewHolder.cb_zan.setChecked(false);
            }
        }


        // This sits outside the if/else, so a deleted post keeps its collect box and its state;
        // the user can still remove it from saved items.
        if (list.get(i).getColl_id() != null && list.get(i).getColl_id() != 0) {
            faqAbbreviationViewHolder.cb_collect.setChecked(true);
        } else {
            faqAbbreviationViewHolder.cb_collect.setChecked(false);
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * An inner class, so each holder reads the adapter's current context, list and listener. A
     * later setList is seen without rebuilding holders.
     */
    class SavedFAQAbbreviationViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_photo;
        private final TextView tv_name;
        private final TextView tv_info;
        private final CheckBox cb_collect;
        private final CheckBox cb_zan;
        private final TextView tv_zan;
        private final ImageButton ib_comment;
        private final TextView tv_comment;
        private final TextView tv_info_title;

        private final RecyclerView recyclerview_tags;
        private final ForumInfoTagsAdapter forumInfoTagsAdapter;
        private final View view;


        public SavedFAQAbbreviationViewHolder(View itemView) {
            super(itemView);

            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            cb_collect = (CheckBox) itemView.findViewById(R.id.cb_collect);
            cb_zan = (CheckBox) itemView.findViewById(R.id.cb_zan);
            tv_zan = (TextView) itemView.findViewById(R.id.tv_zan);

            ib_comment = (ImageButton) itemView.findViewById(R.id.ib_comment);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
            tv_info_title = (TextView) itemView.findViewById(R.id.tv_info_title);

            recyclerview_tags = (RecyclerView) itemView.findViewById(R.id.recyclerview_tags);

            view = itemView.findViewById(R.id.view);


            // Each holder owns its own tags adapter. The flexbox manager in ROW direction lays
            // tags out left to right and wraps them onto new lines.
            forumInfoTagsAdapter = new ForumInfoTagsAdapter(context);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);/*从左到右显示*/
            recyclerview_tags.setLayoutManager(layoutManager);
            recyclerview_tags.setAdapter(forumInfoTagsAdapter);

            // The comment button and count are hidden once here and onBindViewHolder never shows
            // them again.
            ib_comment.setVisibility(View.GONE);
            tv_comment.setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The binding position is RecyclerView.NO_POSITION (-1) while the holder is
                    // detached or an update is pending. The check keeps list.get from being called
                    // with -1.
                    int position = getBindingAdapterPosition();
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(
                                list.get(position)
                        );
                    }
                }
            });
            // 点赞
            cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // 加 isPressed() 后，代码只有在人为点击才会执行，不然每次recyclerview调用oncreate都会执行
                    if (!cb_zan.isPressed() || getAdapterPosition() == RecyclerView.NO_POSITION) {
                        // The NO_POSITION check also stops a press during a pending update from
                        // reaching the listener with -1.
                        return;
                    }
                    // 点击事件开始
                    if (mOnItemClickListener != null) {
                        // Like and collect use this same callback. The listener tells them apart
                        // by buttonView, and isChecked is the new state.
                        mOnItemClickListener.onCheckClick(
                                buttonView,
                                list,
                                isChecked,
                                getAdapterPosition()
                        );
                    }

                    // The box stays disabled for 2000 ms after each user toggle, so fast repeated
                    // taps cannot send several requests. The no-arg Handler posts to the looper of
                    // the click thread, which is the main thread.
                    cb_zan.setEnabled(false);
                    new Handler().postDelayed(() -> cb_zan.setEnabled(true), 2000);
                }
            });

            // 收藏
            cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // 加 isPressed() 后，代码只有在人为点击才会执行，不然每次recyclerview调用oncreate都会执行
                    if (!cb_collect.isPressed() || getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // 点击事件开始
                    if (mOnItemClickListener != null) {
                        // Same callback as the like box; buttonView being cb_collect tells the
                        // listener which action this is.
                        mOnItemClickListener.onCheckClick(
                                buttonView,
                                list,
                                isChecked,
                                getAdapterPosition()
                        );
                    }

                    cb_collect.setEnabled(false);
                    new Handler().postDelayed(() -> cb_collect.setEnabled(true), 2000);
                }
            });
        }
    }


    /**
     * Replaces the reference and redraws every row. Passing null is allowed and shows an empty
     * list.
     */
    public void setList(List<SavedLogbookJsonBean.DataDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the list given to setList, so the caller's list grows as well. It fails
     * if setList was never called or was given null.
     */
    public void addList(List<SavedLogbookJsonBean.DataDTO> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Both methods run on the main thread from row or checkbox events; position is an index into
     * the list that is passed in.
     */
    public interface OnItemClickListener {
        void onItemClick(SavedLogbookJsonBean.DataDTO data);

        void onCheckClick(View view, List<SavedLogbookJsonBean.DataDTO> list, boolean isChecked, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
