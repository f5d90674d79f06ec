/*
 * Provides one PrinterManager for the whole app, built from the application Context,
 * AppPreferences and the ShopStore singleton from AppModule. It is a Kotlin object, so Hilt calls
 * it without an instance.
 */
package com.melnotro.di

import android.content.Context
import com.melnotro.core.AppPreferences
import com.melnotro.core.ShopStore
import com.melnotro.util.PrinterManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SingletonModule {

    // --- Hardware Management (Singleton Scoped) ---
    @Singleton
    @Provides
    fun providePrinterManager(
        @ApplicationContext context: Context,
        appPreferences: AppPreferences,
        shopStore: ShopStore
    ): PrinterManager {
        return PrinterManager(context, appPreferences, shopStore)
    }

}
