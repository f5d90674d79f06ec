/*
 * Shows the device registration form: a masked Aadhaar field for the license holder, a referral
 * field shown only for some shops, a fingerprint capture button and a logout button. Both text
 * fields keep local state that starts from the initial values passed in, and each field is checked
 * through its lookup function. While `registrationState` is an `AadhaarRegistration`, the inputs
 * are locked and the capture button shows loading. A click saves the form through `onRegister`
 * first, then starts a capture whose result goes to `onFingerprintCaptured`, with the typed values
 * turned into numbers.
 */
package com.melnotro.screens.deviceRegistration.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnotro.R
import com.melnotro.components.CustomTextField
import com.melnotro.components.GroupedSupport
import com.melnotro.components.StyledButton
import com.melnotro.components.rememberValidationState
import com.melnotro.fingerprint.FingerprintError
import com.melnotro.fingerprint.rememberFingerprintCapture
import com.melnotro.models.Shop

import unnamed.AadhaarMaskTransformation
import unnamed.AadhaarRegistration
import unnamed.FingerprintCaptureCallback
import unnamed.ReferralLookupResult
import unnamed.RegistrationState
import unnamed.ValidationFailure

@Composable
fun DeviceRegistrationContent(
    registrationState: RegistrationState,
    shop: Shop,
    referralCount: Int,
    initialLicenseHolder: String,
    initialReferredBy: String,
    fingerprintVerified: Boolean?,
    lookupAadhaar: suspend (String) -> ReferralLookupResult,
    lookupReferral: suspend (String) -> ReferralLookupResult,
    onRegister: (aadhaarNumber: String, referralAadhaar: String) -> Unit,
    onFingerprintCaptured: (isEkyc: Boolean, aadhaarNumber: Long, fingerPrintResult: String, referredBy: Long?) -> Unit,
    onLogout: () -> Unit,
    modifier: Modifier = Modifier
) {
    // `remember` uses the initial values only on the first composition, so later changes to the
    // parameters would not reach the fields without the effects below.
    var licenseHolder by remember { mutableStateOf(initialLicenseHolder) }
    var referredBy by remember { mutableStateOf(initialReferredBy) }
    val licenseHolderValidationState = rememberValidationState()
    val referredByValidationState = rememberValidationState()

    // This runs again each time `initialLicenseHolder` changes. It fills the field only while the
    // field is still empty, so a value that arrives late (first "" and then a full number) shows
    // up, but nothing the user typed is ever overwritten.
    LaunchedEffect(initialLicenseHolder) {
        if (licenseHolder.isEmpty() && initialLicenseHolder.isNotEmpty()) {
            licenseHolder = initialLicenseHolder
        }
    }
    // This works the same way as the license holder effect, but for the referral field.
    LaunchedEffect(initialReferredBy) {
        if (referredBy.isEmpty() && initialReferredBy.isNotEmpty()) {
            referredBy = initialReferredBy
        }
    }

    // While this is true, both text fields are disabled and the capture button shows loading and
    // stays disabled.
    val isRegistering = registrationState is AadhaarRegistration
    // The referral field is only offered for shops without a registered MAC
    val showReferralField = shop.mac == null
    val keyboardController = LocalSoftwareKeyboardController.current

    val fingerprintCapture = rememberFingerprintCapture()

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The mask changes only how the number is shown, so `licenseHolder` keeps the raw text
        // that `toLong()` reads later.
        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.licenseHolderAadhaar),
            value = licenseHolder,
            onValueChange = { licenseHolder = it },
            maxLength = 12,
            enabled = !isRegistering,
            visualTransformation = AadhaarMaskTransformation(),
            validation = licenseHolderValidationState,
            validator = lookupAadhaar
        )

        if (showReferralField) {
            // Validated through `lookupReferral` from 4 characters on (CustomTextField validates
            // from maxLength characters).
            CustomTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.referredBy),
                value = referredBy,
                onValueChange = { referredBy = it },
                maxLength = 4,
                enabled = !isRegistering,
                    validation = referredByValidationState,
                validator = lookupReferral,
                supportingText = stringResource(R.string.referredByHelper, referralCount),
            )
        }

        // The button is enabled only if all of these hold: the license holder result is a
        // `ValidationFailure`, `fingerprintVerified` is known, the referral is hidden, empty or
        // has a `ValidationFailure` result, and no registration is running. The non-null check is
        // what the `!!` in `onCaptured` relies on.
        StyledButton(
            text = stringResource(R.string.captureFingerprint),
            loading = isRegistering,
            enabled = licenseHolderValidationState.currentResult() is ValidationFailure &&
                    fingerprintVerified != null &&
                    (!showReferralField || referredBy.isEmpty() || referredByValidationState.currentResult() is ValidationFailure) && !isRegistering,
            onClick = {
                keyboardController?.hide()
                // The form is saved before the capture device's screen opens. The referral only
                // counts while its field is shown.
                onRegister(licenseHolder, referredBy)
                fingerprintCapture(object : FingerprintCaptureCallback {
                    // `fingerprintVerified` is passed on as the `isEkyc` flag. The referral
                    // becomes null when its field is hidden or its text is not a number. For
                    // example, an empty referral or a shop with a MAC gives null, while "1234"
                    // gives 1234.
                    override fun onCaptured(pidData: String) = onFingerprintCaptured(
                        fingerprintVerified!!,
                        licenseHolder.toLong(),
                        pidData,
                        referredBy.takeIf { showReferralField }?.toLongOrNull()
                    )

                    override fun onError(error: Throwable, type: FingerprintError.Type) {}
                }, null)
            }
        )

        GroupedSupport(modifier = Modifier.fillMaxWidth())

        // No loading or enabled value is passed here, so this button does not depend on
        // `isRegistering` the way the capture button does.
        StyledButton(
            text = stringResource(R.string.logout),
            onClick = { onLogout(); keyboardController?.hide() }
        )
    }
}
