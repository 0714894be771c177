/*
 * Lists cameras in a RecyclerView, each row showing a title and an online or offline tag taken
 * from the item's device status. Items accumulate in camList through setList and are removed only
 * by clear, so replacing the list means calling clear before setList. Taps on the row or on its
 * settings button report the clicked view, the adapter's whole live list and the row's position to
 * one listener.
 */
package com.cylevan.trolmasterapp.adapter.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.camera.CameraListJsonBean.DataDTO;

import java.util.ArrayList;
import java.util.List;

public class CameraListAdapter extends RecyclerView.Adapter<CameraListAdapter.CameraListViewHolder> {
    private Context context;
    /**
     * Owned by the adapter and never reassigned. setList copies elements in with addAll, and the
     * click listener is handed this same instance rather than a copy.
     */
    private ArrayList<DataDTO> camList = new ArrayList<>();
    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, List<DataDTO> list, int pos);
    }

    public CameraListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public CameraListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_camera_list, parent, false);
        return new CameraListViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CameraListViewHolder holder, int position) {
        DataDTO dataDTO = camList.get(position);
        holder.tv_title.setText(dataDTO.getTitle());
        // Only "0" and "1" show a tag. Any other status, including null, hides both tags.
        switch (String.valueOf(camList.get(position).getDeviceStatus())) {
            case "0":   //offline
                holder.tv_on.setVisibility(View.GONE);
                holder.tv_off.setVisibility(View.VISIBLE);
                break;
            case "1":   //online
                holder.tv_on.setVisibility(View.VISIBLE);
                holder.tv_off.setVisibility(View.GONE);
                break;
            default:
                holder.tv_on.setVisibility(View.GONE);
                holder.tv_off.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (camList == null) {
            return 0;
        }
        return camList.size();
    }

    public void setList(List<DataDTO> list) {
        // Appends rather than replaces, so calling setList twice with two cameras each leaves four
        // rows. The argument must be non-null, since addAll reads it.
        camList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        camList.clear();
        notifyDataSetChanged();
    }

    class CameraListViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_title;
        private final TextView tv_on;
        private final TextView tv_off;
        private final ImageButton ib_setting;
        private final LinearLayout ll_item;
        public CameraListViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_on = view.findViewById(R.id.tv_on);
            tv_off = view.findViewById(R.id.tv_off);
            ib_setting = view.findViewById(R.id.ib_setting);
            ll_item = view.findViewById(R.id.ll_item);
            // The settings button and the row share one callback, and the listener can tell them
            // apart by the view it receives.
            ib_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION comes back when the holder is no longer bound to an item, such
                    // as during removal. Skipping it keeps the listener from receiving -1 as an
                    // index into camList.
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(view, camList, getBindingAdapterPosition());
                    }
                }
            });
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(view, camList, getBindingAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
