package com.calnelin.app.models;

import kotlin.enums.a;

import unnamed.IA;

/**
 * $ENTRIES mirrors values(), so both follow this declaration order exactly.
 */
public enum ReportType {
    DAILY_STOCK,
    MONTHLY_STOCK,
    QUARTERLY_STOCK,
    YEARLY_STOCK,
    CUSTOM_STOCK;

    private static final IA $ENTRIES = a.a(values());
}
