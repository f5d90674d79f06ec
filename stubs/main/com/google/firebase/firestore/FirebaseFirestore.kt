// Stand-in for Firestore (Firebase is not served here): the process-wide instance, holding one
// in-memory document store that every collection and document reference reads and writes.
package com.google.firebase.firestore

class FirebaseFirestore private constructor() {

    internal val store = DocumentStore(this)

    /** Recorded only: whatever cache is asked for, documents live in memory for the process. */
    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath.trim('/'))

    fun document(documentPath: String): DocumentReference = DocumentReference(this, documentPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
