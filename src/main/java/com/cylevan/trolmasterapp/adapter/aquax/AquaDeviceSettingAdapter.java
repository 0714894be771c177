/*
 * Shows the twelve plans of one AquaXScheduleDetailsJsonBean as a fixed list of twelve
 * RecyclerView rows, and passes the user's edits back to the host through two listener interfaces.
 * The host calls setData to supply the bean. Row N then shows plan N's start time, its run time in
 * minutes and seconds, and an on/off switch. Each row's view holder listens to its three buttons
 * and its switch. A button click sends the row's plan split into two-digit pieces, and a user
 * toggle of the switch sends the new state. The bean field is shared by binding and click
 * handling, so nothing is bound and clicks are ignored until setData has been called.
 */
package com.cylevan.trolmasterapp.adapter.aquax;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleDetailsJsonBean;

/**
 * Row index and plan number are the same value throughout: row 0 is plan0 and row 11 is plan11.
 * Binding and click handling both rely on this mapping.
 */
public class AquaDeviceSettingAdapter extends RecyclerView.Adapter<AquaDeviceSettingAdapter.AquaDeviceSettingViewHolder> {

    /**
     * Used only to get a LayoutInflater when row views are created.
     */
    private Context context;
    /**
     * Null until setData is called. Binding and clicks both read plan values from this one object
     * at the moment they run, so after setData any later click sees the new bean.
     */
    private AquaXScheduleDetailsJsonBean aquaXScheduleDetailsJsonBean;
    /**
     * Null until a listener is set, through the setter or by assigning this public field directly.
     * The view holder calls it without a null check whenever the user toggles a switch.
     */
    public OnSwitchClickListener mOnSwitchClickListener;
    /**
     * Null until set. It is called without a null check on every button click that happens after
     * setData.
     */
    public OnButtonClickListener mOnButtonClickListener;

