/*
 * Plays back recordings stored on a camera for one day, with the camera chosen by the "deviceId"
 * intent extra. onCreate wires the views, sizes the player, reads today's date, creates a P2P
 * session and connects to it. Once connected it queries that day's record slices, and
 * parsePlaybackData either shows the rl_no_tf panel or fills the timeline and starts playing the
 * first slice. Dragging the timeline stops playback, and releasing it over a recorded span
 * restarts playback at the chosen time; the checkbox pauses and resumes, and the date picker
 * reloads another day through the same parse path. The SDK callbacks share isPlayback to decide
 * whether a stop is needed first, and the P2P listener is registered in onStart and removed in
 * onStop.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.timeline.OnBarMoveListener;
import com.calverex.smart.android.camera.timeline.ThingTimelineView;
import com.calverex.smart.android.camera.timeline.TimeBean;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P;
import com.calverex.smart.camera.middleware.widget.AbsVideoViewCallback;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.camera.CameraTFAdapter;
import com.cylevan.trolmasterapp.jsonbean.camera_tc2.RecordInfoBean;
import com.cylevan.trolmasterapp.ui.popuwindow.CameraPlayBackDatePickerPopuWindow;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.galsania.avlib.bean.TFRemoteFile;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class CameraPlaybackActivity extends BaseActivity {

    // 控件
    private ImageButton ib_back;
    private ThingCameraView video_play;
    private RelativeLayout rl_no_tf;
    private CheckBox cb_start_stop;
    private ThingTimelineView timeline;
    private Button btn_date_select;

    // 设备id
    private String deviceId;
    // 是否完成绘制
    private boolean isCompletedDraw = false;
    // 是否开始回放
    private boolean isPlayback;
    // p2p
    private IThingSmartCameraP2P mCameraP2P;
    // p2p监听
    private AbsP2pCameraListener absP2pCameraListener;
    // 当前日期
    private long currentDate;
    // 当前日期的年、月、日
    private String[] currentDates;
    private List<TFRemoteFile> tfRemoteFilesList;
    private CameraTFAdapter cameraTFAdapter;
    private LinearLayoutManager linearLayoutManager;
    private long linkHandler;
    private int adapterPosition = 1;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_playback_tc2);

        initView();
        initVideo();
        initData();
        initCamera();
        initListener();
        initClick();
    }

    // 初始化视图
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        video_play = findViewById(R.id.video_play);
        rl_no_tf = findViewById(R.id.rl_no_tf);
        cb_start_stop = findViewById(R.id.cb_start_stop);
        timeline = findViewById(R.id.timeline);
        btn_date_select = findViewById(R.id.btn_date_select);
    }

    // 初始化视频
    private void initVideo() {
        // 初始化视频播放控件
        video_play.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // onGlobalLayout fires after every layout pass, and setLayoutParams below requests
                // another one, so the flag limits the resize to the first pass, once a measured
                // width exists.
                if (!isCompletedDraw) {
                    isCompletedDraw = true;

                    // 获取视频播放宽度
                    int measuredWidth = video_play.getMeasuredWidth();
                    // 按16:9设置视频播放控件宽度,高度
                    ViewGroup.LayoutParams layoutParams = video_play.getLayoutParams();
                    layoutParams.width = measuredWidth;
                    // Integer division runs before the multiply, so the height is rounded down to
                    // a multiple of 9: a measured width of 1080 gives 1080 / 16 = 67, then 67 * 9
                    // = 603 rather than 607.
                    layoutParams.height = measuredWidth / 16 * 9;
                    video_play.setLayoutParams(layoutParams);
                }
            }
        });
    }

    // 初始化数据
    private void initData() {
        // 获取设备id
        deviceId = getIntent().getStringExtra("deviceId");

        // 获取当前日期
        String currentTimeYMD = TimeUtil.getCurrentTimeYMD();
        currentDate = TimeUtil.getCurrentMillis();
        // Splits on '-' into the parts that initCamera parses with Integer.parseInt as year, month
        // and day at indexes 0, 1 and 2, so the formatted string must hold numeric parts in that
        // order.
        currentDates = currentTimeYMD.split("-");

        // 设置timeline录像片段的颜色
        timeline.setContentShader(new LinearGradient(0, 0, 100, 100,
                Color.parseColor("#4D00FF00"), Color.parseColor("#4D00FF00")
                , Shader.TileMode.CLAMP));
    }

    // 初始化摄像头
    private void initCamera() {

        // 获取p2p实例
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        if (cameraInstance != null) {
            // mCameraP2P stays null if the SDK returns no core instance; onStart, onStop,
            // onDestroy and the view callback guard on that.
            mCameraP2P = cameraInstance.createCameraP2P(deviceId);
        }

        // 播放
        video_play.setViewCallback(new AbsVideoViewCallback() {
            @Override
            public void onCreated(Object view) {
                super.onCreated(view);
                if (mCameraP2P != null) {
                    // Hands the created render view to the P2P session so decoded frames have a
                    // view to draw on; skipped when no session could be made.
                    mCameraP2P.generateCameraView(video_play.createdView());
                }
            }
        });
        video_play.createVideoView(deviceId);

        // 没有正在连接时才建立连接
        if (!mCameraP2P.isConnecting()) {
            mCameraP2P.connect(deviceId, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    LogUtil.d("connect: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
                    // The query for today's records is issued only inside the connect success
                    // callback, after the session is open; its result goes to parsePlaybackData,
                    // which also starts playback.
                    mCameraP2P.queryRecordTimeSliceByDay(Integer.parseInt(currentDates[0]), Integer.parseInt(currentDates[1]), Integer.parseInt(currentDates[2]), new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            // 处理录像片段
                            parsePlaybackData(data);
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                            LogUtil.e("queryRecordTimeSliceByDay: sessionId = " + sessionId + "; requestId = " + requestId + "; errCode = " + errCode);
                        }
                    });
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    LogUtil.e("connect: sessionId = " + sessionId + "; requestId = " + requestId + "; errCode = " + errCode);
                }
            });
        }
    }

    // 初始化监听
    private void initListener() {
        // 监听
        absP2pCameraListener = new AbsP2pCameraListener() {
            @Override
            public void onReceiveFrameYUVData(int sessionId, ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height, int yStride, int uStride, long timestamp, long pts, long dts, Object o1) {
                super.onReceiveFrameYUVData(sessionId, yBuffer, uBuffer, vBuffer, width, height, yStride, uStride, timestamp, pts, dts, o1);
                // Each decoded frame moves the timeline cursor; the timestamp is scaled by 1000,
                // the same factor setTimeLineData applies to clip end times, so the cursor and the
                // clips share one unit.
                timeline.setCurrentTimeInMillisecond(timestamp * 1000);
            }
        };

        // 回放时间轴移动监听，时间线的时间
        timeline.setOnBarMoveListener(new OnBarMoveListener() {
            @Override
            public void onBarActionDown() {
            }

            @Override
            public void onBarMove(long startTimeInMillisecond, long endTimeInMillisecond, long curTimeInMillisecond) {
                // 结束当前回放
                mCameraP2P.stopPlayBack(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        isPlayback = false;
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        isPlayback = false;
                    }
                });
            }

            @Override
            public void onBarMoveFinish(long startTimeInMillisecond, long endTimeInMillisecond, long curTimeInMillisecond) {
                // 设置可以请求新数据，并且请求成功后还是请求之前的那个时间段，防止时间轴乱
                timeline.setCanQueryData();
                timeline.setQueryNewVideoData(false);

                // 如果开始和结束时间都不等于-1说明这个时间选择是存在录像片段的，那么开启回放
                if (startTimeInMillisecond != -1 && endTimeInMillisecond != -1) {
                    // The three values are narrowed from long to int and passed on to
                    // startPlayBack, with the released bar time as the point to play from.
                    playBack((int) startTimeInMillisecond, (int) endTimeInMillisecond, (int) curTimeInMillisecond);
                }
            }
        });
    }

    // 初始化点击
    private void initClick() {
        // 返回点击
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 开始结束
        cb_start_stop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Keeps a reference to this listener so restoreStartStop can detach it and attach
                // it again when a pause or resume fails.
                final CompoundButton.OnCheckedChangeListener listener = this;
                if (isChecked) {
                    mCameraP2P.resumePlayBack(new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            isPlayback = true;
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                            // Resume failed, so the box is put back to unchecked without calling
                            // this listener again, keeping the UI in step with the paused stream.
                            restoreStartStop(listener, false);
                        }
                    });
                } else {
                    mCameraP2P.pausePlayBack(new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            isPlayback = false;
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                            // Pause failed, so the box is set back to checked in the same way.
                            restoreStartStop(listener, true);
                        }
                    });
                }
            }
        });
        // 日期选择
        btn_date_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraPlayBackDatePickerPopuWindow cameraPlayBackDatePickerPopuWindow = new CameraPlayBackDatePickerPopuWindow(CameraPlaybackActivity.this);
                cameraPlayBackDatePickerPopuWindow.showAtLocation(ib_back, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
                // Passes the date currently shown so the picker opens on it; a confirmed pick
                // replaces currentDate before the new day is queried.
                cameraPlayBackDatePickerPopuWindow.setDate(currentDate);
                cameraPlayBackDatePickerPopuWindow.setOnConfirmClickListener(new CameraPlayBackDatePickerPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long time, int year, int month, int day) {
                        currentDate = time;
                        // The chosen day goes through the same parsePlaybackData path as the first
                        // load, so it replaces the timeline clips and restarts playback at that
                        // day's first clip, or shows rl_no_tf if the day has none.
                        mCameraP2P.queryRecordTimeSliceByDay(year, month, day, new OperationDelegateCallBack() {
                            @Override
                            public void onSuccess(int sessionId, int requestId, String data) {
                                // 处理录像片段
                                parsePlaybackData(data);
                            }

                            @Override
                            public void onFailure(int sessionId, int requestId, int errCode) {
                                LogUtil.e("queryRecordTimeSliceByDay: sessionId = " + sessionId + "; requestId = " + requestId + "; errCode = " + errCode);
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 注册p2p监听
        if (mCameraP2P != null) {
            // Registered here and removed in onStop, so frame callbacks only move the timeline
            // while the screen is visible; a later onStart registers the same listener instance
            // again.
            mCameraP2P.registerP2PCameraListener(absP2pCameraListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCameraP2P != null) {
            // destroyP2P ends the session created in initCamera; it runs after onStop has already
            // removed the listener and stopped playback.
            mCameraP2P.destroyP2P();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mCameraP2P != null) {
            mCameraP2P.removeOnP2PCameraListener(absP2pCameraListener);
        }
        // 停止回放
        mCameraP2P.stopPlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {

            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {

            }
        });
    }

    private void restoreStartStop(final CompoundButton.OnCheckedChangeListener listener, final boolean checked) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removing the listener before setChecked stops the programmatic change from
                // firing another pause or resume request, and the listener is put back right
                // after. The block is posted to the UI thread because it is called from SDK
                // callbacks.
                cb_start_stop.setOnCheckedChangeListener(null);
                cb_start_stop.setChecked(checked);
                cb_start_stop.setOnCheckedChangeListener(listener);
            }
        });
    }

    // 处理录像片段
    private void parsePlaybackData(Object data) {
        // data is parsed as JSON into RecordInfoBean, and the count field alone decides whether
        // the playback views or the rl_no_tf panel are shown.
        RecordInfoBean recordInfoBean = JSONObject.parseObject(data.toString(), RecordInfoBean.class);
        if (recordInfoBean.getCount() != 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rl_no_tf.setVisibility(View.GONE);
                    video_play.setVisibility(View.VISIBLE);
                    cb_start_stop.setVisibility(View.VISIBLE);
                    timeline.setVisibility(View.VISIBLE);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rl_no_tf.setVisibility(View.VISIBLE);
                    video_play.setVisibility(View.GONE);
                    cb_start_stop.setVisibility(View.GONE);
                    timeline.setVisibility(View.GONE);
                }
            });
            // With a count of zero the timeline keeps whatever clips it last had, only hidden, and
            // no playback is started.
            return;
        }
        List<TimePieceBean> timePieceBeans = recordInfoBean.getItems();
        // A non-zero count with a null or empty items list shows the player but leaves the
        // timeline and playback untouched.
        if (timePieceBeans != null && !timePieceBeans.isEmpty()) {
                setTimeLineData(timePieceBeans);
                // 只回放第一个录像片段
                playBack(timePieceBeans.get(0).getStartTime(), timePieceBeans.get(0).getEndTime(), timePieceBeans.get(0).getStartTime());
        }
    }

    // 设置TimeLine数据
    private void setTimeLineData(List<TimePieceBean> timePieceBeans) {
        ArrayList<TimeBean> recordDataExistTimeClipsList = new ArrayList<>();
        for (TimePieceBean timePieceBean : timePieceBeans) {
            TimeBean timeBean = new TimeBean();
            timeBean.setStartTime(timePieceBean.getStartTime());
            timeBean.setEndTime(timePieceBean.getEndTime());
            recordDataExistTimeClipsList.add(timeBean);
        }
        // The current time is the first piece's end time times 1000; the long literal keeps the
        // multiply in long, so a large int value does not overflow.
        timeline.setCurrentTimeConfig(timePieceBeans.get(0).getEndTime() * 1000L);
        timeline.setRecordDataExistTimeClipsList(recordDataExistTimeClipsList);
    }

    // 播放录像
    private void playBack(int startTime, int endTime, int curTime) {
        // 如果当前已经在回放了，那么停止当前回放
        if (isPlayback) {
            mCameraP2P.stopPlayBack(null);
        }

        // 开始回放
        mCameraP2P.startPlayBack(
                startTime,
                endTime,
                curTime,
                new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        isPlayback = true;
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        isPlayback = false;
                    }
                },
                new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        isPlayback = false;
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        isPlayback = false;
                    }
                }
        );
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Playback is stopped on leaving the foreground only if a clip is marked as playing; with
        // a null callback the flag is not reset here.
        if (isPlayback) {
            mCameraP2P.stopPlayBack(null);
        }
    }
}
