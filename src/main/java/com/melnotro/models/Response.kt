/*
 * Wraps a result as either a Success carrying data or a Failure carrying an Exception.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
sealed class Response<out T> {

    @Keep
    data class Success<out T>(val data: T) : Response<T>()

    @Keep
    data class Failure(val e: Exception) : Response<Nothing>() {
        /**
         * Builds the wrapped Exception from a plain message string.
         */
        constructor(errorMessage: String) : this(Exception(errorMessage))
    }
}