    /**
     * Stores only the context. The schedule bean arrives later through setData, and rows bound
     * before then keep the inflated layout's default text.
     */
    public AquaDeviceSettingAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaDeviceSettingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_device_setting_item, viewGroup, false);
        return new AquaDeviceSettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaDeviceSettingViewHolder holder, int position) {
        // Without a bean there is nothing to show, so the row keeps whatever its views already
        // display: the layout defaults, or the values from an earlier binding if the holder was
        // recycled.
        if (aquaXScheduleDetailsJsonBean == null) {
            return;
        }

        // Positions run from 0 to 11 because getItemCount is fixed at 12, so every position has a
        // matching case. Each case differs from the others only in which plan getters it calls, so
        // any change to one case must be repeated in all twelve.
        switch (position) {
            case 0:
                // The start time is a digit string, and a colon is inserted after its first two
                // characters. For example, "0730" becomes "07:30". A value shorter than two
                // characters makes insert throw StringIndexOutOfBoundsException, and a null value
                // makes the StringBuilder constructor throw NullPointerException.
                holder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan0_on()).insert(2, ":").toString());
                // The duration is read as four characters: the first two are minutes and the next
                // two are seconds. For example, "0545" shows "05" on btn_min and "45" on btn_sec.
                // A string shorter than four characters throws StringIndexOutOfBoundsException.
                holder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan0_duration().substring(0, 2));
                holder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan0_duration().substring(2, 4));
                // Only "0" and "1" change the switch. Any other value leaves it in the state from
                // this holder's last binding. Calling setChecked here fires onCheckedChanged, but
                // the isPressed guard in the holder keeps that from reaching the switch listener.
                switch (aquaXScheduleDetailsJsonBean.getPlan0_enable()) {
                    case "0":
                        holder.switch_open.setChecked(false);
                        break;
                    case "1":
                        holder.switch_open.setChecked(true);
                        break;
                }
                break;
            // Same steps as case 0, but reading plan1.
            case 1:
                holder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan1_on()).insert(2, ":").toString());
                holder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan1_duration().substring(0, 2));
                holder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan1_duration().substring(2, 4));
                switch (aquaXScheduleDetailsJsonBean.getPlan1_enable()) {
                    case "0":
                        holder.switch_open.setChecked(false);
                        break;
                    case "1":
                        holder.switch_open.setChecked(true);
                        break;
                }
                break;
            case 2:
                holder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan2_on()).insert(2, ":").toString());
                holder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan2_duration().substring(0, 2));
                holder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan2_duration().substring(2, 4));
                switch (aquaXScheduleDetailsJsonBean.getPlan2_enable()) {
                    case "0":
                        holder.switch_open.setChecked(false);
                        break;
                    case "1":
                        holder.switch_open.setChecked(true);
                        break;
                }
                break;
            case 3:
                holder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan3_on()).insert(2, ":").toString());
                holder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan3_duration().substring(0, 2));
                holder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan3_duration().substring(2, 4));
                switch (aquaXScheduleDetailsJsonBean.getPlan3_enable()) {
                    case "0":
                        holder.switch_open.setChecked(false);
                        break;
                    case "1":
                        holder.switch_open.setChecked(true);
                        break;
                }
                break;
            case 4:
                holder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan4_on()).insert(2, ":").toString());
                holder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan4_duration().substring(0, 2));
                holder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan4_duration().substring(2, 4));
                switch (aquaXScheduleDetailsJsonBean.getPlan4_enable()) {
                    case "0":
                        holder.switch_open.setChecked(false);
                        break;
                    case "1":
                        holder.switch_open.setChecked(true);
                        break;
                }
                break;
            case 5:
                holder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan5_on()).insert(2, ":").toString());
                holder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan5_duration().substring(0, 2));
                holder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan5_duration().substring(2, 4));
                switch (aquaXScheduleDetailsJsonBean.getPlan5_enable()) {
                    case "0":
                        holder.switch_open.setChecked(false);
                        break;
                    case "1":
                        holder.switch_open.setChecked(true);
                        break;
                }
                break;
            case 6:
                holder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan6_on()).insert(2, ":").toString());
                holder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan6_duration().substring(0, 2));
                holder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan6_duration().substring(2, 4));
                switch (aquaXScheduleDetailsJsonBean.getPlan6_enable()) {
                    case "0":
                        holder.switch_open.setChecked(false);
                        break;
                    case "1":
                        holder.switch_open.setChecked(true);
                        break;
                }
                break;
            case 7:
                holder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan7_on()).insert(2, ":").toString());
                holder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan7_duration().substring(0, 2));
                holder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan7_duration().substring(2, 4));
                switch (aquaXScheduleDetailsJsonBean.getPlan7_enable()) {
                    case "0":
                        holder.switch_open.setChecked(false);
                        break;
                    case "1":
                        holder.switch_open.setChecked(true);
                        break;
                }
                break;
            case 8:
                holder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan8_on()).insert(2, ":").toString());
                holder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan8_duration().substring(0, 2));
                holder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan8_duration().substring(2, 4));
                switch (aquaXScheduleDetailsJsonBean.getPlan8_enable()) {
                    case "0":
                        holder.switch_open.setChecked(false);
                        break;
                    case "1":
                        holder.switch_open.setChecked(true);
                        break;
                }
                break;
            case 9:
                holder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan9_on()).insert(2, ":").toString());
                holder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan9_duration().substring(0, 2));
                holder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan9_duration().substring(2, 4));
                switch (aquaXScheduleDetailsJsonBean.getPlan9_enable()) {
                    case "0":
                        holder.switch_open.setChecked(false);
                        break;
                    case "1":
                        holder.switch_open.setChecked(true);
                        break;
                }
                break;
            case 10:
                holder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan10_on()).insert(2, ":").toString());
                holder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan10_duration().substring(0, 2));
                holder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan10_duration().substring(2, 4));
                switch (aquaXScheduleDetailsJsonBean.getPlan10_enable()) {
                    case "0":
                        holder.switch_open.setChecked(false);
                        break;
                    case "1":
                        holder.switch_open.setChecked(true);
                        break;
                }
                break;
            // Last row, which reads plan11. No position beyond 11 is ever bound, because the item
            // count is 12.
            case 11:
                holder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan11_on()).insert(2, ":").toString());
                holder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan11_duration().substring(0, 2));
                holder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan11_duration().substring(2, 4));
                switch (aquaXScheduleDetailsJsonBean.getPlan11_enable()) {
                    case "0":
                        holder.switch_open.setChecked(false);
                        break;
                    case "1":
                        holder.switch_open.setChecked(true);
                        break;
                }
                break;
        }
    }

    /**
     * Stores the reference it is given and rebinds all twelve rows through notifyDataSetChanged.
     * If the same bean object is changed later, the change appears only when rows are bound again.
     * Passing null makes binding return early, so the rows keep their previous text.
     */
    public void setData(AquaXScheduleDetailsJsonBean aquaXScheduleDetailsJsonBean) {
        this.aquaXScheduleDetailsJsonBean = aquaXScheduleDetailsJsonBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is constant and does not depend on the bean. Twelve rows exist even before
        // setData, and they stay blank until data arrives.
        return 12;
    }

    /**
     * Declared as an inner class, not a static one, so each holder can read the adapter's current
     * bean and listener fields when the user clicks.
     */
    class AquaDeviceSettingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        private final Button btn_start_time;
        private final Button btn_min;
        private final Button btn_sec;
        private final SwitchCompat switch_open;

        /**
         * Looks up the row's views once and registers the holder itself as their listener. All
         * three buttons share this one onClick, which tells them apart only by the View it
         * receives.
         */
        public AquaDeviceSettingViewHolder(@NonNull View itemView) {
            super(itemView);
            btn_start_time = itemView.findViewById(R.id.btn_start_time);
            btn_min = itemView.findViewById(R.id.btn_min);
            btn_sec = itemView.findViewById(R.id.btn_sec);
            switch_open = itemView.findViewById(R.id.switch_open);

            btn_start_time.setOnClickListener(this);
            btn_min.setOnClickListener(this);
            btn_sec.setOnClickListener(this);
            switch_open.setOnCheckedChangeListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click before setData does nothing, and the button listener is not called.
            if (aquaXScheduleDetailsJsonBean == null) {
                return;
            }
            // The empty defaults are used only when getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1), for example while the row is being removed. In that
            // case the listener still runs, with four empty strings and position -1.
            String hour = "", min = "", runTimeMin = "", runTimeSec = "";
            switch (getAdapterPosition()) {
                case 0:
                    // Splits the stored start time into raw two-character strings with no number
                    // parsing, so leading zeros are kept. For example, "0730" gives hour "07" and
                    // min "30". The duration is split the same way as in binding, and values
                    // shorter than four characters throw.
                    hour = aquaXScheduleDetailsJsonBean.getPlan0_on().substring(0, 2);
                    min = aquaXScheduleDetailsJsonBean.getPlan0_on().substring(2, 4);
                    runTimeMin = aquaXScheduleDetailsJsonBean.getPlan0_duration().substring(0, 2);
                    runTimeSec = aquaXScheduleDetailsJsonBean.getPlan0_duration().substring(2, 4);
                    break;
                case 1:
                    hour = aquaXScheduleDetailsJsonBean.getPlan1_on().substring(0, 2);
                    min = aquaXScheduleDetailsJsonBean.getPlan1_on().substring(2, 4);
                    runTimeMin = aquaXScheduleDetailsJsonBean.getPlan1_duration().substring(0, 2);
                    runTimeSec = aquaXScheduleDetailsJsonBean.getPlan1_duration().substring(2, 4);
                    break;
                case 2:
                    hour = aquaXScheduleDetailsJsonBean.getPlan2_on().substring(0, 2);
                    min = aquaXScheduleDetailsJsonBean.getPlan2_on().substring(2, 4);
                    runTimeMin = aquaXScheduleDetailsJsonBean.getPlan2_duration().substring(0, 2);
                    runTimeSec = aquaXScheduleDetailsJsonBean.getPlan2_duration().substring(2, 4);
                    break;
                case 3:
                    hour = aquaXScheduleDetailsJsonBean.getPlan3_on().substring(0, 2);
                    min = aquaXScheduleDetailsJsonBean.getPlan3_on().substring(2, 4);
                    runTimeMin = aquaXScheduleDetailsJsonBean.getPlan3_duration().substring(0, 2);
                    runTimeSec = aquaXScheduleDetailsJsonBean.getPlan3_duration().substring(2, 4);
                    break;
                case 4:
                    hour = aquaXScheduleDetailsJsonBean.getPlan4_on().substring(0, 2);
                    min = aquaXScheduleDetailsJsonBean.getPlan4_on().substring(2, 4);
                    runTimeMin = aquaXScheduleDetailsJsonBean.getPlan4_duration().substring(0, 2);
                    runTimeSec = aquaXScheduleDetailsJsonBean.getPlan4_duration().substring(2, 4);
                    break;
                case 5:
                    hour = aquaXScheduleDetailsJsonBean.getPlan5_on().substring(0, 2);
                    min = aquaXScheduleDetailsJsonBean.getPlan5_on().substring(2, 4);
                    runTimeMin = aquaXScheduleDetailsJsonBean.getPlan5_duration().substring(0, 2);
                    runTimeSec = aquaXScheduleDetailsJsonBean.getPlan5_duration().substring(2, 4);
                    break;
                case 6:
                    hour = aquaXScheduleDetailsJsonBean.getPlan6_on().substring(0, 2);
                    min = aquaXScheduleDetailsJsonBean.getPlan6_on().substring(2, 4);
                    runTimeMin = aquaXScheduleDetailsJsonBean.getPlan6_duration().substring(0, 2);
                    runTimeSec = aquaXScheduleDetailsJsonBean.getPlan6_duration().substring(2, 4);
                    break;
                case 7:
                    hour = aquaXScheduleDetailsJsonBean.getPlan7_on().substring(0, 2);
                    min = aquaXScheduleDetailsJsonBean.getPlan7_on().substring(2, 4);
                    runTimeMin = aquaXScheduleDetailsJsonBean.getPlan7_duration().substring(0, 2);
                    runTimeSec = aquaXScheduleDetailsJsonBean.getPlan7_duration().substring(2, 4);
                    break;
                case 8:
                    hour = aquaXScheduleDetailsJsonBean.getPlan8_on().substring(0, 2);
                    min = aquaXScheduleDetailsJsonBean.getPlan8_on().substring(2, 4);
                    runTimeMin = aquaXScheduleDetailsJsonBean.getPlan8_duration().substring(0, 2);
                    runTimeSec = aquaXScheduleDetailsJsonBean.getPlan8_duration().substring(2, 4);
                    break;
                case 9:
                    hour = aquaXScheduleDetailsJsonBean.getPlan9_on().substring(0, 2);
                    min = aquaXScheduleDetailsJsonBean.getPlan9_on().substring(2, 4);
                    runTimeMin = aquaXScheduleDetailsJsonBean.getPlan9_duration().substring(0, 2);
                    runTimeSec = aquaXScheduleDetailsJsonBean.getPlan9_duration().substring(2, 4);
                    break;
                case 10:
                    hour = aquaXScheduleDetailsJsonBean.getPlan10_on().substring(0, 2);
                    min = aquaXScheduleDetailsJsonBean.getPlan10_on().substring(2, 4);
                    runTimeMin = aquaXScheduleDetailsJsonBean.getPlan10_duration().substring(0, 2);
                    runTimeSec = aquaXScheduleDetailsJsonBean.getPlan10_duration().substring(2, 4);
                    break;
                case 11:
                    hour = aquaXScheduleDetailsJsonBean.getPlan11_on().substring(0, 2);
                    min = aquaXScheduleDetailsJsonBean.getPlan11_on().substring(2, 4);
                    runTimeMin = aquaXScheduleDetailsJsonBean.getPlan11_duration().substring(0, 2);
                    runTimeSec = aquaXScheduleDetailsJsonBean.getPlan11_duration().substring(2, 4);
                    break;
            }
            // Passes the clicked view so the receiver can tell which of the three buttons was
            // pressed. It also passes the row position, which is the plan number.
            // setOnButtonClickListener must have been called before this point.
            mOnButtonClickListener.onButtonClick(v, hour, min, runTimeMin, runTimeSec, getAdapterPosition());
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only react to user toggles, not to setChecked() calls during binding
            if (!switch_open.isPressed()) {
                return;
            }
            // The position is the plan number. This method does not change the bean, so the switch
            // shows the new state while the bean still holds the old enable value until the host
            // calls setData again. The switch listener must already be set when the user toggles.
            mOnSwitchClickListener.onSwitchClick(isChecked, getAdapterPosition());
        }
    }

    /**
     * Replaces any switch listener set earlier. Only one switch listener is kept for all rows.
     */
    public void setOnSwitchClickListener(OnSwitchClickListener onSwitchClickListener) {
        mOnSwitchClickListener = onSwitchClickListener;
    }

    /**
     * Replaces any button listener set earlier. That one listener receives clicks from all three
     * buttons in every row.
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    /**
     * Receives user toggles only. isOpen is the switch's new checked state, and position is the
     * plan number, from 0 to 11.
     */
    public interface OnSwitchClickListener {
        void onSwitchClick(boolean isOpen, int position);
    }

    public interface OnButtonClickListener {
        /**
         * hour and min come from the plan's start time, and runTimeMin and runTimeSec come from
         * its duration. Each is a two-character slice of the stored string, or empty when position
         * is -1.
         */
        void onButtonClick(View view, String hour, String min, String runTimeMin, String runTimeSec, int position);
    }
}
