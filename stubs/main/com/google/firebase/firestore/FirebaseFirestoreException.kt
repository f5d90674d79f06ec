// Stand-in for Firestore (Firebase is not served here): the failure of a Firestore operation, with
// its code.
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    enum class Code { NOT_FOUND }
}
