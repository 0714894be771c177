/*
 * Binds one valve group, picked by the `position` field, as a grid of outputs and marks which of
 * them are linked. setData turns the link text into a zero-padded string with one character per
 * valve. onBindViewHolder reads that string from the right, so row 0 uses the last character. A
 * "1" draws the selected background with cyan text; a "0" draws the plain background with white
 * text.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;

import java.util.ArrayList;

public class AquaProPumpValveItemLinkAdapter extends RecyclerView.Adapter<AquaProPumpValveItemLinkAdapter.AquaDeviceItemViewHolder> {



    private int position;
    private Context context;

    ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList;
    /**
     * At least as long as the group, with one character per valve row. Link text longer than the
     * group is kept whole, so its leftmost characters map to no row.
     */
    private String link_set;

    public AquaProPumpValveItemLinkAdapter(Context context) {
        this.context = context;
    }

    /**
     * Right-justifies the link text to the group's size with %Ns, then turns the padding spaces
     * into zeros. For example, 4 valves and link "101" give " 101", then "0101"; a null link gives
     * "0000". The group must already exist in valveList, because its size sets the width.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public void setData(int position, ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList, String link) {
        this.position = position;
        this.valveList = valveList;
        if (link == null) {
            link_set = String.format("%" + valveList.get(position).size() + "s", "0").replace(" ", "0");
        } else {
            link_set = String.format("%" + valveList.get(position).size() + "s", link).replace(" ", "0");
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AquaDeviceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建ViewHolder
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_device_copy_item, parent, false);

        return new AquaDeviceItemViewHolder(view);
    }



    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AquaDeviceItemViewHolder holder, int position) {
        holder.tv_recycler_item_device.setText(valveList.get(this.position).get(position).getOutp());
        holder.tv_recycler_item_device_name.setText(valveList.get(this.position).get(position).getName_port());
        // s_on is compared directly, so it must be non-null. "0" hides the line.
        holder.iv_line.setVisibility(valveList.get(this.position).get(position).getS_on().equals("0") ? View.INVISIBLE : View.VISIBLE);

        // Takes the character position+1 places from the end. With "0101", row 0 reads
        // substring(3,4) = "1" and row 1 reads substring(2,3) = "0".
        String buttonNo = link_set.substring(link_set.length() - (position + 1), link_set.length() - position);

        // Any character other than "0" or "1" matches no case. The row then keeps whatever
        // background and text color its recycled view last had.
        switch (buttonNo) {
            case "0":
                holder.cl_link.setBackground(context.getDrawable(R.drawable.recycler_aqua_plus_device));
                holder.tv_recycler_item_device.setTextColor(Color.WHITE);
                break;
            case "1":
                holder.cl_link.setBackground(context.getDrawable(R.drawable.recycler_aqua_plus_link_select));
                holder.tv_recycler_item_device.setTextColor(Color.parseColor("#13CCEC"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (valveList.get(this.position) != null) {
            return valveList.get(this.position).size();
        }
        return 0;
    }

    //继承ViewHolder
    class AquaDeviceItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_recycler_item_device;
        private final ImageView iv_line;
        private final ConstraintLayout cl_link;
        private final TextView tv_recycler_item_device_name;


        public AquaDeviceItemViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_recycler_item_device = itemView.findViewById(R.id.tv_recycler_item_device);
            iv_line = itemView.findViewById(R.id.iv_line);
            cl_link = itemView.findViewById(R.id.cl_link);
            tv_recycler_item_device_name = itemView.findViewById(R.id.tv_recycler_item_device_name);


        }
    }


}
