/*
 * Singleton module reached through INSTANCE. Its one method builds a new PrinterManager from the
 * context, preferences and shop store each time it is called.
 */
package com.calnelin.app.di;

import android.content.Context;

import com.calnelin.app.core.AppPreferences;
import com.calnelin.app.core.ShopStore;
import com.calnelin.app.util.PrinterManager;

public final class SingletonModule {
    public static final int $stable = 0;
    public static final SingletonModule INSTANCE = new SingletonModule();

    private SingletonModule() {
    }

    public final PrinterManager providePrinterManager(Context context, AppPreferences appPreferences, ShopStore shopStore) {
        PrinterManager printerManager = new PrinterManager(context, appPreferences, shopStore);
        return printerManager;
    }
}
