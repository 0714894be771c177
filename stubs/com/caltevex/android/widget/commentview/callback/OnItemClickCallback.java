// Stand-in for the comment list widget (com.caltevex.android.widget.commentview, outside code that no
// registry serves): told when a comment or a reply row is tapped.
package com.caltevex.android.widget.commentview.callback;

import android.view.View;

public interface OnItemClickCallback<C, R> {
    void commentItemOnClick(int position, C comment, View itemView);

    void replyItemOnClick(int parentPosition, int position, R reply, View itemView);
}
