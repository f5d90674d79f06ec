package com.calnelin.app.core

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.calnelin.app.models.ActiveDBTUser
import com.calnelin.app.models.Response
import java.lang.reflect.Type
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import unnamed.ConfigSource
import unnamed.DataStore
import unnamed.DbtRepository
import unnamed.DispatcherProvider
import unnamed.PreferenceKey
import unnamed.ReadOnlyStateFlow
import unnamed.StoreHelper
import unnamed.usersStore

/**
 * Caches the list of active DBT users.
 */
class ActiveUsersCache(
    private val context: Context,
    private val usersRepository: DbtRepository,
    private val storeHelper: StoreHelper,
    dispatcherProvider: DispatcherProvider
) : BaseDataStoreCache<List<ActiveDBTUser>, PreferenceKey>(dispatcherProvider) {

    companion object {
        val usersCacheKey = PreferenceKey("users_json")
    }

    /**
     * Gson needs a TypeToken to keep the element type of the generic list, which a plain
     * List::class would lose.
     */
    private val cacheType: Type = object : TypeToken<List<ActiveDBTUser>>() {}.type

    private var cache: List<ActiveDBTUser> = emptyList()

    private val _usersCacheState = MutableStateFlow(cache)
    val usersCacheState: ReadOnlyStateFlow<List<ActiveDBTUser>> =
        ReadOnlyStateFlow(_usersCacheState)

    init {
        initializeCache()
        // The remote refresh runs in the background so construction does not wait on the network.
        scope.launch {
            refreshCache()
        }
    }

    override fun getEmptyCache(): List<ActiveDBTUser> = emptyList()
    override fun getCacheKey(): PreferenceKey = usersCacheKey

    override fun getCacheType(): Type = cacheType

    override fun getDataStore(): DataStore<ConfigSource> {
        return context.usersStore
    }

    override fun onCacheCleared() {
        _usersCacheState.value = getEmptyCache()
    }

    /**
     * Gson can leave the non-null userId null. One such entry discards the whole stored list. An
     * empty list passes.
     */
    override suspend fun onCacheLoaded(source: ConfigSource) {
        val list = getCache()
        // Validate: each item must have non-null userId
        if (list.all { it.userId != null }) {
            _usersCacheState.value = getCache()
        } else {
            clearCache()
        }
    }

    override fun getCache(): List<ActiveDBTUser> = cache

    override fun setCache(cache: List<ActiveDBTUser>) {
        this.cache = cache
    }

    /**
     * On failure the cache is left as it was and the failure is returned as is.
     */
    suspend fun refreshCache(): Response<List<ActiveDBTUser>> {
        return when (val response = usersRepository.getActiveDBTUsers()) {
            is Response.Success -> {
                val data = response.data
                // An empty success keeps the previous list but still returns Success with the
                // empty data.
                if (data.isNotEmpty()) {
                    cacheMutex.withLock {
                        cache = data
                    }
                    // Only the assignment is under the lock. The state update and the save run
                    // after it is released.
                    _usersCacheState.value = data
                    saveToDataStore()
                }
                Response.Success(data)
            }

            is Response.Failure -> response
        }
    }
}
