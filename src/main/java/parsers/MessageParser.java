package parsers;

import android.app.Notification;
import android.app.Person;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixrimex.model.NotificationContent;

/**
 * Reads a chat notification's extras into a NotificationContent: the chat's title and its
 * messages with sender, text and time. Messaging-style notifications give every message with its
 * sender; otherwise the inbox lines or the text count as messages of the chat's title. Subclasses
 * adjust this to how one app writes its notifications. Parsers keep no state between calls.
 */
public class MessageParser {

    /**
     * @param extras      the notification's extras
     * @param packageName the app that posted it
     * @param largeIcon   the chat's picture, or null
     * @return the chat, or null when the notification names no chat
     */
    public NotificationContent parse(Bundle extras, String packageName, Bitmap largeIcon) {
        String title = conversationTitle(extras);
        if (TextUtils.isEmpty(title)) return null;
        NotificationContent content = new NotificationContent(title);
        content.icon = largeIcon;
        if (!readMessages(extras, content)) readText(extras, content);
        return content;
    }

    /**
     * The group's name for a group chat, else the notification's title.
     */
    protected String conversationTitle(Bundle extras) {
        String conversation = string(extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE));
        if (!TextUtils.isEmpty(conversation)) return conversation;
        return string(extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /**
     * Adds the messages of a messaging-style notification; false when it has none.
     */
    protected boolean readMessages(Bundle extras, NotificationContent content) {
        Parcelable[] messages = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
        if (messages == null || messages.length == 0) return false;
        // A message without sender is the user's own (a reply shown in the notification).
        String self = string(extras.getCharSequence(Notification.EXTRA_SELF_DISPLAY_NAME));
        for (Parcelable parcelable : messages) {
            if (!(parcelable instanceof Bundle)) continue;
            Bundle message = (Bundle) parcelable;
            String sender = senderOf(message);
            if (sender == null) sender = self != null ? self : content.title;
            content.messages.add(new NotificationContent.Message(sender,
                    string(message.getCharSequence("text")), message.getLong("time")));
        }
        return !content.messages.isEmpty();
    }

    /**
     * Adds the inbox lines, or else the (big) text, as messages.
     */
    protected void readText(Bundle extras, NotificationContent content) {
        CharSequence[] lines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        if (lines != null && lines.length > 0) {
            for (CharSequence line : lines) {
                content.messages.add(fromLine(extras, content.title, string(line)));
            }
            return;
        }
        String text = string(extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        if (TextUtils.isEmpty(text)) text = string(extras.getCharSequence(Notification.EXTRA_TEXT));
        content.messages.add(fromLine(extras, content.title, text));
    }

    /**
     * One line of text of the chat; the base takes the chat's title as its sender.
     */
    protected NotificationContent.Message fromLine(Bundle extras, String title, String line) {
        return new NotificationContent.Message(title, line);
    }

    protected static String senderOf(Bundle message) {
        CharSequence sender = message.getCharSequence("sender");
        if (sender == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Person person = message.getParcelable("sender_person");
            if (person != null) sender = person.getName();
        }
        return string(sender);
    }

    protected static String string(CharSequence text) {
        return text == null ? null : text.toString();
    }
}
