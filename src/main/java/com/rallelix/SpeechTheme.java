package com.rallelix;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order fixes the ordinals and the entries order for DARK and LIGHT.
 */
public enum SpeechTheme {
    DARK, LIGHT;

    private static final EnumEntries<SpeechTheme> ENTRIES = EnumEntriesKt.enumEntries(values());
}
