/*
 * Binds the six child views of the activity_camera_playback layout to final fields on a
 * FrameLayout root: a check box, an image button, a RecyclerView, a RelativeLayout, a text view
 * and the avlib VideoPlayView. One of the inflate methods creates the layout and passes its root
 * to bind, or bind is called on a root that is already inflated. bind looks up each id in turn and
 * throws NullPointerException naming the first one it cannot find. When all six are present, it
 * builds the binding with the root cast to FrameLayout.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.galsania.avlib.widget.VideoPlayView;

public final class ActivityCameraPlaybackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox cbStartStop;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rlNoTf;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final VideoPlayView videoPlay;

    /**
     * Private, so every instance comes from bind and holds six non-null views.
     */
    private ActivityCameraPlaybackBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbStartStop,
            @NonNull ImageButton ibBack, @NonNull RecyclerView recyclerview,
            @NonNull RelativeLayout rlNoTf, @NonNull TextView tvSpeed,
            @NonNull VideoPlayView videoPlay) {
        this.rootView = rootView;
        this.cbStartStop = cbStartStop;
        this.ibBack = ibBack;
        this.recyclerview = recyclerview;
        this.rlNoTf = rlNoTf;
        this.tvSpeed = tvSpeed;
        this.videoPlay = videoPlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root stays detached and gets no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraPlaybackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, which bind needs both for the
        // id searches and for the FrameLayout cast. Attaching is left to addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_camera_playback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraPlaybackBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        missingId: {
            // Each lookup sets id before searching, so when a search returns null, id names the
            // view that was missing.
            id = R.id.cb_start_stop;
            CheckBox cbStartStop = ViewBindings.findChildViewById(rootView, id);
            if (cbStartStop == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            // The search covers the views under rootView but not rootView itself, and the inferred
            // RecyclerView type means a view with this id of another class throws
            // ClassCastException rather than returning null.
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.rl_no_tf;
            RelativeLayout rlNoTf = ViewBindings.findChildViewById(rootView, id);
            if (rlNoTf == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.video_play;
            // The last lookup. If video_play is absent, the five views already found are discarded
            // and the error path runs.
            VideoPlayView videoPlay = ViewBindings.findChildViewById(rootView, id);
            if (videoPlay == null) {
                break missingId;
            }

            // The FrameLayout cast is checked only here, after all lookups. A root of another
            // class passes every search and then fails with ClassCastException.
            return new ActivityCameraPlaybackBinding((FrameLayout) rootView, cbStartStop, ibBack,
                    recyclerview, rlNoTf, tvSpeed, videoPlay);
        }
        // Reached only by a break. For example, if rl_no_tf is missing, id still holds rl_no_tf,
        // so it is reported, while tv_speed and video_play are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
