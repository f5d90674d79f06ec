/*
 * Holds three duration specs and an extension that drives an animatable DpValue toward a target.
 * It picks the spec from the interaction that is ending or starting. When no spec applies, the
 * target goes to e without one.
 */
package unnamed

object TransitionSpecs {
    /**
     * Used by both enterSpec and exitSpec; defaultSpec uses Easings.basic instead.
     */
    private val SOFT_EASING = CubicEasing(0.4f, 0f, 0.6f, 1f)

    @JvmField
    val defaultSpec: DurationSpec<DpValue> =
        DurationSpec(120, 0, Easings.basic)
    @JvmField
    val enterSpec: DurationSpec<DpValue> =
        DurationSpec(150, 0, SOFT_EASING)
    @JvmField
    val exitSpec: DurationSpec<DpValue>

    init {
        // Despite its name, this spec is chosen when a HoverEvent starts.
        exitSpec = DurationSpec(120, 0, SOFT_EASING)
    }

    // `exit` decides the spec before `enter` does
    @JvmStatic
    suspend fun androidx.compose.animation.core.a<DpValue, *>.animateToTarget(
        floatValue: Float,
        enter: InteractionEvent?,
        exit: InteractionEvent?
    ) {
        val spec = when {
            exit != null -> {
                when (exit) {
                    is PressEvent, is DragEvent, is HoverEvent, is FocusEvent -> defaultSpec
                    else -> null
                }
            }

            enter != null -> {
                when (enter) {
                    is PressEvent, is DragEvent -> enterSpec
                    is HoverEvent -> exitSpec
                    is FocusEvent -> enterSpec
                    else -> null
                }
            }

            else -> null
        }

        // A chosen spec animates through a.c. An interaction type not listed in either check
        // leaves spec null.
        if (spec != null) {
            androidx.compose.animation.core.a.c(this, DpValue(floatValue), spec, null, 12)
        } else {
            e(DpValue(floatValue))
        }
    }
}
