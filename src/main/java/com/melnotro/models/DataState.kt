/*
 * Sealed load state: Loading, Error with a message and optional cause, or Result carrying the
 * data.
 */
package com.melnotro.models

import androidx.compose.runtime.Stable

@Stable
sealed class DataState<out T> {
    data object Loading : DataState<Nothing>()
    data class Error(val message: String, val throwable: Throwable? = null) : DataState<Nothing>()
    data class Result<T>(val data: T) : DataState<T>()
}
