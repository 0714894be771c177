/*
 * Lists the users a controller is shared with, one row per ItemsDTO. Each row shows the user id
 * and either a role spinner or a delete button; changeShowDelImage switches every row between the
 * two, and setList replaces the data. Row clicks and role changes go out through two optional
 * listeners that carry the adapter position. The spinner reports only changes that follow a touch.
 */
package com.cylevan.trolmasterapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerShareListJsonBean;

import java.util.List;

public class SharingListAdapter extends RecyclerView.Adapter<SharingListAdapter.SharingListViewHolder> {
    private static final String TAG = "SharingListAdapter";
    @NonNull
    private String[] colorList = {"ff8b3d", "ffffff"};
    @NonNull
    private int[] backGroundList = {R.drawable.popu_contro_share_state_2, R.drawable.popu_contro_share_state_1};
    private List<ControllerShareListJsonBean.ItemsDTO> list;

    private boolean isShow;
    private Context context;
    private @NonNull
    String[] titleList;
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder overwrites it.
     */
    private View inflate;

    public SharingListAdapter(Context context) {
        this.context = context;
        titleList = new String[]{context.getString(R.string.editor),
                context.getString(R.string.viewer)};
    }

    @NonNull
    @Override
    public SharingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflate = LayoutInflater.from(context).inflate(R.layout.recycler_share_list_item,parent,false);
        return new SharingListViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SharingListViewHolder holder, int position) {
        holder.tv_mail_addr.setText(list.get(position).getUserId());
        holder.isUserClicked = false;
        // When getIsControl is true the spinner is set to index 0, the editor entry; when false it
        // is set to index 1, the viewer entry.
        if (list.get(position).getIsControl()){
            holder.spinner.setSelection(0);
        }else {
            holder.spinner.setSelection(1);
        }
        if (isShow){
            holder.ib_del.setVisibility(View.VISIBLE);
            holder.spinner.setVisibility(View.GONE);
        }else {
            holder.ib_del.setVisibility(View.GONE);
            holder.spinner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The list is empty before setList is called, or after setList is given null.
        if (list == null){
            return 0;
        }
        return list.size();
    }

    public void changeShowDelImage(boolean isShow) {
        this.isShow = isShow;
        // Rebinds every row, which also resets each row's isUserClicked flag and its spinner
        // selection.
        notifyDataSetChanged();
    }

    public void setList(List<ControllerShareListJsonBean.ItemsDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class SharingListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageButton ib_del;
        private final TextView tv_mail_addr;
        private final Spinner spinner;
        private boolean isUserClicked = false;

        public SharingListViewHolder(View view) {
            super(view);
            this.ib_del = view.findViewById(R.id.ib_del);
            this.tv_mail_addr = view.findViewById(R.id.tv_mail_addr);
            this.spinner = view.findViewById(R.id.spinner);

            // Both views share this holder as their click listener. onItemClick therefore receives
            // the clicked view and must use it to tell the delete button from the address text.
            ib_del.setOnClickListener(this);
            tv_mail_addr.setOnClickListener(this);

            // Each holder gets its own spinner adapter over the shared colour, title and
            // background arrays.
            spinner.setAdapter(new ShareListSpinnerAdapter(context, colorList, titleList, backGroundList));
            spinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // isUserClicked is cleared on each bind and stays false until the next touch, so
                    // setSelection calls from onBindViewHolder do not reach the spinner listener.
                    isUserClicked = true;
                    v.performClick();
                    // Returning false leaves the touch unconsumed, so the spinner still opens its
                    // dropdown.
                    return false;
                }
            });
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (mOnSpinnerItemClickListener != null) {
                        if (isUserClicked) {
                            // Passes the row's adapter position and the chosen index, 0 for editor
                            // and 1 for viewer. getAdapterPosition can be RecyclerView.NO_POSITION
                            // when the holder has no current adapter position.
                            mOnSpinnerItemClickListener.onSpinnerItemClick(getAdapterPosition(), spinner.getSelectedItemPosition());
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so it may be set or replaced after rows exist.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public OnItemClickListener mOnItemClickListener;
    public OnSpinnerItemClickListener mOnSpinnerItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public interface OnSpinnerItemClickListener {
        void onSpinnerItemClick(int position, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnSpinnerItemClickListener(OnSpinnerItemClickListener listener) {
        this.mOnSpinnerItemClickListener = listener;
    }
}
