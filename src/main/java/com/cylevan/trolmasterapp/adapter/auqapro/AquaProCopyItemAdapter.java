/*
 * Lists the pumps or the valves of one group as checkboxes and collects the user's picks for
 * copying. setData chooses pump or valve mode, takes the group at the given index and starts an
 * empty selection. Each tap then either adds a new bean built from six fields of that row, or
 * drops every selected bean with the same outp, and sends the selection list to the listener. Rows
 * are matched to selections by outp alone, so rows sharing an outp show the same checked state
 * once rebound.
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
import java.util.Iterator;

public class AquaProCopyItemAdapter extends RecyclerView.Adapter<AquaProCopyItemAdapter.AquaPlusAddRoomMembersViewHolder> {
    private final Context context;
    private ArrayList<AquaProPumpValveJsonBean> pumpList;
    private ArrayList<AquaProPumpValveJsonBean> valveList;
    private boolean isPump;
    /**
     * Holds beans built from tapped rows, not the row beans themselves; it stays null until the
     * first setData, and no row can be bound before then because getItemCount returns 0 while the
     * lists are null.
     */
    private ArrayList<AquaProPumpValveJsonBean> copyList;
    public OnCheckClickListener mOnCheckClickListener;


    public AquaProCopyItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AquaPlusAddRoomMembersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_copy_item, parent, false);
        return new AquaPlusAddRoomMembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AquaPlusAddRoomMembersViewHolder holder, int position) {
        // Every bind checks the row when copyList holds a bean with its outp. Selections are held
        // only in copyList, which setData clears.
        holder.cb_members.setChecked(isCopied(isPump ? pumpList.get(position) : valveList.get(position)));
        // Every row, pump or valve, gets the same top icon, sized to a 30 dp square through
        // dip2px.
        Drawable imageFlow01 = AppCompatResources.getDrawable(context, R.mipmap.aqua_valve_setting_icon);
        imageFlow01.setBounds(0, 0, ToolUtils.dip2px(context, 30.0F), ToolUtils.dip2px(context, 30.0F));
        holder.cb_members.setCompoundDrawables(null, imageFlow01, null, null);
        if (isPump) {
            holder.cb_members.setText(pumpList.get(position).getName_port());
        } else {
            holder.cb_members.setText(valveList.get(position).getName_port());
        }
    }

    /**
     * Linear scan of copyList in which only outp decides a match, not id or pos; cost grows with
     * the number of selections.
     */
    private boolean isCopied(AquaProPumpValveJsonBean item) {
        for (AquaProPumpValveJsonBean bean : copyList) {
            if (bean.getOutp().equals(item.getOutp())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        if (isPump) {
            return pumpList != null ? pumpList.size() : 0;
        } else {
            return valveList != null ? valveList.size() : 0;
        }

    }

    /**
     * Only the list for the chosen mode is replaced, and the other keeps whatever an earlier call
     * stored. index must be within the chosen outer list or get throws. A fresh copyList drops all
     * earlier picks, so the list the listener last received is no longer the one being edited.
     */
    public void setData(boolean isPump, ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList, int index) {
        this.isPump = isPump;
        if (isPump) {
            this.pumpList = pumpList.get(index);
        } else {
            this.valveList = valveList.get(index);
        }
        copyList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public interface OnCheckClickListener {
        void onCheckClick(ArrayList<AquaProPumpValveJsonBean> idList);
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
                    // Reacts only to user touches, so the setChecked in onBindViewHolder
                    // never edits copyList.
                    if (cb_members.isPressed() && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (isPump) {
                            if (isChecked) {
                                // The copy carries id, form, pos, p_v, outp and stage; title and
                                // name_port are not copied, and later setter calls on the row bean
                                // do not reach the copy.
                                AquaProPumpValveJsonBean bean = new AquaProPumpValveJsonBean();
                                bean.setId(pumpList.get(getBindingAdapterPosition()).getId());
                                bean.setForm(pumpList.get(getBindingAdapterPosition()).getForm());
                                bean.setPos(pumpList.get(getBindingAdapterPosition()).getPos());
                                bean.setP_v(pumpList.get(getBindingAdapterPosition()).getP_v());
                                bean.setOutp(pumpList.get(getBindingAdapterPosition()).getOutp());
                                bean.setStage(pumpList.get(getBindingAdapterPosition()).getStage());
                                copyList.add(bean);
                            } else {
                                // Removing through the iterator lets deletion happen inside the
                                // loop without ConcurrentModificationException; every bean with a
                                // matching outp is removed, not just the first.
                                for (Iterator<AquaProPumpValveJsonBean> iterator = copyList.iterator(); iterator.hasNext(); ) {
                                    AquaProPumpValveJsonBean bean = iterator.next();
                                    if (bean.getOutp().equals(pumpList.get(getBindingAdapterPosition()).getOutp())) {
                                        iterator.remove();
                                    }
                                }
                            }
                        } else {
                            if (isChecked) {
                                AquaProPumpValveJsonBean bean = new AquaProPumpValveJsonBean();
                                bean.setId(valveList.get(getBindingAdapterPosition()).getId());
                                bean.setForm(valveList.get(getBindingAdapterPosition()).getForm());
                                bean.setPos(valveList.get(getBindingAdapterPosition()).getPos());
                                bean.setP_v(valveList.get(getBindingAdapterPosition()).getP_v());
                                bean.setOutp(valveList.get(getBindingAdapterPosition()).getOutp());
                                bean.setStage(valveList.get(getBindingAdapterPosition()).getStage());
                                copyList.add(bean);
                            } else {
                                for (Iterator<AquaProPumpValveJsonBean> iterator = copyList.iterator(); iterator.hasNext(); ) {
                                    AquaProPumpValveJsonBean bean = iterator.next();
                                    if (bean.getOutp().equals(valveList.get(getBindingAdapterPosition()).getOutp())) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }

                        if (mOnCheckClickListener != null) {
                            // Hands over copyList itself, so the listener holds the adapter's live
                            // selection until the next setData replaces it.
                            mOnCheckClickListener.onCheckClick(copyList);
                        }
                    }
                }
            });
        }


    }
}
