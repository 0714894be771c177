// Stand-in for the camera library's MediaXml (not served by any registry): builds the XML requests
// that BaseMediaCtrl hands to the native media layer, one element per value.
package com.galsania.avlib.basemedia;

class MediaXml {

    /**
     * {@code <request><k1>v1</k1>...</request>}, with text escaped.
     */
    static String request(Object... pairs) {
        StringBuilder sb = new StringBuilder("<request>");
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            String value = pairs[i + 1] == null ? "" : String.valueOf(pairs[i + 1]);
            sb.append('<').append(pairs[i]).append('>')
                    .append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                    .append("</").append(pairs[i]).append('>');
        }
        return sb.append("</request>").toString();
    }

    static String initialize() {
        return request("version", 1);
    }

    static String jclink_Init(String clientId, String server, int serverPort, String turnServer, int turnServerPort, String autServerUrl) {
        return request("client_id", clientId, "server", server, "server_port", serverPort,
                "turn_server", turnServer, "turn_server_port", turnServerPort, "auth_url", autServerUrl);
    }

    static String jclink_UnInit(String clientId) {
        return request("client_id", clientId);
    }

    static String setSurface(String userId, int playId, int agreementType) {
        return request("user_id", userId, "play_id", playId, "agreement_type", agreementType);
    }

    static String audioData(String userId, int agreementType, int streamNum) {
        return request("user_id", userId, "agreement_type", agreementType, "stream", streamNum);
    }

    static String play(String userId, String source, int playId, int playType, int backType, String date, int toFile, String filePath) {
        return request("user_id", userId, "source", source, "play_id", playId, "play_type", playType,
                "back_type", backType, "date", date, "to_file", toFile, "file_path", filePath);
    }

    static String playRecordOnOff(String userId, int playId, int flag, String filePath) {
        return request("user_id", userId, "play_id", playId, "flag", flag, "file_path", filePath);
    }

    static String changePlayPosition(String userId, int playId, int time) {
        return request("user_id", userId, "play_id", playId, "time", time);
    }

    static String playVideoCapture(String filePath, int playId) {
        return request("file_path", filePath, "play_id", playId);
    }

    static String playPause(String userId, int playId) {
        return request("user_id", userId, "play_id", playId);
    }

    static String playContrl(String userId, int playId, int type) {
        return request("user_id", userId, "play_id", playId, "type", type);
    }

    static String continuePlay(String userId, int playId) {
        return request("user_id", userId, "play_id", playId);
    }

    static String playStop(String userId, int playId, int playType) {
        return request("user_id", userId, "play_id", playId, "play_type", playType);
    }

    static String intercomOnOff(String userId, boolean flag, String deviceId, int agreementType, int intercomType) {
        return request("user_id", userId, "flag", flag ? 1 : 0, "device_id", deviceId,
                "agreement_type", agreementType, "intercom_type", intercomType);
    }

    static String muteCtr(String userId, boolean mute, int agreementType) {
        return request("user_id", userId, "mute", mute ? 1 : 0, "agreement_type", agreementType);
    }

    /**
     * libLink passes p2pLinkDevice's password (the user token) and device ID in this order.
     */
    static String jclink_mobile_link(String clientId, String token, String deviceId, int connectMode) {
        return request("client_id", clientId, "token", token, "device_id", deviceId, "connect_mode", connectMode);
    }

    static String jclink_mobile_add_stream(String clientId, String deviceId, String token, long playId, long linkHandle, int channel, int streamType, String freq) {
        return request("client_id", clientId, "device_id", deviceId, "token", token, "play_id", playId,
                "link_handle", linkHandle, "channel", channel, "stream", streamType, "freq", freq);
    }

    static String jclink_mobile_del_stream(String clientId, long streamHandle) {
        return request("client_id", clientId, "stream_handle", streamHandle);
    }

    static String jclink_mobile_Unlink(String clientId, long linkHandle) {
        return request("client_id", clientId, "link_handle", linkHandle);
    }

    static String jclink_mobile_PlayCapture(String clientId, int playId, String filePath) {
        return request("client_id", clientId, "play_id", playId, "file_path", filePath);
    }

    static String jclink_mobile_close_voice(String clientId, String deviceId, int channel) {
        return request("client_id", clientId, "device_id", deviceId, "channel", channel);
    }

    static String jclink_mobile_remoteFileRequest(String clientId, String deviceId, String fileName, int offset, int channel, int fileType, String extra) {
        return request("client_id", clientId, "device_id", deviceId, "file_name", fileName, "offset", offset,
                "channel", channel, "file_type", fileType, "extra", extra);
    }

    static String jclink_mobile_remoteFileCtrlRequest(String clientId, String deviceId, int cmd, int cmdValue, long reqStartTime, long reqEndTime, int channel, int stream) {
        return request("client_id", clientId, "device_id", deviceId, "cmd", cmd, "cmd_value", cmdValue,
                "req_start_time", reqStartTime, "req_end_time", reqEndTime, "channel", channel, "stream", stream);
    }

    static String liveRecordCtr(String clientId, int playId, int cmd, boolean flag, String filePath) {
        return request("client_id", clientId, "play_id", playId, "cmd", cmd, "flag", flag ? 1 : 0, "file_path", filePath);
    }

    static String p2p_set_data(String clientId, String data, String deviceId) {
        return request("client_id", clientId, "data", data, "device_id", deviceId);
    }

    static String recordOnOff(String userId, int flag, String filePath, int type, String extra) {
        return request("user_id", userId, "flag", flag, "file_path", filePath, "type", type, "extra", extra);
    }

    static String videoData(String userId, int width, int height, int pts, int frameType, int rotation) {
        return request("user_id", userId, "width", width, "height", height, "pts", pts,
                "frame_type", frameType, "rotation", rotation);
    }

    static String receiveP2PMsg(String clientId, String msg) {
        return request("client_id", clientId, "msg", msg);
    }
}
