/*
 * Hands the view model's bookings loader to the screen as a plain refresh callback.
 */
package com.calnelin.app.screens.bookings

import androidx.compose.runtime.Composable

@Composable
internal fun BookingsScreenRefreshAction(viewModel: BookingsViewModel): () -> Unit =
    viewModel::loadBookings
