/*
 * A RecyclerView adapter that shows twelve schedule rows from a single
 * AquaXScheduleDetailsJsonBean. Each row shows a four-character start time as "HH:MM", a
 * four-character duration split into two two-character buttons, and an enable switch. setData
 * stores the bean and rebinds every row, and getItemCount reports rows only while a bean is held.
 * Taps on any of a row's three buttons re-read that row's plan fields and pass the four
 * two-character pieces, with the position, to the button listener. User toggles of the switch go
 * to the switch listener. Both listeners are called without a null check, so their setters must
 * run before the user can touch a row.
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
 * Holds one bean rather than a list: row position N is bound by hand to the bean's getPlanN_on,
 * getPlanN_duration and getPlanN_enable getters, for N from 0 to 11.
 */
public class AquaSchedulePopuRecycleAdapter extends RecyclerView.Adapter<AquaSchedulePopuRecycleAdapter.AquaSchedulePopuRecycleViewHolder> {

    /**
     * Used only to obtain the LayoutInflater that builds each row view.
     */
    private Context context;

    /**
     * Null until setData is called. While it is null, getItemCount returns 0, so no row is created
     * or bound.
     */
    private AquaXScheduleDetailsJsonBean aquaXScheduleDetailsJsonBean;

    public AquaSchedulePopuRecycleAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public AquaSchedulePopuRecycleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView itself; the
        // parent is given only so the item layout's size parameters are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_schedule_item,viewGroup,false);
        return new AquaSchedulePopuRecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaSchedulePopuRecycleViewHolder aquaSchedulePopuRecycleViewHolder, int i) {
        // A second guard on top of getItemCount. If setData(null) clears the bean, any pending
        // bind leaves the holder untouched instead of dereferencing null.
        if(aquaXScheduleDetailsJsonBean!=null){
            // The position picks the plan with the same number. A position outside 0..11 matches
            // no case and leaves the recycled views as they were.
            switch (i){
                case 0:
                    // The start value is expected to be four digits with no separator, so
                    // inserting ":" at index 2 turns "0730" into "07:30". A value shorter than two
                    // characters makes insert throw StringIndexOutOfBoundsException.
                    aquaSchedulePopuRecycleViewHolder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan0_on()).insert(2,":").toString());
                    // The duration is read as two fixed two-character fields: "0545" gives "05" to
                    // btn_min and "45" to btn_sec. substring throws if the string is shorter than
                    // four characters, and any characters past the fourth are ignored.
                    aquaSchedulePopuRecycleViewHolder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan0_duration().substring(0,2));
                    aquaSchedulePopuRecycleViewHolder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan0_duration().substring(2,4));
                    // A String switch on a null enable value throws NullPointerException. A value
                    // other than "0" or "1" leaves the switch checked or unchecked as the recycled
                    // holder last had it.
                    switch (aquaXScheduleDetailsJsonBean.getPlan0_enable()){
                        case "0":
                            // setChecked here fires onCheckedChanged, which returns early because
                            // the switch is not pressed during binding.
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(false);
                            break;
                        case "1":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(true);
                            break;
                    }
                    break;
                // Cases 1 to 11 repeat case 0 against the getters with the matching plan number. A
                // change to the expected string format must be made in every case and mirrored in
                // onClick, which splits the same fields.
                case 1:
                    aquaSchedulePopuRecycleViewHolder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan1_on()).insert(2,":").toString());
                    aquaSchedulePopuRecycleViewHolder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan1_duration().substring(0,2));
                    aquaSchedulePopuRecycleViewHolder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan1_duration().substring(2,4));
                    switch (aquaXScheduleDetailsJsonBean.getPlan1_enable()){
                        case "0":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(false);
                            break;
                        case "1":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(true);
                            break;
                    }
                    break;
                case 2:
                    aquaSchedulePopuRecycleViewHolder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan2_on()).insert(2,":").toString());
                    aquaSchedulePopuRecycleViewHolder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan2_duration().substring(0,2));
                    aquaSchedulePopuRecycleViewHolder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan2_duration().substring(2,4));
                    switch (aquaXScheduleDetailsJsonBean.getPlan2_enable()){
                        case "0":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(false);
                            break;
                        case "1":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(true);
                            break;
                    }
                    break;
                case 3:
                    aquaSchedulePopuRecycleViewHolder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan3_on()).insert(2,":").toString());
                    aquaSchedulePopuRecycleViewHolder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan3_duration().substring(0,2));
                    aquaSchedulePopuRecycleViewHolder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan3_duration().substring(2,4));
                    switch (aquaXScheduleDetailsJsonBean.getPlan3_enable()){
                        case "0":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(false);
                            break;
                        case "1":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(true);
                            break;
                    }
                    break;
                case 4:
                    aquaSchedulePopuRecycleViewHolder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan4_on()).insert(2,":").toString());
                    aquaSchedulePopuRecycleViewHolder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan4_duration().substring(0,2));
                    aquaSchedulePopuRecycleViewHolder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan4_duration().substring(2,4));
                    switch (aquaXScheduleDetailsJsonBean.getPlan4_enable()){
                        case "0":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(false);
                            break;
                        case "1":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(true);
                            break;
                    }
                    break;
                case 5:
                    aquaSchedulePopuRecycleViewHolder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan5_on()).insert(2,":").toString());
                    aquaSchedulePopuRecycleViewHolder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan5_duration().substring(0,2));
                    aquaSchedulePopuRecycleViewHolder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan5_duration().substring(2,4));
                    switch (aquaXScheduleDetailsJsonBean.getPlan5_enable()){
                        case "0":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(false);
                            break;
                        case "1":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(true);
                            break;
                    }
                    break;
                case 6:
                    aquaSchedulePopuRecycleViewHolder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan6_on()).insert(2,":").toString());
                    aquaSchedulePopuRecycleViewHolder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan6_duration().substring(0,2));
                    aquaSchedulePopuRecycleViewHolder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan6_duration().substring(2,4));
                    switch (aquaXScheduleDetailsJsonBean.getPlan6_enable()){
                        case "0":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(false);
                            break;
                        case "1":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(true);
                            break;
                    }
                    break;
                case 7:
                    aquaSchedulePopuRecycleViewHolder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan7_on()).insert(2,":").toString());
                    aquaSchedulePopuRecycleViewHolder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan7_duration().substring(0,2));
                    aquaSchedulePopuRecycleViewHolder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan7_duration().substring(2,4));
                    switch (aquaXScheduleDetailsJsonBean.getPlan7_enable()){
                        case "0":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(false);
                            break;
                        case "1":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(true);
                            break;
                    }
                    break;
                case 8:
                    aquaSchedulePopuRecycleViewHolder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan8_on()).insert(2,":").toString());
                    aquaSchedulePopuRecycleViewHolder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan8_duration().substring(0,2));
                    aquaSchedulePopuRecycleViewHolder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan8_duration().substring(2,4));
                    switch (aquaXScheduleDetailsJsonBean.getPlan8_enable()){
                        case "0":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(false);
                            break;
                        case "1":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(true);
                            break;
                    }
                    break;
                case 9:
                    aquaSchedulePopuRecycleViewHolder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan9_on()).insert(2,":").toString());
                    aquaSchedulePopuRecycleViewHolder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan9_duration().substring(0,2));
                    aquaSchedulePopuRecycleViewHolder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan9_duration().substring(2,4));
                    switch (aquaXScheduleDetailsJsonBean.getPlan9_enable()){
                        case "0":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(false);
                            break;
                        case "1":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(true);
                            break;
                    }
                    break;
                case 10:
                    aquaSchedulePopuRecycleViewHolder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan10_on()).insert(2,":").toString());
                    aquaSchedulePopuRecycleViewHolder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan10_duration().substring(0,2));
                    aquaSchedulePopuRecycleViewHolder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan10_duration().substring(2,4));
                    switch (aquaXScheduleDetailsJsonBean.getPlan10_enable()){
                        case "0":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(false);
                            break;
                        case "1":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(true);
                            break;
                    }
                    break;
                // Position 11 is the last row, since getItemCount returns 12 whenever a bean is
                // present.
                case 11:
                    aquaSchedulePopuRecycleViewHolder.btn_start_time.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getPlan11_on()).insert(2,":").toString());
                    aquaSchedulePopuRecycleViewHolder.btn_min.setText(aquaXScheduleDetailsJsonBean.getPlan11_duration().substring(0,2));
                    aquaSchedulePopuRecycleViewHolder.btn_sec.setText(aquaXScheduleDetailsJsonBean.getPlan11_duration().substring(2,4));
                    switch (aquaXScheduleDetailsJsonBean.getPlan11_enable()){
                        case "0":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(false);
                            break;
                        case "1":
                            aquaSchedulePopuRecycleViewHolder.switch_open.setChecked(true);
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at twelve whenever a bean is held, whatever the individual plan
        // fields contain. Each of those rows reaches the substring calls in onBindViewHolder.
        if(aquaXScheduleDetailsJsonBean!=null){
            return 12;
        }
        return 0;
    }

    /**
     * Replaces the held reference and calls notifyDataSetChanged, so every visible row is rebound
     * from the new bean. Passing null drops the list to zero rows. Edits made through the
     * listeners show up only after the caller supplies an updated bean here.
     */
    public void setData(AquaXScheduleDetailsJsonBean aquaXScheduleDetailsJsonBean) {
        this.aquaXScheduleDetailsJsonBean = aquaXScheduleDetailsJsonBean;
        notifyDataSetChanged();
    }

    /**
     * Declared as an inner class, not a static one, so click handlers can read the adapter's
     * current bean and its two listener fields directly.
     */
    class AquaSchedulePopuRecycleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

        private final Button btn_start_time;
        private final Button btn_min;
        private final Button btn_sec;
        private final SwitchCompat switch_open;

        public AquaSchedulePopuRecycleViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view ids must exist in recycler_schedule_item. Otherwise findViewById returns
            // null and the listener registration just below throws.
            btn_start_time = itemView.findViewById(R.id.btn_start_time);
            btn_min = itemView.findViewById(R.id.btn_min);
            btn_sec = itemView.findViewById(R.id.btn_sec);
            switch_open = itemView.findViewById(R.id.switch_open);
            // All three buttons share one onClick. The handler builds the same arguments for each
            // and forwards the tapped view so the listener can tell the buttons apart.
            btn_start_time.setOnClickListener(this);
            btn_min.setOnClickListener(this);
            btn_sec.setOnClickListener(this);
            // The listener is attached once per holder. Because it also fires for programmatic
            // setChecked during binding, onCheckedChanged filters on isPressed.
            switch_open.setOnCheckedChangeListener(this);
        }

        @Override
        public void onClick(View v) {
            // These empty defaults are what the listener receives if the position matches no case.
            // An example is RecyclerView.NO_POSITION (-1) while the holder is being removed or
            // before a pending layout completes.
            String on_hh = "";
            String on_mm = "";
            String off_hh = "";
            String off_mm = "";
            // The position is read at click time, so it reflects the row's current place after any
            // rebinding rather than the position it was first bound at.
            switch (getAdapterPosition()){
                case 0:
                    // The start value is split into hour and minute: "0730" gives on_hh "07" and
                    // on_mm "30". The bean is dereferenced without a null check, so this relies on
                    // a bean being present whenever a row exists.
                    on_hh = aquaXScheduleDetailsJsonBean.getPlan0_on().substring(0,2);
                    on_mm = aquaXScheduleDetailsJsonBean.getPlan0_on().substring(2,4);
                    // off_hh and off_mm receive the first and second pairs of the duration field,
                    // the same pairs shown on btn_min and btn_sec. For "0545" they are "05" and
                    // "45".
                    off_hh = aquaXScheduleDetailsJsonBean.getPlan0_duration().substring(0,2);
                    off_mm = aquaXScheduleDetailsJsonBean.getPlan0_duration().substring(2,4);
                    break;
                case 1:
                    on_hh = aquaXScheduleDetailsJsonBean.getPlan1_on().substring(0,2);
                    on_mm = aquaXScheduleDetailsJsonBean.getPlan1_on().substring(2,4);
                    off_hh = aquaXScheduleDetailsJsonBean.getPlan1_duration().substring(0,2);
                    off_mm = aquaXScheduleDetailsJsonBean.getPlan1_duration().substring(2,4);
                    break;
                case 2:
                    on_hh = aquaXScheduleDetailsJsonBean.getPlan2_on().substring(0,2);
                    on_mm = aquaXScheduleDetailsJsonBean.getPlan2_on().substring(2,4);
                    off_hh = aquaXScheduleDetailsJsonBean.getPlan2_duration().substring(0,2);
                    off_mm = aquaXScheduleDetailsJsonBean.getPlan2_duration().substring(2,4);
                    break;
                case 3:
                    on_hh = aquaXScheduleDetailsJsonBean.getPlan3_on().substring(0,2);
                    on_mm = aquaXScheduleDetailsJsonBean.getPlan3_on().substring(2,4);
                    off_hh = aquaXScheduleDetailsJsonBean.getPlan3_duration().substring(0,2);
                    off_mm = aquaXScheduleDetailsJsonBean.getPlan3_duration().substring(2,4);
                    break;
                case 4:
                    on_hh = aquaXScheduleDetailsJsonBean.getPlan4_on().substring(0,2);
                    on_mm = aquaXScheduleDetailsJsonBean.getPlan4_on().substring(2,4);
                    off_hh = aquaXScheduleDetailsJsonBean.getPlan4_duration().substring(0,2);
                    off_mm = aquaXScheduleDetailsJsonBean.getPlan4_duration().substring(2,4);
                    break;
                case 5:
                    on_hh = aquaXScheduleDetailsJsonBean.getPlan5_on().substring(0,2);
                    on_mm = aquaXScheduleDetailsJsonBean.getPlan5_on().substring(2,4);
                    off_hh = aquaXScheduleDetailsJsonBean.getPlan5_duration().substring(0,2);
                    off_mm = aquaXScheduleDetailsJsonBean.getPlan5_duration().substring(2,4);
                    break;
                case 6:
                    on_hh = aquaXScheduleDetailsJsonBean.getPlan6_on().substring(0,2);
                    on_mm = aquaXScheduleDetailsJsonBean.getPlan6_on().substring(2,4);
                    off_hh = aquaXScheduleDetailsJsonBean.getPlan6_duration().substring(0,2);
                    off_mm = aquaXScheduleDetailsJsonBean.getPlan6_duration().substring(2,4);
                    break;
                case 7:
                    on_hh = aquaXScheduleDetailsJsonBean.getPlan7_on().substring(0,2);
                    on_mm = aquaXScheduleDetailsJsonBean.getPlan7_on().substring(2,4);
                    off_hh = aquaXScheduleDetailsJsonBean.getPlan7_duration().substring(0,2);
                    off_mm = aquaXScheduleDetailsJsonBean.getPlan7_duration().substring(2,4);
                    break;
                case 8:
                    on_hh = aquaXScheduleDetailsJsonBean.getPlan8_on().substring(0,2);
                    on_mm = aquaXScheduleDetailsJsonBean.getPlan8_on().substring(2,4);
                    off_hh = aquaXScheduleDetailsJsonBean.getPlan8_duration().substring(0,2);
                    off_mm = aquaXScheduleDetailsJsonBean.getPlan8_duration().substring(2,4);
                    break;
                case 9:
                    on_hh = aquaXScheduleDetailsJsonBean.getPlan9_on().substring(0,2);
                    on_mm = aquaXScheduleDetailsJsonBean.getPlan9_on().substring(2,4);
                    off_hh = aquaXScheduleDetailsJsonBean.getPlan9_duration().substring(0,2);
                    off_mm = aquaXScheduleDetailsJsonBean.getPlan9_duration().substring(2,4);
                    break;
                case 10:
                    on_hh = aquaXScheduleDetailsJsonBean.getPlan10_on().substring(0,2);
                    on_mm = aquaXScheduleDetailsJsonBean.getPlan10_on().substring(2,4);
                    off_hh = aquaXScheduleDetailsJsonBean.getPlan10_duration().substring(0,2);
                    off_mm = aquaXScheduleDetailsJsonBean.getPlan10_duration().substring(2,4);
                    break;
                // Position 11 is the highest case, matching the twelve rows reported by
                // getItemCount.
                case 11:
                    on_hh = aquaXScheduleDetailsJsonBean.getPlan11_on().substring(0,2);
                    on_mm = aquaXScheduleDetailsJsonBean.getPlan11_on().substring(2,4);
                    off_hh = aquaXScheduleDetailsJsonBean.getPlan11_duration().substring(0,2);
                    off_mm = aquaXScheduleDetailsJsonBean.getPlan11_duration().substring(2,4);
                    break;
            }
            // Forwards the tapped view, the four two-character strings and the position, which is
            // re-read here. The listener field is used without a null check, so
            // setOnButtonClickListener must have been called first. The bean itself is not
            // changed.
            mOnButtonClickListener.onButtonClick(v,on_hh,on_mm,off_hh,off_mm,getAdapterPosition());

        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only user toggles are reported, not setChecked calls made while binding
            if(!switch_open.isPressed()){
                return;
            }

            // Reports the new checked state and the row position only. The bean's enable string is
            // not updated, so the next bind restores the switch from the bean unless the caller
            // passes updated data through setData.
            mOnSwitchClickListener.onSwitchClick(isChecked,getAdapterPosition());

        }
    }

    /**
     * Public and null until setOnSwitchClickListener runs. The holder calls it directly whenever a
     * pressed switch changes state.
     */
    public OnSwitchClickListener mOnSwitchClickListener;

    /**
     * Stores the single switch callback. A later call replaces the earlier listener rather than
     * adding to it.
     */
    public void setOnSwitchClickListener(OnSwitchClickListener onSwitchClickListener){
        mOnSwitchClickListener = onSwitchClickListener;
    }

    /**
     * Callback for a user toggle: isCheck is the switch's new state and position is the row, which
     * is also the plan number 0 to 11.
     */
    public interface OnSwitchClickListener{
        void onSwitchClick(boolean isCheck,int position);
    }

    /**
     * Public and null until setOnButtonClickListener runs. Each tap on any of a row's three
     * buttons calls it.
     */
    public OnButtonClickListener mOnButtonClickListener;

    /**
     * Stores the single button callback, replacing any earlier one.
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener){
        mOnButtonClickListener = onButtonClickListener;
    }

    /**
     * The first parameter is the tapped button. The four strings are the two-character pieces of
     * the row's on value and duration, in the order on_hh, on_mm, off_hh, off_mm. All four are
     * empty when the position matched no case.
     */
    public interface OnButtonClickListener{
        void onButtonClick(View v,String on_hh_str,String on_mm_str,String off_hh_str,String off_mm_str,int position);
    }

}
