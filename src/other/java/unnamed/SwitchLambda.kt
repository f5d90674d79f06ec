/*
 * SwitchLambda packs many unrelated no-argument callbacks into one class. The constructor stores
 * an integer case and two untyped values, and invoke casts receiver and argument to the types that
 * case expects, then runs that body. Cases run only for side effects return Unit; the others
 * return what they build, such as a trace, a descriptor, a name map or a file. Nothing but the
 * casts ties caseId to the stored values, so a mismatched pair fails with ClassCastException only
 * when invoke runs. Any caseId outside 0 through 28, negative ones included, falls to the last
 * branch, which treats receiver as a RecentBuyer callback.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.calnelin.app.components.BuyerInfoViewModel
import com.calnelin.app.models.InAppMessage
import com.calnelin.app.models.RecentBuyer
import com.calnelin.app.repository.AuthRepositoryImpl
import com.calnelin.app.screens.home.components.currentStockTable.PriceUpdaterViewModel
import com.calnelin.app.screens.invoice.InvoiceViewModel
import com.calnelin.app.util.NavigationSource
import com.calnelin.app.util.PrinterPaperWidth

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref.ObjectRef

import kotlinx.serialization.json.internal.JsonException

// Several small lambda bodies sharing one class; caseId selects which one runs.
class SwitchLambda(val caseId: Int, val receiver: Any?, val argument: Any?) : () -> Any? {
    /**
     * Secondary constructor that always selects case 22; the unused Boolean only gives it a
     * signature distinct from the primary constructor.
     */
    constructor(
        receiver: BackStackState,
        argument: BackStackEntry,
        ignored: Boolean
    ) : this(22, receiver, argument)

    override fun invoke(): Any? = when (caseId) {
        0 -> run {
            (receiver as ObjectRef<Any?>).element = (argument as () -> Any?).invoke()
            Unit
        }
        1 -> run {
            (receiver as ResultSink).deliver(argument)
            Unit
        }
        2 -> run {
            (receiver as AuthRepositoryImpl).auth.listeners.remove(argument as AuthListener)
            Unit
        }
        3 -> run {
            val node = receiver as ShapeBackgroundNode
            val shape = node.shape
            val scope = argument as NodeDrawScope
            // Rebuilds the outline from the canvas's current size and layout direction at call
            // time, so a resized node gets a fresh outline each time this runs.
            node.lastOutline = shape.createOutline(scope.canvasScope.currentSize(), scope.layoutDirection, scope)
            Unit
        }
        4 -> run {
            (receiver as TextValue).let {
                val state = argument as MutableStateHolder
                // Writes the new value only when selection or composition differs from the held
                // one, so an unchanged value causes no state write.
                if (it.selection != (state.value as TextValue).selection || it.composition != (state.value as TextValue).composition) {
                    state.value = it
                }
            }
            Unit
        }
        5 -> run {
            (receiver as androidx.compose.foundation.text.h?)?.let { scope ->
                val annotators: SnapshotStateList<*> = scope.c
                // With no annotators the stored text is reused as is; otherwise each annotator
                // runs in list order on a fresh AnnotatorScope and the styled result replaces the
                // stored text. A null receiver skips all of this and returns the argument.
                val text = if (annotators.isEmpty()) {
                    scope.b
                } else {
                    AnnotatorScope(scope.b).apply {
                        (0 until annotators.size).forEach {
                            (annotators[it] as (Any?) -> Any?).invoke(this)
                        }
                    }.styledText
                }
                scope.b = text
                text
            } ?: (argument as StyledText?)
        }
        6 -> run {
            (receiver as BuyerInfoViewModel).onEditClicked()
            (argument as MutableStateHolder).value = true
            Unit
        }
        7 -> run {
            val composition = (receiver as CompositionHolder).composition
            val slotTable = composition.slotTable
            val target = argument
            val reader = slotTable.openReader()
            var location: SlotLocation? = null
            // Looks for the first group whose node or one of its slots holds the target.
            try {
                var group = 0
                // Walks groups in index order and stops at the first match; a group's node is
                // checked before its slots, and a hit on the node records a null slot.
                search@ while (group < slotTable.groupsSize) {
                    if (reader.isNode(group)) {
                        val node = reader.node(group)
                        if (node === target || (node as? RememberedValueHolder)?.wrapped === target) {
                            location = SlotLocation(group, null)
                            break@search
                        }
                    }
                    val groups = reader.groups
                    val start = SlotMath.slotAnchor(groups, group)
                    val next = group + 1
                    // For the last group there is no next group to read from, so the slot range
                    // ends at the reader's slotsSize.
                    val end = if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize
                    for (slot in 0 until end - start) {
                        val value = reader.slot(group, slot)
                        if (value === target || (value as? RememberedValueHolder)?.wrapped === target) {
                            location = SlotLocation(group, slot)
                            break@search
                        }
                    }
                    group = next
                }
            } finally {
                // The reader is closed in finally so it is released even when a slot read throws.
                reader.close()
            }
            val trace = if (location != null) {
                val traceReader = slotTable.openReader()
                val groupTrace = try {
                    SourceTraces.traceAt(traceReader, location.group, location.slot)
                } finally {
                    traceReader.close()
                }
                // The trace inside this composition comes first, followed by the parent
                // composition's trace; with no match the result is an empty CompositionTrace.
                groupTrace + composition.parentTrace()
            } else {
                emptyList()
            }
            CompositionTrace(trace)
        }
        8 -> run {
            // The point is read lazily from the callback at invoke time, then mapped and packed
            // into a single PackedPosition.
            val point = (argument as () -> Any?).invoke() as AnchorPoint
            PackedPosition(PositionPacking.pack((receiver as PositionMapper).map(point)))
        }
        9 -> run {
            (receiver as EventCallbacks).onEvent.invoke(argument as CallbackEvent)
            Unit
        }
        10 -> run {
            (receiver as ReleasableHandle?)?.let { (it as ReleasableHandleImpl).release() }
            (argument as () -> Any?).invoke()
            Unit
        }
        11 -> run {
            (receiver as EntryNavigator).popEntry(argument as BackStackEntry, false)
            Unit
        }
        12 -> run {
            val parsed = (receiver as ObservableStateMap<*, *>).mapValues {
                // A value that does not parse becomes 0.0, so "3.5" maps to 3.5 and "abc" maps to
                // 0.0; the whole parsed map is passed to the callback once.
                NumberParsing.toDoubleOrNull(it.value as String) ?: 0.0
            }
            (argument as (Any?) -> Any?).invoke(parsed)
            Unit
        }
        13 -> run {
            val enumValues = (receiver as EnumValuesSerializer).values
            val descriptor: GeneratedDescriptor = EnumElementsDescriptor(argument as String, enumValues.size)
            // Elements are added in the order of the enum values, one per entry, with the same
            // false flag for each.
            enumValues.forEach { entry -> descriptor.addElement(entry.name, false) }
            descriptor
        }
        14 -> run {
            val local = androidx.compose.ui.layout.h.a
            val value = NodeLocals.currentValue(argument as androidx.compose.foundation.e, local)
            (receiver as ObjectRef<Any?>).element = value
            Unit
        }
        15 -> run {
            val ordinal = (receiver as NavigationSource).ordinal
            val navigator = argument as ScreenNavigator
            // Ordinal 0 leaves the screen through ScreenNavigation, ordinal 1 calls goBack, and
            // any other ordinal throws NoWhenBranchMatchedException.
            when (ordinal) {
                0 -> ScreenNavigation.exitScreen(navigator)
                1 -> navigator.goBack()
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        16 -> run {
            // A non-dismissible message ignores the callback entirely.
            if ((receiver as InAppMessage).dismissible) {
                (argument as () -> Any?).invoke()
            }
            Unit
        }
        17 -> run {
            (receiver as InvoiceViewModel).generatePdf(argument as Context)
            Unit
        }
        18 -> run {
            (receiver as InvoiceViewModel).hidePrinterSelection()
            (argument as () -> Any?).invoke()
            Unit
        }
        19 -> run {
            val namesMap = LinkedHashMap<String, Int>()
            val json = argument as JsonFormat
            val descriptor = receiver as ElementDescriptor
            JsonNamingSupport.namingStrategyFor(json, descriptor)
            val count = descriptor.elementsCount()
            // Builds a map from each alias name to its element index. If element 0 and element 2
            // both list the alias "x", the second insert finds "x" already mapped to 0 and throws
            // a JsonException naming both elements.
            for (i in 0 until count) {
                val alias = descriptor.elementAnnotations(i).filterIsInstance<SerialAliases>().singleOrNull()
                if (alias != null) {
                    alias.names.forEach { name: String ->
                        val kind = if (descriptor.kind() == DescriptorKinds.ENUM) "enum value" else "property"
                        if (namesMap.containsKey(name)) {
                            throw JsonException(
                                "The suggested name '$name' for $kind ${descriptor.elementName(i)} is already one of the names for $kind " +
                                    "${descriptor.elementName(namesMap.getValue(name))} in $descriptor"
                            )
                        }
                        namesMap[name] = i
                    }
                }
            }
            // Returns a shared empty map when no element declares aliases; otherwise it returns
            // the insertion-ordered map.
            if (namesMap.isEmpty()) emptyMap() else namesMap
        }
        20 -> run {
            val intervals = (receiver as ComputedState).value as GridIntervals
            val gridState = argument as androidx.compose.foundation.lazy.grid.b
            val nearestRange = gridState.d.f_2.value as NearestItemRange
            val keyIndexMap = androidx.compose.foundation.lazy.layout.g(nearestRange, intervals)
            GridItemsProvider(gridState, intervals, keyIndexMap)
        }
        21 -> run { ConfiguredSource((receiver as SourceConfig), emptyMap(), (argument as SourceOptions)) }
        22 -> run {
            val state = receiver as BackStackState
            val entry = argument as BackStackEntry
            // The read and rewrite of the back stack happen under the state's lock, so concurrent
            // pops cannot interleave.
            synchronized(state.lock) {
                val backStack = state.backStackFlow
                val kept = ArrayList<BackStackEntry>()
                // Keeps the entries below the popped one.
                for (item in backStack.value as Iterable<*>) {
                    val candidate = item as BackStackEntry
                    // Equality rather than identity decides the match. Popping B from [A, B, C]
                    // leaves [A]; if the entry is absent, every entry is kept.
                    if (candidate == entry) {
                        break
                    }
                    kept.add(candidate)
                }
                backStack.value = kept
            }
            Unit
        }
        23 -> run {
            // The action runs only when no work is pending, that is when the atomic count reads
            // exactly 0.
            if (((receiver as PendingWorkCounter).pendingCount as AtomicInt).get() == 0) {
                (argument as PendingAction).invoke()
            }
            Unit
        }
        24 -> run {
            val kind = StructureKinds.STANDALONE
            val typeParameters = arrayOf<ElementDescriptor>()
            val serialName = receiver as String
            // A blank serial name throws IllegalArgumentException before any builder is created.
            if (TextChecks.isBlank(serialName)) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (kind == StructureKinds.CLASS) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val builder = DescriptorBuilder(serialName)
            builder.annotations = (argument as AnnotatedSerializer).annotations
            // The element count comes from the builder's element names at this point, and the
            // annotations taken from the argument are set on the builder just before.
            BuiltDescriptor(serialName, kind, builder.elementNames.size, ArrayConversions.toList(typeParameters), builder)
        }
        25 -> run { (receiver as androidx.activity.compose.a).d = argument as Function2<Any?, Any?, Any?>; Unit }
        26 -> run {
            val context = receiver as Context
            // The file is named after the delegate's name with ".preferences_pb" appended,
            // resolved against the given context.
            DataStoreFiles.fileFor(context, (argument as PreferenceStoreDelegate).name + ".preferences_pb")
        }
        27 -> run {
            (receiver as PriceUpdaterViewModel).let {
                // The callback runs only when the view model is not already updating.
                if (!it.isUpdating) {
                    it.isUpdating = false
                    (argument as () -> Any?).invoke()
                }
            }
            Unit
        }
        // Forwards the paper width to the receiver callback.
        28 -> run { (receiver as (PrinterPaperWidth) -> Unit).invoke(argument as PrinterPaperWidth); Unit }
        else -> run { (receiver as (RecentBuyer) -> Unit).invoke((argument as RecentBuyer)); Unit }
    }
}
