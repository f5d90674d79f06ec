package com.calnelin.app.models;

import kotlin.enums.a;

import unnamed.IA;

/**
 * Constant order fixes ordinal values and $ENTRIES order; appending keeps existing ordinals
 * unchanged.
 */
public enum MessageIconType {
    INFO,
    WARNING,
    SUCCESS,
    PROMO;

    private static final IA $ENTRIES = a.a(values());
}
