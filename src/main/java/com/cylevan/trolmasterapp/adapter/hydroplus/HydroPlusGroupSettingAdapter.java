/*
 * Shows a fixed list of ten rows labelled from "Group 0" to "Group 9" and reports a tap on a row
 * to the item click listener with the row's bound position.
 */
package com.cylevan.trolmasterapp.adapter.hydroplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;

public class HydroPlusGroupSettingAdapter extends RecyclerView.Adapter<HydroPlusGroupSettingAdapter.HydroPlusGroupSettingViewHolder>{
    private Context context;

    public HydroPlusGroupSettingAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HydroPlusGroupSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hydro_plus_group_setting, parent, false);
        return new HydroPlusGroupSettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroPlusGroupSettingViewHolder holder, int position) {
        // The label comes straight from the zero-based position, so the first row reads "Group 0".
        holder.tv_name.setText("Group " + position);
    }

    @Override
    public int getItemCount() {
        // The row count is constant and does not depend on any data. Changing it also changes the
        // highest label.
        return 10;
    }

    class HydroPlusGroupSettingViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final ConstraintLayout cl_item;
        public HydroPlusGroupSettingViewHolder(@NonNull View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            cl_item = view.findViewById(R.id.cl_item);
            cl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must already be set. It receives RecyclerView.NO_POSITION if
                    // the holder is not bound to a position in this adapter.
                    mOnItemClickListener.onItemClick(view, getBindingAdapterPosition());
                }
            });
        }
    }
    /**
     * The field and its setter use the interface declared in HydroPlusDeviceAdapter, not the
     * OnItemClickListener declared below, so callers must pass that type.
     */
    public HydroPlusDeviceAdapter.OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(HydroPlusDeviceAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
