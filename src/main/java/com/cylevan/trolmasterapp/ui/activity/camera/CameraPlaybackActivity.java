/*
 * Plays back the current day's recordings stored on a camera's TF card. initData asks MediaControl
 * for the day's remote file list; an empty list swaps the player for a no-card panel, otherwise
 * the list fills a horizontal strip and a P2P link is opened, after which the first file plays.
 * linkHandler, adapterPosition and tfRemoteFilesList are shared by the click, completion and
 * progress listeners, which stop and restart playback and scroll the strip to follow it. No clip
 * is requested until the link callback has set linkHandler.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.camera.CameraTFAdapter;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.galsania.avlib.basemedia.MediaControl;
import com.galsania.avlib.bean.AgreementType;
import com.galsania.avlib.bean.EventMessage;
import com.galsania.avlib.bean.LinkInfo;
import com.galsania.avlib.bean.PlaybackProgress;
import com.galsania.avlib.bean.TFRemoteFile;
import com.galsania.avlib.listener.OnVideoViewListener;
import com.galsania.avlib.listener.ValueCallBack;
import com.galsania.avlib.widget.VideoPlayView;

import java.util.List;

public class CameraPlaybackActivity extends BaseActivity {

    private ImageButton ib_back;
    private VideoPlayView video_play;
    private RecyclerView recyclerview;
    private CheckBox cb_start_stop;
    private RelativeLayout rl_no_tf;

    private String deviceId;
    /**
     * Guards the one-time resize in initVideo, because the global layout callback fires repeatedly
     * and setLayoutParams itself causes another layout pass.
     */
    private boolean isCompletedDraw = false;
    private LinearLayoutManager linearLayoutManager;
    private CameraTFAdapter cameraTFAdapter;
    private List<TFRemoteFile> tfRemoteFilesList;
    /**
     * Zero until getLinkHandler succeeds; onDestroy and item clicks treat a non-zero value as the
     * sign that a link exists.
     */
    private long linkHandler;
    /**
     * Index followed by the strip: it starts at 1, item clicks overwrite it with the adapter
     * position they receive, and onPlayComplete increments it and then plays list entry
     * adapterPosition - 1.
     */
    private int adapterPosition = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_playback);

        initView();
        initVideo();
        // The adapter is created before initData and initClick, because the file-list callback
        // fills it and initClick registers its item listener.
        initAdapter();
        initData();
        initClick();
    }

    @Override
    protected void onDestroy() {
        // playVideoStop is only called once a link has been obtained, as no clip can have been
        // started before that.
        if(linkHandler != 0){
            video_play.playVideoStop();
        }
        super.onDestroy();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        video_play = findViewById(R.id.video_play);
        recyclerview = findViewById(R.id.recyclerview);
        cb_start_stop = findViewById(R.id.cb_start_stop);
        rl_no_tf = findViewById(R.id.rl_no_tf);
    }

    private void initVideo(){
        ViewTreeObserver vto2 = video_play.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isCompletedDraw) {
                    isCompletedDraw = true;
                    ViewGroup.LayoutParams params = video_play.getLayoutParams();
                    int width = video_play.getMeasuredWidth();
                    params.width = width;
                    // Forces a 16:9 box from the measured width; integer division truncates first,
                    // so a width of 1080 gives 1080 / 16 = 67, then 67 * 9 = 603.
                    params.height = width / 16 * 9;
                    video_play.setLayoutParams(params);
                }
            }
        });
    }

    private void initAdapter(){
        cameraTFAdapter = new CameraTFAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(cameraTFAdapter);
    }

    private void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        // Only today's files are requested: the range runs from 00:00:00 to 23:59:59 of TimeUtil's
        // current date, each stamp divided by 1000 before being passed.
        getTFRemoteFile(deviceId,(TimeUtil.timeToStamp(TimeUtil.getCurrentTimeYMD() + " 00:00:00") / 1000),(TimeUtil.timeToStamp(TimeUtil.getCurrentTimeYMD() + " 23:59:59") / 1000));
    }

    private void initLink(final List<TFRemoteFile> tfRemoteFiles){
        // The link uses the token saved in preferences, defaulting to empty; the file list is
        // passed along so the first clip can start as soon as the handler arrives.
        MediaControl.getInstance().getLinkHandler(deviceId, (String) SharedPreferencesUtils.getParam(this,"Token",""), false, new ValueCallBack<LinkInfo>() {
            @Override
            public void success(LinkInfo linkInfo) {
                LogUtil.d("link success : " + linkInfo.getLinkHandler());
                linkHandler = linkInfo.getLinkHandler();
                // getTFRemoteFile only calls this with a non-empty list, so in practice the first
                // file always starts here.
                if(tfRemoteFiles.size() != 0){
                    LogUtil.d(tfRemoteFiles.get(0).getFileName());
                    video_play.playTFVideoByP2P(deviceId, linkHandler, tfRemoteFiles.get(0).getFileName());
                }
            }

            @Override
            public void fail(long code, String error) {
                LogUtil.d("link fail : " + error);
            }
        });
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cameraTFAdapter.setOnItemClickListener(new CameraTFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String fileName,int position) {
                adapterPosition = position;
                // Scrolls the tapped item to a fixed 177 dp offset, the same anchor used by the
                // progress and completion handlers.
                linearLayoutManager.scrollToPositionWithOffset(position, ToolUtils.dip2px(CameraPlaybackActivity.this, 177));
                if(linkHandler != 0){
                    // The current clip is stopped before the new file is requested; taps made
                    // before the link exists only scroll the strip.
                    video_play.playVideoStop();
                    video_play.playTFVideoByP2P(deviceId, linkHandler, fileName);
                }
            }
        });

        video_play.setOnVideoPlayViewListener(new OnVideoViewListener() {
            @Override
            public void onPlayComplete() {
                video_play.playVideoStop();
                // Advances while adapterPosition is below the list size: with 3 files and
                // adapterPosition 1, completion moves it to 2 and plays entry 1; once it reaches
                // 3, completion only stops playback.
                if(adapterPosition < tfRemoteFilesList.size()){
                    adapterPosition += 1;
                    linearLayoutManager.scrollToPositionWithOffset(adapterPosition, ToolUtils.dip2px(CameraPlaybackActivity.this, 177));
                    video_play.playTFVideoByP2P(deviceId, linkHandler, tfRemoteFilesList.get(adapterPosition - 1).getFileName());
                }
            }

            @Override
            public void onLoading() {
            }

            @Override
            public void onHideLoading() {
            }

            @Override
            public void onVideoMessage(EventMessage<Object> videoMessage) {
                switch (videoMessage.getMessageCode()){
                    // 回放播放进度
                    case 330:
                        PlaybackProgress playbackProgress = (PlaybackProgress) videoMessage.getObject();
                        if(playbackProgress.getAgreementType() == AgreementType.P2P){
                            // Moves the strip with playback: play time divided by 600000 gives a
                            // fraction, which scales 46 dp and is subtracted from the 177 dp
                            // anchor; a play time of 300000 gives 0.5, so the offset becomes 177
                            // dp minus 23 dp in pixels.
                            float progress = playbackProgress.getPlayTime() / 600000f;
                            float offSet = ToolUtils.dip2px(CameraPlaybackActivity.this, 46) * progress;
                            int offSetRecyclerView = (int) (ToolUtils.dip2px(CameraPlaybackActivity.this, 177) - offSet);
                            linearLayoutManager.scrollToPositionWithOffset(adapterPosition, offSetRecyclerView);
                        }
                        break;
                }
            }
        });

        cb_start_stop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking resumes the current clip and unchecking pauses it.
                if(isChecked){
                    video_play.playVideoContinue();
                }else{
                    video_play.playVideoPause();
                }
            }
        });
    }

    private void getTFRemoteFile(String deviceId,long startTime,long endTime){
        MediaControl.getInstance().getTFRemoteFile(deviceId, 0, 0, startTime, endTime, "123456", 0, 144, new ValueCallBack<List<TFRemoteFile>>() {
            @Override
            public void success(List<TFRemoteFile> list) {
                // An empty list hides the player and shows the no-card panel, leaving
                // tfRemoteFilesList unset and no link opened.
                if(list.size() == 0){
                    rl_no_tf.setVisibility(View.VISIBLE);
                    video_play.setVisibility(View.GONE);
                }else{
                    tfRemoteFilesList = list;
                    cameraTFAdapter.setList(list);
                    initLink(list);
                }
            }

            @Override
            public void fail(long code, String msg) {
                // A failure is only logged, so the screen keeps its initial state.
                LogUtil.d("getTFRemoteFile fail : " + code + "  " + msg);
            }
        });
    }


}
