/*
 * Shows a list of zoomable images loaded with Glide, each with a download-progress overlay.
 * setData splits a comma-separated string into entries. onBindViewHolder resets the overlay,
 * builds the full URL and registers a ProgressInterceptor listener keyed by that URL. It then
 * starts a Glide load whose RequestListener unregisters the listener and hides the overlay. The
 * holder's currentUrl records which URL's listener belongs to the holder, and it is cleared
 * through removeListener on rebind, when a load finishes and on recycle.
 */
package com.cylevan.trolmasterapp.adapter.community;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.image.ProgressInterceptor;
import com.cylevan.trolmasterapp.utils.image.ProgressListener;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class ZoomableImageAdapter extends RecyclerView.Adapter<ZoomableImageAdapter.ZoomableImageViewHolder> {

    private Context context;
    /**
     * Entries from setData in their original order; null until setData is called, which
     * getItemCount reports as zero items.
     */
    private String[] imageList;

    // 添加Handler用于在主线程中更新UI
    private Handler progressHandler = new Handler(Looper.getMainLooper());

    public ZoomableImageAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ZoomableImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_zoomable_image_item, parent, false);
        return new ZoomableImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZoomableImageViewHolder holder, int position) {

        // A reused holder may still show the previous image's overlay or percentage, so every bind
        // starts from a visible overlay at 0%.
        holder.loadingContainer.setVisibility(View.VISIBLE);
        holder.progress = 0;
        holder.progressBar.setProgress(0);
        holder.tvProgress.setText("0%");
        // 初始化图片URL
        String imageUrl;
        if (imageList[position].startsWith("https")) {
            imageUrl = imageList[position];
        } else {
            imageUrl = ToolUtils.URL + imageList[position].replace(" ", "");
        }
        
        // 重要：在设置新的监听器之前，先移除旧URL的监听器
        if (holder.currentUrl != null) {
            // The old listener captures this same holder, so leaving it registered would let the
            // previous image's download keep writing into this row's progress bar.
            ProgressInterceptor.removeListener(holder.currentUrl);
        }
        
        // 更新当前URL
        holder.currentUrl = imageUrl;
        
        // 注册进度监听器
        ProgressInterceptor.addListener(imageUrl, new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                holder.progress = progress;
                // The view updates are posted through progressHandler so they run on the main
                // thread.
                progressHandler.post(() -> {
                    holder.tvProgress.setText(progress + "%");
                    holder.progressBar.setProgress(progress);
                });
            }
        });
        
        // 设置Glide监听器
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // 加载失败，移除监听器
                if (holder.currentUrl != null) {
                    ProgressInterceptor.removeListener(holder.currentUrl);
                }
                holder.loadingContainer.setVisibility(View.GONE);
                // Returning false lets Glide go on with its normal failure handling for the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // 加载成功，移除监听器
                if (holder.currentUrl != null) {
                    ProgressInterceptor.removeListener(holder.currentUrl);
                }
                holder.tvProgress.setText("100%");
                // Shows 100% for 200 ms before hiding the overlay. The URL check keeps the overlay
                // visible if the holder has been rebound to a different image in the meantime.
                holder.loadingContainer.postDelayed(()-> {
                    if (imageUrl.equals(holder.currentUrl)) {
                        holder.loadingContainer.setVisibility(View.GONE);
                    }
                },200);
                // Returning false lets Glide put the drawable into the PhotoView as usual.
                return false;
            }
        };
        // The nophoto placeholder stays visible until the image arrives, and into() replaces any
        // earlier request on this PhotoView.
        Glide.with(context).load(imageUrl)
                .placeholder(R.mipmap.nophoto)
                .listener(requestListener)
                .into(holder.photoView);
    }

    @Override
    public int getItemCount() {
        // With no data yet there are zero items, so onBindViewHolder never reads a null imageList.
        return imageList == null ? 0 : imageList.length;
    }

    /**
     * "a.jpg,b.jpg" gives two items. An empty string gives one empty entry, which binds as
     * ToolUtils.URL alone, and a null argument throws. The whole list is redrawn on every call.
     */
    public void setData(String imageUrlString) {
        this.imageList = imageUrlString.split(",");
        notifyDataSetChanged();
    }
    
    @Override
    public void onViewRecycled(@NonNull ZoomableImageViewHolder holder) {
        super.onViewRecycled(holder);
        // 当ViewHolder被回收时，确保移除对应的进度监听器
        if (holder.currentUrl != null) {
            ProgressInterceptor.removeListener(holder.currentUrl);
            // Nulling the field makes the next bind skip the removal step, because no listener is
            // registered for this holder any more.
            holder.currentUrl = null;
        }
    }

    class ZoomableImageViewHolder extends RecyclerView.ViewHolder {
        private final PhotoView photoView;
        private final LinearLayout loadingContainer;
        private final ProgressBar progressBar;
        private final TextView tvProgress;
        /**
         * URL whose progress listener is currently registered for this holder, or null when none
         * is.
         */
        private String currentUrl;
        private int progress = 0;

        public ZoomableImageViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photo_view);
            loadingContainer = itemView.findViewById(R.id.loading_container);
            progressBar = itemView.findViewById(R.id.progress_bar);
            tvProgress = itemView.findViewById(R.id.tv_progress);
        }
    }
}
