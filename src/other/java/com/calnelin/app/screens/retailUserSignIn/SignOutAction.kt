/*
 * Exposes the view model's sign-out as a plain no-argument function.
 */
package com.calnelin.app.screens.retailUserSignIn

internal class SignOutAction(
    private val viewModel: RetailUserSignInViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.signOut()
    }
}
