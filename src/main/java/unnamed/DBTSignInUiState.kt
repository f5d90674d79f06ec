package unnamed

import com.melnotro.models.ActiveDBTUser

/**
 * State of the DBT user list: Idle until the users arrive, then Loaded with the user whose
 * sign-in is in flight, or Error when no users could be loaded.
 */
sealed class DBTSignInUiState {
    object Idle : DBTSignInUiState()
    data class Loaded(val users: List<ActiveDBTUser>, val selectedDBTUser: Long?) : DBTSignInUiState()
    data class Error(val e: Throwable) : DBTSignInUiState()
}
