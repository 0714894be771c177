/*
 * Lists controllers, each row showing the room name and a cover image loaded from the server. Each
 * row has an add button whose taps go to OnItemClickListener with the row position. setList only
 * stores the list, so the caller must trigger a notify call afterwards for rows to appear or
 * change.
 */
package com.cylevan.trolmasterapp.adapter.logbook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class LogbookCreateControllerAdapter extends RecyclerView.Adapter<LogbookCreateControllerAdapter.LogbookCreateControllerViewHolder> {
    private Context context;
    public OnItemClickListener mOnItemClickListener;

    /**
     * Stays null until setList, and getItemCount returns 0 until then, so binding only happens
     * with a list present.
     */
    private List<ControllerListJsonBean.ItemsDTO> list;

    public LogbookCreateControllerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LogbookCreateControllerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_logbook_create_controller_item, viewGroup, false);
        return new LogbookCreateControllerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LogbookCreateControllerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tv_name.setText(list.get(position).getRoom());
        if (list.get(position).getCover() == null || list.get(position).getCover().equals("")) {
            holder.iv_photo.setImageResource(R.mipmap.list_controller_icon);
        } else {
            String img = list.get(position).getCover();
            // Every "NeedCompressFile" in the path becomes "Thumbnail". If the load fails, the
            // default controller icon is shown instead.
            img = img.replace("NeedCompressFile", "Thumbnail");
            Glide.with(context).asDrawable().load(ToolUtils.URL + img).error(R.mipmap.list_controller_icon).into(holder.iv_photo);
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    public void setList(List<ControllerListJsonBean.ItemsDTO> list) {
        // No notifyDataSetChanged here, so the caller must notify the adapter itself after
        // replacing the list.
        this.list = list;
    }

    class LogbookCreateControllerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView iv_photo;
        private final TextView tv_name, tv_model;
        private final Button btn_add;

        public LogbookCreateControllerViewHolder(View view) {
            super(view);
            iv_photo = view.findViewById(R.id.iv_photo);
            tv_name = view.findViewById(R.id.tv_name);
            tv_model = view.findViewById(R.id.tv_model);
            btn_add = view.findViewById(R.id.btn_add);
            // Only the add button is wired for taps; the rest of the row does not report clicks.
            btn_add.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is used without a null check, so it must be set before rows can be
            // tapped.
            mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
