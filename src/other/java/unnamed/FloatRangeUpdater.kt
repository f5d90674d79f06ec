/*
 * Takes a start and an end as Floats, passes start to state.j and end to state.k through g, and
 * stores start in the shared lastValue ref. Both mode branches run the same steps.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatRangeUpdater(
    @JvmField val sheetState: SheetStateHolder,
    @JvmField val lastValue: Ref.FloatRef,
    @JvmField val mode: Int
) : Func2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        val start = first as Float
        val end = second as Float
        return when (mode) {
            0 -> {
                val state = sheetState.state
                state.j.g(start)
                state.k.g(end)
                // lastValue is a FloatRef held by the caller, so after each call the caller can
                // read the most recent start.
                lastValue.element = start
                Unit
            }
            else -> {
                val state = sheetState.state
                state.j.g(start)
                state.k.g(end)
                lastValue.element = start
                Unit
            }
        }
    }
}
