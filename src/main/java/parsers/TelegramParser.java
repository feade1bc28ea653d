/*
 * Splits a plain Telegram group title in two: conversationTitle keeps the part after the separator
 * as the chat, and fromLine, which the base calls only for inbox lines or plain text, takes the
 * part before it as each line's sender.
 */
package parsers;

import android.app.Notification;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixrimex.model.NotificationContent;

/**
 * Telegram. Besides messaging-style notifications, it titles a plain group notification
 * "Sender @ Group": the group is the chat, the part before " @ " the sender.
 */
public class TelegramParser extends MessageParser {
    private static final String GROUP_SEPARATOR = " @ ";

    @Override
    protected String conversationTitle(Bundle extras) {
        String title = super.conversationTitle(extras);
        // A set conversation title is what super returned, so only a plain title gets split.
        if (title == null || !TextUtils.isEmpty(extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE))) {
            return title;
        }
        // For "Ann @ Friends", at is 3 and the chat is "Friends"; at 0 or -1 the title stays
        // whole.
        int at = title.indexOf(GROUP_SEPARATOR);
        return at > 0 ? title.substring(at + GROUP_SEPARATOR.length()) : title;
    }

    @Override
    protected NotificationContent.Message fromLine(Bundle extras, String title, String line) {
        // Reads the raw title again, because title here is already the split-off chat name.
        String fullTitle = string(extras.getCharSequence(Notification.EXTRA_TITLE));
        if (fullTitle != null) {
            int at = fullTitle.indexOf(GROUP_SEPARATOR);
            if (at > 0) return new NotificationContent.Message(fullTitle.substring(0, at), line);
        }
        return super.fromLine(extras, title, line);
    }
}
