// Stand-in for the camera library's sound-wave Wi-Fi set-up (com.galsania.sdlib.SoundWaveUtils),
// which the first commit lacks: it plays the router's name and password as a sound wave
// (voice.encoder) for a camera in set-up mode to hear. A camera that hears it joins the router and
// reports itself online through its own channel (the camera stand-in); this class only sends.
package com.galsania.sdlib;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import voice.encoder.VoicePlayer;
import voice.encoder.VoicePlayerListener;

public class SoundWaveUtils {
    static final int MAX_SSID = 32;
    static final int MAX_PASSWORD = 64;
    private static VoicePlayer player;

    /**
     * Plays ssid and password (and two optional fields) as one message: each field is its length
     * byte and its UTF-8 bytes.
     */
    public static void sendSoundWave(String ssid, String password, String extra1, String extra2,
                                     VoicePlayerListener listener) throws UnsupportedEncodingException {
        byte[] s = (ssid == null ? "" : ssid).getBytes("UTF-8");
        byte[] p = (password == null ? "" : password).getBytes("UTF-8");
        if (s.length > MAX_SSID || p.length > MAX_PASSWORD) {
            throw new IllegalArgumentException("network name or password too long");
        }
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        for (byte[] field : new byte[][]{s, p, (extra1 == null ? "" : extra1).getBytes("UTF-8"),
                (extra2 == null ? "" : extra2).getBytes("UTF-8")}) {
            message.write(field.length);
            message.write(field, 0, field.length);
        }
        stopPlay();
        player = new VoicePlayer();
        player.setListener(listener);
        player.play(message.toByteArray());
    }

    public static void stopPlay() {
        if (player != null) {
            player.stop();
        }
    }

    public static void destroyPlay() {
        stopPlay();
        player = null;
    }
}
