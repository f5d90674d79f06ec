/*
 * Reads uiState once per call; when it is Success, shows the updatePinSuccess string resource
 * through SnackbarController's success snackbar.
 */
package com.calnelin.app.screens.updatepin

import com.melnotro.R
import unnamed.SnackbarController
import unnamed.UpdatePinUiState

class UpdatePinSuccessEffect(
    private val viewModel: UpdatePinViewModel,
)  {

    fun run()
    {
        if (viewModel.uiState is UpdatePinUiState.Success) {
            SnackbarController.showSuccessResource(R.string.updatePinSuccess)
        }
    }
}
