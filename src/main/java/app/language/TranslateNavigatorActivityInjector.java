package app.language;

import com.example.translateall.TranslateNavigatorActivity;

/** Hilt injector of the translate navigator (the activity component implements it). */
public interface TranslateNavigatorActivityInjector {
    void injectTranslateNavigator(TranslateNavigatorActivity activity);
}
