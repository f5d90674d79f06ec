/*
 * Exposes selecting a retail user by id as a one-argument function.
 */
package com.calnelin.app.screens.retailUserSignIn

internal class SetSelectedRetailUserAction(
    private val viewModel: RetailUserSignInViewModel
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        viewModel.setSelectedRetailUser(it)
    }
}
