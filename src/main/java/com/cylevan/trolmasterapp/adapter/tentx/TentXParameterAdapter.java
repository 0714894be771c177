/*
 * Shows a fixed list of seven climate readings in a RecyclerView: temperature, humidity, CO2, VPD,
 * light, a solution row and a medium row. setData stores the whole TentXJsonBean and rebinds every
 * row, and onBindViewHolder picks the fields, units and layout section for each row by its
 * position. The day/night flag from setDayOrNight chooses which setpoint appears as the row's
 * target. It has no notify call of its own, so it must be set before setData to affect the next
 * bind. Item clicks go through the view holder to an optional OnItemClickListener.
 */
package com.cylevan.trolmasterapp.adapter.tentx;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TentXParameterAdapter extends RecyclerView.Adapter<TentXParameterAdapter.TentXParameterViewHolder>{

    /**
     * Icon for each row, indexed by adapter position. It has seven entries, one for each of the
     * seven rows that getItemCount reports, and the last three share the light icon.
     */
    private static final int[] IMAGE = {
            R.mipmap.hydro_temp_icon,
            R.mipmap.humid_icon,
            R.mipmap.co2_icon,
            R.mipmap.vpd_icon,
            R.mipmap.light_icon,
            R.mipmap.light_icon,
            R.mipmap.light_icon} ;
    /**
     * Colour resource for the main number of each row, indexed by position like IMAGE. setTwinkle
     * also uses it as one of the two colours it switches between.
     */
    private static final int[] NUMBER_COLOR = {
            R.color.temp,
            R.color.humid,
            R.color.co2,
            R.color.vpd,
            R.color.light,
            R.color.light,
            R.color.light };
    /**
     * Second colour that setTwinkle switches to, parsed with Color.parseColor. It has only five
     * entries, the same count as isTwinkle, so setTwinkle positions must stay within 0 to 4.
     */
    private static final String[] TEXT_COLOR = {
            "#80e94a70",
            "#804a99dc",
            "#80feffd2",
            "#8049e5b6",
            "#80ecc26c"};

    /**
     * Used to inflate rows and to resolve strings and colour resources while binding.
     */
    private Context context;
    /**
     * Latest device snapshot. It stays null until setData is called, and onBindViewHolder does
     * nothing while it is null.
     */
    private TentXJsonBean data;
    /**
     * Chooses the setpoint shown as the target. "0" reads the *_n setpoints, "1" reads the *_d
     * setpoints, and any other value hides the target. It is used as a String switch key, so it
     * must be non-null whenever a temperature, humidity or CO2 row is bound with data present, or
     * the switch throws a NullPointerException.
     */
    private String dayOrNight;

    private ObjectAnimator temp_color;
    private ObjectAnimator humid_color;
    private ObjectAnimator co2_color;
    private ObjectAnimator light_color;
    private ObjectAnimator solution_ph_color;
    private ObjectAnimator solution_ec_color;
    private ObjectAnimator solution_temp_color;
    private ObjectAnimator medium_moist_color;
    private ObjectAnimator medium_ec_color;
    private ObjectAnimator medium_temp_color;

    /**
     * Per-position blink phase shared by every setTwinkle loop. true means the next tick restores
     * the NUMBER_COLOR colour, and false means it switches to the TEXT_COLOR colour.
     */
    private boolean[] isTwinkle = {true, true, true, true,true};

    public TentXParameterAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TentXParameterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself. Every
        // position uses this one layout and hides the sections it does not need.
        View view = LayoutInflater.from(context).inflate(R.layout.recyler_tent_parameter_item, parent, false);
        return new TentXParameterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TentXParameterViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // getItemCount stays at 7 even before data arrives, so the rows are created but keep their
        // inflated defaults until setData supplies a snapshot.
        if(data == null) return;

        // IMAGE and NUMBER_COLOR are indexed directly by position, which is safe only because both
        // hold exactly seven entries, matching getItemCount.
        holder.iv_para.setImageResource(IMAGE[position]);
        holder.tv_para_number.setTextColor(context.getColor(NUMBER_COLOR[position]));

        // Each case sets the visibility of cl, ll_solution, ll_medium, ll_target and iv_right
        // explicitly. Recycled holders keep the state of whatever row they showed before, so a
        // case that skipped one of these would inherit stale visibility.
        switch(position){
            case 0:
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll_solution.setVisibility(View.GONE);
                holder.ll_medium.setVisibility(View.GONE);
                holder.tv_para_name.setText(context.getString(R.string.temp));
                holder.iv_right.setVisibility(View.GONE);
                // Current temperature arrives as a string. Null, "65535" and "36231" are shown as
                // dashes instead of being converted.
                String get_tp = data.getBody().getParameter().getCt_tp();
                if(get_tp == null || get_tp.equals("65535") || get_tp.equals("36231")){
                    holder.tv_para_number.setText("----");
                    // Even when the reading is missing, the unit labels and the target are still
                    // filled in from the unit setting and the setpoints. A unit value other than
                    // "C" or "F" matches no case, so the unit labels keep whatever text the
                    // recycled holder had.
                    switch(data.getBody().getTp_t()){
                        case "C":
                            holder.tv_para_unit.setText("℃");
                            holder.tv_target_unit.setText("℃");
                            switch(dayOrNight){
                                case "0":
                                    holder.ll_target.setVisibility(View.VISIBLE);
                                    // The night setpoint is stored times ten. It is divided by 10,
                                    // passed through ToolUtils.FToC, parsed back and rounded to a
                                    // whole number for display.
                                    holder.tv_target.setText(String.valueOf(Math.round(Double.parseDouble(ToolUtils.FToC(Double.parseDouble(data.getBody().getParameter().getT_s_n()) / 10)))));
                                    break;
                                case "1":
                                    holder.ll_target.setVisibility(View.VISIBLE);
                                    holder.tv_target.setText(String.valueOf(Math.round(Double.parseDouble(ToolUtils.FToC(Double.parseDouble(data.getBody().getParameter().getT_s_d()) / 10)))));
                                    break;
                                default:
                                    // INVISIBLE rather than GONE keeps the target's space in the
                                    // layout, so the number area does not move when no day/night
                                    // mode applies.
                                    holder.ll_target.setVisibility(View.INVISIBLE);
                                    break;
                            }
                            break;
                        case "F":
                            holder.tv_para_unit.setText("℉");
                            holder.tv_target_unit.setText("℉");
                            switch(dayOrNight){
                                case "0":
                                    holder.ll_target.setVisibility(View.VISIBLE);
                                    // In Fahrenheit mode the setpoint is only divided by 10 and
                                    // rounded. For example, "755" becomes 75.5, and Math.round
                                    // gives 76, shown as "76".
                                    holder.tv_target.setText(String.valueOf(Math.round(Double.parseDouble(data.getBody().getParameter().getT_s_n()) / 10)));
                                    break;
                                case "1":
                                    holder.ll_target.setVisibility(View.VISIBLE);
                                    holder.tv_target.setText(String.valueOf(Math.round(Double.parseDouble(data.getBody().getParameter().getT_s_d()) / 10)));
                                    break;
                                default:
                                    holder.ll_target.setVisibility(View.INVISIBLE);
                                    break;
                            }
                            break;
                    }
                }
                else{
                    switch(data.getBody().getTp_t()){
                        case "C":
                            holder.tv_para_unit.setText("℃");
                            holder.tv_target_unit.setText("℃");
                            // The reading is converted once to test its sign and again to display
                            // it. Any converted value below zero is shown as "0.0" instead of a
                            // negative number.
                            if(Float.parseFloat(ToolUtils.FToC(get_tp)) < 0f){
                                holder.tv_para_number.setText("0.0");
                            }
                            else{
                                holder.tv_para_number.setText(ToolUtils.FToC(get_tp));
                            }
                            switch(dayOrNight){
                                case "0":
                                    holder.ll_target.setVisibility(View.VISIBLE);
                                    holder.tv_target.setText(String.valueOf(Math.round(Double.parseDouble(ToolUtils.FToC(Double.parseDouble(data.getBody().getParameter().getT_s_n()) / 10)))));
                                    break;
                                case "1":
                                    holder.ll_target.setVisibility(View.VISIBLE);
                                    holder.tv_target.setText(String.valueOf(Math.round(Double.parseDouble(ToolUtils.FToC(Double.parseDouble(data.getBody().getParameter().getT_s_d()) / 10)))));
                                    break;
                                default:
                                    holder.ll_target.setVisibility(View.INVISIBLE);
                                    break;
                            }
                            break;
                        case "F":
                            holder.tv_para_unit.setText("℉");
                            holder.tv_target_unit.setText("℉");
                            // In Fahrenheit mode the raw reading string is shown unchanged.
                            holder.tv_para_number.setText(get_tp);
                            switch(dayOrNight){
                                case "0":
                                    holder.ll_target.setVisibility(View.VISIBLE);
                                    holder.tv_target.setText(String.valueOf(Math.round(Double.parseDouble(data.getBody().getParameter().getT_s_n()) / 10)));
                                    break;
                                case "1":
                                    holder.ll_target.setVisibility(View.VISIBLE);
                                    holder.tv_target.setText(String.valueOf(Math.round(Double.parseDouble(data.getBody().getParameter().getT_s_d()) / 10)));
                                    break;
                                default:
                                    holder.ll_target.setVisibility(View.INVISIBLE);
                                    break;
                            }
                            break;
                    }
                }
                // A flag value of exactly "1" turns setAnimator on for the number. Null or any
                // other value turns it off, so a recycled holder never keeps the previous row's
                // animation state.
                if(data.getBody().getParameter().getCt_tp_t() != null && data.getBody().getParameter().getCt_tp_t().equals("1")){
                    holder.tv_para_number.setAnimator(true);
                }
                else{
                    holder.tv_para_number.setAnimator(false);
                }
                break;
            case 1:
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll_solution.setVisibility(View.GONE);
                holder.ll_medium.setVisibility(View.GONE);
                holder.tv_para_name.setText(context.getString(R.string.humid));
                holder.iv_right.setVisibility(View.GONE);
                // Humidity shows its target before the reading. Its unit never changes, so both
                // labels are fixed to "%".
                holder.tv_target_unit.setText("%");
                switch(dayOrNight){
                    case "0":
                        holder.ll_target.setVisibility(View.VISIBLE);
                        // Humidity setpoints are also stored times ten. For example, "655" becomes
                        // 65.5, which rounds to 66.
                        holder.tv_target.setText(String.valueOf(Math.round(Double.parseDouble(data.getBody().getParameter().getH_s_n()) / 10)));
                        break;
                    case "1":
                        holder.ll_target.setVisibility(View.VISIBLE);
                        holder.tv_target.setText(String.valueOf(Math.round(Double.parseDouble(data.getBody().getParameter().getH_s_d()) / 10)));
                        break;
                    default:
                        holder.ll_target.setVisibility(View.INVISIBLE);
                        break;
                }
                String get_hy = data.getBody().getParameter().getCt_hy();
                // Only null and "65535" count as missing here. Any other string is shown exactly
                // as received.
                if(get_hy == null || get_hy.equals("65535")){
                    holder.tv_para_number.setText("----");
                }
                else{
                    holder.tv_para_number.setText(get_hy);
                }
                holder.tv_para_unit.setText("%");
                if(data.getBody().getParameter().getCt_hy_t() != null && data.getBody().getParameter().getCt_hy_t().equals("1")){
                    holder.tv_para_number.setAnimator(true);
                }
                else{
                    holder.tv_para_number.setAnimator(false);
                }
                break;
            case 2:
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll_solution.setVisibility(View.GONE);
                holder.ll_medium.setVisibility(View.GONE);
                holder.tv_para_name.setText(context.getString(R.string.co2));
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_target_unit.setText("PPM");
                switch(dayOrNight){
                    case "0":
                        holder.ll_target.setVisibility(View.VISIBLE);
                        // CO2 targets come from the setpoint section of the body, not from the
                        // parameter section, and are shown as received with no scaling or
                        // rounding.
                        holder.tv_target.setText(data.getBody().getSetpoint().getCo2().getC_s_n());
                        break;
                    case "1":
                        holder.ll_target.setVisibility(View.VISIBLE);
                        holder.tv_target.setText(data.getBody().getSetpoint().getCo2().getC_s_d());
                        break;
                    default:
                        holder.ll_target.setVisibility(View.INVISIBLE);
                        break;
                }

                String get_co2 = data.getBody().getParameter().getCt_co2();
                // The CO2 reading follows the same missing-value rule as humidity.
                if(get_co2 == null || get_co2.equals("65535")){
                    holder.tv_para_number.setText("----");
                }
                else{
                    holder.tv_para_number.setText(get_co2);
                }
                holder.tv_para_unit.setText("PPM");
                if(data.getBody().getParameter().getCt_co2_t() != null && data.getBody().getParameter().getCt_co2_t().equals("1")){
                    holder.tv_para_number.setAnimator(true);
                }
                else{
                    holder.tv_para_number.setAnimator(false);
                }
                break;
            case 3:
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll_solution.setVisibility(View.GONE);
                holder.ll_medium.setVisibility(View.GONE);
                // VPD has no setpoint, so its target is always hidden.
                holder.ll_target.setVisibility(View.INVISIBLE);
                holder.tv_para_name.setText(context.getString(R.string.vpd));
                // Of the seven rows, only this one shows the right-hand arrow. Every other case
                // hides it explicitly.
                holder.iv_right.setVisibility(View.VISIBLE);
                String get_vpd = data.getBody().getParameter().getCt_vpd();
                if(get_vpd == null || get_vpd.equals("65535")){
                    holder.tv_para_number.setText("----");
                }
                else{
                    holder.tv_para_number.setText(get_vpd);
                }
                holder.tv_para_unit.setText("kPa");
                // VPD has no blink flag, so the animator is always off for this row.
                holder.tv_para_number.setAnimator(false);
                break;
            case 4:
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll_solution.setVisibility(View.GONE);
                holder.ll_medium.setVisibility(View.GONE);
                // The light row also has no target, and its reading is shown in PPFD exactly as
                // received.
                holder.ll_target.setVisibility(View.INVISIBLE);
                holder.tv_para_name.setText(context.getString(R.string.light));
                holder.iv_right.setVisibility(View.GONE);
                String get_lpw = data.getBody().getParameter().getCt_lp();
                if(get_lpw == null || get_lpw.equals("65535")){
                    holder.tv_para_number.setText("----");
                }
                else{
                    holder.tv_para_number.setText(get_lpw);
                }
                holder.tv_para_unit.setText("PPFD");
                // The light reading's animator follows the ct_lp_t flag with the same "1" rule as
                // the other rows.
                if(data.getBody().getParameter().getCt_lp_t() != null && data.getBody().getParameter().getCt_lp_t().equals("1")){
                    holder.tv_para_number.setAnimator(true);
                }
                else{
                    holder.tv_para_number.setAnimator(false);
                }
                break;
            case 5:
                // From this row on, the single-value layout (cl) is hidden and a three-value
                // section is shown instead. The name here is a literal string, not a resource.
                holder.tv_para_name.setText("Solution");
                holder.iv_right.setVisibility(View.GONE);
                holder.ll_target.setVisibility(View.INVISIBLE);
                holder.cl.setVisibility(View.GONE);
                holder.ll_solution.setVisibility(View.VISIBLE);
                holder.ll_medium.setVisibility(View.GONE);
                // Solution pH is shown as received, with null and "65535" shown as dashes.
                if(data.getBody().getParameter().getCtn_ph() == null || data.getBody().getParameter().getCtn_ph().equals("65535")){
                    holder.tv_solution_ph.setText("----");
                }
                else{
                    holder.tv_solution_ph.setText(data.getBody().getParameter().getCtn_ph());
                }

                if(data.getBody().getParameter().getCtn_tp() == null || data.getBody().getParameter().getCtn_tp().equals("65535")){
                    holder.tv_solution_temp.setText("----");
                    // The temperature unit label is set even when the reading is missing, so the
                    // unit always matches the current setting.
                    switch(data.getBody().getTp_t()){
                        case "C":
                            holder.tv_solution_temp_unit.setText("℃");
                            break;
                        case "F":
                            holder.tv_solution_temp_unit.setText("℉");
                            break;
                    }
                }
                else{
                    String get_solution_temp = data.getBody().getParameter().getCtn_tp();
                    switch(data.getBody().getTp_t()){
                        case "C":
                            holder.tv_solution_temp_unit.setText("℃");
                            // In Celsius mode the solution temperature string goes through
                            // ToolUtils.FToC. Unlike the main temperature row, a negative result
                            // is not clamped to 0.
                            holder.tv_solution_temp.setText(ToolUtils.FToC(get_solution_temp));
                            break;
                        case "F":
                            holder.tv_solution_temp_unit.setText("℉");
                            holder.tv_solution_temp.setText(get_solution_temp);
                            break;
                    }
                }

                if(data.getBody().getParameter().getCtn_ec() == null || data.getBody().getParameter().getCtn_ec().equals("65535")){
                    holder.tv_solution_ec.setText("----");
                    // The EC unit label follows getEc_t. Values other than "ppm" or "mS/cm" match
                    // no case and leave the label unchanged.
                    switch(data.getBody().getEc_t()){
                        case "ppm":
                            holder.tv_solution_ec_unit.setText("ppm");
                            break;
                        case "mS/cm":
                            holder.tv_solution_ec_unit.setText("mS/cm");
                            break;
                    }
                }
                else{
                    // The raw EC is divided by 1000 and formatted to two decimals. For example,
                    // "1234" becomes 1.234, formatted as "1.23". Locale.CHINA symbols make the
                    // decimal separator a dot whatever the device locale, so the string stays in a
                    // form the ppm conversion and the display both accept.
                    String get_ec = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(Double.parseDouble(data.getBody().getParameter().getCtn_ec()) / 1000);

                    switch(data.getBody().getEc_t()){
                        case "ppm":
                            holder.tv_solution_ec_unit.setText("ppm");
                            // The ppm value is derived from the already rounded two-decimal
                            // string, not from the raw reading.
                            holder.tv_solution_ec.setText(ToolUtils.mSToPPM(get_ec));
                            break;
                        case "mS/cm":
                            holder.tv_solution_ec_unit.setText("mS/cm");
                            holder.tv_solution_ec.setText(get_ec);
                            break;
                    }
                }

                // Each of the three solution values has its own flag. Each one switches its own
                // text view's animator independently, using the same "1" rule as the single-value
                // rows.
                if(data.getBody().getParameter().getCtn_ph_t() != null && data.getBody().getParameter().getCtn_ph_t().equals("1")){
                    holder.tv_solution_ph.setAnimator(true);
                }
                else{
                    holder.tv_solution_ph.setAnimator(false);
                }

                if(data.getBody().getParameter().getCtn_tp_t() != null && data.getBody().getParameter().getCtn_tp_t().equals("1")){
                    holder.tv_solution_temp.setAnimator(true);
                }
                else{
                    holder.tv_solution_temp.setAnimator(false);
                }

                if(data.getBody().getParameter().getCtn_ec_t() != null && data.getBody().getParameter().getCtn_ec_t().equals("1")){
                    holder.tv_solution_ec.setAnimator(true);
                }
                else{
                    holder.tv_solution_ec.setAnimator(false);
                }
                break;
            case 6:
                holder.tv_para_name.setText(context.getString(R.string.medium));
                holder.iv_right.setVisibility(View.GONE);
                holder.ll_target.setVisibility(View.INVISIBLE);
                // The medium row swaps in the ll_medium section and hides both cl and ll_solution,
                // just as the solution row does for its own section.
                holder.cl.setVisibility(View.GONE);
                holder.ll_solution.setVisibility(View.GONE);
                holder.ll_medium.setVisibility(View.VISIBLE);
                // Medium moisture also treats "6553" as missing, in addition to null and "65535".
                if(data.getBody().getParameter().getCtm_wc() == null || data.getBody().getParameter().getCtm_wc().equals("65535") || data.getBody().getParameter().getCtm_wc().equals("6553")){
                    holder.tv_medium_moist.setText("----");
                }
                else{
                    holder.tv_medium_moist.setText(data.getBody().getParameter().getCtm_wc());
                }

                if(data.getBody().getParameter().getCtm_tp() == null || data.getBody().getParameter().getCtm_tp().equals("65535")){
                    holder.tv_medium_temp.setText("----");
                    switch(data.getBody().getTp_t()){
                        case "C":
                            holder.tv_medium_temp_unit.setText("℃");
                            break;
                        case "F":
                            holder.tv_medium_temp_unit.setText("℉");
                            break;
                    }
                }
                else{
                    // Medium temperature follows the solution temperature rules: the raw value in
                    // Fahrenheit mode, ToolUtils.FToC in Celsius mode, and no clamping.
                    String get_medium_temp = data.getBody().getParameter().getCtm_tp();
                    switch(data.getBody().getTp_t()){
                        case "C":
                            holder.tv_medium_temp_unit.setText("℃");
                            holder.tv_medium_temp.setText(ToolUtils.FToC(get_medium_temp));
                            break;
                        case "F":
                            holder.tv_medium_temp_unit.setText("℉");
                            holder.tv_medium_temp.setText(get_medium_temp);
                            break;
                    }
                }

                if(data.getBody().getParameter().getCtm_ec() == null || data.getBody().getParameter().getCtm_ec().equals("65535")){
                    holder.tv_medium_ec.setText("----");
                    switch(data.getBody().getEc_t()){
                        case "ppm":
                            holder.tv_medium_ec_unit.setText("ppm");
                            break;
                        case "mS/cm":
                            holder.tv_medium_ec_unit.setText("mS/cm");
                            break;
                    }
                }
                else{
                    // Medium EC uses the same scaling as solution EC: divide by 1000, format to
                    // two decimals with dot symbols, and then optionally convert to ppm.
                    String get_ec = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(Double.parseDouble(data.getBody().getParameter().getCtm_ec()) / 1000);

                    switch(data.getBody().getEc_t()){
                        case "ppm":
                            holder.tv_medium_ec_unit.setText("ppm");
                            holder.tv_medium_ec.setText(ToolUtils.mSToPPM(get_ec));
                            break;
                        case "mS/cm":
                            holder.tv_medium_ec_unit.setText("mS/cm");
                            holder.tv_medium_ec.setText(get_ec);
                            break;
                    }
                }

                // The moisture, temperature and EC animators each follow their own *_t flag.
                if(data.getBody().getParameter().getCtm_wc_t() != null && data.getBody().getParameter().getCtm_wc_t().equals("1")){
                    holder.tv_medium_moist.setAnimator(true);
                }
                else{
                    holder.tv_medium_moist.setAnimator(false);
                }

                if(data.getBody().getParameter().getCtm_tp_t() != null && data.getBody().getParameter().getCtm_tp_t().equals("1")){
                    holder.tv_medium_temp.setAnimator(true);
                }
                else{
                    holder.tv_medium_temp.setAnimator(false);
                }

                if(data.getBody().getParameter().getCtm_ec_t() != null && data.getBody().getParameter().getCtm_ec_t().equals("1")){
                    holder.tv_medium_ec.setAnimator(true);
                }
                else{
                    holder.tv_medium_ec.setAnimator(false);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at seven. It does not depend on data and must match the lengths
        // of IMAGE and NUMBER_COLOR and the cases in onBindViewHolder.
        return 7;
    }

    /**
     * Looks up every sub-view of the row once, at creation, so binding only sets text and
     * visibility. As an inner class it reads the adapter's current mOnItemClickListener at click
     * time, so a listener set after the holders were created still receives clicks.
     */
    class TentXParameterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final ConstraintLayout recycler_item;
        private final ImageView iv_right;
        private final ImageView iv_para;
        private final TextView tv_para_name;
        private final TextView tv_target;
        private final TextView tv_target_unit;
        private final AnimatorTextView tv_para_number;
        private final TextView tv_para_unit;
        private final LinearLayout ll_target;
        private final LinearLayout ll_solution;
        private final AnimatorTextView tv_solution_ph;
        private final AnimatorTextView tv_solution_ec;
        private final TextView tv_solution_ec_unit;
        private final AnimatorTextView tv_solution_temp;
        private final TextView tv_solution_temp_unit;
        private final ConstraintLayout cl;
        private final LinearLayout ll_medium;
        private final AnimatorTextView tv_medium_moist;
        private final AnimatorTextView tv_medium_ec;
        private final TextView tv_medium_ec_unit;
        private final AnimatorTextView tv_medium_temp;
        private final TextView tv_medium_temp_unit;

        public TentXParameterViewHolder(View view){
            super(view);
            recycler_item = view.findViewById(R.id.recycler_item);
            iv_right = view.findViewById(R.id.iv_right);
            iv_para = view.findViewById(R.id.iv_para);
            tv_para_name = view.findViewById(R.id.tv_para_name);
            ll_target = view.findViewById(R.id.ll_target);
            tv_target = view.findViewById(R.id.tv_target);
            tv_target_unit = view.findViewById(R.id.tv_target_unit);
            tv_para_number = view.findViewById(R.id.tv_para_number);
            tv_para_unit = view.findViewById(R.id.tv_para_unit);
            cl = view.findViewById(R.id.cl);
            ll_solution = view.findViewById(R.id.ll_solution);
            tv_solution_ph = view.findViewById(R.id.tv_solution_ph);
            tv_solution_ec = view.findViewById(R.id.tv_solution_ec);
            tv_solution_ec_unit = view.findViewById(R.id.tv_solution_ec_unit);
            tv_solution_temp = view.findViewById(R.id.tv_solution_temp);
            tv_solution_temp_unit = view.findViewById(R.id.tv_solution_temp_unit);
            ll_medium = view.findViewById(R.id.ll_medium);
            tv_medium_moist = view.findViewById(R.id.tv_medium_moist);
            tv_medium_ec = view.findViewById(R.id.tv_medium_ec);
            tv_medium_ec_unit = view.findViewById(R.id.tv_medium_ec_unit);
            tv_medium_temp = view.findViewById(R.id.tv_medium_temp);
            tv_medium_temp_unit = view.findViewById(R.id.tv_medium_temp_unit);
            // Only the root ConstraintLayout is clickable, so the click reports that view rather
            // than the inner section that was touched.
            recycler_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored when no listener is set. getBindingAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) when the holder is no longer bound, and that value is
            // passed on unchanged.
            if(mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, getBindingAdapterPosition());
        }
    }

    public void setData(TentXJsonBean data) {
        this.data = data;
        // Rebinds all seven rows, because the snapshot replaces every value at once.
        notifyDataSetChanged();
    }

    public void setDayOrNight(String dayOrNight) {
        // Only stores the flag. Rows pick it up at their next bind, for example through setData.
        this.dayOrNight = dayOrNight;
    }

    /**
     * Optional click callback, read by the view holder on each click. null means clicks do
     * nothing.
     */
    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private void setTwinkle(TextView textView, int position){
        // A Handler created here posts to the Looper of the calling thread, so this must run on
        // the main thread for the colour changes to reach the TextView.
        Handler handler = new Handler();
        // Each tick switches the text between its NUMBER_COLOR colour and its TEXT_COLOR colour
        // and then re-posts itself after 1000 ms. The result is a loop that changes colour every
        // second with nothing shown that stops it. Calling this twice for the same position starts
        // two loops that share one isTwinkle entry.
        handler.postDelayed(new Runnable() {
            public void run() {
                // The first tick finds true, sets the entry to false and applies the resource
                // colour. The next tick finds false and applies the TEXT_COLOR colour, and the
                // pattern repeats.
                if(isTwinkle[position]){
                    isTwinkle[position] = false;
                    textView.setTextColor(context.getColor(NUMBER_COLOR[position]));
                }
                else{
                    isTwinkle[position] = true;
                    textView.setTextColor(Color.parseColor(TEXT_COLOR[position]));
                }
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }
}
