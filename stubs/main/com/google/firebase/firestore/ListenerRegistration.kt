// Stand-in for Firestore (Firebase is not served here): the handle that detaches a snapshot listener.
package com.google.firebase.firestore

fun interface ListenerRegistration {
    fun remove()
}
