/*
 * Lists pump or valve groups as cards for picking a whole group, using the same row layout as the
 * editing adapter. setData stores both lists and the isPump flag, then redraws, and counting and
 * binding read only the list that isPump selects. Each bind creates an
 * AquaPlusPumpValveItemCopyAdapter for the card's grid, sized to 3 or 6 columns by group size, and
 * shows the first entry's title and form image. A release on the grid passes isPump, the holder's
 * position and both full lists to the listener, which must look up the row itself.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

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
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * Selection variant of the pump/valve list. Valve groups hold PumpDTO entries, the edit button is
 * hidden, and touching a row's grid reports that whole row.
 */
public class AquaPlusPumpValveCopyAdapter extends RecyclerView.Adapter<AquaPlusPumpValveCopyAdapter.AquaPlusPumpValveViewHolder> {
    private final Context context;
    /**
     * Each inner list is one group whose first entry supplies title and form, so a group must not
     * be empty.
     */
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList;
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList;
    /**
     * Chooses which list is counted, bound and reported as the active one.
     */
    private boolean isPump = true;

    public AquaPlusPumpValveCopyAdapter(Context context) {
        this.context = context;
    }

    /**
     * There is no getItemViewType override here, so holders are shared across positions, and every
     * bind resets the grid's decoration, layout manager and adapter.
     */
    @NonNull
    @Override
    public AquaPlusPumpValveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_pump_valve, parent, false);
        return new AquaPlusPumpValveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaPlusPumpValveViewHolder holder, int position) {
        // Hidden on every bind because the row layout includes the edit button, and this adapter
        // offers no editing.
        holder.ib_edit.setVisibility(View.GONE);
        AquaPlusPumpValveItemCopyAdapter adapter = new AquaPlusPumpValveItemCopyAdapter(context);
        // Clearing before the branch means the zero-count check below always passes, so each bind
        // ends with exactly one decoration.
        while (holder.recycler_device.getItemDecorationCount() > 0) {
            holder.recycler_device.removeItemDecorationAt(0);
        }
        // More than six entries switches the grid to six columns. For example, 7 entries show as 6
        // + 1, while 6 entries make two full rows of three.
        if (isPump ? pumpList.get(position).size() > 6 : (valveList.get(position).size() > 6)) {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            holder.recycler_device.setLayoutManager(layoutManager);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(6, 18, false, true);
            if (holder.recycler_device.getItemDecorationCount() == 0) {
                holder.recycler_device.addItemDecoration(spaceItemDecoration);
            }
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            holder.recycler_device.setLayoutManager(layoutManager);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(3, 18, false, true);
            if (holder.recycler_device.getItemDecorationCount() == 0) {
                holder.recycler_device.addItemDecoration(spaceItemDecoration);
            }
        }

        holder.recycler_device.setNestedScrollingEnabled(false);
        holder.recycler_device.setAdapter(adapter);
        if (isPump) {
            holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aqua_pump_setting_icon));
            holder.tv_device_name_1.setText(pumpList.get(position).get(0).getTitle());
            holder.tv_device_name_2.setText(pumpList.get(position).get(0).getTitle());

            // The child gets both lists and this position, but none of the medium, flow or version
            // data that the editing adapter passes.
            adapter.setData(true, position, pumpList, valveList);
        } else {
            holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aqua_valve_setting_icon));
            holder.tv_device_name_1.setText(valveList.get(position).get(0).getTitle());
            holder.tv_device_name_2.setText(valveList.get(position).get(0).getTitle());
            adapter.setData(false, position, pumpList, valveList);
        }
        // An empty default keeps a null form from reaching the String switch, where it would
        // throw, and sends it to the default image.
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
        // Codes 8, 9, 23 and 38 pick their own images; unlisted or missing codes fall to the
        // default.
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
        // A null active list counts as 0 rows, so nothing binds before setData.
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
     * Stores the caller's list references directly, then rebinds every row through
     * notifyDataSetChanged.
     */
    public void setData(boolean isPump, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList) {
        this.isPump = isPump;
        this.valveList = valveList;
        this.pumpList = pumpList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Optional; touches still get consumed while it is null, but nothing is reported.
     */
    public OnItemClickListener mOnItemClickListener;


    class AquaPlusPumpValveViewHolder extends ViewHolder {
        private final LinearLayout layout_left;
        private final TextView tv_device_name_1;
        private final ImageView iv_model;
        private final RecyclerView recycler_device;
        private final ImageView iv_photo;
        private final TextView tv_device_name_2;
        private final ImageButton ib_edit;

        public AquaPlusPumpValveViewHolder(@NonNull View view) {
            super(view);
            layout_left = view.findViewById(R.id.layout_left);
            tv_device_name_1 = view.findViewById(R.id.tv_device_name_1);
            iv_model = view.findViewById(R.id.iv_model);
            recycler_device = view.findViewById(R.id.recycler_device);
            iv_photo = view.findViewById(R.id.iv_photo);
            tv_device_name_2 = view.findViewById(R.id.tv_device_name_2);
            ib_edit = view.findViewById(R.id.ib_edit);

            // The nested list consumes all touches and reports the whole row as clicked on release
            recycler_device.setOnTouchListener((v, event) -> {
                // Only ACTION_UP notifies, so one tap reports once, even though down and move
                // events pass through the same listener.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mOnItemClickListener != null) {
                        // The position is read at release time from getBindingAdapterPosition, and
                        // the listener receives the full lists rather than this row's entries.
                        mOnItemClickListener.onItemClick(isPump, getBindingAdapterPosition(), pumpList, valveList);
                    }
                }
                // Returning true for every action keeps the grid's own item views from receiving
                // these events.
                return true;
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the mode, the touched row's position and both group lists.
         */
        void onItemClick(boolean isPump, int position, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList);
    }
}
