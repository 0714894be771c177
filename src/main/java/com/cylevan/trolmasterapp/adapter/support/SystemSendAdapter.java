/*
 * Shows a read-only list of answer entries, one TextView per row filled from the entry's content
 * field, with no click handling.
 */
package com.cylevan.trolmasterapp.adapter.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.support.SupportSystemJsonBean;

import java.util.ArrayList;

public class SystemSendAdapter extends RecyclerView.Adapter<SystemSendAdapter.SystemSendViewHolder> {

    private Context context;
    /**
     * Null until setList runs, which getItemCount treats as an empty list.
     */
    private ArrayList<SupportSystemJsonBean.Answer> list;

    public SystemSendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SystemSendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_system_send_item, parent, false);
        return new SystemSendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SystemSendViewHolder holder, int position) {
        // Uses getContent rather than getAnswer, so the text differs from what the answer buttons
        // in the question lists show.
        holder.tv_name.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        if (list == null){
            return 0;
        }
        return list.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setList(ArrayList<SupportSystemJsonBean.Answer> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class SystemSendViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;

        public SystemSendViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
