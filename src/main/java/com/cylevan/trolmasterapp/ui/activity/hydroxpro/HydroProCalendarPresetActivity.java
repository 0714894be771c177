/*
 * Lists a device's calendar presets in a swipe list and lets the user add, rename and delete them
 * by sending template requests to the device through remote lambda calls. Unless in demo mode,
 * onStart loads the templates and the calendar events, and onResume subscribes to device replies
 * for the mac. Each add, edit or delete goes through setData, which sets isSave. The next
 * subscription reply then ends the loading countdown, closes the dialog two seconds later and
 * reloads the list. presetId, worked out while loading, names the next added preset, and tapping a
 * row opens the group screen for that preset.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProCalendarPresetAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProCalendarJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProTemplatesJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProEditNamePopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class HydroProCalendarPresetActivity extends BaseActivity
{
    private ImageButton ib_back,ib_add;
    private CheckBox cb_delete;
    private SwipeRecyclerView recycler_data;
    private LoaddingDialog loaddingDialog;
    private HydroProEditNamePopuWindow hydroProEditNamePopuWindow;
    private HydroProCalendarPresetAdapter hydroProCalendarPresetAdapter;
    private ArrayList<HydroProTemplatesJsonBean>presetList;
    /**
     * Starts at 1 and is only ever raised, by getData, to one above the highest numeric suffix of
     * a "preset" id. For example, preset1 and preset4 give 5, so the next add sends "preset5".
     */
    private int presetId=1;
    private String mac,zone,zone_lp,unit;
    /**
     * isDemo, isController and isConnect come from the intent; isController and isConnect are only
     * passed on to the group screen. isSave stays true from the moment setData sends a request
     * until the first subscription reply or a lambda error.
     */
    private boolean isDemo,isController,isConnect,isSave;
    /**
     * Stays null until getCalendarData succeeds; while null, the delete handler skips its in-use
     * check.
     */
    private ArrayList<HydroProCalendarJsonBean>hydroProCalendarList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_calendar_preset);
        // The views must be found before the swipe menu, adapter and listeners are set up on them.
        // initClick comes last because it registers listeners on the popup and the adapter, which
        // must already exist.
        initView();
        initSwipe();
        initPopu();
        iniAadpter();
        initData();
        initClick();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // In demo mode no request is made, so presetList stays null and the adapter is never given
        // data.
        if(!isDemo)
        {
            getData();
            // Both calls are asynchronous and run side by side, so either result may arrive first.
            getCalendarData();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if(!isDemo)
        {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack()
            {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response)
                {
                    // isSave is set as a save request is sent, so only the first device reply
                    // after a save is handled here; clearing it first keeps later replies from
                    // stopping the countdown again.
                    if(isSave)
                    {
                        isSave=false;
                        runOnUiThread(()->{
                            // A reply value of "1" counts as success, and any other value counts
                            // as failure.
                            if(response.getData().getTReply().equals("1"))
                            {
                                loaddingDialog.stopCountDown(true);
                            }else
                            {
                                loaddingDialog.stopCountDown(false);
                            }
                            // The Handler is created inside runOnUiThread, so it posts to the main
                            // thread. The 2000 ms delay keeps the result visible before the dialog
                            // closes and the list is reloaded from the device.
                            new Handler().postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    loaddingDialog.dismiss();
                                    getData();
                                }
                            },2000);
                        });

                    }
                }

                @Override
                public void onFail(ApiException e)
                {
                    LogUtil.e(e.toString());
                }
            });
        }
    }


    private void initView()
    {
        ib_back=findViewById(R.id.ib_back);
        ib_add=findViewById(R.id.ib_add);
        cb_delete=findViewById(R.id.cb_delete);
        recycler_data=findViewById(R.id.recycler_data);
        loaddingDialog=new LoaddingDialog(this);
    }


    private void initSwipe()
    {
        recycler_data.setSwipeMenuCreator(new SwipeMenuCreator()
        {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position)
            {
                // The delete button is 99 dp wide, converted to pixels for this screen.
                int width=ToolUtils.dip2px(HydroProCalendarPresetActivity.this,99);

                // Each row gets one right-side Delete item; its click is handled by the menu
                // listener below.
                rightMenu.addMenuItem(new SwipeMenuItem(HydroProCalendarPresetActivity.this).setBackground(R.drawable.share_list_delete)
                        .setText("Delete").setTextColor(Color.WHITE).setTextSize(14).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));

            }
        });

        // Swiping by hand is turned off, so the menu opens only when a row's delete button calls
        // smoothOpenRightMenu.
        recycler_data.setSwipeItemMenuEnabled(false);

        recycler_data.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition)
            {
                menuBridge.closeMenu();
                // a preset still used by a calendar event must not be deleted
                if(hydroProCalendarList!=null)
                {
                    for(HydroProCalendarJsonBean bean:hydroProCalendarList)
                    {
                        // A preset counts as in use when any calendar event's value equals its
                        // templateId.
                        if(bean.getCalendar_event().equals(presetList.get(adapterPosition).getTemplateId()))
                        {
                            ToastUtil.showLong(HydroProCalendarPresetActivity.this,"This Preset is in use");
                            return;
                        }
                    }
                }
                loaddingDialog.startCountDown();
                HashMap<String,Object>map=new HashMap<>();
                map.put("mac",mac);
                map.put("templateOperation","delete");
                map.put("templateId",presetList.get(adapterPosition).getTemplateId());
                setData(map);
                // The row is removed from the list at once, without waiting for the device reply.
                // The getData reload that follows the reply brings the list back in line with the
                // device.
                presetList.remove(adapterPosition);
                hydroProCalendarPresetAdapter.setData(presetList);
            }
        });
    }





    private void initPopu()
    {
        hydroProEditNamePopuWindow=new HydroProEditNamePopuWindow(this);
    }


    private void iniAadpter()
    {
        hydroProCalendarPresetAdapter=new HydroProCalendarPresetAdapter(this);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recycler_data.setLayoutManager(manager);
        recycler_data.addItemDecoration(new SpaceItemDecoration(10,true));
        recycler_data.setAdapter(hydroProCalendarPresetAdapter);
    }

    private void initData()
    {
        mac=getIntent().getStringExtra("mac");
        isDemo=getIntent().getBooleanExtra("isDemo",false);
        zone=getIntent().getStringExtra("zone");
        zone_lp=getIntent().getStringExtra("zone_lp");
        unit=getIntent().getStringExtra("unit");
        isController=getIntent().getBooleanExtra("isController",true);
        isConnect=getIntent().getBooleanExtra("isConnect",true);
    }


    private void initClick()
    {
        ib_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        ib_add.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // true with a null bean opens the popup for a new preset. The edit button instead
                // passes false together with the preset being renamed.
                hydroProEditNamePopuWindow.setData(true,null);
                hydroProEditNamePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,0);
            }
        });




        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checking the box shows each row's delete button, and unchecking hides it again.
                if(isChecked)
                {
                    hydroProCalendarPresetAdapter.changeShowDelImage(true);
                }else
                {
                    hydroProCalendarPresetAdapter.changeShowDelImage(false);
                }
            }
        });


        hydroProCalendarPresetAdapter.setOnItemClickListener(new HydroProCalendarPresetAdapter.OnItemClickListener() {
            @Override
            public void onButtonClick(View view, int position)
            {
                switch (view.getId())
                {
                    case R.id.ib_del:
                        recycler_data.smoothOpenRightMenu(position);
                        break;
                    case R.id.ib_edit:
                        hydroProEditNamePopuWindow.setData(false,presetList.get(position));
                        hydroProEditNamePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,0);
                        break;
                }
            }

            @Override
            public void onItemClick(int position)
            {
                // The group screen gets the same intent extras this screen was started with, plus
                // the tapped preset.
                Intent intent=new Intent(HydroProCalendarPresetActivity.this,HydroProCalendarPresetGroupActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("zone",zone);
                intent.putExtra("zone_lp",zone_lp);
                intent.putExtra("unit",unit);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                // The preset is passed as a Serializable extra under "data".
                intent.putExtra("data",(Serializable) presetList.get(position));
                startActivity(intent);
            }
        });

        hydroProEditNamePopuWindow.setOnConfirmClickListener(new HydroProEditNamePopuWindow.OnConfirmClickListener()
        {
            @Override
            public void onConfirmClick(boolean add, String name, HydroProTemplatesJsonBean bean)
            {
                if(add)
                {
                    // In add mode an empty name is ignored: no dialog is shown and no request is
                    // sent. Edit mode sends whatever name is given.
                    if(!name.equals(""))
                    {
                        loaddingDialog.startCountDown();
                        HashMap<String,Object>map=new HashMap<>();
                        map.put("mac",mac);
                        map.put("templateOperation","add");
                        // presetId is not raised here. The next id comes from the getData reload
                        // that runs after the device reply.
                        map.put("templateId","preset"+presetId);
                        map.put("templateName",name);
                        setData(map);
                    }
                }else
                {
                    // The edit request keeps the preset's templateId and sends only the new name.
                    loaddingDialog.startCountDown();
                    HashMap<String,Object>map=new HashMap<>();
                    map.put("mac",mac);
                    map.put("templateOperation","edit");
                    map.put("templateId",bean.getTemplateId());
                    map.put("templateName",name);
                    setData(map);
                }
            }
        });
    }


    private void getData()
    {
        // Unlike the save requests, loading shows the dialog without a countdown. It is dismissed
        // after a successful parse, and lambdaError handles the failure case.
        loaddingDialog.show();

        HashMap<String,Object>map=new HashMap<>();
        map.put("mac",mac);
        // "all" asks for every template. The preset filter below then keeps only ids starting with
        // "preset".
        map.put("templateId","all");

        LambdaUtils.getInstance().pro_hydro_get_templates(map, new AsyncTaskCallBack()
        {
            @Override
            public void onResult(String data)
            {
                // LambdaUtils reports failures by returning a string with this prefix, not through
                // a separate callback.
                if(data.startsWith("LambdaUtilsError:"))
                {
                    loaddingDialog.lambdaError();
                }else
                {
                    Gson gson=new Gson();
                    ArrayList<HydroProTemplatesJsonBean>list=gson.fromJson(data, new TypeToken<ArrayList<HydroProTemplatesJsonBean>>(){}.getType());

                    // Each load builds a new list that replaces the old one, so the adapter always
                    // shows the latest result. Templates whose id lacks the "preset" prefix are
                    // dropped.
                    presetList=new ArrayList<>();

                    for(HydroProTemplatesJsonBean bean:list)
                    {
                        if(bean.getTemplateId().startsWith("preset"))
                        {
                            presetList.add(bean);
                            // next new preset gets a number above the highest existing one
                            String id=bean.getTemplateId().replace("preset","");
                            // The part after "preset" must be an integer for parseInt. For
                            // example, "preset3" gives 3, which raises presetId to 4 when it was 3
                            // or lower.
                            if(Integer.parseInt(id)>=presetId)
                            {
                                presetId=Integer.parseInt(id)+1;
                            }
                        }
                    }

                    hydroProCalendarPresetAdapter.setData(presetList);

                    loaddingDialog.dismiss();
                }
            }
        });
    }



    private void getCalendarData()
    {
        HashMap<String,Object>map=new HashMap<>();
        map.put("mac",mac);
        LambdaUtils.getInstance().pro_hydro_get_calendar(map, new AsyncTaskCallBack()
        {
            @Override
            public void onResult(String data)
            {
                // On an error the result is ignored, so hydroProCalendarList keeps its earlier
                // value, or null.
                if(!data.startsWith("LambdaUtilsError:"))
                {
                    Gson gson=new Gson();
                    // Replaced as a whole on each successful load, and used only by the delete
                    // check.
                    hydroProCalendarList=gson.fromJson(data,new TypeToken<ArrayList<HydroProCalendarJsonBean>>(){}.getType());
                }
            }
        });
    }





    @Override
    protected void onPause()
    {
        super.onPause();
        // The subscription is cancelled on pause and made again in onResume, so replies are
        // handled only while the screen is in front.
        SubscriptionUtil.getInstance().cancelSubscription();
    }




    /**
     * isSave is set as the request is sent. The dialog is closed later, when the subscription
     * reply arrives, and on error it is closed at once and isSave is cleared.
     */
    private void setData(HashMap<String,Object>map)
    {
        // The flag is set before the request goes out, so a reply that arrives quickly is still
        // handled as the save result.
        isSave=true;
        LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack()
        {
            @Override
            public void onResult(String data)
            {
                if(data.startsWith("LambdaUtilsError:"))
                {
                    isSave=false;
                    // lambdaError deals with the dialog that startCountDown opened before this
                    // call.
                    loaddingDialog.lambdaError();
                }
            }
        });
    }





    /**
     * Only calls the superclass; the subscription has already been cancelled in onPause.
     */
    @Override
    protected void onStop()
    {
        super.onStop();
    }
}
