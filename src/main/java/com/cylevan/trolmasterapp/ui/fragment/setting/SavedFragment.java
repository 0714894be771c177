/*
 * Shows the user's saved images in three two-column grids (logbook, post and FAQ), each backed by
 * its own SavedAdapter. Views, adapters and click handlers are set up once per view in
 * onViewCreated. Each onStart shows a loading dialog and requests the saved data through
 * LambdaUtils for the stored user. The callback either fills all three adapters from the parsed
 * JSON or shows an error dialog that closes itself after three seconds. Tapping a grid item opens
 * that grid's detail destination, and the back button navigates up.
 */
package com.cylevan.trolmasterapp.ui.fragment.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.setting.SavedAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.setting.SavedJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;

public class SavedFragment extends Fragment {
    /**
     * Kept from onAttach and used to build the dialogs, adapters and item spacing.
     */
    private Context context;
    private ImageButton ib_back;
    /**
     * Created in initView; onStart shows it, and both branches of the getdata callback close it.
     */
    private DialogLoadding dialogLoadding;

    private RecyclerView recycler_logbook;
    private SavedAdapter logbookSavedAdapter;
    private RecyclerView recycler_post;
    private SavedAdapter postSavedAdapter;
    private RecyclerView recycler_faq;
    private SavedAdapter faqSavedAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_saved, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initClick sets listeners on the adapters that initAdapter creates, so
        // running it first would call methods on null fields.
        initView();
        initAdapter();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so the dialog already exists. It runs on every return
        // to the fragment, for example after going back from a detail screen, so the data is
        // fetched again each time.
        dialogLoadding.showDialog();
        getdata();
    }

    private void initView() {
        // getView() is non-null here because initView is only called from onViewCreated.
        ib_back = getView().findViewById(R.id.ib_back);
        recycler_logbook = getView().findViewById(R.id.recycler_logbook);
        recycler_post = getView().findViewById(R.id.recycler_post);
        recycler_faq = getView().findViewById(R.id.recycler_faq);

        dialogLoadding = new DialogLoadding(context);
    }

    private void initAdapter() {
        /** logbook Recycler */
        logbookSavedAdapter = new SavedAdapter(context);
        // The span count of 2 matches the first argument of SpaceItemDecoration; the 1 dp gap is
        // converted to pixels by dip2px.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recycler_logbook.addItemDecoration(new SpaceItemDecoration(2, ToolUtils.dip2px(context, 1), false, true));
        recycler_logbook.setLayoutManager(gridLayoutManager);
        recycler_logbook.setAdapter(logbookSavedAdapter);

        /** post Recycler */
        postSavedAdapter = new SavedAdapter(context);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, 2);
        recycler_post.addItemDecoration(new SpaceItemDecoration(2, ToolUtils.dip2px(context, 1), false, true));
        recycler_post.setLayoutManager(gridLayoutManager1);
        recycler_post.setAdapter(postSavedAdapter);

        /** faq Recycler */
        faqSavedAdapter = new SavedAdapter(context);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 2);
        recycler_faq.addItemDecoration(new SpaceItemDecoration(2, ToolUtils.dip2px(context, 1), false, true));
        recycler_faq.setLayoutManager(gridLayoutManager2);
        recycler_faq.setAdapter(faqSavedAdapter);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops back to the previous destination in the activity's main navigation host.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        // onItemClick receives no position, so any item in the logbook grid opens the same
        // destination.
        logbookSavedAdapter.setOnItemClickListener(new SavedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.savedLogbookFragment);

            }
        });

        postSavedAdapter.setOnItemClickListener(new SavedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // The post grid leads to the saved-questions destination.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.savedQuestionsFragment);


            }
        });

        faqSavedAdapter.setOnItemClickListener(new SavedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.savedFaqFragment);

            }
        });
    }

    private void getdata() {
        // Request shape: {"field": "collection_images", "payload": {"user_id": <stored
        // userName>}}.
        HashMap<String, Object> stringStringHashMap = new HashMap();
        HashMap<String, String> data = new HashMap<>();
        stringStringHashMap.put("field", "collection_images");
        // The user id comes from the "userName" preference and defaults to an empty string when it
        // is absent; the cast assumes the stored value is a String.
        data.put("user_id", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        stringStringHashMap.put("payload", data);
        LambdaUtils.getInstance().app_plus_community_entrance(stringStringHashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Failures arrive as a result string starting with "LambdaUtilsError:" rather than
                // as an exception, so this prefix check is the only error path.
                if (result.startsWith("LambdaUtilsError:")) {
                    // data exception
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    // The Handler attaches to the current thread's looper and closes the error
                    // dialog 3000 ms after it is shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    // Gson maps the result onto SavedJsonBean, whose data holds one image list per
                    // grid: lb_img, post_img and qa_img.
                    SavedJsonBean savedJsonBean = new Gson().fromJson(result, SavedJsonBean.class);
                    logbookSavedAdapter.setLogbookList(savedJsonBean.getData().getLb_img());
                    postSavedAdapter.setPostList(savedJsonBean.getData().getPost_img());
                    faqSavedAdapter.setFAQList(savedJsonBean.getData().getQa_img());
                    // The loading dialog closes only after all three adapters have received their
                    // lists.
                    dialogLoadding.closeDialog();
                }
            }
        });

    }


}
