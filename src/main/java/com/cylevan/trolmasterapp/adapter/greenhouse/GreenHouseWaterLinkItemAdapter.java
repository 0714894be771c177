/*
 * Draws each device in one group as a CheckBox with a valve icon above a label. A box is checked
 * when its position and output match the link stored in waterData. setData supplies the device
 * list and link record, and onBindViewHolder resets, labels and then re-checks each box. Only
 * changes the user makes by pressing a box are reported through OnCheckClickListener, with the
 * whole list and the tapped index.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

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
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseWdJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

public class GreenHouseWaterLinkItemAdapter extends RecyclerView.Adapter<GreenHouseWaterLinkItemAdapter.AquaPlusAddRoomMembersViewHolder> {

    private Context context;
    private ArrayList<GreenHouseWdJsonBean.DevicesDTO> devicesList;
    private GreenHouseWdJsonBean.DevicesDTO waterData;

    public GreenHouseWaterLinkItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AquaPlusAddRoomMembersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_green_house_water_link_item, parent, false);
        return new AquaPlusAddRoomMembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AquaPlusAddRoomMembersViewHolder holder, int position) {
        // 状态复位
        holder.cb_members.setChecked(false);
        // 内容
        Drawable imageDrawable = AppCompatResources.getDrawable(context, R.mipmap.aqua_valve_setting_icon);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to a square
        // whose width and height both come from ToolUtils.dip2px(context, 30.0F).
        imageDrawable.setBounds(0, 0, ToolUtils.dip2px(context, 30.0F), ToolUtils.dip2px(context, 30.0F));
        holder.cb_members.setCompoundDrawables(null, imageDrawable, null, null);
        // The label is the letter from convertNumberToUpperCaseLetter for the position, then the
        // output number right after it, then the name on a second line, with "" given to
        // ToolUtils.isNull as the fallback for the name.
        holder.cb_members.setText("" + ToolUtils.convertNumberToUpperCaseLetter(devicesList.get(position).getPosition()) + devicesList.get(position).getOutput() + "\n" + ToolUtils.isNull(devicesList.get(position).getName(), ""));
        // 回显
        if (waterData.getLink_pos().equals(String.valueOf(devicesList.get(position).getPosition())) && waterData.getLink_outp().equals(String.valueOf(devicesList.get(position).getOutput()))) {
            holder.cb_members.setChecked(true);
        } else {
            holder.cb_members.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        // Zero items until setData, so binding never reads from a null list.
        return devicesList != null ? devicesList.size() : 0;
    }

    public void setData(ArrayList<GreenHouseWdJsonBean.DevicesDTO> devicesList, GreenHouseWdJsonBean.DevicesDTO waterData) {
        this.devicesList = devicesList;
        this.waterData = waterData;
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
                    // isPressed is true only during a user touch, so the setChecked calls made in
                    // onBindViewHolder do not reach the listener.
                    if (cb_members.isPressed() && mOnCheckClickListener != null)
                        mOnCheckClickListener.onCheckClick(isChecked, devicesList, getBindingAdapterPosition());
                }
            });
        }
    }

    /**
     * Read when the check changes, so it can be set after the boxes are created.
     */
    public OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClick(boolean isChecked, ArrayList<GreenHouseWdJsonBean.DevicesDTO> devicesList, int position);
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        mOnCheckClickListener = onCheckClickListener;
    }
}
