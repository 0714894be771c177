/*
 * Shows a checkbox list of sensors for a new pump or valve and keeps at most one checked, with "0"
 * and "AVG" meaning none is picked. setData supplies the type, display names, the matching sensor
 * ids and the current choice. A user tap updates sensor and sensorName, rebinds the previously
 * checked row so it clears, and reports type, sensor id and name through OnCheckClickListener.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;

import java.util.ArrayList;

/** AquaPro Plus 新建 水泵/阀门 选择传感器页面RecycleAdapter
 */
public class AquaProNewPumpValveSelectSensorAdapter extends RecyclerView.Adapter<AquaProNewPumpValveSelectSensorAdapter.AquaPlusNewPumpValveSelectSensorViewHolder> {
    private Context context;
    /**
     * "2" gives each row the medium icon and "1" the flow icon; any other value, including this
     * empty default, leaves the checkbox drawable as it was.
     */
    private String type = "";
    private ArrayList<String> sensorNameList;
    /**
     * Sensor ids that match sensorNameList by index; both lists must be the same length.
     */
    private ArrayList<String> sensorNameIndex;
    /**
     * "0" means no specific sensor, with "AVG" as its name. setData sets sensor but not
     * sensorName, so the name stays as it was until a row is tapped.
     */
    private String sensor = "0";
    private String sensorName = "AVG";

    public AquaProNewPumpValveSelectSensorAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaPlusNewPumpValveSelectSensorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_new_pump_valve_select_sensor, parent, false);
        return new AquaPlusNewPumpValveSelectSensorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaPlusNewPumpValveSelectSensorViewHolder holder, int position) {
        Drawable drawable;
        switch (type) {
            case "2":
                drawable = ContextCompat.getDrawable(context, R.mipmap.icon_medium);
                holder.cb_members.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case "1":
                drawable = ContextCompat.getDrawable(context, R.mipmap.icon_flow);
                holder.cb_members.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
        }
        // The dp values are converted to pixels for the screen density; at density 2.0, 16dp
        // becomes 32px top padding and 6dp becomes 12px between icon and text.
        holder.cb_members.setPadding(holder.cb_members.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics()), holder.cb_members.getPaddingRight(), holder.cb_members.getPaddingBottom());
        holder.cb_members.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics()));
        // A row is checked only if its id equals the current sensor; setChecked here also runs the
        // listener, which ignores it because the box is not pressed.
        holder.cb_members.setChecked(sensor.equals(sensorNameIndex.get(position)));
        holder.cb_members.setText(sensorNameList.get(position));
    }

    @Override
    public int getItemCount() {
        return sensorNameList == null ? 0 : sensorNameList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(String type, ArrayList<String> sensorNameList, ArrayList<String> sensorNameIndex, String sensor) {
        this.sensorNameList = sensorNameList;
        this.sensorNameIndex = sensorNameIndex;
        this.type = type;
        this.sensor = sensor;
        notifyDataSetChanged();
    }

    class AquaPlusNewPumpValveSelectSensorViewHolder extends ViewHolder {
        private final CheckBox cb_members;

        public AquaPlusNewPumpValveSelectSensorViewHolder(@NonNull View itemView) {
            super(itemView);
            cb_members = itemView.findViewById(R.id.cb_medium);
            cb_members.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The isPressed test lets only user taps through, and the position guard skips
                    // rows being removed.
                    if (cb_members.isPressed() && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (isChecked) {
                            // With sensor "0", the first pass takes the tapped id, and the loop
                            // then finds that id and rebinds its row. Otherwise the loop finds the
                            // row holding the old id, switches to the tapped id, and rebinds that
                            // old row so it shows as unchecked.
                            for (int i = 0; i < sensorNameIndex.size(); i++) {
                                if (sensor.equals("0")) {
                                    sensor = sensorNameIndex.get(getBindingAdapterPosition());
                                    sensorName = sensorNameList.get(getBindingAdapterPosition());
                                } else if (sensorNameIndex.get(i).equals(sensor)) {
                                    sensor = sensorNameIndex.get(getBindingAdapterPosition());
                                    sensorName = sensorNameList.get(getBindingAdapterPosition());
                                    notifyItemChanged(i);
                                    break;
                                }
                            }
                        } else {
                            // Unchecking the current row falls back to no specific sensor, AVG.
                            sensor = "0";
                            sensorName = "AVG";
                        }
                        if (mOnCheckClickListener != null) {
                            // The listener is called after every user tap, with the new id and
                            // name; for an uncheck these are "0" and "AVG".
                            mOnCheckClickListener.onCheckClick(type, sensor, sensorName);
                        }
                    }
                }
            });
        }
    }

    public interface OnCheckClickListener {
        void onCheckClick(String type, String sensor, String sensorName);
    }

    public OnCheckClickListener mOnCheckClickListener;

    public void setOnCheckClickListener(OnCheckClickListener mOnCheckClickListener) {
        this.mOnCheckClickListener = mOnCheckClickListener;
    }
}
