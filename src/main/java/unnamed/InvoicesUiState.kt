package unnamed

import com.melnotro.models.Invoice

/**
 * State of the invoice list for the selected date.
 */
sealed class InvoicesUiState {
    object LoadingState : InvoicesUiState()
    data class LoadedState(val invoices: List<Invoice>) : InvoicesUiState()
    data class ErrorState(val message: String) : InvoicesUiState()
}
