/*
 * Builds the sign-in screen from two view models: language and UI state are collected as Compose
 * state, so each new value recomposes the screen. Error events from the sign-in view model appear
 * as toasts, and a one-time toast shows when the caller reports a successful PIN generation. A
 * sign-in tap hides the keyboard and then passes phone and PIN to viewModel.signIn, while a
 * forgot-PIN tap goes straight to navigateToOtp.
 */
package com.melnotro.screens.signIn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.melnotro.R
import com.melnotro.components.LanguageSelector
import com.melnotro.components.ScreenContainer
import com.melnotro.screens.signIn.components.SignInContent
import com.melnotro.viewModels.LanguageViewModel

import unnamed.ToastHelper

/**
 * Sign-in screen with a language picker above the phone and PIN form. Forgot PIN passes the
 * retailer id on to navigateToOtp.
 */
@Composable
fun SignInScreen(
    viewModel: SignInViewModel = hiltViewModel(),
    languageViewModel: LanguageViewModel = hiltViewModel(),
    navigateToOtp: (id: Long) -> Unit,
    isOtpGenerationSuccess: Boolean = false
) {

    // May be null when no keyboard controller is available, which is why it is called with ?.
    // below.
    val keyboardController = LocalSoftwareKeyboardController.current
    val currentLanguage by languageViewModel.currentLanguage.collectAsState()
    // The whole uiState is handed to SignInContent, so any change to it recomposes the form.
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on Unit, so the collector starts once when the screen enters composition and is not
    // restarted by recompositions. It is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.errorEvents.collect { event ->
            ToastHelper.showToast(event.message)
        }
    }
    // Handle pin generation response
    if (isOtpGenerationSuccess) {
        // Runs once while the flag stays true. If the flag turns false and later true again, the
        // effect re-enters composition and the toast shows again.
        LaunchedEffect(Unit) {
            ToastHelper.showToast(R.string.pinSentToMobile)
        }
    }
    ScreenContainer {
        // Padding applies to both the language block and the form, and Alignment.Start governs
        // children that are narrower than the column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Full width, so the centred title and selector stay centred on the screen rather than
            // sitting at the start edge.
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.chooseLanguage),
                    modifier = Modifier.padding(bottom = 16.dp),
                    fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                // Language Switcher at the Top
                LanguageSelector(
                    selected = currentLanguage,
                    { languageViewModel.changeLanguage(it) }
                )
            }

            // Fixed gap between the language picker and the form. The weighted spacer at the end
            // takes whatever height remains below the form.
            Spacer(modifier = Modifier.height(32.dp))

            // Sign In Content
            SignInContent(
                uiState,
                onForgotPin = navigateToOtp,
                onSignIn = { phoneNumber, pin ->
                    // Hide the keyboard before proceeding
                    keyboardController?.hide()
                    viewModel.signIn(phoneNumber, pin)
                }
            )

            // Add some space to push content up
            Spacer(modifier = Modifier.weight(1f))

        }
    }
}
