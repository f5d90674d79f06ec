/*
 * Shows the GSTIN update screen for the current shop and runs an OTP flow through
 * UpdateGSTINViewModel. The view model's state flow feeds UpdateGSTINContent, whose submit, update
 * and cancel actions call generateOTP, verifyOTP and cancelOTP; error events are collected
 * separately, and reaching CompletedState shows a toast and navigates back.
 */
package com.melnotro.screens.updateGSTIN

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState

import com.melnotro.R
import com.melnotro.components.StyledScreen
import com.melnotro.screens.updateGSTIN.components.UpdateGSTINContent
import com.melnotro.viewModels.GlobalViewModel

import unnamed.GstinUpdateState.CompletedState
import unnamed.ErrorEventCollector
import unnamed.ToastHelper

@Composable
fun UpdateGSTINScreen(
    model: UpdateGSTINViewModel = hiltViewModel(),
    globalViewModel: GlobalViewModel = hiltViewModel(),
    onBack: () -> Unit
) {

    val uiState by model.uiState.collectAsState()
    // With no shop this returns before the effects below are registered, so nothing is drawn and
    // error events are not collected.
    val shop = globalViewModel.getShop() ?: return

    // Keyed on Unit, the collector starts once and keeps running while the screen stays composed,
    // rather than restarting on each recomposition.
    LaunchedEffect(Unit) {
        model.errorEvents.collect(ErrorEventCollector)
    }

    LaunchedEffect(uiState) {
        // The explicit cast is needed because a delegated property cannot be smart-cast; a null
        // message falls back to the success string resource.
        if (uiState is CompletedState) {
            (uiState as CompletedState).message?.let { ToastHelper.showToast(it) }
                ?: ToastHelper.showToastRes(R.string.gstinUpdateSuccess)
            onBack()
        }
    }

    StyledScreen(
        onBackClick = onBack,
        title = stringResource(R.string.updateGSTIN),
        content = { contentPadding ->
        Column (
            modifier = Modifier
                .fillMaxHeight()
                .padding(contentPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ){
            UpdateGSTINContent(
                state = uiState,
                retailerId = shop.retailerId,
                gstin = shop.other?.gstin,
                onSubmit = model::generateOTP,
                onUpdate = model::verifyOTP,
                onCancel = model::cancelOTP
            )
        }
    })
}
