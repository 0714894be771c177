/*
 * Backs the photo strip when editing a forum post, mixing already uploaded image paths with newly
 * picked media. Rows show the images first, then the picked media, then an add cell while the
 * total is below five. A row's position is split between the two lists by subtracting the image
 * count. The add cell asks the listener to open a picker with a selection limit, photo taps go to
 * onItemClick, and the delete button removes from whichever list owns the row.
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
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

public class ForumEditPhotoAdapter extends RecyclerView.Adapter<ForumEditPhotoAdapter.ForumCreatePhotoViewHolder> {

    private Context context;
    /**
     * Newly picked local media, shown after every uploaded image.
     */
    private ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * Uploaded image paths: a value starting with https is loaded as is, and any other value is
     * joined to ToolUtils.URL.
     */
    private ArrayList<String> images = new ArrayList<>();

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    public ForumEditPhotoAdapter(Context context) {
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
                        // The limit is five minus the uploaded image count; with 2 images it
                        // passes 3, and picked media in list are not subtracted.
                        mItemClickListener.openPicture(5-images.size());
                    }
                }
            });
            holder.ib_delete.setVisibility(View.INVISIBLE);
            return;
        }
        holder.ib_delete.setVisibility(View.VISIBLE);
        // Tapping the image itself is forwarded to the row, so it reaches the onItemClick handler
        // set below.
        holder.ib_post_photo.setOnClickListener(v -> holder.itemView.performClick());
        // Already uploaded images come first, newly picked media follow them
        if(images.size() > 0 && position < images.size()){
            if(images.get(position).startsWith("https")){
                Glide.with(context)
                        .load(images.get(position))
                        .placeholder(R.mipmap.camera_btn)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.ib_post_photo);
            }else {
                // Relative paths are prefixed with ToolUtils.URL, and the NeedCompressFile segment
                // is replaced by Thumbnail before loading.
                Glide.with(context)
                        .load(ToolUtils.URL+images.get(position).replace("NeedCompressFile","Thumbnail"))
                        .placeholder(R.mipmap.camera_btn)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.ib_post_photo);
            }
        }else {
            // Picked media are indexed after the images: with 2 images, position 3 reads list
            // index 1.
            LocalMedia media = list.get(position - images.size());
            String path = media.getAvailablePath();
            Glide.with(holder.itemView.getContext())
                    .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ?
                            Uri.parse(path) : path)
                    .centerCrop()
                    .placeholder(R.mipmap.camera_btn)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.ib_post_photo);
        }
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int index = holder.getAbsoluteAdapterPosition();
                mItemClickListener.onItemClick(v,index);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Both lists together are capped at five. 2 images and 1 pick give 4 rows with the add
        // cell at position 3, while 3 images and 2 picks give 5 rows with no add cell.
        return (images.size()+list.size()) < 5 ? images.size()+list.size() + 1 : images.size()+list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    private boolean isShowAddItem(int position) {
        int size = images.size()+list.size();
        return position == size;
    }


    class ForumCreatePhotoViewHolder extends RecyclerView.ViewHolder {

        private final ImageButton ib_post_photo;
        private final ImageButton ib_delete;

        public ForumCreatePhotoViewHolder(View itemView) {
            super(itemView);
            ib_post_photo = itemView.findViewById(R.id.ib_post_photo);
            ib_delete = itemView.findViewById(R.id.ib_delete);
            // Set once per holder, so the handler reads positions when tapped rather than when
            // bound.
            ib_delete.setOnClickListener(v -> {
                int index = getAbsoluteAdapterPosition();
                // The row belongs to images when its position is below the image count; otherwise
                // it is picked media.
                if (images.size() > 0 && getBindingAdapterPosition() < images.size()) {
                    if (index != RecyclerView.NO_POSITION && images.size() > index) {
                        images.remove(index);
                        notifyItemRemoved(index);
                        // Later rows shift down by one, so they are rebound to refresh their
                        // positions and view types.
                        notifyItemRangeChanged(index,images.size()+list.size());
                    }
                } else {
                    if (index != RecyclerView.NO_POSITION && images.size()+list.size() > index) {
                        // Subtracting the image count turns the row position into a list index;
                        // with 2 images, row 3 removes list index 1.
                        list.remove(index - images.size());
                        notifyItemRemoved(index);
                        notifyItemRangeChanged(index,images.size()+list.size());
                    }
                }
            });
        }
    }

    /**
     * Keeps the caller's list object, so getData and later deletions act on that same list.
     */
    public void setData(ArrayList<LocalMedia> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public ArrayList<LocalMedia> getData(){
        return list;
    }

    /**
     * Removes from the picked media only, by list index, and makes no notify call; an index at or
     * past the size is skipped.
     */
    public void remove(int index){
        if (index < list.size()) {
            list.remove(index);
        }
    }

    /**
     * Keeps the caller's list, so deletions through the delete button change it in place.
     */
    public void setImages(ArrayList<String> image){
        this.images = image;
        notifyDataSetChanged();
    }

    public ArrayList<String> getImages(){
        return images;
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void openPicture(int maxSelect);

        void onItemClick(View v, int position);
    }
}
