package unnamed

/**
 * Steps of the update-PIN screen: entering the PINs, submitting them, and done.
 */
sealed class UpdatePinUiState {
    object Idle : UpdatePinUiState()
    object Loading : UpdatePinUiState()
    object Success : UpdatePinUiState()
}
