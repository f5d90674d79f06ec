package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Colours and icon of one snackbar type. A null borderColor draws no border.
 */
data class SnackbarStyle(
    val backgroundColor: Color,
    val iconTint: Color,
    val textColor: Color,
    val borderColor: Color?,
    val icon: ImageVector
)
