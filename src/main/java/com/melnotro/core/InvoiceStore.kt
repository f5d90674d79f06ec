package com.melnotro.core

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.Timestamp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnotro.models.Invoice
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import unnamed.invoiceDataStore

/**
 * Cache for invoices with date-based storage
 * Stores invoices for the last 45 days.
 * Uses DataStore via BaseDataStoreCache for persistence.
 */
@Singleton
class InvoiceStore @Inject constructor(@ApplicationContext private val context: Context,gson: Gson) :
    BaseDataStoreCache<MutableMap<String, List<Invoice>>>(gson = gson) {

    companion object {
        private const val CACHE_DURATION_DAYS = 45

        private val INVOICES_JSON_KEY = stringPreferencesKey("invoices_json")

        /** DataStore key for storing today's lastSyncedAt timestamp */
        val TODAY_LAST_SYNCED_KEY = stringPreferencesKey("today_last_synced")
    }

    // Type for deserialization
    override val cacheType = object : TypeToken<Map<String, List<Invoice>>>() {}.type

    // Abstract property implementations
    override var cache: MutableMap<String, List<Invoice>> = mutableMapOf()
    override val cacheKey get() = INVOICES_JSON_KEY
    override val dataStore get() = context.invoiceDataStore

    // Special handling for today's last synced timestamp
    var todayLastSyncedAt: Timestamp? = null
        private set

    init {
        initializeCache()
    }

    /**
     * Get cached invoices for a specific date
     * Returns null if no cached data exists for that date
     */
    fun getCachedInvoices(date: Date): List<Invoice>? {
        val dateKey = toDateKey(date)
        return cache[dateKey]
    }

    /**
     * Cache invoices for a specific date.
     * @param lastSyncedAt The timestamp used for caching today's lastSyncedAt
     */
    fun cacheInvoices(date: Date, invoices: List<Invoice>, lastSyncedAt: Timestamp? = null) {
        val dateKey = toDateKey(date)
        // This compares against the device's current date. Caching any other day leaves
        // todayLastSyncedAt unchanged.
        val isToday = dateKey == toDateKey(Date())
        cache[dateKey] = invoices
        // Only cache lastSyncedAt for today's data
        if (isToday && lastSyncedAt != null) {
            todayLastSyncedAt = lastSyncedAt
        }
        saveToDataStore()
    }

    /**
     * Update today's invoices with fresh data
     * Upserts by invoiceNumber - updates existing, adds new
     * Stores the new lastSyncedAt timestamp
     */
    fun updateTodayInvoices(date: Date, updatedInvoices: List<Invoice>, newLastSyncedAt: Timestamp?) {
        // Unlike cacheInvoices, the timestamp below is replaced even when null, and the date is
        // not checked against today.
        val dateKey = toDateKey(date)
        val existingInvoices = cache[dateKey] ?: emptyList()

        // Create map of existing invoices by invoiceNumber for quick lookup
        val invoiceMap = existingInvoices.associateBy { it.invoiceNumber }.toMutableMap()

        // Upsert updated invoices
        updatedInvoices.forEach { invoice ->
            invoiceMap[invoice.invoiceNumber] = invoice
        }

        // Sort the merged invoices
        val mergedList = invoiceMap.values
            .toList()
            .sortedWith(compareByDescending { it.createdAt })
        // Invoices missing from the update stay cached. For a repeated invoiceNumber, the last one
        // in updatedInvoices wins.
        cache[dateKey] = mergedList

        // Store the new timestamp
        todayLastSyncedAt = newLastSyncedAt

        // Save to DataStore immediately
        saveToDataStore()
    }

    // ===== Abstract Method Implementations =====

    override fun processCacheForSave(data: MutableMap<String, List<Invoice>>): MutableMap<String, List<Invoice>> {
        // Only save cache for last 45 days
        val cutoffDateKey = getCutoffDateKey()
        // Keys are zero-padded year-month-day strings, so text comparison orders them like dates.
        // The cutoff day itself is kept because of >=.
        return data.filter { (dateKey, _) -> dateKey >= cutoffDateKey }.toMutableMap()
    }

    override fun processLoadedCache(loaded: MutableMap<String, List<Invoice>>): MutableMap<String, List<Invoice>> {
        // Only load cache for last 45 days
        val cutoffDateKey = getCutoffDateKey()
        // Days older than the cutoff are dropped on load too, so entries that aged out after the
        // last save never reach memory.
        return loaded.filter { (dateKey, _) -> dateKey >= cutoffDateKey }.toMutableMap()
    }

    override val emptyCache: MutableMap<String, List<Invoice>> get() = mutableMapOf()

    override fun clearAdditionalData(preferences: MutablePreferences) {
        preferences.remove(TODAY_LAST_SYNCED_KEY)
    }

    override fun onCacheCleared() {
        todayLastSyncedAt = null
    }

    override suspend fun onCacheLoaded() {
        // Load today's lastSyncedAt from DataStore
        try {
            val todayKey = toDateKey(Date())
            val lastSyncedString = dataStore.data.map { prefs ->
                prefs[TODAY_LAST_SYNCED_KEY]
            }.firstOrNull()

            lastSyncedString?.let { stored ->
                val parts = stored.split("|")
                // The stored value is "dateKey|millis". A value written on an earlier day fails
                // the date check, so an old day's sync time is never reused today.
                if (parts.size == 2 && parts[0] == todayKey) {
                    // A non-numeric millis part throws here and is swallowed below, leaving
                    // todayLastSyncedAt null.
                    todayLastSyncedAt = Timestamp(Date(parts[1].toLong()))
                }
            }
        } catch (e: Exception) {
            // Unreadable stored value: leave todayLastSyncedAt unset
        }
    }

    override fun saveAdditionalData(preferences: MutablePreferences) {
        todayLastSyncedAt?.let { timestamp ->
            val todayKey = toDateKey(Date())
            // The stamp is tagged with today's key so onCacheLoaded can reject it once the date
            // changes.
            preferences[TODAY_LAST_SYNCED_KEY] = "$todayKey|${timestamp.toDate().time}"
        }
    }

    // ===== Date Key Helpers =====

    private fun toDateKey(date: Date): String {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe. Keys
        // follow the device time zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return formatter.format(date)
    }

    private fun getCutoffDateKey(): String {
        val calendar = Calendar.getInstance()
        // With 45 days, the cutoff is the calendar date 45 days before now, and keys before it are
        // pruned.
        calendar.add(Calendar.DATE, -CACHE_DURATION_DAYS)
        return toDateKey(calendar.time)
    }
}
