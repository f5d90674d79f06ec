/*
 * Checks whether the TextInterval currently in stateRef is selected at index, by asking
 * owner.isSelected.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SelectionPredicate(
    @JvmField val owner: SelectionHost,
    @JvmField val stateRef: Ref.ObjectRef<*>,
    @JvmField val index: Int
) : Checkable {

    override fun test(): Boolean {
        val textInterval = stateRef.element as TextInterval
        return owner.isSelected(textInterval, index)
    }
}
