package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Corner radii for RoundedCornerShape.
 */
object AppCorners {
    val small: Dp = 4.dp
    val medium: Dp = 8.dp
    val card: Dp = 12.dp
    val cardCorner: Dp = 16.dp
    val snackbarCornerRadius: Dp = 12.dp
    // Half the 36dp badge height, so the badge is a pill
    val badge: Dp = 18.dp

    // Telegram group card (name as the caller spells it)
    val b: Dp = 12.dp
}
