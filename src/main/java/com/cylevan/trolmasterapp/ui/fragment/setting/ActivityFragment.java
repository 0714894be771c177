/*
 * Shows the signed-in user's activity feed: likes, comments and follows from other users, fetched
 * page by page through the "remind_user_list" request. getData builds the request from the stored
 * user name, page and limit. Its callback either replaces the list and fills the header row with
 * the first entry through setData, or appends a page. The fields page and headerData are shared
 * state: load-more raises page and getData lowers it again on failure, while headerData feeds the
 * header's click handlers. setFocus sends a follow request and, on success, reloads through
 * getData.
 */
package com.cylevan.trolmasterapp.ui.fragment.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.setting.ActivityAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.setting.ActivityJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;

public class ActivityFragment extends Fragment {
    private ImageButton ib_back,ib_image;
    private TextView tv_content;
    private ImageView iv_photo,iv_like;
    private Button btn_following;
    private SwipeRecyclerView recyclerview;
    private SwipeRefreshLayout layout_refresh;
    private NestedScrollView nestedSV;
    private LinearLayout ll_new;


    /**
     * page is the 1-based number of the last page requested; limit is the row count for a normal
     * page.
     */
    private int page = 1, limit = 20;
    /**
     * Saved in onAttach and used for the adapter, the dialogs, Glide loads and string lookups.
     */
    private Context context;
    private ActivityAdapter activityAdapter;
    /**
     * The last parsed response; the click handlers read its new_time when opening a logbook.
     */
    private ActivityJsonBean activityJsonBean;
    private SwipeRecyclerView.LoadMoreListener loadMoreListener;
    private DialogLoadding dialogLoadding;
    /**
     * The entry shown in the header row, set by setData from the first row of a replace load and
     * read by the header's click handlers.
     */
    private ActivityJsonBean.DataDTO headerData;

