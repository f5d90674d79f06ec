/*
 * Three constructors fix the kind and what each field means. Arrays of placeables with a
 * LinearMeasurePolicy give kind 0. Four FiniteSpecs give kind 1. Three ArrayLists with an IntRef
 * give kind 2. invoke then reads the fields as that constructor stored them. Kinds 0 and 2 place
 * children in a PlaceScope and return Unit. Kind 1 returns a ContentSwap.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref

// Kind 0 places children along a line, kind 1 builds a content transition, kind 2 places rows of children.
class PlacementLambda : Func1 {
    /**
     * Set only by the choice of constructor and never changed afterwards.
     */
    @JvmField val kind: Int
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?
    @JvmField val size: Int
    /**
     * An IntArray of per-child positions for kind 0, the size-transform spec for kind 1, and the
     * horizontal step IntRef for kind 2.
     */
    @JvmField val extra: Any?

    constructor(primary: FiniteSpec, secondary: FiniteSpec, tertiary: FiniteSpec, size: Int, extra: FiniteSpec) {
        kind = 1
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.size = size
        this.extra = extra
    }

    constructor(primary: ArrayList<*>, secondary: ArrayList<*>, tertiary: ArrayList<*>, extra: Ref.IntRef, size: Int) {
        kind = 2
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.extra = extra
        this.size = size
    }

    constructor(primary: Array<Placeable?>, secondary: LinearMeasurePolicy, size: Int, tertiary: MeasureContext, extra: IntArray) {
        kind = 0
        this.primary = primary
        this.secondary = secondary
        this.size = size
        this.tertiary = tertiary
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as PlaceScope
                val placements = primary as Array<Placeable?>
                // index follows the loop so that extra[i] gives the position for the same child.
                // The non-null assertion requires every slot of the array to be filled.
                var index = 0
                for (element in placements) {
                    val i = index
                    index = i + 1
                    val placeable = element!!
                    val data = placeable.parentData()
                    val childData = if (data is ChildLayoutData) data else null
                    val layoutDirection: LayoutDirection = (tertiary as MeasureContext).layoutDirection
                    val policy = secondary as LinearMeasurePolicy
                    val crossAxis = childData?.crossAxis
                    // A child's own cross-axis setting wins over the policy's alignment
                    val offset = if (crossAxis != null) {
                        // The placeable's width is aligned within size. This offset is passed as
                        // the first coordinate and extra[i] as the second.
                        crossAxis.alignment.align(placeable.width, size, layoutDirection)
                    } else {
                        policy.crossAxisAlignment.align(placeable.width, size, layoutDirection)
                    }
                    PlaceScope.place(
                        scope,
                        placeable,
                        offset,
                        (extra as IntArray)[i]
                    )
                }
                return Unit
            }

            1 -> {
                val slideState = (arg as TransitionScope).state() as SlideState
                val moveSpec = primary as FiniteSpec
                val appearSpec = secondary as FiniteSpec
                val disappearSpec = tertiary as FiniteSpec
                val transform: ContentSwap
                // Direction 1 moves the entering content with OffsetLambda(29) and the leaving
                // content with FixedOffset(size). Any other direction swaps the two offsets.
                if (slideState.direction == 1) {
                    transform = androidx.compose.animation.a.c(
                        androidx.compose.animation.i.e(
                            moveSpec,
                            OffsetLambda(29)
                        ).a(androidx.compose.animation.i.b(appearSpec, 2)),
                        androidx.compose.animation.i.c(
                            disappearSpec,
                            2
                        ).a(androidx.compose.animation.i.f(moveSpec, FixedOffset(size)))
                    )
                } else {
                    transform = androidx.compose.animation.a.c(
                        androidx.compose.animation.i.e(
                            moveSpec,
                            FixedOffset(size)
                        ).a(androidx.compose.animation.i.b(appearSpec, 2)),
                        androidx.compose.animation.i.f(
                            moveSpec,
                            OffsetLambda(29)
                        ).a(androidx.compose.animation.i.c(disappearSpec, 2))
                    )
                }
                // Set after the branch, so both directions share the same size transform built
                // from extra.
                transform.sizeTransform = SizeTransformSpec(SpecProvider(extra as FiniteSpec, 5))
                return transform
            }

            else -> {
                val scope = arg as PlaceScope
                val list1 = primary as ArrayList<Placeable>
                // The first list is laid out left to right from x 0, with x advanced by the step
                // read on each iteration. A step of 40 gives 0, 40, 80.
                var x = 0
                for (child in list1) {
                    PlaceScope.placeRelative(scope, child, x, 0)
                    x += (extra as Ref.IntRef).element
                }
                val list2 = secondary as ArrayList<Placeable>
                // The second and third lists are placed at x 0 with their bottoms on size. Size
                // 100 and a child 30 high give y 70. Children in both lists share that spot and
                // overlap.
                for (child in list2) {
                    PlaceScope.placeRelative(
                        scope,
                        child,
                        0,
                        size - child.height
                    )
                }
                val list3 = tertiary as ArrayList<Placeable>
                for (child in list3) {
                    PlaceScope.placeRelative(
                        scope,
                        child,
                        0,
                        size - child.height
                    )
                }
                return Unit
            }
        }
    }
}
