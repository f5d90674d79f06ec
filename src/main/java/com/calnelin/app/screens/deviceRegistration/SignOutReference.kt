/*
 * Asks the given view model to sign out; nothing else happens here.
 */
package com.calnelin.app.screens.deviceRegistration

import com.melnotro.screens.deviceRegistration.DeviceRegistrationViewModel

fun signOutDevice(viewModel: DeviceRegistrationViewModel) {
    viewModel.signOut()
}
