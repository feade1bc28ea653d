package com.brarinix.ai_core.db.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum MediaType {
    TEXT,
    IMAGE,
    VOICE

    ;

    MediaType() {
    }

    /**
     * Returns the same list every call, built once from values() in declaration order: TEXT,
     * IMAGE, VOICE.
     */
    public static EnumEntries getEntries() {
        return entries;
    }
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
