/*
 * Looks up the five child views of a comment row once, in the constructor, so later binding reads
 * these fields instead of searching the row again.
 */
package com.cylevan.trolmasterapp.utils.forumcomment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

/**
 * The views of one comment row (R.layout.custom_item_comment), kept on the row as its tag.
 */
public class CustomCommentViewHolder {
    public final ImageView iv_photo;
    public final TextView tv_name;
    public final TextView tv_time;
    public final CheckBox cb_zan;
    public final Button btn_reply;

    /**
     * Any id the given row lacks leaves its field null, since findViewById returns null on a miss.
     */
    public CustomCommentViewHolder(View view) {
        iv_photo = view.findViewById(R.id.iv_photo);
        tv_name = view.findViewById(R.id.tv_name);
        tv_time = view.findViewById(R.id.tv_time);
        cb_zan = view.findViewById(R.id.cb_zan);
        btn_reply = view.findViewById(R.id.btn_reply);
    }
}
