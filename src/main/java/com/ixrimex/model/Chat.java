package com.ixrimex.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Arrays;

/**
 * One message of a conversation. The uid comes from the conversation, sender, text and time, so a
 * message that a later notification repeats (chat apps list the earlier messages again) is
 * stored once.
 */
@Entity(tableName = "Chat")
public class Chat {
    @PrimaryKey
    public int uid;
    public String user;
    public String text;
    public long time;
    public int conversationUid;

    public Chat(String user, String text, long time, int conversationUid) {
        this.user = user;
        this.text = text;
        this.time = time;
        this.conversationUid = conversationUid;
        this.uid = Arrays.hashCode(new Object[]{conversationUid, user, text, time});
    }

    public String getUser() {
        return user;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    public int getConversationUid() {
        return conversationUid;
    }
}
