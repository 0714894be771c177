/*
 * Shows community post search results as a list of cards, each with the author's round avatar,
 * name, text, like and comment counts, a wrapping row of tags, and like and collect check boxes.
 * setList hands over the result list, which onBindViewHolder reads by position and getItemCount
 * sizes. Each view holder builds its own tag adapter once and wires three inputs. A card tap goes
 * to OnItemClickListener with the tapped item. Like and collect taps go to OnCheckClickListener
 * with the whole list and the position. Both check boxes ignore changes made in code, so
 * re-binding a recycled row does not report a tap.
 */
package com.cylevan.trolmasterapp.adapter.community;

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
import com.cylevan.trolmasterapp.adapter.setting.ForumInfoTagsAdapter;
import com.cylevan.trolmasterapp.jsonbean.community.ProductLearningJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class SearchPostAdapter extends RecyclerView.Adapter<SearchPostAdapter.SearchPostViewHolder> {

    private Context context;
    /**
     * Held by reference as passed to setList. It is null until setList runs, and getItemCount then
     * reports no rows. The check listener receives this same object, so the caller can change an
     * item in place.
     */
    private List<ProductLearningJsonBean.DataDTO.ItemDTO> list;
    /**
     * Public, but normally assigned through setOnItemClickListener. Both listeners may stay null,
     * and every call site checks for that before calling them.
     */
    public OnItemClickListener mOnItemClickListener;
    public OnCheckClickListener mOnCheckClickListener;

    public SearchPostAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SearchPostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's own size parameters are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_search_post_item, parent, false);
        return new SearchPostViewHolder(view);
    }

    /**
     * Every value is written on each bind, because holders are reused across rows and would
     * otherwise keep text, tags or check states from a post shown earlier.
     */
    @Override
    public void onBindViewHolder(@NonNull SearchPostViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getNickname());
        holder.tv_zan.setText(String.valueOf(list.get(position).getLike_num()));
        holder.tv_comment.setText(String.valueOf(list.get(position).getComments_num()));
        holder.tv_info.setText(list.get(position).getContent());
        // Each holder keeps one tag adapter, so binding only swaps in this post's tag list rather
        // than building a new adapter and layout manager per row.
        holder.forumInfoTagsAdapter.setData(list.get(position).getTags_name_data());

        //头像
        String photo = list.get(position).getPhoto();
        // Avatar paths that start with "https" are loaded as given. Any other value is taken as a
        // server-relative path, prefixed with ToolUtils.URL and switched to the thumbnail form.
        // For example, "img/NeedCompressFile/a.jpg" becomes ToolUtils.URL + "img/Thumbnail/a.jpg".
        // Both branches crop the image to a circle.
        if (photo.startsWith("https")) {
            Glide.with(context)
                    .load(photo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.iv_photo);
        } else {
            Glide.with(context)
                    .load(ToolUtils.URL + photo.replace("NeedCompressFile", "Thumbnail"))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.iv_photo);
        }

        //Zan选中
        if (list.get(position).getLike_id() == null || list.get(position).getLike_id() == 0) {
            // A like id that is null or 0 means the post is not liked, and any other value checks
            // the box. This setChecked call fires the box's listener, which the isPressed test in
            // the holder filters out.
            holder.cb_zan.setChecked(false);
        } else {
            holder.cb_zan.setChecked(true);
        }

        //Collect选中
        if (list.get(position).getColl_id() == null || list.get(position).getColl_id() == 0) {
            // Same rule for collecting: a null or 0 collect id leaves the box clear.
            holder.cb_collect.setChecked(false);
        } else {
            holder.cb_collect.setChecked(true);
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

    /**
     * Replaces the whole data set and redraws every row. No per-item change notice is sent.
     */
    public void setList(List<ProductLearningJsonBean.DataDTO.ItemDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up its views once and installs all click and check listeners in the constructor, so
     * onBindViewHolder only has to fill in values.
     */
    class SearchPostViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_photo;
        private final TextView tv_name;
        private final TextView tv_info;
        private final CheckBox cb_collect;
        private final CheckBox cb_zan;
        private final TextView tv_zan;
        private final TextView tv_comment;
        private final ImageButton ib_comment;
        private final RecyclerView recyclerview_tags;

        private final ForumInfoTagsAdapter forumInfoTagsAdapter;

        public SearchPostViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_info = itemView.findViewById(R.id.tv_info);
            cb_collect = itemView.findViewById(R.id.cb_collect);
            cb_zan = itemView.findViewById(R.id.cb_zan);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            ib_comment = itemView.findViewById(R.id.ib_comment);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            recyclerview_tags = itemView.findViewById(R.id.recyclerview_tags);

            // FlexboxLayoutManager in ROW direction lays the tags left to right and wraps them
            // onto new lines when a line is full, instead of using one scrolling line.
            forumInfoTagsAdapter = new ForumInfoTagsAdapter(context);
            FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
            manager.setFlexDirection(FlexDirection.ROW);
            recyclerview_tags.setLayoutManager(manager);
            recyclerview_tags.setAdapter(forumInfoTagsAdapter);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The binding position is NO_POSITION while the row is being removed or the
                    // data is being reset. The click is dropped then instead of indexing the list
                    // with -1.
                    int pos = getBindingAdapterPosition();
                    if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(list.get(pos));
                    }
                }
            });

            cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setChecked in onBindViewHolder also fires this listener. The pressed test
                    // passes only changes made by the user's own touch, so re-binding never
                    // reaches the callback.
                    if (!cb_zan.isPressed()) {
                        return;
                    }
                    if (mOnCheckClickListener != null) {
                        // Passes the whole list and the position so the receiver can update that
                        // item. buttonView tells like and collect apart.
                        mOnCheckClickListener.onCheckClick(buttonView, list, isChecked, getAdapterPosition());
                    }

                    // Disables the box for 2000 ms after each user toggle, so rapid repeated taps
                    // cannot fire a burst of callbacks. The Handler runs the re-enable on the
                    // looper of the thread that created it.
                    cb_zan.setEnabled(false);//避免多次点击出现bug
                    new Handler().postDelayed(() -> cb_zan.setEnabled(true), 2000);
                }
            });

            cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!cb_collect.isPressed()) {
                        return;
                    }
                    if (mOnCheckClickListener != null) {
                        mOnCheckClickListener.onCheckClick(buttonView, list, isChecked, getAdapterPosition());
                    }

                    // Same 2000 ms lock as the like box, applied on its own so one box stays
                    // usable while the other is locked.
                    cb_collect.setEnabled(false);//避免多次点击出现bug
                    new Handler().postDelayed(() -> cb_collect.setEnabled(true), 2000);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ProductLearningJsonBean.DataDTO.ItemDTO item);
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.mOnCheckClickListener = onCheckClickListener;
    }

    /**
     * view is the check box that changed, which tells like and collect apart. isCheck is its new
     * state and pos is the adapter position of the row.
     */
    public interface OnCheckClickListener {
        void onCheckClick(View view, List<ProductLearningJsonBean.DataDTO.ItemDTO> list, boolean isCheck, int pos);
    }

}
