/*
 * A HorizontalScrollView with only the single-Context constructor; its scroll-change listener
 * override just hands the listener to the superclass.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    @Override
    public void setOnScrollChangeListener(View.OnScrollChangeListener l) {
        super.setOnScrollChangeListener(l);
    }

}
