// Stand-in for Firestore (Firebase is not served here): one document as read from the in-memory
// store, with typed getters and toObject() mapping through Gson.
package com.google.firebase.firestore

import com.google.firebase.Timestamp

class DocumentSnapshot internal constructor(
    internal val reference: DocumentReference,
    private val fields: Map<String, Any?>?,
) {
    val id: String get() = reference.id

    /** The document's fields, or null when it does not exist. */
    val data: Map<String, Any?>? get() = fields

    fun exists(): Boolean = fields != null

    /** The value at a field path ("a.b" reads into maps), or null when absent. */
    operator fun get(field: String): Any? =
        FirestoreValues.lookup(fields, field).takeUnless { it === FirestoreValues.MISSING }

    fun getString(field: String): String? = get(field) as String?

    fun getLong(field: String): Long? = (get(field) as Number?)?.toLong()

    fun getBoolean(field: String): Boolean? = get(field) as Boolean?

    fun getTimestamp(field: String): Timestamp? = get(field) as Timestamp?

    /** Fills a new instance of the class from the fields by name; null when the document is missing. */
    fun <T> toObject(valueType: Class<T>): T? =
        fields?.let { FirestoreValues.gson.run { fromJson(toJsonTree(it), valueType) } }
}
