/*
 * Shows a checkbox list of either medium or flow entries for picking room members. The mode is
 * fixed by whichever setData overload was called last. memberList holds the position strings of
 * the checked entries: binding reads it to set each checkbox, and a user press adds or removes an
 * entry and then hands the whole list to the optional OnCheckClickListener. The item count and the
 * binding switch on the same model string, so they read the same data list.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AquaPlusAddRoomMembersAdapter extends RecyclerView.Adapter<AquaPlusAddRoomMembersAdapter.AquaPlusAddRoomMembersViewHolder> {

    private Context context;
    private ArrayList<AquaPlusJsonBean.FlowDTO> flowDTOS;
    private List<AquaPlusJsonBean.MediumDataDTO> mediumDTO;
    private ArrayList<String> memberList;
    /**
     * Either "medium" or "flow"; any other value makes getItemCount return 0.
     */
    private String model = "medium";

    public AquaPlusAddRoomMembersAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaPlusAddRoomMembersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_add_room_members,
                parent, false);
        return new AquaPlusAddRoomMembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaPlusAddRoomMembersViewHolder holder, int position) {
        switch (model) {
            case "medium":
                if (memberList != null){
                    // A row is checked when its entry's position string is in memberList. For
                    // example, an entry with position "3" is checked if memberList holds "3".
                    holder.cb_members.setChecked(memberList.contains(mediumDTO.get(position).getPosition()));
                }else {
                    holder.cb_members.setChecked(false);
                }
                holder.cb_members.setText(mediumDTO.get(position).getName());
                break;
            case "flow":
                if (memberList != null){
                    holder.cb_members.setChecked(memberList.contains(flowDTOS.get(position).getPosition()));
                }else {
                    holder.cb_members.setChecked(false);
                }
                holder.cb_members.setText(flowDTOS.get(position).getName());
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        switch (model) {
            case "medium":
                if (mediumDTO != null) {
                    return mediumDTO.size();
                }
                break;
            case "flow":
                if (flowDTOS != null) {
                    return flowDTOS.size();
                }
                break;
            default:
                break;
        }
        // Reached when the selected list is null or the model string is unknown.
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
                    // Only a user press changes memberList. The setChecked calls from
                    // onBindViewHolder also fire this listener, but they are ignored here.
                    if (cb_members.isPressed()){
                        switch (model) {
                            case "medium":
                                // getBindingAdapterPosition maps this row back to its mediumDTO
                                // entry.
                                String position = mediumDTO.get(getBindingAdapterPosition()).getPosition();
                                if (isChecked) {
                                    // Checking adds the entry's position string, and unchecking
                                    // removes its first occurrence. The list therefore holds each
                                    // checked position once, provided it starts without
                                    // duplicates.
                                    getOuterAdapter().memberList.add(position);
                                }else {
                                    getOuterAdapter().memberList.remove(position);
                                }
                                break;
                            case "flow":
                                String position1 = flowDTOS.get(getBindingAdapterPosition()).getPosition();
                                if (isChecked) {
                                    getOuterAdapter().memberList.add(position1);
                                }else {
                                    getOuterAdapter().memberList.remove(position1);
                                }
                                break;
                            default:
                                break;
                        }
                        if (mOnCheckClickListener != null){
                            // The callback receives the adapter's own memberList, not a copy.
                            // Edits made by the listener change what later binds show.
                            mOnCheckClickListener.onCheckClick(memberList);
                        }
                    }
                }
            });
        }
        // OuterAdapter.this
        final AquaPlusAddRoomMembersAdapter getOuterAdapter() {
            return AquaPlusAddRoomMembersAdapter.this;
        }
    }

    /**
     * Switches to medium mode and keeps the caller's memberList object, as the flow overload does,
     * so user presses edit that same list.
     */
    public void setData(List<AquaPlusJsonBean.MediumDataDTO> mediumDTO, ArrayList<String> memberList) {
        model = "medium";
        this.mediumDTO = mediumDTO;
        if (memberList == null) {
            // A null memberList starts an empty selection, so the check listener always has a list
            // to add to.
            this.memberList = new ArrayList<>();
        } else {
            // Removes the first "0" entry, if there is one, from the caller's list itself before
            // keeping it.
            memberList.remove("0");
            this.memberList = memberList;
        }
        notifyDataSetChanged();
    }

    public void setData(ArrayList<AquaPlusJsonBean.FlowDTO> flowDTOS, ArrayList<String> memberList) {
        model = "flow";
        // Only flowDTOS is replaced. mediumDTO keeps its old value but is not read while model is
        // "flow".
        this.flowDTOS = flowDTOS;
        if (memberList == null) {
            this.memberList = new ArrayList<>();
        } else {
            memberList.remove("0");
            this.memberList = memberList;
        }
        notifyDataSetChanged();
    }

    public OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        void onCheckClick(ArrayList<String> list);
    }

    public void setOnCheckClickListener(OnCheckClickListener listener) {
        this.mOnCheckClickListener = listener;
    }
}
