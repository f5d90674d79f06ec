/*
 * Draws a small rounded label reading "Sold on POS" in the theme's primary colour, set on a faint
 * tint of that same colour.
 */
package com.melnotro.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caller's modifier is applied before the background and padding added here, so any size or
 * placement it sets wraps the whole tinted badge.
 */
@Composable
fun SoldOnPOSBadge(modifier: Modifier = Modifier) {
    // The background is applied before the padding, so the 10% primary tint covers the padded area
    // and the text sits 6 dp in from the sides and 2 dp from the top and bottom.
    Box(
        modifier = modifier
            .background(
                MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 6.dp, vertical = 2.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "Sold on POS",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
