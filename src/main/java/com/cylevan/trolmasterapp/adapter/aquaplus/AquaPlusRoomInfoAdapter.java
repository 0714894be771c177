/*
 * Feeds a RecyclerView of sensor cards that shows one of three lists at a time: reservoir, medium
 * or flow readings, chosen by the model string. Callers pass a list and its unit flags through
 * setReservoirData, setMediumData or setFlow. Each of these stores them and calls
 * notifyDataSetChanged, and then getItemCount and onBindViewHolder both switch on model to read
 * the matching list. Binding shows the section of the shared row layout for that mode, scales the
 * raw string readings, converts units and passes alarm flags to setAnimator. Clicks on a row's
 * buttons and panels go to one OnItemClickListener, together with the mode, the position and all
 * three lists.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One adapter instance serves all three modes. Only the list named by model is read; the other two
 * stay as last set, or null, until their own setter runs again.
 */
public class AquaPlusRoomInfoAdapter extends RecyclerView.Adapter<AquaPlusRoomInfoAdapter.AqualusParaViewHolder> {
    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    private final Context context;
    /**
     * The three lists are stored by reference, so changes made to them elsewhere show up only
     * after another setter call or a notify call on this adapter.
     */
    private ArrayList<AquaPlusJsonBean.ReservoirDTO> reservoir;
    private ArrayList<AquaPlusJsonBean.MediumDataDTO> medium;
    private ArrayList<AquaPlusJsonBean.FlowDTO> flow;
    /**
     * "0" shows Celsius; any other value, null included, shows Fahrenheit. Reservoir and medium
     * binding both read it.
     */
    private String tick_fah;
    /**
     * "1" shows ppm; any other value, null included, shows mS/cm.
     */
    private String tick_ec_ppm;
    /**
     * "0" is litres, "1" US gallons and "2" UK gallons. It starts at "0" so the flow switches
     * never meet null before setFlow assigns it. setFlow can still pass null, and a switch on a
     * null String throws NullPointerException.
     */
    private String tick_l_min="0";

    /**
     * Must be "medium", "flow" or "reservoir" to show anything. The default "medium" with a
     * still-null medium list makes getItemCount return 0 until a setter runs.
     */
    private String model="medium";

    public AquaPlusRoomInfoAdapter(Context context) {
        this.context=context;
    }

    @Override
    public AqualusParaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but false lets the row take its layout params from the
        // RecyclerView without being attached twice, since RecyclerView adds the view itself.
        View view=LayoutInflater.from(context).inflate(R.layout.recy_aqua_plus_parameter,viewGroup,false);

