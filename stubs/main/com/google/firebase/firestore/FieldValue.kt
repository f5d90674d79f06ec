// Stand-in for Firestore (Firebase is not served here): write sentinels. serverTimestamp() is
// stored as the time of the write; delete() removes the field.
package com.google.firebase.firestore

sealed class FieldValue {
    internal object ServerTimestamp : FieldValue()
    internal object Delete : FieldValue()

    companion object {
        @JvmStatic
        fun serverTimestamp(): FieldValue = ServerTimestamp

        @JvmStatic
        fun delete(): FieldValue = Delete
    }
}
