/*
 * Shows a fixed set of checkable items, each labelled from a string resource and topped by a
 * drawable resource taken from two parallel arrays. selectAll checks or unchecks every item.
 * setSelect applies a string of '0'/'1' flags, one per position. Every checkbox change goes to
 * OnItemCheckListener with its position and state. This includes changes made while binding,
 * because setChecked fires the change listener whenever the state actually flips.
 */
package com.cylevan.trolmasterapp.adapter.logbook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.LogUtil;

public class LogbookCreateContentAdapter extends RecyclerView.Adapter<LogbookCreateContentAdapter.LogbookCreateContentViewHolder> {

    public OnItemCheckListener mOnItemCheckListener;

    private Context context;
    /**
     * Parallel arrays of resource ids. getItemCount uses name.length, so drawable must have at
     * least that many entries.
     */
    private int[] name, drawable;
    /**
     * The default "0" matches the all-zero pattern in onBindViewHolder, so every item starts
     * unchecked.
     */
    private String data = "0";
    /**
     * isCheck holds the last selectAll value. isSelectCheck stays true after selectAll until
     * setSelect clears it, which stops the per-character flags from being used.
     */
    private boolean isCheck, isSelectCheck = false;

    public LogbookCreateContentAdapter(Context context, int[] name, int[] drawable) {
        this.context = context;
        this.name = name;
        this.drawable = drawable;
    }

    @Override
    public LogbookCreateContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_logbook_create_content_item, parent, false);
        return new LogbookCreateContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogbookCreateContentViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.cb_item.setText(context.getString(name[position]));
        Drawable top = context.getResources().getDrawable(drawable[position]);
        // setCompoundDrawables draws using the drawable's bounds, so the bounds must be set first
        // or the icon has no size.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        holder.cb_item.setCompoundDrawables(null, top, null, null);
        // Order of precedence: select-all, then an all-zero string, then per-character flags, and
        // otherwise unchecked. For example, after selectAll(false) with data "101", the
        // per-character branch is skipped and every item is unchecked.
        if (isCheck) {
            holder.cb_item.setChecked(true);
        } else if (data.matches("[+-]?0+")) {
            holder.cb_item.setChecked(false);
        } else if (!data.isEmpty() && !isSelectCheck) {
            // Each character of data is the check state of the item at that position
            LogUtil.d(data.substring(position, position + 1));
            // data must have more characters than the bound position, or substring throws. With
            // "101", position 1 reads "0" and is unchecked.
            switch (data.substring(position, position + 1)) {
                case "0" -> holder.cb_item.setChecked(false);
                case "1" -> holder.cb_item.setChecked(true);
                // Any character other than '0' or '1' counts as unchecked.
                default -> holder.cb_item.setChecked(false);
            }
        } else {
            holder.cb_item.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return name.length;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectAll(boolean isCheck) {
        this.isCheck = isCheck;
        isSelectCheck = true;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelect(String data) {
        this.data = data;
        // Leaves select-all mode so the new flag string takes effect on the redraw.
        isCheck = false;
        isSelectCheck = false;
        notifyDataSetChanged();
    }

    class LogbookCreateContentViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox cb_item;

        public LogbookCreateContentViewHolder(View itemView) {
            super(itemView);
            cb_item = itemView.findViewById(R.id.cb_logbook_create_content_recycle_item);

            cb_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener is called with no null check, so it must be set before any
                    // checkbox changes, including changes made during the first bind.
                    mOnItemCheckListener.onItemCheck(getAdapterPosition(), isChecked);
                }
            });
        }
    }

    public interface OnItemCheckListener {
        void onItemCheck(int position, boolean isCheck);
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemClickListener) {
        this.mOnItemCheckListener = onItemClickListener;
    }
}
