package com.calnelin.app.screens.deviceRegistration

/**
 * Arguments keep their order; youtubeId may be null and passes through.
 */
fun registerDevice(viewModel: DeviceRegistrationViewModel, deleteExisiting: Boolean, filefilterVariant: Long, deviceId: String, youtubeId:Long?) {
    viewModel.registerDevice(deleteExisiting, filefilterVariant, deviceId, youtubeId)
}
