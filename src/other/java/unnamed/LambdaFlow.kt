/*
 * Wraps a Func2, cast to SuspendLambda at construction, as a flow.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

class LambdaFlow(
    lambda: Func2,
) : kotlinx.coroutines.flow.a() {

    @JvmField
    val lambda: SuspendLambda = lambda as SuspendLambda
}
