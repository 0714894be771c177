/*
 * Lists the devices of one greenhouse category. The mode string passed to setList decides the
 * number's prefix letter and color, the icon, and which field controls the iv_line indicator. Data
 * and mode are always replaced together, followed by a full redraw. Taps on a row go to the
 * registered OnItemClickListener with the row's adapter position.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;

import java.util.ArrayList;

public class GreenHouseDeviceAdapter extends RecyclerView.Adapter<GreenHouseDeviceAdapter.TentDeviceViewHolder> {

    private Context context;

    private ArrayList<GreenHouseListJsonBean.DevicesDTO> data;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    public OnItemClickListener mOnItemClickListener;
    /**
     * The empty default matches no case in onBindViewHolder, so rows bound before setList get no
     * data written.
     */
    private String mode="";


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public GreenHouseDeviceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TentDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_tent_device_item, parent, false);
        return new TentDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TentDeviceViewHolder holder, int position) {


        // Exact, case-sensitive match. Any other mode sets nothing, so a row keeps the layout's
        // content or whatever a previous bind left.
        switch (mode){
            case "temp":

                holder.tv_number.setTextColor(Color.parseColor("#e94a70"));
                // The label is the prefix letter plus the device position, for example position 3
                // gives "T3".
                holder.tv_number.setText("T"+data.get(position).getPosition());
                // A null name falls back to the literal "Name"; the same rule holds in every mode.
                holder.tv_name.setText(data.get(position).getName()!=null?data.get(position).getName():"Name");

                // In temp mode only device types "6" and "1" change the icon; other types show the
                // layout's icon.
                if(data.get(position).getDevice_type().equals("6")){
                    holder.iv_image.setImageResource(R.mipmap.pro_device_humid_icon);
                }else if(data.get(position).getDevice_type().equals("1")){
                    holder.iv_image.setImageResource(R.mipmap.device_icon_1);
                }else {
                    // Restores the icon captured from the layout, so a recycled row does not keep
                    // the type "6" or "1" icon.
                    holder.iv_image.setImageDrawable(holder.defaultImage);
                }

                // The indicator shows only for status "2". The status must be non-null.
                holder.iv_line.setVisibility(data.get(position).getStatus().equals("2")?View.VISIBLE:View.GONE);
                break;
            case "humid":
                // The humid, co2 and program modes never set iv_image, so they show the layout's
                // icon or the one from a previous bind.
                holder.tv_number.setTextColor(Color.parseColor("#4a99dc"));
                holder.tv_number.setText("H"+data.get(position).getPosition());
                holder.tv_name.setText(data.get(position).getName()!=null?data.get(position).getName():"Name");
                holder.iv_line.setVisibility(data.get(position).getStatus().equals("2")?View.VISIBLE:View.GONE);
                break;
            case "co2":
                holder.tv_number.setTextColor(Color.parseColor("#feffd2"));
                holder.tv_number.setText("C"+data.get(position).getPosition());
                holder.tv_name.setText(data.get(position).getName()!=null?data.get(position).getName():"Name");
                holder.iv_line.setVisibility(data.get(position).getStatus().equals("2")?View.VISIBLE:View.GONE);
                break;
            case "fans":
                holder.iv_image.setImageResource(R.mipmap.fans_override_icon);
                holder.tv_number.setTextColor(Color.parseColor("#ffffff"));
                // Fans at position 0 get no label; any other position gives "F" plus the number,
                // for example "F2".
                if(data.get(position).getPosition()==0){
                    holder.tv_number.setText("");
                }else {
                    holder.tv_number.setText("F"+data.get(position).getPosition());
                }
                holder.tv_name.setText(data.get(position).getName()!=null?data.get(position).getName():"Name");
                // op must be a numeric string, otherwise parseInt throws. For example "0" hides
                // the indicator and "3" shows it.
                holder.iv_line.setVisibility(Integer.parseInt(data.get(position).getOp())>0?View.VISIBLE:View.GONE);

                break;
            case "motor":
                holder.iv_image.setImageResource(R.mipmap.motor);
                holder.tv_number.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_number.setText("M"+data.get(position).getPosition());
                holder.tv_name.setText(data.get(position).getName()!=null?data.get(position).getName():"Name");
                // Motor uses reversed logic: the indicator shows for every status except "1".
                holder.iv_line.setVisibility(data.get(position).getStatus().equals("1")?View.GONE:View.VISIBLE);
                break;
            case "program":
                holder.tv_number.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_number.setText("P"+data.get(position).getPosition());
                holder.tv_name.setText(data.get(position).getName()!=null?data.get(position).getName():"Name");
                holder.iv_line.setVisibility(data.get(position).getStatus().equals("2")?View.VISIBLE:View.GONE);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The mode should match one of the case labels in onBindViewHolder, otherwise rows are left
     * unbound.
     */
    public void setList(ArrayList<GreenHouseListJsonBean.DevicesDTO> data, String mode) {
        this.data = data;
        this.mode=mode;
        notifyDataSetChanged();
    }


    class TentDeviceViewHolder extends RecyclerView.ViewHolder {


        private final ImageView iv_image;
        private final TextView tv_number;
        private final TextView tv_name;
        private final ConstraintLayout cl_item;
        private final ImageView iv_line;
        /**
         * Icon defined by the layout, captured before any bind so it can be put back.
         */
        private final Drawable defaultImage;

        public TentDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            cl_item = itemView.findViewById(R.id.cl_item);
            iv_image = itemView.findViewById(R.id.iv_image);
            defaultImage = iv_image.getDrawable();
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_line = itemView.findViewById(R.id.iv_line);

            cl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The current binding position is forwarded as is, which is
                        // RecyclerView.NO_POSITION (-1) when the holder has no position at that
                        // moment.
                        mOnItemClickListener.onItemClick(view, getBindingAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click handling off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
