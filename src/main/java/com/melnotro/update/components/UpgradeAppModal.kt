/*
 * Shows a full-screen dialog asking the user to update the app, with wording and buttons that
 * depend on whether the update is optional and whether a download is in progress. An analytics
 * event is logged once when the dialog first appears. UpdateButton reports a Boolean through its
 * callback, which is stored in local state and drives both texts and the dismiss button. For
 * mandatory updates the dialog can't be closed by back press, an outside tap or a button.
 */
package com.melnotro.update.components

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melnotro.R
import unnamed.Analytics
import unnamed.AppTheme

/**
 * updateUrl, updateTag and updateCode are only passed on to UpdateButton. dismiss is invoked only
 * when isOptional is true, so it may be null for mandatory updates.
 */
@Composable
fun UpgradeAppModal(
    updateUrl: String,
    updateTag: String,
    updateCode: Int,
    isOptional: Boolean = false,
    dismiss: (() -> Unit)? = null
) {
    // Survives recomposition and is written only by the UpdateButton callbacks; when true, both
    // texts switch to the downloading strings and the dismiss button is disabled.
    var downloadingUpdate: Boolean by remember { mutableStateOf(false) }

    // Keyed on Unit, so the event fires once when the modal enters composition, not again when
    // downloadingUpdate changes.
    LaunchedEffect(Unit) {
        // is_mandatory is the inverse of isOptional; for example, isOptional=false logs true.
        Analytics.firebaseAnalytics.logEvent("app_update_shown", Bundle().apply { putBoolean("is_mandatory", !isOptional) })
    }

    // Dismissal is blocked twice for mandatory updates: by DialogProperties and by the isOptional
    // check in onDismissRequest. usePlatformDefaultWidth=false lets the Box below span the whole
    // window.
    Dialog(
        onDismissRequest = {if (isOptional) dismiss?.invoke() },
        DialogProperties(dismissOnBackPress = isOptional, dismissOnClickOutside = isOptional, usePlatformDefaultWidth = false )
    ) {
        // A fully transparent full-size layer, used only to center the card.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0f)), contentAlignment = Alignment.Center) {
            // widthIn caps the total at 360dp and the 32dp padding falls inside that cap, so the
            // visible card is at most 296dp wide.
            Card(
                modifier = Modifier
                    .widthIn(max = 360.dp)
                    .padding(32.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 16.dp),

                colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = Color.White)

            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Downloading takes priority over optional, so an optional update that is
                    // downloading shows downloadingUpdate, not updateAvailable.
                    Text(
                        text = if(downloadingUpdate) stringResource(R.string.downloadingUpdate) else if(isOptional) stringResource(
                            R.string.updateAvailable
                        ) else stringResource(R.string.updateRequired),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        color = AppTheme.titleColor,
                        fontSize = 20.sp
                    )
                    // Follows the same three-way choice as the title so both texts stay in step.
                    Text(
                        text = if(downloadingUpdate) stringResource(R.string.downloadingDescription) else if(isOptional) stringResource(
                            R.string.updateAvailableDescription
                        ) else stringResource(R.string.updateRequiredDescription),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        color = MaterialTheme.colorScheme.onSurface,
                        lineHeight = 18.sp
                    )
                    // Optional updates get two buttons sharing the row equally with weight 1f
                    // each. Mandatory updates get only the full-width update button.
                    if(isOptional) {
                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Disabled while downloadingUpdate is true, so the dialog can't be
                            // closed mid-download from here.
                            OutlinedButton(
                                onClick = {
                                          dismiss?.invoke()
                                },
                                modifier = Modifier.weight(1f),
                                enabled = !downloadingUpdate,
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.outlinedButtonColors(contentColor = AppTheme.buttonContentColor),
                                content = ButtonContentHolder.dismissButtonContent
                            )

                            // The Boolean from UpdateButton is stored straight into
                            // downloadingUpdate, which triggers recomposition of the texts and the
                            // dismiss button.
                            UpdateButton(updateUrl, updateTag, updateCode, Modifier.weight(1f)) {
                                downloadingUpdate = it
                            }
                        }
                    }
                    else {
                        UpdateButton(updateUrl, updateTag, updateCode, Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)) {
                            downloadingUpdate = it
                        }
                    }
                }
            }
        }
    }
}
