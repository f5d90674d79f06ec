package unnamed

import androidx.compose.ui.text.input.KeyboardType

/** Snapshot of the capture screen's search state, with a setter for each value. */
data class SearchState(
    val searchDecoupled: Boolean,
    val onSearchDecoupledChanged: (Boolean) -> Unit,
    val keyboardType: KeyboardType,
    val onKeyboardTypeChanged: (KeyboardType) -> Unit,
    val selectedCustomerId: Long?,
    val onSelectedCustomerIdChanged: (Long?) -> Unit,
    val isCustomerActive: Boolean?,
    val onIsCustomerActiveChanged: (Boolean?) -> Unit,
)
