/*
 * Feeds a pager of images from one comma-separated string of image paths, one page per entry.
 * setData splits the string and redraws. onBindViewHolder loads each entry with Glide, showing the
 * nophoto image until it arrives. A tap on an image reports its page position to
 * OnImageClickListener.
 */
package com.cylevan.trolmasterapp.adapter.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewPagerViewHolder> {

    private Context context;
    private String[] imageList;
    private OnImageClickListener onImageClickListener;

    public ViewPagerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewPagerAdapter.ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_viewpager_item, parent, false);
        return new ViewPagerAdapter.ViewPagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewPagerAdapter.ViewPagerViewHolder holder, int position) {
        // Entries starting with "https" load as they are. Other entries are server paths turned
        // into thumbnail URLs on ToolUtils.URL, with every space removed. For example,
        // "a/NeedCompressFile/x.jpg, b.jpg" loads ToolUtils.URL + "a/Thumbnail/x.jpg" and
        // ToolUtils.URL + "b.jpg".
        if (imageList[position].startsWith("https")) {
            Glide.with(context)
                    .load(imageList[position])
                    .placeholder(R.mipmap.nophoto)
                    .into(holder.iv_image);
        } else {
            Glide.with(context)
                    .load(ToolUtils.URL + imageList[position].replace("NeedCompressFile", "Thumbnail").replace(" ", ""))
                    .placeholder(R.mipmap.nophoto)
                    .into(holder.iv_image);
        }
    }

    @Override
    public int getItemCount() {
        // Null until setData runs, which gives an empty pager.
        if (imageList == null) {
            return 0;
        } else {
            return imageList.length;
        }
    }

    class ViewPagerViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_image;

        public ViewPagerViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);

            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null) {
                        // Reports the binding position, which is NO_POSITION (-1) if the page has
                        // no binding at tap time.
                        onImageClickListener.onImageClick(getBindingAdapterPosition());
                    }
                }
            });
        }
    }

    public void setData(String imageStr) {
        // Splits on commas only, so "x.jpg,y.jpg" gives two pages. A space after a comma stays in
        // the entry until bind strips it from a relative path.
        imageList = imageStr.split(",");
        notifyDataSetChanged();
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(int pos);
    }

}
