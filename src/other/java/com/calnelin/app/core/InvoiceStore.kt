/*
 * Keeps invoice lists keyed by day ("yyyy-MM-dd"), saved as one JSON value through the
 * DataStore-backed base class, plus the time each day was last written and a "last synced"
 * timestamp that applies only to the current day. The base class drives the overridden hooks: the
 * map is pruned to the last 45 days on load and on save, and the two extra preference keys are
 * written, cleared and restored alongside it. The public writers replace the cache map, stamp the
 * day's write time and then persist.
 */
package com.calnelin.app.core

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calnelin.app.models.Invoice
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import unnamed.invoiceDataStore

class InvoiceStore(private val context: Context, gson: Gson) :
    BaseDataStoreCache<MutableMap<String, List<Invoice>>>(gson) {

    companion object {
        private val INVOICES_JSON_KEY = stringPreferencesKey("invoices_json")
        private val TODAY_LAST_SYNCED_KEY = stringPreferencesKey("today_last_synced")
        private val DATE_SYNC_TIMESTAMPS_KEY = stringPreferencesKey("date_sync_timestamps")
    }

    /**
     * Gson needs the TypeToken to keep the generic Map<String, List<Invoice>> type at runtime;
     * without it the lists would come back as untyped maps.
     */
    private val cacheType = object : TypeToken<Map<String, List<Invoice>>>() {}.type
    override fun getCacheType(): Type = cacheType
    override fun getCacheKey(): Preferences.Key<String> = INVOICES_JSON_KEY
    override fun getEmptyCache(): MutableMap<String, List<Invoice>> = mutableMapOf()
    override fun getDataStore() = context.invoiceDataStore

    override var cache: MutableMap<String, List<Invoice>> = mutableMapOf()

    /**
     * Wall-clock millis of the last local write per date key; only entries whose date is still in
     * the cache are persisted.
     */
    private val perDateSyncMs: MutableMap<String, Long> = ConcurrentHashMap()
    var todayLastSyncedAt: com.google.firebase.Timestamp? = null
        private set

    /**
     * This block runs after the fields above are initialised, so the load hooks can safely touch
     * cache and perDateSyncMs; moving it above them would expose them uninitialised.
     */
    init {
        initializeCache()
    }

    /**
     * Zero-padded year-month-day keys sort as strings in date order, which the cutoff comparisons
     * depend on.
     */
    private fun toDateKey(date: Date) =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)


    /**
     * The cutoff is today minus 45 days, so with ">=" a key exactly 45 days old is kept and one 46
     * days old is dropped.
     */
    private fun getCutoffDateKey(): String {
        val cal = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -45) }
        return toDateKey(cal.time)
    }

    override fun processLoadedCache(cache: MutableMap<String, List<Invoice>>): MutableMap<String, List<Invoice>> {
        val cutoffKey = getCutoffDateKey()
        return cache.filter { (dateKey, _) -> dateKey >= cutoffKey }.toMutableMap()
    }

    override fun processCacheForSave(cache: MutableMap<String, List<Invoice>>): MutableMap<String, List<Invoice>> {
        val cutoffKey = getCutoffDateKey()
        return cache.filter { (dateKey, _) -> dateKey >= cutoffKey }.toMutableMap()
    }

    /**
     * Today's timestamp is stored as "<today's key>|<epoch millis>" so that a load on a later day
     * can recognise and discard it.
     */
    override fun saveAdditionalData(prefs: MutablePreferences) {
        todayLastSyncedAt?.let { ts ->
            prefs[TODAY_LAST_SYNCED_KEY] = "${toDateKey(Date())}|${ts.toDate().time}"
        }
        val cachedDates = cache.keys
        // Sync times for days already pruned from the cache are not written back.
        val filteredTimestamps: Map<String, Long> = perDateSyncMs.filterKeys { it in cachedDates }
        prefs[DATE_SYNC_TIMESTAMPS_KEY] = gson.toJson(filteredTimestamps)
    }

    override fun clearAdditionalData(prefs: MutablePreferences) {
        prefs.remove(TODAY_LAST_SYNCED_KEY)
        prefs.remove(DATE_SYNC_TIMESTAMPS_KEY)
    }

    /**
     * Each value is parsed in its own try, so a malformed one does not stop the other from
     * loading; a null prefs restores nothing.
     */
    override suspend fun onCacheLoaded(prefs: Preferences?) {
        try {
            val timestamp = prefs?.get(TODAY_LAST_SYNCED_KEY)
            if (timestamp != null) {
                val todayKey = toDateKey(Date())
                val parts = timestamp.split("|")
                // The timestamp is restored only if exactly two parts exist and the date part
                // equals today's key; otherwise it stays null.
                if (parts.size == 2 && parts[0] == todayKey)
                    todayLastSyncedAt = com.google.firebase.Timestamp(
                        java.util.Date(parts[1].toLong())
                    )
            }
        } catch (e: Exception) {
            // A malformed stored value is ignored
        }
        try {
            val json = prefs?.get(DATE_SYNC_TIMESTAMPS_KEY)
            if (json != null) {
                val api = object : TypeToken<Map<String, Long>>() {}.type
                val loaded: Map<String, Long> = gson.fromJson(json, api) ?: emptyMap()
                perDateSyncMs.putAll(loaded.filterKeys { it in cache.keys })
            }
        } catch (e: Exception) {
            // A malformed stored value is ignored
        }
    }

    override fun onCacheCleared() {
        todayLastSyncedAt = null
        perDateSyncMs.clear()
    }

    /**
     * A null result means the day is not cached, which is different from a cached empty list.
     */
    fun getCachedInvoices(date: Date): List<Invoice>? = cache[toDateKey(date)]

    fun getLastSyncedMs(date: Date): Long? = perDateSyncMs[toDateKey(date)]

    /**
     * A timestamp passed for any day other than today is ignored, and a null one leaves the
     * previous value in place.
     */
    fun cacheInvoices(date: Date, invoices: List<Invoice>, todayLastSyncedAt: com.google.firebase.Timestamp? = null) {
        val dateKey = toDateKey(date)
        val todayKey = toDateKey(Date())
        val isToday = (dateKey == todayKey)

        cache = (cache + (dateKey to invoices)).toMutableMap()
        perDateSyncMs[dateKey] = System.currentTimeMillis()

        if (isToday && todayLastSyncedAt != null) {
            this.todayLastSyncedAt = todayLastSyncedAt
        }
        saveToDataStore()
    }

    fun updateTodayInvoices(date: Date, newInvoices: List<Invoice>, todayLastSyncedAt: com.google.firebase.Timestamp?) {
        val dateKey = toDateKey(date)
        val existing = cache[dateKey] ?: emptyList()
        // Invoices are merged by invoiceNumber, with new entries winning; existing A,B plus new
        // B',C gives A,B',C, ordered newest timestamp first.
        val merged = (existing.associateBy { it.invoiceNumber } + newInvoices.associateBy { it.invoiceNumber })
            .values.toList().sortedByDescending { it.timestamp }
        cache = (cache + (dateKey to merged)).toMutableMap()
        // Unlike cacheInvoices, this sets the timestamp unconditionally, even to null.
        this.todayLastSyncedAt = todayLastSyncedAt
        perDateSyncMs[dateKey] = System.currentTimeMillis()
        saveToDataStore()
    }
}
