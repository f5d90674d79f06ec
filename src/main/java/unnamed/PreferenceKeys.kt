package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the settings that AppPreferences reads and writes in Context.preferenceStore.
 */
object PreferenceKeys {
    val language = stringPreferencesKey("language")
    // Holds the dynamic-colors flag (AppPreferences.setUseDynamicColors and themeSettings).
    val enableDeviceFeature = booleanPreferencesKey("use_dynamic_colors")
    val autoPrintAfterSale = booleanPreferencesKey("auto_print_after_sale")
    val printerPaperWidth = stringPreferencesKey("printer_paper_width")
    val printerAddress = stringPreferencesKey("printer_address")
    val printerName = stringPreferencesKey("printer_name")
    val mobileCaptureEnabled = booleanPreferencesKey("mobile_capture_enabled")
    val showInvoiceAfterSale = booleanPreferencesKey("show_invoice_after_sale")
    val deviceRegAadhaar = stringPreferencesKey("device_reg_aadhaar")
    val deviceRegReferredBy = stringPreferencesKey("device_reg_referred_by")
    val hasJoinedWhatsAppGroup = booleanPreferencesKey("has_joined_whatsapp_group")
    // Holds whether the buyer edit hint was seen (AppPreferences.hasSeenBuyerEditHint).
    val syncCustomers = booleanPreferencesKey("has_seen_buyer_edit_hint")
    // Holds the ThemeMode name (AppPreferences.setThemeMode).
    val useDynamicColors = stringPreferencesKey("theme_mode")
}
