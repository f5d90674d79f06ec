/*
 * Wraps DDAcknowledgementViewModel.markAsReversed as a bound reference of type (Any?) -> Unit, so
 * it fits reverseActionRef.
 */
package com.calnelin.app.navigation

import com.calnelin.app.screens.ddAcknowledgement.DDAcknowledgementViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MarkAsReversedRef(
    viewModel: DDAcknowledgementViewModel
) : FunctionReferenceImpl(
    1, viewModel,
    DDAcknowledgementViewModel::class.java,
    "markAsReversed", "markAsReversed(J)V", 0
), (Any?) -> Unit {
    override fun invoke(pOne: Any?) {
        // Any Number is narrowed with toLong, so an Int 7 becomes 7L, and null or a non-number
        // throws.
        val longValue = (pOne as Number).toLong()
        (receiver as DDAcknowledgementViewModel).markAsReversed(longValue)
    }
}
