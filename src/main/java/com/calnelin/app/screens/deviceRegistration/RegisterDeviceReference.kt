/*
 * Hands a device registration request to the view model, forwarding every argument unchanged,
 * including a null youtubeId.
 */
package com.calnelin.app.screens.deviceRegistration

import com.melnotro.screens.deviceRegistration.DeviceRegistrationViewModel

fun registerDevice(viewModel: DeviceRegistrationViewModel, deleteExisiting: Boolean, filefilterVariant: Long, deviceId: String, youtubeId:Long?) {
    viewModel.registerDevice(deleteExisiting, filefilterVariant, deviceId, youtubeId)
}
