/*
 * Shows watering schedule rows in a RecyclerView, one row for each space-separated string in
 * `data`. `onBindViewHolder` splits each string, formats the fields into buttons, and uses `mode`
 * ("stop" or "recycle") to pick which buttons are visible and how times are shown. `isShow`
 * toggles the delete button on every row. Every button tap reports the raw row string, the current
 * mode and the row position to one listener. `getItemCount` treats a missing list, or a first
 * entry of "" or "0", as having no rows.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;

import java.util.ArrayList;
import java.util.Locale;

public class AquaPlusInitialAdapter extends RecyclerView.Adapter<AquaPlusInitialAdapter.AquaPlusInitialViewHolder> {
    private Context context;
    /**
     * Each entry needs at least eight space-separated fields. Fields 0–5 and 7 are read when
     * binding; field 6 is not used here.
     */
    private ArrayList<String> data;
    /**
     * Controls the delete button on all rows at once; changing it rebinds everything.
     */
    private boolean isShow = false;
    /**
     * Only "stop" and "recycle" change visibility. Any other value keeps whatever visibility the
     * recycled holder had before.
     */
    private String mode ="stop";

    public AquaPlusInitialAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaPlusInitialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_layout_aqua_plus_initial_item, parent, false);
        return new AquaPlusInitialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaPlusInitialViewHolder holder, int position) {
        // Two-digit, one-based row label: position 0 shows "01" and position 9 shows "10".
        holder.tv_number.setText(String.format(Locale.CHINA, "%02d", position + 1));
        // Splits on single spaces, so doubled spaces shift the fields. Fewer than eight fields
        // fails with an index error at `parameters[7]`.
        String[] parameters = data.get(position).split(" ");
        holder.btn_start_at.setText(parameters[0]);
        holder.btn_end_at.setText(parameters[1]);
        holder.btn_set_point.setText(parameters[2] + "%");
        holder.btn_dry_back.setText(parameters[3] + "%");
        // A stored value of "0" is displayed as one second, never as "00m00s".
        if (parameters[4].equals("0")) {
            holder.btn_feeding_time.setText("00m01s");
        } else {
            if(mode.equals("stop")){
                // In stop mode, when field 4 plus 60 exceeds field 5, field 5 minus 60 seconds is
                // shown instead. For example, 120 and 150 gives 180 > 150, so 90 s is shown as
                // "01m30s". A field 5 of 60 gives "00m00s", which becomes "00m01s".
                if(Integer.parseInt(parameters[4])+60>Integer.parseInt(parameters[5])){
                    String s=String.format("%02d",(Integer.parseInt(parameters[5])-60)/60)+"m"
                            +String.format("%02d",(Integer.parseInt(parameters[5])-60)%60)+"s";
                    holder.btn_feeding_time.setText(!s.equals("00m00s")?s:"00m01s");

                }else {
                    // Seconds are formatted as minutes and seconds: 125 becomes "02m05s".
                    holder.btn_feeding_time.setText(String.format("%02d", Integer.parseInt(parameters[4]) / 60) + "m" + String.format("%02d", Integer.parseInt(parameters[4]) % 60) + "s");
                }
            }else {
                // Recycle mode always shows field 4 as stored, with no cap from field 5.
                holder.btn_feeding_time.setText(String.format("%02d", Integer.parseInt(parameters[4]) / 60) + "m" + String.format("%02d", Integer.parseInt(parameters[4]) % 60) + "s");
            }
        }
        // Repeat counts above 99 are shown as "INF"; 99 or less is shown as stored.
        if (Integer.parseInt(parameters[7]) > 99) {
            holder.btn_repeat.setText("INF");
        } else {
            holder.btn_repeat.setText(parameters[7]);
        }
        // Field 5 is formatted as hours and minutes, with leftover seconds dropped: 5400 becomes
        // "01hr30m" and 30 becomes "00hr00m".
        holder.btn_interval_time.setText(String.format("%02d", Integer.parseInt(parameters[5]) / 3600) + "hr" + String.format("%02d", Integer.parseInt(parameters[5]) % 3600 / 60) + "m");

        // Both cases set all three buttons explicitly because holders are recycled between rows.
        switch (mode) {
            case "stop":
                holder.btn_set_point.setVisibility(View.VISIBLE);
                holder.btn_dry_back.setVisibility(View.VISIBLE);
                holder.btn_repeat.setVisibility(View.GONE);
                break;
            case "recycle":
                holder.btn_set_point.setVisibility(View.GONE);
                holder.btn_dry_back.setVisibility(View.GONE);
                holder.btn_repeat.setVisibility(View.VISIBLE);
                // Compares the text just written from field 5, so any interval under 60 s shows as
                // one minute in recycle mode.
                if(holder.btn_interval_time.getText().toString().equals("00hr00m")){
                    holder.btn_interval_time.setText("00hr01m");
                }
                break;
        }
        if (isShow) {
            holder.ib_del.setVisibility(View.VISIBLE);
        } else {
            holder.ib_del.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void changeShowDelImage(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMode(String mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * An inner (non-static) class so the click handlers can read the adapter's current `data`,
     * `mode` and listener at tap time.
     */
    class AquaPlusInitialViewHolder extends RecyclerView.ViewHolder {
        private final ImageButton ib_del;
        private final TextView tv_number;
        private final Button btn_start_at;
        private final Button btn_end_at;
        private final Button btn_set_point;
        private final Button btn_dry_back;
        private final Button btn_feeding_time;
        private final Button btn_repeat;
        private final Button btn_interval_time;

        public AquaPlusInitialViewHolder(@NonNull View itemView) {
            super(itemView);
            ib_del = itemView.findViewById(R.id.ib_del);
            tv_number = itemView.findViewById(R.id.tv_number);
            btn_start_at = itemView.findViewById(R.id.btn_start_at);
            btn_end_at = itemView.findViewById(R.id.btn_end_at);
            btn_set_point = itemView.findViewById(R.id.btn_set_point);
            btn_dry_back = itemView.findViewById(R.id.btn_dry_back);
            btn_feeding_time = itemView.findViewById(R.id.btn_feeding_time);
            btn_repeat = itemView.findViewById(R.id.btn_repeat);
            btn_interval_time = itemView.findViewById(R.id.btn_interval_time);

            // All eight handlers are identical; the listener tells the fields apart by the clicked
            // view. `setOnItemClickListener` must be called before any tap, because the listener
            // is invoked without a null check.
            ib_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // `NO_POSITION` means the row is being removed or its layout is pending, so
                    // `data.get` would have no valid index.
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mOnItemClickListener.onItemClick(view,data.get(getBindingAdapterPosition()),mode,getBindingAdapterPosition());
                }
            });
            btn_start_at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mOnItemClickListener.onItemClick(view,data.get(getBindingAdapterPosition()),mode,getBindingAdapterPosition());
                }
            });
            btn_end_at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mOnItemClickListener.onItemClick(view,data.get(getBindingAdapterPosition()),mode,getBindingAdapterPosition());
                }
            });
            btn_set_point.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mOnItemClickListener.onItemClick(view,data.get(getBindingAdapterPosition()),mode,getBindingAdapterPosition());
                }
            });
            btn_dry_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mOnItemClickListener.onItemClick(view,data.get(getBindingAdapterPosition()),mode,getBindingAdapterPosition());
                }
            });
            btn_feeding_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mOnItemClickListener.onItemClick(view,data.get(getBindingAdapterPosition()),mode,getBindingAdapterPosition());
                }
            });
            btn_repeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mOnItemClickListener.onItemClick(view,data.get(getBindingAdapterPosition()),mode,getBindingAdapterPosition());
                }
            });
            btn_interval_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mOnItemClickListener.onItemClick(view,data.get(getBindingAdapterPosition()),mode,getBindingAdapterPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Splitting an empty source string gives a one-element list holding "", so that case, like
        // a leading "0", shows no rows.
        if (data == null || data.size() == 0 || data.get(0).equals("") || data.get(0).equals("0")) {
            return 0;
        } else {
            return data.size();
        }
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(AquaPlusInitialAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        /**
         * `data` is the unparsed row string, so the receiver re-splits it.
         */
        void onItemClick(View view, String data,String mode,int position);
    }
}
