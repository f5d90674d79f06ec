/*
 * Static helpers that share no data except two nullable instance fields. One group keeps a
 * key-to-scope map in which each value is either a lone scope or a ScopeHashSet, never an empty
 * set. Another decodes validated multi-byte UTF-8 sequences into a char array. The rest copy
 * arrays to insert or remove entries, draw outlines, and build a price-update dialog and a stock
 * report table. Further helpers read special map fields on FirestoreValue, escape bytes, count
 * width combinations and hash descriptors. The class also declares abstract members for
 * subclasses.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewParent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.melnotro.R
import com.calnelin.app.models.StockReportItem
import com.calnelin.app.screens.home.components.currentStockTable.PriceUpdaterViewModel
import java.text.NumberFormat
import java.util.Arrays
import java.util.Locale

abstract class ComposeAndProtoUtils {
    companion object {
        @JvmField
        var primaryInstance: SharedInstance? = null

        const val DEFAULT_VALUE = 0

        @JvmField
        var secondaryInstance: SharedInstance? = null

        /**
         * Returns true only if the scope was actually removed. A set value is emptied one scope at
         * a time, while a lone value must equal the scope.
         */
        @JvmStatic
        fun removeScope(map: ScopeHashMap<Any?, Any?>, key: Any?, scope: Any?): Boolean {
            val value = map.get(key) ?: return false
            if (value is ScopeHashSet<*>) {
                val set = value as ScopeHashSet<Any?>
                val removed = set.remove(scope)
                // Dropping the key as soon as its set empties means any key left in the map still
                // has at least one scope.
                if (removed && set.isEmpty()) {
                    map.remove(key)
                }
                return removed
            }
            if (value == scope) {
                map.remove(key)
                return true
            }
            return false
        }

        /**
         * Walks every occupied slot of the map's metadata, eight slots to a long. For each slot it
         * removes the scope from a set, or matches a lone value by identity rather than equals. An
         * entry is deleted once its set is empty or its lone value matched.
         */
        @JvmStatic
        fun removeScopeFromAll(map: ScopeHashMap<Any?, Any?>, scope: Any?) {
            val metadata = map.metadata
            // The loop stops at this index, so the final long of metadata is never scanned as the
            // start of a group.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var group = metadata[groupIndex]
                    // A group of 8 slots is skipped when none of them is in use
                    if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // For earlier groups the difference is negative, its inverse is
                        // non-negative and the shift gives 0, so 8 slots are scanned. At the last
                        // group the difference is 0, the inverse is -1 and the shift gives 1, so
                        // only 7 slots are scanned.
                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // The low byte is the current slot's control byte; a value below 128
                            // (high bit clear) marks a slot in use. The shift further down moves
                            // the next slot's byte into place.
                            if ((group and 0xffL) < 128L) {
                                // For example, group 2 and slot 3 give index 19.
                                val index = (groupIndex shl 3) + slot
                                val value = map.values[index]
                                val shouldRemove: Boolean
                                if (value is ScopeHashSet<*>) {
                                    val set = value as ScopeHashSet<Any?>
                                    set.remove(scope)
                                    shouldRemove = set.isEmpty()
                                } else {
                                    shouldRemove = value === scope
                                }
                                if (shouldRemove) {
                                    map.removeValueAt(index)
                                }
                            }
                            group = group shr 8
                        }
                        // A group shorter than 8 can only be the last one, so the walk ends there.
                        if (slotCount != 8) {
                            return
                        }
                    }
                    if (groupIndex == lastIndex) {
                        return
                    }
                    groupIndex++
                }
            }
        }

        /** Packs the rectangle's width and height into one long. */
        @JvmStatic
        fun sizeOf(rect: BoundsRect): Long {
            val left = rect.left
            val width = rect.right - left
            val height = rect.bottom - rect.top
            // Width goes in the high 32 bits and height in the low 32. The mask stops a negative
            // float's sign-extended bits from overwriting the width; for example, -1f has raw bits
            // 0xBF800000.
            return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * The dialog refuses dismissal while the view model reports an update in progress. This
         * covers back press, outside click and the dismiss request alike.
         */
        @JvmStatic
        @Composable
        fun PriceUpdaterScreen(
            viewModel: PriceUpdaterViewModel = hiltViewModel(),
            params: PriceUpdateParams,
            onDismiss: () -> Unit,
            onSuccess: ((Double) -> Unit)? = null
        ) {
            // remember keeps the edited price across recompositions. A null priceToUpdate starts
            // it at 0.0.
            val updatePrice = remember { mutableDoubleStateOf(params.priceToUpdate ?: 0.0) }

            val localService = androidx.compose.ui.platform.k.p.current
            // The properties read isUpdating when composing, but the dismiss lambda checks it
            // again each time it is invoked.
            Dialog(
                onDismissRequest = { if (!viewModel.isUpdating()) onDismiss() },
                properties = DialogProperties(
                    dismissOnBackPress = !viewModel.isUpdating(),
                    dismissOnClickOutside = !viewModel.isUpdating()
                )
            ) {
                PriceUpdaterDialogContent(viewModel, params, localService, onSuccess, onDismiss, updatePrice)
            }
        }

        /**
         * Full-width, centered text. isHighlighted picks the scheme's w color instead of s.
         */
        @JvmStatic
        @Composable
        fun StatusText(text: String, isHighlighted: Boolean = false) {
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.k,
                color = if (isHighlighted) MaterialTheme.colorScheme.w else MaterialTheme.colorScheme.s,
                textAlign = TextAlign.Center
            )
        }

        /**
         * Chooses what to show from the report state. IdleState draws nothing and EmptyState draws
         * a loading indicator. A data state with an empty list shows a fixed message instead of
         * the table.
         */
        @JvmStatic
        @Composable
        fun StockReportContent(state: ReportState) {
            // Setting both minimum and maximum to 3 makes every figure show exactly three
            // decimals; in an English locale 12.5 becomes "12.500". Grouping and separators follow
            // the default locale.
            val formatter = NumberFormat.getInstance(Locale.getDefault()).apply {
                maximumFractionDigits = 3
                minimumFractionDigits = 3
            }
            when (state) {
                is IdleState -> {
                }
                is EmptyState -> LoadingIndicator()
                is ErrorState -> StatusText(state.message)
                is ReportDataState -> {
                    if (state.data.isEmpty()) {
                        StatusText("No report found for the selected period")
                    } else {
                        // Each row has six cells in the same order as the headers: the company and
                        // bag name joined by a space, then five formatted quantities.
                        val rowsData = state.data.map { item: StockReportItem ->
                            listOf(
                                "${item.company} ${item.bagName}",
                                formatter.format(item.opening),
                                formatter.format(item.received),
                                formatter.format(item.total),
                                formatter.format(item.sold),
                                formatter.format(item.closing)
                            )
                        }
                        Text(
                            text = "*All the numbers shown below are in MT",
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.l
                        )
                        // Six columns match the six headers and six cells per row. The product
                        // column has weight 0.5 and the five numeric columns 0.3 each,
                        // right-aligned.
                        ReportTable(
                            columns = listOf(
                                StockReportTableColumn(.5f),
                                StockReportTableColumn(.3f, TextAlign.Right),
                                StockReportTableColumn(.3f, TextAlign.Right),
                                StockReportTableColumn(.3f, TextAlign.Right),
                                StockReportTableColumn(.3f, TextAlign.Right),
                                StockReportTableColumn(.3f, TextAlign.Right)
                            ),
                            headerData = listOf("Product", "Open", "Recvd", "Total", "Sold", "Close"),
                            rowsData = rowsData,
                            null
                        )
                    }
                }
                is NoDataState -> StatusText(state.message, isHighlighted = true)
            }
        }

        /**
         * Builds one Bundle per event, in input order, holding its type and timestamp. An empty
         * list yields an empty list.
         */
        @JvmStatic
        fun toEventBundles(events: ArrayList<TrackedEvent>): ArrayList<Bundle> {
            val bundles = ArrayList<Bundle>()
            for (event in events) {
                val bundle = Bundle()
                bundle.putInt("event_type", event.type)
                bundle.putLong("event_timestamp", event.timestamp)
                bundles.add(bundle)
            }
            return bundles
        }

        /**
         * Decodes a four-byte sequence into two chars, a high and a low surrogate, at resultPos
         * and resultPos + 1, so the array must have room for both. Any invalid byte throws before
         * anything is written.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun handleFourBytes(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, resultArr: CharArray, resultPos: Int) {
            // The sum test lets through only planes 1 to 16. F0 80 gives -16 >> 30 = -1 and is
            // rejected as overlong. F0 90 gives 0 and passes. F4 90 gives 0x40000000 >> 30 = 1 and
            // is rejected as beyond U+10FFFF.
            if (isNotTrailingByte(byte2) ||
                (byte2 + 112 + (byte1.toInt() shl 28)) shr 30 != 0 ||
                isNotTrailingByte(byte3) ||
                isNotTrailingByte(byte4)
            ) {
                throw InvalidProtocolBufferException.c()
            }
            val codePoint = ((byte1.toInt() and 7) shl 18) or
                ((byte2.toInt() and 0x3f) shl 12) or
                ((byte3.toInt() and 0x3f) shl 6) or
                (byte4.toInt() and 0x3f)
            // Split the code point into a surrogate pair
            resultArr[resultPos] = ((codePoint ushr 10) + 55232).toChar()
            // Adding 55232 (0xD7C0) to the top bits gives the same result as 0xD800 + ((cp -
            // 0x10000) >> 10). For U+1F600 the high surrogate is 0x7D + 0xD7C0 = 0xD83D, and the
            // low surrogate is 0x200 + 0xDC00 = 0xDE00.
            resultArr[resultPos + 1] = ((codePoint and 0x3ff) + 56320).toChar()
        }

        /**
         * Lead bytes below 0xC2 (-62) are rejected because C0 and C1 could only encode ASCII in
         * overlong form. For example, C3 A9 decodes to (3 << 6) | 0x29 = 0xE9.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun handleTwoBytes(byte1: Byte, byte2: Byte, resultArr: CharArray, resultPos: Int) {
            if (byte1 < -62 || isNotTrailingByte(byte2)) {
                throw InvalidProtocolBufferException.c()
            }
            resultArr[resultPos] = (((byte1.toInt() and 0x1f) shl 6) or (byte2.toInt() and 0x3f)).toChar()
        }

        /**
         * An E0 lead needs a second byte of at least A0, which rejects overlong forms. An ED lead
         * needs a second byte below A0, which rejects the surrogate range. For example, E2 82 AC
         * decodes to 0x20AC.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun handleThreeBytes(byte1: Byte, byte2: Byte, byte3: Byte, resultArr: CharArray, resultPos: Int) {
            if (isNotTrailingByte(byte2) ||
                (byte1.toInt() == -32 && byte2 < -96) ||
                (byte1.toInt() == -19 && byte2 >= -96) ||
                isNotTrailingByte(byte3)
            ) {
                throw InvalidProtocolBufferException.c()
            }
            resultArr[resultPos] = (((byte1.toInt() and 0xf) shl 12) or
                ((byte2.toInt() and 0x3f) shl 6) or
                (byte3.toInt() and 0x3f)).toChar()
        }

        /**
         * Returns a new array two slots longer, with key and value at index and index + 1 and the
         * later entries shifted right by two; the input is left as it was. For example, [a, b] at
         * index 0 becomes [key, value, a, b].
         */
        @JvmStatic
        fun insertEntryAtIndex(keys: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val result = arrayOfNulls<Any?>(keys.size + 2)
            keys.copyInto(result, endIndex = index)
            keys.copyInto(result, index + 2, index, keys.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        /**
         * Returns a copy without the pair at index and index + 1. For example, [k1, v1, k2, v2] at
         * index 2 becomes [k1, v1].
         */
        @JvmStatic
        fun removeEntryAtIndex(index: Int, keys: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(keys.size - 2)
            keys.copyInto(result, endIndex = index)
            keys.copyInto(result, index, index + 2, keys.size)
            return result
        }

        /**
         * Like the pair removal, but drops a single element.
         */
        @JvmStatic
        fun removeNodeAtIndex(index: Int, nodes: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(nodes.size - 1)
            nodes.copyInto(result, endIndex = index)
            nodes.copyInto(result, index, index + 1, nodes.size)
            return result
        }

        /**
         * findInsertIndex returns a found slot as a non-negative value, or an empty slot as a
         * negative inverted position. A lone scope that differs by identity is promoted to a set
         * holding both, an identical scope is kept as is, and an existing set just gains the
         * scope.
         */
        @JvmStatic
        fun addScope(map: ScopeHashMap<Any?, Any?>, key: Any?, scope: Any?) {
            val index = map.findInsertIndex(key)
            val isNew = index < 0
            val existing: Any? = if (isNew) null else map.values[index]
            var newValue = scope
            if (existing != null) {
                if (existing is ScopeHashSet<*>) {
                    (existing as ScopeHashSet<Any?>).add(scope)
                    newValue = existing
                } else if (existing !== scope) {
                    val set = ScopeHashSet<Any?>()
                    set.add(existing)
                    set.add(scope)
                    newValue = set
                } else {
                    newValue = existing
                }
            }
            if (isNew) {
                // Inverting undoes the encoding, so -4 becomes slot 3.
                val insertIndex = index.inv()
                map.keys[insertIndex] = key
                map.values[insertIndex] = newValue
                return
            }
            map.values[index] = newValue
        }

        /**
         * With methodName "m" and operands 5 and 7, a failed check throws "overflow: m(5, 7)".
         */
        @JvmStatic
        fun checkNoOverflow(condition: Boolean, methodName: String, a: Long, b: Long) {
            if (!condition) {
                throw ArithmeticException("overflow: $methodName($a, $b)")
            }
        }

        /** Number of ways to choose r items out of n. */
        @JvmStatic
        fun combinations(n: Int, r: Int): Int {
            // Multiplies from n down to max(r, n-r)+1 and divides by 1, 2 and so on after each
            // step, which keeps the value small. Each partial quotient is itself a binomial, so
            // every division is exact. For n=5, r=2: 5/1=5, then 20/2=10, and the result is 10.
            var count = n
            var minDenom = n - r
            var maxDenom = r
            if (minDenom > maxDenom) {
                val swap = minDenom
                minDenom = maxDenom
                maxDenom = swap
            }
            var value = 1
            var divisor = 1
            while (count > maxDenom) {
                value *= count
                if (divisor <= minDenom) {
                    value /= divisor
                    divisor++
                }
                count--
            }
            while (divisor <= minDenom) {
                value /= divisor
                divisor++
            }
            return value
        }

        @JvmStatic
        fun newScopeMap(): ScopeHashMap<Any?, Any?> {
            val emptyGroup = ScatterDefaults.emptyGroup
            return ScopeHashMap()
        }

        /**
         * Rectangles are drawn from a packed top-left point and size. A rounded outline uses its
         * path if one exists and otherwise a rounded rectangle. A generic outline draws its path,
         * and any other outline type throws.
         */
        @JvmStatic
        fun drawOutline(target: DrawTarget, outline: ShapeOutline, color: Long) {
            val fill = FillStyle.DEFAULT
            if (outline is RectangleOutline) {
                val rect = outline.rect
                target.drawRectangle(
                    color,
                    (rect.left.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xffffffffL),
                    sizeOf(rect),
                    1.0f,
                    3
                )
                return
            }
            if (outline is RoundedOutline) {
                val path = outline.roundRectPath
                if (path != null) {
                    target.drawPathShape(path, color)
                    return
                }
                val roundRect = outline.roundRect
                // Takes only the high 32 bits of the bottom-left corner radius. The packing below
                // copies that value into both halves, so the same radius is used for both axes.
                val radius = Float.fromBits((roundRect.bottomLeftRadius shr 32).toInt())
                val topLeft = (roundRect.left.toRawBits().toLong() shl 32) or
                    (roundRect.top.toRawBits().toLong() and 0xffffffffL)
                val width = roundRect.width()
                val height = roundRect.height()
                target.drawRoundedRectangle(
                    color,
                    topLeft,
                    (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                    (radius.toRawBits().toLong() shl 32) or (0xffffffffL and radius.toRawBits().toLong()),
                    fill
                )
                return
            }
            if (outline !is GenericOutline) {
                throw NoWhenBranchMatchedException()
            }
            target.drawPathShape(outline.path, color)
        }

        /**
         * Known quote, backslash and control bytes become their named escapes, and bytes 32 to 126
         * are copied as-is. Everything else becomes three octal digits. Because Byte is signed,
         * bytes from 0x80 up are negative and take the octal path: 0xFF becomes \377, and 0x01
         * becomes \001.
         */
        @JvmStatic
        fun escapeBytes(input: ByteString): String {
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                val b = input.d(i)
                when (b.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // Non-printable bytes are written as three octal digits
                            builder.append('\\')
                            // Only two bits are masked for the first digit because 2 + 3 + 3
                            // covers all eight bits of a byte.
                            builder.append((((b.toInt() ushr 6) and 3) + 48).toChar())
                            builder.append((((b.toInt() ushr 3) and 7) + 48).toChar())
                            builder.append(((b.toInt() and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun getLocalWriteTime(value: FirestoreValue): com.google.protobuf.s {
            return value.mapValue().requireField("__local_write_time__").timestampValue()
        }

        /**
         * The view's own parent comes first. Without one, the view_tree_disjoint_parent tag is
         * returned only if it holds a ViewParent; any other tag gives null.
         */
        @JvmStatic
        fun getParentOrViewTreeDisjointParent(view: View): ViewParent? {
            val parent = view.parent
            if (parent != null) {
                return parent
            }
            val tag = view.getTag(R.id.view_tree_disjoint_parent)
            if (tag is ViewParent) {
                return tag
            }
            return null
        }

        /**
         * Follows the chain of "__previous_value__" fields past every server-timestamp entry and
         * returns the first one that is not a server timestamp. If a link is missing, it returns
         * null.
         */
        @JvmStatic
        fun getPreviousValue(value: FirestoreValue): FirestoreValue? {
            val previous = value.mapValue().fieldOrNull("__previous_value__")
            return if (isServerTimestamp(previous)) getPreviousValue(previous!!) else previous
        }

        /**
         * Sums, for each element except the last, the width arrangements that would sort before
         * this one, so [2,1] gives 1 and [1,2] gives 0. Fewer than two widths gives 0. n holds the
         * modules not yet placed.
         */
        @JvmStatic
        fun rssValue(widths: IntArray, maxWidth: Int, noNarrow: Boolean): Int {
            var n = 0
            for (width in widths) {
                n += width
            }
            val elements = widths.size
            var bar = 0
            var value = 0
            var narrowMask = 0
            while (true) {
                val lastBar = elements - 1
                if (bar >= lastBar) {
                    return value
                }
                val barBit = 1 shl bar
                narrowMask = narrowMask or barBit
                var elementWidth = 1
                while (elementWidth < widths[bar]) {
                    val remaining = n - elementWidth
                    val remainingElements = elements - bar
                    val freeElements = remainingElements - 2
                    // By stars and bars, this counts the ways to split the remaining modules over
                    // the other elements, each at least 1 wide.
                    var subValue = combinations(remaining - 1, freeElements)
                    // narrowMask is zero only when no earlier element was 1 wide and the width
                    // being tried is not 1. Only then are the tail arrangements excluded by
                    // noNarrow removed.
                    if (noNarrow && narrowMask == 0) {
                        val lastElements = remainingElements - 1
                        if (remaining - lastElements >= lastElements) {
                            subValue -= combinations(remaining - remainingElements, freeElements)
                        }
                    }
                    // Removes arrangements where one element would exceed maxWidth, scaled by the
                    // number of positions it could take. With only one element left, that element
                    // takes every remaining module, so at most one arrangement is removed.
                    if (remainingElements - 1 > 1) {
                        var lessValue = 0
                        var widestElement = remaining - freeElements
                        while (widestElement > maxWidth) {
                            lessValue += combinations(remaining - widestElement - 1, remainingElements - 3)
                            widestElement--
                        }
                        subValue -= (lastBar - bar) * lessValue
                    } else if (remaining > maxWidth) {
                        subValue--
                    }
                    value += subValue
                    elementWidth++
                    narrowMask = narrowMask and barBit.inv()
                }
                // For any width of at least 1, elementWidth now equals widths[bar], so n drops by
                // this element's real width.
                n -= elementWidth
                bar++
            }
        }

        /**
         * Hashes the serial name and type parameters, then the element names and element kinds in
         * index order, each folded with 31. A null name or kind counts as 0.
         */
        @JvmStatic
        fun descriptorHashCode(descriptor: TypeDescriptor, typeParams: Array<TypeDescriptor>): Int {
            val result = descriptor.serialName().hashCode() * 31 + Arrays.hashCode(typeParams)
            var remaining = descriptor.elementCount()
            var namesHash = 1
            while (remaining > 0) {
                val count = descriptor.elementCount()
                val next = remaining - 1
                val element = descriptor.elementDescriptor(count - remaining)
                val name = element.serialName()
                namesHash = namesHash * 31 + (name?.hashCode() ?: 0)
                remaining = next
            }
            remaining = descriptor.elementCount()
            var kindsHash = 1
            while (remaining > 0) {
                val count = descriptor.elementCount()
                val next = remaining - 1
                val kind = descriptor.elementDescriptor(count - remaining).kind()
                kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
                remaining = next
            }
            return (result * 31 + namesHash) * 31 + kindsHash
        }

        /** Five bits of the index selected by the shift. */
        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int {
            // For example, index 100 with shift 5 gives 3, and with shift 0 gives 4.
            return (index shr shift) and 0x1f
        }

        @JvmStatic
        fun isNotTrailingByte(b: Byte): Boolean {
            // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed values. So 0xBF gives
            // false and 0xC0 (-64) gives true.
            return b > -65
        }

        @JvmStatic
        fun isServerTimestamp(value: FirestoreValue?): Boolean {
            // A null value, or one with no "__type__" field, is not a server timestamp. The
            // literal is compared first so that a null string value compares as false.
            val type = if (value == null) null else value.mapValue().fieldOrNull("__type__")
            return type != null && "server_timestamp" == type.stringValue()
        }
    }

    /**
     * Subclasses must supply these; none of the companion's helpers calls them.
     */
    abstract fun reset(): kotlin.Unit
    abstract fun draw(brush: ShapeOutline): kotlin.Unit
    abstract val label: String?
    abstract fun release(): kotlin.Unit
}
