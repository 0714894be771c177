/*
 * Binds one card per controller in a RecyclerView from a list handed in by setList. Each bind
 * reads the item's day count, room, model, connection flag, day/night field, role, unread flag and
 * cover path, and turns them into text, colors, icons, visibility and a Glide-loaded rounded
 * photo. Demo mode, set by setDemo, hides the date and the more button. Taps on the card body,
 * share button or more button all go to one listener with the view and adapter position, so the
 * listener tells them apart by the view.
 */
package com.cylevan.trolmasterapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

/**
 * 控制器列表RecyclerView 适配器
 */
public class ControllerAdapter extends RecyclerView.Adapter<ControllerAdapter.ControllerViewHolder> {
    private Context context;
    /**
     * Null until setList is called, and getItemCount reports 0 meanwhile. The reference passed in
     * is kept, not copied, so later changes to that list show only after a notify call.
     */
    private List<ControllerListJsonBean.ItemsDTO> list;
    /**
     * Public and read by every view holder at click time, so it can be set or replaced after
     * binding.
     */
    public OnItemClickListener mOnItemClickListener;// 声明自定义的接口
    /**
     * Holds only the most recently inflated row; each holder keeps its own view.
     */
    private View inflate;
    /**
     * When true, the week/day label and the more button are hidden on every row.
     */
    private boolean isDemo = false;

