/*
 * Style hook for the comment widget: configure receives its ExpandableListView and sets the
 * divider from the app's gray colour.
 */
package com.cylevan.trolmasterapp.utils.forumcomment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;

import com.caltevex.android.widget.commentview.ViewStyleConfigurator;
import com.cylevan.trolmasterapp.R;

/**
 * The comment list's look in the community screens: rows parted by a thin grey line.
 */
public class CustomViewStyleConfigurator implements ViewStyleConfigurator {
    private final Context context;

    public CustomViewStyleConfigurator(Context context) {
        this.context = context;
    }

    @Override
    public void configure(ExpandableListView listView) {
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(context, R.color.gray)));
        // Set after the divider because setDivider replaces the height with the drawable's own.
        // The value 1 is in pixels.
        listView.setDividerHeight(1);
    }
}
