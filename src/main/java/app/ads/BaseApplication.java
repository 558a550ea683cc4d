/*
 * Application base class that owns the app-wide dependency graph and injects itself at startup. A
 * component manager wraps a supplier that builds the graph through GeneratedComponents, with an
 * ApplicationContextModule over this application. generatedComponent() always goes through that
 * manager, and onCreate runs the one-time injection before the platform's own onCreate.
 */
package app.ads;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Application;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Set to true before inject is called, so if inject throws, a later call to injectMembers does
     * not try again.
     */
    public boolean injected = false;
    public final ApplicationComponentManager appComponent = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Each run builds a new graph. The manager, not this supplier, decides when it runs,
            // and generatedComponent() hands back what the manager holds.
            return GeneratedComponents.builder()
                    .appModule(new ApplicationContextModule(BaseApplication.this))
                    .build();
        }
    });

    public final ApplicationComponentManager componentManager() {
        return appComponent;
    }

    // Runs the app's member injection only once.
    public void injectMembers() {
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection comes first, so members are in place before super.onCreate runs and before any
        // subclass code placed after its own super call.
        injectMembers();
        super.onCreate();
    }
}
