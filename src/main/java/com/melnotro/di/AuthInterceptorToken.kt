package com.melnotro.di

import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.tasks.await

/**
 * Fetches the user's Firebase ID token without forcing a refresh.
 * Returns null if fetching the token fails.
 */
internal suspend fun fetchToken(user: FirebaseUser): String? {
    // Passing false reuses the current token unless it has expired. Any Exception, cancellation
    // included, returns null.
    return try {
        val result = user.getIdToken(false).await()
        result.token
    } catch (e: Exception) {
        null
    }
}
