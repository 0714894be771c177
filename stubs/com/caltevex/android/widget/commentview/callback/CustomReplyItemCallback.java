// Stand-in for the comment list widget (com.caltevex.android.widget.commentview, outside code that no
// registry serves): builds the row of one reply under its comment, reusing convertView when it is given.
package com.caltevex.android.widget.commentview.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface CustomReplyItemCallback<R> {
    View buildReplyItem(int parentPosition, int position, boolean isLastReply, R reply, LayoutInflater inflater,
                        View convertView, ViewGroup parent);
}
