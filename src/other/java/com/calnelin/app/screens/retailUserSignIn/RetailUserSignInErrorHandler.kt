/*
 * Reads the UI state once per handle call and acts only when it is UsersError. An expired PIN
 * calls back with the shop's retailer id and mobile number, an unregistered device calls its own
 * callback, and any other exception shows a generic snackbar.
 */
package com.calnelin.app.screens.retailUserSignIn

import androidx.compose.runtime.State
import com.calnelin.app.core.DeviceNotRegisteredException
import com.calnelin.app.core.PINExpiredException
import com.calnelin.app.models.Shop

class RetailUserSignInErrorHandler(
    private val uiState: State<UiState>,
    private val shop: Shop,
    private val onPinExpired: (retailerId: Long, mobileNo: Long) -> Unit,
    private val onDeviceNotRegistered: () -> Unit
) {

    fun handle() {
        // Loading and loaded states fall through with no callback or snackbar.
        val state = uiState.value

        if (state is UsersError) {
            val exception = state.exception
            if (exception is PINExpiredException) {
                onPinExpired(shop.retailerId, shop.mobileNo)
            } else if (exception is DeviceNotRegisteredException) {
                onDeviceNotRegistered()
            } else {
                SnackbarController.showGenericError(exception)
            }
        }
    }

}
