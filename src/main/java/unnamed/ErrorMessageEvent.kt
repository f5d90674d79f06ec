package unnamed

/** A one-off error message for the buyer authentication screen to show. */
data class ErrorMessageEvent(val message: String)
