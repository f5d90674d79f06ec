/*
 * Top-level helpers in kotlin.collections, exported under the JVM name ArraysKt, that forward to
 * the standard library's array extensions with some arguments fixed. They cover formatting arrays
 * as strings, copying and filling ranges, sorting, binary search and reading the first element.
 * The functions share no state, and every result comes straight from the wrapped call.
 */
@file:JvmName("ArraysKt")

package kotlin.collections

import androidx.compose.ui.`Actual_jvmKt$tryPopulateReflectively$$inlined$sortedBy$1`
import unnamed.SlotValue

// Where a function takes [defaults], each set bit replaces the matching argument by the parameter's default value.

public fun A(bytes: ByteArray, separator: String, prefix: String, postfix: String, limit: Int, transform: ((Byte) -> CharSequence)?, defaults: Int): String =
    bytes.joinToString(
        separator = if ((defaults and 1) != 0) ", " else separator,
        prefix = if ((defaults and 2) != 0) "" else prefix,
        postfix = if ((defaults and 4) != 0) "" else postfix,
        limit = if ((defaults and 8) != 0) -1 else limit,
        transform = if ((defaults and 32) != 0) null else transform
    )

/**
 * B through E, and G, print with a bare comma and brackets, so doubleArrayOf(1.0, 2.5) becomes
 * "[1.0,2.5]".
 */
public fun B(doubles: DoubleArray): String = doubles.joinToString(",", "[", "]")

public fun C(floats: FloatArray): String = floats.joinToString(",", "[", "]")

public fun D(ints: IntArray): String = ints.joinToString(",", "[", "]")

public fun E(longs: LongArray): String = longs.joinToString(",", "[", "]")

/**
 * Bit 8 gives a limit of -1, which means no limit.
 */
public fun F(array: Array<*>, separator: String, prefix: String, postfix: String, defaults: Int): String =
    array.joinToString(
        separator = if ((defaults and 1) != 0) ", " else separator,
        prefix = if ((defaults and 2) != 0) "" else prefix,
        postfix = if ((defaults and 4) != 0) "" else postfix,
        limit = if ((defaults and 8) != 0) -1 else 0
    )

public fun G(shorts: ShortArray): String = shorts.joinToString(",", "[", "]")

/**
 * The cast to Any selects plus(element), so the set becomes one extra slot and is not spread. A
 * 2-element array gives a new 3-element array whose last slot is the set.
 */
public fun H(set: Set<*>, array: Array<Any?>): Array<Any?> = array.plus(set as Any)

/**
 * Only indices 0 until toIndex are sorted ascending. A toIndex above the size throws.
 */
public fun I(ints: IntArray, toIndex: Int) { ints.sort(0, toIndex) }

/**
 * Returns a new sorted list and leaves the array as it is.
 */
public fun J(array: Array<out Any?>, comparator: `Actual_jvmKt$tryPopulateReflectively$$inlined$sortedBy$1`): List<Any?> = array.sortedWith(comparator)

/**
 * The array must already be sorted. For a missing value the result is -(insertion point) - 1, so
 * searching 2f in [1f, 3f] gives -2.
 */
public fun j(floats: FloatArray, element: Float): Int = floats.binarySearch(element)

/**
 * Copies source[startIndex until endIndex] to destination starting at destinationOffset.
 * Out-of-range bounds throw IndexOutOfBoundsException.
 */
public fun k(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { source.copyInto(destination, destinationOffset, startIndex, endIndex) }

public fun l(source: FloatArray, destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { source.copyInto(destination, destinationOffset, startIndex, endIndex) }

public fun m(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { source.copyInto(destination, destinationOffset, startIndex, endIndex) }

public fun n(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { source.copyInto(destination, destinationOffset, startIndex, endIndex) }

public fun o(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { source.copyInto(destination, destinationOffset, startIndex, endIndex) }

/**
 * The copy always lands at destination index 0.
 */
public fun p(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) { source.copyInto(destination, startIndex = startIndex, endIndex = endIndex) }

/**
 * Copies the whole source. The destination needs at least destinationOffset + source.size slots.
 */
public fun q(source: LongArray, destination: LongArray, destinationOffset: Int) { source.copyInto(destination, destinationOffset) }

/**
 * Copies from index 0 up to endIndex, or the whole source when bit 8 is set, and returns
 * destination.
 */
public fun r(source: FloatArray, endIndex: Int, destination: FloatArray, defaults: Int): FloatArray =
    source.copyInto(destination, 0, 0, if ((defaults and 8) != 0) source.size else endIndex)

/**
 * Bit 2 drops the offset to 0, and bit 8 copies up to source.size.
 */
public fun s(source: IntArray, destination: IntArray, destinationOffset: Int, endIndex: Int, defaults: Int): IntArray =
    source.copyInto(destination, if ((defaults and 2) != 0) 0 else destinationOffset, 0, if ((defaults and 8) != 0) source.size else endIndex)

public fun t(source: Array<Any?>, destination: Array<Any?>, endIndex: Int, defaults: Int): Array<Any?> =
    source.copyInto(destination, 0, 0, if ((defaults and 8) != 0) source.size else endIndex)

/**
 * The result has length toIndex, so u(floats, 3) holds elements 0, 1 and 2.
 */
public fun u(floats: FloatArray, toIndex: Int): FloatArray = floats.copyOfRange(0, toIndex)

/**
 * Fills from 0 up to toIndex, or to the end when bit 4 is set.
 */
public fun v(ints: IntArray, element: Int, toIndex: Int, defaults: Int) { ints.fill(element, 0, if ((defaults and 4) != 0) ints.size else toIndex) }

public fun w(longs: LongArray, element: Long) { longs.fill(element) }

/**
 * Every slot holds a reference to the same SlotValue.
 */
public fun x(array: Array<Any?>, element: SlotValue) { array.fill(element) }

/**
 * An empty array gives null rather than throwing.
 */
public fun y(ints: IntArray): Int? = ints.getOrNull(0)

/**
 * Appends into builder with the default ", " separator, so [1, 2] adds "<1, 2>".
 */
public fun z(array: Array<*>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) { array.joinTo(builder, prefix = "<", postfix = ">", transform = transform) }
