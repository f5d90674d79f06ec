package com.calnelin.app.screens.deviceRegistration

/**
 * Adds nothing beyond calling signOut on the given view model.
 */
fun signOutDevice(viewModel: DeviceRegistrationViewModel) {
    viewModel.signOut()
}
