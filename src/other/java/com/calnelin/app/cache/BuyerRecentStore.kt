/*
 * Keeps a list of recently used buyers, keyed by Aadhaar number, in memory and in the base class's
 * DataStore cache, and publishes a newest-first copy through a StateFlow. Each edit runs under
 * cacheMutex, replaces or changes the list and refreshes the flow, then calls saveToDataStore
 * after the lock is released. An initial-sync flag is stored beside the list as the text "true" or
 * "false": saveAdditionalData writes it and onCacheLoaded reads it back.
 */
package com.calnelin.app.cache

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.calnelin.app.api.CalneLinAPI
import com.calnelin.app.core.BaseDataStoreCache
import com.calnelin.app.models.RecentBuyer
import com.calnelin.app.models.UpdateBuyerRequestBody
import java.lang.reflect.Type
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import unnamed.ConfigSource
import unnamed.DataStore
import unnamed.DispatcherProvider
import unnamed.Logger2
import unnamed.PreferenceKey
import unnamed.PreferencesEditor

class BuyerRecentStore(
    private val context: Context,
    dispatcherProvider: DispatcherProvider,
    private val calneLinAPI: CalneLinAPI
) : BaseDataStoreCache<MutableList<RecentBuyer>>(dispatcherProvider) {

    companion object {
        private val RECENT_BUYERS_KEY = PreferenceKey("recent_buyers")
        private val INITIAL_SYNC_COMPLETED_KEY = PreferenceKey("initial_buyer_sync_completed")
    }

    /**
     * Observers read this list, not cache, so every change to cache must also reassign this value.
     */
    private val _recentBuyers = MutableStateFlow<List<RecentBuyer>>(emptyList())
    private var initialSyncCompleted = false
    /**
     * The anonymous TypeToken subclass keeps the generic List<RecentBuyer> type, which erasure
     * would otherwise hide from the deserializer.
     */
    private val cacheType = object : TypeToken<List<RecentBuyer>>() {}.type

    private var cache: MutableList<RecentBuyer> = mutableListOf()

    init {
        // The init block comes after the property declarations, so overrides called during
        // initializeCache find cacheType, _recentBuyers and cache already set.
        initializeCache()
    }

    override fun getCache(): MutableList<RecentBuyer> = cache

    override fun setCache(cache: MutableList<RecentBuyer>) {
        this.cache = cache
    }

    override fun getDataStore(): DataStore = context.dataStore

    override fun getCacheKey(): PreferenceKey = RECENT_BUYERS_KEY

    override fun getCacheType(): Type = cacheType

    override fun getEmptyCache(): MutableList<RecentBuyer> = mutableListOf()

    override suspend fun onCacheLoaded(config: ConfigSource?) {
        try {
            // A null config, or any stored value other than exactly "true", leaves the flag false.
            initialSyncCompleted = config?.resolve(INITIAL_SYNC_COMPLETED_KEY) == "true"
        } catch (e: Exception) {
            Logger2.log(e, "BuyerRecentStore: failed to load metadata from DataStore")
        }
        _recentBuyers.value = getCache().sortedByDescending { it.lastUpdated }
    }

    override fun onCacheCleared() {
        initialSyncCompleted = false
        _recentBuyers.value = emptyList()
    }

    override fun saveAdditionalData(editor: PreferencesEditor) {
        editor.put(INITIAL_SYNC_COMPLETED_KEY, initialSyncCompleted.toString())
    }

    override fun clearAdditionalData(editor: PreferencesEditor) {
        editor.remove(INITIAL_SYNC_COMPLETED_KEY)
    }

    override fun processLoadedCache(loaded: MutableList<RecentBuyer>): MutableList<RecentBuyer> {
        // toMutableList returns a new list, so the cache does not share the loaded list object.
        return loaded.toMutableList()
    }

    val recentBuyers: StateFlow<List<RecentBuyer>> get() = _recentBuyers.asStateFlow()

    suspend fun saveBuyer(
        aadhaarNumber: Long, nickName: String?, fatherName: String?, phoneNumber: String?,
        mobileNumber: String? = null, hasBiometric: Boolean
    ) {
        // Preserve existing mobileNumber if not explicitly provided
        cacheMutex.withLock {
            // A null mobileNumber keeps the mobile number of the earlier entry for this Aadhaar,
            // if there is one.
            val existingMobile = getCache().find { it.aadhaarNumber == aadhaarNumber }?.mobileNumber
            val resolvedMobile = mobileNumber ?: existingMobile

            // Removing the old entry before inserting at index 0 moves a returning buyer to the
            // front and avoids a duplicate.
            val filtered = getCache().filter { it.aadhaarNumber != aadhaarNumber }.toMutableList()
            filtered.add(0, RecentBuyer(aadhaarNumber, phoneNumber, nickName, fatherName, System.currentTimeMillis(), resolvedMobile, hasBiometric))
            // The list is capped at 500. With 500 stored entries and a new buyer, the 501st
            // (oldest) entry is dropped. A returning buyer leaves the size unchanged.
            val trimmed = filtered.take(500).toMutableList()
            setCache(trimmed)
            _recentBuyers.value = getCache().sortedByDescending { it.lastUpdated }
        }
        saveToDataStore()
    }

    suspend fun updateBuyerDetails(aadhaarNumber: Long, nickName: String?, fatherName: String?, phoneNumber: String?) {
        cacheMutex.withLock {
            val index = getCache().indexOfFirst { it.aadhaarNumber == aadhaarNumber }
            // For an unknown Aadhaar the cache stays unchanged, but the save and the server call
            // below still run.
            if (index >= 0) {
                val existing = getCache()[index]
                // Null arguments keep the stored values. The new timestamp moves this buyer to the
                // top of the sorted flow.
                getCache()[index] = existing.copy(
                    lastUpdated = System.currentTimeMillis(),
                    nickName = nickName ?: existing.nickName,
                    fatherName = fatherName ?: existing.fatherName,
                    phoneNumber = phoneNumber ?: existing.phoneNumber
                )
                _recentBuyers.value = getCache().sortedByDescending { it.lastUpdated }
            }
        }
        saveToDataStore()
        // Sync to server
        try {
            // A server failure is only logged, and the local change already saved stays in place.
            calneLinAPI.updateBuyer(aadhaarNumber, UpdateBuyerRequestBody(nickName, fatherName, phoneNumber))
        } catch (e: Exception) {
            Logger2.log(e, "BuyerRecentStore: failed to update buyer details on server")
        }
    }

    fun getBuyerByAadhaar(aadhaar: Long): RecentBuyer? = getCache().find { it.aadhaarNumber == aadhaar }

    fun isEmpty(): Boolean = getCache().isEmpty()

    suspend fun hasCompletedInitialSync(): Boolean {
        // Suspends until isReady emits true, so the flag has been loaded before it is read.
        isReady.first { it == true }
        return initialSyncCompleted
    }

    /** @return number of NEW buyers added */
    suspend fun syncFromFirestore(firestoreBuyers: List<RecentBuyer>): Int {
        var addedCount = 0
        cacheMutex.withLock {
            // Merges by Aadhaar number, starting from the local entries.
            val existingByAadhaar = getCache().associateBy { it.aadhaarNumber }.toMutableMap()
            for (buyer in firestoreBuyers) {
                val local = existingByAadhaar[buyer.aadhaarNumber]
                if (local == null) {
                    existingByAadhaar[buyer.aadhaarNumber] = buyer
                    addedCount++
                } else if (buyer.lastUpdated > local.lastUpdated) {
                    existingByAadhaar[buyer.aadhaarNumber] = buyer
                }
            }
            // The count includes buyers that were new to the map even if the 500 cap then drops
            // them.
            setCache(existingByAadhaar.values.sortedByDescending { it.lastUpdated }
                .take(500).toMutableList())
            // The cache is already sorted newest first, so a copy is enough here.
            _recentBuyers.value = getCache().toList()
        }
        saveToDataStore()
        return addedCount
    }

    suspend fun setInitialSyncCompleted() {
        initialSyncCompleted = true
        // The flag reaches storage through saveAdditionalData during this save.
        saveToDataStore()
    }
}
