/*
 * Shows saved posts as compact cards in a RecyclerView, binding each SavedLogbookJsonBean.DataDTO
 * from a list given by setList and extended by addList. An item whose id is null is drawn as a
 * deleted-post placeholder with most widgets hidden. Other items show author, avatar, title,
 * content, tags and like and comment counts. Each holder keeps its own ForumInfoTagsAdapter for
 * the tag row. Taps and like or collect checkbox changes go back through one OnItemClickListener,
 * which gets the shared list and the position so the caller can update the item.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.setting.SavedLogbookJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class SavedPostAbbreviationAdapter extends RecyclerView.Adapter<SavedPostAbbreviationAdapter.SavedFAQAbbreviationViewHolder> {
    private Context context;
    /**
     * Null until setList is called, so getItemCount returns 0 until then; the same object is
     * handed to listener callbacks, which may edit its entries.
     */
    private List<SavedLogbookJsonBean.DataDTO> list;

    public SavedPostAbbreviationAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SavedFAQAbbreviationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_saved_faq_suolue_item, parent,false);
        SavedFAQAbbreviationViewHolder savedFAQAbbreviationViewHolder=new SavedFAQAbbreviationViewHolder(inflate);
        return savedFAQAbbreviationViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SavedFAQAbbreviationViewHolder holder, int position) {

        // The first row hides its divider view, so separators appear only between items.
        if (position==0){
            holder.view.setVisibility(View.GONE);
        }else {
            holder.view.setVisibility(View.VISIBLE);
        }


        // A null id marks a deleted post. Every widget hidden here is made visible again in the
        // else branch because holders are recycled. Glide.clear cancels any pending avatar load,
        // so a late image cannot overwrite the default icon.
        if (list.get(position).getId()==null){
            holder.tv_name.setVisibility(View.INVISIBLE);
            holder.tv_zan.setVisibility(View.INVISIBLE);
            holder.cb_zan.setVisibility(View.INVISIBLE);
            holder.tv_info.setText("The post has been deleted by the author");
            Glide.with(context).clear(holder.iv_photo);
            holder.iv_photo.setImageResource(R.drawable.defaulticon);
            holder.recyclerview_tags.setVisibility(View.GONE);
            holder.tv_info_title.setVisibility(View.GONE);
            holder.ib_comment.setVisibility(View.GONE);
            holder.tv_comment.setVisibility(View.GONE);
        }else {
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_zan.setVisibility(View.VISIBLE);
            holder.cb_zan.setVisibility(View.VISIBLE);
            holder.recyclerview_tags.setVisibility(View.VISIBLE);
            holder.tv_info_title.setVisibility(View.VISIBLE);
            holder.ib_comment.setVisibility(View.VISIBLE);
            holder.tv_comment.setVisibility(View.VISIBLE);
            holder.tv_name.setText(list.get(position).getNickname());
            // The counts go through String.valueOf because passing a number to setText would
            // select the resource-id overload.
            holder.tv_zan.setText(String.valueOf(list.get(position).getLike_num()));
            holder.tv_comment.setText(String.valueOf(list.get(position).getComments_num()));
            holder.tv_info.setText(list.get(position).getContent());
            holder.tv_info_title.setText(list.get(position).getTitle());
            holder.forumInfoTagsAdapter.setData(list.get(position).getTags_name_data());
            String Photo = list.get(position).getPhoto();
            // Absolute https URLs load unchanged; otherwise the path is prefixed with
            // ToolUtils.URL and "NeedCompressFile" becomes "Thumbnail", e.g.
            // "a/NeedCompressFile/x.jpg" loads ToolUtils.URL + "a/Thumbnail/x.jpg".
            if (Photo.startsWith("https")) {
                Glide.with(context).load(Photo)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.defaulticon)
                        .into(holder.iv_photo);
            } else {
                Glide.with(context)
                        .load(ToolUtils.URL + Photo.replace("NeedCompressFile", "Thumbnail"))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.defaulticon)
                        .into(holder.iv_photo);
            }
            // A like_id of null or 0 means not liked; this setChecked fires the checkbox listener,
            // but isPressed is false then, so no callback follows.
            if (list.get(position).getLike_id()==null||list.get(position).getLike_id()==0){
                holder.cb_zan.setChecked(false);
            }else {
                holder.cb_zan.setChecked(true);
            }
        }
        // Collect state is bound outside the branch, so deleted items still show it; cb_collect is
        // never hidden.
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
     * Keeps the caller's list reference rather than a copy, and notifyDataSetChanged rebinds every
     * row.
     */
    public void setList(List<SavedLogbookJsonBean.DataDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * setList must have been called first with a modifiable list, because items are appended into
     * that same object.
     */
    public void addList(List<SavedLogbookJsonBean.DataDTO> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * onCheckClick receives the checkbox view, which lets the listener tell like from collect,
     * plus the new checked state and the adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(SavedLogbookJsonBean.DataDTO string);

        void onCheckClick(View view, List<SavedLogbookJsonBean.DataDTO> datas, boolean isChecked, int position);
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * An inner class, so it reads the adapter's context, list and listener at event time; a
     * listener set after holders exist still receives events.
     */
    class SavedFAQAbbreviationViewHolder extends RecyclerView.ViewHolder{

        private final ImageView iv_photo;
        private final TextView tv_name;
        private final TextView tv_info;
        private final CheckBox cb_collect;
        private final CheckBox cb_zan;
        private final TextView tv_zan;
        private final ImageButton ib_comment;
        private final TextView tv_comment;
        private final TextView tv_info_title;
        private final View view;
        private final ForumInfoTagsAdapter forumInfoTagsAdapter;
        private final RecyclerView recyclerview_tags;

        public SavedFAQAbbreviationViewHolder( View itemView) {
            super(itemView);
            iv_photo=itemView.findViewById(R.id.iv_photo);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_info=itemView.findViewById(R.id.tv_info);
            cb_collect=itemView.findViewById(R.id.cb_collect);
            cb_zan=itemView.findViewById(R.id.cb_zan);
            tv_zan=itemView.findViewById(R.id.tv_zan);
            ib_comment=itemView.findViewById(R.id.ib_comment);
            tv_comment=itemView.findViewById(R.id.tv_comment);
            tv_info_title=itemView.findViewById(R.id.tv_info_title);
            recyclerview_tags=itemView.findViewById(R.id.recyclerview_tags);
            view=itemView.findViewById(R.id.view);
            // The tag adapter and flexbox layout are built once per holder; binding only swaps the
            // tag data. ROW direction lets tags wrap onto further lines.
            forumInfoTagsAdapter=new ForumInfoTagsAdapter(context);
            FlexboxLayoutManager flexboxLayoutManager=new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            recyclerview_tags.setLayoutManager(flexboxLayoutManager);
            recyclerview_tags.setAdapter(forumInfoTagsAdapter);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time and is NO_POSITION while the row is being
                    // removed or laid out; such clicks are dropped.
                    int position = getBindingAdapterPosition();
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick( list.get(position));
                    }
                }
            });
            cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // only react to changes made by the user, not by binding
                    if (!cb_zan.isPressed() || getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (mOnItemClickListener!=null){
                        // Hands over the whole list plus the position so the listener can update
                        // the item.
                        mOnItemClickListener.onCheckClick(buttonView,list, isChecked,getAdapterPosition());
                    }
                    // After a user toggle the checkbox is disabled for 2000 ms, which blocks rapid
                    // repeat requests; the Handler posts to the looper of the UI thread that
                    // delivered the event.
                    cb_zan.setEnabled(false);
                    new Handler().postDelayed(() -> cb_zan.setEnabled(true),2000);
                }
            });
            // Handled the same way as the like box; both call onCheckClick, so the listener tells
            // them apart by buttonView.
            cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!cb_collect.isPressed() || getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onCheckClick(buttonView,list, isChecked,getAdapterPosition());
                    }
                    cb_collect.setEnabled(false);
                    new Handler().postDelayed(() -> cb_collect.setEnabled(true),2000);
                }
            });

        }
    }
}
