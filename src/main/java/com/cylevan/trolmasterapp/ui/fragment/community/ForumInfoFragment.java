/*
 * Shows one forum post with its comment thread and lets the user like, collect, comment on, reply
 * to, edit, copy and delete from it. The post arrives as a serialized bean in the fragment
 * arguments. onViewCreated builds the views and the post header in a fixed order, and onStart
 * loads comments through getData, which every successful comment write also calls to redraw the
 * thread. Every server call goes through LambdaUtils.app_plus_community_entrance with a map
 * holding a "field" action name and a "payload" map, and each callback treats a result starting
 * with "LambdaUtilsError:" as failure. Like and collection ids returned by the server are written
 * back into the post and comment beans, so a later undo request can send them.
 */
package com.cylevan.trolmasterapp.ui.fragment.community;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.cylevan.trolmasterapp.jsonbean.community.ProductLearningJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.ImageViewerDialog;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects its arguments to carry the post as a Serializable under ProductLearningJsonBean and an
 * int under new_time; initData reads both before any header view is built.
 */
public class ForumInfoFragment extends Fragment {
    /**
     * Set in onAttach and used for Glide loads, dialogs, the popup and shared-preference reads, so
     * none of those may run before the fragment is attached.
     */
    private Context context;
    private ImageButton ib_back, ib_comment;
    private TextView tv_user_name, tv_name, tv_time, tv_title, tv_info, tv_zan, tv_comment;
    private LinearLayout ll_plant_stages, ll_comment, ll_edit_comment;
    /**
     * The post being shown; its like_id and coll_id are overwritten after successful like or
     * collect calls, so unlike and uncollect requests send the ids the server returned.
     */
    private ProductLearningJsonBean.DataDTO.ItemDTO productLearningJsonBean;
    private ForumInfoTagsAdapter forumInfoTagsAdapter;
    private RecyclerView recyclerview_tags;
    private CommentView commentView;
    private ImageView iv_photo, iv_comment_photo, iv_edit_comment_photo;
    private CheckBox cb_collect, cb_zan;
    private DialogLoadding dialogLoadding;
    private EditText et_comment, et_edit_comment;
    private Button btn_reply, btn_edit_reply;
    /**
     * Replaced on every getData response; the comment and reply positions used by setLikeOrNo and
     * the reply buttons index into its comment list.
     */
    private ForumCommentJsonBean forumCommentJsonBean;
    private SwipeRefreshLayout layout_refresh;
    private ViewPager2 vp2_image;
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Payload for new comments, shared across clicks: the reply buttons and the comment button
     * write parents_id here, and setReply adds the other keys and sends this same map, so
     * parents_id keeps its last value until another button overwrites it.
     */
    HashMap<String, Object> map = new HashMap<>();

    private CommunityCommentItemPopuWindow communityCommentItemPopuWindow;

    /**
     * Read from the arguments and passed as the last argument to every TimeUtil.getStandardDate
     * call, for the post header and for each comment and reply row.
     */
    private int new_time;
    /**
     * Comment id handed over by the popup's edit action and read when btn_edit_reply is pressed;
     * it stays 0 if no edit was chosen.
     */
    private int edit_conent_id;
    /**
     * Fragments need a public no-argument constructor so the system can re-create them; data comes
     * through the arguments instead.
     */
    public ForumInfoFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached because getContext is not used anywhere in this class; every helper here takes
        // this field.
        this.context=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; initView looks views up through getView,
        // which only returns this layout after this method has returned.
        return inflater.inflate(R.layout.fragment_forum_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData needs the inputs and avatars found by initView, initCommentView
        // reads the post bean and new_time that initData fills, and initClick wires cb_collect,
        // cb_zan and ib_comment, which exist only after initCommentView inflates the header, plus
        // the popup made by initPopu.
        initView();
        initPopu();
        initData();
        initCommentView();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this fragment reloads the comments; getData's
        // callback closes this loading dialog on both its success and failure branches.
        dialogLoadding.showDialog();
        getData();
    }

    /**
     * Finds views in the fragment's own layout only; widgets in the post header are looked up
     * separately in setHeaderViewData.
     */
    private void initView(){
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
        commentView = (CommentView) getView().findViewById(R.id.commentView);

        // One loading dialog shared by the initial load, refreshes and every comment write, each
        // of which closes it from its callback.
        dialogLoadding = new DialogLoadding(context);
    }

