package app.language;

import com.example.translateall.TranslateAllMainActivity;

/** Hilt injector of the drawer translate activity (the activity component implements it). */
public interface TranslateAllMainActivityInjector {
    void injectTranslateAllMain(TranslateAllMainActivity activity);
}
