/*
 * Shows one community post with its comment and reply tree, and lets the user like, collect,
 * comment on, reply to, edit, copy and delete items. onViewCreated wires the views, the header and
 * the CommentView callbacks. onStart and pull-to-refresh call getData, which fetches the post and
 * then, only if the post exists, its comments; the header is filled only once the comment response
 * arrives. Every server call goes through LambdaUtils as a map holding a "field" action name and a
 * "payload" map. Most successful writes call getData again, so the screen is rebuilt from fresh
 * server data and not patched locally.
 */
package com.cylevan.trolmasterapp.ui.fragment.setting;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.caltevex.android.widget.commentview.CommentView;
import com.caltevex.android.widget.commentview.callback.CustomCommentItemCallback;
import com.caltevex.android.widget.commentview.callback.CustomReplyItemCallback;
import com.caltevex.android.widget.commentview.callback.OnItemClickCallback;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.community.ViewPagerAdapter;
import com.cylevan.trolmasterapp.adapter.setting.ForumInfoTagsAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.community.ForumCommentJsonBean;
import com.cylevan.trolmasterapp.jsonbean.community.PostInfoJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.InvalidDialog;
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
 * Keeps the Context from onAttach so the dialogs, Glide calls and preference reads below can use
 * it; most handlers read the two JSON beans, so they expect at least one successful load first.
 */
public class PostInfoFragment extends Fragment {

    //传入到统一帖子详情界面的参数
    private int postId;  // PostID
    /**
     * Null until the first post response; every use reads getData().get(0), which getPostData only
     * lets happen when the list is non-empty.
     */
    private PostInfoJsonBean postInfoJsonBean;
    /**
     * Replaced on each comment load; the reply-row reply button reads it by groupPosition, so it
     * must match what CommentView is showing.
     */
    private ForumCommentJsonBean forumCommentJsonBean;

    /**
     * Holds the post header as its first row and the comment tree below it.
     */
    private CommentView commentView;
    private SwipeRefreshLayout layout_refresh;
    private Context context;
    /**
     * Shown before a load or write and closed by that request's callback, or at the end of
     * getCommentsData when a write triggers getData.
     */
    private DialogLoadding dialogLoadding;

    //FragmentHeader的控件
    private ImageView iv_photo;
    /**
     * These header widgets are null until findHeaderView runs from initCommentView.
     */
    private TextView tv_name, tv_time, tv_title, tv_info, tv_zan, tv_comment;
    private ViewPager2 vp2_image;
    private CheckBox cb_zan, cb_collect;
    private LinearLayout ll_plant_stages;
    private ImageButton ib_comment, ib_back;
    private RecyclerView recyclerview_tags;
    private ForumInfoTagsAdapter forumInfoTagsAdapter;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Keeps the newest refresh thread so onDetach can interrupt it; earlier threads are not
     * tracked.
     */
    private Thread thread;

    //删除跟修改相关
    private CommunityCommentItemPopuWindow communityCommentItemPopuWindow;
    /**
     * Set to the post author's nickname once the post loads.
     */
    private TextView tv_user_name;
    private EditText et_edit_comment;
    private ImageView iv_edit_comment_photo, iv_comment_photo;
    private LinearLayout ll_edit_comment;
    private Button btn_edit_reply, btn_reply;
    /**
     * Comment id stored by the popup's edit action and sent when btn_edit_reply is pressed.
     */
    private int edit_conent_id;

    //评论相关控件
    private EditText et_comment;
    /**
     * Input bar for new comments and replies, shown by the comment or reply buttons and hidden
     * after sending.
     */
    private LinearLayout ll_comment;

