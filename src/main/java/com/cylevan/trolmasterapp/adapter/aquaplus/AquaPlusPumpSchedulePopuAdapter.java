/*
 * Lists pump schedule entries from space-separated strings of start time, duration and on/off
 * flag, using the same item layout with a switch and an optional delete button per row. Each bind
 * also sets the schedule_recycler background on the row. setData and changeShowDelImage replace
 * the shared state and redraw every row. Taps on the row or its delete button go to
 * OnItemClickListener with the adapter position, and switch changes the user makes go to
 * OnSwitchCheckClickListener. Each handler does nothing while its listener is unset, so either
 * listener may be left null.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;

public class AquaPlusPumpSchedulePopuAdapter extends RecyclerView.Adapter<AquaPlusPumpSchedulePopuAdapter.HydroPlusDeviceProgramViewHolder>{
    private Context context;
    /**
     * Entries need at least three space-separated parts, and the second needs three
     * colon-separated parts, or binding throws ArrayIndexOutOfBoundsException.
     */
    private String[] data;
    private boolean isShow = false;  //主页面默认不显示删除按钮，默认显示开关状态
    
    public OnItemClickListener mOnItemClickListener;
    public OnSwitchCheckClickListener mOnSwitchCheckClickListener;
    
    public AquaPlusPumpSchedulePopuAdapter(Context context) {
        this.context = context;
    }
    
    @NonNull
    @Override
    public HydroPlusDeviceProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_aqua_plus_pump_schedule_item, parent, false);
        return new HydroPlusDeviceProgramViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull HydroPlusDeviceProgramViewHolder holder, int position) {
        // Setting the background on every bind overrides whatever the layout declares for the row.
        holder.ll_program_item.setBackgroundResource(R.drawable.schedule_recycler);
        // Example: "07:15 00:02:30 0" gives start "07:15", duration 00 h 02 m 30 s and an
        // unchecked switch.
        String[] s = data[position].split(" ");   //on_at+ +duration+ +on_off
        holder.tv_on_at.setText(s[0]);

        String[] durations = s[1].split(":");    //时、分、秒
        holder.tv_duration_h.setText(durations[0]);
        holder.tv_duration_m.setText(durations[1]);
        holder.tv_duration_s.setText(durations[2]);

        // Only exactly "1" checks the switch; any other flag leaves it off.
        if(s[2].equals("1")){
            holder.switch_on_off.setChecked(true);
        }else{
            holder.switch_on_off.setChecked(false);
        }
        if(isShow){
            holder.ib_del.setVisibility(View.VISIBLE);
        }else{
            holder.ib_del.setVisibility(View.GONE);
        }
    }
    
    @Override
    public int getItemCount() {
        if(data==null){
            return 0;
        }
        return data.length;
    }
    
    class HydroPlusDeviceProgramViewHolder extends RecyclerView.ViewHolder {
    
        private final LinearLayout ll_program_item;
        private final ImageButton ib_del;
        private final TextView tv_on_at;
        private final TextView tv_duration_h;
        private final TextView tv_duration_m;
        private final TextView tv_duration_s;
        private final SwitchCompat switch_on_off;
    
        public HydroPlusDeviceProgramViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_program_item = (LinearLayout) itemView.findViewById(R.id.ll_program_item);
            ib_del = (ImageButton) itemView.findViewById(R.id.ib_del);
            tv_on_at = (TextView) itemView.findViewById(R.id.tv_on_at);
            tv_duration_h = (TextView) itemView.findViewById(R.id.tv_duration_h);
            tv_duration_m = (TextView) itemView.findViewById(R.id.tv_duration_m);
            tv_duration_s = (TextView) itemView.findViewById(R.id.tv_duration_s);
            switch_on_off = (SwitchCompat) itemView.findViewById(R.id.switch_on_off);
        
        
            // The row and its delete button share one callback, so the receiver tells them apart
            // by the view it is given.
            ll_program_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(view,HydroPlusDeviceProgramViewHolder.this.getAdapterPosition());
                    }
                }
            });
            ib_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(view,HydroPlusDeviceProgramViewHolder.this.getAdapterPosition());
                    }
                }
            });
            switch_on_off.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // setChecked during binding also fires this listener; isPressed limits the
                    // report to changes the user made by touch, so redrawing rows does not send
                    // false toggles.
                    if( switch_on_off.isPressed()&&mOnSwitchCheckClickListener!=null) {
                        mOnSwitchCheckClickListener.onSwitchCheckClick(isChecked, HydroPlusDeviceProgramViewHolder.this.getAdapterPosition());
                    }
                }
            });
            
        }
    }
    

    /**
     * Swaps the array reference and redraws all rows; a null array shows an empty list.
     */
    public void setData(String[] data) {
        this.data = data;
        notifyDataSetChanged();
    }
    /**
     * Applies to every row alike, so all delete buttons appear or hide together.
     */
    public void changeShowDelImage(boolean isShow) {    //改变删除按钮显示状态
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    // 定义接口,使用接口完成RecyclerView的item的监听点击回调，相当于功能的传递
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    
    // 定义接口,使用接口完成Switch的开关监听回调，相当于功能的传递
    public interface OnSwitchCheckClickListener {
        void onSwitchCheckClick(boolean isChecked, int position);
    }
    public void setOnSwitchCheckClickListener(OnSwitchCheckClickListener listener) {
        this.mOnSwitchCheckClickListener = listener;
    }
}
