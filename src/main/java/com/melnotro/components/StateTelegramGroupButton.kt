/*
 * Shows a tappable card that opens the Telegram group invite for a given state, or the app-wide
 * group when that state has no group of its own. The config is read from the view model on each
 * composition, and nothing is drawn while it is absent. The state string selects a per-state
 * entry. When that entry's telegram id is non-empty, the id and the entry's name decide both the
 * invite link and the group name in the title; otherwise the global id and the plain name are
 * used. Tapping the card starts an ACTION_VIEW intent for the resulting t.me URL.
 */
package com.melnotro.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.melnotro.R
import com.melnotro.viewModels.GlobalViewModel

import unnamed.AppCorners
import unnamed.AppTheme
import unnamed.SpacingTokens

@Composable
fun StateTelegramGroupButton(
    state: String,
    modifier: Modifier = Modifier,
    model: GlobalViewModel = hiltViewModel(),
) {
    val context = LocalContext.current

    // The early return means the composable emits no UI at all while getConfig yields null, so no
    // space is reserved for the card.
    val globalConfig = model.getConfig() ?: return
    // A state key that is not in statesConfig gives null here, which leads to the global fallback
    // below.
    val stateConfig = globalConfig.statesConfig[state]

    val telegramGroupId: String
    val groupName: String
    
    // A missing entry and an entry with an empty telegramId both fall back to the global group.
    // For example, a state whose telegramId is "" still links to the app-wide group.
    if (stateConfig != null && stateConfig.telegramId.isNotEmpty()) {
        telegramGroupId = stateConfig.telegramId
        groupName = "ExampleApp - ${stateConfig.name}"
    } else {
        telegramGroupId = globalConfig.telegramId
        groupName = "ExampleApp"
    }

    val telegramUrl = "https://t.me/+${telegramGroupId}"

    // fillMaxWidth comes before clickable, so the whole card width responds to taps.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // Open the group invite link
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(telegramUrl)))
            },
        shape = RoundedCornerShape(AppCorners.b),
        colors = CardDefaults.cardColors(containerColor = AppTheme.a),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacingTokens.c),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.c),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_telegram),
                contentDescription = "Telegram",
                modifier = Modifier.size(28.dp),
                tint = AppTheme.f,
            )
            // weight(1f) gives the text column all the width left after the 28 dp icon and the
            // arrow, which keeps the arrow at the far end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // groupName is passed as the format argument of the joinStateTelegramGroup string,
                // so the title shows either the state-specific name or the plain one.
                Text(
                    text = stringResource(R.string.joinStateTelegramGroup, groupName),
                    color = AppTheme.g,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    text = stringResource(R.string.stateTelegramDescription),
                    color = AppTheme.f,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Text(
                text = "→",
                color = AppTheme.f,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
