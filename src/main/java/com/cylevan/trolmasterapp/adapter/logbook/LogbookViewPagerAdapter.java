/*
 * Shows a swipeable strip of logbook photos drawn from two lists joined end to end: photos already
 * held by the server (imageList) come first, then media the user picked on the device
 * (selectList). Every adapter position is mapped onto one of the two lists by subtracting the
 * server list's size, and a null server list counts as empty. Glide loads each image, with a
 * different placeholder for server photos and for picked media. delete() removes from whichever
 * list owns a position and returns the new total so callers can react.
 */
package com.cylevan.trolmasterapp.adapter.logbook;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDataJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class LogbookViewPagerAdapter extends RecyclerView.Adapter<LogbookViewPagerAdapter.LogbookViewPagerViewHolder> {

    private Context context;
    /**
     * Server photos, set by reference through setData, so delete() removes entries from the
     * caller's own list.
     */
    private List<LogbookDataJsonBean.DataDTO.PhotoDTO> imageList;
    /**
     * Locally picked media; it starts empty so getItemCount() and binding work before any setData
     * call.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();

    public LogbookViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LogbookViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_viewpager_item, parent, false);
        return new LogbookViewPagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogbookViewPagerViewHolder holder, int position) {
        if (imageList != null && position < imageList.size()) {
            // Absolute https URLs are loaded as given; other values are treated as server-relative
            // paths.
            if (imageList.get(position).getUrl().startsWith("https")){
                Glide.with(context)
                        .load(imageList.get(position).getUrl())
                        .placeholder(R.mipmap.nophoto)
                        .into(holder.iv_image);
            }else {
                // Relative paths get the ToolUtils.URL base prefixed, and the "NeedCompressFile"
                // segment is swapped for "Thumbnail".
                Glide.with(context)
                        .load(ToolUtils.URL + imageList.get(position).getUrl().replace("NeedCompressFile", "Thumbnail"))
                        .placeholder(R.mipmap.nophoto)
                        .into(holder.iv_image);
            }
        } else {
            // With 3 server photos and 2 picked items, position 4 maps to selectList index 4 - 3 =
            // 1.
            LocalMedia media = selectList.get(position - (imageList == null ? 0 : imageList.size()));
            String path = media.getAvailablePath();
            // A content-scheme path is wrapped in a Uri only when the media was neither cropped
            // nor compressed; otherwise the plain path string is loaded.
            Glide.with(holder.itemView.getContext())
                    .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ?
                            Uri.parse(path) : path)
                    .fitCenter()
                    .placeholder(R.mipmap.addphoto_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.iv_image);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 server photos plus 2 picked items gives 5 pages.
        return (imageList == null ? 0 : imageList.size()) + selectList.size();
    }

    /**
     * Returns the live list rather than a copy, so changes made through it reach the adapter
     * without any notify call.
     */
    public List<LocalMedia> getData() {
        return selectList;
    }
    public int getImageListSize() {
        return imageList == null ? 0 : imageList.size();
    }

    public List<LogbookDataJsonBean.DataDTO.PhotoDTO> getImageList() {
        return imageList;
    }

    /**
     * Replaces the picked-media list by reference and redraws every page.
     */
    public void setData(ArrayList<LocalMedia> selectList) {
        this.selectList = selectList;
        notifyDataSetChanged();
    }
    public void setData(List<LogbookDataJsonBean.DataDTO.PhotoDTO> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    public int delete(int position) {
        // Ignores NO_POSITION and out-of-range indexes, so for those it only reports the current
        // count.
        if (position != RecyclerView.NO_POSITION && getItemCount() > position) {
            // Positions inside the server list remove a server photo; any later position is offset
            // into the picked list.
            if ((imageList == null ? 0 : imageList.size()) > position) {
                imageList.remove(position);
            } else {
                selectList.remove(position - (imageList == null ? 0 : imageList.size()));
            }
            notifyItemRemoved(position);
            // Rebinds the items that moved down into the freed slot, using the count after the
            // removal.
            notifyItemRangeChanged(position, getItemCount());
        }
        // Returns the count after any removal, so a caller can tell when the strip has become
        // empty.
        return getItemCount();
    }

    class LogbookViewPagerViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_image;

        public LogbookViewPagerViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
        }
    }
}
