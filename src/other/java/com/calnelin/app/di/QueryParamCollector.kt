package com.calnelin.app.di

import com.calnelin.app.core.AppPreferences
import unnamed.QueryParams

/**
 * Collects the selected app language into the query parameters.
 */
class QueryParamCollector(private val preferences: AppPreferences, private val queryParams: QueryParams) {

    /**
     * Suspends while the language flow keeps emitting. Each value overwrites queryParams.language.
     */
    suspend fun collect() {
        preferences.language.collect { language -> queryParams.language = language }
    }
}
