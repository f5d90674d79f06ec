/*
 * Holds a row-scoped composable lambda that shows the localized skip string with default text
 * styling.
 */
package com.melnotro.screens.captureCustomer.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnotro.R

/**
 * Being private, this object is visible only within this file.
 */
private object MobileCaptureModalSkipText {
    val instance: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.skip))
    }
}
