/*
 * Fills a RecyclerView of help questions, where each row shows a text or video icon, the question,
 * a scenario-and-device label, a relative time and a collect checkbox. setData supplies the rows
 * plus the server time used for relative dates. setDeviceList supplies the id-to-name table that
 * setModel uses to turn each question's product ids into device names, and every setter rebinds
 * all rows. A row tap passes the item and its finished label text to OnItemClickListener. A
 * collect toggle made by the user goes to OnCheckListener with the whole list, and the checkbox is
 * then locked for two seconds.
 */
package com.cylevan.trolmasterapp.adapter.support;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.support.HelpDeviceListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.support.HelpQuestionJsonBean;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class HelpQuestionAdapter extends RecyclerView.Adapter<HelpQuestionAdapter.HelpQuestionViewHolder> {

    private List<HelpQuestionJsonBean.DataDTO> list;
    private List<HelpDeviceListJsonBean.DataDTO> deviceList;
    private Context context;
    /**
     * Server base time from the last setData, used by TimeUtil.getStandardDate for each row's time
     * text; it stays null until setData runs, and setList leaves it unchanged.
     */
    private Integer new_time;
    public OnItemClickListener onItemClickListener;
    public OnCheckListener onCheckListener;

    public HelpQuestionAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public HelpQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_help_question,parent,false);
        return new HelpQuestionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HelpQuestionViewHolder holder, int position) {

        // The icon depends only on whether a video value is present: null or empty gives
        // text_icon, anything else gives view_icon.
        if( list.get(position).getVideo() == null || list.get(position).getVideo().isEmpty()){
            holder.iv_photo.setImageResource(R.mipmap.text_icon);
        }
        else{
            holder.iv_photo.setImageResource(R.mipmap.view_icon);
        }

        holder.tv_title.setText(list.get(position).getQuestion());
        setModel(holder.tv_model,position);

        holder.tv_time.setText(TimeUtil.getStandardDate(context, list.get(position).getLatestupdate(), new_time));

        // A collect id of null or 0 means not collected. This setChecked also fires the checkbox
        // listener, which ignores it because the box is not pressed.
        if( list.get(position).getColl_id() == null || list.get(position).getColl_id() ==0){
            holder.cb_collect.setChecked(false);
        }
        else{
            holder.cb_collect.setChecked(true);
        }

    }

    /**
     * Builds "scenario | name / name" from the item's product ids. Example: scenario "Grow" with
     * product "3,7", where deviceList maps 3 to "A" and 7 to "B", gives "Grow | A / B". Ids with
     * no match are skipped, and a missing scenario name shows as "(null)".
     */
    private void setModel(TextView textView,int position){
        StringBuilder modelBuilder = new StringBuilder();
        modelBuilder.append(list.get(position).getSenario_name()==null ? "(null)":list.get(position).getSenario_name());

        // The device part is added only once a device table is loaded and the product string is
        // neither "" nor "0"; otherwise the label is just the scenario name.
        if( deviceList!=null && deviceList.size()>0 && !list.get(position).getProduct().equals("") && !list.get(position).getProduct().equals("0"))
        {
            modelBuilder.append(" | ");
            // start marks where device names begin, so the first match gets no separator and each
            // later one is preceded by " / ".
            int start = modelBuilder.length();
            String[] products = ToolUtils.getStringArray(list.get(position).getProduct(), ",");
            for (int j = 0; j < products.length; j++) {
                for (int i = 0; i < deviceList.size(); i++) {
                    // Each comma-separated product entry is parsed with Integer.parseInt, so
                    // entries are expected to be numeric. The break keeps only the first device
                    // with that id.
                    if (deviceList.get(i).getId() == Integer.parseInt(products[j])) {
                        if (modelBuilder.length() > start) {
                            modelBuilder.append(" / ");
                        }
                        modelBuilder.append(deviceList.get(i).getDevice_name());
                        break;
                    }
                }
            }
        }
        textView.setText(modelBuilder.toString());
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * Replaces the rows and the time base together, unlike setList, which changes only the rows.
     */
    public void setData(HelpQuestionJsonBean helpQuestionJsonBean) {
        list = helpQuestionJsonBean.getData();
        new_time = helpQuestionJsonBean.getNew_time();
        notifyDataSetChanged();
    }

    public void removeList() {
        list = null;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page to the current list in place, so a list must already be set by
     * setData or setList.
     */
    public void addData(List<HelpQuestionJsonBean.DataDTO> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Rebinding after the device table arrives lets setModel add device names to rows already on
     * screen.
     */
    public void setDeviceList(List<HelpDeviceListJsonBean.DataDTO> data){
        deviceList = data;
        notifyDataSetChanged();
    }

    public void setList(List<HelpQuestionJsonBean.DataDTO> data){
        list = data;
        notifyDataSetChanged();
    }

    class HelpQuestionViewHolder extends RecyclerView.ViewHolder{

        private final ImageView iv_photo;
        private final TextView tv_title;
        private final TextView tv_model;
        private final TextView tv_time;
        private final CheckBox cb_collect;

        public HelpQuestionViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_model = itemView.findViewById(R.id.tv_model);
            tv_time = itemView.findViewById(R.id.tv_time);
            cb_collect = itemView.findViewById(R.id.cb_collect);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, and NO_POSITION is skipped so that a
                    // click during an update is not mapped to a stale row.
                    int position = getBindingAdapterPosition();
                    if(onItemClickListener!=null && position != RecyclerView.NO_POSITION){
                        onItemClickListener.onItemClick(list.get(position),tv_model.getText().toString());
                    }
                }
            });

            cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only real presses pass. Programmatic setChecked calls from onBindViewHolder
                    // fire this listener too and must not be reported.
                    if(!cb_collect.isPressed()){
                        return;
                    }
                    if(onCheckListener!=null){
                        onCheckListener.onCheck(buttonView,getBindingAdapterPosition(),isChecked,list);
                    }
                    //避免短時間內重複點擊
                    cb_collect.setEnabled(false);
                    // The box stays disabled for 2000 ms after each reported toggle to block rapid
                    // repeat taps.
                    new Handler().postDelayed(()->cb_collect.setEnabled(true),2000);

                }
            });
        }
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //設定clickListener
    public interface OnItemClickListener{
        void onItemClick(HelpQuestionJsonBean.DataDTO data,String model);
    }

    public interface OnCheckListener{
        void onCheck(CompoundButton buttonView, int position,boolean isChecked,List<HelpQuestionJsonBean.DataDTO> data);
    }
}
