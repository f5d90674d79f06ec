/*
 * Models an outcome as either Success carrying data of type T or Failure carrying an Exception.
 */
package com.calnelin.app.models

import androidx.annotation.Keep

@Keep
sealed class Response<out T> {
    @Keep
    data class Success<T>(val data: T) : Response<T>()
    /**
     * Because T is declared out, a Failure, as Response<Nothing>, fits wherever any Response<T> is
     * expected.
     */
    @Keep
    data class Failure(val e: Exception) : Response<Nothing>() {
        /**
         * Builds a Failure from a bare message by wrapping it in a new Exception.
         */
        constructor(errorMessage: String): this(Exception(errorMessage))
    }
}
