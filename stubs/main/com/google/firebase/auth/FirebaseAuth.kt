// Stand-in for Firebase Auth (not served here): a plain in-process sign-in. A custom token signs
// in the user named by the token's subject; listeners hear of sign-in, sign-out and registration.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCustomToken(token: String): Task<AuthResult> {
        if (token.isBlank()) return Tasks.forException(IllegalArgumentException("The custom token is empty"))
        val uid = subjectOf(token)
        val previous = currentUser
        val user = if (previous?.uid == uid) previous else FirebaseUser(this, uid)
        currentUser = user
        if (user !== previous) notifyListeners()
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        if (currentUser == null) return
        currentUser = null
        notifyListeners()
    }

    /** The listener is called at once with the current state, then on every change. */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    private fun notifyListeners() = listeners.forEach { it.onAuthStateChanged(this) }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        /**
         * A JWT-like token "header.payload.signature" names its user in the payload's "uid" (or
         * "sub") claim; any other token is taken as the uid itself.
         */
        internal fun subjectOf(token: String): String = try {
            val parts = token.split('.')
            require(parts.size == 3)
            val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8)).asJsonObject
            (claims.get("uid") ?: claims.get("sub"))!!.asString
        } catch (e: Exception) {
            token
        }
    }
}
