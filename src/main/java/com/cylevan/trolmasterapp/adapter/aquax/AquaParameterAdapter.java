/*
 * Shows AquaX sensor readings in a RecyclerView that has two fixed rows. Row 0 fills the reservoir
 * block (pH, EC, temperature), row 1 fills the medium block (moisture, EC, temperature), and each
 * row hides the other block. setData stores the per-row ParameterData list together with an
 * AquaXJsonBean, whose getEc_t and getTp_t choose the display units, and then redraws every row.
 * Taps go to an optional OnItemClickListener: the history button works on any row, but a whole-row
 * tap counts only on row 1.
 */
package com.cylevan.trolmasterapp.adapter.aquax;

import android.annotation.SuppressLint;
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
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXJsonBean;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

public class AquaParameterAdapter extends RecyclerView.Adapter<AquaParameterAdapter.AquaParameterViewHolder> {


    private Context context;
    private final static String[] NAME={"Solution PH","Solution EC","Solution Temp","Medium Moist","Medium EC","Medium Temp"};
    private final static String[] UNIT={" ","mS/cm","℉","%","mS/cm","℉"};
    private final static int[] IMAGE={R.mipmap.ph_icon,R.mipmap.ec_icon,R.mipmap.temp_icon,R.mipmap.mediummoist_icon,R.mipmap.mediumec_icon,R.mipmap.mediumtemp_icon};
    private final static int[] NUMBER_COLOR={R.color.solution_ph,R.color.solution_ec,R.color.solution_temp,R.color.medium_moist,R.color.medium_ec,R.color.medium_temp};
    private final static String[] TEXT_COLOR={"#80b5d333","#80af6db7","#80f17694","#8078a488","#80c39dc8","#80b56075"};
    private boolean[] isTwinkle=new boolean[]{true,true,true,true,true,true};
    private ArrayList<AquaXJsonBean.ParameterData> dataList;
    private AquaXJsonBean aquaXJsonBean;

    /**
     * Read at click time rather than when a holder is built, so a listener set after rows are
     * created still receives taps.
     */
    public OnItemClickListener mOnItemClickListener;

