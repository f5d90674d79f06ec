package com.calnelin.app.repository

import com.melnotro.repository.AuthRepositoryImpl

/**
 * Holds the repository so the reload can be passed around as a suspend function value.
 */
internal class ReloadFirebaseUserContinuation(
    private val repository: AuthRepositoryImpl,
) : suspend () -> Any? {

    // Resumes the reload of the signed-in Firebase user
    override suspend fun invoke(): Any? {
        // The result is returned untyped, so callers must cast it themselves.
        return repository.reloadFirebaseUser()
    }
}
