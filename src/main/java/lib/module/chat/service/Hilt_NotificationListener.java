/*
 * Lets the notification listener service take its dependencies from Hilt: a
 * ServiceComponentManager, built on first use under a double-checked lock, yields the generated
 * component, and injection through it runs a single time.
 */
package lib.module.chat.service;

import android.service.notification.NotificationListenerService;

import chatservice.NotificationListenerInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of NotificationListener, in the form Hilt generates: injects once, in onCreate.
 */
public abstract class Hilt_NotificationListener extends NotificationListenerService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onCreate() {
        // Injection precedes super.onCreate, so injected fields are already set while the base
        // service creates itself.
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a failed injection is not retried.
            injected = true;
            ((NotificationListenerInjector) generatedComponent()).injectListener(UnsafeCasts.<NotificationListener>unsafeCast(this));
        }
    }
}
