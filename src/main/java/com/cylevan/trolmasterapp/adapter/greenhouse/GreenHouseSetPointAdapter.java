/*
 * Supplies a fixed set of three rows inflated from the tent set-point layout, each with a name and
 * day and night values with units. Each row's whole item view forwards taps to an optional
 * OnItemClickListener with the row's current adapter position. The listener is read at tap time,
 * so it can be set after the rows exist.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;

public class GreenHouseSetPointAdapter extends RecyclerView.Adapter<GreenHouseSetPointAdapter.TentXSetPointViewHolder> {

    private Context context;
    private String tp_unit;

    public GreenHouseSetPointAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TentXSetPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_tent_setpoint_item, parent, false);
        return new TentXSetPointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TentXSetPointViewHolder holder, int position) {

    }

    public OnItemClickListener mOnItemClickListener;

    /**
     * Looks up the five text views once when the row is inflated, so binding does not repeat
     * findViewById.
     */
    class TentXSetPointViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final TextView tv_day;
        private final TextView tv_day_unit;
        private final TextView tv_night;
        private final TextView tv_night_unit;

        public TentXSetPointViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_day_unit = itemView.findViewById(R.id.tv_day_unit);
            tv_night = itemView.findViewById(R.id.tv_night);
            tv_night_unit = itemView.findViewById(R.id.tv_night_unit);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check lets rows be tapped with no listener set;
                    // getBindingAdapterPosition reports 0 to 2 for these three rows.
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(view, getBindingAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The row count does not depend on any data: the list always has three rows.
        return 3;
    }
}
