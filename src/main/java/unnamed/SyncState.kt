package unnamed

/**
 * State of the customer sync on the settings screen.
 */
sealed class SyncState

object SyncStateIdle : SyncState()

object SyncStateLoading : SyncState()

data class SyncStateSuccess(val customersAdded: Int) : SyncState()

data class SyncStateError(val message: String) : SyncState()
