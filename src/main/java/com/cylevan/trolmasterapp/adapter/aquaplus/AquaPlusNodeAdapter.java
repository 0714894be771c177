/*
 * Shows one card per sensor node with its temperature, EC and moisture readings, taken from a map
 * of node data keyed by node name. setNodeData copies the map's entries into a list and stores the
 * two unit flags that onBindViewHolder reads when it formats each row. Until setNodeData is
 * called, the list is null and the adapter reports no rows. Raw readings arrive as integer strings
 * scaled by ten or a thousand, and the string 65535 marks an invalid reading. Tapping a row's
 * history button passes that node's key to the registered OnItemClickListener.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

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
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AquaPlusNodeAdapter extends RecyclerView.Adapter<AquaPlusNodeAdapter.AqualusParaViewHolder> {
  private final Context context;
  public OnItemClickListener mOnItemClickListener;
  //接收传递过来的数据
  private ArrayList<Map.Entry<String, HydroProJsonBean.WCS2A_NodeData>> nodeList;
  /**
   * "0" selects Celsius; any other value, including null, falls through to the Fahrenheit
   * branches.
   */
  private String tick_fah;
  /**
   * Only "1" selects ppm; any other value, including null, shows mS/cm.
   */
  private String tick_ec_ppm;
  
  public AquaPlusNodeAdapter(Context context) {
    this.context = context;
  }
  
  @NonNull
  @Override
  public AqualusParaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
    // still lets the layout params resolve.
    View view = LayoutInflater.from(context).inflate(R.layout.recy_aqua_plus_parameter, parent, false);
    return new AqualusParaViewHolder(view);
  }
  
  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(@NonNull AqualusParaViewHolder holder, int position) {
    // The row layout also carries reservoir, room and edit sections, so every visibility is set
    // again on each bind; a recycled row then never keeps an earlier state, and only the medium
    // temperature, EC and data blocks show.
    holder.ll_reservoir.setVisibility(View.GONE);
    holder.ll_medium.setVisibility(View.VISIBLE);
    holder.ll_data.setVisibility(View.VISIBLE);
    holder.ll_room.setVisibility(View.GONE);
    holder.ib_right.setVisibility(View.GONE);
    holder.ib_edit.setVisibility(View.GONE);
    holder.ll_medium_ec.setVisibility(View.VISIBLE);
    holder.ll_medium_temp.setVisibility(View.VISIBLE);
    
    holder.tv_title.setText("Node " + nodeList.get(position).getKey());
    //温度
    if(nodeList.get(position).getValue().getTp().equals("65535")){   //无效数值则显示----
      holder.tv_number_medium_temp.setText("----");
      if("0".equals(tick_fah)){
        holder.tv_unit_medium_temp.setText("℃");
      }else{
        holder.tv_unit_medium_temp.setText("℉");
      }
    }else if("0".equals(tick_fah)){ //degC
      holder.tv_unit_medium_temp.setText("℃");
      holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat((ToolUtils.FToC((Float.parseFloat(nodeList.get(position).getValue().getTp())/10f))))));
    }else{
      holder.tv_unit_medium_temp.setText("℉");
      // Fahrenheit path shows the raw tenths without conversion, e.g. raw "725" becomes 72.5 and
      // is shown as "72.5" with ℉.
      holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(nodeList.get(position).getValue().getTp())/10f));
    }
    //EC
    if(nodeList.get(position).getValue().getEc().equals("65535")){  //无效数值则显示----
      holder.tv_number_medium_ec.setText("----");
      if("1".equals(tick_ec_ppm)){
        holder.tv_unit_mediun_ec.setText("ppm");
      }else{
        holder.tv_unit_mediun_ec.setText("mS/cm");
      }
    }else if("1".equals(tick_ec_ppm)){  //ppm
      holder.tv_unit_mediun_ec.setText("ppm");
      // EC arrives in thousandths: raw "1500" becomes 1.5, and the text ToolUtils.mSToPPM returns
      // for it is shown as it is.
      holder.tv_number_medium_ec.setText(ToolUtils.mSToPPM(Float.parseFloat(nodeList.get(position).getValue().getEc())/1000f));
    }else{
      holder.tv_unit_mediun_ec.setText("mS/cm");
      // mS/cm keeps two decimals, so raw "1500" shows as "1.50".
      holder.tv_number_medium_ec.setText(String.format(Locale.CHINA, "%.2f",Float.parseFloat(nodeList.get(position).getValue().getEc())/1000f));
    }
    //mst
    if(nodeList.get(position).getValue().getMst().equals("65535")){   //无效数值则显示----
      holder.tv_number_moist.setText("----");
    }else{
      // Raw tenths again: "453" shows as "45.3".
      holder.tv_number_moist.setText(String.format(Locale.CHINA, "%.1f",Float.parseFloat(nodeList.get(position).getValue().getMst())/10f));
    }
  
  }
  
  @Override
  public int getItemCount() {
    if (nodeList!=null){
      return nodeList.size();
    }else {
      return 0;
    }
  }
  
  //温度的数据单位 0是°C 1是 F ; EC的数据单位： 0是mS/cm	 1是 ppm
  public void setNodeData(HashMap<String, HydroProJsonBean.WCS2A_NodeData> nodeDatas,String tick_fah,String tick_ec_ppm) {
    this.nodeList = new ArrayList<>(nodeDatas.entrySet());
    this.tick_fah = tick_fah;
    this.tick_ec_ppm = tick_ec_ppm;
  }
  
  /**
   * Holds one row's views; ll_room is looked up under the ll_medium_room id.
   */
  class AqualusParaViewHolder extends ViewHolder {
    
    private final TextView tv_title;
    private final AnimatorTextView tv_number_medium_temp;
    private final AnimatorTextView tv_number_medium_ec;
    private final AnimatorTextView tv_number_moist;
    private final ImageButton ib_history;
    private final ImageButton ib_edit;
    private final ImageButton ib_right;
    private final LinearLayout ll_reservoir;
    private final LinearLayout ll_medium;
    private final LinearLayout ll_data;
    private final LinearLayout ll_room;
    private final LinearLayout ll_medium_ec;
    private final LinearLayout ll_medium_temp;
    private final TextView tv_unit_medium_temp;
    private final TextView tv_unit_mediun_ec;
    
    public AqualusParaViewHolder(@NonNull View itemView) {
      super(itemView);
      
      tv_title = (TextView) itemView.findViewById(R.id.tv_title);
      ib_history = (ImageButton) itemView.findViewById(R.id.ib_history);
      ib_edit = (ImageButton) itemView.findViewById(R.id.ib_edit);
      ll_reservoir = (LinearLayout) itemView.findViewById(R.id.ll_reservoir);
      ll_medium = (LinearLayout) itemView.findViewById(R.id.ll_medium);
      ll_medium_ec = (LinearLayout) itemView.findViewById(R.id.ll_medium_ec);
      ll_medium_temp = (LinearLayout) itemView.findViewById(R.id.ll_medium_temp);
      tv_number_medium_temp = (AnimatorTextView) itemView.findViewById(R.id.tv_number_medium_temp);
      tv_number_medium_ec = (AnimatorTextView) itemView.findViewById(R.id.tv_number_medium_ec);
      tv_number_moist= (AnimatorTextView) itemView.findViewById(R.id.tv_number_moist);
      tv_unit_mediun_ec = (TextView) itemView.findViewById(R.id.tv_unit_mediun_ec);
      tv_unit_medium_temp = (TextView) itemView.findViewById(R.id.tv_unit_medium_temp);
      ll_data = (LinearLayout) itemView.findViewById(R.id.ll_data);
      ll_room = (LinearLayout) itemView.findViewById(R.id.ll_medium_room);
      ib_right = (ImageButton) itemView.findViewById(R.id.ib_right);
      
      ib_history.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (mOnItemClickListener != null) {
            // The position is read at click time, so the key belongs to whatever entry the row is
            // bound to now, not when the holder was created.
            mOnItemClickListener.onItemClick(v, nodeList.get(getBindingAdapterPosition()).getKey());
          }
        }
      });
    }
  }
  
  // 定义接口
  public interface OnItemClickListener {
    void onItemClick(View view, String name);
  }
  
  public void setOnItemClickListener(OnItemClickListener listener) {
    this.mOnItemClickListener = listener;
  }
}
