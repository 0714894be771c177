/*
 * Shows a list of strings as tags in a RecyclerView, one tag per row, taken from the list last
 * passed to setData.
 */
package com.cylevan.trolmasterapp.adapter.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;

import java.util.List;

public class ForumInfoTagsAdapter extends RecyclerView.Adapter<ForumInfoTagsAdapter.ForumCreateTagsViewHolder> {
    private List<String> dataList;
    private Context context;

    public ForumInfoTagsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ForumCreateTagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_forum_info_tags, parent, false);
        return new ForumCreateTagsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ForumCreateTagsViewHolder holder, int position) {
        holder.tv_tag.setText(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData supplies a list, so onBindViewHolder is never called with a null
        // list.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    /**
     * Stores the caller's list reference and redraws all rows.
     */
    public void setData(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    class ForumCreateTagsViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_tag;

        public ForumCreateTagsViewHolder(View view) {
            super(view);
            tv_tag = view.findViewById(R.id.tv_tag);

        }
    }
}
