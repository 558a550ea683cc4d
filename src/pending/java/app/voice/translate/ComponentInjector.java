package app.voice.translate;

/**
 * Injection entry point that takes the TranslateFragment3 to fill.
 */
public interface ComponentInjector {
    void inject(TranslateFragment3 translateFragment3);
}
