/*
 * Gathers the service component interfaces together with the NotificationListener inject callback;
 * GeneratedComponents.ServiceComponentImpl extends it.
 */
package app.ads;

import dagger.hilt.android.components.ServiceComponent;

import dagger.hilt.internal.GeneratedComponent;

import chatservice.NotificationListenerInjector;

public abstract class BaseServiceComponentImpl implements ServiceComponent, GeneratedComponent, NotificationListenerInjector {}
