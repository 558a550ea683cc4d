/*
 * Declares one method that receives a VoiceTranslateFragment to inject into.
 */
package app.voice.translate;

/**
 * Receives the fragment instance; having one method, it can be a lambda.
 */
public interface VoiceTranslateFragmentInjector {
    void injectVoiceTranslate(VoiceTranslateFragment voiceTranslateFragment);
}
