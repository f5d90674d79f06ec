/*
 * Renders the addPrinter string resource as semibold labelLarge text, so the wording follows the
 * app's locale and the look follows MaterialTheme.
 */
package com.melnotro.screens.printer

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melnotro.R

@Composable
fun AddPrinterButtonLabel() {
    Text(stringResource(R.string.addPrinter), fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge)
}
