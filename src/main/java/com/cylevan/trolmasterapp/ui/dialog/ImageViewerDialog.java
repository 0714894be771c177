/*
 * Full-screen pager dialog that shows a set of zoomable images with a position label such as 2/5.
 * The views are built in the constructor, so setImages can be called before show. setImages parses
 * the image string, feeds the adapter and jumps to the starting page, and from then on the page
 * callback keeps the label in step with swipes.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.community.ZoomableImageAdapter;

public class ImageViewerDialog extends Dialog {
    private ImageButton ib_close;
    private ViewPager2 vp2_image_viewer;
    private TextView tv_image_count;
    private ZoomableImageAdapter zoomableImageAdapter;
    /**
     * Used only to count images for the label; the adapter receives the cleaned string instead.
     */
    private String[] imageUrls;
    private int currentPosition;

    public ImageViewerDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_image_viewer);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        vp2_image_viewer = findViewById(R.id.vp2_image_viewer);
        tv_image_count = findViewById(R.id.tv_image_count);
        ib_close = findViewById(R.id.ib_close);
        zoomableImageAdapter = new ZoomableImageAdapter(getContext());
        vp2_image_viewer.setAdapter(zoomableImageAdapter);

        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        vp2_image_viewer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateImageCount(position + 1);
            }
        });
    }

    public void setImages(String images, int currentPosition) {
        this.currentPosition = currentPosition;
        // Strips brackets and quotes from a JSON-style array: ["a.jpg","b.jpg"] becomes
        // a.jpg,b.jpg, which splits into two entries.
        images = images.replace("[", "");
        images = images.replace("]", "");
        images = images.replace("\"", "");
        imageUrls = images.split(",");
        zoomableImageAdapter.setData(images);
        // Jumps without animation; the explicit label update after it covers the starting page, so
        // position 0 of 2 shows 1/2.
        vp2_image_viewer.setCurrentItem(currentPosition, false);
        updateImageCount(currentPosition + 1);
    }

    private void updateImageCount(int currentIndex) {
        // Does nothing until setImages has filled imageUrls.
        if (imageUrls != null && imageUrls.length > 0) {
            String countText = currentIndex + "/" + imageUrls.length;
            tv_image_count.setText(countText);
        }
    }
}
