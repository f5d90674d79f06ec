// Stand-in for Firebase Auth (not served here): a signed-in user identified by its uid. Its ID
// token is "idtoken-<uid>", which the local REST stand-in server checks.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
) {
    /** Fails once this user is no longer the signed-in one, as a signed-out user has no token. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> =
        if (auth.currentUser === this) Tasks.forResult(GetTokenResult("$ID_TOKEN_PREFIX$uid"))
        else Tasks.forException(IllegalStateException("User $uid is signed out"))

    /** The local account never changes behind the app's back, so there is nothing to fetch. */
    fun reload(): Task<Void> = Tasks.forResult(null)

    companion object {
        const val ID_TOKEN_PREFIX = "idtoken-"
    }
}