    public ActivityFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context _context) {
        super.onAttach(_context);
        context = _context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_activity, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters. initView finds the views and creates dialogLoadding, which the later
        // steps and onStart use, and initAdapter must run before initClick, which registers a
        // listener on activityAdapter.
        initView();
        initAdapter();
        initLoadMore();
        initRefresh();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start resets to page 1 and replaces the whole list, so returning from a detail
        // screen shows fresh data.
        dialogLoadding.showDialog();
        page = 1;
        getData(1, false, limit);
    }

    private void initView() {
        ib_back = (ImageButton) getView().findViewById(R.id.ib_back);
        ib_image = (ImageButton) getView().findViewById(R.id.ib_image);
        tv_content = (TextView) getView().findViewById(R.id.tv_content);
        iv_photo = (ImageView) getView().findViewById(R.id.iv_photo);
        btn_following = (Button) getView().findViewById(R.id.btn_following);
        iv_like = (ImageView) getView().findViewById(R.id.iv_like);
        recyclerview = (SwipeRecyclerView) getView().findViewById(R.id.recyclerview);
        nestedSV = (NestedScrollView) getView().findViewById(R.id.nestedSV);
        layout_refresh = (SwipeRefreshLayout) getView().findViewById(R.id.layout_refresh);
        ll_new = (LinearLayout) getView().findViewById(R.id.ll_new);

        dialogLoadding = new DialogLoadding(context);
    }

    private void initAdapter() {
        activityAdapter = new ActivityAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerview.addItemDecoration(new SpaceItemDecoration(30, false));
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(activityAdapter);
    }

    private void initLoadMore() {
        recyclerview.setAutoLoadMore(true);
        recyclerview.useDefaultLoadMore();

        loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request; getData's error branch lowers it again so the
                // same page is retried.
                page++;
                getData(page, true, limit);
            }
        };
        recyclerview.setLoadMoreListener(loadMoreListener);
    }

    private void initRefresh() {
        layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the onStart load: page 1, replacing the list and the
                // header.
                dialogLoadding.showDialog();
                page = 1;
                getData(page, false, limit);
            }
        });
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        nestedSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int _scrollY, int i2, int oldScrollY) {
                // Triggers load-more only when the scroll offset exactly equals the largest
                // possible offset, which is the content height minus the viewport height. For
                // example, content of 2400 px in a 1600 px viewport triggers at a scrollY of 800.
                if (_scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    loadMoreListener.onLoadMore();
                }
            }
        });

        btn_following.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts on the user of the entry shown in the header.
                setFocus(headerData.getUser_id());
            }
        });

        ll_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 is a like, 1 a comment and 2 a follow, matching the texts chosen in
                // setData. A like on a comment (like_type 2) or on post type 0 or 1 opens the
                // post; a comment on post type 0 or 1 opens the post; a comment on post type 2
                // opens the logbook. Every other combination does nothing.
                int type = headerData.getType();
                switch (type){
                    case 0:
                        if(headerData.getLike_info().getLike_type() != null) {
                            if(headerData.getLike_info().getLike_type().intValue() == 2){
                                Bundle bundle = new Bundle();
                                bundle.putInt("postId", headerData.getLike_info().getPost_id());
                                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.postInfoFragment,bundle);
                            }else if(headerData.getLike_info().getPost_type() != null){
                                int post_type = headerData.getLike_info().getPost_type();
                                switch (post_type){
                                    case 0:
                                    case 1:
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("postId", headerData.getLike_info().getPost_id());
                                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.postInfoFragment,bundle);
                                        break;
                                }
                            }
                        }
                        break;
                    case 1:
                        int post_type = headerData.getComm_info().getPost_type();
                        switch (post_type){
                            case 0:
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putInt("postId", headerData.getComm_info().getPost_id());
                                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.postInfoFragment,bundle);
                                break;
                            case 2:
                                // The bundle declared under case 0 is in scope for the whole
                                // switch, so here it is only reassigned.
                                bundle = new Bundle();
                                bundle.putInt("id", headerData.getComm_info().getPost_id());
                                bundle.putInt("new_time", activityJsonBean.getNew_time());
                                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.logbookInfoFragment, bundle);
                                break;
                        }
                        break;
                }
            }
        });

        // Applies the same routing as the header row to the entry of whichever list row was
        // tapped.
        activityAdapter.setOnButtonClickListener(new ActivityAdapter.OnButtonClickListener() {
            @Override
            public void onItemClikc(ActivityJsonBean.DataDTO dto) {
                int type = dto.getType();
                switch (type){
                    case 0:
                        if(dto.getLike_info().getLike_type() != null) {
                            if(dto.getLike_info().getLike_type().intValue() == 2){
                                Bundle bundle = new Bundle();
                                bundle.putInt("postId", dto.getLike_info().getPost_id());
                                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.postInfoFragment,bundle);
                            }else if(dto.getLike_info().getPost_type() != null){
                                int post_type = dto.getLike_info().getPost_type();
                                switch (post_type){
                                    case 0:
                                    case 1:
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("postId", dto.getLike_info().getPost_id());
                                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.postInfoFragment,bundle);
                                        break;
                                }
                            }
                        }
                        break;
                    case 1:
                        int post_type = dto.getComm_info().getPost_type();
                        switch (post_type){
                            case 0:
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putInt("postId", dto.getComm_info().getPost_id());
                                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.postInfoFragment,bundle);
                                break;
                            case 2:
                                bundle = new Bundle();
                                bundle.putInt("id", dto.getComm_info().getPost_id());
                                bundle.putInt("new_time", activityJsonBean.getNew_time());
                                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.logbookInfoFragment, bundle);
                                break;
                        }
                        break;
                }
            }

            @Override
            public void onFollowingClikc(String _userId) {
                // A follow button inside a list row follows the row's user, just like the header
                // button.
                setFocus(_userId);
            }
        });
    }

    /**
     * When _isAdd is true the page is appended to the list; when false the list and the header are
     * replaced. _limit can differ from the field limit when setFocus reloads everything in one
     * request.
     */
    private void getData(int _page, boolean _isAdd, int _limit) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();

        map.put("field", "remind_user_list");
        // The user id is the "userName" value from shared preferences, or an empty string if none
        // is stored.
        payload.put("user_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        payload.put("page", _page);
        payload.put("limit", _limit);

        map.put("payload", payload);

        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The request utility reports failure as a string starting with
                // "LambdaUtilsError:"; any other result is parsed as ActivityJsonBean JSON.
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    if (layout_refresh.isRefreshing()) {
                        layout_refresh.setRefreshing(false);
                    }
                    if (_isAdd) {
                        // Undoes the page increment made by load-more and reports that more pages
                        // may follow, so the next scroll retries the same page.
                        page--;
                        recyclerview.loadMoreFinish(false, true);
                    }
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    // The error dialog closes itself after 3000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    activityJsonBean = new Gson().fromJson(result, ActivityJsonBean.class);
                    // Load-more never shows dialogLoadding, so the append branch does not close
                    // it.
                    if (_isAdd) {
                        activityAdapter.addList(activityJsonBean.getData());
                        // loadMoreFinish takes (dataEmpty, hasMore). An empty page marks the data
                        // as empty, a short page ends paging, and a full page leaves more to load.
                        // For example, with limit 20, a page of 12 rows stops further loads.
                        if (activityJsonBean.getData().size() == 0) {
                            recyclerview.loadMoreFinish(true, false);
                        } else {
                            if (activityJsonBean.getData().size() < _limit) {
                                recyclerview.loadMoreFinish(false, false);
                            } else {
                                recyclerview.loadMoreFinish(false, true);
                            }
                        }
                    }else{
                        // The header mirrors the first returned entry; INVISIBLE hides it but
                        // keeps its space in the layout.
                        if(activityJsonBean.getData().size() > 0){
                            ll_new.setVisibility(View.VISIBLE);
                            setData(activityJsonBean.getData().get(0), activityJsonBean.getNew_time());
                        }else{
                            ll_new.setVisibility(View.INVISIBLE);
                        }
                        activityAdapter.setList(activityJsonBean.getData(),activityJsonBean.getNew_time());
                        // After a replace, load-more is enabled again even if an earlier append
                        // had ended paging.
                        recyclerview.loadMoreFinish(false, true);
                        if (layout_refresh.isRefreshing()) {
                            layout_refresh.setRefreshing(false);
                        }
                        dialogLoadding.closeDialog();
                    }
                }
            }
        });
    }

    /**
     * Fills the header row with the avatar, one HTML text line (nickname, action, relative time)
     * and, depending on the entry type, a photo, a like icon or a follow button.
     */
    private void setData(ActivityJsonBean.DataDTO _dataDTO, int _newTime){
        // A relative photo path is prefixed with ToolUtils.URL, its "NeedCompressFile" segment is
        // replaced with "Thumbnail", and the image is circle-cropped.
        Glide.with(context)
                .load(ToolUtils.URL + _dataDTO.getPhoto().replace("NeedCompressFile", "Thumbnail"))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.defaulticon)
                .into(ib_image);
        StringBuilder sb=new StringBuilder();
        headerData = _dataDTO;
        // The nickname is escaped so any markup in it shows as text; String.valueOf turns a null
        // name into "null".
        sb.append("<font color='#ffffff'><b>"+ Html.escapeHtml(String.valueOf(_dataDTO.getNickname())) + " </b></font>");
        switch (_dataDTO.getType()){
            case 0:
                btn_following.setVisibility(View.GONE);
                if(_dataDTO.getLike_info().getImages() != null && !_dataDTO.getLike_info().getImages().equals("")){
                    iv_like.setVisibility(View.GONE);
                    iv_photo.setVisibility(View.VISIBLE);
                    // The images value is an array-like string. Brackets and quotes are stripped
                    // and only the first comma-separated path is shown. For example,
                    // ["p/NeedCompressFile/x.jpg","y.jpg"] becomes p/NeedCompressFile/x.jpg,y.jpg,
                    // and the first part loads as URL + p/Thumbnail/x.jpg.
                    String photo = _dataDTO.getLike_info().getImages().replace("[","").replace("]","").replace("\"","");

                    if (!photo.contains(",")) {
                        // Paths that start with "https" load as given; any other path is taken as
                        // relative to ToolUtils.URL.
                        if(photo.startsWith("https")){
                            Glide.with(context)
                                    .load(photo)
                                    .placeholder(R.mipmap.nophoto)
                                    .into(iv_photo);
                        }else {
                            Glide.with(context)
                                    .load(ToolUtils.URL + photo.replace("NeedCompressFile", "Thumbnail"))
                                    .placeholder(R.mipmap.nophoto)
                                    .into(iv_photo);
                        }
                    } else {
                        String a[] = photo.split(",");
                        if(a[0].startsWith("https")){
                            Glide.with(context)
                                    .load(a[0])
                                    .placeholder(R.mipmap.nophoto)
                                    .into(iv_photo);
                        }else {
                            Glide.with(context)
                                    .load(ToolUtils.URL + a[0].replace("NeedCompressFile", "Thumbnail"))
                                    .placeholder(R.mipmap.nophoto)
                                    .into(iv_photo);
                        }
                    }
                }else{
                    iv_photo.setVisibility(View.GONE);
                    iv_like.setVisibility(View.VISIBLE);
                }
                // like_type 2 means a liked comment. Otherwise post_type 0 or 1 gives the post
                // text and 2 the logbook text; any other value adds no action text.
                if(_dataDTO.getLike_info().getLike_type() != null && _dataDTO.getLike_info().getLike_type().intValue() == 2){
                    sb.append("<font color='#e2e2e2'>" + context.getString(R.string.like_your_comment) + "</font>");
                }else {
                    if(_dataDTO.getLike_info().getPost_type() != null){
                        switch (_dataDTO.getLike_info().getPost_type()){
                            case 0:
                            case 1:
                                sb.append("<font color='#e2e2e2'>" + context.getString(R.string.like_your_post) + "</font>");
                                break;
                            case 2:
                                sb.append("<font color='#e2e2e2'>" + context.getString(R.string.like_your_logbook) +"</font>");
                                break;
                        }
                    }
                }

                break;
            case 1:
                btn_following.setVisibility(View.GONE);
                iv_like.setVisibility(View.GONE);
                if(_dataDTO.getComm_info().getImages() != null && !_dataDTO.getComm_info().getImages().equals("")){
                    iv_photo.setVisibility(View.VISIBLE);
                    String photo = _dataDTO.getComm_info().getImages().replace("[","").replace("]","").replace("\"","");

                    if (!photo.contains(",")) {
                        if(photo.startsWith("https")){
                            Glide.with(context)
                                    .load(photo)
                                    .placeholder(R.mipmap.nophoto)
                                    .into(iv_photo);
                        }else {
                            Glide.with(context)
                                    .load(ToolUtils.URL + photo.replace("NeedCompressFile", "Thumbnail"))
                                    .placeholder(R.mipmap.nophoto)
                                    .into(iv_photo);
                        }
                    } else {
                        String a[] = photo.split(",");
                        if(a[0].startsWith("https")){
                            Glide.with(context)
                                    .load(a[0])
                                    .placeholder(R.mipmap.nophoto)
                                    .into(iv_photo);
                        }else {
                            Glide.with(context)
                                    .load(ToolUtils.URL + a[0].replace("NeedCompressFile", "Thumbnail"))
                                    .placeholder(R.mipmap.nophoto)
                                    .into(iv_photo);
                        }
                    }
                }else{
                    iv_photo.setVisibility(View.GONE);
                }
                // The comment content is escaped the same way as the nickname before it goes into
                // the HTML.
                sb.append("<font color='#e2e2e2'>" + context.getString(R.string.commented) + Html.escapeHtml(String.valueOf(_dataDTO.getComm_info().getContent())) + "</font>");
                break;
            case 2:
                // Follow entries show btn_following only for focus_type 0 and hide it for 1. Any
                // other value leaves the visibilities from the previous setData call.
                switch (_dataDTO.getFocus_info().getFocus_type()){
                    case 0:
                        iv_photo.setVisibility(View.GONE);
                        btn_following.setVisibility(View.VISIBLE);
                        iv_like.setVisibility(View.GONE);
                        break;
                    case 1:
                        iv_photo.setVisibility(View.GONE);
                        btn_following.setVisibility(View.GONE);
                        iv_like.setVisibility(View.GONE);
                        break;
                }

                sb.append("<font color='#e2e2e2'>" + context.getString(R.string.started_following_you) + "</font>");
                break;
        }
        // The timestamp is formatted against the response's new_time, not the device clock.
        sb.append("<font color='#9b9b9b'> "+ TimeUtil.getStandardDate(context,_dataDTO.getCreated_time(),_newTime) + "</font>");
        Spanned demoText = Html.fromHtml(sb.toString());
        tv_content.setText(demoText);
    }

    /**
     * Sends a "focus_use" request with the current user as user_id and the target as parents_id.
     */
    private void setFocus(String _userId){
        // On success the dialog is closed by getData's replace branch; any other reply closes it
        // here.
        dialogLoadding.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();

        map.put("field", "focus_use");
        payload.put("user_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        payload.put("parents_id", _userId);

        map.put("payload", payload);

        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                }else{
                    // Success is recognised only by this marker text in the reply; any other
                    // non-error reply just closes the dialog and leaves the list unchanged.
                    if(result.contains("成功关注")){
                        // Reloads from page 1 with limit*page, so the list keeps as many rows as
                        // were loaded. For example, page 3 with limit 20 fetches 60 rows in one
                        // request. page is kept, so the next load-more continues after these rows.
                        getData(1, false, limit*page);
                    }else{
                        dialogLoadding.closeDialog();
                    }
                }
            }
        });
    }
}
