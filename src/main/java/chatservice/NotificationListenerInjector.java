/*
 * Declares the one method through which a NotificationListener service instance receives its
 * dependencies.
 */
package chatservice;

import lib.module.chat.service.NotificationListener;

/** Hilt injector of NotificationListener (the service component implements it). */
public interface NotificationListenerInjector {
    void injectListener(NotificationListener service);
}
