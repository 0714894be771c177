/*
 * Shows image thumbnails from saved items in a RecyclerView, which always has four cells. The
 * three set methods add each DTO's image text to one shared list in call order, and cell n shows
 * the first image of entry n. Clicking any cell calls the registered listener without a position.
 */
package com.cylevan.trolmasterapp.adapter.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.setting.SavedJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class SavedAdapter extends RecyclerView.Adapter<SavedAdapter.SavedViewHolder> {
    private Context context;
    /**
     * Starts empty and only grows; the three set methods append and never clear it.
     */
    private List<String> list=new ArrayList<>();

    public SavedAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SavedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_saved_item, parent, false);
        return new SavedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SavedViewHolder holder, int position) {
        // Four cells are always reported, so only positions with a matching entry load an image.
        if (list.size() > position) {
            // Brackets and quotes are stripped, e.g. ["x.jpg","y.jpg"] becomes x.jpg,y.jpg; the
            // first entry is shown.
            String images = list.get(position).replace("[", "").replace("]", "").replace("\"", "");
            if (!images.contains(",")) {
                // Non-"https" values are server paths, prefixed with ToolUtils.URL and switched to
                // their "Thumbnail" variant.
                if (!images.startsWith("https")) {
                    Glide.with(context).load(ToolUtils.URL +images.replace("NeedCompressFile","Thumbnail"))
                            .placeholder(R.drawable.saved_recycler_background)
                            .into(holder.iv_image);
                } else {
                    Glide.with(context).load(images)
                            .placeholder(R.drawable.saved_recycler_background)
                            .into(holder.iv_image);
                }
            } else {
                String[] split = images.split(",");
                if (!split[0].startsWith("https")) {
                    Glide.with(context).load(ToolUtils.URL +split[0].replace("NeedCompressFile","Thumbnail"))
                            .placeholder(R.drawable.saved_recycler_background)
                            .into(holder.iv_image);
                } else {
                    Glide.with(context).load(split[0])
                            .placeholder(R.drawable.saved_recycler_background)
                            .into(holder.iv_image);
                }
            }

        }
    }

    /**
     * Each call appends, so calling setLogbookList, then setPostList, then setFAQList puts the
     * logbook images first.
     */
    public void setLogbookList(List<SavedJsonBean.DataDTO.LbImgDTO> list) {
        for (int i = 0; i < list.size(); i++) {
           this.list.add(list.get(i).getImages());
        }
        notifyDataSetChanged();
    }
    public void setPostList(List<SavedJsonBean.DataDTO.PostImgDTO> list) {
        for (int i = 0; i < list.size(); i++) {
            this.list.add(list.get(i).getImages());
        }
        notifyDataSetChanged();
    }
    public void setFAQList(List<SavedJsonBean.DataDTO.QaImgDTO> list) {
        for (int i = 0; i < list.size(); i++) {
            this.list.add(list.get(i).getImages());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed at four regardless of how many images were added.
        return 4;
    }

    class SavedViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_image;

        public SavedViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        // The callback carries no position or item, so every cell triggers the
                        // same action.
                        onItemClickListener.onItemClick();
                    }
                }
            });
        }
    }

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
