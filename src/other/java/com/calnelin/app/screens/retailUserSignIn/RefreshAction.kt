/*
 * Exposes the view model's refresh as a plain no-argument function.
 */
package com.calnelin.app.screens.retailUserSignIn

internal class RefreshAction(
    private val viewModel: RetailUserSignInViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
