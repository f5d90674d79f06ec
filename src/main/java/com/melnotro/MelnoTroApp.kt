/*
 * Drives the app's top-level routing and overlays from config data, shop data and sign-in state.
 * AuthState reduces those three flows to one route and navigates to it with the back stack
 * cleared, while layering upgrade, ban, migration and WhatsApp-group dialogs on top.
 * MelnoTroAppContent stacks the NavGraph, AuthState and a bottom snackbar in one Box, and
 * separately collects app-wide events and toasts so they can force a navigation or show a snackbar
 * at any time. RequestNotificationPermissionDialog is a standalone prompt for the notification
 * permission.
 */
package com.melnotro

import android.Manifest

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.melnotro.common.snackbar.CustomSnackbar
import com.melnotro.common.snackbar.SnackbarType
import com.melnotro.components.BannedModal
import com.melnotro.components.MigrationModal
import com.melnotro.components.PermissionDialog
import com.melnotro.components.RationaleDialog
import com.melnotro.components.WhatsAppGroupJoinDialog
import com.melnotro.core.AppPreferences
import com.melnotro.models.Config
import com.melnotro.models.DataState
import com.melnotro.models.Shop
import com.melnotro.models.StateConfig
import com.melnotro.navigation.NavGraph
import com.melnotro.update.components.UpgradeAppModal
import com.melnotro.viewModels.GlobalViewModel

import unnamed.AppEvent
import unnamed.AuthenticatedRoute
import unnamed.AuthRoute
import unnamed.DbtSignInRoute
import unnamed.DeviceRegistrationRoute
import unnamed.ErrorRoute
import unnamed.EventHolder
import unnamed.HomeRoute
import unnamed.IdleRoute
import unnamed.RebrandMigrationState
import unnamed.SignInRoute
import unnamed.ToastHelper
import unnamed.ToastMessage
import unnamed.WebsiteMigrationState

/**
 * Recomposes on every change to config, shop or auth state, recomputes the target route, and
 * navigates once per new target; it also renders the loading and error text and the dialogs that
 * depend on config and shop data.
 */
