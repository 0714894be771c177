/*
 * Captures mono 16-bit PCM from the microphone, reports a loudness figure for each read, and hands
 * the audio on in fixed 2048-byte frames to MediaControl.pushAudioData together with the protocol
 * type, sample rate and intercom flag. The echo/noise and volume settings are read only when run
 * starts, so setOpenES and setIsControlAudio must be called before the thread is started. Mute and
 * the callbacks are read while the loop runs. stopAcquisition clears the volatile working flag, so
 * the loop ends after its current read, and then resets audio routing. run itself releases the
 * recorder and effects on its own thread.
 */
package com.galsania.avlib.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.NoiseSuppressor;
import android.webkit.ValueCallback;

import com.galsania.avlib.basemedia.MediaControl;
import com.galsania.avlib.bean.AgreementType;

import java.util.Arrays;

/**
 * run blocks in its read loop for the whole session, so an instance is meant to be handed to its
 * own thread.
 */
public class AudioAcquisition implements Runnable {

    /**
     * 启动状态
     */
    private volatile boolean isWorking = false;
    /**
     * 是否静音
     */
    private boolean isMute = false;
    /**
     * 是否打开回声消除和噪声抑制
     */
    private boolean isOpenES = true;

    /**
     * 是否是对讲
     */
    private boolean isPadCall = false;

    /**
     * 是否是控制音频开放
     */
    private boolean isControlAudio = true;

    /**
     * 采样率
     */
    private AudioSamplingFrequencyType samplingFrequency;

    private Context context;

    private ValueCallback<Integer> onErrorCallBack;

    private ValueCallback<Double> onDBValueCallBack;

    private AgreementType agreementType;

    /**
     * Uses AgreementType.RTMP as the protocol type passed with every pushed frame.
     */
    public AudioAcquisition(Context context, AudioSamplingFrequencyType samplingFrequency) {
        this(context, samplingFrequency, AgreementType.RTMP);
    }

    public AudioAcquisition(Context context, AudioSamplingFrequencyType samplingFrequency, AgreementType agreementType) {
        this.context = context;
        // A null rate falls back to PUSH, which is 44100 Hz.
        if (samplingFrequency == null) {
            samplingFrequency = AudioSamplingFrequencyType.PUSH;
        }
        this.samplingFrequency = samplingFrequency;
        this.agreementType = agreementType;
    }

