/*
 * Enumerates the three lifecycle values SHOW_ONCE, SHOW_UNTIL_DISMISSED and SHOW_EVERY_SESSION,
 * also exposed as a Kotlin entries list.
 */
package com.calnelin.app.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum MessageLifecycle {
    SHOW_ONCE,
    SHOW_UNTIL_DISMISSED,
    SHOW_EVERY_SESSION;

    private static final EnumEntries<MessageLifecycle> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
