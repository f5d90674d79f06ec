/*
 * Coroutine block that sends the captured NavHostController home through
 * HomeNavigation.navigateToHomeScreen. invoke makes a fresh instance through create with the
 * caller's continuation and calls invokeSuspend directly with a successful Unit, so the work
 * finishes synchronously and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calnelin.app.navigation

import androidx.navigation.NavHostController
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import unnamed.HomeNavigation

/**
 * Suspend block that navigates to the home screen when it runs.
 */
internal class NavHomeLaunchLambda(
    private val navController: NavHostController,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        NavHomeLaunchLambda(navController, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        (create(scope, continuation) as NavHomeLaunchLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result rethrows here and skips the navigation.
        result.getOrThrow()
        HomeNavigation.navigateToHomeScreen(navController)
        return Unit
    }
}
