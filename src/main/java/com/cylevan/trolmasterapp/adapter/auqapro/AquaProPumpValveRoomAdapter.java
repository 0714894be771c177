/*
 * Binds a flat list of pump or valve groups into rows of two kinds: a room row that shows a name
 * and a count and opens the room when tapped, and a device row that hosts a nested grid of pumps
 * or valves. setData must run before any row appears, since until then the list is null and the
 * count is zero. It stores every list by reference and redraws all rows. Each device row hands the
 * same shared lists, its own position and the unit code to a fresh AquaProPumpValveItemAdapter.
 * Taps on a row's edit or room views go to the one registered OnItemClickListener, along with the
 * current pump-or-valve mode.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveRoomListJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;

public class AquaProPumpValveRoomAdapter extends RecyclerView.Adapter<AquaProPumpValveRoomAdapter.AquaProPumpValveRoomViewHolder> {
    /**
     * Single receiver for all three kinds of tap; while it is null, taps are ignored.
     */
    public OnItemClickListener mOnItemClickListener;
    private final Context context;
    /**
     * Mode flag: true labels rows and reports taps as pumps, false as valves. It stays true until
     * setData changes it.
     */
    private boolean isPump = true;
    private String mac;
    /**
     * Unit code passed through to the item adapter; it is "0" until setData sets it.
     */
    private String tickLMin = "0";
    /**
     * Rows in display order; each entry's isRoom decides which half of the row layout is shown.
     * Null means no rows.
     */
    private ArrayList<AquaProPumpValveRoomListJsonBean> pumpValveRoomList;
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList;
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList;
    private ArrayList<String> medium;
    private ArrayList<String> mediumIdx;
    private ArrayList<String> listMoist;
    private ArrayList<String> listFlowName;
    private ArrayList<String> listFlowNameIdex;
    private String version;

    public AquaProPumpValveRoomAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AquaProPumpValveRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_pump_valve_room, parent, false);
        return new AquaProPumpValveRoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AquaProPumpValveRoomViewHolder holder, int position) {
        GridLayoutManager gridLayoutManager;
        SpaceItemDecoration spaceItemDecoration;
        AquaProPumpValveRoomListJsonBean listJsonBean = pumpValveRoomList.get(position);
        // Both halves live in one layout, so each bind hides one half and shows the other
        // explicitly.
        if (listJsonBean.isRoom()) {
            holder.hel_pump_valve.setVisibility(View.GONE);
            holder.rl_room.setVisibility(View.VISIBLE);
            holder.tv_room_name.setText(listJsonBean.getName());
            // The count is the size of the room's own list followed by the pump or valve label;
            // for example, 4 entries in pump mode give "4 " plus the pump string.
            holder.tv_room_number.setText(listJsonBean.getPumpValveRoomList().size() + " " + context.getString(isPump ? R.string.pump : R.string.valve));
        } else {
            holder.hel_pump_valve.setVisibility(View.VISIBLE);
            holder.rl_room.setVisibility(View.GONE);
            // A new item adapter is made on every bind, so the nested grid never keeps state from
            // an earlier bind.
            AquaProPumpValveItemAdapter aquaProPumpValveItemAdapter = new AquaProPumpValveItemAdapter(context);
            // More than six entries switch the grid to six columns, otherwise it uses three: seven
            // entries give six columns, and exactly six give three. The decoration gets the same
            // column count and a spacing of 18.
            if (listJsonBean.getPumpValveList().size() > 6) {
                gridLayoutManager = new GridLayoutManager(context, 6);
                holder.recycler_device.setLayoutManager(gridLayoutManager);
                spaceItemDecoration = new SpaceItemDecoration(6, 18, false, true);
            } else {
                gridLayoutManager = new GridLayoutManager(context, 3);
                holder.recycler_device.setLayoutManager(gridLayoutManager);
                spaceItemDecoration = new SpaceItemDecoration(3, 18, false, true);
            }
            // The decoration is replaced on every bind, so spacing does not stack on
            // rebinds and follows the current column count.
            while (holder.recycler_device.getItemDecorationCount() > 0) {
                holder.recycler_device.removeItemDecorationAt(0);
            }
            holder.recycler_device.addItemDecoration(spaceItemDecoration);
            // Nested scrolling is off so that the inner grid does not take scroll from the outer
            // list.
            holder.recycler_device.setNestedScrollingEnabled(false);
            holder.recycler_device.setAdapter(aquaProPumpValveItemAdapter);
            holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aqua_pump_setting_icon));
            holder.tv_device_name_1.setText(listJsonBean.getName());
            holder.tv_device_name_2.setText(listJsonBean.getName());
            // The item adapter receives the whole shared data set plus this row's position, not
            // just this row's entries, together with the mode, address, unit code and version.
            aquaProPumpValveItemAdapter.setData(true, isPump, mac, position, pumpValveRoomList, pumpList, valveList, medium, mediumIdx, listMoist, listFlowName, listFlowNameIdex, tickLMin, version);
            // A null form code is treated as empty and falls to the default picture; only codes 9,
            // 8, 23 and 38 have their own pictures.
            switch (listJsonBean.getForm() == null ? "" : listJsonBean.getForm()) {
                case "9":
                    holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_e_setting);
                    break;
                case "8":
                    holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_e_setting2);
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

    }

    @Override
    public int getItemCount() {
        if (pumpValveRoomList == null) {
            return 0;
        } else {
            return pumpValveRoomList.size();
        }
    }

    /**
     * Each position is its own view type, so a holder is only reused for the position it was first
     * built for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Keeps references to the given lists rather than copies, so later changes to them show up on
     * the next rebind. notifyDataSetChanged then rebinds every row.
     */
    public void setData(boolean isPump, String mac, ArrayList<AquaProPumpValveRoomListJsonBean> pumpValveRoomList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList, ArrayList<String> medium, ArrayList<String> mediumIdx, ArrayList<String> listMoist, ArrayList<String> listFlowName, ArrayList<String> listFlowNameIdex, String tickLMin, String version) {
        this.isPump = isPump;
        this.medium = medium;
        this.mediumIdx = mediumIdx;
        this.pumpValveRoomList = pumpValveRoomList;
        this.valveList = valveList;
        this.pumpList = pumpList;
        this.listMoist = listMoist;
        this.listFlowName = listFlowName;
        this.listFlowNameIdex = listFlowNameIdex;
        this.mac = mac;
        this.tickLMin = tickLMin;
        this.version = version;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    public interface OnItemClickListener {
        void onPumpValveNameEditClick(boolean isPump, AquaProPumpValveJsonBean aquaProPumpValveBean);

        void onRoomItemClick(boolean isPump, AquaProPumpValveRoomListJsonBean aquaProPumpValveBean);

        void onRoomNameEditClick(boolean isPump, AquaProPumpValveRoomListJsonBean aquaProPumpValveBean);
    }


    /**
     * Looks up both halves of the row layout once and wires the taps. Every handler reads the
     * position at tap time and drops taps on a holder that is no longer bound (NO_POSITION).
     */
    class AquaProPumpValveRoomViewHolder extends ViewHolder {
        private final RelativeLayout rl_room;
       private final ImageButton ib_edit, ib_room_edit;
       private final com.cylevan.trolmasterapp.utils.other.HorizontalExpandableLayout hel_pump_valve;
       private final RecyclerView recycler_device;
       private final ImageView iv_photo, iv_model;
       private final TextView tv_room_name,tv_room_number;
       private final TextView tv_device_name_1,tv_device_name_2;

        public AquaProPumpValveRoomViewHolder(View itemView) {
            super(itemView);

            hel_pump_valve = (com.cylevan.trolmasterapp.utils.other.HorizontalExpandableLayout) itemView.findViewById(R.id.hel_pump_valve);
            tv_device_name_1 = (TextView) itemView.findViewById(R.id.tv_device_name_1);
            iv_model = (ImageView) itemView.findViewById(R.id.iv_model);
            recycler_device = (RecyclerView) itemView.findViewById(R.id.recycler_device);

            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            tv_device_name_2 = (TextView) itemView.findViewById(R.id.tv_device_name_2);
            ib_edit = (ImageButton) itemView.findViewById(R.id.ib_edit);

            rl_room = (RelativeLayout) itemView.findViewById(R.id.rl_room);

            tv_room_name = (TextView) itemView.findViewById(R.id.tv_room_name);
            tv_room_number = (TextView) itemView.findViewById(R.id.tv_room_number);
            ib_room_edit = (ImageButton) itemView.findViewById(R.id.ib_room_edit);

            // The inner grid asks its parent not to intercept the gesture, then returns false so
            // that the grid still handles the event itself.
            recycler_device.setOnTouchListener((v, event) -> {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });

            ib_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getBindingAdapterPosition();
                    if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        // Only the first entry of the row's pump or valve list is passed, so a
                        // device row needs at least one entry for this tap.
                        mOnItemClickListener.onPumpValveNameEditClick(isPump, pumpValveRoomList.get(pos).getPumpValveList().get(0));
                    }
                }
            });

            rl_room.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getBindingAdapterPosition();
                    if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        // Tapping the room area passes the whole room entry, not a single pump or
                        // valve.
                        mOnItemClickListener.onRoomItemClick(isPump, pumpValveRoomList.get(pos));
                    }
                }
            });

            ib_room_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getBindingAdapterPosition();
                    if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onRoomNameEditClick(isPump, pumpValveRoomList.get(pos));
                    }
                }
            });

        }
    }
}
