/*
 * Renders one recent buyer as a row that can be tapped. The upper-cased name sits on the left and
 * the number on the right, split by formatAadhaarNumber into groups of four. Tapping anywhere in
 * the row hands the whole buyer to the caller's onBuyerClick.
 */
package com.melnotro.screens.captureCustomer.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotro.models.RecentBuyer

val nameColor = Color(0xFF1C1B1F)
val aadhaarColor = Color(0xFF757575)
@Composable
fun RecentBuyerItem(
    buyer: RecentBuyer,
    onBuyerClick: (RecentBuyer) -> Unit
) {
    // clickable comes before padding, so the padded margin is also part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth().clickable(
                onClick = { onBuyerClick(buyer) }
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name all the width the number leaves free, so a long name is cut
        // with an ellipsis on one line.
        Text(
            text = buyer.buyerName.uppercase(),
            modifier = Modifier.weight(1f),
            color = nameColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )

        Text(
            text = formatAadhaarNumber(buyer.aadhaarNumber),
            color = aadhaarColor,
            fontSize = 13.sp
        )
    }
}

// Pads the number to 12 digits and splits it into three groups of four
internal fun formatAadhaarNumber(number: Long): String {
    // Leading zeros lost by Long.toString are restored here; for example 123456789 becomes
    // "000123456789".
    val padded = number.toString().padStart(12, '0')

    // Continuing the example, the three slices give "0001 2345 6789".
    return padded.substring(0, 4) + " " + padded.substring(4, 8) + " " + padded.substring(8, 12)
}
