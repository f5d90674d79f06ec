package unnamed

/**
 * State of the shop sign-in form.
 */
sealed class SignInUiState {
    object Idle : SignInUiState()
    object Loading : SignInUiState()
}
