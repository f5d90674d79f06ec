/*
 * Forwards sign-in requests to the view model, passing its second argument as the view model's
 * nonDbtUser flag.
 */
package com.calnelin.app.screens.retailUserSignIn

internal class SignInToDbtAction(
    private val viewModel: RetailUserSignInViewModel
) : (Long, Boolean, String) -> Unit {
    override fun invoke(retailerId: Long, pinRequired: Boolean, pin: String) {
        viewModel.signInToDBT(retailerId, pinRequired, pin = pin)
    }
}
