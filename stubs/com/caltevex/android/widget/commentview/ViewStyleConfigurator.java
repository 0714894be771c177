// Stand-in for the comment list widget (com.caltevex.android.widget.commentview, outside code that no
// registry serves): lets the app style the list that CommentView shows.
package com.caltevex.android.widget.commentview;

import android.widget.ExpandableListView;

public interface ViewStyleConfigurator {
    void configure(ExpandableListView listView);
}
