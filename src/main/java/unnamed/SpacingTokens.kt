package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing and padding values shared by screens and dialogs.
 */
object SpacingTokens {
    val extraSmall: Dp = 4.dp
    val small: Dp = 8.dp
    val medium: Dp = 12.dp
    val large: Dp = 16.dp
    val extraLarge: Dp = 24.dp

    val spacingSmall: Dp = 8.dp
    val spacingMedium: Dp = 12.dp

    val itemSpacing: Dp = 8.dp
    val contentSpacing: Dp = 12.dp
    val buttonSpacing: Dp = 12.dp
    val sectionSpacing: Dp = 16.dp
    val verticalPadding: Dp = 8.dp
    val contentPadding: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val dialogPadding: Dp = 24.dp

    // Telegram group card padding and gap (name as the caller spells it)
    val c: Dp = 16.dp

    fun gutter(): Dp = 8.dp
}
