/*
 * Packs many two-argument callbacks into one class. Each instance holds an integer id, fixed at
 * construction, and one captured target; invoke switches on the id, casts the target to the type
 * that branch expects, and runs that body. The bodies cover composable content calls, label
 * lookups, layout math (grid column widths, sheet anchors, alignment offsets), snapshot change
 * forwarding, a flow-context check and text search. Each branch casts target and its arguments
 * without checking, so an id paired with the wrong target type fails with ClassCastException only
 * when invoke runs. Any id not matched by 0 through 27 falls to the last branch.
 */
package unnamed

import android.app.RemoteAction
import android.graphics.RectF
import android.view.textclassifier.TextClassification

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Recomposer.State
import androidx.compose.ui.unit.LayoutDirection

import com.calnelin.app.InAppMessageUi
import com.calnelin.app.core.InAppMessageManager
import com.calnelin.app.models.BookingProduct
import com.calnelin.app.models.Config
import com.calnelin.app.update.components.UpdateComponents

import java.util.Collections

import kotlin.jvm.internal.Ref.LongRef

import kotlinx.coroutines.flow.internal.SafeCollector

class LambdaDispatch : TwoArgFunction {
        /**
         * The single captured value for every branch; which type it must be depends entirely on
         * id.
         */
        @JvmField
        val target: Any?

        constructor(ji: GridColumnSpec, b: GridSizing) {
            // This constructor is reserved for the grid column sizing branch, so the id is fixed
            // rather than passed in.
            id = 11
            target = b
        }

        constructor(b: Any?, id2: Int) {
            id = id2
            target = b
        }

        constructor(b: Any?, unused: Int, id2: Int) {
            id = id2
            target = b
        }

        /**
         * Selects the branch in invoke; it never changes after construction.
         */
        @JvmField
        val id: Int

