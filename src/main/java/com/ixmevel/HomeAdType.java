package com.ixmevel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeAdType {
    BANNER, NATIVE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
