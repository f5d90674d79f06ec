/*
 * Holds one reusable composable lambda that draws the cancel label from string resources in the
 * labelMedium text style.
 */
package com.melnotro.screens.captureCustomer.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnotro.R

/**
 * uppercase() is locale-invariant, so the label ignores the device locale.
 */
internal object BuyerAuthModalCancelText {
    /**
     * The RowScope receiver lets this lambda be passed wherever row content is expected.
     */
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.cancel).uppercase(),
            style = MaterialTheme.typography.labelMedium
        )
    }
}
