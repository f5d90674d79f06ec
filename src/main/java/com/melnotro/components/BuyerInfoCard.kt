/*
 * Shows one buyer as a tappable card: the ID is zero-padded and grouped in fours, the name is
 * upper-cased, and the address appears beneath them. The view model loads buyer details for the
 * ID, and the card falls back to the caller's name and address until a buyer is present. Tapping
 * the card reports the tap to the view model, which clears a pulsing hint, and raises a local flag
 * that opens EditBuyerModal once a buyer is loaded. Saving sends the edited nickname, father name
 * and phone number back through the view model and closes the modal.
 */
package com.melnotro.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnotro.models.RecentBuyer

/**
 * Compact buyer info card.
 * - Header row: buyer id 1234 5678 9012 (left) → BUYER NAME (right)
 * - Address in smaller gray text
 * - Tap anywhere to open EditBuyerModal
 *
 * NOTE: no `.clickable` on the outer Column; the click handler sits on the Box.
 */
@Composable
fun BuyerInfoCard(
    buyerId: Long,
    fallbackName: String,
    fallbackAddress: String,
    model: BuyerInfoViewModel = hiltViewModel(),
) {
    // Only local UI state; it is set by the card's click and cleared by the modal's save or
    // dismiss callbacks.
    var showEditModal by remember { mutableStateOf(false) }

    // One-time discovery hint flag
    val hasSeenEditHint by model.hasSeenEditHint.collectAsState()
    // 0.4 -> 1.0 pulse to draw the eye without being distracting
    val pulse = rememberInfiniteTransition(label = "hint")
    // With Reverse repeat and 800 ms per leg, alpha rises from 0.4 to 1.0 and falls back again,
    // one full cycle every 1.6 s.
    val hintAlpha by pulse.animateFloat(
        initialValue = 0.4f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800),
            repeatMode = RepeatMode.Reverse
        ),
        label = "hintAlpha"
    )

    // Load fresh buyer details
    LaunchedEffect(buyerId) { model.loadBuyer(buyerId, fallbackName, fallbackAddress) }

    // Read on every recomposition, so it is null until loadBuyer has produced a buyer; the
    // fallbacks below cover that gap.
    val buyer: RecentBuyer? = model.buyer

    // Display values (prefer fields from the buyer if present)
    val displayName = buyer?.getDisplayName() ?: fallbackName
    // The elvis operator only replaces null, so a loaded buyer whose address is "" gives an empty
    // displayAddress, and the address row is then hidden even if fallbackAddress has text.
    val displayAddress = buyer?.buyerAddress ?: fallbackAddress

    // Subtle surface as a button that opens the modal
    val interaction = remember { MutableInteractionSource() }

    // The click sits on the full-width Box, so the ripple and tap target cover the padding as well
    // as the text.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.LightGray.copy(alpha = 0.15f))
            .clickable(
                interactionSource = interaction,
                indication = ripple(),
                onClick = {
                    model.onEditClicked()
                    showEditModal = true
                },
            )
    ) {
        // Content column (no click here)
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),          // space between rows
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // Row 1: ID left, Name right
            val idRaw = buyerId.toString()
                .padStart(12, '0')                                  // ensure 12 digits
            // Worked example: buyerId 42 pads to "000000000042" and shows as "0000 0000 0042".
            val idSpaced = idRaw.substring(0, 4) + " " + idRaw.substring(4, 8) + " " + idRaw.substring(8, 12)

            // The name's weight claims all width left after the ID and spacer, so SpaceBetween has
            // no slack to distribute and alignment comes from TextAlign.End.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The ID has no weight, so it keeps its natural width and is measured before the
                // name.
                Text(
                    text = idSpaced,
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )

                // Keeps at least 8 dp between the ID and the name when the name fills its space.
                Spacer(Modifier.width(8.dp))

                // A long name wraps inside its weighted slot and does not push the ID aside.
                Text(
                    text = displayName.uppercase(),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.End,
                    modifier = Modifier.weight(1f),
                )
            }

            // Row 2: Address (greyer + smaller)
            if (displayAddress.isNotEmpty()) {
                // Only shown for a non-empty address, so an empty address takes no row or spacing.
                Text(
                    text = displayAddress,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            // Stays visible until the first tap, because onClick calls onEditClicked before
            // opening the modal.
            if (!hasSeenEditHint) {
                // Alpha comes from the infinite transition above, so this text redraws on every
                // animation frame while it is visible.
                Text(
                    text = "Tap to edit buyer details",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(hintAlpha)
                )
            }
        }
    }

    // A tap made before the buyer loads still sets the flag, and the modal then appears as soon as
    // buyer becomes non-null.
    if (showEditModal && buyer != null) {
        // onSave forwards only three fields to the view model, then closes the modal.
        EditBuyerModal(
            buyer = buyer,
            onSave = { updated ->
                model.updateBuyerDetails(updated.nickName, updated.fatherName, updated.phoneNumber)
                showEditModal = false
            },
            onDismiss = { showEditModal = false },
        )
    }
}
