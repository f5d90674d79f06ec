package com.calnelin.app.models;

import kotlin.enums.a;

import unnamed.IA;

/**
 * $ENTRIES is built once from values(), so it follows declaration order; reordering changes
 * ordinals.
 */
public enum MessageDisplayType {
    BANNER,
    MODAL,
    BOTTOM_SHEET;

    private static final IA $ENTRIES = a.a(values());
}