    private void initPopu(){
        communityCommentItemPopuWindow = new CommunityCommentItemPopuWindow(context);
    }

    private void initData(){
        // A missing bundle throws here; a missing new_time key gives 0, since Bundle.getInt falls
        // back to 0.
        Bundle bundle = getArguments();
        productLearningJsonBean = (ProductLearningJsonBean.DataDTO.ItemDTO) bundle.getSerializable("ProductLearningJsonBean");
        new_time = bundle.getInt("new_time");

        // Both input rows show the current user's avatar: the stored getNickPhoto path appended to
        // ToolUtils.URL, circle-cropped, with defaulticon shown until the load finishes.
        Glide.with(context)
                .load(ToolUtils.URL
                        +(String) SharedPreferencesUtils.getParam(context,"getNickPhoto",""))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.defaulticon)
                .into(iv_comment_photo);

        Glide.with(context)
                .load(ToolUtils.URL
                        +(String) SharedPreferencesUtils.getParam(context,"getNickPhoto",""))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.defaulticon)
                .into(iv_edit_comment_photo);

        tv_user_name.setText(productLearningJsonBean.getNickname());
        // The hint joins the add_comment string, a space and the nickname stored in shared
        // preferences; an empty stored name leaves a trailing space.
        et_comment.setHint(getString(R.string.add_comment)
                +" "
                +(String) SharedPreferencesUtils.getParam(context,"getNickName",""));
    }

    /**
     * Binds the post to the header inflated in initCommentView and keeps the header widgets in
     * fields that initClick later wires, so it must run before initClick.
     */
    private void setHeaderViewData(View headerView){
        iv_photo = headerView.findViewById(R.id.iv_photo);
        tv_name = headerView.findViewById(R.id.tv_name);
        tv_time = headerView.findViewById(R.id.tv_time);
        tv_title = headerView.findViewById(R.id.tv_title);
        tv_info = headerView.findViewById(R.id.tv_info);
        vp2_image = headerView.findViewById(R.id.vp2_image);

        cb_collect = headerView.findViewById(R.id.cb_collect);
        cb_zan = headerView.findViewById(R.id.cb_zan);
        tv_zan = headerView.findViewById(R.id.tv_zan);
        ib_comment = headerView.findViewById(R.id.ib_comment);
        tv_comment = headerView.findViewById(R.id.tv_comment);

        ll_plant_stages = headerView.findViewById(R.id.ll_plant_stages);
        recyclerview_tags = headerView.findViewById(R.id.recyclerview_tags);

        // Tags are laid out by a FlexboxLayoutManager in row direction, so they flow side by side
        // instead of one per line.
        forumInfoTagsAdapter = new ForumInfoTagsAdapter(context);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        recyclerview_tags.setLayoutManager(flexboxLayoutManager);
        recyclerview_tags.setAdapter(forumInfoTagsAdapter);

        tv_name.setText(productLearningJsonBean.getNickname());
        // created_time is text and must hold a whole number, otherwise Integer.parseInt throws and
        // the header is never added.
        tv_time.setText(TimeUtil.getStandardDate(context,Integer.parseInt(productLearningJsonBean.getCreated_time()),new_time));
        // tv_zan starts from like_num; the cb_zan listener and undoForumLike parse this text back
        // to an int, so it must stay a plain integer.
        tv_zan.setText(String.valueOf(productLearningJsonBean.getLike_num()));
        tv_comment.setText(String.valueOf(productLearningJsonBean.getComments_num()));

        Glide.with(context)
                .load(ToolUtils.URL+productLearningJsonBean.getPhoto())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_photo);

        tv_title.setText(productLearningJsonBean.getTitle());
        tv_info.setText(productLearningJsonBean.getContent());

        // #00000000 has alpha 0, so the stages row is drawn fully transparent.
        ll_plant_stages.setBackgroundColor(Color.parseColor("#00000000"));
        forumInfoTagsAdapter.setData(productLearningJsonBean.getTags_name_data());

        // Images are only shown for posts by staff accounts
        if ((productLearningJsonBean.getUser_id().equals("user@mail.example")
                || productLearningJsonBean.getUser_id().contains("@company.example")
                || productLearningJsonBean.getUser_id().contains("@company-eu.example"))
                && productLearningJsonBean.getImages()!=null
                && !productLearningJsonBean.getImages().equals("")){
            // The pager is shown only when the account check passes and the images text is neither
            // null nor empty; every other post gets GONE in the else branch.
            vp2_image.setVisibility(View.VISIBLE);

            // The images value is array-like text; stripping brackets and quotes leaves a
            // comma-separated list, e.g. ["a.jpg","b.jpg"] becomes a.jpg,b.jpg, which both the
            // pager adapter and the viewer dialog take unchanged.
            String finalImages = productLearningJsonBean.getImages()
                    .replace("[","")
                    .replace("]","")
                    .replace("\"","");


            viewPagerAdapter = new ViewPagerAdapter(context);
            vp2_image.setAdapter(viewPagerAdapter);

            viewPagerAdapter.setData(finalImages);

            // The viewer opens at the tapped page index and gets the same stripped string, so its
            // pages line up with the pager's.
            viewPagerAdapter.setOnImageClickListener(new ViewPagerAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(int position) {
                    ImageViewerDialog imageViewerDialog = new ImageViewerDialog(context);
                    imageViewerDialog.setImages(finalImages, position);
                    imageViewerDialog.show();
                }
            });

        }else {
            vp2_image.setVisibility(View.GONE);
        }

        // A non-null, non-zero like_id marks an existing like by this user; that id is what an
        // unlike request sends.
        if (productLearningJsonBean.getLike_id()!=null
                && productLearningJsonBean.getLike_id()!=0){
            cb_zan.setChecked(true);
        }else {
            cb_zan.setChecked(false);
        }

        // Same rule for collections: a non-null, non-zero coll_id marks the post as collected and
        // is the id an uncollect request sends.
        if (productLearningJsonBean.getColl_id()!=null
                && productLearningJsonBean.getColl_id()!=0){
            cb_collect.setChecked(true);
        }else {
            cb_collect.setChecked(false);
        }
    }

    /**
     * Inflates the post header, places it above the comment list and registers the row builders
     * and click handling; the builders run for each row the comment view renders, including the
     * placeholder row getData adds for an empty thread.
     */
    private void initCommentView(){
        View headerView = getLayoutInflater().inflate(R.layout.layout_forum_info_headerview, null);

        setHeaderViewData(headerView);

        commentView.addHeaderView(headerView,true);
        commentView.setViewStyleConfigurator(new CustomViewStyleConfigurator(context));
        commentView.callbackBuilder()
                .customCommentItem(new CustomCommentItemCallback<ForumCommentJsonBean.DataDTO>() {
                    @Override
                    public View buildCommentItem(int position, final ForumCommentJsonBean.DataDTO commentBean, LayoutInflater inflater, View convertView, ViewGroup parent) {
                        CustomCommentViewHolder finalHolder;
                        // Rows are recycled: a new view gets a holder stored in its tag, and a
                        // reused view hands its holder back, so every field below must be reset on
                        // each bind.
                        if(convertView==null){
                            convertView = inflater.inflate(R.layout.custom_item_comment, parent, false);
                            finalHolder= new CustomCommentViewHolder(convertView);
                            convertView.setTag(finalHolder);
                        }else{
                            finalHolder= (CustomCommentViewHolder) convertView.getTag();
                        }
                        // Placeholder item shown when the post has no comments
                        if (commentBean.getContent().equals("null")){
                            // The placeholder has no author, time or photo, so these are hidden;
                            // INVISIBLE rather than GONE keeps the row's height.
                            finalHolder.tv_name.setVisibility(View.INVISIBLE);
                            finalHolder.tv_time.setVisibility(View.INVISIBLE);
                            finalHolder.cb_zan.setVisibility(View.INVISIBLE);
                            finalHolder.iv_photo.setVisibility(View.INVISIBLE);
                            finalHolder.btn_reply.setVisibility(View.INVISIBLE);
                        }else {
                            // A recycled view may last have shown the placeholder, so visibility
                            // is restored on every real bind.
                            finalHolder.tv_name.setVisibility(View.VISIBLE);
                            finalHolder.tv_time.setVisibility(View.VISIBLE);
                            finalHolder.cb_zan.setVisibility(View.VISIBLE);
                            finalHolder.iv_photo.setVisibility(View.VISIBLE);
                            finalHolder.btn_reply.setVisibility(View.VISIBLE);

                            // Nickname and content share one TextView with only the nickname bold,
                            // e.g. nickname "Ann" and content "hi" give "Ann hi" with characters 0
                            // to 3 in bold.
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            builder.append(commentBean.getNickname())
                                    .append(" ").append(commentBean.getContent());
                            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, commentBean.getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            finalHolder.tv_name.setText(builder);
                            finalHolder.tv_time.setText(TimeUtil.getStandardDate(context,commentBean.getCreated_time(),new_time));
                            // Calling setChecked here fires whatever listener the recycled view
                            // still holds from an earlier bind; the isPressed guard in that
                            // listener makes it ignore this.
                            if (commentBean.getLike_id()!=null
                                    && commentBean.getLike_id()!=0){
                                finalHolder.cb_zan.setChecked(true);
                            }else {
                                finalHolder.cb_zan.setChecked(false);
                            }

                            Glide.with(context)
                                    .load( ToolUtils.URL+commentBean.getPhoto())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .placeholder(R.drawable.defaulticon)
                                    .error(R.drawable.defaulticon)
                                    .into(finalHolder.iv_photo);

                            // Replaced on every bind so the listener refers to this row's bean and
                            // position, not to the row the view last showed.
                            finalHolder.cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (!finalHolder.cb_zan.isPressed()) {
                                        // 避免程序拦截到CheckBox的变化
                                        return;
                                    }
                                    if (isChecked) {
                                        // Liking sends the comment id with type 2; on success
                                        // setLikeOrNo stores the returned like_id at this position
                                        // and reloads the thread.
                                        setLikeOrNo(2, commentBean.getId(), true, "comment", position,1);
                                    } else {
                                        if (commentBean.getLike_id()!=null){
                                            setLikeOrNo(2, commentBean.getLike_id(), false, "comment", position,1);
                                        }else {
                                            // With no known like_id there is nothing to unlike, so
                                            // the box is put back; clearing the pressed state
                                            // first makes the re-fired listener return at its
                                            // guard instead of sending a like.
                                            finalHolder.cb_zan.setPressed(false);
                                            finalHolder.cb_zan.setChecked(true);
                                        }
                                    }

                                    // Disabled for 2000 ms after each tap so repeated taps cannot
                                    // start overlapping requests.
                                    finalHolder.cb_zan.setEnabled(false);
                                    Handler handler = new Handler();
                                    handler.postDelayed(() -> finalHolder.cb_zan.setEnabled(true), 2000);
                                }
                            });

                            finalHolder.btn_reply.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the comment input aimed at this comment; setReply
                                    // sends the parents_id stored in the shared map.
                                    ll_comment.setVisibility(View.VISIBLE);
                                    map.put("parents_id",commentBean.getId());
                                }
                            });
                        }

                        return convertView;
                    }
                })
                .customReplyItem(new CustomReplyItemCallback<ForumCommentJsonBean.DataDTO.ChildrenDTO>() {
                    @Override
                    public View buildReplyItem(int parentPosition, int position, boolean parentHasChild, final ForumCommentJsonBean.DataDTO.ChildrenDTO replyBean, LayoutInflater inflater, View convertView, ViewGroup parent) {
                        // Reply rows have no placeholder case, so every field is shown on every
                        // bind.
                        CustomReplyViewHolder holder;
                        if(convertView==null){
                            convertView = inflater.inflate(R.layout.custom_item_reply, parent, false);
                            holder= new CustomReplyViewHolder(convertView);
                            convertView.setTag(holder);
                        }else{
                            holder= (CustomReplyViewHolder) convertView.getTag();
                        }
                        final CustomReplyViewHolder finalHolder = holder;

                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(replyBean.getNickname())
                                .append(" ").append(replyBean.getContent());
                        // Same layout as comment rows: nickname in bold from index 0 to its
                        // length, then a space and the reply text.
                        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, replyBean.getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        finalHolder.tv_name.setText(builder);
                        // created_time is passed as it comes from the reply bean, without the
                        // string parsing used for the post header.
                        finalHolder.tv_time.setText(TimeUtil.getStandardDate(context,replyBean.getCreated_time(),new_time));

                        if (replyBean.getLike_id()!=null
                                && replyBean.getLike_id()!=0){
                            finalHolder.cb_zan.setChecked(true);
                        }else {
                            finalHolder.cb_zan.setChecked(false);
                        }

                        Glide.with(context)
                                .load( ToolUtils.URL+replyBean.getPhoto())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .placeholder(R.drawable.defaulticon)
                                .error(R.drawable.defaulticon)
                                .into(finalHolder.iv_photo);

                        finalHolder.cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (!finalHolder.cb_zan.isPressed()) {
                                    // 避免程序拦截到CheckBox的变化
                                    return;
                                }
                                if (isChecked) {
                                    // parentPosition and position locate this reply in
                                    // forumCommentJsonBean so its new like_id can be stored there.
                                    setLikeOrNo(2, replyBean.getId(), true, "reply", parentPosition,position);
                                } else {
                                    if (replyBean.getLike_id()!=null){
                                        setLikeOrNo(2, replyBean.getLike_id(), false, "reply", parentPosition,position);
                                    }else {
                                        // Same restore as for comments: unpressed, so re-checking
                                        // the box does not pass the guard and send a like.
                                        finalHolder.cb_zan.setPressed(false);
                                        finalHolder.cb_zan.setChecked(true);
                                    }
                                }
                                finalHolder.cb_zan.setEnabled(false);
                                Handler handler = new Handler();
                                handler.postDelayed(() -> finalHolder.cb_zan.setEnabled(true), 2000);
                            }
                        });


                        finalHolder.btn_reply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ll_comment.setVisibility(View.VISIBLE);
                                // parents_id is the id of the top-level comment at parentPosition,
                                // not this reply's own id, so a reply to a reply is posted under
                                // that comment.
                                map.put("parents_id",forumCommentJsonBean.getComments().get(parentPosition).getId());
                            }
                        });


                        return convertView;
                    }
                })
                .setOnItemClickCallback(new MyOnItemClickCallback())
                .buildCallback();
    }

    /**
     * Needs cb_collect, cb_zan and ib_comment from the header and the popup from initPopu, so it
     * runs last in onViewCreated.
     */
    private void initClick(){
        // 返回
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back one step in the activity's navigation graph instead of finishing the
                // activity.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        // 收藏
        cb_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!cb_collect.isPressed()) {
                    // 避免程序拦截到CheckBox的变化
                    return;
                }
                if (isChecked) {
                    // Collecting sends the post id with type 0; setCollectionOrNo stores the
                    // coll_id the server returns.
                    setCollectionOrNo(0,productLearningJsonBean.getId(), true);
                } else {
                    if (productLearningJsonBean.getColl_id()!=null){
                        // Uncollecting sends the coll_id held in the post bean, which
                        // setCollectionOrNo updates after a successful collect.
                        setCollectionOrNo(0,productLearningJsonBean.getColl_id(), false);
                    }else {
                        cb_collect.setPressed(false);
                        // Unpressed before re-checking, so this restore does not pass the guard
                        // above and send another collect.
                        cb_collect.setChecked(true);
                    }
                }
                cb_collect.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(() -> cb_collect.setEnabled(true), 2000);
            }
        });

        // 点赞
        cb_zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!cb_zan.isPressed()) {
                    // 避免程序拦截到CheckBox的变化
                    return;
                }
                if (isChecked) {
                    // The count is raised before the server answers; setLikeOrNo reverts it
                    // through undoForumLike if the like fails, e.g. 5 shows 6 at once and goes
                    // back to 5 on failure.
                    setLikeOrNo(0, productLearningJsonBean.getId(), true, "forum", -1, -1);
                    tv_zan.setText(String.valueOf(Integer.parseInt(tv_zan.getText().toString().trim())+1));
                } else {
                    if (productLearningJsonBean.getLike_id()!=null){
                        setLikeOrNo(0, productLearningJsonBean.getLike_id(), false, "forum", -1, -1);
                        // Lowered before the answer as well; setLikeOrNo only calls undoForumLike
                        // for likes, so this decrement is not reverted there.
                        tv_zan.setText(String.valueOf(Integer.parseInt(tv_zan.getText().toString().trim())-1));
                    }else {
                        cb_zan.setPressed(false);
                        cb_zan.setChecked(true);
                    }
                }
                cb_zan.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(() -> cb_zan.setEnabled(true), 2000);
            }
        });

        // 评论
        ib_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comments on the post itself: the edit row is closed and parents_id is emptied,
                // so setReply sends a comment with no parent.
                ll_comment.setVisibility(View.VISIBLE);
                ll_edit_comment.setVisibility(View.GONE);
                map.put("parents_id","");
            }
        });

        btn_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed again by setReply's callback, directly on failure or through the getData
                // it calls on success.
                dialogLoadding.showDialog();
                setReply();
                ll_comment.setVisibility(View.GONE);
            }
        });

        layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getData stops the refresh indicator when its answer arrives, on both branches.
                getData();
            }
        });

        communityCommentItemPopuWindow.setOnConfirmClickListener(new CommunityCommentItemPopuWindow.OnButtonClickListener() {
            @Override
            public void onCopyClick(String content) {
                // Copy needs no server call; the popup passes the item's text straight through.
                ToolUtils.copyTextToClipboard(context,content);
            }

            @Override
            public void onEditClick(Integer id, String content) {
                // Opens the edit row filled with the current text; the id is kept until
                // btn_edit_reply sends the change.
                ll_edit_comment.setVisibility(View.VISIBLE);


                et_edit_comment.setText(content);
                edit_conent_id = id;
            }

            @Override
            public void onDeleteClick(Integer comment_id, Integer post_id) {
                // Both ids come from the popup; deleteComment shows the loading dialog itself.
                deleteComment(comment_id,post_id);
            }
        });

        btn_edit_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_edit_comment.setVisibility(View.GONE);
                // Sends the trimmed edit text for the id last chosen from the popup.
                editComment(edit_conent_id,et_edit_comment.getText().toString().trim());
            }
        });
    }

    /**
     * Fetches page 1 with a limit of 20 comments for the post, type 0 and the stored user name,
     * and hands the result to the comment view; it is also the refresh step after successful
     * comment writes and comment or reply likes.
     */
    private void getData(){
        HashMap<String, Object> map_all = new HashMap<>();
        HashMap<String, Object> map_payload = new HashMap<>();
        map_all.put("field", "select_comments_list");
        map_payload.put("type", 0);
        map_payload.put("post_id", productLearningJsonBean.getId());
        map_payload.put("user_id", (String) SharedPreferencesUtils.getParam(context,"userName",""));
        map_payload.put("page", 1);
        map_payload.put("limit", 20);
        map_all.put("payload", map_payload);

        LambdaUtils.getInstance().app_plus_community_entrance(map_all, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On failure both the loading dialog and the refresh spinner are stopped, and an
                // error dialog is shown and closed after 3000 ms.
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    layout_refresh.setRefreshing(false);

                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    // A body Gson cannot parse throws here, before the code check.
                    forumCommentJsonBean = new Gson().fromJson(result,ForumCommentJsonBean.class);
                    if (forumCommentJsonBean.getCode()==1){
                        // The code must be 1 and the list non-empty for the rows to come straight
                        // from the server.
                        if (forumCommentJsonBean.getComments().size()>0){
                            commentView.loadComplete(forumCommentJsonBean);
                        }else {
                            // An empty list is replaced by one placeholder whose content is the
                            // text "null" and whose children list is empty; buildCommentItem
                            // matches that text and hides the row's fields, so the header still
                            // shows above a blank row.
                            List<ForumCommentJsonBean.DataDTO> dataList = new ArrayList<>();
                            ForumCommentJsonBean.DataDTO tempData = new ForumCommentJsonBean.DataDTO();
                            ArrayList<ForumCommentJsonBean.DataDTO.ChildrenDTO> temChildrenList = new ArrayList<>();
                            tempData.setContent("null");
                            tempData.setChildren(temChildrenList);

                            dataList.add(tempData);

                            forumCommentJsonBean.setData(dataList);
                            commentView.loadComplete(forumCommentJsonBean);
                        }
                    }else {
                        // Any code other than 1 tells the comment view the load failed.
                        commentView.loadFailed(true);
                    }

                    // Only a pull-to-refresh turns the indicator on, so it is switched off only
                    // when it is showing.
                    if (layout_refresh.isRefreshing()){
                        layout_refresh.setRefreshing(false);
                    }

                    dialogLoadding.closeDialog();
                }
            }
        });
    }

    /**
     * parent_id carries the target's id when liking and the like record's id when unliking;
     * setType is 0 for the post and 2 for comments and replies, and model with the two positions
     * says where a new like_id is stored.
     */
    private void setLikeOrNo(int setType,int parent_id,boolean status,String model,int parentPosition,int position){
        HashMap<String, Object> map_all = new HashMap<>();
        HashMap<String, Object> map_payload = new HashMap<>();

        // A like sends the target id and the stored user name; an unlike sends only the like
        // record id, both with the type added below.
        if (status){
            map_all.put("field", "like_all_means");
            map_payload.put("parent_id", parent_id);
            map_payload.put("user_id",
                    (String) SharedPreferencesUtils.getParam(context,"userName",""));
        }else {
            map_all.put("field", "nolike_all_means");
            map_payload.put("id", parent_id);
        }
        map_payload.put("type", setType);
        map_all.put("payload", map_payload);

        LambdaUtils.getInstance().app_plus_community_entrance(map_all, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    // Only a failed like on the post is reverted here; undoForumLike unchecks
                    // cb_zan and lowers the count the click handler raised.
                    if (setType == 0 && status) {
                        undoForumLike();
                    }
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A server answer whose msg lacks "success" reverts a post like the same
                        // way as a transport failure.
                        if (setType == 0 && status && !jsonObject.getString("msg").contains("success")) {
                            undoForumLike();
                        }
                        // After a successful like, data.like_id is kept so the next unlike can
                        // send it.
                        if (jsonObject.getString("msg").contains("success") && status){
                            JSONObject data = jsonObject.getJSONObject("data");
                            int like_id = data.getInt("like_id");
                            switch (setType){
                                case 0:
                                    productLearningJsonBean.setLike_id(like_id);
                                    break;
                                case 2:
                                    switch (model){
                                        case "comment":
                                            forumCommentJsonBean.getComments().get(parentPosition).setLike_id(like_id);
                                            break;
                                        case "reply":
                                            forumCommentJsonBean.getComments().get(parentPosition)
                                                    .getReplies().get(position).setLike_id(like_id);
                                            break;
                                    }
                                    // Comment and reply likes reload the whole thread so the rows
                                    // rebind with fresh like states; a post like does not reload
                                    // because its count was already changed on screen.
                                    getData();
                                    break;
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
     * Unchecks the post's like box and lowers tv_zan by one, undoing the click handler's
     * increment, e.g. 6 back to 5.
     */
    private void undoForumLike() {
        cb_zan.setChecked(false);
        tv_zan.setText(String.valueOf(Integer.parseInt(tv_zan.getText().toString().trim()) - 1));
    }

    /**
     * Sends a collect (collection_all_means with parent_id set to the post id) or an uncollect
     * (nocollection_all_means with id set to the coll_id); both carry the type and the stored user
     * name.
     */
    private void setCollectionOrNo(int setType,int id,boolean status){
        HashMap<String, Object> map_all = new HashMap<>();
        HashMap<String, Object> map_payload = new HashMap<>();
        if (status){
            map_all.put("field", "collection_all_means");
            map_payload.put("parent_id", id);
        }else {
            map_all.put("field", "nocollection_all_means");
            map_payload.put("id", id);
        }
        map_payload.put("type", setType);
        map_payload.put("user_id",
                (String) SharedPreferencesUtils.getParam(context,"userName",""));
        map_all.put("payload", map_payload);

        LambdaUtils.getInstance().app_plus_community_entrance(map_all, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The raw result is logged before any branch, so both failures and successes
                // appear in the log.
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")) {

                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getString("msg").contains("success") && status)
                        {
                            JSONObject data = jsonObject.getJSONObject("data");
                            int coll_id = data.getInt("coll_id");

                            // Kept so a later uncollect from cb_collect can send this coll_id.
                            productLearningJsonBean.setColl_id(coll_id);
                        }
                        else if (!jsonObject.getString("msg").contains("success")) {
                            // When msg lacks "success", the box goes back to its state before the
                            // tap: unchecked after a failed collect, checked after a failed
                            // uncollect.
                            cb_collect.setChecked(!status);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Opens the item popup for a tapped comment or reply; the flag passed to setData is true only
     * when the item's user_id equals the stored userName.
     */
    class MyOnItemClickCallback implements OnItemClickCallback<ForumCommentJsonBean.DataDTO, ForumCommentJsonBean.DataDTO.ChildrenDTO> {

        @Override
        public void commentItemOnClick(int position, ForumCommentJsonBean.DataDTO commentBean, View itemView) {
            // 该方法中，position为结点元素在可展开列表中的位置;itemView为被点击的View
            // 编辑评论需要ID、及内容
            if (commentBean.getUser_id().equals((String) SharedPreferencesUtils.getParam(context,"userName",""))){
                communityCommentItemPopuWindow.setData(true,commentBean);
            }else {
                communityCommentItemPopuWindow.setData(false,commentBean);
            }

            // Shown over the fragment's root view, pinned to the bottom centre.
            communityCommentItemPopuWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        }

        @Override
        public void replyItemOnClick(int groupPosition, int childPosition, ForumCommentJsonBean.DataDTO.ChildrenDTO replyBean, View itemView) {
            // 该方法中，groupPosition为父节点在可展开列表中的位置;childPosition为子节点在可扩展列表中的位置;itemView为被点击的View
            if (replyBean.getUser_id().equals((String) SharedPreferencesUtils.getParam(context,"userName",""))){
                // Same ownership check as for comments, applied to the reply's user_id.
                communityCommentItemPopuWindow.setData(true,replyBean);
            }else {
                communityCommentItemPopuWindow.setData(false,replyBean);
            }

            communityCommentItemPopuWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        }
    }

    /**
     * Posts a new comment using the shared map, so parents_id comes from whichever button last
     * opened the input row.
     */
    private void setReply(){
        String content = et_comment.getText().toString().trim();

        HashMap<String, Object> map_all = new HashMap<>();
        map_all.put("field", "created_comments_list");

        // These keys are rewritten on every send; only parents_id carries over from earlier
        // clicks.
        map.put("type", 0);
        map.put("post_id", productLearningJsonBean.getId());
        map.put("user_id", (String) SharedPreferencesUtils.getParam(context,"userName",""));
        map.put("content", content);


        map_all.put("payload", map);

        LambdaUtils.getInstance().app_plus_community_entrance(map_all, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();

                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getString("msg").contains("success"))
                        {
                            // Success reloads the thread, which closes the loading dialog, and
                            // then clears the input.
                            getData();
                            et_comment.setText("");
                        }else {
                            // Any answer without "success" only closes the loading dialog; the
                            // typed text stays in the field.
                            dialogLoadding.closeDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sends the new text for comment_id with the stored user name; success reloads the thread, any
     * other answer just closes the loading dialog.
     */
    private void editComment(int comment_id,String content){
        dialogLoadding.showDialog();
        HashMap<String, Object> map_all = new HashMap<>();
        HashMap<String, Object> map_payload = new HashMap<>();
        map_all.put("field", "update_comments_list");

        map_payload.put("user_id", (String) SharedPreferencesUtils.getParam(context,"userName",""));
        map_payload.put("content", content);
        map_payload.put("comment_id", comment_id);

        map_all.put("payload", map_payload);

        LambdaUtils.getInstance().app_plus_community_entrance(map_all, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();

                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getString("msg").contains("success"))
                        {
                            getData();
                        }else {
                            dialogLoadding.closeDialog();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Deletes using the comment id and post id from the popup plus the stored user name; success
     * reloads the thread, anything else just closes the loading dialog.
     */
    private void deleteComment(int comment_id,int post_id){
        dialogLoadding.showDialog();
        HashMap<String, Object> map_all = new HashMap<>();
        HashMap<String, Object> map_payload = new HashMap<>();
        map_all.put("field", "delete_comments");

        map_payload.put("id", comment_id);
        map_payload.put("post_id", post_id);
        map_payload.put("user_id", (String) SharedPreferencesUtils.getParam(context,"userName",""));

        map_all.put("payload", map_payload);

        LambdaUtils.getInstance().app_plus_community_entrance(map_all, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();

                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getString("msg").contains("success"))
                        {
                            getData();
                        }else {
                            dialogLoadding.closeDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
