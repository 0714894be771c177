// Stand-in for the comment list widget com.caltevex.android.widget.commentview.CommentView (outside
// code that no registry serves): lists the comments of a post with their replies under them in an
// ExpandableListView (layout commentview, with footer_layout below the list), builds each row through
// the screen's item callbacks and calls the screen back when a comment or a reply is tapped.
package com.caltevex.android.widget.commentview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevex.android.widget.commentview.callback.CustomCommentItemCallback;
import com.caltevex.android.widget.commentview.callback.CustomReplyItemCallback;
import com.caltevex.android.widget.commentview.callback.OnItemClickCallback;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class CommentView extends LinearLayout {
    private final ExpandableListView listView;
    private final View loading;
    private final View end;
    private final TextView endText;
    private final List<CommentItem> comments = new ArrayList<>();
    private CustomCommentItemCallback commentCallback;
    private CustomReplyItemCallback replyCallback;
    private OnItemClickCallback clickCallback;
    private final Adapter adapter = new Adapter();

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.commentview, this, true);
        listView = findViewById(R.id.commentListView);
        View footer = LayoutInflater.from(context).inflate(R.layout.footer_layout, listView, false);
        loading = footer.findViewById(R.id.loading_view_layout);
        end = footer.findViewById(R.id.end_layout);
        endText = footer.findViewById(R.id.text2);
        listView.addFooterView(footer, null, false);
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);
        listView.setOnGroupClickListener((parent, v, group, id) -> {
            if (clickCallback != null) {
                clickCallback.commentItemOnClick(group, comments.get(group), v);
            }
            // Replies stay shown: a tap never folds a comment.
            return true;
        });
        listView.setOnChildClickListener((parent, v, group, child, id) -> {
            if (clickCallback != null) {
                clickCallback.replyItemOnClick(group, child, replies(group).get(child), v);
            }
            return true;
        });
    }

    public void addHeaderView(View view, boolean isSelectable) {
        listView.addHeaderView(view, null, isSelectable);
    }

    public void setViewStyleConfigurator(ViewStyleConfigurator configurator) {
        configurator.configure(listView);
    }

    public CallbackBuilder callbackBuilder() {
        return new CallbackBuilder();
    }

    /** Shows the comments of source (replacing those shown), each with its replies open. */
    public void loadComplete(CommentSource<?> source) {
        comments.clear();
        if (source.getCommentList() != null) {
            comments.addAll(source.getCommentList());
        }
        adapter.notifyDataSetChanged();
        for (int i = 0; i < comments.size(); i++) {
            listView.expandGroup(i);
        }
        loading.setVisibility(GONE);
        end.setVisibility(VISIBLE);
        endText.setText("No more comments");
    }

    /** Tells that the comments could not be loaded; a failed refresh also clears those shown. */
    public void loadFailed(boolean isRefresh) {
        if (isRefresh) {
            comments.clear();
            adapter.notifyDataSetChanged();
        }
        loading.setVisibility(GONE);
        end.setVisibility(VISIBLE);
        endText.setText("Comments could not be loaded");
    }

    private List replies(int group) {
        List list = comments.get(group).getReplyList();
        return list == null ? new ArrayList() : list;
    }

    /** Collects the screen's callbacks; buildCallback hands them to the view. */
    public class CallbackBuilder {
        private CustomCommentItemCallback comment;
        private CustomReplyItemCallback reply;
        private OnItemClickCallback click;

        public CallbackBuilder customCommentItem(CustomCommentItemCallback<?> callback) {
            comment = callback;
            return this;
        }

        public CallbackBuilder customReplyItem(CustomReplyItemCallback<?> callback) {
            reply = callback;
            return this;
        }

        public CallbackBuilder setOnItemClickCallback(OnItemClickCallback<?, ?> callback) {
            click = callback;
            return this;
        }

        public void buildCallback() {
            commentCallback = comment;
            replyCallback = reply;
            clickCallback = click;
            adapter.notifyDataSetChanged();
        }
    }

    private class Adapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return commentCallback == null ? 0 : comments.size();
        }

        @Override
        public int getChildrenCount(int group) {
            return replyCallback == null ? 0 : replies(group).size();
        }

        @Override
        public Object getGroup(int group) {
            return comments.get(group);
        }

        @Override
        public Object getChild(int group, int child) {
            return replies(group).get(child);
        }

        @Override
        public long getGroupId(int group) {
            return group;
        }

        @Override
        public long getChildId(int group, int child) {
            return child;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int group, boolean isExpanded, View convertView, ViewGroup parent) {
            return rowOf(commentCallback.buildCommentItem(group, comments.get(group),
                    LayoutInflater.from(getContext()), convertView, parent));
        }

        @Override
        public View getChildView(int group, int child, boolean isLastChild, View convertView, ViewGroup parent) {
            return rowOf(replyCallback.buildReplyItem(group, child, isLastChild, replies(group).get(child),
                    LayoutInflater.from(getContext()), convertView, parent));
        }

        @Override
        public boolean isChildSelectable(int group, int child) {
            return true;
        }

        /** Buttons inside a row keep their own taps, while a tap elsewhere on the row selects it. */
        private View rowOf(View row) {
            if (row instanceof ViewGroup) {
                ((ViewGroup) row).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
            return row;
        }
    }
}
