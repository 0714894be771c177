/*
 * Shows post tags as image buttons in a RecyclerView and hands the tapped tag to
 * OnItemClickListener. It binds like HelpSenarioAdapter, with the same item layout, but over
 * PostTagsJsonBean data and with nophoto as both the placeholder and the error image.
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
import com.cylevan.trolmasterapp.jsonbean.community.PostTagsJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class ProductLearningTagsAdapter extends RecyclerView.Adapter<ProductLearningTagsAdapter.ProductLearningTagsViewHolder> {

    private List<PostTagsJsonBean.DataDTO> dataList;
    private Context context;
    public OnItemClickListener onItemClickListener;

    public ProductLearningTagsAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public ProductLearningTagsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_support_product_tags,parent,false);
        return new ProductLearningTagsViewHolder(itemView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ProductLearningTagsViewHolder holder, int position) {

        // Brackets and quotes are stripped so a one-entry array value becomes a bare path. A path
        // starting with https loads directly; any other gets Thumbnail in place of
        // NeedCompressFile and a ToolUtils.URL prefix. Example: ["t/NeedCompressFile/c.png"] loads
        // ToolUtils.URL + "t/Thumbnail/c.png".
        String path = dataList.get(position).getImages().replace("[","").replace("]","").replace("\"","");
        if(path.startsWith("https")){
            // nophoto is shown while the image loads and stays if the load fails, so the button is
            // never left blank.
            Glide.with(context)
                    .load(path)
                    .placeholder(R.mipmap.nophoto)
                    .error(R.mipmap.nophoto)
                    .into(holder.ib_tag);
        }
        else{
            Glide.with(context)
                    .load(ToolUtils.URL +path.replace("NeedCompressFile","Thumbnail"))
                    .placeholder(R.mipmap.nophoto)
                    .error(R.mipmap.nophoto)
                    .into(holder.ib_tag);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before any tags arrive.
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    /**
     * Replaces the whole list rather than appending, and rebinds every button.
     */
    public void setData(List<PostTagsJsonBean.DataDTO> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    class ProductLearningTagsViewHolder extends RecyclerView.ViewHolder{

        private final ImageButton ib_tag;

        public ProductLearningTagsViewHolder(@NonNull View itemView) {
            super(itemView);

            ib_tag = itemView.findViewById(R.id.ib_tag);

            ib_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, and NO_POSITION is skipped so a tap during
                    // a data change is not mapped to a stale tag.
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
        void onItemClick(PostTagsJsonBean.DataDTO data);
    }

}