    @Override
    public void run() {
        /**
         * 录音设置成高优先级
         */
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        // Set here as well as in stopAcquisition, so calling stop before the thread reaches this
        // line does not end the capture.
        isWorking = true;
        /**
         * 最小缓冲区大小
         */
        int bufSize = AudioRecord.getMinBufferSize(samplingFrequency.getSamplingFrequencyType(),
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record;
        //在这里进行录音源切换
        record = new AudioRecord(isOpenES ? MediaRecorder.AudioSource.VOICE_COMMUNICATION : MediaRecorder.AudioSource.MIC,
                samplingFrequency.getSamplingFrequencyType(),
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufSize);
        // The read buffer matches the minimum buffer size, so each read returns at most bufSize
        // bytes.
        byte[] tempBuffer = new byte[bufSize];
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        if (isControlAudio) {
            LogUtils.debug("isControlAudio");
            // Example: a stream maximum of 15 gives (int)(0.7 * 15) = 10.
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            //将音量设置为最大音量的70%
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (0.7f * max), 0);
        }
        // Communication mode plus speakerphone goes with the VOICE_COMMUNICATION source chosen
        // above.
        if (isOpenES) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);
        }

        // Kept outside the try block so they can be released after the loop even when setup partly
        // failed.
        AcousticEchoCanceler acousticEchoCanceler = null;
        NoiseSuppressor noiseSuppressor = null;
        try {
            if (isOpenES) {
                boolean AECSupport = false;
                boolean NSSupport = false;
                if (AcousticEchoCanceler.isAvailable()) {
                    acousticEchoCanceler = AcousticEchoCanceler.create(record.getAudioSessionId());
                    int ret = acousticEchoCanceler.setEnabled(true);
                    if (ret == AudioEffect.SUCCESS) {
                        AECSupport = true;
                    }
                }
                if (NoiseSuppressor.isAvailable()) {
                    noiseSuppressor = NoiseSuppressor.create(record.getAudioSessionId());
                    int ret = noiseSuppressor.setEnabled(true);
                    if (ret == AudioEffect.SUCCESS) {
                        NSSupport = true;
                    }
                }
                LogUtils.debug(AECSupport ? "AEC Support and open success" : "AEC Unsupported or failed to open");

                LogUtils.debug(NSSupport ? "NS Support and open success" : "NS Unsupported or failed to open");
            }
            // If any setup step or the start throws, the error callback gets -1 and the capture
            // loop is skipped.
            record.startRecording();
        } catch (Exception e) {
            isWorking = false;
            if (onErrorCallBack != null) {
                onErrorCallBack.onReceiveValue(-1);
            }
        }

        // Holds read bytes until at least one full 2048-byte frame has built up; len counts the
        // valid bytes at its start.
        byte[] cacheQueue = new byte[1024 * 200];

        // Only the first 2048 bytes are filled and pushed.
        byte[] data = new byte[2048 + 1];

        int len = 0;

        while (isWorking) {
            int size = record.read(tempBuffer, 0, bufSize);
            if (size > 0) {
                long sum = 0;
                for (byte temp : tempBuffer) {
                    // 先取绝对值再相加
                    sum += Math.abs(temp);
                }
                // Mean absolute byte value per byte read; summing absolutes keeps positive and
                // negative samples from cancelling.
                double myDataSize = (double) sum / size;
                // Example: a mean of 100 gives 20 * log10(100) = 40. A mean of 0 gives negative
                // infinity.
                double std = 20 * Math.log10(myDataSize);
                LogUtils.debug("Sound size" + myDataSize + "DB size" + std);
                if (onDBValueCallBack != null) {
                    onDBValueCallBack.onReceiveValue(std);
                }
                System.arraycopy(tempBuffer, 0, cacheQueue, len, size);
                len += size;
                // Example: len 0 plus a 3000-byte read gives len 3000, so one frame is pushed and
                // 952 bytes shift to the front. A strictly greater test leaves exactly 2048 bytes
                // waiting for the next read.
                while (len > 2048) {
                    System.arraycopy(cacheQueue, 0, data, 0, 2048);
                    System.arraycopy(cacheQueue, 2048, cacheQueue, 0, len - 2048);
                    len -= 2048;
                    // Muting zeroes the frame after it is copied, so silent frames keep being
                    // pushed and the timing stays steady.
                    if (isMute) {
                        Arrays.fill(data, (byte) 0x00);
                    }
                    MediaControl.getInstance().pushAudioData(data, 2048, agreementType, samplingFrequency.getSamplingFrequencyType(), this.isPadCall);
                }
            }

        }
        // Reporting 0 on exit lets listeners reset their level display.
        if (onDBValueCallBack != null) {
            onDBValueCallBack.onReceiveValue(0d);
        }
        // stop can throw if recording never started, so it is caught and the releases below still
        // run.
        try {
            record.stop();
        } catch (Exception e) {
            LogUtils.debug(e);
        }
        record.release();
        if (acousticEchoCanceler != null) {
            acousticEchoCanceler.release();
        }
        if (noiseSuppressor != null) {
            noiseSuppressor.release();
        }
        isWorking = false;
    }


    /**
     * Resets mode and speakerphone whether or not run changed them, and does not wait for the
     * capture thread to finish.
     */
    public void stopAcquisition() {
        isWorking = false;
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public void setOpenES(boolean openES) {
        isOpenES = openES;
    }

    public void setAudioErrorCallBack(ValueCallback<Integer> onErrorCallBack) {
        this.onErrorCallBack = onErrorCallBack;
    }

    public void setDBValueCallBack(ValueCallback<Double> onDBValueCallBack) {
        this.onDBValueCallBack = onDBValueCallBack;
    }

    public void setPadCall(boolean padCall) {
        isPadCall = padCall;
    }

    public void setIsControlAudio(boolean isControlAudio) {
        this.isControlAudio = isControlAudio;
    }

    /**
     * Sample rates in Hz, used both to open the recorder and as the rate passed with each pushed
     * frame.
     */
    public enum AudioSamplingFrequencyType {

        PUSH(44100),

        Intercom(8000),

        Intercom_16(16000);

        private int samplingFrequencyType;

        AudioSamplingFrequencyType(int samplingFrequencyType) {
            this.samplingFrequencyType = samplingFrequencyType;
        }

        public int getSamplingFrequencyType() {
            return samplingFrequencyType;
        }

    }

}
