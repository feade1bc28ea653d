package notifications;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.belnerel.NotificationBridge;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Hands the events of the system-bound NotificationListener on to the handlers of the modules.
 * A handler is a NotificationBridge.BaseListener subclass named in HANDLERS; each event calls its
 * public static method of the event's name, with the notification or, for onCreate, no argument.
 */
public final class NotificationHub {
    private static final String TAG = "NotificationHub";

    /**
     * The handlers, by class name, so that the service does not depend on the modules.
     */
    private static final String[] HANDLERS = {"com.ixrimex.notif.NotificationListener"};

    public static final NotificationHub instance = new NotificationHub();

    /**
     * The running listener service; it sets itself here in onCreate.
     */
    public NotificationListenerService listener;

    private NotificationHub() {
    }

    public static void dispatchEvent(String event, StatusBarNotification sbn) {
        for (String name : HANDLERS) {
            Class<?> handler;
            try {
                handler = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (!NotificationBridge.BaseListener.class.isAssignableFrom(handler)) continue;
            Method method = find(handler, event, sbn != null);
            if (method == null) continue;
            try {
                if (method.getParameterTypes().length == 0) {
                    method.invoke(null);
                } else {
                    method.invoke(null, sbn);
                }
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, event + " failed in " + name, e.getCause() != null ? e.getCause() : e);
            }
        }
    }

    private static Method find(Class<?> handler, String event, boolean withNotification) {
        Method fallback = null;
        for (Method method : handler.getMethods()) {
            if (!method.getName().equals(event) || !Modifier.isStatic(method.getModifiers())) continue;
            Class<?>[] params = method.getParameterTypes();
            if (params.length == 1 && params[0] == StatusBarNotification.class) {
                if (withNotification) return method;
                fallback = fallback == null ? method : fallback;
            } else if (params.length == 0) {
                if (!withNotification) return method;
                fallback = fallback == null ? method : fallback;
            }
        }
        return fallback;
    }
}
