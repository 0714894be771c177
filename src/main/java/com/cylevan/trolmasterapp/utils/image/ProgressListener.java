package com.cylevan.trolmasterapp.utils.image;

/**
 * Download progress of one image, 0 to 100. Called on the network thread.
 */
public interface ProgressListener {
    void onProgress(int progress);
}
