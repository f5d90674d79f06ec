// Stand-in for Firestore (Firebase is not served here): the process-wide in-memory document store
// behind FirebaseFirestore, keyed by "collection/doc/collection/doc" paths, with its snapshot
// listeners. Listeners are called on the thread that registers them or that writes.
package com.google.firebase.firestore

internal class DocumentStore(private val firestore: FirebaseFirestore) {

    private class Watch<T>(val listener: EventListener<T>) {
        @Volatile var active = true
        fun deliver(value: T) { if (active) listener.onEvent(value, null) }
    }

    private val lock = Any()
    private val documents = HashMap<String, Map<String, Any?>>()
    private val documentWatches = mutableListOf<Pair<String, Watch<DocumentSnapshot>>>()
    private val queryWatches = mutableListOf<Pair<Query, Watch<QuerySnapshot>>>()

    fun read(path: String): Map<String, Any?>? = synchronized(lock) { documents[path] }

    fun run(query: Query): QuerySnapshot = synchronized(lock) {
        val matching = documents.filter { (path, data) ->
            path.substringBeforeLast('/') == query.collectionPath && query.matches(data)
        }.map { (path, data) -> DocumentSnapshot(DocumentReference(firestore, path), data) }
        QuerySnapshot(query.arrange(matching))
    }

    /** Applies a change to one document, then tells its listeners and those of queries it leaves or enters. */
    fun write(reference: DocumentReference, change: (Map<String, Any?>?) -> Map<String, Any?>) {
        val deliveries = synchronized(lock) {
            val before = documents[reference.path]
            val after = change(before)
            documents[reference.path] = after
            val snapshot = DocumentSnapshot(reference, after)
            documentWatches.filter { it.first == reference.path }.map { (_, watch) -> { watch.deliver(snapshot) } } +
                queryWatches.filter { (query, _) ->
                    query.collectionPath == reference.collectionPath && (query.matches(before) || query.matches(after))
                }.map { (query, watch) -> run(query).let { result -> { watch.deliver(result) } } }
        }
        deliveries.forEach { it() }
    }

    fun watch(reference: DocumentReference, listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        register(documentWatches, reference.path, Watch(listener)) { DocumentSnapshot(reference, read(reference.path)) }

    fun watch(query: Query, listener: EventListener<QuerySnapshot>): ListenerRegistration =
        register(queryWatches, query, Watch(listener)) { run(query) }

    /** Adds the watch, hands it the current snapshot, and returns what removes it. */
    private fun <K, T> register(
        watches: MutableList<Pair<K, Watch<T>>>,
        key: K,
        watch: Watch<T>,
        current: () -> T,
    ): ListenerRegistration {
        val entry = key to watch
        synchronized(lock) { watches += entry }
        watch.deliver(current())
        return ListenerRegistration {
            watch.active = false
            synchronized(lock) { watches.remove(entry) }
        }
    }
}
