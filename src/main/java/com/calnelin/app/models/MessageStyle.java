/*
 * Enumerates the four styles CRITICAL, WARNING, INFO and PROMO, also exposed as a Kotlin entries
 * list.
 */
package com.calnelin.app.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum MessageStyle {
    CRITICAL,
    WARNING,
    INFO,
    PROMO;

    private static final EnumEntries<MessageStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
