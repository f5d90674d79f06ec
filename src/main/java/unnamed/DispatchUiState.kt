package unnamed

import com.melnotro.models.DispatchProduct

/**
 * State of the DD acknowledgement screen: waiting for a DD number, looking it up, showing its
 * details, a failed lookup, or acknowledged.
 */
sealed interface DispatchUiState

sealed interface DispatchInputState : DispatchUiState {
    data object Idle : DispatchInputState
}

sealed interface DispatchLookupState : DispatchUiState {
    data object Loading : DispatchLookupState
}

data class DispatchDetailsState(
    val ddNumber: Long,
    val sellerId: Long,
    val products: List<DispatchProduct>,
    val isSubmitting: Boolean,
    val errorMessage: String?
) : DispatchUiState

/** The lookup failed; errorMessage says why (for example an unknown or already acknowledged DD). */
data class DispatchFetchedState(val errorMessage: String) : DispatchUiState

sealed interface DispatchNumberState : DispatchUiState {
    data object Acknowledged : DispatchNumberState
}
