/*
 * Shows a checkbox per valve for one entry of a nested valve list and keeps the selection in
 * `link_set`, a string of '0'/'1' flags. The flag for row i is the character at index length−1−i,
 * so row 0 is the rightmost character. `setData` picks the inner list by `item_position` and
 * left-pads the mask with zeros to the list size. User taps rewrite one flag and report the entry
 * index with the whole new mask.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

public class AquaPlusLinkItemAdapter extends RecyclerView.Adapter<AquaPlusLinkItemAdapter.AquaPlusAddRoomMembersViewHolder> {
    private Context context;
    private ArrayList<AquaPlusJsonBean.PumpDTO> valveList;
    /**
     * Kept so each change can be reported against the outer-list entry it belongs to.
     */
    private int item_position;
    private String link_set;

    public AquaPlusLinkItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AquaPlusAddRoomMembersViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_link_item, viewGroup, false);
        return new AquaPlusAddRoomMembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AquaPlusAddRoomMembersViewHolder valveSettingViewHolder, int i) {
        // Cleared first so a recycled holder never keeps an old tick. Characters other than '0' or
        // '1' leave the row unchecked.
        valveSettingViewHolder.cb_members.setChecked(false);
        Drawable drawable = AppCompatResources.getDrawable(context, R.mipmap.aqua_valve_setting_icon);
        // `setCompoundDrawables` draws using the drawable's bounds, so a 30 dp square is set
        // before attaching the icon.
        drawable.setBounds(0, 0, ToolUtils.dip2px(context, 30), ToolUtils.dip2px(context, 30));
        valveSettingViewHolder.cb_members.setCompoundDrawables(null, drawable, null, null);
        valveSettingViewHolder.cb_members.setText(valveList.get(i).getName_port());
        // With mask "0101" and four valves, i=0 reads the last character '1' (checked) and i=1
        // reads '0' (unchecked).
        switch (link_set.substring(link_set.length() - i - 1, link_set.length() - i)) {
            case "0":
                valveSettingViewHolder.cb_members.setChecked(false);
                break;
            case "1":
                valveSettingViewHolder.cb_members.setChecked(true);
                break;
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(int item_position, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList, String link_set) {
        this.item_position = item_position;
        this.valveList = valveList.get(item_position);
        if (link_set == null) {
            // A null mask becomes one zero per valve: three valves give "000", and no valves give
            // "".
            this.link_set = valveList.get(item_position).isEmpty() ? "" : String.format("%" + valveList.get(item_position).size() + "s", "0").replace(" ", "0");
        } else {
            // A shorter mask is right-aligned, then the padding spaces become zeros: "11" with
            // four valves gives "0011". A longer mask is kept at full length, not trimmed.
            this.link_set = (valveList.get(item_position).isEmpty() ? link_set : String.format("%" + valveList.get(item_position).size() + "s", link_set)).replace(" ", "0");
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (valveList != null) {
            return valveList.size();
        } else {
            return 0;
        }
    }

    class AquaPlusAddRoomMembersViewHolder extends ViewHolder {
        private final CheckBox cb_members;

        public AquaPlusAddRoomMembersViewHolder(@NonNull View itemView) {
            super(itemView);
            cb_members = itemView.findViewById(R.id.cb_members);
            cb_members.setOnCheckedChangeListener((compoundButton, b) -> {
                // `isPressed` is true only during a user touch, so the `setChecked` calls made
                // while binding do not rewrite the mask.
                if (cb_members.isPressed()) {
                    StringBuilder builderLink = new StringBuilder(link_set);
                    if (b) {
                        // Replaces one character at the mirrored index: position 2 in "0011" is
                        // index 1, giving "0111".
                        builderLink.replace(link_set.length() - getBindingAdapterPosition() - 1, link_set.length() - getBindingAdapterPosition(), "1");
                    } else {
                        builderLink.replace(link_set.length() - getBindingAdapterPosition() - 1, link_set.length() - getBindingAdapterPosition(), "0");
                    }
                    link_set = builderLink.toString();
                    // The listener is optional. When set, it receives the outer index and the full
                    // updated mask after each tap.
                    if (mOnCheckClickListener != null) {
                        mOnCheckClickListener.onCheckClick(item_position, link_set);
                    }
                }
            });
        }
    }

    public OnCheckClickListener mOnCheckClickListener;

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.mOnCheckClickListener = onCheckClickListener;
    }

    public interface OnCheckClickListener {
        void onCheckClick(int index, String link_set);
    }
}