    /**
     * The context inflates each row and resolves the reservoir and medium title strings.
     */
    public AquaParameterAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public AquaParameterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recyler_aqua_parameter_item, parent, false);
        return new AquaParameterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaParameterViewHolder holder, int position) {
        // The adapter position is the list index, so the list needs at least position+1 elements.
        // Only indexes 0 and 1 lead to any view changes below.
        AquaXJsonBean.ParameterData data = dataList.get(position);

        // Values such as "65535", "65.53" or "6553.5" mark a missing sensor reading and are shown as "----"
        if(position==0){
            // Row 0 set-up. ib_right is INVISIBLE rather than GONE, so it keeps its layout space
            // while staying hidden.
            holder.tv_title.setText(context.getString(R.string.reservoir));
            holder.ll_reservoir.setVisibility(View.VISIBLE);
            holder.ll_medium.setVisibility(View.GONE);
            holder.ib_right.setVisibility(View.INVISIBLE);
            // pH is shown as received unless it is null, "65.53" or "65535". getPh_alm feeds
            // setAnimator. The placeholder branch passes false so a reused holder does not keep a
            // previous row's alarm state.
            if(data.getPh()!=null && !data.getPh().equals("65.53") && !data.getPh().equals("65535")){
                holder.tv_number_ph.setText(data.getPh());

                holder.tv_number_ph.setAnimator(data.getPh_alm());
            }else{
                holder.tv_number_ph.setText("----");
                holder.tv_number_ph.setAnimator(false);
            }

            if(data.getEc()!=null && !data.getEc().equals("65.53") && !data.getEc().equals("65535")){
                String ec_t;
                // aquaXJsonBean must be non-null here. A null unit string falls back to "mS/cm".
                if(aquaXJsonBean.getEc_t()==null){
                    ec_t="mS/cm";
                }else {
                    ec_t=aquaXJsonBean.getEc_t();
                }
                // With "mS/cm" the raw EC text is shown. With "ppm" the text comes from
                // ToolUtils.mSToPPM(data.getEc()). Any other string matches no case and leaves the
                // view's previous text.
                switch (ec_t){
                    case"mS/cm":
                        holder.tv_number_ec.setText(data.getEc());
                        break;
                    case"ppm":
                        holder.tv_number_ec.setText(ToolUtils.mSToPPM(data.getEc()));
                        break;
                    default:
                        break;
                }

                // The alarm flag is applied whichever unit branch ran above.
                holder.tv_number_ec.setAnimator(data.getEc_alm());

            }else{
                holder.tv_number_ec.setText("----");
                holder.tv_number_ec.setAnimator(false);
            }

            // The unit label is set outside the validity check, so it follows the chosen unit even
            // while the value shows "----".
            String ec_t;
            if(aquaXJsonBean.getEc_t()==null){
                ec_t="mS/cm";
            }else {
                ec_t=aquaXJsonBean.getEc_t();
            }
            switch (ec_t){
                case"mS/cm":
                    holder.tv_unit_ec.setText("mS/cm");
                    break;
                case"ppm":
                    holder.tv_unit_ec.setText("ppm");
                    break;
                default:
                    break;
            }

            // The temperature check rejects null, "6553.5", "65.53" and "65535". A null unit falls
            // back to "F".
            if(data.getTp()!=null && !data.getTp().equals("6553.5") && !data.getTp().equals("65.53")&&!data.getTp().equals("65535")){
                String tp_t;
                if(aquaXJsonBean.getTp_t()==null){
                    tp_t="F";
                }else {
                    tp_t=aquaXJsonBean.getTp_t();
                }
                // For "F" the received text is shown unchanged. For "C" it passes through
                // ToolUtils.FToC. An unrecognised unit leaves the old text.
                switch (tp_t){
                    case"F":
                        holder.tv_number_temp.setText(data.getTp());
                        break;
                    case"C":
                        holder.tv_number_temp.setText(ToolUtils.FToC(data.getTp()));
                        break;
                    default:
                        break;
                }

                holder.tv_number_temp.setAnimator(data.getTp_alm());
            }else{

                holder.tv_number_temp.setText("----");
                holder.tv_number_temp.setAnimator(false);
            }


            String tp_t;
            if(aquaXJsonBean.getTp_t()==null){
                tp_t="F";
            }else {
                tp_t=aquaXJsonBean.getTp_t();
            }
            // The label is "℉" for "F" and "℃" for "C", and is left untouched for any other value.
            switch (tp_t){
                case"F":
                    holder.tv_unit_temp.setText("℉");
                    break;
                case"C":
                    holder.tv_unit_temp.setText("℃");
                    break;
                default:
                    break;
            }

        }else if(position==1){
            // Row 1 set-up. The reservoir block is hidden, and ib_right is shown on the one row
            // that reacts to whole-row taps.
            holder.tv_title.setText(context.getString(R.string.medium));
            holder.ll_reservoir.setVisibility(View.GONE);
            holder.ll_medium.setVisibility(View.VISIBLE);
            holder.ib_right.setVisibility(View.VISIBLE);
            // Moisture is rejected when null, "6553" or "65535". It has no unit switch, so the
            // text is shown as received.
            if(data.getMst()!=null && !data.getMst().equals("6553") && !data.getMst().equals("65535")){
                holder.tv_number_moist.setText(data.getMst());
                holder.tv_number_moist.setAnimator(data.getMst_alm());
            }else{
                holder.tv_number_moist.setText("----");
                holder.tv_number_moist.setAnimator(false);
            }
            // Medium EC takes its unit from the same aquaXJsonBean.getEc_t as reservoir EC, so
            // both rows always show EC in the same unit.
            if(data.getEc()!=null && !data.getEc().equals("65.53") && !data.getEc().equals("65535")){
                String ec_t;
                if(aquaXJsonBean.getEc_t()==null){
                    ec_t="mS/cm";
                }else {
                    ec_t=aquaXJsonBean.getEc_t();
                }
                switch (ec_t){
                    case"mS/cm":
                        holder.tv_number_medium_ec.setText(data.getEc());
                        break;
                    case"ppm":
                        holder.tv_number_medium_ec.setText(ToolUtils.mSToPPM(data.getEc()));
                        break;
                    default:
                        break;
                }
                // As with the reservoir row, the alarm flag is set after the text and does not
                // depend on the unit branch.
                holder.tv_number_medium_ec.setAnimator(data.getEc_alm());
            }else{
                holder.tv_number_medium_ec.setText("----");
                holder.tv_number_medium_ec.setAnimator(false);
            }

            // The unit label is set even when the value is the "----" placeholder.
            String ec_t;
            if(aquaXJsonBean.getEc_t()==null){
                ec_t="mS/cm";
            }else {
                ec_t=aquaXJsonBean.getEc_t();
            }
            switch (ec_t){
                case"mS/cm":
                    holder.tv_unit_mediun_ec.setText("mS/cm");
                    break;
                case"ppm":
                    holder.tv_unit_mediun_ec.setText("ppm");
                    break;
                default:
                    break;
            }
            // The medium temperature check rejects null, "6553.5" and "65535".
            if(data.getTp()!=null && !data.getTp().equals("6553.5") && !data.getTp().equals("65535")){
                String tp_t;
                if(aquaXJsonBean.getTp_t()==null){
                    tp_t="F";
                }else {
                    tp_t=aquaXJsonBean.getTp_t();
                }
                // Same conversion as the reservoir temperature: "F" shows the raw text, "C" goes
                // through ToolUtils.FToC, and other values change nothing.
                switch (tp_t){
                    case"F":
                        holder.tv_number_medium_temp.setText(data.getTp());
                        break;
                    case"C":
                        holder.tv_number_medium_temp.setText(ToolUtils.FToC(data.getTp()));
                        break;
                    default:
                        break;
                }
                holder.tv_number_medium_temp.setAnimator(data.getTp_alm());
            }else{
                holder.tv_number_medium_temp.setText("----");
                holder.tv_number_medium_temp.setAnimator(false);
            }
            // The label follows the same tp_t fallback to "F" used for the value above.
            String tp_t;
            if(aquaXJsonBean.getTp_t()==null){
                tp_t="F";
            }else {
                tp_t=aquaXJsonBean.getTp_t();
            }
            switch (tp_t){
                case"F":
                    holder.tv_unit_medium_temp.setText("℉");
                    break;
                case"C":
                    holder.tv_unit_medium_temp.setText("℃");
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // Before setData, or with a null list, the count is 0, so onBindViewHolder is never called
        // while dataList and aquaXJsonBean are unset.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * The lint suppression covers the warning against notifyDataSetChanged. Here every row is
     * rebound because the units in the bean can change all visible text.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<AquaXJsonBean.ParameterData> dataList,AquaXJsonBean aquaXJsonBean){
        // Both fields are assigned before notifyDataSetChanged, so each rebind reads the new list
        // and the new unit settings together.
        this.aquaXJsonBean=aquaXJsonBean;
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    /**
     * Non-static, so click handlers can reach the adapter's mOnItemClickListener and dataList.
     */
    class AquaParameterViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final AnimatorTextView tv_number_ph;
        private final AnimatorTextView tv_number_ec;
        private final AnimatorTextView tv_number_temp;
        private final ImageButton ib_history;
        private final LinearLayout ll_medium;
        private final LinearLayout ll_reservoir;
        private final AnimatorTextView tv_number_medium_temp;
        private final AnimatorTextView tv_number_medium_ec;
        private final AnimatorTextView tv_number_moist;
        private final ImageButton ib_right;
        private final TextView tv_unit_ec;
        private final TextView tv_unit_temp;
        private final TextView tv_unit_mediun_ec;
        private final TextView tv_unit_medium_temp;

        public AquaParameterViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            ib_history=view.findViewById(R.id.ib_history);
            ll_reservoir=view.findViewById(R.id.ll_reservoir);
            tv_number_ph=view.findViewById(R.id.tv_number_ph);
            tv_number_ec=view.findViewById(R.id.tv_number_ec);
            tv_number_temp=view.findViewById(R.id.tv_number_temp);
            ll_medium=view.findViewById(R.id.ll_medium);
            tv_number_medium_temp=view.findViewById(R.id.tv_number_medium_temp);
            tv_number_medium_ec=view.findViewById(R.id.tv_number_medium_ec);
            tv_number_moist=view.findViewById(R.id.tv_number_moist);
            tv_unit_ec=view.findViewById(R.id.tv_unit_ec);
            tv_unit_temp=view.findViewById(R.id.tv_unit_temp);
            tv_unit_mediun_ec=view.findViewById(R.id.tv_unit_mediun_ec);
            tv_unit_medium_temp=view.findViewById(R.id.tv_unit_medium_temp);
            // Views are looked up once per holder, and the same references are reused on every
            // bind.
            ib_right=view.findViewById(R.id.ib_right);

            ib_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener!=null){
                        // getBindingAdapterPosition can return RecyclerView.NO_POSITION when the
                        // holder is not bound to this adapter, and that value is passed on
                        // unchanged.
                        mOnItemClickListener.onHistoryClick(v,getBindingAdapterPosition());
                    }
                }
            });
            // Only the medium item reacts to clicks on the whole row
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener!=null){
                        if(getBindingAdapterPosition()==1){
                            // The callback receives the whole list, not just this row's element.
                            mOnItemClickListener.onItemClick(v,getBindingAdapterPosition(),dataList);
                        }
                    }
                }
            });
        }
    }

    /**
     * Callbacks run on whatever thread delivers the view click. Both are skipped while no listener
     * is set.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position, ArrayList<AquaXJsonBean.ParameterData> dataList);

        void onHistoryClick(View v, int bindingAdapterPosition);
    }

    /**
     * Replaces any earlier listener. Passing null silences both the history and the row callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener=onItemClickListener;
    }
}
