/*
 * Lets the user report a community post. The post id and type come from the fragment arguments, a
 * drop-down popup picks the problem category, and a text field holds the details. The payload map
 * is filled in steps: the post fields and a default problem of 1 in initData, the chosen position
 * when a popup item is tapped, and the details and stored user name on send. It is then wrapped
 * under field "report_post" and sent through LambdaUtils. On a reply, either an auto-closing error
 * dialog is shown, or the reply's msg is shown as a toast and the screen navigates back.
 */
package com.cylevan.trolmasterapp.ui.fragment.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.CommunityReportPopuWindow;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** 社區舉報Fragment */
public class ForumReportFragment extends Fragment {

    private Context context;
    // 返回
    private ImageButton ib_back;
    // 舉報問題
    private Button btn_send;
    // 選擇問題
    private CheckBox cb_problem;
    // 問題類型
    private TextView tv_title, tv_problem;
    // 舉報問題
    private EditText et_datails;
    // 舉報類型，帖子Id
    private int post_id, post_type;
    // 問題類型Value
    private CommunityReportPopuWindow communityReportPopuWindow;
    // Data
    private HashMap<String, Object> setMap = new HashMap<>();
    /**
     * The payload lives for the whole fragment; each send overwrites its question and user_id keys
     * instead of building a new map.
     */
    private HashMap<String, Object> map = new HashMap<>();
    // Dialog Loadding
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
        return inflater.inflate(R.layout.fragment_forum_report, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initPopu must run before initClick, which registers the item listener on the popup it
        // creates.
        initView();
        initPopu();
        initData();
        initClick();
    }


    /*==========================================================================================================
                                                           Init
      ==========================================================================================================*/

    private void initView() {
        ib_back = getView().findViewById(R.id.ib_back);
        tv_title = getView().findViewById(R.id.tv_title);
        btn_send = getView().findViewById(R.id.btn_send);
        cb_problem = getView().findViewById(R.id.cb_problem);
        tv_problem = getView().findViewById(R.id.tv_problem);
        et_datails = getView().findViewById(R.id.et_datails);
        // Dialog Loadding
        dialogLoadding = new DialogLoadding(context);
    }

    private void initPopu() {
        communityReportPopuWindow = new CommunityReportPopuWindow(context);
    }

    private void initData() {
        // Bundle.getInt returns 0 when a key is absent, so a missing id or type is sent as 0.
        post_id = getArguments().getInt("post_id");
        post_type = getArguments().getInt("post_type");
        // The title is the report string, a space and the "model" argument; if that argument is
        // absent, the text "null" is appended.
        tv_title.setText(getString(R.string.report_question) + " " + getArguments().getString("model"));
        map.put("post_type",post_type);
        map.put("post_id",post_id);
        // Problem defaults to 1, so a report sent without opening the popup still carries a
        // category.
        map.put("problem", 1);
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });
        cb_problem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only taps by the user drive the popup. Checked changes made in code, such as
                // setChecked(false) after an item is picked, return here without touching the
                // popup.
                if(!cb_problem.isPressed())
                    return;
                if(isChecked) // 选中
                    communityReportPopuWindow.showAsDropDown(cb_problem,0, ToolUtils.dip2px(context, 5));
                else
                    communityReportPopuWindow.dismiss();
            }
        });
        communityReportPopuWindow.setOnItemClickListener(new CommunityReportPopuWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String value) {
                // The tapped position replaces the default problem, and the chosen label is shown
                // on both the checkbox and the text view.
                map.put("problem", position);
                cb_problem.setText(value);
                tv_problem.setText(value);
                cb_problem.setChecked(false);
            }
        });
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLoadding.showDialog();
                // setMap is reused for every send; its payload points to the same shared map.
                setMap.put("field", "report_post");
                map.put("question", et_datails.getText().toString().trim());
                map.put("user_id", (String) SharedPreferencesUtils.getParam(context,"userName",""));
                setMap.put("payload", map);
                LambdaUtils.getInstance().app_plus_community_entrance(setMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String json) {
                        dialogLoadding.closeDialog();
                        LogUtil.d(json);
                        if (json.startsWith("LambdaUtilsError:")) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                        }else{
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // After any well-formed reply, the server's msg is shown as a
                                // toast and the screen goes back, whatever the msg says. Malformed
                                // JSON shows a generic toast and keeps the user on the screen.
                                ToastUtil.showShort(context,jsonObject.getString("msg"));
                                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showShort(context, "Data exception! Please refresh and try again");
                            }
                        }
                    }
                });
            }
        });
    }
}
