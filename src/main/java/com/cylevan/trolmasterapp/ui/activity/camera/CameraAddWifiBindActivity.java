/*
 * Runs the waiting step of adding a camera over Wi-Fi. It plays the network name and password as a
 * sound wave, shows an elapsed-time counter, and listens for MQTT status messages about the
 * camera. When status "1" arrives for the expected device id, a new thread reports completion to
 * the cloud, and the reply decides whether the finish button appears. The counter ticks once a
 * second on the activity's handler, pauses in onStop, resumes in onRestart, and opens the timeout
 * screen at two minutes. The MQTT listener and the sound player are released in onDestroy.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.utils.other.DestroyActivityUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.galsania.avlib.basemedia.NetApiManager;
import com.galsania.avlib.bean.DeviceBindStatusBean;
import com.galsania.avlib.listener.OnMqttArrivedListener;
import com.galsania.sdlib.SoundWaveUtils;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import voice.encoder.VoicePlayer;
import voice.encoder.VoicePlayerListener;

public class CameraAddWifiBindActivity extends BaseActivity {

    //初始化UI
    private ImageButton ib_back;//返回
    private TextView tv_time;//计时器
    private ImageView iv_search;//正在搜索动画
    private Button btn_next;//下一步

    /**
     * Camera id, Wi-Fi name and password all come from the launching intent's extras. deviceId is
     * matched against each MQTT status message and forwarded to the completion screen.
     */
    private String deviceId;
    private String name;
    private String password;

    /**
     * Captured once in initData, and every tick measures from it. onRestart does not reset it, so
     * time spent stopped still counts toward the timeout.
     */
    private long currentMillis;//开始时间
    /**
     * Created while the activity is constructed, so it posts to the main looper, and the timer
     * runnable can write to tv_time directly.
     */
    private Handler handler = new Handler();//计时器
    /**
     * Set and cleared only by the player callbacks, so onStop stops playback only while a wave is
     * actually playing.
     */
    private boolean isSoundPlay;//播放声波标记

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_add_wifi_bind);
        // Views must be found first: initData loads the animation into iv_search and starts the
        // timer that writes to tv_time, and initClick attaches listeners to the buttons.
        initView();//初始化UI
        initData();//初始化数据
        initLink();//发送声波
        initClick();//UI点击事件
    }

    //初始化UI
    private void initView(){
        ib_back=findViewById(R.id.ib_back);
        tv_time=findViewById(R.id.tv_time);
        iv_search=findViewById(R.id.iv_search);
        btn_next=findViewById(R.id.btn_next);
    }

    //初始化数据
    private void initData(){
        deviceId=getIntent().getStringExtra("deviceId");
        name=getIntent().getStringExtra("name");
        password=getIntent().getStringExtra("password");

        Glide.with(this).load(R.drawable.search).into(iv_search);

        currentMillis= TimeUtil.getCurrentMillis();//获取当前系统时间,用于计算UI计时器
        // The first tick fires after one second. Each tick reposts itself until the timeout or the
        // finish button stops it.
        handler.postDelayed(runnable, 1000);//开启UI计时器

        //监听MQTT消息,用于获取摄像机添加状态
        NetApiManager.getInstance().setOnMqttArrivedListener(new OnMqttArrivedListener() {
            @Override
            public void onOnlineStatusNotify(String devId, String status) {
                //当监听到摄像机上线后,通知云端添加完成,成功后显示完成按钮
                if(deviceId.equals(devId)&&status.equals("1")){
                    // Each matching message starts another thread and another completion request.
                    new Thread(new Runnable(){
                        @Override
                        public void run() {
                            HashMap<String, Object> addCompleteMap = new HashMap<>();
                            addCompleteMap.put("function", "addCameraComplete");
                            addCompleteMap.put("deviceId", deviceId);
                            LambdaUtils.getInstance().com_share_manager_camera_app(addCompleteMap, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String res) {
                                    try{
                                        // The reply must carry a "msg" field. Any msg containing
                                        // "success" shows the button, and any other text is shown
                                        // as a toast. A JSONException shows the raw reply as a
                                        // toast, and the button stays hidden.
                                        String msg=new JSONObject(res).getString("msg");
                                        if(msg.contains("success")){
                                            btn_next.setVisibility(View.VISIBLE);
                                        }else{
                                            ToastUtil.showShort(CameraAddWifiBindActivity.this,msg);
                                        }
                                    }catch (JSONException e){
                                        ToastUtil.showShort(CameraAddWifiBindActivity.this,res);
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }).start();

                }
            }

            // The remaining callbacks are required by the interface and ignore their messages.
            @Override
            public void onBindStatusNotify(DeviceBindStatusBean deviceBindStatusBean) {

            }

            @Override
            public void onDeviceResport(String s, String s1) {

            }

            @Override
            public void onSystemNotify(String s) {

            }

            @Override
            public void onMsgArrived(String s, String s1) {

            }
        });
    }

    //发送声波
    private void initLink(){
        try {
            // The last two text parameters are passed empty. The listener keeps isSoundPlay in
            // step with playback.
            SoundWaveUtils.sendSoundWave(name, password, "", "", new VoicePlayerListener() {
                @Override
                public void onPlayStart(VoicePlayer voicePlayer) {
                    isSoundPlay=true;
                }

                @Override
                public void onPlayEnd(VoicePlayer voicePlayer) {
                    isSoundPlay=false;
                }
            });
        } catch (UnsupportedEncodingException e) {
            ToastUtil.showShort(this, "Convert abnormally");
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            ToastUtil.showShort(this, "WIFI network/Password is too long");
            e.printStackTrace();
        }
    }

    //UI点击事件
    private void initClick(){
        //返回点击事件
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //完成点击事件
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping the timer first keeps a later tick from opening the timeout screen
                // after the user has moved on.
                handler.removeCallbacks(runnable);//去掉UI计时器
                Intent intent=new Intent(CameraAddWifiBindActivity.this,CameraAddCompleteActivity.class);
                intent.putExtra("deviceId",deviceId);
                startActivity(intent);
                DestroyActivityUtil.destoryActivity("CameraAddActivity");
                DestroyActivityUtil.destoryActivity("CameraAddWifiActivity");
                finish();
            }
        });
    }

    //UI计时器
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Whole seconds since currentMillis. For example, 125 s gives 125 % 3600 / 60 = 2
            // minutes and 125 % 60 = 5 seconds, shown as "02:05".
            int realTime=(int)((TimeUtil.getCurrentMillis()-currentMillis)/1000);
            String showMin = new DecimalFormat("00").format(realTime % 3600 / 60);
            String showSecond = new DecimalFormat("00").format(realTime % 60);
            tv_time.setText(showMin + ":" + showSecond);

            //当设备超时未激活,则进入摄像机添加超时界面
            if(showMin.equals("02")){
                startActivity(new Intent(CameraAddWifiBindActivity.this,CameraTimeOutActivity.class));
                CameraAddWifiBindActivity.this.finish();
                return;
            }

            //循环计算时间
            handler.postDelayed(this, 1000);
        }
    };

    //页面停止
    @Override
    protected void onStop() {
        super.onStop();
        // Pausing the timer while the screen is hidden keeps it from opening the timeout screen in
        // the background. onRestart reposts it.
        if(runnable!=null){
            handler.removeCallbacks(runnable);
        }

        if(isSoundPlay){
            SoundWaveUtils.stopPlay();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Ticking resumes against the original currentMillis, so the display jumps ahead by the
        // time spent stopped.
        handler.postDelayed(runnable, 1000);
    }

    //页面销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering means later status messages no longer run this activity's callbacks.
        NetApiManager.getInstance().setOnMqttArrivedListener(null);
        // Released unconditionally here, unlike onStop, which stops play only when isSoundPlay is
        // set.
        SoundWaveUtils.destroyPlay();
    }
}
