package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows an Aadhaar number with all but its last 4 characters as "X". The length stays the same,
 * so cursor positions map one-to-one.
 */
class AadhaarMaskTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val visibleFrom = text.length - 4
        val masked = text.text.mapIndexed { index, c -> if (index < visibleFrom) 'X' else c }
            .joinToString("")
        return TransformedText(AnnotatedString(masked), OffsetMapping.Identity)
    }
}
