/*
 * Wraps a native media library. Almost every method builds an XML request with MediaXml and passes
 * it to a MediaNative call along with the XML_STREAM request type, returning the native status
 * code. Two identities are used: the fixed defaultUserId for RTMP-style playback, recording and
 * publishing, and clientId for P2P link, stream and intercom requests. Methods that take an
 * AgreementType choose clientId only when the type is P2P. libInit, libAddCallBackFun and
 * libInitP2P are protected, so subclasses drive setup, along with the matching teardown through
 * libUnInitP2P and libUnInit.
 */
package com.galsania.avlib.basemedia;

import android.text.TextUtils;
import android.view.Surface;

import com.galsania.avlib.bean.AgreementType;
import com.galsania.avlib.bean.IntercomType;
import com.galsania.avlib.bean.PlayType;
import com.galsania.avlib.bean.Server;
import com.galsania.avlib.bean.TFRemoteFileCtrl;
import com.galsania.avlib.utils.LogUtils;

public abstract class BaseMediaCtrl {
    /**
     * 初始化XML时的类型
     */
    private static final int XML_TYPE = MediaRequestType.XML_STREAM.getType();
    /**
     * 设备登录默认使用密码
     */
    public static final String DEFAULT_DEVICE_PWD = "123456";

    /**
     * 获取版本号
     *
     * @return 版本号
     */
    public String getVersionName() {
        // A fixed Java-side string, separate from the native GetVersion text that getLibInfo
        // returns.
        return "V1.9.0";
    }

    /**
     * 开启日志打印功能
     */
    public int setLogStatus(boolean status) {
        return MediaNative.set_log_status(status);
    }

    /**
     * Switches Java-side LogUtils output and native logging together; the native status code is
     * discarded.
     */
    public void setIsShowLog(boolean isShowLog) {
        LogUtils.setIsShowLog(isShowLog);
        setLogStatus(isShowLog);
    }

    /**
     * Identity carried by non-P2P requests; P2P requests carry clientId instead.
     */
    private final String defaultUserId = "0";
    /**
     * P2P播放接口需创建的链接端id
     */
    protected String clientId = "20200716175439";

    /**
     * 获取库的信息，版本号，编译时间
     *
     * @return 返回V + 版本号 + 编译时间
     */
    public String getLibInfo() {
        return MediaNative.GetVersion();
    }

    /**
     * SDK模块初始化
     */
    protected long libInit() {
        // The init XML comes from MediaXml.initialize, and the long returned is the native result.
        return MediaNative.Initialize(MediaXml.initialize(), MediaRequestType.XML_STREAM.getType());
    }

    protected long libUnInit() {
        return MediaNative.Uninitialize();
    }


    /**
     * 添加回调函数
     */
    protected void libAddCallBackFun() {
        // Each callback is registered by name; only the play callback passes 1 as its second
        // argument, and the others pass 0.
        MediaNative.SetEventCallback("EventCallBack", 0, 0);
        MediaNative.SetPlayCallback("PlayCallback", 1, 0);
        MediaNative.setPADCallBackFun("PadCallback", 0, 0);
        MediaNative.setP2PSendMsgFun("P2PSendFun", 0, 0);
        MediaNative.SetTFCardInfoCallback("TFCardInfoCallback", 0, 0);
    }

    /**
     * P2P链接服务器初始化接口
     */
    protected long libInitP2P(Server server) {
        // Collects the main, TURN and authentication server settings from Server into one init XML
        // keyed by clientId.
        String xml = MediaXml.jclink_Init(clientId, server.getServer(), server.getServerPort(),
                server.getTurnServer(), server.getTurnServerPort(), server.getAutServerUrl());
        return MediaNative.jclink_mobile_Init(xml, XML_TYPE);
    }

    /**
     * P2P链接服务器解初始化接口
     */
    protected long libUnInitP2P() {
        return MediaNative.jclink_mobile_UnInit(MediaXml.jclink_UnInit(clientId), XML_TYPE);
    }


    /**
     * 设置播放画面
     */
    public void setSurface(int index, AgreementType type, Surface surface) {
        // index selects the play window. For P2P the surface is bound under clientId, otherwise
        // under defaultUserId.
        MediaNative.SetSurface(MediaXml.setSurface(type == AgreementType.P2P ? clientId : defaultUserId, index, type.getType()), XML_TYPE, surface);
    }


