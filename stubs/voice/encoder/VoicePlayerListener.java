// Small replacement for the sound-wave encoder library voice.encoder, which no registry here
// serves: told when a sound-wave message starts and ends playing.
package voice.encoder;

public interface VoicePlayerListener {
    void onPlayStart(VoicePlayer player);

    void onPlayEnd(VoicePlayer player);
}
