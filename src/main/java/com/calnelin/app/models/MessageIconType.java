/*
 * Enumerates the four icon kinds INFO, WARNING, SUCCESS and PROMO, also exposed as a Kotlin
 * entries list.
 */
package com.calnelin.app.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum MessageIconType {
    INFO,
    WARNING,
    SUCCESS,
    PROMO;

    private static final EnumEntries<MessageIconType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
