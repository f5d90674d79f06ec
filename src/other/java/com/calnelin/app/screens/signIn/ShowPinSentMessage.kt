/*
 * Shows the pinSentToMobile string as a success snackbar through SnackbarController.
 */
package com.calnelin.app.screens.signIn

import com.melnotro.R
import unnamed.SnackbarController

internal fun showPinSentMessage() {
    SnackbarController.showSuccess(R.string.pinSentToMobile)
}
