package app.voice.translate;

/**
 * Receives the fragment instance; having one method, it can be a lambda.
 */
public interface ResultCallback {
    void onResult(VoiceTranslateFragment voiceTranslateFragment);
}
