package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fixed sizes of icons, fields and buttons.
 */
object AppDimens {
    val iconSize: Dp = 24.dp
    val fieldHeight: Dp = 56.dp
    val textFieldHeight: Dp = 56.dp
    val buttonHeight: Dp = 48.dp
}
