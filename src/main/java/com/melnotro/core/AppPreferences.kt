/*
 * Stores and exposes app settings in a preferences DataStore reached through the application
 * context. Each setting is read by mapping the store's data flow to one key. Some settings are
 * cold Flows of nullable values, and others are StateFlows started eagerly in a private scope so
 * they hold a default until the store first loads. Registration values are read once with first().
 * Each suspend writer runs one edit transaction, so fields written by the same call change
 * together.
 */
package com.melnotro.core

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.melnotro.util.PrinterPaperWidth
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import unnamed.PreferenceKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import unnamed.preferenceStore

/**
 * A singleton, so every injected user shares one scope and the same eagerly started StateFlows
 * rather than starting collectors per instance.
 */
@Singleton
class AppPreferences @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * SupervisorJob keeps one failing stateIn collector from cancelling the others; nothing here
     * cancels this scope, so its collectors run for as long as the instance lives.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Cold flows: each collector reads the store itself and gets null while the key has never been
     * written, leaving any default to the caller.
     */
    val language: Flow<String?> = context.preferenceStore.data.map { prefs -> prefs[PreferenceKeys.language] }
    val themeSettings: Flow<Boolean?> = context.preferenceStore.data.map { prefs -> prefs[PreferenceKeys.enableDeviceFeature] }
    val autoPrintAfterSale: Flow<Boolean?> = context.preferenceStore.data.map { prefs -> prefs[PreferenceKeys.autoPrintAfterSale] }
    /**
     * Holds the enum name written by savePrinterInfo or setPrinterPaperWidth, which
     * getPrinterPaperWidth turns back into PrinterPaperWidth with valueOf.
     */
    val printerPaperWidth: Flow<String?> = context.preferenceStore.data.map { prefs -> prefs[PreferenceKeys.printerPaperWidth] }
    /** Throws when no width has been saved yet; callers fall back to a width of their own. */
    @JvmName("printerPaperWidthValue")
    fun getPrinterPaperWidth(): Flow<PrinterPaperWidth> = printerPaperWidth.map { PrinterPaperWidth.valueOf(it!!) }
    val savedPrinterAddress: Flow<String?> = context.preferenceStore.data.map { prefs -> prefs[PreferenceKeys.printerAddress] }
    val savedPrinterName: Flow<String?> = context.preferenceStore.data.map { prefs -> prefs[PreferenceKeys.printerName] }
    /**
     * Eager sharing starts collecting at construction, so value reads false until the store's
     * first emission and then follows the stored flag; a missing key also maps to false.
     */
    val enableMobileCapture: StateFlow<Boolean> = context.preferenceStore.data
        .map { prefs -> prefs[PreferenceKeys.mobileCaptureEnabled] ?: false }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )
    /**
     * Unlike the other flags this one defaults to true, both before the first load and when the
     * key is absent.
     */
    val showInvoiceAfterSale: StateFlow<Boolean> = context.preferenceStore.data
        .map { prefs -> prefs[PreferenceKeys.showInvoiceAfterSale] ?: true }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = true,
        )

    /**
     * first() suspends until the store has loaded, takes the current value and stops collecting,
     * giving a one-shot read; null means the form was never saved.
     */
    suspend fun getDeviceRegAadhaar(): String? = context.preferenceStore.data
        .map { prefs -> prefs[PreferenceKeys.deviceRegAadhaar] }
        .first()

    suspend fun getDeviceRegReferredBy(): String? = context.preferenceStore.data
        .map { prefs -> prefs[PreferenceKeys.deviceRegReferredBy] }
        .first()

    /** True once the user has joined the WhatsApp group. */
    val hasJoinedWhatsAppGroup: StateFlow<Boolean> = context.preferenceStore.data
        .map { prefs -> prefs[PreferenceKeys.hasJoinedWhatsAppGroup] ?: false }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    /** True once the user has seen the buyer edit hint. */
    val hasSeenBuyerEditHint: StateFlow<Boolean> = context.preferenceStore.data
        .map { prefs -> prefs[PreferenceKeys.syncCustomers] ?: false }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    /**
     * Writes the printer address, name and paper width.
     */
    suspend fun savePrinterInfo(
        address: String,
        name: String,
        width: PrinterPaperWidth,
    ) {
        // All three keys change in one edit, so a reader never sees a new address paired with an
        // old name or width.
        context.preferenceStore.edit { prefs ->
            prefs[PreferenceKeys.printerAddress]    = address
            prefs[PreferenceKeys.printerName]       = name
            prefs[PreferenceKeys.printerPaperWidth] = width.name
        }
    }

    /** Saves the device registration form values. */
    suspend fun saveDeviceRegForm(aadhaar: String, referredBy: String) {
        // Both fields are written in one transaction, so they are saved together or not at all.
        context.preferenceStore.edit { prefs ->
            prefs[PreferenceKeys.deviceRegAadhaar]    = aadhaar
            prefs[PreferenceKeys.deviceRegReferredBy] = referredBy
        }
    }

    suspend fun setUseDynamicColors(useDynamicColors: Boolean) {
        context.preferenceStore.edit { prefs ->
            prefs[PreferenceKeys.enableDeviceFeature] = useDynamicColors
        }
    }

    /**
     * Like the other setters, this suspends until DataStore has persisted the change, after which
     * the matching flow above emits the new value.
     */
    suspend fun setLanguage(languageCode: String) {
        context.preferenceStore.edit { prefs ->
            prefs[PreferenceKeys.language] = languageCode
        }
    }

    suspend fun setThemeMode(themeMode: ThemeMode) {
        context.preferenceStore.edit { prefs ->
            prefs[PreferenceKeys.useDynamicColors] = themeMode.name
        }
    }

    suspend fun setAutoPrintAfterSale(enabled: Boolean) {
        context.preferenceStore.edit { prefs ->
            prefs[PreferenceKeys.autoPrintAfterSale] = enabled
        }
    }

    /**
     * The name is stored rather than the enum, so getPrinterPaperWidth can rebuild it with
     * valueOf.
     */
    suspend fun setPrinterPaperWidth(width: PrinterPaperWidth) {
        context.preferenceStore.edit { prefs ->
            prefs[PreferenceKeys.printerPaperWidth] = width.name
        }
    }

    suspend fun setMobileCaptureEnabled(enabled: Boolean) {
        context.preferenceStore.edit { prefs ->
            prefs[PreferenceKeys.mobileCaptureEnabled] = enabled
        }
    }

    suspend fun setShowInvoiceAfterSaleEnabled(enabled: Boolean) {
        context.preferenceStore.edit { prefs ->
            prefs[PreferenceKeys.showInvoiceAfterSale] = enabled
        }
    }

    /**
     * The hasJoinedWhatsAppGroup StateFlow picks this up on the store's next emission.
     */
    suspend fun setHasJoinedWhatsAppGroup(joined: Boolean) {
        context.preferenceStore.edit { prefs ->
            prefs[PreferenceKeys.hasJoinedWhatsAppGroup] = joined
        }
    }

    suspend fun setHasSeenBuyerEditHint() {
        context.preferenceStore.edit { prefs ->
            prefs[PreferenceKeys.syncCustomers] = true
        }
    }
}
