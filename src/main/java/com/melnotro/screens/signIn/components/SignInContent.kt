/*
 * Shows the sign-in form, keeping the retailer id and PIN as raw text in local remembered state
 * and passing parsed numbers up through callbacks. The SignInUiState passed in controls the form:
 * any state other than Idle disables both fields and the button, and Loading also puts the button
 * in its loading look. The parent decides what the callbacks do; this code only checks lengths and
 * parses the text before calling them.
 */
package com.melnotro.screens.signIn.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.melnotro.R
import com.melnotro.components.CustomTextField
import com.melnotro.components.StyledButton
import unnamed.SignInUiState

@Composable
fun SignInContent(
    state: SignInUiState,
    onForgotPin: (Long) -> Unit,
    onSignIn: (Long, Int) -> Unit,
    modifier: Modifier = Modifier
) {

    // Uses remember rather than rememberSaveable, so the typed text lasts through recomposition
    // but is lost when the composition is recreated, such as on a configuration change.
    var retailerId by remember { mutableStateOf("") }
    var pin by remember { mutableStateOf("") }

    // Loading, or any other non-Idle state, locks input so values cannot change while a request is
    // running.
    val isIdle = state is SignInUiState.Idle

    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.signIn),
                style = MaterialTheme.typography.headlineLarge.copy(
                    fontWeight = FontWeight.Medium
                )
            )
            Text(
                text = stringResource(R.string.enterShopCredentials),
                style = MaterialTheme.typography.bodyMedium
            )
        }


        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.retailerId),
            value = retailerId,
            onValueChange = { retailerId = it },
            maxLength = 9,
            enabled = isIdle
        )

        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.pin),
            value = pin,
            onValueChange = { pin = it },
            maxLength = 4,
            enabled = isIdle
        )

        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.forgotPin),
                modifier = Modifier.clickable(
                    onClick = { retailerId.toLongOrNull()?.let { onForgotPin(it) } }
                ),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyMedium.copy(
                    textDecoration = TextDecoration.Underline
                )
            )
        }
        StyledButton(
            text = stringResource(R.string.signInButtonLabel),
            loading = state is SignInUiState.Loading,
            enabled = retailerId.length > 4 &&
                    pin.length == 4 && isIdle,
            onClick = {
                val id = retailerId.toLongOrNull()
                val pinValue = pin.toIntOrNull()
                if (id != null && pinValue != null) onSignIn(id, pinValue)
            }
        )
    }
}
