package app.voice.translate;

/**
 * HiltFragmentBase casts the result of i() to this type to inject itself.
 */
public interface ActivityInjector {
    void inject(BaseTtsFragment baseTtsFragment);
}
