/*
 * Lists pump schedule entries, each a space-separated string of start time, duration and on/off
 * flag, with a switch per row and an optional delete button. setData and changeShowDelImage
 * replace the shared state and redraw every row, and getData returns the same array the adapter
 * holds. Row taps and delete taps both go to OnItemClickListener with the adapter position. Switch
 * changes the user makes go to OnSwitchCheckClickListener. Neither listener is checked for null
 * here, so both must be set before the user can touch a row.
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

public class AquaPlusPumpScheduleAdapter extends RecyclerView.Adapter<AquaPlusPumpScheduleAdapter.HydroPlusDeviceProgramViewHolder>{
    private Context context;
    /**
     * Each entry needs at least three space-separated parts, and its second part needs three
     * colon-separated parts; otherwise binding throws ArrayIndexOutOfBoundsException.
     */
    private String[] data;
    private boolean isShow = false;  //主页面默认不显示删除按钮，默认显示开关状态
    
    public OnItemClickListener mOnItemClickListener;
    public OnSwitchCheckClickListener mOnSwitchCheckClickListener;
    
    public AquaPlusPumpScheduleAdapter(Context context) {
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
        // Example: "06:30 00:10:00 1" gives start "06:30", hours "00", minutes "10", seconds "00"
        // and a checked switch; a doubled space would produce an empty part and shift the fields.
        String[] s = data[position].split(" ");   //on_at+ +duration+ +on_off
        holder.tv_on_at.setText(s[0]);

        String[] durations = s[1].split(":");    //时、分、秒
        holder.tv_duration_h.setText(durations[0]);
        holder.tv_duration_m.setText(durations[1]);
        holder.tv_duration_s.setText(durations[2]);
        
        // Any flag other than exactly "1" leaves the switch off.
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
        
        
            // The row and its delete button share one callback; the receiver tells them apart by
            // the view passed in.
            ll_program_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so it reflects the row's current
                    // place in the list.
                    mOnItemClickListener.onItemClick(view,HydroPlusDeviceProgramViewHolder.this.getAdapterPosition());
                }
            });
            ib_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view,HydroPlusDeviceProgramViewHolder.this.getAdapterPosition());
                }
            });
            switch_on_off.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // setChecked during binding also fires this listener; the isPressed test
                    // passes on only changes made by the user's touch, so rebinding a row does not
                    // report a toggle.
                    if( switch_on_off.isPressed()) {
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
     * The flag applies to every row at once, so all delete buttons appear or hide together.
     */
    public void changeShowDelImage(boolean isShow) {    //改变删除按钮显示状态
        this.isShow = isShow;
        notifyDataSetChanged();
    }
    
    /**
     * This is the adapter's own array, so changing its entries is not announced to the
     * RecyclerView until a notify call or the next setData.
     */
    public String[] getData() {
        return data;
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
