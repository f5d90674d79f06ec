/*
 * Enumerates three input kinds, DECIMAL, NUMBER and TEXT, in that ordinal order.
 */
package com.melnotro.components;

public enum InputType {
    DECIMAL, NUMBER, TEXT
}
