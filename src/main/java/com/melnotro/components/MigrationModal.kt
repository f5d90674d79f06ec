/*
 * Renders a card in a dialog that cannot be dismissed: an icon badge, a title, a message and one
 * full-width button. The when over migrationState picks the strings and the target URL.
 * RebrandMigrationState supplies the new app's name and its Play Store URL. WebsiteMigrationState
 * supplies the website address. The button fires an ACTION_VIEW intent for that URL through the
 * context captured during composition, and nothing here hides the dialog.
 */
package com.melnotro.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.InstallMobile
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melnotro.R
import unnamed.AppCorners
import unnamed.MigrationState
import unnamed.RebrandMigrationState
import unnamed.WebsiteMigrationState

/**
 * Blocks this version and sends the user to the renamed app on the Play Store or to the website.
 * Back presses and outside taps do not close it.
 */
@Composable
fun MigrationModal(migrationState: MigrationState) {
    // Read during composition because LocalContext is available only in composable code, while the
    // button's onClick runs later, outside composition.
    val context = LocalContext.current
    // usePlatformDefaultWidth keeps its default of true, so the card's fillMaxWidth fills the
    // platform's dialog width rather than the whole screen.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(AppCorners.cardCorner),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        ) {
            // verticalScroll comes before padding, so the 24dp padding scrolls with the content; a
            // long message or a large font scale then scrolls instead of being clipped on a short
            // screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // percent = 32 rounds each corner by 32% of the shorter side: 0.32 × 64dp is about
                // 20dp.
                Surface(
                    modifier = Modifier.size(64.dp),
                    shape = RoundedCornerShape(percent = 32),
                    color = MaterialTheme.colorScheme.primaryContainer,
                ) {
                    // Padding of 16dp on each side of the 64dp badge leaves the icon 32dp.
                    Icon(
                        Icons.Outlined.InstallMobile,
                        contentDescription = null,
                        modifier = Modifier.padding(16.dp),
                        tint = MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                }
                // The title and message differ per migration; the layout is the same for both.
                val title: String
                val message: String
                val buttonText: String
                val url: String
                // These vals have no initialisers, so Kotlin accepts the later reads only if the
                // when covers every case and each branch assigns all four; a new MigrationState
                // subtype needs its own branch here.
                when (migrationState) {
                    is RebrandMigrationState -> {
                        // The app's new name fills both the title and the message.
                        title = stringResource(R.string.migrationRebrandTitle, migrationState.playstoreAppName)
                        // The same app name fills the message's placeholder, so the resource must
                        // contain a matching format argument.
                        message = stringResource(R.string.migrationRebrandMessage, migrationState.playstoreAppName)
                        buttonText = stringResource(R.string.installFromPlayStore)
                        // Uri.parse does not validate its input, so a malformed URL shows up only
                        // when the button's startActivity runs.
                        url = migrationState.playstoreUrl
                    }
                    is WebsiteMigrationState -> {
                        title = stringResource(R.string.migrationToWebsiteTitle)
                        message = stringResource(R.string.migrationToWebsiteMessage)
                        buttonText = stringResource(R.string.downloadFromWebsite)
                        // As in the rebrand branch, the address is passed through unchanged to the
                        // intent.
                        url = migrationState.appWebsite
                    }
                }
                Text(
                    title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The Spacer is itself a child of the spacedBy column, so the title and message
                // sit 16 + 8 + 16 = 40dp apart.
                Spacer(Modifier.height(8.dp))
                Text(
                    message,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Gives the same 40dp gap between the message and the button.
                Spacer(Modifier.height(8.dp))
                // The link is the only way on; it opens in whichever app handles it.
                Button(
                    onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                ) {
                    // The extra 4dp above and below makes the button taller than its default
                    // height.
                    Text(buttonText, modifier = Modifier.padding(vertical = 4.dp))
                }
            }
        }
    }
}
