/*
 * Enumerates three theme modes, LIGHT, DARK and SYSTEM, with ordinals 0 to 2.
 */
package com.melnotro.core;

public enum ThemeMode {
    LIGHT, DARK, SYSTEM
}
