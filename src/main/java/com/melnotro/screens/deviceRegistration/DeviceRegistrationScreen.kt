/*
 * Renders the device registration screen for the current shop, taking the shop and config from the
 * global view model and all form state from the registration view model. Its four state flows are
 * collected as Compose state, so each new value recomposes the screen and is passed down to
 * DeviceRegistrationContent. User actions flow back the other way: the content receives the view
 * model's validation, save, registration and sign-out methods as references and calls them
 * directly.
 */
package com.melnotro.screens.deviceRegistration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.melnotro.R
import com.melnotro.components.ScreenContainer
import com.melnotro.models.Config
import com.melnotro.models.Shop
import com.melnotro.screens.deviceRegistration.components.DeviceRegistrationContent
import com.melnotro.viewModels.GlobalViewModel

import unnamed.Analytics
import unnamed.ErrorEventCollector

@Composable
fun DeviceRegistrationScreen(
    deviceRegistrationViewModel: DeviceRegistrationViewModel = hiltViewModel(),
    globalViewModel: GlobalViewModel = hiltViewModel()
) {
    // If either the shop or the config is null, the function returns before composing anything, so
    // the screen stays empty and none of the flows below are collected.
    val shop: Shop = globalViewModel.getShop() ?: return
    val config: Config = globalViewModel.getConfig() ?: return

    // Each collectAsState subscription lasts as long as this composition. savedAadhaar and
    // savedReferredBy only seed the form fields as their initial values, and isEkyc reaches the
    // content as fingerprintVerified.
    val uiState by deviceRegistrationViewModel.uiState.collectAsState()
    val savedAadhaar by deviceRegistrationViewModel.savedAadhaar.collectAsState()
    val savedReferredBy by deviceRegistrationViewModel.savedReferredBy.collectAsState()
    val isEkyc by deviceRegistrationViewModel.isEkyc.collectAsState()

    // The Unit key starts the effect once when the screen enters composition, and recomposition
    // does not restart it. logScreen must come before collect, because collect suspends until the
    // effect is cancelled and any code after it would never run.
    LaunchedEffect(Unit) {
        Analytics.logScreen("DeviceRegistration")
        // Collects error events for as long as the screen is shown
        deviceRegistrationViewModel.errorEvents.collect(ErrorEventCollector)
    }

    ScreenContainer {
        // Main Screen View Container
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Device Registration Container
            Box(contentAlignment = Alignment.BottomCenter) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    Text(stringResource(R.string.welcome))

                    // Shop Info
                    val style = TextStyle(fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                        // Merging the shared style onto each typography style lets its medium
                        // weight and centred alignment override the theme's values for those
                        // fields, while the theme's size stays.
                        Text(shop.cleanedAgencyName, style = MaterialTheme.typography.headlineMedium.merge(style))
                        // The owner name is wrapped in parentheses under the agency name.
                        Text("(${shop.ownerName})", style = MaterialTheme.typography.bodyMedium.merge(style))
                    }

                    // Content for Device Registration
                    DeviceRegistrationContent(
                        registrationState = uiState,
                        shop = shop,
                        referralCount = config.trialSalesCount,
                        initialLicenseHolder = savedAadhaar,
                        initialReferredBy = savedReferredBy,
                        fingerprintVerified = isEkyc,
                        lookupAadhaar = deviceRegistrationViewModel::validateAadhaarAsync,
                        lookupReferral = deviceRegistrationViewModel::validateReferralAsync,
                        onRegister = deviceRegistrationViewModel::saveFormValues,
                        onFingerprintCaptured = deviceRegistrationViewModel::registerDevice,
                        onLogout = deviceRegistrationViewModel::signOut
                    )
                }
            }

            Box(modifier = Modifier.weight(1f, fill = false))
        }
    }
}
