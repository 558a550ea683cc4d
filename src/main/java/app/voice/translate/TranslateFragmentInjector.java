package app.voice.translate;

import lib.module.translate.ui.translate.TranslateFragment;

/**
 * TranslateFragmentBase casts the result of generatedComponent() to this type before injecting.
 */
public interface TranslateFragmentInjector {
    void injectTranslate(TranslateFragment translateFragment);
}
