/*
 * Runs the multi-step screen for creating a logbook. A header has a back button, an information
 * tab and two step checkboxes, controller and content. These switch a nested navigation host
 * between the information, controller and content child screens. Field values from the child
 * screens reach this fragment through the live data of the activity-scoped LogbookDataViewModel
 * and are held in setMap. Next either moves one step on or, once the content step is checked,
 * checks the name and plant stage, adds the request fields and sends the map through LambdaUtils.
 */
package com.cylevan.trolmasterapp.ui.fragment.logbook;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.viewmodel.LogbookDataViewModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LogbookCreateFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private final static String TAG = "LogbookCreateFragment";

    private ImageButton ib_back;
    private Button btn_next;
    private TextView tv_information;
    private CheckBox cb_controller,cb_content;
    /**
     * isInformation is true while the information child is shown, so a tap on its tab does nothing
     * then. isContentCheck is set on entering the content step, so a later tap on the controller
     * box is read as going back to the controller step.
     */
    private boolean isInformation = true,isContentCheck;
    private DialogLoadding dialogLoadding;

    private LogbookDataViewModel logbookDataViewModel;

    /**
     * Holds the map that the live data last delivered, not a copy, and stays null until the first
     * delivery.
     */
    private HashMap<String,Object> setMap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_logbook_create, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logbookDataViewModel = new ViewModelProvider(requireActivity()).get(LogbookDataViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs each time the screen becomes visible. Earlier observers are removed first
        // so that only one observer is ever attached.
        logbookDataViewModel.getLogbookCreateLiveData().removeObservers(getViewLifecycleOwner());
        logbookDataViewModel.getLogbookCreateLiveData().observe(getViewLifecycleOwner(), new Observer<HashMap<String, Object>>() {
            @Override
            public void onChanged(HashMap<String, Object> setLogbookCreateMap) {
                LogbookCreateFragment.this.setMap = setLogbookCreateMap;
                LogUtil.d(setMap.toString());
            }
        });

        // The views, the click wiring and the loading dialog are rebuilt on every start.
        initView();
        initClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
       // When this screen is destroyed, the shared create map is cleared through the ViewModel, so
       // entered values do not outlive the screen.
       if (logbookDataViewModel != null) logbookDataViewModel.clearLogbookCreateMap();
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        tv_information.setOnClickListener(this);
        cb_controller.setOnCheckedChangeListener(this);
        cb_content.setOnCheckedChangeListener(this);
    }

    private void initView() {
        ib_back = getView().findViewById(R.id.ib_back);
        btn_next = getView().findViewById(R.id.btn_next);
        tv_information = getView().findViewById(R.id.tv_information);
        cb_controller = getView().findViewById(R.id.cb_controller);
        cb_content = getView().findViewById(R.id.cb_content);
        dialogLoadding = new DialogLoadding(getContext());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // only react to user taps, not to programmatic setChecked calls
        if (buttonView.isPressed()){
            switch (buttonView.getId()){
                case R.id.cb_controller:
                    // On the content step the controller box is left clickable, so this tap
                    // unchecks it. It is checked and locked again, and the content box is cleared
                    // and unlocked, which brings the user back to the controller step.
                    if (isContentCheck){
                        Navigation.findNavController(getActivity(), R.id.nav_logbook_create_main).navigate(R.id.logbookCreateControllerFragment);
                        isContentCheck = false;
                        cb_controller.setChecked(true);
                        cb_controller.setClickable(false);
                        cb_content.setChecked(false);
                        cb_content.setClickable(true);
                        isInformation = false;
                        return;
                    }
                    // The first tap enters the controller step and locks its box, so it cannot be
                    // unchecked while that step is shown.
                    if (isChecked){
                        Navigation.findNavController(getActivity(), R.id.nav_logbook_create_main).navigate(R.id.logbookCreateControllerFragment);
                        cb_controller.setClickable(false);
                        isInformation = false;
                    }else {
                        cb_content.setChecked(false);
                        isInformation = false;
                    }
                    break;
                case R.id.cb_content:
                    // Entering the content step marks the controller box as done but keeps it
                    // tappable as a way back, and locks the content box.
                    if (isChecked){
                        Navigation.findNavController(getActivity(), R.id.nav_logbook_create_main).navigate(R.id.logbookCreateContentFragment);
                        cb_controller.setChecked(true);
                        cb_controller.setClickable(true);
                        cb_content.setClickable(false);
                        isContentCheck = true;
                        isInformation = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ib_back:
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
                break;
            case R.id.btn_next:

                // Both keys must be present in the shared map before any step change or request.
                // The information screen removes plantStagesId while its placeholder stage is
                // selected, so that case stops here.
                if (setMap.get("logName") == null) {
                    ToastUtil.showLong(getContext(), "Name is null");
                    return;
                }
                if (setMap.get("plantStagesId") == null) {
                    ToastUtil.showLong(getContext(), "plantStages is null");
                    return;
                }

                // Only when the content step is already checked does Next send the map. Otherwise
                // it moves on: from no step to the controller step, or from the controller step to
                // the content step.
                if (cb_content.isChecked()){
                    // A local final copy is used so the callback closes the dialog that was shown,
                    // even if a later onStart puts a new one in the field.
                    final DialogLoadding shownDialog = dialogLoadding;
                    shownDialog.showDialog();

                    setMap.put("function", "createSetting");
                    // The user id comes from the stored "userName" preference, or is empty when
                    // none is stored.
                    setMap.put("userId", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
                    LogUtil.d(setMap.toString());
                    LambdaUtils.getInstance().app_plus_main_entrance(setMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            shownDialog.closeDialog();
                            // A result with this prefix marks a failed call. An error dialog is
                            // shown and closes itself after 3000 ms.
                            if (result.startsWith("LambdaUtilsError:")){
                                LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(getContext(),"Data exception! Please refresh and try again");
                                lambdaErrorDialog.showDialog();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        lambdaErrorDialog.closeDialog();
                                    }
                                },3000);
                            }else {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // The screen is left only when msg equals "succeeded". Other
                                    // msg values leave it open, and a parse failure is only
                                    // printed.
                                    if (jsonObject.getString("msg").equals("succeeded")){
                                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }else {
                    if (cb_controller.isChecked()){
                        cb_content.setChecked(true);
                        cb_content.setClickable(false);
                        cb_controller.setClickable(true);
                        isContentCheck = true;
                        Navigation.findNavController(getActivity(), R.id.nav_logbook_create_main).navigate(R.id.logbookCreateContentFragment);
                        isInformation = false;
                    }else {
                        cb_controller.setChecked(true);
                        cb_controller.setClickable(false);
                        Navigation.findNavController(getActivity(), R.id.nav_logbook_create_main).navigate(R.id.logbookCreateControllerFragment);
                        isInformation = false;
                    }
                }

                break;
            case R.id.tv_information:
                // Going back to the information step clears and unlocks both step boxes, so the
                // step order starts over.
                if (!isInformation){
                    cb_controller.setClickable(true);
                    cb_content.setClickable(true);
                    cb_controller.setChecked(false);
                    cb_content.setChecked(false);
                    Navigation.findNavController(getActivity(), R.id.nav_logbook_create_main).navigate(R.id.logbookCreateInformationFragment);
                    isInformation = true;
                }
                break;
        }
    }
}
