/*
 * Generic RecyclerView adapter in which every row is inflated from one layout id. The framework's
 * onBindViewHolder looks up the item and sets a click handler. It then hands holder, item and
 * position to the subclass's abstract bind method.
 */
package com.cylevan.trolmasterapp.utils.calendar.parameter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;

import java.util.List;

/**
 * List adapter over one item layout. Subclasses fill each row in onBindViewHolder(holder, data,
 * position); a tap on a row reports its data and position.
 */
public abstract class ParameterRecycerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied, so changes the owner makes show after a notify call.
     */
    private final List<T> datas;
    private final int layoutId;
    private OnItemClickListener onItemClickListener;

    public ParameterRecycerAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    public abstract void onBindViewHolder(ViewHolder viewHolder, T data, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T data = datas.get(position);
        // The handler is set anew on each bind, so a recycled row reports its current item. The
        // position is read at tap time with getAdapterPosition, which can differ from the bound
        // position once items move.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(data, holder.getAdapterPosition());
            }
        });
        onBindViewHolder(holder, data, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return datas == null ? 0 : datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Object data, int position);
    }
}