        return new AqualusParaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AqualusParaViewHolder viewHolder, int i) {

        // Each branch sets the visibility of every section because holders are recycled across
        // binds, and a holder last used for another mode would otherwise keep that mode's panels
        // showing.
        switch (model){
            case "medium":
                viewHolder.ll_reservoir.setVisibility(View.GONE);
                viewHolder.ll_medium.setVisibility(View.VISIBLE);
                viewHolder.ll_flow.setVisibility(View.GONE);
                viewHolder.ll_data.setVisibility(View.VISIBLE);
                viewHolder.ll_medium_room.setVisibility(View.GONE);
                viewHolder.ll_flow_room.setVisibility(View.GONE);
                viewHolder.tv_title.setText(medium.get(i).getName());
                // "13" shows moisture only; "30" and "61" also show temperature and EC, and "61"
                // adds ib_right. Any other type skips this block, so ib_right and the EC and
                // temperature rows keep whatever state the recycled holder had.
                switch (medium.get(i).getType()){
                    case "13":
                        viewHolder.ib_right.setVisibility(View.GONE);
                        viewHolder.ll_medium_ec.setVisibility(View.GONE);
                        viewHolder.ll_medium_temp.setVisibility(View.GONE);
                        // The raw moisture reading is divided by 10, for example "456" becomes
                        // 45.6. "65535" is shown as "----" instead. Any other non-numeric or null
                        // reading makes Float.parseFloat throw.
                        if (medium.get(i).getMoist().equals("65535")) {
                            viewHolder.tv_number_moist.setText("----");
                        }else {
                            viewHolder.tv_number_moist.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(medium.get(i).getMoist())/10f));
                        }
                        // Only the flag text "1" turns the animation on; anything else passes
                        // false.
                        viewHolder.tv_number_moist.setAnimator(medium.get(i).getMoist_alm().equals("1"));
                        break;
                    case "30":
                        viewHolder.ib_right.setVisibility(View.GONE);
                        viewHolder.ll_medium_ec.setVisibility(View.VISIBLE);
                        viewHolder.ll_medium_temp.setVisibility(View.VISIBLE);
                        // Raw temperature divided by 10 is displayed as Fahrenheit, for example
                        // "725" gives 72.5 ℉. When tick_fah is "0", 72.5 goes to ToolUtils.FToC
                        // and that string is parsed again and formatted to one decimal. The
                        // placeholder branch still sets the unit so the label follows the current
                        // choice.
                        if (medium.get(i).getTp().equals("65535")){
                            viewHolder.tv_number_medium_temp.setText("----");
                            if ("0".equals(tick_fah))
                                viewHolder.tv_unit_medium_temp.setText("℃");
                            else
                                viewHolder.tv_unit_medium_temp.setText("℉");
                        }else {
                            if ("0".equals(tick_fah)){
                                viewHolder.tv_unit_medium_temp.setText("℃");
                                // Locale.CHINA fixes the decimal separator to a dot whatever the
                                // device locale is.
                                viewHolder.tv_number_medium_temp.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(ToolUtils.FToC(Float.parseFloat(medium.get(i).getTp())/10f))));
                            }else {
                                viewHolder.tv_unit_medium_temp.setText("℉");
                                viewHolder.tv_number_medium_temp.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(medium.get(i).getTp())/10f));
                            }
                        }
                        // Raw EC divided by 1000 is mS/cm, shown to two decimals, for example
                        // "1850" gives 1.85. The ppm branch shows the string from
                        // ToolUtils.mSToPPM as returned, without reformatting.
                        if (medium.get(i).getEc().equals("65535")) {
                            viewHolder.tv_number_medium_ec.setText("----");
                            if ("1".equals(tick_ec_ppm))
                                viewHolder.tv_unit_mediun_ec.setText("ppm");
                            else
                                viewHolder.tv_unit_mediun_ec.setText("mS/cm");
                        }else {
                            if ("1".equals(tick_ec_ppm)){
                                viewHolder.tv_unit_mediun_ec.setText("ppm");
                                viewHolder.tv_number_medium_ec.setText(ToolUtils.mSToPPM(Float.parseFloat(medium.get(i).getEc())/1000f));
                            }else {
                                viewHolder.tv_unit_mediun_ec.setText("mS/cm");
                                viewHolder.tv_number_medium_ec.setText(String.format(Locale.CHINA,"%.2f",Float.parseFloat(medium.get(i).getEc())/1000f));
                            }

                        }
                        // Moisture uses the same divide-by-10 and placeholder rule as type "13".
                        if (medium.get(i).getMoist().equals("65535")) {
                            viewHolder.tv_number_moist.setText("----");
                        }else {
                            viewHolder.tv_number_moist.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(medium.get(i).getMoist())/10f));
                        }
                        // Each of the three readings has its own alarm flag, so one value can
                        // animate while the others stay still.
                        viewHolder.tv_number_medium_temp.setAnimator(medium.get(i).getTp_alm().equals("1"));
                        viewHolder.tv_number_medium_ec.setAnimator(medium.get(i).getEc_alm().equals("1"));
                        viewHolder.tv_number_moist.setAnimator(medium.get(i).getMoist_alm().equals("1"));
                        break;
                    case "61":
                        // Type "61" binds exactly like "30" except that ib_right is shown. It is
                        // also the only medium type the ll_data click handler forwards.
                        viewHolder.ib_right.setVisibility(View.VISIBLE);

                        viewHolder.ll_medium_ec.setVisibility(View.VISIBLE);
                        viewHolder.ll_medium_temp.setVisibility(View.VISIBLE);
                        if (medium.get(i).getTp().equals("65535")){
                            viewHolder.tv_number_medium_temp.setText("----");
                            if ("0".equals(tick_fah))
                                viewHolder.tv_unit_medium_temp.setText("℃");
                            else
                                viewHolder.tv_unit_medium_temp.setText("℉");
                        }else {
                            if ("0".equals(tick_fah)){
                                viewHolder.tv_unit_medium_temp.setText("℃");
                                viewHolder.tv_number_medium_temp.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(ToolUtils.FToC(Float.parseFloat(medium.get(i).getTp())/10f))));
                            }else {
                                viewHolder.tv_unit_medium_temp.setText("℉");
                                viewHolder.tv_number_medium_temp.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(medium.get(i).getTp())/10f));
                            }
                        }
                        if (medium.get(i).getEc().equals("65535")) {
                            viewHolder.tv_number_medium_ec.setText("----");
                            if ("1".equals(tick_ec_ppm))
                                viewHolder.tv_unit_mediun_ec.setText("ppm");
                            else
                                viewHolder.tv_unit_mediun_ec.setText("mS/cm");
                        }else {
                            if ("1".equals(tick_ec_ppm)){
                                viewHolder.tv_unit_mediun_ec.setText("ppm");
                                viewHolder.tv_number_medium_ec.setText(ToolUtils.mSToPPM(Float.parseFloat(medium.get(i).getEc())/1000f));
                            }else {
                                viewHolder.tv_unit_mediun_ec.setText("mS/cm");
                                viewHolder.tv_number_medium_ec.setText(String.format(Locale.CHINA,"%.2f",Float.parseFloat(medium.get(i).getEc())/1000f));
                            }

                        }
                        if (medium.get(i).getMoist().equals("65535")) {
                            viewHolder.tv_number_moist.setText("----");
                        }else {
                            viewHolder.tv_number_moist.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(medium.get(i).getMoist())/10f));
                        }
                        viewHolder.tv_number_medium_temp.setAnimator(medium.get(i).getTp_alm().equals("1"));
                        viewHolder.tv_number_medium_ec.setAnimator(medium.get(i).getEc_alm().equals("1"));
                        viewHolder.tv_number_moist.setAnimator(medium.get(i).getMoist_alm().equals("1"));
                        break;
                }

                break;
            case "flow":
                // Read once here so the rest of the branch works on one item.
                AquaPlusJsonBean.FlowDTO flowDTO = flow.get(i);
                viewHolder.ll_reservoir.setVisibility(View.GONE);
                viewHolder.ll_medium.setVisibility(View.GONE);
                viewHolder.ll_flow.setVisibility(View.VISIBLE);
                viewHolder.ll_medium_room.setVisibility(View.GONE);
                viewHolder.ll_flow_room.setVisibility(View.GONE);

                viewHolder.ll_data.setVisibility(View.VISIBLE);
                viewHolder.ll_medium_room.setVisibility(View.GONE);
                viewHolder.ll_flow_room.setVisibility(View.GONE);

                viewHolder.tv_title.setText(flowDTO.getName());

                // Total flow treats both "65535" and "65534" as no reading and shows "----", but
                // still sets the unit label.
                if (flowDTO.getFlow_total().equals("65535") || flowDTO.getFlow_total().equals("65534")){
                    viewHolder.tv_number_flow.setText("----");
                    // A tick_l_min other than "0", "1" or "2" matches no case, so the unit and
                    // number views keep the recycled holder's old text.
                    switch (tick_l_min){
                        case "0":
                            viewHolder.tv_unit_flow.setText("L");
                            break;
                        case "1":
                            viewHolder.tv_unit_flow.setText("Gal(US)");
                            break;
                        case "2":
                            viewHolder.tv_unit_flow.setText("Gal(UK)");
                            break;
                    }
                }else {
                    switch (tick_l_min){
                        case "0":
                            viewHolder.tv_unit_flow.setText("L");
                            // In litres the raw total is divided by 1000, for example "12500"
                            // gives 12.5 L. The gallon branches pass the raw reading as is to
                            // ToolUtils and reformat the returned string to one decimal.
                            viewHolder.tv_number_flow.setText(String.format(Locale.CHINA,"%.1f", Float.parseFloat(flowDTO.getFlow_total())/1000f));
                            break;
                        case "1":
                            viewHolder.tv_unit_flow.setText("Gal(US)");
                            viewHolder.tv_number_flow.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(flowDTO.getFlow_total())))));
                            break;
                        case "2":
                            viewHolder.tv_unit_flow.setText("Gal(UK)");
                            viewHolder.tv_number_flow.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(flowDTO.getFlow_total())))));
                            break;
                    }
                }

                // Speed uses the same two placeholder values as the total. Both gallon choices
                // share the single label "Gal/min".
                if (flowDTO.getFlow_speed().equals("65535") || flowDTO.getFlow_speed().equals("65534")){
                    viewHolder.tv_number_speed.setText("----");
                    switch (tick_l_min){
                        case "0":
                            viewHolder.tv_unit_speed.setText("L/min");
                            break;
                        case "1":
                        case "2":
                            viewHolder.tv_unit_speed.setText("Gal/min");
                            break;
                    }
                }else {
                    switch (tick_l_min){
                        case "0":
                            viewHolder.tv_unit_speed.setText("L/min");
                            // Litre speed is raw divided by 1000, for example "3000" gives 3.0
                            // L/min.
                            viewHolder.tv_number_speed.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(flowDTO.getFlow_speed())/1000f));
                            break;
                        case "1":
                            viewHolder.tv_unit_speed.setText("Gal/min");
                            viewHolder.tv_number_speed.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(flowDTO.getFlow_speed())))));
                            break;
                        case "2":
                            viewHolder.tv_unit_speed.setText("Gal/min");
                            viewHolder.tv_number_speed.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(flowDTO.getFlow_speed())))));
                            break;
                    }
                }
                // The total follows getFlow_alm, while the speed follows the separate
                // getFlow_alm_value flag.
                viewHolder.tv_number_flow.setAnimator(flowDTO.getFlow_alm().equals("1"));
                viewHolder.tv_number_speed.setAnimator(flowDTO.getFlow_alm_value().equals("1"));
                break;
            case "reservoir":
                // Reservoir readings have no placeholder check, so each pH, temperature and EC
                // string must be numeric text or Float.parseFloat throws.
                viewHolder.ll_data.setVisibility(View.VISIBLE);
                viewHolder.ll_reservoir.setVisibility(View.VISIBLE);
                viewHolder.ll_medium.setVisibility(View.GONE);
                viewHolder.ll_flow.setVisibility(View.GONE);
                viewHolder.ll_medium_room.setVisibility(View.GONE);
                viewHolder.ll_flow_room.setVisibility(View.GONE);
                viewHolder.tv_title.setText(reservoir.get(i).getName());
                // Raw pH divided by 1000 is shown to two decimals, for example "6500" gives 6.50.
                viewHolder.tv_number_ph.setText(String.format(Locale.CHINA,"%.2f",Float.parseFloat(reservoir.get(i).getPh()) / 1000f));
                // Temperature uses the same rule as the medium rows: raw divided by 10 as
                // Fahrenheit, converted through FToC when tick_fah is "0".
                if ("0".equals(tick_fah)){
                    viewHolder.tv_unit_temp.setText("℃");
                    viewHolder.tv_number_temp.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(ToolUtils.FToC(Float.parseFloat(reservoir.get(i).getTp())/10f))));
                }else {
                    viewHolder.tv_unit_temp.setText("℉");
                    viewHolder.tv_number_temp.setText(String.format(Locale.CHINA,"%.1f",Float.parseFloat(reservoir.get(i).getTp())/10f));
                }
                // EC uses the same rule as the medium rows: raw divided by 1000 as mS/cm, or
                // ToolUtils.mSToPPM text when tick_ec_ppm is "1".
                if ("1".equals(tick_ec_ppm)){
                    viewHolder.tv_unit_ec.setText("ppm");
                    viewHolder.tv_number_ec.setText(ToolUtils.mSToPPM(Float.parseFloat(reservoir.get(i).getEc())/1000f));
                }else {
                    viewHolder.tv_unit_ec.setText("mS/cm");
                    viewHolder.tv_number_ec.setText(String.format(Locale.CHINA,"%.2f",Float.parseFloat(reservoir.get(i).getEc())/1000f));
                }
                // Each alarm flag equal to "1" animates its own reading.
                viewHolder.tv_number_ph.setAnimator(reservoir.get(i).getPh_alm().equals("1"));
                viewHolder.tv_number_ec.setAnimator(reservoir.get(i).getEc_alm().equals("1"));
                viewHolder.tv_number_temp.setAnimator(reservoir.get(i).getTp_alm().equals("1"));
                break;
        }


    }

    @Override
    public int getItemCount() {
        // The count comes from the list that model selects, so it must agree with the list
        // onBindViewHolder indexes. A null list gives 0, and an unrecognised model gives 0, so no
        // rows are bound at all.
        switch (model){
            case "medium":
                return medium!=null?medium.size():0;
            case "flow":
                return flow!=null?flow.size():0;
            case "reservoir":
                return reservoir!=null?reservoir.size():0;
        }
        return 0;
    }


    /**
     * The model argument picks the list that getItemCount and onBindViewHolder read. Passing
     * anything but "reservoir" here makes the adapter show whichever other list it already holds.
     * The new unit flags also apply to medium binding.
     */
    public void setReservoirData(String model,ArrayList<AquaPlusJsonBean.ReservoirDTO> reservoir,String tick_fah,String tick_ec_ppm ){
        this.model = model;
        this.reservoir = reservoir;
        this.tick_fah=tick_fah;
        this.tick_ec_ppm =tick_ec_ppm;
        notifyDataSetChanged();
    }
    /**
     * Like setReservoirData, but it stores the medium list. Both setters overwrite the shared
     * tick_fah and tick_ec_ppm.
     */
    public void setMediumData(String model,ArrayList<AquaPlusJsonBean.MediumDataDTO> medium,String tick_fah,String tick_ec_ppm ){
        this.model = model;
        this.medium = medium;

        this.tick_fah=tick_fah;
        this.tick_ec_ppm =tick_ec_ppm;
        notifyDataSetChanged();
    }

    /**
     * Changes only the flow list and the volume unit, leaving the temperature and EC flags as they
     * were.
     */
    public void setFlow(String model,ArrayList<AquaPlusJsonBean.FlowDTO> flow,String tick_l_min ){
        this.model = model;
        this.flow = flow;
        this.tick_l_min =tick_l_min;
        notifyDataSetChanged();
    }

    // 定义点击提示信息的接口
    public interface OnItemClickListener {
        /**
         * One method serves every clickable view in a row. The mode, position and lists are the
         * same for all of them, so the view argument is what tells the receiver which one was
         * pressed.
         */
        void onItemClick(View view, String model, int pos, ArrayList<AquaPlusJsonBean.ReservoirDTO> reservoir,
                         ArrayList<AquaPlusJsonBean.MediumDataDTO> medium,
                         ArrayList<AquaPlusJsonBean.FlowDTO> flow);
    }

    /**
     * Stays null until setOnItemClickListener runs. Every click handler checks it at click time,
     * so the listener can be set after holders already exist.
     */
    public OnItemClickListener mOnItemClickListener;

    /**
     * Replaces any earlier listener; holders read the field on each click, so the change applies
     * to rows already on screen.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }



    /**
     * An inner, non-static class, so its click handlers read the adapter's current model, lists
     * and listener at the moment of the click rather than at construction.
     */
    class AqualusParaViewHolder extends ViewHolder{
        private final TextView tv_title;
        private final ImageButton ib_history;
        private final ImageButton ib_edit;

        private final LinearLayout ll_reservoir;                    //水池
        private final AnimatorTextView tv_number_ph;
        private final AnimatorTextView tv_number_ec;
        private final AnimatorTextView tv_number_temp;

        private final LinearLayout ll_medium;                   //介质
        private final LinearLayout ll_medium_ec;
        private final LinearLayout ll_medium_temp;
        private final AnimatorTextView tv_number_medium_temp;
        private final AnimatorTextView tv_number_medium_ec;
        private final AnimatorTextView tv_number_moist;
        private final TextView tv_unit_ec;
        private final TextView tv_unit_temp;
        private final TextView tv_unit_mediun_ec;
        private final TextView tv_unit_medium_temp;

        private final LinearLayout ll_medium_room;              //介质室
        private final TextView tv_medium_room_name;
        private final TextView tv_medium_room_number;
        private final ImageButton ib_medium_room_edit;

        private final LinearLayout ll_flow_room;                //流量室
        private final TextView tv_flow_room_name;
        private final TextView tv_flow_room_number;
        private final ImageButton ib_flow_room_edit;
        private final AnimatorTextView tv_number_room_medium_ec;
        private final AnimatorTextView tv_number_room_medium_temp;
        private final AnimatorTextView tv_number_room_moist;
        private final TextView tv_unit_room_mediun_ec;
        private final TextView tv_unit_room_medium_temp;

        private final LinearLayout ll_data;                     //介质信息


        private final ImageButton ib_right;

        private final LinearLayout ll_flow;                     //流量信息
        private final AnimatorTextView tv_number_flow;
        private final TextView tv_unit_flow;
        private final AnimatorTextView tv_number_speed;
        private final TextView tv_unit_speed;


        public AqualusParaViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in recy_aqua_plus_parameter with a matching view type. A wrong
            // type throws ClassCastException here, and a missing id leaves null, which fails at
            // the first setText or setOnClickListener.
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            ib_history = (ImageButton) itemView.findViewById(R.id.ib_history);
            ib_edit = (ImageButton) itemView.findViewById(R.id.ib_edit);
            ll_reservoir = (LinearLayout) itemView.findViewById(R.id.ll_reservoir);
            tv_number_ph = (AnimatorTextView) itemView.findViewById(R.id.tv_number_ph);
            tv_number_ec = (AnimatorTextView) itemView.findViewById(R.id.tv_number_ec);
            tv_number_temp = (AnimatorTextView) itemView.findViewById(R.id.tv_number_temp);
            ll_medium = (LinearLayout) itemView.findViewById(R.id.ll_medium);
            ll_medium_ec = (LinearLayout) itemView.findViewById(R.id.ll_medium_ec);
            ll_medium_temp = (LinearLayout) itemView.findViewById(R.id.ll_medium_temp);
            tv_number_medium_temp = (AnimatorTextView) itemView.findViewById(R.id.tv_number_medium_temp);
            tv_number_medium_ec = (AnimatorTextView) itemView.findViewById(R.id.tv_number_medium_ec);
            tv_number_moist = (AnimatorTextView) itemView.findViewById(R.id.tv_number_moist);
            tv_unit_ec = (TextView) itemView.findViewById(R.id.tv_unit_ec);
            tv_unit_temp = (TextView) itemView.findViewById(R.id.tv_unit_temp);
            tv_unit_mediun_ec = (TextView) itemView.findViewById(R.id.tv_unit_mediun_ec);
            tv_unit_medium_temp = (TextView) itemView.findViewById(R.id.tv_unit_medium_temp);
            ll_medium_room = (LinearLayout) itemView.findViewById(R.id.ll_medium_room);
            tv_medium_room_name = (TextView) itemView.findViewById(R.id.tv_medium_room_name);
            tv_medium_room_number = (TextView) itemView.findViewById(R.id.tv_medium_room_number);
            ib_medium_room_edit = (ImageButton) itemView.findViewById(R.id.ib_medium_room_edit);
            ll_flow_room = (LinearLayout) itemView.findViewById(R.id.ll_flow_room);
            tv_flow_room_name = (TextView) itemView.findViewById(R.id.tv_flow_room_name);
            tv_flow_room_number = (TextView) itemView.findViewById(R.id.tv_flow_room_number);
            ib_flow_room_edit = (ImageButton) itemView.findViewById(R.id.ib_flow_room_edit);
            tv_number_room_medium_ec = (AnimatorTextView) itemView.findViewById(R.id.tv_number_room_medium_ec);
            tv_number_room_medium_temp = (AnimatorTextView) itemView.findViewById(R.id.tv_number_room_medium_temp);
            tv_number_room_moist = (AnimatorTextView) itemView.findViewById(R.id.tv_number_room_moist);
            tv_unit_room_mediun_ec = (TextView) itemView.findViewById(R.id.tv_unit_room_mediun_ec);
            tv_unit_room_medium_temp = (TextView) itemView.findViewById(R.id.tv_unit_room_medium_temp);
            ll_data = (LinearLayout) itemView.findViewById(R.id.ll_data);
            ib_right = (ImageButton) itemView.findViewById(R.id.ib_right);
            ll_flow = (LinearLayout) itemView.findViewById(R.id.ll_flow);
            tv_number_flow = (AnimatorTextView) itemView.findViewById(R.id.tv_number_flow);
            tv_unit_flow = (TextView) itemView.findViewById(R.id.tv_unit_flow);
            tv_number_speed = (AnimatorTextView) itemView.findViewById(R.id.tv_number_speed);
            tv_unit_speed = (TextView) itemView.findViewById(R.id.tv_unit_speed);

            // Reports getBindingAdapterPosition at click time, which can be
            // RecyclerView.NO_POSITION while the holder is not bound, so the receiver has to
            // handle that value.
            ib_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(view,model,getBindingAdapterPosition(), reservoir,medium, flow);
                    }
                }
            });
            ib_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener!=null){

                        mOnItemClickListener.onItemClick(view,model, getBindingAdapterPosition(), reservoir,medium, flow);
                    }
                }
            });
            // The room edit buttons and room panels are set GONE in every mode, and GONE views
            // receive no clicks, so these handlers only fire if some other code makes the panels
            // visible.
            ib_medium_room_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(view,model, getBindingAdapterPosition(), reservoir,medium, flow);
                    }
                }
            });
            ib_flow_room_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener!=null){

                        mOnItemClickListener.onItemClick(view,model, getBindingAdapterPosition(), reservoir,medium, flow);
                    }
                }
            });
            ll_medium_room.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(view,model, getBindingAdapterPosition(), reservoir,medium, flow);
                    }
                }
            });
            ll_flow_room.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(view,model, getBindingAdapterPosition(), reservoir,medium, flow);
                    }
                }
            });

            // Forwards only in "medium" mode and only for type "61" rows. The NO_POSITION check
            // comes first because medium.get(-1) would throw IndexOutOfBoundsException.
            ll_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener!=null){
                        if (model.equals("medium")){
                            if (getBindingAdapterPosition() != RecyclerView.NO_POSITION && medium.get(getBindingAdapterPosition()).getType().equals("61"))
                                mOnItemClickListener.onItemClick(v,model, getBindingAdapterPosition(), reservoir,medium, flow);
                        }
                    }
                }
            });
        }

    }


}
