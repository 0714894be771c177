/*
 * Drives a RecyclerView list that shows one of three kinds of reading from an AquaPlus payload,
 * chosen by the model string: reservoir cards, medium sensor cards or flow meter cards. setData
 * stores the raw lists and unit flags. It then rebuilds the medium and flow lists so that room
 * entries, each carrying its member devices, come first, followed by every device that no room
 * lists. onBindViewHolder uses one card layout for all three kinds, showing and hiding its
 * sections per model, scaling raw numbers into display units and passing alarm flags to the
 * AnimatorTextView readings. Clicks on the card's controls go to one OnItemClickListener, together
 * with the current model, position and the adapter's lists.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The model string decides which of the adapter's lists drives the item count, the binding and the
 * index passed to click callbacks.
 */
public class AquaPlusParaAdapter extends RecyclerView.Adapter<AquaPlusParaAdapter.AqualusParaViewHolder> {
    private final Context context;

    /**
     * Reservoir entries as handed to setData, stored by reference; bound directly when model is
     * "reservoir" and passed to every click callback.
     */
    private ArrayList<AquaPlusJsonBean.ReservoirDTO> reservoir;
    /**
     * Raw flow meter list from setData; binding reads flowDataDTOS instead, which setData builds
     * from this list.
     */
    private ArrayList<AquaPlusJsonBean.FlowDTO> flow;
    /**
     * Display list for the "medium" model, rebuilt on each setData call: medium rooms first, in
     * data_room order, then every sensor whose position no room lists. Null until setData runs.
     */
    private ArrayList<AquaPlusJsonBean.MediumDataDTO> mediumDataDTOS;
    /**
     * Display list for the "flow" model, built the same way: flow rooms first, then the flow
     * meters that no room lists.
     */
    private ArrayList<AquaPlusJsonBean.FlowDTO> flowDataDTOS;
    /**
     * Temperature flag: only the exact string "0" selects ℃ with conversion through
     * ToolUtils.FToC; any other value, null included, shows the scaled reading with ℉.
     */
    private String tick_fah;
    /**
     * EC flag: only "1" selects ppm through ToolUtils.mSToPPM; any other value, null included,
     * shows mS/cm.
     */
    private String tick_ec_ppm;
    /**
     * Volume flag matched by a string switch: "0" litres, "1" US gallons, "2" UK gallons. It
     * starts at "0" so flow cards have a unit before setData runs; a value matching none of the
     * cases leaves the flow unit and number views as they were.
     */
    private String tick_l_min = "0";

    /**
     * Only stores the context used to inflate rows; the lists stay null and getItemCount returns 0
     * until setData is called.
     */
    public AquaPlusParaAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds every view of the shared card layout, so one holder type serves all three models and
     * onBindViewHolder decides which sections show.
     */
    class AqualusParaViewHolder extends ViewHolder {

        private final TextView tv_title;
        private final ImageButton ib_history, ib_edit;
        private final LinearLayout ll_reservoir;
        /**
         * The AnimatorTextView fields hold readings that can carry an alarm; the plain TextViews
         * hold titles, room labels and unit labels.
         */
        private final AnimatorTextView tv_number_ph, tv_number_ec, tv_number_temp, tv_number_medium_temp, tv_number_medium_ec, tv_number_moist;
        private final TextView tv_unit_ec, tv_unit_temp, tv_unit_mediun_ec, tv_unit_medium_temp;
        private final LinearLayout ll_medium_ec, ll_medium_temp;
        private final LinearLayout ll_medium;
        private final LinearLayout ll_flow;
        private final ImageButton ib_right;
        private final AnimatorTextView tv_number_flow, tv_number_speed;
        private final TextView tv_unit_flow, tv_unit_speed;
        private final LinearLayout ll_medium_room, ll_flow_room;
        private final TextView tv_medium_room_name, tv_medium_room_number, tv_flow_room_name, tv_flow_room_number;
        private final ImageButton ib_medium_room_edit, ib_flow_room_edit;
        private final AnimatorTextView tv_number_room_medium_ec, tv_number_room_medium_temp, tv_number_room_moist;
        private final TextView tv_unit_room_mediun_ec, tv_unit_room_medium_temp;
        private final LinearLayout ll_data;

