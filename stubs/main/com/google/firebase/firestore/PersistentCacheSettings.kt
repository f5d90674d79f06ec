// Stand-in for Firestore (Firebase is not served here): settings for an on-disk cache of the given
// size. Recorded only: the stand-in keeps its documents in memory.
package com.google.firebase.firestore

class PersistentCacheSettings private constructor(val sizeBytes: Long) : LocalCacheSettings {

    class Builder internal constructor() {
        private var sizeBytes = 100L * 1024 * 1024

        fun setSizeBytes(sizeBytes: Long): Builder = apply { this.sizeBytes = sizeBytes }

        fun build(): PersistentCacheSettings = PersistentCacheSettings(sizeBytes)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
