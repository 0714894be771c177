// Stand-in for the comment list widget (com.caltevex.android.widget.commentview, outside code that no
// registry serves): builds the row of one comment, reusing convertView when it is given.
package com.caltevex.android.widget.commentview.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface CustomCommentItemCallback<C> {
    View buildCommentItem(int position, C comment, LayoutInflater inflater, View convertView, ViewGroup parent);
}
