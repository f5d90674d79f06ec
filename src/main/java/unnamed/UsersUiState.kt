package unnamed

import com.melnotro.models.ActiveDBTUser

/**
 * State of the users screen: loading until the users store first emits, then the loaded list.
 */
sealed class UsersUiState

object LoadingUsersState : UsersUiState()

data class LoadedUsersState(
    val users: List<ActiveDBTUser>,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false
) : UsersUiState() {
    // The form and the delete buttons take input only while no add or delete is running.
    val isEnabled: Boolean get() = !isLoading && !isSaving
}
