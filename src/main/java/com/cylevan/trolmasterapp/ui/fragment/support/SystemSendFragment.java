/*
 * Shows a summary of answers to a support questionnaire and sends them to a remote service. The
 * caller's arguments supply a serialized answer list and a title. The title picks the header text
 * and picture, and the answers fill a two-column grid. Send copies each answer's link and value
 * into a request map, passes it to LambdaUtils.com_systemg_generator with a loading dialog open,
 * and reports the reply as a toast or a short-lived error dialog. Back and "again" both return to
 * the previous screen of the main navigation host.
 */
package com.cylevan.trolmasterapp.ui.fragment.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.support.SystemSendAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.support.SupportSystemJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SystemSendFragment extends Fragment {

    /**
     * Set in onAttach and used for resources, dialogs, preferences and toasts, so it is only valid
     * while the fragment is attached.
     */
    private Context context;
    private ImageButton ib_back;
    private TextView tv_title, tv_photo;
    private ImageView iv_photo;
    private RecyclerView recyclerview;
    private Button btn_again, btn_send;
    private String title;
    /**
     * Read once from the arguments; the same list feeds both the grid and the request, so the
     * request keeps the on-screen order.
     */
    private ArrayList<SupportSystemJsonBean.Answer> answerList;
    private SystemSendAdapter systemSendAdapter;
    /**
     * Created in initView, shown when sending starts and closed in the request callback.
     */
    private DialogLoadding dialogLoadding;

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
        return inflater.inflate(R.layout.fragment_system_send, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapter needs the RecyclerView found in initView, and initData needs
        // the adapter and header views.
        initView();
        initAdapter();
        initData();
        initClick();
    }

    private void initView() {
        // getView() returns the layout inflated in onCreateView, because this runs from
        // onViewCreated.
        ib_back = getView().findViewById(R.id.ib_back);
        tv_title = getView().findViewById(R.id.tv_title);
        iv_photo = getView().findViewById(R.id.iv_photo);
        tv_photo = getView().findViewById(R.id.tv_photo);
        recyclerview = getView().findViewById(R.id.recyclerview);
        btn_again = getView().findViewById(R.id.btn_again);
        btn_send = getView().findViewById(R.id.btn_send);

        dialogLoadding = new DialogLoadding(context);
    }

    private void initAdapter() {
        systemSendAdapter = new SystemSendAdapter(context);
        // Two columns; the decoration is also given 2 and a 30dp gap converted to pixels, so its
        // count matches the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerview.addItemDecoration(new SpaceItemDecoration(2, ToolUtils.dip2px(context, 30), false, true));
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(systemSendAdapter);
    }

    private void initData() {
        // The navigating caller must put "answerList" (a serialized ArrayList of Answer) and
        // "title" in the arguments.
        answerList = (ArrayList<SupportSystemJsonBean.Answer>) getArguments().getSerializable("answerList");
        title = getArguments().getString("title");
        // Only the exact titles "Irrigation" and "Environment" change the header; any other title
        // keeps the layout's own text and picture. A null title would throw here.
        switch (title) {
            case "Irrigation":
                tv_title.setText(context.getString(R.string.irrigation));
                iv_photo.setImageResource(R.mipmap.nfs_1);
                tv_photo.setText(context.getString(R.string.environment_hcs_1_title));
                break;
            case "Environment":
                tv_title.setText(context.getString(R.string.environment));
                iv_photo.setImageResource(R.mipmap.hcs_1);
                tv_photo.setText(context.getString(R.string.environment_hcs_2_title));
                break;
        }

        // Fills the grid last, after the header has been set for the chosen title.
        systemSendAdapter.setList(answerList);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        btn_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "Again" only leaves this screen, the same as the back button; the answers are
                // not sent.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is opened before the request is built and closed as the first step of
                // the callback, whatever the result.
                dialogLoadding.showDialog();
                HashMap<String, Object> hashMap = new HashMap<>();
                // Request body: "methods" "7", the saved "userName" as user_id ("" if none is
                // stored), a fixed title, and "list" with one {link, value} map per answer. For
                // two answers the list holds two maps in grid order.
                hashMap.put("methods", "7");
                hashMap.put("user_id", (String) SharedPreferencesUtils.getParam(context, "userName", ""));
                hashMap.put("title", "RECOMMEND SYSTEM GET UP");
                ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
                for (int i = 0; i < answerList.size(); i++) {
                    HashMap<String, Object> answerPair = new HashMap<>();
                    answerPair.put("link", answerList.get(i).getLink());
                    answerPair.put("value", answerList.get(i).getValue());
                    arrayList.add(answerPair);
                }
                hashMap.put("list", arrayList);
                LogUtil.d(hashMap.toString());
                LambdaUtils.getInstance().com_systemg_generator(hashMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String s) {
                        // Closing first means the loading dialog is gone before either the error
                        // dialog or the toast appears.
                        dialogLoadding.closeDialog();
                        // Failures come back as text starting with "LambdaUtilsError:"; they show
                        // a fixed message instead of the raw text.
                        if (s.startsWith("LambdaUtilsError:")) {
                            LambdaErrorDialog statusErrorPopupWindow = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                            statusErrorPopupWindow.showDialog();
                            // close the error dialog after 3 seconds
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    statusErrorPopupWindow.closeDialog();
                                }
                            }, (long) (3 * 1000));
                        } else {
                            // Any other reply is shown as it is in a short toast.
                            ToastUtil.showShort(context, s);
                        }
                    }
                });
            }
        });
    }

}
