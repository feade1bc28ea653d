package com.ixrimex.notif;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.ixrimex.model.AppList;
import com.ixrimex.model.NotificationContent;

import notifications.NotificationAccess;
import parsers.MessageParser;
import parsers.SignalParser;
import parsers.SkypeParser;
import parsers.TelegramParser;
import parsers.ViberParser;
import parsers.WeChatParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Static hooks called from the host listener for every posted or removed status-bar notification;
 * only packages known to AppList are processed.
 */
@Keep
public class NotificationListener extends com.belnerel.NotificationBridge.BaseListener {
    private static final String TAG = "NotiListener";
    /**
     * One shared parser instance per app, reused across all notifications, so parsers must not
     * keep per-notification state.
     */
    private static final Map<AppList, MessageParser> parserMap = new HashMap<>();
    /**
     * Reply handles keyed by conversation uid; ChatFragment reads this to answer inline instead of
     * falling back to the share sheet.
     */
    public static HashMap<Integer, SmartReply> smartReplies = new HashMap<>();

    static {
        parserMap.put(AppList.TELEGRAM, new TelegramParser());
        parserMap.put(AppList.VIBER, new ViberParser());
        parserMap.put(AppList.SKYPE, new SkypeParser());
        parserMap.put(AppList.SIGNAL, new SignalParser());
        parserMap.put(AppList.WECHAT, new WeChatParser());
    }

    /**
     * Apps without a dedicated parser get a fresh base MessageParser on every call.
     */
    public static MessageParser generateParser(AppList app) {
        MessageParser parser = parserMap.get(app);
        if (parser == null) parser = new MessageParser();
        return parser;
    }

    public static void onNotificationRemoved(StatusBarNotification sbn) {
        System.out.println("******* NotificationListenerService Ixrimex oncreate");
    }

    public static void onNotificationPosted(StatusBarNotification sbn) {
        System.out.println("******* NotificationListenerService Ixrimex onNotificationPosted");
        String packageName = sbn.getPackageName();
        AppList app = AppList.fromPackage(packageName);
        // Packages that AppList does not recognise are ignored.
        if (app == null) return;

        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        if (extras == null) {
            Log.d(TAG, "empty Bundle extras ");
            return;
        }
        MessageParser parser = generateParser(app);
        Context context = com.belnerel.NotificationBridge.getContext().getApplicationContext();
        // The parse result may be null or invalid; both cases drop the notification without
        // storing or re-posting anything.
        NotificationContent notificationContent = parser.parse(extras, packageName, NotificationAccess.extract(context, notification));

        if (notificationContent == null || !notificationContent.isValid()) return;
        // The reply handle is taken from this same notification, so it is tied to the conversation
        // built from it.
        NotificationHelper.postNotification(context, packageName, notificationContent, getSmartReply(notification));

    }

    /**
     * Returns the first action whose first RemoteInput has a non-empty result key and whose intent
     * is non-null; otherwise null.
     */
    public static SmartReply getSmartReply(Notification notification) {
        Notification.Action[] actions = notification.actions;
        if (actions == null) return null;
        for (Notification.Action action : actions) {
            SmartReply smartReply = new SmartReply();
            RemoteInput[] remoteInputs = action.getRemoteInputs();
            if (remoteInputs != null && remoteInputs.length > 0) {
                smartReply.remoteInputs = remoteInputs;
                // Only the first RemoteInput's key is filled; any other inputs on the action get
                // no value.
                smartReply.resultKey = remoteInputs[0].getResultKey();
            }
            smartReply.actionIntent = action.actionIntent;
            if (smartReply.canReply()) {
                return smartReply;
            }
        }
        return null;
    }

    public static void onCreate() {
        System.out.println("******* NotificationListenerService Ixrimex onCreate");
    }

    /**
     * Reply handle captured from the source app's notification action.
     */
    public static class SmartReply {
        public RemoteInput[] remoteInputs;
        public String resultKey;
        public PendingIntent actionIntent;

        public boolean canReply() {
            return !TextUtils.isEmpty(resultKey) && actionIntent != null;
        }

        /**
         * Fills the captured RemoteInput key with the message and fires the source app's action
         * intent. A cancelled intent is only logged, so the caller cannot tell the reply failed.
         */
        public void sendReply(Context context, String message) {
            Bundle extras = new Bundle();
            extras.putString(resultKey, message);
            Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The results go into a fill-in intent, which the PendingIntent merges with its own.
            RemoteInput.addResultsToIntent(remoteInputs, intent, extras);

            try {
                actionIntent.send(context, 0, intent);
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }
}
