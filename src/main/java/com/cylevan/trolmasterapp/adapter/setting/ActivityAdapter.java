/*
 * Shows an activity feed in a RecyclerView: each row gets a round avatar, one HTML-styled line of
 * text and, depending on the entry's type, a thumbnail, a like icon or a follow button. Rows are
 * offset by one against the backing list, so element 0 is never shown and row n reads element n+1.
 * This offset is used in onBindViewHolder, getItemCount and both click handlers. setList supplies
 * the list and the reference time, addList appends to that same list, and clicks go to the
 * registered OnButtonClickListener with the entry or its user id.
 */
package com.cylevan.trolmasterapp.adapter.setting;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.setting.ActivityJsonBean;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder> {
    /**
     * Holds the reference passed to setList, so addList adds to the caller's list; row position p
     * reads element p+1.
     */
    private List<ActivityJsonBean.DataDTO> list;
    private Context context;
    /**
     * Reference time handed with each entry's created time to TimeUtil.getStandardDate for the
     * trailing time text; only setList changes it.
     */
    private Integer new_time;

    public ActivityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_activity_item, parent, false);
        return new ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position) {
        // The avatar path is prefixed with ToolUtils.URL and its "NeedCompressFile" segment
        // becomes "Thumbnail" before Glide crops it to a circle.
        Glide.with(context)
                .load(ToolUtils.URL+list.get(position+1).getPhoto().replace("NeedCompressFile","Thumbnail"))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.defaulticon)
                .into(holder.ib_image);
        StringBuilder stringBuilder = new StringBuilder();
        // The nickname is HTML-escaped because the whole line is later parsed by Html.fromHtml, so
        // markup characters in a name show as text.
        stringBuilder.append("<font color='#ffffff'><b>" + TextUtils.htmlEncode(String.valueOf(list.get(position+1).getNickname())) + " </b></font>");
        // Type 0 reads like_info, type 1 reads comm_info and type 2 reads focus_info; any other
        // type adds only the name and the time.
        switch (list.get(position+1).getType()) {
            case 0:
                holder.btn_following.setVisibility(View.GONE);

                // Visibility is set in both branches because holders are reused across rows, and a
                // previous row's photo or like icon would otherwise stay visible.
                if(list.get(position+1).getLike_info().getImages()!=null&&!list.get(position+1).getLike_info().getImages().equals("")) {
                    holder.iv_like.setVisibility(View.GONE);
                    holder.iv_photo.setVisibility(View.VISIBLE);
                    // Strips brackets and quotes from the stored array text, e.g.
                    // ["a.jpg","b.jpg"] becomes a.jpg,b.jpg, and only the first entry is shown.
                    String images = list.get(position + 1).getLike_info().getImages().replace("[", "").replace("]", "").replace("\"", "");
                    if (!images.contains(",")) {
                        // A value starting with "https" is loaded as is; anything else is treated
                        // as a server path, prefixed with ToolUtils.URL and switched to its
                        // "Thumbnail" variant.
                        if (!images.startsWith("https")) {
                            Glide.with(context).load(ToolUtils.URL + images.replace("NeedCompressFile", "Thumbnail"))
                                    .placeholder(R.mipmap.nophoto)
                                    .into(holder.iv_photo);
                        } else {
                            Glide.with(context).load(images)
                                    .placeholder(R.mipmap.nophoto)
                                    .into(holder.iv_photo);
                        }
                    } else {
                        String[] split = images.split(",");
                        if (!split[0].startsWith("https")) {
                            Glide.with(context).load(ToolUtils.URL + split[0].replace("NeedCompressFile", "Thumbnail"))
                                    .placeholder(R.mipmap.nophoto)
                                    .into(holder.iv_photo);
                        } else {
                            Glide.with(context).load(split[0])
                                    .placeholder(R.mipmap.nophoto)
                                    .into(holder.iv_photo);
                        }
                    }
                }else{
                    // With no image, the like icon takes the thumbnail's place.
                    holder.iv_photo.setVisibility(View.GONE);
                    holder.iv_like.setVisibility(View.VISIBLE);
                }




                // A null like_type leaves the line with only the name and the time; like_type 2
                // picks the comment text, and any other value falls through to post_type.
                if(list.get(position+1).getLike_info().getLike_type() != null){
                    if(list.get(position+1).getLike_info().getLike_type() == 2){//评论
                        stringBuilder.append( "<font color='#e2e2e2'>" + context.getString(R.string.like_your_comment) + "</font>");
                    }else{//赞
                        // post_type 0 and 1 share the post text and 2 uses the logbook text; other
                        // values append nothing.
                        switch (list.get(position+1).getLike_info().getPost_type()) {
                            case 0:
                            case 1:
                                stringBuilder.append( "<font color='#e2e2e2'>" + context.getString(R.string.like_your_post) + "</font>");
                               break;
                            case 2:
                                stringBuilder.append( "<font color='#e2e2e2'>" + context.getString(R.string.like_your_logbook) + "</font>");
                                break;
                        }




                    }
                }
                break;
            case 1:
                // Comment rows never show the follow button or the like icon; the thumbnail
                // follows the same image rules as type 0.
                holder.btn_following.setVisibility(View.GONE);
                holder.iv_like.setVisibility(View.GONE);
                if(list.get(position+1).getComm_info().getImages()!=null&&!list.get(position+1).getComm_info().getImages().equals("")) {
                    holder.iv_photo.setVisibility(View.VISIBLE);
                    String  images=list.get(position+1).getComm_info().getImages().replace("[", "").replace("]", "").replace("\"", "");
                    if (!images.contains(",")) {
                        if (!images.startsWith("https")) {
                            Glide.with(context).load(ToolUtils.URL + images.replace("NeedCompressFile", "Thumbnail"))
                                    .placeholder(R.mipmap.nophoto)
                                    .into(holder.iv_photo);
                        } else {
                            Glide.with(context).load(images)
                                    .placeholder(R.mipmap.nophoto)
                                    .into(holder.iv_photo);
                        }
                    } else {
                        String[] split = images.split(",");
                        if (!split[0].startsWith("https")) {
                            Glide.with(context).load(ToolUtils.URL + split[0].replace("NeedCompressFile", "Thumbnail"))
                                    .placeholder(R.mipmap.nophoto)
                                    .into(holder.iv_photo);
                        } else {
                            Glide.with(context).load(split[0])
                                    .placeholder(R.mipmap.nophoto)
                                    .into(holder.iv_photo);
                        }
                    }
                }else{
                    holder.iv_photo.setVisibility(View.GONE);
                }
                // The comment content is escaped for the same reason as the nickname.
                stringBuilder.append( "<font color='#e2e2e2'>" + context.getString(R.string.commented) + TextUtils.htmlEncode(String.valueOf(list.get(position+1).getComm_info().getContent())) + "</font>");
                break;
            case 2:
                // focus_type 0 shows the follow button and 1 hides it; the thumbnail and like icon
                // are hidden in both.
                switch (list.get(position+1).getFocus_info().getFocus_type()) {
                    case 0:
                        holder.iv_photo.setVisibility(View.GONE);
                        holder.btn_following.setVisibility(View.VISIBLE);
                        holder.iv_like.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.iv_photo.setVisibility(View.GONE);
                        holder.btn_following.setVisibility(View.GONE);
                        holder.iv_like.setVisibility(View.GONE);
                        break;
                }

                stringBuilder.append("<font color='#e2e2e2'>" + context.getString(R.string.started_following_you) + "</font>");
                break;
        }
        // The time goes last in a dimmer colour, after a leading space.
        stringBuilder.append( "<font color='#9b9b9b'> " + TimeUtil.getStandardDate(context,list.get(position+1).getCreated_time(),new_time) + "</font>");
        // Html.fromHtml turns the font and bold tags built above into styled text.
        holder.tv_content.setText(Html.fromHtml(stringBuilder.toString()));
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        // One less than the list size because of the one-element offset: a list of 5 gives 4 rows,
        // and a list of 1 gives 0.
        return list.size()-1;
    }

    /**
     * Replaces the list reference and reference time, then redraws every row.
     */
    public void setList(List<ActivityJsonBean.DataDTO> list,Integer new_time) {
        this.list = list;
        this.new_time=new_time;
        notifyDataSetChanged();
    }
    /**
     * Appends to the list stored by setList, so setList must have run first.
     */
    public void addList(List<ActivityJsonBean.DataDTO> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    class ActivityViewHolder extends RecyclerView.ViewHolder {

        private final ImageButton ib_image;
        private final TextView tv_content;
        private final ImageView iv_photo;
        private final Button btn_following;
        private final ImageView iv_like;

        public ActivityViewHolder(View view) {
            super(view);
            ib_image = view.findViewById(R.id.ib_image);
            tv_content = view.findViewById(R.id.tv_content);
            iv_photo = view.findViewById(R.id.iv_photo);
            btn_following = view.findViewById(R.id.btn_following);
            iv_like = view.findViewById(R.id.iv_like);

            btn_following.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds 1 to the bound position to reach the same element onBindViewHolder
                    // used, and skips clicks while the holder has no adapter position.
                    if(onButtonClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION){
                        onButtonClickListener.onFollowingClikc(list.get(getBindingAdapterPosition()+1).getUser_id());
                    }
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        onButtonClickListener.onItemClikc(list.get(getBindingAdapterPosition() + 1));
                    }
                }
            });

        }
    }

    /**
     * Public and possibly null; both click handlers check it before calling.
     */
    public OnButtonClickListener onButtonClickListener;

    public interface OnButtonClickListener {
        void onFollowingClikc(String user_id);
        void onItemClikc(ActivityJsonBean.DataDTO dataDTO);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener){
        this.onButtonClickListener = onButtonClickListener;
    }
}
