/*
 * Shows a sign-in screen that loads a list of active DBT users, lets one be chosen and signed in,
 * and offers retry and logout. DBTSignInScreen gets a shop from GlobalViewModel and collects
 * DBTSignInViewModel's uiState. It turns each new Error into one navigation or toast and forwards
 * error events to ErrorEventCollector. It then hands the state, plus view-model methods as
 * callbacks, to DBTSignInContent. DBTSignInContent keeps no state of its own and only chooses what
 * to draw from the state subtype.
 */
package com.melnotro.screens.dbtSignIn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.melnotro.R
import com.melnotro.components.GroupedSupport
import com.melnotro.components.ScreenContainer
import com.melnotro.components.StyledButton
import com.melnotro.core.DeviceNotRegisteredException
import com.melnotro.core.PINExpiredException
import com.melnotro.screens.dbtSignIn.components.ActiveDBTUsersList
import com.melnotro.viewModels.GlobalViewModel

import unnamed.Analytics
import unnamed.DBTSignInUiState
import unnamed.ErrorEventCollector
import unnamed.ToastHelper

/**
 * Every user action leaves through one of the six callbacks; the middle section is picked only by
 * whether state is Idle, Loaded or Error.
 */
@Composable
fun DBTSignInContent(
    state: DBTSignInUiState,
    onUserSelected: (Long) -> Unit,
    onSignIn: (Long, String, String) -> Unit,
    onResetSelection: () -> Unit,
    onSignOut: () -> Unit,
    onRetry: () -> Unit
) {
    // The Box lets the version label sit at the top-right corner, outside the centred column's
    // layout.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "v173",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp),
            color = Color.Gray,
            fontSize = 12.sp
        )
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This weighted spacer and the one at the bottom share the leftover height equally, so
            // the whole block stays vertically centred whatever the middle section's height.
            Spacer(modifier = Modifier.weight(1f))

            // header
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(R.string.retailerLogin), style = MaterialTheme.typography.headlineMedium.copy(
                        fontWeight = FontWeight.Medium
                    )
                )
                Text(
                    stringResource(R.string.fingerPrintDeviceWarning),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.height(20.dp))
            when (state) {
                is DBTSignInUiState.Idle -> {
                    Column(
                        Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator()
                        Text(stringResource(R.string.loadingDBTUsers))
                    }
                }

                is DBTSignInUiState.Loaded -> {
                    // The selected user comes from the state, not from local memory, so a
                    // selection survives only as long as the view model keeps it.
                    ActiveDBTUsersList(
                        state.users,
                        state.selectedDBTUser,
                        onUserSelected,
                        onSignIn,
                        onResetSelection
                    )
                }

                is DBTSignInUiState.Error -> {
                    Column(
                        Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // When the exception has no message, this fixed fallback text is shown
                        // instead.
                        Text(
                            state.e.message ?: "Failed to load users",
                            color = MaterialTheme.colorScheme.error,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        StyledButton(
                            text = "Retry",
                            onClick = onRetry
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(80.dp))

            // Support info and logout are drawn below the middle section in every state, so logout
            // stays reachable while loading or after a failure.
            GroupedSupport(
                Modifier.Companion.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(10.dp))
            StyledButton(
                text = stringResource(R.string.logout),
                onClick = { onSignOut() }
            )

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Connects the view models to DBTSignInContent and turns Error states into navigation or a toast.
 */
@Composable
fun DBTSignInScreen(
    dbtSignInModel: DBTSignInViewModel = hiltViewModel(),
    globalModel: GlobalViewModel = hiltViewModel(),
    onPinExpired: (retailerId: Long, mobileNo: Long) -> Unit,
    onDeviceNotRegistered: () -> Unit
) {
    // Without a shop the function returns before collecting state or starting effects, so it draws
    // nothing; a later recomposition that finds a shop proceeds normally.
    val shop = globalModel.getShop() ?: return
    val state by dbtSignInModel.uiState.collectAsState()
    // Holds the identity hash of the last exception already acted on; an Int is used so
    // rememberSaveable can store it.
    var handledError by rememberSaveable { mutableStateOf<Int?>(null) }

    // Keyed on state, so this runs again only when the state changes, not on every recomposition;
    // the handled error is remembered across rotation and back navigation, so an Error state that
    // stays the same does not repeat the toast or navigation.
    LaunchedEffect(state) {
        when (val s = state) {
            is DBTSignInUiState.Error -> {
                // Identity rather than equality is used, so a new exception with the same type and
                // message gets its own id and is handled again, while the same instance emitted
                // again is skipped.
                val errorId = System.identityHashCode(s.e)
                if (handledError == errorId) return@LaunchedEffect
                handledError = errorId
                // Only these two exception types navigate away; the PIN case passes the shop's
                // retailerId and mobileNo to the caller.
                if (s.e is PINExpiredException) {
                    onPinExpired(shop.retailerId, shop.mobileNo)
                } else if (s.e is DeviceNotRegisteredException) {
                    onDeviceNotRegistered()
                } else {
                    ToastHelper.show(s.e)
                }

            }
            else -> handledError = null
        }
    }
    // Keyed on Unit, this runs once while the screen stays in composition; collect suspends until
    // it leaves, so trackScreen must come before it.
    LaunchedEffect(Unit) {
        Analytics.trackScreen("DBTSignIn")
        dbtSignInModel.errorEvents.collect(ErrorEventCollector)
    }
    // Each callback is a method reference bound to this dbtSignInModel instance.
    ScreenContainer {
        DBTSignInContent(
            state = state,
            onUserSelected = dbtSignInModel::setSelectedDBTUser,
            onSignIn = dbtSignInModel::signInToDBT,
            onResetSelection = dbtSignInModel::resetSelectedDBTUser,
            onSignOut = dbtSignInModel::signOut,
            onRetry = dbtSignInModel::refresh
        )
    }
}