        /**
         * Looks up each view once and wires the listeners here, so recycled holders are not
         * rewired on each bind. As an inner class, the holder's listeners read the adapter's model
         * and lists at click time, so they see whatever setData and setModel last stored.
         */
        public AqualusParaViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            ib_history = view.findViewById(R.id.ib_history);
            ib_edit = view.findViewById(R.id.ib_edit);
            ll_reservoir = view.findViewById(R.id.ll_reservoir);
            tv_number_ph = view.findViewById(R.id.tv_number_ph);
            tv_number_ec = view.findViewById(R.id.tv_number_ec);
            tv_number_temp = view.findViewById(R.id.tv_number_temp);
            ll_medium = view.findViewById(R.id.ll_medium);
            ll_medium_ec = view.findViewById(R.id.ll_medium_ec);
            ll_medium_temp = view.findViewById(R.id.ll_medium_temp);
            tv_number_medium_temp = view.findViewById(R.id.tv_number_medium_temp);
            tv_number_medium_ec = view.findViewById(R.id.tv_number_medium_ec);
            tv_number_moist = view.findViewById(R.id.tv_number_moist);
            tv_unit_ec = view.findViewById(R.id.tv_unit_ec);
            tv_unit_temp = view.findViewById(R.id.tv_unit_temp);
            tv_unit_mediun_ec = view.findViewById(R.id.tv_unit_mediun_ec);
            tv_unit_medium_temp = view.findViewById(R.id.tv_unit_medium_temp);
            ll_flow = view.findViewById(R.id.ll_flow);
            tv_number_flow = view.findViewById(R.id.tv_number_flow);
            tv_unit_flow = view.findViewById(R.id.tv_unit_flow);
            tv_number_speed = view.findViewById(R.id.tv_number_speed);
            tv_unit_speed = view.findViewById(R.id.tv_unit_speed);
            ib_right = view.findViewById(R.id.ib_right);
            ll_medium_room = view.findViewById(R.id.ll_medium_room);
            tv_medium_room_name = view.findViewById(R.id.tv_medium_room_name);
            tv_medium_room_number = view.findViewById(R.id.tv_medium_room_number);
            ib_medium_room_edit = view.findViewById(R.id.ib_medium_room_edit);
            ll_flow_room = view.findViewById(R.id.ll_flow_room);
            tv_flow_room_name = view.findViewById(R.id.tv_flow_room_name);
            tv_flow_room_number = view.findViewById(R.id.tv_flow_room_number);
            ib_flow_room_edit = view.findViewById(R.id.ib_flow_room_edit);
            tv_number_room_medium_ec = view.findViewById(R.id.tv_number_room_medium_ec);
            tv_number_room_medium_temp = view.findViewById(R.id.tv_number_room_medium_temp);
            tv_number_room_moist = view.findViewById(R.id.tv_number_room_moist);
            tv_unit_room_mediun_ec = view.findViewById(R.id.tv_unit_room_mediun_ec);
            tv_unit_room_medium_temp = view.findViewById(R.id.tv_unit_room_medium_temp);
            ll_data = view.findViewById(R.id.ll_data);