    public ControllerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ControllerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView adds the row itself
        // and the XML layout parameters apply.
        inflate = LayoutInflater.from(context).inflate(R.layout.recycler_contro_list_item, parent, false);
        return new ControllerViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ControllerViewHolder holder, int position) {
        // The date is hidden in demo mode, or when ToolUtils.isNull with the fallback "Empty"
        // yields "Empty" for the day count.
        if (isDemo || ToolUtils.isNull(list.get(position).getDay_count(), "Empty").equals("Empty")) {
            holder.tv_date.setVisibility(View.GONE);
        } else {
            holder.tv_date.setVisibility(View.VISIBLE);
            // The count must be an integer string; any other text throws NumberFormatException
            // here.
            int day_count = Integer.parseInt(list.get(position).getDay_count());
            // Week is the count divided by 7, rounded up. 14 gives 14/7 = 2 with no remainder, so
            // week 2; 15 gives 2 remainder 1, so week 3. A count of 0 yields week 0.
            int week = day_count / 7;
            if (day_count % 7 != 0) {
                week++;
            }
            // The day shown is the total count, not the day within the week, e.g. "Week 3 Day 15".
            holder.tv_date.setText("Week " + week + " Day " + day_count);
        }
        holder.controller_name.setText(list.get(position).getRoom());
        // Maps server model names to display names. "Hydro-X Pro" and "Hydro-Pro" both show HCS-2,
        // and "Aqua-X Plus" and "Aqua-Plus" both show NFS-3. An unknown model shows its server
        // name on the hydro background. A null model throws.
        switch (list.get(position).getModel()) {
            case "Mush-X" :
                holder.controller_model.setText("Mush-X");
                holder.cl_title.setBackground(context.getDrawable(R.drawable.controller_recycler_item_hydro));
                break;
            case "HAWKEYE" :
                holder.controller_model.setText("CM-1");
                holder.cl_title.setBackground(context.getDrawable(R.drawable.controller_recycler_item_hydro));
                break;
            case "Aqua-Pro":
                holder.controller_model.setText("NFS-2");
                holder.cl_title.setBackground(context.getDrawable(R.drawable.controller_recycler_item_aqua));
                break;
            case "Aqua-X":
                holder.controller_model.setText("NFS-1");
                holder.cl_title.setBackground(context.getDrawable(R.drawable.controller_recycler_item_aqua));
                break;
            case "Aqua-X Plus":
            case "Aqua-Plus":
                holder.controller_model.setText("NFS-3");
                holder.cl_title.setBackground(context.getDrawable(R.drawable.controller_recycler_item_aqua));
                break;
            case "Hydro-X":
                holder.controller_model.setText("HCS-1");
                holder.cl_title.setBackground(context.getDrawable(R.drawable.controller_recycler_item_hydro));
                break;
            case "Hydro-X Pro":
                holder.controller_model.setText("HCS-2");
                holder.cl_title.setBackground(context.getDrawable(R.drawable.controller_recycler_item_hydro));
                break;
            case "Hydro-X Plus":
                holder.controller_model.setText("HCS-3");
                holder.cl_title.setBackground(context.getDrawable(R.drawable.controller_recycler_item_hydro));
                break;
            case "Hydro-Pro":
                holder.controller_model.setText("HCS-2");
                holder.cl_title.setBackground(context.getDrawable(R.drawable.controller_recycler_item_hydro));
                break;
            case "GCS-1":
                holder.controller_model.setText("GCS-1");
                holder.cl_title.setBackground(context.getDrawable(R.drawable.controller_recycler_item_hydro));
                break;
            case "Tent-X":
                holder.controller_model.setText("TCS-1");
                holder.cl_title.setBackground(context.getDrawable(R.drawable.controller_recycler_item_tent));
                break;
            case "Carbon-X":
                holder.controller_model.setText("CDA-1");
                holder.cl_title.setBackground(context.getDrawable(R.drawable.controller_recycler_item_carbon));
                break;
            default:
                holder.controller_model.setText(list.get(position).getModel());
                holder.cl_title.setBackground(context.getDrawable(R.drawable.controller_recycler_item_hydro));
                break;
        }
        // Boolean.parseBoolean is true only for "true" in any letter case; null or any other text
        // shows offline.
        holder.controller_status.setText(context.getString(Boolean.parseBoolean(list.get(position).getConnected()) ? R.string.online : R.string.offline));
        // ARGB colors: opaque green for online, opaque red for offline.
        holder.controller_status.setTextColor(Boolean.parseBoolean(list.get(position).getConnected()) ? 0xFF00FF00 : 0xFFFF0000);
        if (list.get(position).getD_n() == null) {
            holder.controller_time.setVisibility(View.INVISIBLE);
        } else {
            // Only the first space-separated token counts: "1 ..." shows the day icon and "0 ..."
            // the night icon. Anything else hides the icon but keeps its space.
            switch (list.get(position).getD_n().split(" ")[0]) {
                case "0":
                    holder.controller_time.setVisibility(View.VISIBLE);
                    holder.controller_time.setImageResource(R.mipmap.night_icon);
                    break;
                case "1":
                    holder.controller_time.setVisibility(View.VISIBLE);
                    holder.controller_time.setImageResource(R.mipmap.day_icon);
                    break;
                default:
                    holder.controller_time.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        // Any role other than owner hides the share button.
        switch (list.get(position).getRole()) {
            case "owner":
                holder.controller_share.setVisibility(View.VISIBLE);
                break;

            case "member":
            default:
                holder.controller_share.setVisibility(View.INVISIBLE);
                break;
        }
        if (list.get(position).getIsread() == null) {
            holder.controller_alarm.setVisibility(View.INVISIBLE);
        } else {
            // Only "1" shows the alarm icon and "0" hides it; any other value leaves the
            // visibility from the row this holder showed before.
            switch (list.get(position).getIsread()) {
                case "0":
                    holder.controller_alarm.setVisibility(View.INVISIBLE);
                    break;
                case "1":
                    holder.controller_alarm.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // A null or empty cover falls back to the bundled photo without a network load.
        if (list.get(position).getCover() == null || list.get(position).getCover().equals("")) {
            holder.iv_photo.setImageResource(R.mipmap.controller_photo);
        } else {
            // 启用圆角，设置圆角大小
            String cover = list.get(position).getCover().replace("NeedCompressFile", "Thumbnail");
            // Corner radius is 17 dp converted to pixels for this device.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.dip2px(context, 17)));
            // The path is appended to ToolUtils.URL; the default photo shows while loading and
            // again if the load fails.
            Glide.with(context)
                    .asDrawable()
                    .load(ToolUtils.URL + cover)
                    .apply(requestOptions)
                    .placeholder(R.mipmap.controller_photo)
                    .error(R.mipmap.controller_photo)
                    .into(holder.iv_photo);
        }
        if (isDemo) {
            holder.controller_more.setVisibility(View.INVISIBLE);
        } else {
            holder.controller_more.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Zero rows before setList, so binding never reads a null list.
        return list == null ? 0 : list.size();
    }

    class ControllerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageButton controller_share;
        private final ImageButton controller_more;
        private final RelativeLayout rl_data;
        private final ImageView iv_photo;
        private final ConstraintLayout cl_title;
        private final TextView controller_name;
        private final TextView controller_model;
        private final TextView controller_status;
        private final ImageView controller_time;
        private final ImageView controller_alarm;
        private final TextView tv_date;

        public ControllerViewHolder(View itemView) {
            super(itemView);
            rl_data = itemView.findViewById(R.id.rl_data);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            cl_title = itemView.findViewById(R.id.cl_title);
            controller_name = itemView.findViewById(R.id.controller_name);
            controller_model = itemView.findViewById(R.id.controller_model);
            controller_status = itemView.findViewById(R.id.controller_status);
            controller_time = itemView.findViewById(R.id.controller_time);
            controller_alarm = itemView.findViewById(R.id.controller_alarm);
            controller_share = itemView.findViewById(R.id.controller_share);
            controller_more = itemView.findViewById(R.id.controller_more);
            tv_date = itemView.findViewById(R.id.tv_date);

            rl_data.setOnClickListener(this);
            controller_share.setOnClickListener(this);
            controller_more.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item's
                // position is pending layout, and that value is passed on unchanged.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Redraws every row; no item-level change notifications are sent.
     */
    public void setList(List<ControllerListJsonBean.ItemsDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so the date and more-button visibility follow the new flag.
     */
    public void setDemo(boolean demo) {
        isDemo = demo;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
