/*
 * Shows a card on a dialog: a red block icon, a bold title, the agency name, the retailer ID and
 * an explanatory message, stacked and centred. It keeps no state of its own. Every value comes
 * from the two parameters or from string resources. Shared corner and spacing tokens set the
 * card's shape, inner padding and gaps.
 */
package com.melnotro.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnotro.R
import unnamed.AppCorners
import unnamed.SpacingTokens

/**
 * Blocks the app for a banned shop. onDismissRequest does nothing, so back presses and outside taps
 * never close it; it stays for as long as the caller composes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BannedModal(
    retailerId: Long,
    agencyName: String,
) {
    // BasicAlertDialog supplies only the dialog window and scrim, with no surface of its own, so
    // the Card is what the user sees and its container colour is set explicitly.
    BasicAlertDialog(onDismissRequest = {}) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(AppCorners.cardCorner),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        ) {
            // spacedBy puts the same gap between each pair of children but none before the first
            // or after the last, so the padding alone gives the card's edge margin.
            Column(
                modifier = Modifier.fillMaxWidth().padding(SpacingTokens.contentPadding),
                verticalArrangement = Arrangement.spacedBy(SpacingTokens.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Decorative; the title below carries the meaning for accessibility.
                Icon(
                    Icons.Outlined.Block,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    tint = MaterialTheme.colorScheme.error,
                )
                // Bold and titleMedium make this the most prominent line in the card.
                Text(
                    stringResource(R.string.shopBannedTitle),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
                // agencyName is shown exactly as given; an empty name still takes one line of
                // height plus a spacing gap.
                Text(
                    agencyName,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Long.toString gives plain digits with no grouping, for example 1024 becomes
                // "1024", so the resource's placeholder must accept a string.
                Text(
                    stringResource(R.string.retailerIdLabel, retailerId.toString()),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // onSurfaceVariant sets the explanation back from the title and the identifying
                // lines above it.
                Text(
                    stringResource(R.string.shopBannedMessage),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
