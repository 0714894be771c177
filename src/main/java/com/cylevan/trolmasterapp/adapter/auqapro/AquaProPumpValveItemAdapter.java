/*
 * Shows one group of pump or valve outputs as a grid of buttons. Each button is bound to a bean
 * found by two indexes: the group index stored in the `position` field, and the row index
 * RecyclerView passes in. The caller supplies data through one of two setData overloads: one reads
 * an ArrayList of bean lists, the other reads the room list through getPumpValveList. isRoom picks
 * which source onBindViewHolder and getItemCount read. Tapping a button starts a pump or valve
 * screen, chosen from isPump and the version string, and passes it every list and setting the
 * adapter holds as Intent extras.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.annotation.SuppressLint;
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
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveRoomListJsonBean;
import com.cylevan.trolmasterapp.ui.activity.aquaxpro.AquaProPumpActivity;
import com.cylevan.trolmasterapp.ui.activity.aquaxpro.AquaProPumpNewActivity;
import com.cylevan.trolmasterapp.ui.activity.aquaxpro.AquaProValveActivity;
import com.cylevan.trolmasterapp.ui.activity.aquaxpro.AquaProValveNewActivity;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

public class AquaProPumpValveItemAdapter extends RecyclerView.Adapter<AquaProPumpValveItemAdapter.AquaDeviceItemViewHolder> {


    /**
     * Index of the group within the outer list. It is not the row index: onBindViewHolder gets a
     * parameter of the same name, so the group index must be read there as this.position.
     */
    private int position;
    private int itemCount = 0;
    private Context context;

    ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpValveList;
    ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList;
    ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList;
    private boolean isPump;
    private String mac;

    private ArrayList<String> medium;
    private ArrayList<String> mediumIdx;
    private ArrayList<String> listMoist;

    private ArrayList<String> listFlowName;
    private ArrayList<String> listFlowNameIdex;

    /**
     * Only forwarded as the "tickLMin" extra; it stays "0" until setData replaces it.
     */
    private String tickLMin = "0";
    /**
     * Dotted version string. The click handler parses part of it as an int to choose between
     * screen families, so it must be set before any tap.
     */
    private String version;

    ArrayList<AquaProPumpValveRoomListJsonBean> pumpValveRoomList;
    /**
     * Only the room overload of setData assigns this. The list overload leaves it as it was, so it
     * is false on a new adapter until the room overload runs.
     */
    private boolean isRoom;

    public AquaProPumpValveItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps references to the caller's lists, not copies, so later edits by the caller show on the
     * next bind. Every row is redrawn because the group or the mode can change the row count.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public void setData(boolean isPump, String mac, int position, ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpValveList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList
            , ArrayList<String> medium, ArrayList<String> mediumIdx, ArrayList<String> listMoist, ArrayList<String> listFlowName, ArrayList<String> listFlowNameIdex
            , String tickLMin, String version) {
        this.isPump = isPump;
        this.mac = mac;
        this.position = position;
        this.pumpValveList = pumpValveList;
        this.pumpList = pumpList;
        this.valveList = valveList;
        this.medium = medium;
        this.mediumIdx = mediumIdx;
        this.listMoist = listMoist;
        this.listFlowName = listFlowName;
        this.listFlowNameIdex = listFlowNameIdex;
        this.tickLMin = tickLMin;
        this.version = version;
        notifyDataSetChanged();
    }

    /**
     * Room variant. The pumpValveList parameter goes into pumpValveRoomList, so the pumpValveList
     * field keeps whatever an earlier list-mode call stored.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public void setData(boolean isRoom, boolean isPump, String mac, int position, ArrayList<AquaProPumpValveRoomListJsonBean> pumpValveList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList
            , ArrayList<String> medium, ArrayList<String> mediumIdx, ArrayList<String> listMoist, ArrayList<String> listFlowName, ArrayList<String> listFlowNameIdex
            , String tickLMin, String version) {
        this.isRoom = isRoom;
        this.isPump = isPump;
        this.mac = mac;
        this.position = position;
        this.pumpValveRoomList = pumpValveList;
        this.pumpList = pumpList;
        this.valveList = valveList;
        this.medium = medium;
        this.mediumIdx = mediumIdx;
        this.listMoist = listMoist;
        this.listFlowName = listFlowName;
        this.listFlowNameIdex = listFlowNameIdex;
        this.tickLMin = tickLMin;
        this.version = version;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AquaDeviceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建ViewHolder
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_device_item, parent, false);

        return new AquaDeviceItemViewHolder(view);
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull AquaDeviceItemViewHolder holder, int position) {
        // this.position picks the group and the row parameter picks the bean inside it. For
        // example, this.position 2 with row 0 binds the first bean of the third group.
        if (isRoom) {
            holder.btn_recycler_item_device.setText(pumpValveRoomList.get(this.position).getPumpValveList().get(position).getOutp());
            holder.tv_recycler_item_device_name.setText(pumpValveRoomList.get(this.position).getPumpValveList().get(position).getName_port());
            // The line is hidden when s_on is "0" and shown for any other value. "0" is passed to
            // ToolUtils.isNull as its second argument.
            holder.iv_line.setVisibility(ToolUtils.isNull(pumpValveRoomList.get(this.position).getPumpValveList().get(position).getS_on(), "0").equals("0") ? View.INVISIBLE : View.VISIBLE);
        } else {
            holder.btn_recycler_item_device.setText(pumpValveList.get(this.position).get(position).getOutp());
            holder.tv_recycler_item_device_name.setText(pumpValveList.get(this.position).get(position).getName_port());
            if (isPump) {
                holder.iv_line.setVisibility(ToolUtils.isNull(pumpValveList.get(this.position).get(position).getS_on(), "0").equals("0") ? View.INVISIBLE : View.VISIBLE);
            } else {
                holder.iv_line.setVisibility(ToolUtils.isNull(pumpValveList.get(this.position).get(position).getS_on(), "0").equals("0") ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The outer list must already be set by setData, because get on a null list throws. A null
        // group gives 0 rows, but a group index past the end of the outer list throws
        // IndexOutOfBoundsException.
        if (isRoom) {
            if (pumpValveRoomList.get(position).getPumpValveList() != null) {
                return pumpValveRoomList.get(position).getPumpValveList().size();
            }
            return 0;
        } else {
            if (pumpValveList.get(position) != null) {
                return pumpValveList.get(position).size();
            }
            return 0;
        }

    }

    //继承ViewHolder
    class AquaDeviceItemViewHolder extends RecyclerView.ViewHolder {
        private final Button btn_recycler_item_device;
        private final ImageView iv_line;
        private final TextView tv_recycler_item_device_name;

        public AquaDeviceItemViewHolder(@NonNull View itemView) {
            super(itemView);

            btn_recycler_item_device = itemView.findViewById(R.id.btn_recycler_item_device);
            iv_line = itemView.findViewById(R.id.iv_line);
            tv_recycler_item_device_name = itemView.findViewById(R.id.tv_recycler_item_device_name);


            // The listener reads the adapter's fields when the tap happens, not when the holder
            // was built. After a later setData, a recycled button opens the new data.
            btn_recycler_item_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // Integer.parseInt needs the string ToolUtils.segmentationString returns for
                    // the version split on dots, and throws NumberFormatException on anything
                    // non-numeric. At 52 or above the New activities open; for example, 51 with
                    // isPump true opens AquaProPumpActivity.
                    if (Integer.parseInt(ToolUtils.segmentationString(version, "\\.")) >= 52) {
                        if (isPump) {
                            intent = new Intent(context, AquaProPumpNewActivity.class);
                        } else {
                            intent = new Intent(context, AquaProValveNewActivity.class);
                        }
                    } else {
                        if (isPump) {
                            intent = new Intent(context, AquaProPumpActivity.class);
                        } else {
                            intent = new Intent(context, AquaProValveActivity.class);
                        }
                    }

                    // Both data sources are always sent, and "isRoom" tells the receiver which to
                    // read. In list mode pumpValveRoomList may still be null; in room mode
                    // pumpValveList may hold data from an earlier list-mode call.
                    intent.putExtra("Data", pumpValveRoomList);
                    intent.putExtra("dataList", pumpValveList);
                    intent.putExtra("isRoom", isRoom);
                    intent.putExtra("Pump", pumpList);
                    intent.putExtra("Valve", valveList);
                    intent.putExtra("mac", mac);
                    // Mind the extra names. "position" carries this button's row within the group,
                    // and "item_position" carries the group index from the adapter's field.
                    // getBindingAdapterPosition gives NO_POSITION (-1) if the holder is unbound at
                    // tap time.
                    intent.putExtra("position", getBindingAdapterPosition());
                    intent.putExtra("item_position", position);
                    intent.putExtra("medium", medium);
                    intent.putExtra("mediumIdx", mediumIdx);
                    intent.putExtra("listMoist", listMoist);
                    intent.putExtra("listFlowName", listFlowName);
                    intent.putExtra("listFlowNameIdex", listFlowNameIdex);
                    intent.putExtra("tickLMin", tickLMin);
                    intent.putExtra("version", version);

                    context.startActivity(intent);
                }
            });
        }
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

}
