/*
 * Shows one group of valves as checkboxes and edits a link mask string holding one character per
 * valve. setData selects the group by index and left-pads the given value with zeros to the
 * group's size. Binding checks each box whose character is "1". A user tap flips that valve's
 * character and sends the first valve's pos with the whole new mask to OnCheckClickListener.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

public class AquaProLinkItemAdapter extends RecyclerView.Adapter<AquaProLinkItemAdapter.AquaPlusAddRoomMembersViewHolder> {
    private Context context;
    /**
     * The selected group; the pos of its first element identifies the group in callbacks.
     */
    private ArrayList<AquaProPumpValveJsonBean> valveList;
    /**
     * One character per valve, where "1" means checked and "0" unchecked.
     */
    private String link_set;
    private int item_position;
    public OnCheckClickListener mOnCheckClickListener;

    public AquaProLinkItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AquaPlusAddRoomMembersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_link_item, parent, false);
        return new AquaPlusAddRoomMembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AquaPlusAddRoomMembersViewHolder holder, int position) {
        // Cleared first, so a character other than "0" or "1" leaves the box unchecked on a
        // recycled row.
        holder.cb_members.setChecked(false);
        Drawable dr = AppCompatResources.getDrawable(context, R.mipmap.aqua_valve_setting_icon);
        // The icon is drawn 30 dp square above the text.
        dr.setBounds(0, 0, ToolUtils.dip2px(context, 30.0F), ToolUtils.dip2px(context, 30.0F));
        holder.cb_members.setCompoundDrawables(null, dr, null, null);
        // The label is the 1-based number, a line break, then the port name; for example position
        // 2 shows "3" over its name.
        holder.cb_members.setText((position + 1) + "\n" + valveList.get(position).getName_port());
        // link_set is read from the right: the last character belongs to the first item
        String s = link_set.substring(link_set.length() - position - 1, link_set.length() - position);
        switch (s) {
            case "0": {
                holder.cb_members.setChecked(false);
                break;
            }
            case "1": {
                holder.cb_members.setChecked(true);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return valveList != null ? valveList.size() : 0;
    }

    public void setData(int position, ArrayList<ArrayList<AquaProPumpValveJsonBean>> list, String value) {
        this.item_position = position;
        valveList = list.get(position);
        if (value == null) {
            // A null value becomes zeros only; a group of 4 gives "0000".
            link_set = String.format("%" + list.get(position).size() + "s", "0").replace(" ", "0");
        } else {
            // Example: value "101" with 4 valves formats as " 101" and becomes "0101"; a value
            // longer than the group is not cut, and reads still index from its right end.
            link_set = String.format("%" + list.get(position).size() + "s", value).replace(" ", "0");
        }
        notifyDataSetChanged();
    }

    class AquaPlusAddRoomMembersViewHolder extends ViewHolder {
        private final CheckBox cb_members;

        public AquaPlusAddRoomMembersViewHolder(View itemView) {
            super(itemView);
            cb_members = itemView.findViewById(R.id.cb_members);
            cb_members.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed filters out the setChecked calls made during binding, so only user
                    // taps change the mask.
                    if (cb_members.isPressed()) {
                        StringBuilder s = new StringBuilder(link_set);
                        if (isChecked) {
                            // The same right-to-left index as binding: position p replaces the
                            // character at length - p - 1.
                            s.replace(link_set.length() - getBindingAdapterPosition() - 1, link_set.length() - getBindingAdapterPosition(), "1");
                        } else {
                            s.replace(link_set.length() - getBindingAdapterPosition() - 1, link_set.length() - getBindingAdapterPosition(), "0");
                        }
                        // Stored back so later taps build on this mask; a new setData call
                        // replaces it.
                        link_set = s.toString();
                        if (mOnCheckClickListener != null) {
                            // The whole mask is sent, not only the changed character.
                            mOnCheckClickListener.onCheckClick(valveList.get(0).getPos(), link_set);
                        }
                    }
                }
            });
        }
    }

    public interface OnCheckClickListener {
        void onCheckClick(String pos, String link_set);
    }

    public void setOnCheckClickListener(OnCheckClickListener mOnCheckClickListener) {
        this.mOnCheckClickListener = mOnCheckClickListener;
    }
}
