/*
 * Measures a box-style layout. Every child is measured against the same constraints. On each axis
 * the layout takes the larger of the parent's minimum and the largest child. Placement goes to
 * SingleChildPlacement when there is one child, or to InputOrPlaceLambda kind 0 when there are
 * several. Two policies are equal when alignment and propagateMinConstraints both match, and
 * hashCode combines those same two fields.
 */
package unnamed

import kotlin.jvm.internal.Ref

class BoxMeasurePolicy2(
    @JvmField val alignment: AlignmentSpec,
    @JvmField val propagateMinConstraints: Boolean
) : LayoutPolicy {
    override fun measure(
        scope: MeasureContext,
        measurables: List<MeasurableChild>,
        constraints: Long
    ): MeasureOutcome {
        if (measurables.isEmpty()) {
            // With no children, the layout takes exactly the minimum width and minimum height
            // carried in the constraints.
            return MeasureContext.layout(
                scope,
                PackedIntSize.minWidth(constraints),
                PackedIntSize.minHeight(constraints),
                SimpleCallback(13)
            )
        }

        // If propagateMinConstraints is set, children get the parent's constraints unchanged.
        // Otherwise they get a copy of the packed value with the bits selected by the mask
        // cleared.
        val childConstraints = if (propagateMinConstraints) constraints else constraints and 0x1fffffffcL.inv()
        // A single child skips the array and IntRef allocations that the general path needs, and
        // follows the same sizing rules.
        if (measurables.size == 1) {
            val element = measurables[0]
            val isBoxChild = element.parentData() is BoxChildData
            val placeable = element.measure(childConstraints)
            // The size never drops below the parent minimum. With minWidth 100, a child 80 wide
            // gives 100 and a child 150 wide gives 150. No clamp to the maximum is applied here.
            val width = Math.max(PackedIntSize.minWidth(constraints), placeable.width)
            val height = Math.max(PackedIntSize.minHeight(constraints), placeable.height)
            return MeasureContext.layout(
                scope,
                width,
                height,
                SingleChildPlacement(
                    placeable,
                    element,
                    scope,
                    width,
                    height,
                    this
                )
            )
        }

        // Placeables are stored by child index so the placement callback can pair placements[i]
        // with measurables[i].
        val placements = arrayOfNulls<Placeable>(measurables.size)
        // Width and height live in IntRefs because InputOrPlaceLambda receives the refs themselves
        // and reads element from them when it places the children.
        val width = Ref.IntRef()
        width.element = PackedIntSize.minWidth(constraints)
        val height = Ref.IntRef()
        height.element = PackedIntSize.minHeight(constraints)

        for (i in measurables.indices) {
            val element = measurables[i]
            val isBoxChild = element.parentData() is BoxChildData
            val placeable = element.measure(childConstraints)
            placements[i] = placeable
            // This is a running maximum seeded with the minimum constraints. For example, a
            // minimum height of 0 and child heights 20, 50 and 30 give 50.
            width.element = Math.max(width.element, placeable.width)
            height.element = Math.max(height.element, placeable.height)
        }
        return MeasureContext.layout(
            scope,
            width.element,
            height.element,
            InputOrPlaceLambda(
                placements,
                measurables,
                scope,
                width,
                height,
                this,
                0
            )
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BoxMeasurePolicy2) {
            return false
        }
        val box = other
        if (this.alignment != box.alignment || propagateMinConstraints !=
            box.propagateMinConstraints
        ) {
            return false
        }
        return true
    }

    /**
     * Built from the same two fields that equals compares, so equal policies get equal hashes.
     */
    override fun hashCode(): Int = alignment.hashCode() * 31 + propagateMinConstraints.hashCode()
    override fun toString(): String =
        "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
}
