/*
 * Shows each help scenario as an image button in a RecyclerView and reports the tapped scenario to
 * OnItemClickListener. setData replaces the list and rebinds. onBindViewHolder turns each item's
 * images value into one address for Glide.
 */
package com.cylevan.trolmasterapp.adapter.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.support.HelpSenarioJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class HelpSenarioAdapter extends RecyclerView.Adapter<HelpSenarioAdapter.HelpSenarioViewHolder> {

    private List<HelpSenarioJsonBean.DataDTO> dataList;
    private Context context;
    public OnItemClickListener onItemClickListener;

    public HelpSenarioAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public HelpSenarioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_support_product_tags,parent,false);
        return new HelpSenarioViewHolder(itemView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull HelpSenarioViewHolder holder, int position) {

        // The images value is shaped like a JSON array, and stripping the brackets and quotes
        // leaves a bare path for a single entry. A path starting with https is loaded as it is.
        // Any other path has NeedCompressFile replaced by Thumbnail and is prefixed with
        // ToolUtils.URL. Example: ["a/NeedCompressFile/x.jpg"] loads ToolUtils.URL +
        // "a/Thumbnail/x.jpg".
        String path = dataList.get(position).getImages().replace("[","").replace("]","").replace("\"","");
        if(path.startsWith("https")){
            Glide.with(context).load(path).into(holder.ib_tag);
        }
        else{
            Glide.with(context).load(ToolUtils.URL +path.replace("NeedCompressFile","Thumbnail")).into(holder.ib_tag);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before setData is
        // called.
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    public void setData(List<HelpSenarioJsonBean.DataDTO> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    class HelpSenarioViewHolder extends RecyclerView.ViewHolder{

        private final ImageButton ib_tag;

        public HelpSenarioViewHolder(@NonNull View itemView) {
            super(itemView);

            ib_tag = itemView.findViewById(R.id.ib_tag);


            ib_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken at click time, and NO_POSITION is skipped so a tap
                    // during a list change does not index a stale row.
                    int position = getBindingAdapterPosition();
                    if(onItemClickListener!=null && position != RecyclerView.NO_POSITION){
                        onItemClickListener.onItemClick(dataList.get(position));
                    }
                }
            });

        }
    }



    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //設定clickListener
    public interface OnItemClickListener{
        void onItemClick(HelpSenarioJsonBean.DataDTO data);
    }

}
