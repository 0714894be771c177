/*
 * Shows environment questions passed in through the fragment arguments, lets the user pick one
 * answer per question in a bottom popup, and sends the picks on to the send screen. onViewCreated
 * builds the views, popup, adapter and listeners, and onStart then loads the rows. A row's button
 * opens the popup for that row. The popup's callback records the choice in answerSparseArray,
 * keyed by row index. Submit copies those picks into answerList and navigates with them.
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

public class EnvironmentFragment extends Fragment {

    private Context context;
    private RecyclerView recyclerview;
    private SystemAdapter systemAdapter;
    private ArrayList<SupportSystemJsonBean> list;
    private SupportSystemPopuWindow supportSystemPopuWindow;
    /**
     * Chosen answer for each question row, keyed by the row's index in list. A row without a pick
     * has no key, and a row holds at most one answer.
     */
    private SparseArray<SupportSystemJsonBean.Answer> answerSparseArray;
    private Button btn_submit;
    /**
     * Filled only by the submit button and set to a new empty list by initData on each onStart.
     */
    private ArrayList<SupportSystemJsonBean.Answer> answerList;
    private ImageButton ib_back;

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
        return inflater.inflate(R.layout.fragment_environment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initPopu();
        initAdapter();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loaded in onStart rather than onViewCreated, so the rows are set again each time the
        // fragment becomes visible. The picks are built from the arguments only the first time,
        // keeping later choices. The adapter from initAdapter must already exist.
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.addItemDecoration(new SpaceItemDecoration(20));
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(systemAdapter);
    }

    private void initData() {
        // The arguments must hold an ArrayList of SupportSystemJsonBean under the key "List".
        list = (ArrayList<SupportSystemJsonBean>) getArguments().getSerializable("List");
        answerList = new ArrayList<>();
        if (answerSparseArray != null) {
            systemAdapter.setList(list);
            return;
        }
        // Seeds a pick for each row from the answers whose getAnswer is "None" and whose content
        // is non-null. When several answers match, the last one wins: if row 0 matches at answer
        // indexes 1 and 3, key 0 ends up holding answer 3.
        answerSparseArray = new SparseArray<>();
        for (int i = 0; i < list.size(); i++) {
            List<SupportSystemJsonBean.Answer> answerList = list.get(i).getAnswerList();
            for (int j = 0; j < answerList.size(); j++) {
                if (answerList.get(j).getAnswer().equals("None") && answerList.get(j).getContent() != null) {
                    answerSparseArray.put(i, answerList.get(j));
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
            public void onButtonClick(String question, int position, List<SupportSystemJsonBean.Answer> answerList) {
                // Hands the popup this row's question, its answers and its row index.
                supportSystemPopuWindow.setList(question, answerList, position);
                // showAtLocation uses ib_back only to reach its window. The popup is placed at the
                // bottom, centred horizontally, with no offset.
                supportSystemPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        supportSystemPopuWindow.setOnButtonClickListener(new SupportSystemPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String question, int position, int itemPosition) {
                // itemPosition is the question row and position is the index of the chosen answer
                // in that row's list. An answer with null content clears the row's pick instead of
                // storing it, so submit leaves that row out.
                systemAdapter.setAnswer(itemPosition, position);
                if (list.get(itemPosition).getAnswerList().get(position).getContent() == null) {
                    answerSparseArray.remove(itemPosition);
                } else {
                    answerSparseArray.put(itemPosition, list.get(itemPosition).getAnswerList().get(position));
                }

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SparseArray walks its keys in ascending order, so picks go out in row order, not
                // in the order they were chosen. For example, rows picked 4 then 1 are sent as 1,
                // 4.
                for (int i = 0; i < answerSparseArray.size(); i++) {
                    answerList.add(answerSparseArray.get(answerSparseArray.keyAt(i)));
                    LogUtil.d(answerSparseArray.get(answerSparseArray.keyAt(i)).getContent());
                }
                Bundle bundle = new Bundle();
                // Picks go under "answerList" and this screen's name under "title" for
                // systemSendFragment.
                bundle.putSerializable("answerList", answerList);
                bundle.putString("title", "Environment");
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.systemSendFragment, bundle);
            }
        });


    }

}
