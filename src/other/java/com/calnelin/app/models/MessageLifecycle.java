package com.calnelin.app.models;

import kotlin.enums.a;

import unnamed.IA;

/**
 * Declaration order sets each lifecycle's ordinal and its place in $ENTRIES.
 */
public enum MessageLifecycle {
    SHOW_ONCE,
    SHOW_UNTIL_DISMISSED,
    SHOW_EVERY_SESSION;

    private static final IA $ENTRIES = a.a(values());
}
