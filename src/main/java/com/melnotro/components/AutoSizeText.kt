package com.melnotro.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * Text that starts at maxFontSize and shrinks 1sp per layout until it fits within maxLines and
 * the given width, down to minFontSize; below that it is cut with an ellipsis. Nothing is drawn
 * until the size is settled.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE,
    minFontSize: Float = 8f,
    maxFontSize: Float = 16f
) {
    // A new text or size range starts the search again from the largest size.
    var fontSize by remember(text, minFontSize, maxFontSize) { mutableFloatStateOf(maxFontSize) }
    var readyToDraw by remember(text, minFontSize, maxFontSize) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = fontSize.sp,
        fontWeight = fontWeight,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onTextLayout = { result ->
            if (result.hasVisualOverflow && fontSize > minFontSize) {
                fontSize = (fontSize - 1f).coerceAtLeast(minFontSize)
            } else {
                readyToDraw = true
            }
        }
    )
}
