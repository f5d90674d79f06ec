/*
 * Implements a single flow collector whose emit behaves according to kind, with state and ref
 * holding the objects that branch casts them to. Kind 0 stops collection at the first value the
 * predicate accepts. Kinds 1, 2 and 4 track store events in a list or buffer and push a boolean or
 * bit flags to a holder. Kind 3 turns screen events into navigation, and any other kind counts
 * active drags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.MutableState
import com.calnelin.app.CalneLinViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FlowCollectorAdapter
    : FlowCollector<Any?> {
    // Each emit casts state and ref to the types its branch expects, so a mismatched kind fails
    // with ClassCastException only when a value arrives.
    val kind: Int
    val state: Any?
    val ref: Any?

    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) {
        this.kind = 0
        this.state = predicate
        this.ref = result
    }

    // Because this general constructor is untyped, the caller must pair each kind with the
    // matching state and ref objects.
    constructor(kind: Int, state: Any?, ref: Any?) {
        this.kind = kind
        this.state = state
        this.ref = ref
    }

    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                // Stops the collection at the first value the predicate accepts and keeps that value
                val matches = (this.state as suspend (Any?) -> Boolean).invoke(value)
                if (matches) {
                    (this.ref as Ref.ObjectRef<Any?>).element = value
                    // The exception carries this collector as its owner, so the operator that
                    // started collection can recognise its own abort and keep the stored value.
                    throw AbortFlowException(this)
                }
                return
            }
            1 -> {
                // An EventAdded event is stored itself, and an EventRemoved event removes its
                // added event by equality; removing an event that is not present leaves the list
                // unchanged.
                val event = value as StoreEvent
                val itemsInSelectionZone1 = this.state as ArrayList<Any?>
                when (event) {
                    is EventAdded -> itemsInSelectionZone1.add(event)
                    is EventRemoved -> itemsInSelectionZone1.remove(event.added)
                }
                val mutableState1 = this.ref as MutableState<Boolean>
                // The value stays true while any added event is still unremoved: after add A, add
                // B and remove A, the list holds B and the value is true.
                mutableState1.value = !itemsInSelectionZone1.isEmpty()
                return
            }
            2 -> {
                val event = value as StoreEvent
                val itemsInSelectionZone = this.state as ArrayList<Any?>
                when (event) {
                    is EventAdded -> itemsInSelectionZone.add(event)
                    is EventRemoved -> itemsInSelectionZone.remove(event.added)
                }
                val enabled = !itemsInSelectionZone.isEmpty()
                val switchStateHolder = this.ref as androidx.compose.material3.j
                // The holder is written, and R0 is called, only when the value actually flips, so
                // repeated equal results cost nothing.
                if (enabled != switchStateHolder.z) {
                    switchStateHolder.z = enabled
                    switchStateHolder.R0()
                }
                return
            }
            3 -> {
                val screen = value as ScreenEvent
                val navController = this.state as AppNavigator
                // Each screen navigates with a RouteBuilderAction of kind 4, 5 or 6. SignOut runs
                // the view model's signOut before navigating to Sign In, and any other ScreenEvent
                // throws.
                when (screen) {
                    ScreenEvent.RetailSignIn -> {
                        val route = "Retail User Sign In"
                        val builder = RouteBuilderAction(navController, 4)
                        navController.navigate(route, builder)
                    }
                    ScreenEvent.DeviceRegistration -> {
                        val route = "Device Registration"
                        val builder = RouteBuilderAction(navController, 5)
                        navController.navigate(route, builder)
                    }
                    ScreenEvent.SignOut -> {
                        val viewModel = this.ref as CalneLinViewModel
                        viewModel.signOut()
                        val route = "Sign In"
                        val builder = RouteBuilderAction(navController, 6)
                        navController.navigate(route, builder)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }
            4 -> {
                val event = value as StoreEvent
                // Start events are buffered. Each end, removal or cancel event removes the
                // buffered start event it refers to, by its id.
                val itemsInSelectionZone = this.state as EventBuffer
                when (event) {
                    is SelectionStarted, is EventAdded, is DragStarted -> itemsInSelectionZone.add(event)
                    is SelectionEnded -> itemsInSelectionZone.removeById(event.started)
                    is EventRemoved -> itemsInSelectionZone.removeById(event.added)
                    is DragEnded -> itemsInSelectionZone.removeById(event.started)
                    is DragCancelled -> itemsInSelectionZone.removeById(event.started)
                }
                val elements = itemsInSelectionZone.elements
                val size = itemsInSelectionZone.size
                // Collects one bit per kind of event still held in the buffer
                var flags = 0
                // Only the first size slots of elements are valid. For example, a buffer holding
                // SelectionStarted and DragStarted gives 2 or 4 = 6.
                for (index in 0 until size) {
                    val item = elements[index] as StoreEvent
                    if (item is SelectionStarted) {
                        flags = flags or 2
                    } else if (item is EventAdded) {
                        flags = flags or 1
                    } else if (item is DragStarted) {
                        flags = flags or 4
                    }
                }
                (this.ref as SelectionState).counter.set(flags)
                return
            }
            else -> {
                // DragEnded and DragCancelled both decrement the count, so the sequence start,
                // start, cancel leaves 1 and active stays true.
                val event = value as StoreEvent
                val dragCount = this.state as Ref.IntRef
                if (event is DragStarted) {
                    dragCount.element += 1
                } else if (event is DragEnded) {
                    dragCount.element -= 1
                } else if (event is DragCancelled) {
                    dragCount.element -= 1
                }
                val active = dragCount.element > 0
                val dragStateHolder = this.ref as androidx.compose.material3.x
                // Invalidation happens only when the active flag changes.
                if (dragStateHolder.w != active) {
                    dragStateHolder.w = active
                    Invalidator.invalidate(dragStateHolder)
                }
                return
            }
        }
    }
}
