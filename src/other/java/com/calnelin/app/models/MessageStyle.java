package com.calnelin.app.models;

import kotlin.enums.a;

import unnamed.IA;

/**
 * CRITICAL has ordinal 0; moving constants changes ordinals and $ENTRIES order.
 */
public enum MessageStyle {
    CRITICAL,
    WARNING,
    INFO,
    PROMO;

    private static final IA $ENTRIES = a.a(values());
}
