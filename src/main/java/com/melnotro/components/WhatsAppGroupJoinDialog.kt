/*
 * Shows a modal card inviting the user to join a chat group, with an icon, a title naming the
 * group, a description and a single button. Pressing the button does two things: it stores in the
 * given preferences that the group was joined, and it opens the link with an ACTION_VIEW intent.
 * The dialog has no close action of its own, so it stays on screen until the caller stops
 * composing it.
 */
package com.melnotro.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Whatsapp
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnotro.R
import com.melnotro.core.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppCorners
import unnamed.AppTheme
import unnamed.SpacingTokens

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WhatsAppGroupJoinDialog(
    link: String,
    groupName: String,
    preferences: AppPreferences,
) {
    // The composition's context is captured here because the button handler needs it to start the
    // activity.
    val context: Context = LocalContext.current
    // This scope is bound to the composition, so a preference write still running when the dialog
    // leaves composition is cancelled with it.
    val scope: CoroutineScope = rememberCoroutineScope()
    // The empty handler ignores back presses and taps outside the card, so the user cannot dismiss
    // the dialog that way.
    BasicAlertDialog(onDismissRequest = {}) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(AppCorners.cardCorner),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(SpacingTokens.contentPadding),
                verticalArrangement = Arrangement.spacedBy(SpacingTokens.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon has no content description, so screen readers skip it and rely on the
                // title text below.
                Icon(
                    Icons.Outlined.Whatsapp,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    tint = AppTheme.brandColor,
                )
                // The group name fills the format argument of the title string.
                Text(
                    stringResource(R.string.joinWhatsAppGroupTitle, groupName),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    stringResource(R.string.joinWhatsAppGroupDescription),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The preference write is launched without waiting, so the intent starts at once;
                // startActivity throws ActivityNotFoundException if no installed app handles the
                // link's URI.
                Button(
                    onClick = {
                        scope.launch { preferences.setHasJoinedWhatsAppGroup(true) }
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(containerColor = AppTheme.brandColor),
                ) {
                    Text(stringResource(R.string.joinWhatsAppGroupButton))
                }
            }
        }
    }
}
