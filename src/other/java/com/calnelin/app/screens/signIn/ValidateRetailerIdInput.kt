/*
 * Delegates retailer ID validation to the view model and must be called from a coroutine.
 */
package com.calnelin.app.screens.signIn

import unnamed.RetailerValidationResult

internal suspend fun validateRetailerIdInput(
    signInViewModel: SignInViewModel,
    retailerId: String,
): RetailerValidationResult = signInViewModel.validateRetailerId(retailerId)
