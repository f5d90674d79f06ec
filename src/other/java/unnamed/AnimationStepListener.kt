/*
 * Each call receives a frame time and forwards it to one animation routine, along with the
 * captured scope, scale, spec, converter and finish callback. The scope holder must already be
 * filled, or the !! throws.
 */
package unnamed

import kotlin.jvm.internal.Ref

class AnimationStepListener(
    @JvmField val stateHolder: Ref.ObjectRef<FrameAnimationScope?>,
    @JvmField val scale: Float,
    @JvmField val animationSpec: FrameAnimation,
    @JvmField val typeConverter: FrameAnimationState,
    @JvmField val onFinished: (Float) -> Unit
) : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
        androidx.compose.animation.core.f.g(
            stateHolder.element!!,
            frameTime,
            scale,
            animationSpec,
            typeConverter,
            onFinished
        )
    }
}
