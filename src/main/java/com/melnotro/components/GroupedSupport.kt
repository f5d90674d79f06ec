/*
 * Renders a support section for the current shop. It shows a direct WhatsApp chat card when the
 * global config has a support number. Below that it shows either a state WhatsApp group card or a
 * Telegram group button. GroupedSupport reads the config and the shop from the shared
 * GlobalViewModel, looks up per-state settings by the shop's state, and picks which group entry to
 * show. Each card, when tapped, opens its link through an ACTION_VIEW intent started from the
 * composition's context.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Groups
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.R
import com.melnotro.models.Shop
import com.melnotro.viewModels.GlobalViewModel
import java.net.URLEncoder
import unnamed.AppCorners
import unnamed.AppTheme
import unnamed.SpacingTokens

@Composable
fun GroupedSupport(
    modifier: Modifier = Modifier,
    model: GlobalViewModel = hiltViewModel()
) {
    // If either the config or the shop is null, the composable returns early and emits nothing,
    // not even an empty Column.
    val config = model.getConfig() ?: return
    val shop = model.getShop() ?: return
    // statesConfig is keyed by the shop's state string. A missing entry leaves stateConfig null,
    // so communityLink is also null and the Telegram button is shown.
    val stateConfig = config.statesConfig[shop.state]
    val communityLink = stateConfig?.whatsAppId?.takeIf { it.isNotEmpty() }?.let { id ->
        "https://chat.whatsapp.com/$id"
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.medium),
        horizontalAlignment = Alignment.Start
    ) {
        config.whatsAppNumber?.let { num ->
            val whatsappNumber = num.toLong().toString()
            WhatsAppSupportCard(whatsappNumber, shop, Modifier.fillMaxWidth())
        }

        // A non-null communityLink always holds the full URL, so this check in effect only tells
        // null from present.
        if (communityLink.isNullOrEmpty()) {
            StateTelegramGroupButton(shop.state, Modifier.fillMaxWidth())
        } else {
            WhatsAppGroupCard(
                link = communityLink,
                groupName = stateConfig?.name ?: shop.state,
                Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Builds a wa.me chat link to the given number, with a prefilled message that repeats the retailer
 * ID and state shown on the card.
 */
@Composable
private fun WhatsAppSupportCard(
    whatsappNumber: String,
    shop: Shop,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // These two lines are both displayed in the card and embedded in the prefilled message, so
    // what the user sees matches what is sent.
    val retailerIdLine = "Retailer ID: ${shop.retailerId}"
    val stateLine = "State: ${shop.state}"

    val link = buildString {
        append("https://wa.me/")
        append(whatsappNumber)
        append("?text=")
        // URLEncoder applies form encoding, turning spaces into "+" and newlines into "%0A", so
        // the whole multi-line message fits in the single text query value.
        append(URLEncoder.encode("Hi, I need assistance.\n\n$retailerIdLine\n$stateLine\n", "UTF-8"))
    }

    // The link is built once per composition and captured by the click lambda, so a tap opens the
    // values from the latest recomposition.
    Card(
        modifier = modifier.clickable(onClick = {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }),
        shape = RoundedCornerShape(AppCorners.card),
        colors = CardDefaults.cardColors(containerColor = AppTheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        content = {
            Row(
                modifier = Modifier.padding(SpacingTokens.medium),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(SpacingTokens.medium)
            ) {
                Icon(
                    imageVector = Icons.Outlined.SupportAgent,
                    contentDescription = "WhatsApp Support",
                    modifier = Modifier.size(28.dp),
                    tint = AppTheme.secondaryText
                )
                // weight(1f) gives the text column all remaining row width, which pushes the arrow
                // to the card's right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.whatsAppSupport),
                        color = AppTheme.primaryText,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = retailerIdLine,
                        color = AppTheme.secondaryText,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        text = stateLine,
                        color = AppTheme.secondaryText,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Text(
                    text = "→",
                    color = AppTheme.secondaryText,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    )
}

/**
 * Shows a tappable card that opens the given group invite link, with a title built from the group
 * name.
 */
@Composable
private fun WhatsAppGroupCard(
    link: String,
    groupName: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Card(
        modifier = modifier.clickable(onClick = {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }),
        shape = RoundedCornerShape(AppCorners.card),
        colors = CardDefaults.cardColors(containerColor = AppTheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(SpacingTokens.medium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.medium)
        ) {
            Icon(
                imageVector = Icons.Outlined.Groups,
                contentDescription = "Community Group",
                modifier = Modifier.size(28.dp),
                tint = AppTheme.secondaryText
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // groupName is passed as the format argument of the joinStateWhatsAppGroup string
                // resource.
                Text(
                    text = stringResource(R.string.joinStateWhatsAppGroup, groupName),
                    color = AppTheme.primaryText,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = stringResource(R.string.stateWhatsAppGroupDescription),
                    color = AppTheme.secondaryText,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The arrow is a plain text glyph, not an icon, so it has no content description.
            Text(
                text = "→",
                color = AppTheme.secondaryText,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
