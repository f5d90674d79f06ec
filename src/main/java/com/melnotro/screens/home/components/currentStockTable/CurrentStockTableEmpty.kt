/*
 * Shows the placeholder for an empty stock list: a heading, a hint and an add-stock button. The
 * outer full-size column centres the block on screen, while the inner column only spaces and
 * centres its children. Tapping the button just calls the supplied onAddStock callback.
 */
package com.melnotro.screens.home.components.currentStockTable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnotro.R
import com.melnotro.components.StyledButton

@Composable
fun CurrentStockTableEmpty(onAddStock: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Kept separate from the outer column so the 20 dp gaps apply between the three children
        // only and the group centres as one block.
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.stock_empty),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )

            Text(
                text = stringResource(R.string.stock_empty_hint),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            StyledButton(
                text = stringResource(R.string.addStock),
                onClick = { onAddStock() },
            )
        }
    }
}
