package com.melnotro.screens.subscription.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnotro.R

/**
 * Card contents of the subscription screen: [emptyCardContent] fills the status card of a shop that
 * has no subscription yet.
 */
internal object ButtonContentHolder {
    val emptyCardContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.startPaidSubscription),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(16.dp)
        )
    }
}
