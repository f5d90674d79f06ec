package unnamed

import android.util.Log
import com.melnotro.models.Response

/**
 * Records errors (the crash reporter's role, written to the Android log here) and turns caught
 * exceptions into Response.Failure. handleError, errorResponse, failure, toErrorResponse and
 * toResponse are one conversion under the names the repositories use.
 */
object ErrorLogger {
    private const val TAG = "MelnoTro"

    fun log(e: Throwable) {
        Log.e(TAG, e.message ?: e.javaClass.name, e)
    }

    fun logError(e: Throwable) = log(e)

    fun handleError(e: Exception): Response<Nothing> {
        log(e)
        return Response.Failure(e)
    }

    fun errorResponse(e: Exception): Response<Nothing> = handleError(e)

    fun failure(e: Exception): Response<Nothing> = handleError(e)

    fun toErrorResponse(e: Exception): Response<Nothing> = handleError(e)

    fun toResponse(e: Exception): Response<Nothing> = handleError(e)
}

fun Throwable.log() = ErrorLogger.log(this)

fun Exception.toErrorResponse(): Response<Nothing> = ErrorLogger.handleError(this)

fun Exception.toFailure(): Response<Nothing> = ErrorLogger.handleError(this)