    /**
     * 发送双向对讲数据
     *
     * @param buffer    待发送音频数据
     * @param length    待发送数据长度
     * @param type      媒体服务器数据类型
     * @param streamNum 流通道号
     */
    public long pushAudioData(byte[] buffer, int length, AgreementType type, int streamNum) {
        // Always passes 2 as the final argument; the overload below passes 6 when isEncode is
        // true.
        return MediaNative.InputAudioData(MediaXml.audioData(type == AgreementType.P2P ? clientId : defaultUserId, type.getType(), streamNum), XML_TYPE, buffer, length, 2);
    }

    public long pushAudioData(byte[] buffer, int length, AgreementType type, int streamNum, boolean isEncode) {
        // Same request as the overload above, with the final argument chosen by isEncode: 6 when
        // true, 2 when false.
        return MediaNative.InputAudioData(MediaXml.audioData(type == AgreementType.P2P ? clientId : defaultUserId, type.getType(), streamNum), XML_TYPE, buffer, length, isEncode ? 6 : 2);
    }

    /**
     * 设备码流播放请求
     *
     * @param netId    资源服务器序列号id
     * @param streamId 视频码流编号
     * @param type     码流播放类型，定义见XmlRequest的PlayType成员
     * @return 播放媒体流mediaId号
     */
    public long playVideo(String netId, int streamId, PlayType type, int backType, String date) {
        // backType and date go into the XML. The trailing 0 and "" occupy the same slots that
        // ts2MP4File fills with 1 and a file path.
        return MediaNative.Play(MediaXml.play(defaultUserId, netId, streamId, type.getType(), backType, date, 0, ""), XML_TYPE);
    }


    /**
     * 将TS文件转为MP4文件
     */
    public long ts2MP4File(String id, int streamId, String filePath) {
        // Reuses Play with the flag slot set to 1 and filePath supplied. The play type and
        // backType are 0, and the date is empty.
        return MediaNative.Play(MediaXml.play(defaultUserId, id, streamId, 0, 0, "", 1, filePath), XML_TYPE);
    }

    /**
     * 开启视频录制功能
     *
     * @param id   发布名称
     * @param flag 1是开启，0是关闭
     * @return 状态码，1000成功，其他失败
     */
    public long playRecordVideoOnOff(int id, int flag, String filePath) {
        return MediaNative.PlayControl(MediaXml.playRecordOnOff(defaultUserId, id, flag, filePath), XML_TYPE);
    }

    /**
     * 改变播放位置
     *
     * @param id   发布名称
     * @param time 播放位置
     * @return 状态码，1000成功，其他失败
     */
    public long changePlayPosition(int id, int time) {
        return MediaNative.PlayControl(MediaXml.changePlayPosition(defaultUserId, id, time), XML_TYPE);
    }

    /**
     * 发布抓图命令
     *
     * @param filePath 截图路径
     * @return 状态码，1000成功，其他失败
     */
    public long playScreenshot(String filePath, int streamNum) {
        // Unlike the other PlayControl requests, this XML carries no user id, only the path and
        // the stream number.
        return MediaNative.PlayControl(MediaXml.playVideoCapture(filePath, streamNum), XML_TYPE);
    }

    /**
     * 播放暂停
     *
     * @param id 发布名称
     * @return 状态码，1000成功，其他失败
     */
    public long playVideoPause(int id) {
        return MediaNative.PlayControl(MediaXml.playPause(defaultUserId, id), XML_TYPE);
    }

    /**
     * 回放控制（播放或暂停）
     *
     * @param id   发布名称
     * @param type 0是播放，1是暂停
     * @return 状态码，1000成功，其他失败
     */
    public long playVideoContrl(int id, int type) {
        return MediaNative.PlayControl(MediaXml.playContrl(defaultUserId, id, type), XML_TYPE);
    }


    /**
     * 恢复回放
     *
     * @param id 发布名称
     * @return 状态码，1000成功，其他失败
     */
    public long playVideoContinue(int id) {
        return MediaNative.PlayControl(MediaXml.continuePlay(defaultUserId, id), XML_TYPE);
    }

    /**
     * 回放停止
     *
     * @param id   发布名称
     * @param type 回放类型
     * @return 状态码，1000成功，其他失败
     */
    public long playVideoStop(int id, PlayType type) {
        return MediaNative.PlayControl(MediaXml.playStop(defaultUserId, id, type.getType()), XML_TYPE);
    }

