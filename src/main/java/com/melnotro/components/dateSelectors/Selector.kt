package com.melnotro.components.dateSelectors

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A composable widget that displays a label and two arrow buttons for
 * stepping backward or forward through a sequence of date options.
 *
 * ### Behavior
 * - `leftArrowOnClick` is invoked when the left arrow is tapped.
 * - `rightArrowOnClick` is invoked when the right arrow is tapped.
 * - `onTextClick` is invoked when the text label is tapped. If `null`,
 *   the text is not clickable and will not show a ripple indication.
 *
 * ### Styling
 * Colors and typography adapt to the current Material 3 theme:
 * - Container color: `surfaceVariant`
 * - Border color: `outline`
 * - Text color: `onSurface`
 * - Typography: `titleMedium` with increased weight
 *
 * @param text
 * The label displayed between the two arrow buttons
 * (e.g., a formatted date, month name, or range description).
 *
 * @param leftArrowOnClick
 * Callback invoked when the left arrow (previous) is clicked.
 *
 * @param rightArrowOnClick
 * Callback invoked when the right arrow (next) is clicked.
 *
 * @param onTextClick
 * Optional callback invoked when the text label is clicked.
 * Defaults to `null`, meaning the text is not interactive.
 *
 * @param disableRightClick
 * When `true`, the right arrow is disabled and cannot be interacted with.
 * Use this to represent the upper bound of a date range.
 *
 * @param disableLeftClick
 * When `true`, the left arrow is disabled and cannot be interacted with.
 * Use this to represent the lower bound of a date range.
 *
 * ### Example
 * ```
 * Selector(
 *     text = "July 2025",
 *     leftArrowOnClick = { viewModel.goToPreviousMonth() },
 *     rightArrowOnClick = { viewModel.goToNextMonth() },
 *     onTextClick = { viewModel.jumpToCurrentMonth() },
 *     disableLeftClick = viewModel.isOldestMonth,
 *     disableRightClick = viewModel.isCurrentMonth,
 * )
 * ```
 */
@Composable
fun Selector(
        text: String,
        leftArrowOnClick: () -> Unit,
        rightArrowOnClick: () -> Unit,
        onTextClick: (() -> Unit)? = null,
        disableRightClick: Boolean = false,
        disableLeftClick: Boolean = false
) {
    // Fills the parent width; the outline and the surfaceVariant background cover the same bounds.
    Box(
            modifier = Modifier
                    .fillMaxWidth()
                    .border(0.2.dp, MaterialTheme.colorScheme.outline)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
    ) {
        // The Row sets no width, but the weighted label makes it fill the Box's bounded width.
        Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
            // A disabled IconButton ignores taps and draws its icon in the disabled content color.
            IconButton(onClick = leftArrowOnClick, enabled = !disableLeftClick) {
                // AutoMirrored icons flip in right-to-left layouts, so this arrow points right
                // there while still calling leftArrowOnClick.
                Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
            }

            // Weight 1f gives the label all width left over by the two arrows, which keeps the
            // right arrow at the end edge. Clickable comes before padding, so the tap and ripple
            // area includes the vertical padding. With no onTextClick nothing is added, so the
            // label shows no ripple.
            val textModifier = Modifier
                    .weight(1f)
                    .let { base ->
                        if (onTextClick != null) base.clickable { onTextClick() } else base
                    }
                    .padding(vertical = 8.dp)

            // Centering inside the weighted slot keeps the label midway between the arrows;
            // FontWeight(600) is the semi-bold step.
            Text(
                    text = text,
                    modifier = textModifier,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style =
                            MaterialTheme.typography.titleMedium.copy(
                                    fontWeight = FontWeight(600),
                            ),
            )

            IconButton(onClick = rightArrowOnClick, enabled = !disableRightClick) {
                Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }
        }
    }
}
