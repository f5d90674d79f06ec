/*
 * Exposes the view model's getDispatchDetails as a callback that takes a Long and returns nothing.
 */
package com.calnelin.app.screens.ddAcknowledgement

import com.melnotro.screens.ddAcknowledgement.DDAcknowledgementViewModel

internal fun DispatchDetailsRef(
    viewModel: DDAcknowledgementViewModel,
): (Long) -> Unit
{
    val getDetails: (Long) -> Unit = viewModel::getDispatchDetails
    return getDetails
}
