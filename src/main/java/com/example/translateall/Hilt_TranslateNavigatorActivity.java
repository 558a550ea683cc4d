/*
 * Hilt injection layer for a plain AppCompatActivity. The no-argument constructor registers a
 * listener, and when the context becomes available it injects this activity once through the
 * generated component. The component comes from an ActivityComponentManager built lazily under a
 * lock. The same manager supplies the SavedStateHandleHolder in onCreate, and that holder is
 * cleared in onDestroy. ViewModel creation goes through Hilt's activity factory wrapper.
 */
package com.example.translateall;

import app.language.TranslateNavigatorActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_TranslateNavigatorActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Read without the lock on the fast path, which is why it must be volatile.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Becomes true on the first inject() call and is never reset.
     */
    public boolean injected = false;

    public Hilt_TranslateNavigatorActivity() {
        addContextListener();
    }

    /**
     * Final, so subclasses cannot drop the listener that triggers injection.
     */
    public final void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final void initSavedStateHandles() {
        // Holder lookup is skipped entirely for applications that are not Hilt component managers,
        // leaving savedStateHandleHolder null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder =
                    componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the activity's default creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null test, taken under the lock, is the one that keeps creation to a
                // single instance.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook; componentManager() calls it at most once.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // Marking injected first makes any repeat call, including one from inside the
            // injector, a no-op.
            injected = true;
            ((TranslateNavigatorActivityInjector) generatedComponent()).injectTranslateNavigator(UnsafeCasts.<TranslateNavigatorActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt decides how this activity's ViewModels are
        // built.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only after super.onCreate has returned.
        initSavedStateHandles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // handle life-cycle of components
        if (savedStateHandleHolder != null) {
            // Skipped when no holder was obtained in onCreate.
            savedStateHandleHolder.clear();
        }
    }
}
