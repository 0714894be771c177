/*
 * Lists product-learning posts in a RecyclerView. Each row shows the author's avatar and name,
 * title, content, like and comment counts, tag chips, relative creation time, an optional first
 * image, and like and collect checkboxes. setList, addList and removeList manage the rows, and
 * setTime sets the base for relative dates. Each view holder owns a nested ForumInfoTagsAdapter in
 * a row-direction flexbox, which is refilled with the item's tags on every bind. Row taps and
 * user-driven like or collect toggles report the position with the whole list, and a toggled
 * checkbox is locked for two seconds.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.setting.ForumInfoTagsAdapter;
import com.cylevan.trolmasterapp.jsonbean.community.ProductLearningJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class ProductLearningAdapter extends RecyclerView.Adapter<ProductLearningAdapter.ProductLearningViewHolder> {

    private List<ProductLearningJsonBean.DataDTO.ItemDTO> list;
    private Context context;
    /**
     * The base time for relative dates starts at 0 and changes only through setTime.
     */
    private Integer new_time = 0;
    public OnCheckClickListener onCheckClickListener;
    public OnItemClickListener onItemClickListener;

    public ProductLearningAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public ProductLearningViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_product_learning,parent,false);
        return new ProductLearningViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductLearningViewHolder holder,  int position) {

        holder.tv_name.setText(list.get(position).getNickname());
        holder.tv_info_title.setText(list.get(position).getTitle());
        holder.tv_info.setText(list.get(position).getContent());

        // Counts are handed to setText as text, because a bare int would be read as a string
        // resource id.
        holder.tv_zan.setText(String.valueOf(list.get(position).getLike_num()));
        holder.tv_comment.setText(String.valueOf(list.get(position).getComments_num()));

        // The nested tag adapter gets this item's tags, replacing any tags left over from a
        // recycled row.
        holder.forumInfoTagsAdapter.setData(list.get(position).getTags_name_data());

        // The created time arrives as a string, is parsed to an int and is shown relative to
        // new_time.
        holder.tv_time.setText(TimeUtil.getStandardDate(context,Integer.parseInt(list.get(position).getCreated_time()), new_time));

        // The avatar path is always treated as relative: NeedCompressFile becomes Thumbnail,
        // ToolUtils.URL is prefixed, and Glide crops the image to a circle.
        Glide.with(context)
                .load(ToolUtils.URL + list.get(position).getPhoto().replace("NeedCompressFile","Thumbnail"))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.iv_photo);

        // A like or collect id of null or 0 means unset. These setChecked calls fire the
        // listeners, which drop them through the isPressed check.
        if(list.get(position).getLike_id()!=null && list.get(position).getLike_id()!=0){
            holder.cb_zan.setChecked(true);
        }else{
            holder.cb_zan.setChecked(false);
        }

        if(list.get(position).getColl_id()!=null && list.get(position).getColl_id()!=0){
            holder.cb_collect.setChecked(true);
        }else{
            holder.cb_collect.setChecked(false);
        }

        String image = list.get(position).getImages();
        // With no images value the image view is hidden. The else branch sets it VISIBLE again
        // because a recycled holder may have been hidden.
        if(image == null || image.equals("")){
            holder.iv_image.setVisibility(View.GONE);
        }
        else{
            holder.iv_image.setVisibility(View.VISIBLE);
            String path = image.replace("[","").replace("]","").replace("\"","");
            // Without a comma the whole path is one image; otherwise only the first entry is
            // shown. Example: ["x/NeedCompressFile/a.jpg","x/b.jpg"] becomes
            // x/NeedCompressFile/a.jpg,x/b.jpg. Its first part does not start with https, so
            // ToolUtils.URL + "x/Thumbnail/a.jpg" is loaded.
            if( path.indexOf(",")==-1){
                if(path.startsWith("https")){
                    Glide.with(context)
                            .load(path)
                            .placeholder(R.mipmap.nophoto)
                            .into(holder.iv_image);
                }
                else {
                    Glide.with(context)
                            .load(ToolUtils.URL + path.replace("NeedCompressFile", "Thumbnail"))
                            .placeholder(R.mipmap.nophoto)
                            .into(holder.iv_image);
                }
            }
            else{
                String imagePath = path.split(",")[0];
                if(imagePath.startsWith("https")){
                    Glide.with(context)
                            .load(imagePath)
                            .placeholder(R.mipmap.nophoto)
                            .into(holder.iv_image);
                }
                else {
                    Glide.with(context)
                            .load(ToolUtils.URL + imagePath.replace("NeedCompressFile", "Thumbnail"))
                            .placeholder(R.mipmap.nophoto)
                            .into(holder.iv_image);
                }
            }
        }



    }

    @Override
    public int getItemCount() {
        if( list == null){return 0;}
        return list.size();
    }

    public void setList(List<ProductLearningJsonBean.DataDTO.ItemDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void removeList(){
        list=null;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page in place, so a list must already be set by setList.
     */
    public void addList(List<ProductLearningJsonBean.DataDTO.ItemDTO> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does not rebind, so a new base time only shows in rows bound afterwards.
     */
    public void setTime(Integer time){
        this.new_time = time;
    }

    class ProductLearningViewHolder extends ViewHolder{

        private final ImageView iv_photo;
        private final TextView tv_name;
        private final TextView tv_info_title;
        private final TextView tv_info;
        private final ImageView iv_image;
        private final CheckBox cb_collect;
        private final CheckBox cb_zan;
        private final TextView tv_zan;
        private final TextView tv_comment;
        private final RecyclerView recyclerview_tags;
        private final TextView tv_time;

        private final ForumInfoTagsAdapter forumInfoTagsAdapter;

        public ProductLearningViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_info_title = itemView.findViewById(R.id.tv_info_title);
            tv_info = itemView.findViewById(R.id.tv_info);
            iv_image = itemView.findViewById(R.id.iv_image);
            cb_collect = itemView.findViewById(R.id.cb_collect);
            cb_zan = itemView.findViewById(R.id.cb_zan);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            recyclerview_tags = itemView.findViewById(R.id.recyclerview_tags);
            tv_time = itemView.findViewById(R.id.tv_time);

            // The nested adapter and layout manager are created once per holder and reused across
            // binds, so chips are laid out in a row direction.
            forumInfoTagsAdapter = new ForumInfoTagsAdapter(context);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            recyclerview_tags.setLayoutManager(flexboxLayoutManager);
            recyclerview_tags.setAdapter(forumInfoTagsAdapter);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller receives the position and the whole list and looks up the item
                    // itself.
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(getBindingAdapterPosition(),list);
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
                    if(onCheckClickListener!=null){
                        onCheckClickListener.onButtonClick(buttonView,getBindingAdapterPosition(),isChecked,list);
                    }
                    //避免短時間內重複點擊
                    cb_collect.setEnabled(false);
                    // The box stays disabled for 2000 ms after a reported toggle to block rapid
                    // repeat taps.
                    new Handler().postDelayed(()->cb_collect.setEnabled(true),2000);

                }
            });

            // The like box reports through the same onButtonClick as the collect box, so the
            // caller tells them apart by buttonView.
            cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(!cb_zan.isPressed()){
                        return;
                    }
                    if(onCheckClickListener!=null){
                        onCheckClickListener.onButtonClick(buttonView,getBindingAdapterPosition(),isChecked,list);
                    }

                    cb_zan.setEnabled(false);
                    new Handler().postDelayed(()->cb_zan.setEnabled(true),2000);
                }
            });


        }

    }

    public void setOnButtonClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //設定clickListener
    public interface OnCheckClickListener {
        void onButtonClick(View buttonView, int position, boolean isChecked, List<ProductLearningJsonBean.DataDTO.ItemDTO> data);
    }

    public interface OnItemClickListener {
        void onItemClick(int position,List<ProductLearningJsonBean.DataDTO.ItemDTO> data);
    }
}
