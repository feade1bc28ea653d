/*
 * Holds the title, large icon and messages of one notification, and reports whether there is
 * anything worth showing: a non-blank title plus at least one message with non-blank text.
 */
package com.ixrimex.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Date;

public class NotificationContent {
    /**
     * Final but mutable; getMessages returns this same list, so callers add messages through it.
     */
    public final ArrayList<Message> messages = new ArrayList<>();
    public Bitmap icon;
    public String title;

    public static class Message {
        public final String sender;
        public final String text;
        public final long timestamp;

        public Message( String sender,  String text) {
            this(sender, text, new Date().getTime());
        }

        public Message( String sender,  String text, long time) {
            // A zero or negative time is replaced by the current time, so new Message(s, t, 0) is
            // stamped with now.
            if (time <= 0) {
                time = new Date().getTime();
            }
            this.sender = sender;
            this.text = text;
            this.timestamp = time;
        }

        public String getUser() {
            return sender;
        }

        public String getText() {
            return text;
        }

        public long getTime() {
            return timestamp;
        }

        /**
         * A message is kept only when it has text.
         */
        public boolean isValid() {
            // Trimming means whitespace-only text such as "  " counts as invalid.
            return text != null && text.trim().length() > 0;
        }
    }

    public NotificationContent( String title) {
        this.title = title;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getLargeIcon() {
        return icon;
    }

    /**
     * Valid when the chat has a title and at least one message with text.
     */
    public boolean isValid() {
        if (title == null || title.trim().length() == 0) return false;
        for (Message message : messages) {
            // Stops at the first message with text; an empty list goes straight to return false.
            if (message.isValid()) return true;
        }
        return false;
    }
}
