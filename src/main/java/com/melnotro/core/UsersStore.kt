/*
 * Keeps the active DBT user list in memory, in a DataStore string entry and in a StateFlow for
 * observers. Construction sets up the cache and launches a network fetch on the base class's scope
 * without waiting for it. A fetched non-empty list replaces the cache under cacheMutex, is
 * published, and then saveToDataStore is called. A cleared cache publishes an empty list.
 */
package com.melnotro.core

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnotro.models.ActiveDBTUser
import com.melnotro.models.Response
import java.lang.reflect.Type
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import androidx.datastore.preferences.core.stringPreferencesKey
import unnamed.DbtRepository
import unnamed.UsersStoreHolder.usersDataStore

/**
 * Caches the list of active DBT users.
 */
class UsersStore(
    private val context: Context,
    private val usersRepository: DbtRepository,
    gson: Gson
) : BaseDataStoreCache<List<ActiveDBTUser>>(gson) {

    companion object {
        val usersCacheKey = stringPreferencesKey("users_json")
    }

    /**
     * Gives Gson the full generic list type, so the stored JSON is read back as ActiveDBTUser
     * items.
     */
    override val cacheType: Type = object : TypeToken<List<ActiveDBTUser>>() {}.type

    override var cache: List<ActiveDBTUser> = emptyList()

    /** The cached list itself; assigning it changes the cache but publishes nothing. */
    var users: List<ActiveDBTUser> by this::cache

    /**
     * Begins with the empty list that cache holds at this point; later values come from
     * onCacheLoaded, fetchUsers and onCacheCleared.
     */
    val mutableUsersFlow = MutableStateFlow(cache)
    val usersFlow: StateFlow<List<ActiveDBTUser>> = mutableUsersFlow.asStateFlow()

    init {
        initializeCache()
        scope.launch {
            fetchUsers()
        }
    }

    override val emptyCache: List<ActiveDBTUser> get() = emptyList()
    override val cacheKey get() = usersCacheKey

    override val dataStore get() = context.usersDataStore

    override fun onCacheCleared() {
        mutableUsersFlow.value = emptyCache
    }

    /**
     * Gson can leave the non-null aadharUserId null. One such entry discards the whole stored
     * list. An empty list passes.
     */
    override suspend fun onCacheLoaded() {
        val list = cache
        // Validate: each item must have non-null aadharUserId
        if (list.all { it.aadharUserId != null }) {
            mutableUsersFlow.value = cache
        } else {
            clearCache()
        }
    }

    suspend fun fetchUsers(): Response<List<ActiveDBTUser>> {
        // A Failure is returned as it is, leaving the cache and the flow untouched.
        return when (val response = usersRepository.getActiveDBTUsers()) {
            is Response.Success -> {
                val data = response.data.listUsers
                // An empty list from the server keeps the old cache and flow, yet Success with
                // that empty list is still returned.
                if (data.isNotEmpty()) {
                    cacheMutex.withLock {
                        cache = data
                    }
                    mutableUsersFlow.value = data
                    saveToDataStore()
                }
                Response.Success(data)
            }

            is Response.Failure -> response
        }
    }

    /**
     * Runs fetchUsers and drops its result.
     */
    suspend fun loadUsers() {
        fetchUsers()
    }
}
