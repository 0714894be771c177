/*
 * Shows scanned devices as a tappable list whose rows display each device's UUID, filled one
 * result at a time through addData and reset by clear. Rows are backed only by dataList, and a tap
 * reports the matching ScanDeviceBean to the ItemClick callback registered with setItemClick.
 */
package com.cylevan.trolmasterapp.adapter.camera_tc2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.cylevan.trolmasterapp.R;

import java.util.ArrayList;

public class ScanCameraAdapter extends RecyclerView.Adapter<ScanCameraAdapter.ScanCameraViewHolder> {
    private Context mContext;
    private boolean isWifi;
    /**
     * Every row comes from this list: getItemCount and onBindViewHolder both read it, and a click
     * maps its adapter position back into it.
     */
    private ArrayList<ScanDeviceBean> dataList = new ArrayList<>();
    private ArrayList<HgwBean> ethernetList = new ArrayList<>();
    public ItemClick mItemClick;

    public ScanCameraAdapter(Context context, boolean isWifi) {
        this.mContext = context;
        this.isWifi = isWifi;
    }

    @Override
    public ScanCameraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_scan_camera,parent,false);
        return new ScanCameraViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScanCameraViewHolder holder, int position) {
        // The row label is the device UUID; the icon view is looked up but not set here.
        holder.tv_name.setText(dataList.get(position).getUuid());
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0:dataList.size();
    }

    class ScanCameraViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final ImageView iv_icon;

        public ScanCameraViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_icon = view.findViewById(R.id.iv_icon);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not captured at bind time, so a row that
                    // moved after later addData calls still reports the right bean. NO_POSITION
                    // and an index past the list end are ignored.
                    int position = getBindingAdapterPosition();
                    if (mItemClick != null && position != RecyclerView.NO_POSITION
                            && position < dataList.size()) {
                        mItemClick.onItemClick(dataList.get(position));
                    }
                }
            });
        }
    }

    public void addData(ScanDeviceBean bean) {
        dataList.add(bean);
        // Each single add triggers a full rebind of the list.
        notifyDataSetChanged();
    }

    public void clear(){
        dataList.clear();
        ethernetList.clear();
        notifyDataSetChanged();
    }

    public void addEthernetData(HgwBean bean){
        ethernetList.add(bean);
        notifyDataSetChanged();
    }

    public void setItemClick(ItemClick itemClick) {
        mItemClick = itemClick;
    }

    public interface ItemClick{
        void onItemClick(ScanDeviceBean bean);
    }
}
