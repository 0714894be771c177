/*
 * Shows user search results, one row per user with a round avatar, the nickname and the user's
 * bio. setList supplies the list that onBindViewHolder reads by position. A row tap hands that
 * row's user object to OnItemClickListener. Full https avatar URLs load as given, and other paths
 * become thumbnail URLs on ToolUtils.URL.
 */
package com.cylevan.trolmasterapp.adapter.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.community.CommunityUserListJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.SearchUserViewHolder> {

    private Context context;
    /**
     * Null until setList runs, and getItemCount then reports 0 rows.
     */
    private List<CommunityUserListJsonBean.DataDTO> list;
    public OnItemClickListener mOnItemClickListener;

    public SearchUserAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SearchUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_search_user_item, parent, false);
        return new SearchUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchUserViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getNickname());
        // The bio goes into the view named tv_time.
        holder.tv_time.setText(list.get(position).getBio());

        //头像
        String photo = list.get(position).getPhoto();
        // Values starting with "https" load directly. Anything else is a server path, so for
        // example "u/NeedCompressFile/p.png" loads from ToolUtils.URL + "u/Thumbnail/p.png". Both
        // branches crop the image to a circle.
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
     * Replaces the list reference and redraws all rows.
     */
    public void setList(List<CommunityUserListJsonBean.DataDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class SearchUserViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_photo;
        private final TextView tv_name;
        private final TextView tv_time;

        public SearchUserViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips the click while the row has no binding position, such as during
                    // removal or after a full data reset, so list.get never receives -1.
                    int position = getBindingAdapterPosition();
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(list.get(position));
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CommunityUserListJsonBean.DataDTO item);
    }

}
