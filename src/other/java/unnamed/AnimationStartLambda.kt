/*
 * Starts an animation run when called with a start time. It builds an AnimationRun from the
 * initial value, the plan's converter and target value and both converters, passes it with the
 * damping ratio and finish callback to androidx.compose.animation.core.f.g, then stores it in the
 * shared reference.
 */
package unnamed

import kotlin.jvm.internal.Ref

class AnimationStartLambda(@JvmField val animatableRef: Ref.ObjectRef<Any?>, @JvmField val initialValue: Any?, @JvmField val startState: AnimationPlan, @JvmField val converter: AnimationTypeConverter, @JvmField val endState: AnimationProgress, @JvmField val dampingRatio: Float, @JvmField val onFinished: NodeSetterInt) : NodeSetterInt {
    override fun invoke(value: Any?): Any? {
        // The argument must be a Long; the same time is passed twice to AnimationRun.
        val startTime = value as Long
        val typeConverter = startState.converter()
        val targetValue = startState.targetValue()
        val lambda = CancelCallback(2, endState)
        val animationState = AnimationRun(initialValue, typeConverter, converter, startTime, targetValue, startTime, lambda)
        androidx.compose.animation.core.f.g(animationState, startTime, dampingRatio, startState, endState, onFinished)
        animatableRef.element = animationState
        return UnitValue.INSTANCE
    }
}
