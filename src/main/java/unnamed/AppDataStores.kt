package unnamed

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * Preferences stores of the app's settings and caches, each exposed on any Context through a
 * property delegate. Each name is one file, so no two stores share a name.
 */
val Context.preferenceStore by preferencesDataStore("app_preferences")
val Context.invoiceDataStore by preferencesDataStore("invoice_cache")
val Context.pricesDataStore by preferencesDataStore("prices_cache")
val Context.cacheDataStore by preferencesDataStore("ack_history_cache")
val Context.mrpDataStore by preferencesDataStore("mrp_cache")
val Context.appDataStore by preferencesDataStore("config_cache")
