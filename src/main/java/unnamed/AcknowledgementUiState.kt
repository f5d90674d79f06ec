package unnamed

import com.melnotro.models.AcknowledgementHistory

/**
 * State of the acknowledgement history that AcknowledgementHistoryStore publishes: loading, the
 * loaded list, or an error message.
 */
sealed interface AcknowledgementUiState

data object HistoryLoadingState : AcknowledgementUiState

data class HistoryLoadedState(val history: List<AcknowledgementHistory>) : AcknowledgementUiState

/** The loaded state under the name the DD acknowledgement screen uses. */
typealias AcknowledgementHistoryState = HistoryLoadedState

data class ErrorMessageState(val message: String) : AcknowledgementUiState
