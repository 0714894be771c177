/*
 * Shows calendar presets by template name and reports taps to one registered listener. A tap on
 * the row goes to onItemClick. The edit and delete buttons both go to onButtonClick with the
 * tapped view, so the listener tells them apart by that view. changeShowDelImage toggles the
 * delete buttons on every row.
 */
package com.cylevan.trolmasterapp.adapter.hydropro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProTemplatesJsonBean;

import java.util.ArrayList;

public class HydroProCalendarPresetAdapter extends RecyclerView.Adapter<HydroProCalendarPresetAdapter.HydroProCalendarPresetViewHolder> {

    private final Context context;

    /**
     * Held by reference from setData; rows and callback positions both index into this list.
     */
    private ArrayList<HydroProTemplatesJsonBean> presetList;

    private boolean isShow = false;

    public HydroProCalendarPresetAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public HydroProCalendarPresetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.recycler_hydro_pro_calendar_preset,parent,false);
        return new HydroProCalendarPresetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroProCalendarPresetViewHolder holder, int position) {
        // Set both ways on each bind, so recycled holders do not keep an earlier visibility.
        if (isShow) {
            holder.ib_del.setVisibility(View.VISIBLE);
        }
        else {
            holder.ib_del.setVisibility(View.GONE);
        }

        holder.tv_name.setText(presetList.get(position).getTemplateName());
    }

    @Override
    public int getItemCount() {
        // Zero until setData supplies presets.
        if (presetList == null) {
            return 0;
        }
        return presetList.size();
    }

    class HydroProCalendarPresetViewHolder extends RecyclerView.ViewHolder
    {
        private final ImageButton ib_del;
        private final ImageButton ib_edit;
        private final TextView tv_name;

        public HydroProCalendarPresetViewHolder(View view) {
            super(view);
            ib_del = view.findViewById(R.id.ib_del);

            tv_name = view.findViewById(R.id.tv_name);
            ib_edit = view.findViewById(R.id.ib_edit);
            // The position is read at tap time, because the holder may have been rebound to
            // another row since it was created.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getBindingAdapterPosition());
                    }
                }
            });

            // Edit and delete share this callback, and the view argument is the only thing that
            // differs between them.
            ib_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onButtonClick(view,getBindingAdapterPosition());
                    }
                }
            });

            ib_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onButtonClick(view,getBindingAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onButtonClick(View image, int position);
    }

    public OnItemClickListener mOnItemClickListener;

    public void setData(ArrayList<HydroProTemplatesJsonBean> list) {
        this.presetList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so every delete button follows the new flag.
     */
    public void changeShowDelImage(boolean isShow) {
        this.isShow = isShow;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
