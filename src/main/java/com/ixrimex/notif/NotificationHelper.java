package com.ixrimex.notif;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.ixrimex.HiddenMessengerActivity;
import com.ixrimex.R;
import com.ixrimex.db.AppDatabase;
import roomdata.ChatDao;
import roomdata.ConversationDao;
import com.ixrimex.model.AppList;
import com.ixrimex.model.Chat;
import com.ixrimex.model.Conversation;
import com.ixrimex.model.NotificationContent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationHelper {
    private static ChatDao chatDao;
    private static ConversationDao conversationDao;

    /**
     * Recycles the bitmap after encoding, so the caller's bitmap cannot be drawn again. PNG is
     * lossless, so the quality value of 100 has no effect.
     */
    private static byte[] toPngBytes(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] data = stream.toByteArray();
        bitmap.recycle();
        return data;
    }

    /**
     * Returns null when there are no messages; otherwise a map with exactly one conversation and
     * its valid chats.
     */
    public static HashMap<Conversation, List<Chat>> buildConversationMap(String packageName, NotificationContent content) {
        if (content.getMessages() == null || content.getMessages().size() == 0) return null;
        HashMap<Conversation, List<Chat>> map = new HashMap<>();

        // The current time and "-" are kept as the preview only when no message is valid.
        long lastTimestamp = new Date().getTime();

        String lastMessage = "-";
        // The last valid message in list order (the newest) becomes the conversation preview and
        // timestamp.
        for (NotificationContent.Message message : content.getMessages()) {
            if (message.isValid()) {
                lastMessage = message.getText();
                lastTimestamp = message.getTime();
            }
        }

        byte[] bytes = toPngBytes(content.getLargeIcon());

        Conversation conversation = new Conversation(content.getTitle(), lastMessage, lastTimestamp, 0, packageName, bytes);
        List<Chat> chatList = new ArrayList<>();
        for (NotificationContent.Message message : content.getMessages()) {
            if (!message.isValid()) continue;
            // Each chat takes conversation.uid as it is when the Conversation is constructed,
            // before upsert runs.
            chatList.add(new Chat(message.getUser(), message.getText(), message.getTime(), conversation.uid));
        }
        map.put(conversation, chatList);
        return map;
    }

    /**
     * Runs on the background coroutine. The DAOs are cached from the first database passed in and
     * reused afterwards.
     */
    private static void saveConversations(AppDatabase db, HashMap<Conversation, List<Chat>> map, NotificationListener.SmartReply smartReply) {
        if (conversationDao == null) conversationDao = db.conversationDao();
        if (chatDao == null) chatDao = db.chatDao();

        for (Map.Entry<Conversation, List<Chat>> entry : map.entrySet()) {
            Conversation conversation = entry.getKey();
            List<Chat> chats = entry.getValue();
            conversationDao.upsert(conversation);
            chatDao.saveChats(chats);
            // keep the reply cache from growing without bound
            if (NotificationListener.smartReplies.size() > 1000) {
                NotificationListener.smartReplies.clear();
            }
            // Stored after the upsert, so a reply handle only becomes available once the save has
            // finished.
            NotificationListener.smartReplies.put(conversation.uid, smartReply);
        }
    }

    public static void postNotification(Context context, String packageName, NotificationContent content, NotificationListener.SmartReply smartReply) {
        AppDatabase db = AppDatabase.getDb(context);
        HashMap<Conversation, List<Chat>> map = buildConversationMap(packageName, content);
        // Stops here when the content had no messages.
        if (map == null || map.size() <= 0) return;
        // The save is asynchronous, so the alert below can be shown before the chats are in the
        // database.
        saveConversationsAsync(db, map, smartReply);
        notifyNewChats(context, map);
    }

    private static void notifyNewChats(Context context, HashMap<Conversation, List<Chat>> map) {
        for (Map.Entry<Conversation, List<Chat>> entry : map.entrySet()) {
            Conversation conversation = entry.getKey();
            List<Chat> chatList = entry.getValue();
            if (chatList.size() == 0) continue;
            // The last chat in the list, which is the same message used as the conversation
            // preview.
            Chat lastChat = chatList.get(chatList.size() - 1);

            // Used as both the notification id and the PendingIntent request code. A repeated id
            // replaces the earlier alert and, with FLAG_UPDATE_CURRENT, its extras.
            int notificationId = lastChat.uid;

            Intent intent = new Intent(context, HiddenMessengerActivity.class);
            intent.putExtra("conversation", conversation.uid);

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "hidden_messages";

            // Recreating an existing channel does not change its importance or sound, so later
            // edits here only take effect on a fresh install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelTitle = context.getString(R.string.hm_hidden_messages);
                NotificationChannel channel = new NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_HIGH);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                // Both the channel and the builder turn sound off, so alerts are silent on every
                // API level.
                channel.setSound(null, null);
                manager.createNotificationChannel(channel);
            }

            AppList app = AppList.fromPackage(conversation.getPackageName());

            Notification notification =
                    new NotificationCompat.Builder(context, channelId)
                            .setContentTitle(context.getString(R.string.hm_new_message, app == null ? "" : app.getDisplayName(context)))
                            .setContentText(conversation.getTitle() + ": " + lastChat.getText())
                            .setSmallIcon(app == null ? AppList.ALL.getMiniIconRes() : app.getMiniIconRes())
                            .setAutoCancel(false)
                            .setSound(null)
                            .setPriority(Notification.PRIORITY_MAX)
                            .build();


            // The immutable flag is added from M onward; before M only FLAG_UPDATE_CURRENT is set.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
            notification.contentIntent = PendingIntent.getActivity(context, notificationId, intent, flags);
            manager.notify(notificationId, notification);
        }
    }

    private static void saveConversationsAsync(AppDatabase db, HashMap<Conversation, List<Chat>> map, NotificationListener.SmartReply smartReply) {
        CoroutineHelper.launch(() -> saveConversations(db, map, smartReply));
    }
}
