/*
 * Shows one logbook post with its comment thread and lets the signed-in user like, bookmark,
 * comment, reply, edit, delete and copy comments. Views are bound in onViewCreated, and onStart
 * and pull-to-refresh both call getData, which fires two independent backend requests: one fills
 * the header from element 0 of the post data, the other feeds the comment list and closes the
 * loading dialog. Each user action builds a dataMap with a "field" operation name and a "payload"
 * map, sends it through LambdaUtils, and on a "success" message either stores the returned id or
 * calls getData again. The post id, reference time and the reply payload map are shared across
 * these methods.
 */
package com.cylevan.trolmasterapp.ui.fragment.community;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.caltevex.android.widget.commentview.CommentView;
import com.caltevex.android.widget.commentview.callback.CustomCommentItemCallback;
import com.caltevex.android.widget.commentview.callback.CustomReplyItemCallback;
import com.caltevex.android.widget.commentview.callback.OnItemClickCallback;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.community.ViewPagerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.community.ForumCommentJsonBean;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookInfoJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.CommunityCommentItemPopuWindow;
import com.cylevan.trolmasterapp.utils.forumcomment.CustomCommentViewHolder;
import com.cylevan.trolmasterapp.utils.forumcomment.CustomReplyViewHolder;
import com.cylevan.trolmasterapp.utils.forumcomment.CustomViewStyleConfigurator;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects an arguments bundle from its caller: initData reads the int keys "id" and "new_time"
 * from it, and Bundle.getInt yields 0 for a key that is absent, so a missing id silently becomes
 * post 0.
 */
public class LogbookInfoFragment extends Fragment {

    /**
     * Saved in onAttach and used for Glide loads, dialogs and preference reads, so it is only
     * valid while the fragment is attached.
     */
    private Context context;
    private Thread thread;

    private ImageButton ib_back, ib_comment;
    private TextView tv_user_name, tv_name, tv_time, tv_logbook_name, tv_plant_stage, tv_week, tv_day, tv_info, tv_zan,
            tv_comment, tv_title;
    private EditText et_comment, et_edit_comment;
    private Button btn_reply, btn_edit_reply;
    private LinearLayout ll_comment, ll_plant_stages, ll_edit_comment;
    private CheckBox cb_collect, cb_zan;
    private ImageView iv_photo, iv_comment_photo, iv_edit_comment_photo;
    private SwipeRefreshLayout layout_refresh;
    private CommentView commentView;
    private ViewPager2 vp2_image;
    private ViewPagerAdapter viewPagerAdapter;
    private DialogLoadding dialogLoadding;

    /**
     * postId identifies the post in the header, comment list, reply and bookmark requests;
     * new_time is passed unchanged as the last argument of every TimeUtil.getStandardDate call.
     */
    private int postId, new_time;
    /**
     * Null until the first header response is parsed; the cb_zan and cb_collect listeners
     * dereference it, so they assume that response has already arrived.
     */
    private LogbookInfoJsonBean logbookInfoJsonBean;
    /**
     * Replaced on every comment-list response; the group and reply positions handed to the list
     * callbacks are used as indexes into its getComments() list.
     */
    private ForumCommentJsonBean forumCommentJsonBean;
    /**
     * Shared reply payload: the reply buttons write "parents_id" into it, ib_comment resets that
     * key to an empty string, and setReply adds the remaining keys and sends it. Several methods
     * declare a local variable also named map, which shadows this field inside them.
     */
    HashMap<String, Object> map = new HashMap<>();

    private CommunityCommentItemPopuWindow communityCommentItemPopuWindow;
    /**
     * Id of the comment being edited, set by the popup's onEditClick and read when btn_edit_reply
     * is tapped.
     */
    private int edit_conent_id;

    /**
     * Keeps the attaching context so later view setup and network callbacks can reach resources
     * and preferences.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_logbook_info, container, false);
    }

    /**
     * The order matters: initView binds the views initData writes to, initPopu creates the popup
     * whose listener initClick sets, and initCommentView runs getHeaderView, which binds
     * cb_collect, cb_zan and ib_comment before initClick attaches listeners to them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initPopu();
        initData();
        initCommentView();
        initClick();
    }

    /**
     * Runs on every start, including a return from the background, so the post and comments are
     * fetched again each time; the loading dialog shown here is closed by the comment-list
     * callback.
     */
    @Override
    public void onStart() {
        super.onStart();
        dialogLoadding.showDialog();
        getData();
    }

