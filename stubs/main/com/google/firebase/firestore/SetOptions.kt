// Stand-in for Firestore (Firebase is not served here): how set() writes; merge() merges the given
// fields into the stored document instead of replacing it.
package com.google.firebase.firestore

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        private val MERGE = SetOptions(true)

        @JvmStatic
        fun merge(): SetOptions = MERGE
    }
}
