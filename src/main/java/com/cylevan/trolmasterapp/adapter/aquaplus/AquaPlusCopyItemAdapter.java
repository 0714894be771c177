/*
 * Shows a checkbox list of pump or valve outputs, taking one group from nested lists. The outputs
 * the user ticks are collected as CopyDTO entries in copyList. setData picks the group and starts
 * an empty selection. Binding checks a row when copyList has an entry with the same output, and
 * each user press adds or removes entries before handing the whole list to the optional
 * OnCheckClickListener. isPump decides which list the count, the binding and the check listener
 * read.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class AquaPlusCopyItemAdapter extends RecyclerView.Adapter<AquaPlusCopyItemAdapter.AquaPlusAddRoomMembersViewHolder> {
    private Context context;
    private ArrayList<AquaPlusJsonBean.PumpDTO> pumpList;
    private ArrayList<AquaPlusJsonBean.PumpDTO> valveList;
    private ArrayList<AquaPlusJsonBean.CopyDTO> copyList;
    /**
     * True reads pumpList and false reads valveList; only setData sets it.
     */
    private boolean isPump;

    public AquaPlusCopyItemAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaPlusAddRoomMembersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_copy_item,
                parent, false);
        return new AquaPlusAddRoomMembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaPlusAddRoomMembersViewHolder holder, int position) {

            // Rows are bound checked when their output is in copyList; copyList is cleared only by setData.
            Object output = isPump ? pumpList.get(position).getType_position_output() : valveList.get(position).getType_position_output();
            boolean checked = false;
            // A linear scan, so binding a row costs one equals call per selected output.
            for (AquaPlusJsonBean.CopyDTO copyDTO : copyList) {
                if (copyDTO.getType_position_output().equals(output)) {
                    checked = true;
                    break;
                }
            }
            holder.cb_members.setChecked(checked);
            Drawable drawable = AppCompatResources.getDrawable(context, R.mipmap.aqua_valve_setting_icon);
            // The icon is fetched and sized to 30 dp square on every bind. setBounds must come
            // first because setCompoundDrawables draws with the bounds already set.
            drawable.setBounds(0,0,ToolUtils.dip2px(context,30f),ToolUtils.dip2px(context,30f));
            holder.cb_members.setCompoundDrawables(null, drawable,null,null);
            if (isPump){
                holder.cb_members.setText(pumpList.get(position).getName_port());
            }else {
                holder.cb_members.setText(valveList.get(position).getName_port());
            }

    }

    @Override
    public int getItemCount() {
        if (isPump){
            if (pumpList != null) {
                return pumpList.size();
            }
        }else {
            if (valveList != null) {
                return valveList.size();
            }
        }
        // Zero when the list for the current mode has not been set.
        return 0;
    }

    class AquaPlusAddRoomMembersViewHolder extends ViewHolder {
        private final CheckBox cb_members;

        public AquaPlusAddRoomMembersViewHolder(View view) {
            super(view);
            cb_members = view.findViewById(R.id.cb_members);
            cb_members.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a user press edits copyList. setChecked from onBindViewHolder also
                    // fires this listener, and that call is ignored.
                    if (cb_members.isPressed()){
                        if (isPump){
                            if (isChecked) {
                                // Only the row's output is set on the new CopyDTO.
                                AquaPlusJsonBean.CopyDTO copyDTO = new AquaPlusJsonBean.CopyDTO();
                                copyDTO.setType_position_output(pumpList.get(getBindingAdapterPosition()).getType_position_output());
                                copyList.add(copyDTO);
                            }else {
                                // Unchecking removes every entry whose output equals this row's,
                                // not just the first. For example, two entries with the same
                                // output are both removed.
                                Iterator<AquaPlusJsonBean.CopyDTO> iterator = copyList.iterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next().getType_position_output().equals(pumpList.get(getBindingAdapterPosition()).getType_position_output())) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }else {
                            if (isChecked) {
                                AquaPlusJsonBean.CopyDTO copyDTO = new AquaPlusJsonBean.CopyDTO();
                                copyDTO.setType_position_output(valveList.get(getBindingAdapterPosition()).getType_position_output());
                                copyList.add(copyDTO);
                            }else {
                                Iterator<AquaPlusJsonBean.CopyDTO> iterator = copyList.iterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next().getType_position_output().equals(valveList.get(getBindingAdapterPosition()).getType_position_output())) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }

                        if (mOnCheckClickListener != null){
                            // The listener gets the adapter's own copyList. setData later replaces
                            // this list rather than clearing it, so a list kept by the listener
                            // stops changing after the next setData.
                            mOnCheckClickListener.onCheckClick(copyList);
                        }
                    }
                }
            });
        }
    }

    /**
     * pos indexes the outer list of the chosen kind; for example, isPump true and pos 2 shows
     * pumpList.get(2). The other kind's field keeps its previous value.
     */
    public void setData(boolean isPump, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList, int pos) {
        this.isPump = isPump;
        if (isPump){
            this.pumpList = pumpList.get(pos);
        }else {
            this.valveList = valveList.get(pos);
        }
        // Every setData starts an empty selection, so all rows bind unchecked until the user ticks
        // them.
        this.copyList = new ArrayList<>();
        // Rebinds all rows, since the list, the mode and the selection may all have changed.
        notifyDataSetChanged();
    }

    public OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        /**
         * Called after each user change with the full current selection.
         */
        void onCheckClick(ArrayList<AquaPlusJsonBean.CopyDTO> list);
    }

    public void setOnCheckClickListener(OnCheckClickListener listener) {
        this.mOnCheckClickListener = listener;
    }
}
