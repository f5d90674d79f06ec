/*
 * Wraps an Android preferences DataStore. Each setting is exposed as a Flow mapped from the
 * store's data, with a fallback for a missing key, and is written by a suspend function that runs
 * one edit transaction. Four of the flows are turned into StateFlows and kept hot in a private
 * scope, so callers can read `.value` without collecting. Dismissed message ids live in one
 * comma-joined string that is parsed the same way on read, add and prune. Form drafts and the
 * heartbeat date are read once through `first()` rather than observed.
 */
package com.calnelin.app.core

import android.content.Context

import androidx.datastore.preferences.core.edit

import com.calnelin.app.util.PrinterPaperWidth

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import unnamed.DataStoreKeys
import unnamed.appDataStore

/**
 * Groups the theme mode and the dynamic colour flag so both arrive in a single emission.
 */
data class ThemeSettings(
    val themeMode: ThemeMode,
    val useDynamicColors: Boolean
)

class AppPreferences(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * SupervisorJob keeps a failure in one `stateIn` collector from cancelling the other
     * collectors launched in this scope.
     */
    private val scope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Falls back to "hi" until a language has been written.
     */
    val language = context.appDataStore.data
        .map { it[DataStoreKeys.LANGUAGE] ?: "hi" }

    val hasSelectedLanguage = context.appDataStore.data
        .map { it[DataStoreKeys.HAS_SELECTED_LANGUAGE_V2] ?: false }

    val themeSettings = context.appDataStore.data
        .map {
            // A missing theme key falls back to the name of ThemeMode.SYSTEM, and a missing
            // dynamic colour key falls back to true.
            ThemeSettings(
                themeMode = ThemeMode.fromValue(it[DataStoreKeys.THEME_MODE] ?: ThemeMode.SYSTEM.name),
                useDynamicColors = it[DataStoreKeys.USE_DYNAMIC_COLORS] ?: true
            )
        }

    val autoPrintAfterSale = context.appDataStore.data
        .map { it[DataStoreKeys.AUTO_PRINT_AFTER_SALE] ?: false }

    val printerPaperWidth = context.appDataStore.data
        .map { prefs ->
            val raw = prefs[DataStoreKeys.PRINTER_PAPER_WIDTH] ?: PrinterPaperWidth.MM_58.name
            // If the stored string is not a constant name, `valueOf` throws
            // IllegalArgumentException and `runCatching` turns that into MM_58, so one bad value
            // cannot break the flow.
            runCatching { PrinterPaperWidth.valueOf(raw) }.getOrDefault(PrinterPaperWidth.MM_58)
        }

    /**
     * Emits null while no printer has been saved; there is no default value here.
     */
    val savedPrinterAddress = context.appDataStore.data
        .map { it[DataStoreKeys.PRINTER_ADDRESS] }

    val savedPrinterName = context.appDataStore.data
        .map { it[DataStoreKeys.PRINTER_NAME] }

    /**
     * Eagerly starts collecting at construction. Until the first disk read completes, `.value` is
     * the initial false even if true is stored.
     */
    val enableMobileCapture = context.appDataStore.data
        .map { it[DataStoreKeys.ENABLE_MOBILE_CAPTURE] ?: false }
        .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * Same pattern as above, but the initial value and the missing-key default are both true.
     */
    val showInvoiceAfterSale = context.appDataStore.data
        .map { it[DataStoreKeys.SHOW_INVOICE_AFTER_SALE] ?: true }
        .stateIn(scope, SharingStarted.Eagerly, true)

    val hasJoinedWhatsAppGroup = context.appDataStore.data
        .map { it[DataStoreKeys.HAS_JOINED_WHATSAPP_GROUP] ?: false }
        .stateIn(scope, SharingStarted.Eagerly, false)

    val lastRetailerId = context.appDataStore.data
        .map { it[DataStoreKeys.LAST_RETAILER_ID] }

    val hasSeenBuyerEditHint = context.appDataStore.data
        .map { it[DataStoreKeys.HAS_SEEN_BUYER_EDIT_HINT] ?: false }
        .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * The empty filter removes blanks left by split. For example, "a,,b" gives {a, b}, and an
     * empty string gives [""], which becomes the empty set.
     */
    val dismissedMessageIds = context.appDataStore.data
        .map { prefs ->
            prefs[DataStoreKeys.DISMISSED_MESSAGE_IDS]
                ?.split(",")
                ?.filter { it.isNotEmpty() }
                ?.toSet()
                ?: emptySet()
        }

    suspend fun setLanguage(language: String) {
        context.appDataStore.edit { prefs ->
            prefs[DataStoreKeys.LANGUAGE] = language
        }
    }

    suspend fun setHasSelectedLanguage() {
        context.appDataStore.edit { prefs ->
            prefs[DataStoreKeys.HAS_SELECTED_LANGUAGE_V2] = true
        }
    }

    suspend fun setThemeMode(themeMode: ThemeMode) {
        context.appDataStore.edit { prefs ->
            prefs[DataStoreKeys.THEME_MODE] = themeMode.name
        }
    }

    suspend fun setUseDynamicColors(enabled: Boolean) {
        context.appDataStore.edit { prefs ->
            prefs[DataStoreKeys.USE_DYNAMIC_COLORS] = enabled
        }
    }

    suspend fun setAutoPrintAfterSale(enabled: Boolean) {
        context.appDataStore.edit { prefs ->
            prefs[DataStoreKeys.AUTO_PRINT_AFTER_SALE] = enabled
        }
    }

    suspend fun setPrinterPaperWidth(paperWidth: PrinterPaperWidth) {
        context.appDataStore.edit { prefs ->
            prefs[DataStoreKeys.PRINTER_PAPER_WIDTH] = paperWidth.name
        }
    }

    /**
     * Writing all three keys in one edit means observers never see a new address paired with an
     * old name or width.
     */
    suspend fun savePrinterInfo(
        address: String,
        name: String,
        paperWidth: PrinterPaperWidth
    ) {
        context.appDataStore.edit { prefs ->
            prefs[DataStoreKeys.PRINTER_ADDRESS] = address
            prefs[DataStoreKeys.PRINTER_NAME] = name
            prefs[DataStoreKeys.PRINTER_PAPER_WIDTH] = paperWidth.name
        }
    }

    suspend fun setMobileCaptureEnabled(enabled: Boolean) {
        context.appDataStore.edit { prefs ->
            prefs[DataStoreKeys.ENABLE_MOBILE_CAPTURE] = enabled
        }
    }

    suspend fun setShowInvoiceAfterSaleEnabled(enabled: Boolean) {
        context.appDataStore.edit { prefs ->
            prefs[DataStoreKeys.SHOW_INVOICE_AFTER_SALE] = enabled
        }
    }

    suspend fun setHasJoinedWhatsAppGroup(joined: Boolean) {
        context.appDataStore.edit { prefs ->
            prefs[DataStoreKeys.HAS_JOINED_WHATSAPP_GROUP] = joined
        }
    }

    suspend fun setLastRetailerId(retailerId: String) {
        context.appDataStore.edit { prefs ->
            prefs[DataStoreKeys.LAST_RETAILER_ID] = retailerId
        }
    }

    suspend fun setHasSeenBuyerEditHint() {
        context.appDataStore.edit { prefs ->
            prefs[DataStoreKeys.HAS_SEEN_BUYER_EDIT_HINT] = true
        }
    }

    /**
     * The read, add and write happen inside one edit, so concurrent calls do not lose ids. Because
     * the ids are kept in a Set, dismissing an id already present leaves the stored string the
     * same.
     */
    suspend fun dismissMessage(messageId: String) {
        context.appDataStore.edit { prefs ->
            val current = prefs[DataStoreKeys.DISMISSED_MESSAGE_IDS]
                ?.split(",")
                ?.filter { it.isNotEmpty() }
                ?.toSet() ?: emptySet()
            prefs[DataStoreKeys.DISMISSED_MESSAGE_IDS] =
                (current + messageId).joinToString(",")
        }
    }

    /**
     * Keeps only ids that are still active. For example, stored "a,b,c" with active {b, d} becomes
     * "b". If none are left, an empty string is written instead of removing the key, and readers
     * map that to the empty set.
     */
    suspend fun clearExpiredDismissals(activeMessageIds: Set<String>) {
        context.appDataStore.edit { prefs ->
            val current = prefs[DataStoreKeys.DISMISSED_MESSAGE_IDS]
                ?.split(",")
                ?.filter { it.isNotEmpty() }
                ?.toSet() ?: emptySet()
            val cleaned = current.filter { it in activeMessageIds }.toSet()
            prefs[DataStoreKeys.DISMISSED_MESSAGE_IDS] = cleaned.joinToString(",")
        }
    }

    // Device registration form persistence
    suspend fun getDeviceRegAadhaar(): String? =
        context.appDataStore.data.map { it[DataStoreKeys.DEVICE_REG_AADHAAR] }.first()

    /**
     * `first()` takes one snapshot of the store and returns null if the key was never written.
     */
    suspend fun getDeviceRegReferredBy(): String? =
        context.appDataStore.data.map { it[DataStoreKeys.DEVICE_REG_REFERRED_BY] }.first()

    /**
     * Both fields are written in one edit so a draft is restored as a pair.
     */
    suspend fun saveDeviceRegForm(aadhaar: String, referredBy: String) {
        context.appDataStore.edit { prefs ->
            prefs[DataStoreKeys.DEVICE_REG_AADHAAR] = aadhaar
            prefs[DataStoreKeys.DEVICE_REG_REFERRED_BY] = referredBy
        }
    }

    // Update GSTIN form persistence
    suspend fun getUpdateGstinNew(): String? =
        context.appDataStore.data.map { it[DataStoreKeys.UPDATE_GSTIN_NEW] }.first()

    /**
     * One-shot read, like the other form getters; it returns null after `clearUpdateGstinForm`.
     */
    suspend fun getUpdateGstinConfirm(): String? =
        context.appDataStore.data.map { it[DataStoreKeys.UPDATE_GSTIN_CONFIRM] }.first()

    /**
     * Saves both GSTIN fields together so they are restored as a pair.
     */
    suspend fun saveUpdateGstinForm(gstinNew: String, gstinConfirm: String) {
        context.appDataStore.edit { prefs ->
            prefs[DataStoreKeys.UPDATE_GSTIN_NEW] = gstinNew
            prefs[DataStoreKeys.UPDATE_GSTIN_CONFIRM] = gstinConfirm
        }
    }

    // Date of the last heartbeat
    suspend fun getLastHeartbeatDate(): String? =
        context.appDataStore.data.map { it[DataStoreKeys.LAST_HEARTBEAT_DATE] }.first()

    /**
     * Stores the string exactly as given; this code does not check its format.
     */
    suspend fun setLastHeartbeatDate(date: String) {
        context.appDataStore.edit { it[DataStoreKeys.LAST_HEARTBEAT_DATE] = date }
    }

    /**
     * Removes the keys rather than writing empty strings, so the getters return null again.
     */
    suspend fun clearUpdateGstinForm() {
        context.appDataStore.edit { prefs ->
            prefs.remove(DataStoreKeys.UPDATE_GSTIN_NEW)
            prefs.remove(DataStoreKeys.UPDATE_GSTIN_CONFIRM)
        }
    }
}
