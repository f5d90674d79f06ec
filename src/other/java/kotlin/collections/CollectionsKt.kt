/*
 * Top-level helpers in kotlin.collections, exported under the JVM name CollectionsKt, that wrap
 * standard Iterable, List and MutableCollection extensions with fixed arguments. They cover
 * shuffling, slicing, windowing, conversion to primitive arrays, binary search, joining, and
 * in-place add, remove and retain. The functions keep no state, and the mutating ones change the
 * collection passed in.
 */
@file:JvmName("CollectionsKt")

package kotlin.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.navigation.NavBackStackEntry
import java.util.EnumSet
import java.util.TreeSet
import kotlin.text.`MatcherMatchResult$groups$1`
import unnamed.AuthSuccessAction
import unnamed.ElementFormatter

// Where a function takes [defaults], each set bit replaces the matching argument by the parameter's default value.

public fun A(list: ArrayList<Any?>): List<Any?> = list.shuffled()

/**
 * Throws when the collection is empty or holds more than one element.
 */
public fun B(collection: Collection<Any?>): Any? = collection.single()

/**
 * Keeps the last 50 elements, or all of them when there are fewer.
 */
public fun C(list: List<Any?>): List<Any?> = list.takeLast(50)

public fun D(list: List<Boolean>): BooleanArray = list.toBooleanArray()

public fun E(list: ArrayList<Byte>): ByteArray = list.toByteArray()

public fun F(list: List<Double>): DoubleArray = list.toDoubleArray()

public fun G(list: List<Float>): FloatArray = list.toFloatArray()

public fun H(list: ArrayList<Any?>): HashSet<Any?> { return list.toHashSet() }

public fun I(list: List<Long>): LongArray = list.toLongArray()

/**
 * Splits into pages of 20 with partial windows allowed, so 45 elements give sizes 20, 20 and 5.
 */
public fun J(list: List<Any?>): List<List<Any?>> = list.windowed(20, 20, true)

/**
 * Produces windows of 2 with step 1 over the set's sorted order. The mapped list is discarded.
 */
public fun K(set: TreeSet<Any?>, transform: AuthSuccessAction) { set.windowed(2, transform = transform) }

/**
 * The result is as long as the shorter of the two inputs.
 */
public fun L(iterable: Iterable<Any?>, list: ArrayList<Any?>): List<Pair<Any?, Any?>> = iterable.zip(list)

public fun c(collection: MutableCollection<Any?>, elements: Iterable<Any?>) { collection.addAll(elements) }

public fun d(collection: MutableCollection<Any?>, elements: Sequence<Any?>) { collection.addAll(elements) }

public fun e(collection: MutableCollection<Any?>, elements: Array<Any?>) { collection.addAll(elements) }

/**
 * An empty list gives NaN.
 */
public fun f(list: ArrayList<Float>): Double = list.average()

/**
 * The first toIndex elements must be ordered to match comparison, which returns 0 on a match.
 */
public fun g(list: List<Any?>, toIndex: Int, comparison: (Any?) -> Int): Int = list.binarySearch(0, toIndex, comparison)

public fun <T : Comparable<T>> h(list: List<T?>, element: T?): Int = list.binarySearch(element)

public fun i(list: List<Any?>, comparison: (Any?) -> Int): Int = list.binarySearch(comparison = comparison)

/**
 * Five elements give chunks of sizes 2, 2 and 1.
 */
public fun j(iterable: Iterable<Any?>): List<List<Any?>> = iterable.chunked(2)

/**
 * Returns the size for a Collection and 10 for any other Iterable.
 */
public fun k(iterable: Iterable<Any?>): Int = iterable.collectionSizeOrDefault(10)

/**
 * Iterates the range, so an empty range such as 5..1 gives 0.
 */
public fun l(range: IntRange): Int { return range.count() }

/**
 * An empty list stays empty.
 */
public fun m(list: List<Any?>): List<Any?> = list.dropLast(1)

public fun n(groups: `MatcherMatchResult$groups$1`): IntRange = groups.indices

public fun o(entries: Iterable<NavBackStackEntry>, entry: NavBackStackEntry): Int = entries.indexOf(entry)

/**
 * Bit 2 resets separator, bit 16 removes the limit and bit 64 drops transform. Returns the same
 * builder.
 */
public fun p(iterable: Iterable<Any?>, builder: StringBuilder, separator: String, transform: ElementFormatter, defaults: Int): Appendable =
    iterable.joinTo(
        builder,
        separator = if ((defaults and 2) != 0) ", " else separator,
        limit = if ((defaults and 16) != 0) -1 else 0,
        transform = if ((defaults and 64) != 0) null else transform
    )

public fun q(iterable: Iterable<Any?>, separator: String, prefix: String, postfix: String, transform: ((Any?) -> CharSequence)?, defaults: Int): String =
    iterable.joinToString(
        separator = if ((defaults and 1) != 0) ", " else separator,
        prefix = if ((defaults and 2) != 0) "" else prefix,
        postfix = if ((defaults and 4) != 0) "" else postfix,
        limit = if ((defaults and 8) != 0) -1 else 0,
        transform = if ((defaults and 32) != 0) null else transform
    )

/**
 * An empty list gives null.
 */
public fun <T : Comparable<T>> r(list: ArrayList<T>): T? = list.minOrNull()

/**
 * Removes only the first element equal to element.
 */
public fun s(iterable: Iterable<Any?>, element: Function<*>): List<Any?> = iterable.minus(element)

/**
 * The Boolean result of removeAll is discarded, so callers cannot tell whether anything was
 * removed.
 */
public fun t(iterable: MutableIterable<Any?>, predicate: (Any?) -> Boolean) { iterable.removeAll(predicate) }

public fun u(collection: MutableCollection<Any?>, elements: Iterable<Any?>) { collection.removeAll(elements) }

public fun v(collection: MutableCollection<Any?>, elements: Sequence<Any?>) { collection.removeAll(elements) }

public fun w(collection: MutableCollection<Any?>, elements: Array<Any?>) { collection.removeAll(elements) }

public fun x(list: MutableList<Any?>, predicate: (Any?) -> Boolean) { list.removeAll(predicate) }

/**
 * Keeps only builder entries that also appear in elements.
 */
public fun y(builder: PersistentSet.Builder<Any?>, elements: Iterable<Any?>) { builder.retainAll(elements) }

/**
 * Keeps only the enum constants for which predicate returns true.
 */
public fun <E : Enum<E>> z(set: EnumSet<E>, predicate: (E) -> Boolean) { set.retainAll(predicate) }
