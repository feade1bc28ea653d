package com.ixrimex.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Arrays;

/**
 * One chat of one app, as the list shows it: its title, the last message and when it came. The
 * uid comes from the app's package and the title, so it is known before the row is stored and a
 * new notification of the same chat replaces the row instead of adding one.
 */
@Entity(tableName = "Conversation")
public class Conversation implements Serializable {
    @PrimaryKey
    public int uid;
    public String title;
    public String text;
    public long time;
    public int unreadCount;
    public String packageName;
    public byte[] largeIcon;

    public Conversation(String title, String text, long time, int unreadCount, String packageName) {
        this(title, text, time, unreadCount, packageName, null);
    }

    public Conversation(String title, String text, long time, int unreadCount, String packageName, byte[] largeIcon) {
        this.title = title;
        this.text = text;
        this.time = time;
        this.unreadCount = unreadCount;
        this.packageName = packageName;
        this.largeIcon = largeIcon;
        this.uid = uidOf(packageName, title);
    }

    public static int uidOf(String packageName, String title) {
        return Arrays.hashCode(new Object[]{packageName, title});
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getPackageName() {
        return packageName;
    }

    public byte[] getLargeIcon() {
        return largeIcon;
    }

    @NonNull
    @Override
    public String toString() {
        return "Conversation{" + uid + ", " + packageName + ", " + title + ": " + text + "}";
    }
}
