/*
 * Lets the user pick one answer per question of an irrigation support form, whose questions arrive
 * in the arguments under "List", and passes the chosen answers to systemSendFragment. Tapping a
 * row's button opens a popup listing that question's answers. Picking an answer updates the
 * adapter and answerSparseArray, which is keyed by question index. Submit copies the stored
 * answers in ascending key order into answerList and navigates with them and the title
 * "Irrigation".
 */
package com.cylevan.trolmasterapp.ui.fragment.support;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.support.SystemAdapter;
import com.cylevan.trolmasterapp.jsonbean.support.SupportSystemJsonBean;
import com.cylevan.trolmasterapp.ui.popuwindow.SupportSystemPopuWindow;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class IrrigationFragment extends Fragment {

    private Context context;
    private ImageButton ib_back;
    private RecyclerView recyclerview;
    private SystemAdapter systemAdapter;
    private ArrayList<SupportSystemJsonBean> list;
    private SupportSystemPopuWindow supportSystemPopuWindow;
    private Button btn_submit;
    /**
     * Maps a question index to its chosen answer, holding only answers whose content is non-null.
     * It stays null until the first initData, which is how later starts know to keep it.
     */
    private SparseArray<SupportSystemJsonBean.Answer> answerSparseArray;
    /**
     * Recreated empty on every start and filled only when submit is tapped.
     */
    private ArrayList<SupportSystemJsonBean.Answer> answerList;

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
        return inflater.inflate(R.layout.fragment_irrigation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();

        initPopu();

        initAdapter();

        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, so returning to this page sets the adapter's rows again. The
        // preselected answers are built from the arguments only the first time, keeping later choices.
        initData();
    }

    private void initView() {
        ib_back = getView().findViewById(R.id.ib_back);
        recyclerview = getView().findViewById(R.id.recyclerview);
        btn_submit = getView().findViewById(R.id.btn_submit);
    }

    private void initPopu() {
        supportSystemPopuWindow = new SupportSystemPopuWindow(context);
    }

    private void initAdapter() {

        systemAdapter = new SystemAdapter(context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerview.addItemDecoration(new SpaceItemDecoration(20));
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(systemAdapter);
    }

    private void initData() {
        // The question list is read from the arguments again on every start.
        list=(ArrayList<SupportSystemJsonBean>) getArguments().getSerializable("List");
        answerList=new ArrayList<>();
        if (answerSparseArray!=null){
            systemAdapter.setList(list);
            return;
        }
        answerSparseArray=new SparseArray<>();
        for (int i = 0; i < list.size(); i++) {
            List<SupportSystemJsonBean.Answer> answerList = list.get(i).getAnswerList();
            for (int j = 0; j < answerList.size(); j++) {
                // Preselects, for each question, an answer whose text is "None" and whose content
                // is non-null; if several match, the last one wins. For example, a question at
                // index 0 with answers [A, None with content] gets key 0 mapped to the None
                // answer.
                if (answerList.get(j).getAnswer().equals("None")){
                    if (answerList.get(j).getContent()!=null){
                        answerSparseArray.put(i,answerList.get(j));
                    }
                }
            }
        }
        systemAdapter.setList(list);
    }

    private void initClick() {

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        systemAdapter.setOnButtonClickListener(new SystemAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(String title, int i, List<SupportSystemJsonBean.Answer> answers) {

                // The row index i travels through the popup and comes back as itemIndex in the
                // popup's own listener.
                supportSystemPopuWindow.setList(title,answers,i);
                supportSystemPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);

            }
        });

        supportSystemPopuWindow.setOnButtonClickListener(new SupportSystemPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String answer, int answerIndex, int itemIndex) {

                systemAdapter.setAnswer(itemIndex,answerIndex);

                // An answer without content removes the question's entry, so that question is left
                // out of the submitted list.
                if (list.get(itemIndex).getAnswerList().get(answerIndex).getContent()==null){
                    answerSparseArray.remove(itemIndex);
                }else {
                    answerSparseArray.put(itemIndex,list.get(itemIndex).getAnswerList().get(answerIndex));
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // SparseArray keys iterate in ascending order, so answers go out in question
                // order; with keys 0 and 2 stored, two answers are sent, first question 0 and then
                // question 2.
                for (int i = 0; i < answerSparseArray.size(); i++) {
                    answerList.add(answerSparseArray.get(answerSparseArray.keyAt(i)));
                    LogUtil.d(answerSparseArray.get(answerSparseArray.keyAt(i)).getContent());
                }

                Bundle bundle=new Bundle();
                bundle.putSerializable("answerList",answerList);
                bundle.putString("title","Irrigation");
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.systemSendFragment,bundle);

            }
        });
    }
}
