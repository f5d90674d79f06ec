/*
 * Acts on a UI state only when it is Success, showing the success snackbar and then calling
 * onSuccess; any other state does nothing.
 */
package com.calnelin.app.screens.updateGSTIN

import com.melnotro.R

private fun handleUpdateSuccess(
    state: UpdateGstinUiState,
    onSuccess: () -> Unit
){
    if(state is UpdateGstinUiState.Success){
        SnackbarController.showSuccessResource(R.string.gstinUpdateSuccess)
        onSuccess()
    }
}
