package com.belnerel;

import android.content.Context;

import notifications.NotificationHub;

/**
 * What a module needs to receive the events of the system-bound NotificationListener: the base
 * type of its handler and the context of the running service.
 */
public final class NotificationBridge {
    private NotificationBridge() {
    }

    /**
     * Base type of an event handler. NotificationHub calls the handler's public static methods that
     * are named after the event (onCreate, onNotificationPosted, onNotificationRemoved).
     */
    public abstract static class BaseListener {
    }

    /**
     * The running listener service, or null before the system has bound it.
     */
    public static Context getContext() {
        return NotificationHub.instance.listener;
    }
}
