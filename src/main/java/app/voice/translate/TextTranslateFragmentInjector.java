/*
 * Declares one method that receives a TextTranslateFragment to inject into.
 */
package app.voice.translate;

/**
 * Injection entry point that takes the TextTranslateFragment to fill.
 */
public interface TextTranslateFragmentInjector {
    void injectTextTranslate(TextTranslateFragment textTranslateFragment);
}
