/*
 * Lists a greenhouse's irrigation devices, one row each, and opens GreenHouseIrrigationActivity
 * for the row whose button is tapped. setData must be called first: it stores the device list
 * along with the flow unit and the demo, connect and control flags, and until then getItemCount
 * reports zero rows. Binding reads each device's position, output, name and status. The click
 * handler reads the same list again at tap time, taking groupKey and mac from the tapped device
 * and adding the flags shared by every row.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.ui.activity.greenhouse.GreenHouseIrrigationActivity;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

public class GreenHouseIrrigationItemAdapter extends RecyclerView.Adapter<GreenHouseIrrigationItemAdapter.AquaDeviceItemViewHolder> {

    private ArrayList<GreenHouseListJsonBean.DevicesDTO> devicesDTOS;
    private int itemCount = 0;
    private Context context;
    private String flowUnit;
    private boolean isDemo;
    private boolean isConnect;
    private boolean isControl;
    private String tickLMin="0";
    public GreenHouseIrrigationItemAdapter.OnItemClickListener mOnItemClickListener;
    private boolean isRoom;

    /**
     * The same context inflates the rows and later launches GreenHouseIrrigationActivity when a
     * row's button is tapped.
     */
    public GreenHouseIrrigationItemAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaDeviceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_green_house_irrigation_item, parent, false);
        return new AquaDeviceItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaDeviceItemViewHolder holder, int position) {
        // The button label is the ToolUtils.convertNumberToUpperCaseLetter result for the device
        // position followed directly by the output value. The leading empty string makes the whole
        // expression a string concatenation.
        holder.btn_recycler_item_device.setText(""+ToolUtils.convertNumberToUpperCaseLetter(devicesDTOS.get(position).getPosition())+devicesDTOS.get(position).getOutput());
        holder.tv_recycler_item_device_name.setText(ToolUtils.isNull(devicesDTOS.get(position).getName(),""));
        // The line image shows only when the status equals "2" after passing through
        // ToolUtils.isNull with "0" as the second argument. INVISIBLE rather than GONE keeps the
        // row the same size either way.
        holder.iv_line.setVisibility(ToolUtils.isNull(devicesDTOS.get(position).getStatus(),"0").equals("2")?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        if (devicesDTOS!=null){
            return devicesDTOS.size();
        }else {
            return 0;
        }

    }


    /**
     * The list is held by reference, so later edits to it show only after another notify. The
     * flags apply to all rows and are forwarded on each tap.
     */
    public void setData(ArrayList<GreenHouseListJsonBean.DevicesDTO> devicesDTOS,String flowUnit, boolean isDemo, boolean isConnect,boolean isControl){
        this.devicesDTOS = devicesDTOS;
        this.flowUnit = flowUnit;
        this.isDemo = isDemo;
        this.isConnect = isConnect;
        this.isControl = isControl;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(GreenHouseIrrigationItemAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }

    class AquaDeviceItemViewHolder extends RecyclerView.ViewHolder{
        private final Button btn_recycler_item_device;
        private final ImageView iv_line;
        private final TextView tv_recycler_item_device_name;

        public AquaDeviceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            btn_recycler_item_device = itemView.findViewById(R.id.btn_recycler_item_device);
            iv_line = itemView.findViewById(R.id.iv_line);
            tv_recycler_item_device_name = itemView.findViewById(R.id.tv_recycler_item_device_name);
            btn_recycler_item_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder that is no longer bound, for example because its item was removed
                    // before layout ran, reports NO_POSITION. Indexing the list with that value
                    // would throw, so the tap is dropped.
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent=new Intent(context, GreenHouseIrrigationActivity.class);
                    intent.putExtra("groupKey",devicesDTOS.get(getBindingAdapterPosition()).getGroupKey());
                    intent.putExtra("mac",devicesDTOS.get(getBindingAdapterPosition()).getMac());
                    intent.putExtra("flowUnit",flowUnit);
                    intent.putExtra("isDemo",isDemo);
                    intent.putExtra("isConnect",isConnect);
                    intent.putExtra("isControl",isControl);
                    context.startActivity(intent);
                }
            });
        }
    }
}
