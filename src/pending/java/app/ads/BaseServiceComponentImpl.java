package app.ads;

import components.ServiceComponent;

import generated.GeneratedComponent;

import chatservice.NotificationListenerInjector;

/**
 * Service component contract, used to inject the notification listener.
 */
public abstract class BaseServiceComponentImpl implements ServiceComponent, GeneratedComponent, NotificationListenerInjector {}
