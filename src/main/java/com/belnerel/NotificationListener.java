package com.belnerel;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.github.lanvotor.onboarding.NumberedJob;

import notifications.NotificationHub;

/**
 * System-bound listener. Every callback forwards to NotificationHub.dispatchEvent under the
 * callback's name, passing the StatusBarNotification, or null for onCreate.
 */
public class NotificationListener extends NotificationListenerService {
    @Override
    public final void onCreate() {
        super.onCreate();
        System.out.println("******* NotificationListenerService oncreate");
        NotificationHub instance = NotificationHub.instance;
        System.out.println("******* init1 INSTANCE:false listener:false");
        // The service is stored on the shared hub before "onCreate" is dispatched, so handlers of
        // that event can reach it through instance.listener.
        instance.listener = this;
        // The value appended is true only when listener is null.
        System.out.println("******* init2 INSTANCE:false listener:false listener:" + (instance.listener == null));
        new Thread(new NumberedJob(8)).start();
        NotificationHub.dispatchEvent("onCreate", null);
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
        System.out.println("******* NotificationListenerService posted");
        NotificationHub.dispatchEvent("onNotificationPosted", statusBarNotification);
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        System.out.println("******* NotificationListenerService removed");
        NotificationHub.dispatchEvent("onNotificationRemoved", statusBarNotification);
    }
}
