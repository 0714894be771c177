/*
 * Backs the photo strip of a new forum post: picked media come first, then an add cell while fewer
 * than five are picked. Tapping the add cell calls openPicture, and tapping a photo calls
 * onItemClick with its position. The delete button removes the media from the list and animates
 * its removal. setData stores the caller's list object and getData returns that same object, so
 * the caller and this adapter share one list.
 */
package com.cylevan.trolmasterapp.adapter.community;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cylevan.trolmasterapp.R;

import java.util.ArrayList;

public class ForumCreatePhotoAdapter extends RecyclerView.Adapter<ForumCreatePhotoAdapter.ForumCreatePhotoViewHolder> {

    private Context context;
    private ArrayList<LocalMedia> list = new ArrayList<>();

    /**
     * These are the view types for the trailing add cell and for a picked photo; getItemViewType
     * decides between them by position alone.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    public ForumCreatePhotoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ForumCreatePhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_forum_create_photo,parent,false);
        return new ForumCreatePhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ForumCreatePhotoViewHolder holder, int position) {
        int viewType = this.getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            holder.ib_post_photo.setImageResource(R.mipmap.addphoto_icon);
            holder.ib_post_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.openPicture();
                    }
                }
            });
            // The add cell has nothing to delete, so its delete button is hidden but still takes
            // up its space.
            holder.ib_delete.setVisibility(View.INVISIBLE);
            return;
        }
        holder.ib_delete.setVisibility(View.VISIBLE);
        holder.ib_delete.setOnClickListener(v -> {
            // The index is read when the button is tapped, because earlier deletions may have
            // shifted positions after this holder was bound.
            int index = holder.getAbsoluteAdapterPosition();
            if (index != RecyclerView.NO_POSITION && list.size() > index) {
                list.remove(index);
                notifyItemRemoved(index);
                // Going from 5 picked to 4 brings the add cell back at the end.
                if (list.size() == 4) notifyItemInserted(list.size());
                // Rebinding the rows from the deleted index onward refreshes their positions and
                // view types.
                notifyItemRangeChanged(index,list.size());
            }
        });
        LocalMedia media = list.get(position);
        String path = media.getAvailablePath();
        // Untouched content:// paths are loaded as a Uri, everything else as a plain path
        Glide.with(holder.itemView.getContext())
                .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ?
                        Uri.parse(path) : path)
                .centerCrop()
                .placeholder(R.mipmap.addphoto_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ib_post_photo);
        // The click handler is attached only if a listener was set before this bind.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int index = holder.getAbsoluteAdapterPosition();
                mItemClickListener.onItemClick(v,index);
            });
        }
    }

    @Override
    public int getItemCount() {
        // The strip holds five photos at most: 3 picked give 4 rows with the add cell at position
        // 3, and 5 picked give 5 rows with no add cell.
        return list.size() < 5 ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    /**
     * Only the slot right after the last picked item is the add cell; with 5 picked, position 5 is
     * never reached because the count stops at 5.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }


    class ForumCreatePhotoViewHolder extends RecyclerView.ViewHolder {

        private final ImageButton ib_post_photo;
        private final ImageButton ib_delete;

        public ForumCreatePhotoViewHolder(View itemView) {
            super(itemView);
            ib_post_photo = itemView.findViewById(R.id.ib_post_photo);
            ib_delete = itemView.findViewById(R.id.ib_delete);
        }
    }

    public void setData(ArrayList<LocalMedia> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public ArrayList<LocalMedia> getData(){
        return list;
    }

    /**
     * Makes no notify call; an index at or past the size is skipped.
     */
    public void remove(int index){
        if (index < list.size()) {
            list.remove(index);
        }
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void openPicture();

        void onItemClick(View v, int position);
    }
}
