/*
 * Coroutine block that calls f on the captured NavHostController. AcknowledgementScreenContent
 * launches it when the detail screen has no history to show. invoke builds a fresh copy through
 * create with the caller's continuation and runs invokeSuspend at once with a successful Unit, so
 * the body never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calnelin.app.navigation

import androidx.navigation.NavHostController
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block run when the history detail screen has nothing to show.
 */
internal class NavControllerCallLambda(
    private val navController: NavHostController,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        NavControllerCallLambda(navController, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        (create(scope, continuation) as NavControllerCallLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here before navController is touched.
        result.getOrThrow()
        navController.f()
        return Unit
    }
}
