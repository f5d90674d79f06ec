// Stand-in for Firestore (Firebase is not served here): the documents a query matched, in the
// query's order.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) : Iterable<DocumentSnapshot> {

    fun isEmpty(): Boolean = documents.isEmpty()

    override fun iterator(): Iterator<DocumentSnapshot> = documents.iterator()
}
