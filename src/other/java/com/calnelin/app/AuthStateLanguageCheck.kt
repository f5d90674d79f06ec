/*
 * Picks the next screen by whether a language was chosen before, then records the given auth
 * status in the shared state.
 */
package com.calnelin.app

import com.calnelin.app.viewModels.LanguageViewModel
import kotlinx.coroutines.flow.first
import unnamed.AppNavController
import unnamed.AuthStatus
import unnamed.MutableStateRef
import unnamed.NavOptionsAction

private suspend fun authStateLanguageCheck(
    viewModel: LanguageViewModel,
    navBuilder: AppNavController,
    destination: AuthStatus,
    authState: MutableStateRef<Any?>
) {
    // Suspends until the flow emits once, then stops collecting.
    val hasSelectedBefore = viewModel.hasSelectedLanguage.first()
    val route = if (hasSelectedBefore) "Sign In" else "Language Selection"
    navBuilder.navigate(route, NavOptionsAction(navBuilder, 0))
    authState.value = destination
}
