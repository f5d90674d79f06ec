/*
 * Keeps a retailer's acknowledgement history from the last 30 days in a DataStore-backed cache and
 * publishes it to the UI through historyState. loadHistory is the entry point. For the same
 * retailer with a non-empty cache, it shows the cached list at once and then fetches only entries
 * newer than lastSyncedAt. Otherwise it does a full fetch through cacheHistory. The overrides plug
 * into BaseDataStoreCache: they persist the sync time and retailer id next to the history JSON and
 * apply the age filter on both load and save. mergeNewHistory and cacheHistory change the shared
 * cache, lastSyncedAt and cachedRetailerId, then persist them.
 */
package com.melnotro.cache

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.Timestamp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnotro.core.BaseDataStoreCache
import com.melnotro.models.AcknowledgementHistory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.Type
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import unnamed.AcknowledgementUiState
import unnamed.ErrorMessageState
import unnamed.FirestoreRepository
import unnamed.HistoryLoadedState
import unnamed.HistoryLoadingState
import unnamed.cacheDataStore

@Singleton
@StabilityInferred(parameters = 0)
class AcknowledgementHistoryStore @Inject constructor(
    @ApplicationContext private val context: Context,
    gson: Gson,
    private val firestoreRepository: FirestoreRepository
) : BaseDataStoreCache<MutableList<AcknowledgementHistory>>(gson) {

    override val dataStore: DataStore<Preferences>
        get() = context.cacheDataStore

    override val cacheKey: Preferences.Key<String>
        get() = HISTORY_JSON_KEY

    override val cacheType: Type = object : TypeToken<List<AcknowledgementHistory>>() {}.type

    override var cache: MutableList<AcknowledgementHistory> = ArrayList()

    override val emptyCache: MutableList<AcknowledgementHistory> get() = mutableListOf()

    /**
     * Starts in the loading state, so observers see loading until loadHistory publishes a result.
     */
    private val _historyState: MutableStateFlow<AcknowledgementUiState> =
        MutableStateFlow(HistoryLoadingState)
    val historyState: StateFlow<AcknowledgementUiState> = _historyState.asStateFlow()

    /**
     * These two values decide between the cached and the full-fetch path, and they survive
     * restarts through the extra preference keys.
     */
    private var lastSyncedAt: Timestamp? = null
    private var cachedRetailerId: Long? = null

    init {
        initializeCache()
    }

    override suspend fun onCacheLoaded() {
        try {
            // An empty flow returns early, so both values keep their defaults.
            val prefs = dataStore.data.firstOrNull() ?: return
            // The sync time is stored as epoch milliseconds in a string; a non-numeric value
            // throws and is swallowed by the catch below.
            prefs[LAST_SYNCED_KEY]?.let { millis ->
                lastSyncedAt = Timestamp(Date(millis.toLong()))
            }
            prefs[RETAILER_ID_KEY]?.let { id ->
                cachedRetailerId = id.toLongOrNull()
            }
        } catch (e: Exception) {
            // Unreadable sync metadata is ignored; defaults stay in place
        }
    }

    override fun onCacheCleared() {
        lastSyncedAt = null
        cachedRetailerId = null
    }

    /**
     * A null value writes nothing here, so only known sync metadata is persisted.
     */
    override fun saveAdditionalData(preferences: MutablePreferences) {
        lastSyncedAt?.let { ts ->
            preferences[LAST_SYNCED_KEY] = ts.toDate().time.toString()
        }
        cachedRetailerId?.let { id ->
            preferences[RETAILER_ID_KEY] = id.toString()
        }
    }

    override fun clearAdditionalData(preferences: MutablePreferences) {
        preferences.remove(LAST_SYNCED_KEY)
        preferences.remove(RETAILER_ID_KEY)
    }

    /**
     * The same 30-day filter runs on load and on save, so stale entries are dropped in both
     * directions.
     */
    override fun processLoadedCache(loaded: MutableList<AcknowledgementHistory>): MutableList<AcknowledgementHistory> {
        return filterOldEntries(loaded)
    }

    override fun processCacheForSave(data: MutableList<AcknowledgementHistory>): MutableList<AcknowledgementHistory> {
        return filterOldEntries(data)
    }

    suspend fun loadHistory(retailerId: Long) {
        // Fast path: the cache belongs to this retailer and holds entries, so the network is only
        // asked for newer items.
        if (cachedRetailerId == retailerId && cache.isNotEmpty()) {
            _historyState.value = HistoryLoadedState(cache.toList())
            // With no sync time, no incremental query is made and only the cached list is shown.
            lastSyncedAt?.let { syncTime ->
                try {
                    val newHistory = firestoreRepository.getAcknowledgementHistory(retailerId, syncTime)
                    if (newHistory.isNotEmpty()) {
                        mergeNewHistory(retailerId, newHistory)
                        _historyState.value = HistoryLoadedState(cache.toList())
                    }
                } catch (_: Exception) {
                    // Cached history stays visible when the incremental sync fails
                }
            }
            return
        }

        // A null lower bound asks the repository for the retailer's full history.
        _historyState.value = HistoryLoadingState
        try {
            val history = firestoreRepository.getAcknowledgementHistory(retailerId, null)
            cacheHistory(retailerId, history)
            _historyState.value = HistoryLoadedState(cache.toList())
        } catch (e: Exception) {
            // On failure the state moves to an error state with the exception message, or the
            // fixed text if the message is null.
            _historyState.value = ErrorMessageState(e.message ?: "Error loading history")
        }
    }

    private fun filterOldEntries(list: List<AcknowledgementHistory>): MutableList<AcknowledgementHistory> {
        // The window is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms. The Long literal keeps the
        // product from overflowing Int, whose maximum is 2,147,483,647.
        val oneMonthAgo = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000
        return list.filter { item ->
            (item.createdAt?.toDate()?.time ?: 0L) >= oneMonthAgo
        }.toMutableList()
    }

    private fun cacheHistory(retailerId: Long, historyList: List<AcknowledgementHistory>) {
        // Switching retailers discards the previous retailer's entries before the new list
        // replaces the cache.
        if (cachedRetailerId != null && cachedRetailerId != retailerId) {
            cache.clear()
        }
        cachedRetailerId = retailerId
        cache = historyList.toMutableList()
        // The sync time is the newest server createdAt among the fetched entries, and it becomes
        // the lower bound for the next incremental query.
        lastSyncedAt = latestCreatedAt(historyList)
        // An empty fetch leaves lastSyncedAt null, so the next load for this retailer takes the
        // full-fetch path again.
        saveToDataStore()
    }

    private fun latestCreatedAt(list: List<AcknowledgementHistory>): Timestamp? =
        list.mapNotNull { it.createdAt }.maxOrNull()

    private fun mergeNewHistory(retailerId: Long, newHistory: List<AcknowledgementHistory>) {
        if (cachedRetailerId != retailerId) {
            cacheHistory(retailerId, newHistory)
            return
        }
        // Entries are deduplicated by ddNumber against what is already cached. For example, cached
        // {A, B} plus fetched {B, C} adds only C.
        val existingDdNumbers = cache.map { it.ddNumber }.toSet()
        val uniqueNew = newHistory.filter { it.ddNumber !in existingDdNumbers }
        cache.addAll(0, uniqueNew)
        if (cache.size > 1) {
            // Newest first by createdAt, so incoming entries do not need to arrive in order.
            cache.sortByDescending { it.createdAt }
        }
        // If no cached entry has a createdAt, the previous sync time is kept, not cleared.
        lastSyncedAt = latestCreatedAt(cache) ?: lastSyncedAt
        saveToDataStore()
    }

    companion object {
        private val HISTORY_JSON_KEY = stringPreferencesKey("ack_history_json")
        private val LAST_SYNCED_KEY = stringPreferencesKey("ack_history_last_synced")
        private val RETAILER_ID_KEY = stringPreferencesKey("ack_history_retailer_id")
    }
}
