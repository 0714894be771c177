/*
 * Shows the signed-in user's followers and followed users, switched by a radio group, with follow
 * and unfollow actions and a local nickname search. Every list load goes through getFocusList,
 * which sends focus_use_list with status 0 or 1. Each load replaces both the adapter contents and
 * the cached followJsonBean. Search filters that cache without calling the server, while follow
 * and unfollow send their own requests and reload a list on success. Setup runs in onStart, so the
 * list is fetched again each time the fragment becomes visible.
 */
package com.cylevan.trolmasterapp.ui.fragment.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.setting.FollowAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.setting.FollowJsonBean;
import com.cylevan.trolmasterapp.jsonbean.setting.GetUserInfoJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowFragment extends Fragment {

    private ImageButton ib_back;
    private TextView tv_title;
    private RadioGroup rg_follow;
    private RadioButton rb_followers;
    private RadioButton rb_following;
    private EditText et_search;
    private ImageButton ib_sort;
    private RecyclerView recyclerview;

    /**
     * Read from the isFollowing argument to choose which tab opens first.
     */
    private boolean isFollowing;

    /**
     * Recreated by initAdapter on each onStart and attached to the RecyclerView there.
     */
    private FollowAdapter followAdapter;
    /**
     * Last list response, which the search filter reads; it stays null until the first successful
     * load.
     */
    private FollowJsonBean followJsonBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Order matters: initAdapter needs recyclerview from initView, and initData calls the
        // adapter. initData also checks a radio button before initClick attaches the change
        // listener, so on the first start that check does not trigger a second load.
        initView();
        initAdapter();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = getView().findViewById(R.id.ib_back);
        tv_title = getView().findViewById(R.id.tv_title);
        rg_follow = getView().findViewById(R.id.rg_follow);
        rb_followers = getView().findViewById(R.id.rb_followers);
        rb_following = getView().findViewById(R.id.rb_following);
        et_search = getView().findViewById(R.id.et_search);
        ib_sort = getView().findViewById(R.id.ib_sort);
        recyclerview = getView().findViewById(R.id.recyclerview);
    }

    private void initAdapter() {
        followAdapter = new FollowAdapter(getContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(followAdapter);
    }

    private void initData() {
        // getBoolean returns false when the key is absent, so the followers tab opens.
        isFollowing = getArguments().getBoolean("isFollowing");
        GetUserInfoJsonBean getUserInfoJsonBean = (GetUserInfoJsonBean) getArguments().getSerializable("getUserInfoJsonBean");

        // Title and counts come from the passed profile's first data entry until getFocusList
        // returns counts from the server.
        tv_title.setText(getUserInfoJsonBean.getData().get(0).getNickname());
        rb_followers.setText(getUserInfoJsonBean.getData().get(0).getFollowers() + " " + "Followers");
        rb_following.setText(getUserInfoJsonBean.getData().get(0).getFollowing() + " " + "Following");

        // status 1 lists followed users, 0 lists followers
        if (isFollowing) {
            rg_follow.check(R.id.rb_following);
            followAdapter.setModel(true);
            // Loads page 1 with no keyword for the stored userName.
            getFocusList(1, (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""), "", 1);
        } else {
            rg_follow.check(R.id.rb_followers);
            getFocusList(0, (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""), "", 1);
        }

    }

    private void initClick() {

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        rg_follow.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioId) {

                // Each tab change sets the adapter mode and reloads page 1 of that list from the
                // server.
                switch (radioId) {
                    case R.id.rb_followers:
                        followAdapter.setModel(false);

                        getFocusList(0, (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""), "", 1);
                        break;

                    case R.id.rb_following:
                        followAdapter.setModel(true);

                        getFocusList(1, (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""), "", 1);
                        break;
                }

            }
        });

        // Adapter rows report removals with an Integer id and follow taps with a user id string.
        followAdapter.setOnButtonClickListener(new FollowAdapter.OnButtonClickListener() {
            @Override
            public void onRemoveClikc(Integer i) {
                setNoFocus(i);
            }

            @Override
            public void onFollowingClikc(String userId) {
                setFocus(userId);
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action filters; returning false for any other action leaves it
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Nothing has loaded yet, so the action is consumed and the list is left as it
                    // is.
                    if (followJsonBean == null) {
                        return true;
                    }
                    List<FollowJsonBean.DataDTO> list = new ArrayList<>();
                    for (int i = 0; i < followJsonBean.getData().size(); i++) {
                        // Case-sensitive substring match on nickname against the cached full list,
                        // so an empty query keeps every row; e.g. "an" matches "Jane" but not
                        // "ANNA".
                        if (followJsonBean.getData().get(i).getNickname().contains(textView.getText().toString())) {
                            list.add(followJsonBean.getData().get(i));
                        }

                    }
                    // Only the adapter is narrowed; followJsonBean keeps the full list, so the
                    // next search starts again from all rows.
                    followAdapter.setList(list);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Sends focus_use, following user_id on behalf of the stored user.
     */
    private void setFocus(String user_id) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map_payload = new HashMap<>();
        map.put("field", "focus_use");
        map_payload.put("user_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        map_payload.put("parents_id", user_id);
        map.put("payload", map_payload);

        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                // The response can arrive after the fragment has left its activity; in that case
                // nothing is shown.
                if (getActivity() == null) {
                    return;
                }
                if (data.startsWith("LambdaUtilsError:")) {
                    // The error dialog is closed 3000 ms later by a delayed Handler post.
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(getContext(), "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }

                // When the response contains this text, the followers list (status 0) is reloaded.
                if (data.contains("成功关注")) {
                    getFocusList(0, (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""), "", 1);
                }
            }
        });
    }

    /**
     * Sends no_focus_user with the row's numeric id rather than a user id string.
     */
    private void setNoFocus(Integer user_id) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map_payload = new HashMap<>();
        map.put("field", "no_focus_user");
        map_payload.put("user_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        map_payload.put("id", user_id);
        map.put("payload", map_payload);

        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                if (getActivity() == null) {
                    return;
                }
                if (data.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(getContext(), "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }

                // After a response containing success, the following list (status 1) is reloaded.
                if (data.contains("success")) {
                    getFocusList(1, (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""), "", 1);
                }
            }
        });
    }

    /**
     * status picks the list: 1 for followed users, 0 for followers. Each call asks for one page of
     * up to 50 entries sorted by time descending, with self_id set to the stored userName.
     */
    private void getFocusList(int status, String user_id, String keywords, int page) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map_payload = new HashMap<>();
        map.put("field", "focus_use_list");
        map_payload.put("status", status);
        map_payload.put("user_id", user_id);
        map_payload.put("keywords", keywords);
        map_payload.put("page", page);
        map_payload.put("limit", 50);
        map_payload.put("time_sort", "desc");
        map_payload.put("self_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        map.put("payload", map_payload);

        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                LogUtil.d(data);
                if (getActivity() == null) {
                    return;
                }
                if (data.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(getContext(), "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }

                // The parsed response replaces the search cache, so a later search filters the new
                // data.
                followJsonBean = new Gson().fromJson(data, FollowJsonBean.class);

                followAdapter.setList(followJsonBean.getData());

                // Both tab labels are refreshed from the response's follower and following counts,
                // whichever list was loaded.
                rb_followers.setText(followJsonBean.getFollowers() + " " + "Followers");
                rb_following.setText(followJsonBean.getFollowing() + " " + "Following");
            }
        });
    }

}
