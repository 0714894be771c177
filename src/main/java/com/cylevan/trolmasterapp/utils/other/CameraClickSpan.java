/*
 * Clickable text span that hands both its click and its link styling to a listener supplied by the
 * page; updateDrawState passes the TextPaint so the listener sets colour and underline itself.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class CameraClickSpan extends ClickableSpan {
    private OnTextViewClickListener mListener;
    //定义我们需要处理对应的点击事件的接口,需要页面传入
    public CameraClickSpan(OnTextViewClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onClick(View widget) {
        mListener.clickTextView();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        mListener.setStyle(ds);
    }

    public interface OnTextViewClickListener {
        void clickTextView();
        void setStyle(TextPaint ds);
    }
}
