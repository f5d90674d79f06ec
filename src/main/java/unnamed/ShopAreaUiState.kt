package unnamed

/**
 * State of the shop-area registration: idle (at first and after a failure), loading while the
 * location is sent, registered after success.
 */
sealed class ShopAreaUiState

object UiStateIdle : ShopAreaUiState()

object ShopAreaLoadingState : ShopAreaUiState()

object ShopAreaRegisteredState : ShopAreaUiState()
