/*
 * Builds a screen where the user searches recent buyers by name or Aadhaar number and then picks
 * one, either submitting it straight away or through an authentication modal. Recent buyers come
 * from the view model as a flow. They are filtered against the search text, and both the full and
 * the filtered lists go to SearchResults. Tapping a buyer stores its Aadhaar number and a modal
 * flag in two state holders, and BuyerAuthModal appears only while both are non-null; dismissing
 * it clears both. The toggle button, the search button and a global layout listener all share one
 * keyboard-type state, and the status bar appearance is changed only while the screen is composed.
 */
package com.melnotro.screens.captureCustomer

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.R
import com.melnotro.models.BuyerAuthResponseBody
import com.melnotro.screens.captureCustomer.components.BuyerAuthModal
import com.melnotro.screens.captureCustomer.components.SearchResults
import kotlinx.coroutines.delay
import unnamed.Analytics

/**
 * Both SearchResults' onSelect and the modal's onSubmit forward to onSubmit, so the caller
 * receives the buyer name and auth response by either route. The model defaults to a Hilt-provided
 * view model scoped to the current navigation entry.
 */
@Composable
fun CaptureCustomerScreen(
    onBack: () -> Unit,
    onSubmit: (buyerName: String, data: BuyerAuthResponseBody) -> Unit,
    model: CaptureCustomerViewModel = hiltViewModel(),
) {
    // The host view is needed for the edit-mode check, the Activity window and the root view whose
    // insets reveal keyboard visibility.
    val view = LocalView.current

    // Dark status bar icons over the white top bar
    if (!view.isInEditMode) {
        // The effect keys on Unit, so it runs once when the screen enters composition. It records
        // the previous status bar appearance and restores it in onDispose, so later screens do not
        // inherit light-status-bar icons. The cast assumes the view's context is an Activity, and
        // the isInEditMode guard skips it in tool previews.
        DisposableEffect(Unit) {
            val window = (view.context as Activity).window
            val insetsController = WindowCompat.getInsetsController(window, view)
            val wasLightStatusBars = insetsController.isAppearanceLightStatusBars
            insetsController.isAppearanceLightStatusBars = true
            onDispose { insetsController.isAppearanceLightStatusBars = wasLightStatusBars }
        }
    }

    // Until the flow emits, the list is empty, so searches match nothing and SearchResults
    // receives no recent buyers.
    val recentBuyers by model.recentBuyers.collectAsState(emptyList())

    // Screen tracking
    LaunchedEffect(Unit) {
        // Logging keys on Unit, so it fires once each time the screen enters composition, not on
        // every recomposition.
        Analytics.logScreen("CaptureCustomer")
    }

    // Animated hint text
    val hints = listOf(
        stringResource(R.string.searchForFarmer),
        stringResource(R.string.enterAadhaarOrName)
    )
    // This is the index into hints that the placeholder animation targets.
    var currentHintIndex by remember { mutableIntStateOf(0) }

    // The loop runs until the screen leaves composition, which cancels it. With two hints, the
    // index advances every 2 seconds as 0, 1, 0, 1 and so on.
    LaunchedEffect(Unit) {
        while (true) {
            delay(2_000)
            currentHintIndex = (currentHintIndex + 1) % hints.size
        }
    }

    // Search text and keyboard state
    var searchText by remember { mutableStateOf(TextFieldValue("")) }
    // This is kept as a MutableState object rather than a delegate, so the layout listener and
    // button lambdas can write .value directly. Reading it in KeyboardOptions and the toggle label
    // recomposes them when it changes.
    val keyboardType = remember { mutableStateOf(KeyboardType.Text) }

    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val rootView = view.rootView

    // Keyboard sync: once the keyboard closes, drop focus and go back to text input
    DisposableEffect(rootView) {
        // The previous visibility lives in the listener's closure, so only a visible-to-hidden
        // transition resets anything. For example, layouts reporting hidden, visible, then hidden
        // clear focus only on the third.
        var wasImeVisible = false
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Root insets can be missing, for example before attachment, and the == true
            // comparison treats that case as keyboard hidden.
            val imeVisible = ViewCompat.getRootWindowInsets(rootView)
                ?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (wasImeVisible && !imeVisible) {
                focusManager.clearFocus()
                keyboardType.value = KeyboardType.Text
            }
            wasImeVisible = imeVisible
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removing the listener on dispose, or when rootView changes, stops it from touching focus
        // and keyboard state after the screen is gone.
        onDispose { rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    // Auth state
    val selectedBuyerId = remember { mutableStateOf<Long?>(null) }
    // Null here means no buyer has been tapped. A non-null value is the showModal flag from
    // SearchResults, passed to the modal as isEkyc.
    val showAuth = remember { mutableStateOf<Boolean?>(null) }

    // Filtered results
    val query by remember { derivedStateOf { searchText.text } }
    // Filtering reruns only when the query or the buyer list changes, and a blank query gives an
    // empty list. Name matching ignores case, while the Aadhaar number is matched as a digit
    // substring of the raw query. For example, "ra" matches "Ravi", and "8123" matches 98123456.
    val filtered = remember(query, recentBuyers) {
        if (query.isBlank()) emptyList()
        else recentBuyers.filter {
            val q = query.lowercase()
            it.buyerName.lowercase().contains(q) ||
                it.aadhaarNumber.toString().contains(query)
        }
    }

    // The outer Box lets BuyerAuthModal draw on top of the whole Scaffold, including the top bar.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            topBar = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .statusBarsPadding()
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The back button calls onBack directly, without clearing search or auth state
                    // first.
                    IconButton(
                        onClick = onBack,
                        modifier = Modifier.size(44.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null
                        )
                    }

                    // The identity transformation shows text exactly as typed, with a one-to-one
                    // offset mapping. Remembering it keeps the same instance across
                    // recompositions.
                    val visualTransformation = remember {
                        VisualTransformation { TransformedText(it, OffsetMapping.Identity) }
                    }

                    // Weight 1 gives the field all the row width left between the back button and
                    // the keyboard toggle.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 2.dp)
                    ) {
                        // The focusRequester is attached here so the floating search button can
                        // focus this field.
                        BasicTextField(
                            value = searchText,
                            onValueChange = { searchText = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(focusRequester),
                            keyboardOptions = KeyboardOptions(keyboardType = keyboardType.value),
                            textStyle = MaterialTheme.typography.bodyMedium.copy(
                                color = MaterialTheme.colorScheme.onSurface
                            ),
                            singleLine = true,
                            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                            visualTransformation = visualTransformation,
                            decorationBox = { innerTextField ->
                                if (searchText.text.isEmpty()) {
                                    // The hint appears only while the field is empty. Each index
                                    // change slides the new hint up from below its full height,
                                    // while the old one slides up out of view, both fading.
                                    AnimatedContent(
                                        targetState = currentHintIndex,
                                        transitionSpec = {
                                            (slideInVertically { it } + fadeIn()) togetherWith
                                                (slideOutVertically { -it } + fadeOut())
                                        },
                                        label = "placeholder_animation"
                                    ) { index ->
                                        Text(
                                            text = hints[index],
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                            style = MaterialTheme.typography.bodyMedium,
                                        )
                                    }
                                }
                                innerTextField()
                            }
                        )
                    }

                    // Each tap flips the keyboard between text and number input. The label names
                    // the mode a tap switches to, so "123" shows while text input is active.
                    TextButton(onClick = {
                        keyboardType.value =
                            if (keyboardType.value == KeyboardType.Text) KeyboardType.Number else KeyboardType.Text
                    }) {
                        Text(
                            text = if (keyboardType.value == KeyboardType.Text) "123" else "abc",
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            },
            content = { innerPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                ) {
                    // The results list takes weight 1 inside the column, filling the height left
                    // below the divider, and the floating button overlays its bottom-end corner.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The divider separates the white top bar from the results area.
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.outlineVariant
                        )
                        // The tapped buyer's Aadhaar number becomes selectedBuyerId, and showModal
                        // tells BuyerAuthModal whether the farmer is new and needs eKYC.
                        SearchResults(
                            query = query,
                            filteredBuyers = filtered,
                            recentBuyers = recentBuyers,
                            onSelect = { name, data -> onSubmit(name, data) },
                            onBuyerTap = { aadhaarNumber, showModal ->
                                selectedBuyerId.value = aadhaarNumber
                                showAuth.value = showModal
                            },
                            modifier = Modifier.weight(1f)
                        )
                    }

                    // Focuses the search field for number entry
                    FloatingActionButton(
                        onClick = {
                            keyboardType.value = KeyboardType.Number
                            focusRequester.requestFocus()
                            keyboardController?.show()
                        },
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 16.dp, bottom = 24.dp),
                        containerColor = MaterialTheme.colorScheme.primary,
                        shape = RoundedCornerShape(16.dp),
                        elevation = FloatingActionButtonDefaults.elevation(
                            defaultElevation = 6.dp,
                            pressedElevation = 8.dp
                        ),
                        content = {
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = null
                            )
                        }
                    )
                }
            }
        )

        // Auth modal
        selectedBuyerId.value?.let { buyerId ->
            showAuth.value?.let { showAuthValue ->
                BuyerAuthModal(
                    aadhaarNumber = buyerId,
                    isEkyc = showAuthValue,
                    onSubmit = { name, data -> onSubmit(name, data) },
                    onDismiss = {
                        selectedBuyerId.value = null
                        showAuth.value = null
                    }
                )
            }
        }
    }
}
