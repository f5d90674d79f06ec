// Stand-in for Firestore (Firebase is not served here): how the in-memory store keeps, merges,
// compares and maps field values. Integers are kept as Long, decimals as Double, Dates as Timestamps.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Date

@Suppress("UNCHECKED_CAST")
internal object FirestoreValues {

    /** What a field lookup gives for an absent field (a stored null is a present field). */
    val MISSING = Any()

    /** Splits a "collection/doc/..." path into segments, rejecting empty ones. */
    fun segments(path: String): List<String> {
        val parts = path.trim('/').split('/')
        require(parts.none { it.isEmpty() }) { "Invalid path '$path'" }
        return parts
    }

    fun lookup(data: Map<String, Any?>?, fieldPath: String): Any? {
        var current: Any? = data ?: return MISSING
        for (name in fieldPath.split('.')) {
            val map = current as? Map<*, *> ?: return MISSING
            if (!map.containsKey(name)) return MISSING
            current = map[name]
        }
        return current
    }

    /** The stored form of a value written by the app; FieldValue.delete() is not allowed here. */
    fun normalize(value: Any?, now: Timestamp): Any? = when (value) {
        null, is String, is Boolean, is Timestamp -> value
        is Double, is Float -> (value as Number).toDouble()
        is Number -> value.toLong()
        is Date -> Timestamp(value)
        FieldValue.ServerTimestamp -> now
        FieldValue.Delete -> throw IllegalArgumentException(
            "FieldValue.delete() can only be used with update() and set() with SetOptions.merge()")
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k as String to normalize(v, now) }
        is Iterable<*> -> value.map { normalize(it, now) }
        is Array<*> -> value.map { normalize(it, now) }
        else -> throw IllegalArgumentException("Unsupported field value of type ${value.javaClass.name}")
    }

    /** set() with merge: nested maps are merged field by field, FieldValue.delete() removes. */
    fun merge(old: Map<String, Any?>?, changes: Map<*, *>, now: Timestamp): Map<String, Any?> {
        val result = LinkedHashMap<String, Any?>(old ?: emptyMap())
        for ((key, value) in changes) {
            key as String
            val existing = result[key]
            when {
                value === FieldValue.Delete -> result.remove(key)
                value is Map<*, *> -> result[key] = merge(existing as? Map<String, Any?>, value, now)
                else -> result[key] = normalize(value, now)
            }
        }
        return result
    }

    /** update(): each key is a dotted field path whose value replaces what is there. */
    fun update(old: Map<String, Any?>, changes: Map<String, Any?>, now: Timestamp): Map<String, Any?> {
        var result = old
        for ((fieldPath, value) in changes) result = putAt(result, fieldPath.split('.'), value, now)
        return result
    }

    private fun putAt(map: Map<String, Any?>?, names: List<String>, value: Any?, now: Timestamp): Map<String, Any?> {
        val result = LinkedHashMap<String, Any?>(map ?: emptyMap())
        val name = names.first()
        when {
            names.size > 1 -> result[name] = putAt(result[name] as? Map<String, Any?>, names.drop(1), value, now)
            value === FieldValue.Delete -> result.remove(name)
            else -> result[name] = normalize(value, now)
        }
        return result
    }

    /** Compares two stored values of the same kind; null when they are not comparable. */
    fun compare(a: Any?, b: Any?): Int? = when {
        a is Long && b is Long -> a.compareTo(b)
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        a is String && b is String -> a.compareTo(b)
        a is Timestamp && b is Timestamp -> a.compareTo(b)
        a is Boolean && b is Boolean -> a.compareTo(b)
        else -> null
    }

    fun equal(a: Any?, b: Any?): Boolean = compare(a, b)?.let { it == 0 } ?: (a == b)

    /** Sort order across kinds, as Firestore orders mixed values: null, booleans, numbers, ... */
    fun orderCompare(a: Any?, b: Any?): Int = compare(a, b) ?: rank(a).compareTo(rank(b))

    private fun rank(value: Any?): Int = when (value) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Timestamp -> 3
        is String -> 4
        is List<*> -> 5
        else -> 6
    }

    /** Maps documents to app classes: Timestamps travel as {seconds, nanoseconds}; Date fields read them too. */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Timestamp::class.java, TimestampAdapter)
        .registerTypeAdapter(Date::class.java, DateAdapter)
        .create()

    private object TimestampAdapter : TypeAdapter<Timestamp>() {
        override fun write(out: JsonWriter, value: Timestamp?) {
            if (value == null) { out.nullValue(); return }
            out.beginObject().name("seconds").value(value.seconds).name("nanoseconds").value(value.nanoseconds).endObject()
        }

        override fun read(reader: JsonReader): Timestamp? = when (reader.peek()) {
            JsonToken.NULL -> { reader.nextNull(); null }
            JsonToken.NUMBER -> Timestamp(Date(reader.nextLong()))
            else -> {
                var seconds = 0L
                var nanoseconds = 0
                reader.beginObject()
                while (reader.hasNext()) when (reader.nextName()) {
                    "seconds" -> seconds = reader.nextLong()
                    "nanoseconds" -> nanoseconds = reader.nextInt()
                    else -> reader.skipValue()
                }
                reader.endObject()
                Timestamp(seconds, nanoseconds)
            }
        }
    }

    private object DateAdapter : TypeAdapter<Date>() {
        override fun write(out: JsonWriter, value: Date?) = TimestampAdapter.write(out, value?.let(::Timestamp))
        override fun read(reader: JsonReader): Date? = TimestampAdapter.read(reader)?.toDate()
    }
}
