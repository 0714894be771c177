/*
 * Callbacks for a video view's loading state, event messages and playback completion.
 */
package com.galsania.avlib.listener;

import com.galsania.avlib.bean.EventMessage;

public interface OnVideoViewListener {

    void onLoading();

    void onHideLoading();

    void onVideoMessage(EventMessage<Object> eventMessage);

    void onPlayComplete();
}
