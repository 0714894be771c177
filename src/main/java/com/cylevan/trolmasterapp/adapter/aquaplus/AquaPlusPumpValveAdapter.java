/*
 * Shows one card per pump group or valve group, each card holding a nested grid of that group's
 * entries. setData stores the lists and the isPump flag, then redraws, and from then on
 * getItemCount, binding and clicks read only the list that isPump selects. Each bind creates a
 * fresh AquaPlusPumpValveItemAdapter for the card's grid, picks 3 or 6 columns from the group
 * size, and fills the header from the group's first entry. The edit button hands that first
 * entry's output position and title, together with isPump, to the registered OnItemClickListener.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class AquaPlusPumpValveAdapter extends RecyclerView.Adapter<AquaPlusPumpValveAdapter.AquaPlusPumpValveViewHolder> {
    private final Context context;
    /**
     * Each inner list is one group. Binding and clicks read only index 0 of a group for title,
     * form and output position, so an empty group would throw IndexOutOfBoundsException.
     */
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList;
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList;
    /**
     * medium, wd, flow, version and flow_unit are never read in this class; they are only
     * forwarded to each row's child adapter.
     */
    private ArrayList<AquaPlusJsonBean.MediumDataDTO> medium;
    private ArrayList<AquaPlusJsonBean.WdDTO> wd;
    /**
     * Chooses pumpList or valveList for counting, binding and clicks; the other list is only
     * passed along to the child adapter.
     */
    private boolean isPump = true;
    private ArrayList<AquaPlusJsonBean.FlowDTO> flow;
    private String version;
    /**
     * Holds "0" until the first setData call replaces it.
     */
    private String flow_unit = "0";

    public AquaPlusPumpValveAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaPlusPumpValveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_pump_valve, parent, false);
        return new AquaPlusPumpValveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaPlusPumpValveViewHolder holder, int position) {
        // A new child adapter on every bind, so the grid never keeps entries from the row this
        // holder showed before.
        AquaPlusPumpValveItemAdapter adapter = new AquaPlusPumpValveItemAdapter(context);
        // Groups with more than six entries get six columns, the rest get three. For example, 8
        // entries lay out as 6 + 2 over two rows, while 5 entries fill rows of 3 and 2.
        if (isPump ? pumpList.get(position).size() > 6 : (valveList.get(position).size() > 6)) {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            holder.recycler_device.setLayoutManager(layoutManager);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(6, 18, false, true);
            // Any decoration already attached is removed first, so rebinding the same holder
            // does not stack extra spacing.
            while (holder.recycler_device.getItemDecorationCount() > 0) {
                holder.recycler_device.removeItemDecorationAt(0);
            }
            holder.recycler_device.addItemDecoration(spaceItemDecoration);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            holder.recycler_device.setLayoutManager(layoutManager);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(3, 18, false, true);
            while (holder.recycler_device.getItemDecorationCount() > 0) {
                holder.recycler_device.removeItemDecorationAt(0);
            }
            holder.recycler_device.addItemDecoration(spaceItemDecoration);
        }

        // Turned off so the inner grid does not take part in nested scrolling with the outer list.
        holder.recycler_device.setNestedScrollingEnabled(false);
        holder.recycler_device.setAdapter(adapter);
        if (isPump) {
            holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aqua_pump_setting_icon));
            holder.tv_device_name_1.setText(pumpList.get(position).get(0).getTitle());
            holder.tv_device_name_2.setText(pumpList.get(position).get(0).getTitle());

            // The child receives the whole pump and valve lists plus this row's position, rather
            // than the row alone, together with the extra data this adapter keeps only for it.
            adapter.setData(true, position, pumpList, valveList, medium, wd, flow, version, flow_unit);
        } else {
            holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aqua_valve_setting_icon));
            holder.tv_device_name_1.setText(valveList.get(position).get(0).getTitle());
            holder.tv_device_name_2.setText(valveList.get(position).get(0).getTitle());
            adapter.setData(false, position, pumpList, valveList, medium, wd, flow, version, flow_unit);
        }
        // Starts as "" so that a null form still reaches the switch, which would throw
        // NullPointerException on a null String, and falls to the default image.
        String form = "";
        if (isPump) {
            if (pumpList.get(position).get(0).getForm() != null) {
                form = pumpList.get(position).get(0).getForm();
            }
        } else {
            if (valveList.get(position).get(0).getForm() != null) {
                form = valveList.get(position).get(0).getForm();
            }
        }
        // Form codes 8, 9, 23 and 38 each pick their own image; any other code, or a missing one,
        // shows the default image.
        switch (form) {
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
        // Counts only the active list. A null list gives 0, so no bind runs before setData has
        // supplied data.
        if (isPump) {
            if (pumpList != null) {
                return pumpList.size();
            } else {
                return 0;
            }
        } else {
            if (valveList != null) {
                return valveList.size();
            } else {
                return 0;
            }
        }
    }

    /**
     * The list references are kept as given, not copied, so later changes by the caller appear on
     * the next bind. notifyDataSetChanged then rebinds every row.
     */
    public void setData(boolean isPump, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList,
                        ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList,
                        ArrayList<AquaPlusJsonBean.MediumDataDTO> medium,
                        ArrayList<AquaPlusJsonBean.WdDTO> wd,
                        ArrayList<AquaPlusJsonBean.FlowDTO> flow,
                        String version, String flow_unit) {
        this.isPump = isPump;
        this.medium = medium;
        this.wd = wd;
        this.valveList = valveList;
        this.pumpList = pumpList;
        this.flow = flow;
        this.version = version;
        this.flow_unit = flow_unit;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * May stay null; the edit click checks it before calling.
     */
    public OnItemClickListener mOnItemClickListener;

    /**
     * RecyclerView pools holders by view type, so using the position as the type means a holder is
     * only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class AquaPlusPumpValveViewHolder extends ViewHolder {
        private final TextView tv_device_name_1;
        private final ImageView iv_model;
        private final RecyclerView recycler_device;
        private final ImageView iv_photo;
        private final TextView tv_device_name_2;
        private final ImageButton ib_edit;

        public AquaPlusPumpValveViewHolder(@NonNull View view) {
            super(view);
            tv_device_name_1 = view.findViewById(R.id.tv_device_name_1);
            iv_model = view.findViewById(R.id.iv_model);
            recycler_device = view.findViewById(R.id.recycler_device);
            iv_photo = view.findViewById(R.id.iv_photo);
            tv_device_name_2 = view.findViewById(R.id.tv_device_name_2);
            ib_edit = view.findViewById(R.id.ib_edit);
            // Keep the parent from intercepting touches on the nested list
            recycler_device.setOnTouchListener((v, event) -> {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
            ib_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> map = new HashMap<>();
                    int position = getBindingAdapterPosition();
                    // NO_POSITION means the holder has no current position, for example while a
                    // data change is pending, so the click is dropped instead of indexing with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The map carries the group's first entry's output position under
                    // "type_position_output" and its title under "title".
                    map.put("type_position_output", (isPump ? pumpList : valveList).get(position).get(0).getType_position_output());
                    map.put("title", (isPump ? pumpList : valveList).get(position).get(0).getTitle());
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(isPump, map);
                    }
                }
            });
        }
    }

    /**
     * Receives the current mode and the map built by the edit button.
     */
    public interface OnItemClickListener {
        void onItemClick(boolean isPump, HashMap<String, Object> map);
    }
}
