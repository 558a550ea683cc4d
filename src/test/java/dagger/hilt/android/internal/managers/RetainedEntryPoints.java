package dagger.hilt.android.internal.managers;

/** Opens ActivityRetainedComponentManager's (package-private) entry points to the test host TranslateTestApp. */
public final class RetainedEntryPoints {
    private RetainedEntryPoints() {
    }

    public interface Builder extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
    }

    public interface Lifecycle extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
    }
}
