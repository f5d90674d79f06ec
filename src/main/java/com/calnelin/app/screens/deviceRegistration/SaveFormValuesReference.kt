/*
 * Hands the entered name and mobile number to the view model to save, unchanged.
 */
package com.calnelin.app.screens.deviceRegistration

import com.melnotro.screens.deviceRegistration.DeviceRegistrationViewModel

fun saveFormValuesReference(viewModel: DeviceRegistrationViewModel, name: String, mobile: String ){
    viewModel.saveFormValues(name, mobile)
}
