/*
 * Implements a flow collector with five behaviours chosen by kind, whose four untyped slots are
 * cast differently in each branch. Kind 0 reacts to a boolean together with field focus, and kind
 * 1 maps the first visible list index to a month and reports that month's start time. Kind 2
 * counts drag, selection and item events into three counters that drive a node's flags. Kind 3
 * shows a snackbar message, and the remaining kind forwards fetch events and may add a cached
 * value.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.calnelin.app.common.snackbar.SnackbarType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * The order of the constructor arguments must match the casts of the chosen kind; a mismatch
 * surfaces as ClassCastException at emit time.
 */
class StateFlowCollector(val context: Any?, val target: Any?, val owner: Any?, val result: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val z = value as Boolean
                val inputState = this.context as TextFieldInputState
                // Both a true value and current focus are needed; either one failing takes the
                // else branch.
                if (z && inputState.hasFocus()) {
                    val selection = this.owner as androidx.compose.foundation.text.selection.f
                    val fieldValue = selection.q()
                    val offsetMap = selection.b_2
                    androidx.compose.foundation.text.c.h(this.target as TextInputHost, inputState, fieldValue, this.result as ImeSettings, offsetMap)
                }
                else {
                    androidx.compose.foundation.text.c.f(inputState)
                }
            }
            1 -> {
                (value as Number).toInt()
                val position = (this.context as androidx.compose.foundation.lazy.b).e
                // Each item of the list stands for one month
                val yearOffset = position.firstVisibleIndex() / 12
                // For example, first visible index 14 gives year offset 1 and month 3, so the
                // result is the range's first year plus one, third month.
                val month = position.firstVisibleIndex() % 12 + 1
                val year = (this.result as YearRange).first + yearOffset
                // The month's start in UTC milliseconds goes to the callback held in target.
                val calendarMonth = (this.owner as MonthCalendar).getMonth(year, month)
                (this.target as (Long) -> Unit).invoke(calendarMonth.startUtcTimeMillis)
            }
            2 -> {
                val event = value as StoreEvent
                val itemsInSelectionZone = this.owner as Ref.IntRef
                val dragAreaSize = this.target as Ref.IntRef
                val selectAreaSize = this.context as Ref.IntRef
                // Drag events change the context counter, selection events the target counter, and
                // added or removed events the owner counter, whatever the local names suggest.
                if (event is DragStarted) {
                    selectAreaSize.element += 1
                }
                else if (event is DragEnded) {
                    selectAreaSize.element -= 1
                }
                else if (event is DragCancelled) {
                    selectAreaSize.element -= 1
                }
                else if (event is SelectionStarted) {
                    dragAreaSize.element += 1
                }
                else if (event is SelectionEnded) {
                    dragAreaSize.element -= 1
                }
                else if (event is EventAdded) {
                    itemsInSelectionZone.element += 1
                }
                else if (event is EventRemoved) {
                    itemsInSelectionZone.element--
                }
                // Context feeds u, target feeds v and owner feeds w; each flag is true while its
                // counter stays above zero.
                val dragIconShown = selectAreaSize.element > 0
                val isVisible = dragAreaSize.element > 0
                val hasItems = itemsInSelectionZone.element > 0
                val node = this.result as androidx.compose.foundation.d
                var changed = false
                if (node.u != dragIconShown) {
                    node.u = dragIconShown
                    changed = true
                }
                if (node.v != isVisible) {
                    node.v = isVisible
                    changed = true
                }
                if (node.w != hasItems) {
                    node.w = hasItems
                    changed = true
                }
                // A single invalidation covers any number of changed flags.
                if (changed) {
                    NodeInvalidation.invalidate(node)
                }
            }
            3 -> {
                val message = value as SnackbarMessage
                val resources = (this.context as Context).resources
                val str = when (message) {
                    is TextSnackbarMessage -> message.text
                    is ResourceSnackbarMessage -> resources.getString(message.resId)
                }
                (this.target as MutableState<String>).value = str
                (this.owner as MutableState<SnackbarType>).value = message.type
                (this.result as MutableState<Boolean>).value = true
                // The reset comes after the text, type and visible flag have all been written.
                SnackbarController.snackbarEvents.reset(null)
            }
            else -> {
                val event = value as FetchEvent
                // Every event is forwarded first, whatever its type.
                val flowCollector = this.context as FlowCollector<Any?>
                flowCollector.emit(event)
                // A cached event without a fallback also re-emits the value held in memory
                if (event is CachedEvent && this.target == null) {
                    val memory = (this.owner as org.alvotra.store.store5.impl.b).a
                    // A missing memory or a failed key lookup leaves only the forwarded event.
                    if (memory != null) {
                        val cached = memory.get((this.result as KeyHolder).key)
                        if (cached != null) {
                            flowCollector.emit(ValueEvent(cached, DataOrigin.CACHE))
                        }
                    }
                }
            }
        }
    }
}
