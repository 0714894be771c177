/*
 * Lists users in a RecyclerView with a round photo, a name and either a remove button or a follow
 * button. The mode flag set by setModel decides which one appears: in followers mode only remove
 * shows, otherwise each entry's type decides whether follow shows. Button clicks pass the entry's
 * id for removal or its user id for following to the registered OnButtonClickListener.
 */
package com.cylevan.trolmasterapp.adapter.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.setting.FollowJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.FollowViewHolder> {
    /**
     * False by default, which means following mode; setModel changes it.
     */
    private boolean isFollowers = false;
    private Context context;
    private List<FollowJsonBean.DataDTO> list;

    public FollowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public FollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_follow, parent, false);
        return new FollowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FollowViewHolder holder, int position) {
        // Photo path is prefixed with ToolUtils.URL and its "NeedCompressFile" part swapped for
        // "Thumbnail", then drawn as a circle.
        Glide.with(context)
                .load(ToolUtils.URL+list.get(position).getPhoto().replace("NeedCompressFile","Thumbnail"))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.iv_photo);
        if (isFollowers) {
            holder.btn_remove.setVisibility(View.VISIBLE);
            holder.btn_following.setVisibility(View.GONE);
        } else {
            holder.btn_remove.setVisibility(View.GONE);
            // Type 0 shows the follow button and type 1 hides it; other values leave whatever
            // visibility the reused holder had.
            switch (list.get(position).getType()) {
                case 0:
                    holder.btn_following.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.btn_following.setVisibility(View.GONE);
                    break;
            }
        }
        holder.tv_name.setText(list.get(position).getNickname());
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep their buttons until they
     * are bound again, for example by a later setList.
     */
    public void setModel(boolean isFollowers) {
        this.isFollowers = isFollowers;
    }

    public void setList(List<FollowJsonBean.DataDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class FollowViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_photo;
        private final TextView tv_name;
        private final Button btn_remove;
        private final Button btn_following;

        public FollowViewHolder(View view) {
            super(view);
            iv_photo = view.findViewById(R.id.iv_photo);
            tv_name = view.findViewById(R.id.tv_name);
            btn_remove = view.findViewById(R.id.btn_remove);
            btn_following = view.findViewById(R.id.btn_following);

            btn_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Removal is keyed by the entry's numeric id, while following uses the
                        // string user id below.
                        onButtonClickListener.onRemoveClikc(list.get(getBindingAdapterPosition()).getId());
                    }
                }
            });

            btn_following.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        onButtonClickListener.onFollowingClikc(list.get(getBindingAdapterPosition()).getUser_id());
                    }
                }
            });

        }
    }

    public OnButtonClickListener onButtonClickListener;

    public interface OnButtonClickListener {
        void onRemoveClikc(Integer id);

        void onFollowingClikc(String user_id);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
