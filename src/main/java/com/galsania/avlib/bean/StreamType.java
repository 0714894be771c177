/*
 * Describes which audio and video stream ids to request, plus a no-audio flag, through three
 * factories with fixed pairs. Both constructors are private, so instances come only from those
 * factories.
 */
package com.galsania.avlib.bean;

public class StreamType {
    private final static int LIVE_VIDEO_SHD = 0;
    private final static int LIVE_VIDEO_HD = 1;
    private final static int LIVE_AUDIO = 2;
    private final static int REPLAY_VIDEO = 3;
    private final static int REPLAY_AUDIO = 4;

    private int audioStream;//音频码流
    private int videoStream;//视频流
    private boolean isNoAudio;//无音频

    private StreamType() {
    }

    private StreamType(int audioStream, int videoStream, boolean isNoAudio) {
        this.audioStream = audioStream;
        this.videoStream = videoStream;
        this.isNoAudio = isNoAudio;
    }

    /**
     * 获取实时次码流
     *
     * @param isNoAudio 是否无音频
     */
    public static StreamType getLiveSecondaryStream(boolean isNoAudio) {
        // The secondary live stream pairs audio 2 with video 1 (LIVE_VIDEO_HD), while the main
        // stream below uses video 0 (LIVE_VIDEO_SHD); e.g. getLiveSecondaryStream(true) gives
        // audio 2, video 1, isNoAudio true.
        return new StreamType(LIVE_AUDIO, LIVE_VIDEO_HD, isNoAudio);
    }

    /**
     * 实时主码流
     *
     * @param isNoAudio 是否无音频
     */
    public static StreamType getLiveStream(boolean isNoAudio) {
        return new StreamType(LIVE_AUDIO, LIVE_VIDEO_SHD, isNoAudio);
    }

    /**
     * 回放码流
     *
     * @param isNoAudio 是否无音频
     */
    public static StreamType getReplayStream(boolean isNoAudio) {
        // Replay uses its own ids, audio 4 and video 3.
        return new StreamType(REPLAY_AUDIO, REPLAY_VIDEO, isNoAudio);
    }

    public int getAudioStream() {
        return audioStream;
    }

    public int getVideoStream() {
        return videoStream;
    }

    public boolean isNoAudio() {
        return isNoAudio;
    }
}
