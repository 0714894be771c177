// Stand-in for the comment list widget (com.caltevex.android.widget.commentview, outside code that no
// registry serves): one comment as CommentView lists it, with the replies shown under it.
package com.caltevex.android.widget.commentview;

import java.util.List;

public interface CommentItem<R> {
    List<R> getReplyList();
}
