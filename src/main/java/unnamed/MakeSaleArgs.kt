package unnamed

import kotlinx.serialization.Serializable

/**
 * Typed route of the sale screen. buyerAuthJson is the buyer's authentication response, encoded as
 * JSON, because a route argument can only hold a plain value.
 */
@Serializable
data class MakeSaleArgs(
    val label: String,
    val buyerAuthJson: String
)
