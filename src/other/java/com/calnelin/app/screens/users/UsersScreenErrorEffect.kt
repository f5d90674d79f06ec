/*
 * Collects the view model's error events while on screen, and a new view model restarts
 * collection.
 */
package com.calnelin.app.screens.users

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.calnelin.app.core.ErrorEvent

@Composable
fun UsersScreenErrorEffect(viewModel: UsersViewModel) {
    LaunchedEffect(viewModel) {
        viewModel.errorEvents.collect { error -> ErrorEvent(error) }
    }
}
