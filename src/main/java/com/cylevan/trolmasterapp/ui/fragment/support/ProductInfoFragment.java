/*
 * Shows one community post passed in the fragment arguments: a header with author, time, text,
 * tags, images and like and collect state sits above a threaded comment list, and the user can
 * like, collect and comment. Every server call goes through
 * LambdaUtils.app_plus_community_entrance with a "field" action name and a "payload" map, and each
 * callback treats a reply starting with "LambdaUtilsError:" as failure. getData loads the comments
 * into forumCommentJsonBean, which the row builders, the reply buttons and setLikeOrNo all read or
 * update. The shared map field carries the chosen parent comment id from a reply button to
 * setReply. onViewCreated must wire the views in the order shown before onStart triggers the first
 * load.
 */
package com.cylevan.trolmasterapp.ui.fragment.support;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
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
import com.cylevan.trolmasterapp.jsonbean.community.ProductLearningJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.forumcomment.CustomCommentViewHolder;
import com.cylevan.trolmasterapp.utils.forumcomment.CustomReplyViewHolder;
import com.cylevan.trolmasterapp.utils.forumcomment.CustomViewStyleConfigurator;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductInfoFragment extends Fragment {
    /**
     * Saved in onAttach and used after the view exists for Glide, dialogs, preferences and
     * adapters.
     */
    private Context context;
    private LinearLayout ll_plant_stages;
    private RecyclerView recyclerview_tags;
    private ForumInfoTagsAdapter forumInfoTagsAdapter;
    private ImageButton ib_back;
    private TextView tv_user_name;
    private LinearLayout ll_comment;
    private ImageView iv_comment_photo;
    private EditText et_comment;
    private Button btn_reply;
    private SwipeRefreshLayout layout_refresh;
    private CommentView commentView;
    /**
     * Thread started by the pull-to-refresh listener set in initClick; onDetach interrupts it if
     * one was started.
     */
    private Thread thread;
    /**
     * Post read from the arguments under "ProductLearningJsonBean". Successful like and collect
     * calls update its like_id and coll_id in place, and those ids decide what a later undo sends.
     */
    private ProductLearningJsonBean.DataDTO.ItemDTO productLearningJsonBean;
    /**
     * Reference value from the "new_time" argument, passed with every created time to
     * TimeUtil.getStandardDate for header, comment and reply dates.
     */
    private int new_time;
    private ImageView iv_photo;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_title;
    private TextView tv_info;
    private ViewPager2 vp2_image;
    private ViewPagerAdapter viewPagerAdapter;
    private CheckBox cb_collect;
    private CheckBox cb_zan;
    private TextView tv_zan;
    private ImageButton ib_comment;
    private TextView tv_comment;
    /**
     * Latest comment list from getData, null until the first response is parsed. Row reply buttons
     * and setLikeOrNo index into its comments by group and child position.
     */
    private ForumCommentJsonBean forumCommentJsonBean;
    /**
     * Created in initView, shown by onStart, and closed by getData's callback on both success and
     * failure.
     */
    private DialogLoadding dialogLoadding;
    /**
     * Payload for the next new comment. A reply button or ib_comment puts "parents_id" first, then
     * setReply adds type, post_id, user_id and content and sends this same map, so keys persist
     * between sends until they are overwritten.
     */
    HashMap<String, Object> map=new HashMap<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. initView binds the views that initData fills. initCommentView must
        // run before initClick because setHeaderViewData binds cb_collect, cb_zan and ib_comment,
        // and initClick attaches listeners to them.
        initView();
        initData();
        initCommentView();
        initRefresh();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this fragment shows the loading dialog and reloads
        // the comments. dialogLoadding already exists because onViewCreated ran initView.
        dialogLoadding.showDialog();
        getData();
    }

    private void initView() {
        // getView() is non-null here because this is called from onViewCreated, after onCreateView
        // returned the inflated layout.
        ib_back = getView().findViewById(R.id.ib_back);
        tv_user_name=getView().findViewById(R.id.tv_user_name);
        ll_comment=getView().findViewById(R.id.ll_comment);
        iv_comment_photo=getView().findViewById(R.id.iv_comment_photo);
        et_comment=getView().findViewById(R.id.et_comment);
        btn_reply=getView().findViewById(R.id.btn_reply);
        layout_refresh = getView().findViewById(R.id.layout_refresh);
        commentView = getView().findViewById(R.id.commentView);
        dialogLoadding=new DialogLoadding(context);
    }

    private void initData() {
        // The arguments must hold the post under this key; without it, the first access to
        // productLearningJsonBean below fails.
        productLearningJsonBean = (ProductLearningJsonBean.DataDTO.ItemDTO) getArguments().getSerializable("ProductLearningJsonBean");
        new_time = getArguments().getInt("new_time");
        // The signed-in user's avatar is the stored "getNickPhoto" path appended to ToolUtils.URL,
        // circle-cropped, with a default icon shown until it loads.
        Glide.with(context)
                .load(ToolUtils.URL + SharedPreferencesUtils.getParam(context, "getNickPhoto", ""))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.defaulticon)
                .into(iv_comment_photo);
        tv_user_name.setText(productLearningJsonBean.getNickname());
        et_comment.setHint("Add a comment as "+SharedPreferencesUtils.getParam(context, "getNickName", ""));
    }

    /**
     * Binds and fills the header view inflated by initCommentView. The header widgets live in that
     * view, not in the fragment layout, so they are looked up on the passed-in view.
     */
    private void setHeaderViewData(View view) {
        iv_photo = view.findViewById(R.id.iv_photo);
        tv_name = view.findViewById(R.id.tv_name);
        tv_time = view.findViewById(R.id.tv_time);
        tv_title = view.findViewById(R.id.tv_title);
        tv_info = view.findViewById(R.id.tv_info);
        vp2_image = view.findViewById(R.id.vp2_image);
        cb_collect = view.findViewById(R.id.cb_collect);
        cb_zan = view.findViewById(R.id.cb_zan);
        tv_zan = view.findViewById(R.id.tv_zan);
        ib_comment = view.findViewById(R.id.ib_comment);
        tv_comment = view.findViewById(R.id.tv_comment);
        ll_plant_stages = view.findViewById(R.id.ll_plant_stages);
        recyclerview_tags = view.findViewById(R.id.recyclerview_tags);
        forumInfoTagsAdapter = new ForumInfoTagsAdapter(context);
        // A FlexboxLayoutManager in ROW direction lays the tag chips out left to right and wraps
        // them onto new lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        recyclerview_tags.setLayoutManager(flexboxLayoutManager);
        recyclerview_tags.setAdapter(forumInfoTagsAdapter);
        tv_name.setText(productLearningJsonBean.getNickname());
        // created_time is a String in this bean and is parsed to int; a non-numeric value throws
        // NumberFormatException here.
        tv_time.setText(TimeUtil.getStandardDate(context, Integer.parseInt(productLearningJsonBean.getCreated_time()), new_time));
        tv_zan.setText(String.valueOf(productLearningJsonBean.getLike_num()));
        tv_comment.setText(String.valueOf(productLearningJsonBean.getComments_num()));
        Glide.with(context)
                .load(ToolUtils.URL + productLearningJsonBean.getPhoto())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_photo);
        tv_title.setText(productLearningJsonBean.getTitle());
        tv_info.setText(productLearningJsonBean.getContent());
        // "#00000000" has zero alpha, so the plant-stages strip shows no background of its own.
        ll_plant_stages.setBackgroundColor(Color.parseColor("#00000000"));
        forumInfoTagsAdapter.setData(productLearningJsonBean.getTags_name_data());
        if (productLearningJsonBean.getImages()!=null&&!productLearningJsonBean.getImages().equals("")) {
            vp2_image.setVisibility(View.VISIBLE);
            // The images field holds JSON-style array text. Stripping brackets and quotes turns
            // ["a.jpg","b.jpg"] into a.jpg,b.jpg, the string handed to ViewPagerAdapter.setData.
            String images = productLearningJsonBean.getImages().replace("[","").replace("]","").replace("\"","");
            viewPagerAdapter = new ViewPagerAdapter(context);
            vp2_image.setAdapter(viewPagerAdapter);
            viewPagerAdapter.setData(images);
        }else {
            vp2_image.setVisibility(View.GONE);
        }
        // A null or zero like_id both mean the current user has not liked the post. Any other
        // value is the id of the like record, which is needed to undo the like.
        if (productLearningJsonBean.getLike_id()==null||productLearningJsonBean.getLike_id() == 0) {
            cb_zan.setChecked(false);
        } else {
            cb_zan.setChecked(true);
        }
        // Same rule for the collect state, using coll_id.
        if (productLearningJsonBean.getColl_id()==null||productLearningJsonBean.getColl_id() == 0) {
            cb_collect.setChecked(false);
        } else {
            cb_collect.setChecked(true);
        }
    }

    private void initCommentView() {
        // Inflated with no parent because the comment view attaches it itself as its header.
        View header = getLayoutInflater().inflate(R.layout.layout_forum_info_headerview, null);
        setHeaderViewData(header);
        commentView.addHeaderView(header, true);
        commentView.setViewStyleConfigurator(new CustomViewStyleConfigurator(context));
        commentView.callbackBuilder()
                .customCommentItem(new CustomCommentItemCallback<ForumCommentJsonBean.DataDTO>() {
                    @Override
                    public View buildCommentItem(int groupPosition, final ForumCommentJsonBean.DataDTO comment, LayoutInflater inflater, View convertView, ViewGroup parent) {
                        CustomCommentViewHolder holder;
                        if (convertView == null) {
                            convertView = inflater.inflate(R.layout.custom_item_comment, parent, false);
                            holder = new CustomCommentViewHolder(convertView);
                            convertView.setTag(holder);
                        } else {
                            holder = (CustomCommentViewHolder) convertView.getTag();
                        }
                        SpannableStringBuilder spanStrB = new SpannableStringBuilder();
                        spanStrB.append(comment.getNickname()).append(" ").append(comment.getContent());
                        // Only the nickname is bold. For nickname "Ann" and content "hi", the text
                        // is "Ann hi" and the span covers 0 to 3.
                        spanStrB.setSpan(new StyleSpan(Typeface.BOLD), 0, comment.getNickname().length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        holder.tv_name.setText(spanStrB);
                        holder.tv_time.setText(TimeUtil.getStandardDate(context, comment.getCreated_time(), new_time));
                        // The box state is set before the new listener is attached. A listener
                        // left over from the row's previous binding ignores this change because of
                        // its isPressed check.
                        if (comment.getLike_id()==null||comment.getLike_id() == 0) {
                            holder.cb_zan.setChecked(false);
                        } else {
                            holder.cb_zan.setChecked(true);
                        }
                        Glide.with(context)
                                .load(ToolUtils.URL + comment.getPhoto())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_photo);
                        // holder is assigned in two branches, so it is not effectively final; this
                        // copy lets the anonymous listener capture it.
                        CustomCommentViewHolder finalHolder = holder;
                        holder.cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // only react to changes made by the user
                                if(!finalHolder.cb_zan.isPressed()){
                                    return;
                                }
                                // Checking likes the comment by its own id. Unchecking must send
                                // the like record id, and if none is known the box is set back to
                                // checked, which the isPressed guard keeps from sending another
                                // request.
                                if (isChecked) {
                                    setLikeOrNo(2, comment.getId(), true, "comment", groupPosition, 1);
                                } else {
                                    if (comment.getLike_id() != null) {
                                        setLikeOrNo(2, comment.getLike_id(), false, "comment", groupPosition, 1);
                                    } else {
                                        finalHolder.cb_zan.setChecked(true);
                                    }
                                }
                                // The box stays disabled for 2000 ms so that repeated taps cannot
                                // send overlapping like and unlike requests.
                                finalHolder.cb_zan.setEnabled(false);
                                new Handler().postDelayed(() -> finalHolder.cb_zan.setEnabled(true), 2000);
                            }
                        });
                        holder.btn_reply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ll_comment.setVisibility(View.VISIBLE);
                                // Replying to a comment makes that comment the parent of the new
                                // one.
                                map.put("parents_id", comment.getId());
                            }
                        });
                        return convertView;
                    }
                })
                .customReplyItem(new CustomReplyItemCallback<ForumCommentJsonBean.DataDTO.ChildrenDTO>() {
                    @Override
                    public View buildReplyItem(int groupPosition, int childPosition, boolean isLastReply, final ForumCommentJsonBean.DataDTO.ChildrenDTO reply, LayoutInflater inflater, View convertView, ViewGroup parent) {
                        final CustomReplyViewHolder holder;
                        if (convertView == null) {
                            convertView = inflater.inflate(R.layout.custom_item_reply, parent, false);
                            holder = new CustomReplyViewHolder(convertView);
                            convertView.setTag(holder);
                        } else {
                            holder = (CustomReplyViewHolder) convertView.getTag();
                        }
                        SpannableStringBuilder spanStrB = new SpannableStringBuilder();
                        spanStrB.append(reply.getNickname()).append(" ").append(reply.getContent());
                        spanStrB.setSpan(new StyleSpan(Typeface.BOLD), 0, reply.getNickname().length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        holder.tv_name.setText(spanStrB);
                        holder.tv_time.setText(TimeUtil.getStandardDate(context, reply.getCreated_time(), new_time));
                        if (reply.getLike_id()==null||reply.getLike_id() == 0) {
                            holder.cb_zan.setChecked(false);
                        } else {
                            holder.cb_zan.setChecked(true);
                        }
                        Glide.with(context)
                                .load(ToolUtils.URL + reply.getPhoto())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_photo);
                        holder.cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if(!holder.cb_zan.isPressed()){
                                    return;
                                }
                                if (isChecked) {
                                    // Replies use type 2 as comments do. The "reply" model plus
                                    // both positions tell setLikeOrNo which nested entry to
                                    // update.
                                    setLikeOrNo(2, reply.getId(), true, "reply", groupPosition, childPosition);
                                } else {
                                    if (reply.getLike_id() != null) {
                                        setLikeOrNo(2, reply.getLike_id(), false, "reply", groupPosition, childPosition);
                                    } else {
                                        holder.cb_zan.setChecked(true);
                                    }
                                }
                                holder.cb_zan.setEnabled(false);
                                new Handler().postDelayed(() -> holder.cb_zan.setEnabled(true), 2000);

                            }
                        });
                        holder.btn_reply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ll_comment.setVisibility(View.VISIBLE);
                                // A reply to a reply is parented to the top-level comment at
                                // groupPosition, read from forumCommentJsonBean, so threads stay
                                // one level deep.
                                map.put("parents_id", forumCommentJsonBean.getComments().get(groupPosition).getId());
                            }
                        });
                        return convertView;
                    }
                })
                .setOnItemClickCallback(new MyOnItemClickCallback())
                .buildCallback();
    }


    private void initRefresh() {
        // initClick later replaces this listener, because SwipeRefreshLayout keeps a single
        // refresh listener.
        layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialogLoadding.showDialog();
                getData();
            }
        });
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through the activity's navigation host.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });
        cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out programmatic setChecked calls, including the rollbacks in
                // setCollectionOrNo's callback, so only user taps send requests.
                if(!cb_collect.isPressed()){
                    return;
                }
                if (isChecked) {
                    // Collecting sends the post id with type 0. Uncollecting needs the collection
                    // record id, and without one the box is restored to checked.
                    setCollectionOrNo(0, productLearningJsonBean.getId(), true);
                } else {
                    if (productLearningJsonBean.getColl_id() != null) {
                        setCollectionOrNo(0, productLearningJsonBean.getColl_id(), false);
                    } else {
                        cb_collect.setChecked(true);
                    }
                }
                cb_collect.setEnabled(false);
                new Handler().postDelayed(() ->cb_collect.setEnabled(true), 2000);
            }
        });
        cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!cb_zan.isPressed()){
                    return;
                }
                if (isChecked) {
                    // The like count changes at once, and setLikeOrNo reverts both the box and the
                    // count if the call fails. For example, a count of 5 becomes 6 on like and
                    // returns to 5 on error.
                    setLikeOrNo(0, productLearningJsonBean.getId(), true, "forum", -1, -1);
                    int lk = Integer.parseInt(tv_zan.getText().toString().trim()) + 1;
                    tv_zan.setText(String.valueOf(lk));
                } else {
                    if (productLearningJsonBean.getLike_id() != null) {
                        setLikeOrNo(0, productLearningJsonBean.getLike_id(), false, "forum", -1, -1);
                        int lk = Integer.parseInt(tv_zan.getText().toString().trim()) - 1;
                        tv_zan.setText(String.valueOf(lk));
                    } else {
                        cb_zan.setChecked(true);
                    }
                }
                cb_zan.setEnabled(false);
                new Handler().postDelayed(() -> cb_zan.setEnabled(true), 2000);
            }
        });
        ib_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_comment.setVisibility(View.VISIBLE);
                // An empty parents_id marks a top-level comment on the post.
                map.put("parents_id", "");
            }
        });
        btn_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setReply reads et_comment and sends the request asynchronously; the input panel
                // hides right away without waiting for the result.
                setReply();
                ll_comment.setVisibility(View.GONE);
            }
        });
        // Replaces the listener from initRefresh. A pull now runs getData on a new thread and does
        // not show the loading dialog.
        layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                });
                thread.start();
            }
        });
    }

    /**
     * Item click handler registered through setOnItemClickCallback in initCommentView.
     */
    class MyOnItemClickCallback implements OnItemClickCallback<ForumCommentJsonBean.DataDTO, ForumCommentJsonBean.DataDTO.ChildrenDTO> {
        @Override
        public void commentItemOnClick(int groupPosition, ForumCommentJsonBean.DataDTO comment, View view) {

        }

        @Override
        public void replyItemOnClick(int groupPosition, int childPosition, ForumCommentJsonBean.DataDTO.ChildrenDTO reply, View view) {

        }
    }

    /**
     * Requests the first 20 comments of the post (page 1, type 0) for the current user, identified
     * by the stored "userName" preference.
     */
    private void getData() {
        final HashMap<String, Object> parameter = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        parameter.put("field", "select_comments_list");
        payload.put("type", 0);
        payload.put("post_id", productLearningJsonBean.getId());
        payload.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        payload.put("page", 1);
        payload.put("limit", 20);
        parameter.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(parameter, new AsyncTaskCallBack() {
            @Override
            public void onResult(String s) {
                // LambdaUtils signals failure with this prefix instead of a JSON body. Both
                // branches stop the refresh spinner and close the loading dialog.
                if (s.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    if (layout_refresh.isRefreshing()) {
                        layout_refresh.setRefreshing(false);
                    }
                    final LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    // The error dialog closes itself after 3000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    // The parsed result replaces forumCommentJsonBean before the list is bound, so
                    // the positions later passed to the row builders index into this same object.
                    forumCommentJsonBean = new Gson().fromJson(s, ForumCommentJsonBean.class);
                    // A code of 1 is treated as success; any other value makes the comment view
                    // show its failed state.
                    if (forumCommentJsonBean.getCode() == 1) {
                        commentView.loadComplete(forumCommentJsonBean);
                    } else {
                        commentView.loadFailed(true);
                    }
                    if (layout_refresh.isRefreshing()) {
                        layout_refresh.setRefreshing(false);
                    }
                    dialogLoadding.closeDialog();
                }
            }
        });
    }

    /**
     * Sends a like or an unlike. type picks the target kind as used here: 0 for the post, 2 for
     * comments and replies. id is the target id when liking and the like record id when unliking.
     * model and the two positions locate the comment or reply to update, with -1 used for the
     * post.
     */
    private void setLikeOrNo(int type, int id, boolean islike, String model, int group_position, int child_position) {
        final HashMap<String, Object> parameter = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        if (islike) {
            parameter.put("field", "like_all_means");
            payload.put("parent_id", id);
            payload.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        } else {
            // An unlike sends only the record id and type, with no user_id.
            parameter.put("field", "nolike_all_means");
            payload.put("id", id);
        }
        payload.put("type", type);
        parameter.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(parameter, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    // Post rollback undoes the optimistic change to the box and counter: when
                    // islike is true it subtracts 1, and when false it adds 1.
                    if (type == 0) {
                        cb_zan.setChecked(!islike);
                        tv_zan.setText(String.valueOf(Integer.parseInt(tv_zan.getText().toString().trim()) + (islike ? -1 : 1)));
                    } else if (type == 2) {
                        // For comment rows, rebinding from the unchanged forumCommentJsonBean
                        // resets each row's box from its stored like_id.
                        commentView.loadComplete(forumCommentJsonBean);
                    }
                    final LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String info = jsonObject.getString("msg");
                        // Only a "msg" containing "success" counts; any other message leaves the
                        // UI and stored ids as they are.
                        if (info.contains("success")) {
                            if (islike) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // The server returns the new like record id, which is stored so a
                                // later unlike can send it.
                                int like_id = data.getInt("like_id");
                                switch (type) {
                                    case 0:
                                        productLearningJsonBean.setLike_id(like_id);
                                        break;
                                    case 1:
                                        break;
                                    case 2:
                                        switch (model) {
                                            case "comment":
                                                forumCommentJsonBean.getComments().get(group_position).setLike_id(like_id);
                                                break;
                                            case "reply":
                                                forumCommentJsonBean.getComments().get(group_position).getReplies().get(child_position).setLike_id(like_id);
                                                break;
                                        }
                                        // After a comment or reply is liked, the whole list
                                        // reloads to show the fresh counts and state.
                                        getData();
                                        break;
                                }
                            } else if (type == 0) {
                                // Zero marks the post as not liked, matching the check in
                                // setHeaderViewData.
                                productLearningJsonBean.setLike_id(0);
                            } else if (type == 2) {
                                switch (model) {
                                    case "comment":
                                        forumCommentJsonBean.getComments().get(group_position).setLike_id(0);
                                        break;
                                    case "reply":
                                        forumCommentJsonBean.getComments().get(group_position).getReplies().get(child_position).setLike_id(0);
                                        break;
                                }
                                getData();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sends a collect or uncollect for the post. It uses the same id rule as setLikeOrNo, but
     * user_id is sent in both cases.
     */
    private void setCollectionOrNo(int type, int id, boolean islike) {
        final HashMap<String, Object> parameter = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        if (islike) {
            parameter.put("field", "collection_all_means");
            payload.put("parent_id", id);
        } else {
            parameter.put("field", "nocollection_all_means");
            payload.put("id", id);
        }
        payload.put("type", type);
        payload.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        parameter.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(parameter, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")) {
                    // Restores the box after a transport failure; its listener ignores the change
                    // because the box is not pressed.
                    cb_collect.setChecked(!islike);
                    final LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String info = jsonObject.getString("msg");
                        if (info.contains("success")) {
                            if (islike) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                int coll_id = data.getInt("coll_id");
                                // coll_id is stored so that a later uncollect sends the collection
                                // record id.
                                productLearningJsonBean.setColl_id(coll_id);
                            }
                        }else {
                            // request failed: restore the previous state
                            cb_collect.setChecked(!islike);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void setReply() {
        // The text is trimmed. parents_id must already be in map, put there by a reply button or
        // ib_comment.
        String content = et_comment.getText().toString().trim();
        final HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("field", "created_comments_list");
        map.put("type", 0);
        map.put("post_id", productLearningJsonBean.getId());
        map.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        map.put("content", content);
        // map itself goes out as the payload, so it carries parents_id along with the fields set
        // here.
        parameter.put("payload", map);
        LambdaUtils.getInstance().app_plus_community_entrance(parameter, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    final LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getString("msg").contains("success")) {
                            // On success the list reloads to show the new comment, and the input
                            // is cleared.
                            getData();
                            et_comment.setText("");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // thread is set only after a pull in initClick's refresh listener; interrupt signals it
        // when the fragment leaves its activity.
        if (thread != null) {
            thread.interrupt();
        }
    }
}