    /**
     * 开启对讲
     *
     * @param id   当前设备唯一标识id
     * @param flag 是否打开
     * @return 状态码，1000成功，其他失败
     */
    public long setIntercom(String id, boolean flag, IntercomType streamId) {
        // Always sends the RTMP agreement type under defaultUserId; P2P intercom goes through
        // p2pSetIntercom instead.
        return MediaNative.IntercomEnable(MediaXml.intercomOnOff(defaultUserId, flag, id, AgreementType.RTMP.getType(), streamId.getType()), XML_TYPE);
    }


    /**
     * 设置视频静音功能
     *
     * @param flag 是否静音，true为静音，false为开启声音
     */
    public long setMuteCtrl(boolean flag, AgreementType agreementType) {
        // Chooses clientId for P2P and defaultUserId otherwise, and passes
        // MediaRequestType.XML_STREAM directly, which is the same value as XML_TYPE.
        return MediaNative.MuteCtr(MediaXml.muteCtr(agreementType == AgreementType.P2P ? clientId : defaultUserId, flag, agreementType.getType()), MediaRequestType.XML_STREAM.getType());
    }


    /**
     * P2P链接设备请求
     *
     * @param id 设备id
     */
    public long libLink(String id, String localConnect, int connectMode) {
        // A null or empty id is sent as "", so the XML never holds a null id.
        String xml = MediaXml.jclink_mobile_link(clientId, TextUtils.isEmpty(id) ? "" : id, localConnect, connectMode);
        return MediaNative.jclink_mobile_link(xml, XML_TYPE);
    }

    /**
     * 设备码流播放请求
     *
     * @param id 设备ID
     * @return 播放媒体流mediaId号
     */
    public long p2pRequestDeviceStream(String id, String token, long lid, long mid, int channelNum, int streamType) {
        // Passes null as the last XML field; padCallAudio fills that field with freq and fixes the
        // stream type at 6.
        return MediaNative.jclink_mobile_add_stream(MediaXml.jclink_mobile_add_stream(clientId, id, token, lid, mid, channelNum, streamType, null), XML_TYPE);
    }

    public long padCallAudio(String id, String dtoken, long lid, long mid, int channelNum, String freq) {
        // Same request as p2pRequestDeviceStream, but with stream type 6 and freq in the last
        // field.
        return MediaNative.jclink_mobile_add_stream(MediaXml.jclink_mobile_add_stream(clientId, id, dtoken, lid, mid, channelNum, 6, freq), XML_TYPE);
    }

    public long padCallAudio(String id, long lid, long mid, String freq) {
        // Supplies DEFAULT_DEVICE_PWD as the token and 0 as the channel.
        return padCallAudio(id, DEFAULT_DEVICE_PWD, lid, mid, 0, freq);
    }


    /**
     * 关闭码流-推流
     *
     * @param id 推流channel_id
     */
    public long p2pCloseDeviceStream(long id) {
        return MediaNative.jclink_mobile_del_stream(MediaXml.jclink_mobile_del_stream(clientId, id), XML_TYPE);
    }

    /**
     * 断开与设备连接
     *
     * @param id 设备ID
     */
    public long p2pUnLinkDevice(long id) {
        return MediaNative.jclink_mobile_Unlink(MediaXml.jclink_mobile_Unlink(clientId, id), XML_TYPE);
    }

    /**
     * p2p连接截图
     */
    public long p2pPlayCapture(int channelNum, String path) {
        return MediaNative.jclink_mobile_playCapture(MediaXml.jclink_mobile_PlayCapture(clientId, channelNum, path), XML_TYPE);
    }

    /**
     * P2P开启或关闭对讲
     *
     * @param id   设备ID
     * @param flag 开启或关闭对讲
     */
    public long p2pSetIntercom(String id, boolean flag) {
        // Defaults to IntercomType.FULL; the overload below lets the caller choose the type.
        return MediaNative.IntercomEnable(MediaXml.intercomOnOff(clientId, flag, id, AgreementType.P2P.getType(), IntercomType.FULL.getType()), XML_TYPE);
    }

    public long p2pSetIntercom(String id, boolean flag, IntercomType streamId) {
        return MediaNative.IntercomEnable(MediaXml.intercomOnOff(clientId, flag, id, AgreementType.P2P.getType(), streamId.getType()), XML_TYPE);
    }

