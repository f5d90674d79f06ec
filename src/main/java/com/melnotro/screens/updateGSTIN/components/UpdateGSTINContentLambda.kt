/*
 * Provides the body of a notice block as a composable lambda run in a ColumnScope. It draws a bold
 * title followed by smaller explanatory text, both taken from string resources and padded by 12dp
 * inside their own Column.
 */
package com.melnotro.screens.updateGSTIN.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnotro.R

internal val updateGSTINContentLambda: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(12.dp)) {
        // Both Text calls use the same literal ARGB color value, so change them together to keep
        // title and body matching.
        Text(
            text = stringResource(R.string.importantNotice),
            color = Color(4286931972L),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )
        // Leaves a 4dp gap between the title and the body text.
        Spacer(modifier = Modifier.height(4.dp))
        // The 18sp lineHeight overrides the line height of the bodySmall style for this text only.
        Text(
            text = stringResource(R.string.gstinUpdateLimitation),
            color = Color(4286931972L),
            lineHeight = 18.sp,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
