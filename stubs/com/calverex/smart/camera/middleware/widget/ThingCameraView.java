// Stand-in for the camera vendor's video view (ThingCameraView), which no registry here serves: a
// frame layout holding the render view that a camera session draws its frames into. The render
// view is made by createVideoView and handed to the AbsVideoViewCallback given before.
package com.calverex.smart.camera.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ThingCameraView extends FrameLayout {
    private AbsVideoViewCallback callback;
    private ImageView renderView;
    private String devId;
    private boolean paused;

    public ThingCameraView(Context context) {
        super(context);
    }

    public ThingCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThingCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewCallback(AbsVideoViewCallback callback) {
        this.callback = callback;
    }

    /** Makes the render view for that camera (once) and tells the callback. */
    public void createVideoView(String devId) {
        this.devId = devId;
        if (renderView == null) {
            renderView = new ImageView(getContext());
            renderView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(renderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (callback != null) {
            callback.onCreated(renderView);
        }
    }

    /** The render view made by createVideoView, or null before it. */
    public Object createdView() {
        return renderView;
    }

    public String getDevId() {
        return devId;
    }

    public void onResume() {
        paused = false;
        if (renderView != null) {
            renderView.setVisibility(VISIBLE);
        }
    }

    /** The last frame stays hidden while the screen is paused. */
    public void onPause() {
        paused = true;
        if (renderView != null) {
            renderView.setVisibility(INVISIBLE);
        }
    }

    public boolean isPaused() {
        return paused;
    }
}
