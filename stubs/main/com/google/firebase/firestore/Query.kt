// Stand-in for Firestore (Firebase is not served here): a query over one collection of the
// in-memory store. Filters compare stored values (numbers, strings, Timestamps, booleans) and skip
// documents that lack the field; orderBy sorts (and, as in Firestore, drops documents without the
// field); get() answers now and addSnapshotListener() answers now and after every matching change.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<Pair<String, (Any?) -> Boolean>> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Long? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun with(
        filters: List<Pair<String, (Any?) -> Boolean>> = this.filters,
        orders: List<Pair<String, Direction>> = this.orders,
        limit: Long? = this.limit,
    ) = Query(firestore, collectionPath, filters, orders, limit)

    private fun where(field: String, value: Any?, accept: (Any?, Any?) -> Boolean): Query {
        val wanted = FirestoreValues.normalize(value, Timestamp.now())
        return with(filters = filters + (field to { stored: Any? -> accept(stored, wanted) }))
    }

    private fun range(field: String, value: Any, accept: (Int) -> Boolean) =
        where(field, value) { stored, wanted -> FirestoreValues.compare(stored, wanted)?.let(accept) ?: false }

    fun whereEqualTo(field: String, value: Any?): Query = where(field, value, FirestoreValues::equal)

    fun whereGreaterThan(field: String, value: Any): Query = range(field, value) { it > 0 }

    fun whereGreaterThanOrEqualTo(field: String, value: Any): Query = range(field, value) { it >= 0 }

    fun whereLessThan(field: String, value: Any): Query = range(field, value) { it < 0 }

    @JvmOverloads
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING): Query =
        with(orders = orders + (field to direction))

    fun limit(limit: Long): Query = with(limit = limit)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(firestore.store.run(this))

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.store.watch(this, listener)

    /** Whether a document with these fields (null: no document) belongs to the result. */
    internal fun matches(data: Map<String, Any?>?): Boolean {
        if (data == null) return false
        val values = { field: String -> FirestoreValues.lookup(data, field) }
        return filters.all { (field, test) -> values(field).let { it !== FirestoreValues.MISSING && test(it) } } &&
            orders.all { (field, _) -> values(field) !== FirestoreValues.MISSING }
    }

    /** Sorts by each orderBy in turn, then by document id, and applies the limit. */
    internal fun arrange(documents: List<DocumentSnapshot>): List<DocumentSnapshot> {
        val byFields = orders.fold(Comparator<DocumentSnapshot> { _, _ -> 0 }) { comparator, (field, direction) ->
            comparator.thenComparator { a, b ->
                val order = FirestoreValues.orderCompare(a[field], b[field])
                if (direction == Direction.DESCENDING) -order else order
            }
        }
        val byId = if (orders.lastOrNull()?.second == Direction.DESCENDING) compareByDescending<DocumentSnapshot> { it.id }
        else compareBy { it.id }
        val sorted = documents.sortedWith(byFields.then(byId))
        return limit?.let { sorted.take(it.toInt()) } ?: sorted
    }
}
