/*
 * Declares the one call that fills a BaseTtsFragment's dependencies.
 */
package app.voice.translate;

/**
 * HiltFragmentBase casts the result of generatedComponent() to this type to inject itself.
 */
public interface BaseTtsFragmentInjector {
    void injectBaseTts(BaseTtsFragment baseTtsFragment);
}
