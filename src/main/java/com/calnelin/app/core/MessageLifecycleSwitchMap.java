/*
 * Maps each MessageLifecycle ordinal to a switch case number in $EnumSwitchMapping$0: SHOW_ONCE to
 * 1, SHOW_UNTIL_DISMISSED to 2, SHOW_EVERY_SESSION to 3.
 */
package com.calnelin.app.core;

import com.calnelin.app.models.MessageLifecycle;

public abstract class MessageLifecycleSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MessageLifecycle.values().length];
        // A constant missing at run time leaves its slot at 0 instead of failing class loading.
        try {
            mapping[MessageLifecycle.SHOW_ONCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageLifecycle.SHOW_UNTIL_DISMISSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MessageLifecycle.SHOW_EVERY_SESSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
