/*
 * Exposes the view model's dismissDetails as a plain no-argument callback bound to that instance.
 */
package com.calnelin.app.screens.ddAcknowledgement

import com.melnotro.screens.ddAcknowledgement.DDAcknowledgementViewModel

internal fun DismissDetailsRef(
    viewModel: DDAcknowledgementViewModel,
): () -> Unit
{
    val dismissDetails: () -> Unit = viewModel::dismissDetails
    return dismissDetails
}
