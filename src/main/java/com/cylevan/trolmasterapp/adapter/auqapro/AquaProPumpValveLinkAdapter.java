/*
 * Lists valve groups one row per group, and each row holds a nested grid driven by
 * AquaProPumpValveItemLinkAdapter. setData drops groups whose first valve has form "23" and stores
 * link strings keyed by each group's getPos value. Each bind builds a new inner adapter, sizes the
 * grid from the group and passes that group's link string. The row then shows tv_linked, the title
 * and an image chosen from the form. A touch released anywhere on the inner grid reports the row
 * index, the list and the link string to the registered listener.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class AquaProPumpValveLinkAdapter extends RecyclerView.Adapter<AquaProPumpValveLinkAdapter.AquaPlusPumpValveViewHolder> {
    private final Context context;
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList;
    /**
     * Keyed by the pos of a group's first valve. A missing key or the value "0" counts as not
     * linked.
     */
    private HashMap<String, String> linkMap;

    public AquaProPumpValveLinkAdapter(Context context) {
        this.context = context;
    }



    @NonNull
    @Override
    public AquaPlusPumpValveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建ViewHolder
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_pump_valve, parent, false);
        return new AquaPlusPumpValveViewHolder(view);
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull AquaPlusPumpValveViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The edit button is hidden in every row this adapter binds.
        holder.ib_edit.setVisibility(View.GONE);
        // A fresh inner adapter per bind means a recycled row never shows the previous group's
        // valves or link marks.
        AquaProPumpValveItemLinkAdapter adapter = new AquaProPumpValveItemLinkAdapter(context);
        SpaceItemDecoration decoration;

        // More than 6 valves gives 6 columns, otherwise 3. For example, 8 valves lay out as 6 then
        // 2, and 5 valves as 3 then 2.
        if (valveList.get(position).size() > 6) {
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 6);
            holder.recycler_device.setLayoutManager(mLayoutManager);
            decoration = new SpaceItemDecoration(6, 18, false, true);
        } else {
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 3);
            holder.recycler_device.setLayoutManager(mLayoutManager);
            decoration = new SpaceItemDecoration(3, 18, false, true);
        }
        // Any earlier decoration is removed first, so rebinding does not stack spacing. A recycled
        // row takes the column count of the group it is bound to now.
        while (holder.recycler_device.getItemDecorationCount() > 0) {
            holder.recycler_device.removeItemDecorationAt(0);
        }
        holder.recycler_device.addItemDecoration(decoration);

        holder.recycler_device.setNestedScrollingEnabled(false);
        holder.recycler_device.setAdapter(adapter);
        holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aqua_valve_setting_icon));
        // The title comes from the group's first valve, so every group needs at least one bean. An
        // empty group throws IndexOutOfBoundsException here and in setData.
        holder.tv_device_name_1.setText(valveList.get(position).get(0).getTitle());
        holder.tv_device_name_2.setText(valveList.get(position).get(0).getTitle());
        // linkMap must be set before binding, because get on a null map throws. A null link makes
        // the inner adapter fall back to all zeros.
        adapter.setData(position, valveList, linkMap.get(valveList.get(position).get(0).getPos()));
        if (linkMap.get(valveList.get(position).get(0).getPos()) == null || linkMap.get(valveList.get(position).get(0).getPos()).equals("0")) {
            holder.tv_linked.setVisibility(View.GONE);
        } else {
            holder.tv_linked.setVisibility(View.VISIBLE);
        }
        // A null form becomes "", so the switch, which throws on a null String, falls through to
        // the default image.
        String f = "";
        if (valveList.get(position).get(0).getForm() != null) {
            f = valveList.get(position).get(0).getForm();
        }
        switch (f) {
            case "8":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_e_setting2);
                break;
            case "9":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_e_setting);
                break;
            case "23":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_emergency_stop);
                break;
            case "38":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_a_setting);
                break;
            default:
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_setting_110v_icon);
                break;

        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData has supplied a list.
        if (valveList != null) {
            return valveList.size();
        }
        return 0;
    }


    /**
     * removeIf edits the caller's list in place, so the caller also loses the form "23" groups.
     * The first bean's form decides for the whole group.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public void setData(ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList, HashMap<String, String> linkMap) {
        valveList.removeIf(arrayList -> "23".equals(arrayList.get(0).getForm()));
        this.valveList = valveList;
        this.linkMap = linkMap;

        notifyDataSetChanged();
    }

    //继承ViewHolder
    class AquaPlusPumpValveViewHolder extends ViewHolder {
        private final ImageView iv_photo;
        private final ImageView iv_model;
        private final LinearLayout layout_left;
        private final TextView tv_device_name_1;
        private final TextView tv_device_name_2;
        private final RecyclerView recycler_device;
        private final TextView tv_linked;
        private final ImageButton ib_edit;


        public AquaPlusPumpValveViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_left = itemView.findViewById(R.id.layout_left);
            tv_device_name_1 = itemView.findViewById(R.id.tv_device_name_1);
            iv_model = itemView.findViewById(R.id.iv_model);
            recycler_device = itemView.findViewById(R.id.recycler_device);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_device_name_2 = itemView.findViewById(R.id.tv_device_name_2);
            tv_linked = itemView.findViewById(R.id.tv_linked);
            ib_edit = itemView.findViewById(R.id.ib_edit);


            // Fires on every ACTION_UP, whether the gesture was a tap or a drag. Returning true
            // consumes all touches, so the inner grid neither scrolls nor passes clicks to its
            // items; the whole grid acts as one target for its row.
            recycler_device.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {// 不为空时
                        // A holder that is not bound (NO_POSITION, -1) is skipped, since the list
                        // lookup would throw.
                        mOnItemClickListener.onItemClick(getBindingAdapterPosition(), valveList, linkMap.get(valveList.get(getBindingAdapterPosition()).get(0).getPos()));
                    }
                }
                return true;
            });


        }
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(AquaProPumpValveLinkAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the touched row index, the filtered valve list and that group's link string. The
     * link string may be null when linkMap has no entry.
     */
    public interface OnItemClickListener {
        void onItemClick(int postion, ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList, String link);
    }

}
