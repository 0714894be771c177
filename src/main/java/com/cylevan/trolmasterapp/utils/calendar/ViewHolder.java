/*
 * A RecyclerView holder that caches child views by id in a SparseArray, so repeated lookups in the
 * same row reuse the first result. It also offers a text setter that returns the holder, so calls
 * can be chained.
 */
package com.cylevan.trolmasterapp.utils.calendar;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    //存放已创建的View，减少view创建
    private SparseArray<View> mViews;
    private View mRootView;

    public ViewHolder(View rootView) {
        super(rootView);
        mRootView = rootView;
        mViews = new SparseArray<>();
    }

    /**
     * Checks the cache first and falls back to itemView.findViewById; the result is cast to
     * whatever type the caller assigns it to.
     */
    public <T extends View> T findViewById(int id) {
        View v = mViews.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            mViews.put(id, v);
        }
        return (T) v;
    }

    /**
     * 获取内部布局View
     */
    public View getRootView() {
        return mRootView;
    }

    public ViewHolder setText(int viewId, String text) {
        // Null or empty text and an id of 0 leave the view untouched, so a recycled row keeps its
        // previous text. An id that does not resolve to a TextView is skipped the same way.
        if ((TextUtils.isEmpty(text)) || (viewId == 0)) {
            return this;
        }
        View v = findViewById(viewId);
        if ((v instanceof TextView)) {
            ((TextView) v).setText(text);
        }
        return this;
    }
}