@Composable
private fun AuthState(
    viewModel: MelnoTroViewModel = hiltViewModel(),
    globalViewModel: GlobalViewModel = hiltViewModel(),
    navController: NavController
) {

    val configDataState by globalViewModel.configDataState.collectAsState()
    val shopDataState by globalViewModel.shopDataState.collectAsState()
    val isSignedOut by viewModel.authState.collectAsState()

    // Last route actually navigated to, remembered across recompositions so that the same target
    // does not trigger navigate again.
    var sentNavigation: AuthRoute? by remember { mutableStateOf(null) }

    // Order matters: config loading beats everything, then signed-out, then shop state. For
    // example, a signed-out user with a shop still loading gets SignInRoute, but while config is
    // loading the same user gets IdleRoute.
    val navigateTo: AuthRoute = when {
        configDataState is DataState.Loading -> IdleRoute
        isSignedOut -> SignInRoute
        shopDataState is DataState.Loading -> IdleRoute
        shopDataState is DataState.Error -> ErrorRoute((shopDataState as DataState.Error).message)
        // A shop whose mac is null or contains a space goes to device registration before dbtAuth
        // is checked, so a shop missing both lands on device registration first.
        shopDataState is DataState.Result -> when {
            (shopDataState as DataState.Result<Shop>).data.run { mac == null || mac
                .contains(" ") } -> DeviceRegistrationRoute
            (shopDataState as DataState.Result<Shop>).data.dbtAuth == null -> DbtSignInRoute
            else -> AuthenticatedRoute
        }
        else -> IdleRoute
    }

    // IdleRoute never navigates; it only shows the loading text below, and sentNavigation keeps
    // its previous value.
    if (navigateTo != sentNavigation && navigateTo !is IdleRoute) {
        when (navigateTo) {
            is SignInRoute -> {
                // Each branch is its own call site, so switching to a different route starts a
                // fresh effect even though the key is Unit. Once sentNavigation is set, the guard
                // above turns false and the effect leaves composition.
                LaunchedEffect(Unit) {
                    navController.navigate("Sign In") {
                        // Popping up to the graph id inclusively empties the back stack, so Back
                        // cannot return to the previous auth screen.
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                    sentNavigation = navigateTo
                }
            }
            is DeviceRegistrationRoute -> {
                LaunchedEffect(Unit) {
                    navController.navigate("Device Registration") {
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                    sentNavigation = navigateTo
                }
            }
            is DbtSignInRoute -> {
                LaunchedEffect(Unit) {
                    navController.navigate("DBT Sign In") {
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                    sentNavigation = navigateTo
                }
            }
            is AuthenticatedRoute -> {
                LaunchedEffect(Unit) {
                    navController.navigate(HomeRoute) {
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                    sentNavigation = navigateTo
                }
            }
            is ErrorRoute -> {
                // Error is shown inline and sentNavigation is not updated, so the message stays
                // for as long as the shop state is an error.
                Text("Error: ${navigateTo.message}")
            }
            IdleRoute -> Unit
        }
    }

    if (navigateTo is IdleRoute) {
        Text("Loading...")
    }

    when (val dataState = configDataState) {
        is DataState.Result -> {
            // 173 is the version code of this build
            if(dataState.data.stableRelease > 173L) {
                // Shown when stableRelease exceeds 173: a value of 174 shows it, 173 does not. The
                // values passed in are apkDownloadUrl, apkChecksum and latestRelease.
                UpgradeAppModal(
                    updateUrl = dataState.data.apkDownloadUrl,
                    updateTag = dataState.data.apkChecksum,
                    updateCode = dataState.data.latestRelease
                )
            }
        }
        else -> Unit
    }

    when (val dataState = shopDataState) {
        is DataState.Result -> {
            // Both a null and an empty banned value leave the modal hidden.
            if (!dataState.data.banned.isNullOrEmpty()) {
                BannedModal(retailerId = dataState.data.retailerId, dataState.data.cleanedAgencyName)
            }
        }
        else -> Unit
    }

    // Migration and WhatsApp overlays need both config and shop results; while either is loading
    // or failed, none of them show.
    if (configDataState is DataState.Result && shopDataState is DataState.Result) {
        val config = (configDataState as DataState.Result).data
        val shop = (shopDataState as DataState.Result).data

        // Example: blockedWebsiteUntilVersion of 180 gives 173 <= 180, so the modal shows if
        // playstoreUrl is set; a value of 172 hides it.
        val shouldShowRebrandModal =
            config.blockedWebsiteUntilVersion != null && 173L <=
                config.blockedWebsiteUntilVersion &&
                config.playstoreUrl != null

        val shouldShowWebsiteMigrationModal =
            config.blockedPlayStoreUntilVersion != null &&
                173L <= config.blockedPlayStoreUntilVersion &&
                config.appWebsite.isNotEmpty()

        // When both conditions hold, the rebrand state wins and the website migration modal is not
        // shown.
        val migrationState = when {
            shouldShowRebrandModal -> RebrandMigrationState(
                playstoreUrl = config.playstoreUrl
                    ?: "https://play.google.com/store/apps",
                playstoreAppName = config.playstoreAppName
                    ?: "ShopKeeper"
            )
            shouldShowWebsiteMigrationModal -> WebsiteMigrationState(
                appWebsite = config.appWebsite.ifEmpty { "https://vendor-site.example" }
            )
            else -> null
        }

        migrationState?.let {
            MigrationModal(migrationState = it)
        }

        // Runs on every recomposition once both results exist; the overlay itself decides from
        // preferences and config whether to show anything.
        WhatsAppGroupJoinOverlay(
            config = config,
            shop = shop
        )
    }
}

@ExperimentalMaterial3Api
@ExperimentalComposeUiApi
@Composable
fun MelnoTroApp(
    globalViewModel: GlobalViewModel = hiltViewModel(),
    navController: NavHostController,
    isFirstLaunch: Boolean
) {
    // Passes its arguments through unchanged; the content function's view model is resolved by
    // Hilt.
    MelnoTroAppContent(
        globalViewModel = globalViewModel,
        navController = navController,
        isFirstLaunch = isFirstLaunch
    )
}

@ExperimentalMaterial3Api
@ExperimentalComposeUiApi
@Composable
private fun MelnoTroAppContent(
    globalViewModel: GlobalViewModel,
    navController: NavHostController,
    isFirstLaunch: Boolean,
    viewModel: MelnoTroViewModel = hiltViewModel(),
) {
    val context = LocalContext.current

    // Message, type and visibility are held separately; the snackbar is drawn only while the
    // message is non-null.
    val snackBarMessage = remember { mutableStateOf<String?>(null) }
    val snackBarType = remember { mutableStateOf(SnackbarType.INFO) }
    val showSnackbar = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // Collects for as long as this composable stays in composition, because the Unit key never
        // restarts the effect.
        EventHolder.events.flow.collect { event ->
            // Each event clears the whole back stack before its screen opens.
            val route = when (event) {
                AppEvent.DbtSignIn -> "DBT Sign In"
                AppEvent.DeviceRegistration -> "Device Registration"
                AppEvent.SignOut -> {
                    // Signed out before the route changes to "Sign In".
                    viewModel.signOut()
                    "Sign In"
                }
            }
            // Uses the same inclusive pop to the graph id as AuthState, so event-driven and
            // state-driven navigation leave the same empty back stack.
            navController.navigate(route) {
                popUpTo(navController.graph.id) { inclusive = true }
            }
        }
    }

    LaunchedEffect(Unit) {
        // A newer toast overwrites the current message and type at once, rather than queueing
        // behind it.
        ToastHelper.toasts.collect { toast ->
            snackBarMessage.value = when (toast) {
                is ToastMessage.Text -> toast.text
                is ToastMessage.Resource -> context.getString(toast.resId)
            }
            // The Resource case needs the Context captured above to resolve its string id.
            snackBarType.value = toast.type
            showSnackbar.value = true
        }
    }

    // Box draws later children on top, so AuthState's text and dialogs, then the snackbar, appear
    // over the NavGraph content.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        NavGraph(navController = navController, isUserSignedIn = isFirstLaunch)
        AuthState(navController = navController)

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // onDismiss clears the message as well as the visibility flag, which removes the
            // snackbar from composition until the next toast.
            snackBarMessage.value?.let {
                CustomSnackbar(
                    message = it,
                    type = snackBarType.value,
                    visible = showSnackbar.value,
                    onDismiss = {
                        showSnackbar.value = false
                        snackBarMessage.value = null
                    }
                )
            }
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestNotificationPermissionDialog() {
    val notificationPermissionState = rememberPermissionState(
        permission = Manifest.permission.POST_NOTIFICATIONS
    )

    // Nothing is drawn once the permission is granted. When Android asks for a rationale,
    // RationaleDialog is shown with no request callback; otherwise OK launches the system request.
    if (notificationPermissionState.status != PermissionStatus.Granted) {
        if (notificationPermissionState.status.shouldShowRationale) {
            RationaleDialog()
        } else {
            PermissionDialog(
                onOKClick = { notificationPermissionState.launchPermissionRequest() }
            )
        }
    }
}

/**
 * Shows the WhatsApp group invite for the shop's state until the preferences record that the group
 * was joined.
 */
@Composable
private fun WhatsAppGroupJoinOverlay(
    config: Config,
    shop: Shop,
    appPreferences: AppPreferences = hiltViewModel<MelnoTroViewModel>().appPreferences
) {
    // Collected as state, so a change made through the dialog's preferences hides the overlay on
    // the next recomposition.
    val hasJoinedWhatsAppGroup by appPreferences.hasJoinedWhatsAppGroup.collectAsState()

    // Get WhatsApp group link from config
    val stateConfig: StateConfig? = config.statesConfig[shop.state]

    // A null or empty whatsAppId yields no link, and then no dialog is shown.
    val whatsappGroupLink = stateConfig?.whatsAppId?.takeIf { it.isNotEmpty() }?.let {
        "https://chat.whatsapp.com/$it"
    }

    // Show dialog if user hasn't joined yet and group link exists
    if (!hasJoinedWhatsAppGroup && whatsappGroupLink != null && whatsappGroupLink.isNotEmpty()) {
        // Falls back to the shop's state key as the group name when the state has no config entry.
        WhatsAppGroupJoinDialog(
            link = whatsappGroupLink,
            groupName = stateConfig?.name ?: shop.state,
            preferences = appPreferences
        )
    }
}
