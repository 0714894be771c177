/*
 * Shows a single-choice list of either flow sensors (type "1") or medium sensors (type "2") as
 * checkboxes, with the current choice kept in the shared sensor and sensorName fields. setData
 * loads one list, the type and the selected position string, then refreshes the view. A user tap
 * changes the selection: it rebinds the previously checked row so it shows unchecked, and reports
 * type, sensor and name to the listener. The sensor value "0" paired with the name "AVG" means
 * that no single sensor is chosen.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AquaPlusNewPumpValveSelectSensorAdapter extends RecyclerView.Adapter<AquaPlusNewPumpValveSelectSensorAdapter.AquaPlusNewPumpValveSelectSensorViewHolder> {

    private Context context;
    private ArrayList<AquaPlusJsonBean.FlowDTO> flow;
    private List<AquaPlusJsonBean.MediumDataDTO> mediumDTO;
    /**
     * type starts empty, so before setData the count falls to the medium branch and is 0 while
     * mediumDTO is null.
     */
    private String type = "", sensor = "0", sensorName = "AVG";
    public OnCheckClickListener mOnCheckClickListener;

    public AquaPlusNewPumpValveSelectSensorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AquaPlusNewPumpValveSelectSensorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_new_pump_valve_select_sensor, parent, false);
        return new AquaPlusNewPumpValveSelectSensorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AquaPlusNewPumpValveSelectSensorViewHolder holder, int position) {
        // Rows bind only for type "1" or "2". The two cases differ in icon and source list.
        switch (type) {
            case "1": {
                // The 16dp top padding and 6dp icon gap are converted to pixels with the screen
                // density. At density 2.0, for example, they become 32px and 12px.
                holder.cb_members.setPadding(holder.cb_members.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics()), holder.cb_members.getPaddingRight(), holder.cb_members.getPaddingBottom());
                Drawable drawable_fertilization = ContextCompat.getDrawable(context, R.mipmap.icon_flow);
                holder.cb_members.setCompoundDrawablesWithIntrinsicBounds(null, drawable_fertilization, null, null);
                holder.cb_members.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics()));
                // A row is checked when its position string equals the stored sensor.
                holder.cb_members.setChecked(sensor.equals(flow.get(position).getPosition()));
                holder.cb_members.setText(flow.get(position).getName());
                break;
            }
            case "2": {
                holder.cb_members.setPadding(holder.cb_members.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics()), holder.cb_members.getPaddingRight(), holder.cb_members.getPaddingBottom());
                Drawable drawable_fertilization = ContextCompat.getDrawable(context, R.mipmap.icon_medium);
                holder.cb_members.setCompoundDrawablesWithIntrinsicBounds(null, drawable_fertilization, null, null);
                holder.cb_members.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics()));
                holder.cb_members.setChecked(sensor.equals(mediumDTO.get(position).getPosition()));
                holder.cb_members.setText(mediumDTO.get(position).getName());
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Any type other than "1", including "2" and "", counts the medium list.
        switch (type) {
            case "1":
                return flow != null ? flow.size() : 0;
            default:
                return mediumDTO != null ? mediumDTO.size() : 0;
        }
    }

    /**
     * The two overloads differ only in list type. Each replaces just its own list and the sensor.
     * sensorName is left unchanged and keeps its previous value until the next tap.
     */
    public void setData(String type, List<AquaPlusJsonBean.MediumDataDTO> mediumDTO, String sensor) {
        this.mediumDTO = mediumDTO;
        this.type = type;
        this.sensor = sensor;
        notifyDataSetChanged();
    }

    public void setData(String type, ArrayList<AquaPlusJsonBean.FlowDTO> flow, String sensor) {
        this.flow = flow;
        this.type = type;
        this.sensor = sensor;
        notifyDataSetChanged();
    }

    class AquaPlusNewPumpValveSelectSensorViewHolder extends ViewHolder {

        private CheckBox cb_members;

        public AquaPlusNewPumpValveSelectSensorViewHolder(View view) {
            super(view);
            cb_members = view.findViewById(R.id.cb_medium);
            cb_members.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setChecked during binding also fires this callback. The pressed check
                    // ignores those calls so that only taps change the selection.
                    if (cb_members.isPressed()) {
                        switch (type) {
                            case "1": {
                                // With nothing selected ("0"), the tapped row becomes the
                                // selection with no old row to clear. Otherwise the loop looks for
                                // the row holding the current sensor, switches to the tapped row
                                // and rebinds the old row so it shows unchecked. Example: if
                                // sensor is "2" on row 1 and row 3 with position "4" is tapped,
                                // the loop stops at i=1, sensor becomes "4" and row 1 rebinds
                                // unchecked. If no row matches the current sensor, the selection
                                // stays as it was.
                                if (isChecked) {
                                    for (int i = 0; i < flow.size(); i++) {
                                        if (sensor.equals("0")) {
                                            sensor = flow.get(getBindingAdapterPosition()).getPosition();
                                            sensorName = flow.get(getBindingAdapterPosition()).getName();
                                        } else {
                                            if (flow.get(i).getPosition().equals(sensor)) {
                                                sensor = flow.get(getBindingAdapterPosition()).getPosition();
                                                sensorName = flow.get(getBindingAdapterPosition()).getName();
                                                notifyItemChanged(i);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    // Unchecking the selected row returns to the no-sensor state.
                                    sensor = "0";
                                    sensorName = "AVG";
                                }
                                break;
                            }
                            case "2": {
                                // This follows the same selection logic as the flow case, applied
                                // to the medium list.
                                if (isChecked) {
                                    for (int i = 0; i < mediumDTO.size(); i++) {
                                        if (sensor.equals("0")) {
                                            sensor = mediumDTO.get(getBindingAdapterPosition()).getPosition();
                                            sensorName = mediumDTO.get(getBindingAdapterPosition()).getName();
                                        } else {
                                            if (mediumDTO.get(i).getPosition().equals(sensor)) {
                                                sensor = mediumDTO.get(getBindingAdapterPosition()).getPosition();
                                                sensorName = mediumDTO.get(getBindingAdapterPosition()).getName();
                                                notifyItemChanged(i);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    sensor = "0";
                                    sensorName = "AVG";
                                }
                                break;
                            }
                        }
                        // The listener is called after every tap with the resulting selection,
                        // even when the tap left it unchanged.
                        if (mOnCheckClickListener != null) {
                            mOnCheckClickListener.onCheckClick(type, sensor, sensorName);
                        }
                    }
                }
            });
        }
    }

    public interface OnCheckClickListener {
        /**
         * id is the chosen row's position string, or "0" when no sensor is selected.
         */
        void onCheckClick(String type, String id, String sensorName);
    }

    public void setOnCheckClickListener(OnCheckClickListener mOnCheckClickListener) {
        this.mOnCheckClickListener = mOnCheckClickListener;
    }
}
