package com.brarinix.ai_core.db.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum MessageType {
    INCOMING(0),
    OUTGOING(1),
    PREMIUM(2),
    ERROR(3),
    TYPING(4),
    WELCOMING(5),
    STREAMING(5),
    ;

    MessageType(int id) {
        this.id = id;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * The id is set per constant in its constructor, apart from ordinal(). STREAMING has ordinal 6
     * but id 5.
     */
    public final int getId() {
        return this.id;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final int id;

}
