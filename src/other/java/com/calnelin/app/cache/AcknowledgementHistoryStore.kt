/*
 * Caches one retailer's acknowledgement history as JSON in a DataStore and exposes it to observers
 * through historyState. loadHistory takes one of two paths. If the retailer differs or the cache
 * is empty, it fetches the full history from the Firestore repository and replaces the cache.
 * Otherwise it emits the cached list and then fetches only entries newer than lastSyncedAt,
 * merging them in by ddNumber. Entries older than thirty days are dropped when the cache is loaded
 * and before it is saved. The retailer id and sync mark are stored beside the JSON as strings, and
 * fetchStartedAt must be set before each fetch so the sync mark records when that fetch began.
 */
package com.calnelin.app.cache

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.Timestamp
import com.calnelin.app.core.BaseDataStoreCache
import com.calnelin.app.models.AcknowledgementHistory
import java.lang.reflect.Type
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.DispatcherProvider
import unnamed.ErrorLogger
import unnamed.FirestoreRepository
import unnamed.LoadErrorState
import unnamed.LoadState
import unnamed.LoadedState
import unnamed.LoadingState
import unnamed.historyDataStore

class AcknowledgementHistoryStore(
    private val context: Context,
    dispatchers: DispatcherProvider,
    private val firestoreRepository: FirestoreRepository
) : BaseDataStoreCache<MutableList<AcknowledgementHistory>>(dispatchers) {

    companion object {
        private val HISTORY_JSON_KEY = stringPreferencesKey("ack_history_json")
        private val LAST_SYNCED_KEY = stringPreferencesKey("ack_history_last_synced")
        private val RETAILER_ID_KEY = stringPreferencesKey("ack_history_retailer_id")
        /**
         * Evaluates to 2,592,000,000 ms, which is more than Int can hold, so the leading 30L keeps
         * the whole product in Long.
         */
        private const val THIRTY_DAYS_MS = 30L * 24 * 60 * 60 * 1000
    }

    /**
     * Resolved once from the TypeToken subclass, so the generic element type is still available to
     * Gson at runtime.
     */
    private val cacheType: Type = AcknowledgementHistoryCacheType().type

    override fun getDataStore(): DataStore<Preferences> = context.historyDataStore

    override fun getCacheKey(): Preferences.Key<String> = HISTORY_JSON_KEY

    override fun getCacheType(): Type = cacheType

    override fun getEmptyCache(): MutableList<AcknowledgementHistory> = mutableListOf()

    /**
     * cacheHistory swaps this for a new list, while mergeNewHistory and markAsReversed change it
     * in place.
     */
    override var cache: MutableList<AcknowledgementHistory> = mutableListOf()

    private var lastSyncedAt: Timestamp? = null
    private var cachedRetailerId: Long? = null
    /**
     * Because the mark is taken before the request, entries created while a fetch is running fall
     * after it and are picked up by the next incremental fetch.
     */
    private var fetchStartedAt: Timestamp? = null

    // ── StateFlows ────────────────────────────────────────────────────────────

    private val _historyState = MutableStateFlow<LoadState<List<AcknowledgementHistory>>>(LoadingState)
    val historyState: StateFlow<LoadState<List<AcknowledgementHistory>>> =
        _historyState.asStateFlow()

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    init {
        initializeCache()
    }

    // ── Cache hooks ───────────────────────────────────────────────────────────

    override fun processLoadedCache(data: MutableList<AcknowledgementHistory>): MutableList<AcknowledgementHistory> {
        // Age filtering also runs on load, so entries that expired while the app was closed never
        // reach the UI.
        return filterOldEntries(data)
    }

    override fun processCacheForSave(data: MutableList<AcknowledgementHistory>): MutableList<AcknowledgementHistory> {
        return filterOldEntries(data)
    }

    /**
     * With the retailer id reset to null, the next loadHistory always takes the full-fetch branch.
     */
    override fun onCacheCleared() {
        lastSyncedAt = null
        cachedRetailerId = null
    }

    override suspend fun onCacheLoaded(preferences: Preferences?) {
        try {
            val ts = preferences?.get(LAST_SYNCED_KEY)
            // The timestamp is stored as epoch milliseconds. A malformed value makes toLong throw,
            // which skips the retailer id line as well, whereas toLongOrNull alone only yields
            // null.
            if (ts != null) lastSyncedAt = Timestamp(Date(ts.toLong()))
            val retailerId = preferences?.get(RETAILER_ID_KEY)
            if (retailerId != null) cachedRetailerId = retailerId.toLongOrNull()
        } catch (e: Exception) {
            ErrorLogger.log(e, "AckHistoryStore: failed to load metadata from DataStore")
        }
    }

    override fun MutablePreferences.saveAdditionalData() {
        // Keys are written only for non-null values, so a null field leaves any previously stored
        // value in place.
        lastSyncedAt?.let { this[LAST_SYNCED_KEY] = it.toDate().time.toString() }
        cachedRetailerId?.let { this[RETAILER_ID_KEY] = it.toString() }
    }

    override fun MutablePreferences.clearAdditionalData() {
        remove(LAST_SYNCED_KEY)
        remove(RETAILER_ID_KEY)
    }

    // ── Filtering ─────────────────────────────────────────────────────────────

    private fun filterOldEntries(entries: List<AcknowledgementHistory>): MutableList<AcknowledgementHistory> {
        val cutoff = System.currentTimeMillis() - THIRTY_DAYS_MS
        // A missing createdAt counts as 0 and is always dropped. With now = 3,000,000,000, the
        // cutoff is 408,000,000, so an entry at 408,000,000 is kept and one at 400,000,000 is
        // dropped.
        return entries.filter { (it.createdAt?.toDate()?.time ?: 0L) >= cutoff }.toMutableList()
    }

    // ── Public API ────────────────────────────────────────────────────────────

    suspend fun loadHistory(retailerId: Long) {
        // An empty cache includes the case where every stored entry aged out on load.
        if (cachedRetailerId != retailerId || cache.isEmpty()) {
            // Another retailer or nothing cached: fetch the full history
            _historyState.value = LoadingState
            try {
                fetchStartedAt = Timestamp(Date())
                val fresh = firestoreRepository.getAcknowledgementHistory(retailerId, null)
                cacheHistory(retailerId, fresh)
                // toList emits a snapshot, so later in-place changes to cache don't alter a value
                // observers already hold.
                _historyState.value = LoadedState(cache.toList())
            } catch (e: Exception) {
                ErrorLogger.log(e, "AckHistoryStore: full fetch failed")
                _historyState.value = LoadErrorState(e.message ?: "Error loading history")
            }
        } else {
            // Serve the cache, then fetch only entries newer than the last sync
            _historyState.value = LoadedState(cache.toList())
            // Without a sync mark, the cached list is shown and no incremental fetch is made.
            val lastSync = lastSyncedAt ?: return
            try {
                fetchStartedAt = Timestamp(Date())
                val newEntries = firestoreRepository.getAcknowledgementHistory(retailerId, lastSync)
                if (newEntries.isNotEmpty()) {
                    mergeNewHistory(retailerId, newEntries)
                    _historyState.value = LoadedState(cache.toList())
                }
            } catch (e: Exception) {
                ErrorLogger.log(e, "AckHistoryStore: background sync failed")
            }
        }
    }

    // ── Cache management ──────────────────────────────────────────────────────

    private fun cacheHistory(retailerId: Long, entries: List<AcknowledgementHistory>) {
        if (cachedRetailerId != null && cachedRetailerId != retailerId) {
            cache.clear()
        }
        cachedRetailerId = retailerId
        // Fetched entries are stored as given. Age filtering happens only on the save and load
        // hooks.
        cache = entries.toMutableList()
        // The sync mark comes from the device clock at the moment the fetch started.
        lastSyncedAt = fetchStartedAt ?: Timestamp(Date())
        saveToDataStore()
    }

    private fun mergeNewHistory(retailerId: Long, newEntries: List<AcknowledgementHistory>) {
        if (cachedRetailerId != retailerId) {
            // When the retailer differs, the new entries replace the cache instead of being merged
            // into another retailer's list.
            cacheHistory(retailerId, newEntries)
            return
        }

        // On a duplicate ddNumber the cached entry wins, so a local isReversed flag survives. With
        // cache {5, 4} and new {6, 5}, only 6 is added.
        val existingNumbers = cache.map { it.ddNumber }.toSet()
        val uniqueNew = newEntries.filterNot { it.ddNumber in existingNumbers }
        cache.addAll(0, uniqueNew)
        // Restores newest-first order whatever order the server returns. Null createdAt values
        // sort as smallest, so they end up last.
        cache.sortByDescending { it.createdAt }
        lastSyncedAt = fetchStartedAt ?: Timestamp(Date())
        saveToDataStore()
    }

    // ── Cache-only: local mutations ───────────────────────────────────────────

    fun markAsReversed(ddNumber: Long) {
        val idx = cache.indexOfFirst { it.ddNumber == ddNumber }
        if (idx >= 0) {
            // This is only a local change. It is emitted and persisted but not written through the
            // repository, and an unknown ddNumber changes nothing.
            cache[idx] = cache[idx].copy(isReversed = true)
            _historyState.value = LoadedState(cache.toList())
            saveToDataStore()
        }
    }
}
