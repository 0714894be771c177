// Stand-in for the comment list widget (com.caltevex.android.widget.commentview, outside code that no
// registry serves): what CommentView.loadComplete lists, the comments of one page.
package com.caltevex.android.widget.commentview;

import java.util.List;

public interface CommentSource<C extends CommentItem<?>> {
    List<C> getCommentList();
}
