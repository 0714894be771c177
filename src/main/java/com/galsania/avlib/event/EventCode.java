/*
 * Defines the integer codes placed in EventMessage.messageCode, which listeners compare to tell
 * events apart, and decides which of them count as link failures. EventCallBack matches incoming
 * codes against these constants and sets some of them directly on the messages it builds. Values
 * mix decimal and hexadecimal literals. They must stay distinct, because EventCallBack picks a
 * payload by comparing values.
 */
package com.galsania.avlib.event;

public class EventCode {

    /**
     * These differ from the P2P wait-data codes 0x3016 and 0x3006, so a listener checking one pair
     * does not match the other.
     */
    public static final int E_EVENT_CODE_WAIT_DATA = 0x1005;
    public static final int E_EVENT_CODE_CANCEL_WAIT_DATA = 0x1006;
    public static final int E_EVENT_CODE_SERVER_INVALID_URL = 12;
    public static final int E_EVENT_CODE_PLAY_COMPLETE = 13;
    public static final int E_EVENT_CODE_INVALID_DATA_INPUT = 15;
    public static final int E_EVENT_CODE_UNKNOW_MEDIA_FILE = 14;

    /**
     * Set by EventCallBack.playCallback on every progress message, which carries a
     * PlaybackProgress object.
     */
    public static final int E_EVENT_CODE_PLAY_VIDEO_PROGRESS = 330;

    public static final int E_EVENT_CODE_PLAY_CAPTURE_SUCCEED = 4117;
    public static final int E_EVENT_CODE_PLAY_CAPTURE_FAILED = 4118;

    /**
     * 以下是关于P2P 相关的事件返回码
     */
    // 消息 - p2p 连接成功
    public static final int E_EVENT_CODE_MSG_LINK_TRANS_SUCCESS = 0x2001;
    // 消息 - p2p 连接失败
    public static final int E_EVENT_CODE_MSG_LINK_TRANS_FAILURE = 0x2002;
    // 消息 - UDT 连接成功
    public static final int E_EVENT_CODE_MSG_UDT_CONNECT_SUCCESS = 0x2003;
    // 消息 - UDT 连接失败
    public static final int E_EVENT_CODE_MSG_UDT_CONNECT_FAILURE = 0x2004;
    // 消息 - P2P连接心跳异常
    public static final int E_EVENT_CODE_MSG_HEARTBEAT_ERROR = 0x2009;
    // 消息 - 自定义链接超时
    public static final int E_EVENT_CODE_CUSTOM_TIME_OUT = 0x4E22;
    // 自定义连接失败
    public static final int E_EVENT_CODE_CUSTOM_LINK_FAILS = 0x4E21;
    public static final int E_EVENT_CODE_MSG_ADD_VIDEO_STREAM = 0x2010;
    public static final int E_EVENT_CODE_MSG_ADD_AUDIO_STREAM = 0x2011;
    // 消息 - P2P主题消息回调
    public static final int E_EVENT_CODE_MSG_P2P_TOPIC = 0x3018;
    // 消息- P2P 取消侦听
    public static final int E_EVENT_CODE_MSG_P2P_CANCEL_TOPIC = 0x3019;
    // ID号登录失败
    public static final int E_EVENT_CODE_DEVICE_LICENSE_CHECK_FAILURE = 0x3009;
    // 远程 - 文件播放请求成功
    public static final int E_EVENT_CODE_MSG_REMOTE_FILE_REQUEST_SUCCESS = 0x3002;
    // ID需要付费服务
    public static final int E_EVENT_CODE_DEVICE_LICENSE_EXPIRED = 0x3010;
    // ID id过期
    public static final int E_EVENT_CODE_LICENSE_TOKEN_ERROR = 0x3013;
    // 摄像机客户密码校验失败
    public static final int E_EVENT_CODE_CAMERA_PWD_CHECK_FAILED = 0x3012;
    //p2p 连接客户端超过最大连接数
    public static final int E_EVENT_CODE_MSG_RES_MAX_P2P_COUNT = 0x2007;
    //p2p 连接错误
    public static final int E_EVENT_CODE_MSG_P2P_ERROR = 0x2008;
    //远程 - 文件播放控制成功
    public static final int E_EVENT_CODE_MSG_REMOTE_FILE_CTRL_PLAY_SUCCESS = 0x3003;
    //远程 - 文件播放控制失败
    public static final int E_EVENT_CODE_MSG_REMOTE_FILE_CTRL_PLAY_FAILURE = 0x3004;
    //远程 - 文件播放控制播放结束
    public static final int E_EVENT_CODE_MSG_REMOTE_FILE_CTRL_PLAY_EOF = 0x3005;
    //远程 - 文件搜索失败
    public static final int E_EVENT_CODE_MSG_REMOTE_FILE_SEARCH_FAILURE = 0x3001;
    //远程 - 文件搜索成功
    public static final int E_EVENT_CODE_MSG_REMOTE_FILE_SEARCH_NEW_SUCCESS = 0x3014;
    //远程 - 文件搜索成功
    public static final int E_EVENT_CODE_MSG_SEARCH_FILE_TIME_LIST_RESP = 0x3015;
    //p2p 断开
    public static final int E_EVENT_CODE_MSG_P2P_WAIT_DATA = 0x3016;
    //p2p 恢复
    public static final int E_EVENT_CODE_MSG_P2P_CANCEL_WAIT_DATA = 0x3006;
    //p2p  数据通道断开
    public static final int E_EVENT_CODE_MSG_P2P_DATA_CHANNEL_BROKEN = 0x3017;
    /**
     * These four codes are set directly by EventCallBack's padCallBack, sendPADReplyMsg,
     * p2pSendMsg and tFCardInfoCallback rather than chosen from event XML.
     */
    public static final int E_EVENT_CODE_PAD_CALLBACK = 0x0371;
    public static final int E_EVENT_CODE_PAD_REPLY_MSG = 0x0373;
    public static final int E_EVENT_CODE_P2P_SEND_MSG_CALLBACK = 0x0372;
    public static final int E_EVENT_CODE_TF_INFO = 0x0302;
    public static final int E_EVENT_CODE_CAMERA_RECORD_START = 0x3021;

    //p2p routine run error
    public static final int E_EVENT_CODE_MSG_P2P_ROUTINE_ERROR = 0x3020;
    //音视频同步时帧率有变化
    public static final int E_EVENT_CODE_P2P_PLAY_VIDEO_FPS_INFO = 0x3011;

    /**
     * Returns true for exactly six codes: the license check failure, license expiry, token error,
     * P2P link failure, UDT connect failure and general P2P error; e.g. 0x2002 gives true.
     * Heartbeat errors, custom timeouts and link failures, password failures, the max-connection
     * code and unknown codes give false.
     */
    public static boolean isLinkFail(int code) {
        boolean isFail = false;
        switch (code) {
            case E_EVENT_CODE_DEVICE_LICENSE_CHECK_FAILURE:
            case E_EVENT_CODE_DEVICE_LICENSE_EXPIRED:
            case E_EVENT_CODE_MSG_LINK_TRANS_FAILURE:
            case E_EVENT_CODE_MSG_P2P_ERROR:
            case E_EVENT_CODE_MSG_UDT_CONNECT_FAILURE:
            case E_EVENT_CODE_LICENSE_TOKEN_ERROR:
                isFail = true;
                break;
            default:
                break;
        }
        return isFail;
    }


}