            // Every listener forwards the same arguments; the clicked view is the first argument,
            // which is what lets the callback tell the controls apart. With no listener set, the
            // click does nothing.
            ib_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, model, getBindingAdapterPosition(), reservoir, mediumDataDTOS, flowDataDTOS);
                    }
                }
            });
            ib_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, model, getBindingAdapterPosition(), reservoir, mediumDataDTOS, flowDataDTOS);
                    }
                }
            });
            ib_medium_room_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, model, getBindingAdapterPosition(), reservoir, mediumDataDTOS, flowDataDTOS);
                    }
                }
            });
            ib_flow_room_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, model, getBindingAdapterPosition(), reservoir, mediumDataDTOS, flowDataDTOS);
                    }
                }
            });
            ll_medium_room.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, model, getBindingAdapterPosition(), reservoir, mediumDataDTOS, flowDataDTOS);
                    }
                }
            });
            ll_flow_room.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, model, getBindingAdapterPosition(), reservoir, mediumDataDTOS, flowDataDTOS);
                    }
                }
            });
            // The data section reacts only in the medium model and only for an entry of type "61",
            // the only type for which onBindViewHolder shows ib_right.
            ll_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null && "medium".equals(model)) {
                        // The index is the holder's current binding position looked up in
                        // mediumDataDTOS at click time; room entries never get here because
                        // binding hides their ll_data.
                        if (mediumDataDTOS.get(getBindingAdapterPosition()).getType().equals("61")) {
                            mOnItemClickListener.onItemClick(v, model, getBindingAdapterPosition(), reservoir, mediumDataDTOS, flowDataDTOS);
                        }
                    }
                }
            });
        }
    }

    /**
     * All three models share recy_aqua_plus_parameter; attachToRoot is false because RecyclerView
     * attaches the row itself, while passing parent still gives the row its layout params.
     */
    @Override
    public AqualusParaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_aqua_plus_parameter, parent, false);
        return new AqualusParaViewHolder(view);
    }

    /**
     * Each branch sets the visibility of the sections it uses, because holders are recycled across
     * positions and a section left from an earlier bind would show stale content. Readings arrive
     * as strings of scaled integers: the branch divides them, formats them with Locale.CHINA,
     * which keeps a dot decimal separator on any device locale, and shows "----" where the raw
     * string equals one of the listed values.
     */
    @Override
    public void onBindViewHolder(@NonNull AqualusParaViewHolder holder, int position) {
        switch (model) {
            // Reservoir cards show only the reservoir section; ib_right is hidden here, and only
            // the non-room medium branch shows it again.
            case "reservoir":
                holder.ib_right.setVisibility(View.GONE);
                holder.ll_data.setVisibility(View.VISIBLE);
                holder.ll_reservoir.setVisibility(View.VISIBLE);
                holder.ll_medium.setVisibility(View.GONE);
                holder.ll_medium_room.setVisibility(View.GONE);
                holder.ll_flow.setVisibility(View.GONE);
                holder.ll_flow_room.setVisibility(View.GONE);
                holder.tv_title.setText(reservoir.get(position).getName());
                // pH is divided by 1000 and shown with two decimals, e.g. raw "6250" becomes 6.25.
                // It has no "----" case, so it is always parsed.
                holder.tv_number_ph.setText(String.format(Locale.CHINA, "%.2f", Float.parseFloat(reservoir.get(position).getPh()) / 1000));
                // A raw 65535 shows "----", but the unit label is still set so the card never
                // keeps the unit of the row it was recycled from.
                if (reservoir.get(position).getTp().equals("65535")) {
                    if ("0".equals(tick_fah)) {
                        holder.tv_unit_temp.setText("℃");
                    } else {
                        holder.tv_unit_temp.setText("℉");
                    }
                    holder.tv_number_temp.setText("----");
                } else {
                    if ("0".equals(tick_fah)) {
                        holder.tv_unit_temp.setText("℃");
                        // The raw temperature is divided by 10 and, with ℃ selected, passed to
                        // ToolUtils.FToC, whose String result is parsed and reformatted to one
                        // decimal.
                        holder.tv_number_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.FToC(Float.parseFloat(reservoir.get(position).getTp()) / 10))));
                    } else {
                        holder.tv_unit_temp.setText("℉");
                        // With any tick_fah other than "0", the divided value is shown as is with
                        // ℉, e.g. raw "770" shows 77.0.
                        holder.tv_number_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(reservoir.get(position).getTp()) / 10));
                    }
                }
                // Reservoir EC shows "----" for 65535, 65534 and 65536; the medium branches below
                // check only 65535.
                if (reservoir.get(position).getEc().equals("65535") || reservoir.get(position).getEc().equals("65534") || reservoir.get(position).getEc().equals("65536")) {
                    if ("1".equals(tick_ec_ppm)) {
                        holder.tv_unit_ec.setText("ppm");
                    } else {
                        holder.tv_unit_ec.setText("mS/cm");
                    }
                    holder.tv_number_ec.setText("----");
                } else {
                    if ("1".equals(tick_ec_ppm)) {
                        holder.tv_unit_ec.setText("ppm");
                        // For ppm the EC is divided by 1000 first, and the String from
                        // ToolUtils.mSToPPM is shown as returned, without the two-decimal format
                        // used for mS/cm.
                        holder.tv_number_ec.setText(ToolUtils.mSToPPM(Float.parseFloat(reservoir.get(position).getEc()) / 1000));
                    } else {
                        holder.tv_unit_ec.setText("mS/cm");
                        // mS/cm: raw "1800" divided by 1000 shows 1.80.
                        holder.tv_number_ec.setText(String.format(Locale.CHINA, "%.2f", Float.parseFloat(reservoir.get(position).getEc()) / 1000));
                    }
                }
                // An alarm flag of exactly "1" passes true to setAnimator for that reading and
                // every other value passes false, so each bind sets the flag afresh on recycled
                // views.
                holder.tv_number_ph.setAnimator(reservoir.get(position).getPh_alm().equals("1"));
                holder.tv_number_ec.setAnimator(reservoir.get(position).getEc_alm().equals("1"));
                holder.tv_number_temp.setAnimator(reservoir.get(position).getTp_alm().equals("1"));
                break;
            case "flow":
                // Flow cards read flowDataDTOS, built in setData, not the raw flow list; positions
                // index the flow rooms first, then the ungrouped meters.
                AquaPlusJsonBean.FlowDTO dtoFlow = flowDataDTOS.get(position);
                holder.ll_reservoir.setVisibility(View.GONE);
                holder.ll_medium.setVisibility(View.GONE);
                holder.ll_flow.setVisibility(View.VISIBLE);
                // A room entry hides the per-meter data and shows the room header with its name
                // and member count; that count is set in setData from the positions listed in
                // members.
                if (dtoFlow.isRoom()) {
                    holder.ll_data.setVisibility(View.GONE);
                    holder.ll_medium_room.setVisibility(View.GONE);
                    holder.ll_flow_room.setVisibility(View.VISIBLE);
                    holder.tv_flow_room_name.setText(dtoFlow.getName());
                    // e.g. a room whose members string lists three positions shows "3 Flow Mater".
                    holder.tv_flow_room_number.setText(dtoFlow.getNumber() + " Flow Mater");
                } else {
                    holder.ll_data.setVisibility(View.VISIBLE);
                    holder.ll_medium_room.setVisibility(View.GONE);
                    holder.ll_flow_room.setVisibility(View.GONE);
                    holder.tv_title.setText(dtoFlow.getName());

                    // A total of 65535 or 65534 shows "----" but still sets the unit label for the
                    // current volume flag.
                    if (dtoFlow.getFlow_total().equals("65535") || dtoFlow.getFlow_total().equals("65534")) {
                        holder.tv_number_flow.setText("----");
                        switch (tick_l_min) {
                            case "0":
                                holder.tv_unit_flow.setText("L");
                                break;
                            case "1":
                                holder.tv_unit_flow.setText("Gal(US)");
                                break;
                            case "2":
                                holder.tv_unit_flow.setText("Gal(UK)");
                                break;
                        }
                    } else {
                        switch (tick_l_min) {
                            case "0":
                                holder.tv_unit_flow.setText("L");
                                // Litres: the raw total divided by 1000 with one decimal, e.g.
                                // "12500" shows 12.5.
                                holder.tv_number_flow.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(dtoFlow.getFlow_total()) / 1000));
                                break;
                            case "1":
                                holder.tv_unit_flow.setText("Gal(US)");
                                // For gallons the raw total itself is passed to
                                // ToolUtils.lToGALUS, and its String result is parsed and
                                // reformatted to one decimal; the UK case does the same with
                                // lToGALUk.
                                holder.tv_number_flow.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(dtoFlow.getFlow_total())))));
                                break;
                            case "2":
                                holder.tv_unit_flow.setText("Gal(UK)");
                                holder.tv_number_flow.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(dtoFlow.getFlow_total())))));
                                break;
                        }
                    }

                    // Flow speed uses the same 65535 and 65534 check; both gallon flags share the
                    // label "Gal/min".
                    if (dtoFlow.getFlow_speed().equals("65535") || dtoFlow.getFlow_speed().equals("65534")) {
                        holder.tv_number_speed.setText("----");
                        switch (tick_l_min) {
                            case "0":
                                holder.tv_unit_speed.setText("L/min");
                                break;
                            case "1":
                            case "2":
                                holder.tv_unit_speed.setText("Gal/min");
                                break;
                        }
                    } else {
                        switch (tick_l_min) {
                            case "0":
                                holder.tv_unit_speed.setText("L/min");
                                // Litres per minute: the raw speed divided by 1000, e.g. "2500"
                                // shows 2.5.
                                holder.tv_number_speed.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(dtoFlow.getFlow_speed()) / 1000));
                                break;
                            case "1":
                                holder.tv_unit_speed.setText("Gal/min");
                                holder.tv_number_speed.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(dtoFlow.getFlow_speed())))));
                                break;
                            case "2":
                                holder.tv_unit_speed.setText("Gal/min");
                                holder.tv_number_speed.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(dtoFlow.getFlow_speed())))));
                                break;
                        }
                    }
                    // The flow alarm flags are null-checked before the comparison with "1";
                    // flow_alm drives the total and flow_alm_value drives the speed.
                    holder.tv_number_flow.setAnimator(dtoFlow.getFlow_alm() != null && dtoFlow.getFlow_alm().equals("1"));
                    holder.tv_number_speed.setAnimator(dtoFlow.getFlow_alm_value() != null && dtoFlow.getFlow_alm_value().equals("1"));
                }
                break;
            // Medium cards show the medium section and then render either a room summary or a
            // single sensor.
            case "medium":
                holder.ll_reservoir.setVisibility(View.GONE);
                holder.ll_medium.setVisibility(View.VISIBLE);
                holder.ll_flow.setVisibility(View.GONE);
                if (mediumDataDTOS.get(position).isRoom()) {
                    holder.ll_data.setVisibility(View.GONE);
                    holder.ll_medium_room.setVisibility(View.VISIBLE);
                    holder.ll_flow_room.setVisibility(View.GONE);
                    holder.tv_medium_room_name.setText(mediumDataDTOS.get(position).getName());
                    holder.tv_medium_room_number.setText(mediumDataDTOS.get(position).getNumber() + " Medium");
                    // These are the sensor objects that setData matched to the room's listed
                    // positions; their readings are averaged anew on every bind.
                    List<AquaPlusJsonBean.MediumDataDTO> dtos = mediumDataDTOS.get(position).getMedium();
                    // Separate counts per reading let each average skip members whose value is
                    // 65535, while an alarm on any counted-type member flags the whole room.
                    float tp_sum = 0, ec_sum = 0, moist_sum = 0;
                    boolean room_ecAlm = false, room_tpAlm = false, room_moistAlm = false;
                    int tp_number = 0, ec_number = 0, moist_number = 0;
                    for (int i = 0; i < dtos.size(); i++) {
                        // Types "30" and "61" add temperature, EC and moisture; type "13" adds
                        // only moisture; members of any other type are ignored.
                        switch (dtos.get(i).getType()) {
                            case "30":
                            case "61":
                                // A 65535 reading is left out of both sum and count, so it does
                                // not pull the average down.
                                if (!dtos.get(i).getTp().equals("65535")) {
                                    tp_sum = tp_sum + Float.parseFloat(dtos.get(i).getTp());
                                    tp_number++;
                                }
                                if (!dtos.get(i).getEc().equals("65535")) {
                                    ec_sum = ec_sum + Float.parseFloat(dtos.get(i).getEc());
                                    ec_number++;
                                }
                                if (!dtos.get(i).getMoist().equals("65535")) {
                                    moist_sum = moist_sum + Float.parseFloat(dtos.get(i).getMoist());
                                    moist_number++;
                                }
                                if (dtos.get(i).getTp_alm().equals("1")) {
                                    room_tpAlm = true;
                                }
                                if (dtos.get(i).getEc_alm().equals("1")) {
                                    room_ecAlm = true;
                                }
                                if (dtos.get(i).getMoist_alm().equals("1")) {
                                    room_moistAlm = true;
                                }
                                break;
                            case "13":
                                if (!dtos.get(i).getMoist().equals("65535")) {
                                    moist_sum = moist_sum + Float.parseFloat(dtos.get(i).getMoist());
                                    moist_number++;
                                }
                                if (dtos.get(i).getMoist_alm().equals("1")) {
                                    room_moistAlm = true;
                                }
                                break;
                        }
                    }

                    // A count of zero shows "----"; dividing the float sum of 0 by it would give
                    // NaN.
                    if (tp_number == 0) {
                        holder.tv_number_room_medium_temp.setText("----");
                        if ("0".equals(tick_fah)) {
                            holder.tv_unit_room_medium_temp.setText("℃");
                        } else {
                            holder.tv_unit_room_medium_temp.setText("℉");
                        }
                    } else {
                        if ("0".equals(tick_fah)) {
                            holder.tv_unit_room_medium_temp.setText("℃");
                            // Average then scale: members at raw 700 and 760 give 1460 / 2 / 10 =
                            // 73.0, which with ℃ selected goes through ToolUtils.FToC.
                            holder.tv_number_room_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.FToC(tp_sum / tp_number / 10))));
                        } else {
                            holder.tv_unit_room_medium_temp.setText("℉");
                            // Same average without conversion, shown with ℉ to one decimal.
                            holder.tv_number_room_medium_temp.setText(String.format(Locale.CHINA, "%.1f", tp_sum / tp_number / 10));
                        }
                    }

                    // EC follows the temperature pattern: dashes when no member contributed, else
                    // an average divided by 1000.
                    if (ec_number == 0) {
                        holder.tv_number_room_medium_ec.setText("----");
                        if ("1".equals(tick_ec_ppm)) {
                            holder.tv_unit_room_mediun_ec.setText("ppm");
                        } else {
                            holder.tv_unit_room_mediun_ec.setText("mS/cm");
                        }
                    } else {
                        if ("1".equals(tick_ec_ppm)) {
                            holder.tv_unit_room_mediun_ec.setText("ppm");
                            // e.g. members at 1600 and 2000 give 3600 / 2 / 1000 = 1.8, which is
                            // passed to ToolUtils.mSToPPM.
                            holder.tv_number_room_medium_ec.setText(ToolUtils.mSToPPM(ec_sum / ec_number / 1000));
                        } else {
                            holder.tv_unit_room_mediun_ec.setText("mS/cm");
                            holder.tv_number_room_medium_ec.setText(String.format(Locale.CHINA, "%.2f", ec_sum / ec_number / 1000));
                        }
                    }

                    if (moist_number == 0) {
                        holder.tv_number_room_moist.setText("----");
                    } else {
                        // Moisture is averaged and divided by 10, e.g. 450 and 550 give 50.0; it
                        // has no unit label to set.
                        holder.tv_number_room_moist.setText(String.format(Locale.CHINA, "%.1f", moist_sum / moist_number / 10));
                    }
                    // Each room alarm is true when any counted-type member had its flag at "1",
                    // even if that member's reading was 65535 and left out of the average.
                    holder.tv_number_room_medium_ec.setAnimator(room_ecAlm);
                    holder.tv_number_room_medium_temp.setAnimator(room_tpAlm);
                    holder.tv_number_room_moist.setAnimator(room_moistAlm);
                } else {
                    // A standalone sensor shows the data section under its own name; the type
                    // switch then decides which readings appear.
                    holder.ll_data.setVisibility(View.VISIBLE);
                    holder.ll_medium_room.setVisibility(View.GONE);
                    holder.ll_flow_room.setVisibility(View.GONE);
                    holder.tv_title.setText(mediumDataDTOS.get(position).getName());
                    // Types other than "61", "30" and "13" match no case, so ib_right and the
                    // reading rows keep the visibility and text from the previous bind.
                    switch (mediumDataDTOS.get(position).getType()) {
                        case "61":
                            // Only type "61" shows ib_right, which matches the holder's rule that
                            // only type "61" data sections forward clicks.
                            holder.ib_right.setVisibility(View.VISIBLE);
                            holder.ll_medium_ec.setVisibility(View.VISIBLE);
                            holder.ll_medium_temp.setVisibility(View.VISIBLE);
                            if (mediumDataDTOS.get(position).getTp().equals("65535")) {
                                holder.tv_number_medium_temp.setText("----");
                                if ("0".equals(tick_fah)) {
                                    holder.tv_unit_medium_temp.setText("℃");
                                } else {
                                    holder.tv_unit_medium_temp.setText("℉");
                                }
                            } else {
                                if ("0".equals(tick_fah)) {
                                    holder.tv_unit_medium_temp.setText("℃");
                                    holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.FToC(Float.parseFloat(mediumDataDTOS.get(position).getTp()) / 10))));
                                } else {
                                    holder.tv_unit_medium_temp.setText("℉");
                                    holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(mediumDataDTOS.get(position).getTp()) / 10));
                                }
                            }


                            if (mediumDataDTOS.get(position).getEc().equals("65535")) {
                                holder.tv_number_medium_ec.setText("----");
                                if ("1".equals(tick_ec_ppm)) {
                                    holder.tv_unit_mediun_ec.setText("ppm");
                                } else {
                                    holder.tv_unit_mediun_ec.setText("mS/cm");
                                }
                            } else {
                                if ("1".equals(tick_ec_ppm)) {
                                    holder.tv_unit_mediun_ec.setText("ppm");
                                    holder.tv_number_medium_ec.setText(ToolUtils.mSToPPM(Float.parseFloat(mediumDataDTOS.get(position).getEc()) / 1000));
                                } else {
                                    holder.tv_unit_mediun_ec.setText("mS/cm");
                                    holder.tv_number_medium_ec.setText(String.format(Locale.CHINA, "%.2f", Float.parseFloat(mediumDataDTOS.get(position).getEc()) / 1000));
                                }
                            }

                            // Moisture is divided by 10 with one decimal, e.g. raw "455" shows
                            // 45.5.
                            if (mediumDataDTOS.get(position).getMoist().equals("65535")) {
                                holder.tv_number_moist.setText("----");
                            } else {
                                holder.tv_number_moist.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(mediumDataDTOS.get(position).getMoist())/10));
                            }
                            holder.tv_number_medium_temp.setAnimator(mediumDataDTOS.get(position).getTp_alm().equals("1"));
                            holder.tv_number_medium_ec.setAnimator(mediumDataDTOS.get(position).getEc_alm().equals("1"));
                            holder.tv_number_moist.setAnimator(mediumDataDTOS.get(position).getMoist_alm().equals("1"));
                            break;
                        // Type "30" fills the same three readings as "61" with the same scaling;
                        // only ib_right differs.
                        case "30":
                            // INVISIBLE hides the button but keeps the space it takes in the
                            // layout, unlike GONE.
                            holder.ib_right.setVisibility(View.INVISIBLE);
                            holder.ll_medium_ec.setVisibility(View.VISIBLE);
                            holder.ll_medium_temp.setVisibility(View.VISIBLE);
                            if (mediumDataDTOS.get(position).getTp().equals("65535")) {
                                holder.tv_number_medium_temp.setText("----");
                                if ("0".equals(tick_fah)) {
                                    holder.tv_unit_medium_temp.setText("℃");
                                } else {
                                    holder.tv_unit_medium_temp.setText("℉");
                                }
                            } else {
                                if ("0".equals(tick_fah)) {
                                    holder.tv_unit_medium_temp.setText("℃");
                                    holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.FToC(Float.parseFloat(mediumDataDTOS.get(position).getTp()) / 10))));
                                } else {
                                    holder.tv_unit_medium_temp.setText("℉");
                                    holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(mediumDataDTOS.get(position).getTp()) / 10));
                                }
                            }


                            if (mediumDataDTOS.get(position).getEc().equals("65535")) {
                                holder.tv_number_medium_ec.setText("----");
                                if ("1".equals(tick_ec_ppm)) {
                                    holder.tv_unit_mediun_ec.setText("ppm");
                                } else {
                                    holder.tv_unit_mediun_ec.setText("mS/cm");
                                }
                            } else {
                                if ("1".equals(tick_ec_ppm)) {
                                    holder.tv_unit_mediun_ec.setText("ppm");
                                    holder.tv_number_medium_ec.setText(ToolUtils.mSToPPM(Float.parseFloat(mediumDataDTOS.get(position).getEc()) / 1000));
                                } else {
                                    holder.tv_unit_mediun_ec.setText("mS/cm");
                                    holder.tv_number_medium_ec.setText(String.format(Locale.CHINA, "%.2f", Float.parseFloat(mediumDataDTOS.get(position).getEc()) / 1000));
                                }
                            }
                            if (mediumDataDTOS.get(position).getMoist().equals("65535")) {
                                holder.tv_number_moist.setText("----");
                            } else {
                                holder.tv_number_moist.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(mediumDataDTOS.get(position).getMoist())/10));
                            }
                            holder.tv_number_medium_temp.setAnimator(mediumDataDTOS.get(position).getTp_alm().equals("1"));
                            holder.tv_number_medium_ec.setAnimator(mediumDataDTOS.get(position).getEc_alm().equals("1"));
                            holder.tv_number_moist.setAnimator(mediumDataDTOS.get(position).getMoist_alm().equals("1"));
                            break;
                        // Type "13" carries only moisture, so the EC and temperature rows are
                        // removed with GONE.
                        case "13":
                            holder.ib_right.setVisibility(View.INVISIBLE);
                            holder.ll_medium_ec.setVisibility(View.GONE);
                            holder.ll_medium_temp.setVisibility(View.GONE);
                            if (mediumDataDTOS.get(position).getMoist().equals("65535")) {
                                holder.tv_number_moist.setText("----");
                            } else {
                                holder.tv_number_moist.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(mediumDataDTOS.get(position).getMoist())/10));
                            }
                            holder.tv_number_moist.setAnimator(mediumDataDTOS.get(position).getMoist_alm().equals("1"));
                            break;
                    }
                }
                break;
        }
    }

    /**
     * The count follows the current model, so setModel alone changes which list the RecyclerView
     * sees; a list not yet set counts as 0.
     */
    @Override
    public int getItemCount() {
        switch (model) {
            case "reservoir":
                if (reservoir != null) {
                    return reservoir.size();
                } else {
                    return 0;
                }
            case "medium":
                if (mediumDataDTOS != null) {
                    return mediumDataDTOS.size();
                } else {
                    return 0;
                }
            case "flow":
                if (flowDataDTOS != null) {
                    return flowDataDTOS.size();
                } else {
                    return 0;
                }
        }
        // Reached only when model matches none of the three names.
        return 0;
    }

    /**
     * Must run before the medium or flow models are bound or clicked, because it builds
     * mediumDataDTOS and flowDataDTOS from scratch on each call. Rooms whose type_position starts
     * with "flow" or "medium" become room entries; any other room is skipped. The unit flags
     * replace the earlier ones, and the call ends with a full notifyDataSetChanged.
     */
    public void setData(ArrayList<AquaPlusJsonBean.ReservoirDTO> reservoir, List<AquaPlusJsonBean.MediumDataDTO> sensor, ArrayList<AquaPlusJsonBean.FlowDTO> flow, List<AquaPlusJsonBean.RoomDTO> data_room, String tick_fah, String tick_ec_ppm, String tick_l_min) {
        this.reservoir = reservoir;
        this.flow = flow;
        this.tick_fah = tick_fah;
        this.tick_ec_ppm = tick_ec_ppm;
        this.tick_l_min = tick_l_min;

        mediumDataDTOS = new ArrayList<>();
        // Collects every medium position listed by any room, so the later loop can tell which
        // sensors already sit inside a room.
        String[] s = new String[]{};
        flowDataDTOS = new ArrayList<>();
        // Same for the flow meter positions claimed by flow rooms.
        String[] flowS = new String[]{};
        // Room entries are appended in data_room order before any ungrouped device is added, so in
        // both lists rooms come first.
        for (AquaPlusJsonBean.RoomDTO dto : data_room) {
            if (dto.getType_position().startsWith("flow")) {
                AquaPlusJsonBean.FlowDTO flowRoomDTO = new AquaPlusJsonBean.FlowDTO();
                flowRoomDTO.setRoom(true);
                flowRoomDTO.setMac(dto.getMac());
                flowRoomDTO.setName(dto.getName());
                flowRoomDTO.setPosition(dto.getPosition());
                flowRoomDTO.setType_position(dto.getType_position());
                flowRoomDTO.setMembers(dto.getMembers());
                ArrayList<AquaPlusJsonBean.FlowDTO> dtos = new ArrayList<>();
                // A members string of exactly "0" means the room lists nothing: its number is 0
                // and it holds an empty list.
                if (!dto.getMembers().equals("0")) {
                    // Members are split on spaces by ToolUtils.getStringArray; number counts the
                    // listed positions, including ones that match no meter, e.g. "1 4" gives 2
                    // when only meter 1 exists.
                    String[] members = ToolUtils.getStringArray(dto.getMembers(), " ");
                    flowRoomDTO.setNumber(members.length);
                    // Matches by position string and keeps the raw list's order; the room holds
                    // the same meter objects as the raw list.
                    for (int i = 0; i < flow.size(); i++) {
                        if (Arrays.asList(members).contains(flow.get(i).getPosition())) {
                            dtos.add(flow.get(i));
                        }
                    }

                    // Positions are appended to flowS one at a time through ToolUtils.ArrayAdd; a
                    // position listed by two rooms is added twice, which leaves the later contains
                    // check unchanged.
                    for (int i = 0; i < members.length; i++) {
                        flowS = ToolUtils.ArrayAdd(flowS, members[i]);
                    }
                } else {
                    flowRoomDTO.setNumber(0);
                }
                flowRoomDTO.setFlow(dtos);
                flowDataDTOS.add(flowRoomDTO);
            } else {
                // The medium branch mirrors the flow branch, matching sensor positions against
                // members and recording them in s.
                if (dto.getType_position().startsWith("medium")) {
                    AquaPlusJsonBean.MediumDataDTO mediumDataDTO = new AquaPlusJsonBean.MediumDataDTO();
                    mediumDataDTO.setRoom(true);
                    mediumDataDTO.setMac(dto.getMac());
                    mediumDataDTO.setName(dto.getName());
                    mediumDataDTO.setPosition(dto.getPosition());
                    mediumDataDTO.setType_position(dto.getType_position());
                    mediumDataDTO.setMembers(dto.getMembers());
                    ArrayList<AquaPlusJsonBean.MediumDataDTO> dtos = new ArrayList<>();
                    if (!dto.getMembers().equals("0")) {
                        String[] members = ToolUtils.getStringArray(dto.getMembers(), " ");
                        mediumDataDTO.setNumber(members.length);
                        for (int i = 0; i < sensor.size(); i++) {
                            if (Arrays.asList(members).contains(sensor.get(i).getPosition())) {
                                dtos.add(sensor.get(i));
                            }
                        }

                        for (int i = 0; i < members.length; i++) {
                            s = ToolUtils.ArrayAdd(s, members[i]);
                        }
                    } else {
                        mediumDataDTO.setNumber(0);
                    }
                    mediumDataDTO.setMedium(dtos);
                    mediumDataDTOS.add(mediumDataDTO);
                }
            }
        }

        // Example: a room listing "1 3" and sensors at positions 1, 2 and 3 give one room holding
        // 1 and 3, then a standalone entry for 2.
        for (int i = 0; i < sensor.size(); i++) {
            if (!Arrays.asList(s).contains(sensor.get(i).getPosition())) {
                // sensors that belong to no room are listed on their own
                AquaPlusJsonBean.MediumDataDTO dto = new AquaPlusJsonBean.MediumDataDTO();
                // Standalone entries are new objects with room set to false and the sensor's
                // fields copied one by one, whereas room members are the sensor objects
                // themselves.
                dto.setRoom(false);
                dto.setMoist_alm(sensor.get(i).getMoist_alm());
                dto.setMac(sensor.get(i).getMac());
                dto.setName(sensor.get(i).getName());
                dto.setMoist_alm_value(sensor.get(i).getMoist_alm_value());
                dto.setMoist(sensor.get(i).getMoist());
                dto.setTp_alm(sensor.get(i).getTp_alm());
                dto.setEc_alm(sensor.get(i).getEc_alm());
                dto.setPosition(sensor.get(i).getPosition());
                dto.setTp(sensor.get(i).getTp());
                dto.setType_position(sensor.get(i).getType_position());
                dto.setEc(sensor.get(i).getEc());
                dto.setType(sensor.get(i).getType());
                dto.setEc_alm_value(sensor.get(i).getEc_alm_value());
                dto.setTp_alm_value(sensor.get(i).getTp_alm_value());
                dto.setNodes(sensor.get(i).getNodes());
                mediumDataDTOS.add(dto);
            }
        }

        // Flow meters whose position no flow room listed are copied into new entries after the
        // rooms, in the raw list's order.
        for (AquaPlusJsonBean.FlowDTO dto : flow) {
            if (!Arrays.asList(flowS).contains(dto.getPosition())) {
                AquaPlusJsonBean.FlowDTO flowDTO = new AquaPlusJsonBean.FlowDTO();
                flowDTO.setRoom(false);
                flowDTO.setMac(dto.getMac());
                flowDTO.setName(dto.getName());
                flowDTO.setPosition(dto.getPosition());
                flowDTO.setType_position(dto.getType_position());
                flowDTO.setType(dto.getType());
                flowDTO.setFlow_alm(dto.getFlow_alm());
                flowDTO.setFlow_alm_value(dto.getFlow_alm_value());
                flowDTO.setFlow_speed(dto.getFlow_speed());
                flowDTO.setFlow_time(dto.getFlow_time());
                flowDTO.setFlow_total(dto.getFlow_total());
                flowDataDTOS.add(flowDTO);
            }
        }
        // One full refresh covers both the rebuilt lists and any unit flag change.
        notifyDataSetChanged();
    }

    /**
     * Selects what getItemCount and onBindViewHolder show: "reservoir", "medium" or "flow". Field
     * initialisers run before the constructor body, so the adapter starts in reservoir mode.
     */
    private String model = "reservoir";

    /**
     * Switching models rebinds every row, since section visibility and item count both depend on
     * the model.
     */
    public void setModel(String model) {
        this.model = model;
        notifyDataSetChanged();
    }

    /**
     * Returns the largest position among flow room entries, parsed as an int, or 0 when there are
     * none; e.g. rooms at "2" and "5" give 5. It reads flowDataDTOS, so setData must have run
     * first, and a position that is not an integer makes Integer.parseInt throw.
     */
    public int getFlowRoomIndex() {
        int index = 0;
        for (AquaPlusJsonBean.FlowDTO dto : flowDataDTOS) {
            if (dto.isRoom()){
                if (Integer.parseInt(dto.getPosition())>index){
                    index = Integer.parseInt(dto.getPosition());
                }
            }
        }
        return index;
    }

    /**
     * Same scan over the medium room entries: the highest room position, or 0 when no room exists
     * or every room position is 0 or below.
     */
    public int getMediumRoomIndex() {
        int index = 0;
        for (AquaPlusJsonBean.MediumDataDTO dto : mediumDataDTOS) {
            if (dto.isRoom()){
                if (Integer.parseInt(dto.getPosition())>index){
                    index = Integer.parseInt(dto.getPosition());
                }
            }
        }
        return index;
    }


    /**
     * One callback for every clickable control; the view argument tells which one fired, and
     * position indexes the list that belongs to the given model.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String Model, int position, ArrayList<AquaPlusJsonBean.ReservoirDTO> reservoir, ArrayList<AquaPlusJsonBean.MediumDataDTO> mediumDataDTOS, ArrayList<AquaPlusJsonBean.FlowDTO> flowDataDTOS);
    }

    /**
     * Public and null by default; every click handler checks it first, so no clicks are forwarded
     * until a listener is set.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
