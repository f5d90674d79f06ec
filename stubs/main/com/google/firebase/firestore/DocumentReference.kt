// Stand-in for Firestore (Firebase is not served here): one document path of the in-memory store.
// Writes complete at once; set() replaces, set(merge) merges nested maps, update() needs an existing
// document and takes dotted field paths; snapshot listeners hear the document now and on each write.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp

class DocumentReference internal constructor(
    internal val firestore: FirebaseFirestore,
    path: String,
) {
    internal val path: String = FirestoreValues.segments(path).let { segments ->
        require(segments.size % 2 == 0) { "Invalid document path '$path'" }
        segments.joinToString("/")
    }

    val id: String get() = path.substringAfterLast('/')

    internal val collectionPath: String get() = path.substringBeforeLast('/')

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(firestore, "$path/${collectionPath.trim('/')}")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, firestore.store.read(path)))

    @Suppress("UNCHECKED_CAST")
    fun set(data: Any): Task<Void> = write { _, now -> FirestoreValues.normalize(fieldsOf(data), now) as Map<String, Any?> }

    fun set(data: Any, options: SetOptions): Task<Void> =
        if (!options.merge) set(data)
        else write { old, now -> FirestoreValues.merge(old, fieldsOf(data), now) }

    fun update(data: Map<String, Any?>): Task<Void> = write { old, now ->
        old ?: throw FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
        FirestoreValues.update(old, data, now)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.store.watch(this, listener)

    private fun fieldsOf(data: Any): Map<*, *> =
        data as? Map<*, *> ?: throw IllegalArgumentException("This stand-in stores maps only, not ${data.javaClass.name}")

    private fun write(change: (Map<String, Any?>?, Timestamp) -> Map<String, Any?>): Task<Void> = try {
        firestore.store.write(this) { old -> change(old, Timestamp.now()) }
        Tasks.forResult(null)
    } catch (e: FirebaseFirestoreException) {
        Tasks.forException(e)
    }
}
