package parsers;

import android.os.Bundle;

import com.ixrimex.model.NotificationContent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WeChat posts plain notifications: the chat's name as title and the text, with "[n]" (or a
 * localised count such as "[n条]") before it when n messages are unread, and "Sender: " before it
 * in a group chat.
 */
public class WeChatParser extends MessageParser {
    private static final Pattern UNREAD = Pattern.compile("^\\[\\d+[^\\]]*\\]\\s*");
    private static final String SENDER_SEPARATOR = ": ";

    @Override
    protected NotificationContent.Message fromLine(Bundle extras, String title, String line) {
        if (line == null) return super.fromLine(extras, title, null);
        Matcher unread = UNREAD.matcher(line);
        String text = unread.find() ? line.substring(unread.end()) : line;
        int colon = text.indexOf(SENDER_SEPARATOR);
        if (colon > 0) {
            return new NotificationContent.Message(text.substring(0, colon), text.substring(colon + SENDER_SEPARATOR.length()));
        }
        return super.fromLine(extras, title, text);
    }
}
