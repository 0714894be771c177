/*
 * Displays groups of pump or valve outputs as cards, each card holding a nested grid of that
 * group's outputs. setData supplies the group list and a pump-or-valve flag, and onBindViewHolder
 * builds a fresh AquaProFlowDetectionPumpValveItemAdapter for every card. It hands that adapter
 * the whole list plus the card's index, and picks a six- or three-column grid from the group size.
 * The first bean of each group supplies the card title and the form code that selects the photo.
 * Clicks in any nested grid are passed up through this adapter's one OnItemClickListener, so a
 * single listener hears every card.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;

public class AquaProFlowDetectionLinkPumpValveAdapter extends RecyclerView.Adapter<AquaProFlowDetectionLinkPumpValveAdapter.AquaProPumpValveCopyViewHolder> {
    private final Context context;
    /**
     * Outer list has one entry per card; each inner list holds that card's outputs and must have
     * at least one element, because binding reads element 0 for the title and form.
     */
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> dataList;
    /**
     * Read when a cell is tapped, not when the card is bound, so a listener set after binding
     * still receives clicks.
     */
    public AquaProFlowDetectionLinkPumpValveAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Only chooses the pump or valve icon shown on every card; it stays pump until setData passes
     * false.
     */
    private boolean isPump = true;

    public AquaProFlowDetectionLinkPumpValveAdapter(Context context) {
        this.context = context;
    }


    @Override
    public AquaProPumpValveCopyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_pump_valve, parent, false);
        return new AquaProPumpValveCopyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AquaProPumpValveCopyViewHolder holder, int position) {
        // The edit button is hidden on every card in this list.
        holder.ib_edit.setVisibility(View.GONE);
        // A new inner adapter on each bind, so a recycled holder never keeps the previous card's
        // rows or click forwarding.
        AquaProFlowDetectionPumpValveItemAdapter aquaPlusDeviceCopyItemAdapter = new AquaProFlowDetectionPumpValveItemAdapter(context);

        // Groups of more than six outputs use six columns, others use three; for example 8 outputs
        // give a row of 6 and a row of 2, while 4 outputs give a row of 3 and a row of 1.
        if (dataList.get(position).size() > 6) {
            GridLayoutManager gridLayoutManager_ = new GridLayoutManager(context, 6);
            holder.recycler_device.setLayoutManager(gridLayoutManager_);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(6, 18, false, true);
            // Any decoration left from an earlier bind is removed first, so a recycled holder
            // gets spacing for its current column count.
            while (holder.recycler_device.getItemDecorationCount() > 0) {
                holder.recycler_device.removeItemDecorationAt(0);
            }
            holder.recycler_device.addItemDecoration(spaceItemDecoration);
        } else {
            GridLayoutManager gridLayoutManager_ = new GridLayoutManager(context, 3);
            holder.recycler_device.setLayoutManager(gridLayoutManager_);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(3, 18, false, true);
            while (holder.recycler_device.getItemDecorationCount() > 0) {
                holder.recycler_device.removeItemDecorationAt(0);
            }
            holder.recycler_device.addItemDecoration(spaceItemDecoration);
        }

        // The inner grid does not take part in nested scrolling, so scrolling is left to the outer
        // list.
        holder.recycler_device.setNestedScrollingEnabled(false);
        holder.recycler_device.setAdapter(aquaPlusDeviceCopyItemAdapter);
        if (isPump) {
            holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aqua_pump_setting_icon));
        } else {
            holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aqua_valve_setting_icon));
        }
        // Both name views show the same title, taken from the group's first output.
        holder.tv_device_name_1.setText(dataList.get(position).get(0).getTitle());
        holder.tv_device_name_2.setText(dataList.get(position).get(0).getTitle());
        // The inner adapter keeps the whole list and this card's index, and reads its rows from
        // the inner list at that index.
        aquaPlusDeviceCopyItemAdapter.setData(false, position, dataList);

        // A missing form falls back to the default image
        String form = dataList.get(position).get(0).getForm() != null ? dataList.get(position).get(0).getForm() : "";
        // Form codes "23", "8", "9" and "38" each select their own photo; any other code,
        // including the empty fallback, shows the default setting image.
        switch (form) {
            case "23":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_emergency_stop);
                break;
            case "8":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_e_setting2);
                break;
            case "9":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_e_setting);
                break;
            case "38":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_a_setting);
                break;
            default:
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_setting_110v_icon);
                break;
        }
        // Forwards pos and outp unchanged; the null check happens on each click, not at bind time.
        aquaPlusDeviceCopyItemAdapter.setOnItemClickListener((pos, outp) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(pos, outp);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Until setData is called the list is null and no cards are shown.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * The list is stored by reference and every card is rebound, so the flag and data change
     * together.
     */
    public void setData(boolean isPump, ArrayList<ArrayList<AquaProPumpValveJsonBean>> dataList) {
        this.isPump = isPump;
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    class AquaProPumpValveCopyViewHolder extends ViewHolder {
        private final ImageView iv_model;
        private final RecyclerView recycler_device;
        private final ImageView iv_photo;
        private final TextView tv_device_name_1;
        private final TextView tv_device_name_2;
        private final ImageButton ib_edit;

        public AquaProPumpValveCopyViewHolder(View itemView) {
            super(itemView);
            iv_model = itemView.findViewById(R.id.iv_model);
            recycler_device = itemView.findViewById(R.id.recycler_device);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_device_name_1 = itemView.findViewById(R.id.tv_device_name_1);
            tv_device_name_2 = itemView.findViewById(R.id.tv_device_name_2);
            ib_edit = itemView.findViewById(R.id.ib_edit);
            // Keep the parent from intercepting touches on the nested list
            recycler_device.setOnTouchListener((v, event) -> {
                // Returning false leaves the event to the nested grid's own handling.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String pos, String outp);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
