/*
 * Shows auto-lifting schedules in a RecyclerView, one row per comma-separated record string, and
 * lets each row write its on/off state back into that record. setData stores the record list and
 * keeps only the devices whose type is "37". onBindViewHolder breaks each record into fields and
 * turns its space-separated device positions into those devices' names. The switch listener edits
 * field 2 of the record in the same list, so getData, which joins the records with semicolons,
 * returns the edited state. Row and delete-button taps go to the registered listener together with
 * the whole record list.
 */
package com.cylevan.trolmasterapp.adapter.hydropro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

public class HydroProAutoLiftingAdapter extends RecyclerView.Adapter<HydroProAutoLiftingAdapter.HydroProAutoLiftingViewHolder> {

    private final Context context;

    /**
     * Held by reference from setData; the switch listener replaces entries in place, so the
     * caller's list sees those edits too.
     */
    private ArrayList<String> liftingList;

    /**
     * Rebuilt on each setData with only the type "37" devices; it is set together with the
     * records, so it is present before any row can be bound.
     */
    private ArrayList<HydroProDeviceSettingJsonBean> deviceList;

    /**
     * When true, every row shows its delete button; it changes only through changeShowDelImage.
     */
    private boolean isShow;


    public HydroProAutoLiftingAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public HydroProAutoLiftingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.recycler_hydro_pro_auto_lifting,parent,false);
        return new HydroProAutoLiftingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroProAutoLiftingViewHolder holder, int position) {
        // Set both ways on every bind, because recycled holders would otherwise keep a previous
        // row's visibility.
        if (isShow) {
            holder.ib_del.setVisibility(View.VISIBLE);
        }
        else {
            holder.ib_del.setVisibility(View.GONE);
        }
        // Field layout as used below: 1 title, 2 switch flag "1" or "0", 3 device group, 4 start
        // time, 5 height in feet, 6 interval in days, 7 repeat count.
        ArrayList<String> info = ToolUtils.getStringArrayList(liftingList.get(position),",");

        holder.tv_title.setText(info.get(1));//设置标题

        //LRC-1 不显示设备组
        if (info.get(3).equals("LRC-1")) {
            // INVISIBLE rather than GONE keeps the space these views take, so the row keeps its
            // shape.
            holder.tv_6.setVisibility(View.INVISIBLE);
            holder.tv_7.setVisibility(View.INVISIBLE);
            holder.view_1.setVisibility(View.INVISIBLE);
            holder.view_2.setVisibility(View.INVISIBLE);
        }
        else {
            holder.tv_6.setVisibility(View.VISIBLE);
            holder.tv_7.setVisibility(View.VISIBLE);
            holder.view_1.setVisibility(View.VISIBLE);
            holder.view_2.setVisibility(View.VISIBLE);
            holder.tv_6.setText("Device " + info.get(3));

            // The group field holds device positions separated by spaces, e.g. "2 5". A device is
            // listed when its position equals one of those tokens exactly, so "2" does not match
            // "25".
            ArrayList<String> devicePos = ToolUtils.getStringArrayList(info.get(3)," ");
            String deviceName = "";
            for (HydroProDeviceSettingJsonBean device : deviceList) {
                if (devicePos.contains(device.getDevicePos())) {
                    // A comma goes only between names, so one match shows no separator and no
                    // match leaves the text empty; two matches named A and B give "A,B".
                    if (deviceName.equals("")) {
                        deviceName += device.getDeviceName();
                    }
                    else {
                        deviceName += "," +device.getDeviceName();
                    }
                }
            }

            holder.tv_7.setText(deviceName);
        }
        holder.tv_2.setText("Start at : " + info.get(4));

        holder.tv_3.setText("Lifting Height : " + info.get(5) + " ft");

        holder.tv_4.setText("Repeat Times : " + info.get(7));

        holder.tv_5.setText("Repeat Every : " + info.get(6) + " days");


        // Any flag other than "1" shows the switch off.
        if (info.get(2).equals("1")) {
            holder.switch_btn.setChecked(true);
        }
        else {
            holder.switch_btn.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        // Zero until setData supplies records.
        if (liftingList == null) {
            return 0;
        }
        return liftingList.size();
    }

    class HydroProAutoLiftingViewHolder extends RecyclerView.ViewHolder
    {
        private  final ImageButton ib_del;
        private final TextView tv_title;
        private final TextView tv_1;
        private final TextView tv_2;
        private final TextView tv_3;
        private final TextView tv_4;
        private final TextView tv_5;

        private  final TextView tv_6;
        private final TextView tv_7;

        private final View view_1;
        private final View view_2;

        private final SwitchCompat switch_btn;

        public HydroProAutoLiftingViewHolder(View view) {
            super(view);
            ib_del = view.findViewById(R.id.ib_del);
            tv_title = view.findViewById(R.id.tv_title);
            tv_1 = view.findViewById(R.id.tv_1);
            tv_2 = view.findViewById(R.id.tv_2);
            tv_3 = view.findViewById(R.id.tv_3);
            tv_4 = view.findViewById(R.id.tv_4);
            tv_5 = view.findViewById(R.id.tv_5);
            tv_6 = view.findViewById(R.id.tv_6);
            tv_7 = view.findViewById(R.id.tv_7);
            view_1 = view.findViewById(R.id.view_1);
            view_2 = view.findViewById(R.id.view_2);
            switch_btn = view.findViewById(R.id.switch_btn);


            // Listeners are attached once per holder and read the position at click time, since
            // the holder can be rebound to other rows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getBindingAdapterPosition(), liftingList);
                    }
                }
            });

            ib_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onButtonClick(getBindingAdapterPosition(), liftingList);
                    }
                }
            });

            switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // NO_POSITION means the holder is no longer tied to a row; writing then would
                    // index the list with -1.
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Rebuilds the record with only field 2 replaced and stores it at the same
                    // index, e.g. "x,Lift,1,LRC-1,..." unchecked becomes "x,Lift,0,LRC-1,...".
                    ArrayList<String> info = ToolUtils.getStringArrayList(liftingList.get(getBindingAdapterPosition()),",");
                    info.set(2, isChecked ? "1" : "0");
                    liftingList.set(getBindingAdapterPosition(), ToolUtils.Array2String(info,","));
                }
            });
        }
    }

    /**
     * Both callbacks get the live record list, so a handler can read or change records by
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ArrayList<String> presetList);

        void onButtonClick(int position, ArrayList<String> presetList);
    }

    public OnItemClickListener mOnItemClickListener;

    /**
     * Rebinds every row so the new visibility takes effect.
     */
    public void changeShowDelImage(boolean isShow) {
        this.isShow = isShow;
        this.notifyDataSetChanged();
    }

    public void setData(ArrayList<HydroProDeviceSettingJsonBean> list, ArrayList<String> liftingList) {
        this.liftingList = liftingList;

        ArrayList<HydroProDeviceSettingJsonBean> filteredList = new ArrayList<>();

        for (HydroProDeviceSettingJsonBean item : list) {
            if (item.getDeviceType().equals("37")) {
                filteredList.add(item);
            }
        }

        deviceList = filteredList;

        this.notifyDataSetChanged();
    }

    /**
     * Records joined with ";" between them; each keeps its comma-separated fields, including any
     * switch edits.
     */
    public String getData() {
        return ToolUtils.Array2String(liftingList,";");
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
