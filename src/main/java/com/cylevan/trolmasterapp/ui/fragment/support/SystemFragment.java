/*
 * Loads support questions and their answers in two chained requests, joins them by question id,
 * and splits the questions into environment (type 1) and irrigation (type 2) lists. The two
 * buttons pass these lists on to their detail screens. onViewCreated binds the views and listeners
 * once, while onStart runs initData, which clears all three lists and starts getQuestion.
 * getQuestion fills systemList and, only on success, calls getAnswer, which attaches the answers
 * and then fills the two typed lists. The loading dialog stays up from initData until getAnswer
 * finishes or either request fails.
 */
package com.cylevan.trolmasterapp.ui.fragment.support;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.support.SupportSystemJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemFragment extends Fragment {


    private DialogLoadding dialogLoadding;

    private ImageButton ib_back;
    private ImageButton ib_environment;
    private ImageButton ib_irrigation;

    private ArrayList<SupportSystemJsonBean> systemEnvironmentList = new ArrayList<>();//环境系统集合
    private ArrayList<SupportSystemJsonBean> systemIrrigationList = new ArrayList<>();//灌溉系统集合
    /**
     * Holds every question in reply order; the two typed lists above hold the same objects, so
     * answers attached here show up there too.
     */
    private ArrayList<SupportSystemJsonBean> systemList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_system, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        ib_back = getView().findViewById(R.id.ib_back);
        ib_environment = getView().findViewById(R.id.ib_environment);
        ib_irrigation = getView().findViewById(R.id.ib_irrigation);
        dialogLoadding = new DialogLoadding(getContext());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        dialogLoadding.showDialog();
        systemList.clear();
        systemEnvironmentList.clear();
        systemIrrigationList.clear();
        getQuestion();
    }

    /**
     * 初始化获取系统问题
     */
    private void getQuestion() {
        // The reply to this request is parsed as question rows; getAnswer uses "6" instead.
        HashMap<String, Object> map = new HashMap<>();
        map.put("methods", "5");
        LambdaUtils.getInstance().com_systemg_generator(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(getContext(), "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    // Each row is a JSON array: index 0 is the id, 1 the question text and 2 the
                    // type. Gson reads untyped numbers as Double, so "3.0" goes through
                    // Float.parseFloat and the cast to give 3.
                    List<List<Object>> questionBeanList = new Gson().fromJson(result, new TypeToken<List<List<Object>>>() {
                    }.getType());
                    for (int i = 0; i < questionBeanList.size(); i++) {
                        List<Object> objectList = questionBeanList.get(i);
                        SupportSystemJsonBean systemJsonBean = new SupportSystemJsonBean();
                        systemJsonBean.setQuestion(objectList.get(1).toString());
                        systemJsonBean.setId((int) Float.parseFloat(objectList.get(0).toString()));
                        systemJsonBean.setType((int) Float.parseFloat(objectList.get(2).toString()));
                        systemList.add(systemJsonBean);
                    }
                    // Answers are fetched only after the questions, so systemList is complete for
                    // the join.
                    getAnswer();
                }
            }
        });
    }

    /**
     * 初始化获取系统答案
     */
    private void getAnswer() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("methods", "6");
        LambdaUtils.getInstance().com_systemg_generator(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(getContext(), "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    // Each three-character run of quote, bracket, quote is collapsed to one quote,
                    // e.g. "["abc"]" becomes "abc", before the reply is parsed.
                    String json = result.replace("\"[\"", "\"").replace("\"]\"", "\"");
                    List<List<Object>> objectList = new Gson().fromJson(json, new TypeToken<List<List<Object>>>() {
                    }.getType());

                    //查询答案并合并
                    for (int i = 0; i < systemList.size(); i++) {
                        List<SupportSystemJsonBean.Answer> answerList = new ArrayList<>();
                        for (int j = 0; j < objectList.size(); j++) {
                            List<Object> answer = objectList.get(j);
                            if (systemList.get(i).getId() == (int) Float.parseFloat(answer.get(2).toString())) {
                                SupportSystemJsonBean.Answer answer1 = new SupportSystemJsonBean.Answer();
                                answer1.setAnswer(answer.get(1).toString());
                                // When there is no content, content, link and value are all null.
                                if (answer.get(4) == null) {
                                    answer1.setContent(null);
                                    answer1.setLink(null);
                                    answer1.setValue(null);
                                }else {
                                    String content = answer.get(4).toString();
                                    // Without a "(" before a ")" in the content, the link is
                                    // null. The link is the text inside the first pair
                                    // of parentheses, and the value removes every parenthesised
                                    // part, e.g. "Check wiring(guide)" gives link "guide" and
                                    // value "Check wiring".
                                    int open = content.indexOf("(");
                                    int close = content.indexOf(")");
                                    String link = (open >= 0 && close > open) ? content.substring(open + 1, close) : null;
                                    String value = content.replaceAll("(\\()(.*?)(\\))", "");
                                    answer1.setContent(content);
                                    answer1.setLink(link);
                                    answer1.setValue(value);
                                }

                                answerList.add(answer1);
                            }
                        }
                        // Replaces any earlier answer list on the question.
                        systemList.get(i).setAnswerList(answerList);
                    }

                    //分类
                    for (int i = 0; i < systemList.size(); i++) {
                        switch (systemList.get(i).getType()){
                            case 1:
                                systemEnvironmentList.add(systemList.get(i));
                                break;
                            case 2:
                                systemIrrigationList.add(systemList.get(i));
                                break;
                        }
                    }

                    // Closed only after the typed lists are filled.
                    dialogLoadding.closeDialog();
                }
            }
        });
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        //顶栏返回监听
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });
        //环境跳转点击事件
        ib_environment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The typed list is passed under the key "List", which the target screen reads.
                bundle.putSerializable("List",systemEnvironmentList);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.environmentFragment,bundle);
            }
        });

        //灌溉跳转点击事件
        ib_irrigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("List",systemIrrigationList);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.irrigationFragment,bundle);
            }
        });

    }
}
