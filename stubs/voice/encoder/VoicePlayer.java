// Small replacement for the sound-wave encoder library voice.encoder, which no registry here
// serves: encodes bytes as a tone sequence (a start tone, then one tone per 4-bit nibble between
// 1.5 and 4.5 kHz, 50 ms each, then an end tone) and plays it as 16-bit mono PCM through an
// AudioTrack; the listener is told on the main thread when playing starts and ends.
package voice.encoder;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public class VoicePlayer {
    static final int SAMPLE_RATE = 16000;
    static final int TONE_MS = 50;
    static final int START_HZ = 1200;
    static final int END_HZ = 4800;
    static final int BASE_HZ = 1500;
    static final int STEP_HZ = 200;

    private final Handler main = new Handler(Looper.getMainLooper());
    private VoicePlayerListener listener;
    private AudioTrack track;
    private volatile boolean playing;

    public void setListener(VoicePlayerListener listener) {
        this.listener = listener;
    }

    /** The tone frequencies that carry these bytes, start and end tones included. */
    public static int[] tones(byte[] data) {
        int[] tones = new int[data.length * 2 + 2];
        tones[0] = START_HZ;
        for (int i = 0; i < data.length; i++) {
            tones[1 + i * 2] = BASE_HZ + ((data[i] >> 4) & 0x0F) * STEP_HZ;
            tones[2 + i * 2] = BASE_HZ + (data[i] & 0x0F) * STEP_HZ;
        }
        tones[tones.length - 1] = END_HZ;
        return tones;
    }

    static short[] pcm(int[] tones) {
        int perTone = SAMPLE_RATE * TONE_MS / 1000;
        short[] pcm = new short[tones.length * perTone];
        for (int t = 0; t < tones.length; t++) {
            for (int i = 0; i < perTone; i++) {
                pcm[t * perTone + i] = (short) (Math.sin(2 * Math.PI * tones[t] * i / SAMPLE_RATE) * Short.MAX_VALUE * 0.8);
            }
        }
        return pcm;
    }

    /** Plays the bytes once; returns at once. */
    public void play(byte[] data) {
        stop();
        short[] pcm = pcm(tones(data));
        int buffer = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 4096);
        AudioTrack t = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, buffer, AudioTrack.MODE_STREAM);
        track = t;
        t.play();
        new Thread(() -> t.write(pcm, 0, pcm.length), "voice-player").start();
        playing = true;
        if (listener != null) {
            main.post(() -> listener.onPlayStart(this));
        }
        main.postDelayed(this::finished, (long) pcm.length * 1000 / SAMPLE_RATE);
    }

    private void finished() {
        if (playing) {
            playing = false;
            if (listener != null) {
                listener.onPlayEnd(this);
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        main.removeCallbacksAndMessages(null);
        playing = false;
        if (track != null) {
            track.stop();
            track.release();
            track = null;
        }
    }
}