    /**
     * Binds only the views of the fragment layout itself; the header row views live in a
     * separately inflated layout and are bound in getHeaderView.
     */
    private void initView() {
        ib_back = getView().findViewById(R.id.ib_back);
        tv_user_name = getView().findViewById(R.id.tv_user_name);
        ll_comment = getView().findViewById(R.id.ll_comment);
        iv_comment_photo = getView().findViewById(R.id.iv_comment_photo);
        et_comment = getView().findViewById(R.id.et_comment);
        btn_reply = getView().findViewById(R.id.btn_reply);
        ll_edit_comment = getView().findViewById(R.id.ll_edit_comment);
        iv_edit_comment_photo = getView().findViewById(R.id.iv_edit_comment_photo);
        et_edit_comment = getView().findViewById(R.id.et_edit_comment);
        btn_edit_reply = getView().findViewById(R.id.btn_edit_reply);
        layout_refresh = getView().findViewById(R.id.layout_refresh);
        commentView = getView().findViewById(R.id.commentView);
        // Created here, before onStart shows it, and reused by every later request that displays
        // the loading state.
        dialogLoadding = new DialogLoadding(context);
    }

    private void initPopu() {
        communityCommentItemPopuWindow = new CommunityCommentItemPopuWindow(context);
    }

    /**
     * Reads the post id and reference time from the arguments and fills the two comment input rows
     * with the current user's avatar and name taken from shared preferences.
     */
    private void initData() {
        postId = getArguments().getInt("id");
        new_time = getArguments().getInt("new_time");
        // The avatar URL is ToolUtils.URL followed by the stored "getNickPhoto" path; the default
        // icon stays in place while loading and the image is cropped to a circle.
        Glide.with(context)
                .load(ToolUtils.URL + (String) SharedPreferencesUtils.getParam(context, "getNickPhoto", ""))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.defaulticon)
                .into(iv_comment_photo);
        Glide.with(context)
                .load(ToolUtils.URL + (String) SharedPreferencesUtils.getParam(context, "getNickPhoto", ""))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.defaulticon)
                .into(iv_edit_comment_photo);
        // Hint text is the add_comment string, a space, then the stored nickname, so an empty
        // preference leaves just the string and a trailing space.
        et_comment.setHint(getString(R.string.add_comment) + " " +
                (String) SharedPreferencesUtils.getParam(context, "getNickName", ""));
    }

    /**
     * Sets up the comment list: a header row showing the post, a style configurator, custom
     * binders for comment and reply rows, and an item-click callback that opens the action popup.
     */
    private void initCommentView() {
        // Header with the logbook entry details
        View headerView = getLayoutInflater().inflate(R.layout.layout_logbook_info_headerview, null);
        getHeaderView(headerView);
        // The header is added once here, and setHeaderViewData later fills its views each time
        // header data arrives.
        commentView.addHeaderView(headerView, true);

        commentView.setViewStyleConfigurator(new CustomViewStyleConfigurator(context));

        // The builder chains the comment binder, the reply binder and the click callback, and
        // buildCallback at the end registers them all with commentView.
        commentView.callbackBuilder().customCommentItem(new CustomCommentItemCallback<ForumCommentJsonBean.DataDTO>() {
            @Override
            public View buildCommentItem(int groupPosition, ForumCommentJsonBean.DataDTO dataDTO,
                                         LayoutInflater inflater, View convertView, ViewGroup parent) {
                CustomCommentViewHolder holder;
                // Rows are recycled: a new view gets a holder stored as its tag, a reused view
                // hands back its earlier holder, so every field below must be reset on each bind.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.custom_item_comment, parent, false);
                    holder = new CustomCommentViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (CustomCommentViewHolder) convertView.getTag();
                }
                // Effectively final copy of the holder so the anonymous listeners below can
                // capture it.
                CustomCommentViewHolder finalHolder = holder;

                // A "null" content marks the placeholder item shown when there are no comments
                if (dataDTO.getContent().equals("null")) {
                    holder.tv_name.setVisibility(View.INVISIBLE);
                    holder.tv_time.setVisibility(View.INVISIBLE);
                    holder.cb_zan.setVisibility(View.INVISIBLE);
                    holder.iv_photo.setVisibility(View.INVISIBLE);
                    holder.btn_reply.setVisibility(View.INVISIBLE);
                } else {
                    // Visibility is set on both branches because a recycled row may have been
                    // hidden by an earlier bind for the empty-list item.
                    holder.tv_name.setVisibility(View.VISIBLE);
                    holder.tv_time.setVisibility(View.VISIBLE);
                    holder.cb_zan.setVisibility(View.VISIBLE);
                    holder.iv_photo.setVisibility(View.VISIBLE);
                    holder.btn_reply.setVisibility(View.VISIBLE);

                    // Builds "nickname content" with only the nickname in bold, e.g. nickname
                    // "Ann" and content "hi" give "Ann hi" with characters 0 to 3 bold.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(dataDTO.getNickname()).append(" ").append(dataDTO.getContent());
                    builder.setSpan(new StyleSpan(Typeface.BOLD),
                            0, dataDTO.getNickname().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    holder.tv_name.setText(builder);
                    holder.tv_time.setText(TimeUtil.getStandardDate(context, dataDTO.getCreated_time(), new_time));

                    // A like_id of null or 0 means the user has not liked this comment; any other
                    // value is the id of the user's existing like.
                    if (dataDTO.getLike_id() == null || dataDTO.getLike_id() == 0) {
                        holder.cb_zan.setChecked(false);
                    } else {
                        holder.cb_zan.setChecked(true);
                    }

                    Glide.with(context)
                            .load(ToolUtils.URL + dataDTO.getPhoto())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(holder.iv_photo);

                    // A fresh listener replaces the previous one on every bind. The setChecked
                    // call above runs before this line, so on a recycled row it triggers the
                    // listener of the earlier item; the isPressed guard is what keeps that from
                    // sending a request for the wrong comment.
                    holder.cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Only react to user taps, not to programmatic changes
                            if (!finalHolder.cb_zan.isPressed()) {
                                return;
                            }

                            // Liking sends the comment's own id as the target, while unliking
                            // sends the stored like_id, which identifies the like record instead
                            // of the comment.
                            if (isChecked) {
                                setLikeOrNo(2, dataDTO.getId(), true, "comment",
                                        groupPosition, 1);
                            } else {
                                if (dataDTO.getLike_id() != null) {
                                    setLikeOrNo(2, dataDTO.getLike_id(), false, "comment",
                                            groupPosition, 1);
                                } else {
                                    // This runs inside the listener while isPressed is still true
                                    // during the tap, so the press is cleared first and the nested
                                    // call returns without sending a request.
                                    finalHolder.cb_zan.setPressed(false);
                                    finalHolder.cb_zan.setChecked(true);
                                }
                            }
                            // Disables the box for 2000 ms after each tap so quick repeated taps
                            // cannot fire overlapping like and unlike requests.
                            finalHolder.cb_zan.setEnabled(false);
                            new Handler().postDelayed(() -> {
                                finalHolder.cb_zan.setEnabled(true);
                            }, 2000);
                        }
                    });

                    // Opens the input row and points parents_id at this comment, so the next send
                    // through btn_reply and setReply posts a reply to it.
                    holder.btn_reply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ll_comment.setVisibility(View.VISIBLE);
                            map.put("parents_id", dataDTO.getId());
                        }
                    });
                }

                return convertView;
            }
        }).customReplyItem(new CustomReplyItemCallback<ForumCommentJsonBean.DataDTO.ChildrenDTO>() {
            @Override
            public View buildReplyItem(int groupPosition, int replyPosition, boolean b,
                                       ForumCommentJsonBean.DataDTO.ChildrenDTO replyDTO,
                                       LayoutInflater inflater, View convertView, ViewGroup parent) {
                CustomReplyViewHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.custom_item_reply, parent, false);
                    holder = new CustomReplyViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (CustomReplyViewHolder) convertView.getTag();
                }
                CustomReplyViewHolder finalHolder = holder;

                // Same bold-nickname layout as the comment rows, e.g. "Bo thanks" with "Bo" bold.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(replyDTO.getNickname()).append(" ").append(replyDTO.getContent());
                builder.setSpan(new StyleSpan(Typeface.BOLD),
                        0, replyDTO.getNickname().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                finalHolder.tv_name.setText(builder);
                finalHolder.tv_time.setText(TimeUtil.getStandardDate(context, replyDTO.getCreated_time(), new_time));

                if (replyDTO.getLike_id() == null || replyDTO.getLike_id() == 0) {
                    finalHolder.cb_zan.setChecked(false);
                } else {
                    finalHolder.cb_zan.setChecked(true);
                }

                Glide.with(context)
                        .load(ToolUtils.URL + replyDTO.getPhoto())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(finalHolder.iv_photo);

                // As in the comment binder, the listener is replaced on each bind, and the
                // isPressed guard stops the earlier row's listener from reacting to the
                // programmatic setChecked above.
                holder.cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only react to user taps, not to programmatic changes
                        if (!finalHolder.cb_zan.isPressed()) {
                            return;
                        }

                        // Passes both positions so setLikeOrNo can write the returned like_id into
                        // the matching reply inside the matching comment.
                        if (isChecked) {
                            setLikeOrNo(2, replyDTO.getId(), true, "reply",
                                    groupPosition, replyPosition);
                        } else {
                            if (replyDTO.getLike_id() != null) {
                                setLikeOrNo(2, replyDTO.getLike_id(), false, "reply",
                                        groupPosition, replyPosition);
                            } else {
                                // Same path as in the comment binder: the press is cleared so the
                                // nested setChecked returns at the guard without a request.
                                finalHolder.cb_zan.setPressed(false);
                                finalHolder.cb_zan.setChecked(true);
                            }
                        }

                        // Same 2000 ms lockout as the comment rows.
                        finalHolder.cb_zan.setEnabled(false);
                        new Handler().postDelayed(() -> {
                            finalHolder.cb_zan.setEnabled(true);
                        }, 2000);
                    }
                });

                // Replies are attached to the top-level comment of the group
                holder.btn_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_comment.setVisibility(View.VISIBLE);
                        // Reads the group's comment from the current forumCommentJsonBean, so it
                        // relies on that bean still matching the rows on screen.
                        map.put("parents_id", forumCommentJsonBean.getComments().get(groupPosition).getId());
                    }
                });

                return convertView;
            }
        }).setOnItemClickCallback(new MyOnItemClickCallback()).buildCallback();
    }

    /**
     * Opens the comment action popup for a tapped comment or reply, telling it whether the entry
     * belongs to the signed-in user.
     */
    class MyOnItemClickCallback implements OnItemClickCallback<ForumCommentJsonBean.DataDTO, ForumCommentJsonBean.DataDTO.ChildrenDTO> {
        @Override
        public void commentItemOnClick(int groupPosition, ForumCommentJsonBean.DataDTO dataDTO, View view) {
            // Ownership is decided by comparing the entry's user_id with the "userName"
            // preference, the same value sent as user_id in every request.
            if (dataDTO.getUser_id().equals((String) SharedPreferencesUtils.getParam(context, "userName", ""))) {
                communityCommentItemPopuWindow.setData(true, dataDTO);
            } else {
                communityCommentItemPopuWindow.setData(false, dataDTO);
            }
            // Shows the popup anchored to the fragment's root view, pinned to the bottom and
            // centered horizontally.
            communityCommentItemPopuWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        @Override
        public void replyItemOnClick(int groupPosition, int replyPosition, ForumCommentJsonBean.DataDTO.ChildrenDTO replyDTO, View view) {
            if (replyDTO.getUser_id().equals((String) SharedPreferencesUtils.getParam(context, "userName", ""))) {
                communityCommentItemPopuWindow.setData(true, replyDTO);
            } else {
                communityCommentItemPopuWindow.setData(false, replyDTO);
            }
            communityCommentItemPopuWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Binds the header views from the inflated header layout; it must run before initClick and
     * setHeaderViewData, which both use these fields.
     */
    private void getHeaderView(View view) {
        iv_photo = view.findViewById(R.id.iv_photo);
        tv_name = view.findViewById(R.id.tv_name);
        tv_time = view.findViewById(R.id.tv_time);
        vp2_image = view.findViewById(R.id.vp2_image);
        ll_plant_stages = view.findViewById(R.id.ll_plant_stages);
        tv_logbook_name = view.findViewById(R.id.tv_logbook_name);
        tv_plant_stage = view.findViewById(R.id.tv_plant_stage);
        tv_week = view.findViewById(R.id.tv_week);
        tv_day = view.findViewById(R.id.tv_day);
        cb_collect = view.findViewById(R.id.cb_collect);
        cb_zan = view.findViewById(R.id.cb_zan);
        tv_zan = view.findViewById(R.id.tv_zan);
        ib_comment = view.findViewById(R.id.ib_comment);
        tv_comment = view.findViewById(R.id.tv_comment);
    }

    /**
     * Fills the header from element 0 of the post data, which the code treats as the only post; it
     * runs on every header response and overwrites the earlier state of each view.
     */
    private void setHeaderViewData() {
        tv_user_name.setText(logbookInfoJsonBean.getData().get(0).getNickname());
        tv_name.setText(logbookInfoJsonBean.getData().get(0).getNickname());
        tv_zan.setText(String.valueOf(logbookInfoJsonBean.getData().get(0).getLike_num()));
        tv_comment.setText(String.valueOf(logbookInfoJsonBean.getData().get(0).getComments_num()));
        Glide.with(context)
                .load(ToolUtils.URL + logbookInfoJsonBean.getData().get(0).getPhoto())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.defaulticon)
                .into(iv_photo);
        // The created time string goes through TimeUtil.timeToStamp, is divided by 1000 and
        // narrowed to int, and is then formatted against new_time like the comment times.
        tv_time.setText(TimeUtil.getStandardDate(context,
                (int) (TimeUtil.timeToStamp(logbookInfoJsonBean.getData().get(0).getCreated_time()) / 1000), new_time));
        // The stored colour has no leading hash, so one is prefixed, e.g. "4CAF50" becomes
        // "#4CAF50"; Color.parseColor throws IllegalArgumentException for text it cannot parse.
        ll_plant_stages.setBackgroundColor(Color.parseColor("#" + logbookInfoJsonBean.getData().get(0).getPlantStagesColor()));
        tv_logbook_name.setText(logbookInfoJsonBean.getData().get(0).getLogName());
        tv_plant_stage.setText(logbookInfoJsonBean.getData().get(0).getPlantStagesName());
        // Cycle day to week/day, where a full week shows as day 7
        int week = logbookInfoJsonBean.getData().get(0).getCycleDay() / 7;
        int day = 7;
        int yushu = logbookInfoJsonBean.getData().get(0).getCycleDay() % 7;
        // Worked examples: cycle day 15 gives 15 / 7 = 2 with remainder 1, so week 3, day 1; cycle
        // day 14 gives 2 with remainder 0, so week 2, day 7.
        if (yushu != 0) {
            week++;
            day = yushu;
        }
        tv_week.setText("Week " + week);
        tv_day.setText("Day " + day);
        // With no image text the pager is hidden; otherwise it is shown and given a new adapter.
        if (logbookInfoJsonBean.getData().get(0).getImages() == null
                || logbookInfoJsonBean.getData().get(0).getImages().equals("")) {
            vp2_image.setVisibility(View.GONE);
        } else {
            vp2_image.setVisibility(View.VISIBLE);
            // Strip the JSON array brackets and quotes from the image list
            String result = logbookInfoJsonBean.getData().get(0).getImages().
                    replace("[", "").
                    replace("]", "").
                    replace("\"", "");
            // A new adapter is created on every header response, so a refresh replaces the pages
            // rather than appending to them.
            viewPagerAdapter = new ViewPagerAdapter(context);
            vp2_image.setAdapter(viewPagerAdapter);
            // The adapter receives the cleaned list as one string, e.g. ["a.jpg","b.jpg"] arrives
            // as a.jpg,b.jpg.
            viewPagerAdapter.setData(result);
        }
        // Same null-or-zero rule as the comment rows; the non-zero like_id is the value later sent
        // to remove the like.
        if (logbookInfoJsonBean.getData().get(0).getLike_id() == null ||
                logbookInfoJsonBean.getData().get(0).getLike_id() == 0) {
            cb_zan.setChecked(false);
        } else {
            cb_zan.setChecked(true);
        }
        // coll_id follows the same rule for bookmarks: null or 0 means not bookmarked, and any
        // other value is sent back to remove the bookmark.
        if (logbookInfoJsonBean.getData().get(0).getColl_id() == null ||
                logbookInfoJsonBean.getData().get(0).getColl_id() == 0) {
            cb_collect.setChecked(false);
        } else {
            cb_collect.setChecked(true);
        }
    }

    /**
     * Attaches listeners to the fragment views, the header views and the popup; every view used
     * here must already be bound.
     */
    private void initClick() {

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through the navigation controller of the activity's nav host instead
                // of popping the fragment directly.
                Navigation.findNavController(getActivity(),
                        R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        // Toggles the bookmark on the post; programmatic changes are filtered by the isPressed
        // guard below.
        cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only react to user taps, not to programmatic changes
                if (!cb_collect.isPressed()) {
                    return;
                }

                if (isChecked) {
                    // Bookmarking sends the post id with type 3; removing it sends the stored
                    // coll_id, which identifies the bookmark record.
                    setCollectionOrNo(3, postId, true);
                } else {
                    if (logbookInfoJsonBean.getData().get(0).getColl_id() != null) {
                        setCollectionOrNo(3,
                                logbookInfoJsonBean.getData().get(0).getColl_id(), false);
                    } else {
                        // With no coll_id there is nothing to remove, so the press is cleared
                        // first and the box is set back to checked without a request.
                        cb_collect.setPressed(false);
                        cb_collect.setChecked(true);
                    }
                }
                // Same 2000 ms lockout as the like boxes.
                cb_collect.setEnabled(false);
                new Handler().postDelayed(() -> {
                    cb_collect.setEnabled(true);
                }, 2000);
            }
        });

        // Likes or unlikes the post itself with type 0 and moves the visible count at once rather
        // than waiting for the response.
        cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only react to user taps, not to programmatic changes
                if (!cb_zan.isPressed()) {
                    return;
                }

                if (isChecked) {
                    setLikeOrNo(0, logbookInfoJsonBean.getData().get(0).getId(), true,
                            "forum", -1, -1);
                    // The count is parsed from the text setHeaderViewData wrote from like_num,
                    // e.g. "12" becomes "13"; setLikeOrNo undoes this increment through
                    // undoForumLike when the like request fails.
                    tv_zan.setText(String.valueOf(Integer.parseInt(tv_zan.getText().toString().trim()) + 1));
                } else {
                    if (logbookInfoJsonBean.getData().get(0).getLike_id() != null) {
                        setLikeOrNo(0, logbookInfoJsonBean.getData().get(0).getLike_id(),
                                false, "forum", -1, -1);
                        // Unlike lowers the shown count at once, e.g. "13" back to "12", using the
                        // stored like_id as the record to remove.
                        tv_zan.setText(String.valueOf(Integer.parseInt(tv_zan.getText().toString().trim()) - 1));
                    } else {
                        // With no like_id to send, the box is set back to checked and the count is
                        // left unchanged.
                        cb_zan.setPressed(false);
                        cb_zan.setChecked(true);
                    }
                }
                cb_zan.setEnabled(false);
                new Handler().postDelayed(() -> {
                    cb_zan.setEnabled(true);
                }, 2000);
            }
        });

        // Opens the top-level comment row and closes the edit row; the empty parents_id replaces
        // any earlier reply target, so the next comment attaches to the post itself.
        ib_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_comment.setVisibility(View.VISIBLE);
                ll_edit_comment.setVisibility(View.GONE);
                map.put("parents_id", "");
            }
        });

        // The input row is hidden straight away whatever the outcome; the loading dialog shown
        // here is closed either on failure in setReply or by the comment-list callback after its
        // success refresh.
        btn_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLoadding.showDialog();
                setReply();
                ll_comment.setVisibility(View.GONE);
            }
        });

        // A pull only shows the loading dialog and refetches; the spinner is stopped in
        // getCommentData once the comments answer.
        layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialogLoadding.showDialog();
                getData();
            }
        });

        // Wires the popup's three actions: edit opens the edit row, delete sends a request, and
        // copy puts the text on the clipboard.
        communityCommentItemPopuWindow.setOnConfirmClickListener(new CommunityCommentItemPopuWindow.OnButtonClickListener() {
            @Override
            public void onEditClick(Integer id, String contentText) {
                ll_edit_comment.setVisibility(View.VISIBLE);
                et_edit_comment.setText(contentText);
                edit_conent_id = id;
            }

            @Override
            public void onDeleteClick(Integer id, Integer post_id) {
                deleteComment(id, post_id);
            }

            @Override
            public void onCopyClick(String s) {
                ToolUtils.copyTextToClipboard(context, s);
            }
        });

        // Hides the edit row and sends the trimmed text for the id stored by onEditClick.
        btn_edit_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_edit_comment.setVisibility(View.GONE);
                editComment(edit_conent_id, et_edit_comment.getText().toString().trim());
            }
        });
    }

    /**
     * Starts both requests one after the other without waiting, so the header and the comments can
     * arrive in either order.
     */
    private void getData() {
        getLogbookInfoData();
        getCommentData();
    }

    /**
     * Requests the post details ("select_log_info") for postId and the current user, then rebuilds
     * the header from the parsed reply.
     */
    private void getLogbookInfoData() {
        HashMap<String, Object> dataMap = new HashMap<>();

        // Local payload map, separate from the shared reply map field it shadows.
        HashMap map = new HashMap<String, Object>();
        dataMap.put("field", "select_log_info");
        map.put("post_id", postId);
        map.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        dataMap.put("payload", map);

        LogUtil.d(dataMap.toString());
        LambdaUtils.getInstance().app_plus_community_entrance(dataMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                // LambdaUtils reports a failed call as a string starting with "LambdaUtilsError:";
                // this path shows an error dialog but leaves the loading dialog for the comment
                // callback to close.
                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    // The error dialog closes itself after 3000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }
                // Gson parses the whole reply, and the header reads element 0 of its data list.
                logbookInfoJsonBean = new Gson().fromJson(result, LogbookInfoJsonBean.class);
                setHeaderViewData();
            }
        });
    }

    /**
     * Requests the first page of the post's comments and hands it to commentView; this callback is
     * what ends the loading dialog and refresh spinner started by getData.
     */
    private void getCommentData() {
        HashMap<String, Object> dataMap = new HashMap<>();
        HashMap map = new HashMap<String, Object>();
        dataMap.put("field", "select_comments_list");
        map.put("type", 0);
        map.put("post_id", postId);
        map.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        // Only page 1 with a limit of 20 is ever requested, so at most that first page reaches the
        // list.
        map.put("page", 1);
        map.put("limit", 20);
        dataMap.put("payload", map);

        LambdaUtils.getInstance().app_plus_community_entrance(dataMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On failure the loading dialog and spinner are stopped before the error dialog,
                // so the screen is not left locked.
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    layout_refresh.setRefreshing(false);
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }

                forumCommentJsonBean = new Gson().fromJson(result, ForumCommentJsonBean.class);
                // A code of 1 counts as success; any other code marks the list as failed through
                // loadFailed(true).
                if (forumCommentJsonBean.getCode() == 1) {
                    if (forumCommentJsonBean.getComments().size() > 0) {
                        commentView.loadComplete(forumCommentJsonBean);
                    } else {
                        // No comments yet: show a single hidden placeholder item
                        ArrayList<ForumCommentJsonBean.DataDTO> dataDTO = new ArrayList<>();
                        // The list gets one comment whose content is the text "null" with an empty
                        // reply list, which the comment binder then draws with its fields hidden.
                        ForumCommentJsonBean.DataDTO emptyComment = new ForumCommentJsonBean.DataDTO();
                        ArrayList<ForumCommentJsonBean.DataDTO.ChildrenDTO> childrenDTO = new ArrayList<>();
                        emptyComment.setContent("null");
                        emptyComment.setChildren(childrenDTO);
                        dataDTO.add(emptyComment);
                        forumCommentJsonBean.setData(dataDTO);
                        commentView.loadComplete(forumCommentJsonBean);
                    }
                } else {
                    commentView.loadFailed(true);
                }
                // Runs after both the success and failure-code branches, stopping the spinner only
                // if a pull started it and then closing the loading dialog.
                if (layout_refresh.isRefreshing()) {
                    layout_refresh.setRefreshing(false);
                }
                dialogLoadding.closeDialog();
            }
        });
    }

    /**
     * type is 0 for the post and 2 for a comment or reply; id is the target id when select is true
     * and the existing like_id when it is false; from, groupPosition and replyPosition are only
     * used for type 2, and the post passes -1 for both positions.
     */
    private void setLikeOrNo(int type, int id, boolean select, String from, int groupPosition, int replyPosition) {
        HashMap<String, Object> dataMap = new HashMap<>();
        HashMap map = new HashMap<String, Object>();

        // Liking sends the target as parent_id together with the user; unliking sends only the
        // like record's id.
        if (select) {
            dataMap.put("field", "like_all_means");
            map.put("parent_id", id);
            map.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        } else {
            dataMap.put("field", "nolike_all_means");
            map.put("id", id);
        }
        map.put("type", type);

        dataMap.put("payload", map);
        LambdaUtils.getInstance().app_plus_community_entrance(dataMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    // Only a post like has an optimistic count to roll back, so the rollback is
                    // limited to type 0 with select true.
                    if (type == 0 && select) {
                        undoForumLike();
                    }
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }

                try {
                    JSONObject result_jsonObject = new JSONObject(result);
                    // A reply without "success" in msg also rolls back a post like, e.g. type 0
                    // with select true and an error msg lowers the count again and unchecks the
                    // box.
                    if (type == 0 && select && !result_jsonObject.getString("msg").contains("success")) {
                        undoForumLike();
                    }
                    // On a successful like, the returned like_id is stored so a later unlike can
                    // send it.
                    if (result_jsonObject.getString("msg").contains("success") && select) {
                        int like_id = result_jsonObject.getJSONObject("data").getInt("like_id");
                        switch (type) {
                            case 0:
                                logbookInfoJsonBean.getData().get(0).setLike_id(like_id);
                                break;
                            case 2:
                                switch (from) {
                                    case "comment":
                                        forumCommentJsonBean.getComments().get(groupPosition).setLike_id(like_id);
                                        break;
                                    case "reply":
                                        forumCommentJsonBean.getComments().get(groupPosition).getReplies()
                                                .get(replyPosition).setLike_id(like_id);
                                        break;
                                }
                                // After a comment or reply like the whole screen is fetched again,
                                // which redraws the list from fresh data.
                                getData();
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reverses the optimistic post like: the box is unchecked and the count lowered by one, e.g.
     * "13" back to "12"; while the box is not pressed, the listener's guard keeps this setChecked
     * from sending an unlike.
     */
    private void undoForumLike() {
        cb_zan.setChecked(false);
        tv_zan.setText(String.valueOf(Integer.parseInt(tv_zan.getText().toString().trim()) - 1));
    }

    /**
     * Adds or removes a bookmark: select true sends the post id as parent_id, select false sends
     * the stored coll_id as id; type is 3 at the only call site.
     */
    private void setCollectionOrNo(int type, int id, boolean select) {
        HashMap<String, Object> dataMap = new HashMap<>();
        HashMap map = new HashMap<String, Object>();

        if (select) {
            dataMap.put("field", "collection_all_means");
            map.put("parent_id", id);
        } else {
            dataMap.put("field", "nocollection_all_means");
            map.put("id", id);
        }
        map.put("type", type);
        // Unlike setLikeOrNo, the user id is sent for both adding and removing.
        map.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));

        dataMap.put("payload", map);
        LambdaUtils.getInstance().app_plus_community_entrance(dataMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }

                try {
                    JSONObject result_jsonObject = new JSONObject(result);
                    // Stores the returned coll_id so a later uncheck can name the bookmark record
                    // to remove.
                    if (result_jsonObject.getString("msg").contains("success") && select) {
                        int coll_id = result_jsonObject.getJSONObject("data").getInt("coll_id");
                        logbookInfoJsonBean.getData().get(0).setColl_id(coll_id);
                    } else if (!result_jsonObject.getString("msg").contains("success")) {
                        // On any non-success message the box is reset to its state before the tap,
                        // e.g. a failed add unchecks it.
                        cb_collect.setChecked(!select);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the text of et_comment as a comment or reply, using whatever parents_id was last put
     * in the shared map by ib_comment or a reply button.
     */
    private void setReply() {
        String comment_text = et_comment.getText().toString().trim();

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("field", "created_comments_list");

        // These keys are written into the shared field map, so parents_id from an earlier tap
        // travels with them.
        map.put("type", 0);
        map.put("post_id", postId);
        map.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        map.put("content", comment_text);

        dataMap.put("payload", map);

        LambdaUtils.getInstance().app_plus_community_entrance(dataMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }

                try {
                    JSONObject result_jsonObject = new JSONObject(result);
                    // On success the screen is fetched again, which closes the loading dialog, and
                    // the input is cleared; on any other message the text is kept and only the
                    // dialog is closed.
                    if (result_jsonObject.getString("msg").contains("success")) {
                        getData();
                        et_comment.setText("");
                    } else {
                        dialogLoadding.closeDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends new text for one comment and refetches the screen on success; the loading dialog is
     * shown here rather than by the caller.
     */
    private void editComment(int commentId, String commentText) {
        dialogLoadding.showDialog();

        HashMap<String, Object> dataMap = new HashMap<>();
        HashMap map = new HashMap<String, Object>();

        dataMap.put("field", "update_comments_list");
        map.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        map.put("content", commentText);
        // commentId comes from edit_conent_id, set when the popup's edit action was chosen.
        map.put("comment_id", commentId);

        dataMap.put("payload", map);
        LambdaUtils.getInstance().app_plus_community_entrance(dataMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }

                try {
                    JSONObject result_jsonObject = new JSONObject(result);
                    if (result_jsonObject.getString("msg").contains("success")) {
                        // getData closes the loading dialog through the comment callback, so only
                        // the non-success branch closes it here.
                        getData();
                    } else {
                        dialogLoadding.closeDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes one comment; the postId parameter shadows the field and carries the post id supplied
     * by the popup.
     */
    private void deleteComment(int commentId, int postId) {
        dialogLoadding.showDialog();

        HashMap<String, Object> dataMap = new HashMap<>();
        HashMap map = new HashMap<String, Object>();

        dataMap.put("field", "delete_comments");

        // The request names the comment, its post and the current user together.
        map.put("id", commentId);
        map.put("post_id", postId);
        map.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));

        dataMap.put("payload", map);
        LambdaUtils.getInstance().app_plus_community_entrance(dataMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }

                try {
                    JSONObject result_jsonObject = new JSONObject(result);
                    // As with editing, success refetches everything and the comment callback
                    // closes the loading dialog.
                    if (result_jsonObject.getString("msg").contains("success")) {
                        getData();
                    } else {
                        dialogLoadding.closeDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (thread != null) {
            thread.interrupt();
        }
    }
}
