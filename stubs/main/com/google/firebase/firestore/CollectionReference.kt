// Stand-in for Firestore (Firebase is not served here): a collection of the in-memory store; as a
// Query it lists the documents directly in it.
package com.google.firebase.firestore

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path) {

    init {
        require(FirestoreValues.segments(path).size % 2 == 1) { "Invalid collection path '$path'" }
    }

    fun document(documentPath: String): DocumentReference =
        DocumentReference(firestore, "$collectionPath/${documentPath.trim('/')}")
}
