/*
 * Fills the grid of outputs inside one card of AquaProFlowDetectionLinkPumpValveAdapter. It keeps
 * the full group list and an index into it, set together by setData, and every bind, count and
 * click reads the inner list at that index. Each cell shows the output label and the port name,
 * and a line marker that is hidden when the output's s_on is "0". A tap on a cell's label reports
 * that bean's pos and outp through OnItemClickListener.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;

import java.util.ArrayList;

public class AquaProFlowDetectionPumpValveItemAdapter extends RecyclerView.Adapter<AquaProFlowDetectionPumpValveItemAdapter.AquaDeviceItemViewHolder> {
    private Context context;
    private boolean isPump;
    /**
     * Index of the group this grid shows, not a row position; the row index in onBindViewHolder is
     * i.
     */
    private int position;
    private int itemCount = 0;
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> dataList;
    public OnItemClickListener mOnItemClickListener;


    public AquaProFlowDetectionPumpValveItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AquaDeviceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_device_copy_item, parent, false);
        return new AquaDeviceItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AquaDeviceItemViewHolder holder, int i) {
        // Row i of the selected group.
        holder.tv_recycler_item_device.setText(dataList.get(position).get(i).getOutp());
        holder.tv_recycler_item_device_name.setText(dataList.get(position).get(i).getName_port());
        // An s_on of "0" hides the marker but keeps its space in the layout; any other value shows
        // it.
        holder.iv_line.setVisibility(dataList.get(position).get(i).getS_on().equals("0") ? View.INVISIBLE : View.VISIBLE);
    }

    class AquaDeviceItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_recycler_item_device;
        private final ImageView iv_line;
        private final TextView tv_recycler_item_device_name;

        public AquaDeviceItemViewHolder(View itemView) {
            super(itemView);
            tv_recycler_item_device = itemView.findViewById(R.id.tv_recycler_item_device);
            iv_line = itemView.findViewById(R.id.iv_line);
            tv_recycler_item_device_name = itemView.findViewById(R.id.tv_recycler_item_device_name);
            tv_recycler_item_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the adapter's data is being changed, so the tap is
                    // dropped instead of reading a wrong row.
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The bean is looked up at click time, so it matches the current data after
                    // notifyDataSetChanged.
                    AquaProPumpValveJsonBean bean = dataList.get(position).get(getBindingAdapterPosition());
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean.getPos(), bean.getOutp());
                    }
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of the selected group, so setData must run before the grid is laid
        // out.
        return dataList.get(position) != null ? dataList.get(position).size() : 0;
    }

    /**
     * The index and list are set together and all rows are rebound, so a new index never pairs
     * with the old list.
     */
    public void setData(boolean isPump, int position, ArrayList<ArrayList<AquaProPumpValveJsonBean>> dataList) {
        this.isPump = isPump;
        this.position = position;
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(String pos, String outp);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
