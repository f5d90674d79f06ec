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
import com.melnotro.fingerprint.rememberFingerprintCapture
import com.melnotro.models.Shop

import unnamed.AadhaarMaskTransformation
import unnamed.AadhaarRegistration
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
    onFingerprintCaptured: (verified: Boolean?, personId: Long, aadhaarNumber: String, fingerprintId: Long) -> Unit,
    onLogout: () -> Unit,
    modifier: Modifier = Modifier
) {
    var licenseHolder by remember { mutableStateOf(initialLicenseHolder) }
    var referredBy by remember { mutableStateOf(initialReferredBy) }
    val licenseHolderValidationState = rememberValidationState()
    val referredByValidationState = rememberValidationState()

    // Keyed on the incoming value so a value that arrives after first composition still fills the
    // field, but only while the field is empty; `remember` alone would keep the first value, and
    // this check never overwrites what the user typed.
    LaunchedEffect(initialLicenseHolder) {
        if (licenseHolder.isEmpty() && initialLicenseHolder.isNotEmpty()) {
            licenseHolder = initialLicenseHolder
        }
    }
    // Same late-fill rule as the licence holder field: fill only while the user has typed nothing.
    LaunchedEffect(initialReferredBy) {
        if (referredBy.isEmpty() && initialReferredBy.isNotEmpty()) {
            referredBy = initialReferredBy
        }
    }

    // While an `AadhaarRegistration` is in progress, both fields are locked and the capture button
    // shows loading.
    val isRegistering = registrationState is AadhaarRegistration
    // The referral field is only offered for shops without a registered MAC
    val showReferralField = shop.mac == null
    val keyboardController = LocalSoftwareKeyboardController.current

    val fingerprintCapture = rememberFingerprintCapture()

    // Scrolls so the lower buttons stay reachable when the keyboard takes up space.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Exactly 12 characters; the mask changes only what is displayed, not the stored value.
        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.licenseHolderAadhaar),
            value = licenseHolder,
            onValueChange = { licenseHolder = it },
            minLength = 12,
            maxLength = 12,
            enabled = !isRegistering,
            numberOnly = false,
            visualTransformation = AadhaarMaskTransformation(),
            validationState = licenseHolderValidationState,
            onValidatedRetrieve = lookupAadhaar
        )

        if (showReferralField) {
            // Accepts 4 to 9 characters and is validated through `lookupReferral`.
            CustomTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.referredBy),
                value = referredBy,
                onValueChange = { referredBy = it },
                minLength = 4,
                maxLength = 9,
                enabled = !isRegistering,
                numberOnly = false,
                validationState = referredByValidationState,
                onValidatedRetrieve = lookupReferral,
                supportingText = stringResource(R.string.referredByHelper, referralCount),
            )
        }

        // Stays disabled while `fingerprintVerified` is null or registration is running; an empty
        // referral never blocks it.
        StyledButton(
            text = stringResource(R.string.captureFingerprint),
            loading = isRegistering,
            enable = licenseHolderValidationState.status is ValidationFailure &&
                    fingerprintVerified != null &&
                    (referredBy.isEmpty() || referredByValidationState.status is ValidationFailure) && !isRegistering,
            onClick = {
                keyboardController?.hide()
                fingerprintCapture.requestLauncher(
                    licenseHolder,
                    referredBy,
                    fingerprintVerified,
                    showReferralField,
                    onFingerprintCaptured,
                    onRegister
                )
            }
        )

        GroupedSupport(modifier = Modifier.fillMaxWidth())

        StyledButton(
            text = stringResource(R.string.logout),
            onClick = { onLogout(); keyboardController?.hide() }
        )
    }
}
