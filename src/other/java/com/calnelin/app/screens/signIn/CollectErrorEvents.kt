/*
 * Forwards every sign-in error to ErrorEvent and suspends until cancelled, never returning.
 */
package com.calnelin.app.screens.signIn

import unnamed.ErrorEvent

internal suspend fun collectErrorEvents(signInViewModel: SignInViewModel): Nothing =
    signInViewModel.errorEvents.collect(ErrorEvent)