        /**
         * Returns Unit for side-effect branches, a computed value for the others, and null where
         * the text searches find nothing.
         */
        override fun invoke(p1: Any?, p2: Any?): Any? {
            var result: Any? = null
            when (id) {
                0 -> {
                    val f1 = p1 as RectF
                    val f2 = p2 as RectF
                    // Both rectangles are converted to the same layout rect type so overlaps,
                    // contains and center can be used.
                    val cf1 = FontSizeCalc.toLayoutRect(f1)
                    val cf2 = FontSizeCalc.toLayoutRect(f2)
                    // When kind is 25 the two rectangles only need to intersect; for any other
                    // kind the center of the first must lie inside the second.
                    return when ((target as RectMatchMode).kind) {
                        25 -> cf1.overlaps(cf2)
                        else -> cf2.contains(cf1.center())
                    }
                }
                1 -> {
                    val z = p1 as Composer
                    (p2 as Int)
                    // The Int passed as p2 is cast and discarded; the flags handed to the content
                    // function come from ChangedFlags.update with a fixed argument instead.
                    val i1 = ChangedFlags.update(1)
                    BookingProductUi.content(target as BookingProduct, z, i1)
                    return UnitValue.instance
                }
                2 -> {
                    val z = p1 as Composer
                    (p2 as Int)
                    val i1 = ChangedFlags.update(1)
                    BuyerAuthUi.content(target as BuyerAuthUiState, z, i1)
                    return UnitValue.instance
                }
                3 -> {
                    val i = p1 as Int
                    val p = p2
                    val snapshotHandle = target as ObserverHolder
                    if (p is Listener) {
                        val scope = p
                        // The listener set is created lazily on first use and stored back on the
                        // holder, so later calls reuse the same set.
                        var listenerSet = snapshotHandle.listenerSet
                        if (listenerSet == null) {
                            val defaultSet = EmptySets.DEFAULT
                            listenerSet = TrackedObjectSet()
                            snapshotHandle.listenerSet = listenerSet
                        }
                        // A listener is recorded both in the set and in the append-only listeners
                        // list. Because the checks below are independent ifs, one object can also
                        // be handled as an Event and an Updater in the same call.
                        listenerSet.addListener(scope)
                        snapshotHandle.listeners.append(scope)
                    }
                    if (p is Event) {
                        snapshotHandle.dispatchEvent(p)
                    }
                    if (p is Updater) {
                        p.onUpdate()
                    }
                    return UnitValue.instance
                }
                4 -> {
                    val z = p1 as Composer
                    (p2 as Int)
                    val i1 = ChangedFlags.update(1)
                    androidx.compose.foundation.text.c.d(target as androidx.compose.foundation.text.selection.f, z, i1)
                    return UnitValue.instance
                }
                5 -> {
                    p1 as PackedSize
                    p2 as PackedSize
                    // Both sizes are cast and ignored, so the result is the same fixed offset
                    // whatever sizes come in.
                    return target as FixedOffset
                }
                6 -> {
                    val z = p1 as Composer
                    (p2 as Int)
                    val composer = z as GroupComposer
                    // The start and end of the replace group must stay paired around the label
                    // read, or the composer's group structure is left unbalanced.
                    composer.startReplaceGroup(666084174)
                    val label = (target as LabeledItem).label
                    composer.endGroup(false)
                    return label
                }
                7 -> {
                    val z = p1 as Composer
                    (p2 as Int)
                    val i1 = ChangedFlags.update(1)
                    androidx.navigation.compose.a.a(target as NavigationEntries, z, i1)
                    return UnitValue.instance
                }
                8 -> {
                    val z = p1 as Composer
                    (p2 as Int)
                    // Unlike most content branches, this one passes 7 to ChangedFlags.update.
                    val i1 = ChangedFlags.update(7)
                    ClickActionUi.content(target as ClickAction, z, i1)
                    return UnitValue.instance
                }
                9 -> {
                    val z = p1 as Composer
                    (p2 as Int)
                    val i1 = ChangedFlags.update(1)
                    val obj = target as androidx.compose.animation.core.c
                    obj.a(z, i1)
                    return UnitValue.instance
                }
                10 -> {
                    val z = p1 as Composer
                    (p2 as Int)
                    val i1 = ChangedFlags.update(1)
                    InAppMessageUi.content(target as InAppMessageManager, z, i1)
                    return UnitValue.instance
                }
                11 -> {
                    val z = p1 as ResolverScope
                    val z51 = p2 as PackedIntSize
                    // An unbounded width cannot be split into three columns, so it is reported as
                    // an error before any division.
                    if (PackedIntSize.maxWidth(z51.value) == Int.Companion.MAX_VALUE) {
                        Preconditions2.reportError("LazyVerticalGrid\'s width should be bound by parent.")
                    }
                    val width = PackedIntSize.maxWidth(z51.value)
                    val sizing = target as GridSizing
                    // Width left for the three columns after the two gaps between them
                    val available = width - z.roundToPx(sizing.spacing()) * 2
                    // Each column gets the floor share; the remainder is handed out one pixel at a
                    // time from the left. For example, width 1000 with spacing rounding to 10 px
                    // leaves 980, giving v = 326 and v1 = 2, so the sizes are 327, 327, 326, which
                    // add back up to 980.
                    val v = available / 3
                    val v1 = available % 3

                    val sizes = ArrayList<Int>(3)
                    // Create the paddingFor function
                    fun paddingFor(index: Int) = if (index < v1) 1 else 0

                    repeat(3) { i ->
                        val p = paddingFor(i)
                        sizes.add(i, (p + v))
                    }
                    val brr = sizes.toIntArray()

                    val crr = IntArray(brr.size)
                    // arrange fills crr with the position of each column, using the same sizes
                    // array and always a left-to-right direction.
                    sizing.arrange(z, width, brr, LayoutDirection.Ltr, crr)
                    return ColumnSlots(brr, crr)
                }
                12 -> {
                    val change = p1 as PointerChange
                    val a51 = (p2 as PackedOffset).packed
                    (target as DragState).onDelta(a51)
                    return UnitValue.instance
                }
                13 -> {
                    val z = p1 as Composer
                    (p2 as Int)
                    val i1 = ChangedFlags.update(1)
                    StringResourcesUi.content(target as StringResources, z, i1)
                    return UnitValue.instance
                }
                14 -> {
                    val z = p1 as Composer
                    (p2 as Int)
                    val i1 = ChangedFlags.update(1)
                    (target as ComposableSlot).content(z, i1)
                    return UnitValue.instance
                }
                15 -> {
                    val z = p1 as PackedSize
                    val z51 = p2 as PackedIntSize
                    // The sheet's anchors are measured as offsets from the top: Hidden sits at the
                    // full available height.
                    val height = PackedIntSize.maxHeight(z51.value)
                    val map = LinkedHashMap<SheetValue, Float>()
                    map[SheetValue.Hidden] = height
                    // The low 32 bits of the packed size are the content height that is compared
                    // against half the available height.
                    val p = (z.packed and 0xffffffffL).toInt()
                    val sheet = target as androidx.compose.material3.t
                    // A partial anchor at half height only exists when the content is taller than
                    // half the space and the sheet flag a is false. For example, height 1000 with
                    // content 800 gives partial at 500.
                    if (p > height / 2 && !sheet.a) {
                        map.put(SheetValue.PartiallyExpanded, height / 2.0f)
                    }
                    val l = z.packed and 4294967295L
                    val i = l.toInt()
                    if (i != 0) {
                        // The expanded anchor is the height minus the content size, clamped at 0
                        // so content taller than the space pins to the top. For example, height
                        // 1000 with content 800 gives 200, while content 1200 gives 0.
                        map.put(SheetValue.Expanded, Math.max(0.0f, height - i))
                    }
                    val dy = SheetAnchors(map)
                    // The current value is kept if its anchor still exists; otherwise
                    // PartiallyExpanded falls back to Expanded and then to Hidden, and Expanded
                    // falls back to Hidden, so the returned value always has an anchor in the map.
                    val sheetValue = when (sheet.d.h.value as SheetValue) {
                        SheetValue.Hidden -> SheetValue.Hidden
                        SheetValue.PartiallyExpanded -> {
                            if (map.containsKey(SheetValue.PartiallyExpanded)) {
                                SheetValue.PartiallyExpanded
                            } else {
                                if (map.containsKey(SheetValue.Expanded)) {
                                    SheetValue.Expanded
                                } else SheetValue.Hidden
                            }
                        }
                        SheetValue.Expanded -> {
                            if (map.containsKey(SheetValue.Expanded)) {
                                SheetValue.Expanded
                            } else SheetValue.Hidden
                        }
                    }
                    return Pair(dy, sheetValue)
                }
                16 -> {
                    val recomposer = target as androidx.compose.runtime.i
                    val set = p1 as Set<*>
                    val z = p2 as SnapshotRef
                    // The pending-change collection and the state check are updated under the
                    // recomposer's lock, while the continuation returned by y is resumed only
                    // after the lock is released.
                    synchronized(recomposer.c) {
                        // Changes are recorded only when the recomposer state is at or past Idle;
                        // otherwise the set is dropped and nothing is resumed.
                        if ((recomposer.u.value as State).compareTo(State.Idle) >= 0) {
                            val y = recomposer.h
                            if (set is androidx.compose.runtime.collection.a) {
                                val crSet = set.a
                                val map = crSet.b
                                val setCtrl = crSet.a
                                // The scan walks the control array one 64-bit word at a time, each
                                // word covering 8 slots, and stops after the word at size minus 2.
                                val lastIndex2 = setCtrl.size - 2
                                if (lastIndex2 >= 0) {
                                    var v20 = 0
                                    // Scan the control bytes for occupied slots
                                    while (true) {
                                        var l = setCtrl[v20]
                                        if ((l.inv() shl 7 and l and -9187201950435737472L) != -9187201950435737472L) {
                                            // For every word before the last, v20 minus lastIndex2
                                            // is negative, so the shift yields 0 and 8 slots are
                                            // read. For the final word the difference is 0, the
                                            // shift yields 1, and only 7 slots are read, which
                                            // also ends the loop below.
                                            val bitCount = 8 - (v20 - lastIndex2).inv().ushr(31)
                                            for (slot in 0 until bitCount) {
                                                // A low byte under 128 marks the slot as holding an
                                                // element, whose index is the word number times 8
                                                // plus the slot number.
                                                if ((l and 0xffL) < 128L) {
                                                    val element = map[(v20 shl 3) + slot]
                                                    // Tracked state objects are kept only if isReadIn(1)
                                                    // is true, while any other kind of element is always
                                                    // kept; the plain-Set path below applies the same
                                                    // filter.
                                                    if (element !is TrackedStateObject || element.isReadIn(1)) {
                                                        y.add(element)
                                                    }
                                                }
                                                l = l shr 8
                                            }
                                            if (bitCount != 8) {
                                                break
                                            }
                                        }
                                        if (v20 == lastIndex2) {
                                            break
                                        }
                                        v20++
                                    }
                                }
                            } else {
                                for (element in set) {
                                    if (element is TrackedStateObject && !element.isReadIn(1)) {
                                        continue
                                    }
                                    y.add(element)
                                }
                            }
                            result = recomposer.y()
                        }
                    }
                    if (result != null) {
                        (result as ResumableContinuation).resumeWith(UnitValue.instance)
                    }
                    return UnitValue.instance
                }
                17 -> {
                    var i0 = p1 as Int
                    val p = p2 as ContextElement
                    val key = p.key
                    val element = (target as SafeCollector<*>).b.get(key)
                    // The job check walks up from the emitting job, skipping ScopedCoroutine
                    // layers through their parent links, until it reaches the collector's job or a
                    // job that is not scoped. If the walk ends anywhere else, emission happened
                    // from a different coroutine and the flow invariant error is thrown.
                    if (key === JobKeyHolder.JOB_KEY) {
                        val expected = element as JobHandle?
                        var job = p as JobHandle?
                        // Skip scoped coroutines to reach the job that actually emits
                        while (job != null) {
                            if (job === expected || job !is ScopedCoroutine) {
                                result = job
                                break
                            }
                            val parentLink = kotlinx.coroutines.d.b.get(job) as ParentLink?
                            if (parentLink != null) {
                                job = parentLink.parent
                                continue
                            }
                            job = null
                        }
                        if (result !== expected) {
                            throw IllegalStateException(
                                "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + result + ", expected child of " + expected
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                            )
                        }
                        // The count is increased for the job element only when the collector
                        // actually had a job.
                        if (expected != null) {
                            i0++
                        }
                    } else if (p !== element) {
                        // Any other element that differs from the collector's own context poisons
                        // the count with Int.MIN_VALUE, so the caller's total can no longer match
                        // a clean context.
                        i0 = Int.MIN_VALUE
                    } else {
                        i0++
                    }
                    return i0
                }
                18 -> {
                    val sequence = p1 as PointerChange
                    val obj = p2 as PackedOffset
                    // The change is consumed before the offset is stored, so the same event is not
                    // handled again elsewhere.
                    sequence.consume()
                    (target as LongRef).element = obj.packed
                    return UnitValue.instance
                }
                19 -> {
                    val set = p1 as Set<*>
                    val z = p2 as SnapshotRef
                    if (set is androidx.compose.runtime.collection.a) {
                        val set2 = set.a
                        val map = set2.b
                        val setCtrl = set2.a
                        val lastIndex2 = setCtrl.size - 2
                        if (lastIndex2 >= 0) {
                            var v20 = 0
                            // Scan the control bytes for occupied slots
                            while (true) {
                                var l = setCtrl[v20]
                                // The scan is the same as the recomposer branch, but here it only
                                // looks for the first element that passes the filter.
                                if ((l.inv() shl 7 and l and -9187201950435737472L) != -9187201950435737472L) {
                                    val bitCount = 8 - (v20 - lastIndex2).inv().ushr(31)
                                    for (slot in 0 until bitCount) {
                                        if ((l and 0xffL) < 128L) {
                                            val element = map[(v20 shl 3) + slot]
                                            // Unlike the recomposer branch, the filter here uses
                                            // isReadIn(4). One qualifying element is enough: the
                                            // whole set is passed to f once and the method returns
                                            // at once.
                                            if (element !is TrackedStateObject || element.isReadIn(4)) {
                                                (target as kotlinx.coroutines.channels.a).f(set)
                                                return UnitValue.instance
                                            }
                                        }
                                        l = l shr 8
                                    }
                                    if (bitCount != 8) {
                                        break
                                    }
                                }
                                if (v20 == lastIndex2) {
                                    break
                                }
                                v20++
                            }
                        }
                        return UnitValue.instance
                    }
                    for (element in set) {
                        if (element is TrackedStateObject && !element.isReadIn(4)) {
                            continue
                        }
                        (target as kotlinx.coroutines.channels.a).f(set)
                        return UnitValue.instance
                    }
                    return UnitValue.instance
                }
                20 -> {
                    val set = p1 as Set<*>
                    val veKt = p2 as SnapshotRef
                    while (true) {
                        val observer = target as StateChangeObserver
                        val l = observer.pendingChanges
                        // pendingChanges holds null when there is nothing pending, a single Set,
                        // or a List of sets. The new set is merged in so that none is lost between
                        // drains.
                        val p = l.get()
                        val x: Collection<*> = when (p) {
                            null -> set
                            is Set<*> -> ListUtils.of(arrayOf<Set<*>>(p, set))
                            is List<*> -> (p as Collection<*>) + Collections.singletonList(set)
                            else -> RuntimeErrors.fail("Unexpected notification")
                        }
                        do {
                            // If the swap fails because another thread already replaced the value,
                            // the inner loop exits and the outer loop rebuilds the merged
                            // collection from the new value before trying again.
                            if (l.compareAndSet(p, x)) {
                                // A follow-up action is posted to the executor only when
                                // drainChanges reports true.
                                if (observer.drainChanges()) {
                                    observer.onChangedExecutor.invoke(ActionLambda(observer, 16))
                                }
                                return UnitValue.instance
                            }
                        } while (l.get() === p)
                    }
                }
                21 -> {
                    val sequence = p1 as CharSequence
                    val i1 = p2 as Int
                    // Searches forward from i1 for any character in the target array; a hit is
                    // reported as its index with length 1, a miss as null.
                    val v1 = TextSearch.indexOfAny(sequence, target as CharArray, i1, false)
                    return if (v1 >= 0) Pair(v1, 1) else result
                }
                22 -> {
                    val cs = p1 as CharSequence
                    var v = p2 as Int
                    val list = target as List<*>
                    // A single-string list goes straight to indexOf. Longer lists are tried at
                    // every position from v (raised to 0 if negative), and at each position the
                    // first string in list order that matches wins.
                    val pair: Pair<Int, String>? = if (list.size == 1) {
                        val single = list.single() as String
                        val index = TextSearch.indexOf(cs, single, v, false, 4)
                        if (index >= 0) Pair(index, single) else null
                    } else {
                        val emptyRange = IndexRange.EMPTY
                        if (v < 0) {
                            v = 0
                        }
                        val length = cs.length
                        val range: IndexProgression = IndexRange(v, length, 1)
                        val isString = cs is String
                        val stepSize = range.step
                        val last = range.last
                        var found: Pair<Int, String>? = null
                        if (stepSize > 0 && v <= last || stepSize < 0 && last <= v) {
                            while (true) {
                                var match: String? = null
                                for (candidate in list) {
                                    val s = candidate as String
                                    val matches = if (isString) {
                                        // For a String the built-in regionMatches is used; other
                                        // CharSequence types go through TextSearch.regionMatches
                                        // with the same arguments.
                                        s.regionMatches(0, cs as String, v, s.length)
                                    } else {
                                        TextSearch.regionMatches(s, 0, cs, v, s.length, false)
                                    }
                                    if (matches) {
                                        match = s
                                        break
                                    }
                                }
                                if (match != null) {
                                    found = Pair(v, match)
                                    break
                                }
                                if (v == last) {
                                    break
                                }
                                v += stepSize
                            }
                        }
                        found
                    }
                    if (pair != null) {
                        // The caller receives the match index and the length of the matched
                        // string, not the string itself.
                        return Pair(pair.first, pair.second.length)
                    }
                    return result
                }
                23 -> {
                    val classification = target as TextClassification
                    val z = p1 as Composer
                    (p2 as Int)
                    val composer = z as GroupComposer
                    composer.startReplaceGroup(950061013)
                    val lbl = classification.label.toString()
                    composer.endGroup(false)
                    return lbl
                }
                24 -> {
                    val action = target as RemoteAction
                    val z = p1 as Composer
                    (p2 as Int)
                    val composer = z as GroupComposer
                    composer.startReplaceGroup(-1376593684)
                    val title = action.title.toString()
                    composer.endGroup(false)
                    return title
                }
                25 -> {
                    val z = p1 as Composer
                    (p2 as Int)
                    val i1 = ChangedFlags.update(1)
                    (target as androidx.compose.foundation.text.h).a(z, i1)
                    return UnitValue.instance
                }
                26 -> {
                    val z32 = p1 as Composer
                    (p2 as Int)
                    val i1 = ChangedFlags.update(1)
                    UpdateComponents.content(target as Config, z32, i1)
                    return UnitValue.instance
                }
                27 -> {
                    val z = p1 as PackedSize
                    val fn = p2 as LayoutDirection
                    val height = (z.packed and 0xffffffffL).toInt()
                    // The horizontal part of the offset is always 0, and the aligner's result for
                    // the content height is packed into the low 32 bits. For example, an aligner
                    // returning 40 for height 100 yields an offset of (0, 40).
                    val packed = (0L shl 32) or ((target as VerticalAligner).align(0, height).toLong() and 0xffffffffL)
                    return OffsetValue(packed)
                }
                else -> {
                    val cfMinus1 = p1 as PackedSize
                    val z20 = p2 as LayoutDirection
                    // Aligns a zero size within the given packed size, honoring the layout
                    // direction, and wraps the packed result as an offset.
                    val cf = (target as PlacementAligner).align(0L, cfMinus1.packed, z20)
                    return OffsetValue(cf)
                }
            }
        }
    }
