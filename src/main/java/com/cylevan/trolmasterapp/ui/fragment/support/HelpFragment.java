/*
 * Shows the help screen: a two-column grid of scenarios and a paged list of questions. Each is
 * fetched through LambdaUtils.app_plus_community_entrance, with the action chosen by the request
 * map's "field" key. onViewCreated wires views, adapters, pull-to-refresh and load-more, asks for
 * the device list once and sets listeners. Each onStart then reloads the scenarios and the first
 * page of top questions. page, isLoadingMore, hasMore and currentKeywords are shared by the
 * fresh-load, search, refresh and load-more paths, so later pages repeat the last fresh query.
 * Every callback treats a result starting with "LambdaUtilsError:" as failure and shows an error
 * dialog that closes itself after three seconds.
 */
package com.cylevan.trolmasterapp.ui.fragment.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.support.HelpQuestionAdapter;
import com.cylevan.trolmasterapp.adapter.support.HelpSenarioAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.support.HelpDeviceListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.support.HelpQuestionJsonBean;
import com.cylevan.trolmasterapp.jsonbean.support.HelpSenarioJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpFragment extends Fragment {

    private Context context;
    private ImageButton ib_back;
    private View view;
    private SwipeRecyclerView recyclerview;
    private HelpQuestionAdapter helpQuestionAdapter;
    private HelpSenarioAdapter helpSenarioAdapter;
    private SwipeRefreshLayout layout_refresh;
    private SwipeRecyclerView.LoadMoreListener loadMoreListener;
    private RecyclerView recycler_senario;
    /**
     * Request map and payload for getData. Both are reused across calls, and each call writes
     * every payload key again.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    private HashMap<String, Object> map = new HashMap<>();
    private HelpQuestionJsonBean helpQuestionJsonBean;
    private DialogLoadding dialogLoadding;
    /**
     * Page last asked for. Load-more raises it before the request, and a failed load-more lowers
     * it again.
     */
    private int page = 1;
    /**
     * True while a load-more request is in flight. It blocks another one until that callback runs.
     */
    private boolean isLoadingMore = false;
    /**
     * Becomes false when a load-more page returns fewer than 10 rows, and a fresh load sets it
     * back to true.
     */
    private boolean hasMore = true;
    /**
     * Keywords of the last non-load-more query. Load-more reuses them, and an empty value means
     * the top list.
     */
    private String currentKeywords = "";
    private NestedScrollView nestedSV;
    private EditText et_search;
    private TextView tv_title;
    private HelpDeviceListJsonBean helpDeviceListJsonBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initAdapter();
        initRefresh();
        initLoadMore();
        initData();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getData's callback closes this dialog on both success and failure, because this is not a
        // load-more request.
        dialogLoadding.showDialog();
        getSenario();
        // Reset so that each return to the screen starts again from the first page of the top
        // list.
        page = 1;
        getData(page, true, false, "");

    }

    private void initView() {
        ib_back = getView().findViewById(R.id.ib_back);
        recyclerview = getView().findViewById(R.id.recyclerview);
        layout_refresh = getView().findViewById(R.id.layout_refresh);
        recycler_senario = getView().findViewById(R.id.recycler_senario);
        nestedSV = getView().findViewById(R.id.nestedSV);
        et_search = getView().findViewById(R.id.et_search);
        tv_title = getView().findViewById(R.id.tv_title);
        // The search action shows and hides this view together with the scenario grid.
        view = getView().findViewById(R.id.view);
        dialogLoadding = new DialogLoadding(context);
    }

    private void initAdapter() {
        helpSenarioAdapter = new HelpSenarioAdapter(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recycler_senario.addItemDecoration(new SpaceItemDecoration(2, 15, false, true));
        recycler_senario.setLayoutManager(gridLayoutManager);
        recycler_senario.setAdapter(helpSenarioAdapter);


        helpQuestionAdapter = new HelpQuestionAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(helpQuestionAdapter);
    }

    /**
     * Builds one page request with page, a fixed limit of 10, toplist for the default list as
     * opposed to a keyword search, and the keywords. A fresh load replaces currentKeywords so
     * later pages ask for the same search, while a load-more call leaves it as is.
     */
    private void getData(int page, boolean isToplist, boolean isLoadMore, String keywords) {
        setMap.put("field", "list_qalisy_qa");
        // user_id comes from the stored "userName" preference and defaults to an empty string.
        map.put("user_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        map.put("page", page);
        map.put("limit", 10);
        map.put("status", 1);
        map.put("toplist", isToplist);
        map.put("senario", "");
        map.put("mobile", true);
        map.put("product", "");
        map.put("keywords", keywords);
        if (!isLoadMore) {
            currentKeywords = keywords;
        }

        setMap.put("payload", map);

        LambdaUtils.getInstance().app_plus_community_entrance(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {

                // On failure, the loading dialog and refresh spinner stop. A failed load-more also
                // frees the guard and undoes its page++. loadMoreFinish takes dataEmpty then
                // hasMore, so (false, true) leaves the footer ready to try again.
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    layout_refresh.setRefreshing(false);
                    if (isLoadMore) {
                        isLoadingMore = false;
                        HelpFragment.this.page--;
                        recyclerview.loadMoreFinish(false, true);
                    }
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }

                Gson gson = new Gson();
                helpQuestionJsonBean = gson.fromJson(result, HelpQuestionJsonBean.class);

                // A load-more page is appended, and its row count sets the footer. 0 rows gives
                // (true, false), 1 to 9 rows give (false, false), and 10 give (false, true). For
                // example, if page 3 returns 4 rows, hasMore turns false and further scrolling
                // asks for nothing.
                if (isLoadMore) {
                    isLoadingMore = false;
                    hasMore = helpQuestionJsonBean.getData().size() >= 10;
                    helpQuestionAdapter.addData(helpQuestionJsonBean.getData());
                    if (helpQuestionJsonBean.getData().size() == 0) {
                        recyclerview.loadMoreFinish(true, false);
                    } else if (helpQuestionJsonBean.getData().size() < 10) {
                        recyclerview.loadMoreFinish(false, false);
                    } else {
                        recyclerview.loadMoreFinish(false, true);
                    }
                } else {
                    // A fresh load replaces the whole list and assumes more pages exist. So a
                    // first page of under 10 rows still allows one load-more, which gets 0 rows
                    // and ends the list.
                    helpQuestionAdapter.setData(helpQuestionJsonBean);
                    hasMore = true;
                    recyclerview.loadMoreFinish(false, true);
                    if (layout_refresh.isRefreshing()) {
                        layout_refresh.setRefreshing(false);
                    }
                    dialogLoadding.closeDialog();
                }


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
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrollY equals exactly the content height minus the viewport
                // height. For example, with 2400 px of content and a 1600 px viewport it fires at
                // 800, and it asks for the next page unless one is pending or the last has come.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    loadMoreListener.onLoadMore();
                }
            }
        });


        helpSenarioAdapter.setOnItemClickListener(new HelpSenarioAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HelpSenarioJsonBean.DataDTO dataDTO) {
                Bundle bundle = new Bundle();
                // The whole scenario item is handed to helpSenarioFragment as a Serializable under
                // "HelpSenarioJsonBean".
                bundle.putSerializable("HelpSenarioJsonBean", dataDTO);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.helpSenarioFragment, bundle);
            }
        });


        helpQuestionAdapter.setOnCheckListener(new HelpQuestionAdapter.OnCheckListener() {
            @Override
            public void onCheck(CompoundButton cb_collect, int position, boolean isChecked, List<HelpQuestionJsonBean.DataDTO> dataDTOList) {
                // Checking collects the question by its own id, and unchecking removes the
                // collection by its coll_id. If there is no coll_id, the rows are only redrawn
                // from the stored data.
                if (isChecked) {
                    setCollectionOrNo(dataDTOList.get(position).getId(), true, dataDTOList, position);
                } else {
                    if (dataDTOList.get(position).getColl_id() != null) {
                        setCollectionOrNo(dataDTOList.get(position).getColl_id(), false, dataDTOList, position);
                    } else {
                        helpQuestionAdapter.setList(dataDTOList);
                    }

                }
            }
        });

        helpQuestionAdapter.setOnItemClickListener(new HelpQuestionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HelpQuestionJsonBean.DataDTO dataDTO, String coll_id) {
                Bundle bundle = new Bundle();
                // Only the question id goes to helpInfoFragment, under "id".
                bundle.putInt("id", dataDTO.getId());
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.helpInfoFragment, bundle);
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and returning true consumes it.
                // Other actions return false and get their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dialogLoadding.showDialog();
                    ToolUtils.hindKeyBord(context, et_search);
                    // The list is cleared and page reset before the request, so results start
                    // fresh at page 1.
                    helpQuestionAdapter.removeList();
                    page = 1;
                    // An empty box restores the default view: scenario grid shown, title "Latest
                    // Feature", top list with no keywords. Any other text hides the grid and runs
                    // a keyword search with toplist false.
                    if (et_search.getText().toString().equals("")) {
                        recycler_senario.setVisibility(View.VISIBLE);
                        tv_title.setText("Latest Feature");
                        view.setVisibility(View.VISIBLE);
                        getData(page, true, false, "");
                    } else {
                        recycler_senario.setVisibility(View.GONE);
                        tv_title.setText("Results");
                        view.setVisibility(View.GONE);
                        getData(page, false, false, et_search.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Fetches the scenario grid with field "sel_senario" and an empty payload. The local map
     * shadows the field of the same name, so getData's request map is untouched.
     */
    private void getSenario() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        map.put("field", "sel_senario");
        map.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {

                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }

                Gson gson = new Gson();
                HelpSenarioJsonBean helpSenarioJsonBean = gson.fromJson(result, HelpSenarioJsonBean.class);
                helpSenarioAdapter.setData(helpSenarioJsonBean.getData());
            }
        });
    }

    /**
     * Pull-to-refresh always returns to the first page of the top list with no keywords, which
     * also clears currentKeywords, whatever the search box still shows.
     */
    private void initRefresh() {
        layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialogLoadding.showDialog();
                page = 1;
                getData(page, true, false, "");
            }
        });
    }

    private void initLoadMore() {
        // Auto load-more with the library's default footer. The listener object is kept in
        // loadMoreListener so the scroll view can call it too.
        recyclerview.setAutoLoadMore(true);
        recyclerview.useDefaultLoadMore();
        loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A trigger is dropped while a request is pending or after a short last page.
                // Otherwise page rises first: on page 2 a trigger asks for page 3, and if that
                // fails getData sets page back to 2.
                if (isLoadingMore || !hasMore) {
                    return;
                }
                isLoadingMore = true;
                page++;
                // toplist is true exactly when no keywords are active, the same pairing every
                // fresh query uses.
                getData(page, currentKeywords.equals(""), true, currentKeywords);
            }
        };
        recyclerview.setLoadMoreListener(loadMoreListener);
    }

    /**
     * Asks for the device list (field "device_list_qa", empty payload) once per view creation and
     * hands it to the question adapter.
     */
    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        map.put("field", "device_list_qa");
        map.put("payload", payload);
        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }
                Gson gson = new Gson();
                helpDeviceListJsonBean = gson.fromJson(result, HelpDeviceListJsonBean.class);
                helpQuestionAdapter.setDeviceList(helpDeviceListJsonBean.getData());
            }
        });


    }

    /**
     * Collects or uncollects one question, then updates that row's coll_id in dataDTOList and
     * redraws. Collecting sends "collection_all_means" with the question id as parent_id, and
     * uncollecting sends "nocollection_all_means" with the collection id as id. Both send type 1
     * and the stored user name.
     */
    private void setCollectionOrNo(int id, boolean isCollection, List<HelpQuestionJsonBean.DataDTO> dataDTOList, int position) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> payload = new HashMap<>();
        if (isCollection) {
            map.put("field", "collection_all_means");
            payload.put("parent_id", id);
        } else {
            map.put("field", "nocollection_all_means");
            payload.put("id", id);
        }

        payload.put("type", 1);
        payload.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
        map.put("payload", payload);

        LambdaUtils.getInstance().app_plus_community_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")) {
                    // Redraws the rows from the unchanged dataDTOList.
                    helpQuestionAdapter.setList(dataDTOList);
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String msg = jsonObject.getString("msg");
                    // Success means "msg" contains "success". Collecting stores the server's
                    // data.coll_id on the row (for example 57), which a later uncheck sends back.
                    // Uncollecting sets it to 0, and any other msg only redraws.
                    if (msg.contains("success")) {
                        if (isCollection) {
                            int collectionId = jsonObject.getJSONObject("data").getInt("coll_id");
                            dataDTOList.get(position).setColl_id(collectionId);
                        } else {
                            dataDTOList.get(position).setColl_id(0);
                        }
                        // Redraws from dataDTOList, the full list currently shown by the adapter.
                        helpQuestionAdapter.setList(dataDTOList);
                    } else {
                        helpQuestionAdapter.setList(dataDTOList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
