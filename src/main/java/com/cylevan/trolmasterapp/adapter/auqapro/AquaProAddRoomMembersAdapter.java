/*
 * Shows a checkbox list for choosing members, in one of two modes picked by setData. In parameter
 * mode each row takes its label from mediumDTO and its id from mediumIdx at the same position;
 * otherwise each row is a pump/valve group whose first bean supplies the label (title) and the id
 * (pos). A row is checked when its id is in the member list. A user tap adds or removes that id
 * and passes the whole list to the registered listener.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AquaProAddRoomMembersAdapter extends RecyclerView.Adapter<AquaProAddRoomMembersAdapter.AquaPlusAddRoomMembersViewHolder> {
    private final Context context;
    /**
     * Row labels in parameter mode; mediumIdx holds the ids at the same positions, so both lists
     * must be at least as long as mediumDTO or binding a row throws.
     */
    private List<String> mediumDTO;
    private List<String> mediumIdx;
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpValveList;
    private boolean isParameter;
    /**
     * Selected ids; when setData receives a list it keeps that same object (after removing "0"),
     * so taps edit the caller's list as well.
     */
    private ArrayList<String> memberList;
    public OnCheckClickListener mOnCheckClickListener;


    public AquaProAddRoomMembersAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AquaPlusAddRoomMembersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_add_room_members, parent, false);
        return new AquaPlusAddRoomMembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AquaPlusAddRoomMembersViewHolder holder, int position) {
        if (isParameter) {
            if (memberList != null) {
                holder.cb_members.setChecked(memberList.contains(mediumIdx.get(position)));
            } else {
                holder.cb_members.setChecked(false);
            }
            holder.cb_members.setText(mediumDTO.get(position));
        } else {
            if (memberList != null) {
                holder.cb_members.setChecked(memberList.contains(pumpValveList.get(position).get(0).getPos()));
            } else {
                holder.cb_members.setChecked(false);
            }
            holder.cb_members.setText(pumpValveList.get(position).get(0).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        // Counts whichever list the current mode uses; a null list, as before the first setData,
        // gives zero rows.
        if (isParameter) {
            return mediumDTO != null ? mediumDTO.size() : 0;
        } else {
            return pumpValveList != null ? pumpValveList.size() : 0;
        }

    }

    public void setData(boolean isParameter, List<String> mediumDTO, List<String> mediumIdx, ArrayList<String> members) {
        this.isParameter = isParameter;
        this.mediumDTO = mediumDTO;
        this.mediumIdx = mediumIdx;
        if (members == null) {
            this.memberList = new ArrayList<>();
        } else {
            // Removes only the first "0" entry, directly from the caller's list; for example
            // ["0","3"] becomes ["3"], and that same object becomes memberList.
            members.remove("0");
            this.memberList = members;
        }
        notifyDataSetChanged();
    }

    public void setData(boolean isParameter, ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpValveList, ArrayList<String> members) {
        this.isParameter = isParameter;
        this.pumpValveList = pumpValveList;
        if (members == null) {
            this.memberList = new ArrayList<>();
        } else {
            members.remove("0");
            this.memberList = members;
        }
        notifyDataSetChanged();
    }

    public interface OnCheckClickListener {
        void onCheckClick(ArrayList<String> idList);
    }

    public void setOnCheckClickListener(OnCheckClickListener mOnCheckClickListener) {
        this.mOnCheckClickListener = mOnCheckClickListener;
    }

    class AquaPlusAddRoomMembersViewHolder extends ViewHolder {

        private final CheckBox cb_members;

        public AquaPlusAddRoomMembersViewHolder(View view) {
            super(view);
            cb_members = view.findViewById(R.id.cb_members);
            cb_members.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed filters out changes made by setChecked while binding, so rebinding
                    // a recycled row never edits memberList; the position check skips rows that
                    // are no longer bound.
                    if (cb_members.isPressed() && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        String id;
                        if (isParameter) {
                            id = getOuterAdapter().mediumIdx.get(getBindingAdapterPosition());
                        } else {
                            id = getOuterAdapter().pumpValveList.get(getBindingAdapterPosition()).get(0).getPos();
                        }
                        if (isChecked) {
                            getOuterAdapter().memberList.add(id);
                        } else {
                            getOuterAdapter().memberList.remove(id);
                        }
                        if (mOnCheckClickListener != null) {
                            // Passes memberList itself, so the listener sees later taps through
                            // the same object.
                            mOnCheckClickListener.onCheckClick(memberList);
                        }
                    }
                }
            });
        }


        final AquaProAddRoomMembersAdapter getOuterAdapter() {
            return AquaProAddRoomMembersAdapter.this;
        }
    }
}
