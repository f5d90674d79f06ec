package com.melnotro.di

import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the user's Firebase ID token without forcing a refresh.
 * Returns null if fetching the token fails.
 */
internal suspend fun fetchToken(user: FirebaseUser): String? {
    // Passing false reuses the current token unless it has expired. Any other Exception returns
    // null; cancellation is rethrown.
    return try {
        val result = user.getIdToken(false).await()
        result.token
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
