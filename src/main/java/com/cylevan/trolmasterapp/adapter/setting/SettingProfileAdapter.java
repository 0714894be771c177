/*
 * Binds a list of community post items into RecyclerView rows, in one of two modes picked by
 * setModel: logbook rows showing plant stage, week and day, or forum rows showing title, content
 * and tags. Data arrives through setDataDTO, which stores the whole response and its item list,
 * and later pages are appended with addList. Binding reads both the stored response (for its
 * new_time) and the list, so setDataDTO has to come before any rows bind. Row buttons and
 * checkboxes forward clicks to any of four optional listeners, passing the response or the list,
 * the clicked position and, for the profile variants, the current mode.
 */
package com.cylevan.trolmasterapp.adapter.setting;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.community.ViewPagerAdapter;
import com.cylevan.trolmasterapp.jsonbean.community.ProductLearningJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.ImageViewerDialog;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class SettingProfileAdapter extends RecyclerView.Adapter<SettingProfileAdapter.SettingProfileViewHolder> {
    private Context context;//上下文
    /**
     * Whole response last passed to setDataDTO; binding reads its new_time as the reference time
     * for each row's relative date, and addList overwrites that time with each new page's value.
     */
    private ProductLearningJsonBean.DataDTO dataDTO;
    /**
     * Items backing the rows; null until setDataDTO or setList runs, which getItemCount reports as
     * zero rows.
     */
    private List<ProductLearningJsonBean.DataDTO.ItemDTO> list;
    public OnItemClickListener mOnItemClickListener;//列表Item单击事件
    public OnCheckClickListener mOnCheckClickListener;//列表CheckBox单击事件
    public OnProfileItemClickListener mOnProfileItemClickListener;//列表Item单击事件
    public OnProfileCheckClickListener mOnProfileCheckClickListener;//列表CheckBox单击事件
    /**
     * Mode flag read on every bind and passed to the profile listeners; true means logbook rows,
     * false means forum rows.
     */
    private boolean isLogbook = true;

    /**
     * Only stores the context; no data is set here, so the adapter shows nothing until a data
     * setter is called.
     */
    public SettingProfileAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SettingProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_setting_profile, parent, false);
        return new SettingProfileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SettingProfileViewHolder holder, int position) {
        // A null hide flag counts as not hidden, so only an explicit true swaps the row for its
        // hidden placeholder.
        if (list.get(position).getHide() != null && list.get(position).getHide()) {
            holder.ll_hide.setVisibility(View.VISIBLE);
            holder.ll_item.setVisibility(View.GONE);
        } else {
            holder.ll_hide.setVisibility(View.GONE);
            holder.ll_item.setVisibility(View.VISIBLE);
        }
        holder.tv_name.setText(list.get(position).getNickname());
        holder.tv_zan.setText(String.valueOf(list.get(position).getLike_num()));
        holder.tv_comment.setText(String.valueOf(list.get(position).getComments_num()));
        // The photo path from the item is appended to the ToolUtils base URL and cropped to a
        // circle, with the default icon shown while loading or when the load fails.
        Glide.with(context)
                .load(ToolUtils.URL + list.get(position).getPhoto())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.defaulticon)
                .into(holder.iv_photo);
        // Logbook rows and forum rows store created_time differently: here it goes through
        // TimeUtil.timeToStamp and is divided by 1000 before the int cast, while the forum branch
        // parses it directly as an integer.
        if (isLogbook) {
            holder.tv_time.setText(TimeUtil.getStandardDate(context,
                    (int) (TimeUtil.timeToStamp(list.get(position).getCreated_time()) / 1000),
                    dataDTO.getNew_time()));

            holder.tv_title.setVisibility(View.GONE);
            holder.tv_info.setVisibility(View.GONE);
            holder.ll_logbook.setVisibility(View.VISIBLE);
            // The stage color is stored without its leading hash, so one is prepended; parseColor
            // throws on text that is not a valid color.
            holder.ll_plant_stages.setBackgroundColor(Color.parseColor("#" + list.get(position).getPlantStagesColor()));
            holder.tv_logbook_name.setText(list.get(position).getLogName());
            holder.tv_plant_stage.setText(list.get(position).getPlantStagesName());

            // A full week ends on day 7; any remainder starts the next week
            int week;
            int day = 7;
            week = list.get(position).getCycleDay() / 7;
            if (list.get(position).getCycleDay() % 7 != 0) {
                week++;
                day = list.get(position).getCycleDay() % 7;
            }

            holder.tv_week.setText(context.getString(R.string.week) + " " + week);
            holder.tv_day.setText(context.getString(R.string.day_) + " " + day);

            holder.tv_hide.setText(context.getString(R.string.community_hide_title_1));
        } else {
            // Integer.parseInt throws NumberFormatException if created_time is not plain digits in
            // this mode.
            holder.tv_time.setText(TimeUtil.getStandardDate(context,
                    Integer.parseInt(list.get(position).getCreated_time()),
                    dataDTO.getNew_time()));

            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_info.setVisibility(View.VISIBLE);
            holder.ll_logbook.setVisibility(View.GONE);

            holder.tv_title.setText(list.get(position).getTitle());
            holder.tv_info.setText(list.get(position).getContent());

            // Fully transparent, clearing any stage color a recycled logbook holder still carries.
            holder.ll_plant_stages.setBackgroundColor(Color.parseColor("#00000000"));
            // Each holder owns its own tags adapter, so rebinding only swaps that adapter's data.
            holder.forumInfoTagsAdapter.setData(list.get(position).getTags_name_data());

            holder.tv_hide.setText(context.getString(R.string.community_hide_title_2));
        }

        // The image pager is shown only when the poster's user id is one fixed address or ends in
        // one of two mail domains, and the images field is non-null and non-empty; getUser_id must
        // not be null here or equals throws.
        if (
                (list.get(position).getUser_id().equals("staff.user@mail.example") ||
                        list.get(position).getUser_id().contains("@company.example") ||
                        list.get(position).getUser_id().contains("@company-eu.example")) &&
                        list.get(position).getImages() != null &&
                        !list.get(position).getImages().equals("")
        ) {
            holder.vp2_image.setVisibility(View.VISIBLE);
            // The images field looks like a JSON string array; removing brackets and quotes leaves
            // comma-joined names, for example ["a.jpg","b.jpg"] becomes a.jpg,b.jpg, and the same
            // string feeds both the pager and the viewer dialog.
            String finalImages = list.get(position).getImages().replace("[", "")
                    .replace("]", "")
                    .replace("\"", "");

            // A new pager adapter is built on each bind, so a recycled holder never keeps the
            // previous row's images.
            ViewPagerAdapter adapter = new ViewPagerAdapter(context);
            holder.vp2_image.setAdapter(adapter);
            adapter.setData(finalImages);
            // The position received here is the page index inside the pager, which opens the
            // viewer dialog on that image, not the row position.
            adapter.setOnImageClickListener(new ViewPagerAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(int position) {
                    ImageViewerDialog dialog = new ImageViewerDialog(context);
                    dialog.setImages(finalImages, position);
                    dialog.show();
                }
            });
        } else {
            holder.vp2_image.setVisibility(View.GONE);
        }
        // A null or zero like id means the current user has not liked the post; any other value
        // checks the box. The checkbox listener ignores this programmatic change because the box
        // is not pressed.
        if (list.get(position).getLike_id() == null || list.get(position).getLike_id() == 0) {
            holder.cb_zan.setChecked(false);
        } else {
            holder.cb_zan.setChecked(true);
        }
        if (list.get(position).getColl_id() == null || list.get(position).getColl_id() == 0) {
            holder.cb_collect.setChecked(false);
        } else {
            holder.cb_collect.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the views of one row and wires every click handler once, at creation; handlers look up
     * the row through the holder's current position, so they stay correct after recycling.
     */
    class SettingProfileViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_plant_stages;
        private final TextView tv_name;
        private final TextView tv_logbook_name;
        private final TextView tv_plant_stage;
        private final TextView tv_week;
        private final TextView tv_day;
        private final TextView tv_time;
        private final LinearLayout ll_logbook;
        private final TextView tv_title;
        private final TextView tv_info;
        private final TextView tv_hide;
        private final ImageView iv_photo;
        private final ViewPager2 vp2_image;
        private final CheckBox cb_zan;
        private final CheckBox cb_collect;
        private final TextView tv_zan;
        private final TextView tv_comment;
        private final ImageButton ib_comment;
        private final ImageButton ib_more;
        private final RecyclerView recyclerview_tags;
        private final LinearLayout ll_hide;
        private final LinearLayout ll_item;
        private final Button btn_confirm;
        private final Button btn_undo;
        private final ForumInfoTagsAdapter forumInfoTagsAdapter;

        public SettingProfileViewHolder(View view) {
            super(view);
            iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_info = (TextView) view.findViewById(R.id.tv_info);
            vp2_image = (ViewPager2) view.findViewById(R.id.vp2_image);
            cb_collect = (CheckBox) view.findViewById(R.id.cb_collect);
            cb_zan = (CheckBox) view.findViewById(R.id.cb_zan);
            tv_zan = (TextView) view.findViewById(R.id.tv_zan);
            ib_comment = (ImageButton) view.findViewById(R.id.ib_comment);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            ll_plant_stages = (LinearLayout) view.findViewById(R.id.ll_plant_stages);
            tv_logbook_name = (TextView) view.findViewById(R.id.tv_logbook_name);
            tv_plant_stage = (TextView) view.findViewById(R.id.tv_plant_stage);
            tv_week = (TextView) view.findViewById(R.id.tv_week);
            tv_day = (TextView) view.findViewById(R.id.tv_day);
            ll_logbook = (LinearLayout) view.findViewById(R.id.ll_logbook);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            ib_more = (ImageButton) view.findViewById(R.id.ib_more);
            ll_hide = (LinearLayout) view.findViewById(R.id.ll_hide);
            tv_hide = (TextView) view.findViewById(R.id.tv_hide);
            btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
            btn_undo = (Button) view.findViewById(R.id.btn_undo);

            recyclerview_tags = (RecyclerView) view.findViewById(R.id.recyclerview_tags);

            // Tags flow left to right and wrap onto new lines through the flexbox layout manager.
            forumInfoTagsAdapter = new ForumInfoTagsAdapter(context);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            recyclerview_tags.setLayoutManager(flexboxLayoutManager);
            recyclerview_tags.setAdapter(forumInfoTagsAdapter);

            // Both the plain and the profile item listeners fire when both are set; the plain one
            // gets the response and position, and the profile one also gets the mode.
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, dataDTO, getAdapterPosition());
                    }
                    if (mOnProfileItemClickListener != null) {
                        mOnProfileItemClickListener.onProfileItemClick(v, dataDTO, getAdapterPosition(), isLogbook);
                    }
                }
            });

            // Undo clears the item's hide flag and flips the two layouts directly instead of
            // asking the adapter to rebind the row; the NO_POSITION check skips clicks that arrive
            // while the row is being removed or rebound.
            btn_undo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    list.get(getBindingAdapterPosition()).setHide(false);

                    ll_hide.setVisibility(View.GONE);
                    ll_item.setVisibility(View.VISIBLE);
                }
            });

            ib_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, dataDTO, getBindingAdapterPosition());
                    }
                    if (mOnProfileItemClickListener != null) {
                        mOnProfileItemClickListener.onProfileItemClick(v, dataDTO, getBindingAdapterPosition(), isLogbook);
                    }
                }
            });

            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, dataDTO, getBindingAdapterPosition());
                    }
                    if (mOnProfileItemClickListener != null) {
                        mOnProfileItemClickListener.onProfileItemClick(v, dataDTO, getBindingAdapterPosition(), isLogbook);
                    }
                }
            });

            // Reports a like toggle along with the whole list and row position, letting the
            // listener read or update the item itself.
            cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed tells a finger tap from the setChecked calls in onBindViewHolder,
                    // which fire this same listener during binding.
                    if (!cb_zan.isPressed()) {
                        //如果cb_zan控件的状态不是被点击状态而是选中状态则直接return出去
                        return;
                    }
                    if (mOnCheckClickListener != null) {
                        mOnCheckClickListener.onCheckClick(buttonView, list, isChecked, getBindingAdapterPosition());
                    }
                    if (mOnProfileCheckClickListener != null) {
                        mOnProfileCheckClickListener.onProfileCheckClick(buttonView, list, isChecked, getBindingAdapterPosition(), isLogbook);
                    }
                    // The box stays disabled for 2000 ms after a tap, so rapid repeated taps
                    // cannot send several toggles in a row.
                    cb_zan.setEnabled(false);
                    new Handler().postDelayed(() -> cb_zan.setEnabled(true), 2000);
                }
            });

            // Same flow as the like box: ignore programmatic changes, notify both check listeners,
            // then disable for two seconds.
            cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!cb_collect.isPressed()) {
                        //如果cb_collect控件的状态不是被点击状态而是选中状态则直接return出去
                        return;
                    }
                    if (mOnCheckClickListener != null) {
                        mOnCheckClickListener.onCheckClick(buttonView, list, isChecked, getBindingAdapterPosition());
                    }
                    if (mOnProfileCheckClickListener != null) {
                        mOnProfileCheckClickListener.onProfileCheckClick(buttonView, list, isChecked, getBindingAdapterPosition(), isLogbook);
                    }
                    cb_collect.setEnabled(false);
                    new Handler().postDelayed(() -> cb_collect.setEnabled(true), 2000);
                }
            });

            ib_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, dataDTO, getBindingAdapterPosition());
                    }
                    if (mOnProfileItemClickListener != null) {
                        mOnProfileItemClickListener.onProfileItemClick(v, dataDTO, getBindingAdapterPosition(), isLogbook);
                    }
                }
            });
        }
    }

    /**
     * Only stores the mode and does not notify, so rows already on screen keep their old layout
     * until they are bound again; calling it before setting data avoids a mixed list.
     */
    public void setModel(boolean isLogbook) {
        this.isLogbook = isLogbook;
    }

    /**
     * Replaces both the stored response and the list with its items and redraws every row; this is
     * the setter that has to run first, since binding and addList both read dataDTO.
     */
    public void setDataDTO(ProductLearningJsonBean.DataDTO datadto) {
        dataDTO = datadto;
        list = dataDTO.getItem();
        notifyDataSetChanged();
    }

    /**
     * Swaps only the item list and leaves the stored response in place, so new_time still comes
     * from the last setDataDTO or addList.
     */
    public void setList(List<ProductLearningJsonBean.DataDTO.ItemDTO> itemDTOList) {
        this.list = itemDTOList;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page: the response's new_time is replaced by the page's value and its
     * items are added to the end of the current list. It requires setDataDTO to have run, because
     * both the stored response and the list are used here, and the list must accept addAll.
     */
    public void addList(ProductLearningJsonBean.DataDTO datadto) {
        dataDTO.setNew_time(datadto.getNew_time());
        list.addAll(datadto.getItem());
        notifyDataSetChanged();
    }

    /**
     * Replaces the list but redraws only the given position, so other rows keep showing what they
     * last bound until they are bound again.
     */
    public void setList(List<ProductLearningJsonBean.DataDTO.ItemDTO> itemDTOList, int position) {
        this.list = itemDTOList;
        notifyItemChanged(position);
    }

    public ProductLearningJsonBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the whole response rather than a single item; the receiver picks the item out by
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, ProductLearningJsonBean.DataDTO itemDTO, int position);
    }

    public void setOnCheckClickListener(OnCheckClickListener mOnCheckClickListener) {
        this.mOnCheckClickListener = mOnCheckClickListener;
    }

    /**
     * Gets the whole item list plus the tapped position and the new checked state, for both the
     * like and the collect boxes.
     */
    public interface OnCheckClickListener {
        void onCheckClick(View v, List<ProductLearningJsonBean.DataDTO.ItemDTO> itemDTO, boolean isChecked, int position);
    }

    public void setOnProfileItemClickListener(OnProfileItemClickListener onProfileItemClickListener) {
        this.mOnProfileItemClickListener = onProfileItemClickListener;
    }

    /**
     * Same as the plain item listener, with the mode flag as it was when the click happened.
     */
    public interface OnProfileItemClickListener {
        void onProfileItemClick(View v, ProductLearningJsonBean.DataDTO itemDTO, int position, boolean isLogbook);
    }

    public void setOnProfileCheckClickListener(OnProfileCheckClickListener mOnProfileCheckClickListener) {
        this.mOnProfileCheckClickListener = mOnProfileCheckClickListener;
    }

    /**
     * Same as the plain check listener, with the mode flag added.
     */
    public interface OnProfileCheckClickListener {
        void onProfileCheckClick(View v, List<ProductLearningJsonBean.DataDTO.ItemDTO> itemDTO, boolean isChecked, int position, boolean isLogbook);
    }
}
