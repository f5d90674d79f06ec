/*
 * Exposes clearing the selected retail user as a no-argument function.
 */
package com.calnelin.app.screens.retailUserSignIn

internal class ResetSelectedRetailUserAction(
    private val viewModel: RetailUserSignInViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.resetSelectedRetailUser()
    }
}