    /**
     * Long-lived payload for setReply: reply buttons put the target comment in parents_id,
     * ib_comment resets it to "" for a top-level comment, and setReply adds the other keys and
     * sends this same map, so parents_id holds whatever was last set.
     */
    private HashMap<String, Object> map = new HashMap<>();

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_post_info, container, false);
        return view;
    }

    /**
     * Order matters: initView must come before initData, which writes into iv_comment_photo and
     * et_comment; initCommentView must come before initClick, because initClick attaches listeners
     * to cb_zan, cb_collect and ib_comment, which only exist after the header is inflated;
     * initPopu must also come before initClick.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initPopu();
        initData();//在网络数据加载前放数据
        initCommentView();
        initClick();
    }

    /**
     * Runs on every return to the foreground, so each return shows the loader and fetches the post
     * and comments again.
     */
    @Override
    public void onStart() {
        super.onStart();
        dialogLoadding.showDialog();
        getData();//获取网络数据  评论+帖子详情
    }

    /**
     * Only views in the fragment's own layout are found here; header views come from
     * findHeaderView.
     */
    private void initView() {
        ib_back = getView().findViewById(R.id.ib_back);

        //用户头像名称，等
        tv_user_name = getView().findViewById(R.id.tv_user_name);

        //编辑回复
        ll_comment = getView().findViewById(R.id.ll_comment);
        iv_comment_photo = getView().findViewById(R.id.iv_comment_photo);
        et_comment = getView().findViewById(R.id.et_comment);
        btn_reply = getView().findViewById(R.id.btn_reply);

        //编辑评论
        ll_edit_comment = getView().findViewById(R.id.ll_edit_comment);
        iv_edit_comment_photo = getView().findViewById(R.id.iv_edit_comment_photo);
        et_edit_comment = getView().findViewById(R.id.et_edit_comment);
        btn_edit_reply = getView().findViewById(R.id.btn_edit_reply);

        layout_refresh = getView().findViewById(R.id.layout_refresh);
        commentView = getView().findViewById(R.id.commentView);

        //加载提示框
        dialogLoadding = new DialogLoadding(context);
    }


    private void initPopu() {
        communityCommentItemPopuWindow = new CommunityCommentItemPopuWindow(context);
    }


    /**
     * getArguments() must be set by the caller; a missing "postId" key makes getInt return 0.
     */
    private void initData() {
        // Both avatars load the current user's photo path from preferences, appended to
        // ToolUtils.URL, cropped to a circle, with the default icon shown until it loads.
        postId = getArguments().getInt("postId");//获取从列表传过来的相关数据
        //头像设置
        Glide.with(context).load(ToolUtils.URL + (String) SharedPreferencesUtils.getParam(context, "getNickPhoto", "")).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.defaulticon).into(iv_comment_photo);
        Glide.with(context).load(ToolUtils.URL + (String) SharedPreferencesUtils.getParam(context, "getNickPhoto", "")).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.defaulticon).into(iv_edit_comment_photo);
        //Add comment
        et_comment.setHint(getString(R.string.add_comment) + " " + (String) SharedPreferencesUtils.getParam(context, "getNickName", ""));
    }


    /**
     * Binds the header row's widgets and sets up the tag list.
     */
    private void findHeaderView(View headerView) {
        iv_photo = headerView.findViewById(R.id.iv_photo);
        tv_name = headerView.findViewById(R.id.tv_name);
        tv_time = headerView.findViewById(R.id.tv_time);
        tv_title = headerView.findViewById(R.id.tv_title);
        tv_info = headerView.findViewById(R.id.tv_info);
        //图片集
        vp2_image = headerView.findViewById(R.id.vp2_image);
        //底部更多功能
        cb_collect = headerView.findViewById(R.id.cb_collect);
        cb_zan = headerView.findViewById(R.id.cb_zan);
        tv_zan = headerView.findViewById(R.id.tv_zan);
        ib_comment = headerView.findViewById(R.id.ib_comment);
        tv_comment = headerView.findViewById(R.id.tv_comment);

        //标签
        ll_plant_stages = headerView.findViewById(R.id.ll_plant_stages);
        recyclerview_tags = headerView.findViewById(R.id.recyclerview_tags);
        forumInfoTagsAdapter = new ForumInfoTagsAdapter(context);
        // A flexbox row layout lets tags wrap onto new lines instead of scrolling.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);//流式布局
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//水平方向
        recyclerview_tags.setLayoutManager(flexboxLayoutManager);
        recyclerview_tags.setAdapter(forumInfoTagsAdapter);
    }

    /**
     * Fills the header from the first post entry; the relative time is computed from the post's
     * created_time and the server's new_time, both narrowed to int.
     */
    private void setHeaderViewData() {
        tv_name.setText(postInfoJsonBean.getData().get(0).getNickname());
        //时间个性化显示
        String time = TimeUtil.getStandardDate(context, postInfoJsonBean.getData().get(0).getCreated_time().intValue(), postInfoJsonBean.getNew_time().intValue());
        tv_time.setText(time);
        tv_zan.setText(String.valueOf(postInfoJsonBean.getData().get(0).getLike_num()));
        tv_comment.setText(String.valueOf(postInfoJsonBean.getData().get(0).getComments_num()));
        Glide.with(context).load(ToolUtils.URL + postInfoJsonBean.getData().get(0).getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_photo);
        tv_title.setText(postInfoJsonBean.getData().get(0).getTitle());
        tv_info.setText(postInfoJsonBean.getData().get(0).getContent());
        //标签设置
        ll_plant_stages.setBackgroundColor(Color.parseColor("#00000000"));
        forumInfoTagsAdapter.setData(postInfoJsonBean.getData().get(0).getTags_name_data());
        //图片设置
        //判断是否显示图片部分
        if (postInfoJsonBean.getData().get(0).getUser_id().equals("staff.member@mail.example") || postInfoJsonBean.getData().get(0).getUser_id().contains("@company.example") || postInfoJsonBean.getData().get(0).getUser_id().contains("@company-eu.example")) {
            if (postInfoJsonBean.getData().get(0).getImages() == null || postInfoJsonBean.getData().get(0).getImages().equals("")) {
                vp2_image.setVisibility(View.GONE);
            } else {
                vp2_image.setVisibility(View.VISIBLE);
                // The images field is a JSON-style array string; removing brackets and quotes
                // turns, e.g., ["a","b"] into a,b for the adapter.
                String imageIds = postInfoJsonBean.getData().get(0).getImages().replace("[", "").replace("]", "").replace("\"", "");
                viewPagerAdapter = new ViewPagerAdapter(context);
                vp2_image.setAdapter(viewPagerAdapter);
                viewPagerAdapter.setData(imageIds);
            }
        } else {
            vp2_image.setVisibility(View.GONE);
        }
        //设置复选框的初始状态
        if (postInfoJsonBean.getData().get(0).getLike_id() != null && postInfoJsonBean.getData().get(0).getLike_id() != 0) {
            cb_zan.setChecked(true);
        } else {
            cb_zan.setChecked(false);
        }
        if (postInfoJsonBean.getData().get(0).getColl_id() != null && postInfoJsonBean.getData().get(0).getColl_id() != 0) {
            cb_collect.setChecked(true);
        } else {
            cb_collect.setChecked(false);
        }
    }


    /**
     * Inflated with no parent, then handed to CommentView as its header; CommentView builds each
     * comment and reply row through the callbacks below.
     */
    private void initCommentView() {
        //设置顶部的帖子详情  是FragmentHeader
        View headerView = getLayoutInflater().inflate(R.layout.layout_forum_info_headerview, null);
        findHeaderView(headerView);
        commentView.addHeaderView(headerView, true);
        //样式定制
        commentView.setViewStyleConfigurator(new CustomViewStyleConfigurator(context));//自定义CommentView控件样式配置

        //回调
        commentView.callbackBuilder().customCommentItem(new CustomCommentItemCallback<ForumCommentJsonBean.DataDTO>() {//自定义评论条目布局效果
            @Override
            public View buildCommentItem(final int groupPosition, final ForumCommentJsonBean.DataDTO comment, LayoutInflater inflater, View convertView, ViewGroup parent) {
                final CustomCommentViewHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.custom_item_comment, parent, false);//加载自定义评论xml布局
                    holder = new CustomCommentViewHolder(convertView);//自定义viewholder，实现对应的抽象类
                    convertView.setTag(holder);//参数为Object，可以设置任何对象
                } else {
                    holder = (CustomCommentViewHolder) convertView.getTag();
                }
                //没有评论时的占位条目，隐藏控件
                if (comment.getContent().equals("null")){
                    holder.tv_name.setVisibility(View.INVISIBLE);
                    holder.tv_time.setVisibility(View.INVISIBLE);
                    holder.cb_zan.setVisibility(View.INVISIBLE);
                    holder.iv_photo.setVisibility(View.INVISIBLE);
                    holder.btn_reply.setVisibility(View.INVISIBLE);
                    return convertView;
                }else {
                    // Needed because a recycled view may previously have shown the dummy row with
                    // these widgets hidden.
                    holder.tv_name.setVisibility(View.VISIBLE);
                    holder.tv_time.setVisibility(View.VISIBLE);
                    holder.cb_zan.setVisibility(View.VISIBLE);
                    holder.iv_photo.setVisibility(View.VISIBLE);
                    holder.btn_reply.setVisibility(View.VISIBLE);
                }


                //评论者名字
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Builds "nickname content" and bolds only the nickname; e.g. nickname "Ann" and
                // content "hi" give "Ann hi" with characters 0 to 3 bold.
                builder.append(comment.getNickname()).append(" ").append(comment.getContent());
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                builder.setSpan(boldSpan, 0, comment.getNickname().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.tv_name.setText(builder);
                String time = TimeUtil.getStandardDate(context, comment.getCreated_time().intValue(), postInfoJsonBean.getNew_time().intValue());//时间个性化显示
                holder.tv_time.setText(time);

                //复选框状态更新
                if (comment.getLike_id() != null && comment.getLike_id() != 0) {
                    holder.cb_zan.setChecked(true);
                } else {
                    holder.cb_zan.setChecked(false);
                }
                //默认头像显示
                Glide.with(context).load(ToolUtils.URL + comment.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_photo);
                holder.cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only user presses count, so setChecked calls made during binding or
                        // reverts send no requests.
                        if (!holder.cb_zan.isPressed())
                            return;
                        if (isChecked) {
                            // Type 2 covers both comments and replies; "comment" and groupPosition
                            // tell setLikeOrNo where to store the returned like_id.
                            setLikeOrNo(2, comment.getId(), true, "comment", groupPosition, 1);
                        } else {
                            // Unliking needs the like record id; without one the box is put back
                            // to checked and nothing is sent.
                            if (comment.getLike_id() != null) {
                                setLikeOrNo(2, comment.getLike_id(), false, "comment", groupPosition, 1);
                            } else {
                                holder.cb_zan.setChecked(true);
                            }
                        }
                        // Disables the box for 2000 ms so repeated taps cannot send overlapping
                        // like and unlike requests.
                        holder.cb_zan.setEnabled(false);
                        new Handler().postDelayed(() -> {
                            holder.cb_zan.setEnabled(true);
                        }, 2000);
                    }
                });
                holder.btn_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_comment.setVisibility(View.VISIBLE);
                        // Replying to a comment sets parents_id to that comment's id before the
                        // input bar is used.
                        map.put("parents_id", comment.getId());
                    }
                });
                return convertView;
            }
        }).customReplyItem(new CustomReplyItemCallback<ForumCommentJsonBean.DataDTO.ChildrenDTO>() {//自定义回复条目布局效果
            @Override
            public View buildReplyItem(final int groupPosition, final int childPosition, boolean isLastChild, ForumCommentJsonBean.DataDTO.ChildrenDTO reply, LayoutInflater inflater, View convertView, ViewGroup parent) {
                CustomReplyViewHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.custom_item_reply, parent, false);
                    holder = new CustomReplyViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (CustomReplyViewHolder) convertView.getTag();
                }
                // A final copy so the anonymous listeners below can capture the holder.
                final CustomReplyViewHolder finalHolder = holder;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(reply.getNickname()).append(" ").append(reply.getContent());
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                builder.setSpan(boldSpan, 0, reply.getNickname().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                finalHolder.tv_name.setText(builder);
                //时间个性化显示
                String time = TimeUtil.getStandardDate(context, reply.getCreated_time().intValue(), postInfoJsonBean.getNew_time().intValue());
                finalHolder.tv_time.setText(time);


                if (reply.getLike_id() != null && reply.getLike_id() != 0) {
                    finalHolder.cb_zan.setChecked(true);
                } else {
                    finalHolder.cb_zan.setChecked(false);
                }

                //默认头像显示
                Glide.with(context).load(ToolUtils.URL + reply.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(finalHolder.iv_photo);
                finalHolder.cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!finalHolder.cb_zan.isPressed())
                            return;
                        if (isChecked) {
                            // Passes groupPosition and childPosition so a returned like_id can be
                            // stored on this exact reply.
                            setLikeOrNo(2, reply.getId(), true, "reply", groupPosition, childPosition);
                        } else {
                            if (reply.getLike_id() != null) {
                                setLikeOrNo(2, reply.getLike_id(), false, "reply", groupPosition, childPosition);
                            } else {
                                finalHolder.cb_zan.setChecked(true);
                            }
                        }
                        finalHolder.cb_zan.setEnabled(false);
                        new Handler().postDelayed(() -> {
                            finalHolder.cb_zan.setEnabled(true);
                        }, 2000);
                    }
                });
                finalHolder.btn_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_comment.setVisibility(View.VISIBLE);
                        // A reply to a reply sets parents_id to the top-level comment at
                        // groupPosition, not to the reply itself, so the new reply joins that
                        // comment's thread.
                        map.put("parents_id", forumCommentJsonBean.getComments().get(groupPosition).getId());
                    }
                });
                return convertView;
            }
        }).setOnItemClickCallback(new MyOnItemClickCallback()).buildCallback();
    }


    /**
     * Opens the comment popup for a tapped comment or reply; the first argument to setData is true
     * only when the item's user_id equals the "userName" preference.
     */
    class MyOnItemClickCallback implements OnItemClickCallback<ForumCommentJsonBean.DataDTO, ForumCommentJsonBean.DataDTO.ChildrenDTO> {
        @Override
        public void commentItemOnClick(int groupPosition, ForumCommentJsonBean.DataDTO content, View view) {
            // The dummy row shown when there are no comments opens no popup.
            if (content.getContent().equals("null")) {
                return;
            }
            if (content.getUser_id().equals((String) SharedPreferencesUtils.getParam(context, "userName", ""))) {
                communityCommentItemPopuWindow.setData(true, content);
            } else {
                communityCommentItemPopuWindow.setData(false, content);
            }
            // The popup is anchored to the bottom centre of the fragment's root view.
            communityCommentItemPopuWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        @Override
        public void replyItemOnClick(int groupPosition, int childPosition, ForumCommentJsonBean.DataDTO.ChildrenDTO content, View view) {
            if (content.getUser_id().equals((String) SharedPreferencesUtils.getParam(context, "userName", ""))) {
                communityCommentItemPopuWindow.setData(true, content);
            } else {
                communityCommentItemPopuWindow.setData(false, content);
            }
            communityCommentItemPopuWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    /**
     * Wires header, input and popup actions; the header listeners rely on findHeaderView having
     * already run.
     */
    private void initClick() {
        //返回按钮响应
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!cb_collect.isPressed())
                    return;
                // Checking collects the post by its id; unchecking needs the stored coll_id, and
                // without one the box is put back to checked.
                if (isChecked) {
                    setCollectionOrNo(0, postInfoJsonBean.getData().get(0).getId(), true);
                } else {
                    if (postInfoJsonBean.getData().get(0).getColl_id() != null) {
                        setCollectionOrNo(0, postInfoJsonBean.getData().get(0).getColl_id(), false);
                    } else {
                        cb_collect.setChecked(true);
                    }
                }
                cb_collect.setEnabled(false);
                new Handler().postDelayed(() -> {
                    cb_collect.setEnabled(true);
                }, 2000);
            }
        });

        cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!cb_zan.isPressed())
                    return;
                if (isChecked) {
                    setLikeOrNo(0, postInfoJsonBean.getData().get(0).getId(), true, "forum", -1, -1);
                    // The like counter updates at once; e.g. "5" becomes "6" before the server
                    // answers, and revertPostLike undoes this on a failed request.
                    tv_zan.setText(String.valueOf(Integer.parseInt(tv_zan.getText().toString().trim()) + 1));
                } else {
                    if (postInfoJsonBean.getData().get(0).getLike_id() != null) {
                        setLikeOrNo(0, postInfoJsonBean.getData().get(0).getLike_id(), false, "forum", -1, -1);
                        tv_zan.setText(String.valueOf(Integer.parseInt(tv_zan.getText().toString().trim()) - 1));
                    } else {
                        cb_zan.setChecked(true);
                    }
                }
                cb_zan.setEnabled(false);
                new Handler().postDelayed(() -> {
                    cb_zan.setEnabled(true);
                }, 2000);
            }
        });

        //点击评论
        ib_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_comment.setVisibility(View.VISIBLE);
                ll_edit_comment.setVisibility(View.GONE);
                // An empty parents_id marks a top-level comment on the post rather than a reply.
                map.put("parents_id", "");
            }
        });

        //回复
        btn_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader stays open until setReply's callback closes it, or until the getData
                // that follows success finishes.
                dialogLoadding.showDialog();
                setReply();
                ll_comment.setVisibility(View.GONE);
            }
        });

        layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull starts a new thread that runs getData; only the newest thread is kept
                // in the field.
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getData();//去网络加载数据
                    }
                });
                thread.start();//开启线程
            }
        });

        //删除，复制，编辑
        communityCommentItemPopuWindow.setOnConfirmClickListener(new CommunityCommentItemPopuWindow.OnButtonClickListener() {
            @Override
            public void onCopyClick(String content) {//复制对话框中的文本内容
                ToolUtils.copyTextToClipboard(context, content);
            }

            // Opens the edit box filled with the comment text and remembers which comment is being
            // edited.
            @Override
            public void onEditClick(Integer comment_id, String content) {
                //显示评论编辑框
                ll_edit_comment.setVisibility(View.VISIBLE);
                et_edit_comment.setText(content);
                edit_conent_id = comment_id;//保存记住ID 等待回复
            }

            @Override
            public void onDeleteClick(Integer comment_id, Integer post_id) {
                deleteComment(comment_id, post_id);
            }
        });

        //回复编辑框
        btn_edit_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_edit_comment.setVisibility(View.GONE);
                // Sends the trimmed edited text for the id stored by onEditClick; the box is
                // hidden before the request finishes.
                editComment(edit_conent_id, et_edit_comment.getText().toString().trim());
            }
        });
    }


    /**
     * Only starts the post request; comments are fetched from its callback, so the two loads
     * always run in sequence.
     */
    private void getData() {
        getPostData();
    }

    private void getPostData() {
        HashMap params = new HashMap<>();
        HashMap<String, Object> mMap = new HashMap<>();
        // Sends {"field":"select_post_info","payload":{"post_id":…,"user_id":…}}; the user id
        // comes from the "userName" preference.
        mMap.put("field", "select_post_info");
        params.put("post_id", postId);
        params.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        mMap.put("payload", params);
        LambdaUtils.getInstance().app_plus_community_entrance(mMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String success) {
                // Failures come back as a string starting with "LambdaUtilsError:"; the loader and
                // refresh spinner are stopped and an error dialog shows for 3 seconds.
                if (success.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    layout_refresh.setRefreshing(false);
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000L);
                    return;
                }
                postInfoJsonBean = new Gson().fromJson(success, PostInfoJsonBean.class);
                //判断帖子数据是否存在
                int i = postInfoJsonBean.getData().size();
                // An empty data list means the post no longer exists: the comment view is hidden
                // and InvalidDialog's button navigates back.
                if (i > 0) {
                    tv_user_name.setText(postInfoJsonBean.getData().get(0).getNickname());
                    getCommentsData();
                } else {
                    dialogLoadding.closeDialog();
                    commentView.setVisibility(View.GONE);
                    InvalidDialog invalidDialog = new InvalidDialog(context);
                    invalidDialog.setOnDeleteClickListener(new InvalidDialog.OnDeleteClickListener() {
                        @Override
                        public void onDeleteClick() {
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
                        }
                    });
                    invalidDialog.show();
                }
            }
        });
    }

    /**
     * Only page 1 with a limit of 20 is requested, so at most the first 20 comments are loaded.
     */
    private void getCommentsData() {//获取评论列表详细信息
        HashMap params = new HashMap<>();
        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("field", "select_comments_list");
        params.put("type", 0);
        params.put("post_id", postId);
        params.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        params.put("page", 1);
        params.put("limit", 20);
        mMap.put("payload", params);
        LambdaUtils.getInstance().app_plus_community_entrance(mMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String success) {
                if (success.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    layout_refresh.setRefreshing(false);
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000L);
                    return;
                }
                forumCommentJsonBean = new Gson().fromJson(success, ForumCommentJsonBean.class);
                // A code of 1 means success; any other code makes CommentView show its failure
                // state.
                if (forumCommentJsonBean.getCode()==1){
                    if (forumCommentJsonBean.getComments().size()>0){
                        commentView.loadComplete(forumCommentJsonBean);//加载完成
                    }else {
                        // With no comments, one dummy comment with content "null" and an empty
                        // children list is loaded, so CommentView shows a single row that the
                        // callbacks hide.
                        ArrayList<ForumCommentJsonBean.DataDTO> dataDTOList = new ArrayList<>();
                        ForumCommentJsonBean.DataDTO dataDTO = new ForumCommentJsonBean.DataDTO();
                        ArrayList<ForumCommentJsonBean.DataDTO.ChildrenDTO> childrenDTOList = new ArrayList<>();
                        dataDTO.setContent("null");
                        dataDTO.setChildren(childrenDTOList);
                        dataDTOList.add(dataDTO);
                        forumCommentJsonBean.setData(dataDTOList);
                        commentView.loadComplete(forumCommentJsonBean);//加载完成 并且默认加载一个提示评论
                    }
                }else {
                    commentView.loadFailed(true);
                }
                // Runs for any non-error response, whatever the code, so the header fills only
                // after both requests have answered.
                setHeaderViewData();//需要评论和帖子都加载完成，设置帖子详情
                if (layout_refresh.isRefreshing()) {
                    layout_refresh.setRefreshing(false);
                }
                dialogLoadding.closeDialog();
            }
        });
    }


    //给帖子、评论 或者 回复点赞或者取消点赞
    private void setLikeOrNo(int type, int id, boolean like, String flag, int groupPosition, int childPosition) {
        HashMap<String, Object> mMap = new HashMap<>();
        HashMap params = new HashMap<>();
        if (like) {
            mMap.put("field", "like_all_means");
            params.put("parent_id", id);
            params.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        } else {
            mMap.put("field", "nolike_all_means");
            params.put("id", id);
        }
        params.put("type", type);//评论还是帖子 0帖子 2评论
        mMap.put("payload", params);
        LambdaUtils.getInstance().app_plus_community_entrance(mMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String success) {
                if (success.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000L);
                    // On failure only a post like is reverted, restoring both its checkbox and its
                    // counter; comment and reply boxes are left as they are.
                    if (type == 0) {
                        revertPostLike(like);
                    }
                    return;
                }
                //把like_id保存记录
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    // A like_id is stored only after a successful like, so a later uncheck has the
                    // id to send; after a successful unlike nothing is changed.
                    if (jsonObject.getString("msg").contains("success") && like) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        int like_id = data.getInt("like_id");
                        switch (type) {
                            case 0:
                                postInfoJsonBean.getData().get(0).setLike_id(like_id);
                                break;
                            case 2:
                                switch (flag) {
                                    case "comment":
                                        forumCommentJsonBean.getComments().get(groupPosition).setLike_id(like_id);
                                        break;
                                    case "reply":
                                        forumCommentJsonBean.getComments().get(groupPosition).getReplies().get(childPosition).setLike_id(like_id);
                                        break;
                                }
                                // Comment and reply likes reload everything, which replaces
                                // forumCommentJsonBean, so the like_id stored just above is
                                // overwritten by fresh server data.
                                getData();//重新网络请求数据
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
     * Undoes the optimistic change from the cb_zan handler; e.g. a failed like sets the box
     * unchecked and turns "6" back into "5".
     */
    private void revertPostLike(boolean like) {
        cb_zan.setChecked(!like);
        tv_zan.setText(String.valueOf(Integer.parseInt(tv_zan.getText().toString().trim()) + (like ? -1 : 1)));
    }

    /**
     * Same request shape as setLikeOrNo, but user_id is sent for both collecting and removing a
     * collection.
     */
    private void setCollectionOrNo(int type, int id, boolean like) {
        HashMap<String, Object> mMap = new HashMap<>();
        HashMap params = new HashMap<>();
        if (like) {
            mMap.put("field", "collection_all_means");
            params.put("parent_id", id);
        } else {
            mMap.put("field", "nocollection_all_means");
            params.put("id", id);
        }
        params.put("type", type);//评论还是帖子 0帖子 2评论
        params.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        mMap.put("payload", params);
        LambdaUtils.getInstance().app_plus_community_entrance(mMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String success) {
                LogUtil.d(success);
                if (success.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000L);
                    return;
                }
                //把coll_id保存记录
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    if (jsonObject.getString("msg").contains("success") && like) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        int coll_id = data.getInt("coll_id");
                        postInfoJsonBean.getData().get(0).setColl_id(coll_id);
                    } else if (!jsonObject.getString("msg").contains("success")) {
                        cb_collect.setChecked(!like);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Sends the shared map, so parents_id from the last reply or comment button decides whether
     * this becomes a reply or a top-level comment.
     */
    private void setReply() {
        String content = et_comment.getText().toString().trim();
        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("field", "created_comments_list");
        map.put("type", 0);//0评论
        map.put("post_id", postInfoJsonBean.getData().get(0).getId());//帖子的id
        map.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        map.put("content", content);
        mMap.put("payload", map);
        LambdaUtils.getInstance().app_plus_community_entrance(mMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String success) {
                if (success.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000L);
                    return;
                }
                //发送评论结果
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    // On success the input is cleared and getData reloads, and that reload closes
                    // the loader; otherwise the loader is closed here.
                    if (jsonObject.getString("msg").contains("success")) {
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

    //编辑评论内容
    private void editComment(int id, String content) {
        dialogLoadding.showDialog();
        HashMap<String, Object> mMap = new HashMap<>();
        HashMap params = new HashMap<>();
        mMap.put("field", "update_comments_list");
        params.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        params.put("content", content);
        params.put("comment_id", id);
        mMap.put("payload", params);
        LambdaUtils.getInstance().app_plus_community_entrance(mMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String success) {
                if (success.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000L);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    if (jsonObject.getString("msg").contains("success")) {
                        getData();//重新获取
                    } else {
                        dialogLoadding.closeDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //删除评论
    private void deleteComment(int id, int post_id) {
        dialogLoadding.showDialog();
        HashMap<String, Object> mMap = new HashMap<>();
        HashMap params = new HashMap<>();
        mMap.put("field", "delete_comments");
        params.put("id", id);
        params.put("post_id", post_id);
        params.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        mMap.put("payload", params);
        LambdaUtils.getInstance().app_plus_community_entrance(mMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String success) {
                if (success.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000L);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    if (jsonObject.getString("msg").contains("success")) {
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
        // Interrupts only the newest refresh thread, if one was ever started.
        if (thread != null) {
            thread.interrupt();
        }
    }
}