    /**
     * 设备声音静音指令接口
     */
    public long p2pToDevieCloseVoice(String id, int channelNum) {
        return MediaNative.jclink_mobile_close_voice(MediaXml.jclink_mobile_close_voice(clientId, id, channelNum), XML_TYPE);
    }

    /**
     * P2P选择日期接口
     *
     * @param deviceId  设备ID
     * @param dateTime  日期
     * @param channelNo 视频码流编号
     */
    public long p2pChooseTFRemoteFile(String deviceId, String dateTime, int channelNo) {
        // Only the date and channel vary; the other fields are fixed at 0, 0 and an empty string.
        return MediaNative.jclink_mobile_remoteFileRequest(MediaXml.jclink_mobile_remoteFileRequest(clientId, deviceId, dateTime, 0, channelNo, 0, ""), XML_TYPE);
    }

    /**
     * P2P远程文件控制
     *
     * @param deviceID  设备ID
     * @param channelNo 通道号
     * @param fileCtrl  远程文件控制
     * @param streamID  ID
     */
    public long p2pCtrlTFRemoteFile(String deviceID, int channelNo, TFRemoteFileCtrl fileCtrl, int streamID) {
        // Unpacks the command, command value, start time and end time from TFRemoteFileCtrl into
        // the XML.
        return MediaNative.jclink_mobile_remoteFileCtrlRequest(MediaXml.jclink_mobile_remoteFileCtrlRequest(clientId, deviceID,
                fileCtrl.getPlayCtrlCmd(), fileCtrl.getPlayCtrlCmdValue(), fileCtrl.getReqStarTime(),
                fileCtrl.getReqEndTime(), channelNo, streamID), XML_TYPE);
    }

    /**
     * P2P播放回放录像控制
     *
     * @param id   设备id
     * @param flag 录像开关
     */
    public long p2pLiveRecordCtr(int index, String id, int interval, boolean flag) {
        // MediaXml.liveRecordCtr takes interval before index, which is the reverse of this
        // method's parameter order.
        return MediaNative.P2PLiveRecordCtr(MediaXml.liveRecordCtr(clientId, interval, index, flag, id), XML_TYPE);
    }

    /**
     * P2P设置ERD代理数据
     */
    public long libP2pSetData(String erd_id, String data) {

        return MediaNative.jclink_mobile_p2p_set_data(MediaXml.p2p_set_data(clientId, data, erd_id), XML_TYPE);
    }

    /**
     * 控制是否推流（主要是控制录像是否功能）
     *
     * @param flag     录像开关
     * @param filePath 录像存储位置
     */
    public void pushToFileCtrl(boolean flag, String filePath) {
        // The boolean becomes 1 or 0, and the native return value is dropped.
        MediaNative.PublishControl(MediaXml.recordOnOff(defaultUserId, flag ? 1 : 0, filePath, 0, ""), XML_TYPE);
    }

    /**
     * 输入视频原始数据
     *
     * @param isCamera   标识是否是前后摄像头
     * @param m_nVisWith 宽
     * @param m_nHeight  高
     * @param pTS        时间戳
     * @param m_nType    帧类型标识
     * @param buffer     需要写入的原始视频数据
     * @param mFrameSize 视频数据长度
     */
    public void inputVideoData(boolean isCamera, int m_nVisWith, int m_nHeight, int pTS, int m_nType, byte[] buffer, int mFrameSize) {
        // isCamera selects 90 when true and 270 when false for the last XML field.
        MediaNative.InputVideoData(MediaXml.videoData(defaultUserId, m_nVisWith, m_nHeight, pTS, m_nType, isCamera ? 90 : 270), XML_TYPE, buffer, mFrameSize);
    }

    /**
     * 音频写入
     */
    public void inputAudioData(byte[] buffer, int length, int pTS) {
        // pTS is passed in the streamNum position of pushAudioData with isEncode false, so the
        // request uses the RTMP identity and final argument 2.
        pushAudioData(buffer, length, AgreementType.RTMP, pTS, false);
    }


    public void receiverP2PMsg(String msg) {
        // The trailing arguments are literal 0 and 0 rather than XML_TYPE.
        MediaNative.receiveP2PMsg(MediaXml.receiveP2PMsg(clientId, msg), 0, 0);
    }
}
