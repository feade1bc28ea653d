/*
 * Gives each translation feature a fixed int id, counting down from 99999 in declaration order.
 * @Keep stops code shrinking from removing the enum, and enums are serialized by constant name.
 */
package com.alvolor.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TranslateFeatures implements Serializable {
    TEXT(99999),
    VOICE(99998),
    BUBBLE(99997),
    CAMERA(99996);

    private final int id;

    public static EnumEntries<TranslateFeatures> getEntries() {
        return ENTRIES;
    }

    TranslateFeatures(final int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    private static final EnumEntries<TranslateFeatures> ENTRIES;

    static {
        TranslateFeatures[] constants = values();
        ENTRIES = EnumEntriesKt.enumEntries(constants);
    }
}
