package unnamed

/**
 * Result of a field's lookup. The names are swapped: ValidationFailure is the valid result (its
 * message, if any, is shown in the primary colour) and DispatchData carries the error text.
 */
sealed class ReferralLookupResult

data class ValidationFailure(val message: String?) : ReferralLookupResult()

data class DispatchData(val message: String) : ReferralLookupResult()
