/*
 * Adds Hilt injection on top of a view-binding BaseActivity. The constructor registers a
 * context-available listener that calls inject() once. inject() lazily builds the
 * ActivityComponentManager and passes this activity to the generated component's injector.
 * onCreate later gets the SavedStateHandleHolder from the same manager, but only when the
 * application is a GeneratedComponentManager, and onDestroy clears it. The default ViewModel
 * factory is wrapped by Hilt's helper.
 */
package com.example.translateall;

import app.language.TranslateAllMainActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.module.librarybaseui.ui.BaseActivity;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_TranslateAllMainActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked lock in componentManager() hands other threads a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Guards inject() so the injector runs at most once for this activity instance.
     */
    public boolean injected = false;

    public Hilt_TranslateAllMainActivity(Function1 viewBindingFactory) {
        super(viewBindingFactory);
        // Registering in the constructor means injection happens as soon as a context is
        // available, without subclasses having to call inject() themselves.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandles() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder =
                    componentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a holder that is
            // already set up keeps its existing extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the manager exists, and the
     * inner test stops two threads that both saw null from each creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Not final, so a subclass can return a different manager; it runs at most once, inside the
     * lock.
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
            // The flag is set before the cast and injector call, so a second call made during
            // injection returns without doing anything.
            injected = true;
            ((TranslateAllMainActivityInjector) generatedComponent()).injectTranslateAllMain(UnsafeCasts.<TranslateAllMainActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed through to Hilt's helper, which returns the factory
        // used for this activity's ViewModels.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; if the application is not a GeneratedComponentManager, the
        // holder stays null.
        initSavedStateHandles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // handle life-cycle of components
        if (savedStateHandleHolder != null) {
            // The null check covers activities whose onCreate skipped holder setup.
            savedStateHandleHolder.clear();
        }
    }
}
