// Stand-in for Firestore (Firebase is not served here): the instance settings, built with a
// Builder. Recorded only: the stand-in keeps its documents in memory.
package com.google.firebase.firestore

class FirebaseFirestoreSettings private constructor(val cacheSettings: LocalCacheSettings?) {

    class Builder {
        private var cacheSettings: LocalCacheSettings? = null

        fun setLocalCacheSettings(settings: LocalCacheSettings): Builder = apply { cacheSettings = settings }

        fun build(): FirebaseFirestoreSettings = FirebaseFirestoreSettings(cacheSettings)
    }

    companion object {
        const val CACHE_SIZE_UNLIMITED = -1L
    }
}
