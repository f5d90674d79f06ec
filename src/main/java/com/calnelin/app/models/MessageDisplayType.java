/*
 * Enumerates the three display forms BANNER, MODAL and BOTTOM_SHEET, also exposed as a Kotlin
 * entries list.
 */
package com.calnelin.app.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum MessageDisplayType {
    BANNER,
    MODAL,
    BOTTOM_SHEET;

    private static final EnumEntries<MessageDisplayType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
