package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Card elevations.
 */
object AppElevation {
    val card: Dp = 2.dp
    val cardElevation: Dp = 2.dp
}
