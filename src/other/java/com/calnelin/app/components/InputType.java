package com.calnelin.app.components;

/**
 * Declaration order fixes each ordinal, so keep it when adding constants.
 */
public enum InputType {
    CURRENCY, NUMBER, TEXT
}
