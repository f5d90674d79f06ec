package com.calnelin.app.screens.deviceRegistration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.Analytics
import com.calnelin.app.events.ErrorEvent

@Composable
fun ObserveErrors(viewModel: DeviceRegistrationViewModel){
    // Keyed on viewModel, so a new view model restarts tracking and collection.
    LaunchedEffect(viewModel) {
        Analytics.trackScreen("DeviceRegistration")
        // Collects for as long as the effect is active; never returns normally.
        viewModel.errorEvents.collect(ErrorEvent.collector)
    }
}
